/*
 * Binds an UncheckedFilterOutputStream so that each byte array given to accept is written to it
 * through UncheckedFilterOutputStream.writeBytes. andThen and asConsumer come from IOConsumers.
 */
package org.apache.commons.io.output;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOConsumers;

public final class FilterOutputStreamWriteBytes implements IOConsumer<byte[]> {

    public final UncheckedFilterOutputStream stream;

    public FilterOutputStreamWriteBytes(final UncheckedFilterOutputStream stream) {
        this.stream = stream;
    }

    @Override
    public final void accept(final byte[] t) {
        // The stream is fixed at construction, so every accept call targets the same stream.
        // accept declares no IOException, so writeBytes throws no checked one.
        UncheckedFilterOutputStream.writeBytes(stream, t);
    }

    @Override
    public IOConsumer<byte[]> andThen(final IOConsumer<? super byte[]> after) {
        return IOConsumers.andThen(this, after);
    }

    @Override
    public Consumer<byte[]> asConsumer() {
        return IOConsumers.asConsumer(this);
    }

}
