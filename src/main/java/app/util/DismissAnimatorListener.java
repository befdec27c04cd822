/*
 * Closes the popup shown by PopupHelper once its slide-out animation finishes, working on
 * PopupHelper's static popup and activity.
 */
package app.util;

import log.Logger;

import android.animation.Animator;

class DismissAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // When the owning activity is finishing, the popup is neither dismissed nor cleared here.
        if (PopupHelper.getActivity().isFinishing()) return;
        if (PopupHelper.getPopupWindow() != null && PopupHelper.getPopupWindow().isShowing()) {
            try {
                PopupHelper.getPopupWindow().dismiss();
            } catch (IllegalArgumentException e) {
             Logger.e("poputil -->activity消失了");
            } finally {
                // Clearing the shared reference even when dismiss throws lets the next show or
                // updateMessage see no popup.
                PopupHelper.setPopupWindow(null);
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
