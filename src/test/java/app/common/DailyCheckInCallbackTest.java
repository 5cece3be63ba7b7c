package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.zentanex.social.bean.DailyCheckInBean;
import com.zentanex.social.bean.DailyCheckInListBean;
import com.zentanex.social.youpu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.api.UserSession;

@RunWith(RobolectricTestRunner.class)
public class DailyCheckInCallbackTest {
    private Activity activity;
    private Dialog calendar;
    private final ArrayList<DailyCheckInListBean.DetailBean> days = new ArrayList<>();

    @Before
    public void setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        calendar = new Dialog(activity);
        calendar.show();
        for (int value : new int[]{10, 20}) {
            DailyCheckInListBean.DetailBean day = new DailyCheckInListBean.DetailBean();
            day.setValue(value);
            days.add(day);
        }
    }

    @Test
    public void successClosesTheCalendarAndShowsTheDaysReward() {
        DailyCheckInBean bean = new DailyCheckInBean();
        bean.setCode(1);
        new DailyCheckInCallback(calendar, activity, 1, days).onSuccessRequest(bean);

        assertFalse(calendar.isShowing());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("2", ((TextView) reward.findViewById(R.id.day)).getText().toString());
        assertEquals("钻石20个", ((TextView) reward.findViewById(R.id.diamond_num)).getText().toString());
        assertTrue(UserSession.getInstance().preferences.contains("daily_check_in_time"));
        reward.findViewById(R.id.close).performClick();
        assertFalse(reward.isShowing());
    }

    @Test
    public void refusalShowsTheServersMessageAndKeepsTheCalendar() {
        DailyCheckInBean bean = new DailyCheckInBean();
        bean.setMsg("今天已经签到过了");
        new DailyCheckInCallback(calendar, activity, 0, days).onSuccessRequest(bean);

        assertTrue(calendar.isShowing());
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
    }
}
