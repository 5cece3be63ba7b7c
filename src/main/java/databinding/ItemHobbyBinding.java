/*
 * Binds one hobby chip. setHobby stores the text and writes it straight into the label, so bind()
 * has nothing to do.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import bindings.SimpleBinding;

import com.zentanex.social.youpu.R;

/** Binding of item_hobby: one hobby chip. */
public class ItemHobbyBinding extends SimpleBinding {
  public final TextView label;
  private String hobby;

  public ItemHobbyBinding(DataBindingComponent component, View root) {
    super(component, root);
    label = root.findViewById(R.id.label);
  }

  public void setHobby(String hobby) {
    this.hobby = hobby;
    label.setText(hobby);
  }

  /**
   * The last value passed to setHobby, or null before any call.
   */
  public String getHobby() {
    return hobby;
  }

  @Override
  protected void bind() {
  }
}
