/*
 * Holds one level's display name and its dash-separated set sequence as two strings, read and
 * written through plain getters and setters.
 */
package com.ralvivik.pushupcoachplus;

public class LevelMaker {
	
	private String levelNo;
	private String levelSequence;
	
	public  LevelMaker(String levelNo,String levelSequence) {
		this.levelNo=levelNo;
		this.levelSequence=levelSequence;
		
		
	}
	public String getLevelNo() {
		return levelNo;
	}
	public void setLevelNo(String levelNo) {
		this.levelNo = levelNo;
	}
	public String getLevelSequence() {
		return levelSequence;
	}
	public void setLevelSequence(String levelSequence) {
		this.levelSequence = levelSequence;
	}

}
