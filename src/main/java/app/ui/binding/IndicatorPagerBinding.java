/*
 * Binds the banner pager layout to typed fields. bind searches the given root for each required
 * child by id in a fixed order, and the first absent one aborts with a NullPointerException naming
 * it. The root view, cast to ConstraintLayout, fills both the private root and the public
 * secondPanel, so getRoot and secondPanel return the same object. inflate creates the layout
 * detached, adds it to the parent when asked, and then runs the same bind checks.
 */
package app.ui.binding;

import com.renrorex.ims.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.renrorex.ims.widget.IndicatorConstraintLayout;
import com.lihang.ShadowLayout;

public final class IndicatorPagerBinding implements BindingHelpers.ViewBinding
{
    /**
     * Returned by getRoot. bind passes the same root view for this field and for secondPanel.
     */
    private final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final AppCompatImageButton backButton;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstTitle;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondTitle;

    @androidx.annotation.NonNull
    public final ImageView bannerImage;

    @androidx.annotation.NonNull
    public final ShadowLayout shadowContainer;

    /**
     * Like every field, this is stored exactly as found. The cast in bind requires the view with
     * this id to be an IndicatorConstraintLayout or a subclass of it.
     */
    @androidx.annotation.NonNull
    public final IndicatorConstraintLayout indicatorLayout;

    @androidx.annotation.NonNull
    public final ConstraintLayout firstPanel;

    @androidx.annotation.NonNull
    public final ConstraintLayout secondPanel;

    @androidx.annotation.NonNull
    public final AppCompatTextView textView1;

    @androidx.annotation.NonNull
    public final AppCompatTextView textView2;

    @androidx.annotation.NonNull
    public final AppCompatTextView textView3;

    @androidx.annotation.NonNull
    public final AppCompatTextView textView4;

    @androidx.annotation.NonNull
    public final AppCompatTextView textView5;

    @androidx.annotation.NonNull
    public final ViewPager2 pager;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * The constructor only stores references in argument order. Reordering arguments would
     * silently swap fields of the same type, such as the five text views or the two titles.
     */
    private IndicatorPagerBinding(@androidx.annotation.NonNull ConstraintLayout constraintLayout, @androidx.annotation.NonNull AppCompatImageButton appCompatImageButton, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView appCompatTextView, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView appCompatTextView2, @androidx.annotation.NonNull ImageView imageView, @androidx.annotation.NonNull ShadowLayout shadowLayout, @androidx.annotation.NonNull IndicatorConstraintLayout indicatorConstraintLayout, @androidx.annotation.NonNull ConstraintLayout constraintLayout2, @androidx.annotation.NonNull ConstraintLayout constraintLayout3, @androidx.annotation.NonNull AppCompatTextView appCompatTextView3, @androidx.annotation.NonNull AppCompatTextView appCompatTextView4, @androidx.annotation.NonNull AppCompatTextView appCompatTextView5, @androidx.annotation.NonNull AppCompatTextView appCompatTextView6, @androidx.annotation.NonNull AppCompatTextView appCompatTextView7, @androidx.annotation.NonNull ViewPager2 viewPager2)
    {
        this.root = constraintLayout;
        this.backButton = appCompatImageButton;
        this.firstTitle = appCompatTextView;
        this.secondTitle = appCompatTextView2;
        this.bannerImage = imageView;
        this.shadowContainer = shadowLayout;
        this.indicatorLayout = indicatorConstraintLayout;
        this.firstPanel = constraintLayout2;
        this.secondPanel = constraintLayout3;
        this.textView1 = appCompatTextView3;
        this.textView2 = appCompatTextView4;
        this.textView3 = appCompatTextView5;
        this.textView4 = appCompatTextView6;
        this.textView5 = appCompatTextView7;
        this.pager = viewPager2;
    }

