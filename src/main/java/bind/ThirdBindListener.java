/*
 * Callbacks, beyond the loading view, that report a third-party account binding's info, status,
 * bound account, error message and data.
 */
package bind;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.account.ThirdBean;
import com.renrorex.ims.network.bean.account.ThirdBindInfoBean;

public interface ThirdBindListener extends LoadingView {

    void onBindInfo(ThirdBindInfoBean info);
    void onBindStatus(int type);
    void onBindResult(String account);
    void onBindError(String errorMsg);
    void onBindDate(ThirdBean bean);
}
