/*
 * Rejects typed or pasted text that contains a match of a regular expression, and offers a helper
 * that puts extra filters ahead of an EditText's existing ones.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.Arrays;
import java.util.regex.Pattern;

//输入正则表达式过滤
public class RegexInputFilter implements InputFilter {

    private String pattern;

    public RegexInputFilter(String pattern) {
        this.pattern = pattern;
    }

    /**
     * Extra filters come first: existing [A, B] plus X becomes [X, A, B]. copyOf pads the new
     * array with nulls, and arraycopy then fills them with the old filters.
     */
    public static void addFilters(EditText editText, InputFilter... extraFilters) {
        InputFilter[] oldFiltersArr = editText.getFilters();
        int oldFiltersLength = oldFiltersArr.length;

        int extraFiltersLength = extraFilters.length;

        InputFilter[] realFiltersArr = Arrays.copyOf(extraFilters, oldFiltersLength + extraFiltersLength);
        System.arraycopy(oldFiltersArr, 0, realFiltersArr, extraFiltersLength, oldFiltersLength);

        editText.setFilters(realFiltersArr);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // find() rejects the whole inserted chunk if any part of it matches and puts "" in its
        // place; null keeps the input as typed. A null or empty pattern lets everything through,
        // and the pattern is compiled on every call.
        if (!TextUtils.isEmpty(pattern) && Pattern.compile(pattern).matcher(source.toString()).find()) {
            return "";
        } else {
            return null;
        }
    }
}
