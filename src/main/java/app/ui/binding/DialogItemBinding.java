/*
 * Binds a layout with a LinearLayout root, resolving thirteen required child views into final
 * fields, among them a button, two RoundImageView avatars and two nested LinearLayouts. inflate
 * delegates to inflateAndAttach, which inflates, optionally attaches and then calls bind. bind is
 * the only caller of the private constructor. A missing child aborts bind with a
 * NullPointerException naming it. Two further layouts are looked up only when their getters are
 * called.
 */
package app.ui.binding;

import com.renrorex.ims.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.RoundImageView;

public final class DialogItemBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootLayout;

   @NonNull
   public final Button button;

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
   public final RoundImageView avatarImage1;

   @NonNull
   public final RoundImageView avatarImage2;

   @NonNull
   public final LinearLayout layout1;

   @NonNull
   public final LinearLayout layout2;

   @NonNull
   public final TextView text6;

   @NonNull
   public final TextView text7;

   @NonNull
   public final TextView text8;

   /**
    * Only bind calls this, after each of the thirteen lookups returned a view.
    */
   private DialogItemBinding(@NonNull LinearLayout rootLayout, @NonNull Button button,
       @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
       @NonNull TextView text4, @NonNull TextView text5, @NonNull RoundImageView avatarImage1,
       @NonNull RoundImageView avatarImage2, @NonNull LinearLayout layout1,
       @NonNull LinearLayout layout2, @NonNull TextView text6, @NonNull TextView text7,
       @NonNull TextView text8) {
     this.rootLayout = rootLayout;
     this.button = button;
     this.text1 = text1;
     this.text2 = text2;
     this.text3 = text3;
     this.text4 = text4;
     this.text5 = text5;
     this.avatarImage1 = avatarImage1;
     this.avatarImage2 = avatarImage2;
     this.layout1 = layout1;
     this.layout2 = layout2;
     this.text6 = text6;
     this.text7 = text7;
     this.text8 = text8;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootLayout;
   }

   /**
    * Convenience form with no parent and no attachment.
    */
   @NonNull
   public static DialogItemBinding inflate(@NonNull LayoutInflater inflater) {
     return inflateAndAttach(inflater, null, false);
   }

   @NonNull
   public static DialogItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Inflated without attaching even when a parent is given, so the returned view is always the
     // layout's root; the parent then only supplies layout parameters.
     View root = inflater.inflate(2131493210, parent, false);
     // A true flag with a null parent fails at addView; inflate avoids this by passing false.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogItemBinding bind(@NonNull View rootView) {
     // Leaving the block early keeps the id of the first missing view for the error message.
     int id;
     // Example: if the button, the first lookup, is absent, none of the other twelve lookups is
     // tried and the message names the button's id.
     missingId: {
       id = 2131296468;
       Button button = ViewBindings.findChildViewById(rootView, id);
       if (button == null) {
         break missingId;
       }

       id = 2131296586;
       TextView text1 = ViewBindings.findChildViewById(rootView, id);
       if (text1 == null) {
         break missingId;
       }

       id = 2131296587;
       TextView text2 = ViewBindings.findChildViewById(rootView, id);
       if (text2 == null) {
         break missingId;
       }

       id = 2131296588;
       TextView text3 = ViewBindings.findChildViewById(rootView, id);
       if (text3 == null) {
         break missingId;
       }

       id = 2131296589;
       TextView text4 = ViewBindings.findChildViewById(rootView, id);
       if (text4 == null) {
         break missingId;
       }

       id = 2131296590;
       TextView text5 = ViewBindings.findChildViewById(rootView, id);
       if (text5 == null) {
         break missingId;
       }

       // The field is typed RoundImageView, so a view of another class with this id throws
       // ClassCastException at this assignment instead of reaching the missing-view error.
       id = 2131297664;
       RoundImageView avatarImage1 = ViewBindings.findChildViewById(rootView, id);
       if (avatarImage1 == null) {
         break missingId;
       }

       id = 2131297665;
       RoundImageView avatarImage2 = ViewBindings.findChildViewById(rootView, id);
       if (avatarImage2 == null) {
         break missingId;
       }

       id = 2131298202;
       LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
       if (layout1 == null) {
         break missingId;
       }

       id = 2131298230;
       LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
       if (layout2 == null) {
         break missingId;
       }

       id = 2131299714;
       TextView text6 = ViewBindings.findChildViewById(rootView, id);
       if (text6 == null) {
         break missingId;
       }

       id = 2131299970;
       TextView text7 = ViewBindings.findChildViewById(rootView, id);
       if (text7 == null) {
         break missingId;
       }

       id = 2131300255;
       TextView text8 = ViewBindings.findChildViewById(rootView, id);
       if (text8 == null) {
         break missingId;
       }

       // The cast requires the bound root to be a LinearLayout; any other root type throws
       // ClassCastException instead of the missing-view error.
       return new DialogItemBinding((LinearLayout) rootView, button, text1, text2, text3, text4,
           text5, avatarImage1, avatarImage2, layout1, layout2, text6, text7, text8);
     }
     // id here is always the value set just before the lookup that failed.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 

 

   /**
    * Outside bind's required set: searched under rootLayout each time it is called, and the search
    * result is returned directly.
    */
   public LinearLayout getLlFileTargets() {
     LinearLayout llFileTargets = ViewBindings.findChildViewById(rootLayout, R.id.ll_file_targets);
     return llFileTargets;
   }

   /**
    * Resolved the same way as getLlFileTargets, at call time from rootLayout.
    */
   public LinearLayout getLlPictureTargets() {
     LinearLayout llPictureTargets = ViewBindings.findChildViewById(rootLayout, R.id.ll_picture_targets);
     return llPictureTargets;
   }

}
