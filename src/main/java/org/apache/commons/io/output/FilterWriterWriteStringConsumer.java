/*
 * Binds an UncheckedFilterWriter so that each String given to accept is written through
 * UncheckedFilterWriter.writeString. andThen and asConsumer come from IOConsumers.
 */
package org.apache.commons.io.output;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOConsumers;

public final class FilterWriterWriteStringConsumer implements IOConsumer<String> {

    public final UncheckedFilterWriter writer;

    public FilterWriterWriteStringConsumer(final UncheckedFilterWriter writer) {
        this.writer = writer;
    }

    @Override
    public final void accept(final String t) {
        // The writer is fixed at construction. accept declares no IOException, so writeString
        // throws no checked one.
        UncheckedFilterWriter.writeString(writer, t);
    }

    @Override
    public IOConsumer<String> andThen(final IOConsumer<? super String> after) {
        return IOConsumers.andThen(this, after);
    }

    @Override
    public Consumer<String> asConsumer() {
        return IOConsumers.asConsumer(this);
    }

}
