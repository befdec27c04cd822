package remoteweb;

import com.renrorex.ims.base.BaseView;

/** Remote web access to a node: the address to open, or why none came. */
public interface MeshRemoteWebView extends BaseView {
    void onUrlLoaded(String url);

    void onLoadFailed(int code);
}
