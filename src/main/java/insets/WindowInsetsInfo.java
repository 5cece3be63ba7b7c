package insets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** The window insets a view receives. */
public class WindowInsetsInfo {
  public final WindowInsetsCompat insets;

  public WindowInsetsInfo(WindowInsetsCompat insets) {
    this.insets = insets;
  }

  /** The insets of the given types (a WindowInsetsCompat.Type mask). */
  public Insets getInsets(int typeMask) {
    return insets.getInsets(typeMask);
  }
}
