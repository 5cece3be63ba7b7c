/*
 * Serves two click actions through one listener, chosen by a type code that the constructor sets.
 * Type 0 hands a grid adapter, its media item, its view holder, a path and the clicked view to a
 * static method of PictureImageGridAdapter. Type 1 opens VipActivity and then asks a
 * RechargeHelper to show its popup. Four Object fields hold the constructor arguments, and onClick
 * casts them back by the type code.
 */
package com.luck.picture.lib.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import functions.BooleanCallback;

import com.luck.picture.lib.entity.LocalMedia;
import com.zentanex.social.activity.vip.VipActivity;

import recharge.RechargeHelper;

public final class ItemClickListener implements View.OnClickListener {

    public final int type;

    public final Object owner;

    public final Object item;

    public final Object holder;

    public final Object extra;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PictureImageGridAdapter.d((PictureImageGridAdapter) this.owner, (LocalMedia) this.item, (PictureImageGridAdapter.ViewHolder) this.holder, (String) this.extra, view);
                return;
            // Only the recharge constructor sets type 1, so the four casts here match what it
            // stored.
            default:
                Activity activity = (Activity) this.owner;
                RechargeHelper rechargeHelper = (RechargeHelper) this.item;
                PopupWindow popupWindow = (PopupWindow) this.holder;
                BooleanCallback callback = (BooleanCallback) this.extra;
                // The VIP screen is started before the popup call, and showPopup receives the
                // stored popup window, the callback and true.
                activity.startActivity(new Intent(activity, VipActivity.class));
                rechargeHelper.showPopup(popupWindow, callback, true);
                return;
        }
    }

    public ItemClickListener(Activity activity, RechargeHelper rechargeHelper, PopupWindow popupWindow, BooleanCallback callback) {
        type = 1;
        owner = activity;
        this.item = rechargeHelper;
        this.holder = popupWindow;
        this.extra = callback;
    }

    public ItemClickListener(PictureImageGridAdapter adapter, LocalMedia media, PictureImageGridAdapter.ViewHolder viewHolder, String path) {
        type = 0;
        owner = adapter;
        this.item = media;
        this.holder = viewHolder;
        this.extra = path;
    }
}
