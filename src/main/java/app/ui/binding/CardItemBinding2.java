/*
 * Turns a card layout whose root is a LinearLayout into an object holding its required child
 * views, so callers avoid repeated lookups. Both inflate methods end in bind, the only place an
 * instance is built. bind resolves sixteen children in a fixed order and throws
 * NullPointerException naming the first one that is absent. The included child is handed to
 * ImageButtonBarBinding.bind and kept as a nested binding. Two further views are searched for only
 * when their getters run.
 */
package app.ui.binding;

import com.renrorex.ims.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding2 implements ViewBinding {
   @NonNull
   private final LinearLayout rootLayout;

   @NonNull
   public final ImageView imageView1;

   @NonNull
   public final ImageView imageView2;

   @NonNull
   public final ImageView imageView3;

   @NonNull
   public final ImageView imageView4;

   @NonNull
   public final RelativeLayout relativeLayout1;

   @NonNull
   public final RelativeLayout relativeLayout2;

   @NonNull
   public final RelativeLayout relativeLayout3;

   /**
    * Holds the nested binding built from the included view, not the view itself; the included
    * layout's children are reached through it.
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

   /**
    * Private, so every instance comes from bind after all sixteen lookups succeeded; it stores the
    * references and checks nothing.
    */
   private CardItemBinding2(@NonNull LinearLayout rootLayout, @NonNull ImageView imageView1,
       @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
       @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
       @NonNull RelativeLayout relativeLayout3, @NonNull ImageButtonBarBinding includedBinding,
       @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
       @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6,
       @NonNull TextView text7, @NonNull TextView text8) {
     this.rootLayout = rootLayout;
     this.imageView1 = imageView1;
     this.imageView2 = imageView2;
     this.imageView3 = imageView3;
     this.imageView4 = imageView4;
     this.relativeLayout1 = relativeLayout1;
     this.relativeLayout2 = relativeLayout2;
     this.relativeLayout3 = relativeLayout3;
     this.includedBinding = includedBinding;
     this.text1 = text1;
     this.text2 = text2;
     this.text3 = text3;
     this.text4 = text4;
     this.text5 = text5;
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
    * Passes a null parent, so no layout parameters are derived from a container and the root stays
    * unattached.
    */
   @NonNull
   public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater) {
     return inflateAndAttach(inflater, null, false);
   }

   @NonNull
   public static CardItemBinding2 inflateAndAttach(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The inflater never attaches here; a non-null parent only supplies layout parameters.
     // Attaching is done below so that bind always gets the inflated root itself.
     View root = inflater.inflate(2131492899, parent, false);
     // When attachToParent is true, parent must be non-null, because addView is called on it
     // directly.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static CardItemBinding2 bind(@NonNull View rootView) {
     // Leaving the block early keeps the id of the first missing view for the error message.
     int id;
     // Example: if imageView4, the fourth lookup, returns null, id still holds its id. The twelve
     // later lookups are skipped and the message names that view.
     missingId: {
       id = 2131297624;
       ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
       if (imageView1 == null) {
         break missingId;
       }

       id = 2131297733;
       ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
       if (imageView2 == null) {
         break missingId;
       }

       id = 2131297734;
       ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
       if (imageView3 == null) {
         break missingId;
       }

       id = 2131297748;
       ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
       if (imageView4 == null) {
         break missingId;
       }

       id = 2131298582;
       RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
       if (relativeLayout1 == null) {
         break missingId;
       }

       id = 2131298635;
       RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
       if (relativeLayout2 == null) {
         break missingId;
       }

       id = 2131298667;
       RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
       if (relativeLayout3 == null) {
         break missingId;
       }

       id = 2131299422;
       // Typed as plain View since only its presence is checked here; ImageButtonBarBinding.bind
       // resolves its contents on the next step.
       View includedBinding = ViewBindings.findChildViewById(rootView, id);
       if (includedBinding == null) {
         break missingId;
       }
       // This nested bind runs before the text views are checked, so anything it throws surfaces
       // ahead of a missing text view.
       ImageButtonBarBinding binding_includedBinding = ImageButtonBarBinding.bind(includedBinding);

       id = 2131299566;
       TextView text1 = ViewBindings.findChildViewById(rootView, id);
       if (text1 == null) {
         break missingId;
       }

       id = 2131299570;
       TextView text2 = ViewBindings.findChildViewById(rootView, id);
       if (text2 == null) {
         break missingId;
       }

       id = 2131299571;
       TextView text3 = ViewBindings.findChildViewById(rootView, id);
       if (text3 == null) {
         break missingId;
       }

       id = 2131300101;
       TextView text4 = ViewBindings.findChildViewById(rootView, id);
       if (text4 == null) {
         break missingId;
       }

       id = 2131300102;
       TextView text5 = ViewBindings.findChildViewById(rootView, id);
       if (text5 == null) {
         break missingId;
       }

       id = 2131300103;
       TextView text6 = ViewBindings.findChildViewById(rootView, id);
       if (text6 == null) {
         break missingId;
       }

       id = 2131300129;
       TextView text7 = ViewBindings.findChildViewById(rootView, id);
       if (text7 == null) {
         break missingId;
       }

       id = 2131300170;
       TextView text8 = ViewBindings.findChildViewById(rootView, id);
       if (text8 == null) {
         break missingId;
       }

       // Reached only when every lookup found a view. The cast needs rootView to be a
       // LinearLayout; otherwise ClassCastException is thrown.
       return new CardItemBinding2((LinearLayout) rootView, imageView1, imageView2, imageView3,
           imageView4, relativeLayout1, relativeLayout2, relativeLayout3, binding_includedBinding,
           text1, text2, text3, text4, text5, text6, text7, text8);
     }
     // getResourceName turns the int id into its package:type/name form for the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 
    // Views the callers use
    @NonNull
    public TextView getTvCloudNum() {
        // bind does not require this view, so it is searched under rootLayout on each call and the
        // search result is returned as found.
        TextView tvCloudNum = ViewBindings.findChildViewById(rootLayout, R.id.tv_cloud_num);
        return tvCloudNum;
    }
    @NonNull
    public TextView getTvSkip() {
        // Same call-time search as getTvCloudNum, this time for R.id.tv_skip.
        TextView tvSkip = ViewBindings.findChildViewById(rootLayout, R.id.tv_skip);
        return tvSkip;
    }
}
