/*
 * Builds the "me" page. The recharge tip shows a recharge dialog made once per view. The check-in
 * row fetches the check-in list on an IO thread and shows the calendar dialog on the main thread,
 * and each tap starts a new request.
 */
package app.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.api.ApiClient;
import app.api.UserSession;
import app.click.ClickDispatcher;
import app.common.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.zentanex.social.activity.start.RechargePrompt;
import com.zentanex.social.youpu.R;

/** The "me" page: the recharge tip leads to the wallet; the check-in row opens the check-in calendar. */
public class MineFragment extends Fragment {
  public Dialog dialog;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_mine, container, false);
    dialog = RechargePrompt.create(requireContext(), new ClickDispatcher(this));
    view.findViewById(R.id.mine_recharge_tip).setOnClickListener(v -> dialog.show());
    // Each reply checks isAdded first, because it can arrive after the fragment is detached, when
    // requireActivity or requireContext would throw.
    view.findViewById(R.id.mine_check_in).setOnClickListener(v ->
        ApiClient.getInstance().getService().dailyCheckInList(UserSession.getInstance().getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bean -> {
              // The calendar opens only for code 1 with non-null data. Any other reply shows the
              // server's message, which ToastUtils skips when it is null or empty.
              if (bean.getCode() == 1 && bean.getData() != null && isAdded()) {
                DailyCheckInDialog.show(requireActivity(), bean.getData());
              } else if (isAdded()) {
                ToastUtils.show(requireContext(), bean.getMsg(), Toast.LENGTH_SHORT);
              }
            }, error -> {
              // A failed request shows the error's message, or nothing when it has none.
              if (isAdded()) ToastUtils.show(requireContext(), error.getMessage(), Toast.LENGTH_SHORT);
            }));
    return view;
  }
}
