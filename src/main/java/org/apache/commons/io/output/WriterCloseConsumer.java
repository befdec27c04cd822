/*
 * Closes whatever Writer it is given. It holds no state, so one instance can serve any number of
 * writers. andThen and asConsumer come from IOConsumers.
 */
package org.apache.commons.io.output;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOConsumers;

public final class WriterCloseConsumer implements IOConsumer<Writer> {

    @Override
    public final void accept(final Writer t) throws IOException {
        // An IOException from close reaches the caller, and a null argument fails with
        // NullPointerException.
        t.close();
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
