/*
 * Contract for list items that apply their selected state to a view and report their style, count
 * and index.
 */
package app.common;

import android.view.View;

public interface SelectableItem {
  void setSelectedState(View itemView, boolean selected);

  int getStyle();

  int getCount();

  int getIndex();
}
