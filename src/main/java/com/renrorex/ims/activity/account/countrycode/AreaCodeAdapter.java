/*
 * Binds each area-code entry to a list row that shows its name and the code with a leading "+". It
 * also shows a letter header on the first row of each run of entries whose first spelling starts
 * with the same letter, ignoring case.
 */
package com.renrorex.ims.activity.account.countrycode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.network.bean.AreaCodeBean;

import java.util.List;

public class AreaCodeAdapter extends BaseQuickAdapter<AreaCodeBean,BaseViewHolder> {

    private List<AreaCodeBean> areaCodes;

    public AreaCodeAdapter(List<AreaCodeBean> data) {
        super(R.layout.item_areacode_list, data);
        // Keeps the list passed in so that each row can read the entry before it.
        this.areaCodes=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaCodeBean item) {

        // Registers the row as a child-click target, so the activity's child-click listener
        // receives taps on it.
        helper.addOnClickListener(R.id.rl_item);
        // 区域名字
        helper.setText(R.id.tv_name,item.name)
                .setText(R.id.tv_code,"+"+item.code);

        String fristLetter = item.fisrtSpell.toUpperCase();
        // The header is shown when this row's letter differs from the previous row's. For example,
        // the letters A, A, B give headers at positions 0 and 2 only.
        int position = helper.getAdapterPosition();
        if(position==0){
            helper.setText(R.id.tv_tag,fristLetter);
            helper.setVisible(R.id.tv_tag,true);
        }else{
            //判断首字母是否相同
            boolean same = fristLetter.equals(areaCodes.get(position-1).fisrtSpell.toUpperCase());
            if (same) {
                // In this adapter library, setGone with false hides the view, so rows inside a
                // letter group take no header space.
                helper.setGone(R.id.tv_tag,false);
            } else {
                helper.setText(R.id.tv_tag,fristLetter);
                helper.setVisible(R.id.tv_tag,true);
            }
        }
    }

}
