package com.jaldalor.csimple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.jaldalor.csimple.widget.CalendarPV4_4;
import com.jaldalor.csimple.widget.CalendarPV5_5;
import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRSeek;
import com.talbetec.app.common.CIDataCtrl;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CIStr;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.DailyPopup;
import com.talbetec.app.view.RegistView;
import com.talbetec.app.view.WidgetSetView;
import com.talbetec.app.view.sub.DayBlock;
import com.talbetec.app.view.sub.RepeatPicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home-screen widgets, tapped as on the home screen, and the activities they open.
 */
@Config(shadows = HomeScreen.class)
public class WidgetTest extends ScreenTestBase {

	private AppWidgetManager m_awm;

	@Before
	public void setUp() {
		// The store of the last test is still the static instance, with its months loaded.
		new CIDataCtrl(app(), null);
		m_awm = AppWidgetManager.getInstance(app());
	}

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Places a widget on the home screen and returns its id. */
	private int place(boolean is5) {
		int id = is5 ? shadowOf(m_awm).createWidget(CalendarPV5_5.class, R.layout.widget_lay_5_5)
				: shadowOf(m_awm).createWidget(CalendarPV4_4.class, R.layout.widget_lay_4_4);
		idle(100);
		return id;
	}

	private View widget(int id) {
		return shadowOf(m_awm).getViewFor(id);
	}

