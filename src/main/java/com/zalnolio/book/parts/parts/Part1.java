package com.zalnolio.book.parts.parts;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.zalnolio.book.R;
import com.zalnolio.book.rssreader.DescriptionActivity;
import com.zalnolio.book.rssreader.FeedData;
import com.zalnolio.book.rssreader.RssReader;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows one part from the feed: the introduction for "id" 0, else the day at row "position" of
 * kanda "id" (1 to 5).
 */
public class Part1 extends AppCompatActivity {

    /**
     * The first day of kandas 1 to 5, as the day lists of Part1ListFragment give them, and the day
     * after the last.
     */
    static final int[] FIRST_DAYS = {0, 1, 8, 22, 29, 36, 43};
    static final String[] TAGS = {"title", "description", "link", "pubDate"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState != null) {
            return;
        }
        int id = getIntent().getIntExtra("id", 0);
        int day = FIRST_DAYS[id] + getIntent().getIntExtra("position", 0);
        if (id > 0 && day >= FIRST_DAYS[id + 1]) {
            return; // the blank last row of a day list
        }
        String title = id == 0 ? "పరిచయం" : day + "వ దినము";
        if (FeedData.getInstance().getPostList() == null) {
            readFeed();
        }
        if (FeedData.getInstance().getPostList() == null) {
            return;
        }
        for (HashMap<String, Object> post : FeedData.getInstance().getPostList()) {
            String postTitle = post.get("title").toString();
            if (id == 0 ? postTitle.equals(title) : postTitle.startsWith(title)) {
                Fragment description = new DescriptionActivity();
                Bundle args = new Bundle();
                args.putString("Title", postTitle);
                args.putString("pos", post.get("description").toString());
                description.setArguments(args);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, description).commit();
                return;
            }
        }
    }

    /** Reads the feed that OpeningsFeedActivity reads into FeedData; leaves it empty on failure. */
    private void readFeed() {
        RssReader rssfeed = new RssReader();
        try {
            NodeList nl = rssfeed.getRSSFromServer(
                    "http://feed-blog.example/feeds/posts/default?alt=rss&max-results=50")
                    .getElementsByTagName("item");
            List<HashMap<String, Object>> posts = new ArrayList<HashMap<String, Object>>();
            for (int i = 0; i < nl.getLength(); i++) {
                HashMap<String, Object> post = new HashMap<String, Object>();
                for (String tag : TAGS) {
                    post.put(tag, rssfeed.getValue((Element) nl.item(i), tag));
                }
                posts.add(post);
            }
            FeedData.getInstance().setPostList(posts);
        } catch (Exception e) {
            Log.d("Exception", String.valueOf(e.getMessage()));
        }
    }
}
