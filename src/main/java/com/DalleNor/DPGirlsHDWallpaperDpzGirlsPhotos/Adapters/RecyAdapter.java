package com.DalleNor.DPGirlsHDWallpaperDpzGirlsPhotos.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalleNor.DPGirlsHDWallpaperDpzGirlsPhotos.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Shows one picture a cell, loaded with Glide from the address at that position. It keeps the
 * list it is given, so the screens fill that list and call notifyDataSetChanged.
 */
public class RecyAdapter extends RecyclerView.Adapter<RecyAdapter.PictureHolder> {

    Context context;
    List<String> pictureList;

    public RecyAdapter(Context context, List<String> pictureList) {
        this.context = context;
        this.pictureList = pictureList;
    }

    @Override
    public PictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_picture, parent, false);
        return new PictureHolder(view);
    }

    @Override
    public void onBindViewHolder(PictureHolder holder, int position) {
        Glide.with(context).load(pictureList.get(position)).into(holder.picture);
    }

    @Override
    public int getItemCount() {
        return pictureList.size();
    }

    static class PictureHolder extends RecyclerView.ViewHolder {
        ImageView picture;

        PictureHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.picture);
        }
    }
}
