/*
 * Shows the selectable area-code list with a letter sidebar. Tapping a row closes the screen in
 * one of two ways. If the caller's "flag" extra is positive, the code goes back as the activity
 * result; otherwise it is saved as the current country code. Touching a sidebar letter scrolls to
 * the first entry whose first spelling matches that letter.
 */
package com.renrorex.ims.activity.account.countrycode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.AreaCodeBean;
import com.renrorex.ims.widget.DLSideBar;

import java.util.ArrayList;

import app.db.PrefsStore;

public class AreaCodeChoiceActivity extends BaseActivity implements DLSideBar.OnTouchingLetterChangedListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.dl_sidebar)
    DLSideBar dlSideBar;

    /**
     * Starts empty and is replaced in initActivity. This lets the sidebar callback loop safely
     * over it before loading.
     */
    private  ArrayList<AreaCodeBean> areaCodes = new ArrayList<>();
    private AreaCodeAdapter adapter;
    /**
     * Comes from the "flag" extra and stays 0 when the extra is absent.
     */
    private int resultMode;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_area_code_list;
    }

    @Override
    public void initActivity(Bundle savedInstanseState) {
        tvTitle.setText(R.string.select_areacode);

        // The same list is handed to the adapter, so the click positions below index straight into
        // it.
        areaCodes = AreaCodeBean.getAreaCodeList();

        adapter = new AreaCodeAdapter(areaCodes);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);

        // Must run after the adapter is built, because it registers a listener on it.
        setClickListener();

        Intent intent = getIntent();
        if(intent!=null){
            resultMode = intent.getIntExtra("flag",0);
        }
    }


    private void setClickListener(){
        dlSideBar.setOnTouchingLetterChangedListener(this);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            String areaCode = areaCodes.get(position).code;
            // For example, flag 1 returns the code under "country_code", while a missing flag
            // gives 0 and stores it instead.
            if(resultMode >0){
                Intent intent = new Intent();
                intent.putExtra("country_code",areaCode);
                setResult(Activity.RESULT_OK,intent);
            }else{
                PrefsStore.setCurCountryCode(areaCode);
            }
            finish();
        });

    }


    @Override
    public void onTouchingLetterChanged(String letter) {
        if (areaCodes .size() > 0) {
            for (int i = 0; i < areaCodes.size(); i++) {
                // Compares the whole first spelling with the letter, ignoring case. The first
                // match wins, and if nothing matches the list does not move.
                if (areaCodes.get(i).fisrtSpell.compareToIgnoreCase(letter) == 0) {
                    rv.scrollToPosition(i);
                    return;
                }
            }
        }
    }

    @OnClick(R.id.tv_back)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

}
