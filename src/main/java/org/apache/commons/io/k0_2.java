/*
 * Defers FileUtils.b on two fixed Files to an IOSupplier, passing them in constructor order on
 * each get. asSupplier is the IOSupplier default, which rethrows IOException as
 * UncheckedIOException.
 */
package org.apache.commons.io;

import java.io.File;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;

public final class k0_2 implements IOSupplier {

    public final File a;
    public final File b;

    /**
     * Constructs this supplier.
     * @param first the first.
     * @param second the second.
     */
    public k0_2(final File first, final File second) {
        this.a = first;
        this.b = second;
    }

    @Override
    public Supplier asSupplier() {
        return IOSupplier.super.asSupplier();
    }

    @Override
    public final Object get() {
        return FileUtils.b(a, b);
    }

}
