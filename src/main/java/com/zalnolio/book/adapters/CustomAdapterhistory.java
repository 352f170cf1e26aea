/*
 * Shows a string array in the partslist row layout and gives each row's TextView the
 * TenaliRamakrishna font, which is loaded from the app's assets once per adapter.
 */
package com.zalnolio.book.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalnolio.book.R;

/**
 * The kanda list's rows, shown like the day rows of Part1ListFragment.
 */
public class CustomAdapterhistory extends ArrayAdapter<String> {

    private final Typeface font;

    public CustomAdapterhistory(Context context, String[] items) {
        super(context, R.layout.partslist, items);
        font = Typeface.createFromAsset(context.getAssets(), "TenaliRamakrishna-Regular.ttf");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds only while partslist's root is a TextView. The font is set again on each
        // call, so recycled rows keep it as well.
        TextView txt = (TextView) super.getView(position, convertView, parent);
        txt.setTypeface(font);
        return txt;
    }
}
