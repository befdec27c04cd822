package contract;

import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.mesh.AssistantGetResp;

/** The smart helper switch: its state as read, and the result of setting it. */
public interface SmartHelperView extends BaseView {
    void onHelperStatus(AssistantGetResp getResp);

    void onSetHelperResult(int errcode);
}
