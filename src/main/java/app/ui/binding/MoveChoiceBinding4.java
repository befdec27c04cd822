/*
 * Binds the move_choice layout: a ProjectSearchView, a divider, a MoveChoiceRecyclerView, two
 * AppCompatTextViews and a nested TitleBarBinding for the view with the title_bar id. inflate
 * creates the tree from R.layout.move_choice and delegates to bind. bind looks up six ids in order
 * and wraps the last view it finds in TitleBarBinding.bind. If any lookup returns null, it throws
 * with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.MoveChoiceRecyclerView;
import com.renrorex.ims.widget.ProjectSearchView;

/**
 * A {@link ViewBinding} for the {@code move_choice.xml} resource.
 *
 * @see ViewBinding
 */
public final class MoveChoiceBinding4 implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProjectSearchView searchView;

  @NonNull
  public final View divider;

  @NonNull
  public final MoveChoiceRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  /**
   * Held as a binding, not a view. It is created from the view under the title_bar id and gives
   * access to that view's own children.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Only bind calls this, passing in the nested binding it has already built.
   */
  private MoveChoiceBinding4(@NonNull ConstraintLayout rootView,
      @NonNull ProjectSearchView searchView, @NonNull View divider,
      @NonNull MoveChoiceRecyclerView recyclerView, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView subtitleView, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveChoiceBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root, so a true attachToParent then calls addView and needs a
   * non-null parent.
   */
  @NonNull
  public static MoveChoiceBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.move_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is search_view, v_divider, move_choice_recycler_view, title_view, subtitle_view,
   * title_bar. The first null among these decides which id the exception names.
   */
  @NonNull
  public static MoveChoiceBinding4 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.search_view;
      ProjectSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.move_choice_recycler_view;
      MoveChoiceRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built only after the title_bar view is confirmed present, so
      // TitleBarBinding.bind always receives a non-null view.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new MoveChoiceBinding4((ConstraintLayout) rootView, searchView, divider, recyclerView,
          titleView, subtitleView, binding_titleBar);
    }
    // Reached only by break. If search_view is absent, id still holds that first id and no later
    // lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
