package com.TalteVo.testing;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the backend stand-in on the port the app's settings name, waiting, a logged-in session. */
public final class TestSupport {
    /** The port of Constants.NEWURL: the pom reserves a free one for each test run. */
    public static final int PORT = Integer.parseInt(System.getProperty("taltevo.backend.port", "8090"));
    private static Backend backend;
    private static android.app.Application application;

    private TestSupport() {
    }

    /**
     * The backend stand-in, started once for the test run on the app's port. Also turns ButterKnife's click
     * debouncer back on: a test that ends right after a click leaves it off (Robolectric drops the runnable
     * that would turn it on), and every later click would be ignored; and forgets the id the app's View.click
     * debouncer last took (so a first click on an id clicked in an earlier test is not ignored).
     */
    public static synchronized Backend backend() {
        if (backend == null) {
            backend = Backend.start(PORT);
        }
        // A device has an ANDROID_ID, which login and the token refresh send as device_id; Robolectric's has none.
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        if (android.provider.Settings.Secure.getString(resolver, android.provider.Settings.Secure.ANDROID_ID) == null) {
            android.provider.Settings.Secure.putString(resolver, android.provider.Settings.Secure.ANDROID_ID, "test-device");
        }
        // once per test (Robolectric gives each test a new Application): what the app keeps in memory is that of a
        // process just started, and the backend's call log starts empty
        if (RuntimeEnvironment.getApplication() != application) {
            application = RuntimeEnvironment.getApplication();
            backend.forgetCalls();
            // the city picked last and my position are kept in memory only
            com.TalteVo.utils.SharedPreferenceUtil.lastCity = null;
            com.TalteVo.utils.Constants.getInstance().latitude_me = -1;
            com.TalteVo.utils.Constants.getInstance().longitude_me = -1;
            try {
                // a new EventBus: no sticky event or subscriber of an earlier test
                java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
                // FileProvider keeps each authority's roots, and Robolectric gives each test new folders
                java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
                cache.setAccessible(true);
                ((java.util.Map<?, ?>) cache.get(null)).clear();
                // the local records table (a static helper) opens this app's own database
                java.lang.reflect.Field records = com.TalteVo.control.newBean.db.MyNewSQL.class.getDeclaredField("myNewSQL");
                records.setAccessible(true);
                records.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // the app's own View.click debouncer: the last clicked id and time (the clock restarts each test)
            java.lang.reflect.Field tag = com.fenbenia.basic.ViewExtKt.class.getDeclaredField("lastClickTag");
            tag.setAccessible(true);
            tag.setInt(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return backend;
    }

    /**
     * Runs the main looper until the condition holds; answers from the network arrive there. The device's clock
     * moves on as the wait goes, so what the app posts with a delay runs too.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 20 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs the phone in at the backend stand-in (SMS code, then doMobileLogin) and stores the session in the
     * app's prefs file under the keys UserLoginActivity writes. Returns the access token.
     */
    public static String login(String phone) {
        Backend b = backend();
        post("api/login/getSmsCaptcha", "mobile=" + phone);
        JsonObject user = post("api/login/doMobileLogin", "mobile=" + phone + "&sms_code=" + b.lastSmsCode(phone)
                + "&device_id=test").getAsJsonObject("data").getAsJsonObject("user");
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("taltevo_info", Context.MODE_PRIVATE);
        prefs.edit()
                .putBoolean("PRIVACY_POLICY", true)
                .putString("loginStatus", "login")
                .putString("new_access_token", user.get("access_token").getAsString())
                .putString("refresh_token_main", user.get("refresh_token").getAsString())
                .putString("rong_token", user.get("rongyun_token").getAsString())
                .putString("user_id", user.get("user_id").getAsString())
                .putString("mobile", user.get("mobile").getAsString())
                .putLong("createToken", System.currentTimeMillis())
                .commit();
        return user.get("access_token").getAsString();
    }

    /** A form POST to the backend stand-in, answered as JSON. */
    public static JsonObject post(String path, String form) {
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(backend().baseUrl() + "/" + path))
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString(form)).build();
            String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Until closed, the backend stand-in has no handler for this path ("api/x") and answers it with HTTP 404, so the
     * app's request fails as it would when the service can't be reached.
     */
    @SuppressWarnings("unchecked")
    public static AutoCloseable failing(String path) {
        Backend b = backend();
        try {
            java.lang.reflect.Field field = Backend.class.getDeclaredField("routes");
            field.setAccessible(true);
            java.util.Map<String, Object> routes = (java.util.Map<String, Object>) field.get(b);
            Object handler;
            synchronized (b) {
                handler = routes.remove(path);
            }
            if (handler == null) throw new AssertionError("no route " + path);
            return () -> {
                synchronized (b) {
                    routes.put(path, handler);
                }
            };
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** URL-encodes a form value. */
    public static String enc(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
