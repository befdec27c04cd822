package org.apache.commons.io.function;

import java.io.IOException;
import java.util.Objects;

/**
 * Utility class for {@link IOTriConsumer}.
 */
public final class IOTriConsumers {

    /**
     * Constructs a composed IOTriConsumer that performs, in sequence, the given operation followed by the after operation. If performing either operation
     * throws an exception, it is relayed to the caller of the composed operation. If performing the first operation throws an exception, the after operation
     * will not be performed.
     *
     * @param <T>
     *            the type of the first argument to the operations
     * @param <U>
     *            the type of the second argument to the operations
     * @param <V>
     *            the type of the third argument to the operations
     * @param consumer
     *            the first operation to perform
     * @param after
     *            the operation to perform after the first operation
     * @return a composed {@link IOTriConsumer} that performs in sequence the first operation followed by the after operation
     * @throws NullPointerException
     *             if after is null
     */
    @SuppressWarnings("unchecked")
    public static <T, U, V> IOTriConsumer<T, U, V> andThen(final IOTriConsumer<T, U, V> consumer, final IOTriConsumer<? super T, ? super U, ? super V> after) {
        // Only after is checked here; a null consumer is accepted now and fails with a
        // NullPointerException only when the composed consumer is first invoked.
        Objects.requireNonNull(after);
        // The unchecked cast is sound because after only consumes its arguments, so a consumer of
        // supertypes can take T, U and V.
        return new ComposedTriConsumer<>(consumer, (IOTriConsumer<T, U, V>) after);
    }

    /**
     * Performs both operations, in sequence, on the given arguments.
     *
     * @param <T>
     *            the type of the first argument to the operations
     * @param <U>
     *            the type of the second argument to the operations
     * @param <V>
     *            the type of the third argument to the operations
     * @param before
     *            the first operation to perform
     * @param after
     *            the second operation to perform
     * @param first
     *            the first argument for the operations
     * @param second
     *            the second argument for the operations
     * @param third
     *            the third argument for the operations
     * @throws IOException if an I/O error occurs
     */
    public static <T, U, V> void acceptBoth(final IOTriConsumer<T, U, V> before, final IOTriConsumer<T, U, V> after, final T first, final U second, final V third)
            throws IOException {
        // If before throws, after is never called and the exception reaches the caller unchanged.
        before.accept(first, second, third);
        after.accept(first, second, third);
    }

    /**
     * Gets a no-op consumer that does nothing.
     *
     * @param <T>
     *            the type of the first argument the consumer
     * @param <U>
     *            the type of the second argument to the consumer
     * @param <V>
     *            the type of the third argument to the consumer
     * @return a no-op consumer that does nothing.
     */
    @SuppressWarnings("unchecked")
    public static <T, U, V> IOTriConsumer<T, U, V> nop() {
        // One shared instance serves every type triple; the cast is sound because the no-op never
        // touches its arguments.
        return (IOTriConsumer<T, U, V>) Constants.IO_TRI_CONSUMER;
    }

}
