/*
 * Shows a list of remark choices, each an icon and a label, and lets at most one row be selected.
 * The row is picked by toggleSelected. A global enabled flag greys out every row, and both setters
 * rebind the whole list.
 */
package com.renrorex.ims.activity.router.switchdetail;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;

import java.util.List;

public class PortRemarkAdapter extends BaseQuickAdapter<PortRemarkAdapter.RemarkItem, BaseViewHolder> {
    /**
     * The layout position of the selected row; -1 means nothing is selected.
     */
    private int selectedPosition = -1;
    /**
     * Starts false, so rows are shown disabled until setEnabled(true) is called.
     */
    private boolean enabled = false;
    public PortRemarkAdapter(List<RemarkItem> data) {
        super(R.layout.item_port_remark,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RemarkItem item) {
        helper.setImageResource(R.id.iv,RemarkItem.getImageRes(item))
                .setText(R.id.tv,RemarkItem.getLabel(item))
                .setGone(2131297608,selectedPosition == helper.getLayoutPosition());
        ImageView iv = (ImageView) helper.getView(R.id.iv);
        TextView tv = (TextView) helper.getView(R.id.tv);
        iv.setEnabled(enabled);
        tv.setEnabled(enabled);
        // The selected state drives the selected look of both the icon and the label.
        iv.setSelected(selectedPosition == helper.getLayoutPosition());
        tv.setSelected(selectedPosition == helper.getLayoutPosition());
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Tapping the selected row again clears the selection. Tapping another row moves the selection
     * there, and the full rebind clears the old row's marker too.
     */
    public void toggleSelected(int position){
        if(selectedPosition == position)
            selectedPosition = -1;
        else
            selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyDataSetChanged();
    }

    /**
     * One remark choice: an image resource, a label resource shown through setText(int), and a
     * value the caller reads through getValue.
     */
    public static class RemarkItem {
        private int imageRes;
        private int label;
        private int value;

        public RemarkItem(int imageRes, int label, int value) {
            this.imageRes = imageRes;
            this.label = label;
            this.value = value;
        }

        static int getImageRes(RemarkItem remarkItem){
            return remarkItem.imageRes;
        }

        static int getLabel(RemarkItem remarkItem){
            return remarkItem.label;
        }

        public int getValue() {
            return value;
        }
    }
}
