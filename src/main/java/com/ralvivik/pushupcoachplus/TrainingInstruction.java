/*
 * Shows the how-to screen and, when the user leaves it with the checkbox ticked, stores ins1 = 1
 * in the MyPref2 preferences. TrainingPushUps reads that same file before deciding to open this
 * screen. In every case the button closes the screen.
 */
package com.ralvivik.pushupcoachplus;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import com.ralvivik.pushupcoach.R;

public class TrainingInstruction extends Activity {
	Button buttonContinueNext;
	CheckBox checkBox1;
	SharedPreferences.Editor editor;
	SharedPreferences pref;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_how_to_do);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		//get Field
		buttonContinueNext = findViewById(R.id.buttonContinue);
		checkBox1 =  findViewById(R.id.checkBox1);
		
		pref = getApplicationContext().getSharedPreferences("MyPref2", MODE_PRIVATE);
		editor = pref.edit();
		
		
		//Continue Button Pressed
		buttonContinueNext.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(checkBox1.isChecked()){
					editor.remove("ins1");
					editor.putInt("ins1", 1);
					// commit writes synchronously, so the flag is saved before finish hands
					// control back to the training screen.
					editor.commit();
				}
				finish();
				
			}
		});
	}
}
