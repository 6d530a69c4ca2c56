package com.ralvivik.pushupcoachplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.ralvivik.pushupcoach.R;

import java.util.concurrent.TimeUnit;

/**
 * Rest screen between sets. When a timer finishes, it reopens TrainingPushUps, which shows the
 * next set.
 */
public class TrainingModeCountDown extends Activity {
	Button buttonAbort, buttonCountDown, buttonSkip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_count_down);

		MediaPlayer mp = MediaPlayer.create(this, R.raw.takerest);
		mp.start();
		mp.setOnCompletionListener(MediaPlayer::release);

		// Count down starter
		final CountIt countdownTimer = new CountIt(61000, 1000); // CountdownTimer(countdown, interval)
		final CountIt skipTimer = new CountIt(7000, 1000);
		buttonCountDown = findViewById(R.id.buttonCountDown);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		countdownTimer.start();

		// Find id for buttons
		buttonSkip = findViewById(R.id.buttonSkip);
		buttonAbort = findViewById(R.id.buttonAbort);

		// "Abort" Button Pressed
		buttonAbort.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						TrainingModeCountDown.this);
				builder.setTitle("Confirm");
				builder.setMessage("Are you sure?");
				builder.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Both are cancelled so neither onFinish reopens TrainingPushUps
								// after the user has left.
								countdownTimer.cancel();
								skipTimer.cancel();
								Intent intent = new Intent(
										TrainingModeCountDown.this,
										TrainingMode.class);

								startActivity(intent);
								new MainActivity().finishActivity();
								// The next START begins the day again at its first set.
								TrainingPushUps.lvl = 0;
								finish();
								dialog.dismiss();
							}
						});

				builder.setNegativeButton("NO",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								dialog.dismiss();
							}
						});

				AlertDialog alert = builder.create();
				alert.show();

			}
		});
		// "Skip Rest" Button Pressed
		buttonSkip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabled so a second press cannot restart skipTimer.
				buttonSkip.setEnabled(false);
				countdownTimer.cancel();// Timer Cancel
				skipTimer.start(); // start the skip timer
			}
		});
	}

	@Override
	public void onBackPressed() {
	}

	public class CountIt extends CountDownTimer {

		/**
		 * @param millisInFuture
		 *            - The number of millis in the future from the call to
		 *            {@link #start()} until the countdown is done and
		 *            {@link #onFinish()} is called.
		 * @param countDownInterval
		 *            - The interval along the way to receive
		 *            {@link #onTick(long)} callbacks.
		 */
		public CountIt(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			Intent intent = new Intent(TrainingModeCountDown.this,
					TrainingPushUps.class);
			startActivity(intent);
			finish();
		}

		@Override
		public void onTick(long millisUntilFinished) {

			// Formats the remaining time as mm:ss. For example, 61000 ms is 1 minute, and 61 - 60
			// = 1 second gives "01:01". The hour term is zero for these timers.
			String timerText = String
					.format("%02d:%02d",
							TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
									- TimeUnit.HOURS
											.toMinutes(TimeUnit.MILLISECONDS
													.toHours(millisUntilFinished)),
							TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
									- TimeUnit.MINUTES
											.toSeconds(TimeUnit.MILLISECONDS
													.toMinutes(millisUntilFinished)));
			buttonCountDown.setText(timerText);

			// Get Ready Sound
			if (timerText.equals("00:05")) {
				MediaPlayer mp = MediaPlayer.create(TrainingModeCountDown.this,
						R.raw.getready);
				mp.start();
				mp.setOnCompletionListener(MediaPlayer::release);
			}

			System.out.println(timerText);

		}
	}
}
