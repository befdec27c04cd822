/*
 * Holds typed references to the views of the banner_pager layout so callers can reach them without
 * repeated lookups. inflate builds the view tree from R.layout.banner_pager and hands its root to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks up sixteen required
 * children in a fixed order. It then either returns a binding whose fields all point into that
 * tree or throws an exception naming the first id it could not find. All fields are final and set
 * once, so a binding stays tied to the one root it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renrorex.ims.R;

/**
 * A {@link ViewBinding} for the {@code banner_pager.xml} resource.
 *
 * @see ViewBinding
 */
public final class BannerPagerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bannerLayout;

  /**
   * The five image views are resolved one by one from first_image through fifth_image, in that
   * order, right after bannerLayout.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ConstraintLayout dotsLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView tagView;

  /**
   * Bound to the v_overlay_indicator id and typed as a plain View, so callers that need a subclass
   * must cast it themselves.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private BannerPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bannerLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull ImageView fifthImage, @NonNull ConstraintLayout dotsLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView priceView, @NonNull TextView nameView,
      @NonNull TextView tagView, @NonNull View overlayView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.bannerLayout = bannerLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.dotsLayout = dotsLayout;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.nameView = nameView;
    this.tagView = tagView;
    this.overlayView = overlayView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is returned
   * detached.
   */
  @NonNull
  public static BannerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only so it can build matching layout params; its attach flag is
   * always false, and attaching is done afterwards by addView. A true attachToParent therefore
   * needs a non-null parent.
   */
  @NonNull
  public static BannerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child by id beneath rootView through ViewBindings.findChildViewById, in the
   * order the fields are declared. The labeled block is left early by break on the first null, so
   * the constructor call at its end is reached only when all sixteen lookups succeed.
   */
  @NonNull
  public static BannerPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner_header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fifth_image;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.dots_layout;
      ConstraintLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.banner_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.banner_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.banner_subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.price_view;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.v_overlay_indicator;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new BannerPagerBinding((ConstraintLayout) rootView, headerLayout, bannerLayout,
          firstImage, secondImage, thirdImage, fourthImage, fifthImage, dotsLayout, contentLayout,
          titleView, subtitleView, priceView, nameView, tagView, overlayView, pager);
    }
    // Reached only through a break, with id still holding the failing lookup's id. For example, if
    // price_view is absent but all earlier views are present, the message ends with that id's full
    // resource name in the form package:id/price_view. Only the first missing id is reported, even
    // when later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
