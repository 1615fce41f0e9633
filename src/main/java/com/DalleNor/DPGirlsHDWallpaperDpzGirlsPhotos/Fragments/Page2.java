/*
 * Fragment page listing the picture strings under Wallpaper/ + Common.DEFAULT_IMAGE8 in a randomly
 * ordered two-column staggered grid. The layout is inflated, the adapter is attached to
 * pictureList, and a single read is started, all before the view is returned. The callback later
 * fills the list, hides the progress bar and refreshes the adapter, or shows a toast on
 * cancellation.
 */
package com.DalleNor.DPGirlsHDWallpaperDpzGirlsPhotos.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.DalleNor.DPGirlsHDWallpaperDpzGirlsPhotos.Adapters.Common;
import com.DalleNor.DPGirlsHDWallpaperDpzGirlsPhotos.Adapters.RecyAdapter;
import com.DalleNor.DPGirlsHDWallpaperDpzGirlsPhotos.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Page2 extends Fragment {

    RecyclerView recyclerViewPicture;
    /**
     * The adapter holds this list, and the read callback rebuilds it in place without replacing
     * it.
     */
    List<String> pictureList =new ArrayList<>();
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    DatabaseReference referencePicture;
    RecyAdapter recyAdapter;
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_page2, container, false);


        progressBar = view.findViewById(R.id.p_id);

        recyclerViewPicture = view.findViewById(R.id.recyler_view_picture);


        // The RecyclerView's own size does not depend on its items, so updates skip re-measuring
        // it.
        recyclerViewPicture.setHasFixedSize(true);
        recyclerViewPicture.setDrawingCacheEnabled(true);
        recyclerViewPicture.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        recyclerViewPicture.setItemViewCacheSize(8);
        // Span count 2 with VERTICAL orientation gives two columns that scroll downward.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerViewPicture.setLayoutManager(staggeredGridLayoutManager);

        recyAdapter = new RecyAdapter(getContext(), pictureList);
        recyclerViewPicture.setAdapter(recyAdapter);


        // Each child of this node supplies one String shown as one tile.
        referencePicture = FirebaseDatabase.getInstance().getReference("Wallpaper/" + Common.DEFAULT_IMAGE8 + "/");
        referencePicture.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Starting from an empty list keeps the entry count equal to the snapshot's child
                // count.
                pictureList.clear();
                for (DataSnapshot data : dataSnapshot.getChildren())
                    pictureList.add(data.getValue(String.class));
                // Shuffled before the adapter is notified, so the first draw is already in random
                // order, e.g. p, q, r becoming r, p, q.
                Collections.shuffle(pictureList);
                progressBar.setVisibility(View.GONE);
                recyAdapter.notifyDataSetChanged();

                referencePicture.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On failure the error is shown and the spinner removed, leaving the grid empty.
                Toast.makeText(getContext(), "" + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);

            }
        });

        return view;
    }
}
