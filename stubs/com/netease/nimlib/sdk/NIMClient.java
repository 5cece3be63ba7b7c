// Stand-in for the NetEase IM SDK (com.netease.nimlib): an in-process service that keeps the login and the messages in memory.
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

/** Hands out one instance of each service class for the life of the process. */
public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type.getName(), e);
            }
            services.put(type, service);
        }
        return type.cast(service);
    }
}
