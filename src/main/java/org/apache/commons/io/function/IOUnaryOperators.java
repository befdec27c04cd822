package org.apache.commons.io.function;

import java.io.IOException;
import java.util.function.UnaryOperator;

/**
 * Utility class for {@link IOUnaryOperator}.
 */
public final class IOUnaryOperators {

    /**
     * Creates a {@link UnaryOperator} that applies the given operator through {@link Uncheck}.
     *
     * @param <T>
     *            the type of the input and output objects to the function.
     * @param function
     *            the function to wrap.
     * @return a new unary operator.
     */
    @SuppressWarnings("resource")
    public static <T> UnaryOperator<T> asUnaryOperator(final IOUnaryOperator<T> function) {
        return t -> Uncheck.apply(function, t);
    }

    /**
     * Gets an identity operator.
     *
     * @param <T>
     *            the type of the input and output objects to the function.
     * @return a new identity operator
     */
    public static <T> IOUnaryOperator<T> identityOperator() {
        // A new instance is created on each call rather than shared, so identity comparisons
        // between results do not hold.
        return new IdentityUnaryOperator<>();
    }

    /**
     * Returns the input unchanged.
     *
     * @param <T>
     *            the input and output type
     * @param t
     *            the input object
     * @return the input object
     * @throws IOException never thrown here
     */
    public static <T> T identityApply(final T t) throws IOException {
        // Declares IOException only to match the operator signature.
        return t;
    }

}
