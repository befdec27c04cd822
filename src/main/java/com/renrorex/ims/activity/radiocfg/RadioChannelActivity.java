/*
 * Channel picker for radio settings. It lists the integer channels passed in "channel_list", with
 * channel 0 shown as the automatic option at the top. It marks the one equal to the "channel"
 * extra. Tapping a row returns that channel under "channel" with RESULT_OK and closes the screen.
 */
package com.renrorex.ims.activity.radiocfg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RadioChannelActivity extends BaseActivity {
    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.channel_list)
    RecyclerView channelList;
    private List<Integer> channels;
    private int selectedChannel;
    private ChannelAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_radio_channel;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(R.string.title_channel);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            channels = (List<Integer>) bundle.getSerializable("channel_list");
            // getInt returns 0 when the key is absent, which marks the automatic entry as
            // selected.
            selectedChannel = bundle.getInt("channel");
            if (channels == null) channels = new ArrayList<>();
            // Channel 0 stands for automatic and is inserted first only if absent; for example,
            // [1, 6, 11] becomes [0, 1, 6, 11], while [0, 6] stays unchanged.
            if (!channels.contains(0))
                channels.add(0, 0);
        }

        adapter = new ChannelAdapter(channels);
        channelList.setLayoutManager(new LinearLayoutManager(mContext));
        channelList.setAdapter(adapter);
        bindItemClick();
    }

    private void bindItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                Integer selected = channels.get(position);
                // The cast sends the boxed Integer through putExtra's Serializable overload, so
                // the result holds an Integer object under "channel".
                intent.putExtra("channel", (Serializable) selected);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected class ChannelAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public ChannelAdapter(List<Integer> list) {
            super(R.layout.adapter_radio_channel, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            helper.setGone(R.id.pb, false)
                    .setText(R.id.text_channel, item == 0 ? getString(R.string.auto_figure) : String.valueOf(item))
                    .setImageResource(R.id.img_channel, R.drawable.selected)
                    .setVisible(R.id.img_channel, item == selectedChannel);
        }
    }
}
