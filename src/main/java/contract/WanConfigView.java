package contract;

import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.response.WanDataBean;

/** The mesh WAN list: the WAN settings read, and the steps of saving them. */
public interface WanConfigView extends BaseView {
    void onWanDataLoaded(WanDataBean wanDataBean);

    void onSaveStart();

    void onSaveSuccess();

    void onSaveFailed(int errorCode);
}
