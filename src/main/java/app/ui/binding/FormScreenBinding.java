/*
 * Binds a form screen rooted at a ConstraintLayout to typed references for 26 child views. These
 * are three buttons, six nested ConstraintLayouts, four edit fields, three guidelines, six more
 * image buttons and four text views. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by id, one after another, and builds the instance only when all
 * are found. Otherwise it throws a NullPointerException naming the first absent view, so any
 * binding that exists has every field filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind. inflate only prepares the view
 * that bind then reads.
 */
public final class FormScreenBinding implements ViewBinding {


    /**
     * Kept private and exposed through getRoot, as the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button resetButton;

    /**
     * The six ConstraintLayout fields from here on are child containers found below the root. They
     * are never the root itself, which is held separately in rootLayout.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout sideLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText noteInput;

    /**
     * Guidelines are ConstraintLayout helper views, but they are looked up like any other view. A
     * guideline missing from the layout makes bind throw just as a missing button would.
     */
    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final Guideline middleGuideline;

    @NonNull
    public final Guideline bottomGuideline;

    /**
     * These six image buttons are separate from closeButton. bind requires each of them, each
     * under its own id.
     */
    @NonNull
    public final ImageButton firstIconButton;

    @NonNull
    public final ImageButton secondIconButton;

    @NonNull
    public final ImageButton thirdIconButton;

    @NonNull
    public final ImageButton fourthIconButton;

    @NonNull
    public final ImageButton fifthIconButton;

    @NonNull
    public final ImageButton sixthIconButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView footerText;

    private FormScreenBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageButton closeButton,
            @NonNull Button saveButton,
            @NonNull Button resetButton,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout bodyLayout,
            @NonNull ConstraintLayout footerLayout,
            @NonNull ConstraintLayout sideLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout actionLayout,
            @NonNull EditText nameInput,
            @NonNull EditText addressInput,
            @NonNull EditText phoneInput,
            @NonNull EditText noteInput,
            @NonNull Guideline topGuideline,
            @NonNull Guideline middleGuideline,
            @NonNull Guideline bottomGuideline,
            @NonNull ImageButton firstIconButton,
            @NonNull ImageButton secondIconButton,
            @NonNull ImageButton thirdIconButton,
            @NonNull ImageButton fourthIconButton,
            @NonNull ImageButton fifthIconButton,
            @NonNull ImageButton sixthIconButton,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView statusText,
            @NonNull TextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.resetButton = resetButton;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.sideLayout = sideLayout;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.nameInput = nameInput;
        this.addressInput = addressInput;
        this.phoneInput = phoneInput;
        this.noteInput = noteInput;
        this.topGuideline = topGuideline;
        this.middleGuideline = middleGuideline;
        this.bottomGuideline = bottomGuideline;
        this.firstIconButton = firstIconButton;
        this.secondIconButton = secondIconButton;
        this.thirdIconButton = thirdIconButton;
        this.fourthIconButton = fourthIconButton;
        this.fifthIconButton = fifthIconButton;
        this.sixthIconButton = sixthIconButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.footerText = footerText;
    }


    @NonNull
    public static FormScreenBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Each step assigns id first and then searches. A null result breaks out of the
            // labelled block with id still holding the value just tried.
            id = 2131296463;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // Lookups continue in this fixed order. When the layout lacks several views, only the
            // first missing one in this sequence is ever reported.
            id = 2131296540;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = 2131296544;
            Button resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            // The container lookups follow the three buttons. All found views stay in locals until
            // the single constructor call, so nothing is stored before every check has passed.
            id = 2131296732;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131296735;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = 2131296736;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131296737;
            ConstraintLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
            if (sideLayout == null) {
                break missingId;
            }

            id = 2131296760;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131296793;
            ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            // A missing edit field stops the search here, before the guidelines, icon buttons and
            // text views are checked.
            id = 2131297144;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = 2131297145;
            EditText addressInput = ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) {
                break missingId;
            }

            id = 2131297148;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = 2131297174;
            EditText noteInput = ViewBindings.findChildViewById(rootView, id);
            if (noteInput == null) {
                break missingId;
            }

            // The result is typed as Guideline, so a view of another class with this id would fail
            // at this assignment with a ClassCastException instead of the missing-view error.
            id = 2131297263;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = 2131297264;
            Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
            if (middleGuideline == null) {
                break missingId;
            }

            id = 2131297265;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = 2131297498;
            ImageButton firstIconButton = ViewBindings.findChildViewById(rootView, id);
            if (firstIconButton == null) {
                break missingId;
            }

            id = 2131297499;
            ImageButton secondIconButton = ViewBindings.findChildViewById(rootView, id);
            if (secondIconButton == null) {
                break missingId;
            }

            id = 2131297500;
            ImageButton thirdIconButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdIconButton == null) {
                break missingId;
            }

            id = 2131297502;
            ImageButton fourthIconButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthIconButton == null) {
                break missingId;
            }

            id = 2131297503;
            ImageButton fifthIconButton = ViewBindings.findChildViewById(rootView, id);
            if (fifthIconButton == null) {
                break missingId;
            }

            id = 2131297504;
            ImageButton sixthIconButton = ViewBindings.findChildViewById(rootView, id);
            if (sixthIconButton == null) {
                break missingId;
            }

            // Text views come last. A missing text view is reported only if every button,
            // container, field and guideline above was found.
            id = 2131299746;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131300360;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131300361;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131300362;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when all 26 searches returned a view. The cast requires the root passed
            // to bind to be a ConstraintLayout; any other root type throws a ClassCastException.
            return new FormScreenBinding(
                    (ConstraintLayout) rootView,
                    closeButton,
                    saveButton,
                    resetButton,
                    headerLayout,
                    bodyLayout,
                    footerLayout,
                    sideLayout,
                    contentLayout,
                    actionLayout,
                    nameInput,
                    addressInput,
                    phoneInput,
                    noteInput,
                    topGuideline,
                    middleGuideline,
                    bottomGuideline,
                    firstIconButton,
                    secondIconButton,
                    thirdIconButton,
                    fourthIconButton,
                    fifthIconButton,
                    sixthIconButton,
                    titleText,
                    subtitleText,
                    statusText,
                    footerText
            );
        }

        // Reached only through a break, so id holds the one lookup that failed. For example, if
        // nameInput is absent, the sequence stops there and the message names that view;
        // addressInput and every later view are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root has no container layout
        // parameters until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Here parent only supplies layout parameters. Keeping attachment false makes inflate
        // return the new form root rather than parent, which is what bind needs.
        View root = inflater.inflate(2131493036, parent, false);
        // When attachToParent is true, the caller must pass a non-null parent, because addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attaching, so the same root is bound whether or not it was
        // attached.
        return bind(root);
    }


    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the exact view bind was given, so callers of inflate get the new form root here
        // to place on screen.
        return rootLayout;
    }
}
