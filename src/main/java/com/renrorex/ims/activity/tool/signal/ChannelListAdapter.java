/*
 * Feeds a list view with one row per scanned Wi-Fi network, reading the WifiScanItem at each row's
 * position and filling a recycled row layout through a ViewHolder. The adapter keeps the list it
 * was given rather than a copy, so the row count and contents follow that list whenever the view
 * asks again. setCompactMode changes how many leading rows show the connection label.
 */
package com.renrorex.ims.activity.tool.signal;

import app.util.WifiUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renrorex.ims.R;

import java.util.List;

public class ChannelListAdapter extends BaseAdapter {
    private Context context;
    private List<WifiScanItem> items;

    /**
     * Read on each getView call; setting it does not by itself redraw rows already on screen.
     */
    private boolean compactMode;

    public ChannelListAdapter(List<WifiScanItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered; its ViewHolder is stored as the
        // tag so later calls skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_channel_info, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // TextUtils.isEmpty treats null and "" alike, so either shows as "/?" and the name cell is
        // never blank.
        viewHolder.nameView.setText(TextUtils.isEmpty(items.get(position).getSsid())? "/?" :items.get(position).getSsid());
        viewHolder.bssidView.setText(items.get(position).getBssid());
        // The int channel is turned into a String first, because setText(int) would treat the
        // number as a string resource id; channel 6 becomes "6".
        viewHolder.channelView.setText(items.get(position).getChannel() + "");
        viewHolder.securityView.setText(items.get(position).getSecurity());
        viewHolder.encryptionView.setText(items.get(position).getEncryption());
        // An rssi of -65 shows as "-65dBm", with no space.
        viewHolder.signalView.setText(items.get(position).getRssi() + "dBm");
        viewHolder.vendorView.setText(items.get(position).getVendor());
        viewHolder.modelView.setText(items.get(position).getModel());
        viewHolder.connectedView.setText(context.getString(items.get(position).getConnected() ? R.string.channel_analyze_current_connected: R.string.channel_analyze_have_connected));
        viewHolder.signalBar.setProgress(WifiUtils.rssiToPercent(items.get(position).getRssi()));
        // The connection label is shown only on the leading rows (two in compact mode, one otherwise)
        if (compactMode) {
            // Visibility is set on every call because a recycled row keeps the state of the row it
            // last showed; position 1, for example, shows the label in compact mode but hides it
            // otherwise.
            viewHolder.connectedView.setVisibility(position > 1 ? View.GONE : View.VISIBLE);
        } else {
            viewHolder.connectedView.setVisibility(position > 0 ? View.GONE : View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Holds a row's child views, looked up once per inflated row; a field is null if the layout
     * lacks its id.
     */
    public static class ViewHolder {
        public TextView nameView;
        public TextView bssidView;
        public TextView channelView;
        public TextView securityView;
        public TextView encryptionView;
        public TextView signalView;
        public TextView vendorView;
        public TextView modelView;
        public TextView connectedView;
        public ProgressBar signalBar;

        public ViewHolder(View view) {
            nameView = view.findViewById(R.id.name);
            securityView = view.findViewById(R.id.security);
            encryptionView = view.findViewById(R.id.encryption);
            bssidView = view.findViewById(R.id.bssid);
            signalView = view.findViewById(R.id.signal);
            channelView = view.findViewById(R.id.channel);
            vendorView = view.findViewById(R.id.vendor);
            modelView = view.findViewById(R.id.model);
            connectedView = view.findViewById(R.id.cur_connect);
            signalBar = view.findViewById(R.id.signal_bar);
        }
    }
}
