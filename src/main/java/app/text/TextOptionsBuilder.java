/*
 * Collects picker settings in one TextConfig through chained setters and passes it to a new
 * OptionsPicker on build. The constructor fills in context and callback, and each setter writes
 * one field and returns this builder so calls can be chained.
 */
package app.text;

import android.content.Context;
import android.graphics.Typeface;

import config.TextConfig;

import listener.TextCallback;

import picker.OptionsPicker;

public class TextOptionsBuilder {
    private TextConfig config;

    public TextOptionsBuilder(Context context, TextCallback textCallback) {
        // The config is created once per builder, so every setter and build work on this one
        // object.
        config = new TextConfig(1);
        config.context = context;
        config.callback = textCallback;
    }

    /**
     * The element type T is chosen at the call site; the builder itself holds no items.
     */
    public <T> OptionsPicker<T> build() {
        return new OptionsPicker<>(config);
    }

    /**
     * No setter checks its argument; values go into the config unchanged.
     */
    public TextOptionsBuilder setMode(int mode) {
        config.mode = mode;
        return this;
    }

    public TextOptionsBuilder setTitle(String str) {
        config.title = str;
        return this;
    }

    public TextOptionsBuilder setIconRes(int iconId) {
        config.iconRes = iconId;
        return this;
    }

    public TextOptionsBuilder setLineSpacing(float spacing) {
        config.lineSpacing = spacing;
        return this;
    }

    public TextOptionsBuilder setFlag(int flag) {
        config.flag = flag;
        return this;
    }


    public TextOptionsBuilder setWeight(int weight) {
        config.weight = weight;
        return this;
    }


    public TextOptionsBuilder setHint(String hint) {
        config.hint = hint;
        return this;
    }

    public TextOptionsBuilder setIndex(int index) {
        config.index = index;
        return this;
    }

    public TextOptionsBuilder setDuration(int duration) {
        config.duration = duration;
        return this;
    }

    public TextOptionsBuilder setTypeface(Typeface typeface) {
        config.typeface = typeface;
        return this;
    }

    // The setters MeshWanConfigListActivity's picker uses.
    public TextOptionsBuilder setCancelText(String text) {
        config.cancelText = text;
        return this;
    }

    public TextOptionsBuilder setConfirmText(String text) {
        config.confirmText = text;
        return this;
    }

    public TextOptionsBuilder setCancelColor(int color) {
        config.cancelColor = color;
        return this;
    }

    public TextOptionsBuilder setConfirmColor(int color) {
        config.confirmColor = color;
        return this;
    }

    public TextOptionsBuilder setTextSize(int size) {
        config.textSize = size;
        return this;
    }

    public TextOptionsBuilder setTextColor(int color) {
        config.textColor = color;
        return this;
    }

    public TextOptionsBuilder setBackgroundColor(int color) {
        config.backgroundColor = color;
        return this;
    }

    /**
     * Alias for setIndex; both write config.index, so whichever is called last wins.
     */
    public TextOptionsBuilder setSelection(int index) {
        return setIndex(index);
    }
}
