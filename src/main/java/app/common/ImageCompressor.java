package app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** 文件压缩工具类 */
public class ImageCompressor {
  /**
   * Downscales, re-encodes as JPEG until it is at most 100 KB, then writes that JPEG to a "laopai"
   * folder on external storage. The path is returned even if the write fails.
   */
  public static String compressImage(String filePath) {
    Bitmap bmp = null;
    int position;
    // 裁剪文件获取保存的位置
    position = filePath.lastIndexOf("/");
    // With no slash, lastIndexOf gives -1 and the whole path becomes the file name.
    String fileName = filePath.substring(position + 1);
    int targetWidth = 480;
    int targetHeight = 800;
    // 获取BitmapFactory来得到图片的基本参数
    BitmapFactory.Options opts = new BitmapFactory.Options();
    // 不加载进内存，释放资源
    opts.inJustDecodeBounds = true;
    // 返回bitmap的时候为空
    BitmapFactory.decodeFile(filePath, opts);
    // 原图的大小
    int width = opts.outWidth;
    int height = opts.outHeight;
    int sampleSize = 1;
    // 加载进内存
    opts.inJustDecodeBounds = false;
    // For example, 1920x1080 gives a sample size of (int)(1920 / 480) = 4. Square images scale by
    // their width.
    if (width > targetWidth && width >= height) {
      // 按宽度缩放比例
      sampleSize = (int) ((float) width / targetWidth);
    } else if (width < height && height > targetHeight) {
      sampleSize = (int) ((float) height / targetHeight);
    }

    opts.inSampleSize = sampleSize > 0 ? sampleSize : 1; // 初始化图片加载进内存
    bmp = BitmapFactory.decodeFile(filePath, opts);
    // 获得输出流对象
    // 测试字节大小
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // 图片压缩的类型、图片质量、需要接收的对象
    bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
    // 从100开始，每次递减10，按压缩质量递减压缩图片 实现原理：多次保存
    int quality = 100;
    // 判断当前图像是否大于100KB，大于继续压缩
    while (baos.toByteArray().length / 1024 > 100) {
      // 清空baos
      baos.reset();
      // 质量递减
      bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
      // The first pass inside the loop re-encodes at 100 again; quality falls by 10 on each pass
      // after that.
      quality -= 10;
    }
    // 保存的路径
    String path =
        Environment.getExternalStorageDirectory().getAbsolutePath() + "/laopai/";
    // 保存图片的路径
    String img_path = path + fileName;
    // 保存的图片文件
    File dir = new File(path);
    // 若果路径不存在创建路径
    if (!dir.exists()) {
      // mkdir creates only the last folder level.
      dir.mkdir();
    }
    // 创建保存路径的文件
    File newFile = new File(img_path);
    try {
      newFile.createNewFile();
      FileOutputStream fos = new FileOutputStream(newFile);
      // 把压缩后的JPEG保存到指定的路径下
      fos.write(baos.toByteArray());
      fos.flush();
      fos.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    // 回调图片保存的地址
    return img_path;
  }
}
