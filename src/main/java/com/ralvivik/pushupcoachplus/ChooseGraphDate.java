/*
 * Lets the user pick a month and year, then opens the StatGraph screen for that pair. On create it
 * preselects both spinners from the current date. On the button press it turns the selected
 * spinner labels into numbers and passes them as strings in the extras monthSelected and
 * yearSelected. It then finishes itself, so pressing back does not return here.
 */
package com.ralvivik.pushupcoachplus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Spinner;

import com.ralvivik.pushupcoach.R;

import java.util.Calendar;

public class ChooseGraphDate extends Activity {
	
	//Data variables----..
	Spinner spinnerMonth;
	Spinner spinnerYear;
	Button showButton;
	String spinMonth;
	String spinYear;
	/**
	 * month and year stay at 0 until the button is pressed. A month label that matches no branch
	 * keeps the previous value, which is 0 on the first press.
	 */
	int month;
	int year;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_date);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		spinnerMonth=findViewById(R.id.spinneChooseMonth);
		spinnerYear=findViewById(R.id.spinneChooseYear);
		showButton=findViewById(R.id.buttonDateChoose);
		
		
		
		Calendar calendar=Calendar.getInstance();
		// Calendar.MONTH counts from 0, with January as 0, and the value is used directly as the
		// spinner position.
		int currentMonth=calendar.get(Calendar.MONTH);
		int currentYear=calendar.get(Calendar.YEAR);
		
		spinnerMonth.setSelection(currentMonth);
		// The year spinner index counts from 2014, so 2016 selects index 2; any year after 2020
		// selects its own index the same way.
		if(currentYear==2014)
			spinnerYear.setSelection(0);
		if(currentYear==2015)
			spinnerYear.setSelection(1);
		if(currentYear==2016)
			spinnerYear.setSelection(2);
		if(currentYear==2017)
			spinnerYear.setSelection(3);
		if(currentYear==2018)
			spinnerYear.setSelection(4);
		if(currentYear==2019)
			spinnerYear.setSelection(5);
		if(currentYear==2020)
			spinnerYear.setSelection(6);
		if(currentYear>2020)
			spinnerYear.setSelection(currentYear-2014);
		
		
		showButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				
				spinMonth=spinnerMonth.getSelectedItem().toString();
				spinYear=spinnerYear.getSelectedItem().toString();
				
				if(spinMonth!=null){
					
					// Month labels become 1-based numbers, so "March" gives 3; this differs from
					// the 0-based index used above to preselect the spinner.
					if(spinMonth.equals("January"))
						month=1;
					else if(spinMonth.equals("February"))
						month=2;
					else if(spinMonth.equals("March"))
						month=3;
					else if(spinMonth.equals("April"))
						month=4;
					else if(spinMonth.equals("May"))
						month=5;
					else if(spinMonth.equals("Jun"))
						month=6;
					else if(spinMonth.equals("July"))
						month=7;
					else if(spinMonth.equals("August"))
						month=8;
					else if(spinMonth.equals("September"))
						month=9;
					else if(spinMonth.equals("October"))
						month=10;
					else if(spinMonth.equals("November"))
						month=11;
					else if(spinMonth.equals("December"))
						month=12;
					
				}
				
				
				
				if(spinYear!=null){
					
					// Years outside 2014 to 2020 fall through to parseInt, so a label such as
					// "2023" gives 2023. A label that is not a number would throw
					// NumberFormatException.
					if(spinYear.equals("2014"))
						year=2014;
					else if(spinYear.equals("2015"))
						year=2015;
					else if(spinYear.equals("2016"))
						year=2016;
					else if(spinYear.equals("2017"))
						year=2017;
					else if(spinYear.equals("2018"))
						year=2018;
					else if(spinYear.equals("2019"))
						year=2019;
					else if(spinYear.equals("2020"))
						year=2020;
					else
						year=Integer.parseInt(spinYear);
					
					
				}
				
				// Both values are sent as strings, so the receiving screen has to parse them.
				// Finishing afterwards takes this chooser off the back stack.
				Intent intentGraph=new Intent(ChooseGraphDate.this,StatGraph.class);
				intentGraph.putExtra("monthSelected", String.valueOf(month));
				intentGraph.putExtra("yearSelected", String.valueOf(year));
				startActivity(intentGraph);
				
				ChooseGraphDate.this.finish();
				
			}
		});
	}
	
	
	

}
