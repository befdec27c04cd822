/*
 * Adapts FileUtils.l to an IOBiFunction whose apply casts its arguments to Path and IOException.
 * An argument of the wrong type fails with ClassCastException, and composition and conversion use
 * the IOBiFunction defaults.
 */
package org.apache.commons.io;

import java.io.IOException;
import java.nio.file.Path;
import java.util.function.BiFunction;

import org.apache.commons.io.function.IOBiFunction;
import org.apache.commons.io.function.IOFunction;

public final class m0_2 implements IOBiFunction {
    @Override
    public IOBiFunction andThen(IOFunction function) {
        return IOBiFunction.super.andThen(function);
    }

    @Override
    public final Object apply(final Object path, final Object e) {
        return FileUtils.l((Path) path, (IOException) e);
    }

    @Override
    public BiFunction asBiFunction() {
        return IOBiFunction.super.asBiFunction();
    }

}
