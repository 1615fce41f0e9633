package com.DalleNor.DPGirlsHDWallpaperDpzGirlsPhotos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: its layout hosts Page1 and Page2 and holds a button for each list screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /** Opens the list screen whose class the clicked button's tag names. */
    public void openList(View button) {
        startActivity(new Intent().setClassName(this, (String) button.getTag()));
    }
}
