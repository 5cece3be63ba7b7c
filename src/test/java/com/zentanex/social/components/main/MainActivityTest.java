/*
 * Checks that the main screen's tab strip and view pager follow each other both ways: setting
 * controller.currentTab moves both, and paging moves the tab. The looper is drained after each
 * change so that posted updates run before the asserts.
 */
package com.zentanex.social.components.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void tabAndPagerStayOnTheSamePage() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals(4, activity.tabLayout.getTabCount());
    activity.controller.currentTab.setValue(3);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(3, activity.viewPager.getCurrentItem());
    assertEquals(3, activity.tabLayout.getCurrentTab());
    activity.viewPager.setCurrentItem(1);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, activity.tabLayout.getCurrentTab());
  }
}
