/*
 * Binds each ProjectBean into a row of a draggable list, showing its name, scene, device counts,
 * warning and share state, plus a single-choice checkbox. The constructor picks one of two row
 * layouts, and convert fills a row whenever the list asks for one, reading the selection held in
 * selectedId and selectedNetMode. setSelection replaces that selection and rebinds every row. This
 * moves the checked box and makes rows whose network mode differs from the selected one
 * unselectable.
 */
package com.renrorex.ims.activity.homepage.project;

import app.util.ViewUtils;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.cons.RenrorexApplication;
import com.renrorex.ims.network.bean.project.ProjectBean;

import java.util.List;

public class ProjectListAdapterOld extends BaseItemDraggableAdapter<ProjectBean, BaseViewHolder> {

    /**
     * Application singleton, used here only to resolve string resources while binding rows.
     */
    private final RenrorexApplication appContext = RenrorexApplication.getInstance();
    /**
     * Id of the project whose checkbox is checked; it stays 0 until setSelection is first called.
     */
    private int selectedId;
    /**
     * Network mode a row must have for its checkbox to be enabled.
     */
    private int selectedNetMode;

    public ProjectListAdapterOld(List<ProjectBean> data, boolean mainShow) {
        // mainShow true uses the main-screen row layout and false the plain list layout; convert
        // looks up the same view ids in either one.
        super(mainShow ? R.layout.item_main_listproject : R.layout.item_listproject, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        // Items whose isValid() is false are not bound, so none of the views below are set for
        // them.
        if (!item.isValid()){
            return;
        }

        String projectName = item.getProject_name();
        int totalDevices = item.getTotal_dev();
        int offlineDevices = item.getOffline_dev();
        boolean noDevices = totalDevices == 0;
        // Only net mode 1 shows the project type label set below.
        boolean cloudMode = item.getNet_mode() == 1;
        boolean hasOfflineDevices = offlineDevices > 0;
        boolean hasWarning = item.getWarnNum() > 0;

        //单项选择
        CheckBox cb = helper.getView(R.id.cb_select);
        // Checked only for the row whose id equals selectedId.
        cb.setChecked(item.getId() == selectedId);
        //网络模式不同时不可选
        cb.setEnabled(item.getNet_mode() == selectedNetMode);

        // In this helper, setGone(id, flag) shows the view when flag is true and sets it to GONE
        // otherwise. For example, the offline count appears only when offlineDevices > 0, the
        // fenge divider appears on every row but the last, and item_listproject_img never appears.
        // The share label is empty for unshared projects; shared ones get one string when re_time
        // is 0, another when right is "rw", and a third otherwise.
        helper.setText(R.id.item_projectName, projectName)
                .setText(R.id.tv_project_type, appContext.getString(R.string.NM3748_L118))
                .setText(R.id.project_monitor_scene, item.getScene_name()!=null?item.getScene_name().getEn():"")
                .setGone(R.id.tv_project_type, cloudMode)
                .setText(R.id.tv_offline_devices, appContext.getString(R.string.NM3726_L162, offlineDevices))
                .setGone(R.id.tv_offline_devices, hasOfflineDevices)
                .setText(R.id.tv_total_devices, noDevices ? appContext.getString(R.string.NM3726_L79) : appContext.getString(R.string.NM3726_L133, totalDevices))
                .setGone(R.id.item_warningmessage_tv, hasWarning)
                .setGone(R.id.fenge, helper.getLayoutPosition() != getData().size() - 1)
                .setGone(R.id.item_listproject_img, false)
                .setGone(R.id.rl_guide_mesh, item.getType_flag() == 9)
                .setText(R.id.tv_share_state, item.getIs_share() != 0 ? "" +
                        appContext.getString(item.getRe_time() == 0L ? R.string.NMMINE63face_L48 : TextUtils.equals("rw", item.getRight()) ? R.string.NMMINEthirteen_L17 : R.string.NM1181_L94) : "");


        // Glide loads the scene icon asynchronously into this image view.
        ImageView ivScene = helper.getView(R.id.project_scene_icon);
        Glide.with(ivScene).load(item.getScene_icon()).into(ivScene);

        //调整场景类型 字号
        TextView sceneName = helper.getView(R.id.project_monitor_scene);
        // Measures the scene name at 10sp with the view's own Paint, and drops it to 7sp if it
        // would be wider than 40dp. At density 2 the limit is 80px, so a name measuring 95px is
        // shrunk and one measuring 60px keeps 10sp.
        Paint tp = sceneName.getPaint();
        tp.setTextSize(ViewUtils.spToPx(mContext, 10));
        float w = tp.measureText(sceneName.getText().toString());
        if (w > ViewUtils.dpToPx(mContext, 40)) {
            sceneName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);
        } else {
            sceneName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }
        // The scene name turns orange only when every device is offline and there is at least one
        // device: 3 of 3 offline gives orange, while 0 of 0 or 2 of 3 gives black.
        sceneName.setTextColor(mContext.getResources().getColor(totalDevices == offlineDevices && totalDevices != 0 ? R.color.text_orange_normal : R.color.text_black_special));

    }

    /**
     * Stores the new selection and rebinds all rows, since the checked and enabled state of every
     * checkbox depends on it.
     */
    public void setSelection(int selectedId, int selectedNetMode) {
        this.selectedId = selectedId;
        this.selectedNetMode = selectedNetMode;
        notifyDataSetChanged();
    }
}
