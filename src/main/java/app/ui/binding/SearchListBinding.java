/*
 * Binds a search screen rooted at a LinearLayout, holding a clearable search input, a RecyclerView
 * and four text views. inflate creates the view tree and delegates to bind. bind checks each child
 * ID in turn and constructs the binding only when all six are found; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorex.ims.widget.ClearEditText;

public final class SearchListBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is obtained by casting the root, so the layout root must be a
     * LinearLayout.
     */
    private final LinearLayout rootLayout;
    public final RecyclerView listView;
    public final TextView text1;
    public final ClearEditText searchInput;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;

    private SearchListBinding(LinearLayout rootLayout, ClearEditText searchInput, RecyclerView listView, TextView text1, TextView text2, TextView text3, TextView text4) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.listView = listView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static SearchListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent only to get its layout params, then attaches with addView
        // when asked. A null parent combined with a true attachToParent throws
        // NullPointerException.
        View view = inflater.inflate(2131492942, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up every required child view; throws naming the first one that is missing.
    public static SearchListBinding bind(View root) {
        // Replaced by whichever lookup fails first; the success path returns before this value is
        // read.
        int missingId = View.NO_ID;

        // The search input is checked first and the list second, so a layout missing both reports
        // the search input's ID.
        ClearEditText searchInput = (ClearEditText) ViewBindings.findChildViewById(root, 2131297086);
        if (searchInput == null) {
            missingId = 2131297086;
        } else {
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(root, 2131298720);
            if (listView == null) {
                missingId = 2131298720;
            } else {
                // The four text views are interchangeable by type; only the ID in each lookup ties
                // a view to text1 through text4.
                TextView text1 = (TextView) ViewBindings.findChildViewById(root, 2131299490);
                if (text1 == null) {
                    missingId = 2131299490;
                } else {
                    TextView text2 = (TextView) ViewBindings.findChildViewById(root, 2131299593);
                    if (text2 == null) {
                        missingId = 2131299593;
                    } else {
                        TextView text3 = (TextView) ViewBindings.findChildViewById(root, 2131299701);
                        if (text3 == null) {
                            missingId = 2131299701;
                        } else {
                            TextView text4 = (TextView) ViewBindings.findChildViewById(root, 2131300137);
                            if (text4 == null) {
                                missingId = 2131300137;
                            } else {
                                // Throws ClassCastException for a root that is not a LinearLayout,
                                // even after every child was found.
                                return new SearchListBinding((LinearLayout) root, searchInput, listView, text1, text2, text3, text4);
                            }
                        }
                    }
                }
            }
        }

        String missingIdName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
