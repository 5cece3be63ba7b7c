package app.common;

import java.util.concurrent.ConcurrentHashMap;

public class OneTimeFlags {
  /** caching store is used to prevent repeated read of preference store */
  public static ConcurrentHashMap<String, Boolean> flagCache = new ConcurrentHashMap<>();

  /**
   * provides a way to do the first-time logic<br>
   * true means user never mark as done<br>
   * case insensitive<br>
   */
  public static boolean isFirstTime(String flagKey) {
    flagKey = flagKey.toLowerCase();
    // Only the first lookup per key reads preferences; later calls are served from the cache.
    if (flagCache.get(flagKey) == null) {
      boolean isFirstTime =
          !(new PreferenceHelper().getPreferences().getBoolean(flagKey, false));
      flagCache.put(flagKey, isFirstTime);
    }
    return flagCache.get(flagKey);
  }

  /** mark this flag key as done<br> */
  public static void markDone(String flagKey) {
    flagKey = flagKey.toLowerCase();
    new PreferenceHelper()
        .getPreferences()
        .edit()
        .putBoolean(flagKey, true)
        .commit();
    // replace only touches a key already cached; an uncached key is read fresh from preferences on
    // its next lookup.
    flagCache.replace(flagKey, false);
  }
}
