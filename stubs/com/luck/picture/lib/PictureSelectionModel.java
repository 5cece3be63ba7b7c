// Stand-in for PictureSelector 2.x: the option builder that opens the picker screen.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public final class PictureSelectionModel {
    /** The options of the picker that is open; the picker screen reads them. */
    static PictureSelectionModel current;

    private final PictureSelector selector;
    public final int chooseMode;
    public int maxSelectNum = 9;
    public boolean compress;
    public ImageEngine imageEngine;
    public OnResultCallbackListener<LocalMedia> listener;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    @Deprecated
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    /** Opens the picker; the chosen media come back to onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        current = this;
        selector.activity.startActivityForResult(new Intent(selector.activity, PictureSelectorActivity.class), requestCode);
    }

    /** Opens the picker; the chosen media go to listener instead of onActivityResult. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        this.listener = listener;
        current = this;
        selector.activity.startActivity(new Intent(selector.activity, PictureSelectorActivity.class));
    }
}
