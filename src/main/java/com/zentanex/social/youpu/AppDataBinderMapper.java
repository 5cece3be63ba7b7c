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
        if (layoutId == R.layout.item_hobby) return new databinding.ItemHobbyBinding(component, view);
        if (layoutId == R.layout.voice_item) return new databinding.VoiceItemBinding(component, view);
        if (layoutId == R.layout.yemi_activity_user_profile) return new databinding.ProfileBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
