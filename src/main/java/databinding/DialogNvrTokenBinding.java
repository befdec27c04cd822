/*
 * Binds the dialog_nvr_token layout: a tip text, a loading image, a close image, a link group, a
 * token text, two action texts and a state text. inflate creates the tree under an optional
 * parent. bind resolves all eight views and throws with the resource name of the first one absent.
 * It uses the ViewBinding and ViewBindings types from BindingHelpers.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import app.ui.binding.BindingHelpers.ViewBinding;
import app.ui.binding.BindingHelpers.ViewBindings;
import com.renrorex.ims.R;

/**
 * Binds the views of one inflated layout. Each public field is a non-null view found under the
 * root by id.
 */
public final class DialogNvrTokenBinding implements ViewBinding {
  /**
   * The layout root must be a ConstraintLayout, since bind casts to it and a Group only works
   * inside one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView btnClose;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility changes the visibility
   * of the views it references, so this one field can show or hide several views together.
   */
  @NonNull
  public final Group groupLink;

  @NonNull
  public final TextView tvToken;

  @NonNull
  public final TextView btnWechat;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView tvState;

  private DialogNvrTokenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTip, @NonNull ImageView ivLoading, @NonNull ImageView btnClose, @NonNull Group groupLink, @NonNull TextView tvToken, @NonNull TextView btnWechat, @NonNull TextView btnCopy, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.tvTip = tvTip;
    this.ivLoading = ivLoading;
    this.btnClose = btnClose;
    this.groupLink = groupLink;
    this.tvToken = tvToken;
    this.btnWechat = btnWechat;
    this.btnCopy = btnCopy;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNvrTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNvrTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching, if requested,
    // follows with addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.dialog_nvr_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNvrTokenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and any break carries the current id to the throw. For example,
    // a layout without tvToken fails after groupLink was found, and the message names tvToken.
    missingId: {
      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.groupLink;
      Group groupLink = ViewBindings.findChildViewById(rootView, id);
      if (groupLink == null) {
        break missingId;
      }

      id = R.id.tvToken;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      id = R.id.btnWechat;
      TextView btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned non-null, matching the NonNull marks on the
      // fields.
      return new DialogNvrTokenBinding((ConstraintLayout) rootView, tvTip, ivLoading, btnClose, groupLink, tvToken, btnWechat, btnCopy, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
