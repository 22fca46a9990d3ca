// Stand-in for the app's backend server, which can't be had here (see StandInServer and the README).
package com.zenviria.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.java_websocket.WebSocket;
import com.pusher.java_websocket.handshake.ClientHandshake;
import com.pusher.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in server for the app's backend (see StandInServer): STAND-IN for the Pusher
 * real-time service. A WebSocket server (the Java-WebSocket copy that pusher-java-client brings)
 * speaking the Pusher protocol 7 as far as the client uses it: the connection path
 * /app/&lt;app key&gt;, pusher:connection_established with a socket id, pusher:subscribe (private
 * channels need the auth "key:HMAC-SHA256(secret, socket_id:channel)" that /pusher/auth hands out)
 * answered by pusher_internal:subscription_succeeded or pusher:subscription_error,
 * pusher:unsubscribe, pusher:ping / pusher:pong, and events the server publishes on a channel.
 */
final class PusherSocketServer extends WebSocketServer {
    private final StandInServer server;
    private final Map<WebSocket, String> socketIds = new ConcurrentHashMap<>();
    private final Map<WebSocket, Set<String>> channels = new ConcurrentHashMap<>();
    private int boundPort;

    PusherSocketServer(StandInServer server, int port) {
        super(new InetSocketAddress("127.0.0.1", port == 0 ? freePort() : port));
        this.server = server;
        this.boundPort = getAddress().getPort();
    }

    private static int freePort() {
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            return s.getLocalPort();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the server thread and waits until its listening channel is bound. */
    void startAndWait() {
        start();
        long deadline = System.currentTimeMillis() + 5000;
        try {
            java.lang.reflect.Field channel = WebSocketServer.class.getDeclaredField("server");
            channel.setAccessible(true);
            while (System.currentTimeMillis() < deadline) {
                java.nio.channels.ServerSocketChannel c = (java.nio.channels.ServerSocketChannel) channel.get(this);
                if (c != null && c.socket().isBound()) return;
                Thread.sleep(10);
            }
        } catch (ReflectiveOperationException e) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public int getPort() {
        return boundPort;
    }

    void shutdown() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static String message(String event, String channel, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("event", event);
        if (channel != null) o.addProperty("channel", channel);
        o.addProperty("data", data);
        return o.toString();
    }

    private static String error(String message, int code) {
        JsonObject d = new JsonObject();
        d.addProperty("message", message);
        d.addProperty("code", code);
        return d.toString();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        String key = path.replaceFirst("^/app/", "").replaceFirst("\\?.*$", "");
        if (!path.startsWith("/app/") || !key.equals(server.pusherKey())) {
            conn.send(message("pusher:error", null, error("App key " + key + " does not exist", 4001)));
            conn.close(4001, "App key not found");
            return;
        }
        String socketId = (1 + server.random.nextInt(999_999)) + "." + (1 + server.random.nextInt(999_999));
        socketIds.put(conn, socketId);
        channels.put(conn, ConcurrentHashMap.newKeySet());
        JsonObject data = new JsonObject();
        data.addProperty("socket_id", socketId);
        data.addProperty("activity_timeout", Wire.integer(server.catalogue.data.getAsJsonObject("pusher"), "activity_timeout", 120));
        conn.send(message("pusher:connection_established", null, data.toString()));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        socketIds.remove(conn);
        channels.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject msg;
        try {
            msg = new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            conn.send(message("pusher:error", null, error("Malformed message", 4200)));
            return;
        }
        String event = Wire.str(msg, "event");
        JsonElement rawData = msg.get("data");
        JsonObject data = null;
        if (rawData != null && rawData.isJsonObject()) {
            data = rawData.getAsJsonObject();
        } else if (rawData != null && rawData.isJsonPrimitive()) {
            try {
                data = new JsonParser().parse(rawData.getAsString()).getAsJsonObject();
            } catch (RuntimeException ignored) {
                data = new JsonObject();
            }
        }
        // Only ping, subscribe and unsubscribe get an answer here, and any other event is dropped
        // without a reply. That includes client-* events. Pusher instead relays client events on
        // private and presence channels to the other subscribers when the app allows them, and
        // otherwise answers with a pusher:error.
        if ("pusher:ping".equals(event)) {
            conn.send(message("pusher:pong", null, "{}"));
        } else if ("pusher:subscribe".equals(event) && data != null) {
            subscribe(conn, Wire.str(data, "channel"), Wire.str(data, "auth"));
        } else if ("pusher:unsubscribe".equals(event) && data != null) {
            Set<String> set = channels.get(conn);
            if (set != null) set.remove(Wire.str(data, "channel"));
        }
    }

    private void subscribe(WebSocket conn, String channel, String auth) {
        String socketId = socketIds.get(conn);
        if (channel == null || socketId == null) return;
        // Presence channels are checked like private ones, against socket_id:channel only, and
        // they succeed with an empty "{}". Pusher instead signs socket_id:channel:channel_data for
        // presence channels and expects that channel_data with the subscribe. It then answers
        // pusher_internal:subscription_succeeded with the channel's presence data.
        if (channel.startsWith("private-") || channel.startsWith("presence-")) {
            String expected = server.pusherKey() + ":" + server.sign(socketId + ":" + channel);
            if (!expected.equals(auth)) {
                JsonObject d = new JsonObject();
                d.addProperty("type", "AuthError");
                d.addProperty("error", "Invalid signature for channel " + channel);
                d.addProperty("status", 401);
                conn.send(message("pusher:subscription_error", channel, d.toString()));
                return;
            }
        }
        channels.get(conn).add(channel);
        conn.send(message("pusher_internal:subscription_succeeded", channel, "{}"));
    }

    /** Sends {@code event} with {@code data} (sent as a JSON string, as Pusher does) to the channel's subscribers. */
    void publish(String channel, String event, JsonObject data) {
        String text = message(event, channel, data.toString());
        for (Map.Entry<WebSocket, Set<String>> e : channels.entrySet()) {
            if (e.getValue().contains(channel) && e.getKey().isOpen()) e.getKey().send(text);
        }
    }

    /** Number of open connections subscribed to {@code channel}. */
    int subscribers(String channel) {
        int n = 0;
        for (Map.Entry<WebSocket, Set<String>> e : channels.entrySet()) {
            if (e.getValue().contains(channel) && e.getKey().isOpen()) n++;
        }
        return n;
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) ex.printStackTrace();
    }
}
