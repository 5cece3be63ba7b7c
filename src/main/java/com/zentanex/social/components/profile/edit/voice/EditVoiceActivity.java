/*
 * Records microphone audio into one cache file and returns its path and length to the caller. One
 * button starts or stops recording, depending on the recording LiveData. The done button stops any
 * recording in progress and finishes, returning RESULT_OK only if something was recorded.
 * startRecording and stopRecording share recorder, startedAt and seconds, and setRecording updates
 * the state view and the button label from a flag.
 */
package com.zentanex.social.components.profile.edit.voice;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.ui.callback.ChangeObserver;

import com.zentanex.social.youpu.R;

import java.io.File;
import java.io.IOException;

/** Records a voice signature; returns the file as CONTENT and its length in seconds as INTEGER. */
public class EditVoiceActivity extends AppCompatActivity {
  public final MutableLiveData<Boolean> recording = new MutableLiveData<>(false);
  private MediaRecorder recorder;
  private long startedAt;
  public int seconds;
  public File file;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_voice);
    // The same path is reused for every recording.
    file = new File(getCacheDir(), "voice_signature.m4a");
    recording.observe(this, new ChangeObserver(this));
    findViewById(R.id.voice_record).setOnClickListener(v -> {
      if (Boolean.TRUE.equals(recording.getValue())) stopRecording(); else startRecording();
    });
    findViewById(R.id.voice_done).setOnClickListener(v -> {
      stopRecording();
      // seconds stays 0 until a recording has been stopped, so closing without recording leaves
      // the activity's default cancelled result.
      if (seconds > 0) {
        setResult(RESULT_OK, new Intent().putExtra("CONTENT", file.getPath()).putExtra("INTEGER", seconds));
      }
      finish();
    });
  }

  private void startRecording() {
    recorder = new MediaRecorder();
    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
    recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
    recorder.setOutputFile(file.getPath());
    try {
      recorder.prepare();
      recorder.start();
    } catch (IOException | RuntimeException e) {
      recorder.release();
      recorder = null;
      return;
    }
    startedAt = SystemClock.elapsedRealtime();
    recording.setValue(true);
  }

  private void stopRecording() {
    if (recorder == null) return;
    recorder.stop();
    recorder.release();
    recorder = null;
    // Whole seconds, rounded down but at least 1: 2500 ms gives 2 and 400 ms gives 1, so the done
    // check passes for any stopped recording.
    seconds = (int) Math.max(1, (SystemClock.elapsedRealtime() - startedAt) / 1000);
    recording.setValue(false);
  }

  public void setRecording(Boolean isRecording) {
    // A null flag counts as not recording.
    findViewById(R.id.voice_state).setVisibility(Boolean.TRUE.equals(isRecording) ? View.VISIBLE : View.GONE);
    ((TextView) findViewById(R.id.voice_record)).setText(Boolean.TRUE.equals(isRecording) ? "停止" : "录音");
  }
}
