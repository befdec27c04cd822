/*
 * Callbacks through which the edit presenter returns route counts and save codes.
 */
package com.renrorex.ims.activity.router.gateway.staticrouter;

import com.renrorex.ims.base.LoadingView;

interface StaticRouteEditView extends LoadingView {
    void showUserRouteCount(int count);

    void onSaveResult(int code);
}
