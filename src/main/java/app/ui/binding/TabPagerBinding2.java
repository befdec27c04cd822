/*
 * Binds a LinearLayout screen to three image buttons, a SlidingTabLayout, a ClearEditText, a
 * NoSmothViewPager, a nested LinearLayout and three text views. inflate, with or without a parent,
 * inflates the layout and passes it to bind, which looks the ten children up in order and throws a
 * NullPointerException naming the first missing ID. The root is the passed view itself, held
 * privately and returned by getRoot.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.NoSmothViewPager;

public final class TabPagerBinding2 implements ViewBinding {
   /**
    * The three image buttons are the first views bind resolves, and they are matched to fields by
    * position alone.
    */
   public final ImageButton leftButton;

   public final ImageButton middleButton;

   public final ImageButton rightButton;

   public final SlidingTabLayout tabLayout;

   public final ClearEditText searchInput;

   public final NoSmothViewPager viewPager;

   /**
    * A LinearLayout found among the descendants, separate from the root LinearLayout.
    */
   public final LinearLayout container;

   public final TextView titleText;

   public final TextView subtitleText;

   public final TextView hintText;

   private final LinearLayout root;

   /**
    * Parameters are stored one to one in the order bind collects them; root comes first and is the
    * view passed to bind.
    */
   private TabPagerBinding2(LinearLayout linearLayout, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, SlidingTabLayout slidingTabLayout, ClearEditText clearEditText, NoSmothViewPager noSmothViewPager, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3) {
      this.root = linearLayout;
      this.leftButton = imageButton;
      this.middleButton = imageButton2;
      this.rightButton = imageButton3;
      this.tabLayout = slidingTabLayout;
      this.searchInput = clearEditText;
      this.viewPager = noSmothViewPager;
      this.container = linearLayout2;
      this.titleText = textView;
      this.subtitleText = textView2;
      this.hintText = textView3;
   }

   public static TabPagerBinding2 bind(View view) {
      String resourceName;
      // resolveId holds the ID of the current lookup, so a null result leaves it naming the
      // missing view for the message.
      int resolveId = 2131296463;
      ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, resolveId);
      if (imageButton != null) {
         resolveId = 2131296535;
         ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, resolveId);
         if (imageButton2 != null) {
            resolveId = 2131296579;
            ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(view, resolveId);
            if (imageButton3 != null) {
               resolveId = 2131296688;
               // Cast to SlidingTabLayout; a different view type under this ID throws
               // ClassCastException rather than the missing-view exception.
               SlidingTabLayout slidingTabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(view, resolveId);
               if (slidingTabLayout != null) {
                  resolveId = 2131297086;
                  ClearEditText clearEditText = (ClearEditText) ViewBindings.findChildViewById(view, resolveId);
                  if (clearEditText != null) {
                     resolveId = 2131298414;
                     // Cast to the app's NoSmothViewPager type, so a plain ViewPager under this ID
                     // would fail the cast.
                     NoSmothViewPager noSmothViewPager = (NoSmothViewPager) ViewBindings.findChildViewById(view, resolveId);
                     if (noSmothViewPager != null) {
                        resolveId = 2131298792;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, resolveId);
                        if (linearLayout != null) {
                           resolveId = 2131299280;
                           TextView textView = (TextView) ViewBindings.findChildViewById(view, resolveId);
                           if (textView != null) {
                              resolveId = 2131299346;
                              TextView textView2 = (TextView) ViewBindings.findChildViewById(view, resolveId);
                              if (textView2 != null) {
                                 resolveId = 2131299871;
                                 TextView textView3 = (TextView) ViewBindings.findChildViewById(view, resolveId);
                                 if (textView3 != null) {
                                    // The root is view itself cast to LinearLayout, because the
                                    // lookups search only its descendants.
                                    return new TabPagerBinding2((LinearLayout) view, imageButton, imageButton2, imageButton3, slidingTabLayout, clearEditText, noSmothViewPager, linearLayout, textView, textView2, textView3);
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
      // Reached only after a null lookup; the message uses the resource name of the last ID tried.
      resourceName = view.getResources().getResourceName(resolveId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static TabPagerBinding2 inflate(LayoutInflater layoutInflater) {
      // Inflates with no parent, so the root gets no parent-derived layout parameters and is
      // attached nowhere.
      return inflate(layoutInflater, (ViewGroup)null, false);
   }

   public static TabPagerBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
      // A null viewGroup is allowed only with z false, because addView is called on it otherwise.
      View inflate = layoutInflater.inflate(2131493082, viewGroup, false);
      if (z) {
         viewGroup.addView(inflate);
      }

      // Binding runs after the optional attach, so a missing child throws when the view may
      // already be in viewGroup.
      return bind(inflate);
   }

   @Override
   public LinearLayout getRoot() {
      return this.root;
   }
}
