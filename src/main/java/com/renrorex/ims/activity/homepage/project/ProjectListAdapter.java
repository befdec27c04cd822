/*
 * Binds each project to a row of the drag or non-drag item layout, turning its counts, share state
 * and scene into text, tags and colours. Select mode and check-all are flags set by the fragment.
 * The selected list is the fragment's own list held by reference, so ticks follow the fragment's
 * edits on the next bind. Every row registers the same four child ids for clicks and one for
 * long-click, which the fragment's listeners handle.
 */
package com.renrorex.ims.activity.homepage.project;

import app.util.ViewUtils;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.cons.RenrorexApplication;
import com.renrorex.ims.network.bean.project.ProjectBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectListAdapter extends BaseItemDraggableAdapter<ProjectBean, BaseViewHolder> {
    private final RenrorexApplication app = RenrorexApplication.getInstance();
    private boolean selectMode = false;
    private boolean checkAll = false;
    private List<ProjectBean> selectedList = new ArrayList<>();

    /**
     * The single-argument form always uses the drag item layout.
     */
    public ProjectListAdapter(List<ProjectBean> data) {
        super(R.layout.layout_project_drag_item, data);
    }

    public ProjectListAdapter(List<ProjectBean> data, boolean draggable) {
        //item布局文件，数据源
        super(draggable ? R.layout.layout_project_drag_item : R.layout.layout_project_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean bean) {
        // Rows whose bean fails isValid are left without any binding.
        if (!bean.isValid()) {
            return;
        }
        String project_name = bean.getProject_name();
        int totalDev = bean.getTotal_dev();
        int offlineDev = bean.getOffline_dev();
        boolean noDevices = totalDev == 0;
        boolean isMeshPrj = (bean.getNet_mode() == 1);
        boolean showErr = offlineDev > 0;
        boolean mustRead = bean.getWarnNum() > 0;
        // Ids 500000 and 600000 can never be ticked: their checkbox is disabled and check-all
        // skips them.
        boolean noCheck = bean.getId() == 500000 || bean.getId() == 600000;
        boolean checked = this.isSelected(bean);
        helper.getView(R.id.cb_prj_manage).setEnabled(!noCheck);
        // setGone shows a view when its flag is true: the checkbox only in select mode, the hide
        // icon only outside it, and the divider on every row but the last. In select mode a row is
        // ticked when check-all is on and it is checkable, or when its id is selected. Share text:
        // not shared gives an empty string, re_time 0 gives enter_project_share, right rw gives
        // edit_right, and anything else gives read_right.
        helper.setText(R.id.tv_prj_name, project_name)
                .setGone(R.id.cb_prj_manage, selectMode)
                .setChecked(R.id.cb_prj_manage, (!selectMode || (checkAll && !noCheck) || checked))
                .setText(R.id.tv_prj_type, app.getString(R.string.prj_type))
                .setGone(R.id.tv_prj_type, isMeshPrj)
                .setText(R.id.tv_prj_offline, app.getString(R.string.prj_offline_error, offlineDev))
                .setGone(R.id.tv_prj_offline, showErr)
                .setText(R.id.tv_prj_device, noDevices ? app.getString(R.string.ac_no_devices) : app.getString(R.string.prj_device_num, totalDev))
                .setText(R.id.tv_info_router, bean.getIs_share() == 0 ? "" :
                        "" + app.getString(bean.getRe_time() == 0 ? R.string.enter_project_share :
                                TextUtils.equals("rw", bean.getRight()) ?
                                        R.string.edit_right :
                                        R.string.read_right))
                .setText(R.id.tv_prj_scene, bean.getScene_name() != null ? bean.getScene_name().getEn() : "")
                .setGone(R.id.item_prj_line, helper.getLayoutPosition() != getData().size() - 1)
                .setGone(R.id.img_notice, mustRead)
                .setGone(R.id.item_prj_hide, !selectMode)
                .setGone(R.id.tv_web_version, bean.getType_flag() == 9)
                .addOnClickListener(R.id.item_prj_hide)
                .addOnClickListener(R.id.cb_prj_manage)
                .addOnClickListener(R.id.cl_project_msg)
                .addOnClickListener(R.id.cv_prj_item)
                .addOnLongClickListener(R.id.item_prj_hide);
        Glide.with(helper.getView(R.id.iv_prj_type)).load(bean.getScene_icon()).into((ImageView) helper.getView(R.id.iv_prj_type));

        TextView sceneName = helper.getView(R.id.tv_prj_scene);
        Paint paint = sceneName.getPaint();
        // The scene name is measured at 10sp; if it is wider than 40dp it drops to 7sp, otherwise
        // 10sp is set back, because a recycled row may still carry 7sp.
        paint.setTextSize(ViewUtils.spToPx(mContext, 10));
        if (paint.measureText(sceneName.getText().toString()) > ViewUtils.dpToPx(mContext, 40)) {
            sceneName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);
        } else {
            sceneName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }

        // Red only when every device is offline and there is at least one: 3 of 3 offline is red,
        // while 2 of 3 and 0 of 0 get the other colour.
        sceneName.setTextColor(mContext.getResources().getColor(offlineDev == totalDev && totalDev != 0 ? R.color.red_FF5A59 : R.color.black_626567));
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Keeps the given list itself, so later changes to it show on the next bind.
     */
    public void setSelectedList(List<ProjectBean> selectedList) {
        this.selectedList = selectedList;
    }

    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
    }

    /**
     * A linear scan matching by id; an empty list ticks nothing.
     */
    private boolean isSelected(ProjectBean bean) {
        for (ProjectBean projectBean : selectedList) {
            if (bean.getId() == projectBean.getId()) {
                return true;
            }
        }
        return false;
    }
}
