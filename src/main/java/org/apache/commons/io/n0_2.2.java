package org.apache.commons.io;

import java.io.File;
import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

/**
 * Stateless adapter that returns a File's last-modified time.
 */
public final class n0_2 implements IOFunction {

    /**
     * All composition methods delegate to S_2 helpers with this as the first function.
     */
    @Override
    public IOConsumer andThen(Consumer consumer) {
        return org.apache.commons.io.function.S_2.a(this, consumer);
    }

    @Override
    public final Object apply(final Object file) throws IOException {
        // The result is boxed as a Long; the IOException from FileUtils.lastModified is passed on
        // to the caller.
        return FileUtils.lastModified((File) file);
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
