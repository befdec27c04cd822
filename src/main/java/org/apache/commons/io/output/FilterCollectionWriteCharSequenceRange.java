/*
 * Holds a CharSequence together with an offset and a length as an IOConsumer of Writer. Each
 * accept passes all three and the given writer to FilterCollectionWriter.writeCharSequenceRange.
 * andThen and asConsumer come from IOConsumers.
 */
package org.apache.commons.io.output;

import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOConsumers;

public final class FilterCollectionWriteCharSequenceRange implements IOConsumer<Writer> {

    public final CharSequence chars;
    /**
     * The constructor stores offset and length without checking them; they reach
     * writeCharSequenceRange only when accept runs.
     */
    public final int offset;
    public final int length;

    public FilterCollectionWriteCharSequenceRange(final CharSequence chars, final int offset, final int length) {
        this.chars = chars;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final void accept(final Writer t) {
        FilterCollectionWriter.writeCharSequenceRange(chars, offset, length, t);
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
