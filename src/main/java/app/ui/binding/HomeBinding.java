/*
 * Collects typed references to the eighteen required child views of the home layout. These include
 * buttons, a constraint Group, a SmartRefreshLayout, three RecyclerViews, and several text and
 * divider views. Only the three-argument inflate is offered, so callers always give a parent,
 * which may be null, and say whether to attach. bind checks the ids in field order and either
 * returns the binding or throws, naming the first id not found beneath the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.IndicatorConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A {@link ViewBinding} for the {@code home.xml} resource.
 *
 * @see ViewBinding
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  /**
   * A ConstraintLayout Group is looked up by id like any other view, so it must sit beneath
   * rootView to be found.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView iconView;

  /**
   * Looked up under the fl_container id and typed as IndicatorConstraintLayout. The layout's
   * element with that id must be of that class, or the generic lookup's result fails with
   * ClassCastException on assignment in bind.
   */
  @NonNull
  public final IndicatorConstraintLayout indicatorLayout;

  @NonNull
  public final LinearLayoutCompat tabBar;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * SmartRefreshLayout is bound here like any other required child, with no special handling.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Three separate RecyclerViews, each with its own id. bind resolves them in the order list,
   * grid, history.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final RecyclerView historyView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView countView;

  /**
   * footerText is typed AppCompatTextView, while titleView, subtitleView and countView use
   * TextView. Each inflated element must be the field's class or a subclass of it, or the
   * assignment in bind fails.
   */
  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Called only from bind, once all eighteen views are known to exist.
   */
  private HomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull Group contentGroup, @NonNull ImageView iconView,
      @NonNull IndicatorConstraintLayout indicatorLayout, @NonNull LinearLayoutCompat tabBar,
      @NonNull ConstraintLayout headerLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView listView, @NonNull RecyclerView gridView,
      @NonNull RecyclerView historyView, @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull TextView countView, @NonNull AppCompatTextView footerText,
      @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentGroup = contentGroup;
    this.iconView = iconView;
    this.indicatorLayout = indicatorLayout;
    this.tabBar = tabBar;
    this.headerLayout = headerLayout;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
    this.gridView = gridView;
    this.historyView = historyView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
    this.footerText = footerText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout params to the inflater. When attachToParent is true, the root
   * is added with addView, which needs a non-null parent. With a null parent and false, the root
   * is returned detached.
   */
  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before its lookup, so a break leaves id pointing at the view that
   * failed. For instance, if only refresh_layout is absent, the first eight lookups succeed and
   * the ninth breaks, reporting refresh_layout.
   */
  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.fl_container;
      IndicatorConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      LinearLayoutCompat tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.grid_view;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.history_view;
      RecyclerView historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.home_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.home_subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.v_divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.v_divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws if the root element is of another type.
      return new HomeBinding((ConstraintLayout) rootView, backButton, primaryButton,
          secondaryButton, contentGroup, iconView, indicatorLayout, tabBar, headerLayout,
          refreshLayout, listView, gridView, historyView, titleView, subtitleView, countView,
          footerText, dividerTop, dividerBottom);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
