/*
 * Turns closing into an IOConsumer: accept casts each object to Closeable and hands it to
 * IOUtils.close, and chaining goes through static helpers in the function package.
 */
package org.apache.commons.io;

import java.io.Closeable;
import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

/**
 * Closes a Closeable.
 *
 */
public final class CloseableCloseConsumer implements IOConsumer {

    @Override
    public final void accept(Object closeable) throws IOException {
        IOUtils.close((Closeable) closeable);
    }

    @Override
    public IOConsumer andThen(IOConsumer consumer) {
        return org.apache.commons.io.function.H_2.a(this, consumer);
    }

    @Override
    public Consumer asConsumer() {
        return org.apache.commons.io.function.H_2.b(this);
    }

}
