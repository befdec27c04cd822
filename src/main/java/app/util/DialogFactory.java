/*
 * Builds popup dialogs from inflated layouts, all with the same PopupDialog builder settings:
 * centered, not cancelable, 32 dp side margins and a background drawable. Text arguments that are
 * null or empty leave the layout's own text in place. Each listener dispatches on the clicked
 * view's id and ignores unknown ids; where a ConfirmCallback is run, the dialog is dismissed after
 * it. Methods returning PopupDialog have already called create(). Those returning DialogBuilder
 * leave the listener and create() to the caller, and createAlertDialog and
 * createCustomDialogWithCallback build on them.
 */
package app.util;

import dialog.DialogBuilder;
import dialog.DialogCustomView;
import dialog.PopupDialog;

import com.renrorex.ims.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class DialogFactory {

    /**
     * Action run on the dialog's confirming click; in every listener below the dialog is dismissed
     * right after it returns.
     */
    public interface ConfirmCallback {

        void onConfirm();
    }

    public static PopupDialog createConfirmDialog(Context context, String text, ConfirmCallback confirmCb) {
        // Empty labels select both string-resource defaults described in createTwoButtonDialog.
        return createTwoButtonDialog(context, text, "", "", confirmCb);
    }

    public static PopupDialog createTwoButtonDialog(Context context,
                                                    String content,
                                                    String confirmBtnText,
                                                    String cancelBtnText,
                                                    final ConfirmCallback confirmCb) {
        // With a null root the layout is not attached anywhere; it is handed to DialogCustomView
        // below.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_two_button, null, false);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.title_tv);
        Button confirmBtn = (Button) dialogView.findViewById(R.id.ok_btn);
        // An empty or null label falls back to the string resource, so callers may pass "" to keep
        // defaults. ok_btn only dismisses and cancel_btn confirms (see the click listener below),
        // so each default names what its button does.
        if (TextUtils.isEmpty(confirmBtnText)) {
            confirmBtn.setText(R.string.dialog_cancel);
        } else {
            confirmBtn.setText(confirmBtnText);
        }
        Button cancelBtn = (Button) dialogView.findViewById(R.id.cancel_btn);
        if (TextUtils.isEmpty(cancelBtnText)) {
            cancelBtn.setText(R.string.dialog_confirm);
        } else {
            cancelBtn.setText(cancelBtnText);
        }
        // Empty content keeps whatever text the layout defines for title_tv.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        return PopupDialog.newDialog(context)
                .setGravity(17)
                .setCancelable(false)
                .setContentHolder(new DialogCustomView(dialogView))
                .setMargin(ViewUtils.dpToPx(context, 32.0F), 0, ViewUtils.dpToPx(context, 32.0F), 0)
                .setContentBackgroundResource(R.drawable.coc_dialog_bg)
                .setOnClickListener((popupDialog, view) -> {
                    // The callback runs before dismiss, and ids other than the two buttons do
                    // nothing. confirmCb is called without a null check here, so callers must pass
                    // one.
                    int id = view.getId();
                    if (id != R.id.ok_btn) {
                        if (id == R.id.cancel_btn) {
                            confirmCb.onConfirm();
                            popupDialog.dismiss();
                            return;
                        }
                        return;
                    }
                    popupDialog.dismiss();
                })
                .create();
    }

    public static PopupDialog createTitledDialog(Context context,
                                                 String title,
                                                 String content,
                                                 final ConfirmCallback confirmCb) {
        // Title and content are separate views, title_tv and content_tv, and each keeps its layout
        // text when its argument is empty.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_title_normal, null, false);
        TextView titleTv = (TextView) dialogView.findViewById(R.id.title_tv);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.content_tv);
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        return PopupDialog.newDialog(context)
                .setGravity(17)
                .setCancelable(false)
                .setContentHolder(new DialogCustomView(dialogView))
                .setMargin(ViewUtils.dpToPx(context, 32.0F), 0, ViewUtils.dpToPx(context, 32.0F), 0)
                .setContentBackgroundResource(R.drawable.coc_dialog_bg)
                .setOnClickListener((popupDialog, view) -> {
                    // Only confirm_btn reacts, running the callback and then dismissing; clicks on
                    // other views are ignored. confirmCb is called unchecked, so it must be
                    // non-null.
                    if (view.getId() != R.id.confirm_btn) {
                        return;
                    }
                    confirmCb.onConfirm();
                    popupDialog.dismiss();
                })
                .create();
    }

    public static DialogBuilder createCustomDialog(Context context, View contentView) {
        // Returns the configured builder with no listener and without create(), so callers can
        // attach their own click handling and must finish it with create().
        DialogBuilder dialogBuilder = PopupDialog.newDialog(context);
        return dialogBuilder.setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHolder(new DialogCustomView(contentView))
                .setMargin(ViewUtils.dpToPx(context, 32.0F), 0, ViewUtils.dpToPx(context, 32.0F), 0)
                .setContentBackgroundResource(R.drawable.coc_dialog_bg);
    }

    public static DialogBuilder createCustomDialogWithCallback(Context context,
                                                               View contentView,
                                                               ConfirmCallback confirmCb) {
        // Uses the same id dispatch as createTwoButtonDialog, so contentView needs views with
        // ok_btn and cancel_btn ids for clicks to do anything. Here confirmCb may be null, and
        // cancel_btn then only dismisses.
        return createCustomDialog(context, contentView).setOnClickListener((popupDialog, view) -> {
            int id = view.getId();
            if (id != R.id.ok_btn) {
                if (id == R.id.cancel_btn) {
                    if (confirmCb != null) {
                        confirmCb.onConfirm();
                    }
                    popupDialog.dismiss();
                    return;
                }
                return;
            }
            popupDialog.dismiss();
        });
    }

    public static DialogBuilder createInfoDialog(Context context,
                                                 String title,
                                                 String content,
                                                 String iUnderstand) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_info, null, false);
        if (!TextUtils.isEmpty(title)) {
            ((TextView) dialogView.findViewById(R.id.info_title_tv)).setText(title);
        }
        ((TextView) dialogView.findViewById(R.id.info_content_tv)).setText(content);
        if (!TextUtils.isEmpty(iUnderstand)) {
            ((TextView) dialogView.findViewById(R.id.understand_btn)).setText(iUnderstand);
        }
        // No click listener is set, so understand_btn does nothing until the caller adds one, as
        // createAlertDialog does; the background drawable differs from the other dialogs.
        return PopupDialog.newDialog(context)
                .setGravity(17)
                .setCancelable(false)
                .setContentHolder(new DialogCustomView(dialogView))
                .setMargin(ViewUtils.dpToPx(context, 32.0F), 0, ViewUtils.dpToPx(context, 32.0F), 0)
                .setContentBackgroundResource(R.drawable.round_10_white_bg);
    }

    // A one-button notice; the button runs the callback and closes it
    public static PopupDialog createAlertDialog(Context context, String content, String buttonText,
                                                final ConfirmCallback confirmCb) {
        // An empty title leaves the layout's own text in info_title_tv.
        return createInfoDialog(context, "", content, buttonText)
                .setOnClickListener((popupDialog, view) -> {
                    // Ignores clicks outside understand_btn; confirmCb is invoked unchecked, so it
                    // must be non-null.
                    if (view.getId() != R.id.understand_btn) {
                        return;
                    }
                    confirmCb.onConfirm();
                    popupDialog.dismiss();
                })
                .create();
    }
}
