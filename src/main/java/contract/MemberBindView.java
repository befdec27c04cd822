package contract;

import com.renrorex.ims.base.BaseView;

/**
 * What the normal-user presenter tells its screen after an invite code was sent for binding.
 */
public interface MemberBindView extends BaseView {

    void onBindSuccess();

    void onBindFailure(int errorCode);
}
