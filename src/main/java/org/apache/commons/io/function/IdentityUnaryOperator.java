/*
 * Identity IOUnaryOperator: apply returns its argument unchanged through
 * IOUnaryOperators.identityApply, whose body only returns t and so never throws. The class holds
 * no state, and IOUnaryOperators.identityOperator builds a new instance on each call. Every
 * andThen and compose overload passes this instance to IOFunctions.andThen or IOFunctions.compose.
 * asFunction and asUnaryOperator wrap it through IOFunctions and IOUnaryOperators.
 */
package org.apache.commons.io.function;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

/**
 * Identity {@link IOUnaryOperator} returned by {@link IOUnaryOperators#identityOperator()}.
 *
 * @param <T>
 *            the input and output type
 */
public final class IdentityUnaryOperator<T> implements IOUnaryOperator<T> {

    /**
     * The andThen and compose overloads differ only in whether they take a java.util.function type
     * or its IO counterpart, and Java picks one by the argument's static type. A lambda that fits
     * both can therefore be ambiguous and may need a cast.
     */
    @Override
    public IOConsumer<T> andThen(final Consumer<? super T> after) {
        return IOFunctions.andThen(this, after);
    }

    @Override
    public final T apply(final T t) throws IOException {
        // Returns the same reference it was given, not a copy, and a null input comes back as
        // null.
        return IOUnaryOperators.identityApply(t);
    }

    @Override
    public Function<T, T> asFunction() {
        return IOFunctions.asFunction(this);
    }

    @Override
    public UnaryOperator<T> asUnaryOperator() {
        return IOUnaryOperators.asUnaryOperator(this);
    }

    @Override
    public <V> IOFunction<V, T> compose(final Function<? super V, ? extends T> before) {
        return IOFunctions.compose(this, before);
    }

    @Override
    public IOConsumer<T> andThen(final IOConsumer<? super T> after) {
        return IOFunctions.andThen(this, after);
    }

    @Override
    public <V> IOFunction<V, T> compose(final IOFunction<? super V, ? extends T> before) {
        return IOFunctions.compose(this, before);
    }

    @Override
    public <V> IOFunction<T, V> andThen(final Function<? super T, ? extends V> after) {
        return IOFunctions.andThen(this, after);
    }

    @Override
    public IOSupplier<T> compose(final Supplier<? extends T> before) {
        return IOFunctions.compose(this, before);
    }

    @Override
    public <V> IOFunction<T, V> andThen(final IOFunction<? super T, ? extends V> after) {
        return IOFunctions.andThen(this, after);
    }

    @Override
    public IOSupplier<T> compose(final IOSupplier<? extends T> before) {
        return IOFunctions.compose(this, before);
    }
}
