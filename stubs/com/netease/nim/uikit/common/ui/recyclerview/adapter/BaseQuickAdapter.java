// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), a plain one: a list adapter's load-more listener.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

public class BaseQuickAdapter {
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
