/*
 * Binds the text edit form layout to typed fields. bind looks up each required child by id in a
 * fixed order, stops at the first one that is absent, and builds an immutable holder from the
 * views it found. Both inflate overloads create the layout and hand its root to bind, so every
 * entry point runs the same checks. The root view is reused as the third container, and getRoot
 * returns it.
 */
package app.ui.binding;

import com.renrorex.ims.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EditTextFormBinding implements BindingHelpers.ViewBinding
{
    public final Button firstButton;
    public final Button secondButton;
    public final ConstraintLayout firstContainer;
    /**
     * Held privately and exposed only through getRoot. bind passes the root view for both this
     * field and thirdContainer, so the two always refer to the same object.
     */
    private final ConstraintLayout root;
    public final ConstraintLayout secondContainer;
    public final ConstraintLayout thirdContainer;
    public final EditText inputField;
    public final ImageButton iconButton;
    public final TextView titleText;
    public final TextView subtitleText;

    private EditTextFormBinding(ConstraintLayout constraintLayout, Button button, Button button2, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, EditText editText, ImageButton imageButton, TextView textView, TextView textView2)
    {
        this.root = constraintLayout;
        this.firstButton = button;
        this.secondButton = button2;
        this.firstContainer = constraintLayout2;
        this.secondContainer = constraintLayout3;
        this.thirdContainer = constraintLayout4;
        this.inputField = editText;
        this.iconButton = imageButton;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @androidx.annotation.NonNull
    public static EditTextFormBinding bind(@androidx.annotation.NonNull View view)
    {
        // id always holds the id of the lookup in progress. When a check fails, control skips the
        // rest of the nest and reaches the throw below with that id. For example, if both buttons
        // are found but firstContainer is not, id is still R.id.firstContainer and the message
        // names it.
        int id = R.id.firstButton;
       Button firstButton = (Button) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.firstButton);
       if(firstButton != null)
       {
           id = R.id.secondButton;
           Button secondButton = (Button) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.secondButton);
          if(secondButton != null)
          {
             id = R.id.firstContainer;
             ConstraintLayout firstContainer = (ConstraintLayout) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.firstContainer);
             if(firstContainer != null)
             {
                 // The root is cast directly rather than searched for. This cast runs only after
                 // both buttons and firstContainer are found, and it throws ClassCastException if
                 // the root is not a ConstraintLayout.
                 ConstraintLayout root = (ConstraintLayout) view;
                id = R.id.secondContainer;
                ConstraintLayout secondContainer = (ConstraintLayout) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.secondContainer);
                if(secondContainer != null)
                {
                   id = R.id.inputField;
                  EditText inputField = (EditText) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.inputField);
                  if(inputField != null)
                  {
                      id = R.id.iconButton;
                     ImageButton iconButton = (ImageButton) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.iconButton);
                     if(iconButton != null)
                     {
                         id = R.id.titleText;
                        TextView titleText = (TextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.titleText);
                        if(titleText != null)
                        {
                           id = R.id.subtitleText;
                           TextView subtitleText = (TextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.subtitleText);
                           // When this last check passes, the root is passed twice, once as root
                           // and once as thirdContainer; no separate lookup exists for
                           // thirdContainer.
                           if(subtitleText != null)

                               return new EditTextFormBinding(root, firstButton, secondButton, firstContainer, root, secondContainer, inputField, iconButton, titleText, subtitleText);
                        }
                     }
                  }
                }
             }
          }
       }

        // getResourceName gives the full package:type/entry form, so the message ends in id/
        // followed by the missing entry.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static EditTextFormBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater)
    {
        // A null parent with false inflates the view with no parent layout params and leaves it
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EditTextFormBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z)
    {
        // attachToRoot is always false here. A non-null parent only supplies layout params, and
        // attaching is left to addView, so bind always receives the layout's own root and not the
        // parent.
        View root = layoutInflater.inflate(R.layout.text_edit_form, viewGroup, false);
        if(z)
            viewGroup.addView(root);

        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot()
    {
        return this.root;
    }
}
