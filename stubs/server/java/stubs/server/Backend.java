package stubs.server;

import static stubs.server.StubServer.text;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the backend's services that the app's start calls: visitor login, the app-review
 * check, the install report, the activity check, the cloud and business configs, the server
 * list and the connect-time credit. It holds its own data (users, installs, review counters,
 * regions with servers, credit cooldowns) and answers
 * from it. Paths are those of PrefixationTataupa, AnastasimosHeptacosane and JalvaRia.UrlConfig;
 * other routes are added to {@link StubServer#route} the same way ({@link LocationRequests} for UrlConfig.wantUrl,
 * {@link AdConfig} for its adConfigUrl, {@link AiArt} for the AI-art service, {@link ChatBackend} for the chat).
 */
final class Backend {
    /** uid by device id, and by issued token. */
    private final Map<String, String> uidByDevice = new ConcurrentHashMap<>();
    private final Map<String, String> uidByToken = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> installByDevice = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> reviewChecks = new ConcurrentHashMap<>();
    private final AtomicInteger nextUid = new AtomicInteger(100001);
    /** The connect time the cloud config grants, in seconds: a "+time" and a finished video. */
    static final int TIME_NORMAL_SEC = 1800;
    static final int TIME_VIDEO_SEC = 3600;
    /** Seconds between two "+time" credits of a device. */
    static final int TIME_NORMAL_COOLDOWN_SEC = 60;
    /** When each device may have its next "+time" credit (ms). */
    private final Map<String, Long> nextNormalCredit = new ConcurrentHashMap<>();

    static StubServer install(StubServer server) {
        Backend b = new Backend();
        AiArt art = new AiArt(server::baseUrl);
        ChatBackend.install(server, StubServer.assetsDir());
        return server
                .route("/api/auth/visitor", b::visitorLogin)
                .route("/api/app/review", b::review)
                .route("/api/install/report", b::installReport)
                .route("/api/app/active", b::active)
                .route("/cfg/newuser", b::cloudConfig)
                .route("/cfg/olduser", b::cloudConfig)
                .route("/cfg/lowuser", b::cloudConfig)
                .route("/api/app/business/config", b::businessConfig)
                .route("/cfg/ad", AdConfig::answer)
                .route("/api/server/list", b::serverList)
                .route("/connect/user", b::connectTime)
                .route("/want", LocationRequests::record)
                .route("/api/ai_art/sensitive_check", art::sensitiveCheck)
                .route("/api/ai_art/task/new", art::newTask)
                .route("/api/ai_art/task/check", art::checkTask)
                .route("/api/ai_art/inspirations", art::inspirations)
                .route("/api/ai_art/image", art::image);
    }

    /** One visitor per device id: the same device gets the same uid, and a new token each login. */
    private Object visitorLogin(JsonObject request) {
        String uid = uidByDevice.computeIfAbsent(text(request, "did"), d -> String.valueOf(nextUid.getAndIncrement()));
        String token = UUID.randomUUID().toString().replace("-", "");
        uidByToken.put(token, uid);
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("is_visitor", true);
        profile.put("nickname", "Visitor " + uid);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", uid);
        data.put("token", token);
        data.put("profile", profile);
        return data;
    }

