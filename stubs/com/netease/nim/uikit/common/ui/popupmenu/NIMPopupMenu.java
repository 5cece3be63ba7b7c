// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), a plain one: a popup menu's listener.
package com.netease.nim.uikit.common.ui.popupmenu;

public class NIMPopupMenu {
    public interface MenuItemClickListener {
        void onItemClick(PopupMenuItem item);
    }
}
