package okio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import org.jetbrains.annotations.NotNull;

/**
 * Static entry points that only forward each call to Okio__OkioKt or Okio__JvmOkioKt; they add no
 * logic of their own, so the behaviour is that of those okio classes.
 */
public final class OkioFacade {
    @NotNull
    public static final BufferedSink c(@NotNull Sink sink) {
        return Okio__OkioKt.buffer(sink);
    }

    @NotNull
    public static final Sink a(@NotNull File file) throws FileNotFoundException {
        return Okio__JvmOkioKt.appendingSink(file);
    }

    public static final boolean e(@NotNull AssertionError assertionError) {
        return Okio__JvmOkioKt.isAndroidGetsocknameError(assertionError);
    }

    @NotNull
    public static final Sink b() {
        return Okio__OkioKt.blackhole();
    }

    @NotNull
    public static final BufferedSource d(@NotNull Source source) {
        return Okio__OkioKt.buffer(source);
    }

    @NotNull
    public static final Sink f(@NotNull File file) throws FileNotFoundException {
        // Passes append false with mask 1 and null, the default-argument form, so the file is
        // opened without appending.
        return j(file, false, 1, null);
    }

    @NotNull
    public static final Sink g(@NotNull File file, boolean append) throws FileNotFoundException {
        return Okio__JvmOkioKt.sink(file, append);
    }

    /**
     * Bit 1 of the int mask leaves append at its default, false; the Object is unused.
     */
    public static Sink j(File file, boolean append, int i, Object obj) throws FileNotFoundException {
        return Okio__JvmOkioKt.sink(file, (i & 1) == 0 && append);
    }

    @NotNull
    public static final Sink h(@NotNull OutputStream stream) {
        return Okio__JvmOkioKt.sink(stream);
    }

    @NotNull
    public static final Sink i(@NotNull Socket socket) throws IOException {
        return Okio__JvmOkioKt.sink(socket);
    }

    @NotNull
    public static final Source l(@NotNull InputStream stream) {
        return Okio__JvmOkioKt.source(stream);
    }

    @NotNull
    public static final Source k(@NotNull File file) throws FileNotFoundException {
        return Okio__JvmOkioKt.source(file);
    }

    @NotNull
    public static final Source m(@NotNull Socket socket) throws IOException {
        return Okio__JvmOkioKt.source(socket);
    }
}
