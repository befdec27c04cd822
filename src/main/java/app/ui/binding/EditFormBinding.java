/*
 * Binds a form layout whose root is a ConstraintLayout to 26 typed child views. inflate builds the
 * tree and calls bind, which makes 26 child lookups in a fixed order. Only if all of them succeed
 * does bind pass the results, with the root, to the private constructor. The constructor's
 * parameter names do not match the field names, so argument position alone decides which field
 * gets a view. The lookup order in bind, the argument order in the constructor call and the
 * parameter list must therefore stay aligned. A missing child aborts bind with a
 * NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.DashedLineView;

/**
 * 含两个可清除输入框和列表的布局绑定。
 */
public final class EditFormBinding implements ViewBinding {
    /**
     * Receives the first lookup in bind, the AppCompatImageView held in the local backIv.
     */
    @NonNull
    public final AppCompatImageView backview;

    /**
     * Receives the seventh lookup (local endDateArrowView), not the second image view. arrowImg
     * takes the eighth.
     */
    @NonNull
    public final AppCompatImageView clearIv;

    /** 可清除输入框。*/
    @NonNull
    public final ClearEditText codeBtn;

    /** 虚线 1。*/
    @NonNull
    public final DashedLineView dashedLine1;

    /** 虚线 2。*/
    @NonNull
    public final DashedLineView dashedLine2;

    /**
     * Taken from the second lookup; the Guideline is stored and required like any visible child.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Receives the eighth lookup, local startDateArrowView, whose id comes after clearIv's.
     */
    @NonNull
    public final AppCompatImageView arrowImg;

    /** 列表。*/
    @NonNull
    public final RecyclerView footerLayout;

    /**
     * Receives the eighteenth lookup, local isErrorFree.
     */
    @NonNull
    public final AppCompatTextView is_error_free;

    @NonNull
    public final LinearLayoutCompat labelLayout;

    /** 可清除输入框。*/
    @NonNull
    public final ClearEditText nameBtn;

    /**
     * Receives the fifteenth lookup (local resetTime), the last of five text views with
     * consecutive ids.
     */
    @NonNull
    public final AppCompatTextView note;

    /**
     * placeLayout1 to placeLayout5 are not filled in lookup order. placeLayout1 takes the
     * sixteenth lookup (dns1), and placeLayout2 and placeLayout3 take the thirteenth and
     * fourteenth. placeLayout4 takes the seventeenth and placeLayout5 the nineteenth.
     */
    @NonNull
    public final AppCompatTextView placeLayout1;

    @NonNull
    public final AppCompatTextView placeLayout2;

    @NonNull
    public final AppCompatTextView placeLayout3;

    @NonNull
    public final AppCompatTextView placeLayout4;

    @NonNull
    public final AppCompatTextView placeLayout5;

    /**
     * Receives the twelfth lookup. pointName takes the eleventh, the first id of the run of five
     * that ends with note.
     */
    @NonNull
    public final AppCompatTextView pointLine;

    @NonNull
    public final AppCompatTextView pointName;

    /**
     * Receives the twentieth lookup, local txSpeed.
     */
    @NonNull
    public final AppCompatTextView pointText;

    /**
     * Receives the twenty-first lookup. refreshTime takes the twenty-second, local upTime.
     */
    @NonNull
    public final AppCompatTextView refreshLayout;

    @NonNull
    public final AppCompatTextView refreshTime;

    /**
     * txDrop and txErrorRate take the twenty-third and twenty-fourth lookups, keeping their local
     * names.
     */
    @NonNull
    public final AppCompatTextView txDrop;

    @NonNull
    public final AppCompatTextView txErrorRate;

    /**
     * Typed only as View, so callers need a cast to use any widget-specific method. It holds the
     * twenty-fifth lookup, and txRateHolderView holds the twenty-sixth.
     */
    @NonNull
    public final View labelTv;

    @NonNull
    public final View txRateHolderView;

