/*
 * Holds typed references to the views of the layout_clear_admin_setting layout, whose root is a
 * FrameLayout. Both inflate overloads create the view tree and hand it to bind. bind looks up
 * eleven child views by id and only then builds the object through the private constructor. If any
 * id is absent, bind stops at the first missing one and throws a NullPointerException naming it,
 * so a caller never receives a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public final class ClearInputBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatButton confirmButton;

  public final AppCompatImageView iconImage;

  public final AppCompatButton cancelButton;

  public final AppCompatImageButton closeButton;

  /**
   * Typed as ClearEditText, so the view under tmfet_input must be that class or a subclass;
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  public final ClearEditText inputField;

  public final Group firstGroup;

  public final Group secondGroup;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView hintText;

  public final AppCompatTextView footerText;

  /**
   * Private, so a binding can only be built through bind, which has already checked every argument
   * for null.
   */
  private ClearInputBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton confirmButton,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatImageButton closeButton, @NonNull ClearEditText inputField,
      @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.iconImage = iconImage;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.inputField = inputField;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent here only supplies layout
    // parameters, and the attach happens in addView below, so the inflater returns the layout root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_clear_admin_setting, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearInputBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    // Every lookup that returns null breaks out of this labelled block, so reaching the return
    // means all eleven views exist. Example: if btn_confirm and iv_icon resolve but mbtn_cancel
    // does not, id stays R.id.mbtn_cancel and only that name is reported.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.mbtn_cancel;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.mibtn_cancel;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tmfet_input;
      ClearEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.group_first;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.view2;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The view passed to bind must be a FrameLayout; any other type raises a ClassCastException
      // here, after all lookups have succeeded.
      return new ClearInputBinding((FrameLayout) rootView, confirmButton, iconImage, cancelButton,
          closeButton, inputField, firstGroup, secondGroup, titleText, subtitleText, hintText,
          footerText);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
