/*
 * Tests of the records path: rows in pushuplog are expected to reach StatGraph's dayValues for the
 * month and year picked on ChooseGraphDate. Rows from other months must not show up.
 */
package com.ralvivik.pushupcoachplus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.widget.Spinner;

import com.ralvivik.pushupcoach.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	@Test
	public void pickedMonthShowsABarPerDay() throws Exception {
		SQLiteDatabase db = new AndroidOpenDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// Two rows are in April 2025. The May row of 99 must not appear in the April graph.
		String[][] rows = {{"3", "4", "2025", "20"}, {"15", "4", "2025", "35"}, {"3", "5", "2025", "99"}};
		for (String[] row : rows)
			db.execSQL("INSERT INTO pushuplog (pushup_date, pushup_month, pushup_year, pushup_inday) VALUES (?, ?, ?, ?)", row);

		// Spinner positions 3 and 11 are expected to become month "4" and year "2025" in the
		// extras StatGraph receives.
		ChooseGraphDate picker = Robolectric.buildActivity(ChooseGraphDate.class).setup().get();
		((Spinner) picker.findViewById(R.id.spinneChooseMonth)).setSelection(3);
		((Spinner) picker.findViewById(R.id.spinneChooseYear)).setSelection(11);
		picker.findViewById(R.id.buttonDateChoose).performClick();
		StatGraph graph = Screens.next(picker);
		assertEquals("4", graph.getIntent().getStringExtra("monthSelected"));
		assertEquals("2025", graph.getIntent().getStringExtra("yearSelected"));
		// There are 32 slots so that each day of the month is its own index. Slot 0 and days
		// without a row stay 0.
		int[] expected = new int[32];
		expected[3] = 20;
		expected[15] = 35;
		assertArrayEquals(expected, graph.dayValues);
	}

	@Test
	public void levelFinishedTodayShowsOnThePreselectedMonth() throws Exception {
		// This class has no setUp, so the host is prepared here before playLevel needs its sounds
		// and sensor.
		Screens.setUpHost();
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPref1", 0).edit().putInt("showIns", 1).commit();
		Screens.playLevel(0, 2, 2, 3, 2, 3);

		StartingHere home = Robolectric.buildActivity(StartingHere.class).setup().get();
		home.findViewById(R.id.buttonRecord).performClick();
		ChooseGraphDate picker = Screens.next(home);
		// The spinners are left untouched. Today's 12 can show only if the picker starts on the
		// current month and year.
		picker.findViewById(R.id.buttonDateChoose).performClick();
		StatGraph graph = Screens.next(picker);
		assertEquals(12, graph.dayValues[Calendar.getInstance().get(Calendar.DATE)]);
	}
}
