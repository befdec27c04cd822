/*
 * Binds a settings row whose root is a LinearLayoutCompat. It holds references to an action
 * button, two icons, four CommonLabelSelectionView options, three IndicatorConstraintLayout
 * panels, a frame container, two labels and a divider. Its only inflate method inflates the layout
 * unattached, optionally adds it to the given parent, and passes the root to bind. bind requires
 * all fourteen children and resolves them one at a time in a fixed order. The first absent view
 * ends the search, and its resource name is raised as an exception, so a returned instance never
 * holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class SettingsItemBinding2 implements ViewBinding {
   @NonNull
   public final AppCompatButton actionButton;
   @NonNull
   public final AppCompatImageView iconLeft;
   @NonNull
   public final AppCompatImageView iconRight;
   @NonNull
   public final CommonLabelSelectionView optionFour;
   @NonNull
   public final CommonLabelSelectionView optionOne;
   @NonNull
   public final CommonLabelSelectionView optionThree;
   @NonNull
   public final CommonLabelSelectionView optionTwo;
   @NonNull
   public final IndicatorConstraintLayout panelOne;
   @NonNull
   public final IndicatorConstraintLayout panelTwo;
   /**
    * Private and reached through getRoot, which returns it as LinearLayoutCompat. Field order here
    * does not follow constructor order, so assignments are matched by name rather than position.
    */
   @NonNull
   private final LinearLayoutCompat rootView;
   @NonNull
   public final FrameLayout frameContainer;
   @NonNull
   public final IndicatorConstraintLayout panelThree;
   @NonNull
   public final AppCompatTextView labelOne;
   @NonNull
   public final AppCompatTextView labelTwo;
   @NonNull
   public final View divider;

   /**
    * Private so instances are made only by bind, after every lookup has passed. The parameter
    * order matches the argument list in bind, not the field declarations.
    */
   private SettingsItemBinding2(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatButton actionButton, @NonNull AppCompatImageView iconLeft, @NonNull AppCompatImageView iconRight, @NonNull CommonLabelSelectionView optionOne, @NonNull CommonLabelSelectionView optionTwo, @NonNull CommonLabelSelectionView optionThree, @NonNull CommonLabelSelectionView optionFour, @NonNull IndicatorConstraintLayout panelOne, @NonNull IndicatorConstraintLayout panelTwo, @NonNull FrameLayout frameContainer, @NonNull IndicatorConstraintLayout panelThree, @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo, @NonNull View divider) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.iconLeft = iconLeft;
      this.iconRight = iconRight;
      this.optionOne = optionOne;
      this.optionTwo = optionTwo;
      this.optionThree = optionThree;
      this.optionFour = optionFour;
      this.panelOne = panelOne;
      this.panelTwo = panelTwo;
      this.frameContainer = frameContainer;
      this.panelThree = panelThree;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.divider = divider;
   }

   @Override
   @NonNull
   public LinearLayoutCompat getRoot() {
      return this.rootView;
   }

   /**
    * The only inflate entry point in this binding; pass a null parent and false to get a detached
    * row, for example before handing it to a container that attaches it later.
    */
   @NonNull
   public static SettingsItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The false argument keeps the returned view the layout root, which bind needs. Attaching is
      // done separately just below.
      View root = inflater.inflate(2131493356, parent, false);
      // A true attachToParent requires a non-null parent because addView is called on it directly.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static SettingsItemBinding2 bind(@NonNull View rootView) {
      // Before each lookup, id is set to the ID being sought. When a check fails, control falls
      // out of every nested if with id still naming that view, and the code after the nest reports
      // it.
      int id = 2131296543;
      AppCompatButton actionButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, 2131296543);
      if (actionButton != null) {
         id = 2131297442;
         AppCompatImageView iconLeft = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131297442);
         if (iconLeft != null) {
            id = 2131297443;
            AppCompatImageView iconRight = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131297443);
            if (iconRight != null) {
               id = 2131297826;
               // The four option views are found by ID and cast to CommonLabelSelectionView. A
               // view with a matching ID but another type fails here with a ClassCastException,
               // not the missing-view error.
               CommonLabelSelectionView optionOne = (CommonLabelSelectionView)ViewBindings.findChildViewById(rootView, 2131297826);
               if (optionOne != null) {
                  id = 2131297831;
                  CommonLabelSelectionView optionTwo = (CommonLabelSelectionView)ViewBindings.findChildViewById(rootView, 2131297831);
                  if (optionTwo != null) {
                     id = 2131297844;
                     CommonLabelSelectionView optionThree = (CommonLabelSelectionView)ViewBindings.findChildViewById(rootView, 2131297844);
                     if (optionThree != null) {
                        id = 2131297861;
                        CommonLabelSelectionView optionFour = (CommonLabelSelectionView)ViewBindings.findChildViewById(rootView, 2131297861);
                        if (optionFour != null) {
                           id = 2131297906;
                           IndicatorConstraintLayout panelOne = (IndicatorConstraintLayout)ViewBindings.findChildViewById(rootView, 2131297906);
                           if (panelOne != null) {
                              id = 2131297959;
                              IndicatorConstraintLayout panelTwo = (IndicatorConstraintLayout)ViewBindings.findChildViewById(rootView, 2131297959);
                              if (panelTwo != null) {
                                 id = 2131298009;
                                 // The frame container sits between the second and third panel
                                 // lookups, so a missing frame is reported before panelThree is
                                 // ever checked.
                                 FrameLayout frameContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131298009);
                                 if (frameContainer != null) {
                                    id = 2131298025;
                                    IndicatorConstraintLayout panelThree = (IndicatorConstraintLayout)ViewBindings.findChildViewById(rootView, 2131298025);
                                    if (panelThree != null) {
                                       id = 2131299193;
                                       AppCompatTextView labelOne = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131299193);
                                       if (labelOne != null) {
                                          id = 2131299320;
                                          AppCompatTextView labelTwo = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131299320);
                                          if (labelTwo != null) {
                                             id = 2131300527;
                                             // Fetched as a plain View with no cast, so any view
                                             // type with this ID is accepted.
                                             View divider = ViewBindings.findChildViewById(rootView, 2131300527);
                                             if (divider != null) {
                                                // Reached only after all fourteen lookups return
                                                // non-null. The root cast requires the inflated or
                                                // supplied view to be a LinearLayoutCompat.
                                                return new SettingsItemBinding2((LinearLayoutCompat)rootView, actionButton, iconLeft, iconRight, optionOne, optionTwo, optionThree, optionFour, panelOne, panelTwo, frameContainer, panelThree, labelOne, labelTwo, divider);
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

      // getResourceName converts the recorded ID to its full resource name for the message. If
      // iconRight were missing, id would hold that lookup's value, and only that name would
      // appear.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
