/*
 * Binds the bridge_search_bar layout. The inflate overloads build the tree, and bind finds
 * buttons, the ClearEditText input, icons, filter and result panels, a result RecyclerView and
 * several text views, then calls the private constructor. The root LinearLayout fills both
 * rootView and containerLayout. Six getters after bind look up further views on each call through
 * androidx ViewBindings and return null instead of throwing when a view is absent. Only the views
 * found in bind are guaranteed to be present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import bindinghelpers.BindingViews;
import bindinghelpers.LayoutBinding;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

import androidx.viewbinding.ViewBindings;
public final class SearchBarBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final ImageButton backButton;

  public final AppCompatButton searchButton;

  public final ImageButton clearButton;

  public final ClearEditText searchInput;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final LinearLayoutCompat filterBar;

  public final LinearLayout panelOne;

  /**
   * The same object as rootView: bind casts the root and passes it in both places rather than
   * looking it up.
   */
  public final LinearLayout containerLayout;

  public final RelativeLayout resultPanel;

  public final RecyclerView resultList;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final AppCompatTextView hintOne;

  public final AppCompatTextView hintTwo;

  private SearchBarBinding(LinearLayout rootView, ImageButton backButton,
      AppCompatButton searchButton, ImageButton clearButton, ClearEditText searchInput,
      ImageView iconOne, ImageView iconTwo, LinearLayoutCompat filterBar, LinearLayout panelOne,
      LinearLayout containerLayout, RelativeLayout resultPanel, RecyclerView resultList,
      TextView labelOne, TextView labelTwo, TextView labelThree, AppCompatTextView hintOne,
      AppCompatTextView hintTwo) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.clearButton = clearButton;
    this.searchInput = searchInput;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.filterBar = filterBar;
    this.panelOne = panelOne;
    this.containerLayout = containerLayout;
    this.resultPanel = resultPanel;
    this.resultList = resultList;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.hintOne = hintOne;
    this.hintTwo = hintTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; parent only shapes layout parameters. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bridge_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below. With search_et and txt_ssid both missing, only
    // search_et is reported, since the later lookups never run.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = BindingViews.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Several ids differ from the field names, such as search_btn for searchButton,
      // delete_content_ib for clearButton and rl_extra for resultPanel.
      id = R.id.search_btn;
      AppCompatButton searchButton = BindingViews.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.delete_content_ib;
      ImageButton clearButton = BindingViews.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.search_et;
      ClearEditText searchInput = BindingViews.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView iconOne = BindingViews.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView iconTwo = BindingViews.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.lLayout_select;
      LinearLayoutCompat filterBar = BindingViews.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.searchPanel;
      LinearLayout panelOne = BindingViews.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      // This cast sits mid-sequence, so the first eight lookups run before it. A root of another
      // type surfaces as ClassCastException only if those eight children were all found; otherwise
      // the first missing one is reported.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.rl_extra;
      RelativeLayout resultPanel = BindingViews.findChildViewById(rootView, id);
      if (resultPanel == null) {
        break missingId;
      }

      id = R.id.rv_searchresult;
      RecyclerView resultList = BindingViews.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.txt_client;
      TextView labelOne = BindingViews.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.txt_ap;
      TextView labelTwo = BindingViews.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.txt_ssid;
      TextView labelThree = BindingViews.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.txt_installer_client_tips1;
      AppCompatTextView hintOne = BindingViews.findChildViewById(rootView, id);
      if (hintOne == null) {
        break missingId;
      }

      id = R.id.txt_installer_client_tips2;
      AppCompatTextView hintTwo = BindingViews.findChildViewById(rootView, id);
      if (hintTwo == null) {
        break missingId;
      }

      // containerLayout goes in twice, once as the root and once as its own field.
      return new SearchBarBinding(containerLayout, backButton, searchButton, clearButton,
          searchInput, iconOne, iconTwo, filterBar, panelOne, containerLayout, resultPanel,
          resultList, labelOne, labelTwo, labelThree, hintOne, hintTwo);
    }
    // Reached only by a break; id names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    // Views OptDetailActivity uses that the bind above does not look up
    public ImageView getBtnSearch() {
        // Unlike bind, these getters search the tree on every call and keep nothing.
        // ViewBindings.findChildViewById returns null when the id is absent, so callers must check
        // the result before use.
        ImageView btnSearch = ViewBindings.findChildViewById(rootView, R.id.btn_search);
        return btnSearch;
    }
    public TextView getTextCancel() {
        // Same lookup pattern: a missing text_cancel yields null, not an exception.
        TextView textCancel = ViewBindings.findChildViewById(rootView, R.id.text_cancel);
        return textCancel;
    }
    public TextView getTextTitle() {
        // May return null when text_title is absent.
        TextView textTitle = ViewBindings.findChildViewById(rootView, R.id.text_title);
        return textTitle;
    }
    public LinearLayout getLayoutError() {
        // Searches from rootView on each call, so repeated calls repeat the tree walk.
        LinearLayout layoutError = ViewBindings.findChildViewById(rootView, R.id.layout_error);
        return layoutError;
    }
    public LinearLayout getLlFilterEmpty() {
        // Returns null when ll_filter_empty is not in the tree.
        LinearLayout llFilterEmpty = ViewBindings.findChildViewById(rootView, R.id.ll_filter_empty);
        return llFilterEmpty;
    }
    public RelativeLayout getRlTop() {
        // Like the other getters, this view is not checked by bind, so a layout without it still
        // binds.
        RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, R.id.rl_top);
        return rlTop;
    }

}
