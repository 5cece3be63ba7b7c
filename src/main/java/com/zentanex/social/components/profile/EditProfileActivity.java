/*
 * Builds a profile editor in code: a vertical list of rows inside a ScrollView. Each row pairs a
 * label with a click listener and, optionally, a supplier that reads its value from
 * EditProfileViewModel. Row texts change only when setLoading runs, which also shows or hides the
 * saving row. Results from the nickname, signature and voice editors come back through three
 * launchers registered in onCreate. The option and multi-select dialogs are helpers that build
 * their lists from the labels they are given.
 */
package com.zentanex.social.components.profile;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import app.ui.callback.ActivityResultHandler;
import app.ui.callback.ChangeObserver;
import audio.VoicePlayer;
import profile.EditProfileViewModel;
import profile.OptionSelectCallback;
import profile.ProfileItemClickListener;
import profile.ProfileMenuClickListener;
import profile.ProfileNicknameResultCallback;
import profile.ProfileStringResultCallback;
import profile.TagSelectCallback;

/** Edits my profile: each row opens its editor or picker, and each change is saved to the server. */
public class EditProfileActivity extends AppCompatActivity {
  /** Opens the gallery for one image and hands it to the callback. */
  public static class ImagePicker {
    public void pick(AppCompatActivity activity, OnResultCallbackListener<LocalMedia> callback) {
      // Limited to a single image and compressed before the result reaches the callback.
      PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).isCompress(true).forResult(callback);
    }
  }

  public ActivityResultLauncher<Intent> nicknameLauncher;
  public ActivityResultLauncher<Intent> signatureLauncher;
  public ActivityResultLauncher<Intent> voiceLauncher;
  public VoicePlayer voicePlayer;
  public final ImagePicker imagePicker = new ImagePicker();
  private EditProfileViewModel viewModel;
  /**
   * row fills this in the same order as the rows; a row without a supplier adds no entry.
   */
  private final List<Runnable> renders = new ArrayList<>();
  public TextView loadingView;

  public EditProfileViewModel viewModel() {
    return viewModel;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ViewModelProvider returns the same view model to this activity across configuration changes.
    viewModel = new ViewModelProvider(this).get(EditProfileViewModel.class);
    voicePlayer = new VoicePlayer(this);
    // All three launchers are registered in onCreate, before the activity starts, as the Activity
    // Result API requires.
    nicknameLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        new ProfileNicknameResultCallback(this, 0));
    signatureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        new ActivityResultHandler(this));
    voiceLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        new ProfileStringResultCallback(this, 1));
    LinearLayout rows = new LinearLayout(this);
    rows.setOrientation(LinearLayout.VERTICAL);
    // The saving row has no listener and no supplier, so its text stays fixed and only its
    // visibility changes.
    loadingView = row(rows, "保存中…", null, null);
    row(rows, "头像", new ProfileMenuClickListener(this, 0), viewModel.avatar::get);
    row(rows, "相册", new ProfileMenuClickListener(this, 3), () -> viewModel.photos.size() + "张");
    row(rows, "昵称", new ProfileItemClickListener(this, 1), viewModel.nickname::get);
    row(rows, "个性签名", new ProfileItemClickListener(this, 2), viewModel.content::get);
    // With a path set and a duration of 12, the row reads 语音签名：12″; with a null path, nothing
    // follows the colon.
    row(rows, "语音签名", new ProfileItemClickListener(this, 3), () -> viewModel.voice.path == null ? "" : viewModel.voice.duration + "″");
    row(rows, "生日", new ProfileMenuClickListener(this, 2), viewModel.birthday::get);
    // label turns the stored code into text through optionMap. A height code of "3" shows the
    // third entry of HEIGHTS, while a null code or one outside the table shows nothing after the
    // colon.
    row(rows, "身高", new ProfileMenuClickListener(this, 5), label(viewModel.height, profile.ProfileOptions.HEIGHTS));
    row(rows, "体重", new ProfileMenuClickListener(this, 1), label(viewModel.weight, profile.ProfileOptions.WEIGHTS));
    row(rows, "学历", new ProfileMenuClickListener(this, 4), label(viewModel.education, profile.ProfileOptions.EDUCATIONS));
    row(rows, "职业", new ProfileItemClickListener(this, 0), label(viewModel.occupation, profile.ProfileOptions.OCCUPATIONS));
    row(rows, "收入", new ProfileItemClickListener(this, 5), label(viewModel.income, profile.ProfileOptions.INCOMES));
    row(rows, "标签", new ProfileItemClickListener(this, 4), viewModel.label::get);
    ScrollView scroll = new ScrollView(this);
    scroll.addView(rows);
    setContentView(scroll);
    setTitle("编辑资料");
    viewModel.loading.observe(this, new ChangeObserver(this));
  }

  private TextView row(LinearLayout rows, String name, View.OnClickListener listener, Supplier<String> value) {
    TextView row = new TextView(this);
    row.setPadding(32, 32, 32, 32);
    row.setText(name);
    row.setOnClickListener(listener);
    rows.addView(row);
    if (value != null) {
      // value.get() is called twice per render, once for the null check and once for the text.
      renders.add(() -> row.setText(name + "：" + (value.get() == null ? "" : value.get())));
    }
    return row;
  }

  private Supplier<String> label(ObservableField<String> code, Object options) {
    // optionMap runs on every render, so the map is rebuilt each time.
    return () -> optionMap(options).get(code.get());
  }

  public void setLoading(Boolean loading) {
    // Only Boolean.TRUE shows the row; both false and null hide it.
    loadingView.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
    // Every row is redrawn on each call, so edits held in the view model appear only when loading
    // changes.
    for (Runnable render : renders) render.run();
  }

  public void toast(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  /** An option table as code (1-based position) to label, in order. */
  public Map<String, String> optionMap(Object options) {
    LinkedHashMap<String, String> map = new LinkedHashMap<>();
    // options must be a String[], or the cast throws ClassCastException when the row renders.
    String[] labels = (String[]) options;
    // Codes start at 1, so labels {"A","B"} become "1"→"A" and "2"→"B".
    for (int i = 0; i < labels.length; i++) map.put(String.valueOf(i + 1), labels[i]);
    return map;
  }

  /** A one-column picker of labels; mask 2 leaves the preselected position at 0. */
  public static void showOptionPicker(EditProfileActivity activity, List<String> labels, int selected,
      OptionSelectCallback callback, int mask) {
    new AlertDialog.Builder(activity)
        .setSingleChoiceItems(labels.toArray(new String[0]), (mask & 2) != 0 ? 0 : selected, (dialog, which) -> {
          // The dialog closes before the callback receives the 0-based index of the choice.
          dialog.dismiss();
          callback.onOptionSelected(which);
        })
        .show();
  }

  /** Choose up to {@code max} of the items. */
  public void showMultiSelect(List<String> items, int max, TagSelectCallback callback) {
    // Every item starts unchecked, and each toggle is recorded in this array.
    boolean[] checked = new boolean[items.size()];
    new AlertDialog.Builder(this)
        .setTitle("最多选择" + max + "个")
        .setMultiChoiceItems(items.toArray(new String[0]), checked, (dialog, which, isChecked) -> checked[which] = isChecked)
        .setPositiveButton("确定", (dialog, which) -> {
          List<String> chosen = new ArrayList<>();
          // The cap applies only on confirm. With max 2 and the items at positions 0, 2 and 3
          // ticked, only those at 0 and 2 are passed on.
          for (int i = 0; i < checked.length; i++) if (checked[i] && chosen.size() < max) chosen.add(items.get(i));
          callback.onSelected(chosen);
        })
        .show();
  }

  @Override
  protected void onDestroy() {
    // Playback is stopped before the activity goes away.
    voicePlayer.stop();
    super.onDestroy();
  }
}
