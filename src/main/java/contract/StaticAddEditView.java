package contract;

import com.renrorex.ims.base.LoadingView;

/** Adding or editing one static route: how the save went (0 = saved) and how many routes the user made. */
public interface StaticAddEditView extends LoadingView {
    void onRouteOperationResult(int result);

    void onCustomRouteCount(int count);
}
