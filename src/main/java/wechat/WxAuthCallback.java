package wechat;

import java.util.Map;

/**
 * Outcome of a WeChat authorisation: the answer's fields (the authorisation "code"), an error, or
 * the user backing out.
 */
public interface WxAuthCallback {

    void onSuccess(Map<String, String> data);

    void onError(String errorMsg);

    void onCancel();
}
