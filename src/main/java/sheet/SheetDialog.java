/*
 * Builds a dialog with one text row per action, each wired to the listener at the same index, plus
 * a cancel row. A tapped row dismisses the dialog and then calls its listener. The cancel row gets
 * a SharedClickListener built around this sheet. Nothing appears until show is called.
 */
package sheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.adapter.SharedClickListener;
import com.zentanex.social.youpu.R;

/** A bottom sheet of actions with a cancel row; an action closes the sheet and runs. */
public class SheetDialog {
  public final Dialog dialog;

  public SheetDialog(Context context, String[] actions, View.OnClickListener[] listeners) {
    dialog = new Dialog(context);
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_sheet, null, false);
    LinearLayout items = view.findViewById(R.id.sheet_items);
    // actions and listeners are parallel arrays; a listeners array shorter than actions throws
    // ArrayIndexOutOfBoundsException here.
    for (int i = 0; i < actions.length; i++) {
      TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_sheet, items, false);
      item.setText(actions[i]);
      View.OnClickListener listener = listeners[i];
      item.setOnClickListener(v -> {
        dialog.dismiss();
        listener.onClick(v);
      });
      items.addView(item);
    }
    view.findViewById(R.id.sheet_cancel).setOnClickListener(new SharedClickListener(this));
    dialog.setContentView(view);
    dialog.getWindow().setGravity(Gravity.BOTTOM);
    // A MATCH_PARENT width and WRAP_CONTENT height let the bottom-anchored sheet span the screen
    // and grow with its rows.
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  public void show() {
    dialog.show();
  }
}
