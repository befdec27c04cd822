package org.apache.commons.io.function;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Utility methods for {@link UncheckedIOException}.
 */
public final class UncheckedIOExceptions {

    /** Wraps the given cause in a new {@link UncheckedIOException}. */
    public static UncheckedIOException wrap(final IOException cause) {
        // Returns the wrapper without throwing it; callers must throw it themselves.
        return new UncheckedIOException(cause);
    }

}
