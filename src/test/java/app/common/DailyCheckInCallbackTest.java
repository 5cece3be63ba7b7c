/*
 * Drives DailyCheckInCallback.onSuccessRequest with a refused and a successful check-in response
 * while TestServer answers the app's requests. WalletListener collects the codes of
 * WalletNameResult events posted on the default EventBus. The MymoneyActivity balance view shows
 * what the wallet loads from the server. The listener is registered only around the two callback
 * calls and unregistered in finally, so later tests do not receive its events.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.zentanex.social.activity.wallet.MymoneyActivity;
import com.zentanex.social.bean.DailyCheckInBean;
import com.zentanex.social.bean.DailyCheckInListBean;
import com.zentanex.social.youpu.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import screens.TestServer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DailyCheckInCallbackTest {
    public static class WalletListener {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onResult(WalletNameResult result) {
            codes.add(result.code);
        }
    }

    @Rule public final TestServer server = new TestServer();

    @Test
    public void aCheckInThatSucceedsReachesTheWalletSubscriber() {
        String me = server.login("13700000051", "", "");
        TextView balance = Robolectric.buildActivity(MymoneyActivity.class).setup().get().findViewById(R.id.money_balance);
        // Waits for the first balance load so that the later wait sees a change from zero and not
        // the initial load.
        server.waitFor(() -> balance.getText().toString().equals("钻石余额：0"));
        // Sets the user's diamonds directly on the server. The balance can only show 60 if
        // something reloads the wallet after the successful check-in.
        server.server.user(me).put("diamonds", 60);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<DailyCheckInListBean.DetailBean> days = new ArrayList<>();
        days.add(new DailyCheckInListBean.DetailBean());
        WalletListener listener = new WalletListener();
        EventBus.getDefault().register(listener);
        try {
            // A new bean with no code set is the refused case. It posts no wallet event, which is
            // why the list ends with a single entry.
            DailyCheckInBean refused = new DailyCheckInBean();
            new DailyCheckInCallback(new Dialog(activity), activity, 0, days).onSuccessRequest(refused);
            DailyCheckInBean done = new DailyCheckInBean();
            // Code 1 is the success case, and it posts a WalletNameResult with code 3000.
            done.setCode(1);
            new DailyCheckInCallback(new Dialog(activity), activity, 0, days).onSuccessRequest(done);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertEquals(List.of(3000), listener.codes);
        server.waitFor(() -> balance.getText().toString().equals("钻石余额：60"));
    }
}
