package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentanex.social.youpu.R;

/** Binding of item_hobby: one hobby chip. */
public class ItemHobbyBinding extends ViewDataBinding {
  public final TextView label;
  private String hobby;

  public ItemHobbyBinding(DataBindingComponent component, View root) {
    super(component, root, 0);
    label = root.findViewById(R.id.label);
    setRootTag(root);
  }

  public void setHobby(String hobby) {
    this.hobby = hobby;
    label.setText(hobby);
  }

  public String getHobby() {
    return hobby;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
