/*
 * Extends AppCompatEditText with a clear button and a password visibility toggle, drawn as bitmaps
 * inside a reserved right padding. initAttributes reads the styled attributes, installs a
 * character filter followed by a length filter, decodes the three icons and fixes the padding
 * width. onDraw paints the icons. onFocusChanged and onTextChanged decide whether the clear icon
 * shows. onTouchEvent checks a release against the same rectangles the drawing uses, then clears
 * the text or switches between hidden and visible password input.
 */
package com.renrorex.ims.widget;

import app.util.LengthInputFilter;
import app.util.ViewUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Property;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.renrorex.ims.R;
import com.renrorex.ims.utils.DetectedDataValidation;

public class PowerfulEditText extends AppCompatEditText {

    /**
     * Exposes borderProgressValue to property animators; each set triggers a redraw.
     */
    private static final Property<PowerfulEditText, Integer> BORDER_PROGRESS_PROPERTY = new Property<PowerfulEditText, Integer>(Integer.class,
            "borderProgress") {
        @Override
        public Integer get(PowerfulEditText object) {
            return object.getBorderProgress();
        }

        @Override
        public void set(PowerfulEditText object, Integer value) {
            object.setBorderProgress(value);
        }
    };
    /**
     * 右部drawable与右侧边缘的距离
     */
    private final int defaultGap = getResources().getDimensionPixelSize(2131165272);
    /**
     * Drawable的尺寸
     */
    private final int defaultIconSize = getResources().getDimensionPixelSize(2131165273);
    /**
     * 右部图标之间的间距
     */
    private int iconGap = 0;
    /**
     * Drawable的尺寸
     */
    private int iconSize = 0;
    /**
     * 清除按钮图标资源
     */
    private int clearIconRes = 0;
    /**
     * 密码睁眼按钮
     */
    private int eyeOpenRes = 0;
    private Bitmap eyeOpenIcon;
    /**
     * 密码闭眼按钮
     */
    private int eyeClosedRes = 0;
    private Bitmap eyeClosedIcon;
    private Bitmap clearIcon;
    private LengthInputFilter lengthFilter;
    /**
     * 输入框形状，默认为"rectangle"
     */
    private String shape = "rectangle";
    /**
     * Color.WHITE is the int -1, which onDraw treats as unset and replaces with blue.
     */
    private int iconColor = Color.WHITE;
    private Paint iconPaint;
    /**
     * 是否显示清空按钮，默认在EditText失去焦点时不显示，获得焦点时根据字符串是否为空决定是否显示
     */
    private boolean showClearIcon = false;
    /**
     * 是否显示密码按钮，仅在密码输入类型时显示
     */
    private boolean showEyeIcon = true;
    /**
     * Chooses which eye bitmap is drawn and flips on each eye tap.
     */
    private boolean passwordVisible = false;
    private boolean pendingRedraw = false;
    private int maxLength;
    /**
     * True, the XML default, selects sequenceFilter; false selects detectedDataFilter.
     */
    private boolean strictFilter;
    private int rightPadding;
    private int borderProgressValue = 0;
    private ValueAnimator fadeOutAnimator;
    private ValueAnimator fadeInAnimator;
    InputFilter sequenceFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Rejects the whole inserted chunk if ViewUtils.hasIllegalChar flags it; returning
            // null keeps the input as typed, per the InputFilter contract.
            if (ViewUtils.hasIllegalChar(source.toString())) {
                return "";
            }
            return null;
        }
    };
    InputFilter detectedDataFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Same rule, using DetectedDataValidation for the check.
            if (DetectedDataValidation.isIllegalInput(source.toString())) {
                return "";
            }
            return null;
        }
    };

    public PowerfulEditText(Context context) {
        this(context, null);
    }

    public PowerfulEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private Bitmap decodeIcon(Context context, int iconRes, int defaultRes) {
        // An id of 0 means no attribute value, so the default resource is decoded.
        if (iconRes != 0)
            return BitmapFactory.decodeResource(context.getResources(), iconRes);
        else
            return BitmapFactory.decodeResource(context.getResources(), defaultRes);
    }

    /**
     * 初始化控件属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Without attrs this block is skipped: maxLength stays 0, strictFilter false, and the icon
        // ids stay 0, so the default bitmaps are used.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.attrsPowerfulEditText);
            // 默认值为-1
            maxLength = typedArray.getInteger(6, -1);
            strictFilter = typedArray.getBoolean(2, true);
            // Only attributes present in XML are visited; a gap or size left unset stays 0 and is
            // defaulted after the loop.
            for (int i = 0; i < typedArray.getIndexCount(); i++) {
                int index = typedArray.getIndex(i);

                switch (index) {
                    case 0:
                        iconGap = typedArray.getDimensionPixelSize(index, defaultGap);
                        break;
                    case 1:
                        iconSize = typedArray.getDimensionPixelSize(index, defaultIconSize);
                        break;
                    case 4:
                        clearIconRes = typedArray.getResourceId(index, 2131624074);
                        break;
                    case 7:
                        iconColor = typedArray.getColor(index, Color.BLUE);

                        break;
                    case 3:
                        shape = typedArray.getString(index);

                        break;
                    case 8:
                        eyeOpenRes = typedArray.getResourceId(index, 2131624145);

                        break;
                    case 5:
                        eyeClosedRes = typedArray.getResourceId(index, 2131624144);

                        break;
                }
            }

            typedArray.recycle();
        }
        lengthFilter = new LengthInputFilter(maxLength);
        // Filters run in array order, so the character check sees input before the length cap.
        if (strictFilter) {
            setFilters(new InputFilter[]{sequenceFilter, lengthFilter});
        } else {
            setFilters(new InputFilter[]{detectedDataFilter, lengthFilter});
        }
        clearIcon = decodeIcon(context, clearIconRes, 2131624074);
        eyeOpenIcon = decodeIcon(context, eyeOpenRes, 2131624145);
        eyeClosedIcon = decodeIcon(context, eyeClosedRes, 2131624144);
        // 设置默认值
        if (iconGap == 0)
            iconGap = defaultGap;
        // A gap or size of zero, unset or given as 0, falls back to the dimension resources.
        if (iconSize == 0)
            iconSize = defaultIconSize;
        // Room for two icons and four gaps; gap 8 and size 24 give 80 px.
        rightPadding = iconGap * 4 + iconSize * 2;

        fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(200);
        fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(200);
        // 129 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD; the eye shows only for that exact
        // type, and this is checked once, here.
        showEyeIcon = getInputType() == 129;
    }

    /**
     * 每次在布局时，需要额外留出相应的空间来安放输入框右部的清空按钮或睁眼按钮
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reapplied on every measure, replacing any right padding set in XML or code.
        setPadding(getPaddingLeft(), getPaddingTop(), rightPadding, getPaddingBottom());
    }

    /**
     * 需要重新绘制各种需要的绘制的图标
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        iconPaint.setStyle(Paint.Style.STROKE);
        if (iconColor != -1) {
            iconPaint.setColor(iconColor);
        } else {
            iconPaint.setColor(Color.BLUE);
        }
        if (isFocused()) {
            iconPaint.setStrokeWidth(8);
        } else {
            iconPaint.setStrokeWidth(4);
        }
        drawIcons(canvas);
    }

    private void drawIcons(Canvas canvas) {
        if (showClearIcon) {
            drawClearIcon(1.0f, canvas);
        }

        if (showEyeIcon) {
            drawEyeIcon(1.0f, canvas, passwordVisible);
        }
        postInvalidate();
    }

    private void drawClearIcon(float zoomFactor, Canvas canvas) {
        // At zoomFactor 1 the clear icon spans width − 3·gap − 2·size to width − 3·gap − size,
        // plus scrollX because the canvas scrolls with the text; width 300, gap 8 and size 24 give
        // 228 to 252.
        int tailX = getWidth() + getScrollX() - iconGap * 3;
        int tailY = getWidth() + getScrollX() - iconGap * 3;
        // 开始位置以及宽高
        int top = (int) ((getHeight() - iconSize * zoomFactor) / 2);
        Rect iconRect = new Rect(
                (int) (tailX - iconSize - iconSize * ((1 - zoomFactor) / 2 + zoomFactor)),
                top,
                (int) (tailY - iconSize - iconSize * (1 - zoomFactor) / 2),
                (int) (top + iconSize * zoomFactor));
        canvas.drawBitmap(clearIcon, null, iconRect, iconPaint);
    }

    private void drawEyeIcon(float zoomFactor, Canvas canvas, boolean showPic) {
        // At zoomFactor 1 the eye spans width − gap − size to width − gap, 268 to 292 with the
        // numbers above; smaller factors shrink the rect around its center.
        int tailX = getWidth() + getScrollX() - iconGap;
        float tailY = getWidth() + getScrollX() - iconGap;
        int top = (int) ((getHeight() - iconSize * zoomFactor) / 2);
        Rect iconRect = new Rect(
                (int) (tailX - iconSize * ((1 - zoomFactor) / 2 + zoomFactor)),
                top,
                (int) (tailY - iconSize * (1 - zoomFactor) / 2),
                (int) (top + iconSize * zoomFactor));
        if (showPic) {
            canvas.drawBitmap(eyeOpenIcon, null, iconRect, iconPaint);
        } else {
            canvas.drawBitmap(eyeClosedIcon, null, iconRect, iconPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean dealWithEyeTouch = false;
        boolean dealWithClearTouch = false;
        // Action 1 is ACTION_UP, so icons react only on release and only while focused; the x
        // ranges match the drawn rects in view coordinates, with exclusive bounds.
        if (event.getAction() == 1) {
            dealWithClearTouch = getWidth() - iconGap * 3 - iconSize * 2 < event.getX() && event.getX() < getWidth() - iconGap * 3 - iconSize && isFocused();
            dealWithEyeTouch = getWidth() - iconGap - iconSize < event.getX() && event.getX() < getWidth() - iconGap && showEyeIcon && isFocused();
            if (dealWithClearTouch) {
                // Clears any error before emptying the text; returning true keeps this release
                // from EditText's own handling.
                setError(null);
                setText("");
                return true;
            } else if (dealWithEyeTouch) {
                if (passwordVisible) {
                    passwordVisible = false;
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    passwordVisible = true;
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // The typeface is reset after the input type change, which can switch it for
                // password types, and the cursor moves to the end.
                setTypeface(Typeface.DEFAULT);
                setSelection(getText().length());
                postInvalidate();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    protected int getBorderProgress() {
        return borderProgressValue;
    }

    protected void setBorderProgress(int progress) {
        borderProgressValue = progress;
        postInvalidate();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The clear icon shows only while focused with text, and losing focus hides it.
        if (focused && getText().length() > 0) {
            if (!showClearIcon) {
                showClearIcon = true;
            }
        } else {
            if (showClearIcon) {
                showClearIcon = false;
            }
        }
        postInvalidate();
    }

    /**
     * 需要同时区分焦点改变和文字本身改变所导致的视图重绘
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Same rule applied on every edit, so emptying the field hides the icon.
        if (text.length() > 0 && isFocused()) {
            if (!showClearIcon) {
                showClearIcon = true;
            }
        } else {
            if (showClearIcon) {
                showClearIcon = false;
            }
        }
        postInvalidate();
    }
}
