/*
 * Shows how far the user is through the training days and starts the next session. The current day
 * comes from levelDay in MyPref, which TrainingPushUps raises by one for each day. The day is
 * mapped to a progress value and, on day 26, to a completion message. START opens TrainingPushUps
 * and closes this screen.
 */
package com.ralvivik.pushupcoachplus;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvivik.pushupcoach.R;

public class TrainingMode extends Activity {
	Button buttonStartTraining;
	ProgressBar progressBarTraining;
	TextView textViewCon,textViewLevel;
	SharedPreferences.Editor editor;
	SharedPreferences pref;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_training_mode_start);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		//get Field
		progressBarTraining = findViewById(R.id.progressBarTrainin);
		buttonStartTraining = findViewById(R.id.buttonTrainingStart);
		textViewCon = findViewById(R.id.textViewCon);
		textViewLevel = findViewById(R.id.textViewLevel);
		
		//get Day 
		pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		editor = pref.edit();
				
		// Reads 0 when the key has never been written, which gives an empty bar.
		int day =pref.getInt("levelDay",0);

		//Progress bars
		if(day == 0){
			progressBarTraining.setProgress(0);
		}else if(day==1){
			progressBarTraining.setProgress(4);
		}else if(day==2){
			progressBarTraining.setProgress(8);
		}else if(day==3){
			progressBarTraining.setProgress(12);
		}else if(day==4){
			progressBarTraining.setProgress(16);
		}else if(day==5){
			progressBarTraining.setProgress(20);
		}else if(day==6){
			progressBarTraining.setProgress(24);
		}else if(day==7){
			progressBarTraining.setProgress(28);
		}else if(day==8){
			progressBarTraining.setProgress(31);
		}else if(day==9){
			progressBarTraining.setProgress(35);
		}else if(day==10){
			progressBarTraining.setProgress(39);
		}else if(day==11){
			progressBarTraining.setProgress(43);
		}else if(day==12){
			progressBarTraining.setProgress(47);
		}else if(day==13){
			progressBarTraining.setProgress(51);
		}else if(day==14){
			progressBarTraining.setProgress(55);
		}else if(day==15){
			progressBarTraining.setProgress(59);
		}else if(day==16){
			progressBarTraining.setProgress(60);
		}else if(day==17){
			progressBarTraining.setProgress(64);
		}else if(day==18){
			progressBarTraining.setProgress(68);
		}else if(day==19){
			progressBarTraining.setProgress(72);
		}else if(day==20){
			progressBarTraining.setProgress(76);
		}else if(day==21){
			progressBarTraining.setProgress(80);
		}else if(day==22){
			progressBarTraining.setProgress(83);
		}else if(day==23){
			progressBarTraining.setProgress(87);
		}else if(day==24){
			progressBarTraining.setProgress(91);
		}else if(day==25){
			progressBarTraining.setProgress(95);
		}else if(day==26){
			// Day 26 fills the bar and turns on the two completion texts.
			progressBarTraining.setProgress(100);
			textViewCon.setVisibility(TextView.VISIBLE);
			textViewLevel.setText("Level 1 Completed!!!");
			textViewLevel.setVisibility(TextView.VISIBLE);
		}
		
		//"START" Button Pressed
		buttonStartTraining.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TrainingMode.this,TrainingPushUps.class);
				startActivity(intent);
				// Finishing here removes this screen from the back stack, so leaving the training
				// screen does not return to it.
				finish();
				
			}
		});
	}
	
	
}
