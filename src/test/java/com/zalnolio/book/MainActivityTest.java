/*
 * Robolectric tests of the start screen: the kanda list in content_frame, its rows and font, the
 * day list that a row opens, and the way back. Its helpers are shared with the other test classes.
 * content drains the main looper before it looks up the fragment, so any committed transactions
 * have already taken effect.
 */
package com.zalnolio.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnolio.book.adapters.CustomAdapterhistory;
import com.zalnolio.book.fragments.ArticleFragment;
import com.zalnolio.book.fragments.Part1ListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Fragment commits are posted to the main looper. Draining it applies them before anything is
     * asserted.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment content(MainActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Passes a null view and uses the row as both position and id. This reaches the list's item
     * click listener the way a tap would.
     */
    static void tapKanda(MainActivity activity, int row) {
        ListView list = content(activity).getView().findViewById(R.id.listView1);
        list.performItemClick(null, row, row);
    }

    /**
     * Builds a fresh row and reads the family name Robolectric records for its typeface. For an
     * asset font, that name ends with the asset's file name.
     */
    static String font(ListAdapter adapter, int row) {
        TextView text = (TextView) adapter.getView(row, null, null);
        return shadowOf(text.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void startShowsTheKandaList() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Fragment fragment = content(activity);
        assertTrue(fragment instanceof ArticleFragment);
        assertEquals("Valmiki Ramayanam", activity.getSupportActionBar().getTitle());
        ListAdapter adapter = ((ListView) fragment.getView().findViewById(R.id.listView1)).getAdapter();
        assertTrue(adapter instanceof CustomAdapterhistory);
        // Seven rows. Row 0 opens the introduction, and the last row, 6, is blank.
        assertEquals(7, adapter.getCount());
        assertEquals("అయోధ్యకాండ", adapter.getItem(2));
        assertTrue(font(adapter, 2).endsWith("TenaliRamakrishna-Regular.ttf"));
    }

    @Test
    public void kandaRowShowsItsDaysAndBackReturns() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Row 2 is అయోధ్యకాండ. Its days start at 8, so the first day row names day 8.
        tapKanda(activity, 2);
        Part1ListFragment days = (Part1ListFragment) content(activity);
        assertEquals("అయోధ్యకాండ", activity.getSupportActionBar().getTitle());
        assertEquals("8వ దినము, అయోధ్యకాండ", days.getListAdapter().getItem(0));
        assertTrue(font(days.getListAdapter(), 0).endsWith("TenaliRamakrishna-Regular.ttf"));

        // The kanda list returns, which shows that the day list's transaction was put on the back
        // stack.
        activity.onBackPressed();
        assertTrue(content(activity) instanceof ArticleFragment);
    }

    @Test
    public void blankKandaRowShowsNoDays() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Tapping the blank row still opens a day list, but that list has no rows.
        tapKanda(activity, 6);
        assertEquals(0, ((Part1ListFragment) content(activity)).getListAdapter().getCount());
    }
}
