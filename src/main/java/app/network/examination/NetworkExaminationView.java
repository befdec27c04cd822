/*
 * Callbacks a network examination screen receives: a notice when checking starts, then the result
 * bean, plus whatever LoadingView declares.
 */
package app.network.examination;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.response.NetworkExaminationBean;

public interface NetworkExaminationView extends LoadingView {
    /**
     * 网络检测启动
     */
    void onExaminationStart();

    /**
     * 检测结果
     */
    void showExaminationResult(NetworkExaminationBean data);
}
