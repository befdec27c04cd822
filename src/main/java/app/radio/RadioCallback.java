/*
 * View-side callbacks, extending LoadingView, for radio results: the config list with a success
 * flag, a single key result, channel information and the outcome of selecting a channel.
 */
package app.radio;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.RadioCfgBean;
import com.renrorex.ims.network.bean.RadioChannelBean;
import com.renrorex.ims.network.bean.response.SingleKeyBean;

import java.util.List;

public interface RadioCallback extends LoadingView {
    void onRadioConfigLoaded(boolean success, List<RadioCfgBean.Radio.RadioCfg> config);
    void onKeyResult(SingleKeyBean bean);
    void onChannelInfo(RadioChannelBean info);
    void onChannelSelected(int result);
}
