/*
 * Wraps closing one UncheckedFilterWriter as an IORunnable. run calls
 * UncheckedFilterWriter.closeWriter on the stored writer, and asRunnable converts it through
 * IORunnables.
 */
package org.apache.commons.io.output;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.function.IORunnables;

public final class FilterWriterCloser implements IORunnable {

    public final UncheckedFilterWriter writer;

    public FilterWriterCloser(final UncheckedFilterWriter writer) {
        this.writer = writer;
    }

    @Override
    public Runnable asRunnable() {
        return IORunnables.asRunnable(this);
    }

    @Override
    public final void run() {
        UncheckedFilterWriter.closeWriter(writer);
    }

}
