package app.mine;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.UserSession;
import app.common.DailyCheckInClickListener;
import app.common.DismissClickListener;

import com.zentanex.social.bean.DailyCheckInListBean;
import com.zentanex.social.youpu.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The check-in calendar: one cell a day with its diamonds; today's cell is the first not yet checked in, or the last one when today's is done. */
public final class DailyCheckInDialog {
  private DailyCheckInDialog() {
  }

  public static Dialog show(Activity activity, List<DailyCheckInListBean.DetailBean> days) {
    ArrayList<DailyCheckInListBean.DetailBean> list = new ArrayList<>(days);
    int signed = 0;
    while (signed < list.size() && list.get(signed).is_sign() == 1) {
      signed++;
    }
    // DailyCheckInCallback keeps the time of the last check-in: once today's is done, today is the last signed day.
    SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
    long last = UserSession.getInstance().preferences.getLong("daily_check_in_time", 0L);
    boolean doneToday = day.format(new Date(last)).equals(day.format(new Date()));
    int position = Math.max(0, Math.min(doneToday ? signed - 1 : signed, list.size() - 1));
    Dialog dialog = new Dialog(activity);
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_my_daily_check_in, null, false);
    LinearLayout cells = view.findViewById(R.id.check_in_days);
    for (int i = 0; i < list.size(); i++) {
      TextView cell = new TextView(activity);
      cell.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
      cell.setText((i + 1) + "\n" + list.get(i).getValue());
      cell.setTextColor(list.get(i).is_sign() == 1 ? 0xFFEF6582 : 0xFF333333);
      cells.addView(cell);
    }
    View sign = view.findViewById(R.id.check_in_sign);
    if (list.isEmpty() || doneToday) {
      sign.setEnabled(false);
    } else {
      sign.setOnClickListener(new DailyCheckInClickListener(dialog, activity, position, list));
    }
    view.findViewById(R.id.check_in_close).setOnClickListener(new DismissClickListener(dialog));
    dialog.setContentView(view);
    dialog.show();
    return dialog;
  }
}
