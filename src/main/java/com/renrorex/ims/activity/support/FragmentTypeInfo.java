/*
 * Shows one tab's list of supported device models and versions inside SupportTypeActivity. The
 * fragment does not fetch any data itself. Each time its view is created, it builds a new adapter
 * and calls the activity's refreshList, which filters and sorts the activity's data and passes it
 * back through setDeviceList. Only SupportTypeActivity can host it, because it casts its activity
 * to that type.
 */
package com.renrorex.ims.activity.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.network.bean.RouterSupportBean;

import java.util.List;

public class FragmentTypeInfo extends Fragment {

    @BindView(R.id.info_list)
    RecyclerView infoList;
    private TypeInfoAdapter adapter;
    private List<RouterSupportBean.SupportDeviceInfo.DeviceVer> deviceList;
    private View rootView;
    protected Unbinder unbinder;

    /**
     * Each row shows the model in tv_type and the hardware version in tv_ver.
     */
    protected class TypeInfoAdapter extends BaseQuickAdapter<RouterSupportBean.SupportDeviceInfo.DeviceVer, BaseViewHolder> {
        public TypeInfoAdapter(List<RouterSupportBean.SupportDeviceInfo.DeviceVer> list) {
            super(R.layout.item_type_info, list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, RouterSupportBean.SupportDeviceInfo.DeviceVer deviceVer) {
            baseViewHolder.setText(R.id.tv_type, deviceVer.dev_mode).setText(R.id.tv_ver, deviceVer.dev_ver);
        }
    }

    /**
     * The empty view shows whenever the list is empty, including when a search matches nothing.
     * The new adapter starts from deviceList, which is the last list received, or null on first
     * creation.
     */
    private void initRecyclerView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_list_empty, (ViewGroup) null);
        ((ImageView) inflate.findViewById(2131297447)).setImageResource(R.mipmap.search_empty_picture);
        TypeInfoAdapter typeInfoAdapter = new TypeInfoAdapter(this.deviceList);
        this.adapter = typeInfoAdapter;
        typeInfoAdapter.setEmptyView(inflate);
        this.infoList.setAdapter(this.adapter);
        this.infoList.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SupportTypeActivity) getActivity()).refreshList();
    }

    /**
     * A list that arrives before the view is created is dropped, not stored; it is recovered later
     * because initRecyclerView asks the activity to refresh.
     */
    public void setDeviceList(List<RouterSupportBean.SupportDeviceInfo.DeviceVer> list) {
        if (this.adapter != null) {
            this.deviceList = list;
            this.adapter.setNewData(list);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The root view is inflated once and reused when the view is created again. It is first
        // removed from any old parent so that it can be returned again.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_type_info, (ViewGroup) null);
        }
        this.unbinder = ButterKnife.bind(this, this.rootView);
        ViewGroup viewGroup2 = (ViewGroup) this.rootView.getParent();
        if (viewGroup2 != null) {
            viewGroup2.removeView(this.rootView);
        }
        initRecyclerView();
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding waits until onDestroy, so the binding lasts past onDestroyView; a null
        // unbinder means the view was never created.
        Unbinder unbinder = this.unbinder;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
