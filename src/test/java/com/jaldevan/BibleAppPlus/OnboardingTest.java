/*
 * Robolectric tests of the first-start flow: building MainPage finishes it at once and starts
 * OnboardingActivity, and firstStart builds that activity from the captured intent. One test steps
 * through the pager with Next and the other leaves it with Skip. Both check that the first-load
 * preference is cleared only when onboarding ends and that MainPage is started next.
 */
package com.jaldevan.BibleAppPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.jaldevan.BibleAppPlus.OnboardingContent.OnboardingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * The application whose shadow records each started activity, read with
     * getNextStartedActivity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() {
        // Runs before each test, so every test begins at the first-start path that firstStart
        // asserts.
        AppTestSupport.newProcess();
    }

    /**
     * Asserts that MainPage finishes itself during setup and that the next started activity is
     * OnboardingActivity, then builds onboarding with that exact intent, as the app itself would
     * launch it.
     */
    private OnboardingActivity firstStart() {
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        assertTrue(page.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
    }

    @Test
    public void firstStartShowsSevenPagesUntilNextOnTheLast() {
        OnboardingActivity onboarding = firstStart();
        ViewPager pager = onboarding.findViewById(R.id.pager);
        // Seven pages have indexes 0 to 6.
        assertEquals(7, pager.getAdapter().getCount());
        // Six clicks move the pager from 0 to 6, one page each, so after the loop it sits on the
        // last page; idle lets each page change settle before the index is read.
        for (int page = 1; page < 7; page++) {
            onboarding.findViewById(R.id.next).performClick();
            AppTestSupport.idle();
            assertEquals(page, pager.getCurrentItem());
        }
        // The flag still holds here: reaching the last page does not end onboarding.
        assertTrue(Preference.getFirstLoad());
        // A seventh Next, pressed on the last page, is what clears the flag, finishes the activity
        // and starts MainPage.
        onboarding.findViewById(R.id.next).performClick();
        assertFalse(Preference.getFirstLoad());
        assertTrue(onboarding.isFinishing());
        assertEquals(MainPage.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skipEndsTheOnboarding() {
        OnboardingActivity onboarding = firstStart();
        onboarding.findViewById(R.id.skip).performClick();
        assertFalse(Preference.getFirstLoad());
        assertEquals(MainPage.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A fresh MainPage now stays open, because the first-load flag was cleared by Skip.
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        assertFalse(page.isFinishing());
    }
}
