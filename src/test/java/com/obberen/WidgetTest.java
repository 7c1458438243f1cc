/*
 * Tests the flashlight widget round trip: FlashlightProvider.onReceive is called directly with the
 * intents the system would deliver, RecordingAppWidgetManager keeps the RemoteViews it publishes,
 * and drawnImageAndTap inflates them, checks the image and clicks it to capture the broadcast the
 * click sends. Fed back to the provider, that broadcast starts or stops FlashlightService, which
 * the test runs through a ServiceController; deliverBroadcasts then returns whatever was broadcast
 * meanwhile to the provider so it redraws.
 */
package com.obberen;

import static com.obberen.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.obberen.widget.FlashlightProvider;
import com.obberen.widget.FlashlightService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.RecordingAppWidgetManager.class)
public class WidgetTest {

    /** Keeps the views that the provider sends for its whole component. */
    @Implements(AppWidgetManager.class)
    public static class RecordingAppWidgetManager extends ShadowAppWidgetManager {
        /**
         * Static, so it is shared across tests and stays null until the provider first publishes
         * views.
         */
        static RemoteViews lastViews;

        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            lastViews = views;
        }
    }

    private final Application app = (Application) context();

    /** Delivers every broadcast sent since the last call to the provider, as the system does. */
    private void deliverBroadcasts() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Iterates over a copy and clears afterwards, so broadcasts the provider sends while
        // handling these are dropped rather than delivered.
        for (Intent intent : sent.toArray(new Intent[0])) {
            new FlashlightProvider().onReceive(app, intent);
        }
        shadowOf(app).clearBroadcastIntents();
    }

    /** Draws the last widget views and taps the image; returns the broadcast that the tap sends. */
    private Intent drawnImageAndTap(int expectedImage) {
        ImageView image = RecordingAppWidgetManager.lastViews.apply(app, new FrameLayout(app)).findViewById(R.id.widget_image);
        assertEquals(expectedImage, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Cleared first, so the last broadcast is the one the click sent; idle lets the click's
        // work on the main looper finish before the list is read.
        shadowOf(app).clearBroadcastIntents();
        image.performClick();
        idle();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void tappingTheWidgetTogglesTheTorchAndRedrawsIt() {
        addFlashCamera();
        new FlashlightProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        Intent tap = drawnImageAndTap(R.mipmap.widget_off);
        assertEquals("com.obberen.FLASH_ON", tap.getAction());

        new FlashlightProvider().onReceive(app, tap);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(FlashlightService.class.getName(), start.getComponent().getClassName());
        // Flags 0 and start id 1, as for the first start of the service.
        ServiceController<FlashlightService> service = Robolectric.buildService(FlashlightService.class, start).create().startCommand(0, 1);
        assertTrue(torchOn());
        assertTrue(FlashlightService.flashOn);
        deliverBroadcasts();
        tap = drawnImageAndTap(R.mipmap.widget_on);
        assertEquals("com.obberen.FLASH_OFF", tap.getAction());

        new FlashlightProvider().onReceive(app, tap);
        assertEquals(FlashlightService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Robolectric only records the stop request, so the test destroys the service itself
        // before checking the torch.
        service.destroy();
        assertFalse(torchOn());
        assertFalse(FlashlightService.flashOn);
        deliverBroadcasts();
        drawnImageAndTap(R.mipmap.widget_off);
    }

    @Test
    public void removingTheLastWidgetStopsTheLight() {
        // No widget or service was set up here, yet the provider still asks to stop the service.
        new FlashlightProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertEquals(FlashlightService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
