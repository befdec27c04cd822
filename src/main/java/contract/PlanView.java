package contract;

import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.account.SGInfoListResponse;

import java.util.List;

/**
 * What the plan presenter tells the plan-management screen: the plans, a deleted plan's position,
 * a failed request, and when loading ends.
 */
public interface PlanView extends BaseView {

    void showPlanList(List<SGInfoListResponse.SGInfo> sgInfoList);

    void hideLoading();

    void onDeleteSuccess(int pos);

    void onRequestFailed(int errorCode);
}
