package cascade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import options.PickerOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TimePickerViewTest {
  private Date picked;

  private TimePickerView open(boolean lunar) {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
    options.context = activity;
    options.isLunarCalendar = lunar;
    options.timeSelectListener = (date, view) -> picked = date;
    TimePickerView picker = new TimePickerView(options);
    picker.show();
    return picker;
  }

  private String confirm(TimePickerView picker) {
    picker.dialog.findViewById(com.zentanex.social.youpu.R.id.btnSubmit).performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(picked);
  }

  @Test
  public void lunarYearWheelRebuildsMonthsWithTheLeapMonthAndDays() {
    TimePickerView picker = open(true);
    CascadePickerHolder holder = picker.holder;
    holder.provinceWheel.setCurrentItem(2020 - holder.offset);
    holder.cityWheel.setCurrentItem(4);
    holder.provinceWheel.listener.onItemSelected(2020 - holder.offset);
    assertEquals(13, holder.cityWheel.getMaxValue() + 1);
    assertEquals("闰四月", holder.cityWheel.getDisplayedValues()[4]);
    assertEquals(29, holder.districtWheel.getMaxValue());
    holder.cityWheel.setCurrentItem(4);
    holder.cityWheel.listener.onItemSelected(4);
    assertEquals(28, holder.districtWheel.getMaxValue());
    holder.cityWheel.setCurrentItem(0);
    holder.cityWheel.listener.onItemSelected(0);
    holder.districtWheel.setCurrentItem(0);
    // lunar 2020 正月初一 is 25 January 2020
    assertEquals("2020-01-25", confirm(picker));
  }

  @Test
  public void solarMonthChangeClampsTheDayAndConfirmGivesTheDate() {
    TimePickerView picker = open(false);
    CascadePickerHolder holder = picker.holder;
    holder.provinceWheel.setCurrentItem(2001 - holder.offset);
    holder.cityWheel.setCurrentItem(0);
    holder.cityWheel.listener.onItemSelected(0);
    holder.districtWheel.setCurrentItem(30);
    holder.cityWheel.setCurrentItem(1);
    holder.cityWheel.listener.onItemSelected(1);
    assertTrue(holder.districtWheel.getMaxValue() == 27);
    assertEquals("2001-02-28", confirm(picker));
  }
}
