/*
 * Sends the new state on an IO thread and reports back on the main thread. Code 1 counts as
 * success; any other code, or an error, counts as failure. The view receives the state and the
 * outcome, and without a view only a failure is shown, as a toast.
 */
package app.presenter;

import android.widget.Toast;

import app.api.ApiClient;
import app.common.AppHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Sends a host's availability to the server ("1" available, "3" away) and says how it went. */
public class StatePresenterImpl {
  public interface StateView {
    void onStateUpdated(String state, boolean success);
  }

  public final StateView view;

  public StatePresenterImpl(StateView view) {
    this.view = view;
  }

  public void updateState(String userId, String state) {
    ApiClient.getInstance().getService().updateState(userId, state)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(bean -> done(state, bean.getCode() == 1, bean.getMsg()), error -> done(state, false, error.getMessage()));
  }

  /**
   * message is used only on the no-view failure path; with a view attached it is dropped.
   */
  private void done(String state, boolean success, String message) {
    if (view != null) {
      view.onStateUpdated(state, success);
    } else if (!success) {
      Toast.makeText(AppHolder.application, message, Toast.LENGTH_SHORT).show();
    }
  }
}
