/*
 * Lists the device ports passed in the launching intent, marks the one named by the current
 * interface, and returns the tapped port's name as a result. The intent must carry a serializable
 * port list under "portData" and may carry a name under "inter". No presenter is created.
 */
package com.renrorex.ims.activity.router.gateway.staticrouter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.renrorex.ims.network.bean.router.IfStatus;

import java.util.List;

public class StaticRouteInterActivity extends BaseActivity {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.inter_list)
    RecyclerView interList;
    /**
     * "inter" is read on launch and written back in the result, so the caller and this screen use
     * the same key both ways.
     */
    private final String portDataKey = "portData";
    private final String interKey = "inter";
    private InterfaceAdapter adapter;
    private String interName;
    private List<IfStatus.DevicePort> ports;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_static_route_inter;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.back_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(R.string.static_route_action);
        Bundle bundle = getIntent().getExtras();
        // When no "inter" name is passed, interName is null and no row is marked.
        interName = bundle.getString(interKey);
        // An unchecked cast, so the caller must put a List of DevicePort under portData.
        ports = (List<IfStatus.DevicePort>) bundle.getSerializable(portDataKey);
        initList();
    }

    private void initList() {
        adapter = new InterfaceAdapter(ports);
        interList.setAdapter(adapter);
        interList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // The position i indexes ports directly, the same list the adapter was built from.
            IfStatus.DevicePort curPort = ports.get(i);
            Intent intent = new Intent();
            intent.putExtra(interKey, curPort.portName);
            // Only the port name is returned, under "inter", with RESULT_OK; backing out returns
            // no result.
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    protected class InterfaceAdapter extends BaseQuickAdapter<IfStatus.DevicePort, BaseViewHolder> {
        public InterfaceAdapter(List<IfStatus.DevicePort> list) {
            super(R.layout.item_inter, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, IfStatus.DevicePort port) {
            // Hides the status text on every row and shows the check image only where the port
            // name equals interName; TextUtils.equals also matches two nulls.
            holder
                    .setGone(R.id.text_inter_status, false)
                    .setGone(R.id.image_selected, TextUtils.equals(port.portName, interName))
                    .setText(R.id.text_inter_name, port.portName);
        }
    }
}
