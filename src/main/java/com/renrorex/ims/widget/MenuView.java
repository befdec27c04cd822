/*
 * Lays out three TextView children in a row and lets each one toggle between a third of the row's
 * width and the full width, changing its label to match. Widening the second button hides the
 * first, widening the third hides the first two, and shrinking either one shows them again; the
 * first button's toggle changes only its own width and label. fullWidth and the button fields are
 * set during measurement, so the listeners and resetLayout depend on at least one measure pass.
 * resetLayout puts all three buttons back to a third of the width with their starting labels.
 */
package com.renrorex.ims.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MenuView extends LinearLayout {

    private TextView firstButton;
    private TextView secondButton;
    private TextView thirdButton;
    private int fullWidth;

    public MenuView(Context context) {
        this(context, null);
    }

    public MenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);

    }

    /**
     * Needs at least three children that are TextViews; otherwise the cast fails or a missing
     * child is null. It runs on every measure pass, rereading the children and replacing their
     * click listeners.
     */
    private void bindButtons() {
        firstButton = (TextView) getChildAt(0);
        secondButton = (TextView) getChildAt(1);
        thirdButton = (TextView) getChildAt(2);

        firstButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout.LayoutParams params = (LayoutParams) firstButton.getLayoutParams();
                // A button counts as wide only when its width equals fullWidth exactly. For a row
                // 900 px wide, the toggle switches between 900 and 300.
                if (params.width != fullWidth) {
                    params.width = fullWidth;
                    firstButton.setText(2131822481);
                } else {
                    params.width = fullWidth / 3;
                    firstButton.setText(2131822480);
                }
                firstButton.setLayoutParams(params);
            }
        });

        secondButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout.LayoutParams params = (LayoutParams) secondButton.getLayoutParams();
                if (params.width != fullWidth) {
                    params.width = fullWidth;
                    firstButton.setVisibility(GONE);
                    secondButton.setText(2131822467);
                } else {
                    params.width = fullWidth / 3;
                    firstButton.setVisibility(VISIBLE);
                    secondButton.setText(2131823299);
                }
                secondButton.setLayoutParams(params);
            }
        });

        thirdButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout.LayoutParams params = (LayoutParams) thirdButton.getLayoutParams();
                if (params.width != fullWidth) {
                    params.width = fullWidth;
                    firstButton.setVisibility(GONE);
                    secondButton.setVisibility(GONE);
                    thirdButton.setText(2131822482);
                } else {
                    params.width = fullWidth / 3;
                    firstButton.setVisibility(VISIBLE);
                    secondButton.setVisibility(VISIBLE);
                    thirdButton.setText(2131822475);
                }
                thirdButton.setLayoutParams(params);
            }
        });
    }

    /**
     * The null checks cover calls made before the first measure pass has bound the buttons. Widths
     * use the last measured fullWidth, which is 0 until a measure pass has run.
     */
    public void resetLayout() {
        if (firstButton != null) {
            LayoutParams params = (LayoutParams) firstButton.getLayoutParams();
            params.width = fullWidth / 3;
            firstButton.setLayoutParams(params);
            firstButton.setVisibility(VISIBLE);
            firstButton.setText(2131822480);
        }
        if (secondButton != null) {
            LayoutParams params = (LayoutParams) secondButton.getLayoutParams();
            params.width = fullWidth / 3;
            secondButton.setLayoutParams(params);
            secondButton.setVisibility(VISIBLE);
            secondButton.setText(2131823299);
        }
        if (thirdButton != null) {
            LayoutParams params = (LayoutParams) thirdButton.getLayoutParams();
            params.width = fullWidth / 3;
            thirdButton.setLayoutParams(params);
            thirdButton.setVisibility(VISIBLE);
            thirdButton.setText(2131822475);
        }
    }

    public void setMenuViewClick(MenuClickListener listener) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After the children are measured, the measured width is replaced by the spec size. That
        // size is stored as fullWidth before the buttons are rebound.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = getMeasuredHeight();
        fullWidth = width;
        setMeasuredDimension(width, height);
        bindButtons();
    }

    public interface MenuClickListener {

    }
}
