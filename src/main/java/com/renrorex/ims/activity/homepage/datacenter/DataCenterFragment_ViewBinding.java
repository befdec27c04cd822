/*
 * Connects the fragment's ten chart and text-view fields to views found by id in the given root
 * view, and later clears them. The constructor fills every field at once. unbind nulls the same
 * fields and its own target reference, so each binding can be unbound only once, and a second call
 * throws. The fragment must not use these fields after unbind.
 */
package com.renrorex.ims.activity.homepage.datacenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.renrorex.ims.R;
import com.renrorex.ims.widget.AutoScaleTextView;

public class DataCenterFragment_ViewBinding implements Unbinder {
    private DataCenterFragment target;

    /**
     * Each lookup throws, naming the field, if source lacks the id or the view is not of the
     * stated class, so a layout missing any of these ten ids cannot be bound.
     */
    public DataCenterFragment_ViewBinding(DataCenterFragment target, View source) {
        this.target = target;

        target.devicePieChart = Utils.findRequiredViewAsType(source, R.id.device_pie_chart, "field 'devicePieChart'", PieChart.class);
        target.projectPieChart = Utils.findRequiredViewAsType(source, R.id.project_pie_chart, "field 'projectPieChart'", PieChart.class);
        target.deviceLineChart = Utils.findRequiredViewAsType(source, R.id.device_line_chart, "field 'deviceLineChart'", LineChart.class);
        target.userLineChart = Utils.findRequiredViewAsType(source, R.id.user_line_chart, "field 'userLineChart'", LineChart.class);
        target.tvManageProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_manage_project_num, "field 'tvManageProjectNum'", TextView.class);
        target.tvManageDevNum = Utils.findRequiredViewAsType(source, R.id.tv_manage_dev_num, "field 'tvManageDevNum'", TextView.class);
        target.tvOnlineUserNum = Utils.findRequiredViewAsType(source, R.id.tv_online_user_num, "field 'tvOnlineUserNum'", TextView.class);
        target.textAutoProject = Utils.findRequiredViewAsType(source, R.id.text_auto_project, "field 'textAutoProject'", AutoScaleTextView.class);
        target.textAutoDev = Utils.findRequiredViewAsType(source, R.id.text_auto_dev, "field 'textAutoDev'", AutoScaleTextView.class);
        target.textAutoUser = Utils.findRequiredViewAsType(source, R.id.text_auto_user, "field 'textAutoUser'", AutoScaleTextView.class);
    }

    @Override
    public void unbind() {
        DataCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind fail at the check above
        // instead of nulling the fields a second time.
        this.target = null;

        target.devicePieChart = null;
        target.projectPieChart = null;
        target.deviceLineChart = null;
        target.userLineChart = null;
        target.tvManageProjectNum = null;
        target.tvManageDevNum = null;
        target.tvOnlineUserNum = null;
        target.textAutoProject = null;
        target.textAutoDev = null;
        target.textAutoUser = null;
    }
}
