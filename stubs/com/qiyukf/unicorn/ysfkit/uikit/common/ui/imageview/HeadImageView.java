// Stand-in for the Qiyu customer-service kit's avatar view (com.qiyukf.unicorn), a plain image view.
package com.qiyukf.unicorn.ysfkit.uikit.common.ui.imageview;

import android.content.Context;
import android.widget.ImageView;

public class HeadImageView extends ImageView {
    public HeadImageView(Context context) {
        super(context);
    }
}
