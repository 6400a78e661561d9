/*
 * Reads only the image size first, picks a sample size from it, decodes once at that size and
 * writes the result as JPEG to a fixed cache file.
 */
package com.belveren.Helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belveren.AppController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes a smaller JPEG copy of an image file for upload: the image is decoded at a power-of-two
 * scale that brings its longer side to at most MAX_SIZE pixels and written to the cache folder.
 */
public class CompressImage {

    private static final int MAX_SIZE = 1024;

    /**
     * Returns the path of the compressed copy, or the given path when the file cannot be decoded
     * or written.
     */
    public static String decodeFile(String filePath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // This pass fills in only the width and height, without allocating pixels, so the size can
        // be checked cheaply.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);
        int scale = 1;
        // For example, 4000 by 3000: scale 1 leaves 4000, scale 2 leaves 2000, scale 4 gives 1000
        // by 750 and stops. For an unreadable file the sizes are not positive, so the loop ends at
        // 1.
        while (bounds.outWidth / scale > MAX_SIZE || bounds.outHeight / scale > MAX_SIZE) {
            scale *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return filePath;
        }
        // Every call writes the same file name, so each call replaces the copy made by the one
        // before.
        File file = new File(AppController.getInstance().getCacheDir(), "compressed.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return filePath;
        }
        return file.getAbsolutePath();
    }
}
