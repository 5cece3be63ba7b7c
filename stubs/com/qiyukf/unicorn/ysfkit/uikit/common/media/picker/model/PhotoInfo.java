// Stand-in for the Qiyu customer-service kit's picked photo (com.qiyukf.unicorn), a plain one.
package com.qiyukf.unicorn.ysfkit.uikit.common.media.picker.model;

import java.io.Serializable;

public class PhotoInfo implements Serializable {
}
