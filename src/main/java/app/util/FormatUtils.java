/*
 * Builds display strings: a text with one coloured span, localized durations in several variants,
 * a compact d/h/m/s form, and integer lists parsed from text with ranges. The duration methods all
 * split seconds the same way (whole days, then hours, minutes and seconds of the remainder) and
 * print only non-zero units after the leading one, taking unit labels from the application
 * context's string resources. parseIntList hands any string containing "-" to parseRange, which
 * uses addNumbers to collect values without duplicates.
 */
package app.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.renrorex.ims.R;
import com.renrorex.ims.cons.RenrorexApplication;

import java.util.ArrayList;
import java.util.List;

public final class FormatUtils {
    public static SpannableStringBuilder highlight(String strText, String key, int color) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(strText);
        // The span covers only the first occurrence of key; a key that is not in the text leaves
        // the text without a span.
        int start = strText.indexOf(key);
        if (start >= 0) {
            sb.setSpan(new ForegroundColorSpan(color), start, start + key.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    public static String formatDuration(long seconds) {
        if (seconds == 0) {
            return "--";
        }
        StringBuilder sb = new StringBuilder();
        // Example: 90061 splits into 1 day, 1 hour (3661 / 3600), 1 minute (61 / 60) and 1 second,
        // and each number is followed by its unit label.
        long day = seconds / (60 * 60 * 24);
        long hour = (seconds % (60 * 60 * 24)) / (3600);
        long minute = (seconds % 3600) / 60;
        long second = seconds % 60;
        // Zero units after the leading one are skipped, so 3605 prints only hours and seconds;
        // trim removes the trailing space a skipped tail leaves. Negative input ends in the last
        // branch, e.g. -5 prints -5 with the second label.
        if (day > 0) {
            sb.append(day).append(RenrorexApplication.getContext().getString(R.string.time_day) + " ")
                    .append(hour > 0 ? hour : "")
                    .append(hour > 0 ? RenrorexApplication.getContext().getString(R.string.hour) + " " : "").append(minute > 0 ? minute : "")
                    .append(minute > 0 ? RenrorexApplication.getContext().getString(R.string.minute) + " " : "").append(second > 0 ? second : "")
                    .append(second > 0 ? RenrorexApplication.getContext().getString(R.string.second) : "");
        } else if (hour > 0) {
            sb.append(hour).append(RenrorexApplication.getContext().getString(R.string.hour) + " ").append(minute > 0 ? minute : "")
                    .append(minute > 0 ? RenrorexApplication.getContext().getString(R.string.minute) + " " : "").append(second > 0 ? second : "")
                    .append(second > 0 ? RenrorexApplication.getContext().getString(R.string.second) + " " : "");
        } else if (minute > 0) {
            sb.append(minute).append(RenrorexApplication.getContext().getString(R.string.minute) + " ").append(second > 0 ? second : "")
                    .append(second > 0 ? RenrorexApplication.getContext().getString(R.string.second) : "");
        } else {
            sb.append(second).append(RenrorexApplication.getContext().getString(R.string.second));
        }

        return sb.toString().trim();
    }

    /**
     * Like formatDuration but with no seconds and no "--" case: anything under 60 seconds, 0
     * included, gives an empty string, and the result is not trimmed.
     */
    public static String formatDurationShort(long seconds) {
        StringBuilder sb = new StringBuilder();
        long day = seconds / (60 * 60 * 24);
        long hour = (seconds % (60 * 60 * 24)) / (3600);
        long minute = (seconds % 3600) / 60;
        if (day > 0) {
            sb.append(day).append(RenrorexApplication.getContext().getString(R.string.time_day) + " ")
                    .append(hour > 0 ? hour : "")
                    .append(hour > 0 ? RenrorexApplication.getContext().getString(R.string.hour) + " " : "").append(minute > 0 ? minute : "")
                    .append(minute > 0 ? RenrorexApplication.getContext().getString(R.string.minute) : "");
        } else if (hour > 0) {
            sb.append(hour).append(RenrorexApplication.getContext().getString(R.string.hour) + " ").append(minute > 0 ? minute : "")
                    .append(minute > 0 ? RenrorexApplication.getContext().getString(R.string.minute) : "");
        } else {
            sb.append(minute > 0 ? minute : "").append(minute > 0 ? RenrorexApplication.getContext().getString(R.string.minute) : "");
        }

        return sb.toString();
    }

    /**
     * Seconds are dropped and each branch begins with a space after the duration prefix, so 30
     * seconds gives the prefix plus a lone space, while 0 gives "--" with no prefix.
     */
    public static String formatDurationWithPrefix(long seconds) {
        if (seconds == 0) {
            return "--";
        }
        StringBuilder sb = new StringBuilder();
        long day = seconds / (60 * 60 * 24);
        long hour = (seconds % (60 * 60 * 24)) / (3600);
        long minute = (seconds % 3600) / 60;
        if (day > 0) {
            sb.append(" ").append(day).append(RenrorexApplication.getContext().getString(R.string.time_day) + " ")
                    .append(hour > 0 ? hour : "")
                    .append(hour > 0 ? RenrorexApplication.getContext().getString(R.string.hour) + " " : "").append(minute > 0 ? minute : "")
                    .append(minute > 0 ? RenrorexApplication.getContext().getString(R.string.minute) + " " : "");
        } else if (hour > 0) {
            sb.append(" ").append(hour).append(RenrorexApplication.getContext().getString(R.string.hour) + " ").append(minute > 0 ? minute : "")
                    .append(minute > 0 ? RenrorexApplication.getContext().getString(R.string.minute) + " " : "");
        } else {
            sb.append(" ").append(minute > 0 ? minute : "").append(minute > 0 ? RenrorexApplication.getContext().getString(R.string.minute) + " " : "");
        }

        return RenrorexApplication.getContext().getString(R.string.time_duration) + sb.toString();
    }


    //1,3,5-10,13 ----- 1,3,5,6,7,8,9,10,13
    private static boolean parseRange(String[] arr, List<Integer> values) {
        // arr holds the pieces between dashes, and each adjacent pair forms a range: the last
        // number of the left piece and the first of the right piece are the bounds, and any other
        // comma-separated numbers are added as single values. "1,3,5-10,13" splits into "1,3,5"
        // and "10,13"; 1, 3, 5, 10 and 13 are added first, then 6 to 9, so the list reads
        // 1,3,5,10,13,6,7,8,9.
        for (int i = 0; i < arr.length - 1; i++) {
            String num = arr[i];
            String numStr = arr[i + 1];
            // An empty piece or a comma next to a dash, as in "1,-5" or "1--5", fails the whole
            // parse; values already added stay in the list.
            if (TextUtils.isEmpty(num) || TextUtils.isEmpty(numStr) ||
                    num.endsWith(",") || numStr.endsWith(",") || num.startsWith(",") || numStr.startsWith(",")) {
                return false;
            }
            if (num.contains(",")) {
                String[] split = num.split(",");
                if (!addNumbers(values, split)) {
                    return false;
                }
                num = split[split.length - 1];
            }
            if (numStr.contains(",")) {
                String[] split = numStr.split(",");
                if (!addNumbers(values, split)) {
                    return false;
                }
                numStr = split[0];
            }
            if (!addNumbers(values, num, numStr)) {
                return false;
            }
            int startNum = Integer.parseInt(num);
            int endNum = Integer.parseInt(numStr);
            // A descending pair such as 9-3 fails.
            if (startNum > endNum) {
                return false;
            }
            // Pre-increment leaves out both bounds, which were added above; the contains check
            // skips values already present from overlapping ranges.
            while (++startNum < endNum) {
                if (!values.contains(startNum)) {
                    values.add(startNum);
                }
            }
        }
        return true;
    }

    /**
     * Appends each number not already present; an empty string returns false, but a non-numeric
     * one throws NumberFormatException from parseInt.
     */
    private static boolean addNumbers(List<Integer> values, String... numbers) {
        for (int j = 0; j < numbers.length; j++) {
            if (TextUtils.isEmpty(numbers[j])) {
                return false;
            }
            int anInt = Integer.parseInt(numbers[j]);
            if (!values.contains(anInt)) {
                values.add(anInt);
            }
        }
        return true;
    }

    //"1,3,5-10,13" ----- "1,3,5,6,7,8,9,10,13"
    public static List<Integer> parseIntList(String rawStr) {
        List<Integer> values = new ArrayList<>();
        // Null or empty input gives an empty list.
        if (!TextUtils.isEmpty(rawStr)) {
            if (rawStr.contains("-")) {
                String[] strArr = rawStr.split("-");
                // When parseRange fails, the values gathered so far are still returned: "5-3"
                // gives 5 and 3, "-5" gives nothing. "5-" splits into one piece, so no pair is
                // read and the list is empty. Chained dashes chain ranges: "1-3-5" gives
                // 1,3,2,5,4.
                if (parseRange(strArr, values)) return values;
            } else if (rawStr.contains(",")) {
                // Plain comma lists keep order and duplicates, unlike the range path, and
                // Integer.valueOf throws NumberFormatException on an empty or non-numeric item
                // such as the middle of "1,,2".
                String[] strArr = rawStr.split(",");
                for (int i = 0; i < strArr.length; i++) {
                    values.add(Integer.valueOf(strArr[i]));
                }
            } else {
                values.add(Integer.valueOf(rawStr));
            }
        }

        return values;
    }

    /**
     * Compact form with "\t" between units; a skipped unit still leaves its tab, so 3605 gives
     * "1h\t\t5s" and 0 gives an empty string.
     */
    public static String formatSeconds(int seconds) {
        StringBuilder sb = new StringBuilder();
        int day = seconds / (60 * 60 * 24);
        int hour = (seconds % (60 * 60 * 24)) / (3600);
        int minute = (seconds % 3600) / 60;
        int second = seconds % 60;
        if (day > 0) {
            sb.append(day).append("d").append("\t")
                    .append(hour > 0 ? hour : "").append(hour > 0 ? "h" : "")
                    .append("\t")
                    .append(minute > 0 ? minute : "").append(minute > 0 ? "m" : "")
                    .append("\t").append(second > 0 ? second : "").append(second > 0 ? "s" : "");
        } else if (hour > 0) {
            sb.append(hour).append("h").append("\t").append(minute > 0 ? minute : "")
                    .append(minute > 0 ? "m" : "").append("\t").append(second > 0 ? second : "")
                    .append(second > 0 ? "s" : "");
        } else if (minute > 0) {
            sb.append(minute).append("m").append("\t").append(second > 0 ? second : "")
                    .append(second > 0 ? "s" : "");
        } else {
            sb.append(second > 0 ? second : "").append(second > 0 ? "s" : "");
        }

        return sb.toString();
    }
}
