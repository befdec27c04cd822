package contract;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.router.GatewayConfigBean;

import java.util.List;

/** The micro router's static routes: the list read, the interfaces, and how a save or delete went. */
public interface StaticListView extends LoadingView {
    void setPortList(List<String> list);

    void onConfigLoaded(GatewayConfigBean config);

    void onDeleteResult(boolean success);

    void onSaveDone(int result);
}
