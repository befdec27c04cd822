/*
 * Gives typed access to thirteen child views of a layout whose root is a LinearLayout: two
 * buttons, an image, three nested LinearLayouts, a RecyclerView, a TableLayout and five text
 * views. inflate builds the tree and passes the root to bind. bind looks up each child by id in
 * ascending order, casts it, and passes all of them to the private constructor; the first id not
 * found ends in a NullPointerException naming it. The fields are final and set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding2 implements BindingHelpers.RootBinding {
    /**
     * The view given to bind, cast to LinearLayout after every child lookup has succeeded.
     */
    private final LinearLayout rootView;

    /**
     * From id 2131296452, the first lookup. Other bindings in this package cast the same id to
     * AppCompatButton or AppCompatImageView, and that works because each one searches only its own
     * root.
     */
    @NonNull
    public final Button firstButton;

    /**
     * From id 2131298914, lookup 8, and cast to TableLayout, so the layout must declare a
     * TableLayout or subclass there.
     */
    @NonNull
    public final TableLayout tableLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView nameText;

    /**
     * From id 2131297098, lookup 2. It has the same Button type as firstButton, so the two are
     * told apart only by their constructor slot.
     */
    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * From id 2131298738, lookup 7. This class only holds the reference, so adapter and layout
     * manager are left to the caller.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so only bind creates instances. Parameters follow the lookup order, and three
     * same-typed LinearLayout and five TextView parameters can be swapped without a compile error.
     */
    private ListScreenBinding2(
            @NonNull LinearLayout rootView,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull ImageView imageView,
            @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout listLayout,
            @NonNull LinearLayout footerLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TableLayout tableLayout,
            @NonNull TextView titleText,
            @NonNull TextView nameText,
            @NonNull TextView valueText,
            @NonNull TextView dateText,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.listLayout = listLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.tableLayout = tableLayout;
        this.titleText = titleText;
        this.nameText = nameText;
        this.valueText = valueText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    /**
     * Returns the stored root as a LinearLayout, with no lookup.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent, so the root's layout_ attributes are not turned into
     * LayoutParams and the root is not attached.
     */
    @NonNull
    public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // 2131492964 is this layout's resource id. Passing false keeps attachment out of the
        // inflater.
        View root = inflater.inflate(2131492964, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required child view; the first missing one is reported by its resource name.
    @NonNull
    public static ListScreenBinding2 bind(@NonNull View rootView) {
        // Ids are checked from 2131296452 up to 2131300236. Example: with 2131298083 and
        // 2131299742 both absent, the message names 2131298083, because the chain stops there.
        int id = 2131296452;
        View bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131296452);
        if (bindingView != null) {
            Button firstButton = (Button) bindingView;
            id = 2131297098;
            bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297098);
            if (bindingView != null) {
                Button secondButton = (Button) bindingView;
                id = 2131297664;
                bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297664);
                if (bindingView != null) {
                    ImageView imageView = (ImageView) bindingView;
                    id = 2131298080;
                    bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131298080);
                    if (bindingView != null) {
                        LinearLayout contentLayout = (LinearLayout) bindingView;
                        // 2131298080 and 2131298083 fill two distinct LinearLayout fields,
                        // contentLayout and listLayout, and each must be present.
                        id = 2131298083;
                        bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131298083);
                        if (bindingView != null) {
                            LinearLayout listLayout = (LinearLayout) bindingView;
                            id = 2131298115;
                            bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131298115);
                            if (bindingView != null) {
                                LinearLayout footerLayout = (LinearLayout) bindingView;
                                id = 2131298738;
                                bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131298738);
                                if (bindingView != null) {
                                    RecyclerView recyclerView = (RecyclerView) bindingView;
                                    id = 2131298914;
                                    bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131298914);
                                    if (bindingView != null) {
                                        TableLayout tableLayout = (TableLayout) bindingView;
                                        id = 2131299740;
                                        bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299740);
                                        if (bindingView != null) {
                                            TextView titleText = (TextView) bindingView;
                                            id = 2131299742;
                                            bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299742);
                                            if (bindingView != null) {
                                                TextView nameText = (TextView) bindingView;
                                                id = 2131299743;
                                                bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299743);
                                                if (bindingView != null) {
                                                    TextView valueText = (TextView) bindingView;
                                                    // Id 2131300188 here feeds dateText.
                                                    // DetailItemBinding casts the same id in its own
                                                    // layout, and the two never interfere.
                                                    id = 2131300188;
                                                    bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131300188);
                                                    if (bindingView != null) {
                                                        TextView dateText = (TextView) bindingView;
                                                        id = 2131300236;
                                                        bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131300236);
                                                        if (bindingView != null) {
                                                            TextView statusText = (TextView) bindingView;
                                                            // The LinearLayout root cast runs only after all 13
                                                            // children were found. A root of another class
                                                            // throws ClassCastException here.
                                                            return new ListScreenBinding2(
                                                                    (LinearLayout) rootView,
                                                                    firstButton,
                                                                    secondButton,
                                                                    imageView,
                                                                    contentLayout,
                                                                    listLayout,
                                                                    footerLayout,
                                                                    recyclerView,
                                                                    tableLayout,
                                                                    titleText,
                                                                    nameText,
                                                                    valueText,
                                                                    dateText,
                                                                    statusText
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
        // Reached only on a null lookup. The message uses getResourceName on the last id tried,
        // which throws Resources.NotFoundException if that id has no name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }
}
