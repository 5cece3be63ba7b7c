/*
 * Maps a layout resource id to the binding class that wraps its inflated view. Only the
 * single-view getDataBinder does work: it tests the id against each known layout in turn and
 * builds the matching binding. The other overrides answer every call with null or 0.
 */
package com.zentanex.social.youpu;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps layout ids to the hand-written bindings (what the data binding compiler would generate).
 * One line a layout: {@code if (layoutId == R.layout.x) return new XBinding(component, view);}
 */
public class AppDataBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Order does not matter, because each layout id matches at most one line.
        if (layoutId == R.layout.item_hobby) return new databinding.ItemHobbyBinding(component, view);
        if (layoutId == R.layout.voice_item) return new databinding.VoiceItemBinding(component, view);
        if (layoutId == R.layout.yemi_activity_user_profile) return new databinding.ProfileBinding(component, view);
        if (layoutId == R.layout.yemi_activity_login) return new databinding.LoginBinding(component, view);
        if (layoutId == R.layout.yemi_activity_settings) return new bindings.SettingsBinding(component, view);
        if (layoutId == R.layout.yemi_activity_about) return new bindings.AboutBinding(component, view);
        if (layoutId == R.layout.yemi_activity_report) return new bindings.ReportBinding(component, view);
        if (layoutId == R.layout.yemi_activity_feedback) return new bindings.FeedbackBinding(component, view);
        if (layoutId == R.layout.banner_layout) return new databinding.BannerLayoutBinding(component, view);
        if (layoutId == R.layout.item_banner_image) return new databinding.ItemBannerImageBinding(component, view);
        if (layoutId == R.layout.fragment_free_call_dialog) return new databinding.FragmentFreeCallDialogBinding(component, view);
        // A layout id not listed above gets null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout is mapped for several root views, whatever the id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag maps to a layout; 0 is returned for any tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
