/*
 * Draws eight equal bars with equal gaps between them. Their heights cycle through four levels,
 * shifted by a phase. While animating, each draw advances the phase and schedules another draw 120
 * ms later, so the frames repeat until stopAnimation.
 */
package waveform;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A voice clip's bars; they move while the clip plays. */
public class WaveformView extends View {
  private final Paint paint = new Paint();
  public boolean animating;
  private int phase;

  public WaveformView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(0xFFEF6582);
  }

  public void startAnimation() {
    animating = true;
    invalidate();
  }

  public void stopAnimation() {
    animating = false;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int bars = 8;
    float w = getWidth() / (bars * 2f);
    for (int i = 0; i < bars; i++) {
      // ((i + phase) % 4) + 1 runs from 1 to 4, which gives heights of 0.475, 0.65, 0.825 and 1.0
      // of the view's height.
      float h = getHeight() * (0.3f + 0.7f * (((i + phase) % 4) + 1) / 4f);
      canvas.drawRect(i * 2 * w, (getHeight() - h) / 2, i * 2 * w + w, (getHeight() + h) / 2, paint);
    }
    if (animating) {
      phase++;
      postInvalidateDelayed(120);
    }
  }
}
