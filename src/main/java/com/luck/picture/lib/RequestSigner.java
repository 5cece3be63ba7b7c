package com.luck.picture.lib;

import java.util.Map;

import app.util.AppUtils;

/**
 * The app's request signing: adds the last parameter, then the signature of
 * all of them, and starts the log line.
 */
public final class RequestSigner {
    private RequestSigner() {
    }

    public static StringBuilder sign(Map<String, String> params, String key, String value, Map<String, String> signed,
            String signatureKey, String logPrefix) {
        params.put(key, value);
        signed.put(signatureKey, AppUtils.digest(AppUtils.joinParams(signed)));
        return new StringBuilder(logPrefix);
    }
}
