/*
 * Binds a layout with a ConstraintLayout root and one required VerticalRecyclerView child, failing
 * with a NullPointerException naming that child if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.VerticalRecyclerView;

public final class VerticalListBinding2 implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootLayout;

   @NonNull
   public final VerticalRecyclerView recyclerView;

   private VerticalListBinding2(@NonNull ConstraintLayout rootLayout,
       @NonNull VerticalRecyclerView recyclerView) {
     this.rootLayout = rootLayout;
     this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootLayout;
   }

   /**
    * The only inflate form here takes a parent and a flag. Pass null and false for a detached
    * root; attaching with a null parent fails at addView.
    */
   @NonNull
   public static VerticalListBinding2 inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(2131493321, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static VerticalListBinding2 bind(@NonNull View rootView) {
     // Leaving the block early keeps the id of the first missing view for the error message.
     int id;
     // With a single lookup, a failure always reports this one id.
     missingId: {
       id = 2131298720;
       // A view of another class with this id throws ClassCastException at this assignment.
       VerticalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
       if (recyclerView == null) {
         break missingId;
       }

       // Requires rootView to be a ConstraintLayout; another root type throws ClassCastException
       // here.
       return new VerticalListBinding2((ConstraintLayout) rootView, recyclerView);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
