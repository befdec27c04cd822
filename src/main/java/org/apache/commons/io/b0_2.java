/*
 * Defers FileUtils.r on a fixed File to an IOSupplier, so the call runs on each get rather than at
 * construction. asSupplier is the IOSupplier default, whose Supplier rethrows IOException as
 * UncheckedIOException.
 */
package org.apache.commons.io;

import java.io.File;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;

public final class b0_2 implements IOSupplier {

    public final File a;

    /**
     * Constructs this supplier.
     * @param file the file.
     */
    public b0_2(final File file) {
        this.a = file;
    }

    @Override
    public Supplier asSupplier() {
        return IOSupplier.super.asSupplier();
    }

    @Override
    public final Object get() {
        return FileUtils.r(a);
    }

}
