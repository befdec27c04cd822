/*
 * Binds an UncheckedFilterOutputStream as an IOTriConsumer. accept forwards a byte array and two
 * Integer arguments, in the order given, to UncheckedFilterOutputStream.writeBytesRange on the
 * stored stream. andThen composes through IOTriConsumers.
 */
package org.apache.commons.io.output;

import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.function.IOTriConsumers;

public final class FilterOutputStreamWriteRange implements IOTriConsumer<byte[], Integer, Integer> {

    public final UncheckedFilterOutputStream stream;

    public FilterOutputStreamWriteRange(final UncheckedFilterOutputStream stream) {
        this.stream = stream;
    }

    @Override
    public final void accept(final byte[] t, final Integer u, final Integer v) {
        // The two Integer arguments are passed on unchanged in the same order.
        UncheckedFilterOutputStream.writeBytesRange(stream, t, u, v);
    }

    @Override
    public IOTriConsumer<byte[], Integer, Integer> andThen(final IOTriConsumer<? super byte[], ? super Integer, ? super Integer> after) {
        return IOTriConsumers.andThen(this, after);
    }

}
