/*
 * Wires the main activity's pager and tab strip to four fixed pages. setup reads
 * activity.viewPager and activity.tabLayout, so it must run after MainActivity has found them. A
 * tab tap and a page swipe both write the index into currentTab, and its ChangeObserver on the
 * activity reacts; the pager and the strip are not linked to each other directly. setup ends by
 * reporting the second app start.
 */
package com.zentanex.social.components.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.ApiClient;
import app.api.UserSession;
import app.fans.AttentionFragment;
import app.fans.FansFragment;
import app.home.HomeTabEntity;
import app.home.SecondStartReporter;
import app.ui.callback.ChangeObserver;
import content.ContentFragment;
import main.MainFragment;

/** Builds the main pages and keeps the pager and the tab strip on the same page. */
public class MainController {
  public final String tag = "MainController";
  public final MainActivity activity;
  public final MutableLiveData<Integer> currentTab = new MutableLiveData<>();
  /**
   * The titles pair by index with the fragments in setup, so both lists must keep the same order.
   */
  public final List<String> titles = Arrays.asList("首页", "关注", "粉丝", "我的");

  public MainController(MainActivity activity) {
    this.activity = activity;
  }

  public void setup() {
    List<Fragment> pages = Arrays.asList(new ContentFragment(), new AttentionFragment(), new FansFragment(), new MainFragment());
    // The limit equals the page count, so all four pages stay created while off screen.
    activity.viewPager.setOffscreenPageLimit(pages.size());
    // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed and the others
    // stay at STARTED.
    activity.viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(),
        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
      @NonNull
      @Override
      public Fragment getItem(int position) {
        // Returns the same instances on every call, because the list is built once per setup.
        return pages.get(position);
      }

      @Override
      public int getCount() {
        return pages.size();
      }
    });
    ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    for (String title : titles) {
      tabs.add(new HomeTabEntity(title, 0, 0));
    }
    activity.tabLayout.setTabData(tabs);
    activity.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        currentTab.setValue(position);
      }

      @Override
      public void onTabReselect(int position) {
      }
    });
    activity.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        currentTab.setValue(position);
      }
    });
    currentTab.observe(activity, new ChangeObserver(activity));
    reportSecondAppStart();
  }

  /** Tells the server, once, that the app has been opened again. */
  public void reportSecondAppStart() {
    // The report is sent only while the flag is false or absent. The request runs on an IO thread,
    // and its result is delivered on the main thread to SecondStartReporter.
    if (!UserSession.getInstance().preferences.getBoolean("second_app_start_reported", false)) {
      ApiClient.getInstance().getService().reportSecondAppStart(UserSession.getInstance().getUserId())
          .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SecondStartReporter(this));
    }
  }
}
