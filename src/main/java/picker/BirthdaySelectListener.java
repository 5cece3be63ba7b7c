package picker;

import android.view.View;

import com.zentanex.social.components.profile.EditProfileActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The picked birthday goes into the form as yyyy-MM-dd, and the form is saved. */
public class BirthdaySelectListener implements TimeSelectedListener {
  public final EditProfileActivity activity;

  public BirthdaySelectListener(EditProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTimeSelected(Date date, View view) {
    activity.viewModel().birthday.set(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date));
    activity.viewModel().submit();
  }
}
