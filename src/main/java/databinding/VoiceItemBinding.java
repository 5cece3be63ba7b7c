package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentanex.social.youpu.R;

import waveform.WaveformView;

/** Binding of voice_item: the play icon and the waveform. */
public class VoiceItemBinding extends ViewDataBinding {
  public final ImageView playIcon;
  public final WaveformView waveform;

  public VoiceItemBinding(DataBindingComponent component, View root) {
    super(component, root, 0);
    playIcon = root.findViewById(R.id.play_icon);
    waveform = root.findViewById(R.id.waveform);
    setRootTag(root);
  }

  public static VoiceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.voice_item, parent, attach);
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
