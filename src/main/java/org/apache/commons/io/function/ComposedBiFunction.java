package org.apache.commons.io.function;

import java.io.IOException;
import java.util.function.BiFunction;

/**
 * Composes IOBiFunction instances.
 *
 * @param <T>
 *            the type of the first argument the operation
 * @param <U>
 *            the type of the second argument to the operation
 * @param <R>
 *            the result type of the first function.
 * @param <S>
 *            the result type of the composed function.
 */
public final class ComposedBiFunction<T, U, R, S> implements IOBiFunction<T, U, S> {
    /**
     * Public final fields expose both stages and fix them at construction.
     */
    public final IOBiFunction<T, U, R> before;
    public final IOFunction<? super R, ? extends S> after;

    public ComposedBiFunction(final IOBiFunction<T, U, R> before, final IOFunction<? super R, ? extends S> after) {
        this.before = before;
        this.after = after;
    }

    @Override
    public <W> IOBiFunction<T, U, W> andThen(final IOFunction<? super S, ? extends W> after) {
        // Further composition wraps this instance again instead of flattening the chain.
        return IOBiFunctions.andThen(this, after);
    }

    @Override
    public final S apply(final T t, final U u) throws IOException {
        // after sees only the result of before, never the original arguments.
        return IOBiFunctions.applyAndThen(before, after, t, u);
    }

    @Override
    public BiFunction<T, U, S> asBiFunction() {
        // The adapter routes through Uncheck, so IOExceptions surface as unchecked exceptions.
        return IOBiFunctions.asBiFunction(this);
    }
}
