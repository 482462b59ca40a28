/*
 * Shows a four-stripe fuse color code and a dot-colored fuse as colored views, and computes the
 * rated current of the striped fuse. onCreate builds the five spinners and wires their listeners.
 * Any stripe change runs updateFourStripeFuseUI, which repaints the four stripe views and stores
 * numeric stripe values in fields, and the dot spinner runs updateDotFuseUI. The calculate button
 * reads only those stored fields, so the result reflects the last stripe update rather than fresh
 * spinner reads. Ads are shown only when Preferences reports the app as not upgraded.
 */
package com.ixlevan.android.ec;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * View references are found once in onCreate, while the four stripe value fields are written by
 * the spinner listeners and read by the calculate button.
 */
public class Fuses extends ActionBarActivity {
	
	Resources resources;
	Context context;
	InputMethodManager inputMethodManager;
	
	Spinner firstStripeSpinner;
	Spinner secondStripeSpinner;
	Spinner thirdStripeSpinner;
	Spinner fourthStripeSpinner;
	
	Spinner dotColorSpinner;
	
	ImageView stripeOne;
	ImageView stripeTwo;
	ImageView stripeThree;
	ImageView stripeFour;
	ImageView dotStripe;
	Button calculateButton;
	TextView resultTextView;
	TextView colorResult;
	
	/**
	 * These start from the Utils black/black/black/gold constants so a calculation has operands
	 * before any listener has run; updateFourStripeFuseUI overwrites all four together.
	 */
	int stripeOneVal = Utils.BLACK_SIGNIFICANT_VALUE;
	int stripeTwoVal = Utils.BLACK_SIGNIFICANT_VALUE;
	float stripeThreeVal = Utils.BLACK_MULTIPLIER_VALUE;
	/**
	 * Holds the selected color name itself, not a number, because calculateForFourStripeFuse only
	 * compares it with the red string to choose the speed label.
	 */
	String stripeFourVal = Utils.GOLD_TOLERANCE_VALUE;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        setContentView(R.layout.fuses);
        
        //Ads
        RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
        // An upgraded install gets no ads; the container is set to GONE so it takes no layout
        // space.
        boolean isLicensed = Preferences.getIsUpgraded(getBaseContext());
        
        if (isLicensed) { 
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout.setVisibility(View.VISIBLE);
			
			LayoutInflater vi = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        // The ad layout is inflated with no parent and then added to the container, so it sits
	        // inside ad_layout.
	        View inflatedView = vi.inflate(R.layout.ad_layout, null);
	        adLayout.addView(inflatedView);
	        
	        final AdView mAdView = (AdView) inflatedView.findViewById(R.id.adView);
	        // The banner stays hidden until a load succeeds, so a failed or pending request does
	        // not leave an empty ad-sized gap.
	        mAdView.setVisibility(View.GONE);
	        
	        // The listener is attached before loadAd so a callback is registered before the load
	        // result can arrive.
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
        // Turns on the up arrow in the action bar; its press is handled in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.fuses);
        
        //Initializing Fields
        resources = getResources();
        // Kept in a field so the anonymous listeners and update methods can pass the activity to
        // the Utils lookups.
        context = this;
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        resultTextView = (TextView) findViewById(R.id.result);
        colorResult = (TextView) findViewById(R.id.color_result);
        calculateButton = (Button) findViewById(R.id.calculate);
        
        
        firstStripeSpinner = (Spinner) findViewById(R.id.first_stripe_spinner);
        ArrayList<String> firstStripeArray = new ArrayList<String>();
        // Items are localized strings, and the update methods pass the selected text back to
        // Utils, so the lookups work on the displayed name rather than on the list position.
        firstStripeArray.add(resources.getString(R.string.black));
        firstStripeArray.add(resources.getString(R.string.brown));
        firstStripeArray.add(resources.getString(R.string.red));
        firstStripeArray.add(resources.getString(R.string.orange));
        firstStripeArray.add(resources.getString(R.string.yellow));
        firstStripeArray.add(resources.getString(R.string.green));
        firstStripeArray.add(resources.getString(R.string.blue));
        firstStripeArray.add(resources.getString(R.string.violet));
        firstStripeArray.add(resources.getString(R.string.gray));
        firstStripeArray.add(resources.getString(R.string.white));
        // The closed spinner uses the platform item layout, while the open drop-down list uses the
        // app's spinner_item layout.
        ArrayAdapter<String> firstStripeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, firstStripeArray);
        firstStripeAdapter.setDropDownViewResource(R.layout.spinner_item);
        firstStripeSpinner.setAdapter(firstStripeAdapter);
        
