/*
 * Starts the backend through TestSupport and prints its base URL. Builds WelcomeStartActivity
 * under Robolectric with native graphics and clicks the agree button if it is showing. Then
 * follows up to two further activities, each started by the screen before it and built from that
 * screen's intent. For each screen, show prints every visible non-empty text and draws the window
 * at 1080 by 1920 into a PNG under target/.
 */
package com.TalteVo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.TalteVo.control.activity.WelcomeStartActivity;
import com.TalteVo.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -B test -Dtest=AppStart): the backend stand-in on this machine, then the app
 * from its launcher (MyApplication, WelcomeStartActivity) under Robolectric. It prints what each screen shows,
 * accepts the privacy panel and follows the screens the app opens, saving a screenshot of each to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + TestSupport.backend().baseUrl());
        Activity screen = Robolectric.buildActivity(WelcomeStartActivity.class).setup().get();
        show(screen, 1);
        View agree = screen.findViewById(R.id.btn_agree);
        if (agree != null && agree.isShown()) {
            agree.performClick();
        }
        for (int n = 2; n <= 3; n++) {
            TestSupport.waitUntil(() -> true);
            // Taking the next started intent consumes it. Null means the screen opened nothing,
            // which ends the walk.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // The intent is passed to the new activity so its extras arrive as in the app.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            show(screen, n);
        }
    }

    private static void show(Activity screen, int n) throws Exception {
        System.out.println("== screen " + n + ": " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        print(root);
        // The window is measured and laid out at the bitmap's size, so the draw fills exactly the
        // 1080 by 1920 image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File file = new File("target/start-" + n + "-" + screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getAbsolutePath());
    }

    private static void print(View view) {
        // A hidden view ends the walk for its whole subtree, so texts of hidden panels are not
        // printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
