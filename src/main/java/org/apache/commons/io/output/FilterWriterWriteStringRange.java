/*
 * Binds an UncheckedFilterWriter as an IOTriConsumer. accept forwards a String and two Integer
 * arguments, in the order given, to UncheckedFilterWriter.writeStringRange. andThen composes
 * through IOTriConsumers.
 */
package org.apache.commons.io.output;

import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.function.IOTriConsumers;

public final class FilterWriterWriteStringRange implements IOTriConsumer<String, Integer, Integer> {

    public final UncheckedFilterWriter writer;

    public FilterWriterWriteStringRange(final UncheckedFilterWriter writer) {
        this.writer = writer;
    }

    @Override
    public final void accept(final String t, final Integer u, final Integer v) {
        // Both Integer arguments are passed on unchanged in the same order.
        UncheckedFilterWriter.writeStringRange(writer, t, u, v);
    }

    @Override
    public IOTriConsumer<String, Integer, Integer> andThen(final IOTriConsumer<? super String, ? super Integer, ? super Integer> after) {
        return IOTriConsumers.andThen(this, after);
    }

}
