/*
 * Wraps a large screen layout whose root is an EventConstraintLayout, turning its thirty required
 * children into final fields. inflateAttached inflates the tree and passes it to bind, which
 * searches the children one at a time in a fixed nested order. A missing child stops the search
 * and raises an exception naming its resource. One child is read as a plain View and wrapped by
 * CheckableItemBinding.bind, so the views inside it are reached through that nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

public final class MainScreenBinding2 implements BindingHelpers.ViewBinding {
    /**
     * Private and reached only through getRoot. bind fills it by casting the view it receives, so
     * the layout's root must be an EventConstraintLayout.
     */
    private final com.renrorex.ims.widget.EventConstraintLayout rootView;
    public final android.widget.Button cancelButton;
    /**
     * The first Button that bind looks up, at 2131296533, lands here and the second lands in
     * cancelButton, because the constructor assigns its first Button parameter to this field.
     */
    public final android.widget.Button confirmButton;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    /**
     * Found by the second-to-last lookup, so every other child must exist before a missing pager
     * is reported.
     */
    public final androidx.viewpager2.widget.ViewPager2 pager;
    public final android.widget.LinearLayout actionRow;
    public final androidx.constraintlayout.widget.ConstraintLayout overlayLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout sideLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout tabLayout;
    /**
     * Not a separate child: bind passes the cast root both as rootView and as this field, so it is
     * the same object getRoot() returns.
     */
    public final com.renrorex.ims.widget.EventConstraintLayout eventLayout;
    public final android.widget.EditText searchInput;
    public final HorizontalScrollView tagScroll;
    public final com.renrorex.ims.widget.IndicatorConstraintLayout statusIndicator;
    /**
     * ImageFilterView is an ImageView subclass from the ConstraintLayout utils package. This field
     * and bannerImage come from two consecutive lookups of that type.
     */
    public final androidx.constraintlayout.utils.widget.ImageFilterView avatarImage;
    public final androidx.constraintlayout.utils.widget.ImageFilterView bannerImage;
    public final android.widget.ImageButton closeButton;
    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView rightIcon;
    /**
     * Holds a binding, not a view. bind wraps the child at 2131296721 with
     * CheckableItemBinding.bind, so its fields reach into that child's subtree.
     */
    public final app.ui.binding.CheckableItemBinding headerInclude;
    public final com.renrorex.ims.widget.VerticalScrollView scrollContainer;
    /**
     * This refresh layout and loadingHeader are looked up independently by their own ids; the
     * header is not read from the refresh layout.
     */
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final com.renrorex.ims.widget.LoadingHeader loadingHeader;
    /**
     * The nine label fields are all plain TextViews. bind fills labelOne through labelNine in that
     * order from nine successive lookups, so only their ids and argument positions tell them
     * apart.
     */
    public final android.widget.TextView labelEight;
    public final android.widget.TextView labelFive;
    public final android.widget.TextView labelFour;
    public final android.widget.TextView labelNine;
    public final android.widget.TextView labelOne;
    public final android.widget.TextView labelSeven;
    public final android.widget.TextView labelSix;
    public final android.widget.TextView labelThree;
    public final android.widget.TextView labelTwo;

    /**
     * The arguments run in a different order from the fields. The first Button goes to
     * confirmButton and the CheckableItemBinding comes fourth. Five ConstraintLayouts, two
     * ImageFilterViews, two ImageViews and nine TextViews each share a type. A reordered argument
     * in bind therefore still compiles and silently binds a field to the wrong view, so this list
     * and the call in bind must change together.
     */
    private MainScreenBinding2(com.renrorex.ims.widget.EventConstraintLayout eventConstraintLayout, android.widget.Button button, android.widget.Button button2, app.ui.binding.CheckableItemBinding checkableItemBinding, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, androidx.constraintlayout.widget.ConstraintLayout constraintLayout2, androidx.constraintlayout.widget.ConstraintLayout constraintLayout3, androidx.constraintlayout.widget.ConstraintLayout constraintLayout4, androidx.constraintlayout.widget.ConstraintLayout constraintLayout5, com.renrorex.ims.widget.EventConstraintLayout eventConstraintLayout2, android.widget.EditText editText, HorizontalScrollView horizontalScrollView, com.renrorex.ims.widget.IndicatorConstraintLayout indicatorConstraintLayout, androidx.constraintlayout.utils.widget.ImageFilterView imageFilterView, androidx.constraintlayout.utils.widget.ImageFilterView imageFilterView2, android.widget.ImageButton imageButton, android.widget.ImageView imageView, android.widget.ImageView imageView2, android.widget.LinearLayout linearLayout, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout, com.renrorex.ims.widget.LoadingHeader loadingHeader2, android.widget.TextView textView, android.widget.TextView textView2, android.widget.TextView textView3, android.widget.TextView textView4, android.widget.TextView textView5, android.widget.TextView textView6, android.widget.TextView textView7, android.widget.TextView textView8, android.widget.TextView textView9, androidx.viewpager2.widget.ViewPager2 viewPager2, com.renrorex.ims.widget.VerticalScrollView verticalScrollView) {
        this.rootView = eventConstraintLayout;
        this.confirmButton = button;
        this.cancelButton = button2;
        this.headerInclude = checkableItemBinding;
        this.tabLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.footerLayout = constraintLayout3;
        this.sideLayout = constraintLayout4;
        this.overlayLayout = constraintLayout5;
        this.eventLayout = eventConstraintLayout2;
        this.searchInput = editText;
        this.tagScroll = horizontalScrollView;
        this.statusIndicator = indicatorConstraintLayout;
        this.avatarImage = imageFilterView;
        this.bannerImage = imageFilterView2;
        this.closeButton = imageButton;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.actionRow = linearLayout;
        this.refreshLayout = smartRefreshLayout;
        this.loadingHeader = loadingHeader2;
        this.labelOne = textView;
        this.labelTwo = textView2;
        this.labelThree = textView3;
        this.labelFour = textView4;
        this.labelFive = textView5;
        this.labelSix = textView6;
        this.labelSeven = textView7;
        this.labelEight = textView8;
        this.labelNine = textView9;
        this.pager = viewPager2;
        this.scrollContainer = verticalScrollView;
    }

    @Override
    public com.renrorex.ims.widget.EventConstraintLayout getRoot() {
        // Returns the same EventConstraintLayout held by eventLayout, so changes through either
        // reach one view.
        return this.rootView;
    }

    /**
     * The parent goes to inflate so the root gets layout params that suit it, and attachToRoot
     * stays false so the inflated root is returned rather than the parent. When attachToParent is
     * true the root is added afterwards, which requires a non-null parent.
     */
    public static MainScreenBinding2 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        android.view.View itemView = inflater.inflate(2131493343, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    /**
     * Each lookup sits inside the success branch of the one before, and i is updated just before
     * each search. However deep the failure, control drops to the throw with i naming the first
     * absent child, and later children are never searched.
     */
    public static MainScreenBinding2 bind(View view) {
        // id of the child being looked up, reported if it is missing
        int i = 2131296533;
        android.widget.Button confirmButton2 = (android.widget.Button) BindingHelpers.ViewBindings.findChildViewById(view, 2131296533);
        if (confirmButton2 != null) {
            i = 2131296534;
            android.widget.Button cancelButton2 = (android.widget.Button) BindingHelpers.ViewBindings.findChildViewById(view, 2131296534);
            if (cancelButton2 != null) {
                i = 2131296721;
                // Fetched as a plain View because CheckableItemBinding.bind takes the whole
                // subtree. A null here is reported by this method, but a child missing inside the
                // subtree throws from CheckableItemBinding.bind before the remaining lookups here
                // run.
                View headerIncludeView = BindingHelpers.ViewBindings.findChildViewById(view, 2131296721);
                if (headerIncludeView != null) {
                    CheckableItemBinding headerInclude2 = CheckableItemBinding.bind(headerIncludeView);
                    i = 2131296723;
                    // The next five lookups all return ConstraintLayout, so exchanging two of
                    // these ids compiles without complaint and shows up only as wrong views at run
                    // time.
                    androidx.constraintlayout.widget.ConstraintLayout tabLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131296723);
                    if (tabLayout2 != null) {
                        i = 2131296724;
                        androidx.constraintlayout.widget.ConstraintLayout contentLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131296724);
                        if (contentLayout2 != null) {
                            i = 2131296752;
                            androidx.constraintlayout.widget.ConstraintLayout footerLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131296752);
                            if (footerLayout2 != null) {
                                i = 2131296781;
                                androidx.constraintlayout.widget.ConstraintLayout sideLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131296781);
                                if (sideLayout2 != null) {
                                    i = 2131296794;
                                    androidx.constraintlayout.widget.ConstraintLayout overlayLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131296794);
                                    if (overlayLayout2 != null) {
                                        // The root is cast only after the first eight lookups
                                        // succeed. A root of another type that still has those
                                        // children fails here with ClassCastException and never
                                        // reaches the later searches.
                                        com.renrorex.ims.widget.EventConstraintLayout eventConstraintLayout = (com.renrorex.ims.widget.EventConstraintLayout) view;
                                        i = 2131297161;
                                        android.widget.EditText searchInput2 = (android.widget.EditText) BindingHelpers.ViewBindings.findChildViewById(view, 2131297161);
                                        if (searchInput2 != null) {
                                            i = 2131297286;
                                            android.widget.HorizontalScrollView tagScroll2 = (android.widget.HorizontalScrollView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297286);
                                            if (tagScroll2 != null) {
                                                i = 2131297330;
                                                com.renrorex.ims.widget.IndicatorConstraintLayout statusIndicator2 = (com.renrorex.ims.widget.IndicatorConstraintLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131297330);
                                                if (statusIndicator2 != null) {
                                                    i = 2131297399;
                                                    // The first of two consecutive ImageFilterView
                                                    // lookups. Through the constructor's parameter
                                                    // order, this result becomes avatarImage and the
                                                    // next becomes bannerImage.
                                                    androidx.constraintlayout.utils.widget.ImageFilterView avatarImage2 = (androidx.constraintlayout.utils.widget.ImageFilterView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297399);
                                                    if (avatarImage2 != null) {
                                                        i = 2131297400;
                                                        androidx.constraintlayout.utils.widget.ImageFilterView bannerImage2 = (androidx.constraintlayout.utils.widget.ImageFilterView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297400);
                                                        if (bannerImage2 != null) {
                                                            i = 2131297501;
                                                            android.widget.ImageButton closeButton2 = (android.widget.ImageButton) BindingHelpers.ViewBindings.findChildViewById(view, 2131297501);
                                                            if (closeButton2 != null) {
                                                                i = 2131297751;
                                                                // The two ImageViews pair up the same way: the first
                                                                // one found goes to leftIcon and the second to
                                                                // rightIcon.
                                                                android.widget.ImageView leftIcon2 = (android.widget.ImageView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297751);
                                                                if (leftIcon2 != null) {
                                                                    i = 2131297787;
                                                                    android.widget.ImageView rightIcon2 = (android.widget.ImageView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297787);
                                                                    if (rightIcon2 != null) {
                                                                        i = 2131298231;
                                                                        android.widget.LinearLayout actionRow2 = (android.widget.LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298231);
                                                                        if (actionRow2 != null) {
                                                                            i = 2131298856;
                                                                            // The refresh layout and the loading header come
                                                                            // from separate lookups, so both ids must resolve on
                                                                            // their own for bind to succeed.
                                                                            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout2 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298856);
                                                                            if (refreshLayout2 != null) {
                                                                                i = 2131298857;
                                                                                // The local is named header, but the constructor
                                                                                // stores it in loadingHeader through its
                                                                                // loadingHeader2 parameter.
                                                                                com.renrorex.ims.widget.LoadingHeader header = (com.renrorex.ims.widget.LoadingHeader) BindingHelpers.ViewBindings.findChildViewById(view, 2131298857);
                                                                                if (header != null) {
                                                                                    i = 2131299476;
                                                                                    // Nine label lookups run here in a row. Because all
                                                                                    // of them return TextView, the order of the locals
                                                                                    // passed to the constructor is what maps each one to
                                                                                    // labelOne through labelNine.
                                                                                    android.widget.TextView labelOne2 = (android.widget.TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299476);
                                                                                    if (labelOne2 != null) {
                                                                                        i = 2131299938;
                                                                                        android.widget.TextView labelTwo2 = (android.widget.TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299938);
                                                                                        if (labelTwo2 != null) {
                                                                                            i = 2131299940;
                                                                                            android.widget.TextView labelThree2 = (android.widget.TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299940);
                                                                                            if (labelThree2 != null) {
                                                                                                i = 2131300300;
                                                                                                android.widget.TextView labelFour2 = (android.widget.TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300300);
                                                                                                if (labelFour2 != null) {
                                                                                                    i = 2131300301;
                                                                                                    android.widget.TextView labelFive2 = (android.widget.TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300301);
                                                                                                    if (labelFive2 != null) {
                                                                                                        i = 2131300302;
                                                                                                        android.widget.TextView labelSix2 = (android.widget.TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300302);
                                                                                                        if (labelSix2 != null) {
                                                                                                            i = 2131300304;
                                                                                                            android.widget.TextView labelSeven2 = (android.widget.TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300304);
                                                                                                            if (labelSeven2 != null) {
                                                                                                                i = 2131300306;
                                                                                                                android.widget.TextView labelEight2 = (android.widget.TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300306);
                                                                                                                if (labelEight2 != null) {
                                                                                                                    i = 2131300307;
                                                                                                                    android.widget.TextView labelNine2 = (android.widget.TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300307);
                                                                                                                    if (labelNine2 != null) {
                                                                                                                        i = 2131300550;
                                                                                                                        androidx.viewpager2.widget.ViewPager2 pager2 = (androidx.viewpager2.widget.ViewPager2) BindingHelpers.ViewBindings.findChildViewById(view, 2131300550);
                                                                                                                        if (pager2 != null) {
                                                                                                                            i = 2131300556;
                                                                                                                            // The final lookup. Only after it succeeds is the
                                                                                                                            // instance built, so a missing scroll container
                                                                                                                            // discards every view found so far.
                                                                                                                            com.renrorex.ims.widget.VerticalScrollView scrollContainer2 = (com.renrorex.ims.widget.VerticalScrollView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300556);
                                                                                                                            if (scrollContainer2 != null) {
                                                                                                                                // All thirty found views plus the cast root reach
                                                                                                                                // the constructor in one call, and this is the only
                                                                                                                                // place the private constructor is invoked, so no
                                                                                                                                // instance exists with a field left unset.
                                                                                                                                return new MainScreenBinding2(eventConstraintLayout, confirmButton2, cancelButton2, headerInclude2, tabLayout2, contentLayout2, footerLayout2, sideLayout2, overlayLayout2, eventConstraintLayout, searchInput2, tagScroll2, statusIndicator2, avatarImage2, bannerImage2, closeButton2, leftIcon2, rightIcon2, actionRow2, refreshLayout2, header, labelOne2, labelTwo2, labelThree2, labelFour2, labelFive2, labelSix2, labelSeven2, labelEight2, labelNine2, pager2, scrollContainer2);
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
        // Example: if every child through labelSix exists but the labelSeven lookup returns null,
        // i still holds 2131300304. The message ends with that id's resource name, and labelEight,
        // labelNine, pager and scrollContainer are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
