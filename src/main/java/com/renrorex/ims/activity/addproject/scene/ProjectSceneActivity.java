/*
 * Shows the project scenes, ten built-in names followed by the server's list, and lets the user
 * pick, delete or add one, reporting the choice back to the caller. ScenePresenter's onResume
 * loads the server list into onSceneListLoaded. Picking a row or leaving with back returns
 * "sceneSelect" and "sceneIndex" with RESULT_OK. The footer opens CustomSceneActivity with the
 * current names, and a delete goes through a confirm dialog, then the presenter, then
 * onSceneDeleted. sceneNames, selectedScene, selectedIndex and allowAddScene are shared by the
 * adapter, the listeners and the presenter callbacks.
 */
package com.renrorex.ims.activity.addproject.scene;

import app.util.ViewUtils;

import dialog.DialogCustomView;
import dialog.PopupDialog;
import contract.SceneView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.widget.ToastUtils;
import com.renrorex.ims.widget.SlideRecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ProjectSceneActivity extends BaseActivity<ScenePresenter> implements SceneView {

    /**
     * Each row's side delete button is visible only when its position is at least 10, so the ten
     * built-in names from loadDefaultScenes never show it.
     */
    private final int deleteThreshold = 10;
    /**
     * Once the server returns this many scenes or more, tapping the add footer only shows a toast.
     */
    private final int maxSceneCount = 20;
    /**
     * Ties onActivityResult to the CustomSceneActivity launch from the footer.
     */
    private final int customRequestCode = 124;

    @BindView(R.id.sceneList)
    SlideRecyclerView sceneList;
    @BindView(R.id.textTitle)
    TextView textTitle;

    private SceneAdapter sceneAdapter;
    private List<String> sceneNames;
    /**
     * Set by convert when it binds the row matching selectedScene, so it is only current once that
     * row has been bound.
     */
    private int selectedIndex;
    private String selectedScene;
    /**
     * Starts true, turns false when a loaded server list has 20 or more names, and turns true
     * again after any delete.
     */
    private boolean allowAddScene = true;

    private class SceneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SceneAdapter(List<String> sceneNames) {
            super(R.layout.item_scene_wlan_v1_screen_default, sceneNames);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Matching is by name, so if a server scene had the same text as a built-in, both rows
            // would be checked and selectedIndex would end at whichever was bound last.
            boolean isSelected = TextUtils.equals(selectedScene, item);
            // 记录并展示已选择的场景
            if (isSelected) {
                selectedIndex = helper.getAdapterPosition();
            }
            helper.setText(R.id.itemText, item);
            // The check mark shows only on the selected row; both delete targets are registered so
            // their taps reach onItemChildClick.
            helper.setVisible(R.id.check, isSelected)
                    .setGone(R.id.verticalDelete, helper.getAdapterPosition() >= deleteThreshold)
                    .addOnClickListener(R.id.verticalDelete)
                    .addOnClickListener(R.id.topDelete);

        }
    }

    @Override
    public ScenePresenter createPresenter() {
        return new ScenePresenter(this);
    }

    @Override
    public void onSceneListLoaded(List<String> sceneNames) {
        // A null or empty server list leaves the built-in list and allowAddScene as they are.
        if (!ViewUtils.isEmpty(sceneNames)) {
            if (sceneNames.size() >= maxSceneCount) {
                allowAddScene = false;
            }
            // The built-ins are rebuilt as a fresh list first, so repeated loads do not pile up:
            // 10 built-ins plus 3 server names gives 13 rows every time.
            loadDefaultScenes();
            this.sceneNames.addAll(sceneNames);
            // sceneNames now points to this new list, which the footer and delete handlers read
            // from.
            sceneAdapter.setNewData(this.sceneNames);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_scene_list;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(R.string.bottom_nav_scene);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The empty default means nothing is pre-selected when the key is absent.
            selectedScene = bundle.getString("sceneName", "");
        }
        // 加载默认的场景
        loadDefaultScenes();
        // The adapter starts with the ten built-ins; server names are added later in
        // onSceneListLoaded.
        sceneAdapter = new SceneAdapter(sceneNames);
        sceneList.setAdapter(sceneAdapter);
        sceneList.setLayoutManager(new LinearLayoutManager(mContext));

        setupListeners();
    }

    private void loadDefaultScenes() {
        sceneNames = new ArrayList<>();
        sceneNames.add(getString(R.string.default_scene_company));
        sceneNames.add(getString(R.string.default_scene_factory));
        sceneNames.add(getString(R.string.default_scene_warehouse));
        sceneNames.add(getString(R.string.default_scene_store));
        sceneNames.add(getString(R.string.default_scene_hotel));
        sceneNames.add(getString(R.string.default_scene_school));
        sceneNames.add(getString(R.string.default_scene_hospital));
        sceneNames.add(getString(R.string.default_scene_government));
        sceneNames.add(getString(R.string.default_scene_home));
        sceneNames.add(getString(R.string.default_scene_custom));
    }



    @Override
    public void onRequestError(int errorCode) {
        hideDialog();
        ToastUtils.showError(R.string.error_unknown);
    }

    @Override
    public void onSceneDeleted(String deletedScene) {
        hideDialog();
        // remove(Object) drops the first entry equal to the name, e.g. 13 rows become 12.
        if (sceneAdapter != null) {
            sceneNames.remove(deletedScene);
            sceneAdapter.setNewData(sceneNames);
            // A delete always frees room, whatever the count was before.
            allowAddScene = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the selection is taken from the custom screen; the rows themselves change only
        // through onSceneListLoaded.
        if (requestCode == customRequestCode && resultCode == RESULT_OK) {
            selectedScene = data.getStringExtra("sceneSelect");
        }
    }

    /**
     * Back always returns RESULT_OK with the current name and index, even if nothing was changed.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("sceneSelect", selectedScene);
        intent.putExtra("sceneIndex", selectedIndex);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    private void setupListeners() {
        // The footer row below the list is the entry point for adding a custom scene.
        LinearLayout footer = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_scene_custom_add, null);
        sceneAdapter.addFooterView(footer);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allowAddScene) {
                    Bundle bundle = new Bundle();
                    // The cast holds because loadDefaultScenes always builds an ArrayList; the
                    // custom screen reads it back to reject duplicate names.
                    bundle.putStringArrayList("sceneName", (ArrayList) sceneNames);
                    toNextActivityForResult(CustomSceneActivity.class, bundle, customRequestCode);
                } else {
                    ToastUtils.showToast(R.string.message_scene_max_count);
                }
            }
        });

        sceneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // topDelete, despite its name, selects the row: it records the choice and returns
                // it at once.
                switch (view.getId()) {
                    case R.id.verticalDelete:
                        showDeleteDialog(position);
                        break;
                    case R.id.topDelete:
                        // The footer sits below the rows, so the adapter position indexes
                        // sceneNames directly.
                        String sceneName = sceneNames.get(position);
                        selectedScene = sceneName;
                        selectedIndex = position;

                        Intent intent = new Intent();
                        intent.putExtra("sceneSelect", sceneName);
                        intent.putExtra("sceneIndex", position);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void showDeleteDialog(int dialogPosition) {
        // dialogPosition is captured by the click lambda, so the confirm handler knows which row
        // to delete.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_center, null);
        TextView dialogText = view.findViewById(R.id.dialogText);
        dialogText.setText(R.string.hint_delete_scene);

        PopupDialog.newDialog(mContext).setContentHolder(new DialogCustomView(view)).setCancelable(false).setGravity(Gravity.CENTER)
                .setMargin(ViewUtils.dpToPx(mContext, 30.0F), 0, ViewUtils.dpToPx(mContext, 30.0F), 0)
                .setContentBackgroundResource(R.drawable.dialog_center_bg).setOnClickListener((dialog, v) -> onDeleteDialogAction(dialogPosition, dialog, v)).create().show();
    }

    private void onDeleteDialogAction(int dialogPosition, PopupDialog dialog, View v) {

        switch (v.getId()) {
            case R.id.buttonCancel:
                dialog.dismiss();
                break;
            case R.id.buttonConfirm:
                dialog.dismiss();
                // If the row being deleted is the current choice by index or by name, the choice
                // is reset to "" and 0, and a result carrying that reset is set right away.
                if (selectedIndex == dialogPosition || TextUtils.equals(selectedScene, sceneNames.get(dialogPosition))) {
                    selectedScene = "";
                    selectedIndex = 0;

                    Intent intent = new Intent();
                    intent.putExtra("sceneSelect", selectedScene);
                    intent.putExtra("sceneIndex", selectedIndex);
                    setResult(Activity.RESULT_OK, intent);
                }

                // The row is not removed here; it leaves the list only when onSceneDeleted comes
                // back.
                presenter.deleteScene(sceneNames.get(dialogPosition));
                // 每次删除完之后收起侧滑
                if (sceneList != null) {
                    sceneList.closeMenu();
                }
                break;
        }
    }
}
