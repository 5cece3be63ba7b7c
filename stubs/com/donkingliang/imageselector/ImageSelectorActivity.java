// Stand-in for ImageSelector (com.donkingliang.imageselector): a picker screen that lists the
// images of the shared Pictures folder; the chosen paths go back under "select_result".
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {
    public static final String SELECT_RESULT = "select_result";

    public final ArrayList<String> images = new ArrayList<>();
    public ArrayList<String> selected;
    public GridView grid;
    private boolean single;
    private int maxSelectCount;

    /** Packs the picker's options: single pick, preview, camera cell, limit and the paths already picked. */
    public static Bundle t(boolean isSingle, boolean isViewImage, boolean useCamera, int maxSelectCount,
            ArrayList<String> selected) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_single", isSingle);
        bundle.putBoolean("is_view_image", isViewImage);
        bundle.putBoolean("use_camera", useCamera);
        bundle.putInt("max_select_count", maxSelectCount);
        bundle.putStringArrayList("selected", selected);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Only the single-pick flag, the limit and the prior picks are read here. The preview and
        // camera-cell options packed by t are ignored, so this stub never offers a camera shot or
        // a preview, unlike the library, which does when those options are set.
        single = intent.getBooleanExtra("is_single", false);
        maxSelectCount = intent.getIntExtra("max_select_count", 0);
        ArrayList<String> given = intent.getStringArrayListExtra("selected");
        selected = given == null ? new ArrayList<>() : new ArrayList<>(given);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)$")) {
                    images.add(file.getPath());
                }
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView confirm = new TextView(this);
        confirm.setText("确定");
        confirm.setPadding(32, 32, 32, 32);
        confirm.setOnClickListener(v -> finishWith(selected));
        root.addView(confirm);
        grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, images));
        grid.setOnItemClickListener((parent, view, position, id) -> pick(images.get(position)));
        root.addView(grid);
        setContentView(root);
    }

    /** A single pick returns at once; otherwise the path is ticked or unticked, up to the limit. */
    void pick(String path) {
        if (single) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
        } else if (!selected.remove(path) && (maxSelectCount <= 0 || selected.size() < maxSelectCount)) {
            selected.add(path);
        }
    }

    void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(SELECT_RESULT, paths));
        finish();
    }
}
