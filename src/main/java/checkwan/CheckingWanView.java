package checkwan;

import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.response.WanConfig;

import java.util.List;

/**
 * The WAN check of the setup guide: the WAN settings found with the access mode of the first WAN,
 * no WAN link at all, or a check that could not be made.
 */
public interface CheckingWanView extends BaseView {
    void onWanConfigs(int connectType, List<WanConfig> wanConfigs);

    void onNoWan();

    void onCheckFailed();
}
