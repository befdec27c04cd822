/*
 * Binds R.layout.activity_base_connect_tag_list under a ConstraintLayout root. bind looks up
 * sixteen children of mixed types, among them a search EditText, a TagsFlowLayout, a constraint
 * Group, two RecyclerViews and several text views. It throws a NullPointerException naming the
 * first absent id. No included layout is bound here, so every field is a direct View reference.
 * The constructor receives all sixteen in lookup order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.IndicatorConstraintLayout;
import com.renrorex.ims.widget.TagsFlowLayout;

public final class TagListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to btn_title_left, while labelFirst comes from title_toolbar; the field names do not
   * match the ids, so check the id in bind before changing either.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TagsFlowLayout tagsLayout;

  /**
   * A constraint Group draws nothing itself; setting its visibility applies to the views it
   * references, so it is used to show or hide them as a set.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * Typed ImageButton and bound to iamge_diagram; the lookup's generic result is cast to this type
   * on assignment, so a different widget at that id fails with a ClassCastException, not the
   * missing-id message.
   */
  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final IndicatorConstraintLayout indicatorLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * listFirst is list_reset_network_name_whitelist and listSecond is list_whitelist.
   */
  @NonNull
  public final RecyclerView listFirst;

  @NonNull
  public final RecyclerView listSecond;

  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final AppCompatTextView labelSecond;

  @NonNull
  public final AppCompatTextView labelThird;

  /**
   * The only label typed as plain TextView; it is bound to tv_expiring_soon, and an
   * AppCompatTextView at that id still fits, because it extends TextView.
   */
  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final AppCompatTextView labelFifth;

  private TagListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull EditText searchInput, @NonNull TagsFlowLayout tagsLayout,
      @NonNull Group contentGroup, @NonNull ImageButton actionButton,
      @NonNull AppCompatImageView iconImage, @NonNull IndicatorConstraintLayout indicatorLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull RecyclerView listFirst, @NonNull RecyclerView listSecond,
      @NonNull AppCompatTextView labelFirst, @NonNull AppCompatTextView labelSecond,
      @NonNull AppCompatTextView labelThird, @NonNull TextView labelFourth,
      @NonNull AppCompatTextView labelFifth) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.tagsLayout = tagsLayout;
    this.contentGroup = contentGroup;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.indicatorLayout = indicatorLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.listFirst = listFirst;
    this.listSecond = listSecond;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own ConstraintLayout root, which bind
    // casts; asking to attach afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_connect_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagListBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_title_left;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.et_github_ssid;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.flow_position_buttons;
      TagsFlowLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.group_diagram;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.iamge_diagram;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon_channel;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Requires the app's own IndicatorConstraintLayout at this id; a plain ConstraintLayout
      // there would fail the cast on assignment.
      id = R.id.layout_tab_network_map;
      IndicatorConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.list_reset_network_name_whitelist;
      RecyclerView listFirst = ViewBindings.findChildViewById(rootView, id);
      if (listFirst == null) {
        break missingId;
      }

      id = R.id.list_whitelist;
      RecyclerView listSecond = ViewBindings.findChildViewById(rootView, id);
      if (listSecond == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      AppCompatTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.tv_adopt_server_other;
      AppCompatTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.tv_break_free_explain_text;
      AppCompatTextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.tv_expiring_soon;
      TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = R.id.tv_select_position;
      AppCompatTextView labelFifth = ViewBindings.findChildViewById(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }

      // Sixteen positional arguments follow the root, and several share a type; this order must
      // match the constructor exactly, or views land in the wrong fields without a compile error.
      return new TagListBinding((ConstraintLayout) rootView, titleText, searchInput, tagsLayout,
          contentGroup, actionButton, iconImage, indicatorLayout, contentLayout, footerLayout,
          listFirst, listSecond, labelFirst, labelSecond, labelThird, labelFourth, labelFifth);
    }
    // For example, if flow_position_buttons is absent, the already found et_github_ssid and
    // btn_title_left are discarded, and the message names flow_position_buttons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
