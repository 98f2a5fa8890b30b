package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The backend's new-location requests (UrlConfig.wantUrl): each request is recorded with the device
 * that sent it, and the answer tells how many requests that location has had.
 */
public final class LocationRequests {
    private static final List<JsonObject> RECEIVED = new CopyOnWriteArrayList<>();

    private LocationRequests() {
    }

    static Object record(JsonObject request) {
        RECEIVED.add(request);
        String want = request.has("want") ? request.get("want").getAsString() : "";
        int count = 0;
        for (JsonObject r : RECEIVED) {
            if (r.has("want") && want.equals(r.get("want").getAsString())) {
                count++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("want", want);
        data.put("count", count);
        return data;
    }

    /** The requests received so far, oldest first. */
    public static List<JsonObject> received() {
        return new ArrayList<>(RECEIVED);
    }
}
