package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's backend: a local HTTP server on 127.0.0.1 speaking the app's own protocol.
 * A request names its config by the x-token header (http_business or http_common of
 * http_yolo_config.json); a POST body is Base64 of AES/CBC/PKCS5 ciphertext under that config's key
 * (derived from the key asset the config names, the way SolnoRen.HttpCrypto derives it) with the IV
 * in X-Yolo-Auth, signed by HMAC-MD5 (hex) of the Base64 text under the config's hmacMd5Key in
 * Authorization. A request that fails the signature gets 401, one that does not decrypt 400.
 * Replies are the JSON envelope the callers read ({error, msg, data} and {code, message, data}),
 * encrypted the same way under a fresh IV sent back in X-Yolo-Auth; a caller without x-token gets
 * plain JSON. Routes live in one table ({@link #route}); {@link Backend} registers the start's routes.
 * A streamed route ({@link #streamRoute}) reads its request the same way and answers plain text in
 * pieces. A {@link Signed} reply answers as the ad SDK's requester reads it.
 */
public final class StubServer {

    /** A route: the request JSON (decrypted body fields plus query parameters) to the reply's data. */
    public interface Route extends Function<JsonObject, Object> {
    }

    /** What a route returns to answer with an error code other than 0, and its data. */
    public static final class Reply {
        final int error;
        final Object data;

        public Reply(int error, Object data) {
            this.error = error;
            this.data = data;
        }
    }

    /** What a route returns to answer with plain bytes (a picture) instead of the JSON envelope. */
    public static final class Binary {
        final String contentType;
        final byte[] bytes;

        public Binary(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /**
     * What a route returns to answer as the ad SDK's requester reads it (VelreRa.ResponseParser): the
     * JSON envelope of its data as Base64 text, with the envelope's MD5 (hex) in X-Sign.
     */
    public static final class Signed {
        final Object data;

        public Signed(Object data) {
            this.data = data;
        }
    }

    /**
     * A streamed route: the request JSON to the pieces of a plain UTF-8 text reply, each written and
     * flushed in turn on a chunked response (the chat stream that StreamHttpClient reads).
     */
    public interface StreamRoute extends Function<JsonObject, Iterable<String>> {
    }

    /** Keys of one config of the settings asset. */
    static final class Keys {
        final String name;
        final byte[] aesKey;
        final String hmacKey;

        Keys(String name, byte[] aesKey, String hmacKey) {
            this.name = name;
            this.aesKey = aesKey;
            this.hmacKey = hmacKey;
        }
    }

    private static StubServer shared;

    private final Map<String, Keys> keysByToken = new LinkedHashMap<>();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, StreamRoute> streamRoutes = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    /** Starts on 127.0.0.1:port (0 = a free port) with the settings and key assets in assetsDir. */
    public StubServer(File assetsDir, int port) throws IOException {
        JsonObject settings = JsonParser.parseString(
                new String(Files.readAllBytes(new File(assetsDir, "http_yolo_config.json").toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        for (String name : settings.keySet()) {
            JsonObject config = settings.getAsJsonObject(name);
            byte[] asset = Files.readAllBytes(new File(assetsDir, config.get("assetsResXTokenName").getAsString()).toPath());
            keysByToken.put(config.get("headerXToken").getAsString(),
                    new Keys(name, keyFromAsset(asset), config.get("hmacMd5Key").getAsString()));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The key the app derives from a key asset: one hex digit from the low bits of each 4 bytes. */
    static byte[] keyFromAsset(byte[] asset) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i + 3 < asset.length; i += 4) {
            int v = (asset[i] & 1) << 3 | (asset[i + 1] & 1) << 2 | (asset[i + 2] & 1) << 1 | (asset[i + 3] & 1);
            digits.append(Integer.toHexString(v));
        }
        return digits.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Adds or replaces the route of a path. */
    public StubServer route(String path, Route route) {
        routes.put(path, route);
        return this;
    }

    /** Adds or replaces the streamed route of a path. */
    public StubServer streamRoute(String path, StreamRoute route) {
        streamRoutes.put(path, route);
        return this;
    }

    /** The route of a path, or null (tests wrap it to see what reaches the server). */
    public Route routeOf(String path) {
        return routes.get(path);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            Route route = routes.get(uri.getPath());
            StreamRoute stream = streamRoutes.get(uri.getPath());
            if (route == null && stream == null) {
                send(exchange, 404, null, "not found");
                return;
            }
            Keys keys = keysByToken.get(exchange.getRequestHeaders().getFirst("x-token"));
            JsonObject request = new JsonObject();
            byte[] body = readAll(exchange.getRequestBody());
            if ("POST".equals(exchange.getRequestMethod()) && body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8);
                String iv = exchange.getRequestHeaders().getFirst("X-Yolo-Auth");
                if (keys != null && iv != null) {
                    String sign = exchange.getRequestHeaders().getFirst("Authorization");
                    if (sign == null || !sign.equals(hmacMd5(text, keys.hmacKey))) {
                        send(exchange, 401, null, "bad signature");
                        return;
                    }
                    try {
                        text = new String(aes(Cipher.DECRYPT_MODE, keys.aesKey, iv,
                                Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
                    } catch (Exception e) {
                        send(exchange, 400, null, "bad body");
                        return;
                    }
                }
                request = JsonParser.parseString(text).getAsJsonObject();
            }
            if (uri.getRawQuery() != null) {
                for (String pair : uri.getRawQuery().split("&")) {
                    String[] kv = pair.split("=", 2);
                    request.addProperty(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            if (stream != null) {
                sendStream(exchange, stream.apply(request));
                return;
            }
            Object data = route.apply(request);
            if (data instanceof Binary) {
                Binary binary = (Binary) data;
                exchange.getResponseHeaders().set("Content-Type", binary.contentType);
                exchange.sendResponseHeaders(200, binary.bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(binary.bytes);
                }
                return;
            }
            boolean signed = data instanceof Signed;
            if (signed) {
                data = ((Signed) data).data;
            }
            int error = 0;
            if (data instanceof Reply) {
                error = ((Reply) data).error;
                data = ((Reply) data).data;
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("error", error);
            envelope.put("code", error);
            envelope.put("msg", error == 0 ? "ok" : "refused");
            envelope.put("message", error == 0 ? "ok" : "refused");
            envelope.put("data", data);
            String json = gson.toJson(envelope);
            if (signed) {
                byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("X-Sign", hex(MessageDigest.getInstance("MD5").digest(bytes)));
                send(exchange, 200, null, Base64.getEncoder().encodeToString(bytes));
            } else if (keys == null) {
                send(exchange, 200, null, json);
            } else {
                String iv = randomIv();
                String encrypted = Base64.getMimeEncoder().encodeToString(
                        aes(Cipher.ENCRYPT_MODE, keys.aesKey, iv, json.getBytes(StandardCharsets.UTF_8)));
                send(exchange, 200, iv, encrypted);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, null, String.valueOf(e));
        }
    }

    private void send(HttpExchange exchange, int status, String iv, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        if (iv != null) {
            exchange.getResponseHeaders().set("X-Yolo-Auth", iv);
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void sendStream(HttpExchange exchange, Iterable<String> pieces) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            for (String piece : pieces) {
                out.write(piece.getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        }
    }

    private String randomIv() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    static byte[] aes(int mode, byte[] key, String iv, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(data);
    }

    static String hmacMd5(String data, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacMD5");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
        return hex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** A request field as text, "" when the request or the field is missing or null. */
    static String text(JsonObject request, String key) {
        return request != null && request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsString() : "";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    /** The app's assets directory, looked up from the module or the project root. */
    public static File assetsDir() {
        for (String path : new String[]{"src/main/assets", "../src/main/assets"}) {
            File dir = new File(path);
            if (new File(dir, "http_yolo_config.json").exists()) {
                return dir;
            }
        }
        throw new IllegalStateException("src/main/assets/http_yolo_config.json not found");
    }

    /**
     * For tests: one server per JVM on the settings asset's port (where the app's URL constants
     * point), with the start's routes, and the app's loaded
     * settings (DalnoLio.HttpConfigManager) pointed at it. Call after the Application has started.
     */
    public static synchronized StubServer forApp() throws Exception {
        if (shared == null) {
            shared = Backend.install(new StubServer(assetsDir(), settingsPort()));
        }
        pointAppAt(shared.baseUrl());
        return shared;
    }

    /** Rewrites the host URL of every loaded config of the app's settings. */
    public static void pointAppAt(String baseUrl) throws Exception {
        Class<?> manager = Class.forName("DalnoLio.HttpConfigManager");
        Object instance = manager.getField("INSTANCE").get(null);
        Map<?, ?> configs = (Map<?, ?>) manager.getMethod("allConfigs").invoke(instance);
        for (Object config : configs.values()) {
            Field host = config.getClass().getDeclaredField("hostUrl");
            host.setAccessible(true);
            host.set(config, baseUrl);
        }
    }

    /** The port of the app's settings asset, where the app looks for its backend. */
    static int settingsPort() throws IOException {
        return URI.create(JsonParser.parseString(new String(Files.readAllBytes(
                new File(assetsDir(), "http_yolo_config.json").toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("http_business").get("hostUrl").getAsString()).getPort();
    }

    /** Runs the backend on the port of the settings asset (or args[0]) until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : settingsPort();
        StubServer server = Backend.install(new StubServer(assetsDir(), port));
        System.out.println("stub backend on " + server.baseUrl());
    }
}
