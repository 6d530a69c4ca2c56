package com.ralvivik.pushupcoachplus;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvivik.pushupcoach.R;

import java.util.Calendar;

//This activity is the counter for pushups

public class MainActivity extends Activity implements SensorEventListener  {

	String levelis;								//Level is selected
	int levelTo;								//integer value of levelis
	Button buttonMain;							//show pushup count
	Button buttonSeq1, buttonSeq2, buttonSeq3, buttonSeq4, buttonSeq5; //squence count
	int value, valueNew;
	TextView textViewtotalPushups;  			//total Pushups
	static int lvl=0, lvl2part=1, totalPushUps, levelNoIs; //current sequence of the 5, unused part counter, total number of pushups, current level number
	int counter, seqNo;										//current count, sequence number
	static String totalpushshowup, goToLevel;				//total pushups shown on the thank you page, selected level
	SharedPreferences pref;			//sharedpreference variable
	SharedPreferences.Editor editor;		//editor for sharedpreference
	private Sensor mSensor;					//proximity sensor used as a tap
	private SensorManager mSensorManager;   //sensor manager for the proximity sensor
	int totalPushforDB;						//total pushups for changing the main pushups table
	String totalPush, dateCheck, val;		//value for checking the pushup on the day of completion	






	@Override  
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);   //keep screen on 

		//initialize sensor variable
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);       
		mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);		 

		counter = 0; //initialize counter value to 0


		pref = getApplicationContext().getSharedPreferences("MyPref1", MODE_PRIVATE);
		editor = pref.edit(); //editor initialised

		// The instruction page opens only when the user never ticked "don't show again" (showIns)
		// and no level is in progress (started), so it is not shown again before each sequence of
		// the same level.
		int showIns= pref.getInt("showIns", 0);  //show instruction check from sharedprefence file
		int started = pref.getInt("started", 0);
		if((showIns==0)&& started==0)  //check is intruction is already viewed
		{
			Intent instructionIntent = new Intent(this, com.ralvivik.pushupcoachplus.Pushupinstruction.class); //call instruction class
			startActivity(instructionIntent);
			// Marks a level as in progress; it is set back to 0 only when the last sequence of a
			// level is finished.
			editor.putInt("started", 1);
			editor.commit();
		}




		// Returning from the rest screen starts this activity with no extras, so the else branch
		// below replays the level held in the static levelNoIs.
		Intent i = getIntent();            // Get Value from ChooseLevel

		if (i.getExtras() != null){            //if any value from ChooseLevel class is passed then execute
			goToLevel = i.getStringExtra("goToLevelNo");
			// levelNoIs is static, so the level picked here is kept across the new instances
			// started after each rest.
			if(goToLevel != null) levelNoIs = Integer.parseInt(goToLevel);
			System.out.println("Go to Level: "+goToLevel);
			if (goToLevel.equals("0")) level(2,2,3,2,3);            //****initialize the 5 integer sequence with values****
			else if (goToLevel.equals("1")) level(2,3,2,1,5);
			else if (goToLevel.equals("2")) level(4,3,2,2,4);
			else if (goToLevel.equals("3")) level(5,4,4,3,5);
			else if (goToLevel.equals("4")) level(4,5,4,4,5);
			else if(goToLevel.equals("5")) level(6,5,3,4,6);
			else if(goToLevel.equals("6")) level(5,6,4,5,6);
			else if(goToLevel.equals("7")) level(9,8,10,8,10);
			else if(goToLevel.equals("8")) level(13,10,11,11,10);
			else if(goToLevel.equals("9")) level(15,11,14,10,11);
			else if(goToLevel.equals("10")) level(11,15,12,13,15);
			else if(goToLevel.equals("11")) level(12,17,13,10,18);
			else if(goToLevel.equals("12")) level(15,13,15,10,20);
			else if(goToLevel.equals("13")) level(17,15,19,15,22);
			else if(goToLevel.equals("14")) level(18,20,22,12,25);
			else if(goToLevel.equals("15")) level(20,18,25,20,30);
			else if(goToLevel.equals("16")) level(22,15,20,30,20);
			else if(goToLevel.equals("17")) level(25,10,25,35,10);
			else if(goToLevel.equals("18")) level(20,25,30,30,25);
			else if(goToLevel.equals("19")) level(25,30,35,20,30);
			else if(goToLevel.equals("20")) level(30,35,25,30,40);
			else if(goToLevel.equals("21")) level(35,35,30,30,45);
			else if(goToLevel.equals("22")) level(30,40,25,35,45);
			else if(goToLevel.equals("23")) level(35,40,35,45,50);
			else if(goToLevel.equals("24")) level(40,45,40,50,50);


		}

		///continue the current level when no level is passed///

		else if (levelNoIs ==0){
			// Each level's five rep counts are repeated here and in the branch above, so a change
			// to a level must be made in both places.
			level(2,2,3,2,3);
		}
		else if (levelNoIs ==1){
			level(2,3,2,1,5);
		}
		else if (levelNoIs ==2){
			level(4,3,2,2,4);
		}
		else if (levelNoIs ==3){
			level(5,4,4,3,5);
		}
		else if (levelNoIs ==4){
			level(4,5,4,4,5);
		}
		else if (levelNoIs ==5){
			level(6,5,3,4,6);
		}
		else if (levelNoIs ==6){
			level(5,6,4,5,6);
		}
		else if (levelNoIs ==7){
			level(9,8,10,8,10);
		}
		else if (levelNoIs ==8){
			level(13,10,11,11,10);
		}
		else if (levelNoIs ==9){
			level(15,11,14,10,11);
		}
		else if (levelNoIs ==10){
			level(11,15,12,13,15);
		}
		else if (levelNoIs ==11){
			level(12,17,13,10,18);
		}
		else if (levelNoIs ==12){
			level(15,13,15,10,20);
		}
		else if (levelNoIs ==13){
			level(17,15,19,15,22);
		}
		else if (levelNoIs ==14){
			level(18,20,22,12,25);
		}
		else if (levelNoIs ==15){
			level(20,18,25,20,30);
		}
		else if (levelNoIs ==16){
			level(22,15,20,30,20);
		}
		else if (levelNoIs ==17){
			level(25,10,25,35,10);
		}
		else if (levelNoIs ==18){
			level(20,25,30,30,25);
		}
		else if (levelNoIs ==19){
			level(25,30,35,20,30);
		}
		else if (levelNoIs ==20){
			level(30,35,25,30,40);
		}
		else if (levelNoIs ==21){
			level(35,35,30,30,45);
		}
		else if (levelNoIs ==22){
			level(30,40,25,35,45);
		}
		else if (levelNoIs ==23){
			level(35,40,35,45,50);
		}
		else if (levelNoIs ==24){
			level(40,45,40,50,50);
		}


	}//end onCreate()*****************************


	public void finishActivity(){ //method to finish this activity from other activity and reset lvl count to 0***
		// lvl is static, so it must be reset here or the next level would start mid-way through
		// the five sequences.
		lvl=0;
		this.finish();
	}


	@Override
	protected void onResume() //on resume method to register listener for the proximity sensor
	{
		super.onResume();
		// Registered here and removed in onPause, so the sensor only counts taps while this screen
		// is in front. buttonMain is already set by onCreate at this point.
		mSensorManager.registerListener(this,mSensor,SensorManager.SENSOR_DELAY_NORMAL);
	}				
	//////////////////////////

	@Override
	public void onBackPressed() {
		finish(); //finish this activity
		// Without this reset, the static lvl would make the next entry continue from the sequence
		// after the one abandoned.
		lvl=0; // reset the lvl value to 0
		super.onBackPressed(); 
	}




	@Override
	protected void onPause() //method to unregister listener when onpause is called
	{
		super.onPause();
		mSensorManager.unregisterListener(this);
	}


	/**
	 * Takes the rep counts of the five sequences in order. Each call runs only the sequence that
	 * lvl points to and then moves lvl on, wrapping from 4 back to 0.
	 */
	public void level(int seq1Reps,int seq2Reps,int seq3Reps,int seq4Reps,int seq5Reps){ //the main actor
		//at first buttons are declared then text view and all are displayed according to the 
		//5 sequential button pattern
		buttonSeq1=findViewById(R.id.buttonSeq1);
		buttonSeq2=findViewById(R.id.buttonSeq2);
		buttonSeq3=findViewById(R.id.buttonSeq3);
		buttonSeq4=findViewById(R.id.buttonSeq4);
		buttonSeq5=findViewById(R.id.buttonSeq5);
		textViewtotalPushups=findViewById(R.id.textViewTotalPushUpsSet);

		
		//lvl tells which of the 5 sequences is current; on the first one the totals are set up,
		//on the later ones the running total is carried on
		
		if(lvl==0) 
		{
			// Example for level 0: 2+2+3+2+3 = 12 shown as the total left.
			totalPushUps=seq1Reps+seq2Reps+seq3Reps+seq4Reps+seq5Reps; //totalPushUps is used
			totalPushforDB=totalPushUps; // total pushups for changing the database
			totalpushshowup=Integer.toString(totalPushUps);  // total pushups for displaying next activity
			textViewtotalPushups.setText(String.valueOf(totalPushUps)); // set the total pushups to text view
		}
		else
		{
			// The tap that ends a sequence (counter at 1) does not lower totalPushUps, so one is
			// taken off here. Example for level 0: the total goes 12, then 11 after the first tap,
			// stays 11 on the ending tap, and is 10 here, which is 12 minus the 2 reps done.
			totalPushUps--; 
			// This is a new instance after each rest and totalPushforDB is not static, so the
			// level sum is worked out again for the save at the end.
			totalPushforDB=seq1Reps+seq2Reps+seq3Reps+seq4Reps+seq5Reps;
		}
		
		buttonSeq1.setText(String.valueOf(seq1Reps));
		buttonSeq2.setText(String.valueOf(seq2Reps)); 
		buttonSeq3.setText(String.valueOf(seq3Reps)); 
		buttonSeq4.setText(String.valueOf(seq4Reps)); 
		buttonSeq5.setText(String.valueOf(seq5Reps));


		if(lvl==0) //first sequence of the level
		{
			
			buttonSeq1.setBackgroundColor(Color.LTGRAY);
			startingHere(seq1Reps,0); // the seq no is set with 0 so that after finishing it goes to the rest countdown

//the current sequence is highlighted and lvl moves on to the next one

			System.out.println(lvl);
			lvl=1;
		}
		else if(lvl==1)
		{
			buttonSeq2.setBackgroundColor(Color.LTGRAY);
			startingHere(seq2Reps,0);
			System.out.println(lvl);
			lvl=2;
		}
		else if(lvl==2)
		{
			buttonSeq3.setBackgroundColor(Color.LTGRAY);
			startingHere(seq3Reps,0);
			System.out.println(lvl);
			lvl=3;
		}
		else if(lvl==3)
		{
			buttonSeq4.setBackgroundColor(Color.LTGRAY);
			startingHere(seq4Reps,0);
			System.out.println(lvl);
			lvl=4;
		}
		else if(lvl==4)
		{

			buttonSeq5.setBackgroundColor(Color.LTGRAY);
			// Only a seqNo of 1 makes the final tap save the result and open the thank-you page
			// instead of the rest screen.
			startingHere(seq5Reps,1); //last sequence, seq no 1 ends the level
			lvl=0;


		}


	} //end level method

	/**
	 * The argument counter shadows the field, so the field is reached through this.counter.
	 */
	public void startingHere(int counter,int seqNo){ // this method starts the count from the picked sequence
		buttonMain=findViewById(R.id.buttonMain);
		textViewtotalPushups.setText(String.valueOf(totalPushUps));
		this.counter=counter; //current count for showing and decrementing counter value
		this.seqNo=seqNo; //seq no is used to differentiate which value is passed so next higher level action is performed
		buttonMain.setText(String.valueOf(this.counter));
		
//onclickListener is used to set up onclick event handling of buttonmain
		buttonMain.setOnClickListener(new View.OnClickListener() { 
			
			public void onClick(View v) {
				MediaPlayer mp=MediaPlayer.create(MainActivity.this, R.raw.clicksound); //mediaplayer is set to the sound for button push
				mp.start(); //starts the mediaplayer to play the sound
				mp.setOnCompletionListener(MediaPlayer::release); //released once the sound has played
				// A sequence of n reps takes n taps. The first n-1 taps count down to 1, and the
				// tap that lands on 1 ends the sequence.
				if(MainActivity.this.counter>1) //if counter greater than 1
				{
					MainActivity.this.counter--; //then counter is decremented 
					totalPushUps--; //totalpushups decremented
					textViewtotalPushups.setText(String.valueOf(totalPushUps)); //total pushups set to text view

					System.out.println(MainActivity.this.counter);
					buttonMain.setText(String.valueOf(MainActivity.this.counter)); //buttonmain text is set 


				}
				else
				{
					if(MainActivity.this.seqNo==0) // when the counter is reach 1 then counter countdown activity is called after initializing the intent
						//and completes too
					{
						Intent cntDwn = new Intent (MainActivity.this, com.ralvivik.pushupcoachplus.ShowCountDown.class);
						startActivity(cntDwn);
						// The next sequence runs in a new instance that is started when the rest
						// timer ends. Progress is carried only by the static fields.
						finish();
					}
					else if(MainActivity.this.seqNo==1){ //when the last sequence is finished it will show the thank you page
						// The save must run before totalPushforDB is cleared below.
						savetoDatabase(); //save to database is called
						Intent thank = new Intent (MainActivity.this, com.ralvivik.pushupcoachplus.ThankYouLevel.class);  //thank you class called
						thank.putExtra("totalpushshowup", totalpushshowup); //the total pushup displayed 
						mp=MediaPlayer.create(MainActivity.this, R.raw.goalachieved); //once the exercise is finished then again 
						mp.start();											// //media player is initialized and started.
						mp.setOnCompletionListener(MediaPlayer::release);
						editor.remove("started");  //the remove function is called to remove "started" from the preference
						// Clears the in-progress mark so the instruction check in onCreate applies
						// again to the next level.
						editor.putInt("started", 0); //its value is set to 0
						editor.commit(); //save the changes
						totalPushforDB=0; //reset total pushups for db
						startActivity(thank); //start the next activity
						finish(); //finish this activity
					}
				}
			}
		});

	} // end starting here class

	//save to db method to change the database value
	private void savetoDatabase(){
		Calendar cal=Calendar.getInstance(); //calendar instance is initialized
		// Today's row is looked up by its day, month and year.
		int dateOfMonth=cal.get(Calendar.DATE); //day of month
		// Calendar.MONTH counts from 0, so 1 is added to store months 1 to 12.
		int m = cal.get(Calendar.MONTH)+1; //initialize month
		int y = cal.get(Calendar.YEAR); //initialize year
		System.out.println("Date: "+ dateOfMonth); //date, month and year are printed
		System.out.println("Month: "+ m);
		System.out.println("Year: "+ y);

		//androidopen database helper is used to get the instance of the database to write in it
		AndroidOpenDatabaseHelper pushupDBHelper= new AndroidOpenDatabaseHelper(getApplicationContext());
		SQLiteDatabase pushupDatabase = pushupDBHelper.getWritableDatabase();

		Cursor cursor = pushupDatabase.query("pushuplog",  // The table to query
				null,            // column
				"pushup_date=? AND pushup_month=? AND pushup_year=?",      // string for query
				new String[]{String.valueOf(dateOfMonth), String.valueOf(m), String.valueOf(y)}, // arguments to query with
				null,                                                 // don't group
				null,                                                 // don't filter
				null                                                  // don't sort
				);
		// If no row matches today's date, a new row is written with this level's total.
		if(cursor.getCount() == 0)
		{
			ContentValues contentValues = new ContentValues();
			contentValues.put(AndroidOpenDatabaseHelper.TABLE_COLUMN_DATE, dateOfMonth);
			contentValues.put(AndroidOpenDatabaseHelper.TABLE_COLUMN_MONTH, m);
			contentValues.put(AndroidOpenDatabaseHelper.TABLE_COLUMN_YEAR, y);
			contentValues.put(AndroidOpenDatabaseHelper.TABLE_COLUMN_TOTALPUSHUPS, totalPushforDB);
			pushupDatabase.insert(AndroidOpenDatabaseHelper.TABLE_NAME, null, contentValues);
		}
		else
		{
			while(cursor.moveToNext()){
				dateCheck=cursor.getString(cursor.getColumnIndex("pushup_date"));
				totalPush=cursor.getString(cursor.getColumnIndex("pushup_inday"));
				System.out.println("Total Push "+totalPush);
				ContentValues contentValues = new ContentValues();
				contentValues.put(AndroidOpenDatabaseHelper.TABLE_COLUMN_DATE, dateOfMonth);
				contentValues.put(AndroidOpenDatabaseHelper.TABLE_COLUMN_MONTH, m);
				contentValues.put(AndroidOpenDatabaseHelper.TABLE_COLUMN_YEAR, y);
				if(dateCheck.equals(String.valueOf(dateOfMonth)))
				{

					// Adds this level to the total already stored, for example 30 stored plus 12
					// for level 0 gives 42.
					contentValues.put(AndroidOpenDatabaseHelper.TABLE_COLUMN_TOTALPUSHUPS, (totalPushforDB+Integer.parseInt(totalPush)));
				}
				else{
					contentValues.put(AndroidOpenDatabaseHelper.TABLE_COLUMN_TOTALPUSHUPS, totalPushforDB);
				}
				if(!dateCheck.equals(String.valueOf(dateOfMonth))){
					long id = pushupDatabase.insert(AndroidOpenDatabaseHelper.TABLE_NAME, null, contentValues);
					if(id != -1)
					{
						Toast.makeText(getApplicationContext(), "Successful!! row id:" + id, Toast.LENGTH_SHORT).show();
					}
					else {
						Toast.makeText(getApplicationContext(), "Insertion failed !!", Toast.LENGTH_SHORT).show();                        }
				}
				else{

					pushupDatabase.update(AndroidOpenDatabaseHelper.TABLE_NAME, contentValues, "pushup_date=? AND pushup_month=? AND pushup_year=?", new String[]{dateOfMonth+"", m+"", y+""});
				}
			}
		}
		cursor.close();
		pushupDatabase.close();
	}
	//end save to database method

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float distance = event.values[0];
		// something close to the proximity sensor counts as a press
		if(distance == 0.0) {

			// The sensor goes through the same click handler as a screen tap, so both count reps
			// the same way.
			buttonMain.performClick();
		}
	}

}
