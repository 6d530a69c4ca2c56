/*
 * Feeds LevelMaker rows into a ListView, filling each row's level name and sequence text views
 * from the adapter's own copy of the list given at construction. getView reuses a recycled row
 * when one is offered and inflates the shared row layout only when none is.
 */
package com.ralvivik.pushupcoachplus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvivik.pushupcoach.R;

import java.util.ArrayList;

public class CustomAdapter extends BaseAdapter {
	

	//Data Variable
	LayoutInflater inflater;
	Context appContext;
	
	int commonlayoutIDofEachRow;
	
	ArrayList<LevelMaker> levelMake=new ArrayList<LevelMaker>();
	public CustomAdapter(Context c,ArrayList<LevelMaker> getObjectList,int commonlayoutID) {
		// The entries are copied into the adapter's own list, so later changes to the caller's
		// list do not change what this adapter shows.
		levelMake.clear();
		levelMake.addAll(getObjectList);
		appContext=c;
		commonlayoutIDofEachRow=commonlayoutID;
		inflater=LayoutInflater.from(c);
		
		
	}

	@Override
	public int getCount() {
		return levelMake.size();
	}

	@Override
	public Object getItem(int position) {
		return levelMake.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Empties only the adapter's copy and notifies the view, so the list then shows no rows.
	 */
	public void dataClear(){
		levelMake.clear();
		notifyDataSetChanged();
	}
	@Override
	public View getView(int position, View convertLayoutView, ViewGroup parent) {
		
		if(convertLayoutView==null){
			
			convertLayoutView= inflater.inflate(commonlayoutIDofEachRow, null);
			
		}
		
		TextView levelNo=convertLayoutView.findViewById(R.id.textViewLevelNo);
		TextView levelSequence=convertLayoutView.findViewById(R.id.textViewLevelSequence);
		
		LevelMaker level=levelMake.get(position);
		
		levelNo.setText(level.getLevelNo());
		levelSequence.setText(level.getLevelSequence());
		
		
		
		return convertLayoutView;
	}

}
