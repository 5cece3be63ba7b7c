/*
 * Writes a red 1920x1080 JPEG to the cache folder, compresses it with
 * ImageCompressor.compressImage, and checks where the copy lands and how it was scaled. The copy
 * keeps the source file name under the external storage laopai folder and decodes to a JPEG 480
 * pixels wide. A 1920x1920 square run through the same path also comes out 480 wide. NATIVE
 * graphics mode makes Bitmap encoding and decoding real, so the file length and decoded widths can
 * be checked.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressorTest {
  @Test
  public void compressedCopyIsWrittenUnderLaopaiWithTheSameName() throws Exception {
    File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
    Bitmap big = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888);
    big.eraseColor(Color.RED);
    try (FileOutputStream out = new FileOutputStream(picked)) {
      big.compress(Bitmap.CompressFormat.JPEG, 100, out);
    }

    String path = ImageCompressor.compressImage(picked.getAbsolutePath());

    String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/laopai/";
    assertEquals(folder + "picked.jpg", path);
    File written = new File(path);
    assertTrue(written.length() > 0);
    // 1920x1080 is sampled down by 4 before it is written, as the JPEG that met the size target
    BitmapFactory.Options format = new BitmapFactory.Options();
    // Decoding with these options also fills in outMimeType, which is checked on the next line.
    assertEquals(480, BitmapFactory.decodeFile(path, format).getWidth());
    assertEquals("image/jpeg", format.outMimeType);

    // a square photo is sampled down by its width too
    Bitmap square = Bitmap.createBitmap(1920, 1920, Bitmap.Config.ARGB_8888);
    // Overwrites picked.jpg, so the second compression writes to the same destination path as the
    // first.
    try (FileOutputStream out = new FileOutputStream(picked)) {
      square.compress(Bitmap.CompressFormat.JPEG, 100, out);
    }
    // 1920 / 4 = 480 again, so the square is reduced by the same factor.
    assertEquals(480, BitmapFactory.decodeFile(ImageCompressor.compressImage(picked.getAbsolutePath())).getWidth());
  }
}
