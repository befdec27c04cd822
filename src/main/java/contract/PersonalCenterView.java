package contract;

import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.account.ModifyAccountInfoResponse;

/**
 * What the personal-info presenter tells the personal centre: which profile field the server saved
 * or refused.
 */
public interface PersonalCenterView extends BaseView {

    void onNickNameSaved(ModifyAccountInfoResponse data);

    void onNickFailed(int errorCode);

    void onCompanyNameSaved(ModifyAccountInfoResponse data);

    void onNameFailed(int errorCode);

    void onLocationSaved(ModifyAccountInfoResponse data);

    void onAddressFailed(int errorCode);

    void showLoading(int state);

    void hideLoading(int state);

    void showError(int state);
}
