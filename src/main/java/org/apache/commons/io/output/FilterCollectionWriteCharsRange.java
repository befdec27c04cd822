/*
 * Holds a char array with an offset and a length as an IOConsumer of Writer. Each accept passes
 * them and the given writer to FilterCollectionWriter.writeCharsRange. andThen and asConsumer come
 * from IOConsumers.
 */
package org.apache.commons.io.output;

import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOConsumers;

public final class FilterCollectionWriteCharsRange implements IOConsumer<Writer> {

    public final char[] chars;
    /**
     * offset and length are stored without checks, and they are checked, if at all, only when
     * writeCharsRange runs inside accept.
     */
    public final int offset;
    public final int length;

    public FilterCollectionWriteCharsRange(final char[] chars, final int offset, final int length) {
        this.chars = chars;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final void accept(final Writer t) {
        FilterCollectionWriter.writeCharsRange(chars, offset, length, t);
    }

    @Override
    public IOConsumer<Writer> andThen(final IOConsumer<? super Writer> after) {
        return IOConsumers.andThen(this, after);
    }

    @Override
    public Consumer<Writer> asConsumer() {
        return IOConsumers.asConsumer(this);
    }

}
