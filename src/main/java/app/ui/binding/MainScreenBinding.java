/*
 * Binds a large relative-layout screen tree: back, save, delete and more buttons, a select check
 * box, a ClearEditText search input, an icon, five panels, a RecyclerView and eight text views.
 * inflate inflates the layout, optionally attaches it, and then calls bind. bind looks up all
 * twenty-one children in declaration order and builds the instance only when each lookup succeeds.
 * The first absent child stops the build with a NullPointerException naming its id, and the
 * children after it are not looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import bindingsupport.ChildViewLookup;
import bindingsupport.LayoutBinding;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public final class MainScreenBinding implements LayoutBinding {
    /**
     * Returned by getRoot. bind casts the passed view to RelativeLayout only in its final
     * constructor call.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final Button saveButton;

    /**
     * Bound from the child with id R.id.cancelButton.
     */
    @NonNull
    public final Button deleteButton;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final CheckBox selectBox;

    /**
     * Typed as the ClearEditText widget. The view under R.id.searchInput must be that class or a
     * subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final ClearEditText searchInput;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout filterPanel;

    @NonNull
    public final LinearLayout sortPanel;

    @NonNull
    public final LinearLayout actionPanel;

    @NonNull
    public final LinearLayout infoPanel;

    /**
     * The only panel typed as RelativeLayout; the other four panels are LinearLayout.
     */
    @NonNull
    public final RelativeLayout emptyPanel;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView footerText;

    /**
     * Private and called only at the end of bind, so every field is set from a lookup result that
     * was non-null.
     */
    private MainScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backButton,
            @NonNull Button saveButton, @NonNull Button deleteButton, @NonNull ImageButton moreButton,
            @NonNull CheckBox selectBox, @NonNull ClearEditText searchInput, @NonNull ImageView iconImage,
            @NonNull LinearLayout filterPanel, @NonNull LinearLayout sortPanel, @NonNull LinearLayout actionPanel,
            @NonNull LinearLayout infoPanel, @NonNull RelativeLayout emptyPanel, @NonNull RecyclerView itemList,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText,
            @NonNull TextView timeText, @NonNull TextView statusText, @NonNull TextView priceText,
            @NonNull TextView noteText, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.moreButton = moreButton;
        this.selectBox = selectBox;
        this.searchInput = searchInput;
        this.iconImage = iconImage;
        this.filterPanel = filterPanel;
        this.sortPanel = sortPanel;
        this.actionPanel = actionPanel;
        this.infoPanel = infoPanel;
        this.emptyPanel = emptyPanel;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.priceText = priceText;
        this.noteText = noteText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes attach false, so parent only supplies layout parameters. The
     * optional addView afterwards needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131492910, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break jumps past the constructor call to the throw, and id keeps the value of the
        // lookup that failed. For example, if every view through R.id.priceText is found but
        // R.id.noteText is not, id equals R.id.noteText. footerText is then never searched.
        missingId: {
            id = R.id.backButton;
            ImageButton backButton = (ImageButton) ChildViewLookup.find(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.saveButton;
            Button saveButton = (Button) ChildViewLookup.find(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            // The lookup under R.id.cancelButton is stored as deleteButton. Changing this id
            // changes which button the field refers to.
            Button deleteButton = (Button) ChildViewLookup.find(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.moreButton;
            ImageButton moreButton = (ImageButton) ChildViewLookup.find(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.selectBox;
            CheckBox selectBox = (CheckBox) ChildViewLookup.find(rootView, id);
            if (selectBox == null) {
                break missingId;
            }

            id = R.id.searchInput;
            // The cast needs the found view to be a ClearEditText. A plain EditText under this id
            // throws ClassCastException here, not the missing-view exception.
            ClearEditText searchInput = (ClearEditText) ChildViewLookup.find(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = (ImageView) ChildViewLookup.find(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.filterPanel;
            LinearLayout filterPanel = (LinearLayout) ChildViewLookup.find(rootView, id);
            if (filterPanel == null) {
                break missingId;
            }

            id = R.id.sortPanel;
            LinearLayout sortPanel = (LinearLayout) ChildViewLookup.find(rootView, id);
            if (sortPanel == null) {
                break missingId;
            }

            id = R.id.actionPanel;
            LinearLayout actionPanel = (LinearLayout) ChildViewLookup.find(rootView, id);
            if (actionPanel == null) {
                break missingId;
            }

            id = R.id.infoPanel;
            LinearLayout infoPanel = (LinearLayout) ChildViewLookup.find(rootView, id);
            if (infoPanel == null) {
                break missingId;
            }

            id = R.id.emptyPanel;
            // Cast to RelativeLayout, unlike the LinearLayout panels before it. If this view's
            // type changes in the layout, both this cast and the field type must change with it.
            RelativeLayout emptyPanel = (RelativeLayout) ChildViewLookup.find(rootView, id);
            if (emptyPanel == null) {
                break missingId;
            }

            id = R.id.itemList;
            RecyclerView itemList = (RecyclerView) ChildViewLookup.find(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = (TextView) ChildViewLookup.find(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = (TextView) ChildViewLookup.find(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = (TextView) ChildViewLookup.find(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = (TextView) ChildViewLookup.find(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = (TextView) ChildViewLookup.find(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.priceText;
            TextView priceText = (TextView) ChildViewLookup.find(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.noteText;
            TextView noteText = (TextView) ChildViewLookup.find(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = (TextView) ChildViewLookup.find(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only after all twenty-one checks pass. The arguments must follow the
            // constructor's parameter order. Many of them share a type, such as the eight
            // TextViews, so a swapped pair would still compile but bind the wrong views.
            return new MainScreenBinding((RelativeLayout) rootView, backButton, saveButton, deleteButton, moreButton,
                    selectBox, searchInput, iconImage, filterPanel, sortPanel, actionPanel, infoPanel, emptyPanel,
                    itemList, titleText, subtitleText, countText, timeText, statusText, priceText, noteText, footerText);
        }
        // The name comes from the resources of the root view, so an id defined in this app's
        // resources resolves to its package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
