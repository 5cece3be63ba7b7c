// Stand-in for PictureSelector 2.x: the picker's grid of thumbnails; a tap ticks or unticks one.
package com.luck.picture.lib.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureImageGridAdapter extends RecyclerView.Adapter<PictureImageGridAdapter.ViewHolder> {
    public final PictureSelectorActivity activity;
    public final int maxSelectNum;
    public final List<LocalMedia> data = new ArrayList<>();
    public final List<LocalMedia> selected = new ArrayList<>();
    private final PictureSelectionModel config;

    public PictureImageGridAdapter(PictureSelectorActivity activity, PictureSelectionModel config) {
        this.activity = activity;
        this.config = config;
        this.maxSelectNum = config.maxSelectNum;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }

    public void bindData(List<LocalMedia> media) {
        data.clear();
        data.addAll(media);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new RecyclerView.LayoutParams(-1, parent.getResources().getDisplayMetrics().widthPixels / 4));
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LocalMedia media = data.get(position);
        if (config.imageEngine != null) {
            config.imageEngine.loadGridImage(activity, media.getPath(), holder.image);
        } else {
            Glide.with(activity).load(media.getPath()).into(holder.image);
        }
        // A ticked image shows only as half opacity, with no check box or pick number as in the
        // library.
        holder.image.setAlpha(selected.contains(media) ? 0.5f : 1f);
        holder.itemView.setOnClickListener(v -> d(this, media, holder, media.getPath(), v));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** The camera cell: this host has no camera, so it has nothing to open. */
    public static void c(PictureImageGridAdapter adapter, View view) {
    }

    /** Ticks or unticks one image; with a limit of one a new tick replaces the old one. */
    public static void d(PictureImageGridAdapter adapter, LocalMedia media, ViewHolder holder, String path, View view) {
        if (adapter.selected.remove(media)) {
            // unticked
        } else if (adapter.maxSelectNum == 1) {
            adapter.selected.clear();
            adapter.selected.add(media);
        } else if (adapter.selected.size() >= adapter.maxSelectNum) {
            // The library shows this limit message from a string resource, not as fixed text.
            Toast.makeText(adapter.activity, "你最多可以选择" + adapter.maxSelectNum + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            adapter.selected.add(media);
        }
        // The whole grid is redrawn on each tick so every cell's opacity matches the selection.
        adapter.notifyDataSetChanged();
        adapter.activity.updateDone();
    }
}
