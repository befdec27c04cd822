package org.apache.commons.io.function;

import java.io.IOException;
import java.util.Objects;
import java.util.function.BiFunction;

/**
 * Utility class for {@link IOBiFunction}.
 */
public final class IOBiFunctions {

    /**
     * Composes the function and {@code after}.
     *
     * @param <T>
     *            the type of the first argument the operation
     * @param <U>
     *            the type of the second argument to the operation
     * @param <R>
     *            the result type of the first function.
     * @param <S>
     *            the type of the output of the {@code after} function, and of the composed function.
     * @param consumer the first function.
     * @param after the function applied to the result, not null.
     * @return the composed function.
     * @throws NullPointerException if after is null
     */
    public static <T, U, R, S> IOBiFunction<T, U, S> andThen(final IOBiFunction<T, U, R> consumer, final IOFunction<? super R, ? extends S> after) {
        // Only after is checked; a null first function fails when the result is applied.
        Objects.requireNonNull(after);
        return new ComposedBiFunction<>(consumer, after);
    }

    /**
     * Converts the function to a {@link BiFunction} that applies it through {@link Uncheck}.
     *
     * @param <T> the type of the first argument the operation
     * @param <U> the type of the second argument to the operation
     * @param <R> the return type.
     * @param consumer the function to convert
     * @return a BiFunction.
     */
    public static <T, U, R> BiFunction<T, U, R> asBiFunction(final IOBiFunction<T, U, R> consumer) {
        // Uncheck turns IOException into an unchecked exception so the lambda fits BiFunction.
        return (t, u) -> Uncheck.apply(consumer, t, u);
    }

    /**
     * Applies {@code before} and then {@code after} to its result.
     */
    public static <T, U, R, S> S applyAndThen(final IOBiFunction<T, U, R> before, final IOFunction<? super R, ? extends S> after, final T t, final U u)
            throws IOException {
        // before is always evaluated before after, and only its result is passed on.
        return after.apply(before.apply(t, u));
    }

}
