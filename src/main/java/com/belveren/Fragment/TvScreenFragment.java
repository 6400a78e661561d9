/*
 * Manages one TV-screen slider: it loads the saved slider settings, lets the user create or update
 * the title, period and rotation, and manages the slider's images. onCreateView starts the chain
 * getSliderDetail then getSliderImageList, which fills the grid adapter. Adding an image follows a
 * fixed path: gallery pick, then a copy written to MediaStore, then a preview dialog, then a
 * multipart upload, then addImageResponse, which links the returned URL to the slider. sliderId is
 * shared state that decides between create and update and blocks image picking while it is null.
 * The sliders list is shared with the adapter and is updated by both the reload and the delete
 * code.
 */
package com.belveren.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.belveren.Adapter.SliderListAdapter;
import com.belveren.BaseFragment;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Models.ImageResponse;
import com.belveren.Models.ResponseMessages;
import com.belveren.Models.Slider;
import com.belveren.Models.SliderModel;
import com.belveren.Models.SliderResponse;
import com.belveren.Models.SliderSetting;
import com.belveren.Models.SliderSettingModel;
import com.belveren.Models.SliderSettingsModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;
import com.belveren.Utils.AndroidMultiPartEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class TvScreenFragment extends BaseFragment {
    private static final String TAG = TvScreenFragment.class.getSimpleName();
    /**
     * Cached so the layout is inflated and bound only once. When the fragment's view is recreated,
     * the same view is returned and the settings are not fetched again.
     */
    View rootView = null;
    @BindView(R.id.addSliderBtn)
    TextView addSliderBtn;
    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @BindView(R.id.edtPeriod)
    EditText edtPeriod;
    @BindView(R.id.landscapeTablet)
    ImageView landscapeTablet;
    @BindView(R.id.landscapeTitle)
    TextView landscapeTitle;
    @BindView(R.id.portraitTablet)
    ImageView portraitTablet;
    @BindView(R.id.portraitTitle)
    TextView portraitTitle;
    @BindView(R.id.landscapeMode)
    LinearLayout landscapeMode;
    @BindView(R.id.portraitMode)
    LinearLayout portraitMode;
    @BindView(R.id.sliderGridView)
    RecyclerView sliderGridView;

    /**
     * Stays null until getSliderDetail finds saved settings or addSlider gets an id back. It
     * chooses POST or PUT when saving, gates image picking, and is the id sent when listing or
     * adding images.
     */
    Long sliderId = null;
    /**
     * Holds "landscape" or "portrait" when set by the mode clicks, but getSliderDetail can
     * overwrite it with any string the server returns. It is passed to the adapter and saved with
     * the settings.
     */
    String rotation = "landscape";
    private List<SliderSetting> sliderSettings = new ArrayList<>();
    SliderListAdapter adapter;

    /**
     * File path of the MediaStore copy of the picked image. The upload task reads it on a
     * background thread, and cancelling the preview clears it.
     */
    String imagePath;
    /**
     * Set from the multipart entity before the request runs and used as the denominator of the
     * progress percentage. For example, 250000 bytes transferred of 1000000 gives 25.
     */
    Long contentLength = 0L;
    /**
     * Matched in onActivityResult so that only results of this gallery pick are handled.
     */
    int pickImageRequestCode = 2324;
    /**
     * The same list object goes to the adapter at construction. getSliderImageList later reassigns
     * it to the server's list, and deleteSliderImage removes entries from it by position.
     */
    private List<Slider> sliders = new ArrayList<>();
    Bitmap selectedBitmap = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A non-null rootView means binding, adapter setup and the first network load have already
        // run, so all of them are skipped.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tv_screen, container, false);
            ButterKnife.bind(this, rootView);
            // The adapter receives the application context, the shared list, this fragment and the
            // rotation at creation time. Later rotation changes reach it only through addAll.
            adapter = new SliderListAdapter(getActivity().getApplicationContext(), sliders, TvScreenFragment.this, rotation);
            // Images show in a two-column grid.
            sliderGridView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            sliderGridView.setAdapter(adapter);
            sliderGridView.setHasFixedSize(true);
            sliderGridView.setItemViewCacheSize(20);
            sliderGridView.setDrawingCacheEnabled(true);
            sliderGridView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // Starts the load chain. If settings exist, it continues into getSliderImageList.
            getSliderDetail();
        }
        return rootView;
    }

    /**
     * Asks for confirmation before deleting the image at position, an index into sliders.
     * Confirming dismisses the dialog and then calls deleteSliderImage. Cancelling only dismisses
     * it.
     */
    public void deleteSliderImageDialog(int position) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_general_delete_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView title = dialog.findViewById(R.id.title);
        TextView cancelTitle = dialog.findViewById(R.id.cancelTitle);
        TextView selectTitle = dialog.findViewById(R.id.selectTitle);
        title.setText("Silmek İstiyor musunuz?");
        // The font is loaded from assets each time the dialog is built, and the same typeface is
        // applied to all three labels.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasNeue-Regular.otf");
        title.setTypeface(tf);
        cancelTitle.setTypeface(tf);
        selectTitle.setTypeface(tf);
        final RelativeLayout selectBtn = dialog.findViewById(R.id.selectBtn);
        final RelativeLayout cancelBtn = dialog.findViewById(R.id.cancelBtn);
        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                deleteSliderImage(position);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Saving only runs after validation. A known sliderId means the slider already exists on the
     * server, so the settings are updated rather than created again.
     */
    @OnClick(R.id.addSliderBtn)
    public void addSliderBtnClick() {
        if (isFormValid()) {
            if (sliderId != null) {
                updateSlider();
            } else {
                addSlider();
            }
        }
    }

    /**
     * Checks only that each field is not empty. The title is checked first, so at most one warning
     * shows per click. A title made only of spaces passes.
     */
    public boolean isFormValid() {
        if (edtTitle.getText().toString().equals("")) {
            PosaDialog.warning(getActivity(), "Slider Adını Yazınız");
            return false;
        } else if (edtPeriod.getText().toString().equals("")) {
            PosaDialog.warning(getActivity(), "Fotoğraf Geçiş Süresini Yazınız");
            return false;
        } else {
            return true;
        }
    }

    @OnClick(R.id.landscapeMode)
    public void landscapeModeClick() {
        rotation = "landscape";
        changeTvRotation();
    }

    @OnClick(R.id.portraitMode)
    public void portraitModeClick() {
        rotation = "portrait";
        changeTvRotation();
    }

    /**
     * Resets both orientation icons and labels to grey, then tints the selected one black. A
     * rotation string other than the two known values leaves both grey.
     */
    public void changeTvRotation() {
        landscapeTablet.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.light_grey)));
        portraitTablet.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.light_grey)));

        landscapeTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_grey));
        portraitTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_grey));

        switch (rotation) {
            case "landscape":
                landscapeTablet.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.black)));
                landscapeTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                break;
            case "portrait":
                portraitTablet.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.black)));
                portraitTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                break;
        }
    }

    /**
     * An image record needs a slider id, so picking is refused until a slider has been created or
     * loaded.
     */
    @OnClick(R.id.addUserBtn)
    public void addUserBtnClick() {
        if (sliderId == null) {
            PosaDialog.warning(getActivity(), "İlk Olarak Sağ Alanda Bir Slider Ekleyin");
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, pickImageRequestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a different result code and is ignored. The image is decoded to
        // a bitmap, written back into MediaStore, and resolved to a file path, because the upload
        // needs a real file.
        if (resultCode == Activity.RESULT_OK && requestCode == pickImageRequestCode) {
            Uri selectedImage = data.getData();
            try {
                // Kept in a field so that showImageArea can show it in the preview.
                selectedBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);
                Uri tempUri = getImageUri(getActivity().getApplicationContext(), selectedBitmap);
                File finalFile = new File(getRealPathFromURI(tempUri));
                Log.i("imageUriLog", finalFile.getPath() + "--");
                imagePath = finalFile.getPath();
                showImageArea();
            } catch (IOException e) {
                Log.i("imageUriLog", "Some exception " + e);
            }
        }
    }

    /**
     * Queries the content resolver for the given URI, moves to the first row, and returns its DATA
     * column, which holds the file's path on the device.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }

    /**
     * Inserts the bitmap into MediaStore with the title "Slider" and returns the content URI of
     * the new entry. Each pick therefore adds one more image to the device's media store.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Slider", null);
        return Uri.parse(path);
    }

    /**
     * Fetches the saved slider settings and uses only the first entry. If the list is empty or
     * missing, the form stays blank and sliderId stays null, so the next save creates a slider.
     */
    private void getSliderDetail() {
        Log.v("getUsersUrl", Api.service_URL_SLIDER_SETTINGS);
        ApiRequest.getInstance().fetch(true, Request.Method.GET, Api.service_URL_SLIDER_SETTINGS, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getUsers", response.toString());
                try {
                    SliderSettingsModel sliderSettingsModel = gson.fromJson(response.toString(),SliderSettingsModel.class);
                    // Any parse or view error in this block is caught and only printed, which
                    // leaves the form unchanged.
                    if (sliderSettingsModel.getStatus()) {
                        sliderSettings = sliderSettingsModel.getSliderSettings();
                        if (sliderSettings != null && sliderSettings.size() != 0) {
                            sliderId = sliderSettings.get(0).getId();
                            edtTitle.setText(sliderSettings.get(0).getTitle());
                            // The period is turned into text by concatenating it with an empty
                            // string.
                            edtPeriod.setText(sliderSettings.get(0).getPeriod()+"");
                            rotation = sliderSettings.get(0).getRotation();
                            changeTvRotation();
                            // The button label switches to update mode, matching the non-null
                            // sliderId.
                            addSliderBtn.setText("GÜNCELLE");
                            getSliderImageList();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getCategoriesError", String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getSliderDetail", status + "");
            }
        });
    }

    /**
     * Reloads the images of the current slider. The list is cleared first, and the parsed server
     * list then replaces it and is passed to the adapter together with the current rotation.
     */
    private void getSliderImageList() {
        if (sliders != null) {
            sliders.clear();
        }
        // For example, a sliderId of 7 gives service_URL_SLIDER + "?id=7".
        String url = Api.service_URL_SLIDER + "?id=" + sliderId;
        Log.v("getSliderImageList", url);
        ApiRequest.getInstance().fetch(true, Request.Method.GET, url, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getSliderImageList", response.toString());
                try {
                    SliderModel sliderModel = gson.fromJson(response.toString(), SliderModel.class);
                    sliders = sliderModel.getSlider();
                    adapter.addAll(sliders, rotation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getSliderImageList", String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getSliderImageList", status + "");
            }
        });
    }

    /**
     * Creates the settings with a POST and a null id. On success, it stores the returned id so
     * that the next save goes through updateSlider, and it relabels the button.
     */
    public void addSlider() {
        String title = edtTitle.getText().toString();
        // isFormValid only checks that the field is not empty, so the period must parse as an int
        // here.
        int period = Integer.parseInt(edtPeriod.getText().toString());
        Log.v(TAG,"addSlider : "+Api.service_URL_SLIDER_SETTINGS);
        ApiRequest.getInstance().fetch(true, Request.Method.POST, Api.service_URL_SLIDER_SETTINGS, FormData.sliderSettings(null,title, period, rotation, ""), "Ekleme İşlemi Başarısız", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("addSlider", response.toString());
                try {
                    SliderSettingModel sliderSettingModel = gson.fromJson(response.toString(), SliderSettingModel.class);
                    if (sliderSettingModel.getSuccess()) {
                        sliderId = sliderSettingModel.getSliderSettings().getId();
                        addSliderBtn.setText("GÜNCELLE");
                        showMessage("new");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("addUserError", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("addSlider", status + "");
            }
        });
    }

    /**
     * Sends the same settings with a PUT and the current sliderId. On success, it reloads the
     * images so that the adapter gets the rotation that may have changed.
     */
    public void updateSlider() {
        String title = edtTitle.getText().toString();
        int period = Integer.parseInt(edtPeriod.getText().toString());
        Log.v(TAG,"addSlider : "+Api.service_URL_SLIDER_SETTINGS);
        ApiRequest.getInstance().fetch(true, Request.Method.PUT, Api.service_URL_SLIDER_SETTINGS, FormData.sliderSettings(sliderId,title, period, rotation, ""), "Ekleme İşlemi Başarısız", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("addSlider", response.toString());
                try {
                    SliderSettingModel sliderSettingModel = gson.fromJson(response.toString(), SliderSettingModel.class);
                    if (sliderSettingModel.getSuccess()) {
                        showMessage("update");
                        getSliderImageList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("addUserError", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("updateSlider", status + "");
            }
        });
    }

    /**
     * Only the "new" and "update" types show a message, and any other value shows nothing.
     */
    public void showMessage(String type) {
        switch (type) {
            case "new":
                PosaDialog.success(getActivity(), "Yeni Slider Başarıyla Oluşturuldu");
                break;
            case "update":
                PosaDialog.success(getActivity(), "Slider Başarıyla Güncellendi.");
                break;
        }
    }

    /**
     * Previews the picked image before upload. Confirming dismisses the dialog and starts
     * UploadFileToServer. Cancelling clears imagePath and selectedBitmap so the pick is dropped.
     */
    public void showImageArea() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_general_load_image_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView cancelTitle = dialog.findViewById(R.id.cancelTitle);
        TextView selectTitle = dialog.findViewById(R.id.selectTitle);
        ImageView image = dialog.findViewById(R.id.image);
        Glide.with(getActivity()).load(imagePath).into(image);
        image.setImageBitmap(selectedBitmap);
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasNeue-Regular.otf");
        cancelTitle.setTypeface(tf);
        selectTitle.setTypeface(tf);
        final RelativeLayout selectBtn = dialog.findViewById(R.id.selectBtn);
        final RelativeLayout cancelBtn = dialog.findViewById(R.id.cancelBtn);
        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                new UploadFileToServer().execute();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagePath = null;
                selectedBitmap = null;
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Runs the blocking HTTP upload in doInBackground, off the main thread. onPostExecute runs on
     * the main thread, parses the reply, and hands the image URL to addImageResponse.
     */
    private class UploadFileToServer extends AsyncTask<Void, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {

        }

        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }

        /**
         * Returns the response body on status 200. On any other status, or on a protocol or IO
         * exception, it returns a plain-text message instead.
         */
        private String uploadFile() {
            String response = "";

            HttpClient httpclient = new DefaultHttpClient();
            // The string "slider" is appended to the upload base URL.
            String uploadImageUrl = Api.service_URL_UPLOADS_IMAGE + "slider";
            HttpPost httppost = new HttpPost(uploadImageUrl);
            Log.v("uploadImageUrl", uploadImageUrl);
            String locale = Locale.getDefault().getISO3Language();
            if (locale.equals("tur")) {

            }
            // The TOKEN header is added only when a stored user exists. Otherwise the request goes
            // out without it.
            if (MyPreferenceManager.getInstance(getActivity().getApplicationContext()).getUser() != null) {
                httppost.addHeader("TOKEN", MyPreferenceManager.getInstance(getActivity().getApplicationContext()).getUser().getToken());
            }
            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                // Turns the bytes sent into a whole percentage of contentLength.
                                // onProgressUpdate is empty, so nothing shows the value.
                                publishProgress((int) ((num / (float) contentLength) * 100));
                            }
                        });
                Log.v("uploadImagePath", imagePath);
                File sourceFile = new File(imagePath);
                entity.addPart("fileToUpload", new FileBody(sourceFile));
                // Read after the file part is added, so the length includes the file.
                contentLength = entity.getContentLength();

                httppost.setEntity(entity);

                // Making server call
                HttpResponse response1 = httpclient.execute(httppost);
                HttpEntity r_entity = response1.getEntity();

                int statusCode = response1.getStatusLine().getStatusCode();
                if (statusCode == 200) {
                    // Server response
                    response = EntityUtils.toString(r_entity);
                    Log.v("uploadImageResponse", response);
                } else {
                    response = "Error occurred! Http Status Code: "
                            + statusCode;
                }

            } catch (ClientProtocolException e) {
                response = e.toString();
            } catch (IOException e) {
                response = e.toString();
            }

            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.v("uploadImageResponse", "Response from server: " + result);
            try {
                // The error strings built in uploadFile are not JSON, so parsing them throws and
                // the exception is caught here. A failed upload therefore ends with only a printed
                // stack trace.
                ImageResponse imageResponse = gson.fromJson(result, ImageResponse.class);
                if (imageResponse.getStatus()) {
                    addImageResponse(imageResponse.getImageUrl());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }

    }

    /**
     * Creates the server record that links an uploaded image URL to sliderId through a POST to the
     * slider endpoint. On success, it reloads the grid so the new image appears.
     */
    public void addImageResponse(String imageUrl) {
        Log.v(TAG, "addImageResponse : " + Api.service_URL_SLIDER_SETTINGS);
        ApiRequest.getInstance().fetch(true, Request.Method.POST, Api.service_URL_SLIDER, FormData.sliderImage(sliderId, "", 0.0, imageUrl, false), "Ekleme İşlemi Başarısız", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("addImageResponse", response.toString());
                try {
                    SliderResponse sliderResponse = gson.fromJson(response.toString(), SliderResponse.class);
                    if (sliderResponse.getSuccess()) {
                        getSliderImageList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w("addImageResponse", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("addImageResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("addImageResponse", status + "");
            }
        });
    }

    /**
     * Looks up the server id of the image at position and sends a DELETE with it as the id query
     * parameter. On success, the entry is removed from the local list and the adapter is refreshed
     * without fetching again. On failure, the server's message is shown.
     */
    public void deleteSliderImage(final int position) {
        Long itemId = sliders.get(position).getId();
        String url = Api.service_URL_SLIDER + "?id=" + itemId;
        Log.v(TAG, "deleteSliderImage : " + url);
        ApiRequest.getInstance().fetch(true, Request.Method.DELETE, url, null, "Silme İşlemi Başarısız", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("deleteSliderImage", response.toString());
                try {
                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (responseMessages.getSuccess()) {
                        // Removing by position shifts the later entries down, and addAll then
                        // hands the shortened list to the adapter.
                        sliders.remove(position);
                        adapter.addAll(sliders, rotation);
                    } else {
                        errorMessage(responseMessages.getMessage());
                    }
                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("deleteSliderImage", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("deleteSliderImage", status + "");
            }
        });
    }
}
