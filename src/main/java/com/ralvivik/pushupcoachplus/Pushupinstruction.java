package com.ralvivik.pushupcoachplus;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;

import com.ralvivik.pushupcoach.R;

//this is instruction page for exercise

public class Pushupinstruction extends Activity {
	Button buttonContinue; //initialize button to continue
	CheckBox checkBox1; //for checking "don't show again"

	SharedPreferences pref; //sharedpreference 
	SharedPreferences.Editor editor;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_how_to_do);
		
		getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);   //keep screen on
		
		buttonContinue=findViewById(R.id.buttonContinue);
		checkBox1=findViewById(R.id.checkBox1);
		//shared pref file
		pref = getApplicationContext().getSharedPreferences("MyPref1", MODE_PRIVATE);
		editor = pref.edit();
		
		//show instruction variable true
		//where the continue button is clicked and if the checkbox is clicked
		//then edit the shared preference with removing the previous value
		//and insert value 1 with commit
		
		buttonContinue.setOnClickListener(new View.OnClickListener() { 
			
			public void onClick(View v) {
				// Only a ticked box stores showIns = 1. Leaving it unticked keeps this page
				// showing at the start of later levels.
				if(checkBox1.isChecked()){
					editor.remove("showIns");
					editor.putInt("showIns", 1);
					editor.commit();
				}
				// Closing this page returns to the counter screen that opened it.
				finish();
			}
		});
		

	}//end on create

}
