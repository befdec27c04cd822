/*
 * Binds an info panel whose root is a RelativeLayout, exposing a close button and thirteen text
 * views. inflate loads the layout and delegates to bind. bind looks up the close button first and
 * then each text view by ID, builds the binding only when every lookup succeeds, and otherwise
 * throws for the first absent view. All references are final and fixed at bind time, and the
 * numbered field names follow the lookup order, in which the resource IDs rise steadily.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class DetailInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind obtains it by casting the root itself, so the layout root must be
     * a RelativeLayout.
     */
    private final RelativeLayout rootLayout;
    /**
     * All thirteen text views share the TextView type and differ only by ID, so swapping two IDs
     * in bind would still compile and run but fill the wrong fields.
     */
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final TextView text7;
    /**
     * The only non-text child bound; it is checked before every text view.
     */
    public final ImageButton closeButton;
    public final TextView text8;
    public final TextView text9;
    public final TextView text10;
    public final TextView text11;
    public final TextView text12;
    public final TextView text13;

    /**
     * closeButton comes first here but after seven texts in the field declarations; calls to this
     * private constructor must follow this parameter order.
     */
    private DetailInfoBinding(RelativeLayout rootLayout, ImageButton closeButton, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7, TextView text8, TextView text9, TextView text10, TextView text11, TextView text12, TextView text13) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Without a parent the inflater cannot produce layout params for the root, so the root's
     * layout_ attributes are not applied until it is added to a parent.
     */
    public static DetailInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View view = inflater.inflate(2131493281, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up every required child view; throws naming the first one that is missing.
    public static DetailInfoBinding bind(View root) {
        // Overwritten by whichever lookup fails; stays NO_ID only when the method returns
        // normally.
        int missingId = View.NO_ID;

        // A view found with another type fails the cast with ClassCastException instead of
        // reaching the missing-view message.
        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(root, 2131296479);
        if (closeButton == null) {
            missingId = 2131296479;
        } else {
            // From here each text view lookup nests inside the previous success. For example, with
            // text4 and text9 both absent, the message names only text4's ID.
            TextView text1 = (TextView) ViewBindings.findChildViewById(root, 2131299535);
            if (text1 == null) {
                missingId = 2131299535;
            } else {
                TextView text2 = (TextView) ViewBindings.findChildViewById(root, 2131299540);
                if (text2 == null) {
                    missingId = 2131299540;
                } else {
                    TextView text3 = (TextView) ViewBindings.findChildViewById(root, 2131299704);
                    if (text3 == null) {
                        missingId = 2131299704;
                    } else {
                        TextView text4 = (TextView) ViewBindings.findChildViewById(root, 2131299707);
                        if (text4 == null) {
                            missingId = 2131299707;
                        } else {
                            TextView text5 = (TextView) ViewBindings.findChildViewById(root, 2131299841);
                            if (text5 == null) {
                                missingId = 2131299841;
                            } else {
                                TextView text6 = (TextView) ViewBindings.findChildViewById(root, 2131299844);
                                if (text6 == null) {
                                    missingId = 2131299844;
                                } else {
                                    TextView text7 = (TextView) ViewBindings.findChildViewById(root, 2131300124);
                                    if (text7 == null) {
                                        missingId = 2131300124;
                                    } else {
                                        TextView text8 = (TextView) ViewBindings.findChildViewById(root, 2131300125);
                                        if (text8 == null) {
                                            missingId = 2131300125;
                                        } else {
                                            TextView text9 = (TextView) ViewBindings.findChildViewById(root, 2131300188);
                                            if (text9 == null) {
                                                missingId = 2131300188;
                                            } else {
                                                TextView text10 = (TextView) ViewBindings.findChildViewById(root, 2131300194);
                                                if (text10 == null) {
                                                    missingId = 2131300194;
                                                } else {
                                                    TextView text11 = (TextView) ViewBindings.findChildViewById(root, 2131300205);
                                                    if (text11 == null) {
                                                        missingId = 2131300205;
                                                    } else {
                                                        TextView text12 = (TextView) ViewBindings.findChildViewById(root, 2131300206);
                                                        if (text12 == null) {
                                                            missingId = 2131300206;
                                                        } else {
                                                            TextView text13 = (TextView) ViewBindings.findChildViewById(root, 2131300255);
                                                            if (text13 == null) {
                                                                missingId = 2131300255;
                                                            } else {
                                                                // The root cast needs a RelativeLayout root. With a
                                                                // different root type every child lookup can succeed
                                                                // and this line still throws ClassCastException.
                                                                return new DetailInfoBinding((RelativeLayout) root, closeButton, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13);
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

        // The resource lookup gives the readable package:type/entry name used in the
        // NullPointerException message.
        String missingIdName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
