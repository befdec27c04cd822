package warninglog;

import com.renrorex.ims.base.LoadingView;

/**
 * An invited project's alarm log screen (InvitedProjectWarningLogActivity) as its presenter sees it.
 */
public interface AccountWarningLogView extends LoadingView {
}
