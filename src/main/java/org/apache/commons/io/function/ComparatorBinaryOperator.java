/*
 * Adapts an IOComparator into an IOBinaryOperator. apply hands the stored comparator and both
 * operands to LengthLimitFilter.applyComparator, which chooses the result. andThen and
 * asBiFunction are built through IOBiFunctions, and asBinaryOperator through LengthLimitFilter.
 */
package org.apache.commons.io.function;

import java.io.IOException;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;

/**
 * Binary operator that applies {@link LengthLimitFilter#applyComparator} with the given comparator.
 */
public final class ComparatorBinaryOperator<T> implements IOBinaryOperator<T> {

    /**
     * Set once by the constructor and passed unchanged to every apply call.
     */
    public final IOComparator<T> comparator;

    public ComparatorBinaryOperator(final IOComparator<T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public <V> IOBiFunction<T, T, V> andThen(final IOFunction<? super T, ? extends V> after) {
        return IOBiFunctions.andThen(this, after);
    }

    @Override
    public final T apply(final T t, final T u) throws IOException {
        // The result comes entirely from applyComparator, and an IOException it throws reaches the
        // caller.
        return LengthLimitFilter.applyComparator(comparator, t, u);
    }

    @Override
    public BiFunction<T,T,T> asBiFunction() {
        return IOBiFunctions.asBiFunction(this);
    }

    @Override
    public BinaryOperator<T> asBinaryOperator() {
        return LengthLimitFilter.asBinaryOperator(this);
    }

}
