package contract;

import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.response.WirelessOptimizeBean;

/**
 * What WirelessOptimizePresenter reports to the optimisation screen: the page (0 prepare,
 * 1 checking, 2 result), the progress (-1 for a failed status query), the result or its absence,
 * and a run that stopped while being watched.
 */
public interface WirelessOptimizeView extends BaseView {
    void showPage(int index);

    void updateProgress(float process);

    void showResult(WirelessOptimizeBean bean);

    void showEmptyResult();

    void showOptimizeDialog();
}
