/*
 * Builds a dialog from the picker layout and opens the wheels on the current year, clamped into
 * the option range, at month 1 and day 1. Flipping the lunar switch reshows the wheels in the new
 * mode for the selected year, again at month 1 and day 1. Confirming hands the chosen date and the
 * button to the listener, if one is set, and then closes the dialog.
 */
package cascade;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import java.util.Calendar;
import java.util.Date;

import com.zentanex.social.youpu.R;
import options.PickerOptions;

/** The date picker dialog: year, month and day wheels, solar or lunar, and a confirm button. */
public class TimePickerView {
  public final PickerOptions options;
  public final Dialog dialog;
  public final CascadePickerHolder holder;

  public TimePickerView(PickerOptions options) {
    this.options = options;
    dialog = new Dialog(options.context);
    View view = LayoutInflater.from(options.context).inflate(R.layout.pickerview_time, null, false);
    dialog.setContentView(view);
    holder = new CascadePickerHolder(view, options.startYear, options.endYear);
    Calendar now = Calendar.getInstance();
    // The current year is clamped into the option range. For example, a range of 1950 to 2020 in
    // 2024 opens on 2020.
    int year = Math.min(Math.max(now.get(Calendar.YEAR), options.startYear), options.endYear);
    holder.setLunar(options.isLunarCalendar, year, 1, 1);
    CompoundButton lunar = view.findViewById(R.id.lunar);
    lunar.setChecked(options.isLunarCalendar);
    lunar.setOnCheckedChangeListener((button, checked) -> holder.setLunar(checked,
        holder.yearWheel.getCurrentItem() + holder.offset, 1, 1));
    view.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
    view.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
      if (options.timeSelectListener != null) {
        // getTime gives solar millis in both modes, so a lunar choice arrives as its solar date.
        options.timeSelectListener.onTimeSelected(new Date(holder.getTime()), v);
      }
      dialog.dismiss();
    });
  }

  public void show() {
    dialog.show();
  }
}
