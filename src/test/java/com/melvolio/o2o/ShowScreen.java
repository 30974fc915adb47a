/*
 * Starts the manifest's launcher activity in Robolectric on a 360 by 640 dp xhdpi screen, runs the
 * main looper for one second of virtual time, then prints the visible view tree and saves a PNG of
 * the window. show() launches and draws the screen. dump walks the tree depth first and leaves out
 * hidden views along with everything under them.
 */
package com.melvolio.o2o;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Not a test (surefire skips the name): started by {@link Start}. Launches the manifest's launcher
 * activity against the stand-in server as a person would, waits the welcome second, prints the
 * texts on the screen and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShowScreen {

    @Test
    public void show() throws Exception {
        // The server has to be up before the launcher screen sends its first requests;
        // StandIn.server() starts it once per JVM and then hands back the same one.
        StandIn.server();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The class comes from the manifest's launcher entry, so no screen is named here;
        // asSubclass throws ClassCastException if that class is not an Activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Advances the main looper's clock by one second, which runs every post that falls due
        // within it, such as a timed jump away from a splash screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("=== " + cls.getName() + " ===");
        View decor = activity.getWindow().getDecorView();
        dump(decor, "");
        // The folder comes from the start.screenshots system property, else target/screenshots
        // under the working directory.
        File png = new File(System.getProperty("start.screenshots", "target/screenshots"), "launcher.png");
        png.getParentFile().mkdirs();
        // At w360dp-h640dp and xhdpi (2x) the screen is 720 by 1280 pixels; createBitmap throws if
        // the decor has a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes draw put real pixels into the bitmap.
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot -> " + png.getPath());
    }

    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Ids that are not in the resources, such as ones made at run time, throw
            // NotFoundException; those print in hex instead, so id 1 prints as " #0x1".
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #0x").append(Integer.toHexString(view.getId()));
            }
        }
        // Buttons and other TextView subclasses also print their text in quotes.
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level down adds two spaces of indent.
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
