/*
 * Binds a recursive flag and an extensions array to FileUtils.g as an IOFunction over directories.
 * apply passes both fixed values with its argument cast to File and returns the result as it is.
 */
package org.apache.commons.io;

import java.io.File;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

public final class f0_2 implements IOFunction {
    public final boolean a;
    /**
     * The caller's array is stored, not a copy, so element changes made after construction reach
     * later apply calls.
     */
    public final String[] b;

    public f0_2(final boolean recursive, final String[] extensions) {
        this.a = recursive;
        this.b = extensions;
    }

    /**
     * All composition methods delegate to the IOFunction defaults with this as the first function.
     */
    @Override
    public IOConsumer andThen(Consumer consumer) {
        return IOFunction.super.andThen(consumer);
    }

    @Override
    public final Object apply(final Object directory) {
        return FileUtils.g(a, b, (File) directory);
    }

    @Override
    public Function asFunction() {
        return IOFunction.super.asFunction();
    }

    @Override
    public IOFunction compose(Function function) {
        return IOFunction.super.compose(function);
    }

    @Override
    public IOConsumer andThen(IOConsumer consumer) {
        return IOFunction.super.andThen(consumer);
    }

    @Override
    public IOFunction compose(IOFunction function) {
        return IOFunction.super.compose(function);
    }

    @Override
    public IOFunction andThen(Function function) {
        return IOFunction.super.andThen(function);
    }

    @Override
    public IOSupplier compose(Supplier supplier) {
        return IOFunction.super.compose(supplier);
    }

    @Override
    public IOFunction andThen(IOFunction function) {
        return IOFunction.super.andThen(function);
    }

    @Override
    public IOSupplier compose(IOSupplier supplier) {
        return IOFunction.super.compose(supplier);
    }

}
