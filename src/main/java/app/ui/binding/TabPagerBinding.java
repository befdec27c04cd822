/*
 * Gives typed access to the views of the activity_tab_pager screen layout. These include a
 * SlidingTabLayout with its ViewPager, a ClearEditText search field, three image buttons, an
 * empty-state section and text views. inflate builds the layout and passes its root to bind. bind
 * resolves every child by id in a fixed order and throws naming the first missing id. When all ids
 * are present, bind returns a binding whose final fields are set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public final class TabPagerBinding implements ViewBinding {
  /**
   * The top view of the layout. The cast in bind requires it to be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up by the btn_back id. Other fields match their ids more closely.
   */
  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton newAdd;

  @NonNull
  public final ImageButton search;

  /**
   * SlidingTabLayout comes from the com.flyco.tablayout library. The view under the tabLayout id
   * must be of that type.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ClearEditText searchSecret;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Looked up by the emptyView id and typed as a LinearLayout, so the layout must declare that
   * view as a LinearLayout.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView title;

  private TabPagerBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageButton back,
      @NonNull ImageButton newAdd, @NonNull ImageButton search,
      @NonNull SlidingTabLayout tabLayout, @NonNull ClearEditText searchSecret,
      @NonNull ViewPager viewPager, @NonNull LinearLayout emptyView, @NonNull TextView count,
      @NonNull TextView noData, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.newAdd = newAdd;
    this.search = search;
    this.tabLayout = tabLayout;
    this.searchSecret = searchSecret;
    this.viewPager = viewPager;
    this.emptyView = emptyView;
    this.count = count;
    this.noData = noData;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done next so that the returned view
    // is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_tab_pager, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // The id is kept current so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id still holding its id. For example, if
    // search_secret is absent, the tab layout has already been found, viewPager and later ids are
    // never searched, and the message names search_secret.
    missingId: {
      id = R.id.btn_back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.newAdd;
      ImageButton newAdd = ViewBindings.findChildViewById(rootView, id);
      if (newAdd == null) {
        break missingId;
      }

      id = R.id.search;
      ImageButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.search_secret;
      ClearEditText searchSecret = ViewBindings.findChildViewById(rootView, id);
      if (searchSecret == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child is found. With all ids present, a root of another
      // type throws a ClassCastException.
      return new TabPagerBinding((LinearLayoutCompat) rootView, back, newAdd, search, tabLayout,
          searchSecret, viewPager, emptyView, count, noData, title);
    }
    // getResourceName converts the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
