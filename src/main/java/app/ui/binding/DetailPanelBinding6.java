/*
 * Binds a RelativeLayout detail panel to a button, two image views, a linear and a constraint
 * sub-layout, and twelve text views. Only the three-argument inflate exists, so callers always
 * state a parent, possibly null, and whether to attach. bind checks the children one by one in a
 * fixed order, and the first missing ID ends the chain with a NullPointerException naming that ID;
 * otherwise the private constructor stores all eighteen references, root included.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Final with a private constructor, so bind, directly or through inflate, is the only way to get
 * an instance.
 */
public final class DetailPanelBinding6 implements ViewBinding {
   public final Button actionButton;

   public final ImageView startIcon;

   public final ImageView endIcon;

   public final LinearLayout contentLayout;

   /**
    * A ConstraintLayout child of the RelativeLayout root, found by ID like the other fields.
    */
   public final ConstraintLayout headerLayout;

   public final TextView nameText;

   public final TextView valueText;

   public final TextView statusText;

   public final TextView timeText;

   public final TextView typeText;

   public final TextView addressText;

   public final TextView phoneText;

   public final TextView macText;

   public final TextView ipText;

   public final TextView modeText;

   public final TextView rateText;

   public final TextView noteText;

   /**
    * Private and returned by getRoot typed as RelativeLayout; it is the view passed to bind.
    */
   private final RelativeLayout root;

   /**
    * Parameters arrive in the order bind resolves them and are stored one to one; reordering them
    * here without changing the call in bind would swap fields silently where the types match.
    */
   private DetailPanelBinding6(RelativeLayout relativeLayout, Button button, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12) {
      this.root = relativeLayout;
      this.actionButton = button;
      this.startIcon = imageView;
      this.endIcon = imageView2;
      this.contentLayout = linearLayout;
      this.headerLayout = constraintLayout;
      this.nameText = textView;
      this.valueText = textView2;
      this.statusText = textView3;
      this.timeText = textView4;
      this.typeText = textView5;
      this.addressText = textView6;
      this.phoneText = textView7;
      this.macText = textView8;
      this.ipText = textView9;
      this.modeText = textView10;
      this.rateText = textView11;
      this.noteText = textView12;
   }

   public static DetailPanelBinding6 bind(View view) {
      String resourceName;
      // resolveId holds the ID currently being looked up, so a null result leaves it naming the
      // missing view for the exception message.
      int resolveId = 2131296481;
      // The lookup searches the descendants of view; the cast throws ClassCastException if the
      // view under this ID is not a Button.
      Button button = (Button) ViewBindings.findChildViewById(view, resolveId);
      if (button != null) {
         resolveId = 2131297773;
         ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, resolveId);
         if (imageView != null) {
            resolveId = 2131297774;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, resolveId);
            if (imageView2 != null) {
               resolveId = 2131298092;
               LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, resolveId);
               if (linearLayout != null) {
                  resolveId = 2131298890;
                  ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, resolveId);
                  if (constraintLayout != null) {
                     // The twelve text views are matched to fields only by position; two TextView
                     // lookups swapped here would still pass every cast, so the order of these
                     // steps is what places each view in its field.
                     resolveId = 2131299557;
                     TextView textView = (TextView) ViewBindings.findChildViewById(view, resolveId);
                     if (textView != null) {
                        resolveId = 2131299558;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, resolveId);
                        if (textView2 != null) {
                           resolveId = 2131299559;
                           TextView textView3 = (TextView) ViewBindings.findChildViewById(view, resolveId);
                           if (textView3 != null) {
                              resolveId = 2131299575;
                              TextView textView4 = (TextView) ViewBindings.findChildViewById(view, resolveId);
                              if (textView4 != null) {
                                 resolveId = 2131299576;
                                 TextView textView5 = (TextView) ViewBindings.findChildViewById(view, resolveId);
                                 if (textView5 != null) {
                                    resolveId = 2131299589;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, resolveId);
                                    if (textView6 != null) {
                                       resolveId = 2131300201;
                                       TextView textView7 = (TextView) ViewBindings.findChildViewById(view, resolveId);
                                       if (textView7 != null) {
                                          resolveId = 2131300202;
                                          TextView textView8 = (TextView) ViewBindings.findChildViewById(view, resolveId);
                                          if (textView8 != null) {
                                             resolveId = 2131300203;
                                             TextView textView9 = (TextView) ViewBindings.findChildViewById(view, resolveId);
                                             if (textView9 != null) {
                                                resolveId = 2131300204;
                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, resolveId);
                                                if (textView10 != null) {
                                                   resolveId = 2131300247;
                                                   TextView textView11 = (TextView) ViewBindings.findChildViewById(view, resolveId);
                                                   if (textView11 != null) {
                                                      resolveId = 2131300255;
                                                      TextView textView12 = (TextView) ViewBindings.findChildViewById(view, resolveId);
                                                      if (textView12 != null) {
                                                         // The root is the passed view itself, cast to
                                                         // RelativeLayout after all seventeen child lookups
                                                         // have succeeded.
                                                         return new DetailPanelBinding6((RelativeLayout) view, button, imageView, imageView2, linearLayout, constraintLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12);
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup returned null; the message carries the resource name of the
      // last ID tried.
      resourceName = view.getResources().getResourceName(resolveId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * No overload without a parent exists here; viewGroup may be null only when z is false, since
    * addView is called on it otherwise.
    */
   public static DetailPanelBinding6 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
      // Inflating against the parent with attachToRoot false gives the root layout parameters for
      // that parent without attaching it.
      View inflate = layoutInflater.inflate(2131493216, viewGroup, false);
      if (z) {
         viewGroup.addView(inflate);
      }

      // Binding happens after the optional attach, so a missing child throws when the view may
      // already have been added to viewGroup.
      return bind(inflate);
   }

   @Override
   public RelativeLayout getRoot() {
      return this.root;
   }
}
