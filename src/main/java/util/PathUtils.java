package util;

public class PathUtils {
    /** base and path with exactly one "/" between them; the rest of both is kept as it is. */
    public static String join(String base, String path) {
        return base.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", "");
    }
}
