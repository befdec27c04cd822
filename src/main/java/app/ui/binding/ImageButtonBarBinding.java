/*
 * Wraps an already inflated bar of two image buttons, each with a text label, as typed public
 * fields. Its single factory, bind, looks up the four children in order and throws with the
 * resource name of the first absent ID; otherwise it builds an immutable binding whose getRoot
 * returns the RelativeLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

public final class ImageButtonBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The buttons map to m_language_button and m_about_button; firstText and secondText map to
   * m_language_name_button and m_about_name_button, which are read as TextView.
   */
  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ImageButtonBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton firstButton, @NonNull ImageButton secondButton,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.root = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageButtonBarBinding bind(@NonNull View rootView) {
    // 任一视图缺失时跳出代码块，按最后查找的 ID 抛出异常
    int id;
    missingId: {
      id = R.id.m_language_button;
      ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.m_about_button;
      ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.m_language_name_button;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.m_about_name_button;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // rootView comes from the caller rather than being inflated here, so the caller owns
      // attaching it, and it must be a RelativeLayout or the cast throws.
      return new ImageButtonBarBinding((RelativeLayout) rootView, firstButton, secondButton,
          firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }




}