    @androidx.annotation.NonNull
    public static IndicatorPagerBinding bind(@androidx.annotation.NonNull View view)
    {
        // id is reassigned before each lookup. When any null check fails, control skips every
        // nested block and reaches the throw with the id that was just missing.
        int id = R.id.backButton;
        // Each lookup is cast at once. A view with the right id but a different class throws
        // ClassCastException here, before the null check, instead of the NullPointerException
        // below.
        AppCompatImageButton backButton = (AppCompatImageButton) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.backButton);
        if(backButton != null)
        {
            id = R.id.firstTitle;
            // The two titles are looked up in order, first then second. When both are absent, only
            // firstTitle is reported, because the search stops at the first failure.
            AppCompatTextView firstTitle = (AppCompatTextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.firstTitle);
            if(firstTitle != null)
            {
                id = R.id.secondTitle;
                AppCompatTextView secondTitle = (AppCompatTextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.secondTitle);
                if(secondTitle != null)
                {
                    id = R.id.bannerImage;
                    ImageView bannerImage = (ImageView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.bannerImage);
                    if(bannerImage != null)
                    {
                        id = R.id.shadowContainer;
                        // The cast needs the view with this id to be a ShadowLayout. A plain
                        // layout carrying the same id would fail the cast, not the null check.
                        ShadowLayout shadowContainer = (ShadowLayout) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.shadowContainer);
                        if(shadowContainer != null)
                        {
                            id = R.id.indicatorLayout;
                            IndicatorConstraintLayout indicatorLayout = (IndicatorConstraintLayout) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.indicatorLayout);
                            if(indicatorLayout != null)
                            {
                                id = R.id.firstPanel;
                                ConstraintLayout firstPanel = (ConstraintLayout) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.firstPanel);
                                if(firstPanel != null)
                                {
                                    // The root is not searched for but cast directly and kept as
                                    // secondPanel. This cast runs only after firstPanel is found,
                                    // so a root of the wrong type surfaces only once every earlier
                                    // lookup succeeds.
                                    ConstraintLayout secondPanel = (ConstraintLayout) view;
                                    id = R.id.textView1;
                                    // The five text views are checked in numeric order. For
                                    // example, if textView1 and textView2 are found and textView3
                                    // is not, id is R.id.textView3 at the throw.
                                    AppCompatTextView textView1 = (AppCompatTextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.textView1);
                                    if(textView1 != null)
                                    {
                                        id = R.id.textView2;
                                        AppCompatTextView textView2 = (AppCompatTextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.textView2);
                                        if(textView2 != null)
                                        {
                                            id = R.id.textView3;
                                            AppCompatTextView textView3 = (AppCompatTextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.textView3);
                                            if(textView3 != null)
                                            {
                                                id = R.id.textView4;
                                                AppCompatTextView textView4 = (AppCompatTextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.textView4);
                                                if(textView4 != null)
                                                {
                                                    id = R.id.textView5;
                                                    AppCompatTextView textView5 = (AppCompatTextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.textView5);
                                                    if(textView5 != null)
                                                    {
                                                        // Worked case: if all five text views are found but
                                                        // pager is missing, id is R.id.pager when the last
                                                        // check fails, and the message names the pager
                                                        // entry.
                                                        id = R.id.pager;
                                                        ViewPager2 pager = (ViewPager2) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.pager);
                                                        // Only when this final lookup succeeds is the
                                                        // binding built. Every other path falls through to
                                                        // the throw.
                                                        if(pager != null)

                                                            return new IndicatorPagerBinding(secondPanel, backButton, firstTitle, secondTitle, bannerImage, shadowContainer, indicatorLayout, firstPanel, secondPanel, textView1, textView2, textView3, textView4, textView5, pager);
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

        // Reached whenever any check fails, since every success path returns inside the nest. If
        // id were not a valid resource, getResourceName would throw Resources.NotFoundException
        // instead.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static IndicatorPagerBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z)
    {
        // attachToRoot false keeps the view detached while letting a non-null parent supply its
        // layout params. Attaching is left to addView so that bind always receives the layout's
        // own root.
        View root = layoutInflater.inflate(R.layout.lottie_banner_pager, viewGroup, false);
        // With z true, viewGroup has to be non-null, since addView is called on it.
        if(z)
            viewGroup.addView(root);

        // When z is true, the view is attached before bind runs. So if a required child is
        // missing, the inflated view stays in the parent when the exception propagates.
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot()
    {
        // Satisfies BindingHelpers.ViewBinding. The result is the same object as secondPanel.
        return this.root;
    }
}
