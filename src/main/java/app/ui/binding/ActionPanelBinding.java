/*
 * Binds a vertical LinearLayoutCompat panel to typed references for its three buttons, an image, a
 * constraint sub-layout, eight text views and a nested ImageButtonBarBinding for an included
 * header. Callers either pass an already inflated view to bind or call inflate, which inflates the
 * layout resource and then hands the result to bind. bind looks each child up by ID and stops at
 * the first one it cannot find with a NullPointerException naming that ID, so every looked-up
 * child stored in a built instance is non-null. Six extra getters search the view tree again on
 * each call by R.id constants instead of returning stored fields.
 */
package app.ui.binding;

import android.widget.Button;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrorex.ims.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionPanelBinding implements ViewBinding {
   /**
    * The three buttons are the first three views bind resolves, and no instance is built unless
    * all of them are found.
    */
   public final AppCompatButton primaryButton;

   public final AppCompatButton secondaryButton;

   public final AppCompatButton tertiaryButton;

   public final AppCompatImageView iconView;

   /**
    * A ConstraintLayout found among the descendants, not the root; the root is a
    * LinearLayoutCompat held separately.
    */
   public final ConstraintLayout infoLayout;

   public final AppCompatTextView titleText;

   public final AppCompatTextView subtitleText;

   public final AppCompatTextView labelText;

   public final AppCompatTextView valueText;

   public final AppCompatTextView detailText;

   public final AppCompatTextView statusText;

   public final AppCompatTextView hintText;

   public final AppCompatTextView footerText;

   /**
    * Built by passing the included header view to ImageButtonBarBinding.bind rather than stored as
    * a single widget, so the header's children are reached through this nested binding.
    */
   public final ImageButtonBarBinding headerInclude;

   /**
    * Private and reached only through getRoot, which narrows the ViewBinding return type to
    * LinearLayoutCompat; it is the same object that was passed to bind.
    */
   private final LinearLayoutCompat root;

   /**
    * Private so that instances come only from bind, which has already null-checked every child
    * argument; arguments are assigned in the same order bind collects them.
    */
   private ActionPanelBinding(LinearLayoutCompat linearLayoutCompat, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatButton appCompatButton3, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, ImageButtonBarBinding imageButtonBarBinding) {
      this.root = linearLayoutCompat;
      this.primaryButton = appCompatButton;
      this.secondaryButton = appCompatButton2;
      this.tertiaryButton = appCompatButton3;
      this.iconView = appCompatImageView;
      this.infoLayout = constraintLayout;
      this.titleText = appCompatTextView;
      this.subtitleText = appCompatTextView2;
      this.labelText = appCompatTextView3;
      this.valueText = appCompatTextView4;
      this.detailText = appCompatTextView5;
      this.statusText = appCompatTextView6;
      this.hintText = appCompatTextView7;
      this.footerText = appCompatTextView8;
      this.headerInclude = imageButtonBarBinding;
   }

   public static ActionPanelBinding bind(View view) {
      // Assigned only on the failure path, after control drops out of the nested checks.
      String resourceName;
      // resolveId holds the ID of the lookup in progress, so when a lookup returns null and
      // control falls out of the nested ifs, it names the missing view. For example, if the first
      // two buttons resolve but the third does not, resolveId still holds the third button's ID
      // when the message is built.
      int resolveId = 2131296514;
      // findChildViewById searches the descendants of view, not view itself; the cast throws
      // ClassCastException if the view found under this ID has another type.
      AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, resolveId);
      if (appCompatButton != null) {
         resolveId = 2131296558;
         AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, resolveId);
         if (appCompatButton2 != null) {
            resolveId = 2131296584;
            AppCompatButton appCompatButton3 = (AppCompatButton) ViewBindings.findChildViewById(view, resolveId);
            if (appCompatButton3 != null) {
               resolveId = 2131297483;
               AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, resolveId);
               if (appCompatImageView != null) {
                  resolveId = 2131298025;
                  ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, resolveId);
                  if (constraintLayout != null) {
                     resolveId = 2131299021;
                     AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, resolveId);
                     if (appCompatTextView != null) {
                        resolveId = 2131299054;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, resolveId);
                        if (appCompatTextView2 != null) {
                           resolveId = 2131299248;
                           AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, resolveId);
                           if (appCompatTextView3 != null) {
                              resolveId = 2131299249;
                              AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, resolveId);
                              if (appCompatTextView4 != null) {
                                 resolveId = 2131299259;
                                 AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, resolveId);
                                 if (appCompatTextView5 != null) {
                                    resolveId = 2131299300;
                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, resolveId);
                                    if (appCompatTextView6 != null) {
                                       resolveId = 2131299398;
                                       AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, resolveId);
                                       if (appCompatTextView7 != null) {
                                          resolveId = 2131299400;
                                          AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, resolveId);
                                          if (appCompatTextView8 != null) {
                                             resolveId = 2131299422;
                                             // Fetched as a plain View because it goes to the
                                             // nested binding's bind, which resolves the header's
                                             // own children.
                                             View view1 = ViewBindings.findChildViewById(view, resolveId);
                                             if (view1 != null) {
                                                ImageButtonBarBinding imageButtonBarBinding = ImageButtonBarBinding.bind(view1);
                                                // The root is the passed view itself cast to
                                                // LinearLayoutCompat; a different root type throws
                                                // ClassCastException here, only after every child
                                                // lookup has succeeded.
                                                return new ActionPanelBinding((LinearLayoutCompat) view, appCompatButton, appCompatButton2, appCompatButton3, appCompatImageView, constraintLayout, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, imageButtonBarBinding);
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
      // Reached only when some lookup returned null; getResourceName turns the numeric ID into its
      // resource name for the message.
      resourceName = view.getResources().getResourceName(resolveId);
      // Throwing instead of returning null means callers never receive a partly bound panel.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates with no parent, so the root gets no parent-derived layout parameters and is attached
    * nowhere.
    */
   public static ActionPanelBinding inflate(LayoutInflater layoutInflater) {
      return inflate(layoutInflater, (ViewGroup)null, false);
   }

   public static ActionPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
      // Passing the parent with attachToRoot false lets the inflater build layout parameters for
      // that parent while leaving attachment to the flag below; viewGroup may be null only when z
      // is false, because addView is called on it otherwise.
      View inflate = layoutInflater.inflate(2131492902, viewGroup, false);
      if (z) {
         viewGroup.addView(inflate);
      }

      // Binding runs after the optional attach, so a missing view throws when the inflated root
      // may already sit inside viewGroup.
      return bind(inflate);
   }

   @Override
   public LinearLayoutCompat getRoot() {
      // Returns the view that was cast and stored in bind, not a fresh lookup.
      return this.root;
   }

    // Views the callers use
    @NonNull
    public TextView getTextResult() {
        // Searches the root's descendants on every call rather than reading a cached field; the
        // generic result is cast to TextView at this assignment, so a view of another type under
        // this ID throws ClassCastException.
        TextView textResult = ViewBindings.findChildViewById(root, R.id.text_result);
        return textResult;
    }
    @NonNull
    public View getLayoutWifi() {
        // Typed as plain View, so any view type under this ID is accepted without a cast failure.
        View layoutWifi = ViewBindings.findChildViewById(root, R.id.layout_wifi);
        return layoutWifi;
    }
    @NonNull
    public Button getBtnProject() {
        // An AppCompatButton found here also satisfies the Button type, since AppCompatButton
        // extends Button.
        Button btnProject = ViewBindings.findChildViewById(root, R.id.btn_project);
        return btnProject;
    }
    @NonNull
    public TextView getTextSomeFailed() {
        // These getters read only root, so they can be called in any order once the instance
        // exists, independent of the public fields.
        TextView textSomeFailed = ViewBindings.findChildViewById(root, R.id.text_some_failed);
        return textSomeFailed;
    }
    @NonNull
    public Button getBtnGo() {
        Button btnGo = ViewBindings.findChildViewById(root, R.id.btn_go);
        return btnGo;
    }
    @NonNull
    public Button getBtnSetting() {
        Button btnSetting = ViewBindings.findChildViewById(root, R.id.btn_setting);
        return btnSetting;
    }
}
