/*
 * Exposes a ranged InputStream.read on the stream given at construction as an IOTriFunction.
 */
package org.apache.commons.io;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.function.v1_2;

final public class InputStreamReadRange implements IOTriFunction {

    public final InputStream a;

    /**
     * @param input source.
     */
    public InputStreamReadRange(final InputStream input) {
        this.a = input;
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
