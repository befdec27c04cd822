package contract;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.RadioCfgBean;
import com.renrorex.ims.network.bean.RadioChannelBean;

import java.util.List;

/** The micro router's radio settings: the channel choices, the radios read, and the save result (0 = saved). */
public interface RadioSetView extends LoadingView {
    void onChannelInfoLoaded(RadioChannelBean bean);

    void onRadioListLoaded(boolean hideCountry, List<RadioCfgBean.Radio.RadioCfg> radioList);

    void onSaveResult(int ret);

    void onRequestFailed(int requestType);
}
