/*
 * Lists the titles of feed posts for one section, picked by an integer "pos" argument. On first
 * use, with a connected network and an empty FeedData holder, it downloads the RSS feed and turns
 * each item element into a map of title, description, link and publish date. It then caches that
 * list in FeedData; without a network it shows a dialog whose button leaves the screen. It then
 * filters the cached posts by a title substring tied to the section, filling parallel title and
 * description lists. A click opens DescriptionActivity with that post's title and HTML.
 */
package com.zalnolio.book.rssreader;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.ListFragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalnolio.book.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class OpeningsFeedActivity extends ListFragment {

	/**
	 * These tag names are looked up in each RSS item and double as the keys of each post map.
	 */
	String key_items = "item";
	String key_title = "title";
	String key_description = "description";
	String key_link = "link";
	String key_date = "pubDate";
	ListView lstPost = null;
	/**
	 * Filled during the fetch and handed to FeedData, so later fragments reuse this same list.
	 */
	List<HashMap<String, Object>> post_lists = new ArrayList<HashMap<String, Object>>();
	ArrayAdapter<String> adapter = null;
	/**
	 * Section number 1 to 5; any other value matches no case below, leaving the list empty.
	 */
	int kanda;
	RssReader rssfeed = new RssReader();
	/**
	 * Parallel lists: index i in both comes from the same post, which the click handler relies on.
	 */
	List<String> lists, descriptions;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		inflater.inflate(R.layout.placementslist, container, false);
		kanda = getArguments().getInt("pos");
		lists = new ArrayList<String>();
		descriptions = new ArrayList<String>();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(inflater.getContext(),
				R.layout.placementslist, lists);
		setListAdapter(adapter);
		// ListFragment's own view is returned, which supplies the ListView that getListView
		// returns later.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppCompatActivity activity = (AppCompatActivity) getActivity();
	    activity.getSupportActionBar().setTitle(R.string.app_name);
		 ConnectivityManager conMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
	      NetworkInfo nf = conMgr.getActiveNetworkInfo();
		// Fetching happens only while nothing is cached; once set, every later fragment skips the
		// network.
		if (FeedData.getInstance().getPostList() == null) {
			// A null NetworkInfo means no active network at all.
			if (nf != null && nf.isConnected()) {
				try {
					// Every item element in the fetched document becomes one post map, in document
					// order.
					NodeList nl = rssfeed
							.getRSSFromServer(
									"http://feed-blog.example/feeds/posts/default?alt=rss&max-results=50")
							.getElementsByTagName(key_items);

					for (int i = 0; i < nl.getLength(); i++) {
						Element e = (Element) nl.item(i);
						HashMap<String, Object> item1 = new HashMap<String, Object>();

						item1.put(key_title, rssfeed.getValue(e, key_title));
						item1.put(key_description,
								rssfeed.getValue(e, key_description));
						item1.put(key_link, rssfeed.getValue(e, key_link));
						item1.put(key_date, rssfeed.getValue(e, key_date));
						post_lists.add(item1);
						Log.i("Title", item1.get(key_title).toString());
					}

					// Reached only if every item was read without an exception; otherwise the
					// catch leaves FeedData null, so the next fragment tries the fetch again.
					FeedData.getInstance().setPostList(post_lists);
				} catch (Exception e) {
					// String.valueOf turns a null exception message into text before it is logged.
					Log.d("Exception", String.valueOf(e.getMessage()));
				}
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage(
						"Please check your internet connection.")
						.setTitle(R.string.app_name)
						.setCancelable(false)
						
						.setPositiveButton("Exit",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										// Pops this fragment off the back stack, returning to the
										// previous screen.
										getFragmentManager().popBackStackImmediate();
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			}
		}
		// Keep only the posts whose title names the selected section
		if (FeedData.getInstance().getPostList() != null) {
		// Each case tests the title for its own fixed substring; for example, with kanda 3, post i
		// is appended to descriptions and lists only if its title contains the case-3 string,
		// keeping both lists in step.
		for (int i = 0; i < FeedData.getInstance().getPostList().size(); i++) {
			switch (kanda) {
			case 1:
				if(FeedData.getInstance().getPostList().get(i).get(key_title).toString().contains("\u0c2c\u0c3e\u0c32\u0c15\u0c3e\u0c02\u0c21")){
				descriptions.add(FeedData.getInstance().getPostList().get(i).get(key_description).toString());
				lists.add(FeedData.getInstance().getPostList().get(i).get(key_title).toString());
				}
				break;
			case 2:
				if(FeedData.getInstance().getPostList().get(i).get(key_title).toString().contains("\u0c05\u0c2f\u0c4b\u0c27\u0c4d\u0c2f\u0c15\u0c3e\u0c02\u0c21")){
				descriptions.add(FeedData.getInstance().getPostList().get(i).get(key_description).toString());
				lists.add(FeedData.getInstance().getPostList().get(i).get(key_title).toString());
				}
				break;
			case 3:
				if(FeedData.getInstance().getPostList().get(i).get(key_title).toString().contains("\u0c15\u0c3f\u0c37\u0c4d\u0c15\u0c3f\u0c02\u0c27\u0c15\u0c3e\u0c02\u0c21")){
				descriptions.add(FeedData.getInstance().getPostList().get(i).get(key_description).toString());
				lists.add(FeedData.getInstance().getPostList().get(i).get(key_title).toString());
				}
				break;
			case 4:
				if(FeedData.getInstance().getPostList().get(i).get(key_title).toString().contains("\u0c38\u0c41\u0c02\u0c26\u0c30\u0c15\u0c3e\u0c02\u0c21")){
				descriptions.add(FeedData.getInstance().getPostList().get(i).get(key_description).toString());
				lists.add(FeedData.getInstance().getPostList().get(i).get(key_title).toString());
				}
				break;
			case 5:
				if(FeedData.getInstance().getPostList().get(i).get(key_title).toString().contains("\u0c2f\u0c41\u0c26\u0c4d\u0c27\u0c15\u0c3e\u0c02\u0c21")){
					Log.i("Title", FeedData.getInstance().getPostList().get(i).get(key_title).toString());
				descriptions.add(FeedData.getInstance().getPostList().get(i).get(key_description).toString());
				lists.add(FeedData.getInstance().getPostList().get(i).get(key_title).toString());
				}
				break;
			}
			}
		}

		// The list view exists by now because onCreateView returned ListFragment's view.
		lstPost = getListView();
		lstPost.setDividerHeight(1);
		lstPost.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Fragment descriptionActivity = new DescriptionActivity();

				Bundle args = new Bundle();
				args.putString("Title", lists.get(position));
				// The HTML description goes under "pos", which DescriptionActivity renders as its
				// page body.
				args.putString("pos", descriptions.get(position));
				descriptionActivity.setArguments(args);
				// Replacing the content frame and adding to the back stack lets Back rebuild this
				// list: onCreateView makes fresh lists and the filter refills them from the cached
				// FeedData with no network call.
				getActivity().getSupportFragmentManager()
						.beginTransaction()
						.replace(R.id.content_frame, descriptionActivity)
						.setTransition(
								FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
						.addToBackStack(null).commit();
			}
		});
	}
}
