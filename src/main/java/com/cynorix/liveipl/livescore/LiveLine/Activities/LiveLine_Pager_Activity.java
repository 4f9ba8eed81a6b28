/*
 * Hosts one live match as two swipeable tabs. The TabLayout takes its tab labels from the
 * adapter's page titles. The adapter builds each page's fragment from extras of the launching
 * intent. Both pages read the same "match_key" extra, so they always show one match.
 */
package com.cynorix.liveipl.livescore.LiveLine.Activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cynorix.liveipl.livescore.R;

import unnamed.BaseActivity;
import unnamed.LiveDetailsFragment;
import unnamed.ScorecardFragment;

/**
 * One live match, opened by LiveLineMatchAdapter: a "LIVE" page (LiveDetailsFragment, argument
 * "key") and a "SCORECARD" page (ScorecardFragment, arguments "match_key" and "status_match",
 * the match's status code).
 */
public class LiveLine_Pager_Activity extends BaseActivity {

    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liveline_pager_activity);
        viewPager = findViewById(R.id.liveline_viewpager);
        // The adapter must be set before setupWithViewPager, since the tabs are built from the
        // adapter's pages and titles.
        viewPager.setAdapter(new LivePagerAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.liveline_tabs)).setupWithViewPager(viewPager);
    }

    /**
     * A FragmentPagerAdapter asks getItem only when the manager has no fragment for that page yet.
     * Each page's arguments are therefore fixed from the intent when the page is first made.
     */
    public class LivePagerAdapter extends FragmentPagerAdapter {
        public LivePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            Fragment fragment;
            // Only positions 0 and 1 occur, because getCount is 2. Every position other than 0
            // gets the scorecard.
            if (position == 0) {
                args.putString("key", getIntent().getStringExtra("match_key"));
                fragment = new LiveDetailsFragment();
            } else {
                args.putString("match_key", getIntent().getStringExtra("match_key"));
                // The intent's "status" extra is handed on under the name "status_match". The live
                // page gets only the key.
                args.putString("status_match", getIntent().getStringExtra("status"));
                fragment = new ScorecardFragment();
            }
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // This count must agree with the branches of getItem and getPageTitle. A third page
            // would fall into the scorecard branch and be titled "SCORECARD".
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "LIVE" : "SCORECARD";
        }
    }
}
