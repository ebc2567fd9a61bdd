package com.quavatra.android.trackmyself;

import com.quavatra.android.trackmyself.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app in its host, Robolectric, against the backend stand-in: the README's start command
 * (mvn -q test -Dtest=AppStart). Prints the toolbar title and the texts on screen and saves a
 * screenshot to target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = Host.startMain().get();
        Host.settle();
        System.out.println("Toolbar: " + Host.title(activity));
        for (String text : Host.visibleTexts(activity)) {
            System.out.println("  " + text);
        }
        File png = new File("target/screens/start.png");
        Host.screenshot(activity, png);
        System.out.println("Screenshot: " + png.getPath());
    }
}