    /**
     * The same object bind received, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 返回根布局。
     *
     * @return 根布局实例
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // 返回根布局
        return rootView;
    }

    // 私有构造方法
    private EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backIv,
                            @NonNull Guideline guidelineCenter, @NonNull DashedLineView startDateLine,
                            @NonNull DashedLineView endDateLine, @NonNull ClearEditText endDateSelectedTv,
                            @NonNull ClearEditText startDateSelectedTv, @NonNull AppCompatImageView endDateArrowView,
                            @NonNull AppCompatImageView startDateArrowView, @NonNull LinearLayoutCompat systemInfoLayout,
                            @NonNull RecyclerView rvInspectionDetail, @NonNull AppCompatTextView cpuMemLayout,
                            @NonNull AppCompatTextView pointLine, @NonNull AppCompatTextView wanLayout,
                            @NonNull AppCompatTextView connectedSpeed, @NonNull AppCompatTextView resetTime,
                            @NonNull AppCompatTextView dns1, @NonNull AppCompatTextView mac,
                            @NonNull AppCompatTextView isErrorFree, @NonNull AppCompatTextView downSpeed,
                            @NonNull AppCompatTextView txSpeed, @NonNull AppCompatTextView refreshLayout,
                            @NonNull AppCompatTextView upTime,
                            @NonNull AppCompatTextView txDrop, @NonNull AppCompatTextView txErrorRate,
                            @NonNull View startMinHolderView,
                            @NonNull View endMinHolderView) {
        this.rootView = rootView;
        backview = backIv;
        guideline = guidelineCenter;
        dashedLine1 = startDateLine;
        dashedLine2 = endDateLine;
        // The first ClearEditText found (local endDateSelectedTv) becomes codeBtn and the second
        // becomes nameBtn. Because both share one type, swapping these two lines still compiles
        // but swaps which input each caller edits.
        codeBtn = endDateSelectedTv;
        nameBtn = startDateSelectedTv;
        clearIv = endDateArrowView;
        arrowImg = startDateArrowView;
        labelLayout = systemInfoLayout;
        // The only RecyclerView in this binding is stored in footerLayout.
        footerLayout = rvInspectionDetail;
        pointName = cpuMemLayout;
        this.pointLine = pointLine;
        placeLayout2 = wanLayout;
        placeLayout3 = connectedSpeed;
        note = resetTime;
        placeLayout1 =
                dns1;
        placeLayout4 = mac;
        is_error_free = isErrorFree;
        placeLayout5 = downSpeed;
        pointText = txSpeed;
        this.refreshLayout = refreshLayout;
        refreshTime =
                upTime;
        this.txDrop = txDrop;
        this.txErrorRate = txErrorRate;
        labelTv = startMinHolderView;
        txRateHolderView = endMinHolderView;
    }

    // 绑定视图
    @NonNull
    public static EditFormBinding bind(@NonNull View view) {
        // Each step sets id before its lookup, so at the throw below id holds the first id whose
        // lookup returned null. For example, if the first twelve views exist but the thirteenth
        // does not, the message names the thirteenth id and no later id is checked.
        int id = 2131296506;
        AppCompatImageView backIv = ViewBindings.findChildViewById(view, id);
        if (backIv != null) {
            id = 2131296670;
            // The Guideline is required like any other child, so a layout without it makes bind
            // throw.
            Guideline guidelineCenter = ViewBindings.findChildViewById(view, id);
            if (guidelineCenter != null) {
                id = 2131296930;
                // The two dashed lines have adjacent ids and are checked one after the other.
                DashedLineView startDateLine = ViewBindings.findChildViewById(view, id);
                if (startDateLine != null) {
                    id = 2131296931;
                    DashedLineView endDateLine = ViewBindings.findChildViewById(view, id);
                    if (endDateLine != null) {
                        id = 2131297048;
                        // findChildViewById is generic and takes its type from this assignment. A
                        // view of another class under this id therefore fails here with
                        // ClassCastException, not with the NullPointerException below.
                        ClearEditText endDateSelectedTv = ViewBindings.findChildViewById(view, id);
                        if (endDateSelectedTv != null) {
                            id = 2131297084;
                            ClearEditText startDateSelectedTv = ViewBindings.findChildViewById(view, id);
                            if (startDateSelectedTv != null) {
                                id = 2131297421;
                                AppCompatImageView endDateArrowView = ViewBindings.findChildViewById(view, id);
                                if (endDateArrowView != null) {
                                    id = 2131297479;
                                    AppCompatImageView startDateArrowView = ViewBindings.findChildViewById(view, id);
                                    if (startDateArrowView != null) {
                                        id = 2131297981;
                                        LinearLayoutCompat systemInfoLayout = ViewBindings.findChildViewById(view, id);
                                        if (systemInfoLayout != null) {
                                            id = 2131298528;
                                            RecyclerView rvInspectionDetail = ViewBindings.findChildViewById(view, id);
                                            if (rvInspectionDetail != null) {
                                                id = 2131299012;
                                                // Five text views with consecutive ids are checked
                                                // in a row, starting here. The constructor stores
                                                // them in pointName, pointLine, placeLayout2,
                                                // placeLayout3 and note.
                                                AppCompatTextView cpuMemLayout = ViewBindings.findChildViewById(view, id);
                                                if (cpuMemLayout != null) {
                                                    id = 2131299013;
                                                    AppCompatTextView pointLine = ViewBindings.findChildViewById(view, id);
                                                    if (pointLine != null) {
                                                        id = 2131299014;
                                                        AppCompatTextView wanLayout = ViewBindings.findChildViewById(view, id);
                                                        if (wanLayout != null) {
                                                            id = 2131299015;
                                                            AppCompatTextView connectedSpeed = ViewBindings.findChildViewById(view, id);
                                                            if (connectedSpeed != null) {
                                                                id = 2131299016;
                                                                AppCompatTextView resetTime = ViewBindings.findChildViewById(view, id);
                                                                if (resetTime != null) {
                                                                    id = 2131299062;
                                                                    AppCompatTextView dns1 = ViewBindings.findChildViewById(view, id);
                                                                    if (dns1 != null) {
                                                                        id = 2131299064;
                                                                        AppCompatTextView mac = ViewBindings.findChildViewById(view, id);
                                                                        if (mac != null) {
                                                                            id = 2131299268;
                                                                            AppCompatTextView isErrorFree = ViewBindings.findChildViewById(view, id);
                                                                            if (isErrorFree != null) {
                                                                                id = 2131299269;
                                                                                AppCompatTextView downSpeed = ViewBindings.findChildViewById(view, id);
                                                                                if (downSpeed != null) {
                                                                                    id = 2131299270;
                                                                                    AppCompatTextView txSpeed = ViewBindings.findChildViewById(view, id);
                                                                                    if (txSpeed != null) {
                                                                                        id = 2131299271;
                                                                                        AppCompatTextView refreshLayout = ViewBindings.findChildViewById(view, id);
                                                                                        if (refreshLayout != null) {
                                                                                            id = 2131299272;
                                                                                            AppCompatTextView upTime = ViewBindings.findChildViewById(view, id);
                                                                                            if (upTime != null) {
                                                                                                id = 2131299290;
                                                                                                AppCompatTextView txDrop = ViewBindings.findChildViewById(view, id);
                                                                                                if (txDrop != null) {
                                                                                                    id = 2131299364;
                                                                                                    AppCompatTextView txErrorRate = ViewBindings.findChildViewById(view, id);
                                                                                                    if (txErrorRate != null) {
                                                                                                        id = 2131300509;
                                                                                                        // The last two lookups are typed only as View, so
                                                                                                        // any view class under these ids satisfies bind.
                                                                                                        View startMinHolderView = ViewBindings.findChildViewById(view, id);
                                                                                                        if (startMinHolderView != null) {
                                                                                                            id = 2131300510;
                                                                                                            View endMinHolderView = ViewBindings.findChildViewById(view, id);
                                                                                                            if (endMinHolderView != null) {
                                                                                                                // The root is cast to ConstraintLayout only after
                                                                                                                // all 26 lookups succeed. A wrong root type
                                                                                                                // therefore shows up as ClassCastException only when
                                                                                                                // every child is present.
                                                                                                                return new EditFormBinding((ConstraintLayout) view, backIv, guidelineCenter, startDateLine, endDateLine, endDateSelectedTv, startDateSelectedTv, endDateArrowView, startDateArrowView, systemInfoLayout, rvInspectionDetail, cpuMemLayout, pointLine, wanLayout, connectedSpeed, resetTime, dns1, mac, isErrorFree, downSpeed, txSpeed, refreshLayout, upTime, txDrop, txErrorRate, startMinHolderView, endMinHolderView);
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

        // Reached after the first failed lookup; getResourceName resolves the remembered id, and
        // the NullPointerException message carries that name.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    // 填充视图
    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout parameters from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    // 填充视图
    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters without adding
        // the view, so attaching happens only in the branch below.
        View view = inflater.inflate(2131493581, parent, false);
        // 附加父视图
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. addView runs before bind, so a
            // missing child still leaves the view in parent.
            parent.addView(view);
        }
        // Returns the binding for the view just inflated; any exception from bind passes through
        // unchanged.
        return bind(view);
    }

}
