/*
 * Loads the newest app version and the version log each time the screen resumes, and passes each
 * result to the attached AppVersionView. Both requests go out together and finish independently,
 * so either view call may arrive first.
 */
package app.version;

import app.network.ApiObserver;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.account.APPVerLogBean;
import com.renrorex.ims.network.bean.account.AppNewVersionInfo;

import java.util.HashMap;

public class AppVersionPresenter extends BasePresenter<AppVersionView> {

    public AppVersionPresenter(AppVersionView view) {
        super();
        // Attaching here gives the first onResume's requests a view to report to.
        attachView(view);
    }

    private void loadLatestVersion() {
        mRequestManager.checkAppVersion(new ApiObserver<AppNewVersionInfo>(true) {
            @Override
            public void onSuccess(AppNewVersionInfo result) {
                // The response arrives after the request, so the view call runs only when
                // isAttachView() still returns true.
                if (isAttachView()) {
                    view.showLatestVersion(result);
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    view.showLoadError();
                }
            }
        });
    }

    private void loadVersionLog() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("os", 0);
        mRequestManager.getAppVerLog(params, new ApiObserver<APPVerLogBean>() {
            @Override
            public void onSuccess(APPVerLogBean result) {
                if (isAttachView()) {
                    view.showVersionLog(result);
                }
            }

            // A failed log request leaves the view as it is, whereas a failed version check calls
            // showLoadError.
            @Override
            public void onFailure(int code) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadLatestVersion();
        loadVersionLog();
    }
}
