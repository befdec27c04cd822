/*
 * Binds a list layout with a ConstraintLayout root and five required children. These are an
 * IndicatorConstraintLayout, an ImageView, a RecyclerView, a SmartRefreshLayout and an included
 * layout wrapped as an ImageButtonBarBinding. inflate delegates to inflateAndAttach, which
 * inflates without attaching, optionally adds the root to the parent and then calls bind. bind
 * alone constructs instances and throws NullPointerException naming the first absent child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.IndicatorConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootLayout;

   @NonNull
   public final IndicatorConstraintLayout indicatorLayout;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final SmartRefreshLayout refreshLayout;

   @NonNull
   public final ImageButtonBarBinding includedBinding;

   private RefreshListBinding(@NonNull ConstraintLayout rootLayout,
       @NonNull IndicatorConstraintLayout indicatorLayout, @NonNull ImageView imageView,
       @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
       @NonNull ImageButtonBarBinding includedBinding) {
     this.rootLayout = rootLayout;
     this.indicatorLayout = indicatorLayout;
     this.imageView = imageView;
     this.recyclerView = recyclerView;
     this.refreshLayout = refreshLayout;
     this.includedBinding = includedBinding;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootLayout;
   }

   @NonNull
   public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
     return inflateAndAttach(inflater, null, false);
   }

   @NonNull
   public static RefreshListBinding inflateAndAttach(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Attachment is done separately so that bind always receives the inflated root; passing true
     // with a null parent fails at addView.
     View root = inflater.inflate(2131492988, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static RefreshListBinding bind(@NonNull View rootView) {
     // Leaving the block early keeps the id of the first missing view for the error message.
     int id;
     // Example: if the RecyclerView, the third lookup, is missing, the refresh layout and the
     // include are not tried and the message names the RecyclerView's id.
     missingId: {
       id = 2131297380;
       IndicatorConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
       if (indicatorLayout == null) {
         break missingId;
       }

       id = 2131297689;
       ImageView imageView = ViewBindings.findChildViewById(rootView, id);
       if (imageView == null) {
         break missingId;
       }

       id = 2131298721;
       RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
       if (recyclerView == null) {
         break missingId;
       }

       id = 2131298859;
       // The found view must be a SmartRefreshLayout or a subclass; another class with this id
       // throws ClassCastException at this assignment.
       SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
       if (refreshLayout == null) {
         break missingId;
       }

       id = 2131299422;
       View includedBinding = ViewBindings.findChildViewById(rootView, id);
       if (includedBinding == null) {
         break missingId;
       }
       // Built only after the include is known to exist; the field keeps the nested binding, not
       // the included view.
       ImageButtonBarBinding binding_includedBinding = ImageButtonBarBinding.bind(includedBinding);

       // rootView must be a ConstraintLayout for this cast; otherwise ClassCastException is thrown
       // even though all lookups passed.
       return new RefreshListBinding((ConstraintLayout) rootView, indicatorLayout, imageView,
           recyclerView, refreshLayout, binding_includedBinding);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
