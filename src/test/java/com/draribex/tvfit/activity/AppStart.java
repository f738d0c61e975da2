/*
 * Runs on its own through main, which runs this class under JUnit and exits with 0 on success and
 * 1 otherwise.
 */
package com.draribex.tvfit.activity;

import android.view.View;
import android.view.ViewGroup;

import com.dabaijing.iever.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: the content server stand-in, then the launcher MainActivity under Robolectric; prints
 * what the home screen shows, page by page, once its data is in.
 */
public class AppStart extends TestSupport {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = startHome();
        System.out.println("== home screen");
        System.out.print(dump(((ViewGroup) activity.findViewById(R.id.root)).getChildAt(0), "  "));
        System.out.print(dump(activity.tabStrip, "  "));
        for (int page = 0; page < activity.pagerAdapter.getCount(); page++) {
            // Jumps without smooth scrolling, then idles the looper so the page is laid out and
            // bound before printing.
            activity.viewPager.setCurrentItem(page, false);
            ShadowLooper.idleMainLooper();
            System.out.println("== page " + page + ": " + activity.pagerAdapter.getPageTitle(page));
            for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
                View child = activity.viewPager.getChildAt(i);
                // ViewPager also keeps neighbouring pages as children; only the one whose left
                // edge equals the scroll offset is on screen.
                if (child.getLeft() == activity.viewPager.getScrollX()) {
                    System.out.print(dump(child, "  "));
                }
            }
        }
    }
}
