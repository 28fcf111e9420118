/*
 * Runs a seven-page introduction in a ViewPager and, when the user skips or moves past the last
 * page, sets the first-load preference to false and opens MainPage. onCreate must run before
 * either click handler, since both use the pager field it assigns. FRAGMENT_COUNT is shared by the
 * adapter's page count and the last-page check in onClickNext, so changing one changes both.
 */
package com.jaldevan.BibleAppPlus.OnboardingContent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaldevan.BibleAppPlus.MainPage;
import com.jaldevan.BibleAppPlus.Preference;
import com.jaldevan.BibleAppPlus.R;

public class OnboardingActivity extends FragmentActivity {
    private static final int FRAGMENT_COUNT = 7;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onboarding);
        pager = findViewById(R.id.pager);

        // The state-saving adapter builds a new fragment whenever the pager needs a page; getCount
        // is 7, so requested positions stay within 0 to 6 and each matches a case.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new OnboardingFragment1();
                    case 1:
                        return new OnboardingFragment2();
                    case 2:
                        return new OnboardingFragment3();
                    case 3:
                        return new OnboardingFragment4();
                    case 4:
                        return new OnboardingFragment5();
                    case 5:
                        return new OnboardingFragment6();
                    case 6:
                        return new OnboardingFragmentLast();
                }
                return null;
            }

            @Override
            public int getCount() {
                return FRAGMENT_COUNT;
            }
        };

        pager.setAdapter(adapter);
    }

    public void onClickSkip(View v) {
        finishOnboarding();
    }

    public void onClickNext(View v) {
        // On the last page (index 6), Next finishes the same way Skip does. Otherwise it
        // smooth-scrolls one page forward, e.g. from page 2 to 3.
        if (pager.getCurrentItem() == FRAGMENT_COUNT - 1) {
            finishOnboarding();
        } else {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
    }

    /**
     * The flag is written before MainPage starts. finish() then removes this activity, so Back
     * from MainPage does not return to onboarding.
     */
    private void finishOnboarding() {
        Preference.setFirstLoad(false);
        startActivity(new Intent(this, MainPage.class));
        finish();
    }
}
