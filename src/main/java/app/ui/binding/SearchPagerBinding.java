/*
 * Binds a screen whose root is a LinearLayout, with a clearable search field and a ViewPager2, to
 * 22 typed child views. inflate builds the tree and calls bind. bind looks up every child in a
 * fixed order and hands them, with the root cast to LinearLayout, to the private constructor.
 * Field names and constructor parameter names differ, so which field gets which view depends only
 * on argument position. bind, the constructor call and the parameter list must therefore keep the
 * same order. The first missing child ends bind with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renrorex.ims.widget.ClearEditText;

/**
 * 含搜索输入框和 ViewPager2 的布局绑定。
 */
public final class SearchPagerBinding implements ViewBinding {
    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final ImageButton closeBtn;

    /**
     * Holds the LinearLayout from the eighth lookup (local tabDotContainer).
     */
    @NonNull
    public final LinearLayout errorFreeTxt;

    /**
     * ivMenu1 to ivMenu4 take the fourth to seventh lookups in order.
     */
    @NonNull
    public final ImageView ivMenu1;

    @NonNull
    public final ImageView ivMenu2;

    @NonNull
    public final ImageView ivMenu3;

    @NonNull
    public final ImageView ivMenu4;

    /**
     * lltDeviceTypeMenu and placeLayout2 to placeLayout4 are plain View references from the last
     * four lookups, in that order, so callers need a cast for any widget-specific call.
     */
    @NonNull
    public final View lltDeviceTypeMenu;

    @NonNull
    public final View placeLayout2;

    @NonNull
    public final View placeLayout3;

    @NonNull
    public final View placeLayout4;

    /**
     * The four RelativeLayout fields are not filled in declaration order. pointLine takes the
     * tenth lookup, point the eleventh, point2 the twelfth and pointText the thirteenth.
     */
    @NonNull
    public final RelativeLayout point;

    @NonNull
    public final RelativeLayout point2;

    @NonNull
    public final RelativeLayout pointLine;

    @NonNull
    public final RelativeLayout pointText;

    /** 分页容器。*/
    @NonNull
    public final ViewPager2 transCodeTxt;

    /**
     * tv1 to tv5 take the fourteenth to eighteenth lookups in order.
     */
    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    /** 可清除输入框。*/
    @NonNull
    public final ClearEditText viewError;

