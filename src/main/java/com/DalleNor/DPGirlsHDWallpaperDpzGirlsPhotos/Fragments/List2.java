/*
 * Shows the picture strings stored under one Realtime Database node as a shuffled two-column grid,
 * plus a banner ad. onCreate attaches the adapter to pictureList before it starts a single read of
 * Wallpaper/ + Common.DEFAULT_IMAGE2, because the callback only refills that list and notifies the
 * adapter. The progress bar is hidden whether the read succeeds or fails.
 */
package com.DalleNor.DPGirlsHDWallpaperDpzGirlsPhotos.Fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.DalleNor.DPGirlsHDWallpaperDpzGirlsPhotos.Adapters.Common;
import com.DalleNor.DPGirlsHDWallpaperDpzGirlsPhotos.Adapters.RecyAdapter;
import com.DalleNor.DPGirlsHDWallpaperDpzGirlsPhotos.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class List2 extends AppCompatActivity {

    RecyclerView recyclerViewPicture;
    /**
     * Created once and never reassigned. The adapter is given this same object, and the database
     * callback clears and refills it in place.
     */
    List<String> pictureList =new ArrayList<>();
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    DatabaseReference referencePicture;
    RecyAdapter recyAdapter;
    ProgressBar progressBar;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list1);

        //Google ADS banner request
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        progressBar=findViewById(R.id.p_id);

        recyclerViewPicture=findViewById(R.id.recyler_view_picture);


        recyclerViewPicture.setHasFixedSize(true);
        recyclerViewPicture.setDrawingCacheEnabled(true);
        recyclerViewPicture.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        recyclerViewPicture.setItemViewCacheSize(8);
        // Two columns that scroll vertically, so each tile can keep its own height.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Lets the manager move items between columns to close gaps that open while scrolling back
        // up.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerViewPicture.setLayoutManager(staggeredGridLayoutManager);

        recyAdapter = new RecyAdapter(getApplicationContext(),pictureList);
        recyclerViewPicture.setAdapter(recyAdapter);


        referencePicture= FirebaseDatabase.getInstance().getReference("Wallpaper/" + Common.DEFAULT_IMAGE2+"/");
        referencePicture.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first means a repeated delivery replaces the entries instead of
                // appending duplicates after them.
                pictureList.clear();
                for(DataSnapshot data:dataSnapshot.getChildren())
                    pictureList.add(data.getValue(String.class));
                // Gives a new random order on each load. For example, children a, b, c may be
                // shown as c, a, b.
                Collections.shuffle(pictureList);
                progressBar.setVisibility(View.GONE);
                recyAdapter.notifyDataSetChanged();

                referencePicture.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Concatenating with "" yields a String even when the message is null. The bar is
                // hidden here too, so it stops spinning after a failure.
                Toast.makeText(getApplicationContext(),""+databaseError.getMessage(),Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);

            }
        });


    }
}
