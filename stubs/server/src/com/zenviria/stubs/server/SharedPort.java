// Stand-in for the app's backend server, which can't be had here (see StandInServer and the README).
package com.zenviria.stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Part of the stand-in server for the app's backend (see StandInServer): lets the REST API and the
 * Pusher WebSocket share one port, so one scheme+host+port setting points the app at both. Each
 * connection's first request head is read; a WebSocket upgrade is passed on to the WebSocket
 * server, anything else to the HTTP server (both listen on internal ports), bytes unchanged.
 */
final class SharedPort {
    private final ServerSocket listener;
    private final int httpPort;
    private final int webSocketPort;
    private final ExecutorService threads = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in-server-port");
        t.setDaemon(true);
        return t;
    });

    SharedPort(int port, int httpPort, int webSocketPort) throws IOException {
        this.httpPort = httpPort;
        this.webSocketPort = webSocketPort;
        listener = new ServerSocket();
        listener.setReuseAddress(true);
        listener.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        threads.execute(this::acceptLoop);
    }

    int getPort() {
        return listener.getLocalPort();
    }

    void close() {
        try {
            listener.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        threads.shutdownNow();
    }

    private void acceptLoop() {
        while (!listener.isClosed()) {
            try {
                Socket client = listener.accept();
                threads.execute(() -> route(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void route(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            byte[] head = new byte[65536];
            int length = 0;
            while (length < head.length) {
                int n = in.read(head, length, head.length - length);
                if (n < 0) return;
                length += n;
                if (new String(head, 0, length, StandardCharsets.ISO_8859_1).contains("\r\n\r\n")) break;
            }
            String text = new String(head, 0, length, StandardCharsets.ISO_8859_1).toLowerCase(Locale.ROOT);
            boolean upgrade = text.matches("(?s).*\r\nupgrade:\\s*websocket.*");
            try (Socket backend = new Socket(InetAddress.getByName("127.0.0.1"), upgrade ? webSocketPort : httpPort)) {
                backend.getOutputStream().write(Arrays.copyOf(head, length));
                threads.execute(() -> pump(in, backend, backendOut(backend)));
                pump(backend.getInputStream(), c, c.getOutputStream());
            }
        } catch (IOException ignored) {
            // the peer went away
        }
    }

    private static OutputStream backendOut(Socket backend) {
        try {
            return backend.getOutputStream();
        } catch (IOException e) {
            return OutputStream.nullOutputStream();
        }
    }

    /** Copies until end of stream, then half-closes the receiving socket's output. */
    private static void pump(InputStream from, Socket to, OutputStream out) {
        byte[] buf = new byte[16384];
        try {
            int n;
            while ((n = from.read(buf)) > 0) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            // either side closed
        }
    }
}
