/*
 * Binds an UncheckedFilterWriter as an IOFunction from Character to Writer. apply passes the
 * Character to UncheckedFilterWriter.appendCharacter and returns the Writer it gives back, so it
 * appends rather than calling any write method. Every andThen and compose overload passes this
 * instance to IOFunctions, and asFunction converts it the same way.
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

public final class FilterWriterWriteCharacter implements IOFunction<Character, Writer> {

    /**
     * Fixed at construction, so every apply call targets the same writer.
     */
    public final UncheckedFilterWriter writer;

    public FilterWriterWriteCharacter(final UncheckedFilterWriter writer) {
        this.writer = writer;
    }

    /**
     * Composing with a Consumer or IOConsumer yields an IOConsumer of Character: the Writer from
     * apply goes to after, and the composed form returns nothing. The Function and IOFunction
     * variants keep after's result. The compose overloads run before first and feed its Character
     * into apply.
     */
    @Override
    public IOConsumer<Character> andThen(final Consumer<? super Writer> after) {
        return IOFunctions.andThen(this, after);
    }

    @Override
    public final Writer apply(final Character t) {
        // The Character is passed boxed, as received. apply declares no IOException, so
        // appendCharacter throws no checked one.
        return UncheckedFilterWriter.appendCharacter(writer, t);
    }

    @Override
    public Function<Character, Writer> asFunction() {
        return IOFunctions.asFunction(this);
    }

    @Override
    public <V> IOFunction<V, Writer> compose(final Function<? super V, ? extends Character> before) {
        return IOFunctions.compose(this, before);
    }

    @Override
    public IOConsumer<Character> andThen(final IOConsumer<? super Writer> after) {
        return IOFunctions.andThen(this, after);
    }

    @Override
    public <V> IOFunction<V, Writer> compose(final IOFunction<? super V, ? extends Character> before) {
        return IOFunctions.compose(this, before);
    }

    @Override
    public <V> IOFunction<Character, V> andThen(final Function<? super Writer, ? extends V> after) {
        return IOFunctions.andThen(this, after);
    }

    @Override
    public IOSupplier<Writer> compose(final Supplier<? extends Character> before) {
        return IOFunctions.compose(this, before);
    }

    @Override
    public <V> IOFunction<Character, V> andThen(final IOFunction<? super Writer, ? extends V> after) {
        return IOFunctions.andThen(this, after);
    }

    @Override
    public IOSupplier<Writer> compose(final IOSupplier<? extends Character> before) {
        return IOFunctions.compose(this, before);
    }

}
