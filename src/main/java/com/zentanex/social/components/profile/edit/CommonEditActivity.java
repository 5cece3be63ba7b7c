/*
 * Edits one piece of text handed in by the caller and returns it trimmed. NAME fills the title and
 * CONTENT the field, MIN (default 0) is the shortest length accepted and max_length (default 100)
 * caps typing. Saving either shows a toast and stays open, or returns RESULT_OK with the text as
 * CONTENT.
 */
package com.zentanex.social.components.profile.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.click.ClickDispatcher;

import com.zentanex.social.youpu.R;

/** Edits one text (title NAME, text CONTENT, MIN to max_length characters) and returns it as CONTENT. */
public class CommonEditActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_common_edit);
    Intent intent = getIntent();
    int min = intent.getIntExtra("MIN", 0);
    ((TextView) findViewById(R.id.edit_title)).setText(intent.getStringExtra("NAME"));
    EditText content = findViewById(R.id.edit_content);
    // The filter is set before setText, so a CONTENT longer than max_length is cut to that length
    // when it is loaded.
    content.setFilters(new InputFilter[] {new InputFilter.LengthFilter(intent.getIntExtra("max_length", 100))});
    content.setText(intent.getStringExtra("CONTENT"));
    findViewById(R.id.edit_back).setOnClickListener(new ClickDispatcher(this));
    findViewById(R.id.edit_save).setOnClickListener(v -> {
      String text = content.getText().toString().trim();
      // The length is checked after trimming: with MIN 2, "  a " becomes "a" of length 1, so the
      // toast shows and nothing is returned.
      if (text.length() < min) {
        Toast.makeText(this, "至少输入" + min + "个字", Toast.LENGTH_SHORT).show();
        return;
      }
      setResult(RESULT_OK, new Intent().putExtra("CONTENT", text));
      finish();
    });
  }
}
