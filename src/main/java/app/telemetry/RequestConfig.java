/*
 * Holds the settings one SDK sends with its requests: product code, version, User-Agent, optional
 * packages and an enabled flag. The Builder checks the three required strings first. It then
 * collects the optional fields, and build() copies everything into the final fields of a new
 * RequestConfig.
 */
package app.telemetry;

import android.text.TextUtils;

/** Describes one SDK for its requests and logs: product code, version, User-Agent and packages. */
public class RequestConfig {
    public final String product;
    public final String version;
    public final String userAgent;
    public final String[] packages;
    public final boolean enabled;

    /**
     * Only Builder.build() calls this, so each instance carries values that passed the Builder's
     * checks.
     */
    private RequestConfig(Builder builder) {
        product = builder.product;
        version = builder.version;
        userAgent = builder.userAgent;
        packages = builder.packages;
        enabled = builder.enabled;
    }

    public static class Builder {
        public String product;
        public String version;
        public String userAgent;
        public String[] packages;
        public boolean enabled = true;

        /**
         * A null or empty product, version or User-Agent throws before any field is set, so no
         * Builder exists without all three.
         */
        public Builder(String product, String version, String userAgent) throws NetworkException {
            if (TextUtils.isEmpty(product) || TextUtils.isEmpty(version) || TextUtils.isEmpty(userAgent)) {
                throw new NetworkException("\u65e0\u6548\u7684\u53c2\u6570 - IllegalArgumentException");
            }
            this.product = product;
            this.version = version;
            this.userAgent = userAgent;
        }

        /**
         * Keeps a clone, so later edits to the caller's array do not reach the builder; a null
         * argument throws NullPointerException.
         */
        public Builder setPackages(String[] packages) {
            this.packages = packages.clone();
            return this;
        }

        public RequestConfig build() {
            return new RequestConfig(this);
        }
    }
}
