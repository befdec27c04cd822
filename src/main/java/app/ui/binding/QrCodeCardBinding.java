/*
 * Binds a RelativeLayout card to eighteen children: constraint layouts, text and image views, a
 * frame, an IndicatorConstraintLayout, a nested RelativeLayout, a QRCodeView and three
 * AppCompatTextViews. inflate inflates the card's layout and hands it to bind, which looks the
 * children up in a fixed order and stops at the first missing one with a NullPointerException
 * naming its ID. Only a complete lookup reaches the private constructor, so every public field of
 * a built card is set.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrorex.ims.widget.IndicatorConstraintLayout;
import com.renrorex.ims.widget.QRCodeView;

public final class QrCodeCardBinding implements ViewBinding {
   /**
    * The first child bind resolves; if it is missing, the exception names its ID and no other
    * lookup runs.
    */
   public final ConstraintLayout cardLayout;

   public final TextView nameText;

   public final TextView ipText;

   public final TextView macText;

   public final TextView typeText;

   public final ImageView iconView;

   public final TextView statusText;

   /**
    * A FrameLayout found by ID among the card's descendants.
    */
   public final FrameLayout previewFrame;

   public final ImageView logoView;

   /**
    * Typed as AppCompatImageView, unlike iconView and logoView, so the lookup casts to the
    * narrower type and fails on a plain ImageView.
    */
   public final AppCompatImageView arrowView;

   public final IndicatorConstraintLayout indicatorLayout;

   public final ConstraintLayout detailLayout;

   /**
    * A second RelativeLayout found among the descendants, distinct from the root RelativeLayout.
    */
   public final RelativeLayout bottomLayout;

   /**
    * Looked up and cast to the app's QRCodeView type; bind fails with ClassCastException if
    * another view type sits under its ID.
    */
   public final QRCodeView qrCodeView;

   public final AppCompatTextView scanText;

   public final AppCompatTextView saveText;

   public final AppCompatTextView shareText;

   public final TextView closeText;

   /**
    * Private and returned by getRoot; it is the view passed to bind, not the bottomLayout child.
    */
   private final RelativeLayout root;

   /**
    * Parameters arrive in the order bind resolves them and are stored one to one, with the
    * QRCodeView coming in as ZxingView.
    */
   private QrCodeCardBinding(RelativeLayout relativeLayout, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, ImageView imageView, TextView textView5, FrameLayout frameLayout, ImageView imageView2, AppCompatImageView appCompatImageView, IndicatorConstraintLayout IndicatorConstraintLayout, ConstraintLayout constraintLayout2, RelativeLayout relativeLayout2, QRCodeView ZxingView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, TextView textView6) {
      this.root = relativeLayout;
      this.cardLayout = constraintLayout;
      this.nameText = textView;
      this.ipText = textView2;
      this.macText = textView3;
      this.typeText = textView4;
      this.iconView = imageView;
      this.statusText = textView5;
      this.previewFrame = frameLayout;
      this.logoView = imageView2;
      this.arrowView = appCompatImageView;
      this.indicatorLayout = IndicatorConstraintLayout;
      this.detailLayout = constraintLayout2;
      this.bottomLayout = relativeLayout2;
      this.qrCodeView = ZxingView;
      this.scanText = appCompatTextView;
      this.saveText = appCompatTextView2;
      this.shareText = appCompatTextView3;
      this.closeText = textView6;
   }

   public static QrCodeCardBinding bind(View view) {
      String resourceName;
      // resolveId holds the ID of the lookup in progress, so the exception names whichever view
      // was missing.
      int resolveId = 2131296418;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, resolveId);
      if (constraintLayout != null) {
         resolveId = 2131296521;
         // Four TextView lookups follow one another; their casts cannot tell them apart, so only
         // the order of these steps decides which field each view lands in.
         TextView textView = (TextView) ViewBindings.findChildViewById(view, resolveId);
         if (textView != null) {
            resolveId = 2131296525;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, resolveId);
            if (textView2 != null) {
               resolveId = 2131296530;
               TextView textView3 = (TextView) ViewBindings.findChildViewById(view, resolveId);
               if (textView3 != null) {
                  resolveId = 2131296550;
                  TextView textView4 = (TextView) ViewBindings.findChildViewById(view, resolveId);
                  if (textView4 != null) {
                     resolveId = 2131296629;
                     ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, resolveId);
                     if (imageView != null) {
                        resolveId = 2131296630;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, resolveId);
                        if (textView5 != null) {
                           resolveId = 2131297220;
                           FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, resolveId);
                           if (frameLayout != null) {
                              resolveId = 2131297441;
                              ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, resolveId);
                              if (imageView2 != null) {
                                 resolveId = 2131297473;
                                 AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, resolveId);
                                 if (appCompatImageView != null) {
                                    resolveId = 2131297936;
                                    IndicatorConstraintLayout IndicatorConstraintLayout = (IndicatorConstraintLayout) ViewBindings.findChildViewById(view, resolveId);
                                    if (IndicatorConstraintLayout != null) {
                                       resolveId = 2131297949;
                                       ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, resolveId);
                                       if (constraintLayout2 != null) {
                                          resolveId = 2131298010;
                                          // This local becomes bottomLayout, not root; the root is
                                          // the view passed in.
                                          RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, resolveId);
                                          if (relativeLayout != null) {
                                             resolveId = 2131298500;
                                             // The cast to QRCodeView happens here; a null result
                                             // leaves resolveId on this ID for the message.
                                             QRCodeView zxingView = (QRCodeView)ViewBindings.findChildViewById(view, resolveId);
                                             if (zxingView != null) {
                                                resolveId = 2131299006;
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, resolveId);
                                                if (appCompatTextView != null) {
                                                   resolveId = 2131299148;
                                                   AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, resolveId);
                                                   if (appCompatTextView2 != null) {
                                                      resolveId = 2131299167;
                                                      AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, resolveId);
                                                      if (appCompatTextView3 != null) {
                                                         resolveId = 2131299276;
                                                         TextView textView6 = (TextView) ViewBindings.findChildViewById(view, resolveId);
                                                         if (textView6 != null) {
                                                            // The root is view itself cast to RelativeLayout,
                                                            // reached only after all eighteen lookups succeeded.
                                                            return new QrCodeCardBinding((RelativeLayout) view, constraintLayout, textView, textView2, textView3, textView4, imageView, textView5, frameLayout, imageView2, appCompatImageView, IndicatorConstraintLayout, constraintLayout2, relativeLayout, zxingView, appCompatTextView, appCompatTextView2, appCompatTextView3, textView6);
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
      }

      // Reached only when a lookup returned null; the message uses the resource name of the last
      // ID tried.
      resourceName = view.getResources().getResourceName(resolveId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates with no parent, so the root gets no parent-derived layout parameters and is attached
    * nowhere.
    */
   public static QrCodeCardBinding inflate(LayoutInflater layoutInflater) {
      return inflate(layoutInflater, (ViewGroup)null, false);
   }

   public static QrCodeCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
      // Passing the parent with attachToRoot false gives layout parameters for it without
      // attaching; a null viewGroup is allowed only with z false.
      View inflate = layoutInflater.inflate(2131493083, viewGroup, false);
      if (z) {
         viewGroup.addView(inflate);
      }

      // Binding runs after the optional attach, so a missing child throws when the card may
      // already be inside viewGroup.
      return bind(inflate);
   }

   @Override
   public RelativeLayout getRoot() {
      return this.root;
   }
}
