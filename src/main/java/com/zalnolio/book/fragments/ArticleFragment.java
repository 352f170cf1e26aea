/*
 * Shows the top-level list of kandas and sends a tap either to the Part1 activity or to a
 * Part1ListFragment for that kanda. The tapped list position is the only value passed on. For the
 * first entry it goes as the "id" extra. For the other entries it goes as the "pos" argument,
 * which Part1ListFragment uses to pick its day list and title, and this fragment stays on the back
 * stack.
 */
package com.zalnolio.book.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalnolio.book.R;
import com.zalnolio.book.adapters.CustomAdapterhistory;
import com.zalnolio.book.parts.parts.Part1;

public class ArticleFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        String[] items = {"పరిచయం","బాలకాండ","అయోధ్యకాండ","కిష్కింధకాండ", "సుందరకాండ","యుద్ధకాండ", ""};

        int[] images = {R.drawable.ashokachakra};

        View v = inflater.inflate(R.layout.articalfragment, container, false);
        ListView list = v.findViewById(R.id.listView1);

        // Row labels come from items, and a label's index is the position handed on below, so
        // reordering items changes which kanda each tap opens.
        CustomAdapterhistory cus = new CustomAdapterhistory(getActivity(), items);

        list.setAdapter(cus);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The first entry opens the introduction directly; the others list the days of a kanda
                if(position==0){
                    Intent intent = new Intent(getActivity(), Part1.class);
                    intent.putExtra("id",position);
                    startActivity(intent);
                }
                else {
                    Part1ListFragment p1= new Part1ListFragment();
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    Bundle args = new Bundle();
                    // The position maps straight to the kanda number; for example, tapping
                    // అయోధ్యకాండ at index 2 passes pos 2.
                    args.putInt("pos",position);
                    p1.setArguments(args);
                    ft.replace(R.id.content_frame, p1);
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                    // Keeping the transaction on the back stack lets Back return to this list.
                    ft.addToBackStack(null);
                    ft.commit();

                }

            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The host must be an AppCompatActivity for the cast that sets the title.
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Valmiki Ramayanam");


    }
}
