/*
 * Binds an UncheckedFilterWriter so that each char array given to accept is written through
 * UncheckedFilterWriter.writeChars. andThen and asConsumer come from IOConsumers.
 */
package org.apache.commons.io.output;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOConsumers;

public final class FilterWriterWriteCharsConsumer implements IOConsumer<char[]> {

    public final UncheckedFilterWriter writer;

    public FilterWriterWriteCharsConsumer(final UncheckedFilterWriter writer) {
        this.writer = writer;
    }

    @Override
    public final void accept(final char[] t) {
        // The writer is fixed at construction. accept declares no IOException, so writeChars
        // throws no checked one.
        UncheckedFilterWriter.writeChars(writer, t);
    }

    @Override
    public IOConsumer<char[]> andThen(final IOConsumer<? super char[]> after) {
        return IOConsumers.andThen(this, after);
    }

    @Override
    public Consumer<char[]> asConsumer() {
        return IOConsumers.asConsumer(this);
    }

}
