// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), a plain one: its list mapping function.
package com.netease.nim.uikit.common.util.collection;

public class CollectionUtil {
    public interface ITransformer {
        Object transform(Object input);
    }
}
