/*
 * Receives the picture selector's result for the profile editor. It takes the first picked item
 * and uploads it. On success it stores the returned URL as the view model's avatar and submits; an
 * upload failure is shown through the editor's toast.
 */
package com.netease.nim.demo.event;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zentanex.social.components.profile.EditProfileActivity;

import java.util.List;

import upload.ImageUploader;

/** The avatar picked on the profile editor: uploaded, then set as the avatar and saved. */
public class ImagePickCallback implements OnResultCallbackListener<LocalMedia> {
    public final EditProfileActivity activity;

    public ImagePickCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // An empty result returns early, so get(0) below never runs on an empty list.
        if (result.isEmpty()) {
            return;
        }
        LocalMedia media = result.get(0);
        // Uses the compressed file when the selector produced one, and otherwise falls back to the
        // original path.
        String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
        ImageUploader.upload(path, new ImageUploader.Callback() {
            @Override
            public void onSuccess(String url) {
                activity.viewModel().avatar.set(url);
                // submit runs only after avatar already holds the new URL, so the saved profile
                // carries the uploaded image.
                activity.viewModel().submit();
            }

            @Override
            public void onFailure(String message) {
                activity.toast(message);
            }
        });
    }

    /**
     * Cancelling the picker leaves the avatar and profile unchanged.
     */
    @Override
    public void onCancel() {
    }
}
