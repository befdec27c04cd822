/*
 * Binds a form layout whose root is a LinearLayoutCompat holding a Button, two ClearEditText
 * fields, an included title bar and a TextView. inflate creates the tree and hands it to bind.
 * bind fetches the five children by ID one after another and wraps the included subtree in its own
 * binding. It returns an instance only when every lookup succeeded, and otherwise throws with the
 * resource name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.renrorex.ims.widget.ClearEditText;

public final class ClearEditFormBinding implements BindingHelpers.ViewBinding {
    private final LinearLayoutCompat rootLayout;
    public final Button button;
    public final ClearEditText editText1;
    public final ClearEditText editText2;
    /**
     * Built by TitleBarBinding.bind from the view found under the include's ID, rather than stored
     * as a raw View.
     */
    public final TitleBarBinding includedBinding;
    public final TextView textView;
    private ClearEditFormBinding(LinearLayoutCompat rootLayout, Button button, ClearEditText editText1, ClearEditText editText2, TitleBarBinding includedBinding, TextView textView) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.includedBinding = includedBinding;
        this.textView = textView;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    /**
     * Passing a null parent with attach false is the only safe pairing here, because the
     * two-argument overload calls parent.addView only when attachToParent is true.
     */
    public static ClearEditFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ClearEditFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false in this call, so the inflater returns the layout's own root
        // rather than the parent; the later addView is what attaches it.
        View root = inflater.inflate(2131492995, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ClearEditFormBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131296510;
            Button button = (Button) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = 2131297065;
                ClearEditText editText1 = (ClearEditText) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                if (editText1 != null) {
                    id = 2131297090;
                    ClearEditText editText2 = (ClearEditText) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                    if (editText2 != null) {
                        id = 2131298416;
                        View includedView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                        if (includedView != null) {
                            // The included binding is built before textView is looked up, so
                            // anything TitleBarBinding.bind throws happens before that last check.
                            TitleBarBinding includedBinding = TitleBarBinding.bind(includedView);
                            id = 2131299284;
                            TextView textView = (TextView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                            if (textView != null) {
                                return new ClearEditFormBinding((LinearLayoutCompat) rootView, button, editText1, editText2, includedBinding, textView);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The block label and this local String share the name missingId without clashing, because
        // Java keeps labels in a separate namespace. getResourceName turns the numeric ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
