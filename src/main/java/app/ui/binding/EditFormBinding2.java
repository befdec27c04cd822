/*
 * Binds an editing form whose root is a ConstraintLayout, with a submit button, a check box, an
 * inner content layout, a custom edit text, two indicator layouts, two images, a choice list, a
 * header bar, three labels and a separator view. inflate loads the layout and passes its root to
 * bind. bind looks up each of these by ID in a fixed nested chain and either returns a fully
 * populated binding or throws for the first missing one. Unlike DatePickerBinding, the content
 * layout here is a separate child found by ID rather than the root itself.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrorex.ims.widget.CustomEditText;
import com.renrorex.ims.widget.IndicatorConstraintLayout;
import com.renrorex.ims.widget.MoveChoiceRecyclerView;

public final class EditFormBinding2 implements ViewBinding {
    /**
     * Held privately and returned by getRoot. bind casts the root to ConstraintLayout when
     * constructing, so a different root type fails there.
     */
    private final ConstraintLayout rootLayout;
    public final Button submitButton;
    public final CheckBox agreeCheckBox;
    /**
     * Typed as a plain View, so any view class carrying the separator ID is accepted without a
     * cast.
     */
    public final View separator;
    /**
     * Found by its own ID under the root, so it is a distinct child and not the root.
     */
    public final ConstraintLayout contentLayout;
    /**
     * Nested binding built from the bar child through ImageButtonBarBinding.bind.
     */
    public final ImageButtonBarBinding headerBar;
    public final CustomEditText inputText;
    public final TextView label3;
    public final IndicatorConstraintLayout indicatorLayout1;
    public final IndicatorConstraintLayout indicatorLayout2;
    public final MoveChoiceRecyclerView choiceList;
    public final ImageView imageView1;
    public final TextView label2;
    public final ImageView imageView2;
    public final TextView label1;

    /**
     * Constructor parameter order differs from field order, and bind must pass arguments in this
     * order. A mismatch would silently swap same-typed neighbours such as the two indicator
     * layouts, the two image views or the three labels.
     */
    private EditFormBinding2(ConstraintLayout rootLayout, Button submitButton, CheckBox agreeCheckBox, ConstraintLayout contentLayout, CustomEditText inputText, IndicatorConstraintLayout indicatorLayout1, IndicatorConstraintLayout indicatorLayout2, ImageView imageView1, ImageView imageView2, MoveChoiceRecyclerView choiceList, ImageButtonBarBinding headerBar, TextView label1, TextView label2, TextView label3, View separator) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.contentLayout = contentLayout;
        this.inputText = inputText;
        this.indicatorLayout1 = indicatorLayout1;
        this.indicatorLayout2 = indicatorLayout2;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.choiceList = choiceList;
        this.headerBar = headerBar;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.separator = separator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static EditFormBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done by hand and needs a non-null
        // parent when attachToParent is true, or addView throws NullPointerException.
        View view = inflater.inflate(2131493582, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up every required child view; throws naming the first one that is missing.
    public static EditFormBinding2 bind(View root) {
        // Every failing branch assigns a real ID here before control reaches the throw; the
        // success path returns first.
        int missingId = View.NO_ID;

        // Any view found whose class does not match its cast throws ClassCastException instead of
        // the missing-view message.
        Button submitButton = (Button) ViewBindings.findChildViewById(root, 2131296481);
        if (submitButton == null) {
            missingId = 2131296481;
        } else {
            CheckBox agreeCheckBox = (CheckBox) ViewBindings.findChildViewById(root, 2131296645);
            if (agreeCheckBox == null) {
                missingId = 2131296645;
            } else {
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131296715);
                if (contentLayout == null) {
                    missingId = 2131296715;
                } else {
                    CustomEditText inputText = (CustomEditText) ViewBindings.findChildViewById(root, 2131297130);
                    if (inputText == null) {
                        missingId = 2131297130;
                    } else {
                        // The two indicator layouts share a type and differ only in ID, so these
                        // two lookups must keep each ID paired with the right field.
                        IndicatorConstraintLayout indicatorLayout1 = (IndicatorConstraintLayout) ViewBindings.findChildViewById(root, 2131297366);
                        if (indicatorLayout1 == null) {
                            missingId = 2131297366;
                        } else {
                            IndicatorConstraintLayout indicatorLayout2 = (IndicatorConstraintLayout) ViewBindings.findChildViewById(root, 2131297368);
                            if (indicatorLayout2 == null) {
                                missingId = 2131297368;
                            } else {
                                ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(root, 2131297618);
                                if (imageView1 == null) {
                                    missingId = 2131297618;
                                } else {
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, 2131297751);
                                    if (imageView2 == null) {
                                        missingId = 2131297751;
                                    } else {
                                        MoveChoiceRecyclerView choiceList = (MoveChoiceRecyclerView) ViewBindings.findChildViewById(root, 2131298329);
                                        if (choiceList == null) {
                                            missingId = 2131298329;
                                        } else {
                                            View headerBarView = ViewBindings.findChildViewById(root, 2131299422);
                                            if (headerBarView == null) {
                                                missingId = 2131299422;
                                            } else {
                                                // The bar binding is created before the labels and
                                                // separator are checked, so it is built even when
                                                // bind later throws for one of them.
                                                ImageButtonBarBinding headerBarBinding = ImageButtonBarBinding.bind(headerBarView);
                                                TextView label1 = (TextView) ViewBindings.findChildViewById(root, 2131299530);
                                                if (label1 == null) {
                                                    missingId = 2131299530;
                                                } else {
                                                    TextView label2 = (TextView) ViewBindings.findChildViewById(root, 2131299543);
                                                    if (label2 == null) {
                                                        missingId = 2131299543;
                                                    } else {
                                                        TextView label3 = (TextView) ViewBindings.findChildViewById(root, 2131300144);
                                                        if (label3 == null) {
                                                            missingId = 2131300144;
                                                        } else {
                                                            // Kept as a View with no cast, so unlike the other
                                                            // lookups this one cannot fail on type.
                                                            View separatorView = ViewBindings.findChildViewById(root, 2131300458);
                                                            if (separatorView == null) {
                                                                missingId = 2131300458;
                                                            } else {
                                                                // A root that is not a ConstraintLayout throws
                                                                // ClassCastException here, after all lookups have
                                                                // succeeded.
                                                                return new EditFormBinding2((ConstraintLayout) root, submitButton, agreeCheckBox, contentLayout, inputText, indicatorLayout1, indicatorLayout2, imageView1, imageView2, choiceList, headerBarBinding, label1, label2, label3, separatorView);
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

        // Converts the ID to its package:type/entry name for the NullPointerException message. For
        // example, a missing check box reports the check box entry rather than any entry checked
        // later.
        String missingIdName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

}
