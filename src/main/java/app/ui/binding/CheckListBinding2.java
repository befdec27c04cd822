/*
 * Binds a LinearLayout list screen to a check box, a RecyclerView, a nested ImageButtonBarBinding
 * for an included header and three text views. inflate inflates the layout and passes it to bind,
 * which looks each child up in a fixed order and throws a NullPointerException naming the first
 * missing ID, so a built instance has every public field set.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckListBinding2 implements ViewBinding {
   public final CheckBox checkBox;

   public final RecyclerView listView;

   /**
    * Created from the included header view by ImageButtonBarBinding.bind instead of being stored
    * as one widget.
    */
   public final ImageButtonBarBinding headerInclude;

   public final TextView emptyText;

   public final TextView countText;

   public final TextView footerText;

   private final LinearLayout root;

   private CheckListBinding2(LinearLayout linearLayout, CheckBox checkBox, RecyclerView recyclerView, ImageButtonBarBinding imageButtonBarBinding, TextView textView, TextView textView2, TextView textView3) {
      this.root = linearLayout;
      this.checkBox = checkBox;
      this.listView = recyclerView;
      this.headerInclude = imageButtonBarBinding;
      this.emptyText = textView;
      this.countText = textView2;
      this.footerText = textView3;
   }

   public static CheckListBinding2 bind(View view) {
      String resourceName;
      // resolveId tracks the lookup in progress so the failure message names the missing view; if
      // the check box resolves but the RecyclerView does not, the message uses the RecyclerView's
      // ID.
      int resolveId = 2131296639;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, resolveId);
      if (checkBox != null) {
         resolveId = 2131298744;
         RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, resolveId);
         if (recyclerView != null) {
            resolveId = 2131299422;
            View view1 = ViewBindings.findChildViewById(view, resolveId);
            if (view1 != null) {
               // The nested header binding is created before the three text views are checked, so
               // when one of them is missing that nested bind has already run and its result is
               // dropped.
               ImageButtonBarBinding imageButtonBarBinding = ImageButtonBarBinding.bind(view1);
               resolveId = 2131299464;
               TextView textView = (TextView) ViewBindings.findChildViewById(view, resolveId);
               if (textView != null) {
                  resolveId = 2131299543;
                  TextView textView1 = (TextView) ViewBindings.findChildViewById(view, resolveId);
                  if (textView1 != null) {
                     resolveId = 2131299621;
                     TextView textView2 = (TextView) ViewBindings.findChildViewById(view, resolveId);
                     if (textView2 != null) {
                        // The root is view itself cast to LinearLayout, because the lookups search
                        // only its descendants.
                        return new CheckListBinding2((LinearLayout) view, checkBox, recyclerView, imageButtonBarBinding, textView, textView1, textView2);
                     }
                  }
               }
            }
         }
      }

      // Reached only after some lookup returned null; the resource name of the last tried ID goes
      // into the message.
      resourceName = view.getResources().getResourceName(resolveId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static CheckListBinding2 inflate(LayoutInflater layoutInflater) {
      return inflate(layoutInflater, (ViewGroup)null, false);
   }

   public static CheckListBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
      // When z is true viewGroup must be non-null because addView is called on it; with z false
      // the parent, if any, only supplies layout parameters.
      View inflate = layoutInflater.inflate(2131492991, viewGroup, false);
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
