/*
 * Hosts four tab fragments under a bottom navigation bar and shows one at a time. Tab positions 0
 * to 3 map to entries of the fragments list and to fragment tags "0" to "3", and selectedIndex
 * ties them together. onTabSelected sets selectedIndex, then updateFragments adds that fragment on
 * first use, hides the current one and shows it. On recreation, onCreate restores selectedIndex
 * from the saved bundle and rebuilds the list from fragments found by tag. While tab 1 is
 * selected, touch events are also passed to the registered TouchListeners.
 */
package com.obberen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.obberen.ui.fragment.FlashLightFragment;
import com.obberen.ui.fragment.MoreFragment;
import com.obberen.ui.fragment.ScreenLightFragment;
import com.obberen.ui.fragment.ToolFragment;

import java.util.ArrayList;

import common.BaseActivity;

public class MainActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    public FragmentManager fragmentManager;
    public Fragment currentFragment;
    public BottomNavigationBar bottomBar;
    /**
     * The list order must match the order of the tab items added in onCreate, because list index
     * and tab position are used interchangeably.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public int selectedIndex = 0;
    /**
     * Each of these gets every touch event while tab 1 is selected, and null entries are skipped.
     */
    public ArrayList<TouchListener> touchListeners = new ArrayList<>();

    public MainActivity() {
        // Starts with a blank Fragment so the first updateFragments has a non-null currentFragment
        // to pass to hide.
        this.currentFragment = new Fragment();
    }

    /**
     * Passes the fragment at selectedIndex to show and every other one to hide. commit is called
     * once, after the loop.
     */
    public final void showSelectedFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int i = 0;
        while (true) {
            if (i < fragments.size()) {
                if (i == this.selectedIndex) {
                    transaction.show(this.fragments.get(i));
                } else {
                    transaction.hide(this.fragments.get(i));
                }
                i++;
            } else {
                transaction.commit();
                this.currentFragment = this.fragments.get(this.selectedIndex);
                return;
            }
        }
    }

    /**
     * Fragments are added lazily. The first time a tab is picked, its fragment is added to the
     * container with its index as tag: picking tab 2 hides the current fragment, adds fragment 2
     * tagged "2" and shows it, and later picks only hide and show. If selectedIndex is past the
     * end of the list, it resets to 0, the list is rebuilt from the tags, showSelectedFragment
     * runs, and the transaction begun here is committed with no operations.
     */
    public final void updateFragments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragments != null && this.selectedIndex < fragments.size()) {
            // Both checks keep a fragment from being added twice: isAdded for this instance, and
            // the tag lookup for a fragment the manager already holds under that index.
            if (!this.fragments.get(this.selectedIndex).isAdded() && this.fragmentManager.findFragmentByTag(selectedIndex + "") == null) {
                transaction.hide(this.currentFragment);
                int i = this.selectedIndex;
                transaction.add(2131231011, this.fragments.get(i), i + "");
            } else {
                transaction.hide(this.currentFragment);
            }
            transaction.show(this.fragments.get(this.selectedIndex));
        } else {
            this.selectedIndex = 0;
            fragments.removeAll(fragments);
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
        // The next call hides currentFragment, so it has to track the fragment just shown.
        this.currentFragment = this.fragments.get(this.selectedIndex);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(2131427359);

        this.bottomBar = (BottomNavigationBar) findViewById(2131230830);
        this.bottomBar.setMode(BottomNavigationBar.MODE_FIXED);
        this.bottomBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_DEFAULT);
        BottomNavigationItem flashLightItem = new BottomNavigationItem(2131558446, getString(2131755045));
        flashLightItem.setInactiveIconResource(2131558450);
        flashLightItem.setActiveColorResource(2131034185);
        flashLightItem.setInActiveColorResource(2131034186);
        this.bottomBar.addItem(flashLightItem);

        BottomNavigationItem screenLightItem = new BottomNavigationItem(2131558468, this.getString(2131755047));
        screenLightItem.setInactiveIconResource(2131558469);
        screenLightItem.setActiveColorResource(2131034185);
        screenLightItem.setInActiveColorResource(2131034186);
        this.bottomBar.addItem(screenLightItem);

        BottomNavigationItem toolItem = new BottomNavigationItem(2131558482, this.getString(2131755048));
        toolItem.setInactiveIconResource(2131558484);
        toolItem.setActiveColorResource(2131034185);
        toolItem.setInActiveColorResource(2131034186);
        this.bottomBar.addItem(toolItem);

        BottomNavigationItem moreItem = new BottomNavigationItem(2131558460, this.getString(2131755046));
        moreItem.setInactiveIconResource(2131558461);
        moreItem.setActiveColorResource(2131034185);
        moreItem.setInActiveColorResource(2131034186);
        this.bottomBar.addItem(moreItem);

        // Build the navigation bar tabs, sized to the screen width, with the first tab selected
        this.bottomBar.setFirstSelectedPosition(0);
        this.bottomBar.initialise();

        ((FrameLayout) this.bottomBar.findViewById(2131230831)).setBackgroundResource(2131165272);
        this.fragmentManager = this.getSupportFragmentManager();
        if (icicle != null) {
            // After recreation the manager already holds the added fragments under their tags.
            // Only tabs never opened are missing, and those get new instances, so the list always
            // has four entries in tab order.
            this.selectedIndex = icicle.getInt("STATE_FRAGMENT_SHOW", 0);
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
                // This moves the bar to the restored tab. The tab listener is set only at the end
                // of onCreate, so this call does not reach onTabSelected.
                this.bottomBar.selectTab(this.selectedIndex, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.fragments.add(new FlashLightFragment());
            this.fragments.add(new ScreenLightFragment());
            this.fragments.add(new ToolFragment());
            this.fragments.add(new MoreFragment());
            // On a fresh start selectedIndex is 0, so this adds and shows the first fragment and
            // hides the blank currentFragment from the constructor.
            this.updateFragments();
        }
        // Registered last, so none of the setup above reaches onTabSelected.
        this.bottomBar.setTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(int position) {
        // The position is used directly as the fragment index and tag.
        this.selectedIndex = position;
        updateFragments();
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key matches the one onCreate reads, so the same tab reopens after recreation.
        outState.putInt("STATE_FRAGMENT_SHOW", this.selectedIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Listeners get the event before normal dispatch, and their return value is ignored.
        for (TouchListener l : touchListeners) {
            if (l != null && this.selectedIndex == 1) {
                l.onTouch(event);
            }
        }
        // Any exception from normal dispatch is caught, and the event is then reported as not
        // handled.
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. On that result for request 1002, the activity finishes and restarts
        // itself with its own intent, using a slide transition.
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
     * Implemented by components that want raw touch events from this activity's
     * dispatchTouchEvent.
     */
    public interface TouchListener {
        boolean onTouch(MotionEvent motionEvent);
    }
}
