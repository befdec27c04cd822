/*
 * Binds the login_activity layout, whose root is a ConstraintLayout, to typed fields. These cover
 * two buttons, a ClearEditText account input, a PasswdEditText password input, a logo image, two
 * plain View dividers and six text views. inflate creates the tree and passes it to bind. bind
 * resolves the thirteen ids in a fixed order and builds the binding only when all are present;
 * otherwise it throws on the first missing one. Instances are immutable, and getRoot returns the
 * ConstraintLayout the views were found under.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.PasswdEditText;

public final class LoginBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, so callers can use ConstraintLayout methods on it
   * without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final AppCompatButton registerButton;

  @NonNull
  public final ClearEditText accountInput;

  @NonNull
  public final PasswdEditText passwordInput;

  @NonNull
  public final AppCompatImageView logoImage;

  /**
   * divider1 and divider2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView forgotText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView footerText;

  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton loginButton,
      @NonNull AppCompatButton registerButton, @NonNull ClearEditText accountInput,
      @NonNull PasswdEditText passwordInput, @NonNull AppCompatImageView logoImage,
      @NonNull View divider1, @NonNull View divider2, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView errorText,
      @NonNull AppCompatTextView forgotText, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.logoImage = logoImage;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
    this.forgotText = forgotText;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than parent; attaching
    // happens in the next step instead.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loginButton;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.registerButton;
      AppCompatButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.accountInput;
      // The typed local assumes the layout declares a ClearEditText, or a subclass, under this id;
      // any other view type throws ClassCastException at this assignment.
      ClearEditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      // The same type rule applies here with PasswdEditText; a plain edit text under this id would
      // not pass.
      PasswdEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.logoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.divider1;
      // Dividers are required like every other view, so a layout without divider1 fails bind just
      // as a missing button would.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.errorText;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.forgotText;
      AppCompatTextView forgotText = ViewBindings.findChildViewById(rootView, id);
      if (forgotText == null) {
        break missingId;
      }

      id = R.id.hintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; binding a view from a layout with another root type
      // throws ClassCastException here.
      return new LoginBinding((ConstraintLayout) rootView, loginButton, registerButton,
          accountInput, passwordInput, logoImage, divider1, divider2, titleText, subtitleText,
          errorText, forgotText, hintText, footerText);
    }
    // id names the step that broke out. For example, with accountInput removed, both buttons are
    // found first and the message names accountInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
