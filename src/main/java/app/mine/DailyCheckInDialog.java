package app.mine;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.DailyCheckInClickListener;
import app.common.DismissClickListener;

import com.zentanex.social.bean.DailyCheckInListBean;
import com.zentanex.social.youpu.R;

import java.util.ArrayList;
import java.util.List;

/** The check-in calendar: one cell a day with its diamonds; today's cell is the first not yet checked in. */
public final class DailyCheckInDialog {
  private DailyCheckInDialog() {
  }

  public static Dialog show(Activity activity, List<DailyCheckInListBean.DetailBean> days) {
    ArrayList<DailyCheckInListBean.DetailBean> list = new ArrayList<>(days);
    int position = 0;
    while (position < list.size() - 1 && list.get(position).is_sign() == 1) {
      position++;
    }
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
    if (list.isEmpty() || list.get(position).is_sign() == 1) {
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
