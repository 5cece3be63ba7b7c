// Stand-in for PictureSelector 2.x: receives the chosen media when the picker closes.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
