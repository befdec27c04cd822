/*
 * Lists selectable time strings for scheduling an upgrade. The entry equal to the default time is
 * shown with a formatted "default" label, and the entry equal to the selected time is drawn bold
 * and larger with its checkbox shown. useDefault starts out false when the default is "2:00" and
 * true otherwise, and callers can override it through updateItems.
 */
package com.renrorex.ims.activity.router.upgrade;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;

import java.util.ArrayList;
import java.util.List;

public class AppointAdapter extends BaseQuickAdapter <String, BaseViewHolder>{

    private List<String> items = new ArrayList<>();
    private String selectedTime; // 当前选中的时间
    private String defaultTime;// 默认时间
    private boolean useDefault = false;
    /**
     * time must be non-null because equals is called on it; for example, "2:00" gives useDefault
     * false and "3:00" gives true, and both start as the selection.
     */
    public AppointAdapter(String time) {
        super(R.layout.item_reorder);
        defaultTime = time;// 默认时间
        selectedTime = defaultTime;
        if (defaultTime.equals("2:00")){
            useDefault = false;
        } else {
            useDefault = true;
        }
    }

    public String getSelectedTime(){
        return selectedTime;
    }

    public boolean isUseDefault(){
        return useDefault;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the previously selected row loses its highlight.
     */
    public void setSelectedTime(String time) {
        selectedTime = time;
        notifyDataSetChanged();
    }

    /**
     * Replaces both the flag and the list; the default and selected times are kept as they were.
     */
    public void updateItems(boolean useDefault, List<String> items) {
        this.useDefault = useDefault;
        setNewData(items);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        TextView name = helper.itemView.findViewById(R.id.tv_name);
        CheckBox checkBox = helper.itemView.findViewById(R.id.cb);
        // Matching is by string equality, so any duplicate of the default text gets the label as
        // well.
        if(s.equals(defaultTime)){
            name.setText(mContext.getResources().getString(R.string.router_upgrade_upgrade_time_default, s));
        }else {
            name.setText(s);
        }


        // Both branches set the typeface, size and checkbox visibility, because a recycled holder
        // may still carry the other row's style.
        if(s.equals(selectedTime)) {
            name.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            checkBox.setVisibility(View.VISIBLE);
            name.setTextSize(16);
        }else{
            name.getPaint().setTypeface(Typeface.DEFAULT);
            name.setTextSize(14);
            checkBox.setVisibility(View.GONE);
        }
    }
}
