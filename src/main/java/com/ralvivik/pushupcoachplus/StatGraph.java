/*
 * Reads one month's push-up counts from the pushuplog table and draws them as a bar graph with one
 * bar per day. onCreate calls getValue first. getValue takes the month and year from the launching
 * intent's extras, queries the matching rows and writes each row's count into dayValues at the
 * index given by its date. onCreate then turns dayValues[1..31] into a series and adds the bar
 * graph to the graphLayout container.
 */
package com.ralvivik.pushupcoachplus;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.jjoe64.graphview.BarGraphView;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GraphView.GraphViewData;
import com.jjoe64.graphview.GraphViewSeries;
import com.jjoe64.graphview.GraphViewSeries.GraphViewSeriesStyle;
import com.ralvivik.pushupcoach.R;

public class StatGraph extends Activity {
	String month;
	private GraphViewSeries series;
	private GraphView graphView;
	String dt;
	String val;
	/**
	 * Indexed directly by day of month, 1 to 31, so slot 0 is not plotted.
	 */
	int[] dayValues = new int[32];
	Spinner spinnerMonth, spinnerYear;
	String year, values;
	Button buttonLoad;

	
	/**
	 * Fills dayValues from pushuplog rows. Without extras, month and year stay null and
	 * String.valueOf binds them as the text "null". pushup_date and pushup_inday must hold integer
	 * text, or parseInt throws NumberFormatException.
	 */
	public void getValue() {
		Intent intent = getIntent();
		if(intent.getExtras()!=null){
			month = intent.getStringExtra("monthSelected");
			year =intent.getStringExtra("yearSelected");
			System.out.print("Month Selected: " + month);
			System.out.print("Year Selected: " + year);
		}
		
		AndroidOpenDatabaseHelper openHelper = new AndroidOpenDatabaseHelper(
				getApplicationContext());
		SQLiteDatabase dbReader = openHelper.getWritableDatabase();
		

		System.out.print("Month Selected: " + month);
		System.out.print("Year Selected: " + year);
		
		Cursor c = dbReader.rawQuery(
				"SELECT * FROM pushuplog WHERE pushup_month = ? AND pushup_year = ?",
				new String[] { String.valueOf(month), String.valueOf(year) });

		int i = 1;
		int dateValue = 0;
		
		// Clears days 1 to 30 before filling, so a day with no row plots as 0.
		for(int day = 1; day < 31 ; day++) {
			dayValues[day] = 0;
		}
		
		while (c.moveToNext()) {
			val = c.getString(c.getColumnIndex("pushup_inday"));
			dt = c.getString(c.getColumnIndex("pushup_date"));
			dateValue = Integer.parseInt(dt);
			// Walks i up to the row's date so the count lands at dayValues[date]. For example,
			// pushup_date "12" with pushup_inday "20" ends with i at 12 and dayValues[12] = 20. A
			// later row with the same date overwrites the earlier count.
			while(dateValue!=i){
				i++;
			}			
				dayValues[i] = Integer.parseInt(val);
				System.out.println("Val: "+val);
				// Resets i after each row so the next row's search starts again from the bottom.
				i=0;
		}
		c.close();
		dbReader.close();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stat_graph);

		GraphViewSeriesStyle gStyle = new GraphViewSeries.GraphViewSeriesStyle();
		RelativeLayout rl = findViewById(R.id.graphLayout);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Must run before the series is built, because the points take the values dayValues holds
		// at that moment.
		getValue();
		// x is the day number from 1 to 31 and y is that day's count, so every day of the month
		// gets a bar even when its count is 0.
		series = new GraphViewSeries("Value", gStyle, new GraphViewData[] {
				new GraphViewData(1, dayValues[1]), new GraphViewData(2, dayValues[2]),
				new GraphViewData(3, dayValues[3]), new GraphViewData(4, dayValues[4]),
				new GraphViewData(5, dayValues[5]), new GraphViewData(6, dayValues[6]),
				new GraphViewData(7, dayValues[7]), new GraphViewData(8, dayValues[8]),
				new GraphViewData(9, dayValues[9]), new GraphViewData(10, dayValues[10]),
				new GraphViewData(11, dayValues[11]),new GraphViewData(12, dayValues[12]),
				new GraphViewData(13, dayValues[13]),new GraphViewData(14, dayValues[14]),
				new GraphViewData(15, dayValues[15]), new GraphViewData(16, dayValues[16]),
				new GraphViewData(17, dayValues[17]), new GraphViewData(18, dayValues[18]),
				new GraphViewData(19, dayValues[19]), new GraphViewData(20, dayValues[20]),
				new GraphViewData(21, dayValues[21]), new GraphViewData(22, dayValues[22]),
				new GraphViewData(23, dayValues[23]), new GraphViewData(24, dayValues[24]),
				new GraphViewData(25, dayValues[25]), new GraphViewData(26, dayValues[26]),
				new GraphViewData(27, dayValues[27]), new GraphViewData(28, dayValues[28]),
				new GraphViewData(29, dayValues[29]), new GraphViewData(30, dayValues[30]),
				new GraphViewData(31, dayValues[31])
		});

		GraphView graphView = new BarGraphView(this,"Push Up Graph");
		graphView.setHorizontalLabels(new String[] { "1","5", "10",
				"15", "20", "25", "30" });
		graphView.getGraphViewStyle().setGridColor(Color.TRANSPARENT);
		graphView.setBackgroundColor(Color.TRANSPARENT);
		graphView.getGraphViewStyle().setHorizontalLabelsColor(Color.WHITE);
		graphView.getGraphViewStyle().setVerticalLabelsColor(Color.WHITE);
		graphView.getGraphViewStyle().setNumHorizontalLabels(8);
		graphView.getGraphViewStyle().setNumVerticalLabels(31);
		graphView.getGraphViewStyle().setVerticalLabelsWidth(80);
		graphView.getGraphViewStyle().setTextSize(30);
		// Lets the user zoom and scroll along the day axis instead of seeing all 31 bars squeezed
		// into view.
		graphView.setScalable(true);
		graphView.setScrollable(true);
		graphView.addSeries(series); // data

		// The graph is created in code and placed inside the graphLayout RelativeLayout from the
		// layout file.
		rl.addView(graphView);
	
	}
}
