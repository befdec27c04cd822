/*
 * Gathers the children of the bridge_topo_detail layout into typed final fields, so callers read
 * each view once instead of searching the tree. Both inflate overloads build the tree and pass its
 * root to bind. bind looks up every required child in a fixed order, wraps the section subtree
 * with ImageButtonBarBinding, and only then calls the private constructor. getRoot hands back the
 * LinearLayout that heads the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import bindinghelpers.BindingViews;
import bindinghelpers.LayoutBinding;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.BridgeTopoDetailView;

public final class BridgeTopoDetailBinding implements LayoutBinding {
  /**
   * Private, so the root is reached only through getRoot; bind casts the given view to this type.
   */
  private final LinearLayout rootView;

  public final BridgeTopoDetailView topoDetailView;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final NestedScrollView scrollView;

  public final TableLayout table;

  public final TableRow row;

  /**
   * Holds a nested binding, not a view: the child with id section is wrapped by
   * ImageButtonBarBinding, and its own children are reached through it.
   */
  public final ImageButtonBarBinding section;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  private BridgeTopoDetailBinding(LinearLayout rootView, BridgeTopoDetailView topoDetailView,
      ImageView firstIcon, ImageView secondIcon, NestedScrollView scrollView, TableLayout table,
      TableRow row, ImageButtonBarBinding section, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix) {
    this.rootView = rootView;
    this.topoDetailView = topoDetailView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.scrollView = scrollView;
    this.table = table;
    this.row = row;
    this.section = section;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BridgeTopoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller must place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BridgeTopoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root and parent
    // only supplies layout parameters. Attaching is done by hand below, so bind never receives
    // parent.
    View root = inflater.inflate(R.layout.bridge_topo_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so the two must be given together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BridgeTopoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block and skips the return. The throw below is
    // reached only that way, with id set to the first missing child in the listed order, so later
    // children go unchecked.
    missingId: {
      id = R.id.topoDetailView;
      BridgeTopoDetailView topoDetailView = BindingViews.findChildViewById(rootView, id);
      if (topoDetailView == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      ImageView firstIcon = BindingViews.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = BindingViews.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = BindingViews.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = BindingViews.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.row;
      TableRow row = BindingViews.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.section;
      View section = BindingViews.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view.
      ImageButtonBarBinding binding_section = ImageButtonBarBinding.bind(section);

      id = R.id.labelOne;
      TextView labelOne = BindingViews.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = BindingViews.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = BindingViews.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      TextView labelFour = BindingViews.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelFive;
      TextView labelFive = BindingViews.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.labelSix;
      TextView labelSix = BindingViews.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child was
      // found.
      return new BridgeTopoDetailBinding((LinearLayout) rootView, topoDetailView, firstIcon,
          secondIcon, scrollView, table, row, binding_section, labelOne, labelTwo, labelThree,
          labelFour, labelFive, labelSix);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing labelSix
    // gives a message ending in id/labelSix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
