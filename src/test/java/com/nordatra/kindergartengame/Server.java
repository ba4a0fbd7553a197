/*
 * Test helper that starts a JDK HttpServer on fixed port 8765, answering one path with a fixed
 * body, and pumps the Robolectric main looper while callbacks are pending. Callers own the
 * returned server and must stop it, because a second start on the same port would fail.
 */
package com.nordatra.kindergartengame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Test helper: serves one body on the settings' port, and runs the main looper while waiting. */
class Server {

    /**
     * Uses the title/text JSON shape the guide parser reads; tests expect Colours/Red first and
     * Numbers/One second.
     */
    static final String TWO_GUIDES = "[{\"title\":\"Colours\",\"text\":\"Red\"},{\"title\":\"Numbers\",\"text\":\"One\"}]";

    static HttpServer start(String path, String body) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(8765), 0);
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is given in bytes rather than characters, so a non-ASCII body still
            // matches its header.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    static void runLooperUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // A do-while, so the looper idles at least once even when done is already true, and the
        // wait can overrun the deadline by one 20 ms step plus the idle time.
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }
}
