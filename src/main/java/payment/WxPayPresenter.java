/*
 * Turns one recharge product into an immutable Order when constructed, reading its price, goods id
 * and display text from the GoodsList.Goods once, next to the activity.
 */
package payment;

import android.app.Activity;

import com.zentanex.social.bean.GoodsList;

/** A WeChat H5 order for one recharge product. */
public class WxPayPresenter {
  public static class Order {
    public final Activity activity;
    public final String price;
    public final String goodsId;
    public final String subject;

    /**
     * Package-private, so only code in the payment package can build an Order.
     */
    Order(Activity activity, String price, String goodsId, String subject) {
      this.activity = activity;
      this.price = price;
      this.goodsId = goodsId;
      this.subject = subject;
    }
  }

  public final Order order;

  public WxPayPresenter(Activity activity, GoodsList.Goods goods) {
    order = new Order(activity, goods.getPrice(), goods.getGoodsid(), goods.getValuewriting());
  }
}
