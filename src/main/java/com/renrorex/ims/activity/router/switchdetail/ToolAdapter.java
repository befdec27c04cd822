/*
 * Lists the tool entries for the switch detail screen. Each entry is an int array holding an icon
 * resource, a title string resource and an enabled flag of 1. Whether a row is enabled, and what
 * hint it shows, also depends on selectedMode. Rows are recycled through a ViewHolder kept in each
 * view's tag.
 */
package com.renrorex.ims.activity.router.switchdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrorex.ims.R;

import java.util.List;

public class ToolAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each entry is {icon resource, title string resource, enabled flag}; a flag of 1 means
     * enabled.
     */
    private List<int[]> items;
    /**
     * -1 adds no mode-specific rule. Mode 0 or 2 disables every row except the mirror_dst row.
     */
    private int selectedMode = -1;

    public ToolAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // While items is null, the list shows no rows instead of failing on size().
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tool, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder); //绑定ViewHolder对象
        } else {
            holder = (ViewHolder) convertView.getTag(); //取出ViewHolder对象
        }
        holder.icon.setImageResource(items.get(position)[0]);
        holder.title.setText(items.get(position)[1]);

        // A row is enabled only when its flag is 1 and the mode is neither 0 nor 2.
        holder.icon.setEnabled(items.get(position)[2] == 1 && selectedMode != 0 && selectedMode != 2);
        holder.title.setEnabled(items.get(position)[2] == 1 && selectedMode != 0 && selectedMode != 2);

        if (selectedMode == 0 && items.get(position)[1] == R.string.port_mirror) {
            holder.hint.setVisibility(View.VISIBLE);
            holder.hint.setText(R.string.port_mirror_tip);
        } else if (selectedMode == 1 && items.get(position)[1] == R.string.ports_separate) {
            holder.hint.setVisibility(View.VISIBLE);
            holder.hint.setText(R.string.coming_soon);
            holder.icon.setEnabled(false);
            holder.title.setEnabled(false);
        } else if (selectedMode == 2 && items.get(position)[1] == R.string.port_filtration) {
            holder.hint.setVisibility(View.VISIBLE);
            holder.hint.setText(R.string.coming_soon);
        } else {
            // A recycled view may still show an earlier hint, so the hint is hidden explicitly.
            holder.hint.setVisibility(View.GONE);
        }

        // This runs after the mode rules, so the mirror_dst row's state follows only its own flag;
        // in mode 0 it stays enabled if its flag is 1.
        if (items.get(position)[1] == R.string.mirror_dst) {
            holder.icon.setEnabled(items.get(position)[2] == 1);
            holder.title.setEnabled(items.get(position)[2] == 1);
        }

        return convertView;
    }

    public class ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView hint;

        public ViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.iv_icon);
            title = (TextView) view.findViewById(2131299350);
            hint = (TextView) view.findViewById(R.id.tv_hint);
        }
    }
}
