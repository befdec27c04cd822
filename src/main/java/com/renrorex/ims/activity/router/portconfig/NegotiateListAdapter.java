/*
 * List adapter that shows each rate label in a row and puts a check icon at the right end of the
 * row that equals the selected value.
 */
package com.renrorex.ims.activity.router.portconfig;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.cons.RenrorexApplication;

public class NegotiateListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String selectedValue;
    private Drawable selectedDrawable;

    public NegotiateListAdapter() {
        super(R.layout.layout_row_select);
    }

    /**
     * Every row is redrawn because the row that was marked before must lose its icon as well as
     * the new one gaining it.
     */
    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String data) {
        //根据状态进行着色
        TextView tv = holder.getView(R.id.row_select_name);
        tv.setText(data);

        // Matching is exact string equality, so the selected value must be in the same display
        // form as the list items. A null selection marks no row.
        if (data.equals(selectedValue)) {
            selectedDrawable = RenrorexApplication.getInstance().getResources().getDrawable(R.mipmap.ic_item_selected);
            // 这一步必须要做,否则不会显示.
            selectedDrawable.setBounds(0, 0, selectedDrawable.getIntrinsicWidth(), selectedDrawable.getIntrinsicHeight());
            tv.setCompoundDrawables(tv.getCompoundDrawables()[0], tv.getCompoundDrawables()[1], selectedDrawable, tv.getCompoundDrawables()[3]);
        } else {
            // The right drawable is cleared explicitly because row views are reused by the list
            // and may still carry an earlier icon.
            tv.setCompoundDrawables(tv.getCompoundDrawables()[0], tv.getCompoundDrawables()[1], null, tv.getCompoundDrawables()[3]);
        }
        // 绑定子条目id
        holder.addOnClickListener(R.id.row_select_name);
    }


}
