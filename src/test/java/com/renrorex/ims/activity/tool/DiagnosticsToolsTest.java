package com.renrorex.ims.activity.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renrorex.ims.activity.tool.cmd.ConnectState;
import com.renrorex.ims.activity.tool.cmd.HostBean;
import com.renrorex.ims.activity.tool.tracert.TracertEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import terminal.SessionFactory;
import terminal.TerminalSession;
import tracert.TracertTestBean;

/** P22: traceroute with the machine's ping against loopback; telnet and SSH terminal sessions on loopback. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsToolsTest {

    @Test
    public void tracertToLoopbackEndsAtFirstHop() throws Exception {
        List<TracertTestBean> hops = new CopyOnWriteArrayList<>();
        LinkedBlockingQueue<String> started = new LinkedBlockingQueue<>();
        CountDownLatch finished = new CountDownLatch(1);
        boolean[] inTime = new boolean[1];
        new TracertEngine().start2("127.0.0.1", new TracertEngine.TracertListener() {
            @Override
            public void onStart(String targetIp, boolean resolved) {
                started.add(targetIp + " " + resolved);
            }

            @Override
            public void onHop(TracertTestBean bean) {
                hops.add(bean);
            }

            @Override
            public void onFinished(boolean done) {
                inTime[0] = done;
                finished.countDown();
            }
        });
        assertTrue(finished.await(60, TimeUnit.SECONDS));
        assertEquals("127.0.0.1 true", started.poll());
        assertTrue(inTime[0]);
        assertEquals(1, hops.size());
        assertEquals(1, hops.get(0).getTtl());
        // an answered probe keeps the hop's address shown instead of "*"
        assertEquals("127.0.0.1", hops.get(0).getTargetDisplay());
    }

    @Test
    public void telnetSessionRefusesOptionsAndSendsCommandLines() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            LinkedBlockingQueue<byte[]> received = new LinkedBlockingQueue<>();
            Thread peer = new Thread(() -> {
                try (Socket s = server.accept()) {
                    OutputStream out = s.getOutputStream();
                    out.write(new byte[]{(byte) 255, (byte) 253, 1});
                    out.write("login: ".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                    DataInputStream in = new DataInputStream(s.getInputStream());
                    byte[] reply = new byte[3];
                    in.readFully(reply);
                    received.add(reply);
                    byte[] line = new byte[4];
                    in.readFully(line);
                    received.add(line);
                } catch (Exception ignored) {
                }
            });
            peer.start();

            TerminalSession session = SessionFactory.Companion.createSession(
                    new HostBean("127.0.0.1", server.getLocalPort(), null, null, "telnet"));
            LinkedBlockingQueue<ConnectState> states = new LinkedBlockingQueue<>();
            LinkedBlockingQueue<String> messages = new LinkedBlockingQueue<>();
            session.setListeners(states::add, messages::add);
            session.connect();

            assertEquals(ConnectState.CONNECTING, states.poll(5, TimeUnit.SECONDS));
            assertEquals(ConnectState.CONNECTED, states.poll(5, TimeUnit.SECONDS));
            assertEquals("login: ", messages.poll(5, TimeUnit.SECONDS));
            // DO ECHO is answered WONT ECHO
            assertArrayEquals(new byte[]{(byte) 255, (byte) 252, 1}, received.poll(5, TimeUnit.SECONDS));
            session.sendCommand("ls");
            assertEquals("ls\r\n", new String(received.poll(5, TimeUnit.SECONDS), StandardCharsets.US_ASCII));
            session.disconnect();
            peer.join(5000);
        }
    }

    @Test
    public void sshToClosedLoopbackPortFailsAndUnknownProtocolHasNoSession() throws Exception {
        int port;
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        TerminalSession session = SessionFactory.Companion.createSession(
                new HostBean("127.0.0.1", port, "admin", "admin", "ssh"));
        LinkedBlockingQueue<ConnectState> states = new LinkedBlockingQueue<>();
        session.setListeners(states::add, msg -> { });
        session.connect();
        assertEquals(ConnectState.CONNECTING, states.poll(5, TimeUnit.SECONDS));
        // trilead reports the lost connection to the monitor too; the session then reports the failure
        ConnectState state;
        do {
            state = states.poll(10, TimeUnit.SECONDS);
            assertTrue(String.valueOf(state), state == ConnectState.DIS_CONNECTED || state == ConnectState.CONNECT_FAIL);
        } while (state != ConnectState.CONNECT_FAIL);

        // The protocol name is matched exactly: "SSH" gets no session.
        assertNull(SessionFactory.Companion.createSession(new HostBean("127.0.0.1", 22, null, null, "SSH")));
    }
}
