/*
 * onCreate does all the work at once on the main thread. decode reads the source twice, first for
 * its bounds and then at a sample size; the square case crops; and the JPEG is written to the
 * output stream at quality 90. Any IOException from opening, reading or writing becomes a
 * Crop.RESULT_ERROR result that carries the exception.
 */
package com.belveren.Library.Media.gallery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Started by Crop: reads the source image, cuts the centred square out of it when a 1:1 aspect
 * was asked for, writes it as JPEG to the output Uri and finishes with the result. It shows no
 * screen of its own.
 */
public class CropImageActivity extends Activity {

    private static final int MAX_SIZE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getData();
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Square only when both aspect extras are non-zero and equal, so 1:1 and 2:2 both qualify.
        // A missing or zero aspect keeps the whole image.
        boolean square = intent.getIntExtra(Crop.EXTRA_ASPECT_X, 0) != 0
                && intent.getIntExtra(Crop.EXTRA_ASPECT_X, 0) == intent.getIntExtra(Crop.EXTRA_ASPECT_Y, 0);
        try {
            Bitmap bitmap = decode(source);
            if (square) {
                int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
                // Example: a 1200x800 bitmap gives size 800 and offsets (200, 0), so the middle
                // 800x800 is kept.
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
            }
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        } catch (IOException e) {
            setResult(Crop.RESULT_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, e));
        }
        finish();
    }

    /**
     * Decodes the image at a power-of-two scale that keeps its longer side at most MAX_SIZE.
     */
    private Bitmap decode(Uri source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int scale = 1;
        // Example: a 5000x3000 image is 2500 wide at scale 2 and 1250 at scale 4, which is at most
        // 2048, so inSampleSize becomes 4.
        while (bounds.outWidth / scale > MAX_SIZE || bounds.outHeight / scale > MAX_SIZE) {
            scale *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // An unreadable stream leaves the bounds at -1, so scale stays 1. The null from the second
        // decode then ends here as an IOException.
        if (bitmap == null) {
            throw new IOException("The image could not be read: " + source);
        }
        return bitmap;
    }
}
