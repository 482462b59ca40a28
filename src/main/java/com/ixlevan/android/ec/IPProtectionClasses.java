/*
 * Lets the user step two digits with up and down buttons and shows the text each digit maps to
 * from two string arrays. Each of the four click listeners changes valueOne or valueTwo by one
 * within fixed bounds and then calls updateView, which is the only place the digit and description
 * views are written. Ads appear only when Preferences reports the app as not upgraded, and the
 * banner stays hidden until a load succeeds.
 */
package com.ixlevan.android.ec;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class IPProtectionClasses extends ActionBarActivity {

	ImageButton buttonOneIncrement;
	ImageButton buttonOneDecrement;
	ImageButton buttonTwoIncrement;
	ImageButton buttonTwoDecrement;
	
	TextView textViewOne;
	TextView textViewTwo;
	
	TextView valueOneContent;
	TextView valueTwoContent;

	String [] valueOneArray;
	String [] valueTwoArray;
	
	/**
	 * Bounds of the two counters: 0 to 6 for the first digit and 0 to 8 for the second; each array
	 * needs at least max entries because updateView indexes up to max - 1.
	 */
	int minValueOne = 0;
	int maxValueOne = 6;
	int minValueTwo = 0;
	int maxValueTwo = 8;

	/**
	 * Both counters start at 0, which updateView shows as "-" rather than an array entry.
	 */
	int valueOne = 0;
	int valueTwo = 0;
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ip_protection_classes);
        
        //Ads
        RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
        boolean isLicensed = Preferences.getIsUpgraded(getBaseContext());
        if (isLicensed) { 
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout.setVisibility(View.VISIBLE);
			
			LayoutInflater vi = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        View inflatedView = vi.inflate(R.layout.ad_layout, null);
	        adLayout.addView(inflatedView);
	        
	        final AdView mAdView = (AdView) inflatedView.findViewById(R.id.adView);
	        mAdView.setVisibility(View.GONE);
	        
	        mAdView.setAdListener(new AdListener() {
	        	@Override
	        	public void onAdLoaded() {
	        		mAdView.setVisibility(View.VISIBLE);
	        	}
	        	@Override
	        	public void onAdFailedToLoad(int errorCode) {
	        		mAdView.setVisibility(View.GONE);
	        	}
			});
	        
	        AdRequest adRequest = new AdRequest.Builder().build();
	        mAdView.loadAd(adRequest);
		}
        
        //Setting up action bar and back navigation and setting title 
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.ip_protection_classes);
        
        //Initializing Fields
        valueOneArray = getResources().getStringArray(R.array.ip_digit_one);
        valueTwoArray = getResources().getStringArray(R.array.ip_digit_two);
        buttonOneIncrement = (ImageButton) findViewById(R.id.up1);
        buttonOneDecrement = (ImageButton) findViewById(R.id.down1);
        buttonTwoIncrement = (ImageButton) findViewById(R.id.up2);
        buttonTwoDecrement = (ImageButton) findViewById(R.id.down2);
        textViewOne = (TextView) findViewById(R.id.digit_one);
        textViewTwo = (TextView) findViewById(R.id.digit_two);
        valueOneContent = (TextView) findViewById(R.id.ip_digit_one);
        valueTwoContent = (TextView) findViewById(R.id.ip_digit_two);
        
        //Setting onClick Listeners
        buttonOneIncrement.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// The values move in steps of one from 0, so an inequality check against the bound
            	// is enough to stop them at max; a press at the limit changes nothing and skips
            	// the redraw.
            	if (valueOne != maxValueOne) {
                	valueOne = valueOne + 1;
                	updateView();
            	}
            }
        });
        
        buttonOneDecrement.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Same rule at the lower end: at 0 a press is ignored, so the counter never goes
            	// negative.
            	if (valueOne != minValueOne) {
        			valueOne = valueOne - 1;
        			updateView();
            	}
            }
        });
        
        buttonTwoIncrement.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	if (valueTwo != maxValueTwo) {
                	valueTwo = valueTwo + 1;
                	updateView();
            	}
            }
        });
        
        buttonTwoDecrement.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	if (valueTwo != minValueTwo) {
        			valueTwo = valueTwo - 1;
        			updateView();
            	}
            }
        });
        
        // Draws the initial 0/0 state; without it the text views would keep their layout defaults
        // until the first press.
        updateView();
    }
    

    /**
     * Writes both numeric digits and their descriptions from the current counters.
     */
    protected void updateView() {
    	textViewOne.setText(valueOne + "");
    	textViewTwo.setText(valueTwo + "");	
    	
    	if (valueOne == 0) {
    		valueOneContent.setText("-");
    	} else {
    		// Counter values are 1-based against the arrays: valueOne 3 shows valueOneArray[2],
    		// and 0 has no entry, hence the "-" branch.
    		valueOneContent.setText(valueOneArray[valueOne - 1]);
    	}
    	if (valueTwo == 0) {
    		valueTwoContent.setText("-");
    	} else {
    		valueTwoContent.setText(valueTwoArray[valueTwo - 1]);
    	}
    }
        
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
    	    // The up arrow closes the activity and consumes the event; other items go to the
    	    // superclass.
    	    case android.R.id.home:
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }
    
}
