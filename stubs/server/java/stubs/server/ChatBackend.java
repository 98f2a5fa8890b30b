package stubs.server;

import static stubs.server.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the backend's chat services (the paths of GranitizedMorphemics' ChatApi and RoleApi,
 * and MessageHelper's stream): the role list, the suggested messages, the conversation record, and
 * the chat stream. The language model is a plain stand-in: its reply is built from the user's words
 * and the role it speaks as, and streamed word by word as plain UTF-8 text (what StreamHttpClient
 * reads and MessageHelper stores as the reply). The roles and suggestions are the backend's data,
 * the same documents the app bundles as its fallback (home_roles.config.json, suggest_message.json).
 */
public final class ChatBackend {
    /** Milliseconds between two streamed pieces, so the reply arrives in several reads. */
    static final long PIECE_DELAY_MS = 30;

    private final JsonObject roles;
    private final JsonObject suggestions;
    /** Recorded messages by conversation id. */
    private final Map<String, List<String>> records = new ConcurrentHashMap<>();
    /** The chat requests received, oldest first. */
    private static final List<JsonObject> RECEIVED = new CopyOnWriteArrayList<>();

    private ChatBackend(File assetsDir) throws IOException {
        roles = read(new File(assetsDir, "home_roles.config.json"));
        suggestions = read(new File(assetsDir, "suggest_message.json"));
    }

    static StubServer install(StubServer server, File assetsDir) {
        ChatBackend b;
        try {
            b = new ChatBackend(assetsDir);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return server
                .route("/api/chat/roles", request -> b.roles)
                .route("/api/chat/suggestions", request -> b.suggestions)
                .route("/api/chat/record", b::record)
                .streamRoute("/api/chat/stream", b::reply);
    }

    private static JsonObject read(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    /** Keeps the conversation's messages; answers how many it holds. */
    private Object record(JsonObject request) {
        List<String> kept = records.computeIfAbsent(text(request, "conversation_id"), c -> new CopyOnWriteArrayList<>());
        if (request.has("messages")) {
            for (JsonElement m : request.getAsJsonArray("messages")) {
                kept.add(m.getAsString());
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", kept.size());
        return data;
    }

    private JsonObject role(String roleId) {
        JsonArray list = roles.getAsJsonArray("roles");
        for (JsonElement r : list) {
            if (roleId.equals(text(r.getAsJsonObject(), "role_id"))) {
                return r.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The reply of the role named by role_id to content: the role introduces itself by name, takes
     * up the user's longest word and asks about it; an unknown role answers as "Assistant".
     */
    public static String compose(String roleName, String content) {
        String topic = "";
        int words = 0;
        for (String w : content.split("[^\\p{L}\\p{N}']+")) {
            if (w.isEmpty()) {
                continue;
            }
            words++;
            if (w.length() > topic.length()) {
                topic = w;
            }
        }
        if (words == 0) {
            return roleName + " here. You sent me no words; what is on your mind?";
        }
        return roleName + " here. You told me \"" + content.trim() + "\" (" + words
                + (words == 1 ? " word" : " words") + "). What about " + topic.toLowerCase() + " interests you most?";
    }

    private Iterable<String> reply(JsonObject request) {
        RECEIVED.add(request);
        String name = text(role(text(request, "role_id")), "role_name");
        String whole = compose(name.isEmpty() ? "Assistant" : name, text(request, "content"));
        List<String> pieces = new ArrayList<>();
        for (String w : whole.split("(?<= )")) {
            pieces.add(w);
        }
        return () -> new Iterator<String>() {
            private int next;

            @Override
            public boolean hasNext() {
                return next < pieces.size();
            }

            @Override
            public String next() {
                if (next > 0) {
                    try {
                        Thread.sleep(PIECE_DELAY_MS);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                return pieces.get(next++);
            }
        };
    }

    /** The chat requests received so far, oldest first. */
    public static List<JsonObject> received() {
        return new ArrayList<>(RECEIVED);
    }
}
