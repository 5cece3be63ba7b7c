package com.zentanex.social.base;

import android.app.Application;
import android.util.Log;

import app.common.AppHolder;
import app.common.OneTimeFlags;
import app.greeting.AppViewModel;

/**
 * The application: publishes itself through {@link AppHolder}, holds the app-wide view model, and
 * finishes loading only once the user has accepted the agreement.
 */
public class MyApplication extends Application {
  public static MyApplication instance;
  private static AppViewModel viewModel;
  public boolean fullyLoaded;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    AppHolder.application = this;
    fullyLoadIfPossible();
  }

  public static AppViewModel getViewModel() {
    if (viewModel == null) {
      viewModel = new AppViewModel();
    }
    return viewModel;
  }

  /** Runs the start-up that needs the user's consent, once, and only after it was given. */
  public void fullyLoadIfPossible() {
    if (fullyLoaded || OneTimeFlags.isFirstTime("user_permission_agreement")) {
      return;
    }
    fullyLoaded = true;
    getViewModel();
    Log.d("MyApplication", "fully loaded");
  }
}
