/*
 * Binds two IOFileFilter values to FileUtils.m as an IOFunction over files. Each apply passes both
 * filters, in constructor order, along with its argument cast to File, and returns what
 * FileUtils.m yields. The filters never change after construction, and every other method is an
 * IOFunction default.
 */
package org.apache.commons.io;

import java.io.File;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

/**
 * Filter delegation function.
 */
public final class i0_2 implements IOFunction {
    /**
     * Goes into the first filter slot of FileUtils.m and b into the second, so the order of the
     * constructor arguments matters.
     */
    public final IOFileFilter a;
    public final IOFileFilter b;

    /**
     * Set guiding filters.
     *
     * @param left  filter.
     * @param right filter.
     */
    public i0_2(final IOFileFilter left, final IOFileFilter right) {
        this.a = left;
        this.b = right;
    }

    /**
     * All composition methods delegate to the IOFunction defaults with this as the first function.
     */
    @Override
    public IOConsumer andThen(Consumer consumer) {
        return IOFunction.super.andThen(consumer);
    }

    @Override
    public final Object apply(final Object file) {
        return FileUtils.m(a, b, (File) file);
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
