// Stand-in for PictureSelector 2.x: receives one page of media read from storage.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnQueryDataResultListener {
    void onComplete(List<?> data, int page, boolean hasMore);
}
