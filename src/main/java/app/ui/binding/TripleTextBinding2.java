/*
 * Binds the triple_text_layout layout, a LinearLayout with three required TextViews. inflate
 * builds the tree and passes it to bind, which looks up the texts in order and stores them through
 * the private constructor, throwing a NullPointerException that names the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

public final class TripleTextBinding2 implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout, so a root of another class fails with
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    private TripleTextBinding2(@NonNull LinearLayout rootView, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TripleTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller attaches the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TripleTextBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView, never by the inflater; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.triple_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TripleTextBinding2 bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out with id still holding its ID, so the message names that view.
        missingId: {
            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.thirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // Reached only when all three texts were found, in the order first, second, third.
            return new TripleTextBinding2((LinearLayout) rootView, firstText, secondText,
                    thirdText);
        }
        // Example: if only thirdText is absent, id equals R.id.thirdText here and its resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
