/*
 * Binds the six children of the scan_support_dialog layout, four TextViews and two Buttons, under
 * a LinearLayout root. The flow matches the other bindings: inflate builds the tree, bind
 * null-checks each child in turn and throws on the first one missing, and the private constructor
 * stores the views in final public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrorex.ims.R;

/** Views of the scan_support_dialog layout. */
public final class ScanSupportDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView textTitle;
    public final TextView textNoteSupport;
    public final TextView textSupport;
    public final TextView textNoteCreate;
    public final Button btnWebLogin;
    public final Button btnConfirm;

    /**
     * Private, and fed only by bind. The four TextView parameters come before the two Buttons,
     * matching the order bind passes them.
     */
    private ScanSupportDialogBinding(LinearLayout rootView, TextView textTitle, TextView textNoteSupport, TextView textSupport, TextView textNoteCreate, Button btnWebLogin, Button btnConfirm) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.textNoteSupport = textNoteSupport;
        this.textSupport = textSupport;
        this.textNoteCreate = textNoteCreate;
        this.btnWebLogin = btnWebLogin;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ScanSupportDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScanSupportDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the inflated root, not the parent, is handed to
        // bind. The parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.scan_support_dialog, parent, false);
        // Attaching requires a non-null parent; with null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so on a break it holds the first missing child. Because
     * the lookups run in a fixed order, a layout lacking both buttons reports btn_web_login.
     */
    public static ScanSupportDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = R.id.text_note_support;
            TextView textNoteSupport = ViewBindings.findChildViewById(rootView, id);
            if (textNoteSupport == null) {
                break missingId;
            }
            id = R.id.text_support;
            TextView textSupport = ViewBindings.findChildViewById(rootView, id);
            if (textSupport == null) {
                break missingId;
            }
            id = R.id.text_note_create;
            TextView textNoteCreate = ViewBindings.findChildViewById(rootView, id);
            if (textNoteCreate == null) {
                break missingId;
            }
            id = R.id.btn_web_login;
            Button btnWebLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnWebLogin == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            // The cast throws a ClassCastException if the root is not a LinearLayout, even after
            // every child has been found.
            return new ScanSupportDialogBinding((LinearLayout) rootView, textTitle, textNoteSupport, textSupport, textNoteCreate, btnWebLogin, btnConfirm);
        }
        // Converts the failed id into its resource name so the exception message says which view
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
