/*
 * Holds a String as an IOConsumer of Writer. Each accept passes the stored string and the given
 * writer to FilterCollectionWriter.writeString, so one instance can be applied to several writers.
 * andThen and asConsumer come from IOConsumers.
 */
package org.apache.commons.io.output;

import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOConsumers;

public final class FilterCollectionWriteString implements IOConsumer<Writer> {

    public final String string;

    public FilterCollectionWriteString(final String string) {
        this.string = string;
    }

    @Override
    public final void accept(final Writer t) {
        // accept declares no checked exception, so writeString cannot throw an IOException here.
        FilterCollectionWriter.writeString(string, t);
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
