/*
 * Lists the 25 training levels, each with its five-set push-up sequence, and opens MainActivity at
 * the level the user taps. onCreate fills the shared static list and hands it to CustomAdapter
 * with the row layout. It also sets a click listener that passes the tapped position as the string
 * extra goToLevelNo and then finishes this screen.
 */
package com.ralvivik.pushupcoachplus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.ralvivik.pushupcoach.R;

import java.util.ArrayList;

public class ChooseLevel extends Activity {

	
	
	//Data Variable ------
	
	ListView listViewLevelShow;
	
	CustomAdapter customAdapter;
	/**
	 * Static, so the list outlives each activity instance; prepareLevel clears it first, so a
	 * second onCreate does not double the entries.
	 */
	static  ArrayList<LevelMaker> levelMakerSource = new ArrayList<LevelMaker>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choosing_level);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		
		listViewLevelShow=findViewById(R.id.listViewLevelShow);
		prepareLevel();
		// prepareLevel has to run before this line because the adapter copies the list when it is
		// built, and it never sees later changes to levelMakerSource.
		customAdapter=new CustomAdapter(getApplicationContext(), levelMakerSource, R.layout.level_each_row);
		customAdapter.notifyDataSetChanged();
		listViewLevelShow.setAdapter(customAdapter);
		listViewLevelShow.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				System.out.println(position);
				Intent intentLevelActivity=new Intent(ChooseLevel.this,MainActivity.class);
				// The position is 0-based, so tapping "Level 1" sends "0" and tapping "Level 25"
				// sends "24".
				intentLevelActivity.putExtra("goToLevelNo", String.valueOf(position));
				startActivity(intentLevelActivity);
				ChooseLevel.this.finish();
			}
		});
	}
	
	
	private void prepareLevel(){
		levelMakerSource.clear();
		// Each sequence is five set counts joined by dashes. List order sets the position, so
		// inserting a level here shifts the number sent for every later level.
		levelMakerSource.add(new LevelMaker("Level 1", "2-2-3-2-3"));
		levelMakerSource.add(new LevelMaker("Level 2", "2-3-2-1-5"));
		levelMakerSource.add(new LevelMaker("Level 3", "4-3-2-2-4"));
		levelMakerSource.add(new LevelMaker("Level 4", "5-4-4-3-5"));
		levelMakerSource.add(new LevelMaker("Level 5", "4-5-4-4-5"));
		levelMakerSource.add(new LevelMaker("Level 6", "6-5-3-4-6"));
		levelMakerSource.add(new LevelMaker("Level 7", "5-6-4-5-6"));
		levelMakerSource.add(new LevelMaker("Level 8", "9-8-10-8-10"));
		levelMakerSource.add(new LevelMaker("Level 9", "13-10-11-11-10"));
		levelMakerSource.add(new LevelMaker("Level 10", "15-11-14-10-11"));
		levelMakerSource.add(new LevelMaker("Level 11", "11-15-12-13-15"));
		levelMakerSource.add(new LevelMaker("Level 12", "12-17-13-10-18"));
		levelMakerSource.add(new LevelMaker("Level 13", "15-13-15-10-20"));
		
		levelMakerSource.add(new LevelMaker("Level 14", "17-15-19-15-22"));
		levelMakerSource.add(new LevelMaker("Level 15", "18-20-22-12-25"));
		
		levelMakerSource.add(new LevelMaker("Level 16", "20-18-25-20-30"));
		levelMakerSource.add(new LevelMaker("Level 17", "22-15-20-30-20"));
		levelMakerSource.add(new LevelMaker("Level 18", "25-10-25-35-10"));
		levelMakerSource.add(new LevelMaker("Level 19", "20-25-30-30-25"));
		levelMakerSource.add(new LevelMaker("Level 20", "25-30-35-20-30"));
		levelMakerSource.add(new LevelMaker("Level 21", "30-35-25-30-40"));
		levelMakerSource.add(new LevelMaker("Level 22", "35-35-30-30-45"));
		levelMakerSource.add(new LevelMaker("Level 23", "30-40-25-35-45"));
		levelMakerSource.add(new LevelMaker("Level 24", "35-40-35-45-50"));
		levelMakerSource.add(new LevelMaker("Level 25", "40-45-40-50-50"));
	}

	

}
