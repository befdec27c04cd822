package warningview;

import com.renrorex.ims.base.LoadingView;

/**
 * The alarm centre screen (WarningInfoActivity) as its presenter sees it.
 */
public interface WarningView extends LoadingView {
}
