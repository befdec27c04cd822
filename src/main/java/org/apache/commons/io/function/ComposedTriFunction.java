package org.apache.commons.io.function;

import java.io.IOException;

/**
 * Composes IOTriFunction instances.
 *
 * @param <T>
 *            the type of the first argument the operation
 * @param <U>
 *            the type of the second argument to the operation
 * @param <V>
 *            the type of the third argument to the operation
 * @param <R>
 *            the result type of the first function.
 * @param <S>
 *            the result type of the composed function.
 */
public final class ComposedTriFunction<T, U, V, R, S> implements IOTriFunction<T, U, V, S> {
    /**
     * Public final fields make both stages readable from outside and fixed after construction.
     */
    public final IOTriFunction<T, U, V, R> before;
    public final IOFunction<? super R, ? extends S> after;

    public ComposedTriFunction(final IOTriFunction<T, U, V, R> before, final IOFunction<? super R, ? extends S> after) {
        this.before = before;
        this.after = after;
    }

    @Override
    public <W> IOTriFunction<T, U, V, W> andThen(final IOFunction<? super S, ? extends W> after) {
        // The chain grows by wrapping this instance, so each further andThen adds one nesting
        // level.
        return IOTriFunctions.andThen(this, after);
    }

    @Override
    public final S apply(final T t, final U u, final V v) throws IOException {
        // before runs first and its result feeds after; an exception from before skips after.
        return IOTriFunctions.applyAndThen(before, after, t, u, v);
    }
}
