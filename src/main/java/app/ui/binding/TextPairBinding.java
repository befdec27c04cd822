/*
 * Binds the text_pair layout, a LinearLayoutCompat root holding two AppCompatTextViews; bind looks
 * up both and throws with the missing id's resource name if either is absent. Only the
 * three-argument inflate exists here, so callers always state a parent and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView valueText;
    private final LinearLayoutCompat rootLayout;

    private TextPairBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextPairBinding bind(@NonNull View rootView) {
        int id = R.id.label_text;
        AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText != null) {
            // valueText comes from the title_text id while labelText comes from label_text, so the
            // field names do not track the ids.
            id = R.id.title_text;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText != null) {
                return new TextPairBinding((LinearLayoutCompat) rootView, labelText, valueText);
            }
        }
        // If label_text is missing, the second lookup never runs and id still names label_text; if
        // only title_text is missing, the message names title_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
