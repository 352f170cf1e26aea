/*
 * Serves a fixed four-item RSS feed over HTTP on a free local port, and points the JVM's http
 * proxy settings at that port so the app's plain-http feed reads arrive here. requests counts the
 * hits, so a test can tell whether the app read the feed or reused what FeedData already held.
 */
package com.zalnolio.book;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** A feed server on this machine, reached in place of the feed's host through the JVM's proxy settings. */
public final class FeedServer {

    /**
     * Day titles start with "Nవ దినము", so a prefix match finds one item. Days 8 and 9 give kanda
     * 2 two posts and day 1 gives kanda 1 one.
     */
    static final String FEED = "<rss><channel>"
            + item("పరిచయం", "<p>intro</p>")
            + item("1వ దినము, బాలకాండ", "<p>day 1</p>")
            + item("8వ దినము, అయోధ్యకాండ", "<p>day 8</p>")
            + item("9వ దినము, అయోధ్యకాండ", "<p>day 9</p>")
            + "</channel></rss>";

    static HttpServer server;
    static int requests;

    static String item(String title, String html) {
        // Escaping < makes the HTML the description's text rather than child elements, so
        // getTextContent returns it whole, such as "<p>day 9</p>".
        return "<item><title>" + title + "</title><description>" + html.replace("<", "&lt;")
                + "</description></item>";
    }

    public static void start() throws IOException {
        // Reset on each start so that a test counts only its own reads.
        requests = 0;
        // Port 0 lets the OS pick a free port. The chosen port is read back below for the proxy
        // setting.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests++;
            byte[] body = FEED.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // stop leaves these properties set, so a read made after stop fails to connect instead of
        // reaching another host.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public static void stop() {
        server.stop(0);
    }
}
