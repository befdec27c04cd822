/*
 * Turns a ListView into a picker wheel that shows an odd number of rows and treats the middle row
 * as the selection. The adapter adds blank rows around the labels so the first and last labels can
 * reach the middle. In cyclic mode it reports Integer.MAX_VALUE rows and starts near the middle so
 * the wheel can scroll both ways. The scroll listener restyles the rows around the centre on every
 * scroll and snaps the top row to a row boundary when scrolling stops. setLabels must run before
 * the selection getters, and once the view has layout params.
 */
package com.renrorex.ims.widget;

import app.util.ViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renrorex.ims.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮控件
 *
 */
public class DateWheelView extends ListView {

    /**
     * Alpha shrinks by this factor per row of distance from the centre: 0.5 gives 0.5 one row away
     * and 0.25 two rows away.
     */
    private float                alphaFactor     = 0.5f;
    private boolean              cycleEnable;
    private int                  labelColor;
    private int                  selectColor;
    private List<String>         labels;
    private WheelAdapter         adapter;
    private int                  itemHeight;
    private Handler              handler;
    private int                  itemLayoutId;
    private int                  labelViewId;
    /**
     * Visible row count, kept odd and at least 3 by setWheelSize; the centre row sits wheelSize /
     * 2 rows below the top.
     */
    private int                  wheelSize       = 5;
    /**
     * Adapter position of the centre row; 0 stands for "not yet computed" in getSelection.
     */
    private int                  currentPosition = 0;

    public DateWheelView(Context context) {
        super(context);
        initWheel(context, null);
    }

