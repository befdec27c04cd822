package com.renrorex.ims.activity.tool;

import org.apache.sshd.common.NamedFactory;
import org.apache.sshd.common.kex.BuiltinDHFactories;
import org.apache.sshd.common.signature.BuiltinSignatures;
import org.apache.sshd.server.Environment;
import org.apache.sshd.server.ExitCallback;
import org.apache.sshd.server.ServerBuilder;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.channel.ChannelSession;
import org.apache.sshd.server.command.Command;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * An SSH server on loopback (Apache MINA sshd) with one account, whose shell greets with a prompt
 * and keeps the lines it is sent. It offers the older algorithms that trilead-ssh2 speaks.
 */
final class LoopbackSshServer implements AutoCloseable {
    static final String PROMPT = "router> ";
    /**
     * Reader threads add to this queue while the test thread reads it, which is why it is a
     * blocking, thread-safe queue. Lines arrive without their terminators because readLine strips
     * them.
     */
    final LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
    private final SshServer server = SshServer.setUpDefaultServer();

    LoopbackSshServer(String user, String password) throws IOException {
        server.setHost("127.0.0.1");
        // Port 0 lets the operating system pick a free port; port() reports the real one after
        // start.
        server.setPort(0);
        SimpleGeneratorHostKeyProvider keys = new SimpleGeneratorHostKeyProvider();
        keys.setAlgorithm("RSA");
        server.setKeyPairProvider(keys);
        server.setKeyExchangeFactories(NamedFactory.setUpTransformedFactories(true,
                Collections.singletonList(BuiltinDHFactories.dhg14), ServerBuilder.DH2KEX));
        server.setSignatureFactories(Collections.singletonList(BuiltinSignatures.rsa));
        server.setPasswordAuthenticator((u, p, session) -> user.equals(u) && password.equals(p));
        server.setShellFactory(channel -> new Shell());
        // Binding happens here, so a failure to listen surfaces as the constructor's IOException.
        server.start();
    }

    int port() {
        return server.getPort();
    }

    @Override
    public void close() throws IOException {
        // Passing true stops the server at once rather than waiting for open sessions to close.
        server.stop(true);
    }

    /**
     * Stderr and the exit callback are ignored, so the session never reports an exit and ends only
     * when the client closes it.
     */
    private final class Shell implements Command {
        private InputStream in;
        private OutputStream out;

        @Override
        public void setInputStream(InputStream in) {
            this.in = in;
        }

        @Override
        public void setOutputStream(OutputStream out) {
            this.out = out;
        }

        @Override
        public void setErrorStream(OutputStream err) {
        }

        @Override
        public void setExitCallback(ExitCallback callback) {
        }

        @Override
        public void start(ChannelSession channel, Environment env) throws IOException {
            // The prompt is written and flushed before reading starts, so a client waiting for the
            // prompt sees it before it sends anything.
            out.write(PROMPT.getBytes(StandardCharsets.US_ASCII));
            out.flush();
            // Reading runs on its own thread so start returns to sshd. The loop ends when readLine
            // returns null at the end of the stream or an IOException is swallowed.
            new Thread(() -> {
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.US_ASCII));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        lines.add(line);
                    }
                } catch (IOException ignored) {
                }
            }).start();
        }

        @Override
        public void destroy(ChannelSession channel) {
        }
    }
}
