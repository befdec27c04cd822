/*
 * Wraps an inflated activity_online_user_list view tree in an object whose public final fields
 * point at its title bar, search row, tab row, offline tip, multi-select header, refreshable user
 * list and bottom action bar. Callers either inflate the layout through one of the inflate
 * overloads or hand an existing tree to bind. Both paths end in bind, which looks up every
 * required child by resource ID, checks that each exists, and only then calls the private
 * constructor. Any missing child stops the lookup and throws, so a returned binding never has a
 * null field. The object holds no state besides these references and does no work after
 * construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.renrorex.ims.widget.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/**
 * Typed handles to the views of the activity_online_user_list layout, with a LinearLayout as root.
 */
public final class ActivityOnlineUserListBinding implements ViewBinding {
  /**
   * Root of the tree this binding was built from; kept private and exposed only through getRoot,
   * which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field below is assigned once in the constructor and never reassigned; callers change the
   * views themselves, not these references.
   */
  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final LinearLayout layoutTypes;

  @NonNull
  public final TextView tvTabAll;

  @NonNull
  public final TextView tvTabOne;

  @NonNull
  public final TextView tvTabTwo;

  @NonNull
  public final TextView tvTabThree;

  @NonNull
  public final TextView tvTabFour;

  @NonNull
  public final LinearLayout layoutOfflineTip;

  @NonNull
  public final LinearLayout layoutSelectHeader;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvCancelSelect;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView tvBlackList;

  @NonNull
  public final Button btnAction;

  /**
   * Private so that bind is the only way to create a binding, which keeps every field non-null;
   * arguments arrive in the same order bind looks the views up.
   */
  private ActivityOnlineUserListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTitle, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull ImageView ivSearch, @NonNull ImageView ivMore, @NonNull LinearLayout layoutSearch, @NonNull ClearEditText etSearch, @NonNull TextView tvCancelSearch, @NonNull LinearLayout layoutTypes, @NonNull TextView tvTabAll, @NonNull TextView tvTabOne, @NonNull TextView tvTabTwo, @NonNull TextView tvTabThree, @NonNull TextView tvTabFour, @NonNull LinearLayout layoutOfflineTip, @NonNull LinearLayout layoutSelectHeader, @NonNull CheckBox cbSelectAll, @NonNull TextView tvSelectAll, @NonNull TextView tvSelectedCount, @NonNull TextView tvCancelSelect, @NonNull LinearLayout layoutContent, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvUser, @NonNull LinearLayout layoutBottom, @NonNull TextView tvBlackList, @NonNull Button btnAction) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivSearch = ivSearch;
    this.ivMore = ivMore;
    this.layoutSearch = layoutSearch;
    this.etSearch = etSearch;
    this.tvCancelSearch = tvCancelSearch;
    this.layoutTypes = layoutTypes;
    this.tvTabAll = tvTabAll;
    this.tvTabOne = tvTabOne;
    this.tvTabTwo = tvTabTwo;
    this.tvTabThree = tvTabThree;
    this.tvTabFour = tvTabFour;
    this.layoutOfflineTip = layoutOfflineTip;
    this.layoutSelectHeader = layoutSelectHeader;
    this.cbSelectAll = cbSelectAll;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectedCount = tvSelectedCount;
    this.tvCancelSelect = tvCancelSelect;
    this.layoutContent = layoutContent;
    this.refreshLayout = refreshLayout;
    this.rvUser = rvUser;
    this.layoutBottom = layoutBottom;
    this.tvBlackList = tvBlackList;
    this.btnAction = btnAction;
  }

  /**
   * Returns the root as the LinearLayout that bind cast it to, so callers get that type without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from any container and is
   * left detached for the caller to install.
   */
  @NonNull
  public static ActivityOnlineUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the attach step
   * calls parent.addView directly.
   */
  @NonNull
  public static ActivityOnlineUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when a parent is given. The parent here
    // only supplies layout parameters for the root, and attaching is done by hand below. This way
    // the inflated root itself, not the parent that inflate would return when attaching, is what
    // reaches bind.
    View root = inflater.inflate(R.layout.activity_online_user_list, parent, false);
    // Adding after inflation places the root as the parent's last child, keeping the layout
    // parameters produced from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view, but it must be a LinearLayout, because the final step casts it. It must
   * also contain every required child ID, or a NullPointerException names the first one missing.
   */
  @NonNull
  public static ActivityOnlineUserListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value, the ID whose lookup failed, is still
    // in scope for the error message after the break.
    int id;
    // The labeled block gives one exit for every failed lookup: a break skips the return at the
    // end of the block and lands on the throw. Lookups run in a fixed order, so only the first
    // missing ID is reported even if several are absent.
    missingId: {
      // Each step sets id before the lookup, so a break always leaves id on the view that was not
      // found. For example, if layout_title is present but iv_back is not, id equals R.id.iv_back
      // when the block is left.
      id = R.id.layout_title;
      // findChildViewById is generic and takes its type from the variable. A child with this ID
      // but of a different class fails with a ClassCastException here instead of yielding null.
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.layout_types;
      LinearLayout layoutTypes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypes == null) {
        break missingId;
      }

      id = R.id.tv_tab_all;
      TextView tvTabAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAll == null) {
        break missingId;
      }

      id = R.id.tv_tab_one;
      TextView tvTabOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTabOne == null) {
        break missingId;
      }

      id = R.id.tv_tab_two;
      TextView tvTabTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTwo == null) {
        break missingId;
      }

      id = R.id.tv_tab_three;
      TextView tvTabThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTabThree == null) {
        break missingId;
      }

      id = R.id.tv_tab_four;
      TextView tvTabFour = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFour == null) {
        break missingId;
      }

      id = R.id.layout_offline_tip;
      LinearLayout layoutOfflineTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfflineTip == null) {
        break missingId;
      }

      id = R.id.layout_select_header;
      LinearLayout layoutSelectHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectHeader == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_cancel_select;
      TextView tvCancelSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSelect == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_black_list;
      TextView tvBlackList = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackList == null) {
        break missingId;
      }

      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the cast throws a ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityOnlineUserListBinding((LinearLayout) rootView, layoutTitle, ivBack, tvTitle, ivSearch, ivMore, layoutSearch, etSearch, tvCancelSearch, layoutTypes, tvTabAll, tvTabOne, tvTabTwo, tvTabThree, tvTabFour, layoutOfflineTip, layoutSelectHeader, cbSelectAll, tvSelectAll, tvSelectedCount, tvCancelSelect, layoutContent, refreshLayout, rvUser, layoutBottom, tvBlackList, btnAction);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name, such as one
    // ending in id/iv_back, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
