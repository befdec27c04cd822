/*
 * Binds an UnsynchronizedByteArrayOutputStream to IOUtils.b as an IOFunction. Each apply passes
 * that same buffer together with the given stream, cast to ThresholdingOutputStream, and returns
 * whatever IOUtils.b yields. Composition and conversion do not use the IOFunction defaults here;
 * each is routed to a static helper in the function package, with this as the first argument.
 */
package org.apache.commons.io;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;

public final class P0_2 implements IOFunction {

    /**
     * Set once by the constructor and shared by every apply call, so all calls work against the
     * same buffer instance.
     */
    public final UnsynchronizedByteArrayOutputStream a;

    public P0_2(final UnsynchronizedByteArrayOutputStream buffer) {
        this.a = buffer;
    }

    @Override
    public IOConsumer andThen(Consumer consumer) {
        return org.apache.commons.io.function.S_2.a(this, consumer);
    }

    @Override
    public final Object apply(Object stream) {
        return IOUtils.b(a, (ThresholdingOutputStream) stream);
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
