/*
 * Runs when the appointment timer fires, reads the hour picked in the listener's adapter and its
 * isUseDefault flag, and opens the activity's booking confirmation with both.
 */
package com.renrorex.ims.activity.router.upgrade;

import io.reactivex.functions.Consumer;

class AppointConfirmDelay implements Consumer<Long> {
    final AppointDialogListener listener;

    AppointConfirmDelay(AppointDialogListener appointDialogListener) {
        listener = appointDialogListener;
    }

    @Override
    public void accept(Long l) throws Exception {
        AppointDialogListener appointDialogListener = listener;
        String selectedHour = appointDialogListener.adapter.getSelectedTime();
        appointDialogListener.activity.showOrderConfirm(selectedHour, appointDialogListener.adapter.isUseDefault());
    }
}