    /**
     * The same object bind was given, cast to LinearLayout; no public field exposes it, so callers
     * reach it through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 返回根布局。
     *
     * @return 根布局实例
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // 返回根布局
        return rootView;
    }

    // 私有构造方法
    private SearchPagerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backImageButton,
                               @NonNull ImageButton closeImageButton, @NonNull ClearEditText editText,
                               @NonNull ImageView imageView, @NonNull ImageView imageView2,
                               @NonNull ImageView imageView3, @NonNull ImageView imageView4,
                               @NonNull LinearLayout tabDotContainer, @NonNull ViewPager2 viewPager,
                               @NonNull RelativeLayout rlLowBatteryRef, @NonNull RelativeLayout rlZeroTrafficRef,
                               @NonNull RelativeLayout rlOfflineCountRef, @NonNull RelativeLayout rlOnlineCountRef,
                               @NonNull TextView lowBatteryTab, @NonNull TextView stuKickOutTxt,
                               @NonNull TextView stuOfflineTxt, @NonNull TextView stuOnlineTxt,
                               @NonNull TextView allTab, @NonNull View llOfflineCount,
                               @NonNull View llOnlineCount, @NonNull View lowBatteryIndicator,
                               @NonNull View zeroTrafficIndicator) {
        this.rootView = rootView;
        backBtn = backImageButton;
        closeBtn = closeImageButton;
        // The ClearEditText is the third constructor argument but is stored in viewError, the last
        // field declared.
        viewError = editText;
        ivMenu1 = imageView;
        ivMenu2 = imageView2;
        ivMenu3 = imageView3;
        ivMenu4 = imageView4;
        errorFreeTxt = tabDotContainer;
        // The one ViewPager2 in this layout is stored in transCodeTxt.
        transCodeTxt = viewPager;
        // All four RelativeLayout assignments share one type, so swapping any two still
        // type-checks but silently gives callers a different view.
        pointLine = rlLowBatteryRef;
        point = rlZeroTrafficRef;
        point2 = rlOfflineCountRef;
        pointText = rlOnlineCountRef;
        tv1 = lowBatteryTab;
        tv2 = stuKickOutTxt;
        tv3 = stuOfflineTxt;
        tv4 = stuOnlineTxt;
        tv5 = allTab;
        lltDeviceTypeMenu = llOfflineCount;
        placeLayout2 = llOnlineCount;
        placeLayout3 = lowBatteryIndicator;
        placeLayout4 = zeroTrafficIndicator;
    }

    // 绑定视图
    @NonNull
    public static SearchPagerBinding bind(@NonNull View view) {
        // id is updated before each lookup, so at the throw below it holds the first id that
        // returned null. For example, if the first nine views exist and the tenth is absent, the
        // message names the tenth id.
        int id = 2131296463;
        ImageButton backImageButton = ViewBindings.findChildViewById(view, id);
        if (backImageButton != null) {
            id = 2131296577;
            ImageButton closeImageButton = ViewBindings.findChildViewById(view, id);
            if (closeImageButton != null) {
                id = 2131297086;
                ClearEditText editText = ViewBindings.findChildViewById(view, id);
                if (editText != null) {
                    // The same numeric ids appear in ListItemDetailBinding's lookups. Each binding
                    // searches only the view passed to its own bind, so the two do not interfere.
                    id = 2131297773;
                    ImageView imageView = ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = 2131297774;
                        ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                        if (imageView2 != null) {
                            id = 2131297775;
                            ImageView imageView3 = ViewBindings.findChildViewById(view, id);
                            if (imageView3 != null) {
                                id = 2131297778;
                                ImageView imageView4 = ViewBindings.findChildViewById(view, id);
                                if (imageView4 != null) {
                                    id = 2131298199;
                                    LinearLayout tabDotContainer = ViewBindings.findChildViewById(view, id);
                                    if (tabDotContainer != null) {
                                        id = 2131298418;
                                        // A view of another class under this id fails at this
                                        // assignment with ClassCastException, before the null
                                        // check is reached.
                                        ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
                                        if (viewPager != null) {
                                            id = 2131298651;
                                            RelativeLayout rlLowBatteryRef = ViewBindings.findChildViewById(view, id);
                                            if (rlLowBatteryRef != null) {
                                                id = 2131298652;
                                                RelativeLayout rlZeroTrafficRef = ViewBindings.findChildViewById(view, id);
                                                if (rlZeroTrafficRef != null) {
                                                    id = 2131298653;
                                                    RelativeLayout rlOfflineCountRef = ViewBindings.findChildViewById(view, id);
                                                    if (rlOfflineCountRef != null) {
                                                        id = 2131298661;
                                                        RelativeLayout rlOnlineCountRef = ViewBindings.findChildViewById(view, id);
                                                        if (rlOnlineCountRef != null) {
                                                            id = 2131299346;
                                                            TextView lowBatteryTab = ViewBindings.findChildViewById(view, id);
                                                            if (lowBatteryTab != null) {
                                                                id = 2131299790;
                                                                TextView stuKickOutTxt = ViewBindings.findChildViewById(view, id);
                                                                if (stuKickOutTxt != null) {
                                                                    id = 2131300136;
                                                                    TextView stuOfflineTxt = ViewBindings.findChildViewById(view, id);
                                                                    if (stuOfflineTxt != null) {
                                                                        id = 2131300137;
                                                                        TextView stuOnlineTxt = ViewBindings.findChildViewById(view, id);
                                                                        if (stuOnlineTxt != null) {
                                                                            id = 2131300168;
                                                                            TextView allTab = ViewBindings.findChildViewById(view, id);
                                                                            if (allTab != null) {
                                                                                id = 2131300473;
                                                                                // The last four lookups accept any View subclass, so
                                                                                // only their presence is checked.
                                                                                View llOfflineCount = ViewBindings.findChildViewById(view, id);
                                                                                if (llOfflineCount != null) {
                                                                                    id = 2131300474;
                                                                                    View llOnlineCount = ViewBindings.findChildViewById(view, id);
                                                                                    if (llOnlineCount != null) {
                                                                                        id = 2131300475;
                                                                                        View lowBatteryIndicator = ViewBindings.findChildViewById(view, id);
                                                                                        if (lowBatteryIndicator != null) {
                                                                                            id = 2131300476;
                                                                                            View zeroTrafficIndicator = ViewBindings.findChildViewById(view, id);
                                                                                            if (zeroTrafficIndicator != null) {
                                                                                                // The root is cast to LinearLayout only after all 22
                                                                                                // lookups succeed, so a wrong root type surfaces
                                                                                                // only when every child is present.
                                                                                                return new SearchPagerBinding((LinearLayout) view, backImageButton, closeImageButton, editText, imageView, imageView2, imageView3, imageView4, tabDotContainer, viewPager, rlLowBatteryRef, rlZeroTrafficRef, rlOfflineCountRef, rlOnlineCountRef, lowBatteryTab, stuKickOutTxt, stuOfflineTxt, stuOnlineTxt, allTab, llOfflineCount, llOnlineCount, lowBatteryIndicator, zeroTrafficIndicator);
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

        // Only reached after a failed lookup; getResourceName resolves the remembered id for the
        // NullPointerException message.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    // 填充视图
    @NonNull
    public static SearchPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout parameters from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    // 填充视图
    @NonNull
    public static SearchPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets parent supply layout parameters without adding the view; adding
        // is left to the branch below.
        View view = inflater.inflate(2131492935, parent, false);
        // 附加父视图
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. addView runs before bind, so a
            // missing child still leaves the view attached.
            parent.addView(view);
        }
        // Returns the binding for the view just inflated; any exception from bind passes through
        // to the caller.
        return bind(view);
    }
}
