package org.apache.commons.io.function;

import java.io.IOException;
import java.util.Objects;

/**
 * Utility class for {@link IOTriFunction}.
 */
public final class IOTriFunctions {

    /**
     * Composes the function and {@code after}.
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
     *            the type of the output of the {@code after} function, and of the composed function.
     * @param consumer the first function.
     * @param after the function applied to the result, not null.
     * @return the composed function.
     * @throws NullPointerException if after is null
     */
    public static <T, U, V, R, S> IOTriFunction<T, U, V, S> andThen(final IOTriFunction<T, U, V, R> consumer, final IOFunction<? super R, ? extends S> after) {
        // A null consumer is not rejected here; it fails only when the composed function is
        // applied.
        Objects.requireNonNull(after);
        return new ComposedTriFunction<>(consumer, after);
    }

    /**
     * Applies {@code before} and then {@code after} to its result.
     */
    public static <T, U, V, R, S> S applyAndThen(final IOTriFunction<T, U, V, R> before, final IOFunction<? super R, ? extends S> after, final T t, final U u, final V v)
            throws IOException {
        // Evaluation is inside out: before with all three arguments, then after with its single
        // result.
        return after.apply(before.apply(t, u, v));
    }

}
