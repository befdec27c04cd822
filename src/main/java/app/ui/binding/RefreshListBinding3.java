/*
 * Binds refresh_list_layout3, a layout with a LinearLayoutCompat root containing a header
 * LinearLayout, a SmartRefreshLayout and a RecyclerView, to typed fields. inflate creates the tree
 * and hands it to bind. bind checks the three ids in order and throws on the first missing one.
 * getRoot returns the LinearLayoutCompat.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The field is named contentList, but bind looks it up under R.id.itemList, the same id name
   * ItemListBinding uses for its list.
   */
  @NonNull
  public final RecyclerView contentList;

  private RefreshListBinding3(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout headerLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView contentList) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.refreshLayout = refreshLayout;
    this.contentList = contentList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is detached and its XML layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so the layout root is what bind receives. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.refresh_list_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding3 bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Field and id differ here, so a missing list is reported under the itemList id name, not as
      // contentList.
      id = R.id.itemList;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayoutCompat.
      return new RefreshListBinding3((LinearLayoutCompat) rootView, headerLayout, refreshLayout,
          contentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
