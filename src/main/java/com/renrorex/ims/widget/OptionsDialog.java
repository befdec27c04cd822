/*
 * Shows a bottom-anchored dialog with three toggleable option rows and a length-limited text
 * field. Each row's selected flag holds its on/off state; a tap flips it, and the matching label
 * and check mark follow. setCheckedStates seeds those flags and opens the dialog. Confirm hands
 * the trimmed text plus the three flags to the registered OptionsListener. The views must be
 * looked up in initViews before initListeners attaches the button handlers.
 */
package com.renrorex.ims.widget;

import app.util.LengthInputFilter;
import app.util.ViewUtils;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrorex.ims.R;

public class OptionsDialog extends Dialog {

    private Context context;
    private Button confirmButton;
    private Button cancelButton;
    private LinearLayout optionsLayout;
    private RelativeLayout rowOne;
    private RelativeLayout rowTwo;
    private RelativeLayout rowThree;
    private TextView labelOne;
    private TextView labelTwo;
    private TextView labelThree;
    private ImageView checkOne;
    private ImageView checkTwo;
    private ImageView checkThree;
    /**
     * Kept only as the last array passed to setCheckedStates; the live state is read from the rows
     * instead.
     */
    private Boolean[] checkedStates;
    private ClearEditText inputEdit;
    private OptionsListener listener;
    /**
     * When true, both the text field and the options layout are hidden.
     */
    private boolean inputHidden;

    public OptionsDialog(Context context, boolean inputHidden) {
        super(context, R.style.theme_dialog_white);
        this.context=context;
        this.inputHidden = inputHidden;
        initViews(context, this);
        initListeners();
    }

    private void initListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, Confirm does nothing, and it never dismisses the dialog
                // itself, so the listener must do so if needed.
                if(listener != null){
                    listener.onConfirm(inputEdit.getText().toString().trim(),rowOne.isSelected(),rowTwo.isSelected(),rowThree.isSelected());
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initViews(Context context,final Dialog dialog) {
        dialog.setContentView(R.layout.dialog_option);
        // Resize mode shrinks the window above the soft keyboard, so the bottom-anchored field
        // stays visible while typing.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        if (dialog.getWindow() != null) {
            // Touching anywhere on the window hides the keyboard while something holds focus;
            // returning false leaves the event to normal touch handling.
            dialog.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (dialog.getWindow() != null && dialog.getWindow().getCurrentFocus() != null
                            && dialog.getWindow().getCurrentFocus().getWindowToken() != null) {
                        ViewUtils.hideKeyboard(context, inputEdit);
                    }
                    return false;
                }
            });
        }
        confirmButton = dialog.findViewById(R.id.button_confirm);
        cancelButton = dialog.findViewById(R.id.button_cancel);
        rowOne = findViewById(R.id.rly_option_one);
        labelOne = findViewById(R.id.label_option_one);
        checkOne = findViewById(R.id.iv_check_one);
        optionsLayout = dialog.findViewById(R.id.layout_options);
        rowTwo = findViewById(R.id.rly_option_two);
        labelTwo = findViewById(R.id.label_option_two);
        checkTwo = findViewById(R.id.iv_check_two);
        rowThree = findViewById(R.id.rly_option_three);
        labelThree = findViewById(R.id.label_option_three);
        checkThree = findViewById(R.id.iv_check_three);
        inputEdit = findViewById(R.id.et_option);

        inputEdit.setVisibility(inputHidden?View.GONE:View.VISIBLE);
        optionsLayout.setVisibility(inputHidden?View.GONE:View.VISIBLE);
        rowOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the old state and inverts it: a selected row becomes unselected and its
                // check mark goes GONE.
                boolean isSelected=rowOne.isSelected();
                rowOne.setSelected(!isSelected);
                labelOne.setSelected(!isSelected);
                checkOne.setVisibility(isSelected?View.GONE:View.VISIBLE);
            }
        });
        rowTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isSelected=rowTwo.isSelected();
                rowTwo.setSelected(!isSelected);
                labelTwo.setSelected(!isSelected);
                checkTwo.setVisibility(isSelected?View.GONE:View.VISIBLE);
            }
        });
        rowThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isSelected=rowThree.isSelected();
                rowThree.setSelected(!isSelected);
                labelThree.setSelected(!isSelected);
                checkThree.setVisibility(isSelected?View.GONE:View.VISIBLE);
            }
        });

        // Input passes the 60-length filter, then the special-character and emoji filters from
        // ViewUtils.
        InputFilter lengthFilter = new LengthInputFilter(60);

        inputEdit.setEditFilters(new InputFilter[]{lengthFilter, ViewUtils.specialCharFilter(), ViewUtils.emojiFilter()});
    }



    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OptionsListener{
        void onConfirm(String key,boolean flag0,boolean flag1,boolean flag2);
    }

    public void setListener(OptionsListener listener) {
        this.listener = listener;
    }

    /**
     * Expects at least three non-null entries: a null Boolean throws NullPointerException on
     * unboxing, and a shorter array throws ArrayIndexOutOfBoundsException. Indexes 0, 1 and 2 map
     * to rows one, two and three, e.g. {true,false,true} shows checks on rows one and three.
     */
    public void setCheckedStates(Boolean[] states){
        this.checkedStates = states;
        rowOne.setSelected(checkedStates[0]);
        labelOne.setSelected(checkedStates[0]);
        checkOne.setVisibility(checkedStates[0]?View.VISIBLE:View.GONE);
        rowTwo.setSelected(checkedStates[1]);
        labelTwo.setSelected(checkedStates[1]);
        checkTwo.setVisibility(checkedStates[1]?View.VISIBLE:View.GONE);
        rowThree.setSelected(checkedStates[2]);
        labelThree.setSelected(checkedStates[2]);
        checkThree.setVisibility(checkedStates[2]?View.VISIBLE:View.GONE);
        // Seeding the states also opens the dialog.
        show();
    }

    @Override
    public void show() {
        super.show();
        // Clearing focus after showing keeps the text field from holding focus when the dialog
        // opens.
        inputEdit.clearFocus();
    }
}
