/*
 * Checks on the home screen: each of its four buttons must start its own screen, the privacy page
 * must show its policy text, and two back presses close the app. The back-press test relies on the
 * main looper clock, which Screens.idle moves forward.
 */
package com.ralvivik.pushupcoachplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvivik.pushupcoach.PrivacyPolicyActivity;
import com.ralvivik.pushupcoach.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartingHereTest {

	@Test
	public void eachButtonOpensItsScreen() {
		StartingHere home = Robolectric.buildActivity(StartingHere.class).setup().get();
		// The buttons and screens are paired by index. getNextStartedActivity removes each intent
		// it returns, so each pass checks only the intent from that pass's click.
		int[] buttons = {R.id.buttonChooseLevel, R.id.buttonRecord, R.id.buttonTrainingMode, R.id.buttonPrivacy};
		Class<?>[] screens = {ChooseLevel.class, ChooseGraphDate.class, TrainingMode.class, PrivacyPolicyActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void privacyPageShowsItsText() throws Exception {
		StartingHere home = Robolectric.buildActivity(StartingHere.class).setup().get();
		home.findViewById(R.id.buttonPrivacy).performClick();
		Activity privacy = Screens.next(home);
		// The policy is expected as the first child of the content frame.
		TextView policy = (TextView) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(policy.getText().toString().contains("on this device"));
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() {
		StartingHere home = Robolectric.buildActivity(StartingHere.class).setup().get();
		// The clock moves three seconds on before the first press, more than the two-second window
		// named in the test.
		Screens.idle(3);
		home.onBackPressed();
		assertEquals("Press once again to exit!", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		// There is no idle between the presses, so the second one falls inside the window and
		// finishes the screen.
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}
}
