/*
 * Gathers the views of a pager screen laid out in a ConstraintLayout: a button, several image
 * views, a search EditText, a close ImageButton, four nested ConstraintLayouts, a FrameLayout
 * container, three text views, a divider View and a ViewPager2, each held in a public final field.
 * bind finds all seventeen by id in a fixed order, nesting each lookup inside the success of the
 * previous one, and builds the binding only when every one is present. The inflate overloads
 * inflate the layout resource, attach it to a parent on request, and pass the root to bind, which
 * raises a NullPointerException naming the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The constructor is private and every field is final, so an instance is a fixed snapshot of the
 * view references found by one bind call.
 */
public final class PagerLayoutBinding implements ViewBinding {
    public final AppCompatButton actionButton;
    public final ConstraintLayout bottomLayout;
    public final ImageView coverImage;
    public final EditText searchInput;
    public final ConstraintLayout contentLayout;
    public final TextView counterText;
    public final FrameLayout fragmentContainer;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final ImageButton closeButton;
    public final View dividerView;
    public final ImageView badgeImage;
    public final ImageView thumbnailImage;
    public final ImageView arrowImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final ViewPager2 pager;
    /**
     * Exposed only through getRoot, whose return type is ConstraintLayout because bind casts the
     * given view to it.
     */
    private final ConstraintLayout rootView;

    private PagerLayoutBinding(ConstraintLayout rootView, AppCompatButton actionButton, ImageView coverImage, ConstraintLayout bottomLayout, ConstraintLayout contentLayout, EditText searchInput, ImageButton closeButton, ImageView badgeImage, ImageView thumbnailImage, ImageView arrowImage, FrameLayout fragmentContainer, ConstraintLayout headerLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, ConstraintLayout footerLayout, TextView counterText, View dividerView, ViewPager2 pager) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.coverImage = coverImage;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.closeButton = closeButton;
        this.badgeImage = badgeImage;
        this.thumbnailImage = thumbnailImage;
        this.arrowImage = arrowImage;
        this.fragmentContainer = fragmentContainer;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.counterText = counterText;
        this.dividerView = dividerView;
        this.pager = pager;
    }

    /**
     * findChildViewById searches beneath view and skips view itself, so none of these ids can
     * match the root; each result is cast to its field type right away, and a view of another
     * class stops bind with ClassCastException instead of the missing-view message.
     */
    public static PagerLayoutBinding bind(View view) {
        // id of the view currently looked up, reported if it is missing
        int id = 2131296452;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296452);
        if (actionButton != null) {
            id = 2131296463;
            ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, 2131296463);
            if (coverImage != null) {
                id = 2131296781;
                ConstraintLayout bottomLayout = ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296781));
                if (bottomLayout != null) {
                    id = 2131296782;
                    ConstraintLayout contentLayout = ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296782));
                    if (contentLayout != null) {
                        id = 2131297162;
                        EditText searchInput = (EditText) ViewBindings.findChildViewById(view, 2131297162);
                        if (searchInput != null) {
                            id = 2131297501;
                            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, 2131297501);
                            if (closeButton != null) {
                                id = 2131297672;
                                ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, 2131297672);
                                if (badgeImage != null) {
                                    id = 2131297752;
                                    ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(view, 2131297752);
                                    if (thumbnailImage != null) {
                                        id = 2131297754;
                                        ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(view, 2131297754);
                                        if (arrowImage != null) {
                                            id = 2131297897;
                                            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131297897);
                                            if (fragmentContainer != null) {
                                                id = 2131298008;
                                                ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131298008);
                                                if (headerLayout != null) {
                                                    id = 2131299326;
                                                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299326);
                                                    if (titleText != null) {
                                                        id = 2131299327;
                                                        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299327);
                                                        if (subtitleText != null) {
                                                            id = 2131299422;
                                                            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131299422);
                                                            if (footerLayout != null) {
                                                                id = 2131300137;
                                                                TextView counterText = (TextView) ViewBindings.findChildViewById(view, 2131300137);
                                                                if (counterText != null) {
                                                                    id = 2131300488;
                                                                    // dividerView keeps the plain View type, so any
                                                                    // widget class satisfies this lookup; only its
                                                                    // absence fails.
                                                                    View dividerView = ViewBindings.findChildViewById(view, 2131300488);
                                                                    if (dividerView != null) {
                                                                        id = 2131300528;
                                                                        // The pager is looked up last, so a layout missing
                                                                        // only the pager still runs every other lookup
                                                                        // before failing.
                                                                        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, 2131300528);
                                                                        if (pager != null) {
                                                                            // Arguments go in constructor parameter order, which
                                                                            // differs from the field declaration order above, so
                                                                            // the two lists must be matched by name when either
                                                                            // changes.
                                                                            return new PagerLayoutBinding(((ConstraintLayout) view), actionButton, coverImage, bottomLayout, contentLayout, searchInput, closeButton, badgeImage, thumbnailImage, arrowImage, fragmentContainer, headerLayout, titleText, subtitleText, footerLayout, counterText, dividerView, pager);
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
                }
            }
        }
        // id holds the first lookup that returned null; for example, with every view through
        // headerLayout found but titleText absent, id is 2131299326 and the message names that
        // resource. If getResourceName cannot resolve the id, it throws
        // Resources.NotFoundException instead.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Delegates with no parent and no attachment, so the root gets no layout parameters from a
     * container and must be added by the caller.
     */
    public static PagerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PagerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root rather than parent, while still letting
        // parent shape its layout parameters; attachment is then done with addView, so parent must
        // be non-null whenever attachToParent is true.
        View view = inflater.inflate(2131493059, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        // bind runs after attachment, so a failed lookup throws with the view already added to
        // parent.
        return bind(view);
    }

    /**
     * Returns the view bind received, as a ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

}
