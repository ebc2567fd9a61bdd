package com.quavatra.android.trackmyself;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavatra.android.trackmyself.activities.MainActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.TmsStandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run under Robolectric: the backend stand-in on 127.0.0.1, pointed at through
 * the base-URL setting, and MainActivity started as the launcher starts it.
 */
public final class Host {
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
    private static void listClassFoldersOnce() {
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
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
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
