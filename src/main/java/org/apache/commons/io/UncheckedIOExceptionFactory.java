package org.apache.commons.io;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Functions to wrap IOExceptions.
 */
public final class UncheckedIOExceptionFactory {

    /**
     * Wraps an IOException in an UncheckedIOException with a message.
     *
     * @param message the message.
     * @param cause the cause
     * @return the new UncheckedIOException
     */
    public static UncheckedIOException a(final String message, final IOException cause) {
        // The message and cause are kept as given, so callers can unwrap the original IOException.
        return new UncheckedIOException(message, cause);
    }
}
