/*
 * Turns a dialog layout whose root is a LinearLayout into one object holding typed references to
 * its confirm button and message text. Both inflate overloads inflate the layout unattached and
 * pass its root to bind. bind looks up each required child in a fixed order and throws at the
 * first one it cannot find, so an instance exists only when every field is non-null.
 */
package app.ui.binding;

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

public final class DialogButtonsBinding3 implements ViewBinding {
   @NonNull
   public final Button confirmButton;
   @NonNull
   public final TextView messageText;
   @NonNull
   private final LinearLayout rootView;

   /**
    * Private so instances come only from bind, after every lookup has succeeded.
    */
   private DialogButtonsBinding3(@NonNull LinearLayout rootView, @NonNull Button confirmButton, @NonNull TextView messageText) {
      this.rootView = rootView;
      this.confirmButton = confirmButton;
      this.messageText = messageText;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogButtonsBinding3 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static DialogButtonsBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with false makes the call return the layout root rather than the parent.
      // Attaching is done below, so a true attachToParent needs a non-null parent.
      View root = inflater.inflate(2131493263, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static DialogButtonsBinding3 bind(@NonNull View rootView) {
      // id always holds the view being searched for, so after a failed lookup the exception names
      // that view. If the button is found but the text is not, id holds the second value.
      int id = 2131296481;
      Button confirmButton = (Button)ViewBindings.findChildViewById(rootView, 2131296481);
      if (confirmButton != null) {
         id = 2131300255;
         TextView messageText = (TextView)ViewBindings.findChildViewById(rootView, 2131300255);
         if (messageText != null) {
            return new DialogButtonsBinding3((LinearLayout)rootView, confirmButton, messageText);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
