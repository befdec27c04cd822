/*
 * Binds an UncheckedFilterWriter as an IOTriFunction. apply passes a CharSequence and two Integer
 * arguments, in order, to UncheckedFilterWriter.appendCharSequenceRange and returns its Writer.
 * andThen composes through IOTriFunctions, so an after function receives that Writer.
 */
package org.apache.commons.io.output;

import java.io.Writer;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.function.IOTriFunctions;

public final class FilterWriterAppendRangeFunction implements IOTriFunction<CharSequence, Integer, Integer, Writer> {

    public final UncheckedFilterWriter writer;

    public FilterWriterAppendRangeFunction(final UncheckedFilterWriter writer) {
        this.writer = writer;
    }

    @Override
    public <W> IOTriFunction<CharSequence, Integer, Integer, W> andThen(final IOFunction<? super Writer, ? extends W> after) {
        return IOTriFunctions.andThen(this, after);
    }

    @Override
    public final Writer apply(final CharSequence t, final Integer u, final Integer v) {
        // apply declares no IOException, so appendCharSequenceRange throws no checked one.
        return UncheckedFilterWriter.appendCharSequenceRange(writer, t, u, v);
    }

}
