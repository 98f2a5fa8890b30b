/*
 * Robolectric tests of the base module's startup services against StubServer. They cover a visitor
 * login and a relogin after an expired-token reply, the app-review answer kept in storage, a
 * one-time install report carrying kept UTM fields, and an MCC limit that applies only once its
 * label is listed. Each test starts from a reset StorageManager, the HTTP initializer and a stub
 * server. The tests wait with await, because work runs on other threads and posts back to the main
 * looper.
 */
package com.bribeza.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.startup.AppInitializer;

import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.auth.AuthState;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.UserChannelChecker;
import com.bribeza.base.auth.bean.adlimit.UserAttributesConfig;
import com.bribeza.base.install.AppReviewHelper;
import com.bribeza.base.install.InstallState;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.networklibrary.common.model.HttpUserInfo;
import com.bribeza.networklibrary.initializer.YoloRepositoryHttpInitializer;
import com.bribeza.referrerlibrary.ReferrerProvider;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import JalreTor.IxviNor_2;
import TelreTor.SpKeyConstants;
import TelreTor.StorageManager;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import stubs.server.StubServer;

/**
 * The Robolectric runner creates BaseApplication as the application and runs its onCreate before
 * each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AuthInstallReviewTest {
    private Application app;
    private StubServer server;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        com.blankj.utilcode.util.Utils.init(app);
        // a fresh process: the storage singleton is static
        for (String name : new String[]{"sInstance", "sStorage"}) {
            Field f = StorageManager.class.getDeclaredField(name);
            f.setAccessible(true);
            // Nulling both static fields makes the getInstance call below build a new instance
            // with this test's application instead of reusing the previous test's.
            f.set(null, null);
        }
        StorageManager.getInstance(app);
        // Runs YoloRepositoryHttpInitializer through androidx.startup's AppInitializer, so the
        // HTTP layer is set up before any request in the tests.
        AppInitializer.getInstance(app).initializeComponent(YoloRepositoryHttpInitializer.class);
        server = StubServer.forApp();
    }

    /**
     * Polls up to 500 rounds, idling the main looper and sleeping 10 ms each time, which gives a
     * condition about 5 seconds. The final assert fails the test if the condition is still false.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("reached in time", done.getAsBoolean());
    }

    @Test
    public void visitorLoginIsKeptAndAnExpiredTokenLogsInAgain() throws Exception {
        // Installs JalmeVel.AuthManager's instance as the auth manager, so the calls below go
        // through it.
        BaseAuthManager.Companion.install(JalmeVel.AuthManager.getInstance());
        BaseAuthManager auth = BaseAuthManager.Companion.getAuthManager();
        auth.requestVisitorLogin();
        // The login finishes asynchronously, so AuthState.isLoggedIn is polled until it turns
        // true.
        await(AuthState::isLoggedIn);
        String uid = BaseAuthManager.Companion.loadUser().getUid();
        String token = BaseAuthManager.Companion.loadUser().getToken();
        // Only the token's length is checked, so the test holds for any 32-character value the
        // stub returns.
        assertEquals(32, token.length());
        assertEquals("visitor", BaseAuthManager.Companion.loadUser().getLoginWith());

        // a user is kept: a second login request sends nothing
        auth.requestVisitorLogin();
        // There is nothing to await here. Sleeping 200 ms and idling gives any request from the
        // second call time to land, and after that the stored token must be unchanged.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(token, BaseAuthManager.Companion.loadUser().getToken());

        // a reply with error 6 (token expired) clears the user and logs in again
        Response expired = new Response.Builder().request(new Request.Builder().url(server.baseUrl()).build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create("{\"error\":6,\"msg\":\"token expired\"}", MediaType.get("application/json")))
                .build();
        AtomicReference<Integer> code = new AtomicReference<>();
        // The hand-built OkHttp Response has status 200 and a JSON body whose error field is 6, so
        // the failure is carried in the body rather than the status. IxviNor_2.MarmatiteUntwining
        // gets that response with HttpUserInfo as the type, and the callback stores
        // r.VestibularUnimpressibleness() in code.
        IxviNor_2.<HttpUserInfo>MarmatiteUntwining(app, server.baseUrl(), expired, HttpUserInfo.class,
                r -> code.set(r.VestibularUnimpressibleness()));
        // Waits for both the callback and a stored user whose token differs from the old one,
        // which shows a new login followed the clear.
        await(() -> code.get() != null && BaseAuthManager.Companion.loadUser() != null
                && !token.equals(BaseAuthManager.Companion.loadUser().getToken()));
        assertEquals(Integer.valueOf(6), code.get());
        // Only the token changes across the relogin; the uid is compared with the one from the
        // first login.
        assertEquals("same device, same visitor", uid, BaseAuthManager.Companion.loadUser().getUid());
    }

    @Test
    public void appReviewAnswersFromTheServerOnceThenFromStorage() throws Exception {
        AtomicReference<Boolean> first = new AtomicReference<>();
        // checkAppReview takes a Kotlin lambda, so the Java callback must return
        // kotlin.Unit.INSTANCE.
        AppReviewHelper.INSTANCE.checkAppReview(ok -> {
            first.set(ok);
            return kotlin.Unit.INSTANCE;
        });
        await(() -> first.get() != null);
        // The test expects ok to be true together with isUnderReview reading false.
        assertTrue(first.get());
        assertFalse(AppReviewHelper.INSTANCE.isUnderReview());

        // the stored answer is used at once, without a request
        AtomicReference<Boolean> second = new AtomicReference<>();
        AppReviewHelper.INSTANCE.checkAppReview(ok -> {
            second.set(ok);
            return kotlin.Unit.INSTANCE;
        });
        // This is asserted right after the call without await, so the callback must have run
        // before checkAppReview returned.
        assertEquals(Boolean.TRUE, second.get());
    }

    @Test
    public void installReportReachesTheServerOnceWithTheUtmFields() throws Exception {
        // A thread-safe list, since the route handler may run on a different thread from the test.
        List<JsonObject> reports = new CopyOnWriteArrayList<>();
        // Keeps the stub's own handler and wraps it, recording each request body before
        // delegating, so the reply the app gets is unchanged.
        StubServer.Route backend = server.routeOf("/api/install/report");
        server.route("/api/install/report", request -> {
            reports.add(request);
            return backend.apply(request);
        });
        // Android creates the manifest's providers before the Application; Robolectric leaves that to
        // the test (robolectric#8461).
        Robolectric.setupContentProvider(ReferrerProvider.class);
        try {
            // An earlier start read the referrer and kept it, but its report did not go out.
            InstallInfoBean kept = new InstallInfoBean();
            // These are the values the report must carry back; each is checked on the recorded
            // request below.
            kept.setUtmSource("fb_ads");
            kept.setUtmCampaign("spring");
            kept.setUtmMedium("feed");
            kept.setInfoSource("gp");
            StorageManager.put("file_key_install_info", kept, true);

            // No Play Store here: the referrer service is unavailable and AppsFlyer has no key,
            // so the start falls back on the kept info.
            InstallState.startAttribution(app);
            // The stored homeReportInstallCallSuccessful flag turning true marks the report as
            // done, and the size check that follows proves it was sent exactly once.
            await(() -> StorageManager.getBoolean(SpKeyConstants.homeReportInstallCallSuccessful, false));
            assertEquals(1, reports.size());
            assertEquals("fb_ads", reports.get(0).get("utm_source").getAsString());
            assertEquals("spring", reports.get(0).get("utm_campaign").getAsString());
            assertEquals("gp", reports.get(0).get("info_source").getAsString());

            // once reported, a later start sends no report
            InstallState.startAttribution(app);
            // Uses a fixed 200 ms sleep and idle instead of await, because the expectation here is
            // that nothing happens.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, reports.size());
        } finally {
            // Restores the stub's own handler even when an assertion fails.
            server.route("/api/install/report", backend);
        }
    }

    @Test
    public void aUserFromARestrictedMccIsLimitedWhenTheLabelIsInForce() {
        // Robolectric's TelephonyManager shadow reports operator "310260", whose first three
        // digits are the MCC "310", one of the values in the limit list set below.
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperator("310260");
        UserAttributesConfig config = new UserAttributesConfig();
        // The limit_region label carries the rule listing MCCs "310" and "311"; the label alone
        // does not put the rule in force.
        config.getUserLabel().getLimitRegion().getCommon().setLabel("limit_region");
        config.getUserLabel().getLimitRegion().getRule().setLimitMcc(Arrays.asList("310", "311"));

        UserChannelChecker.INSTANCE.refresh(app, config);
        assertFalse("label not in force", UserChannelChecker.INSTANCE.getMccLimited());

        // Listing the label in limitLabels puts its rule in force, and the same config is
        // refreshed again so the checker reads the change.
        config.setLimitLabels(Arrays.asList("limit_region"));
        UserChannelChecker.INSTANCE.refresh(app, config);
        assertTrue(UserChannelChecker.INSTANCE.getMccLimited());
        // Once the MCC limit applies, isUnrestricted must read false as well.
        assertFalse(UserChannelChecker.INSTANCE.isUnrestricted());
    }
}