	/** What CIHeader.update sends, straight to the widget's provider. */
	private void update(int id) {
		Intent i = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { id });
		shadowOf(m_awm).getAppWidgetProviderFor(id).onReceive(app(), i);
	}

	private static View v(View w, String name) {
		return w.findViewById(app().getResources().getIdentifier(name, "id", app().getPackageName()));
	}

	private static String text(View w, String name) {
		return ((TextView) v(w, name)).getText().toString();
	}

	/** The "row_column" of the widget cell that shows the day. */
	private static String cell(View w, int day) {
		for (int r = 0; r < 6; r++) {
			for (int c = 0; c < 7; c++) {
				if (text(w, "text_day_" + r + "_" + c).equals("" + day))
					return r + "_" + c;
			}
		}
		return null;
	}

	private static String memo(View w, int day, int slot) {
		return text(w, "text_memo_" + cell(w, day) + "_" + slot);
	}

	private static boolean isShown(View w, int id) {
		return w.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static void tapW(View w, int id) {
		w.findViewById(id).performClick();
		idle(100);
	}

	/**
	 * The activity the last tap started. Robolectric hands an action both providers declare to
	 * both, so it may have been started twice.
	 */
	private static Intent started() {
		Intent first = shadowOf(app()).getNextStartedActivity();
		while (shadowOf(app()).getNextStartedActivity() != null)
			;
		return first;
	}

	private static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent i) {
		assertEquals(cls.getName(), i.getComponent().getClassName());
		ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
		idle(500);
		return c;
	}

	private static <T extends View> T in(Activity a, Class<T> cls, int index) {
		return findAll(a.getWindow().getDecorView(), cls).get(index);
	}

	private static RegistData entry(DateForm d, String title) {
		RegistData r = new RegistData(d);
		r.kind = CIHeader.KIND_MEMO;
		r.title = title;
		r.content = "";
		r.date = CalendarUtils.getDataFromDate(r);
		return r;
	}

	private static void seed(DateForm d, String title) {
		MainWindow.saveEntry(entry(d, title), true, null);
	}

	/** A yearly lunar entry, as the editor fills it. */
	private static void lunar(DateForm d, String title) {
		RegistData r = entry(d, title);
		r.repeat = "" + RepeatPicker.ID_BTN_LUNAR;
		LunaDate ld = LunaDate.toLunaDate(d.year, d.month, d.day);
		r.lunaDate = CalendarUtils.getDataFromDate(ld.year, ld.month, ld.day) + "_N";
		MainWindow.saveEntry(r, true, null);
	}

	/** The month with today, holidays and entries; paging keeps the month. */
	@Test
	public void showsMonthAndPages() {
		int id = place(false);
		View w = widget(id);
		DateForm t = CalendarUtils.getTodayYMD();
		assertEquals(CIHeader.getMonthTitleText(t.year, t.month), text(w, "text_month"));
		assertEquals(View.VISIBLE, v(w, "back_day_" + cell(w, t.day)).getVisibility());

		// January 2025 (five rows), holidays shown, three entries a day, five entries on the 15th.
		prefs().setInt("KEY_WIDTET_DAY_COUNT", 3);
		prefs().setInt("KEY_VIEW_SPECIAL", 0);
		prefs().setInt("KEY_YEAR_SEL", 2025);
		prefs().setInt("KEY_MONTH_SEL", 1);
		prefs().commit();
		for (int i = 1; i <= 5; i++)
			seed(new DateForm(2025, 1, 15), "e" + i);
		update(id);

		assertEquals(CIHeader.getMonthTitleText(2025, 1), text(w, "text_month"));
		assertEquals("New Year's Day", memo(w, 1, 0));
		assertEquals(CIHeader.ColorHolly, ((TextView) v(w, "text_day_" + cell(w, 1))).getCurrentTextColor());
		assertEquals("e1", memo(w, 15, 0));
		assertEquals("e3", memo(w, 15, 2));
		assertEquals(View.GONE, v(w, "text_memo_" + cell(w, 15) + "_3").getVisibility());
		assertEquals("+2", text(w, "text_count_" + cell(w, 15)));

		tapW(w, R.id.btn_right_month);
		assertEquals(CIHeader.getMonthTitleText(2025, 2), text(w, "text_month"));
		tapW(w, R.id.btn_left_month);
		tapW(w, R.id.btn_left_month);
		assertEquals(CIHeader.getMonthTitleText(2024, 12), text(w, "text_month"));

		// A new process knows no month: the saved one is paged from.
		ReflectionHelpers.setStaticField(CalendarPV4_4.class, "m_curYear", -1);
		ReflectionHelpers.setStaticField(CalendarPV4_4.class, "m_curMonth", -1);
		tapW(w, R.id.btn_right_month);
		assertEquals(CIHeader.getMonthTitleText(2025, 1), text(w, "text_month"));
	}

	/** The app button, and the settings saved by ✓ only. */
	@Test
	public void appAndSettingsButtons() {
		int id = place(false);
		View w = widget(id);
		tapW(w, R.id.btn_app_gogo);
		assertEquals(BaseActivity.class.getName(), started().getComponent().getClassName());

		// Back leaves the settings as they were.
		tapW(w, R.id.btn_app_set);
		ActivityController<WidgetSetActivity> c = open(WidgetSetActivity.class, started());
		swipe(in(c.get(), BRSeek.class, 0), 2000, 0);
		c.get().onBackPressed();
		assertTrue(c.get().isFinishing());
		c.pause();
		idle(100);
		assertEquals(-1, prefs().getInt("KEY_WIDGET_TRANS", -1));

		tapW(w, R.id.btn_app_set);
		c = open(WidgetSetActivity.class, started());
		View root = c.get().getWindow().getDecorView();
		swipe(in(c.get(), BRSeek.class, 0), 2000, 0);
		tap(findText(root, "4" + CIStr.ID_WIDTET_COUNT));
		tap(findText(root, "3개"));
		tap(findText(root, CIStr.ID_FONT_SIZE_3));
		tap(findText(root, CIStr.ID_FONT_SIZE_5));
		tap(findAll(in(c.get(), WidgetSetView.class, 0), BRImgBtn.class).get(1));
		assertTrue(c.get().isFinishing());
		c.pause();
		idle(100);

		assertEquals(100, prefs().getInt("KEY_WIDGET_TRANS", -1));
		assertEquals(3, prefs().getInt("KEY_WIDTET_DAY_COUNT", -1));
		assertEquals(4, prefs().getInt("KEY_WIDGET_TEXT_SIZE", -1));
		assertEquals(0xFF000000, ((ColorDrawable) w.findViewById(R.id.layout_main).getBackground()).getColor());
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24.8f, app().getResources().getDisplayMetrics());
		assertEquals(px, ((TextView) w.findViewById(R.id.text_month)).getTextSize(), 0.1f);
		// Three lines a day, one less when the month needs a sixth row.
		int lines = isShown(w, R.id.layout_d5) ? 2 : 3;
		assertEquals(View.VISIBLE, v(w, "text_memo_0_0_" + (lines - 1)).getVisibility());
		assertEquals(View.GONE, v(w, "text_memo_0_0_" + lines).getVisibility());
	}

	/** A day tapped on the widget, an entry added there, seen on the widget and in the running app. */
	@Test
	public void dayTapAddsEntry() {
		ActivityController<BaseActivity> b = Robolectric.buildActivity(BaseActivity.class).setup();
		idle(500);
		b.pause();
		int id = place(false);
		View w = widget(id);
		DateForm t = CalendarUtils.getTodayYMD();
		tapW(w, v(w, "text_day_" + cell(w, 10)).getId());
		Intent i = started();
		assertEquals(t.year, i.getIntExtra("KEY_YEAR", -1));
		assertEquals(t.month, i.getIntExtra("KEY_MONTH", -1));
		assertEquals(10, i.getIntExtra("KEY_DAY", -1));
		assertEquals(isShown(w, R.id.layout_d5) ? "5" : "0", i.getStringExtra("KEY_CAL_LAST"));

		ActivityController<WidgetDailyActivity> c = open(WidgetDailyActivity.class, i);
		DailyPopup daily = in(c.get(), DailyPopup.class, 0);
		assertEquals(10, daily.getDate().day);
		tap(findAll(daily, BRImgBtn.class).get(1));
		RegistView regist = in(c.get(), RegistView.class, 0);
		assertTrue(regist.isShown());
		findAll(regist, BRInput.class).get(0).setText("From widget");
		tap(regist.findViewById(RegistView.ID_REGIST));
		assertFalse(regist.isShown());
		assertNotNull(findText(daily, "From widget"));

		c.get().onBackPressed();
		assertTrue(c.get().isFinishing());
		c.pause();
		idle(100);
		assertEquals("From widget", memo(w, 10, 0));

		b.resume();
		assertTrue(cellHas(10, "From widget"));
	}

	/** Each day cell of either widget opens its own day, with the six-row flag of the month. */
	@Test
	public void dayCellsOpenTheirOwnDay() {
		for (int n = 0; n < 2; n++) {
			// March 2025 needs six rows whichever day the week starts on.
			prefs().setInt("KEY_YEAR_SEL", 2025);
			prefs().setInt("KEY_MONTH_SEL", 3);
			prefs().commit();
			View w = widget(place(n == 1));
			for (int day : new int[] { 3, 10 }) {
				tapW(w, v(w, "text_day_" + cell(w, day)).getId());
				Intent i = started();
				assertEquals(3, i.getIntExtra("KEY_MONTH", -1));
				assertEquals(day, i.getIntExtra("KEY_DAY", -1));
				assertEquals("5", i.getStringExtra("KEY_CAL_LAST"));
			}
		}
	}

	/** A button that draws nothing leaves the month and the buttons, also on a home screen that builds the widget anew. */
	@Test
	public void buttonsKeepTheWidgetWhole() {
		shadowOf(m_awm).setAlwaysRecreateViewsDuringUpdate(true);
		DateForm t = CalendarUtils.getTodayYMD();
		int[] next = CalendarUtils.getNextMonth(t.year, t.month);
		for (int n = 0; n < 2; n++) {
			int id = place(n == 1);
			tapW(widget(id), R.id.btn_app_gogo);
			started();
			assertEquals(CIHeader.getMonthTitleText(t.year, t.month), text(widget(id), "text_month"));
			tapW(widget(id), R.id.btn_right_month);
			assertEquals(CIHeader.getMonthTitleText(next[0], next[1]), text(widget(id), "text_month"));
		}
	}

	/** The lock, a wrong and the right password, and locking again. */
	@Test
	public void lockAndUnlock() {
		prefs().setBoolean("KEY_SWIDTH_PW", true);
		prefs().commit();
		CIDataCtrl.getInstance().savePassword("1234");
		DateForm t = CalendarUtils.getTodayYMD();
		seed(new DateForm(t.year, t.month, 10), "Secret");
		int id = place(true);
		View w = widget(id);
		assertTrue(isShown(w, R.id.layout_lock));
		assertEquals("", memo(w, 10, 0));

		tapW(w, R.id.btn_lock);
		ActivityController<WidgetPasswordActivity> c = open(WidgetPasswordActivity.class, started());
		BRInput input = in(c.get(), BRInput.class, 0);
		input.setText("0000");
		tap(findText(c.get().getWindow().getDecorView(), CIStr.ID_CONFIRN));
		assertFalse(c.get().isFinishing());
		assertTrue(isShown(w, R.id.layout_lock));

		input.setText("1234");
		tap(findText(c.get().getWindow().getDecorView(), CIStr.ID_CONFIRN));
		assertTrue(c.get().isFinishing());
		assertFalse(isShown(w, R.id.layout_lock));
		assertEquals("Secret", memo(w, 10, 0));

		tapW(w, R.id.btn_lock_go);
		assertTrue(isShown(w, R.id.layout_lock));
		assertEquals("", memo(w, 10, 0));
	}

	/** A memo line hidden for a six-row month shows again when more entries a day are set. */
	@Test
	public void moreEntriesShowTheHiddenLine() {
		// March 2025 needs six rows whichever day the week starts on.
		prefs().setInt("KEY_WIDTET_DAY_COUNT", 3);
		prefs().setInt("KEY_YEAR_SEL", 2025);
		prefs().setInt("KEY_MONTH_SEL", 3);
		prefs().commit();
		int id = place(false);
		View w = widget(id);
		assertTrue(isShown(w, R.id.layout_d5));
		assertEquals(View.GONE, v(w, "text_memo_0_0_2").getVisibility());

		prefs().setInt("KEY_WIDTET_DAY_COUNT", 6);
		prefs().setInt("KEY_YEAR_SEL", 2025);
		prefs().setInt("KEY_MONTH_SEL", 3);
		prefs().commit();
		update(id);
		assertEquals(View.VISIBLE, v(w, "text_memo_0_0_2").getVisibility());
	}

	/** Back in the app after a widget screen, the app is again the one SettingsView restarts. */
	@Test
	public void appIsMainAgainAfterWidgetScreen() {
		ActivityController<BaseActivity> b = Robolectric.buildActivity(BaseActivity.class).setup();
		idle(500);
		b.pause();
		open(WidgetSetActivity.class, new Intent(app(), WidgetSetActivity.class)).get().finish();
		b.resume();
		assertEquals(b.get(), App.getMainActivity());
	}

	/** The day screen on a long phone: five lines a day in the month strip, and every lunar entry of the day in the list. */
	@Test
	@Config(qualifiers = "w360dp-h780dp-xhdpi")
	public void dayScreenShowsEveryEntry() {
		for (int i = 1; i <= 5; i++)
			seed(new DateForm(2023, 9, 20), "e" + i);
		// Lunar 8/10 of 2023 and of 2024.
		lunar(new DateForm(2023, 9, 24), "Older");
		lunar(new DateForm(2024, 9, 12), "Newer");
		Intent i = new Intent(app(), WidgetDailyActivity.class).putExtra("KEY_YEAR", 2023).putExtra("KEY_MONTH", 9).putExtra("KEY_DAY", 24);
		DailyPopup daily = in(open(WidgetDailyActivity.class, i.putExtra("KEY_CAL_LAST", "0")).get(), DailyPopup.class, 0);
		DayBlock block = null;
		for (DayBlock b : findAll(daily, DayBlock.class)) {
			if ("20".equals(b.labelDay.getText().toString()))
				block = b;
		}
		assertEquals("e5", block.arrlabel[4].getText().toString());
		assertTrue(block.arrlabel[4].isShown());
		assertNotNull(findText(daily, "Newer"));
	}

	/** A repeat begun in an earlier month, after a new start: on the 5x5 widget and on its day screen. */
	@Test
	public void earlierRepeatShows() {
		RegistData r = entry(new DateForm(2025, 1, 6), "Gym");
		r.repeat = "" + RepeatPicker.ID_BTN_DAY;
		MainWindow.saveEntry(r, true, null);
		new CIDataCtrl(app(), null);
		prefs().setInt("KEY_YEAR_SEL", 2025);
		prefs().setInt("KEY_MONTH_SEL", 3);
		prefs().commit();
		assertEquals("Gym", memo(widget(place(true)), 12, 0));

		new CIDataCtrl(app(), null);
		Intent i = new Intent(app(), WidgetDailyActivity.class).putExtra("KEY_YEAR", 2025).putExtra("KEY_MONTH", 3).putExtra("KEY_DAY", 12);
		ActivityController<WidgetDailyActivity> c = open(WidgetDailyActivity.class, i.putExtra("KEY_CAL_LAST", "5"));
		assertNotNull(findText(in(c.get(), DailyPopup.class, 0), "Gym"));
	}
}
