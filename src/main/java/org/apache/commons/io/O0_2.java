/*
 * Wraps a call to IOUtils.c as an IOConsumer. accept casts its argument to
 * ThresholdingOutputStream and passes it on, and composition goes through static helpers in the
 * function package.
 */
package org.apache.commons.io;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.ThresholdingOutputStream;

public final class O0_2 implements IOConsumer {

    @Override
    public final void accept(Object stream) {
        IOUtils.c((ThresholdingOutputStream) stream);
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
