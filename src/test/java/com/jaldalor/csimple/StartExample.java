package com.jaldalor.csimple;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.jaldalor.csimple.widget.CalendarPV4_4;
import com.jaldalor.csimple.widget.CalendarPV5_5;

/**
 * The start command of the README: Robolectric plays the Android host. It starts BaseActivity as
 * the launcher would, lets its delayed start-up run, places one of each home-screen widget, and
 * writes what each shows to target/*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = HomeScreen.class)
public class StartExample
{
	@Test
	public void start() throws Exception
	{
		BaseActivity act = Robolectric.buildActivity(BaseActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		save(act.getWindow().getDecorView(), "screen.png");

		AppWidgetManager awm = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
		int id4 = shadowOf(awm).createWidget(CalendarPV4_4.class, R.layout.widget_lay_4_4);
		int id5 = shadowOf(awm).createWidget(CalendarPV5_5.class, R.layout.widget_lay_5_5);
		shadowOf(Looper.getMainLooper()).idle();
		save(shadowOf(awm).getViewFor(id4), "widget_4_4.png");
		save(shadowOf(awm).getViewFor(id5), "widget_5_5.png");
	}

	private static void save(View v, String name) throws Exception
	{
		if( v.getWidth() == 0 )
		{
			// A widget's view is not attached to a window: give it the home screen's cell size.
			int size = name.contains("4_4") ? 500 : 640;
			v.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
			v.layout(0, 0, size, size);
		}
		Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(bmp));
		File out = new File("target", name);
		FileOutputStream fo = new FileOutputStream(out);
		bmp.compress(Bitmap.CompressFormat.PNG, 100, fo);
		fo.close();
		System.out.println("wrote " + out.getAbsolutePath());
	}
}
