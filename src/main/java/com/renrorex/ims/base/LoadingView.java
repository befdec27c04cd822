/*
 * Contract for showing and hiding a blocking loading indicator.
 */
package com.renrorex.ims.base;

public interface LoadingView {
    void showLoadingDialog();
    void dismissLoadingDialog();
}
