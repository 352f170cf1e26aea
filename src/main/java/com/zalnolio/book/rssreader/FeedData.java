/*
 * Holds one process-wide list of parsed feed posts, so the feed is fetched once and reused by each
 * list fragment; null until set.
 */
package com.zalnolio.book.rssreader;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class FeedData  implements Serializable{

private static final FeedData holder = new FeedData();
 
	List<HashMap<String, Object>> PostList;
   	public List<HashMap<String, Object>> getPostList() {
	return PostList;
}
 
	public void setPostList(List<HashMap<String, Object>> postList) {
	PostList = postList;
}
 
	public static FeedData getInstance() 
        {
	return holder;
	}
}
