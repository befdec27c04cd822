package app.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spelling of Chinese names in pinyin (pinyin4j), for sorting and indexing lists of countries,
 * areas and regions by letter. Characters that have no pinyin are kept as they are.
 */
public final class PinyinUtils {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    private PinyinUtils() {
    }

    /** The whole text in pinyin, syllables joined without spaces. */
    public static String toPinyin(String text) {
        return spell(text, false);
    }

    /** The first letter of each syllable. */
    public static String toPinyinInitials(String text) {
        return spell(text, true);
    }

    /** The upper-case first letter of the text's pinyin, or "#" when it doesn't start with a letter. */
    public static String firstLetter(String text) {
        String initials = toPinyinInitials(text);
        char first = initials.isEmpty() ? '#' : Character.toUpperCase(initials.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    private static String spell(String text, boolean initialsOnly) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] syllables = null;
            try {
                syllables = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
                // The format is fixed above and valid; the character is kept as it is.
            }
            if (syllables == null || syllables.length == 0) {
                out.append(c);
            } else {
                out.append(initialsOnly ? syllables[0].substring(0, 1) : syllables[0]);
            }
        }
        return out.toString();
    }
}
