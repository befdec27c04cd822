package contract;

import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.account.member.MemberEngineerListResponse;
import com.renrorex.ims.network.bean.account.member.MemberGradeResponse;
import com.renrorex.ims.network.bean.account.member.MemberInfoResponse;

import java.util.List;

/**
 * What the member-centre presenter tells its screen: the member's points, grade, invite code and
 * engineers, or that one of them failed to load.
 */
public interface MemberCenterView extends BaseView {

    void onMemberInfoLoaded(MemberInfoResponse response);

    void onMemberInfoFailed();

    void onMemberGradeLoaded(MemberGradeResponse response);

    void onMemberGradeFailed();

    void onInviteCodeLoaded(String inviteCode);

    void onInviteCodeFailed();

    void onEngineerListLoaded(List<MemberEngineerListResponse.EngineerInfo> list);
}
