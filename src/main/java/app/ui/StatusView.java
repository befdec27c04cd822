/*
 * View contract that adds hiding progress and showing a numeric error code.
 */
package app.ui;

import com.renrorex.ims.base.LoadingView;

public interface StatusView extends LoadingView {
    void hideProgress();
    void showErrorCode(int i);
}
