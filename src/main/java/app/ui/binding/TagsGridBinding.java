/*
 * Binds a filter screen layout built around a grid, a tag flow layout inside a vertical scroll
 * view, and two indicator layouts. The three-argument `inflate` creates the tree and passes it to
 * `bind`, which looks up eleven required children by ID in order. `bind` constructs the binding
 * only when all eleven exist, and `getRoot` returns the root ConstraintLayout. `getBtnClose` works
 * differently from the rest: it looks up its view on each call and is not part of the required
 * set.
 */
package app.ui.binding;

import android.widget.ImageView;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.IndicatorConstraintLayout;
import com.renrorex.ims.widget.TagsFlowLayout;
import com.renrorex.ims.widget.VerticalScrollView;

public final class TagsGridBinding implements BindingHelpers.ViewBinding {
  /**
   * Private root returned by getRoot; it is also the view that getBtnClose searches.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the field name, bind fills this from the cancel_button ID.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final IndicatorConstraintLayout firstIndicator;

  @NonNull
  public final IndicatorConstraintLayout secondIndicator;

  @NonNull
  public final VerticalScrollView scrollView;

  @NonNull
  public final TagsFlowLayout tagsLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView noteView;

  /**
   * Private; instances come only from bind after all eleven children were found.
   */
  private TagsGridBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull ConstraintLayout contentLayout, @NonNull GridView gridView,
      @NonNull IndicatorConstraintLayout firstIndicator,
      @NonNull IndicatorConstraintLayout secondIndicator,
      @NonNull VerticalScrollView scrollView, @NonNull TagsFlowLayout tagsLayout,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView valueView,
      @NonNull TextView noteView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.gridView = gridView;
    this.firstIndicator = firstIndicator;
    this.secondIndicator = secondIndicator;
    this.scrollView = scrollView;
    this.tagsLayout = tagsLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.noteView = noteView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment is the explicit addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.system_settings_filter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsGridBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, which the exception names after a break.
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button actionButton = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.tags_content_layout;
      ConstraintLayout contentLayout = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.grid_view;
      GridView gridView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.first_indicator;
      IndicatorConstraintLayout firstIndicator = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (firstIndicator == null) {
        break missingId;
      }

      id = R.id.second_indicator;
      IndicatorConstraintLayout secondIndicator = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (secondIndicator == null) {
        break missingId;
      }

      id = R.id.tags_scroll_view;
      VerticalScrollView scrollView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      TagsFlowLayout tagsLayout = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tags_title_view;
      TextView titleView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tags_subtitle_view;
      TextView subtitleView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.tags_value_view;
      TextView valueView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.tags_note_view;
      TextView noteView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TagsGridBinding((ConstraintLayout) rootView, actionButton, contentLayout, gridView,
          firstIndicator, secondIndicator, scrollView, tagsLayout, titleView, subtitleView,
          valueView, noteView);
    }
    // Reached only by a break out of the labeled block, with id set to the first child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }





    /**
     * Looks up the close button under the root on every call instead of caching it in a field. It
     * uses the androidx ViewBindings helper rather than BindingHelpers, and returns null instead
     * of throwing when no btn_close view exists under the root.
     */
    @NonNull
    public ImageView getBtnClose() {
        ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
        return btnClose;
    }
}
