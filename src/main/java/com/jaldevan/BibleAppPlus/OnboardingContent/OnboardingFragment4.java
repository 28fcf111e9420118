/*
 * Creates the onboarding page shown at pager position 3 from onboarding_screen4_options, returned
 * unattached so the fragment system attaches it to the pager.
 */
package com.jaldevan.BibleAppPlus.OnboardingContent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jaldevan.BibleAppPlus.R;

public class OnboardingFragment4 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_screen4_options, container, false);
    }
}
