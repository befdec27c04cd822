/*
 * Gives typed access to the frame_list layout: an action button, a FrameLayout container, a
 * RecyclerView and a nested binding for the view with the title_bar id. bind resolves the three
 * plain views first. It then finds the title_bar view and wraps it with ImageButtonBarBinding.bind
 * before building this binding. Any missing required id ends in a NullPointerException that names
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/**
 * A {@link ViewBinding} for the {@code frame_list.xml} resource.
 *
 * @see ViewBinding
 */
public final class FrameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a view. It is built from the view found under the title_bar id.
   */
  @NonNull
  public final ImageButtonBarBinding emptyState;

  private FrameListBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull FrameLayout container, @NonNull RecyclerView recyclerView,
      @NonNull ImageButtonBarBinding emptyState) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root; attaching is done by addView afterwards, so a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static FrameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_button_view;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The nested bind runs only after the title_bar view was found, so it always receives a
      // non-null view. Its result replaces the raw view in the constructor call.
      ImageButtonBarBinding binding_emptyState = ImageButtonBarBinding.bind(emptyState);

      return new FrameListBinding((ConstraintLayout) rootView, actionButton, container,
          recyclerView, binding_emptyState);
    }
    // Reachable only via break, so id names the first lookup that returned null, and no later
    // lookup has run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
