package com.obberen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.b_2;
import com.ashokvarma.bottomnavigation.d_2;
import com.ashokvarma.bottomnavigation.e_2;
import com.obberen.ui.fragment.FlashLightFragment;
import com.obberen.ui.fragment.MoreFragment;
import com.obberen.ui.fragment.ScreenLightFragment;
import com.obberen.ui.fragment.ToolFragment;

import java.util.ArrayList;

import base.BaseActivity;

/**
 * Hosts four tab fragments under a bottom bar. List positions 0 to 3 match the tab order and the
 * fragment tags "0" to "3".
 */
public class MainActivity extends BaseActivity implements BottomNavigationBar.c {
    public FragmentManager fragmentManager;
    public Fragment currentFragment;
    public BottomNavigationBar bottomBar;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public int selectedIndex = 0;
    public ArrayList<TouchListener> touchListeners = new ArrayList<>();

    public MainActivity() {
        // Starts with a blank Fragment so the first updateFragments has a non-null currentFragment
        // to pass to j.
        this.currentFragment = new Fragment();
    }

    /**
     * Passes the fragment at selectedIndex to m and every other one to j. c is called once, after
     * the loop.
     */
    public final void showSelectedFragment() {
        FragmentManager fragmentManager = this.fragmentManager;
        a_2 transaction = new a_2(fragmentManager);
        int i = 0;
        while (true) {
            ArrayList<Fragment> fragments = this.fragments;
            if (i < fragments.size()) {
                if (i == this.selectedIndex) {
                    transaction.m(this.fragments.get(i));
                } else {
                    transaction.j(this.fragments.get(i));
                }
                i++;
            } else {
                transaction.c();
                this.currentFragment = this.fragments.get(this.selectedIndex);
                return;
            }
        }
    }

