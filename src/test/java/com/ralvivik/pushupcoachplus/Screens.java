package com.ralvivik.pushupcoachplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvivik.pushupcoach.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The host's part (sounds, a proximity sensor) and steps from screen to screen, as a user takes them. */
class Screens {
	static SensorManager sensors;
	static Sensor proximity;
	static List<ShadowMediaPlayer> sounds = new ArrayList<>();

	/** Gives the host its sounds and proximity sensor, and starts the level and training day afresh. */
	static void setUpHost() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		sounds.clear();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
		shadowOf(sensors).addSensor(proximity);
		MainActivity.lvl = 0;
		TrainingPushUps.lvl = 0;
	}

	/** Builds the screen that was started last. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Lets the last sound play out; every sound played is then released. */
	static void assertSoundsReleased() {
		idle(1);
		for (ShadowMediaPlayer sound : sounds)
			assertEquals(ShadowMediaPlayer.State.END, sound.getState());
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void tap(Activity activity, int times) {
		for (int i = 0; i < times; i++)
			activity.findViewById(R.id.buttonMain).performClick();
	}

	static void sense(float distance) {
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[] {distance}).build());
	}

	static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Plays a level from the home screen through its five sequences and rests to its thank-you page. */
	static ThankYouLevel playLevel(int position, int... sequences) throws ClassNotFoundException {
		StartingHere home = Robolectric.buildActivity(StartingHere.class).setup().get();
		home.findViewById(R.id.buttonChooseLevel).performClick();
		ChooseLevel levels = next(home);
		ListView list = (ListView) levels.findViewById(R.id.listViewLevelShow);
		assertEquals(25, list.getAdapter().getCount());
		shadowOf(list).performItemClick(position);
		return playSets(next(levels), sequences);
	}

	/**
	 * Taps each set down on its counter screen, checking the set's count and the total left, and
	 * waits out the rest after each but the last; gives the screen that the last tap opens.
	 */
	static <T extends Activity> T playSets(Activity screen, int... sets) throws ClassNotFoundException {
		int left = 0;
		for (int set : sets)
			left += set;
		for (int s = 0; s < sets.length; s++) {
			assertEquals(String.valueOf(left), text(screen, R.id.textViewTotalPushUpsSet));
			assertEquals(String.valueOf(sets[s]), text(screen, R.id.buttonMain));
			tap(screen, sets[s]);
			left -= sets[s];
			if (s < sets.length - 1) {
				Activity rest = next(screen);
				assertNotNull(rest.findViewById(R.id.buttonSkip));
				idle(61);
				screen = next(rest);
			}
		}
		return next(screen);
	}
}
