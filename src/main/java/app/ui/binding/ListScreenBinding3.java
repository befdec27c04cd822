/*
 * Wraps a list screen whose root is a RelativeLayout, exposing its nested layouts, RecyclerView,
 * texts, divider and an included header bound through ImageButtonBarBinding. Control runs from
 * either inflate overload into bind. bind checks eleven required children one at a time, each
 * nested inside the previous success, and builds the object only when all are present. Otherwise
 * it reports the first missing view by resource name, so callers can read every field without null
 * checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding3 implements ViewBinding {
   @NonNull
   public final LinearLayout bodyLayout;
   @NonNull
   public final LinearLayout contentLayout;
   @NonNull
   public final LinearLayout footerLayout;
   @NonNull
   public final LinearLayout headerLayout;
   @NonNull
   public final TextView actionText;
   /**
    * Not a plain view: bind wraps the included header view in its own ImageButtonBarBinding, so
    * its children are reached through this object.
    */
   @NonNull
   public final ImageButtonBarBinding headerBinding;
   /**
    * Typed as View rather than a widget subclass because bind takes it from findChildViewById
    * without a cast.
    */
   @NonNull
   public final View divider;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final LinearLayout toolbarLayout;
   /**
    * Kept private and exposed only through getRoot, whose covariant return type lets callers use
    * RelativeLayout methods without a cast.
    */
   @NonNull
   private final RelativeLayout rootView;

   private ListScreenBinding3(@NonNull RelativeLayout rootView, @NonNull LinearLayout bodyLayout, @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout, @NonNull LinearLayout headerLayout, @NonNull LinearLayout toolbarLayout, @NonNull RecyclerView recyclerView, @NonNull ImageButtonBarBinding headerBinding, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView actionText, @NonNull View divider) {
      this.rootView = rootView;
      this.bodyLayout = bodyLayout;
      this.contentLayout = contentLayout;
      this.footerLayout = footerLayout;
      this.headerLayout = headerLayout;
      this.toolbarLayout = toolbarLayout;
      this.recyclerView = recyclerView;
      this.headerBinding = headerBinding;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.actionText = actionText;
      this.divider = divider;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ListScreenBinding3 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ListScreenBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the returned view as the layout root, which bind needs. Attaching
      // happens in the next step instead.
      View root = inflater.inflate(2131493114, parent, false);
      // When true, parent must be non-null, since the root is added to it directly.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ListScreenBinding3 bind(@NonNull View rootView) {
      // Each step first records the ID it is about to look up, so whichever lookup fails leaves
      // its own ID for the error message after the nest of checks.
      int id = 2131298069;
      LinearLayout bodyLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131298069);
      if (bodyLayout != null) {
         id = 2131298070;
         LinearLayout contentLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131298070);
         if (contentLayout != null) {
            id = 2131298080;
            LinearLayout footerLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131298080);
            if (footerLayout != null) {
               id = 2131298115;
               LinearLayout headerLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131298115);
               if (headerLayout != null) {
                  id = 2131298230;
                  LinearLayout toolbarLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131298230);
                  if (toolbarLayout != null) {
                     id = 2131298720;
                     RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131298720);
                     if (recyclerView != null) {
                        id = 2131299422;
                        // The header is fetched as a plain View and only then handed to
                        // ImageButtonBarBinding.bind, which does its own lookups inside the
                        // included layout.
                        View templateHeader = ViewBindings.findChildViewById(rootView, 2131299422);
                        if (templateHeader != null) {
                           ImageButtonBarBinding headerBinding = ImageButtonBarBinding.bind(templateHeader);
                           id = 2131299617;
                           TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, 2131299617);
                           if (titleText != null) {
                              id = 2131299703;
                              TextView subtitleText = (TextView)ViewBindings.findChildViewById(rootView, 2131299703);
                              if (subtitleText != null) {
                                 id = 2131300198;
                                 TextView actionText = (TextView)ViewBindings.findChildViewById(rootView, 2131300198);
                                 if (actionText != null) {
                                    id = 2131300488;
                                    View divider = ViewBindings.findChildViewById(rootView, 2131300488);
                                    if (divider != null) {
                                       // Reached only when all eleven lookups succeeded. The root
                                       // is cast to RelativeLayout, so a view with any other root
                                       // type fails here with a ClassCastException.
                                       return new ListScreenBinding3((RelativeLayout)rootView, bodyLayout, contentLayout, footerLayout, headerLayout, toolbarLayout, recyclerView, headerBinding, titleText, subtitleText, actionText, divider);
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

      // Turns the last recorded numeric ID into its resource name so the message can be read. If
      // titleText were absent, the name of that view's ID would appear.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