    public final void updateFragments() {
        FragmentManager fragmentManager = this.fragmentManager;
        a_2 transaction = new a_2(fragmentManager);
        ArrayList<Fragment> fragments = this.fragments;
        if (fragments != null && this.selectedIndex < fragments.size()) {
            // The tag is the index as a string. onCreate and the else branch rely on this to find
            // the same instances again with findFragmentByTag.
            if (!this.fragments.get(this.selectedIndex).isAdded() && this.fragmentManager.findFragmentByTag(selectedIndex + "") == null) {
                transaction.j(this.currentFragment);
                int i = this.selectedIndex;
                transaction.d(2131231011, this.fragments.get(i), i + "", 1);
            } else {
                transaction.j(this.currentFragment);
            }
            transaction.m(this.fragments.get(this.selectedIndex));
        } else {
            this.selectedIndex = 0;
            ArrayList<Fragment> fragments2 = this.fragments;
            // removeAll on the list itself empties it.
            fragments2.removeAll(fragments2);
            this.fragments.add(this.fragmentManager.findFragmentByTag("0"));
            this.fragments.add(this.fragmentManager.findFragmentByTag("1"));
            this.fragments.add(this.fragmentManager.findFragmentByTag("2"));
            this.fragments.add(this.fragmentManager.findFragmentByTag("3"));
            try {
                showSelectedFragment();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.currentFragment = this.fragments.get(this.selectedIndex);
        transaction.c();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(2131427359);

        this.bottomBar = (BottomNavigationBar) findViewById(2131230830);
        this.bottomBar.a = 1;
        this.bottomBar.b = 0;
        b_2 flashLightItem = new b_2(2131558446, getString(2131755045));
        flashLightItem.a(2131558450);
        flashLightItem.e = 2131034185;
        flashLightItem.f = 2131034186;
        this.bottomBar.d.add(flashLightItem);

        b_2 screenLightItem = new b_2(2131558468, this.getString(2131755047));
        screenLightItem.a(2131558469);
        screenLightItem.e = 2131034185;
        screenLightItem.f = 2131034186;
        this.bottomBar.d.add(screenLightItem);

        b_2 toolItem = new b_2(2131558482, this.getString(2131755048));
        toolItem.a(2131558484);
        toolItem.e = 2131034185;
        toolItem.f = 2131034186;
        this.bottomBar.d.add(toolItem);

        b_2 moreItem = new b_2(2131558460, this.getString(2131755046));
        moreItem.a(2131558461);
        moreItem.e = 2131034185;
        moreItem.f = 2131034186;
        this.bottomBar.d.add(moreItem);

        // Build the navigation bar tabs, sized to the screen width
        BottomNavigationBar bar = this.bottomBar;
        bar.g = 0;
        bar.f = -1;
        bar.e.clear();
        if (!bar.d.isEmpty()) {
            bar.n.removeAllViews();
            // a was set to 1 at 410, so this auto-choice never fires here. b starts at 0 and
            // therefore becomes 1 at 452.
            if (bar.a == 0) {
                if (bar.d.size() <= 3) {
                    bar.a = 1;
                } else {
                    bar.a = 2;
                }
            }
            if (bar.b == 0) {
                if (bar.a == 1) {
                    bar.b = 1;
                } else {
                    bar.b = 2;
                }
            }
            if (bar.b == 1) {
                bar.l.setVisibility(8);
                bar.m.setBackgroundColor(bar.k);
            }
            WindowManager windowManager = (WindowManager) bar.getContext().getSystemService("window");
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            int screenWidth = point.x;
            int mode = bar.a;
            // Modes 1 and 3 get equal fixed widths in the else branch. Modes 2 and 4 get one wider
            // active tab.
            if (mode != 1 && mode != 3) {
                if (mode == 2 || mode == 4) {
                    Context context = bar.getContext();
                    int itemCount = bar.d.size();
                    int[] widths = new int[2];
                    int minTabWidth = (int) context.getResources().getDimension(2131100427);
                    int tabWidth = (int) context.getResources().getDimension(2131100425);
                    double minWidth = minTabWidth;
                    double count = itemCount;
                    // For n tabs, n-1 normal tabs plus one 1.5× tab take (n+0.5) widths. The 0.625
                    // and 0.75 tiers pair with 1.625× and 1.75×. With 4 tabs on a 1080 px screen:
                    // 1080/4.5 = 240 and 360, and 3×240+360 = 1080.
                    double halfExtra = 0.5 + count;
                    double maxWidth = tabWidth;
                    double threeQuarterExtra = count + 0.75;
                    double maxTotal = maxWidth * threeQuarterExtra;
                    double screen = screenWidth;
                    int activeTabWidth;
                    if (!(screen < minWidth * halfExtra)) {
                        // Above the largest total, the width stays at the tab dimension and the
                        // active tab is 1.75× that, so the tabs no longer fill the screen.
                        if (screen > maxTotal) {
                            activeTabWidth = (int) (maxWidth * 1.75);
                        } else {
                            double fiveEighthsExtra = count + 0.625;
                            double minTotal = minWidth * threeQuarterExtra;
                            tabWidth = (int) (screen / halfExtra);
                            activeTabWidth = (int) (tabWidth * 1.5);
                            if (screen > minWidth * fiveEighthsExtra) {
                                tabWidth = (int) (screen / fiveEighthsExtra);
                                activeTabWidth = (int) (tabWidth * 1.625);
                                if (screen > minTotal) {
                                    tabWidth = (int) (screen / threeQuarterExtra);
                                    activeTabWidth = (int) (tabWidth * 1.75);
                                }
                            }
                        }
                    } else {
                        tabWidth = (int) (screen / halfExtra);
                        activeTabWidth = (int) (tabWidth * 1.5);
                    }
                    widths[0] = tabWidth;
                    widths[1] = activeTabWidth;
                    int inactiveWidth = widths[0];
                    int activeWidth = widths[1];
                    for (b_2 item : bar.d) {
                        e_2 tab = new e_2(bar.getContext());
                        bar.c(bar.a == 4, tab, item, inactiveWidth, activeWidth);
                    }
                }
            } else {
                Context context = bar.getContext();
                int itemCount = bar.d.size();
                int[] widths = new int[2];
                context.getResources().getDimension(2131100207);
                int maxTabWidth = (int) context.getResources().getDimension(2131100206);
                // d is non-empty, checked at 441, so this cannot divide by zero. Example: 1080 px
                // over 4 items gives 270, capped at the max dimension.
                int tabWidth = screenWidth / itemCount;
                widths[0] = tabWidth <= maxTabWidth ? tabWidth : maxTabWidth;
                int fixedWidth = widths[0];
                for (b_2 item : bar.d) {
                    d_2 tab = new d_2(bar.getContext());
                    bar.c(bar.a == 3, tab, item, fixedWidth, fixedWidth);
                }
            }
            int tabCount = bar.e.size();
            int firstSelected = bar.g;
            // g was set to 0 at 438. It is selected if that tab exists, otherwise tab 0 if any tab
            // exists.
            if (tabCount > firstSelected) {
                bar.a(firstSelected, true, false, false);
            } else if (!bar.e.isEmpty()) {
                bar.a(0, true, false, false);
            }
        }

        ((FrameLayout) this.bottomBar.findViewById(2131230831)).setBackgroundResource(2131165272);
        this.fragmentManager = this.getSupportFragmentManager();
        // On restore, tagged fragments already held by the FragmentManager are reused instead of
        // adding duplicates. Only missing ones are created fresh. The order must stay flashlight,
        // screen light, tool, more to match the tabs.
        if (icicle != null) {
            // Key written in onSaveInstanceState. The default is the first tab.
            this.selectedIndex = icicle.getInt("STATE_FRAGMENT_SHOW", 0);
            ArrayList<Fragment> fragments = this.fragments;
            fragments.removeAll(fragments);
            Fragment fragment0 = this.fragmentManager.findFragmentByTag("0");
            Fragment fragment1 = this.fragmentManager.findFragmentByTag("1");
            Fragment fragment2 = this.fragmentManager.findFragmentByTag("2");
            Fragment fragment3 = this.fragmentManager.findFragmentByTag("3");
            if (fragment0 == null) {
                fragment0 = new FlashLightFragment();
            }
            if (fragment1 == null) {
                fragment1 = new ScreenLightFragment();
            }
            if (fragment2 == null) {
                fragment2 = new ToolFragment();
            }
            if (fragment3 == null) {
                fragment3 = new MoreFragment();
            }
            this.fragments.add(fragment0);
            this.fragments.add(fragment1);
            this.fragments.add(fragment2);
            this.fragments.add(fragment3);
            try {
                this.showSelectedFragment();
                this.bottomBar.a(this.selectedIndex, false, true, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.fragments.add(new FlashLightFragment());
            this.fragments.add(new ScreenLightFragment());
            this.fragments.add(new ToolFragment());
            this.fragments.add(new MoreFragment());
            this.updateFragments();
        }
        // Assigned last, after the initial tab selection has been made.
        this.bottomBar.h = this;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("STATE_FRAGMENT_SHOW", this.selectedIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        for (TouchListener l : touchListeners) {
            // Listeners run only while tab 1, the screen-light fragment, is selected. Null entries
            // are skipped. The onTouch result is ignored, so the event still reaches the views.
            if (l != null && this.selectedIndex == 1) {
                l.onTouch(event);
            }
        }
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. Request 1002 restarts this screen with its original intent and a slide
        // transition.
        if (resultCode == -1 && requestCode == 1002) {
            Intent intent = this.getIntent();
            this.finish();
            this.startActivity(intent);
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Gets every touch reaching this activity while tab 1 is shown. Instances are held in
     * touchListeners.
     */
    public interface TouchListener {
        boolean onTouch(MotionEvent motionEvent);
    }
}
