/*
 * Binds a ConstraintLayout list screen to two child constraint layouts, an
 * IndicatorConstraintLayout and a RecyclerView, and also exposes the root itself as footerLayout.
 * inflate inflates the layout and passes it to bind, which resolves the children in order and
 * throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class IndicatorListBinding2 implements ViewBinding {
   public final ConstraintLayout headerLayout;

   public final ConstraintLayout bodyLayout;

   /**
    * The same object as root, because bind passes the cast root view for both, so changes through
    * either reference reach one view.
    */
   public final ConstraintLayout footerLayout;

   public final IndicatorConstraintLayout indicatorLayout;

   public final RecyclerView listView;

   private final ConstraintLayout root;

   /**
    * The first argument becomes root and the fourth footerLayout; bind passes the same view for
    * both.
    */
   private IndicatorListBinding2(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, IndicatorConstraintLayout IndicatorConstraintLayout, RecyclerView recyclerView) {
      this.root = constraintLayout;
      this.headerLayout = constraintLayout2;
      this.bodyLayout = constraintLayout3;
      this.footerLayout = constraintLayout4;
      this.indicatorLayout = IndicatorConstraintLayout;
      this.listView = recyclerView;
   }

   public static IndicatorListBinding2 bind(View view) {
      String resourceName;
      // resolveId holds the ID of the current lookup so that, when one fails, the exception names
      // that view.
      int resolveId = 2131296744;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, resolveId);
      if (constraintLayout != null) {
         resolveId = 2131296745;
         ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, resolveId);
         if (constraintLayout2 != null) {
            // the root view itself is also bound as footerLayout
            ConstraintLayout constraintLayout3 = (ConstraintLayout) view;
            // The root needs no lookup, so no ID is recorded for it and a failure message can
            // never name it.
            resolveId = 2131296779;
            IndicatorConstraintLayout IndicatorConstraintLayout = (IndicatorConstraintLayout) ViewBindings.findChildViewById(view, resolveId);
            if (IndicatorConstraintLayout != null) {
               resolveId = 2131298708;
               RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, resolveId);
               if (recyclerView != null) {
                  // The second and third arguments are the two looked-up layouts; the fourth is
                  // the root again.
                  return new IndicatorListBinding2((ConstraintLayout) view, constraintLayout, constraintLayout2, constraintLayout3, IndicatorConstraintLayout, recyclerView);
               }
            }
         }
      }

      // Reached only after a null lookup; the message uses the resource name of the last ID tried.
      resourceName = view.getResources().getResourceName(resolveId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static IndicatorListBinding2 inflate(LayoutInflater layoutInflater) {
      return inflate(layoutInflater, (ViewGroup)null, false);
   }

   public static IndicatorListBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
      // viewGroup may be null only when z is false, because addView is called on it otherwise.
      View inflate = layoutInflater.inflate(2131493217, viewGroup, false);
      if (z) {
         viewGroup.addView(inflate);
      }

      return bind(inflate);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.root;
   }
}
