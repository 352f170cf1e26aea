/*
 * Tests the post-list fragment against FeedServer. Before each test, FeedData's shared list is
 * cleared and the server is started before MainActivity, so the first list opened has to read the
 * feed. openKanda places a list the way a caller would, and the tests check its rows against FEED,
 * count the server hits, open a post, and check the dialog shown when there is no network.
 */
package com.zalnolio.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zalnolio.book.fragments.ArticleFragment;
import com.zalnolio.book.rssreader.DescriptionActivity;
import com.zalnolio.book.rssreader.FeedData;
import com.zalnolio.book.rssreader.OpeningsFeedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OpeningsFeedActivityTest {

    MainActivity main;

    @Before
    public void start() throws Exception {
        // FeedData is one shared instance across the process. If it were not cleared, a list read
        // in an earlier test would be reused and requests would stay 0.
        FeedData.getInstance().setPostList(null);
        FeedServer.start();
        main = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void stopFeed() {
        FeedServer.stop();
    }

    /** Places the kanda's post list into content_frame, as a caller would. */
    OpeningsFeedActivity openKanda(int kanda) {
        OpeningsFeedActivity posts = new OpeningsFeedActivity();
        Bundle args = new Bundle();
        args.putInt("pos", kanda);
        posts.setArguments(args);
        // Putting the list on the back stack is what lets the dialog's exit, or back, pop to the
        // entry beneath it.
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, posts).addToBackStack(null).commit();
        MainActivityTest.idle();
        return posts;
    }

    @Test
    public void kandaListsItsPostsFromOneRead() {
        ListAdapter rows = openKanda(2).getListAdapter();
        assertEquals(2, rows.getCount());
        assertEquals("8వ దినము, అయోధ్యకాండ", rows.getItem(0));
        assertEquals("9వ దినము, అయోధ్యకాండ", rows.getItem(1));
        // All four items are stored, not only kanda 2's two. Later lists filter this shared list.
        assertEquals(4, FeedData.getInstance().getPostList().size());

        assertEquals("1వ దినము, బాలకాండ", openKanda(1).getListAdapter().getItem(0));
        // Both lists together made only one request: the second list used FeedData instead of
        // reading again.
        assertEquals(1, FeedServer.requests);
    }

    @Test
    public void postShowsItsTitleAndHtmlAndBackReturns() {
        OpeningsFeedActivity posts = openKanda(2);
        // Row 1 is day 9. Its description text becomes the HTML loaded into the post's WebView.
        posts.getListView().performItemClick(null, 1, 1);
        assertTrue(MainActivityTest.content(main) instanceof DescriptionActivity);
        assertEquals("9వ దినము, అయోధ్యకాండ", main.getSupportActionBar().getTitle());
        assertEquals("<p>day 9</p>", Part1Test.html(main));

        main.onBackPressed();
        assertTrue(MainActivityTest.content(main) instanceof OpeningsFeedActivity);
    }

    @Test
    public void noNetworkAsksToCheckTheConnectionAndExitGoesBack() {
        ConnectivityManager connectivity =
                (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the fragment shows a dialog instead of reading. The request
        // count of 0 at the end confirms that no read was made.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openKanda(2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please check your internet connection.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The positive button exits the list. content_frame then shows ArticleFragment, the entry
        // beneath it on the back stack.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(MainActivityTest.content(main) instanceof ArticleFragment);
        assertEquals(0, FeedServer.requests);
    }
}
