package app.blacklist;

import androidx.lifecycle.Observer;

import com.zentanex.social.video.block.YemiBlackListActivity;

import app.event.BlackListEvent;

public final class BlackListObserver implements Observer {
  public static final BlackListObserver INSTANCE = new BlackListObserver();

  @Override
  public final void onChanged(Object obj) {
    // Anything other than a BlackListEvent or null throws ClassCastException.
    BlackListEvent event = (BlackListEvent) obj;
    // Reading the static field makes sure the activity class is initialized.
    int marker = YemiBlackListActivity.initMarker;
  }
}
