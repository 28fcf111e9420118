/*
 * Drives the real launch path with NATIVE graphics, so drawing a view yields real pixels. Each
 * step builds the next activity from the intent that the application shadow captured, which links
 * MainPage, onboarding and MainPage again. The chapter is awaited before the final screenshot and
 * title check, so both see the loaded first chapter.
 */
package com.jaldevan.BibleAppPlus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jaldevan.BibleAppPlus.OnboardingContent.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a phone's launcher does: the manifest's launcher activity, the first-start
 * onboarding left with Skip, then the first chapter, with a screenshot of each screen under
 * target/screenshots. Not named like a test: run it with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Asks the package manager for the launcher intent, so the test follows the manifest and
        // not a hard-coded class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainPage.class.getName(), launch.getComponent().getClassName());
        // On a first start this MainPage starts onboarding, and that intent is read next.
        Robolectric.buildActivity(MainPage.class, launch).setup();

        Intent onboardingIntent = shadowOf(app).getNextStartedActivity();
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, onboardingIntent).setup().get();
        screenshot(onboarding, "1-onboarding");
        // Skip starts MainPage again with the intent picked up below.
        onboarding.findViewById(R.id.skip).performClick();

        Intent mainIntent = shadowOf(app).getNextStartedActivity();
        MainPage mainPage = Robolectric.buildActivity(MainPage.class, mainIntent).setup().get();
        // Waits for chapter 0 to load, so the screenshot and the button text show it.
        AppTestSupport.waitForChapter(mainPage, 0);
        screenshot(mainPage, "2-reading");
        // The chapter button shows the full book name, not the three-letter code.
        assertEquals("Genesis 1", AppTestSupport.text(mainPage, R.id.mChapterSelectBtn));
    }

    /**
     * Draws the decor view, sized after setup, into an ARGB_8888 bitmap and writes it as a PNG;
     * PNG is lossless, so the quality of 100 has no effect. The relative directory resolves
     * against the working directory, and mkdirs is harmless when the directory already exists.
     */
    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + new File(dir, name + ".png").getAbsolutePath());
    }
}
