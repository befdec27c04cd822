/*
 * The dialog and its view are built once in the constructor and reused by every show and dismiss,
 * while setData may be called again to replace the wheel's labels. Each styling value of the
 * config is applied only when it is set: a null text, a zero color or a size of zero or less keeps
 * the layout's own value. The wheel does not wrap, so scrolling stops at the first and last
 * option.
 */
package picker;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.renrorex.ims.R;

import java.util.List;

import config.TextConfig;

/**
 * A bottom sheet with one wheel of options and cancel / confirm buttons, set up from a TextConfig:
 * confirm hands the chosen position to the config's callback.
 */
public class OptionsPicker<T> {
    private final TextConfig config;
    private final Dialog dialog;
    private final View dialogView;
    private final NumberPicker wheel;

    public OptionsPicker(TextConfig config) {
        this.config = config;
        dialogView = LayoutInflater.from(config.context).inflate(R.layout.options_picker, null, false);
        wheel = dialogView.findViewById(R.id.np_options);
        Button cancel = dialogView.findViewById(R.id.tv_cancel);
        Button confirm = dialogView.findViewById(R.id.tv_confirm);
        TextView title = dialogView.findViewById(R.id.tv_picker_title);
        if (config.cancelText != null) cancel.setText(config.cancelText);
        if (config.confirmText != null) confirm.setText(config.confirmText);
        if (config.cancelColor != 0) cancel.setTextColor(config.cancelColor);
        if (config.confirmColor != 0) confirm.setTextColor(config.confirmColor);
        if (config.title != null) title.setText(config.title);
        if (config.typeface != null) title.setTypeface(config.typeface);
        if (config.textSize > 0) title.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
        if (config.textColor != 0) title.setTextColor(config.textColor);
        if (config.backgroundColor != 0) dialogView.setBackgroundColor(config.backgroundColor);
        wheel.setWrapSelectorWheel(false);

        dialog = new Dialog(config.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated view's own background
            // visible, and bottom gravity with full width makes the dialog a bottom sheet.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            // The dialog closes before the callback runs. The callback gets the wheel position as
            // the first index, and the other two indexes are always 0 because there is only one
            // wheel.
            dialog.dismiss();
            if (config.callback != null) {
                config.callback.onOptionsSelect(wheel.getValue(), 0, 0, v);
            }
        });
    }

    /** The options, shown by their text; the config's index is selected when it is one of them. */
    public void setData(List<T> options) {
        // An empty list still gets one blank label, so the wheel has one position, and the loop
        // overwrites it when options exist; for example, 3 options give labels 0 to 2 and a max
        // value of 2.
        String[] labels = new String[Math.max(options.size(), 1)];
        labels[0] = "";
        for (int i = 0; i < options.size(); i++) {
            labels[i] = String.valueOf(options.get(i));
        }
        // Displayed values are cleared before the range changes, so that a range larger than the
        // old labels never indexes past the old array; they are set again once the range is in
        // place.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        // The config's index is kept when it falls within the labels and replaced by 0 otherwise;
        // for example, index 5 with 3 options selects 0. With an empty list the blank label at 0
        // is chosen, and confirm then reports position 0.
        wheel.setValue(config.index >= 0 && config.index < labels.length ? config.index : 0);
    }

    public View getDialogView() {
        return dialogView;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
