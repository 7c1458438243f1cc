/*
 * Turns widget and flashlight broadcasts into start or stop calls on FlashlightService. Widget
 * updates rebuild the widget from the service's static flashOn flag, and a tap sends this receiver
 * the opposite action. FLASH_ON starts the service, while FLASH_OFF and widget disabling stop it.
 */
package com.obberen.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

public class FlashlightProvider extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.v("FlashlightProvider", "Action: " + intent.getAction());
		String action = intent.getAction();
		// A switch on a null String would throw, so broadcasts without an action are dropped here.
		if (action == null)
			return;
		
		Intent intent2 = new Intent(context, FlashlightService.class);
		switch (action) {
			case AppWidgetManager.ACTION_APPWIDGET_UPDATE: {
				String packageName = context.getPackageName();
				// The flag is read once so the icon and the tap action agree.
				boolean flashOn = FlashlightService.flashOn;
				Log.v("FlashlightService", "updateWidgets");
				// Tapping the widget toggles the flashlight to the opposite state
				Intent toggleIntent = new Intent(context, FlashlightProvider.class);
				toggleIntent.setAction(flashOn ? FLASH_OFF : FLASH_ON);
				toggleIntent.addCategory("android.intent.category.ALTERNATIVE");
				// Immutable, so the widget host cannot change the action it fires.
				PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, toggleIntent, PendingIntent.FLAG_IMMUTABLE);
				RemoteViews views = new RemoteViews(packageName, 2131427474);
				views.setImageViewResource(2131231291, flashOn ? 2131558489 : 2131558488);
				views.setOnClickPendingIntent(2131231291, broadcast);
				// The component name targets every widget instance of this provider together.
				AppWidgetManager.getInstance(context)
						.updateAppWidget(new ComponentName(context, FlashlightProvider.class), views);
				break;
			}
			case AppWidgetManager.ACTION_APPWIDGET_DISABLED:
				Log.d("FlashlightProvider", "onDisabled");
				context.stopService(intent2);
				break;
			case FLASH_ON:
				// From API 26 a background start needs startForegroundService.
				if (Build.VERSION.SDK_INT >= 26)
					context.startForegroundService(intent2);
				else
					context.startService(intent2);
				break;
			case FLASH_OFF:
				context.stopService(intent2);
				break;
		}
	}
	/**
	 * These strings serve both as tap actions and as switch cases.
	 */
	final static String FLASH_ON = "com.obberen.FLASH_ON";
	final static String FLASH_OFF = "com.obberen.FLASH_OFF";
}
