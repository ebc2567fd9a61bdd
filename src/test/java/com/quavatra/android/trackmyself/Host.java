package com.quavatra.android.trackmyself;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.tmsCore.data.User;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import stubs.server.TmsStandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run under Robolectric: the backend stand-in on 127.0.0.1, pointed at through
 * the base-URL setting, and MainActivity started as the launcher starts it.
 */
public final class Host {
    /** Keeps no cookies: the test's calls never touch the app's session (the app installs a JVM-wide CookieHandler). */
    private static final HttpClient HTTP = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
    private static TmsStandInServer server;

    private Host() {
    }

    /** Starts the stand-in once per test sandbox and points the app's base URL at it. */
    public static TmsStandInServer server() {
        if (server == null) {
            try {
                server = TmsStandInServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("tms.api.url", server.baseUrl());
        }
        return server;
    }

    /** App (by Robolectric), then MainActivity: create, start, resume, until its first screen is up. */
    public static ActivityController<MainActivity> startMain() {
        server();
        listClassFoldersOnce();
        openClickGate();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> !visibleTexts(controller.get()).isEmpty());
        return controller;
    }

    /**
     * Robolectric's class loader lists each class folder twice (its own and its parent's), so Sugar
     * ORM, which finds its record classes through them, would create each table twice.
     */
    public static void listClassFoldersOnce() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(new ClassLoader(loader) {
            @Override
            public Enumeration<URL> getResources(String name) throws IOException {
                return Collections.enumeration(new LinkedHashSet<>(Collections.list(loader.getResources(name))));
            }
        });
    }

    /**
     * ButterKnife lets one click through until a runnable it posts has run; a test that ended before
     * its looper ran that runnable leaves the shared gate shut. Opened as a fresh process has it.
     */
    private static void openClickGate() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The toolbar's title as the app sets it. */
    public static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** Runs the main looper, letting network replies arrive, until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Runs the main looper for a while, for replies the test does not wait on by condition. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The texts of the text views a person sees. */
    public static List<String> visibleTexts(MainActivity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts of the text views a person sees in this view (a dialog's window, say). */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A tap, then the looper runs, as between two taps of a person (ButterKnife takes one at a time). */
    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a field, types the value into the dialog it opens and confirms with OK. */
    public static void enterInDialog(View field, String value) {
        click(field);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(value);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the drawer's item at this position once the drawer lists it. */
    public static void drawerItem(MainActivity activity, int position) {
        ListView drawer = activity.findViewById(R.id.list_view_drawer);
        idleUntil(() -> drawer.getAdapter() != null && drawer.getAdapter().getCount() > position);
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        settle();
    }

    /* ------------------------------------------------------------------ the stand-in over HTTP */

    /** A call to the stand-in at /ws/1.0/path, with the session cookie and the JSON body where given. */
    public static HttpResponse<String> call(String method, String path, String cookie, String body) {
        return call(method, path, cookie, body, "application/json");
    }

    private static HttpResponse<String> call(String method, String path, String cookie, String body, String type) {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server().baseUrl() + "/ws/1.0/" + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (body != null) {
            request.header("Content-Type", type);
        }
        if (cookie != null) {
            request.header("Cookie", cookie);
        }
        try {
            return HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The reply's body, once it is asserted to be 200. */
    public static String ok(HttpResponse<String> reply) {
        assertEquals(reply.body(), 200, reply.statusCode());
        return reply.body();
    }

    public static HttpResponse<String> login(String username, String password) {
        return call("POST", "user/login", null, "username=" + URLEncoder.encode(username, StandardCharsets.UTF_8)
                + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8), "application/x-www-form-urlencoded");
    }

    /** The session cookie ("TMSSESSION=...") of a login that must succeed. */
    public static String session(String username, String password) {
        HttpResponse<String> reply = login(username, password);
        ok(reply);
        return reply.headers().firstValue("Set-Cookie").get().split(";")[0];
    }

    public static String uniqueEmail() {
        return "user-" + UUID.randomUUID() + "@example.org";
    }

    /** A registered account made as the app makes one (guest, then upgrade), with its own car if given; its session cookie. */
    public static String registeredUser(String email, String password, String carJson) {
        String guestPassword = UUID.randomUUID().toString();
        String guest = JsonParser.parseString(ok(call("POST", "user/createGuest", null, "{\"password\":\"" + guestPassword + "\"}")))
                .getAsJsonObject().get("username").getAsString();
        String cookie = session(guest, guestPassword);
        JsonObject register = new JsonObject();
        register.addProperty("email", email);
        register.addProperty("password", password);
        ok(call("POST", "user/upgradeGuestAccount", cookie, register.toString()));
        if (carJson != null) {
            ok(call("POST", "user/vehicle", cookie, carJson));
        }
        return cookie;
    }

    /** Uploads a trip as the app does (multipart, part trip-data); it must be taken. */
    public static void uploadTrip(String cookie, JsonObject trip) {
        String ref = trip.get("referenceId").getAsString();
        String boundary = "b" + ref;
        String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"trip-data\"; filename=\"" + ref
                + ".json\"\r\nContent-Type: application/json\r\n\r\n" + trip + "\r\n--" + boundary + "--\r\n";
        ok(call("POST", "trip/user", cookie, body, "multipart/form-data; boundary=" + boundary));
    }

    /** The local user as sign-in leaves a registered account (before the app starts). */
    public static void storeRegisteredUser(String email, String password) {
        server();
        listClassFoldersOnce();
        User user = new User();
        user.setEmail(email);
        user.setUsername(email);
        user.setPassword(password);
        user.setGuestAccount(false);
        user.save();
    }

    /** Draws the window into a PNG (needs native graphics). */
    public static void screenshot(MainActivity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
