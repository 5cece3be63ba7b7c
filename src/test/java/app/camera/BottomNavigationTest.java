/*
 * Builds a BottomNavigationView with three menu items and lets BottomNavigationHelper connect it
 * to a recorder of page indexes and to a callback that refuses item 33.
 */
package app.camera;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zentanex.social.youpu.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import navigation.BottomNavigationHelper;

/** A tapped tab switches the page only when the screen's callback accepts it. */
@RunWith(RobolectricTestRunner.class)
public class BottomNavigationTest {
  @Test
  public void selectingATabMovesThePagerToItsIndexUnlessTheCallbackRefuses() {
    // The AppTheme wrapper gives the material view the theme attributes it reads when it is built.
    Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
    BottomNavigationView view = new BottomNavigationView(context);
    view.getMenu().add(0, 11, 0, "home");
    view.getMenu().add(0, 22, 1, "chat");
    view.getMenu().add(0, 33, 2, "me");
    List<Integer> pages = new ArrayList<>();
    new BottomNavigationHelper(view, (index, smooth) -> pages.add(index), (item, index) -> item.getItemId() != 33);

    // Selecting "chat" is accepted, so its index 1 is recorded.
    view.setSelectedItemId(22);
    view.setSelectedItemId(33);
    // The refused "me" tab adds nothing to the recorded indexes.
    assertEquals(List.of(1), pages);
    // Refusal also keeps the previous tab selected.
    assertEquals(22, view.getSelectedItemId());
  }
}
