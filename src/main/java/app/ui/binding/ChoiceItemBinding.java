/*
 * Gives typed access to the forty child views of one layout whose root is a ConstraintLayout, so
 * callers use fields instead of repeated id lookups. Either inflate overload builds the view tree
 * from one fixed layout resource and passes its root to bind. bind finds each child by numeric id,
 * in ascending id order, and casts it to its declared widget class. It then hands all of them to
 * the private constructor, which only stores the references. Once built, every field is final and
 * non-null, and getRoot returns the same root object that bind was given.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.renrorex.ims.widget.EventConstraintLayout;
import com.renrorex.ims.widget.IndicatorConstraintLayout;
import com.renrorex.ims.widget.MoveChoiceRecyclerView;
import com.renrorex.ims.widget.RotateImageView;

/**
 * getRoot narrows the returned root to ConstraintLayout, so callers can use layout-specific
 * methods on it without a cast.
 */
public final class ChoiceItemBinding implements BindingHelpers.RootBinding {
    /**
     * Holds the view passed to bind, cast to ConstraintLayout. It is private and exposed only
     * through getRoot, and it is the object that bind searched for every child.
     */
    private final ConstraintLayout rootView;

    /**
     * Taken from id 2131299021, the 26th of the 40 lookups in bind. A missing view at this id is
     * reported only if all 25 earlier lookups succeeded.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The first lookup, id 2131296426, fills this field. Because it is typed AppCompatCheckBox,
     * the layout must declare that class or a subclass at this id; otherwise the cast in bind
     * throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final AppCompatCheckBox checkBox;

    /**
     * Set from id 2131299098, lookup 30. Fourteen constructor parameters share the
     * AppCompatTextView type, so the compiler cannot catch a swapped argument. This field is right
     * only because bind passes labelText in the slot the constructor assigns to labelText.
     */
    @NonNull
    public final AppCompatTextView labelText;

    /**
     * Comes from id 2131299398, lookup 39, the second to last. A layout lacking only captionText
     * at 2131299400 gets past this field and fails on the next lookup.
     */
    @NonNull
    public final AppCompatTextView summaryText;

    /**
     * Filled from id 2131299134, lookup 31. The order in which fields are declared differs from
     * both the lookup order and the constructor order, so it has no effect on bind.
     */
    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Filled from id 2131299295, lookup 37. It directly follows noteText at 2131299294, and the
     * two adjacent ids are checked one after the other.
     */
    @NonNull
    public final AppCompatTextView tipText;

    /**
     * From id 2131299283, lookup 35. It is separate from footerLayout (id 2131297987, lookup 23),
     * which is a ConstraintLayout; mixing the two in the constructor call would not compile
     * because their types differ.
     */
    @NonNull
    public final AppCompatTextView footerText;

    /**
     * From id 2131296452, lookup 3. The other bindings in this package look up the same numeric id
     * and cast it to other widget types, so the AppCompatButton cast holds only for this layout's
     * tree.
     */
    @NonNull
    public final AppCompatButton actionButton;

    /**
     * From id 2131299039, lookup 29. It is non-null whenever the binding exists, so callers need
     * no null check before using it.
     */
    @NonNull
    public final AppCompatTextView detailText;

    /**
     * From id 2131299024, lookup 28. It runs right after the plain TextView lookup at 2131299022,
     * which must succeed before this one is attempted.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * From id 2131299259, lookup 34, after hintText and statusText and before footerText.
     */
    @NonNull
    public final AppCompatTextView messageText;

    /**
     * From id 2131299248, lookup 32. The next id, 2131299249, fills statusText, so a layout that
     * swaps these two ids swaps the two fields without any error, because both casts are to
     * AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView hintText;

    /**
     * From id 2131299249, lookup 33.
     */
    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Typed as plain TextView rather than AppCompatTextView, so the view at id 2131299022 (lookup
     * 27) may be any TextView. It is the only text field here with this looser type.
     */
    @NonNull
    public final TextView legacyText;