    /** Counts the checks of each device; this build is not under review. */
    private Object review(JsonObject request) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("counter", reviewChecks.computeIfAbsent(text(request, "did"), d -> new AtomicInteger()).incrementAndGet());
        data.put("is_under_reviewed", false);
        return data;
    }

    /** Keeps the reported attribution; the channel is the reported one or else the utm source. */
    private Object installReport(JsonObject request) {
        installByDevice.put(text(request, "did"), request);
        String cnl = text(request, "cnl");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cnl", cnl.isEmpty() ? text(request, "utm_source") : cnl);
        return data;
    }

    /** Whether the token belongs to a user this server issued. */
    private Object active(JsonObject request) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", uidByToken.getOrDefault(text(request, "token"), ""));
        return data;
    }

    /** The config URLs (UrlConfig's new/old/low-user) carry the cloud config and the server list. */
    private Object cloudConfig(JsonObject request) {
        Map<String, Object> data = serverList(request);
        data.put("cloud_update_delay", 3_600_000L);
        data.put("pre_cot_time", 5);
        data.put("spec_country_list", Arrays.asList("US", "GB"));
        data.put("vpn_time_normal", TIME_NORMAL_SEC);
        data.put("vpn_time_video", TIME_VIDEO_SEC);
        data.put("is_probability", false);
        data.put("pay_promote_country", new ArrayList<>());
        return data;
    }

    /**
     * Connect-time credit (time_type 1: "+time", 2: a rewarded video, is_reward whether it paid).
     * "+time" grants the configured normal time once per cooldown, and answers 7 with the cooldown
     * left when asked again too soon; a video grants the video time only when watched to its end
     * (9 otherwise).
     */
    private Object connectTime(JsonObject request) {
        Map<String, Object> data = new LinkedHashMap<>();
        if (request.has("time_type") && request.get("time_type").getAsInt() == 2) {
            if (!request.has("is_reward") || !request.get("is_reward").getAsBoolean()) {
                return new StubServer.Reply(9, null);
            }
            data.put("add_time", TIME_VIDEO_SEC);
            return data;
        }
        long now = System.currentTimeMillis();
        String device = text(request, "did");
        Long next = nextNormalCredit.get(device);
        if (next != null && now < next) {
            data.put("add_time", 0);
            data.put("cd_time", (next - now + 999) / 1000);
            return new StubServer.Reply(7, data);
        }
        nextNormalCredit.put(device, now + TIME_NORMAL_COOLDOWN_SEC * 1000L);
        data.put("add_time", TIME_NORMAL_SEC);
        data.put("cd_time", TIME_NORMAL_COOLDOWN_SEC);
        return data;
    }

    private Object businessConfig(JsonObject request) {
        List<Object> ratios = new ArrayList<>();
        ratios.add(ratio("1:1", 1024, 1024, false));
        ratios.add(ratio("2:3", 832, 1248, false));
        ratios.add(ratio("16:9", 1344, 768, true));
        Map<String, Object> aspect = new LinkedHashMap<>();
        aspect.put("txt2img", ratios);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("aspect_ratio", aspect);
        data.put("authorized_countries", Arrays.asList("US", "GB", "DE", "JP"));
        return data;
    }

    private static Map<String, Object> ratio(String radio, int w, int h, boolean vipOnly) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("radio", radio);
        r.put("w", w);
        r.put("h", h);
        r.put("vip_only", vipOnly ? 1 : 0);
        return r;
    }

    /** The regions this backend serves: three groups of servers, one server of them VIP. */
    private Map<String, Object> serverList(JsonObject request) {
        List<Object> groups = new ArrayList<>();
        groups.add(group("US", "us-east", "United States", 1,
                server("us-1", "127.0.0.1", 18801, "US", 90, false),
                server("us-2", "127.0.0.1", 18802, "US", 60, false)));
        groups.add(group("DE", "de-fra", "Germany", 1,
                server("de-1", "127.0.0.1", 18811, "DE", 80, false)));
        groups.add(group("JP", "jp-tok", "Japan", 0,
                server("jp-vip-1", "127.0.0.1", 18821, "JP", 95, true)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("server_list", groups);
        data.put("special_mcc", new ArrayList<>());
        data.put("special_lang", new ArrayList<>());
        data.put("special_language", new ArrayList<>());
        data.put("special_region", new ArrayList<>());
        return data;
    }

    @SafeVarargs
    private static Map<String, Object> group(String iso, String id, String desc, int type, Map<String, Object>... servers) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("iso_code", iso);
        g.put("group_id", id);
        g.put("desc", desc);
        g.put("normal_show_cnt", servers.length);
        g.put("vip_show_cnt", 1);
        g.put("type", type);
        g.put("servers", Arrays.asList(servers));
        return g;
    }

    /** A server in the JSON shape of the VPN engine stand-in's Profile. */
    private static Map<String, Object> server(String name, String host, int port, String iso, int weight, boolean vip) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("name", name);
        s.put("host", host);
        s.put("remote_port", port);
        s.put("password", "pw-" + name);
        s.put("method", "chacha20-ietf-poly1305");
        s.put("mode", "tcp_and_udp");
        s.put("iso_code", iso);
        s.put("weight", weight);
        s.put("is_vip", vip);
        return s;
    }
}
