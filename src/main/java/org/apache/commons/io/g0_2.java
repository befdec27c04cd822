/*
 * Defers FileUtils.d on a fixed File and length to an IOSupplier. Both values are captured at
 * construction and passed in that order on each get, and the Supplier view comes from r1_2.a.
 */
package org.apache.commons.io;

import java.io.File;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.r1_2;

public final class g0_2 implements IOSupplier {

    public final File a;

    public final long b;

    /**
     * Constructs this supplier.
     * @param file the file.
     * @param length the length.
     */
    public g0_2(final File file, final long length) {
        this.a = file;
        this.b = length;
    }

    @Override
    public Supplier asSupplier() {
        return r1_2.a(this);
    }

    @Override
    public final Object get() {
        return FileUtils.d(a, b);
    }

}
