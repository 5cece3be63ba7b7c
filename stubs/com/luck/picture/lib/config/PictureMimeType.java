// Stand-in for PictureSelector 2.x: the media kinds a picker can be opened for.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