        secondStripeSpinner = (Spinner) findViewById(R.id.second_stripe_spinner);
        ArrayList<String> secondStripeArray = new ArrayList<String>();
        secondStripeArray.add(resources.getString(R.string.black));
        secondStripeArray.add(resources.getString(R.string.brown));
        secondStripeArray.add(resources.getString(R.string.red));
        secondStripeArray.add(resources.getString(R.string.orange));
        secondStripeArray.add(resources.getString(R.string.yellow));
        secondStripeArray.add(resources.getString(R.string.green));
        secondStripeArray.add(resources.getString(R.string.blue));
        secondStripeArray.add(resources.getString(R.string.violet));
        secondStripeArray.add(resources.getString(R.string.gray));
        secondStripeArray.add(resources.getString(R.string.white));
        ArrayAdapter<String> secondStripeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, secondStripeArray);
        secondStripeAdapter.setDropDownViewResource(R.layout.spinner_item);
        secondStripeSpinner.setAdapter(secondStripeAdapter);
        
        thirdStripeSpinner = (Spinner) findViewById(R.id.third_stripe_spinner);
        ArrayList<String> thirdStripeArray = new ArrayList<String>();
        // The multiplier stripe offers only black, brown and red, so stripeThreeVal can only take
        // the multipliers Utils returns for those three names.
        thirdStripeArray.add(resources.getString(R.string.black));
        thirdStripeArray.add(resources.getString(R.string.brown));
        thirdStripeArray.add(resources.getString(R.string.red));
        ArrayAdapter<String> thirdStripeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, thirdStripeArray);
        thirdStripeAdapter.setDropDownViewResource(R.layout.spinner_item);
        thirdStripeSpinner.setAdapter(thirdStripeAdapter);
        
        fourthStripeSpinner = (Spinner) findViewById(R.id.fourth_stripe_spinner);
        ArrayList<String> fourthStripeArray = new ArrayList<String>();
        // The fourth stripe offers only red and blue; calculateForFourStripeFuse treats red as
        // fast and anything else as slow.
        fourthStripeArray.add(resources.getString(R.string.red));
        fourthStripeArray.add(resources.getString(R.string.blue));
        ArrayAdapter<String> fourthStripeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, fourthStripeArray);
        fourthStripeAdapter.setDropDownViewResource(R.layout.spinner_item);
        fourthStripeSpinner.setAdapter(fourthStripeAdapter);
        
        stripeOne = (ImageView) findViewById(R.id.fuse_stripe_one);
        stripeTwo = (ImageView) findViewById(R.id.fuse_stripe_two);
        stripeThree = (ImageView) findViewById(R.id.fuse_stripe_three);
        stripeFour = (ImageView) findViewById(R.id.fuse_stripe_four);
       
        dotColorSpinner = (Spinner) findViewById(R.id.color_type_spinner);
        ArrayList<String> dotColorArray = new ArrayList<String>();
        // Dot colors are a separate list in their own order and go through separate Utils lookups
        // from the stripe colors.
        dotColorArray.add(resources.getString(R.string.pink));
        dotColorArray.add(resources.getString(R.string.black));
        dotColorArray.add(resources.getString(R.string.gray));
        dotColorArray.add(resources.getString(R.string.red));
        dotColorArray.add(resources.getString(R.string.brown));
        dotColorArray.add(resources.getString(R.string.yellow));
        dotColorArray.add(resources.getString(R.string.green));
        dotColorArray.add(resources.getString(R.string.blue));
        dotColorArray.add(resources.getString(R.string.light_blue));
        ArrayAdapter<String> dotColorAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dotColorArray);
        dotColorAdapter.setDropDownViewResource(R.layout.spinner_item);
        dotColorSpinner.setAdapter(dotColorAdapter);
        
        dotStripe = (ImageView) findViewById(R.id.fuse_dot);
        
        
        // Each of the four stripe listeners recomputes all four stripes, not just its own, so the
        // stored values stay in step whichever spinner changed.
        firstStripeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				updateFourStripeFuseUI();
			}
			// Nothing is reset when the selection is cleared; the previous stripe values remain.
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
        secondStripeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				updateFourStripeFuseUI();
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
        thirdStripeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				updateFourStripeFuseUI();
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
        fourthStripeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				updateFourStripeFuseUI();
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
        
        dotColorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				updateDotFuseUI();
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
        
        calculateButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Passes the values last stored by updateFourStripeFuseUI, not values read from
				// the spinners at click time.
				calculateForFourStripeFuse(stripeOneVal, stripeTwoVal, stripeThreeVal, stripeFourVal);
			}
		});
        
    }
    

    /**
     * Reads each stripe spinner's selected text, sets the matching stripe view's background from
     * Utils, and stores a value: significant digits for the first two stripes, a multiplier for
     * the third, and the raw color name for the fourth.
     */
    void updateFourStripeFuseUI() {
		// getSelectedItem returns null when a spinner has no selection, so this relies on every
		// stripe adapter above being non-empty.
		String colorString = firstStripeSpinner.getSelectedItem().toString();
		stripeOne.setBackgroundResource(Utils.getFuseColorBackgroundByColorName(colorString, context));
		stripeOneVal = Utils.getSignificantValueByColorName(colorString, context);
		
		colorString = secondStripeSpinner.getSelectedItem().toString();
		stripeTwo.setBackgroundResource(Utils.getFuseColorBackgroundByColorName(colorString, context));
		stripeTwoVal = Utils.getSignificantValueByColorName(colorString, context);
		
		colorString = thirdStripeSpinner.getSelectedItem().toString();
		stripeThree.setBackgroundResource(Utils.getFuseColorBackgroundByColorName(colorString, context));
		stripeThreeVal = Utils.getMultiplierValueByColorName(colorString, context);
		
		colorString = fourthStripeSpinner.getSelectedItem().toString();
		stripeFour.setBackgroundResource(Utils.getFuseColorBackgroundByColorName(colorString, context));
		stripeFourVal = colorString;
	}
	
	
	/**
	 * The parameters shadow the ImageView fields of the same names; inside this method stripeOne
	 * through stripeFour are the passed values, not views.
	 */
	void calculateForFourStripeFuse(int stripeOne, int stripeTwo, float stripeThree, String stripeFour) {
		try {
			// getCurrentFocus() can be null when no view has focus; the empty catch lets the
			// calculation go on either way.
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {  }
		
		// The first two stripes form a two-digit number: for example, significant values 2 and 5
		// give 2 * 10 + 5 = 25.
		int twoDigitValue = (stripeOne * 10) + stripeTwo;
		// Scales that number by the multiplier stripe; 25 with a multiplier of 10 gives 250, which
		// is labelled with the milliamp unit string below.
		float current = twoDigitValue * stripeThree;
		
		String speed; 
		// Compares against the localized red string, the same text the fourth spinner displays, so
		// the match holds in whatever language the resources supply.
		if (stripeFour.equals(resources.getString(R.string.red))) {
			speed = resources.getString(R.string.fast); 
		} else {
			speed = resources.getString(R.string.slow);
		}
		
		// The result reads as the formatted current with its unit, then a dash, then the speed
		// label.
		resultTextView.setText(
				Utils.getFormattedResult(current, resources.getString(R.string.current_in_milli_amp)) 
				+ " - "
				+ speed
			);
		
		// Scrolls the page to the result view's top so the answer is visible after calculating.
		ScrollView scrollView = (ScrollView) findViewById(R.id.scroll_view);
	    scrollView.scrollTo(0, resultTextView.getTop());		
	}
	
	
	/**
	 * Repaints the dot view and shows the dot's value text; it reads the spinner directly and
	 * stores nothing, so the calculate button never uses the dot color.
	 */
	void updateDotFuseUI() {
		String colorString = dotColorSpinner.getSelectedItem().toString();
		dotStripe.setBackgroundResource(Utils.getFuseDotColorBackgroundByColorName(colorString, context));
		colorResult.setText(Utils.getFuseDotValueByColorName(colorString, context));
	}
    
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        // The home item is the up arrow enabled in onCreate; it closes the activity and reports
        // the event as handled, while other items go to the superclass.
        switch (item.getItemId()) {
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
