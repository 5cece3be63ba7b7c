// Stand-in for PictureSelector 2.x: the picker screen. It lists the images in the shared Pictures
// folder as a grid, lets the user tick up to maxSelectNum of them and returns them on "完成".
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnQueryDataResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    public PictureSelectionModel config;
    public PictureImageGridAdapter adapter;
    public TextView done;

    /** The folder the picker lists. */
    public static File folder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = PictureSelectionModel.current;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new TextView(this);
        done.setPadding(32, 32, 32, 32);
        done.setOnClickListener(v -> onComplete());
        root.addView(done);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new PictureImageGridAdapter(this, config);
        grid.setAdapter(adapter);
        root.addView(grid, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);
        updateDone();
        loadMedia(new OnQueryDataResultListener() {
            @Override
            public void onComplete(List<?> data, int page, boolean hasMore) {
                o(PictureSelectorActivity.this, data, page, hasMore);
            }
        });
    }

    /** Reads the folder, newest first, keeping only images when the picker was opened for images. */
    void loadMedia(OnQueryDataResultListener listener) {
        // Lists only the files of the shared Pictures folder, while the library queries MediaStore
        // page by page.
        File[] files = folder().listFiles();
        List<LocalMedia> media = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                String name = file.getName().toLowerCase();
                boolean image = name.matches(".*\\.(jpe?g|png|gif|webp|bmp)$");
                if (file.isFile() && (image || config.chooseMode != PictureMimeType.ofImage())) {
                    media.add(new LocalMedia(file.getPath()));
                }
            }
        }
        // Everything is reported at once as page 1 with no further page, so no second page is ever
        // asked for.
        listener.onComplete(media, 1, false);
    }

    /** A page of media has been read: show it. */
    @SuppressWarnings("unchecked")
    public static void o(PictureSelectorActivity activity, List<?> data, int page, boolean hasMore) {
        activity.adapter.bindData((List<LocalMedia>) data);
    }

    public void updateDone() {
        done.setText("完成(" + adapter.selected.size() + "/" + config.maxSelectNum + ")");
    }

    void onComplete() {
        ArrayList<LocalMedia> result = new ArrayList<>(adapter.selected);
        if (config.compress) {
            for (LocalMedia media : result) media.setCompressPath(compress(this, media.getPath()));
        }
        if (config.listener != null) {
            config.listener.onResult(result);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, result));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (config.listener != null) config.listener.onCancel();
        super.onBackPressed();
    }

    /** Re-encodes the image as a JPEG in the cache folder; a file that is no image stays as it is. */
    static String compress(Context context, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return path;
        File out = new File(context.getCacheDir(), "compress_" + new File(path).getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // A plain JPEG at quality 80 in the cache folder stands in for the library's own Luban
            // compression.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out.getPath();
        } catch (IOException e) {
            return path;
        }
    }
}
