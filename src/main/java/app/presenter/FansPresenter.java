/*
 * Requests one page of the follow list on an IO thread and delivers the reply to the view on the
 * main thread. Code 1 goes to showFans. Any other code, or a failed request, becomes a Yzmfbean
 * carrying the message and is passed to showFailure.
 */
package app.presenter;

import app.api.ApiClient;

import com.zentanex.social.bean.Fansbean;
import com.zentanex.social.bean.Yzmfbean;
import com.zentanex.social.view.Fansview;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Fetches a follow list (type 1: whom I follow, 2: who follows me) for its view. */
public class FansPresenter {
  public final Fansview view;

  public FansPresenter(Fansview view) {
    this.view = view;
  }

  public void request(String token, String type, String page, String size) {
    ApiClient.getInstance().getService().getFansList(token, type, page, size)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(bean -> {
          if (bean.getCode() == 1) {
            view.showFans(bean);
          } else {
            Yzmfbean failure = new Yzmfbean();
            failure.setCode(bean.getCode());
            failure.setMsg(bean.getMsg());
            view.showFailure(failure);
          }
        }, error -> {
          // A failed request has no server code, so only the message is set here.
          Yzmfbean failure = new Yzmfbean();
          failure.setMsg(error.getMessage());
          view.showFailure(failure);
        });
  }
}
