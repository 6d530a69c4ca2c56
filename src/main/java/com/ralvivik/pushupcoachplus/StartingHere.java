package com.ralvivik.pushupcoachplus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.Toast;

import com.ralvivik.pushupcoach.R;

//This is the starting class for the app
public class StartingHere extends Activity {
	
	//initializing the 4 buttons
	Button buttonLevel;
	Button buttonRecord;
	Button buttonTraining;
	Button buttonPrivacy;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_starting);
		//following 4 button is associated with the view
		buttonLevel=findViewById(R.id.buttonChooseLevel);
		buttonRecord=findViewById(R.id.buttonRecord);
		buttonTraining=findViewById(R.id.buttonTrainingMode);
		buttonPrivacy=findViewById(R.id.buttonPrivacy);
	
		getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);   //keep screen on
		//initialise the onclick listener 

//training mode click listener initiate and takes to training class
		buttonTraining.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent toTrainingMode = new Intent(StartingHere.this, com.ralvivik.pushupcoachplus.TrainingMode.class);
				startActivity(toTrainingMode);	
			}
		});


//level button and intent call for sending to next activity 
		buttonLevel.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View v) {
			Intent toLevelsList = new Intent(StartingHere.this, com.ralvivik.pushupcoachplus.ChooseLevel.class);
			startActivity(toLevelsList);	
		}
		});
	
//record button handler takes to show graph about record
		buttonRecord.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent toChooseGraphDate = new Intent(StartingHere.this, com.ralvivik.pushupcoachplus.ChooseGraphDate.class);
				startActivity(toChooseGraphDate);	
			}
		});

//link to privacy policy page
		buttonPrivacy.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent toPrivacyPolicy = new Intent(StartingHere.this, com.ralvivik.pushupcoach.PrivacyPolicyActivity.class);
				startActivity(toPrivacyPolicy);
			}
		});
			
	}//end onCreate()

//time of the last back press, a second press within 2 seconds exits
	private static long back_pressed;

	@Override
	public void onBackPressed()

	{


		// back_pressed starts at 0, so the first press only shows the message. A second press
		// within 2000 ms of it exits, for example a press 1500 ms after the first.
		if (back_pressed + 2000 > System.currentTimeMillis()) super.onBackPressed();

		else Toast.makeText(getBaseContext(), "Press once again to exit!",

				Toast.LENGTH_SHORT).show();

		// Updated on every press, so each press that does not exit starts a new 2 second window.
		back_pressed = System.currentTimeMillis();

	}

}
