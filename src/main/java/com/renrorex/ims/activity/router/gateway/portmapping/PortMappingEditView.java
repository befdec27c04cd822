/*
 * Callbacks through which the presenter hands save results and the LAN configuration count to the
 * activity.
 */
package com.renrorex.ims.activity.router.gateway.portmapping;

import com.renrorex.ims.base.LoadingView;

interface PortMappingEditView extends LoadingView {

    void onSaveResult(int code);

    void onLanCountLoaded(int lanCount);
}
