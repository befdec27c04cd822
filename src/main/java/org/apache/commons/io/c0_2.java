/*
 * Defers FileUtils.q on a fixed File to an IOSupplier that calls it on each get; its plain
 * Supplier view comes from r1_2.a.
 */
package org.apache.commons.io;

import java.io.File;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.r1_2;

public final class c0_2 implements IOSupplier {
    public final File a;

    public c0_2(final File file) {
        this.a = file;
    }

    @Override
    public Supplier asSupplier() {
        return r1_2.a(this);
    }

    @Override
    public final Object get() {
        return FileUtils.q(a);
    }
}
