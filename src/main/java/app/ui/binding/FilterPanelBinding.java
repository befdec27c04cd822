/*
 * Binds a panel layout whose root is a ConstraintLayout, collecting thirty-seven required children
 * into final fields. These are a Barrier, a nested ConstraintLayout, a CustomEditText, two
 * IndicatorConstraintLayouts, three images, a RecyclerView, a TagsFlowLayout, an included layout,
 * twenty-four text views and two plain views. inflate and inflateAndAttach both end in bind, which
 * checks the children one at a time in a fixed order. It stops at the first absent child with a
 * NullPointerException. The included child becomes a nested ImageButtonBarBinding. Six further
 * views are searched for under the root only when their getters run.
 */
package app.ui.binding;

import com.renrorex.ims.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.CustomEditText;
import com.renrorex.ims.widget.IndicatorConstraintLayout;
import com.renrorex.ims.widget.TagsFlowLayout;

/**
 * Implements ViewBinding, so getRoot is the only member that generic code can call; every other
 * member is reached through this concrete type.
 */
public final class FilterPanelBinding implements ViewBinding {
   /**
    * The same object passed to bind, held as a ConstraintLayout; getRoot returns it and the six
    * getters search under it.
    */
   @NonNull
   private final ConstraintLayout rootLayout;

   /**
    * Although a constraint helper rather than a visible view, the barrier is required by bind just
    * like the other children.
    */
   @NonNull
   public final Barrier barrier;

   /**
    * A nested ConstraintLayout distinct from rootLayout; both have the same type, so pick the
    * right field when changing constraints.
    */
   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final CustomEditText searchInput;

   @NonNull
   public final IndicatorConstraintLayout leftIndicatorLayout;

   @NonNull
   public final IndicatorConstraintLayout rightIndicatorLayout;

   @NonNull
   public final ImageView imageView1;

   @NonNull
   public final ImageView imageView2;

   @NonNull
   public final ImageView imageView3;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final TagsFlowLayout tagsLayout;

   /**
    * A nested binding made from the included view, not the view itself; the included layout's
    * children are reached through it.
    */
   @NonNull
   public final ImageButtonBarBinding includedBinding;

   @NonNull
   public final TextView text1;

   @NonNull
   public final TextView text2;

   @NonNull
   public final TextView text3;

   @NonNull
   public final TextView text4;

   @NonNull
   public final TextView text5;

   @NonNull
   public final TextView text6;

   @NonNull
   public final TextView text7;

   @NonNull
   public final TextView text8;

   @NonNull
   public final TextView text9;

   @NonNull
   public final TextView text10;

   @NonNull
   public final TextView text11;

   @NonNull
   public final TextView text12;

   @NonNull
   public final TextView text13;

   @NonNull
   public final TextView text14;

   @NonNull
   public final TextView text15;

   @NonNull
   public final TextView text16;

   @NonNull
   public final TextView text17;

   @NonNull
   public final TextView text18;

   @NonNull
   public final TextView text19;

   @NonNull
   public final TextView text20;

   @NonNull
   public final TextView text21;

   @NonNull
   public final TextView text22;

   @NonNull
   public final TextView text23;

   @NonNull
   public final TextView text24;

   /**
    * Typed as plain View, so any view class with this id satisfies bind without a class check.
    */
   @NonNull
   public final View divider1;

   @NonNull
   public final View divider2;

