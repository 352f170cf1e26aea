/*
 * Tests Part1, which the kanda and day rows start through an Intent. Each test begins with
 * FeedData cleared and FeedServer running. open checks that the Intent targets Part1, builds the
 * activity and drains the looper so that any description fragment is in place. html reads back the
 * data last loaded into its webView, and a null webView means no post was shown.
 */
package com.zalnolio.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.zalnolio.book.fragments.Part1ListFragment;
import com.zalnolio.book.parts.parts.Part1;
import com.zalnolio.book.rssreader.FeedData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Part1Test {

    @Before
    public void startFeed() throws Exception {
        FeedData.getInstance().setPostList(null);
        FeedServer.start();
    }

    @After
    public void stopFeed() {
        FeedServer.stop();
    }

    /** Opens Part1 with the Intent that the app started, and gives the activity. */
    static AppCompatActivity open(Intent intent) {
        // Fails early if the tap started some other activity.
        assertEquals(Part1.class.getName(), intent.getComponent().getClassName());
        AppCompatActivity part = Robolectric.buildActivity(Part1.class, intent).setup().get();
        MainActivityTest.idle();
        return part;
    }

    static String html(android.app.Activity activity) {
        WebView web = activity.findViewById(R.id.webView);
        // Holds the HTML that the description fragment loaded, for example "<p>day 9</p>" from
        // FEED.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void introductionRowOpensTheIntroduction() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        MainActivityTest.tapKanda(main, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The introduction row is row 0 of the kanda list and travels as id 0, which Part1 matches
        // against the exact title "పరిచయం".
        assertEquals(0, intent.getIntExtra("id", -1));

        AppCompatActivity part = open(intent);
        assertEquals("పరిచయం", part.getSupportActionBar().getTitle());
        assertEquals("<p>intro</p>", html(part));
    }

    @Test
    public void dayRowOpensThatDayOfItsKanda() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        MainActivityTest.tapKanda(main, 2);
        ((Part1ListFragment) MainActivityTest.content(main)).getListView().performItemClick(null, 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Kanda 2, row 1 gives FIRST_DAYS[2] + 1 = 8 + 1 = 9, so Part1 looks for a title that
        // starts with "9వ దినము".
        assertEquals(2, intent.getIntExtra("id", -1));
        assertEquals(1, intent.getIntExtra("position", -1));

        AppCompatActivity part = open(intent);
        assertEquals("9వ దినము, అయోధ్యకాండ", part.getSupportActionBar().getTitle());
        assertEquals("<p>day 9</p>", html(part));

        // The blank last row of kanda 1 has no day; day 8 is kanda 2's.
        main = Robolectric.setupActivity(MainActivity.class);
        MainActivityTest.tapKanda(main, 1);
        ((Part1ListFragment) MainActivityTest.content(main)).getListView().performItemClick(null, 7, 7);
        // Kanda 1, row 7 gives 1 + 7 = 8. That reaches FIRST_DAYS[2], so Part1 returns before
        // adding any fragment and there is no webView.
        assertNull(open(shadowOf(main).getNextStartedActivity()).findViewById(R.id.webView));
    }

    @Test
    public void missingPostLeavesTheScreenEmpty() throws Exception {
        // Kanda 5, row 0 is FIRST_DAYS[5] = 36, a day that FEED does not have.
        Intent intent = new Intent(Robolectric.setupActivity(MainActivity.class), Part1.class)
                .putExtra("id", 5).putExtra("position", 0);
        // With the server down, the read throws, Part1 logs it and FeedData stays null, so Part1
        // returns without showing anything.
        FeedServer.stop();
        assertNull(open(intent).findViewById(R.id.webView));
        assertNull(FeedData.getInstance().getPostList());

        // This time the read succeeds and stores all four posts. None of them starts with "36వ
        // దినము", so the screen stays empty anyway.
        FeedServer.start();
        assertNull(open(intent).findViewById(R.id.webView));
        assertEquals(4, FeedData.getInstance().getPostList().size());
    }
}
