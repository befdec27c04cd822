/*
 * Binds a LinearLayout whose single required child is a SlideRecyclerView; bind throws a
 * NullPointerException naming that ID when the child is missing, and the three-argument inflate
 * inflates the layout and then calls bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renrorex.ims.widget.SlideRecyclerView;

public final class SlideListBinding implements ViewBinding {
   public final SlideRecyclerView slideRecyclerView;

   private final LinearLayout root;

   private SlideListBinding(LinearLayout linearLayout, SlideRecyclerView slideRecyclerView) {
      this.root = linearLayout;
      this.slideRecyclerView = slideRecyclerView;
   }

   public static SlideListBinding bind(View view) {
      // With one child, the same literal ID serves the lookup and the error message, so no
      // tracking variable is needed.
      SlideRecyclerView slideRecyclerView = (SlideRecyclerView)ViewBindings.findChildViewById(view, 2131300575);
      if (slideRecyclerView == null) {
         String resourceName = view.getResources().getResourceName(2131300575);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         return new SlideListBinding((LinearLayout) view, slideRecyclerView);
      }
   }

   /**
    * viewGroup may be null only when z is false, because addView is called on it otherwise.
    */
   public static SlideListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
      View inflate = layoutInflater.inflate(2131493325, viewGroup, false);
      if (z) {
         viewGroup.addView(inflate);
      }

      return bind(inflate);
   }

   @Override
   public LinearLayout getRoot() {
      return this.root;
   }
}
