/*
 * Each get call returns UnsynchronizedByteArrayOutputStream.copyRange applied to the stored array,
 * offset and length. Because copyRange runs only inside get, what is copied is the array's content
 * at the time of that call, not at construction.
 */
package org.apache.commons.io.output;

import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOSuppliers;

public final class ByteArrayRangeSupplier implements IOSupplier<byte[]> {

    public final byte[] bytes;
    public final int offset;
    public final int length;

    public ByteArrayRangeSupplier(final byte[] bytes, final int offset, final int length) {
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Supplier<byte[]> asSupplier() {
        return IOSuppliers.asSupplier(this);
    }

    @Override
    public final byte[] get() {
        // get declares no IOException, so copyRange cannot throw a checked one here.
        return UnsynchronizedByteArrayOutputStream.copyRange(bytes, offset, length);
    }

}
