/*
 * InputFilter that caps text at a byte budget. For each edit it builds the resulting text and sums
 * the encoded byte size of every code point. While that sum is over maxBytes, it drops the last
 * code point of the inserted text.
 */
package app.util;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.renrorex.ims.utils.DetectedDataValidation;

import java.nio.charset.Charset;

/**
 * IMS_ANDROID 双字节限制工具类
 */
public class LengthInputFilter implements InputFilter {
    private int maxBytes;
    private Charset narrowCharset, wideCharset;
    public LengthInputFilter(int maxLength) {
        narrowCharset = Charset.defaultCharset();//窄字符的字符集，半角
        wideCharset = Charset.defaultCharset();//宽字符的字符集，全角
        //-1 为不限制长度
        maxBytes = maxLength == -1 ? Integer.MAX_VALUE : maxLength;
    }

    public void setMaxBytes(int maxBytes){
        this.maxBytes = maxBytes == -1 ? Integer.MAX_VALUE : maxBytes;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean tooLong;
        do {
            tooLong = false;
            //将没有end，dstart结尾的字符先去掉，将其末尾添加上要追加的字符串，防止之前后删去字符后面的无法判断长度，加上后，就可以防止
            String now = new SpannableStringBuilder(dest).replace(dstart, dend, source.subSequence(start, end)).toString();
            int length = 0, nowLength = now.length();
            // Counting by code point keeps surrogate pairs together, so a character outside the
            // basic plane is measured as one character's bytes.
            for (int i = 0, nowCount = now.codePointCount(0, nowLength); i < nowCount; i++) {
                String c = now.substring(now.offsetByCodePoints(0, i), now.offsetByCodePoints(0, i+1));
                length += DetectedDataValidation.isWideCharacter(c) ? c.getBytes(wideCharset).length : c.getBytes(narrowCharset).length;
            }
            if (length > maxBytes) {
                String sourceString = source.toString();
                int sourceLength = sourceString.length(), cnt = sourceString.codePointCount(0, sourceLength);//要追加字符长度，
                if (cnt == 0) {
                    break;
                }
                //如果最后一个字节被超出了，将最后一个字符去掉后，防止死循环
                end = end - (sourceString.offsetByCodePoints(0, cnt) - sourceString.offsetByCodePoints(0, cnt-1));
                if (end < start) {
                    source = "";
                    continue;
                }
                source = source.subSequence(start, end);
                tooLong = true;
            }
        } while (tooLong);
        return source;
    }
}
