/*
 * Callbacks that AppVersionPresenter drives: the latest version, the version log, and a load error
 * when the version check fails.
 */
package app.version;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.account.APPVerLogBean;
import com.renrorex.ims.network.bean.account.AppNewVersionInfo;

public interface AppVersionView extends LoadingView {
   void showLatestVersion(AppNewVersionInfo appNewVersionInfo);

   void showVersionLog(APPVerLogBean appVerLogBean);

   void showLoadError();
}
