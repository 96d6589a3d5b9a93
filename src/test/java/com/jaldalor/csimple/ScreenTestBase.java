package com.jaldalor.csimple;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CIDataCtrl;
import com.talbetec.app.view.CalendarView;
import com.talbetec.app.view.sub.DayBlock;
import com.talbetec.app.view.sub.PagerHori;
import com.talbetec.app.view.sub.PagerVer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts BaseActivity as the launcher does and lets its delayed start-up run; then finds and taps
 * views as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class ScreenTestBase {

	/**
	 * Static fields outlive a test in Robolectric: the preference store would still be the one of
	 * the last test's application, and the size tables would skip the delayed start-up.
	 */
	@Before
	public void resetStatics() throws Exception {
		Field pref = CIDataCtrl.class.getDeclaredField("pref");
		pref.setAccessible(true);
		pref.set(null, null);
		SizeCtrl.IsInit = false;
	}

	/** The app's settings store, to fill before start(). Setters need commit(). */
	protected static BRPreferNC prefs() {
		return CIDataCtrl.getPFC(RuntimeEnvironment.getApplication());
	}

	/** Starts the launcher activity and runs its 300 ms start-up and the first layout. */
	protected static BaseActivity start() {
		Robolectric.buildActivity(BaseActivity.class).setup();
		idle(500);
		return activity();
	}

	/** The current main activity; a new one after restartApp. */
	protected static BaseActivity activity() {
		return App.getMainActivity();
	}

	/** Restarts as SettingsView does after a confirmed change. */
	protected static void restart() {
		activity().restartApp();
		idle(500);
	}

	protected static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** A tap, and time for the animations it starts. */
	protected static void tap(View v) {
		v.performClick();
		idle(300);
	}

	protected static void back() {
		activity().onBackPressed();
		idle(300);
	}

	/** A finger drag across v by dx, dy from its centre, through the view's touch handling. */
	protected static void swipe(View v, float dx, float dy) {
		drag(v, v.getWidth() / 2f, v.getHeight() / 2f, dx, dy);
	}

	/** A finger drag on v from x, y by dx, dy. */
	protected static void drag(View v, float x, float y, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 5; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		idle(500);
	}

	/** Every view of the class under root, root included, in tree order. */
	protected static <T extends View> List<T> findAll(View root, Class<T> cls) {
		List<T> list = new ArrayList<T>();
		collect(root, cls, list);
		return list;
	}

	private static <T extends View> void collect(View v, Class<T> cls, List<T> list) {
		if (cls.isInstance(v))
			list.add(cls.cast(v));
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
				collect(g.getChildAt(i), cls, list);
		}
	}

	/** The first view of the class in the activity, shown or not. */
	protected static <T extends View> T find(Class<T> cls) {
		List<T> list = findAll(activity().getWindow().getDecorView(), cls);
		return list.isEmpty() ? null : list.get(0);
	}

	/** The first shown TextView under root with exactly this text, or null. */
	protected static TextView findText(View root, String text) {
		for (TextView tv : findAll(root, TextView.class)) {
			if (tv.isShown() && text.equals(tv.getText().toString()))
				return tv;
		}
		return null;
	}

	/** The content of the dialog on top (a BRPopup or a picker), or null when none shows. */
	protected static View dialogRoot() {
		List<Dialog> list = ShadowDialog.getShownDialogs();
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i).isShowing())
				return list.get(i).getWindow().getDecorView();
		}
		return null;
	}

	/** The page of the calendar's pager ring: 0 previous, 1 shown, 2 next month. */
	protected static View page(int i) {
		View pager = find(PagerHori.class);
		if (pager == null)
			pager = find(PagerVer.class);
		return ((ViewGroup) pager).getChildAt(i);
	}

	/** The cell of a day of the shown month. */
	protected static DayBlock dayCell(int day) {
		for (DayBlock b : findAll(page(1), DayBlock.class)) {
			if (b.isMain && b.labelDay.getText().toString().equals("" + day))
				return b;
		}
		return null;
	}

	/** Whether a line of the day's cell reads text. */
	protected static boolean cellHas(int day, String text) {
		for (TextView tv : dayCell(day).arrlabel) {
			if (text.equals(tv.getText().toString()))
				return true;
		}
		return false;
	}

	/** Moves the calendar to a month, as its own month buttons do. */
	protected static void showMonth(int year, int month) {
		CalendarView cal = find(CalendarView.class);
		cal.changeMonth(year, month);
		cal.refresh(false);
		idle(300);
	}
}
