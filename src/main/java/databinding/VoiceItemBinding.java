/*
 * Holds a voice row's play icon and waveform view, found by id at construction. bind() sets
 * nothing. inflate creates the row from voice_item through DataBindingUtil.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import bindings.SimpleBinding;

import com.zentanex.social.youpu.R;

import waveform.WaveformView;

/** Binding of voice_item: the play icon and the waveform. */
public class VoiceItemBinding extends SimpleBinding {
  public final ImageView playIcon;
  public final WaveformView waveform;

  public VoiceItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    playIcon = root.findViewById(R.id.play_icon);
    waveform = root.findViewById(R.id.waveform);
  }

  /**
   * attach follows LayoutInflater. true adds the new view to parent at once. false uses parent
   * only for layout params, and the caller adds the view later.
   */
  public static VoiceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.voice_item, parent, attach);
  }

  @Override
  protected void bind() {
  }
}
