package picker;

import android.view.View;

import java.util.Date;

/** Receives the date a time picker confirms. */
public interface TimeSelectedListener {
  void onTimeSelected(Date date, View view);
}