   /**
    * Private and reached only from bind after all thirty-seven lookups succeed. The argument order
    * must match the call at the end of bind: many parameters share the TextView type, so a swap
    * would still compile.
    */
   private FilterPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier barrier,
       @NonNull ConstraintLayout contentLayout, @NonNull CustomEditText searchInput,
       @NonNull IndicatorConstraintLayout leftIndicatorLayout,
       @NonNull IndicatorConstraintLayout rightIndicatorLayout, @NonNull ImageView imageView1,
       @NonNull ImageView imageView2, @NonNull ImageView imageView3,
       @NonNull RecyclerView recyclerView, @NonNull TagsFlowLayout tagsLayout,
       @NonNull ImageButtonBarBinding includedBinding, @NonNull TextView text1,
       @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
       @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7,
       @NonNull TextView text8, @NonNull TextView text9, @NonNull TextView text10,
       @NonNull TextView text11, @NonNull TextView text12, @NonNull TextView text13,
       @NonNull TextView text14, @NonNull TextView text15, @NonNull TextView text16,
       @NonNull TextView text17, @NonNull TextView text18, @NonNull TextView text19,
       @NonNull TextView text20, @NonNull TextView text21, @NonNull TextView text22,
       @NonNull TextView text23, @NonNull TextView text24, @NonNull View divider1,
       @NonNull View divider2) {
     this.rootLayout = rootLayout;
     this.barrier = barrier;
     this.contentLayout = contentLayout;
     this.searchInput = searchInput;
     this.leftIndicatorLayout = leftIndicatorLayout;
     this.rightIndicatorLayout = rightIndicatorLayout;
     this.imageView1 = imageView1;
     this.imageView2 = imageView2;
     this.imageView3 = imageView3;
     this.recyclerView = recyclerView;
     this.tagsLayout = tagsLayout;
     this.includedBinding = includedBinding;
     this.text1 = text1;
     this.text2 = text2;
     this.text3 = text3;
     this.text4 = text4;
     this.text5 = text5;
     this.text6 = text6;
     this.text7 = text7;
     this.text8 = text8;
     this.text9 = text9;
     this.text10 = text10;
     this.text11 = text11;
     this.text12 = text12;
     this.text13 = text13;
     this.text14 = text14;
     this.text15 = text15;
     this.text16 = text16;
     this.text17 = text17;
     this.text18 = text18;
     this.text19 = text19;
     this.text20 = text20;
     this.text21 = text21;
     this.text22 = text22;
     this.text23 = text23;
     this.text24 = text24;
     this.divider1 = divider1;
     this.divider2 = divider2;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     // Returns the view given to bind, which is the inflated layout root only when the binding
     // came from an inflate method.
     return rootLayout;
   }

   @NonNull
   public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater) {
     // Passes a null parent and no attachment, so the root gets no container layout parameters.
     return inflateAndAttach(inflater, null, false);
   }

   @NonNull
   public static FilterPanelBinding inflateAndAttach(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Attachment is never left to the inflater, so root is always the inflated layout root that
     // bind expects, not the parent.
     View root = inflater.inflate(2131493073, parent, false);
     // A true attachToParent needs a non-null parent, because addView is called on it directly.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   /**
    * Works on any already inflated view tree, not only one from inflateAndAttach. It needs
    * rootView to contain all thirty-seven ids and to be a ConstraintLayout.
    */
   @NonNull
   public static FilterPanelBinding bind(@NonNull View rootView) {
     // Leaving the block early keeps the id of the first missing view for the error message.
     int id;
     // Example: if text13, the twenty-fourth of thirty-seven lookups, returns null, id keeps its
     // id. The thirteen later lookups are skipped and the exception names that view.
     missingId: {
       id = 2131296400;
       Barrier barrier = ViewBindings.findChildViewById(rootView, id);
       if (barrier == null) {
         break missingId;
       }

       id = 2131296748;
       ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
       if (contentLayout == null) {
         break missingId;
       }

       id = 2131297130;
       // The assignment checks the found view's class against CustomEditText; a view of another
       // class with this id throws ClassCastException instead of the missing-view error.
       CustomEditText searchInput = ViewBindings.findChildViewById(rootView, id);
       if (searchInput == null) {
         break missingId;
       }

       id = 2131297365;
       IndicatorConstraintLayout leftIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
       if (leftIndicatorLayout == null) {
         break missingId;
       }

       id = 2131297366;
       IndicatorConstraintLayout rightIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
       if (rightIndicatorLayout == null) {
         break missingId;
       }

       id = 2131297618;
       ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
       if (imageView1 == null) {
         break missingId;
       }

       id = 2131297639;
       ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
       if (imageView2 == null) {
         break missingId;
       }

       id = 2131297641;
       ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
       if (imageView3 == null) {
         break missingId;
       }

       // Only presence and class are checked here; this binding sets no adapter or layout manager.
       id = 2131298720;
       RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
       if (recyclerView == null) {
         break missingId;
       }

       id = 2131299410;
       TagsFlowLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
       if (tagsLayout == null) {
         break missingId;
       }

       // The same id as the included view in CardItemBinding2 and RefreshListBinding, so that
       // layout is found the same way in each.
       id = 2131299422;
       View includedBinding = ViewBindings.findChildViewById(rootView, id);
       if (includedBinding == null) {
         break missingId;
       }
       // The nested bind runs before any text view is checked, so anything it throws surfaces
       // ahead of a later missing view.
       ImageButtonBarBinding binding_includedBinding = ImageButtonBarBinding.bind(includedBinding);

       // The twenty-four text views follow in order, text1 to text24; which layout view each field
       // holds depends only on the id assigned before its lookup.
       id = 2131299510;
       TextView text1 = ViewBindings.findChildViewById(rootView, id);
       if (text1 == null) {
         break missingId;
       }

       id = 2131299511;
       TextView text2 = ViewBindings.findChildViewById(rootView, id);
       if (text2 == null) {
         break missingId;
       }

       id = 2131299512;
       TextView text3 = ViewBindings.findChildViewById(rootView, id);
       if (text3 == null) {
         break missingId;
       }

       id = 2131299513;
       TextView text4 = ViewBindings.findChildViewById(rootView, id);
       if (text4 == null) {
         break missingId;
       }

       id = 2131299514;
       TextView text5 = ViewBindings.findChildViewById(rootView, id);
       if (text5 == null) {
         break missingId;
       }

       id = 2131299515;
       TextView text6 = ViewBindings.findChildViewById(rootView, id);
       if (text6 == null) {
         break missingId;
       }

       id = 2131299641;
       TextView text7 = ViewBindings.findChildViewById(rootView, id);
       if (text7 == null) {
         break missingId;
       }

       id = 2131299693;
       TextView text8 = ViewBindings.findChildViewById(rootView, id);
       if (text8 == null) {
         break missingId;
       }

       id = 2131299694;
       TextView text9 = ViewBindings.findChildViewById(rootView, id);
       if (text9 == null) {
         break missingId;
       }

       id = 2131299695;
       TextView text10 = ViewBindings.findChildViewById(rootView, id);
       if (text10 == null) {
         break missingId;
       }

       id = 2131299696;
       TextView text11 = ViewBindings.findChildViewById(rootView, id);
       if (text11 == null) {
         break missingId;
       }

       id = 2131299697;
       TextView text12 = ViewBindings.findChildViewById(rootView, id);
       if (text12 == null) {
         break missingId;
       }

       id = 2131299770;
       TextView text13 = ViewBindings.findChildViewById(rootView, id);
       if (text13 == null) {
         break missingId;
       }

       id = 2131299911;
       TextView text14 = ViewBindings.findChildViewById(rootView, id);
       if (text14 == null) {
         break missingId;
       }

       id = 2131299912;
       TextView text15 = ViewBindings.findChildViewById(rootView, id);
       if (text15 == null) {
         break missingId;
       }

       id = 2131299952;
       TextView text16 = ViewBindings.findChildViewById(rootView, id);
       if (text16 == null) {
         break missingId;
       }

       id = 2131299953;
       TextView text17 = ViewBindings.findChildViewById(rootView, id);
       if (text17 == null) {
         break missingId;
       }

       id = 2131299954;
       TextView text18 = ViewBindings.findChildViewById(rootView, id);
       if (text18 == null) {
         break missingId;
       }

       id = 2131299955;
       TextView text19 = ViewBindings.findChildViewById(rootView, id);
       if (text19 == null) {
         break missingId;
       }

       id = 2131300127;
       TextView text20 = ViewBindings.findChildViewById(rootView, id);
       if (text20 == null) {
         break missingId;
       }

       id = 2131300147;
       TextView text21 = ViewBindings.findChildViewById(rootView, id);
       if (text21 == null) {
         break missingId;
       }

       id = 2131300323;
       TextView text22 = ViewBindings.findChildViewById(rootView, id);
       if (text22 == null) {
         break missingId;
       }

       id = 2131300324;
       TextView text23 = ViewBindings.findChildViewById(rootView, id);
       if (text23 == null) {
         break missingId;
       }

       id = 2131300325;
       TextView text24 = ViewBindings.findChildViewById(rootView, id);
       if (text24 == null) {
         break missingId;
       }

       id = 2131300462;
       // Plain View lookups: any view type with these ids passes, but a missing one still stops
       // bind.
       View divider1 = ViewBindings.findChildViewById(rootView, id);
       if (divider1 == null) {
         break missingId;
       }

       id = 2131300463;
       View divider2 = ViewBindings.findChildViewById(rootView, id);
       if (divider2 == null) {
         break missingId;
       }

       // Reached only when every lookup succeeded; rootView must be a ConstraintLayout, or the
       // cast throws ClassCastException.
       return new FilterPanelBinding((ConstraintLayout) rootView, barrier, contentLayout,
           searchInput, leftIndicatorLayout, rightIndicatorLayout, imageView1, imageView2,
           imageView3, recyclerView, tagsLayout, binding_includedBinding, text1, text2, text3,
           text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14, text15,
           text16, text17, text18, text19, text20, text21, text22, text23, text24, divider1,
           divider2);
     }
     // getResourceName maps the int id to its package:type/name text for the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 
    // Views the callers use
    @NonNull
    public View getVCodeEan() {
        // bind does not require this view; it is searched under rootLayout on each call and the
        // search result is returned directly.
        View vCodeEan = ViewBindings.findChildViewById(rootLayout, R.id.v_code_ean);
        return vCodeEan;
    }
    @NonNull
    public TextView getTvEanNone() {
        // Same call-time search as getVCodeEan, for R.id.tv_ean_none.
        TextView tvEanNone = ViewBindings.findChildViewById(rootLayout, R.id.tv_ean_none);
        return tvEanNone;
    }
    @NonNull
    public TextView getTvEanValue() {
        // Call-time search for R.id.tv_ean_value; as with the other getters, repeated calls repeat
        // the search.
        TextView tvEanValue = ViewBindings.findChildViewById(rootLayout, R.id.tv_ean_value);
        return tvEanValue;
    }
    @NonNull
    public View getVCodeUpc() {
        // Call-time search for R.id.v_code_upc, returned as a plain View.
        View vCodeUpc = ViewBindings.findChildViewById(rootLayout, R.id.v_code_upc);
        return vCodeUpc;
    }
    @NonNull
    public TextView getTvUpcNone() {
        // Call-time search for R.id.tv_upc_none.
        TextView tvUpcNone = ViewBindings.findChildViewById(rootLayout, R.id.tv_upc_none);
        return tvUpcNone;
    }
    @NonNull
    public TextView getTvUpcValue() {
        // Call-time search for R.id.tv_upc_value, the last of the six views that bind does not
        // check.
        TextView tvUpcValue = ViewBindings.findChildViewById(rootLayout, R.id.tv_upc_value);
        return tvUpcValue;
    }
}
