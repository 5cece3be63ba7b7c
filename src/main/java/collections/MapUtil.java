package collections;

import java.util.HashMap;
import java.util.Map;

public class MapUtil {
    /** A mutable map of the two pairs. */
    public static Map<String, String> hashMapOf(String k1, String v1, String k2, String v2) {
        Map<String, String> map = new HashMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        return map;
    }
}
