/*
 * Holds typed references to the widgets of one inflated form: a submit button, a toggle, two
 * LabelEditText inputs, rows, two lists, a scroll container, labels and a nested header binding.
 * inflate inflates the layout, optionally adds it to a parent, and hands the root to bind. bind
 * looks up each child in order and constructs the binding only when every lookup succeeds; the
 * first null result becomes a NullPointerException naming that id. footerLayout is not looked up:
 * it is the root view itself, so it and getRoot return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.LabelEditText;

import app.ui.binding.BindingHelpers.ViewBinding;
import app.ui.binding.BindingHelpers.ViewBindings;

public final class SettingsFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ToggleButton enableToggle;

  @NonNull
  public final LabelEditText nameInput;

  @NonNull
  public final LabelEditText emailInput;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  /**
   * Set in bind to the root view itself rather than to a child, so it refers to the same
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView introText;

  /**
   * A nested binding built from the view found under R.id.formHeader, not a view itself; the
   * header's own children are reached through it.
   */
  @NonNull
  public final ImageButtonBarBinding headerBinding;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final RelativeLayout bottomBar;

  /**
   * Called only from bind, after all lookups succeeded; the root is passed both as rootView and as
   * footerLayout, so those two fields hold the same object.
   */
  private SettingsFormBinding(@NonNull RelativeLayout rootView, @NonNull Button submitButton,
      @NonNull ToggleButton enableToggle, @NonNull LabelEditText nameInput,
      @NonNull LabelEditText emailInput, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
      @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour, @NonNull LinearLayout rowFive,
      @NonNull RelativeLayout footerLayout, @NonNull RecyclerView listOne,
      @NonNull RecyclerView listTwo, @NonNull NestedScrollView scrollContainer,
      @NonNull TextView introText, @NonNull ImageButtonBarBinding headerBinding,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull RelativeLayout bottomBar) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.enableToggle = enableToggle;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.footerLayout = footerLayout;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.scrollContainer = scrollContainer;
    this.introText = introText;
    this.headerBinding = headerBinding;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no container until the
   * caller adds it.
   */
  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and it
    // dereferences parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131493135, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup breaks out with id holding that identifier. If listTwo is missing, id equals
    // R.id.listTwo, the earlier views are discarded, and the exception names listTwo.
    missingId: {
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.enableToggle;
      ToggleButton enableToggle = ViewBindings.findChildViewById(rootView, id);
      if (enableToggle == null) {
        break missingId;
      }

      id = R.id.nameInput;
      LabelEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.emailInput;
      LabelEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      // rowOne is read from R.id.panelTwo, and rowFour and rowFive below from R.id.panelFour and
      // R.id.panelFive, so the layout must define those ids for these fields to resolve.
      id = R.id.panelTwo;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.rowTwo;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.rowThree;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.panelFour;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.panelFive;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      // Reuses the root with no lookup or null check. The cast runs before the remaining lookups,
      // so a root that is not a RelativeLayout throws ClassCastException even when a later view is
      // also missing.
      RelativeLayout footerLayout = (RelativeLayout) rootView;

      id = R.id.listOne;
      RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
      if (listOne == null) {
        break missingId;
      }

      id = R.id.listTwo;
      RecyclerView listTwo = ViewBindings.findChildViewById(rootView, id);
      if (listTwo == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.introText;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.formHeader;
      // Fetched as a plain View because only the nested ImageButtonBarBinding uses it.
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }
      // Reached only with a non-null view; if the nested bind throws, the exception leaves this
      // method before the label lookups run.
      ImageButtonBarBinding headerBinding = ImageButtonBarBinding.bind(headerBar);

      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again and passed as the root
      // alongside footerLayout, which already holds it.
      return new SettingsFormBinding((RelativeLayout) rootView, submitButton, enableToggle,
          nameInput, emailInput, rowOne, rowTwo, rowThree, rowFour, rowFive, footerLayout, listOne,
          listTwo, scrollContainer, introText, headerBinding, labelOne, labelTwo, labelThree,
          labelFour, bottomBar);
    }
    // Converts the failed id to its resource name for the message; getResourceName throws
    // Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
