package com.ralvivik.pushupcoachplus;

/**
 * Opened by MainActivity when a level ends; shows the level's total from the extra totalpushshowup.
 */
public class ThankYouLevel extends ThankYou {

	public ThankYouLevel() {
		totalExtra = "totalpushshowup";
	}
}
