// Stand-in for PictureSelector 2.x: the thumbnail strip of the preview screen.
package com.luck.picture.lib.adapter;

import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

public class PictureWeChatPreviewGalleryAdapter {
    public interface OnItemClickListener {
        void onItemClick(int position, LocalMedia media, View view);
    }
}
