/*
 * Gives callers typed, non-null fields for the views of one layout whose root is a LinearLayout.
 * inflate builds the hierarchy and passes its root to bind. bind checks thirteen required ids in
 * ascending order and throws, naming the first missing id, if any is absent. When all are present,
 * the private constructor stores them in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.RoundImageView;

/**
 * Fields are declared by role, while bind searches by ascending id. So when several views are
 * missing, the one with the smallest id is reported.
 */
public final class RoundImageRowBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. bind's cast requires this root to be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    /**
     * Typed as the custom RoundImageView, so the cast on lookup fails if the layout puts a
     * different view class under this id.
     */
    @NonNull
    public final RoundImageView avatarImage;

    /**
     * There are three LinearLayout row fields and two RelativeLayout panel fields, all required
     * and all looked up from the root.
     */
    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final RelativeLayout firstPanel;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final RelativeLayout secondPanel;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Reached only from bind, after every argument has been checked for null.
     */
    private RoundImageRowBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
            @NonNull RoundImageView avatarImage, @NonNull LinearLayout firstRow,
            @NonNull RelativeLayout firstPanel, @NonNull TextView labelText,
            @NonNull LinearLayout secondRow, @NonNull RelativeLayout secondPanel,
            @NonNull TextView statusText, @NonNull LinearLayout thirdRow,
            @NonNull TextView descriptionText, @NonNull TextView subtitleText,
            @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.firstRow = firstRow;
        this.firstPanel = firstPanel;
        this.labelText = labelText;
        this.secondRow = secondRow;
        this.secondPanel = secondPanel;
        this.statusText = statusText;
        this.thirdRow = thirdRow;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and without attaching. The root's layout size attributes
     * therefore get no container to build LayoutParams from.
     */
    @NonNull
    public static RoundImageRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static RoundImageRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root, which bind requires, instead
        // of parent.
        View root = inflater.inflate(2131493205, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nested null checks stop at the first missing view. The exception after the nesting reports
     * only that view's id.
     */
    @NonNull
    public static RoundImageRowBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if that view is missing
        int id = 2131296468;
        // For example, if the button is found but titleText is missing, the remaining twelve
        // lookups are skipped.
        Button actionButton = ViewBindings.findChildViewById(rootView, 2131296468);
        if (actionButton != null) {
            id = 2131296586;
            TextView titleText = ViewBindings.findChildViewById(rootView, 2131296586);
            if (titleText != null) {
                id = 2131296587;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131296587);
                if (subtitleText != null) {
                    id = 2131296588;
                    TextView valueText = ViewBindings.findChildViewById(rootView, 2131296588);
                    if (valueText != null) {
                        id = 2131296590;
                        TextView statusText = ViewBindings.findChildViewById(rootView, 2131296590);
                        if (statusText != null) {
                            id = 2131297664;
                            // The avatar is looked up after the four text views whose ids are
                            // lower, not in field order.
                            RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, 2131297664);
                            if (avatarImage != null) {
                                id = 2131298205;
                                LinearLayout firstRow = ViewBindings.findChildViewById(rootView, 2131298205);
                                if (firstRow != null) {
                                    id = 2131298206;
                                    LinearLayout secondRow = ViewBindings.findChildViewById(rootView, 2131298206);
                                    if (secondRow != null) {
                                        id = 2131298207;
                                        LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, 2131298207);
                                        if (thirdRow != null) {
                                            id = 2131298614;
                                            // The panels are checked after all three rows, and the
                                            // rows go from first to third.
                                            RelativeLayout firstPanel = ViewBindings.findChildViewById(rootView, 2131298614);
                                            if (firstPanel != null) {
                                                id = 2131298662;
                                                RelativeLayout secondPanel = ViewBindings.findChildViewById(rootView, 2131298662);
                                                if (secondPanel != null) {
                                                    id = 2131300157;
                                                    TextView labelText = ViewBindings.findChildViewById(rootView, 2131300157);
                                                    if (labelText != null) {
                                                        id = 2131300161;
                                                        TextView descriptionText = ViewBindings.findChildViewById(rootView, 2131300161);
                                                        if (descriptionText != null) {
                                                            // Arguments are in constructor parameter order.
                                                            // Several TextViews share a type, so a swap here
                                                            // would compile and mix up the texts.
                                                            return new RoundImageRowBinding((LinearLayout) rootView, actionButton,
                                                                    avatarImage, firstRow, firstPanel, labelText, secondRow, secondPanel,
                                                                    statusText, thirdRow, descriptionText, subtitleText, titleText, valueText);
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
        // Turns the last id tried into its resource name for the message. If that id is not known
        // to the root's resources, this call throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
