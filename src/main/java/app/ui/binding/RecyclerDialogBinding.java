/*
 * Binds the dialog layout local_space_recycler_dialog under a RelativeLayout root: a confirm
 * button, a recycler list, a text view and an included button bar wrapped as
 * ImageButtonBarBinding. The inflate overloads build the layout and pass its root to bind. bind
 * resolves the children one at a time and throws on the first that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

public final class RecyclerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmButton;

  /**
   * Filled from the recycler_list ID, so the field name and the layout ID differ.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButtonBarBinding view;

  @NonNull
  public final TextView textView;

  private RecyclerDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button confirmButton,
      @NonNull RecyclerView recyclerView, @NonNull ImageButtonBarBinding view,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.recyclerView = recyclerView;
    this.view = view;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching; the caller must add
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns it directly. The addView below attaches
    // it only on request, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.local_space_recycler_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // The nested binding is built before textView is looked up, so any failure inside the
      // included layout surfaces ahead of a missing textView.
      ImageButtonBarBinding viewBinding = ImageButtonBarBinding.bind(view);

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new RecyclerDialogBinding((RelativeLayout) rootView, confirmButton, recyclerView,
          viewBinding, textView);
    }
    // id holds the last ID tried, so a missing recycler_list gives a message ending in
    // id/recycler_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
