/*
 * Adapts an IOComparator into an IOBinaryOperator. apply hands the stored comparator and both
 * operands to LengthLimitFilter.applyAltComparator, which chooses the result. andThen and
 * asBiFunction are built through IOBiFunctions, and asBinaryOperator through LengthLimitFilter.
 */
package org.apache.commons.io.function;

import java.io.IOException;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;

/**
 * Binary operator that applies {@link LengthLimitFilter#applyAltComparator} with the given comparator.
 */
public final class AltComparatorBinaryOperator<T> implements IOBinaryOperator<T> {

    /**
     * Set once by the constructor and passed unchanged to every apply call.
     */
    public final IOComparator<T> comparator;

    public AltComparatorBinaryOperator(final IOComparator<T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public <V> IOBiFunction<T, T, V> andThen(final IOFunction<? super T, ? extends V> after) {
        return IOBiFunctions.andThen(this, after);
    }

    @Override
    public final T apply(final T t, final T u) throws IOException {
        // The result comes entirely from applyAltComparator, and an IOException it throws reaches
        // the caller.
        return LengthLimitFilter.applyAltComparator(comparator, t, u);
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
