/*
 * Binds R.layout.activity_viewpager_tabs under a LinearLayout root. bind requires the pager vp,
 * the SlidingTabLayout tab_layout and the included layout_title, which it wraps with
 * TitleBarBinding.bind. It throws a NullPointerException naming the first absent id. The pager and
 * tab strip are only stored here; nothing in this class links them to each other.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.renrorex.ims.R;
import com.renrorex.ims.widget.NoSmothViewPager;

public final class ViewPagerTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoSmothViewPager pager;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Nested binding for the included title; the title's views are reached through it, not through
   * this class.
   */
  @NonNull
  public final TitleBarBinding includedTitle;

  private ViewPagerTabsBinding(@NonNull LinearLayout rootView, @NonNull NoSmothViewPager pager,
      @NonNull SlidingTabLayout tabLayout, @NonNull TitleBarBinding includedTitle) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.includedTitle = includedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout is what bind receives; attaching requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_viewpager_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerTabsBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one leaves the block with its id.
    int id;
    // id is set before every lookup, so the code after this block always names the lookup that
    // failed.
    missingId: {
      id = R.id.vp;
      NoSmothViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View includedTitleView = ViewBindings.findChildViewById(rootView, id);
      if (includedTitleView == null) {
        break missingId;
      }
      // Bound last, after the pager and tabs were found; the include root is passed so the nested
      // binding searches inside it.
      TitleBarBinding includedTitle = TitleBarBinding.bind(includedTitleView);

      return new ViewPagerTabsBinding((LinearLayout) rootView, pager, tabLayout, includedTitle);
    }
    // For example, with tab_layout absent, vp was already found but is dropped, and the message
    // names tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
