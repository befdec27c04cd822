/*
 * Binds the search_list_layout layout, whose root is a LinearLayoutCompat, to twenty-one typed
 * child fields. These cover image and text buttons, a check box, a search input, an icon, several
 * linear layouts, a refresh layout, a relative container, a list view and six text views. The
 * inflate overloads inflate the layout, optionally attach it to a parent and pass the root to
 * bind; bind may also be used on an existing root. bind checks every id in a fixed order and
 * throws NullPointerException naming the first one it cannot find. Otherwise it returns an
 * instance whose final fields all point at those views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for the `search_list_layout` XML.
 */
public final class SearchListLayoutBinding implements ViewBinding {
  /**
   * Root of the bound layout. getRoot returns it with the narrower LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Typed as ClearEditText, so the view carrying this id must be that class or a subclass. A plain
   * EditText with the same id makes bind throw ClassCastException.
   */
  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeContainer;

  /**
   * Declared as SlideRecyclerView, not a base list class, so callers can use that class's own
   * methods without casting. The layout must use the same class for bind to succeed.
   */
  @NonNull
  public final SlideRecyclerView recyclerView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  /**
   * Private, so every instance comes from bind with all twenty-two views already resolved and
   * typed.
   */
  private SearchListLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton backButton, @NonNull Button confirmButton, @NonNull Button secondButton,
      @NonNull Button thirdButton, @NonNull ImageButton imageButton, @NonNull CheckBox checkBox,
      @NonNull ClearEditText searchInput, @NonNull ImageView icon, @NonNull LinearLayout layoutFirst,
      @NonNull LinearLayout layoutSecond, @NonNull LinearLayout layoutThird,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeContainer,
      @NonNull SlideRecyclerView recyclerView, @NonNull LinearLayout layoutBottom,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird,
      @NonNull TextView textFourth, @NonNull TextView textFifth, @NonNull TextView textSixth) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.imageButton = imageButton;
    this.checkBox = checkBox;
    this.searchInput = searchInput;
    this.icon = icon;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.refreshLayout = refreshLayout;
    this.relativeContainer = relativeContainer;
    this.recyclerView = recyclerView;
    this.layoutBottom = layoutBottom;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach. The returned root is detached and carries no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive the root's layout params; attachToRoot stays false, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.search_list_layout, parent, false);
    if (attachToParent) {
      // Executed only when attachToParent is true; a null parent in that case throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that failed.
    int id;
    // Single exit for all lookup failures: the first null breaks out to the throw after the block,
    // and later ids are not checked.
    missingId: {
      id = R.id.backButton;
      // The result is null when no view with this id is found under rootView. It is assigned to
      // ImageButton through a generic cast, so a mismatched class throws ClassCastException.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.searchInput;
      ClearEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutFirst;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layoutSecond;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.layoutThird;
      LinearLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The resource id is relative_container while the field is relativeContainer. The two names
      // are independent, so a rename in the layout has to be matched here by hand.
      id = R.id.relative_container;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SlideRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.textFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.textThird;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.textFourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.textFifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.textSixth;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      // All twenty-one lookups have succeeded at this point. The cast requires the layout root to
      // be a LinearLayoutCompat, or it throws ClassCastException.
      return new SearchListLayoutBinding((LinearLayoutCompat) rootView, backButton, confirmButton,
          secondButton, thirdButton, imageButton, checkBox, searchInput, icon, layoutFirst,
          layoutSecond, layoutThird, refreshLayout, relativeContainer, recyclerView, layoutBottom,
          textFirst, textSecond, textThird, textFourth, textFifth, textSixth);
    }
    // Example: if everything up to searchInput is found but icon is missing, id holds R.id.icon.
    // getResourceName expands it to the full package:id/icon style name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
