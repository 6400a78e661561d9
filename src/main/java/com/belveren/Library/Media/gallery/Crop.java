/*
 * A Crop builds one Intent. `of` stores the source as its data and the destination under
 * MediaStore.EXTRA_OUTPUT, asSquare adds equal aspect extras, and start binds the Intent to
 * CropImageActivity before launching it for REQUEST_CROP. The static helpers unpack the crop
 * result and launch a generic image picker. The fragment overloads start from the fragment, so the
 * fragment's onActivityResult receives the answer.
 */
package com.belveren.Library.Media.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

/**
 * Picks an image from the gallery and crops it into a given file. The pick answers under
 * REQUEST_PICK with the image Uri as the result data; the crop answers under REQUEST_CROP with
 * RESULT_OK and the output Uri, or RESULT_ERROR and the error.
 */
public class Crop {

    public static final int REQUEST_CROP = 6709;
    public static final int REQUEST_PICK = 9162;
    public static final int RESULT_ERROR = 404;

    /**
     * Keys shared within the package with CropImageActivity, which reads both aspect values and
     * writes the error under EXTRA_ERROR.
     */
    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";
    static final String EXTRA_ERROR = "error";

    private Intent cropIntent;

    private Crop(Uri source, Uri destination) {
        cropIntent = new Intent();
        cropIntent.setData(source);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    public static Crop of(Uri source, Uri destination) {
        return new Crop(source, destination);
    }

    public Crop asSquare() {
        cropIntent.putExtra(EXTRA_ASPECT_X, 1);
        cropIntent.putExtra(EXTRA_ASPECT_Y, 1);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    public void start(Context context, Fragment fragment) {
        fragment.startActivityForResult(getIntent(context), REQUEST_CROP);
    }

    private Intent getIntent(Context context) {
        // setClass changes the stored Intent itself, so starting the same Crop again sends the
        // same Intent with the same extras.
        cropIntent.setClass(context, CropImageActivity.class);
        return cropIntent;
    }

    /**
     * Expects a non-null result Intent. It gives null when the result carries no output, as after
     * RESULT_ERROR.
     */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    public static void pickImage(Activity activity) {
        activity.startActivityForResult(getImagePicker(), REQUEST_PICK);
    }

    public static void pickImage(Context context, Fragment fragment) {
        fragment.startActivityForResult(getImagePicker(), REQUEST_PICK);
    }

    private static Intent getImagePicker() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }
}
