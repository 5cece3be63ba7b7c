package com.zentanex.social.activity.start;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.adapter.SharedClickListener;
import com.zentanex.social.youpu.R;

/** A details page whose content needs diamonds; its dialog leads to the wallet. */
public class DetailsActivity extends AppCompatActivity {
  public Dialog dialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_details);
    dialog = RechargePrompt.create(this, new SharedClickListener(this));
    findViewById(R.id.details_unlock).setOnClickListener(v -> dialog.show());
  }
}
