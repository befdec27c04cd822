package contract;

import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.mesh.AIWirelessOptBean;

/** The AI wireless options: the options read, and the result of saving them. */
public interface AiWirelessOptView extends BaseView {
    void showOptions(AIWirelessOptBean aiWirelessOptBean);

    void onLoadFailure();

    void onSaveSuccess();

    void onSaveFailure();
}
