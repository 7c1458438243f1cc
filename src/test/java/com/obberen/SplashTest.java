/*
 * Checks SplashActivity on Robolectric. Without a usable saved ad config it shows the default
 * layout and moves to the main screen after about a second; with one, it shows a splash ad that
 * ends on the main screen. The config is a JSON string stored under ad_saved_entity and written
 * before start, because the activity reads it while starting. A fetch from a local HTTP server on
 * port 18080 refreshes it, and timing is driven by the looper's fake clock.
 */
package com.obberen;

import static com.obberen.TestSupport.*;
import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obberen.ui.activity.MainActivity;
import com.obberen.ui.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import common.SplashAdCallback;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import util.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * One entry that passes every rule: platform GDT, type splash, status 1 and start count 1. The
     * last test changes one field at a time.
     */
    private static final String SPLASH_AD =
            "{\"thirdAd\":[{\"platform\":\"GDT\",\"type\":\"splash\",\"adStatus\":1,\"startCount\":1}]}";

    /**
     * A null config writes nothing, so the stored value is left as it is.
     */
    private static ActivityController<SplashActivity> start(String savedConfig) {
        if (savedConfig != null) {
            PrefUtils.putString(context(), "ad_saved_entity", savedConfig);
        }
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        return controller;
    }

    private static boolean showsAd(String savedConfig) {
        SplashActivity activity = start(savedConfig).get();
        // The ad counts as shown when its container is visible.
        return activity.adContainer.getVisibility() == View.VISIBLE;
    }

    @Test
    public void withoutAConfigTheDefaultLayoutLeadsToTheMainScreenAfterASecond() {
        SplashActivity activity = start(null).get();
        assertEquals(View.VISIBLE, activity.defaultLayout.getVisibility());
        assertEquals(View.GONE, activity.adContainer.getVisibility());
        // Back and home key presses are consumed and return true, so neither leaves the splash.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        // At 900 ms nothing has started; by 1100 ms the main screen has been started and the
        // splash is finishing.
        idleFor(900);
        assertNull(nextStarted(activity));

        idleFor(200);
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void comingBackAfterBeingStoppedGoesStraightToTheMainScreen() {
        ActivityController<SplashActivity> controller = start(null);
        // Being stopped and then coming back moves on at once, without waiting for the timer.
        controller.pause().stop();
        controller.restart().start().resume();
        assertEquals(MainActivity.class.getName(), nextStarted(controller.get()));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theConfigIsFetchedFromTheServerAndSavedForTheNextStart() throws Exception {
        // The served file's path is relative to the directory the tests run from.
        byte[] config = Files.readAllBytes(Paths.get("stubs/adserver/orange_flashlight/config_ad3.json"));
        // Needs localhost port 18080 to be free; the app's config request is expected to arrive at
        // this port and path.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 18080), 0);
        server.createContext("/orange_flashlight/config_ad3.json", exchange -> {
            exchange.sendResponseHeaders(200, config.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(config);
            }
        });
        server.start();
        try {
            start(null);
            // The fetch finishes outside the fake clock, so await polls in real time until the
            // saved JSON names GDT.
            assertTrue(await(() -> PrefUtils.getString(context(), "ad_saved_entity", "").contains("\"GDT\"")));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aFailedFetchKeepsTheSavedConfig() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 18080), 0);
        server.createContext("/", exchange -> {
            // Every path answers 500 with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            start("{\"thirdAd\":[]}");
            // A real half-second wait gives the failing request time to finish before the check.
            Thread.sleep(500);
            idle();
            assertEquals("{\"thirdAd\":[]}", PrefUtils.getString(context(), "ad_saved_entity", ""));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aQualifyingSplashEntryShowsTheAdWhichEndsOnTheMainScreen() {
        agreeToTerms();
        SplashActivity activity = start(SPLASH_AD).get();
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        assertEquals(View.GONE, activity.defaultLayout.getVisibility());
        // The container must hold exactly one child, the ad's own splash view.
        assertEquals(1, activity.adContainer.getChildCount());
        assertSame(activity.splashAd.getSplashView(), activity.adContainer.getChildAt(0));

        // The ad ends after SHOW_MILLIS of looper time; this is checked 100 ms before and 100 ms
        // after that point.
        idleFor(TTSplashAd.SHOW_MILLIS - 100);
        assertNull(nextStarted(activity));
        idleFor(200);
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void skippingOrAFailedAdGoesOnToTheMainScreen() {
        agreeToTerms();
        SplashActivity activity = start(SPLASH_AD).get();
        // Clicking the ad's view skips straight to the main screen.
        click(activity.adContainer.getChildAt(0));
        assertEquals(MainActivity.class.getName(), nextStarted(activity));

        SplashActivity other = start(SPLASH_AD).get();
        // An error callback from the ad SDK also moves on and finishes the splash.
        new SplashAdCallback(other).onError(-1, "no fill");
        assertEquals(MainActivity.class.getName(), nextStarted(other));
        assertTrue(other.isFinishing());
    }

    @Test
    public void theAdNeedsAgreedTermsAndAnEntryThatPassesEveryRule() {
        // The ad must show only when terms are agreed and every rule passes. The closed channel
        // and version lists name this build's own values, so either one blocks the ad.
        assertFalse("terms not agreed yet", showsAd(SPLASH_AD));
        agreeToTerms();
        assertTrue(showsAd(SPLASH_AD));
        assertFalse("status 0", showsAd(SPLASH_AD.replace("\"adStatus\":1", "\"adStatus\":0")));
        assertFalse("more starts needed", showsAd(SPLASH_AD.replace("\"startCount\":1", "\"startCount\":2")));
        assertFalse("other platform", showsAd(SPLASH_AD.replace("GDT", "CSJ")));
        assertFalse("other type", showsAd(SPLASH_AD.replace("splash", "banner")));
        assertFalse("channel closed", showsAd(SPLASH_AD.replace("{\"thirdAd\"", "{\"closeChannels\":[\"official\"],\"thirdAd\"")));
        assertFalse("version closed", showsAd(SPLASH_AD.replace("{\"thirdAd\"", "{\"closeVersions\":[\"1.0\"],\"thirdAd\"")));
        // Malformed JSON shows no ad rather than failing.
        assertFalse("unparsable", showsAd("{thirdAd:"));
    }
}
