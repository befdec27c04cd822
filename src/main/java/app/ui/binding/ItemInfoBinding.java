/*
 * Gives typed access to the views of one detail layout. `inflate` creates the tree and passes it
 * to `bind`, which looks up eight required children plus the included bar in a fixed order and
 * builds the binding only when all are present. The root is a LinearLayoutCompat returned by
 * `getRoot`. A missing child stops binding with a NullPointerException carrying that child's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.renrorex.ims.R;

public final class ItemInfoBinding implements BindingHelpers.ViewBinding {
  /**
   * Private root, reached by callers through getRoot; bind requires the given root to be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatTextView descriptionView;

  @NonNull
  public final AppCompatTextView valueView;

  @NonNull
  public final AppCompatTextView statusView;

  @NonNull
  public final AppCompatTextView footerView;

  /**
   * Sub-binding created in bind from the view found under included_bar, so the bar's children are
   * reached through it.
   */
  @NonNull
  public final ImageButtonBarBinding includedBar;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ItemInfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button actionButton,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull AppCompatTextView descriptionView,
      @NonNull AppCompatTextView valueView, @NonNull AppCompatTextView statusView,
      @NonNull AppCompatTextView footerView, @NonNull ImageButtonBarBinding includedBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.descriptionView = descriptionView;
    this.valueView = valueView;
    this.statusView = statusView;
    this.footerView = footerView;
    this.includedBar = includedBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. Attachment happens
    // in the explicit addView when attachToParent is true, and that case needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.device_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the exception after the labeled block can name the view
    // that was absent.
    int id;
    missingId: {
      id = R.id.info_action_button;
      Button actionButton = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.info_title_view;
      AppCompatTextView titleView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.info_first_icon;
      AppCompatImageView firstIcon = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.info_second_icon;
      AppCompatImageView secondIcon = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.description_view;
      AppCompatTextView descriptionView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.info_value_view;
      AppCompatTextView valueView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.info_status_view;
      AppCompatTextView statusView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.info_footer_view;
      AppCompatTextView footerView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.included_bar;
      View includedBar = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // The bar is bound last, so a failure while binding it can only occur after all other views
      // in this layout were found.
      ImageButtonBarBinding binding_includedBar = ImageButtonBarBinding.bind(includedBar);

      // The cast requires the root view to be a LinearLayoutCompat; otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new ItemInfoBinding((LinearLayoutCompat) rootView, actionButton, titleView, firstIcon,
          secondIcon, descriptionView, valueView, statusView, footerView, binding_includedBar);
    }
    // Only reached through a break. getResourceName maps the numeric ID back to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
