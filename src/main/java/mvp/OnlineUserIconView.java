package mvp;

import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.TerminalTypeResponse;

/**
 * The icon picker of a client: the device types with their icons, and the result of saving one.
 */
public interface OnlineUserIconView extends BaseView {
    void onTypeListLoaded(TerminalTypeResponse typeResponse);

    void setSuccess();

    void onSaveFailed(int code);
}
