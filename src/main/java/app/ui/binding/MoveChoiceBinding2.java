/*
 * Binds the move_choice layout under a ConstraintLayout root: a nested title-bar binding, a
 * MoveChoiceRecyclerView, a check box and two AppCompat text views. inflate builds the tree and
 * passes it to bind, which resolves the children one by one and either builds the instance from
 * all of them or throws. The ViewBinding interface and the ViewBindings lookup here are the
 * BindingHelpers ones, not the androidx classes the neighbouring bindings import.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui.binding.BindingHelpers.ViewBinding;
import app.ui.binding.BindingHelpers.ViewBindings;
import com.renrorex.ims.R;
import com.renrorex.ims.widget.MoveChoiceRecyclerView;

/**
 * Binds the views of one inflated layout. Each public field is a non-null view found under the
 * root by id.
 */
public final class MoveChoiceBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the TitleBarBinding made from the child under action_row rather than that view; if
   * TitleBarBinding.bind throws, the exception leaves bind unchanged.
   */
  @NonNull
  public final TitleBarBinding actionRow;

  @NonNull
  public final MoveChoiceRecyclerView recyclerView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView textAll;

  @NonNull
  public final AppCompatTextView btnFormat;

  private MoveChoiceBinding2(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding actionRow, @NonNull MoveChoiceRecyclerView recyclerView, @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatTextView textAll, @NonNull AppCompatTextView btnFormat) {
    this.rootView = rootView;
    this.actionRow = actionRow;
    this.recyclerView = recyclerView;
    this.checkBox = checkBox;
    this.textAll = textAll;
    this.btnFormat = btnFormat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveChoiceBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveChoiceBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attaching is then done by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.move_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveChoiceBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a null check breaks out of the labeled block, id
    // still holds the id that failed.
    missingId: {
      id = R.id.action_row;
      View actionRowView = ViewBindings.findChildViewById(rootView, id);
      if (actionRowView == null) {
        break missingId;
      }
      TitleBarBinding actionRow = TitleBarBinding.bind(actionRowView);

      id = R.id.recyclerView;
      MoveChoiceRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.textAll;
      AppCompatTextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.btnFormat;
      AppCompatTextView btnFormat = ViewBindings.findChildViewById(rootView, id);
      if (btnFormat == null) {
        break missingId;
      }

      return new MoveChoiceBinding2((ConstraintLayout) rootView, actionRow, recyclerView, checkBox, textAll, btnFormat);
    }
    // Example: with checkBox absent, the block exits after the recyclerView step, textAll and
    // btnFormat are never searched, and the message names the id/checkBox resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