    public DateWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWheel(context, attrs);
    }

    /**
     * Turns the top row's offset into a snap step: within 2 px it is used as is, under 12 px it is
     * 2 px in that direction, otherwise a sixth, e.g. -30 gives -5.
     */
    private int calculateScrollOffset(float y) {
        if (Math.abs(y) <= 2) {
            return (int) y;
        } else if (Math.abs(y) < 12) {
            return y > 0 ? 2 : -2;
        } else {
            return (int) (y / 6);
        }
    }

    /**
     * Adds the largest multiple of the label count not above Integer.MAX_VALUE / 2, so the label
     * mapping is unchanged: with 10 labels it adds 1073741820, and logical 3 becomes 1073741823.
     */
    private int cyclicPosition(int position) {
        if (labels == null || labels.size() == 0) {
            return 0;
        }
        if (cycleEnable) {
            position += Integer.MAX_VALUE / 2 / labels.size() * labels.size();
        }
        return position;
    }

    /**
     * wwHeight sets the row count and wwCurved the cyclic mode, which defaults to true; the
     * Handler is bound to the constructing thread's looper.
     */
    private void initWheel(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.attrsDLSideBar);
        labelColor = a.getColor(R.styleable.attrsDLSideBar_wwLabelColor, Color.parseColor("#999999"));
        selectColor = a.getColor(R.styleable.attrsDLSideBar_wwSelectColor, Color.parseColor("#151B33"));
        wheelSize = a.getInt(R.styleable.attrsDLSideBar_wwHeight, 5);
        cycleEnable = a.getBoolean(R.styleable.attrsDLSideBar_wwCurved, true);
        setWheelSize(wheelSize);
        handler = new Handler();
        itemLayoutId = R.layout.item_wheel_text;
        labelViewId = R.id.txt_label;
        adapter = new WheelAdapter();
        // No dividers, fading or over-scroll, so rows stay exactly itemHeight apart, which the
        // centre and snap arithmetic assume.
        setVerticalScrollBarEnabled(false);
        setScrollingCacheEnabled(false);
        setCacheColorHint(0);
        setFadingEdgeLength(0);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setDividerHeight(0);
        setAdapter(adapter);
        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // On stop the top child's y is 0 or negative; less than half hidden pulls it back,
                // otherwise scrolls toward the next row. With itemHeight 40, y = -15 gives a -2
                // step and y = -30 gives 10, a 2 px step forward.
                if (SCROLL_STATE_IDLE == scrollState) {
                    View child = getChildAt(0);
                    if (child == null) {
                        return;
                    }
                    float y = child.getY();
                    if (y == 0) {
                        return;
                    }
                    if (Math.abs(y) < itemHeight / 2) {
                        smoothScrollBy(calculateScrollOffset(y), 50);
                    } else {
                        smoothScrollBy(calculateScrollOffset(y + itemHeight), 50);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Restyles on every scroll callback; updateSelectedItem returns early when the
                // centre is unchanged.
                updateSelectedItem();
            }
        });
    }

    /**
     * Sizes the list to exactly wheelSize rows, so getLayoutParams must already be non-null when
     * labels are set.
     */
    private void refreshLabels() {
        itemHeight = measureItemHeight();
        getLayoutParams().height = itemHeight * wheelSize;
        adapter.replaceItems(labels);
        adapter.notifyDataSetChanged();
    }

    private int measureItemHeight() {
        // Inflates the row layout unattached and measures it unconstrained to get its natural
        // height.
        View view = LayoutInflater.from(getContext()).inflate(itemLayoutId, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /**
     * The centre is the first visible position plus half, plus one when the top row is more than
     * half scrolled off: with 5 rows, first visible 10, itemHeight 40 and top y -25, the centre is
     * 13.
     */
    private void updateSelectedItem() {
        int half = wheelSize / 2;
        int position = getFirstVisiblePosition();
        if (getChildAt(0) == null) {
            return;
        }
        int cp;
        if (Math.abs(getChildAt(0).getY()) <= itemHeight / 2) {
            cp = position + half;
        } else {
            cp = position + half + 1;
        }
        if (cp != currentPosition) {
            currentPosition = cp;
            applyItemStyles(position, cp, half);
        } else {
            return;
        }
    }

    /**
     * Styles wheelSize + 1 rows around the centre, mapping adapter positions to child indexes by
     * subtracting the first visible position; rows with no child are skipped.
     */
    private void applyItemStyles(int position, int cp, int half) {
        for (int i = cp - half - 1; i < cp + half + 1; i++) {
            View child = getChildAt(i - position);
            if (child == null) {
                continue;
            }
            TextView label = (TextView) child.findViewById(labelViewId);
            if (cp == i) {
                label.setTextColor(selectColor);
                // The centre row is 18 sp in the selected colour at full alpha; the other rows are
                // 16 sp.
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.spToPx(getContext(), 18f));
                label.setTypeface(Typeface.DEFAULT);
                child.setAlpha(1);
            } else {
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.spToPx(getContext(), 16f));
                label.setTextColor(labelColor);
                label.setTypeface(Typeface.DEFAULT);
                int dec = Math.abs(i - cp);
                child.setAlpha((float) Math.pow(alphaFactor, dec));
            }
        }
    }

    public List<String> getLabels() {
        return labels;
    }

    /**
     * A negative index is clamped to 0, and any exception, such as labels not yet set, yields an
     * empty string.
     */
    public String getSelectLabel() {
        try {
            int sel  = getSelection();
            int sel2 = sel < 0 ? 0 : sel;
            return labels.get(sel2);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Inverts the adapter mapping: (centre - half) % label count, e.g. centre 1073741825, 5 rows
     * and 10 labels give 3. The 0 check sets the centre to half, the first label in an unscrolled
     * wheel.
     */
    public int getSelection() {
        if (currentPosition == 0) {
            currentPosition = wheelSize / 2;
        }
        return (currentPosition - wheelSize / 2) % labels.size();
    }

    /**
     * 设置字体的渐变透明度
     */
    public void setAlphaGradual(float alphaFactor) {
        this.alphaFactor = alphaFactor;
        // Reapplies styles at once so visible rows show the new alpha.
        applyItemStyles(getFirstVisiblePosition(), currentPosition, wheelSize / 2);
    }


    /**
     * 设置滚轮的滚动是否成环状
     */
    public void setCycleEnable(boolean cycleEnable) {
        // Switching modes changes the adapter count, so the current logical label is selected
        // again to keep it centred.
        if (this.cycleEnable == cycleEnable) {
            return;
        }
        this.cycleEnable = cycleEnable;
        adapter.notifyDataSetChanged();
        setSelection(getSelection());
    }

    /**
     * 设置未被选中时文字的颜色
     */
    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        applyItemStyles(getFirstVisiblePosition(), currentPosition, wheelSize / 2);
    }

    /**
     * 设置被选中时文字的颜色
     */
    public void setLabelSelectColor(int labelSelectColor) {
        this.selectColor = labelSelectColor;
        applyItemStyles(getFirstVisiblePosition(), currentPosition, wheelSize / 2);
    }

    /**
     * 设置文字列表
     */
    public void setLabels(List<String> labels) {
        // The adapter keeps its own copy of the elements; the wheel then selects the first label.
        this.labels = labels;
        refreshLabels();
        setSelection(0);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {

    }
    @Override
    public void setSelection(final int position) {
        // Posted so it runs after pending layout; the position becomes the top visible row, and
        // the half blank rows above the labels put that label in the centre, e.g. 0 puts label 0
        // in row 2 of 5.
        handler.post(new Runnable() {
            @Override
            public void run() {
                DateWheelView.super.setSelection(cyclicPosition(position));
            }
        });
    }

    /**
     * 设置滚轮的试图显示高度，作为单数显示
     */
    public void setWheelSize(int wheelSize) {
        // Makes the count odd and at least 3: 2 becomes 3, 4 becomes 5, 7 stays 7; the list height
        // is updated only by refreshLabels.
        if (wheelSize < 3) {
            this.wheelSize = 3;
        } else if (wheelSize % 2 != 1) {
            this.wheelSize = wheelSize + 1;
        } else {
            this.wheelSize = wheelSize;
        }
    }

    /**
     * Maps adapter positions to labels offset by half the row count, with blank padding rows.
     */
    public class WheelAdapter extends BaseAdapter {

        private List<String> items;

        public WheelAdapter() {
            items = new ArrayList<String>();
        }

        public void replaceItems(List<String> items) {
            this.items.clear();
            this.items.addAll(items);
        }

        @Override
        public int getCount() {
            // Without cycling, half a wheel of blanks sits on each side, e.g. 10 labels and 5 rows
            // give 14 rows: 2 blank, 10 labels, 2 blank.
            return cycleEnable ? Integer.MAX_VALUE : items.size() + wheelSize - 1;
        }

        @Override
        public Object getItem(int position) {
            return "";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            // Every row is disabled, so taps never select; selection changes only by scrolling.
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(itemLayoutId, null);
            }
            TextView label = (TextView) convertView.findViewById(labelViewId);
            // Padding rows keep their height but are invisible; visibility is reset on each call
            // because views are recycled.
            if (position < wheelSize / 2 || items.isEmpty()
                    || !cycleEnable && position >= items.size() + wheelSize / 2) {
                label.setText("");
                convertView.setVisibility(View.INVISIBLE);
            } else {
                // The modulo lets every cyclic position map to a label.
                label.setText(items.get((position - wheelSize / 2) % items.size()));
                convertView.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

    }

    public interface OnWheelItemSelectedListener {
    }
}
