/*
 * Tests of the training-day mode. MyPref's "levelDay" sets the day and progress, and MyPref2's
 * "ins2" decides whether TrainingPushUps opens its instruction page. A whole day runs to its
 * thank-you page and moves the day on by one. The progress bar and the completion texts follow the
 * stored day. The instruction page shows once a day unless ticked away. Aborting during a rest,
 * once confirmed, starts the day again from its first set.
 */
package com.ralvivik.pushupcoachplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import com.ralvivik.pushupcoach.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TrainingModeTest {
	/**
	 * day is MyPref, holding "levelDay". instruction is MyPref2, holding "ins2".
	 */
	SharedPreferences day, instruction;

	@Before
	public void setUp() {
		Screens.setUpHost();
		day = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0);
		instruction = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref2", 0);
	}

	@Test
	public void wholeDayRunsItsSetsAndRestsToThankYou() throws Exception {
		day.edit().putInt("levelDay", 1).commit();
		StartingHere home = Robolectric.buildActivity(StartingHere.class).setup().get();
		home.findViewById(R.id.buttonTrainingMode).performClick();
		TrainingMode start = Screens.next(home);
		start.findViewById(R.id.buttonTrainingStart).performClick();
		TrainingPushUps set = Screens.next(start);
		// ins2 is unset, so the set screen first starts the instruction page. Pressing continue
		// closes it, and playSets goes on with the set screen itself.
		Screens.next(set).findViewById(R.id.buttonContinue).performClick();
		// Day 1's sets are 3, 2, 1, 4 and 3, which sum to 13.
		ThankYou thanks = Screens.playSets(set, 3, 2, 1, 4, 3);
		assertEquals("Total Push Ups: 13", Screens.text(thanks, R.id.textViewTotal));
		assertEquals(2, day.getInt("levelDay", 0));
		// ins2 ends at 0, so the instruction page would open again on the next day.
		assertEquals(0, instruction.getInt("ins2", 1));
		Screens.assertSoundsReleased();
	}

	@Test
	public void progressFollowsTheDayAndDay26ShowsCompletion() {
		// Each pair is a stored day and the expected progress: day 0 gives 0, day 13 gives 51, and
		// day 26 gives 100.
		int[][] progress = {{0, 0}, {13, 51}, {26, 100}};
		for (int[] p : progress) {
			day.edit().putInt("levelDay", p[0]).commit();
			TrainingMode start = Robolectric.buildActivity(TrainingMode.class).setup().get();
			assertEquals(p[1], ((ProgressBar) start.findViewById(R.id.progressBarTrainin)).getProgress());
			int shown = p[0] == 26 ? View.VISIBLE : View.GONE;
			assertEquals(shown, start.findViewById(R.id.textViewCon).getVisibility());
			assertEquals(shown, start.findViewById(R.id.textViewLevel).getVisibility());
		}
		// After the loop, levelDay is still 26, so a freshly built screen shows the completion
		// text.
		assertEquals("Level 1 Completed!!!", Screens.text(Robolectric.buildActivity(TrainingMode.class).setup().get(), R.id.textViewLevel));
	}

	@Test
	public void instructionOpensOnceADayUntilTickedAway() throws Exception {
		TrainingPushUps set = Robolectric.buildActivity(TrainingPushUps.class).setup().get();
		Activity page = Screens.next(set);
		page.findViewById(R.id.buttonContinue).performClick();
		// Continuing without the tick stores 1, and that keeps the page away for the rest of the
		// day.
		assertEquals(1, instruction.getInt("ins2", 0));
		assertNull(shadowOf(Robolectric.buildActivity(TrainingPushUps.class).setup().get()).getNextStartedActivity());

		// The next day opens it again; ticked, it stays away.
		instruction.edit().putInt("ins2", 0).commit();
		// Resetting ins2 to 0 stands for the next day, so the page opens again.
		page = Screens.next(Robolectric.buildActivity(TrainingPushUps.class).setup().get());
		((CheckBox) page.findViewById(R.id.checkBox1)).setChecked(true);
		page.findViewById(R.id.buttonContinue).performClick();
		instruction.edit().putInt("ins2", 0).commit();
		assertNull(shadowOf(Robolectric.buildActivity(TrainingPushUps.class).setup().get()).getNextStartedActivity());
	}

	@Test
	public void restAbortAsksFirstAndStartsTheDayAgain() throws Exception {
		// With ins2 at 1, no instruction page starts. Two taps finish the first set and start its
		// rest.
		instruction.edit().putInt("ins2", 1).commit();
		TrainingPushUps set = Robolectric.buildActivity(TrainingPushUps.class).setup().get();
		Screens.tap(set, 2);
		TrainingModeCountDown rest = Screens.next(set);
		rest.findViewById(R.id.buttonAbort).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// A zero idle runs the dismissal that the negative button posted.
		Screens.idle(0);
		assertFalse(rest.isFinishing());
		assertNull(shadowOf(rest).getNextStartedActivity());

		rest.findViewById(R.id.buttonAbort).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screens.idle(0);
		assertTrue(rest.isFinishing());
		TrainingMode start = Screens.next(rest);
		// The rest's countdown must not start a screen after the abort, not even after a whole
		// rest.
		Screens.idle(61);
		assertNull(shadowOf(rest).getNextStartedActivity());
		start.findViewById(R.id.buttonTrainingStart).performClick();
		set = Screens.next(start);
		// The first set of 2 is back in the total, making 11 again, so the abort started the day
		// afresh.
		assertEquals("11", Screens.text(set, R.id.textViewTotalPushUpsSet));
	}
}
