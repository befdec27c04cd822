/*
 * Handles clicks inside the appointment bottom sheet built by
 * RouterUpgradeActivity.showAppointDialog. Close dismisses the sheet. Commit dismisses it and
 * starts an 800 ms timer whose AppointConfirmDelay, run on the main thread, opens the confirmation
 * with the chosen hour. The today and tomorrow tabs swap their colors and reload the adapter with
 * the activity's laterHours or earlierHours. The activity, both tab views and the adapter are
 * shared with the activity, which must have filled the hour lists and set popupDialog before the
 * sheet is shown.
 */
package com.renrorex.ims.activity.router.upgrade;

import dialog.DialogClickListener;
import dialog.PopupDialog;

import android.view.View;
import android.widget.TextView;

import com.renrorex.ims.R;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

class AppointDialogListener implements DialogClickListener {
    final RouterUpgradeActivity activity;
    final AppointAdapter adapter;
    final TextView todayView;
    final TextView tomorrowView;

    AppointDialogListener(RouterUpgradeActivity routerUpgradeActivity, TextView textView, TextView textView2, AppointAdapter appointAdapter) {
        activity = routerUpgradeActivity;
        todayView = textView;
        tomorrowView = textView2;
        adapter = appointAdapter;
    }

    @Override
    public void onClick(PopupDialog popupDialog, View view) {
        int id = view.getId();
        if (id != R.id.iv_close) {
            if (id != R.id.btn_commit) {
                switch (id) {
                    case R.id.tv_today /*2131300276*/:
                        todayView.setTextColor(activity.getResources().getColor(R.color.red_accent));
                        tomorrowView.setTextColor(activity.getResources().getColor(R.color.black_333333));
                        todayView.setBackgroundColor(activity.getResources().getColor(R.color.blue_EEF3FF));
                        tomorrowView.setBackgroundColor(activity.getResources().getColor(R.color.grey_F6F6F6));
                        // The today tab passes true with the hours still ahead today, and the
                        // tomorrow tab passes false with the hours up to the current one.
                        adapter.updateItems(true, activity.laterHours);
                        return;
                    case R.id.tv_tomorrow /*2131300277*/:
                        tomorrowView.setTextColor(activity.getResources().getColor(R.color.red_accent));
                        todayView.setTextColor(activity.getResources().getColor(R.color.black_333333));
                        todayView.setBackgroundColor(activity.getResources().getColor(R.color.grey_F6F6F6));
                        tomorrowView.setBackgroundColor(activity.getResources().getColor(R.color.blue_EEF3FF));
                        adapter.updateItems(false, activity.earlierHours);
                        return;
                    // Any other view in the sheet is ignored.
                    default:
                        return;
                }
            } else {
                // The timer is subscribed before the sheet is dismissed, so the confirmation
                // dialog appears 800 ms later on the main thread, once the sheet is gone.
                Observable.timer(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new AppointConfirmDelay(this));
                activity.popupDialog.dismiss();
            }
        } else {
            activity.popupDialog.dismiss();
        }
    }
}
