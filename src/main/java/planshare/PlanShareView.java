package planshare;

import com.renrorex.ims.base.BaseView;

/**
 * What the plan-share presenter tells its screen.
 */
public interface PlanShareView extends BaseView {

    void onShareSuccess();

    void onShareError(int errorCode);
}
