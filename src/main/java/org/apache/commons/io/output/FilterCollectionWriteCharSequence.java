/*
 * Holds a CharSequence as an IOConsumer of Writer. Each accept passes the stored sequence and the
 * given writer to FilterCollectionWriter.writeCharSequence, so one instance can be applied to many
 * writers in turn. andThen and asConsumer come from IOConsumers.
 */
package org.apache.commons.io.output;

import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOConsumers;

public final class FilterCollectionWriteCharSequence implements IOConsumer<Writer> {

    public final CharSequence chars;

    public FilterCollectionWriteCharSequence(final CharSequence chars) {
        this.chars = chars;
    }

    @Override
    public final void accept(final Writer t) {
        // accept declares no checked exception, so writeCharSequence cannot throw an IOException
        // here.
        FilterCollectionWriter.writeCharSequence(chars, t);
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
