package com.ralvivik.pushupcoachplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;

import com.ralvivik.pushupcoach.R;

import java.util.concurrent.TimeUnit;

//this shows the rest count down timer of 61 seconds, or 7 seconds when skipped
public class ShowCountDown extends Activity {
	//initialization
	String seqNo;
	private long startTime = 0L; 
    Button buttonCountDown; //count down timer button
    Button buttonSkip; //skip button to skip the timer
    Button buttonAbort; //abort button to abort the timer
    Boolean bCheck;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_down);
        
        // play the take rest sound
        MediaPlayer mp=MediaPlayer.create(ShowCountDown.this, R.raw.takerest);
		mp.start();
		mp.setOnCompletionListener(MediaPlayer::release);
        
        getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);   //keep screen on 



        //CountIt method of countdowntimer for 61 seconds with 1 second decrement and 
        //CountIt method of countdowntimer for 7 seconds with 1 second decrement are taken here
        buttonCountDown= findViewById(R.id.buttonCountDown);
        // Both timers end in the same onFinish, which starts the counter screen for the next
        // sequence.
        final CountIt countdownTimer=new CountIt(61000,1000); // 61 seconds will be taken 
        final CountIt skipTimer=new CountIt(7000,1000); // 7 seconds will be taken if skipped
        countdownTimer.start();
        buttonSkip=findViewById(R.id.buttonSkip);
        buttonAbort=findViewById(R.id.buttonAbort);

//skip button cancels the countdown timer, starts the 7 second skip timer and is disabled
        
        
        buttonSkip.setOnClickListener(new View.OnClickListener() { 
			
			public void onClick(View v) {
				countdownTimer.cancel();
				skipTimer.start();
				// Disabled so the skip timer cannot be started again while it is already running.
				buttonSkip.setEnabled(false);
			}
		});
        
        

//abort button at first alert dialog is called and if yes is pressed then both timers are cancelled
        //and choose level is started
        buttonAbort.setOnClickListener(new View.OnClickListener() { 
			
			public void onClick(View v) {
				final AlertDialog.Builder builder = new AlertDialog.Builder ( ShowCountDown.this );
                builder.setTitle ( "Confirm" );
                builder.setMessage ( "Are you sure?" );

                builder.setPositiveButton ( "YES", new DialogInterface.OnClickListener ( ) {

				public void onClick ( DialogInterface dialog, int which) 
                {
					// Both timers are cancelled so their onFinish cannot reopen the counter screen
					// after the user leaves for level selection.
					countdownTimer.cancel();
					skipTimer.cancel();
					Intent chooseLevel = new Intent(ShowCountDown.this, com.ralvivik.pushupcoachplus.ChooseLevel.class);
					startActivity(chooseLevel);
					// This sets the static lvl back to 0, so the next level chosen starts at its
					// first sequence.
					new MainActivity().finishActivity();
					finish();
                   dialog.dismiss();
         
                 }	
                } );
    
                builder.setNegativeButton ( "NO", new DialogInterface.OnClickListener ( ) {

                  	public void onClick ( DialogInterface dialog, int which ) {
						dialog.dismiss();
				
                  	}	    
                } );
    
                final AlertDialog alert = builder.create();
                alert.show ( );
			}
		});
    }//end oncreate()


   //blocking the back button
	@Override
	public void onBackPressed() {
	}



//CountIt method
//onTick is for when the countdown timer ticks frequency of 1 second
   
   
    public class CountIt extends CountDownTimer{
    	
    	
		public CountIt(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}	
        /**
         * Starts the counter screen with no extras, so it continues with the static level and
         * sequence.
         */
        public void onFinish() {  // the finish the activity
        	Intent intent=new Intent(ShowCountDown.this,com.ralvivik.pushupcoachplus.MainActivity.class);
        	startActivity(intent);
        	finish();  //the finish activity is called from here

        }
        public void onTick(long millis) {
        	// Used for formatting digit to be in 2 digits only
            String timerText=String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                    TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
            buttonCountDown.setText(timerText);

            // Matches any remaining time from 5000 to 5999 ms, which with 1 second ticks is
            // normally a single tick.
            if(timerText.equals("00:05")){  //plays the get ready sound 5 seconds before the end
            	MediaPlayer mp=MediaPlayer.create(ShowCountDown.this, R.raw.getready);
        		mp.start();
        		mp.setOnCompletionListener(MediaPlayer::release);
            }
            System.out.println(timerText);  //print text
        }
     }
    
}//end ShowCountDown()
