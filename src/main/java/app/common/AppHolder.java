/*
 * Static holder for the Application; VideoCacheUtils reads it when its class loads.
 */
package app.common;

import android.annotation.SuppressLint;
import android.app.Application;

public class AppHolder {
  @SuppressLint("StaticFieldLeak")
  public static Application application;
}
