/*
 * Binds a recursive flag and an extensions array to FileUtils.a as an IOFunction over directories.
 * apply passes both fixed values along with its argument cast to File. Composition goes through
 * static helpers in the function package rather than through the IOFunction defaults.
 */
package org.apache.commons.io;

import java.io.File;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

public final class a0_2 implements IOFunction {
    public final boolean a;
    /**
     * The array reference is kept as given, not copied, so any later changes the caller makes to
     * its elements are seen by each apply.
     */
    public final String[] b;

    public a0_2(final boolean recursive, final String[] extensions) {
        this.a = recursive;
        this.b = extensions;
    }

    @Override
    public IOConsumer andThen(Consumer consumer) {
        return org.apache.commons.io.function.S_2.a(this, consumer);
    }

    @Override
    public final Object apply(final Object directory) {
        return FileUtils.a(a, b, (File) directory);
    }

    @Override
    public Function asFunction() {
        return org.apache.commons.io.function.S_2.e(this);
    }

    @Override
    public IOFunction compose(Function function) {
        return org.apache.commons.io.function.S_2.f(this, function);
    }

    @Override
    public IOConsumer andThen(IOConsumer consumer) {
        return org.apache.commons.io.function.S_2.b(this, consumer);
    }

    @Override
    public IOFunction compose(IOFunction function) {
        return org.apache.commons.io.function.S_2.g(this, function);
    }

    @Override
    public IOFunction andThen(Function function) {
        return org.apache.commons.io.function.S_2.c(this, function);
    }

    @Override
    public IOSupplier compose(Supplier supplier) {
        return org.apache.commons.io.function.S_2.h(this, supplier);
    }

    @Override
    public IOFunction andThen(IOFunction function) {
        return org.apache.commons.io.function.S_2.d(this, function);
    }

    @Override
    public IOSupplier compose(IOSupplier supplier) {
        return org.apache.commons.io.function.S_2.i(this, supplier);
    }

}
