/*
 * Shows one feed post's HTML body in a WebView, puts the post's title on the action bar, and
 * starts loading an interstitial ad that is shown when the view is torn down. onCreateView reads
 * both values from the arguments. It keeps the title in a field for onActivityCreated, which the
 * fragment lifecycle runs afterwards. The ad request is sent as soon as the view is built, so it
 * has the whole time the post is on screen to finish loading.
 */
package com.zalnolio.book.rssreader;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zalnolio.book.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("SetJavaScriptEnabled")
public class DescriptionActivity extends Fragment {
	/**
	 * Created in onCreateView; displayInterstitial depends on it being set, which holds because
	 * onDestroyView only follows a created view.
	 */
	InterstitialAd interstitial;
	/**
	 * Stays null until onCreateView reads the arguments, then carries the title over to
	 * onActivityCreated.
	 */
	String title = null;
	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.descriptionlayout, container, false);
		interstitial = new InterstitialAd(getActivity());
		  interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		  AdRequest adRequest = new AdRequest.Builder().build();
		  interstitial.loadAd(adRequest);
		  interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				
			}
		});
		// The "pos" argument holds the post's HTML description, not a position; the list
		// fragment's click handler stores it under that key.
		String description = getArguments().getString("pos");
		title = getArguments().getString("Title");
		Log.i("URL",description);
		WebView browser = v.findViewById(R.id.webView);
		browser.getSettings().setJavaScriptEnabled(true);
		browser.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
	        browser.getSettings().setBuiltInZoomControls(true);
	        // With a null base URL the HTML is rendered from the string alone, so relative links
	        // inside it have no page to resolve against.
	        browser.loadDataWithBaseURL(null, description, "text/html", "UTF-8", null);                
		return v;
	}
	// Shows the interstitial if ready; the screen is being left already.
	private void displayInterstitial() {
		  // If the ad has not finished loading or failed, nothing is shown and leaving the screen
		  // goes ahead without it.
		  if (interstitial.isLoaded()) {
		    interstitial.show();
		  }
	  }
	@Override
	public void onDestroyView() {
		displayInterstitial();
		super.onDestroyView();
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	 
	    AppCompatActivity activity = (AppCompatActivity) getActivity();
	    // The cast requires a host activity that is an AppCompatActivity with a support action
	    // bar.
	    activity.getSupportActionBar().setTitle(title);
	}
}
