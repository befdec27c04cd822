/*
 * Wraps closing one UncheckedFilterOutputStream as an IORunnable. run calls
 * UncheckedFilterOutputStream.closeStream on the stored stream, and asRunnable converts it through
 * IORunnables.
 */
package org.apache.commons.io.output;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.function.IORunnables;

public final class FilterOutputStreamCloser implements IORunnable {

    public final UncheckedFilterOutputStream stream;

    public FilterOutputStreamCloser(final UncheckedFilterOutputStream stream) {
        this.stream = stream;
    }

    @Override
    public Runnable asRunnable() {
        return IORunnables.asRunnable(this);
    }

    @Override
    public final void run() {
        // run declares no IOException, so closeStream throws no checked one.
        UncheckedFilterOutputStream.closeStream(stream);
    }

}
