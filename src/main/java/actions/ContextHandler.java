package actions;

import android.content.Context;

/** Handles a value within a context. */
public interface ContextHandler {
  void handle(Context context, String value);
}
