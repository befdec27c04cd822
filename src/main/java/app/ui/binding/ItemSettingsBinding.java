/*
 * Binds a settings row layout whose root is a RelativeLayout and exposes eighteen children: four
 * check boxes, one image, four linear layouts and nine text views. inflate and inflateWithParent
 * build the view tree and hand it to bind. bind looks up each child by id, one after another in
 * ascending id order, and calls the private constructor only when every lookup has succeeded. All
 * fields are final and set once, so the binding does not change after construction. A missing
 * child raises NullPointerException with the resource name of the first id whose lookup came back
 * null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindinghelpers.BindingViews;
import bindinghelpers.RootBinding;

public final class ItemSettingsBinding implements RootBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four check boxes are looked up first in bind. If several views are missing, the error
   * names the earliest check box among them.
   */
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Arguments arrive in the same order in which bind looks the views up. Several parameters in a
   * row share a type, so swapping two of them still compiles; keep the call in bind aligned with
   * this list.
   */
  private ItemSettingsBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox1,
      @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3, @NonNull CheckBox checkBox4,
      @NonNull ImageView imageView, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull LinearLayout layout4, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9) {
    // Each field stores exactly the reference passed in; the binding keeps no other state.
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.imageView = imageView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflateWithParent with no parent and no attach, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean isRoot) {
    // The false flag stops the inflater from attaching the view. Any attaching is done by hand
    // below, so bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(2131493198, parent, false);
    if (isRoot) {
      // This requires a non-null parent whenever isRoot is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is reassigned before every lookup, so a break leaves it at the failing id. For example,
    // if the first three check boxes resolve and the fourth does not, id ends at the fourth check
    // box's id and the three views already found are dropped.
    missingId: {
      id = 2131296648;
      CheckBox checkBox1 = (CheckBox) BindingViews.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = 2131296654;
      CheckBox checkBox2 = (CheckBox) BindingViews.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = 2131296655;
      CheckBox checkBox3 = (CheckBox) BindingViews.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = 2131296659;
      CheckBox checkBox4 = (CheckBox) BindingViews.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      // A cast like this one throws ClassCastException if the view under that id has a different
      // type. bind does not catch it, so it propagates instead of the missing-view error.
      id = 2131297623;
      ImageView imageView = (ImageView) BindingViews.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131298105;
      LinearLayout layout1 = (LinearLayout) BindingViews.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = 2131298144;
      LinearLayout layout2 = (LinearLayout) BindingViews.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = 2131298145;
      LinearLayout layout3 = (LinearLayout) BindingViews.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = 2131298164;
      LinearLayout layout4 = (LinearLayout) BindingViews.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      // The nine text views come last in the lookup order, so their absence is reported only when
      // every check box, the image and every linear layout are present.
      id = 2131299610;
      TextView textView1 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131299682;
      TextView textView2 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131299683;
      TextView textView3 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131299684;
      TextView textView4 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131299920;
      TextView textView5 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131300255;
      TextView textView6 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131300317;
      TextView textView7 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131300318;
      TextView textView8 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = 2131300319;
      TextView textView9 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Casting the root means this binding only works on a layout whose top element is a
      // RelativeLayout.
      return new ItemSettingsBinding((RelativeLayout) rootView, checkBox1, checkBox2, checkBox3,
          checkBox4, imageView, layout1, layout2, layout3, layout4, textView1, textView2, textView3,
          textView4, textView5, textView6, textView7, textView8, textView9);
    }
    // This point is reached only through a break; the successful path has already returned above.
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
