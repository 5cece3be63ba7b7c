/*
 * Keeps a bottom navigation bar together with the Pager that shows its pages. The constructor
 * registers a CallbackDispatcher, built from this helper and the given callback, as the bar's
 * item-selected listener, so selections are routed from construction on.
 */
package navigation;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.camera.CallbackDispatcher;

/** Joins a bottom navigation bar to the pages it switches between. */
public final class BottomNavigationHelper {
    public final BottomNavigationView navigationView;
    public final Pager pager;

    public BottomNavigationHelper(BottomNavigationView navigationView, Pager pager, ItemSelectedCallback callback) {
        this.navigationView = navigationView;
        this.pager = pager;
        navigationView.setOnNavigationItemSelectedListener(new CallbackDispatcher(this, callback));
    }

    public interface Pager {
        void selectPage(int index, boolean smoothScroll);
    }

    public interface ItemSelectedCallback {
        boolean onItemSelected(MenuItem item, int index);
    }
}
