/*
 * Robolectric tests that play whole levels from the home screen and check what they leave behind.
 * They check the thank-you total, the pushuplog rows, whether the instruction page appears, the
 * rest screen's skip and abort, and proximity counting. Before each test, setUp resets the host
 * through Screens, including the static level counters, so no state carries over from an earlier
 * test. The prefs file MyPref1 controls the instruction page through two keys: "showIns" (1 keeps
 * the page away) and "started".
 */
package com.ralvivik.pushupcoachplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CheckBox;

import com.ralvivik.pushupcoach.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class LevelWorkoutTest {
	SharedPreferences pref;

	@Before
	public void setUp() {
		Screens.setUpHost();
		// Mode 0 is Context.MODE_PRIVATE. The tests write into the same file the app reads, so
		// they can switch the instruction page on or off before building a screen.
		pref = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref1", 0);
	}

	/** The pushuplog rows as "date/month/year=total", in insert order. */
	static String rows() {
		// Columns 1 to 4 are date, month, year and the day's total; column 0 is _id. So a row
		// might read "5/3/2025=12".
		SQLiteDatabase db = new AndroidOpenDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
		Cursor c = db.rawQuery("SELECT * FROM pushuplog ORDER BY _id", null);
		StringBuilder rows = new StringBuilder();
		while (c.moveToNext())
			rows.append(c.getString(1) + "/" + c.getString(2) + "/" + c.getString(3) + "=" + c.getString(4) + " ");
		return rows.toString().trim();
	}

	/**
	 * Calendar.MONTH counts from 0, so 1 is added to match the stored month. For example, March
	 * gives index 2 and is written as 3.
	 */
	static String today() {
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.DATE) + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR);
	}

	@Test
	public void wholeLevelCountsDownRestsAndSavesTheTotal() throws Exception {
		// With showIns at 1, no instruction page is started, so playLevel finds the counter screen
		// next.
		pref.edit().putInt("showIns", 1).commit();
		// Level position 0 has sets of 2, 2, 3, 2 and 3. Their sum, 2+2+3+2+3, is 12, and that is
		// the total expected on the page and in today's single row.
		ThankYouLevel thanks = Screens.playLevel(0, 2, 2, 3, 2, 3);
		assertEquals("Total Push Ups: 12", Screens.text(thanks, R.id.textViewTotal));
		assertEquals(today() + "=12", rows());
		Screens.assertSoundsReleased();
	}

	@Test
	public void secondLevelAddsToTodayAndLeavesOtherMonths() throws Exception {
		Calendar cal = Calendar.getInstance();
		SQLiteDatabase db = new AndroidOpenDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// The other month never equals the current one. In January (index 0, stored as 1) it picks
		// "2"; in any later month (stored as 2 or more) it picks "1".
		String day = String.valueOf(cal.get(Calendar.DATE)), otherMonth = cal.get(Calendar.MONTH) == 0 ? "2" : "1";
		db.execSQL("INSERT INTO pushuplog (pushup_date, pushup_month, pushup_year, pushup_inday) VALUES (?, ?, ?, ?)",
				new Object[] {day, otherMonth, String.valueOf(cal.get(Calendar.YEAR)), "7"});
		pref.edit().putInt("showIns", 1).commit();
		Screens.playLevel(0, 2, 2, 3, 2, 3);
		Screens.playLevel(1, 2, 3, 2, 1, 5);
		// The two levels give 12 and 2+3+2+1+5 = 13. Together they should make one row for today
		// at 25, showing that the second level adds to the existing row instead of inserting a new
		// one. The other month's row must keep its 7.
		assertEquals(day + "/" + otherMonth + "/" + cal.get(Calendar.YEAR) + "=7 " + today() + "=25", rows());
	}

	@Test
	public void instructionOpensUntilTickedAway() throws Exception {
		// No showIns is written here, so the first level screen starts the instruction page.
		Intent toLevel = new Intent().putExtra("goToLevelNo", "0");
		MainActivity level = Robolectric.buildActivity(MainActivity.class, toLevel).setup().get();
		Pushupinstruction instruction = Screens.next(level);
		instruction.findViewById(R.id.buttonContinue).performClick();
		assertTrue(instruction.isFinishing());
		assertEquals(0, pref.getInt("showIns", 0));

		// Later sequences of the same level don't open it.
		MainActivity.lvl = 0;
		// Even with the level counter back at 0, this screen must start nothing while "started" is
		// still set.
		level = Robolectric.buildActivity(MainActivity.class, toLevel).setup().get();
		assertNull(shadowOf(level).getNextStartedActivity());

		// A finished level opens it again, until "don't show again" is ticked.
		pref.edit().putInt("started", 0).commit();
		// Clearing "started" acts like a finished level, so the instruction page comes back.
		level = Robolectric.buildActivity(MainActivity.class, toLevel).setup().get();
		instruction = Screens.next(level);
		((CheckBox) instruction.findViewById(R.id.checkBox1)).setChecked(true);
		instruction.findViewById(R.id.buttonContinue).performClick();
		// Once ticked, the page stays away even after "started" is cleared again.
		pref.edit().putInt("started", 0).commit();
		level = Robolectric.buildActivity(MainActivity.class, toLevel).setup().get();
		assertNull(shadowOf(level).getNextStartedActivity());
	}

	@Test
	public void restSkipsToSevenSeconds() {
		ShowCountDown rest = Robolectric.buildActivity(ShowCountDown.class).setup().get();
		rest.findViewById(R.id.buttonSkip).performClick();
		assertFalse(rest.findViewById(R.id.buttonSkip).isEnabled());
		// After a skip, nothing starts within six seconds, and MainActivity starts at the seventh.
		// Idle time adds up on the main looper clock, so 6 + 1 gives seven seconds.
		Screens.idle(6);
		assertNull(shadowOf(rest).getNextStartedActivity());
		Screens.idle(1);
		assertEquals(MainActivity.class.getName(), shadowOf(rest).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void restAbortAsksFirst() {
		ShowCountDown rest = Robolectric.buildActivity(ShowCountDown.class).setup().get();
		rest.findViewById(R.id.buttonAbort).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// A zero idle runs the messages already posted, so the dialog's dismissal has taken effect
		// before the checks.
		Screens.idle(0);
		assertFalse(dialog.isShowing());
		assertFalse(rest.isFinishing());
		assertNull(shadowOf(rest).getNextStartedActivity());

		// The counter is set to 3 first, so the check below can tell that aborting puts it back to
		// 0.
		MainActivity.lvl = 3;
		rest.findViewById(R.id.buttonAbort).performClick();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screens.idle(0);
		assertTrue(rest.isFinishing());
		assertEquals(0, MainActivity.lvl);
		assertEquals(ChooseLevel.class.getName(), shadowOf(rest).getNextStartedActivity().getComponent().getClassName());
		// Sixty-one seconds is longer than the rest, as playSets shows. No screen may start after
		// an abort, so the rest's countdown must not fire.
		Screens.idle(61);
		assertNull(shadowOf(rest).getNextStartedActivity());
	}

	@Test
	public void proximityReadingOfZeroCountsLikeATap() {
		pref.edit().putInt("showIns", 1).commit();
		Activity level = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("goToLevelNo", "0")).setup().get();
		// Level 0's first set is 2. A reading of 5 leaves it unchanged, while a reading of 0 takes
		// one off the set and one off the 12 left, giving 11.
		Screens.sense(5f);
		assertEquals("2", Screens.text(level, R.id.buttonMain));
		Screens.sense(0f);
		assertEquals("1", Screens.text(level, R.id.buttonMain));
		assertEquals("11", Screens.text(level, R.id.textViewTotalPushUpsSet));
	}
}
