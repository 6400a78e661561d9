/*
 * Acts as a pass-through. On first creation it launches the system image-capture intent. Whatever
 * result code and data come back are copied into this activity's own result before it finishes.
 */
package com.belveren.Library.Media.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Takes a photo with the device's camera app and hands its result back to the caller unchanged.
 */
public class CameraActivity extends Activity {

    private static final int REQUEST_IMAGE_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on re-creation, so the capture app is not launched a second time.
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE);
            } catch (ActivityNotFoundException e) {
                // With no camera app, the caller gets the default RESULT_CANCELED and no data.
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
