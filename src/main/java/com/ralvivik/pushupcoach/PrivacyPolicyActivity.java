/*
 * Shows the privacy policy screen by inflating its layout; it keeps no state and has no other
 * behavior.
 */
package com.ralvivik.pushupcoach;

import android.app.Activity;
import android.os.Bundle;

public class PrivacyPolicyActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy_policy);
		
	}

}
