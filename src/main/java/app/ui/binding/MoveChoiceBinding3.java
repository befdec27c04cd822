/*
 * Binds a layout rooted in a LinearLayoutCompat that combines a check box, an action button, left
 * and right frames, a MoveChoiceRecyclerView, three text views and an included bar wrapped in
 * ImageButtonBarBinding. Either inflate creates the tree and calls bind, or a caller binds an
 * existing root directly. bind resolves nine ids in order and binds the include as soon as it is
 * found. It then either returns a fully populated binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import binding.LayoutBinding;
import binding.ViewLookup;
import com.renrorex.ims.widget.MoveChoiceRecyclerView;

public final class MoveChoiceBinding3 implements LayoutBinding {
    private final LinearLayoutCompat rootView;

    public final AppCompatCheckBox checkBox;

    public final FrameLayout leftFrame;

    public final AppCompatButton  actionButton;

    public final AppCompatTextView  countText;

    /**
     * The include id used for this bar in bind differs from the one MainPanelBinding and
     * LabelSelectionBinding2 use.
     */
    public final ImageButtonBarBinding includedBar;

    public final MoveChoiceRecyclerView choiceList;

    public final FrameLayout rightFrame;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;


    /**
     * Arguments come in a different order from the field declarations, with countText last. The
     * call in bind must match this list, and the three AppCompatTextView parameters can be swapped
     * without a compile error.
     */
    private MoveChoiceBinding3(LinearLayoutCompat rootView, AppCompatCheckBox checkBox,
                               AppCompatButton actionButton, FrameLayout  leftFrame, FrameLayout rightFrame,
                               ImageButtonBarBinding includedBar, MoveChoiceRecyclerView choiceList,
                               AppCompatTextView  titleText, AppCompatTextView subtitleText,
                               AppCompatTextView countText) {
        this.rootView       = rootView;
        this.checkBox       = checkBox;
        this.actionButton   = actionButton;
        this.leftFrame      = leftFrame;
        this.rightFrame     = rightFrame;
        this.includedBar    = includedBar;
        this.choiceList     = choiceList;
        this.titleText      = titleText;
        this.subtitleText      = subtitleText;
        this.countText      = countText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Parentless form: no container supplies layout parameters and nothing is attached.
     */
    public static MoveChoiceBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MoveChoiceBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout parameters here because attachToRoot is false. The addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131493084, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MoveChoiceBinding3 bind(View rootView) {
        // id holds the view id looked up last, so a missing view can be named in the error.
        int id;
        missingId: {
            id = 2131296431;
            AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewLookup.findChild(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = 2131296558;
            AppCompatButton actionButton = (AppCompatButton) ViewLookup.findChild(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131297896;
            FrameLayout leftFrame = (FrameLayout) ViewLookup.findChild(rootView, id);
            if (leftFrame == null) {
                break missingId;
            }

            id = 2131297997;
            FrameLayout rightFrame = (FrameLayout) ViewLookup.findChild(rootView, id);
            if (rightFrame == null) {
                break missingId;
            }

            // The include is bound immediately after it is found, before the list and text views
            // are checked. ImageButtonBarBinding.bind therefore runs even when a later lookup
            // fails and this method throws.
            id = 2131298416;
            View includedBar = ViewLookup.findChild(rootView, id);
            if (includedBar == null) {
                break missingId;
            }
            ImageButtonBarBinding binding_includedBar = ImageButtonBarBinding.bind(includedBar);

            id = 2131298533;
            MoveChoiceRecyclerView choiceList = (MoveChoiceRecyclerView) ViewLookup.findChild(rootView, id);
            if (choiceList == null) {
                break missingId;
            }

            id = 2131298993;
            AppCompatTextView titleText = (AppCompatTextView) ViewLookup.findChild(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131299006;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewLookup.findChild(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131299010;
            AppCompatTextView countText = (AppCompatTextView) ViewLookup.findChild(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // The root cast demands a LinearLayoutCompat; a different root type throws
            // ClassCastException here even though every child was found.
            return new MoveChoiceBinding3((LinearLayoutCompat) rootView, checkBox,
                    actionButton, leftFrame, rightFrame, binding_includedBar, choiceList, titleText, subtitleText, countText);
        }
        // id still holds the value set just before the failed lookup, so the message names the
        // first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
