package com.jaldalor.csimple;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The home screen's part for Robolectric: the providers push their views by ComponentName, and
 * merge changes by partial updates, which Robolectric's AppWidgetManager leaves out.
 */
@Implements(AppWidgetManager.class)
public class HomeScreen extends ShadowAppWidgetManager
{
	@Implementation
	protected void updateAppWidget(ComponentName provider, RemoteViews views)
	{
		updateAppWidget(getAppWidgetIds(provider), views);
	}

	/** A partial update changes only what it sets on the views each widget shows. */
	@Implementation
	protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views)
	{
		for (int id : appWidgetIds)
			views.reapply(RuntimeEnvironment.getApplication(), getViewFor(id));
	}
}
