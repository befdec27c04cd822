package userdetail;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.request.BlackListBody;
import com.renrorex.ims.network.bean.request.TimeRuleBody;
import com.renrorex.ims.network.bean.router.OnlineUserBody;
import com.renrorex.ims.network.bean.router.OnlineUserListBean;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiObserver;

/**
 * Loads one client's entry from the project's client list, and saves its time rules, its name and
 * its blacklist state; every change reloads the list with the body of the first load (after a
 * rule's delete, once the screen has dropped its delete mark; after a blacklist change, once it
 * takes touches again).
 */
public class OnlineUserDetailPresenter extends BasePresenter<OnlineUserDetailView> {

    private OnlineUserBody userBody;

    public OnlineUserDetailPresenter(OnlineUserDetailView view) {
        attachView(view);
    }

    public void loadUserDetail(OnlineUserBody body) {
        this.userBody = body;
        mRequestManager.getOnlineUserList(body, new ApiObserver<OnlineUserListBean>() {
            @Override
            public void onSuccess(OnlineUserListBean data) {
                if (isAttachView()) {
                    view.onUserListResult(data);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) {
                    view.errorResult(errorCode);
                }
            }
        });
    }

    public void updateTimeRule(TimeRuleBody.ClientInfo clientInfo, boolean delete) {
        TimeRuleBody body = new TimeRuleBody();
        List<TimeRuleBody.ClientInfo> clients = new ArrayList<>();
        clients.add(clientInfo);
        body.setClient(clients);
        mRequestManager.setTimeRule(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // a delete leaves the row's delete mark set, under which the screen rebinds
                // nothing; onRenameResult(false) is the answer that clears it
                if (delete && isAttachView()) {
                    view.onRenameResult(false);
                }
                loadUserDetail(userBody);
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) {
                    view.errorResult(errorCode);
                }
            }
        });
    }

    public void renameUser(String sn, String name, String mac) {
        mRequestManager.modifyOnlineDevName(sn, name, mac, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (isAttachView()) {
                    view.onRenameResult(true);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) {
                    view.onRenameResult(false);
                }
            }
        });
    }

    public void submitBlackList(BlackListBody body) {
        mRequestManager.setBlackList(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // errorResult is the screen's one answer that takes touches again (and lets the
                // reload rebind), which it stopped when the change was confirmed
                if (isAttachView()) {
                    view.errorResult(0);
                }
                loadUserDetail(userBody);
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) {
                    view.onOperationFailed();
                }
            }
        });
    }
}
