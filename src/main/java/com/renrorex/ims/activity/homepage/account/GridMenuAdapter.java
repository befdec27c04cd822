/*
 * Serves a menu grid whose cells pair each title with the icon resource at the same index. The
 * number of titles sets the cell count, so icons must hold at least as many entries or getView
 * throws on the later cells. Cells use the tool grid's item layout and reuse recycled views.
 */
package com.renrorex.ims.activity.homepage.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrorex.ims.R;

import java.util.List;

/**
 * The account tab's menu grid: one cell per title, with the icon at the same position, drawn like
 * the tool grid's cells.
 */
public class GridMenuAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> titles;
    private final List<Integer> icons;

    public GridMenuAdapter(Context context, List<String> titles, List<Integer> icons) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids match items only while the lists stay unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell still shows its old position, so both the icon and the text are set on
        // every call below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_item_tool, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.tool_icon)).setImageResource(icons.get(position));
        ((TextView) convertView.findViewById(R.id.tool_name)).setText(titles.get(position));
        return convertView;
    }
}
