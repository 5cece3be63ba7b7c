/*
 * Handles the daily check-in response; bean types other than DailyCheckInBean are ignored. On code
 * 1 it posts a wallet event over EventBus, stores the check-in time, closes the list dialog and
 * opens a reward dialog built from the list entry at position. Any other code shows the server
 * message as a short toast. Both error callbacks are passed to the shared RequestCallbackDefaults
 * handlers.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zentanex.social.bean.BaseBean;
import com.zentanex.social.bean.DailyCheckInBean;
import com.zentanex.social.bean.DailyCheckInListBean;
import com.zentanex.social.youpu.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import callbacks.RequestCallback;
import callbacks.RequestCallbackDefaults;
import app.api.UserSession;

public final class DailyCheckInCallback implements RequestCallback {
  public final Dialog dialog;
  public final Activity activity;
  public final int position;
  /**
   * This is the raw list from the check-in dialog. The entry at position must be a
   * DailyCheckInListBean.DetailBean, or the cast on success throws ClassCastException.
   */
  public final ArrayList list;

  public DailyCheckInCallback(Dialog dialog, Activity activity, int position, ArrayList list) {
    this.dialog = dialog;
    this.activity = activity;
    this.position = position;
    this.list = list;
  }

  @Override
  public final void onSuccessRequest(BaseBean bean) {
    if (bean instanceof DailyCheckInBean) {
      if (1 == bean.getCode()) {
        EventBus.getDefault().post(new WalletNameResult(3000, null, new Object()));
        // Stored in UserSession preferences as wall-clock milliseconds under
        // "daily_check_in_time".
        UserSession.getInstance().preferences.edit().putLong("daily_check_in_time", System.currentTimeMillis()).apply();
        dialog.dismiss();
        int value = ((DailyCheckInListBean.DetailBean) list.get(position)).getValue();
        Dialog rewardDialog = new Dialog(activity);
        View view =
            LayoutInflater.from(activity).inflate(R.layout.dialog_my_daily_check_in_receive_succ, null, false);
        rewardDialog.setContentView(view);
        rewardDialog.setCancelable(true);
        rewardDialog.setCanceledOnTouchOutside(true);
        TextView dayText = view.findViewById(R.id.day);
        // position is zero-based, so position 0 shows day "1" and position 6 shows day "7".
        dayText.setText(String.valueOf(position + 1));
        TextView diamondText = view.findViewById(R.id.diamond_num);
        // The reward value is placed between fixed text, so a value of 5 renders as "钻石5个".
        diamondText.setText("钻石" + value + "个");
        View close = view.findViewById(com.netease.nim.demo.R.id.close);
        close.setOnClickListener(new DismissClickListener(rewardDialog));
        TextView more = view.findViewById(R.id.more);
        // setFlags replaces all paint flags, which is why antialiasing is turned back on next.
        more.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        more.getPaint().setAntiAlias(true);
        // Clears any click listener on the underlined "more" text, so tapping it does nothing.
        more.setOnClickListener(null);
        DialogUtils.adjustWindow(activity, rewardDialog);
        rewardDialog.show();
      } else {
        ToastUtils.show(activity, bean.getMsg(), Toast.LENGTH_SHORT);
      }
    }
  }

  @Override
  public void onErrorRequest(int code, String message) {
    RequestCallbackDefaults.onErrorRequest(this, code, message);
  }

  @Override
  public void onErrorRequest(String message) {
    RequestCallbackDefaults.onErrorRequest(this, message);
  }
}
