/*
 * Holds a char array as an IOConsumer of Writer. Each accept passes the stored array and the given
 * writer to FilterCollectionWriter.writeChars, so one instance can be applied to several writers.
 * andThen and asConsumer come from IOConsumers.
 */
package org.apache.commons.io.output;

import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOConsumers;

public final class FilterCollectionWriteChars implements IOConsumer<Writer> {

    /**
     * The reference is kept, not copied, so changes to the array made before accept are what gets
     * written.
     */
    public final char[] chars;

    public FilterCollectionWriteChars(final char[] chars) {
        this.chars = chars;
    }

    @Override
    public final void accept(final Writer t) {
        FilterCollectionWriter.writeChars(chars, t);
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
