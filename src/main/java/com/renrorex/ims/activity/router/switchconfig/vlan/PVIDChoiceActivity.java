/*
 * Shows the VLAN ids passed in as a sorted list with a check mark on the current PVID and lets the
 * user pick one. Tapping a row marks it, stores it as pvid and goes through onBackPressed, which
 * returns the chosen value with RESULT_OK and closes the screen. The back button and system back
 * leave the same way, so the caller receives a pvid on every exit, the original one if nothing was
 * tapped. No presenter is created.
 */
package com.renrorex.ims.activity.router.switchconfig.vlan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.cons.RenrorexApplication;

import java.util.Collections;
import java.util.List;

public class PVIDChoiceActivity extends BaseActivity {
    @BindView(R.id.text_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    private List<Integer> vlanIdList;
    private int pvid;
    private Adapter vlanAdapter;

    /**
     * Returns null because the screen makes no requests.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_pvid_choice;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        tvTitle.setText(R.string.pvid);

        vlanIdList = (List<Integer>) getIntent().getSerializableExtra("vlanIdList");

        vlanAdapter = new Adapter();

        // Defaults to 1 when the caller passes no pvid.
        pvid = getIntent().getIntExtra("pvid", 1);

        // Sorts the caller's list in place before display; position lookups in the click listener
        // use this same sorted list.
        Collections.sort(vlanIdList);

        vlanAdapter.setNewData(vlanIdList);
        // Setting the checked id also redraws all rows.
        vlanAdapter.setCheckedPvid(pvid);

        rv.setAdapter(vlanAdapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        vlanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read from vlanIdList, which is the adapter's data, so the position
                // matches the tapped row.
                int vlanId = vlanIdList.get(position);
                switch (view.getId()) {
                    case R.id.tv_pvid:
                        vlanAdapter.setCheckedPvid(vlanId);

                        pvid = vlanId;
                        // Selecting closes the screen immediately with the new value.
                        onBackPressed();
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Every exit passes through here and reports RESULT_OK, so a plain back press returns the
        // unchanged pvid.
        Intent intent = new Intent();
        intent.putExtra("pvid", pvid);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    public class Adapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
        /**
         * The adapter's own copy of the checked id, separate from the activity's pvid; each row
         * compares against it in convert.
         */
        private int pvid;

        private Drawable checkedIcon;

        public Adapter() {
            super(R.layout.item_pvid_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            TextView vlanTextView = helper.getView(R.id.tv_pvid);
            vlanTextView.setText(String.valueOf(item));

            // item is an Integer compared with an int, so it is unboxed and compared by value.
            if (item == pvid) {
                checkedIcon = RenrorexApplication.getInstance().getResources().getDrawable(R.mipmap.button_checked_yes);
                checkedIcon.setBounds(0, 0, checkedIcon.getIntrinsicWidth(), checkedIcon.getIntrinsicHeight());
                // Only the end drawable changes; the start, top and bottom drawables are read back
                // and kept.
                vlanTextView.setCompoundDrawables(vlanTextView.getCompoundDrawables()[0],
                        vlanTextView.getCompoundDrawables()[1],
                        checkedIcon,
                        vlanTextView.getCompoundDrawables()[3]);
            } else {
                vlanTextView.setCompoundDrawables(vlanTextView.getCompoundDrawables()[0],
                        vlanTextView.getCompoundDrawables()[1],
                        null,
                        vlanTextView.getCompoundDrawables()[3]);
            }

            // Registers the row text for clicks handled by the item-child listener set in
            // initActivity.
            helper.addOnClickListener(R.id.tv_pvid);
        }

        public void setCheckedPvid(int pvid) {
            this.pvid = pvid;
            notifyDataSetChanged();
        }
    }
}
