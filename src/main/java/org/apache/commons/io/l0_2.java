/*
 * Defers FileUtils.k on a fixed File to an IOSupplier that calls it on each get, with asSupplier
 * left to the IOSupplier default.
 */
package org.apache.commons.io;

import java.io.File;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;

public final class l0_2 implements IOSupplier {
    public final File a;

    /**
     * Set path.
     *
     * @param file supplying path.
     */
    public l0_2(final File file) {
        this.a = file;
    }

    @Override
    public Supplier asSupplier() {
        return IOSupplier.super.asSupplier();
    }

    @Override
    public final Object get() {
        return FileUtils.k(a);
    }
}
