/*
 * Binds a small layout holding a button, a content panel, a RecyclerView and an included bar.
 * `inflate` creates the view tree, and `bind` finds the four children by ID in order and wraps the
 * bar in its own binding; `getRoot` returns the root LinearLayout. An absent child ends binding
 * with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorex.ims.R;

public final class RecyclerListBinding3 implements BindingHelpers.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageButtonBarBinding includedBar;

  /**
   * Private; instances come only from bind once all four children have been found.
   */
  private RecyclerListBinding3(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull LinearLayout contentPanel, @NonNull RecyclerView listView,
      @NonNull ImageButtonBarBinding includedBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentPanel = contentPanel;
    this.listView = listView;
    this.includedBar = includedBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself. With attachToParent true it adds the root through
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.device_redundancy_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding3 bind(@NonNull View rootView) {
    // Last ID attempted; after a break it identifies the missing view for the exception message.
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.content_panel;
      LinearLayout contentPanel = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.included_bar;
      View includedBar = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      ImageButtonBarBinding binding_includedBar = ImageButtonBarBinding.bind(includedBar);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RecyclerListBinding3((LinearLayout) rootView, actionButton, contentPanel, listView,
          binding_includedBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
