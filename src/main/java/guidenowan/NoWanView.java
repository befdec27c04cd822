package guidenowan;

import com.renrorex.ims.base.BaseView;

/** The no-WAN page of the setup guide: told when a WAN link comes up. */
public interface NoWanView extends BaseView {
    void goToCheckingWan();
}
