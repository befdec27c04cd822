package contract;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.micro.WifiListBean;

import java.util.List;

/**
 * The micro router's Wi-Fi list and its add/edit screen. The list screen takes the list and the
 * delete results; the add/edit screen takes how a save or a delete went. Each screen answers only
 * the calls its presenter makes, so the others do nothing by default.
 */
public interface WifiView extends LoadingView {
    /** The list read, or null when the read failed. */
    default void showWifiList(List<WifiListBean.DataBody> list) {
    }

    /** A delete request was refused with this status. */
    default void onDeleteSuccess(int status) {
    }

    /** A delete went through; the flag tells whether the entry was removed (op 1). */
    default void showDelayedResult(boolean success) {
    }

    default void setSuccess() {
    }

    default void showFailure(int status) {
    }

    default void deleteWifiSuccess() {
    }
}
