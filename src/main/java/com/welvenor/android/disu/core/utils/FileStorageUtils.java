package com.welvenor.android.disu.core.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import timber.log.Timber;

/**
 * Reads, writes and deletes text files in one of three app directories, chosen by the FILES_DIR_*
 * constants.
 */
public class FileStorageUtils {

  public static final int FILES_DIR_CACHE = 0;
  public static final int FILES_DIR_INTERNAL = 1;
  public static final int FILES_DIR_EXTERNAL = 2;

  public static final String CACHE_DIR_NAME_JSON = "json";
  public static final String CACHE_DIR_NAME_IMAGES = "images";

  /**
   * Writes text to a file.
   *
   * @param filesDirType Either {@link #FILES_DIR_CACHE}, {@link #FILES_DIR_INTERNAL} or {@link #FILES_DIR_EXTERNAL}.
   * @param toFileName   The file name to write to.
   * @param text         The text to write.
   */
  public static void saveTextToFile(final Context context, final int filesDirType, final String toFileName,
      final String text) {
    saveTextToFile(getFilesDir(context, filesDirType), toFileName, text);
  }

  /**
   * Writes text to a file.
   *
   * @param filesDir   Directory to save the file to.
   * @param toFileName The file name to write to.
   * @param text       The text to write.
   */
  public static void saveTextToFile(final File filesDir, final String toFileName, final String text) {
    // An existing file is overwritten, not appended to. An IOException is only logged, so the
    // caller gets no signal that the write failed.
    File file = new File(filesDir, toFileName);
    FileWriter fileWriter = null;

    try {
      fileWriter = new FileWriter(file);
      fileWriter.write(text);
      fileWriter.close();
    } catch (IOException e) {
      Timber.d("Error while caching text to file: " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (fileWriter != null) {
        try {
          fileWriter.close();
        } catch (IOException e) {
          Timber.d("Error while closing file: " + e.getMessage());
        }
      }
    }
  }

  /**
   * Deletes cached file.
   *
   * @param filesDirType Either {@link #FILES_DIR_CACHE}, {@link #FILES_DIR_INTERNAL} or {@link #FILES_DIR_EXTERNAL}.
   * @param toFileName   File name to delete.
   * @return True when cached file has been deleted, else false.
   */
  public static boolean deleteCachedFile(final Context context, final int filesDirType, final String toFileName) {
    return deleteCachedFile(getFilesDir(context, filesDirType), toFileName);
  }

  /**
   * Deletes cached file.
   *
   * @param filesDir   Directory to look for the file.
   * @param toFileName File name to delete.
   * @return True when cached file has been deleted, else false.
   */
  public static boolean deleteCachedFile(final File filesDir, final String toFileName) {
    // Returns false both when the file is absent and when the delete fails.
    boolean deleted = false;
    File file = new File(filesDir, toFileName);

    if (file.exists()) {
      Timber.d("Deleting file : " + file.getAbsolutePath());
      deleted = file.delete();
    }

    return deleted;
  }

  /**
   * Parses file to a string value.
   *
   * @param filesDirType One of {@link #FILES_DIR_CACHE}, {@link #FILES_DIR_INTERNAL} or {@link #FILES_DIR_EXTERNAL}.
   * @param fromFileName The file name to read from.
   * @return Returns string representation of a file in a given directory.
   * @throws java.io.IOException - In case of parsing error upper layer should handle it accordingly.
   */
  public static String parseFileToString(final Context context, final int filesDirType, final String fromFileName) throws IOException {
    return parseFileToString(getFilesDir(context, filesDirType), fromFileName);
  }

  /**
   * Parses file to a string value.
   *
   * @param filesDir     Directory from which to parse the file.
   * @param fromFileName The file name to read from.
   * @return Returns string representation of a file in a given directory.
   * @throws java.io.IOException - In case of parsing error upper layer should handle it accordingly.
   */
  public static String parseFileToString(final File filesDir, final String fromFileName) throws IOException {
    File file = new File(filesDir, fromFileName);
    // A missing file throws FileNotFoundException, which is an IOException. Every line gets the
    // platform separator appended, including the last one. So "a\nb" reads back as "a\nb\n", and
    // "\r\n" endings become the platform separator.
    BufferedReader reader = new BufferedReader(new FileReader(file));
    StringBuilder stringBuilder = new StringBuilder();
    String line;
    String separator = System.getProperty("line.separator");

    try {
      while ((line = reader.readLine()) != null) {
        stringBuilder.append(line).append(separator);
      }
    } finally {
      reader.close();
    }

    return stringBuilder.toString();
  }

  /**
   * Any type other than the three FILES_DIR_* constants throws IllegalArgumentException.
   */
  public static File getFilesDir(final Context context, final int filesDirType) {
    File filesDir;

    switch (filesDirType) {
      case FILES_DIR_CACHE:
        filesDir = getDiskCacheDir(context);
        break;
      case FILES_DIR_INTERNAL:
        filesDir = context.getFilesDir();
        break;
      case FILES_DIR_EXTERNAL:
        filesDir = context.getExternalFilesDir(null);
        break;
      default:
        throw new IllegalArgumentException("Unknown storage of type: " + filesDirType);
    }

    return filesDir;
  }

  public static File getDiskCacheDir(final Context context) {
    final String cachePath;
    File externalCacheDir;

    // Uses the external cache when storage is mounted or not removable and the directory is
    // available. Otherwise it falls back to the internal cache directory.
    if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !isExternalStorageRemovable())
        && (externalCacheDir = getExternalCacheDir(context)) != null) {
      cachePath = externalCacheDir.getPath();
    } else {
      cachePath = context.getCacheDir().getPath();
    }

    return new File(cachePath);
  }

  @TargetApi(8)
  public static File getExternalCacheDir(final Context context) {
    // API 8 and later use the platform method. Older builds assemble the same path by hand.
    if (Build.VERSION.SDK_INT >= 8) {
      return context.getExternalCacheDir();
    } else {
      // Before Froyo we need to construct the external cache dir ourselves
      final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
      return new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
    }
  }

  @TargetApi(9)
  public static boolean isExternalStorageRemovable() {
    // Below API 9, storage is assumed removable, so only a mounted state selects the external
    // cache.
    if (Build.VERSION.SDK_INT >= 9) {
      return Environment.isExternalStorageRemovable();
    } else {
      return true;
    }
  }
}
