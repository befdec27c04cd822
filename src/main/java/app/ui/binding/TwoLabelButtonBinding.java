/*
 * Gives typed access to the three views of the button_with_two_label_layout layout: one button and
 * two labels under a LinearLayout root. inflate builds the layout and then calls bind. bind looks
 * up each view by id in order and throws naming the first one missing. Otherwise it returns a
 * binding with final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

public final class TwoLabelButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the btn_confirm id, not by an id matching the field name.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  private TwoLabelButtonBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static TwoLabelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoLabelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done next so that inflate returns the
    // new root.
    View root = inflater.inflate(R.layout.button_with_two_label_layout, parent, false);
    // When this flag is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLabelButtonBinding bind(@NonNull View rootView) {
    // The id is kept current so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of the block with id left at that view. For example, a missing
    // tv_label1 is reported by name, and tv_label2 is never searched.
    missingId: {
      id = R.id.btn_confirm;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a LinearLayout throws a ClassCastException, but
      // only once all three views are found.
      return new TwoLabelButtonBinding((LinearLayout) rootView, btnSubmit, tvLabel1, tvLabel2);
    }
    // getResourceName maps the failing int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
