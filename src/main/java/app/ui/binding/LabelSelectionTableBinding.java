/*
 * Gives callers typed, non-null access to the views of one layout whose root is a LinearLayout.
 * inflate builds the hierarchy and passes its root to bind. bind looks up twenty-one required
 * children by id in ascending id order, stops at the first missing one and throws with that view's
 * resource name. Only a complete set reaches the private constructor, which stores the views in
 * final fields that callers read directly. This class offers only the three-argument inflate, so
 * callers always state a parent and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.CommonLabelSelectionView;

/**
 * As in the other bindings, the field and constructor order is unrelated to lookup order. bind
 * searches by ascending id, so among several missing views the smallest id is reported.
 */
public final class LabelSelectionTableBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot. The root must be a LinearLayout, because bind
     * casts it to that type when constructing.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The two Button fields are looked up first. If either is absent, no table, filter or cell
     * lookup runs.
     */
    @NonNull
    public final Button firstButton;

    /**
     * There are thirteen TextView fields of one type. They are tied to their lookups only by
     * matching parameter names in the constructor call.
     */
    @NonNull
    public final TextView cellEight;

    @NonNull
    public final TextView cellEleven;

    @NonNull
    public final TextView cellFive;

    @NonNull
    public final TextView cellFour;

    @NonNull
    public final TextView cellNine;

    @NonNull
    public final TextView cellOne;

    @NonNull
    public final TextView cellSeven;

    @NonNull
    public final TextView cellSix;

    @NonNull
    public final TextView cellTen;

    @NonNull
    public final TextView cellThirteen;

    @NonNull
    public final TextView cellThree;

    @NonNull
    public final TextView cellTwelve;

    @NonNull
    public final TextView cellTwo;

    /**
     * There are three CommonLabelSelectionView fields. Their ids come in the order filterOne,
     * filterTwo, filterThree, which is also the order in which they are searched.
     */
    @NonNull
    public final CommonLabelSelectionView filterOne;

    @NonNull
    public final CommonLabelSelectionView filterThree;

    @NonNull
    public final CommonLabelSelectionView filterTwo;

    @NonNull
    public final Button secondButton;

    /**
     * Found from the root like every other view, not from inside any other field.
     */
    @NonNull
    public final TableLayout tableLayout;

    /**
     * There is only one TableRow field. The thirteen cells are looked up from the root, not inside
     * this row, so a cell placed elsewhere in the tree still binds.
     */
    @NonNull
    public final TableRow tableRow;

    /**
     * A separate LinearLayout found by id beneath the root. It is not the object getRoot returns,
     * even though it has the same type.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Private, so an instance exists only after bind has found all twenty-one views. The
     * constructor stores them without checking anything.
     */
    private LabelSelectionTableBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
            @NonNull TextView cellEight, @NonNull TextView cellEleven, @NonNull TextView cellFive,
            @NonNull TextView cellFour, @NonNull TextView cellNine, @NonNull TextView cellOne,
            @NonNull TextView cellSeven, @NonNull TextView cellSix, @NonNull TextView cellTen,
            @NonNull TextView cellThirteen, @NonNull TextView cellThree,
            @NonNull TextView cellTwelve, @NonNull TextView cellTwo,
            @NonNull CommonLabelSelectionView filterOne,
            @NonNull CommonLabelSelectionView filterThree,
            @NonNull CommonLabelSelectionView filterTwo, @NonNull Button secondButton,
            @NonNull TableLayout tableLayout, @NonNull TableRow tableRow,
            @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.cellEight = cellEight;
        this.cellEleven = cellEleven;
        this.cellFive = cellFive;
        this.cellFour = cellFour;
        this.cellNine = cellNine;
        this.cellOne = cellOne;
        this.cellSeven = cellSeven;
        this.cellSix = cellSix;
        this.cellTen = cellTen;
        this.cellThirteen = cellThirteen;
        this.cellThree = cellThree;
        this.cellTwelve = cellTwelve;
        this.cellTwo = cellTwo;
        this.filterOne = filterOne;
        this.filterThree = filterThree;
        this.filterTwo = filterTwo;
        this.secondButton = secondButton;
        this.tableLayout = tableLayout;
        this.tableRow = tableRow;
        this.contentLayout = contentLayout;
    }

    /**
     * Returns the LinearLayout given to bind. Callers attach it themselves unless inflate was
     * asked to attach it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent is used for the root's LayoutParams and, when attachToParent is true, as the
     * container for addView. In that case parent must not be null.
     */
    @NonNull
    public static LabelSelectionTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the result is the layout's own root, which bind expects,
        // rather than parent.
        View root = inflater.inflate(2131493313, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already attached at this point when attachToParent was true. A missing-view
        // exception therefore leaves it inside parent.
        return bind(root);
    }

    /**
     * Each lookup is nested in the previous lookup's null check, so the first absent view ends the
     * search. Control then falls through to the throw, which names only that view.
     */
    @NonNull
    public static LabelSelectionTableBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if that view is missing
        int id = 2131296543;
        // For example, with both buttons found and filterOne missing, no later lookup runs and the
        // message names filterOne's id.
        Button firstButton = ViewBindings.findChildViewById(rootView, 2131296543);
        if (firstButton != null) {
            id = 2131296556;
            Button secondButton = ViewBindings.findChildViewById(rootView, 2131296556);
            if (secondButton != null) {
                id = 2131296864;
                CommonLabelSelectionView filterOne = ViewBindings.findChildViewById(rootView, 2131296864);
                if (filterOne != null) {
                    id = 2131296891;
                    CommonLabelSelectionView filterTwo = ViewBindings.findChildViewById(rootView, 2131296891);
                    if (filterTwo != null) {
                        id = 2131296910;
                        CommonLabelSelectionView filterThree = ViewBindings.findChildViewById(rootView, 2131296910);
                        if (filterThree != null) {
                            id = 2131297899;
                            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131297899);
                            if (contentLayout != null) {
                                id = 2131298914;
                                // The cast to TableLayout happens on assignment. A view of another
                                // class under this id fails with ClassCastException rather than
                                // the missing-view message.
                                TableLayout tableLayout = ViewBindings.findChildViewById(rootView, 2131298914);
                                if (tableLayout != null) {
                                    id = 2131298940;
                                    // Only one row is checked. Rows with no id in the layout are
                                    // not required by this method.
                                    TableRow tableRow = ViewBindings.findChildViewById(rootView, 2131298940);
                                    if (tableRow != null) {
                                        id = 2131299535;
                                        // The cells are searched in id order, so cellOne through
                                        // cellThirteen are checked in that sequence. If cellFive
                                        // and cellNine are both absent, cellFive is reported.
                                        TextView cellOne = ViewBindings.findChildViewById(rootView, 2131299535);
                                        if (cellOne != null) {
                                            id = 2131299540;
                                            TextView cellTwo = ViewBindings.findChildViewById(rootView, 2131299540);
                                            if (cellTwo != null) {
                                                id = 2131299704;
                                                TextView cellThree = ViewBindings.findChildViewById(rootView, 2131299704);
                                                if (cellThree != null) {
                                                    id = 2131299707;
                                                    TextView cellFour = ViewBindings.findChildViewById(rootView, 2131299707);
                                                    if (cellFour != null) {
                                                        id = 2131299735;
                                                        TextView cellFive = ViewBindings.findChildViewById(rootView, 2131299735);
                                                        if (cellFive != null) {
                                                            id = 2131299841;
                                                            TextView cellSix = ViewBindings.findChildViewById(rootView, 2131299841);
                                                            if (cellSix != null) {
                                                                id = 2131299844;
                                                                TextView cellSeven = ViewBindings.findChildViewById(rootView, 2131299844);
                                                                if (cellSeven != null) {
                                                                    id = 2131300124;
                                                                    TextView cellEight = ViewBindings.findChildViewById(rootView, 2131300124);
                                                                    if (cellEight != null) {
                                                                        id = 2131300125;
                                                                        TextView cellNine = ViewBindings.findChildViewById(rootView, 2131300125);
                                                                        if (cellNine != null) {
                                                                            id = 2131300188;
                                                                            TextView cellTen = ViewBindings.findChildViewById(rootView, 2131300188);
                                                                            if (cellTen != null) {
                                                                                id = 2131300194;
                                                                                TextView cellEleven = ViewBindings.findChildViewById(rootView, 2131300194);
                                                                                if (cellEleven != null) {
                                                                                    id = 2131300205;
                                                                                    TextView cellTwelve = ViewBindings.findChildViewById(rootView, 2131300205);
                                                                                    if (cellTwelve != null) {
                                                                                        id = 2131300206;
                                                                                        TextView cellThirteen = ViewBindings.findChildViewById(rootView, 2131300206);
                                                                                        if (cellThirteen != null) {
                                                                                            // Arguments follow the constructor's parameter
                                                                                            // order, not lookup order. Swapping two TextViews
                                                                                            // here would compile and bind the wrong cells.
                                                                                            return new LabelSelectionTableBinding((LinearLayout) rootView,
                                                                                                    firstButton, cellEight, cellEleven, cellFive, cellFour, cellNine, cellOne,
                                                                                                    cellSeven, cellSix, cellTen, cellThirteen, cellThree, cellTwelve, cellTwo,
                                                                                                    filterOne, filterThree, filterTwo, secondButton, tableLayout, tableRow,
                                                                                                    contentLayout);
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
        // Reached only when a lookup returned null. This turns the stored id into its
        // package:type/entry name, and throws Resources.NotFoundException itself if the root's
        // resources do not know that id.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get either a complete binding or this exception, never a partly filled object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
