/*
 * Sends the daily check-in request when clicked. It builds parameters from the channel and the
 * current user id, lets RequestSigner add the version and signature, and logs the signed
 * parameters. It then calls the dailyCheckIn endpoint on an IO thread and delivers the response to
 * a DailyCheckInCallback on the main thread.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.api.ApiClient;
import app.api.AppConfig;
import app.api.UserSession;
import network.ResponseSubscriber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class DailyCheckInClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;
    public final int position;
    public final ArrayList list;

    public DailyCheckInClickListener(Dialog dialog, Activity activity, int position, ArrayList list) {
        this.dialog = dialog;
        this.activity = activity;
        this.position = position;
        this.list = list;
    }

    @Override
    public final void onClick(View it) {
        DailyCheckInCallback callback = new DailyCheckInCallback(dialog, activity, position, list);
        // LinkedHashMap keeps insertion order, so channel and user_id stay first, ahead of what
        // the signer adds.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("channel", AppConfig.CHANNEL);
        params.put("user_id", UserSession.getInstance().getUserId());
        // adds "version" and "sig" to the params
        LogUtils.log(com.luck.picture.lib.RequestSigner.sign(params, "version", AppConfig.VERSION, params, "sig", "dailyCheckIn params == ")
                .append(params.toString()).toString());
        // Results are observed on the main thread because the callback dismisses and shows
        // dialogs.
        ApiClient.getInstance().getService().dailyCheckIn(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber(callback));
    }
}
