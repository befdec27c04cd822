package okio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import org.jetbrains.annotations.NotNull;

/**
 * Static entry points that only forward each call to q_2 or r_2; they add no logic of their own,
 * so behaviour changes belong in those classes.
 */
public final class p_2 {
    @NotNull
    public static final g_2 c(@NotNull z_2 sink) {
        return r_2.b(sink);
    }

    @NotNull
    public static final z_2 a(@NotNull File file) throws FileNotFoundException {
        return q_2.b(file);
    }

    public static final boolean e(@NotNull AssertionError assertionError) {
        return q_2.c(assertionError);
    }

    @NotNull
    public static final z_2 b() {
        return r_2.a();
    }

    @NotNull
    public static final h_2 d(@NotNull B_2 source) {
        return r_2.c(source);
    }

    @NotNull
    public static final z_2 f(@NotNull File file) throws FileNotFoundException {
        // Passes append false with mask 1 and null, the default-argument form, so the file is
        // opened without appending.
        return j(file, false, 1, null);
    }

    @NotNull
    public static final z_2 g(@NotNull File file, boolean append) throws FileNotFoundException {
        return q_2.d(file, append);
    }

    /**
     * The int and Object parameters are passed through unchanged to q_2.g.
     */
    public static z_2 j(File file, boolean append, int i, Object obj) throws FileNotFoundException {
        return q_2.g(file, append, i, obj);
    }

    @NotNull
    public static final z_2 h(@NotNull OutputStream stream) {
        return q_2.e(stream);
    }

    @NotNull
    public static final z_2 i(@NotNull Socket socket) throws IOException {
        return q_2.f(socket);
    }

    @NotNull
    public static final B_2 l(@NotNull InputStream stream) {
        return q_2.i(stream);
    }

    @NotNull
    public static final B_2 k(@NotNull File file) throws FileNotFoundException {
        return q_2.h(file);
    }

    @NotNull
    public static final B_2 m(@NotNull Socket socket) throws IOException {
        return q_2.j(socket);
    }
}
