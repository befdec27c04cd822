/*
 * Holds typed references to the child widgets of one inflated detail layout, so callers can reach
 * them without looking each one up again. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or by calling bind on a root they already have. bind finds
 * each required child in a fixed order and wraps the header view in its own ImageButtonBarBinding.
 * It calls the private constructor only after every lookup has succeeded, so no instance is ever
 * built with a missing view. All fields are final and set once, tying the binding to the single
 * view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorex.ims.R;

import app.ui.binding.BindingHelpers.ViewBinding;
import app.ui.binding.BindingHelpers.ViewBindings;

/**
 * Implements ViewBinding by returning the RelativeLayout root from getRoot; every other widget is
 * exposed as a public final field rather than through a getter.
 */
public final class DetailPanelBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and reachable only through getRoot; it must be a
   * RelativeLayout, because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Not a widget but a nested binding built from the view found under R.id.headerBar, so the
   * header's own children are reached through this object.
   */
  @NonNull
  public final ImageButtonBarBinding headerBinding;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView thumbnailOne;

  @NonNull
  public final ImageView thumbnailTwo;

  @NonNull
  public final ImageView thumbnailThree;

  @NonNull
  public final ImageView thumbnailFour;

  @NonNull
  public final LinearLayout panelOne;

  @NonNull
  public final LinearLayout panelTwo;

  @NonNull
  public final LinearLayout panelThree;

  @NonNull
  public final RelativeLayout sectionOne;

  @NonNull
  public final RelativeLayout sectionTwo;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ToggleButton toggleSwitch;

  @NonNull
  public final TableLayout gridTable;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView footnoteText;

  /**
   * Only bind calls this, and only after every lookup returned non-null. Many parameters share a
   * type, so the argument order here and in the call in bind must match: a swap would still
   * compile but would store the wrong views.
   */
  private DetailPanelBinding(@NonNull RelativeLayout rootView, @NonNull Button actionButton,
      @NonNull ImageButtonBarBinding headerBinding, @NonNull FrameLayout contentFrame,
      @NonNull ImageView thumbnailOne, @NonNull ImageView thumbnailTwo,
      @NonNull ImageView thumbnailThree, @NonNull ImageView thumbnailFour,
      @NonNull LinearLayout panelOne, @NonNull LinearLayout panelTwo,
      @NonNull LinearLayout panelThree, @NonNull RelativeLayout sectionOne,
      @NonNull RelativeLayout sectionTwo, @NonNull RecyclerView itemList,
      @NonNull ToggleButton toggleSwitch, @NonNull TableLayout gridTable,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull TextView statusText, @NonNull TextView summaryText, @NonNull TextView detailText,
      @NonNull TextView footerText, @NonNull TextView hintText, @NonNull TextView captionText,
      @NonNull TextView noteText, @NonNull TextView badgeText, @NonNull TextView tagText,
      @NonNull TextView extraText, @NonNull TextView footnoteText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.headerBinding = headerBinding;
    this.contentFrame = contentFrame;
    this.thumbnailOne = thumbnailOne;
    this.thumbnailTwo = thumbnailTwo;
    this.thumbnailThree = thumbnailThree;
    this.thumbnailFour = thumbnailFour;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.itemList = itemList;
    this.toggleSwitch = toggleSwitch;
    this.gridTable = gridTable;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.summaryText = summaryText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.captionText = captionText;
    this.noteText = noteText;
    this.badgeText = badgeText;
    this.tagText = tagText;
    this.extraText = extraText;
    this.footnoteText = footnoteText;
  }

  /**
   * Returns the same view that was passed to bind, so after inflate with attachToParent true this
   * is the view already inside the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout parameters from a container and is not
   * attached; the caller must add it to a view tree.
   */
  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards. A given parent
   * therefore still supplies layout parameters to the root, while the view passed to bind is the
   * layout's own root and not the parent.
   */
  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493030, parent, false);
    // The parent is dereferenced only in this branch, so a caller passing true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so when a view is missing the root has already been added to
    // the parent before the exception is thrown.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView in the order below. Either every field ends up
   * filled, or no binding is returned and an exception names the first view that could not be
   * found.
   */
  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each break leaves this labelled block with id still holding the identifier of the failed
    // lookup. For example, if thumbnailTwo is absent, id equals R.id.thumbnailTwo when the message
    // is built, and the views already found are discarded.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.headerBar;
      // Fetched as a plain View because only ImageButtonBarBinding uses it; the class keeps that
      // nested binding, not this view.
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null; if it
      // throws, that exception leaves this method before any later lookup runs.
      ImageButtonBarBinding headerBinding = ImageButtonBarBinding.bind(headerBar);

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.thumbnailOne;
      ImageView thumbnailOne = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailOne == null) {
        break missingId;
      }

      id = R.id.thumbnailTwo;
      ImageView thumbnailTwo = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailTwo == null) {
        break missingId;
      }

      id = R.id.thumbnailThree;
      ImageView thumbnailThree = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailThree == null) {
        break missingId;
      }

      id = R.id.thumbnailFour;
      ImageView thumbnailFour = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailFour == null) {
        break missingId;
      }

      id = R.id.panelOne;
      LinearLayout panelOne = ViewBindings.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = R.id.panelTwo;
      LinearLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      id = R.id.panelThree;
      LinearLayout panelThree = ViewBindings.findChildViewById(rootView, id);
      if (panelThree == null) {
        break missingId;
      }

      id = R.id.sectionOne;
      RelativeLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.sectionTwo;
      RelativeLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      ToggleButton toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.gridTable;
      TableLayout gridTable = ViewBindings.findChildViewById(rootView, id);
      if (gridTable == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.footnoteText;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise, which happens after all the child
      // lookups rather than before them.
      return new DetailPanelBinding((RelativeLayout) rootView, actionButton, headerBinding,
          contentFrame, thumbnailOne, thumbnailTwo, thumbnailThree, thumbnailFour, panelOne,
          panelTwo, panelThree, sectionOne, sectionTwo, itemList, toggleSwitch, gridTable,
          titleText, subtitleText, valueText, statusText, summaryText, detailText, footerText,
          hintText, captionText, noteText, badgeText, tagText, extraText, footnoteText);
    }
    // Turns the numeric id left by the failed lookup into its resource name so the message names
    // the view. getResourceName throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package-qualified name, for example one
    // ending in ":id/footnoteText" when that lookup is the one that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
