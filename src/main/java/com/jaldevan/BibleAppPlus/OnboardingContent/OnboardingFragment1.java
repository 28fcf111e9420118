/*
 * Inflates onboarding_screen1_start as the page view without attaching it, since the pager's
 * fragment machinery adds it; OnboardingActivity shows it at position 0.
 */
package com.jaldevan.BibleAppPlus.OnboardingContent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jaldevan.BibleAppPlus.R;

public class OnboardingFragment1 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_screen1_start, container, false);
    }

}
