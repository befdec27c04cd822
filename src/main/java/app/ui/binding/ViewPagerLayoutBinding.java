/*
 * Binds the viewpager_layout layout, rooted at a RelativeLayout, to four typed child fields: two
 * image views, a title text view and a NoSmothViewPager. inflate inflates the layout, optionally
 * attaches it to a parent and passes the root to bind. bind resolves the four ids in order and
 * throws NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.NoSmothViewPager;

/**
 * View binding for the `viewpager_layout` XML.
 */
public final class ViewPagerLayoutBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot as a RelativeLayout rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView appImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final NoSmothViewPager viewPager;

  private ViewPagerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView appImage, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull NoSmothViewPager viewPager) {
    this.rootView = rootView;
    this.appImage = appImage;
    this.icon = icon;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent only shapes the root's layout params; the add
    // below performs the attach, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewpager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerLayoutBinding bind(@NonNull View rootView) {
    // Records the id being resolved, so a failed lookup leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.appImage;
      AppCompatImageView appImage = ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The lookup result is cast to NoSmothViewPager at assignment, so the layout must declare
      // that class for this id or bind throws ClassCastException.
      NoSmothViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The cast requires the inflated root to be a
      // RelativeLayout.
      return new ViewPagerLayoutBinding((RelativeLayout) rootView, appImage, icon, title, viewPager);
    }
    // Example: if appImage and icon are found but title is not, id is R.id.title here and the
    // message names its full resource name; viewPager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
