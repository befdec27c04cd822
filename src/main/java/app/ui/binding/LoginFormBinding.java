/*
 * Binds a layout's checkboxes, buttons, text inputs and text views to typed final fields in one
 * pass. bind looks up each required ID in a fixed order, casting as it goes, and throws a
 * NullPointerException naming the first ID it cannot find. inflate and inflateAndAttach inflate
 * the layout and then call bind on its root, which must be a LinearLayout and is returned by
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.PowerfulEditText;

/**
 * The fields carry no nullness annotations. Every one is still set only from a reference that bind
 * has checked for null.
 */
public final class LoginFormBinding implements ViewBinding {
    /**
     * The view bind was given, cast to LinearLayout in bind's last step.
     */
    private final LinearLayout rootView;

    public final CheckBox agreeCheckBox;
    public final ClearEditText accountInput;
    public final Button submitButton;
    /**
     * Four ImageButton fields share one declaration, but each is found under its own ID, at its
     * own point in bind.
     */
    public final ImageButton backButton, clearButton, helpButton, passwordToggle;
    /**
     * The view under this ID must be a PowerfulEditText, while accountInput must be a
     * ClearEditText. The two inputs are cast to different classes.
     */
    public final PowerfulEditText passwordInput;
    public final RelativeLayout formLayout;

    public final CheckBox rememberCheckBox;
    public final TextView errorText;
    public final TextView footerText;
    public final TextView linkText;
    public final TextView noticeText;

    /**
     * Private and reached only from bind. The parameter order differs from the field order, so
     * bind's constructor call must follow this list.
     */
    private LoginFormBinding(LinearLayout rootView, CheckBox agreeCheckBox, CheckBox rememberCheckBox, ImageButton clearButton, ImageButton passwordToggle, Button submitButton, ImageButton backButton, ImageButton helpButton, ClearEditText accountInput, PowerfulEditText passwordInput, RelativeLayout formLayout, TextView linkText, TextView noticeText, TextView errorText, TextView footerText) {
        this.rootView = rootView;
        this.agreeCheckBox = agreeCheckBox;
        this.rememberCheckBox = rememberCheckBox;
        this.clearButton = clearButton;
        this.passwordToggle = passwordToggle;
        this.submitButton = submitButton;
        this.backButton = backButton;
        this.helpButton = helpButton;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.formLayout = formLayout;
        this.linkText = linkText;
        this.noticeText = noticeText;
        this.errorText = errorText;
        this.footerText = footerText;
    }

    /**
     * The same chain as in HomeScreenBinding.bind: nested null checks, with i holding the ID of
     * the lookup that failed.
     */
    public static LoginFormBinding bind(View view) {
        // i is declared outside the nesting so that the error path after the blocks can read the
        // last ID tried.
        int i = 2131296429;
        CheckBox agreeCheckBox = (CheckBox) ViewBindings.findChildViewById(view, i);
        if (agreeCheckBox != null) {
            i = 2131296433;
            CheckBox rememberCheckBox = (CheckBox) ViewBindings.findChildViewById(view, i);
            if (rememberCheckBox != null) {
                i = 2131296463;
                ImageButton clearButton = (ImageButton) ViewBindings.findChildViewById(view, i);
                if (clearButton != null) {
                    i = 2131296508;
                    ImageButton passwordToggle = (ImageButton) ViewBindings.findChildViewById(view, i);
                    if (passwordToggle != null) {
                        i = 2131296527;
                        Button submitButton = (Button) ViewBindings.findChildViewById(view, i);
                        if (submitButton != null) {
                            i = 2131296602;
                            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, i);
                            if (backButton != null) {
                                i = 2131296613;
                                ImageButton helpButton = (ImageButton) ViewBindings.findChildViewById(view, i);
                                if (helpButton != null) {
                                    i = 2131297149;
                                    ClearEditText accountInput = (ClearEditText) ViewBindings.findChildViewById(view, i);
                                    if (accountInput != null) {
                                        i = 2131297158;
                                        PowerfulEditText passwordInput = (PowerfulEditText) ViewBindings.findChildViewById(view, i);
                                        if (passwordInput != null) {
                                            i = 2131298655;
                                            RelativeLayout formLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                            if (formLayout != null) {
                                                i = 2131299076;
                                                TextView linkText = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (linkText != null) {
                                                    i = 2131299080;
                                                    TextView noticeText = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (noticeText != null) {
                                                        i = 2131299233;
                                                        TextView errorText = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (errorText != null) {
                                                            i = 2131299371;
                                                            TextView footerText = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (footerText != null) {
                                                                // Reached only when all fourteen lookups succeed.
                                                                // The cast of view to LinearLayout happens here, so
                                                                // a root of another type throws ClassCastException
                                                                // instead.
                                                                return new LoginFormBinding((LinearLayout) view, agreeCheckBox, rememberCheckBox, clearButton, passwordToggle, submitButton, backButton, helpButton, accountInput, passwordInput, formLayout, linkText, noticeText, errorText, footerText);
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
        // For example, if both checkboxes are found but clearButton is not, i is still 2131296463
        // here, so that ID's resource name goes into the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes a null parent and false, so this path never calls addView.
     */
    public static LoginFormBinding inflate(LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static LoginFormBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout ID is inflated without attaching. A given parent only supplies layout
        // parameters, and attaching happens explicitly below.
        View root = layoutInflater.inflate(2131492987, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        // bind then runs after the view has been added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the LinearLayout that bind cast from its argument and passed to the constructor.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
