package com.luck.picture.lib;

import java.util.Map;

import app.util.AppUtils;

/**
 * The app's request signing, under its shrunk name: adds the last parameter, then the signature of
 * all of them, and starts the log line.
 */
public final class g_2 {
    private g_2() {
    }

    public static StringBuilder a(Map<String, String> params, String key, String value, Map<String, String> signed,
            String signatureKey, String logPrefix) {
        params.put(key, value);
        signed.put(signatureKey, AppUtils.digest(AppUtils.joinParams(signed)));
        return new StringBuilder(logPrefix);
    }
}
