/*
 * Binds an UncheckedFilterWriter as an IOFunction from CharSequence to Writer. apply calls
 * UncheckedFilterWriter.appendCharSequence on the stored writer and returns the Writer that call
 * gives back. Every andThen and compose overload passes this instance to IOFunctions, and
 * asFunction converts it the same way.
 */
package org.apache.commons.io.output;

import java.io.Writer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOFunctions;
import org.apache.commons.io.function.IOSupplier;

public final class FilterWriterAppendFunction implements IOFunction<CharSequence, Writer> {

    /**
     * Fixed at construction, so every apply call appends to the same writer.
     */
    public final UncheckedFilterWriter writer;

    public FilterWriterAppendFunction(final UncheckedFilterWriter writer) {
        this.writer = writer;
    }

    /**
     * Composing with a Consumer or IOConsumer yields an IOConsumer of CharSequence: the Writer
     * from apply goes to after, and the composed form returns nothing. The Function and IOFunction
     * variants keep after's result. The compose overloads run before first and feed its
     * CharSequence into apply.
     */
    @Override
    public IOConsumer<CharSequence> andThen(final Consumer<? super Writer> after) {
        return IOFunctions.andThen(this, after);
    }

    @Override
    public final Writer apply(final CharSequence t) {
        // Returns exactly what appendCharSequence returns; apply declares no IOException, so that
        // call throws no checked one.
        return UncheckedFilterWriter.appendCharSequence(writer, t);
    }

    @Override
    public Function<CharSequence, Writer> asFunction() {
        return IOFunctions.asFunction(this);
    }

    @Override
    public <V> IOFunction<V, Writer> compose(final Function<? super V, ? extends CharSequence> before) {
        return IOFunctions.compose(this, before);
    }

    @Override
    public IOConsumer<CharSequence> andThen(final IOConsumer<? super Writer> after) {
        return IOFunctions.andThen(this, after);
    }

    @Override
    public <V> IOFunction<V, Writer> compose(final IOFunction<? super V, ? extends CharSequence> before) {
        return IOFunctions.compose(this, before);
    }

    @Override
    public <V> IOFunction<CharSequence, V> andThen(final Function<? super Writer, ? extends V> after) {
        return IOFunctions.andThen(this, after);
    }

    @Override
    public IOSupplier<Writer> compose(final Supplier<? extends CharSequence> before) {
        return IOFunctions.compose(this, before);
    }

    @Override
    public <V> IOFunction<CharSequence, V> andThen(final IOFunction<? super Writer, ? extends V> after) {
        return IOFunctions.andThen(this, after);
    }

    @Override
    public IOSupplier<Writer> compose(final IOSupplier<? extends CharSequence> before) {
        return IOFunctions.compose(this, before);
    }

}
