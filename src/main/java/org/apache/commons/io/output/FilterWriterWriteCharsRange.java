/*
 * Binds an UncheckedFilterWriter as an IOTriConsumer. accept forwards a char array and two Integer
 * arguments, in the order given, to UncheckedFilterWriter.writeCharsRange. andThen composes
 * through IOTriConsumers.
 */
package org.apache.commons.io.output;

import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.function.IOTriConsumers;

public final class FilterWriterWriteCharsRange implements IOTriConsumer<char[], Integer, Integer>{

    public final UncheckedFilterWriter writer;

    public FilterWriterWriteCharsRange(final UncheckedFilterWriter writer) {
        this.writer = writer;
    }

    @Override
    public final void accept(final char[] t, final Integer u, final Integer v) {
        // Both Integer arguments are passed on unchanged in the same order.
        UncheckedFilterWriter.writeCharsRange(writer, t, u, v);
    }

    @Override
    public IOTriConsumer<char[], Integer, Integer> andThen(final IOTriConsumer<? super char[], ? super Integer, ? super Integer> after) {
        return IOTriConsumers.andThen(this, after);
    }

}
