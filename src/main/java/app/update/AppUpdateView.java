/*
 * View callbacks for an update screen: new version info and an int status code.
 */
package app.update;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.account.AppNewVersionInfo;

public interface AppUpdateView extends LoadingView {
   void showNewVersion(AppNewVersionInfo appNewVersionInfo);

   void showUpdateStatus(int executionCode);
}
