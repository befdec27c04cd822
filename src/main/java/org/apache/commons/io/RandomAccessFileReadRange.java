/*
 * Exposes a ranged RandomAccessFile.read on the file given at construction as an IOTriFunction,
 * reading from the file's current pointer.
 */
package org.apache.commons.io;

import java.io.IOException;
import java.io.RandomAccessFile;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.function.v1_2;

public final class RandomAccessFileReadRange implements IOTriFunction {

    public final RandomAccessFile a;

    /**
     * Sets the file to read.
     * @param file source.
     */
    public RandomAccessFileReadRange(final RandomAccessFile file) {
        this.a = file;
    }

    @Override
    public IOTriFunction andThen(IOFunction function) {
        return v1_2.a(this, function);
    }

    @Override
    public final Object apply(final Object b, final Object off, final Object len) throws IOException {
        return a.read((byte[]) b, ((Integer) off).intValue(), ((Integer) len).intValue());
    }

}
