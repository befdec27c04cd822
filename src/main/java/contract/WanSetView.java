package contract;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.micro.WanCfgBean;

/** One WAN port's settings of a micro router: the settings read, and how loading or saving them went. */
public interface WanSetView extends LoadingView {
    void onWanConfigLoaded(WanCfgBean data);

    void onRequestFailed(int error);

    void onSaveSuccess();

    void onSaveFailed(int error);
}
