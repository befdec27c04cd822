package org.apache.commons.io.function;

import java.io.IOException;
import java.util.Objects;
import java.util.function.BiConsumer;

/**
 * Utility class for {@link IOBiConsumer}.
 */
public final class IOBiConsumers {

    /**
     * Composes {@code consumer} then {@code after}.
     *
     * @param <T> the type of the first argument the operation
     * @param <U> the type of the second argument to the operation
     * @param consumer the first consumer.
     * @param after the second consumer, not null.
     * @return the compound consumer.
     * @throws NullPointerException if after is null
     */
    @SuppressWarnings("unchecked")
    public static <T, U> IOBiConsumer<T, U> andThen(final IOBiConsumer<T, U> consumer, final IOBiConsumer<? super T, ? super U> after) {
        // Only after is checked eagerly; a null consumer fails only on first use of the result.
        Objects.requireNonNull(after);
        // The cast is sound because after only consumes, so accepting supertypes of T and U is
        // enough.
        return new ComposedBiConsumer<>(consumer, (IOBiConsumer<T, U>) after);
    }

    /**
     * Converts the consumer to a {@link BiConsumer} that calls it through {@link Uncheck}.
     *
     * @param <T> the type of the first argument the operation
     * @param <U> the type of the second argument to the operation
     * @param consumer the consumer to convert
     * @return a BiConsumer.
     */
    public static <T, U> BiConsumer<T, U> asBiConsumer(final IOBiConsumer<T, U> consumer) {
        // Uncheck rethrows any IOException unchecked, so the result fits APIs that take a plain
        // BiConsumer.
        return (t, u) -> Uncheck.accept(consumer, t, u);
    }

    /**
     * Performs both operations, in sequence, on the given arguments.
     *
     * @param <T> the type of the first argument the operation
     * @param <U> the type of the second argument to the operation
     * @param before the first operation to perform
     * @param after the second operation to perform
     * @param t the first argument for the consumer
     * @param u the second argument for the consumer
     * @throws IOException if an I/O error occurs
     */
    public static <T, U> void acceptBoth(final IOBiConsumer<T, U> before, final IOBiConsumer<T, U> after, final T t, final U u)
            throws IOException {
        // An exception from before skips after.
        before.accept(t, u);
        after.accept(t, u);
    }

    /**
     * Gets a no-op consumer that does nothing.
     *
     * @param <T> the type of the first argument the operation.
     * @param <U> the type of the second argument to the operation.
     * @return a no-op consumer that does nothing.
     */
    @SuppressWarnings("unchecked")
    public static <T, U> IOBiConsumer<T, U> nop() {
        // One shared instance serves all type pairs; the cast holds because the arguments are
        // ignored.
        return (IOBiConsumer<T, U>) Constants.IO_BI_CONSUMER;
    }

}
