/*
 * Runs one set of the current training day per activity instance, counting reps down as the user
 * taps the main button or covers the proximity sensor. The static lvl field carries the set number
 * between instances. After every set but the last, the activity opens TrainingModeCountDown and
 * finishes, and that countdown starts a new instance for the next set. The static totalPushUps
 * keeps the day's remaining count across those instances. When the fifth set is set up, the saved
 * levelDay rises by one, and that set's last tap opens ThankYou with the day's total.
 */
package com.ralvivik.pushupcoachplus;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ralvivik.pushupcoach.R;

public class TrainingPushUps extends Activity implements SensorEventListener {
	/**
	 * Day total fixed at the first set and passed to ThankYou after the last one.
	 */
	static int totalPushIs;
	int lastLevel;
	int daySet;
	SharedPreferences.Editor editor;
	SharedPreferences.Editor instructionEditor;
	int value;
	String totalPush;
	int totalPushforDB;
	int levelTo;
	int valueNew;
	String val;
	int seqValue;
	int seqNo;
	String seq;
	String dateCheck;
	String levelis;
	/**
	 * Push-ups left for the whole day, shared across the per-set instances.
	 */
	static int totalPushUps;
	static String goToLevel;
	TextView textViewtotalPushups;
	// Button Declaration and Definition
	Button buttonMain, buttonSeq1, buttonSeq2, buttonSeq3, buttonSeq4,
			buttonSeq5;
	/**
	 * Index 0 to 4 of the set that level shows next. It is reset to 0 after the fifth set is set
	 * up, on back press, and by the abort dialog in TrainingModeCountDown, so the next session
	 * restarts at set one.
	 */
	static int lvl = 0;
	
	// Proximity sensor
	private SensorManager mSensorManager;
	private Sensor mSensor;
	
	int counter;
	SharedPreferences pref;
	SharedPreferences instructionPref;
	static int lvl2part = 1;
	static int levelNoIs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Get the proximity sensor
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

		instructionPref = getApplicationContext().getSharedPreferences("MyPref2", MODE_PRIVATE);
		instructionEditor = instructionPref.edit();

		int ins1 = instructionPref.getInt("ins1", 0);
		int ins2 = instructionPref.getInt("ins2", 0);

		// The instruction screen opens only when its checkbox has not been ticked (ins1) and it
		// has not yet been shown this day (ins2). ins2 is cleared again when the day's last set
		// finishes.
		if (ins1 == 0 && ins2 == 0) {
			Intent intent = new Intent(TrainingPushUps.this,
					TrainingInstruction.class);
			startActivity(intent);
			instructionEditor.putInt("ins2", 1);
			instructionEditor.commit();

		}

		counter = 0;

		pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		editor = pref.edit();

		// Days 1 to 26 each have a fixed five-set plan; 0, meaning no day saved yet, and anything
		// above 26 fall to the last branch.
		daySet = pref.getInt("levelDay", 0);
		System.out.print("Day 2 Is: " + daySet);

