/*
 * Stand-in for the app's web servers (test scope): one local HTTP server on a loopback port that
 * every http request of the app reaches as its proxy (https is opened as http).
 */
package backend;

import com.google.firebase.database.FirebaseDatabase;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The backend: routes asked in turn, then image URLs, then the address lookup. */
public final class Backend {
    /** The backend's endpoint groups; each screen adds its route here, one per line. */
    static final Route[] ROUTES = {
            new HomeRoute(),
            new SplashRoute(),
            new LiveRoute(),
            new PointsRoute(),
            new FantasyRoute(),
    };

    private static int port;

    private Backend() {
    }

    /**
     * Starts the server, points http (and https, opened as http) at it and puts the live videos
     * into the database stand-in; idempotent.
     */
    public static synchronized void start() {
        if (port != 0) {
            return;
        }
        // Robolectric may load this class once per sandbox: the JVM keeps one server.
        String running = System.getProperty("backend.port");
        if (running == null) {
            System.setProperty("java.awt.headless", "true");
            HttpServer server;
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            server.createContext("/", Backend::handle);
            server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            running = String.valueOf(server.getAddress().getPort());
            System.setProperty("backend.port", running);
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new AsHttp() : null);
        }
        port = Integer.parseInt(running);
        liveVideos();
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList("http".equals(uri.getScheme()) ? proxy : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
    }

    /** Puts each live match's video address (data/live.json) into the database stand-in at its path. */
    private static void liveVideos() {
        try {
            JSONArray matches = Data.object("live.json").getJSONArray("matches");
            for (int i = 0; i < matches.length(); i++) {
                JSONObject match = matches.getJSONObject(i);
                if (match.has("Video")) {
                    FirebaseDatabase.getInstance().getReference("CC_Multiple_LiveLine/" + match.getString("MatchId"))
                            .setValue(match.getString("Video"));
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens an https URL as the same URL over http, through the proxy. */
    private static final class AsHttp extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            return new URL("http", u.getHost(), u.getPort(), u.getFile()).openConnection();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            answer = answer(request(exchange));
        } catch (Exception e) {
            e.printStackTrace();
            answer = new Answer(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private static Request request(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost();
        if (host == null) {
            host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return new Request(exchange.getRequestMethod(), host, uri.getPath(), params(uri.getRawQuery()),
                params(body), exchange.getRemoteAddress().getAddress().getHostAddress());
    }

    private static Map<String, String> params(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static Answer answer(Request request) throws Exception {
        if (request.path.toLowerCase().matches(".*\\.(png|jpe?g|webp|gif)")) {
            return Answer.png(png(request.path));
        }
        for (Route route : ROUTES) {
            Answer answer = route.answer(request);
            if (answer != null) {
                return answer;
            }
        }
        // No route knows the host: answer as the address-lookup service does, for the caller.
        return Answer.json(new JSONObject().put("status", "success").put("query", request.clientAddress));
    }

    /** A small solid PNG whose colour follows the image's path. */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
