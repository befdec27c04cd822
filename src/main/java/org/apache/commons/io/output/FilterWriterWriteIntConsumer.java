/*
 * Binds an UncheckedFilterWriter so that each Integer given to accept goes to
 * UncheckedFilterWriter.writeInt on the stored writer. andThen and asConsumer come from
 * IOConsumers.
 */
package org.apache.commons.io.output;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOConsumers;

public final class FilterWriterWriteIntConsumer implements IOConsumer<Integer> {

    public final UncheckedFilterWriter writer;

    public FilterWriterWriteIntConsumer(final UncheckedFilterWriter writer) {
        this.writer = writer;
    }

    @Override
    public final void accept(final Integer t) {
        // accept declares no IOException, so writeInt throws no checked one; the Integer is passed
        // as received.
        UncheckedFilterWriter.writeInt(writer, t);
    }

    @Override
    public IOConsumer<Integer> andThen(final IOConsumer<? super Integer> after) {
        return IOConsumers.andThen(this, after);
    }

    @Override
    public Consumer<Integer> asConsumer() {
        return IOConsumers.asConsumer(this);
    }

}
