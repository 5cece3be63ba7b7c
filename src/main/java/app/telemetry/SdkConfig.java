/*
 * Builds the request configuration that identifies this search SDK, returning null if building
 * fails with a network exception.
 */
package app.telemetry;

public class SdkConfig {
    public static final String[] restrictedPackages;

    static {
        // Package names handed to the config builder.
        String[] packages = new String[2];
        packages[0] = "com.amap.api.services";
        packages[1] = "com.amap.api.search.admic";
        restrictedPackages = packages;
    }

    public SdkConfig() {
        super();
    }

    public static RequestConfig getSdkInfo(boolean enabled) {
        try {
            RequestConfig.Builder builder = new RequestConfig.Builder("sea", "3.6.1", "AMAP SDK Android Search 3.6.1");
            builder.setPackages(restrictedPackages);
            // The caller's flag sets whether the config is enabled; the version field repeats the
            // builder's version.
            builder.enabled = enabled;
            builder.version = "3.6.1";
            return builder.build();
        }
        catch(NetworkException e) {
            ErrorLogger.log(e, "ConfigableConst", "getSDKInfo");
            return null;
        }
    }
}
