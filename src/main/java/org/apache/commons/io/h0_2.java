/*
 * Defers FileUtils.i on a fixed File to an IOSupplier that repeats the call on each get; r1_2.a
 * supplies its plain Supplier view.
 */
package org.apache.commons.io;

import java.io.File;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.r1_2;

public final class h0_2 implements IOSupplier {
    public final File a;

    /**
     * Set path.
     *
     * @param file supplying path.
     */
    public h0_2(final File file) {
        this.a = file;
    }

    @Override
    public Supplier asSupplier() {
        return r1_2.a(this);
    }

    @Override
    public final Object get() {
        return FileUtils.i(a);
    }
}
