/*
 * loadData draws the figures last saved in the local database, if any, and then asks the server.
 * Each answer is saved first and drawn only while the fragment's view exists. The host can trigger
 * a refresh through asViewCallback when the page becomes visible, and is told through the ping
 * listener when a request fails. showData fills three totals, two pies whose slices addSlice
 * builds from per-kind counts, and two line charts from string series.
 */
package com.renrorex.ims.activity.homepage.datacenter;

import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.base.BasePresenterFragment;
import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.center.DataCenterBean;
import com.renrorex.ims.network.bean.center.OlUserTypeBean;
import com.renrorex.ims.network.bean.center.ProjectTypeBean;
import com.renrorex.ims.network.retrofit.RequestManager;
import com.renrorex.ims.widget.AutoScaleTextView;

import java.util.ArrayList;
import java.util.List;

import app.db.LocalDbManager;
import app.network.BodyObserver;
import networkpage.DataCenterViewCallback;
import networkpage.PingListener;

/**
 * The data centre page of the network tab: totals of projects, devices and online users, the
 * projects by scene and the clients by system as pies, and the online devices and users over time.
 * Shows the last saved figures at once and refreshes them each time the page is shown.
 */
public class DataCenterFragment extends BasePresenterFragment<BasePresenter<BaseView>> {

    PieChart devicePieChart;
    PieChart projectPieChart;
    LineChart deviceLineChart;
    LineChart userLineChart;
    TextView tvManageProjectNum;
    TextView tvManageDevNum;
    TextView tvOnlineUserNum;
    AutoScaleTextView textAutoProject;
    AutoScaleTextView textAutoDev;
    AutoScaleTextView textAutoUser;

    private PingListener networkListener;

    /** Told when loading fails, so the host checks the connection. */
    public void setNetworkListener(PingListener listener) {
        this.networkListener = listener;
    }

    /**
     * Hidden events are ignored, and so are events that come before the view exists, because
     * showData writes to the bound views. A visible page gets a fresh request, not the saved
     * figures.
     */
    public DataCenterViewCallback asViewCallback() {
        return visible -> {
            if (visible && getView() != null) {
                requestData();
            }
        };
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter: this page calls the request manager directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_center;
    }

    @Override
    public void loadData() {
        // Saved figures are drawn first so the page has content while the request is in flight.
        // With nothing saved, the views stay as laid out until the answer comes.
        DataCenterBean saved = LocalDbManager.getInstance().getDataCenter();
        if (saved != null) {
            showData(saved);
        }
        requestData();
    }

    private void requestData() {
        RequestManager.getInstance().getDataCenter(new BodyObserver<DataCenterBean>() {
            @Override
            public void onSuccess(DataCenterBean bean) {
                // The answer is saved even when the view is gone, so the next loadData shows the
                // newest figures.
                LocalDbManager.getInstance().saveDataCenter(bean);
                if (getView() != null) {
                    showData(bean);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // Nothing is shown on screen for a failure, and any figures already drawn stay.
                // With no listener set, the failure has no effect at all.
                if (networkListener != null) {
                    networkListener.pingNetwork();
                }
            }
        });
    }

    private void showData(DataCenterBean bean) {
        tvManageProjectNum.setText(String.valueOf(bean.getProject_num()));
        tvManageDevNum.setText(String.valueOf(bean.getDev_num()));
        tvOnlineUserNum.setText(String.valueOf(bean.getOl_user_num()));

        List<PieEntry> projects = new ArrayList<>();
        ProjectTypeBean type = bean.getProject_type();
        if (type != null) {
            addSlice(projects, type.getEnterprise(), R.string.start_dc_enterprise);
            addSlice(projects, type.getEducation(), R.string.start_dc_education);
            addSlice(projects, type.getHotel(), R.string.start_dc_hotel);
            addSlice(projects, type.getRestaurant(), R.string.start_dc_restaurant);
            addSlice(projects, type.getMarket(), R.string.start_dc_market);
            addSlice(projects, type.getMedical(), R.string.start_dc_medical);
            addSlice(projects, type.getFactory(), R.string.start_dc_factory);
            addSlice(projects, type.getEntertainment(), R.string.start_dc_entertainment);
            addSlice(projects, type.getOther(), R.string.start_dc_other);
        }
        // The centre shows the reported total, not the sum of the slices. For example, project_num
        // 10 with enterprise 4 and hotel 3 gives slices of 4 and 3 around a centre of 10.
        showPie(projectPieChart, projects, bean.getProject_num());

        List<PieEntry> clients = new ArrayList<>();
        OlUserTypeBean users = bean.getOl_user_type();
        if (users != null) {
            addSlice(clients, users.getAndroid(), R.string.start_dc_android);
            addSlice(clients, users.getIOS(), R.string.start_dc_ios);
            addSlice(clients, users.getWindows(), R.string.start_dc_windows);
            addSlice(clients, users.getMacOS(), R.string.start_dc_macos);
            addSlice(clients, users.getOther(), R.string.start_dc_other);
        }
        // The client pie is centred on the online user count, again taken as reported.
        showPie(devicePieChart, clients, bean.getOl_user_num());

        showLine(deviceLineChart, bean.getOl_dev_statistic());
        showLine(userLineChart, bean.getOl_user_statistic());
    }

    /** Empty kinds get no slice. */
    private void addSlice(List<PieEntry> entries, int count, int label) {
        // Zero and negative counts are skipped, so a kind with 0 gets neither a slice nor a label.
        if (count > 0) {
            entries.add(new PieEntry(count, getString(label)));
        }
    }

    private void showPie(PieChart chart, List<PieEntry> entries, int total) {
        chart.setCenterText(String.valueOf(total));
        // With no slices, the data is set to null so the chart shows its no-data state instead of
        // an empty data set. invalidate redraws in both cases.
        chart.setData(entries.isEmpty() ? null : new PieData(new PieDataSet(entries, "")));
        chart.invalidate();
    }

    /** One point per reported value, in order; a value that is not a number counts as 0. */
    private void showLine(LineChart chart, List<String> values) {
        List<Entry> entries = new ArrayList<>();
        if (values != null) {
            // The index becomes x, so points sit one unit apart in report order. For example,
            // ["3", "x", "5"] plots (0,3), (1,0), (2,5).
            for (int i = 0; i < values.size(); i++) {
                float y;
                try {
                    y = Float.parseFloat(values.get(i));
                } catch (NumberFormatException e) {
                    y = 0f;
                }
                entries.add(new Entry(i, y));
            }
        }
        chart.setData(entries.isEmpty() ? null : new LineData(new LineDataSet(entries, "")));
        chart.invalidate();
    }
}
