package com.jaldalor.csimple;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The home screen's part for Robolectric: the providers push their views by ComponentName, which
 * Robolectric's AppWidgetManager leaves out, so they go to every widget of that provider.
 */
@Implements(AppWidgetManager.class)
public class HomeScreen extends ShadowAppWidgetManager
{
	@Implementation
	protected void updateAppWidget(ComponentName provider, RemoteViews views)
	{
		updateAppWidget(getAppWidgetIds(provider), views);
	}
}