    /**
     * From id 2131299400, the 40th and last lookup. Reaching it means every other child was found,
     * and a hit here leads straight to the constructor call.
     */
    @NonNull
    public final AppCompatTextView captionText;

    /**
     * A ConstraintLayout Group from id 2131297249, lookup 11. A Group draws nothing itself; it
     * applies its visibility and elevation to the views it references, and the layout, not this
     * class, decides which views those are.
     */
    @NonNull
    public final Group groupView;

    /**
     * From id 2131299294, lookup 36.
     */
    @NonNull
    public final AppCompatTextView noteText;

    /**
     * A plain CheckBox from id 2131296427, the second lookup. Unlike checkBox, it accepts any
     * CheckBox subclass at that id.
     */
    @NonNull
    public final CheckBox legacyCheckBox;

    /**
     * From id 2131299346, lookup 38.
     */
    @NonNull
    public final AppCompatTextView extraText;

    /**
     * From id 2131297431, lookup 12. topImageView, middleImageView and bottomImageView are three
     * separate views, checked in that order.
     */
    @NonNull
    public final AppCompatImageView topImageView;

    /**
     * From id 2131297437, lookup 13.
     */
    @NonNull
    public final AppCompatImageView middleImageView;

    /**
     * From id 2131297477, lookup 14.
     */
    @NonNull
    public final AppCompatImageView bottomImageView;

    /**
     * From id 2131296524, lookup 7. It is checked after cancelButton and confirmButton and before
     * saveButton.
     */
    @NonNull
    public final AppCompatButton deleteButton;

    /**
     * From id 2131296570, lookup 8, the last of the five AppCompatButton lookups.
     */
    @NonNull
    public final AppCompatButton saveButton;

    /**
     * From id 2131296519, lookup 5.
     */
    @NonNull
    public final AppCompatButton cancelButton;

    /**
     * From id 2131296520, lookup 6, directly after cancelButton's id.
     */
    @NonNull
    public final AppCompatButton confirmButton;

    /**
     * Typed as RotateImageView and found at id 2131297480, lookup 15. The cast needs that class or
     * a subclass in the layout at this id.
     */
    @NonNull
    public final RotateImageView rotateImageView;

    /**
     * A nested ConstraintLayout from id 2131297897, lookup 16. It is separate from the root layout
     * held in rootView.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * From id 2131296479, lookup 4, the one image view checked among the button lookups.
     */
    @NonNull
    public final AppCompatImageView iconImageView;

    /**
     * A MoveChoiceRecyclerView from id 2131296964, lookup 9. This class only holds the reference,
     * so any adapter or layout manager has to be set by the caller.
     */
    @NonNull
    public final MoveChoiceRecyclerView choiceRecyclerView;

    /**
     * A FrameLayout from id 2131297221, lookup 10.
     */
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * A LinearLayoutCompat from id 2131297903, lookup 17.
     */
    @NonNull
    public final LinearLayoutCompat linearLayout;

    /**
     * An EventConstraintLayout from id 2131297913, lookup 18.
     */
    @NonNull
    public final EventConstraintLayout eventLayout;

    /**
     * From id 2131297927, lookup 19. It is one of six ConstraintLayout child fields, which are
     * told apart only by their constructor position.
     */
    @NonNull
    public final ConstraintLayout panelLayout;

    /**
     * The first of two IndicatorConstraintLayout fields, from id 2131297930, lookup 20.
     * secondIndicatorLayout has the same type, so the two constructor slots are told apart only by
     * position.
     */
    @NonNull
    public final IndicatorConstraintLayout indicatorLayout;

    /**
     * From id 2131297945, lookup 21.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * From id 2131297952, lookup 22.
     */
    @NonNull
    public final ConstraintLayout listLayout;

    /**
     * From id 2131297987, lookup 23.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * From id 2131297989, lookup 24. It is found separately from indicatorLayout, and both must
     * exist for bind to succeed.
     */
    @NonNull
    public final IndicatorConstraintLayout secondIndicatorLayout;

    /**
     * From id 2131298025, lookup 25, the last container lookup before the text views begin at
     * 2131299021.
     */
    @NonNull
    public final ConstraintLayout sectionLayout;