		// Five sets per training day
		if (daySet == 1) {
			level(3, 2, 1, 4, 3);

		} else if (daySet == 2) {
			level(2, 3, 4, 1, 5);
		} else if (daySet == 3) {
			level(3, 3, 2, 2, 6);
		} else if (daySet == 4) {
			level(3, 2, 3, 4, 6);
		} else if (daySet == 5) {
			level(3, 4, 3, 4, 5);
		} else if (daySet == 6) {
			level(5, 4, 5, 3, 7);
		} else if (daySet == 7) {
			level(4, 6, 5, 5, 7);
		} else if (daySet == 8) {
			level(6, 5, 6, 3, 8);
		} else if (daySet == 9) {
			level(5, 4, 6, 8, 9);
		} else if (daySet == 10) {
			level(6, 8, 3, 6, 8);
		} else if (daySet == 11) {
			level(6, 6, 6, 3, 10);
		} else if (daySet == 12) {
			level(3, 9, 9, 7, 13);
		} else if (daySet == 13) {
			level(8, 8, 12, 8, 9);
		} else if (daySet == 14) {
			level(8, 15, 9, 5, 10);
		} else if (daySet == 15) {
			level(9, 10, 6, 9, 15);
		} else if (daySet == 16) {
			level(8, 5, 3, 8, 17);
		} else if (daySet == 17) {
			level(5, 10, 7, 6, 18);
		} else if (daySet == 18) {
			level(8, 12, 7, 10, 19);
		} else if (daySet == 19) {
			level(9, 9, 7, 12, 22);
		} else if (daySet == 20) {
			level(7, 10, 15, 12, 23);
		} else if (daySet == 21) {
			level(10, 10, 5, 18, 25);
		} else if (daySet == 22) {
			level(5, 10, 18, 10, 25);
		} else if (daySet == 23) {
			level(10, 20, 11, 19, 25);
		} else if (daySet == 24) {
			level(11, 18, 10, 15, 30);
		} else if (daySet == 25) {
			level(10, 18, 18, 20, 33);
		} else if (daySet == 26) {
			level(10, 20, 20, 20, 30);
		} else {
			level(2, 2, 3, 2, 2);
		}

	}

	/**
	 * Shows the day's five set sizes, starts the set picked by lvl, then advances lvl. On the
	 * first set it sums the five sizes into the day total; on later sets it takes one off
	 * totalPushUps, because the tap that ends a set does not. Example for day 1, sets 3,2,1,4,3:
	 * the total is 13. The first set's taps take it to 12 and 11, the ending tap leaves 11, and
	 * the next call's decrement gives 10, which is 13 minus the first set's 3.
	 */
	public void level(int set1, int set2, int set3, int set4, int set5) {
		// get all the PushUps Value form [level(seq1,seq2,seq3,seq4,seq5)]
		buttonSeq1 = findViewById(R.id.buttonSeq1);
		buttonSeq2 = findViewById(R.id.buttonSeq2);
		buttonSeq3 = findViewById(R.id.buttonSeq3);
		buttonSeq4 = findViewById(R.id.buttonSeq4);
		buttonSeq5 = findViewById(R.id.buttonSeq5);

		textViewtotalPushups = findViewById(R.id.textViewTotalPushUpsSet);

		// Get Total Value from the set values
		if (lvl == 0) {
			// calculating total pushups
			totalPushUps = set1 + set2 + set3 + set4 + set5;
			totalPushIs = totalPushUps;
			totalPushforDB = totalPushUps;
			textViewtotalPushups.setText(String.valueOf(totalPushUps));
		} else {
			totalPushUps--;
			totalPushforDB = set1 + set2 + set3 + set4 + set5;
		}

		// Sequences
		buttonSeq1.setText(String.valueOf(set1));
		buttonSeq2.setText(String.valueOf(set2));
		buttonSeq3.setText(String.valueOf(set3));
		buttonSeq4.setText(String.valueOf(set4));
		buttonSeq5.setText(String.valueOf(set5));

		// Set Sets according tho [ lvl ] and Go to [startingHere(SET,seqNo)]
		if (lvl == 0) {
			buttonSeq1.setBackgroundColor(Color.LTGRAY);
			startingHere(set1, 0);

			System.out.println(lvl);
			lvl = 1;
		} else if (lvl == 1) {
			buttonSeq2.setBackgroundColor(Color.LTGRAY);
			startingHere(set2, 0);

			System.out.println(lvl);
			lvl = 2;
		} else if (lvl == 2) {
			buttonSeq3.setBackgroundColor(Color.LTGRAY);
			startingHere(set3, 0);

			System.out.println(lvl);
			lvl = 3;
		} else if (lvl == 3) {
			buttonSeq4.setBackgroundColor(Color.LTGRAY);
			startingHere(set4, 0);

			System.out.println(lvl);
			lvl = 4;
		} else if (lvl == 4) {
			buttonSeq5.setBackgroundColor(Color.LTGRAY);
			// seqNo 1 makes this set's final tap go to ThankYou instead of the rest countdown.
			startingHere(set5, 1);

			// setting new day
			int day;

			// get Day
			day = pref.getInt("levelDay", 0);
			// The day is saved as done as soon as the fifth set is set up, before any of its reps
			// are tapped.
			day = day + 1;
			System.out.print("CT : " + day);

			editor.remove("levelDay");
			editor.putInt("levelDay", day);
			// Save Now
			editor.commit();

			lvl = 0;

		}
	}

	@Override
	public void onBackPressed() {

		finish();
		lvl = 0;
		super.onBackPressed();
	}

	/**
	 * Loads a set of counter reps into the main button. seqNo 0 sends the set's last tap to the
	 * rest countdown and 1 sends it to ThankYou. Each call puts a new click listener on the same
	 * button.
	 */
	public void startingHere(int counter, int seqNo) {

		// Find ID
		buttonMain = findViewById(R.id.buttonMain);

		// Setting [total Value] of PushUps
		textViewtotalPushups.setText(String.valueOf(totalPushUps));

		// Get set value and sequence number
		this.counter = counter;
		this.seqNo = seqNo;

		// Setting Set on Button
		buttonMain.setText(String.valueOf(this.counter));

		// "Main" Button Pressed
		buttonMain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Play Click
				MediaPlayer mp = MediaPlayer.create(TrainingPushUps.this,
						R.raw.clicksound);
				mp.start();
				mp.setOnCompletionListener(MediaPlayer::release);
				// Counts down while more than one rep is left. The tap made with 1 showing ends
				// the set without changing the totals, so a set of 1 ends on its first tap.
				if (TrainingPushUps.this.counter > 1) {
					TrainingPushUps.this.counter--;
					totalPushUps--;
					textViewtotalPushups.setText(String.valueOf(totalPushUps));
					System.out.println(TrainingPushUps.this.counter);
					buttonMain.setText(String.valueOf(TrainingPushUps.this.counter));

				}

				else {
					// go to count down
					if (TrainingPushUps.this.seqNo == 0) {
						Intent intent = new Intent(TrainingPushUps.this,
								TrainingModeCountDown.class);
						startActivity(intent);
						finish();
					}

					// go to Thank You
					else if (TrainingPushUps.this.seqNo == 1) {
						Intent intent = new Intent(TrainingPushUps.this,
								ThankYou.class);

						// Clearing ins2 lets the instruction screen open again at the start of the
						// next day, unless its checkbox was ticked.
						totalPushforDB = 0;
						instructionEditor.putInt("ins2", 0);
						instructionEditor.commit();
						
						// The day's total is sent as a decimal string under the key totalPush.
						intent.putExtra("totalPush",
								Integer.toString(totalPushIs));
						startActivity(intent);

						finish();
					}

				}

			}
		});
	}
	@Override
	protected void onResume() {
	    super.onResume();
	    // The sensor is listened to only while this screen is in front; onPause removes the
	    // listener.
	    mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	protected void onPause() {
	    super.onPause();
	    mSensorManager.unregisterListener(this);
	}
	@Override
	public void onSensorChanged(SensorEvent event) {
		// A reading of 0 counts as one tap, with the same sound and counting as pressing the
		// button. buttonMain is already set by then, because every branch of onCreate calls level,
		// which calls startingHere.
		if(event.values[0]==0){
			buttonMain.performClick();
		}	
	}
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

}
