/*
 * Lists the days of one kanda, picked by the integer "pos" argument, and starts Part1 for a tapped
 * day. The argument is read again in onCreateView, onActivityCreated and onListItemClick, so it
 * must be set before the fragment is attached. These methods use it to choose the day array, set
 * the action bar title and fill the "id" extra. Row text is drawn in a font loaded from the app's
 * assets.
 */
package com.zalnolio.book.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnolio.book.R;
import com.zalnolio.book.parts.parts.Part1;

public class Part1ListFragment extends ListFragment {


    Boolean isInternetPresent = false;

    /**
     * Day numbers run on across the arrays: numbers_text1 holds days 1 to 7, numbers_text2 days 8
     * to 21, and so on up to day 42. Each array ends with an empty entry, which shows as a blank
     * row.
     */
    String[] numbers_text1 = { "1వ దినము, బాలకాండ", "2వ దినము, బాలకాండ", "3వ దినము, బాలకాండ", "4వ దినము, బాలకాండ","5వ దినము, బాలకాండ", "6వ దినము, బాలకాండ", "7వ దినము, బాలకాండ", ""};
    String[] numbers_text2 = { "8వ దినము, అయోధ్యకాండ", "9వ దినము, అయోధ్యకాండ", "10వ దినము, అయోధ్యకాండ", "11వ దినము, అయోధ్యకాండ", "12వ దినము, అయోధ్యకాండ","13వ దినము, అయోధ్యకాండ", "14వ దినము, అయోధ్యకాండ","15వ దినము, అయోధ్యకాండ","16వ దినము, అయోధ్యకాండ","17వ దినము, అయోధ్యకాండ","18వ దినము, అయోధ్యకాండ","19వ దినము, అయోధ్యకాండ","20వ దినము, అయోధ్యకాండ","21వ దినము, అయోధ్యకాండ", ""};
    String[] numbers_text3 = { "22వ దినము, కిష్కింధకాండ", "23వ దినము, కిష్కింధకాండ", "24వ దినము, కిష్కింధకాండ", "25వ దినము, కిష్కింధకాండ", "26వ దినము, కిష్కింధకాండ","27వ దినము, కిష్కింధకాండ", "28వ దినము, కిష్కింధకాండ",""};
    String[] numbers_text4 = { "29వ దినము, సుందరకాండ", "30వ దినము, సుందరకాండ", "31వ దినము, సుందరకాండ", "32వ దినము, సుందరకాండ", "33వ దినము, సుందరకాండ","34వ దినము, సుందరకాండ", "35వ దినము, సుందరకాండ",""};
    String[] numbers_text5 = { "36వ దినము, యుద్ధకాండ", "37వ దినము, యుద్ధకాండ", "38వ దినము, యుద్ధకాండ", "39వ దినము, యుద్ధకాండ", "40వ దినము, యుద్ధకాండ","41వ దినము, యుద్ధకాండ", "42వ దినము, యుద్ధకాండ",""};

    /**
     * Holds the last value read from "pos"; each callback reads it again instead of relying on an
     * earlier read.
     */
    int kanda=0;

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {

        kanda = this.getArguments().getInt("pos");
        Log.i("main list", String.valueOf(kanda));

        // Part1 gets the kanda and the row index within that kanda, not the day number; for
        // example, kanda 2 with position 0 means day 8.
        Intent intent = new Intent(getActivity(), Part1.class);
        intent.putExtra("id",kanda);
        intent.putExtra("position",position);
        startActivity(intent);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        kanda = this.getArguments().getInt("pos");
        String[] list={};

        View v = inflater.inflate(R.layout.partslist, container, false);


        // "pos" must be 1 to 5 and follow the kanda order in ArticleFragment. Any other value
        // leaves the list empty.
        switch (kanda) {
            case 1:
                list=numbers_text1;
                break;
            case 2:
                list=numbers_text2;
                break;
            case 3:
                list=numbers_text3;
                break;
            case 4:
                list=numbers_text4;
                break;
            case 5:
                list=numbers_text5;
                break;

        }

        // The row layout is R.layout.partslist, and getView expects a TextView with id
        // custom_listView inside it.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(inflater.getContext(), R.layout.partslist, list) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                View v1 = super.getView(position, convertView, parent);

                TextView txt = v1.findViewById(R.id.custom_listView);

                // The font is created from the asset file on every getView call, so every row gets
                // it, whether new or recycled.
                Typeface externalFont= Typeface.createFromAsset(getActivity().getAssets(),"TenaliRamakrishna-Regular.ttf");
                txt.setTypeface(externalFont);
                return v1;
            }
        };
        setListAdapter(adapter);

        // ListFragment builds its own list view here, and that view shows the adapter set just
        // above.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Top padding equal to the action bar's height keeps the first row from sitting under the
        // bar.
        final int actionBarHeight = ((AppCompatActivity) getActivity()).getSupportActionBar().getHeight();
        getListView().setPadding(0, actionBarHeight, 0, 0);

        kanda = this.getArguments().getInt("pos");
        // Titles follow the same 1 to 5 mapping as the day arrays; any other value leaves the
        // title that ArticleFragment set.
        switch (kanda) {
            case 1:
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("బాలకాండ");
                break;
            case 2:
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("అయోధ్యకాండ");
                break;
            case 3:
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("కిష్కింధకాండ");
                break;
            case 4:
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("సుందరకాండ");
                break;
            case 5:
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("యుద్ధకాండ");
                break;
        }

    }
}
