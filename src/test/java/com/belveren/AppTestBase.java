/*
 * Gives every app test the same backend and the same clean start. Before each test the app's
 * cached singletons and ButterKnife's click gate are reset. Tests then seed data by calling the
 * backend over HTTP with call(), newOrganisation(), addUser() and login(), and drive real
 * activities through signIn(), launch(), click(), tap() and next(). Any step that can send a
 * request is followed by waitUntil() or settle(). These pump the main looper and poll busy() until
 * both request queues and the AsyncTask pool are empty, since replies land only when the looper
 * runs. Activities from launch() are kept in a static list and torn down after each test.
 */
package com.belveren;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Models.SaveUser;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.ApiRequestForKitchen;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * What every test of the app shares: the stub backend (started once for the whole run, outside
 * Robolectric's sandbox, so that all tests talk to the same server), fresh app singletons for each
 * test, and waiting for the replies that Volley delivers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static String baseUrl;
    /**
     * Controllers from launch(), in start order; destroyActivities() tears each one down and
     * empties the list, so it only ever holds the current test's activities.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startBackendAndResetSingletons() throws Exception {
        // Runs before the resets below, so posa.baseurl is already set when test code next makes a
        // client.
        baseUrl = backend();
        // Nulls the cached instances so that a previous test's stored user and request queues
        // cannot reach this test.
        MyPreferenceManager.myPreferenceManager = null;
        // sharedInstance is private, so it is reached by reflection; set(null, null) works because
        // the field is static, and a renamed field fails every test here with
        // NoSuchFieldException.
        for (Class<?> client : new Class<?>[]{ApiRequest.class, ApiRequestForKitchen.class}) {
            Field instance = client.getDeclaredField("sharedInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // ButterKnife ignores clicks until its re-enable task runs; one test may end before it.
        Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // true lets this test's first click through even if the last test's re-enable task never
        // ran.
        clicks.set(null, true);
    }

    /** Starts the stub backend once per JVM and points Api.BASEURL at it through its setting. */
    static synchronized String backend() throws Exception {
        // The system property outlives Robolectric's per-test sandboxes, so it marks a server
        // already running; synchronized keeps two callers from starting two servers.
        String url = System.getProperty("posa.baseurl");
        if (url == null) {
            // Loaded through the system class loader, not the sandbox's, so one loaded class and
            // one running server serve every test.
            Class<?> server = ClassLoader.getSystemClassLoader().loadClass("stubserver.StubServer");
            int port = (Integer) server.getMethod("start", int.class).invoke(null, 0);
            url = "http://127.0.0.1:" + port + "/api/pos/";
            System.setProperty("posa.baseurl", url);
        }
        return url;
    }

    /** Calls the stub backend directly (test set-up only); returns the parsed JSON reply. */
    protected static JsonElement call(String method, String path, String token, Object body) throws Exception {
        // path is appended as it stands, so it takes no leading slash, because baseUrl already
        // ends in /api/pos/.
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        // The session token travels in a TOKEN header; register and login pass null because no
        // token exists yet.
        if (token != null) c.setRequestProperty("TOKEN", token);
        if (body != null) {
            // setDoOutput must come before getOutputStream. body is sent as its toString(), which
            // for a JsonObject is its JSON text.
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // getResponseCode sends the request. For codes of 400 and up getInputStream would throw,
        // so the error stream is read instead.
        int code = c.getResponseCode();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            // getErrorStream can give null when the reply has no body, and that is read as empty
            // text.
            String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Set-up fails with method, path, status and reply text, e.g. "POST users.php -> 403"
            // followed by the body.
            if (code >= 400) throw new IllegalStateException(method + " " + path + " -> " + code + " " + text);
            // An empty successful body parses to JsonNull, so callers that go on to call
            // getAsJsonObject() throw.
            return JsonParser.parseString(text);
        }
    }

    /** Runs the main looper until the condition holds and the app has no request in flight. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is 10 s of wall-clock time, not looper time, because replies come from real
        // background threads.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // idle() runs every task already due on the main looper, which is where delivered
            // replies and their callbacks execute.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // A list may show rows that a pending reply is about to replace.
            if (!busy() && condition.getAsBoolean()) return;
            try {
                // The short sleep gives background threads time to progress between pumps without
                // spinning.
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // fail throws AssertionError, so a timeout never returns to the caller normally.
        fail("timed out waiting for " + what);
    }

    /**
     * Runs the main looper until no request (Volley) or upload (AsyncTask) of the app is in flight,
     * and what their replies started has finished too.
     */
    protected static void settle() {
        do {
            // With an always-true condition this returns as soon as busy() is false. The extra
            // idle() then runs what those replies posted, and if that sent new requests, the loop
            // waits again.
            waitUntil("the app's requests", () -> true);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        } while (busy());
    }

    protected static boolean busy() {
        // Uploads run on AsyncTask's shared pool; the active count covers running tasks and the
        // queue covers waiting ones.
        ThreadPoolExecutor uploads = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        return !idle(ApiRequest.class) || !idle(ApiRequestForKitchen.class)
                || uploads.getActiveCount() > 0 || !uploads.getQueue().isEmpty();
    }

    private static boolean idle(Class<?> client) {
        Object queue = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(client, "getInstance"), "requestQueue");
        // A client whose requestQueue is still null has sent nothing, so it counts as idle.
        if (queue == null) return true;
        // mCurrentRequests is Volley's set of requests added and not yet finished. Volley's own
        // threads lock on it, so it is read under the same lock.
        Set<?> requests = ReflectionHelpers.getField(queue, "mCurrentRequests");
        synchronized (requests) {
            return requests.isEmpty();
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return launch(type, intent).get();
    }

    /** Creates, starts and resumes the activity; it is destroyed after the test. */
    protected static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        // Without an intent, Robolectric builds a default one for the class.
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup();
    }

    /** An activity left on screen would still be laid out, with its old data, in the next test. */
    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : started) {
            // pause, then stop, then destroy: the order Android takes a resumed activity down in.
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    /** The next activity the app asked to start, started for real. */
    protected static Activity next(Activity from, Class<? extends Activity> expected) {
        // Under Robolectric a started activity is only recorded as an intent. peek leaves the
        // intent queued, and getNextStartedActivity then takes it.
        waitUntil("start of " + expected.getSimpleName(),
                () -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // Full class names are compared, so only the exact class passes, not a subclass.
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(expected.getName()));
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) expected;
        return start(type, intent);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("view " + id + " is there", view != null);
        press(view);
    }

    /**
     * A click, then the main looper runs until ButterKnife takes clicks again: its listeners stay off
     * until a task they post runs, which a newly shown dialog's first frame can hold back for a while.
     */
    protected static void press(View view) {
        assertTrue("view to click", view != null);
        view.performClick();
        waitUntil("ButterKnife's next click", () -> ReflectionHelpers.<Boolean>getStaticField(DebouncingOnClickListener.class, "enabled"));
    }

    /** Clicks the view with the id under the root, as press() does. */
    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        assertTrue("view " + id + " is there", view != null);
        press(view);
    }

    /**
     * setText writes the text directly, so no key events run, though TextWatchers on the view
     * still fire.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out at 1600 x 4000 px, so that its rows are made. */
    protected static void layout(RecyclerView list) {
        // EXACTLY specs force this size whatever the list's layout params say. Rows that would
        // fall below 4000 px are not created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1600, 4000);
    }

    /** Lays the list out and returns the row at the position. */
    protected static View row(RecyclerView list, int position) {
        layout(list);
        // findViewByPosition gives null for a position not laid out, such as one past the last
        // item or below the laid-out height, and the assert then fails.
        View row = list.getLayoutManager().findViewByPosition(position);
        assertTrue("row " + position, row != null);
        return row;
    }

    /** The text of the view with the id in the row at the position. */
    protected static String rowText(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    /** The number of items of the list, 0 before it has an adapter. */
    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * A finger's tap on a row, as the app's RecyclerItemClickListener reads it, then the main looper runs.
     * The clock moves on first, or two taps on a row make a double tap, which the listener ignores.
     */
    protected static void tap(RecyclerView list, int position) {
        // 500 ms is past Android's default double-tap timeout of 300 ms, so this tap is not paired
        // with the previous one.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View row = row(list, position);
        // getX and getY are offsets within the list, so this is the row's centre in the list's
        // coordinates: a row at y=120 with height 80 is tapped at y=160.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Both events share downTime t, and the up comes 50 ms later: a short press, read as a tap
        // rather than a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the listener posted in answer to the tap.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the view with the id in the latest dialog, or null. */
    protected static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is searched, so text in an earlier dialog is not found.
        View view = dialog == null ? null : dialog.findViewById(id);
        // The cast assumes the id names a TextView; any other view type throws ClassCastException.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The text of the app's latest message dialog (PosaDialog), or null. */
    protected static String message() {
        return dialogText(R.id.messageTxt);
    }

    /** A JSON object of these keys and values (any value Gson writes: numbers, strings, lists, JSON). */
    protected static JsonObject json(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        // Pairs are read two at a time: json("page", 2, "name", "x") gives {"page":2,"name":"x"}.
        // An odd count throws ArrayIndexOutOfBoundsException, and a non-String key throws
        // ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], new Gson().toJsonTree(keysAndValues[i + 1]));
        return o;
    }

    /**
     * A new organisation through register.php, its setup wizard done (currency TRY); returns the
     * owner's login.php "user" object, with its token.
     */
    protected static JsonObject newOrganisation() throws Exception {
        JsonObject body = new JsonObject();
        // nanoTime makes each address new on the server that all tests share.
        String mail = "owner" + System.nanoTime() + "@example.com";
        body.addProperty("email", mail);
        body.addProperty("password", "secret1");
        body.addProperty("organization_name", "Lokanta");
        body.addProperty("name", "Ayşe");
        body.addProperty("surname", "Yılmaz");
        String token = call("POST", "register.php", null, body).getAsJsonObject()
                .getAsJsonObject("user").get("token").getAsString();
        // The pages go in order 1, 2, 3, sent as strings, each with the same currency.
        for (int page = 1; page <= 3; page++) {
            JsonObject step = new JsonObject();
            step.addProperty("page", String.valueOf(page));
            step.addProperty("currency", "TRY");
            call("POST", "setupwizard.php", token, step);
        }
        // Logging in again returns the user object that login.php gives after the wizard, rather
        // than register's reply.
        return login(mail, "secret1");
    }

    /** A user of the owner's organisation with the given role; returns its login.php "user". */
    protected static JsonObject addUser(JsonObject owner, String role) throws Exception {
        JsonObject body = new JsonObject();
        String mail = role + System.nanoTime() + "@example.com";
        body.addProperty("email", mail);
        body.addProperty("password", "secret1");
        body.addProperty("name", "Ali");
        body.addProperty("surname", "Kaya");
        body.addProperty("role", role);
        // The owner's token authorises creating the user; the reply is not read, and login then
        // returns the new user with its own token.
        call("POST", "users.php", owner.get("token").getAsString(), body);
        return login(mail, "secret1");
    }

    protected static JsonObject login(String username, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("username", username);
        body.addProperty("password", password);
        return call("POST", "login.php", null, body).getAsJsonObject().getAsJsonObject("user");
    }

    /**
     * The app's start for a user who logged in earlier on a "tablet" or "phone": stores the session
     * as LoginActivity does, starts LaunchActivity and returns the screen it opens. The admin
     * dashboard is reached through ChangeScreenActivity's admin button, as an owner on a tablet does.
     */
    protected static Activity signIn(JsonObject user, String device, Class<? extends Activity> expected) {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Device and session are stored before LaunchActivity is built, so they are in place when
        // it runs.
        MyPreferenceManager.getInstance(context).setSelectDevice(device);
        storeSession(context, user);
        Activity launch = start(com.belveren.Activity.LaunchActivity.class, null);
        // Any screen other than the admin dashboard is expected as LaunchActivity's direct next
        // start.
        if (expected != com.belveren.Activity.AdminDashboardActivity.class) return next(launch, expected);
        Activity choose = next(launch, com.belveren.Activity.ChangeScreenActivity.class);
        click(choose, R.id.adminScreen);
        return next(choose, expected);
    }

    /** Stores a signed-in user the way LoginActivity does after login.php. */
    protected static void storeSession(android.content.Context context, JsonObject user) {
        // id is read with get() directly, so a user object without an id throws
        // NullPointerException; other missing fields become null through str().
        SaveUser saveUser = new SaveUser(user.get("id").getAsString(), str(user, "name"), str(user, "surname"),
                str(user, "email"), str(user, "phone"), str(user, "organization_name"),
                str(user, "token"), str(user, "role"));
        MyPreferenceManager.getInstance(context).storeUser(saveUser);
    }

    private static String str(JsonObject o, String key) {
        // Both checks are needed: a missing "phone" and {"phone":null} both give null rather than
        // throwing in getAsString.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
