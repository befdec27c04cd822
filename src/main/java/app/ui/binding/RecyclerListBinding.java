/*
 * Gives typed access to the views of the recuclear_and_bottom_layout layout: a RecyclerView list,
 * a checkbox, buttons, several text views and linear sections, and an included image-button bar.
 * inflate builds the layout and calls bind. bind finds each child by id in a fixed order and
 * throws naming the first id that is missing. For the included bar, bind confirms the view exists
 * and then wraps it with ImageButtonBarBinding.bind. The private constructor stores every
 * reference once in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

public final class RecyclerListBinding implements ViewBinding {
  /**
   * The layout's top view. The cast in bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final LinearLayout linearView;

  /**
   * A RecyclerView despite its name. It is looked up by the listview id.
   */
  @NonNull
  public final RecyclerView listview;

  /**
   * A nested binding built from the view under the relative_one id, not the raw included view.
   */
  @NonNull
  public final ImageButtonBarBinding relativeOne;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvRightTop;

  /**
   * Looked up by the tv_indicator id. Several fields here use ids whose spelling differs from the
   * field name, so check bind before renaming either one.
   */
  @NonNull
  public final TextView tvRightTwo;

  private RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull CheckBox cb, @NonNull LinearLayout linearOne,
      @NonNull LinearLayout linearTwo, @NonNull LinearLayout linearView,
      @NonNull RecyclerView listview, @NonNull ImageButtonBarBinding relativeOne,
      @NonNull TextView tvLeft, @NonNull TextView tvLeftTitle, @NonNull TextView tvRightTitle,
      @NonNull TextView tvRightTop, @NonNull TextView tvRightTwo) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.cb = cb;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.linearView = linearView;
    this.listview = listview;
    this.relativeOne = relativeOne;
    this.tvLeft = tvLeft;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightTitle = tvRightTitle;
    this.tvRightTop = tvRightTop;
    this.tvRightTwo = tvRightTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not generated
   * from a parent.
   */
  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to generate layout params. Attaching is left to the next step so
    // that inflate returns this layout's root.
    View root = inflater.inflate(R.layout.recuclear_and_bottom_layout, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // The id is kept current so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id left at that view. For example, if cb is
    // missing, btn_left and btn_right have already been found, the remaining ids are skipped, and
    // the message names cb.
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.linear_one;
      LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
      if (linearOne == null) {
        break missingId;
      }

      id = R.id.linearTwo;
      LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = R.id.linear_view;
      LinearLayout linearView = ViewBindings.findChildViewById(rootView, id);
      if (linearView == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.relative_one;
      // Found as a plain View because only its presence matters here. The nested binding resolves
      // its typed children.
      View relativeOne = ViewBindings.findChildViewById(rootView, id);
      if (relativeOne == null) {
        break missingId;
      }
      // Called only after the null check, so ImageButtonBarBinding.bind always receives an
      // existing view.
      ImageButtonBarBinding binding_relativeOne = ImageButtonBarBinding.bind(relativeOne);

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_leftTitle;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_rightTitle;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tvRightTop;
      TextView tvRightTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTop == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvRightTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTwo == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A wrong root type therefore throws a
      // ClassCastException, not the missing-view error.
      return new RecyclerListBinding((LinearLayout) rootView, btnLeft, btnRight, cb, linearOne,
          linearTwo, linearView, listview, binding_relativeOne, tvLeft, tvLeftTitle, tvRightTitle,
          tvRightTop, tvRightTwo);
    }
    // getResourceName maps the failing int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
