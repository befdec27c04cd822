/*
 * Holds a picker's options as public fields that a builder fills one at a time. Only type is fixed
 * by the constructor.
 */
package config;

import android.content.Context;
import android.graphics.Typeface;

import listener.TextCallback;

/** The settings a TextOptionsBuilder collects for the OptionsPicker it builds. */
public class TextConfig {
    /**
     * Final and set once. Every other field keeps Java's default, null or 0, until the builder
     * assigns it.
     */
    public final int type;
    public Context context;
    public TextCallback callback;
    public int mode;
    public String title;
    public int iconRes;
    public float lineSpacing;
    public int flag;
    public int weight;
    public String hint;
    public int index;
    public int duration;
    public Typeface typeface;
    public String cancelText;
    public String confirmText;
    public int cancelColor;
    public int confirmColor;
    public int textSize;
    public int textColor;
    public int backgroundColor;

    public TextConfig(int type) {
        this.type = type;
    }
}
