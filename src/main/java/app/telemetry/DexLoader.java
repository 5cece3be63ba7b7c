/*
 * Abstract class loader whose parent is the context's loader. It holds a name-to-class cache, a
 * dex file and its path, the context, a request config and a volatile active flag that other
 * threads can see.
 */
package app.telemetry;

import android.content.Context;

import dalvik.system.DexFile;

import java.util.HashMap;
import java.util.Map;

public abstract class DexLoader extends ClassLoader {
    public final Map<String, Class<?>> classCache;

    public DexFile dexFile;

    public String path;

    public volatile boolean active = true;

    public final Context context;

    public RequestConfig config;

    public DexLoader(Context context, RequestConfig config) {
        super(context.getClassLoader());
        classCache = new HashMap();
        dexFile = null;
        this.context = context;
        this.config = config;
    }
}
