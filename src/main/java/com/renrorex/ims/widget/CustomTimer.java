/*
 * A popup window that lists strings in a vertical RecyclerView with dividers and draws the row at
 * selectedIndex in the theme colour with its check icon visible. Construction inflates the layout
 * and fills the adapter once. A row tap is forwarded, with its view and position, to the
 * ItemClickListener given to setItemClickListener; that listener may be set after construction,
 * since it is read at tap time.
 */
package com.renrorex.ims.widget;

import app.util.ViewUtils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;

import java.util.List;

public class CustomTimer extends PopupWindow {

    public CustomTimer(Context context, List<String> items, int selectedIndex) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes itself to its content.
        this(context, -2, -2, items, selectedIndex);

    }

    private Context context;
    private List<String> items;
    private int selectedIndex;

    private LayoutInflater inflater;
    private View contentView;
    private RecyclerView recyclerView;
    private ListAdapter adapter;


    public CustomTimer(Context context, int width, int height, List<String> items, int selectedIndex) {
        super();
        this.context = context;
        this.items = items;
        this.selectedIndex = selectedIndex;
        inflater = LayoutInflater.from(context);
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setTouchable(true);
        // Focusable and outside-touchable with a background drawable set, so a tap outside
        // dismisses the popup; older platform versions dismiss on an outside touch only when a
        // background is present.
        setOutsideTouchable(true);

        setBackgroundDrawable(new BitmapDrawable());
        contentView = LayoutInflater.from(context).inflate(R.layout.timer, null);

        setContentView(contentView);

        initList();
    }

    private void initList() {

        adapter = new ListAdapter();

        recyclerView = contentView.findViewById(R.id.timer_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        adapter.setNewData(items);

        // A tap neither dismisses the popup nor changes selectedIndex; without a listener it is
        // ignored.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick2(view, position);
                }
            }
        });

    }

    protected class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.timer_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tv_status = helper.getView(R.id.timer_tv);
            ImageView iv_status = helper.getView(R.id.timer_iv);
            // The text comes from items at the row's layout position, the same list passed to
            // setNewData. Both branches set the colour and the icon, so recycled rows keep no
            // stale highlight.
            tv_status.setText(items.get(helper.getLayoutPosition()));
            if (helper.getLayoutPosition() == selectedIndex) {
                tv_status.setTextColor(context.getResources().getColor(R.color.common_theme));
                iv_status.setVisibility(View.VISIBLE);
            } else {
                tv_status.setTextColor(context.getResources().getColor(R.color.C666666));
                iv_status.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Estimates the height as 44dp per row via ViewUtils.dpToPx without measuring the row layout,
     * so five items give five times the pixel value of 44dp.
     */
    public int getContentHeight(){
        return items.size() * ViewUtils.dpToPx(context,44);
    }

    private ItemClickListener itemClickListener;
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener{
        void onItemClick2(View view, int position);
    }
}
