package com.ralvivik.pushupcoachplus;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvivik.pushupcoach.R;

/**
 * Opened by TrainingPushUps when a training day ends; shows the day's total from the extra
 * totalPush.
 */
public class ThankYou extends Activity {
	TextView textViewTotal;
	String totalExtra = "totalPush"; // name of the extra holding the total

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thank_you);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		textViewTotal = findViewById(R.id.textViewTotal);
		textViewTotal.setText("Total Push Ups: " + getIntent().getStringExtra(totalExtra));
	}
}
