/*
 * Computes the power dissipated in a resistance and the energy over a time from three text fields,
 * and lists both values in a result table. The calculate button calls
 * calculateDispersedPowerAndEnergy, which checks the input, computes the two values and fills the
 * table through addResultTableRow. Any exception it throws, such as from an unparsable number, is
 * caught in the click listener, which hides the results and shows an error dialog. Ads appear only
 * when Preferences reports the app as not upgraded.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class JouleEffect extends ActionBarActivity {

	Resources resources;
	Context context;
	InputMethodManager inputMethodManager;
	
	EditText resistanceEditText;
	EditText currentEditText;
	EditText timeEditText;
	Button calculateButton;
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.joule_effect);
        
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
        setTitle(R.string.joule_effect);
        
        //Initializing Fields
        context = this;
        resources = getResources();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        resistanceEditText = (EditText) findViewById(R.id.resistance);
        currentEditText = (EditText) findViewById(R.id.current);
        timeEditText = (EditText) findViewById(R.id.time);
        calculateButton = (Button) findViewById(R.id.calculate);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Parse failures from the calculation land here; the result layout is hidden so
            	// old numbers are not left on screen beside the error.
            	try {
            		calculateDispersedPowerAndEnergy();
            	} catch (Exception e) {
					e.printStackTrace();
					findViewById(R.id.result_layout).setVisibility(View.GONE);
            		Utils.showErrorDialog(context, R.string.invalid_parameters);
				}
            } 
        });
       
    }


    void calculateDispersedPowerAndEnergy() {
    	
    	try {
			// getCurrentFocus() can be null when no view has focus; the empty catch lets the
			// calculation go on either way.
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    	} catch (Exception e) {  }
    	
    	// Each field must be non-blank after trimming; otherwise the results are hidden and a
    	// dialog asks for all parameters, and no parsing is attempted.
    	if (!(resistanceEditText.getText().toString().trim().length() == 0) 
				&&!(currentEditText.getText().toString().trim().length() == 0) 
				&&!(timeEditText.getText().toString().trim().length() == 0)) {
		
    		double resistance = Double.parseDouble(resistanceEditText.getText().toString().trim());
    		double current = Double.parseDouble(currentEditText.getText().toString().trim());
    		// Time is parsed as an integer, so a decimal entry such as 2.5 throws
    		// NumberFormatException and ends in the invalid-parameters dialog.
    		int time = Integer.parseInt(timeEditText.getText().toString().trim());
    		
    		double dispersedPower = current * current * resistance;
    		double dispersedEnergy = dispersedPower * time;
    		
    		findViewById(R.id.result_layout).setVisibility(View.VISIBLE);
    		
    		TableLayout resultTableLayout = (TableLayout) findViewById(R.id.result_table);
    		// Clears the rows of any earlier calculation so repeated presses do not stack rows.
    		resultTableLayout.removeAllViews();
    		
    		addResultTableRow(resultTableLayout, resources.getString(R.string.dispersed_power) 
    				, Utils.getFormattedResult(dispersedPower, resources.getString(R.string.watts)));
    		
    		addResultTableRow(resultTableLayout, resources.getString(R.string.dispersed_energy) 
    				, Utils.getFormattedResult(dispersedEnergy, resources.getString(R.string.joule)));
    		
    		ScrollView scrollView = (ScrollView) findViewById(R.id.scroll_view);
    	    // Scrolls the page to just below the top of the result table so the new values are in
    	    // view.
    	    scrollView.scrollTo(0, resultTableLayout.getTop() + 3);	
    		
    	} else {
    		findViewById(R.id.result_layout).setVisibility(View.GONE);
    		Utils.showErrorDialog(this, R.string.enter_all_parameters);
    	}
    }
    
    
    /**
     * Inflates one label/value row, fills its two text views and appends it to the given table; it
     * is called once for each result line.
     */
    void addResultTableRow(TableLayout tableLayout, String label, String value) {
    	
    	LayoutInflater vi = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the row is attached by the addView call at the end.
        View inflatedView = vi.inflate(R.layout.result_table_row, null);
        
        TextView labelLabel = (TextView) inflatedView.findViewById(R.id.label);
        TextView valueLabel = (TextView) inflatedView.findViewById(R.id.value);
        
        labelLabel.setText(label);
        valueLabel.setText(value);
        inflatedView.setBackgroundResource(R.color.background_color);
        
        tableLayout.addView(inflatedView);
    }
    
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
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
