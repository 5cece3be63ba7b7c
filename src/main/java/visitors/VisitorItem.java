package visitors;

import com.zentanex.social.bean.VisitorInfo;

/** One row of the visitor list. */
public class VisitorItem {
  public final VisitorInfo user;

  public VisitorItem(VisitorInfo user) {
    this.user = user;
  }
}
