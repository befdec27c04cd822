/*
 * Binds the profile_detail layout, whose root is a ConstraintLayout, to thirty-three typed fields:
 * one button, three icons, seven layout containers and twenty-two labels. inflate creates the tree
 * and passes its root to bind. bind resolves every child by ID in a fixed order and calls the
 * private constructor only after the last lookup succeeds. Each instance therefore holds a
 * non-null reference in every field. A layout lacking any of the IDs yields a NullPointerException
 * naming the first one missing in that order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

public final class ProfileDetailBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; getRoot returns it, and being final it
     * stays the view the other fields were found under.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved from R.id.profileActionButton; the three icons likewise use R.id.profileFirstIcon,
     * profileSecondIcon and profileThirdIcon, so field and ID names differ by that prefix.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    /**
     * Unlike the icons, the six panels use IDs spelled exactly as the fields, R.id.firstPanel
     * through R.id.sixthPanel.
     */
    @NonNull
    public final LinearLayout firstPanel;

    @NonNull
    public final LinearLayout secondPanel;

    @NonNull
    public final LinearLayout thirdPanel;

    @NonNull
    public final LinearLayout fourthPanel;

    @NonNull
    public final LinearLayout fifthPanel;

    @NonNull
    public final LinearLayout sixthPanel;

    /**
     * The one RelativeLayout among the containers. If the view under R.id.mainPanel has another
     * type, the assignment in bind throws ClassCastException instead of taking the missing-ID
     * path.
     */
    @NonNull
    public final RelativeLayout mainPanel;

    /**
     * Labels one to twelve come from IDs with a profile prefix, R.id.profileFirstLabel to
     * R.id.profileTwelfthLabel.
     */
    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final TextView sixthLabel;

    @NonNull
    public final TextView seventhLabel;

    @NonNull
    public final TextView eighthLabel;

    @NonNull
    public final TextView ninthLabel;

    @NonNull
    public final TextView tenthLabel;

    @NonNull
    public final TextView eleventhLabel;

    @NonNull
    public final TextView twelfthLabel;

    /**
     * From thirteenthLabel on, the IDs drop the prefix and match the field names,
     * R.id.thirteenthLabel to R.id.twentySecondLabel, so a rename must follow whichever scheme the
     * label uses.
     */
    @NonNull
    public final TextView thirteenthLabel;

    @NonNull
    public final TextView fourteenthLabel;

    @NonNull
    public final TextView fifteenthLabel;

    @NonNull
    public final TextView sixteenthLabel;

    @NonNull
    public final TextView seventeenthLabel;

    @NonNull
    public final TextView eighteenthLabel;

    @NonNull
    public final TextView nineteenthLabel;

    @NonNull
    public final TextView twentiethLabel;

    @NonNull
    public final TextView twentyFirstLabel;

    @NonNull
    public final TextView twentySecondLabel;

    /**
     * Reached only from bind's final return, after all thirty-three lookups; it stores the
     * arguments in the same order as the field declarations and checks nothing itself.
     */
    private ProfileDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull LinearLayout firstPanel, @NonNull LinearLayout secondPanel, @NonNull LinearLayout thirdPanel, @NonNull LinearLayout fourthPanel, @NonNull LinearLayout fifthPanel, @NonNull LinearLayout sixthPanel, @NonNull RelativeLayout mainPanel, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel, @NonNull TextView fifthLabel, @NonNull TextView sixthLabel, @NonNull TextView seventhLabel, @NonNull TextView eighthLabel, @NonNull TextView ninthLabel, @NonNull TextView tenthLabel, @NonNull TextView eleventhLabel, @NonNull TextView twelfthLabel, @NonNull TextView thirteenthLabel, @NonNull TextView fourteenthLabel, @NonNull TextView fifteenthLabel, @NonNull TextView sixteenthLabel, @NonNull TextView seventeenthLabel, @NonNull TextView eighteenthLabel, @NonNull TextView nineteenthLabel, @NonNull TextView twentiethLabel, @NonNull TextView twentyFirstLabel, @NonNull TextView twentySecondLabel) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
        this.sixthPanel = sixthPanel;
        this.mainPanel = mainPanel;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.eleventhLabel = eleventhLabel;
        this.twelfthLabel = twelfthLabel;
        this.thirteenthLabel = thirteenthLabel;
        this.fourteenthLabel = fourteenthLabel;
        this.fifteenthLabel = fifteenthLabel;
        this.sixteenthLabel = sixteenthLabel;
        this.seventeenthLabel = seventeenthLabel;
        this.eighteenthLabel = eighteenthLabel;
        this.nineteenthLabel = nineteenthLabel;
        this.twentiethLabel = twentiethLabel;
        this.twentyFirstLabel = twentyFirstLabel;
        this.twentySecondLabel = twentySecondLabel;
    }

    /**
     * Returns the same ConstraintLayout the fields were found under; when inflated detached, this
     * is the view the caller must add to a hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate method in this class; callers wanting a detached view pass a null parent
     * and false.
     */
    @NonNull
    public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the call return the layout's own root rather than
        // parent, which is what bind and its cast to ConstraintLayout expect. parent is still
        // passed so the inflater can create layout params for the root.
        View root = inflater.inflate(R.layout.profile_detail, parent, false);
        if (attachToParent) {
            // Attachment happens by hand after inflation; with attachToParent true the parent must
            // be non-null, or addView throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also the path inflate takes, so both entry points run the same thirty-three checks on
     * whatever view is passed in.
     */
    @NonNull
    public static ProfileDetailBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so a failed lookup can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block to the throw after it, so the remaining
        // lookups never run and only the first missing ID is reported.
        missingId: {
            id = R.id.profileActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.profileFirstIcon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.profileSecondIcon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.profileThirdIcon;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            // Trace: if the layout has every ID except firstPanel and fifthLabel, the four lookups
            // above succeed. This one returns null with id set to R.id.firstPanel, and the
            // exception names firstPanel; fifthLabel is never reached.
            id = R.id.firstPanel;
            LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
            if (firstPanel == null) {
                break missingId;
            }

            id = R.id.secondPanel;
            LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
            if (secondPanel == null) {
                break missingId;
            }

            id = R.id.thirdPanel;
            LinearLayout thirdPanel = ViewBindings.findChildViewById(rootView, id);
            if (thirdPanel == null) {
                break missingId;
            }

            id = R.id.fourthPanel;
            LinearLayout fourthPanel = ViewBindings.findChildViewById(rootView, id);
            if (fourthPanel == null) {
                break missingId;
            }

            id = R.id.fifthPanel;
            LinearLayout fifthPanel = ViewBindings.findChildViewById(rootView, id);
            if (fifthPanel == null) {
                break missingId;
            }

            id = R.id.sixthPanel;
            LinearLayout sixthPanel = ViewBindings.findChildViewById(rootView, id);
            if (sixthPanel == null) {
                break missingId;
            }

            id = R.id.mainPanel;
            RelativeLayout mainPanel = ViewBindings.findChildViewById(rootView, id);
            if (mainPanel == null) {
                break missingId;
            }

            // The twenty-two label lookups start here. Their order decides which missing label is
            // reported first, and it matches the field order.
            id = R.id.profileFirstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.profileSecondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.profileThirdLabel;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.profileFourthLabel;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.profileFifthLabel;
            TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = R.id.profileSixthLabel;
            TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel == null) {
                break missingId;
            }

            id = R.id.profileSeventhLabel;
            TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
            if (seventhLabel == null) {
                break missingId;
            }

            id = R.id.profileEighthLabel;
            TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
            if (eighthLabel == null) {
                break missingId;
            }

            id = R.id.profileNinthLabel;
            TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
            if (ninthLabel == null) {
                break missingId;
            }

            id = R.id.profileTenthLabel;
            TextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (tenthLabel == null) {
                break missingId;
            }

            id = R.id.profileEleventhLabel;
            TextView eleventhLabel = ViewBindings.findChildViewById(rootView, id);
            if (eleventhLabel == null) {
                break missingId;
            }

            id = R.id.profileTwelfthLabel;
            TextView twelfthLabel = ViewBindings.findChildViewById(rootView, id);
            if (twelfthLabel == null) {
                break missingId;
            }

            // The unprefixed ID scheme begins here, as in the field declarations.
            id = R.id.thirteenthLabel;
            TextView thirteenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirteenthLabel == null) {
                break missingId;
            }

            id = R.id.fourteenthLabel;
            TextView fourteenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourteenthLabel == null) {
                break missingId;
            }

            id = R.id.fifteenthLabel;
            TextView fifteenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifteenthLabel == null) {
                break missingId;
            }

            id = R.id.sixteenthLabel;
            TextView sixteenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixteenthLabel == null) {
                break missingId;
            }

            id = R.id.seventeenthLabel;
            TextView seventeenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (seventeenthLabel == null) {
                break missingId;
            }

            id = R.id.eighteenthLabel;
            TextView eighteenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (eighteenthLabel == null) {
                break missingId;
            }

            id = R.id.nineteenthLabel;
            TextView nineteenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (nineteenthLabel == null) {
                break missingId;
            }

            id = R.id.twentiethLabel;
            TextView twentiethLabel = ViewBindings.findChildViewById(rootView, id);
            if (twentiethLabel == null) {
                break missingId;
            }

            id = R.id.twentyFirstLabel;
            TextView twentyFirstLabel = ViewBindings.findChildViewById(rootView, id);
            if (twentyFirstLabel == null) {
                break missingId;
            }

            id = R.id.twentySecondLabel;
            TextView twentySecondLabel = ViewBindings.findChildViewById(rootView, id);
            if (twentySecondLabel == null) {
                break missingId;
            }

            // Reached only with all thirty-three references non-null. The arguments follow the
            // constructor's parameter order, and the cast throws ClassCastException if the root is
            // not a ConstraintLayout.
            return new ProfileDetailBinding((ConstraintLayout) rootView, actionButton, firstIcon,
                    secondIcon, thirdIcon, firstPanel, secondPanel, thirdPanel, fourthPanel,
                    fifthPanel, sixthPanel, mainPanel, firstLabel, secondLabel, thirdLabel,
                    fourthLabel, fifthLabel, sixthLabel, seventhLabel, eighthLabel, ninthLabel,
                    tenthLabel, eleventhLabel, twelfthLabel, thirteenthLabel, fourteenthLabel,
                    fifteenthLabel, sixteenthLabel, seventeenthLabel, eighteenthLabel,
                    nineteenthLabel, twentiethLabel, twentyFirstLabel, twentySecondLabel);
        }
        // getResourceName maps the numeric ID to its package:type/entry name, one ending in
        // id/profileSeventhLabel for example. That works because id was set just before the lookup
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so bind and inflate need no throws clause, and a layout that
        // does not match stops binding at the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
