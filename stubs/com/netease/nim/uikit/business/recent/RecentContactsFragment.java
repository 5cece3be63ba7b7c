// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), a plain one: the recent sessions list; this one lists none.
package com.netease.nim.uikit.business.recent;

import android.view.View;

import androidx.fragment.app.Fragment;

public class RecentContactsFragment extends Fragment {
    public static void e(RecentContactsFragment fragment, View view) {
    }

    public static void j(RecentContactsFragment fragment) {
    }

    public static void r(RecentContactsFragment fragment) {
    }

    public static void u(RecentContactsFragment fragment, View view) {
    }
}