    /**
     * Private, so bind is the only way to create an instance, and every instance has passed all 40
     * lookups. Parameters follow bind's lookup order, not field order. Many parameters share a
     * type, so any reordering here must be matched in bind's call, or views end up in the wrong
     * fields without any error.
     */
    private ChoiceItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox checkBox,
            @NonNull CheckBox legacyCheckBox,
            @NonNull AppCompatButton actionButton,
            @NonNull AppCompatImageView iconImageView,
            @NonNull AppCompatButton cancelButton,
            @NonNull AppCompatButton confirmButton,
            @NonNull AppCompatButton deleteButton,
            @NonNull AppCompatButton saveButton,
            @NonNull MoveChoiceRecyclerView choiceRecyclerView,
            @NonNull FrameLayout contentFrame,
            @NonNull Group groupView,
            @NonNull AppCompatImageView topImageView,
            @NonNull AppCompatImageView middleImageView,
            @NonNull AppCompatImageView bottomImageView,
            @NonNull RotateImageView rotateImageView,
            @NonNull ConstraintLayout headerLayout,
            @NonNull LinearLayoutCompat linearLayout,
            @NonNull EventConstraintLayout eventLayout,
            @NonNull ConstraintLayout panelLayout,
            @NonNull IndicatorConstraintLayout indicatorLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout listLayout,
            @NonNull ConstraintLayout footerLayout,
            @NonNull IndicatorConstraintLayout secondIndicatorLayout,
            @NonNull ConstraintLayout sectionLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull TextView legacyText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView detailText,
            @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView hintText,
            @NonNull AppCompatTextView statusText,
            @NonNull AppCompatTextView messageText,
            @NonNull AppCompatTextView footerText,
            @NonNull AppCompatTextView noteText,
            @NonNull AppCompatTextView tipText,
            @NonNull AppCompatTextView extraText,
            @NonNull AppCompatTextView summaryText,
            @NonNull AppCompatTextView captionText) {
        // Stores references only. No listener, text or visibility is touched, so the views keep
        // whatever state the layout or earlier code gave them.
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.legacyCheckBox = legacyCheckBox;
        this.actionButton = actionButton;
        this.iconImageView = iconImageView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.deleteButton = deleteButton;
        this.saveButton = saveButton;
        this.choiceRecyclerView = choiceRecyclerView;
        this.contentFrame = contentFrame;
        this.groupView = groupView;
        this.topImageView = topImageView;
        this.middleImageView = middleImageView;
        this.bottomImageView = bottomImageView;
        this.rotateImageView = rotateImageView;
        this.headerLayout = headerLayout;
        this.linearLayout = linearLayout;
        this.eventLayout = eventLayout;
        this.panelLayout = panelLayout;
        this.indicatorLayout = indicatorLayout;
        this.contentLayout = contentLayout;
        this.listLayout = listLayout;
        this.footerLayout = footerLayout;
        this.secondIndicatorLayout = secondIndicatorLayout;
        this.sectionLayout = sectionLayout;
        this.titleText = titleText;
        this.legacyText = legacyText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.messageText = messageText;
        this.footerText = footerText;
        this.noteText = noteText;
        this.tipText = tipText;
        this.extraText = extraText;
        this.summaryText = summaryText;
        this.captionText = captionText;
    }

    /**
     * Returns the stored root without any lookup. The ConstraintLayout return type still satisfies
     * the interface method while sparing callers a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment. With a null parent the inflater does not turn
     * the root's layout_ attributes into LayoutParams, so the caller must add the root to a
     * container and supply params itself.
     */
    @NonNull
    public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while always giving false to the inflater lets the parent build LayoutParams
     * for the root without attaching it yet. Attachment then happens through addView, and only
     * when attachToParent is true.
     */
    @NonNull
    public static ChoiceItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The numeric argument is this layout's resource id. The third argument is fixed at false
        // so the inflater itself never attaches the root.
        View root = inflater.inflate(2131493194, parent, false);
        // When attachToParent is true, parent must be non-null; with a null parent this addView
        // call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing child throws even though the root is
        // already in parent.
        return bind(root);
    }

    // Looks up every required child view; the first missing one is reported by its resource name.
    @NonNull
    public static ChoiceItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, on failure, the throw reports the id just tried.
        // Example: if 2131296426 is found but 2131296427 is not, id holds 2131296427 when control
        // reaches the throw. The ids rise from 2131296426 to 2131299400, so when several children
        // are absent, the lowest-numbered one is named and no later lookup runs.
        int id = 2131296426;
        // findChild receives the root and one id per step. A null result is treated as that child
        // missing.
        View bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131296426);
        if (bindingView != null) {
            // The cast runs only after a non-null result. A view of the wrong class at this id
            // throws ClassCastException rather than the missing-view NullPointerException.
            AppCompatCheckBox checkBox = (AppCompatCheckBox) bindingView;
            id = 2131296427;
            bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131296427);
            if (bindingView != null) {
                CheckBox legacyCheckBox = (CheckBox) bindingView;
                id = 2131296452;
                bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131296452);
                if (bindingView != null) {
                    AppCompatButton actionButton = (AppCompatButton) bindingView;
                    id = 2131296479;
                    bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131296479);
                    if (bindingView != null) {
                        AppCompatImageView iconImageView = (AppCompatImageView) bindingView;
                        id = 2131296519;
                        bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131296519);
                        if (bindingView != null) {
                            AppCompatButton cancelButton = (AppCompatButton) bindingView;
                            id = 2131296520;
                            bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131296520);
                            if (bindingView != null) {
                                AppCompatButton confirmButton = (AppCompatButton) bindingView;
                                id = 2131296524;
                                bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131296524);
                                if (bindingView != null) {
                                    AppCompatButton deleteButton = (AppCompatButton) bindingView;
                                    id = 2131296570;
                                    bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131296570);
                                    if (bindingView != null) {
                                        AppCompatButton saveButton = (AppCompatButton) bindingView;
                                        // Lookup 9 of 40. Each nesting level stands for one
                                        // lookup, so adding or removing a child means changing one
                                        // level, one constructor parameter and one argument
                                        // together.
                                        id = 2131296964;
                                        bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131296964);
                                        if (bindingView != null) {
                                            MoveChoiceRecyclerView choiceRecyclerView = (MoveChoiceRecyclerView) bindingView;
                                            id = 2131297221;
                                            bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297221);
                                            if (bindingView != null) {
                                                FrameLayout contentFrame = (FrameLayout) bindingView;
                                                id = 2131297249;
                                                bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297249);
                                                // A Group cast succeeds only for the Group helper
                                                // class at id 2131297249. Any other view there fails
                                                // the cast.
                                                if (bindingView != null) {
                                                    Group groupView = (Group) bindingView;
                                                    id = 2131297431;
                                                    bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297431);
                                                    if (bindingView != null) {
                                                        AppCompatImageView topImageView = (AppCompatImageView) bindingView;
                                                        id = 2131297437;
                                                        bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297437);
                                                        if (bindingView != null) {
                                                            AppCompatImageView middleImageView = (AppCompatImageView) bindingView;
                                                            id = 2131297477;
                                                            bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297477);
                                                            if (bindingView != null) {
                                                                AppCompatImageView bottomImageView = (AppCompatImageView) bindingView;
                                                                id = 2131297480;
                                                                bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297480);
                                                                if (bindingView != null) {
                                                                    RotateImageView rotateImageView = (RotateImageView) bindingView;
                                                                    id = 2131297897;
                                                                    bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297897);
                                                                    // From here to lookup 25, every step finds a
                                                                    // container: plain or custom ConstraintLayouts and
                                                                    // one LinearLayoutCompat.
                                                                    if (bindingView != null) {
                                                                        ConstraintLayout headerLayout = (ConstraintLayout) bindingView;
                                                                        id = 2131297903;
                                                                        bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297903);
                                                                        if (bindingView != null) {
                                                                            LinearLayoutCompat linearLayout = (LinearLayoutCompat) bindingView;
                                                                            id = 2131297913;
                                                                            bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297913);
                                                                            if (bindingView != null) {
                                                                                EventConstraintLayout eventLayout = (EventConstraintLayout) bindingView;
                                                                                id = 2131297927;
                                                                                bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297927);
                                                                                if (bindingView != null) {
                                                                                    ConstraintLayout panelLayout = (ConstraintLayout) bindingView;
                                                                                    id = 2131297930;
                                                                                    bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297930);
                                                                                    if (bindingView != null) {
                                                                                        IndicatorConstraintLayout indicatorLayout = (IndicatorConstraintLayout) bindingView;
                                                                                        id = 2131297945;
                                                                                        bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297945);
                                                                                        if (bindingView != null) {
                                                                                            ConstraintLayout contentLayout = (ConstraintLayout) bindingView;
                                                                                            id = 2131297952;
                                                                                            bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297952);
                                                                                            if (bindingView != null) {
                                                                                                ConstraintLayout listLayout = (ConstraintLayout) bindingView;
                                                                                                id = 2131297987;
                                                                                                bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297987);
                                                                                                if (bindingView != null) {
                                                                                                    ConstraintLayout footerLayout = (ConstraintLayout) bindingView;
                                                                                                    id = 2131297989;
                                                                                                    bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297989);
                                                                                                    // Second IndicatorConstraintLayout lookup. A layout
                                                                                                    // with only one of 2131297930 and 2131297989 fails
                                                                                                    // at whichever is absent.
                                                                                                    if (bindingView != null) {
                                                                                                        IndicatorConstraintLayout secondIndicatorLayout = (IndicatorConstraintLayout) bindingView;
                                                                                                        id = 2131298025;
                                                                                                        bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131298025);
                                                                                                        if (bindingView != null) {
                                                                                                            ConstraintLayout sectionLayout = (ConstraintLayout) bindingView;
                                                                                                            id = 2131299021;
                                                                                                            bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299021);
                                                                                                            // Lookups 26 to 40 are all text views: fourteen
                                                                                                            // AppCompatTextView casts and one TextView cast at
                                                                                                            // 2131299022.
                                                                                                            if (bindingView != null) {
                                                                                                                AppCompatTextView titleText = (AppCompatTextView) bindingView;
                                                                                                                id = 2131299022;
                                                                                                                bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299022);
                                                                                                                if (bindingView != null) {
                                                                                                                    TextView legacyText = (TextView) bindingView;
                                                                                                                    id = 2131299024;
                                                                                                                    bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299024);
                                                                                                                    if (bindingView != null) {
                                                                                                                        AppCompatTextView subtitleText = (AppCompatTextView) bindingView;
                                                                                                                        id = 2131299039;
                                                                                                                        bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299039);
                                                                                                                        if (bindingView != null) {
                                                                                                                            AppCompatTextView detailText = (AppCompatTextView) bindingView;
                                                                                                                            id = 2131299098;
                                                                                                                            bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299098);
                                                                                                                            if (bindingView != null) {
                                                                                                                                AppCompatTextView labelText = (AppCompatTextView) bindingView;
                                                                                                                                id = 2131299134;
                                                                                                                                bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299134);
                                                                                                                                if (bindingView != null) {
                                                                                                                                    AppCompatTextView valueText = (AppCompatTextView) bindingView;
                                                                                                                                    id = 2131299248;
                                                                                                                                    bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299248);
                                                                                                                                    if (bindingView != null) {
                                                                                                                                        AppCompatTextView hintText = (AppCompatTextView) bindingView;
                                                                                                                                        id = 2131299249;
                                                                                                                                        bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299249);
                                                                                                                                        if (bindingView != null) {
                                                                                                                                            AppCompatTextView statusText = (AppCompatTextView) bindingView;
                                                                                                                                            id = 2131299259;
                                                                                                                                            bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299259);
                                                                                                                                            if (bindingView != null) {
                                                                                                                                                AppCompatTextView messageText = (AppCompatTextView) bindingView;
                                                                                                                                                id = 2131299283;
                                                                                                                                                bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299283);
                                                                                                                                                if (bindingView != null) {
                                                                                                                                                    AppCompatTextView footerText = (AppCompatTextView) bindingView;
                                                                                                                                                    id = 2131299294;
                                                                                                                                                    bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299294);
                                                                                                                                                    if (bindingView != null) {
                                                                                                                                                        AppCompatTextView noteText = (AppCompatTextView) bindingView;
                                                                                                                                                        id = 2131299295;
                                                                                                                                                        bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299295);
                                                                                                                                                        if (bindingView != null) {
                                                                                                                                                            AppCompatTextView tipText = (AppCompatTextView) bindingView;
                                                                                                                                                            id = 2131299346;
                                                                                                                                                            bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299346);
                                                                                                                                                            if (bindingView != null) {
                                                                                                                                                                AppCompatTextView extraText = (AppCompatTextView) bindingView;
                                                                                                                                                                id = 2131299398;
                                                                                                                                                                bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299398);
                                                                                                                                                                if (bindingView != null) {
                                                                                                                                                                    AppCompatTextView summaryText = (AppCompatTextView) bindingView;
                                                                                                                                                                    id = 2131299400;
                                                                                                                                                                    bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299400);
                                                                                                                                                                    if (bindingView != null) {
                                                                                                                                                                        // The last cast. Success here means no lookup
                                                                                                                                                                        // failed, so the constructor receives 40 non-null
                                                                                                                                                                        // views plus the root.
                                                                                                                                                                        AppCompatTextView captionText = (AppCompatTextView) bindingView;
                                                                                                                                                                        // The root is cast only here, after all 40 children
                                                                                                                                                                        // were found. A root that is not a ConstraintLayout
                                                                                                                                                                        // throws ClassCastException at this point, while a
                                                                                                                                                                        // root that is missing a child never gets here.
                                                                                                                                                                        return new ChoiceItemBinding(
                                                                                                                                                                                (ConstraintLayout) rootView,
                                                                                                                                                                                checkBox,
                                                                                                                                                                                legacyCheckBox,
                                                                                                                                                                                actionButton,
                                                                                                                                                                                iconImageView,
                                                                                                                                                                                cancelButton,
                                                                                                                                                                                confirmButton,
                                                                                                                                                                                deleteButton,
                                                                                                                                                                                saveButton,
                                                                                                                                                                                choiceRecyclerView,
                                                                                                                                                                                contentFrame,
                                                                                                                                                                                groupView,
                                                                                                                                                                                topImageView,
                                                                                                                                                                                middleImageView,
                                                                                                                                                                                bottomImageView,
                                                                                                                                                                                rotateImageView,
                                                                                                                                                                                headerLayout,
                                                                                                                                                                                linearLayout,
                                                                                                                                                                                eventLayout,
                                                                                                                                                                                panelLayout,
                                                                                                                                                                                indicatorLayout,
                                                                                                                                                                                contentLayout,
                                                                                                                                                                                listLayout,
                                                                                                                                                                                footerLayout,
                                                                                                                                                                                secondIndicatorLayout,
                                                                                                                                                                                sectionLayout,
                                                                                                                                                                                titleText,
                                                                                                                                                                                legacyText,
                                                                                                                                                                                subtitleText,
                                                                                                                                                                                detailText,
                                                                                                                                                                                labelText,
                                                                                                                                                                                valueText,
                                                                                                                                                                                hintText,
                                                                                                                                                                                statusText,
                                                                                                                                                                                messageText,
                                                                                                                                                                                footerText,
                                                                                                                                                                                noteText,
                                                                                                                                                                                tipText,
                                                                                                                                                                                extraText,
                                                                                                                                                                                summaryText,
                                                                                                                                                                                captionText
                                                                                                                                                                        );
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since every success path returns from
        // inside the nesting. getResourceName gives the package:type/entry name of id, and it
        // throws Resources.NotFoundException instead if that id has no name in rootView's
        // resources.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }

}
