/*
 * Wraps flushing one UncheckedFilterWriter as an IORunnable. run calls
 * UncheckedFilterWriter.flushWriter on the stored writer, and asRunnable converts it through
 * IORunnables.
 */
package org.apache.commons.io.output;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.function.IORunnables;

public final class FilterWriterFlusher implements IORunnable {

    public final UncheckedFilterWriter writer;

    public FilterWriterFlusher(final UncheckedFilterWriter writer) {
        this.writer = writer;
    }

    @Override
    public Runnable asRunnable() {
        return IORunnables.asRunnable(this);
    }

    @Override
    public final void run() {
        UncheckedFilterWriter.flushWriter(writer);
    }

}
