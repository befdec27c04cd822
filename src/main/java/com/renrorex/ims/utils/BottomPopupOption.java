/*
 * Builds the option rows afresh on each show() from the options, selection and listener stored at
 * that moment, then puts them in a bottom-anchored PopupDialog the user can cancel. Setters called
 * after show() change nothing on screen, except the listener, which is read at tap time. dismiss()
 * closes the newest dialog, if any.
 */
package com.renrorex.ims.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dialog.DialogCustomView;
import dialog.PopupDialog;

/**
 * A list of options popping up from the bottom of the screen; a tap on an option goes to the item
 * click listener with the option's position. With selection shown, the chosen option is marked.
 */
public class BottomPopupOption {

    public interface OnPopupItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final boolean showSelection;
    private final List<String> options = new ArrayList<>();
    /**
     * -1 marks no option; any index outside the list marks none either.
     */
    private int selectedIndex = -1;
    private OnPopupItemClickListener itemClickListener;
    private PopupDialog dialog;

    public BottomPopupOption(Context context) {
        this(context, false);
    }

    public BottomPopupOption(Context context, boolean showSelection) {
        this.context = context;
        this.showSelection = showSelection;
    }

    /**
     * Copies the entries into its own list, so later changes to the caller's list are not seen; a
     * null list throws NullPointerException.
     */
    public void setOptions(List<String> options) {
        this.options.clear();
        this.options.addAll(options);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setItemClickListener(OnPopupItemClickListener listener) {
        itemClickListener = listener;
    }

    public void show() {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // 16 dp in pixels, truncated: density 1.5 gives 24, density 1.33 gives 21.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < options.size(); i++) {
            TextView item = new TextView(context);
            item.setText(options.get(i));
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            // Only marked when showSelection is on; setSelectedIndex alone marks nothing.
            boolean selected = showSelection && i == selectedIndex;
            item.setSelected(selected);
            item.setTextColor(selected ? Color.rgb(0x1E, 0x6F, 0xE8) : Color.rgb(0x33, 0x33, 0x33));
            final int position = i;
            item.setOnClickListener(v -> {
                // Nothing here dismisses the dialog on a tap; the caller closes it with dismiss().
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            });
            list.addView(item, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        // The field holds only the newest dialog, so dismiss() reaches no earlier one still open.
        dialog = PopupDialog.newDialog(context)
                .setContentHolder(new DialogCustomView(list))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
