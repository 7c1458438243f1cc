/*
 * Keeps the torch on for as long as the service runs. A start turns it on and destroying the
 * service turns it off. After each change the static flag is updated and the widget provider is
 * asked to redraw. On API 26 and later, the service runs in the foreground with a low-importance
 * notification.
 */
package com.obberen.widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.obberen.R;

import util.FlashController;

/**
 * Keeps the torch lit while it runs, started and stopped by the home-screen widget, and redraws
 * the widget on each change.
 */
public class FlashlightService extends Service {
    /**
     * Static so that code outside the service can read the torch state without binding to it.
     */
    public static boolean flashOn = false;

    public final FlashController flashController = new FlashController();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Creating a channel whose id already exists reuses it, so repeating this on every start
        // command is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("flashlight", getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW));
            startForeground(1, new Notification.Builder(this, "flashlight")
                    .setSmallIcon(2131558489)
                    .setContentTitle(getString(R.string.app_name))
                    .build());
        }
        // Each start command calls turnOn again; the controller reuses the camera it found the
        // first time.
        flashController.turnOn(this);
        // The flag is set before the broadcast so the redraw sees the new state. onDestroy keeps
        // the same order.
        flashOn = true;
        updateWidget();
        // After killing the service, the system does not restart it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        flashController.turnOff();
        flashOn = false;
        updateWidget();
        super.onDestroy();
    }

    public void updateWidget() {
        // An explicit broadcast to the widget provider with the standard update action. The
        // provider redraws from the flag.
        sendBroadcast(new Intent(this, FlashlightProvider.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
