/*
 * Creates a new staff account or edits an existing one, choosing the mode in onCreate from the
 * cached CacheDatas.userDetail and, when editing, filling the form from its User through editUser.
 * Saving validates the inputs, then sends a POST when userId is still null or a PUT when it is
 * set; the role, active flag and avatar come from a dialog, two toggles and the image picker, and
 * are held in userRole, isActive and hasNewImage. A picked gallery image is cropped into a cache
 * file and uploaded as multipart by a background AsyncTask once a user id exists. That happens
 * right after cropping when editing, or after the POST returns the new id. Deleting asks for
 * confirmation, sends a DELETE with the id and closes the screen when the server reports success.
 */
package com.belveren.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.belveren.BaseActivity;
import com.belveren.Helpers.CacheDatas;
import com.belveren.Helpers.CompressImage;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.QuantityHelper;
import com.belveren.Library.Media.camera.CameraActivity;
import com.belveren.Library.Media.gallery.Crop;
import com.belveren.Models.ResponseMessages;
import com.belveren.Models.UploadImage;
import com.belveren.Models.User;
import com.belveren.Models.UserModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;
import com.belveren.Utils.AndroidMultiPartEntity;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * The views are injected by ButterKnife, so each bound field is only usable after ButterKnife.bind
 * in onCreate has run.
 */
public class AdminPhoneNewUserActivity extends BaseActivity {

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.saveBtn)
    ImageView saveBtn;
    @BindView(R.id.addNewUserBtn)
    TextView addNewUserBtn;
    @BindView(R.id.tab_name)
    TextView pageName;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtSurname)
    EditText edtSurname;
    @BindView(R.id.edtMail)
    EditText edtMail;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.countryCodeTxt)
    TextView countryCodeTxt;
    @BindView(R.id.txtRole)
    TextView txtRole;
    @BindView(R.id.txtActive)
    TextView txtActive;
    @BindView(R.id.txtPassive)
    TextView txtPassive;
    @BindView(R.id.userNameArea)
    LinearLayout userNameArea;
    @BindView(R.id.userSurnameArea)
    LinearLayout userSurnameArea;
    @BindView(R.id.logoArea)
    RelativeLayout logoArea;
    @BindView(R.id.deleteUserBtn)
    TextView deleteUserBtn;
    @BindView(R.id.imgEdit)
    ImageView imgEdit;
    @BindView(R.id.deleteBtn)
    ImageView deleteBtn;
    @BindView(R.id.avatarImage)
    ImageView avatarImage;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.passwordArea)
    LinearLayout passwordArea;
    /**
     * Server role code sent with add and update. An empty value means no role has been chosen, and
     * validateInput rejects it. It is set by the role dialog or copied from the edited user.
     */
    String userRole = "";
    AdminPhoneNewUserActivity selfActivity = null;
    /**
     * Null until the user exists on the server. saveBtnClick uses it to choose between addUser and
     * updateUser, and handleCrop uploads at once only when it is set. It is filled by editUser or
     * after a successful add, and it goes into the upload URL and the delete request.
     */
    Long userId = null;
    /**
     * Set once a crop succeeds, so addUserData knows whether to upload the picture before closing.
     * clearInput resets it.
     */
    Boolean hasNewImage = false;
    /**
     * Active flag sent with add and update. changeStatus writes it together with the two toggle
     * styles.
     */
    Boolean isActive = true;
    private static final String TAG = "AdminPhoneNewUserActivity";
    /**
     * Image Upload için Tanımlamalar
     */

    private static final int REQUEST_CAMERA_PERMISSION = 1;
    /**
     * Request code passed with CameraActivity when launch starts it.
     */
    private static final int REQUEST_CAMERA = 0;
    /**
     * Total size of the multipart body, which the progress listener divides by. It is assigned in
     * uploadFile after the file part is added and before the request runs.
     */
    Long contentLength = 0L;
    /**
     * Path of the compressed image that CompressImage.decodeFile returns. It is written on the UI
     * thread in uploadImage and read by the background task.
     */
    String imagePath;
    /**
     * Holds "new" or "update", as chosen in onCreate from the cached detail type.
     */
    String mode = "new";

    /**
     * The cached user being edited. It stays null in new mode, so editUser and deleteUserDialog
     * only work in update mode, which is the only mode where the delete button is shown.
     */
    User user = null;


    //Crop için tanımlamalar
    private static final int CAMERA_REQUEST_CODE = 102;
    /**
     * Uri of the cropped output file. handleCrop sets it and uploadImage reads it.
     */
    Uri imageUri;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_new_user);
        // The binding must follow setContentView and come before any of the bound views below are
        // touched.
        ButterKnife.bind(this);
        selfActivity = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        /*
        Üst bar için tanımlamalar
         */

        backBtn.setVisibility(View.VISIBLE);
        // The light status bar flag exists only from API 23. It gives dark icons on the phone_bg
        // color.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.phone_bg));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        saveBtn.setVisibility(View.VISIBLE);
        // The shared header's add and delete-user buttons stay hidden here. Delete is offered
        // through deleteBtn, and only in update mode.
        deleteUserBtn.setVisibility(View.GONE);
        addNewUserBtn.setVisibility(View.GONE);
        pageName.setVisibility(View.VISIBLE);
        logoArea.setVisibility(View.GONE);

        avatarImage.setImageResource(R.drawable.ic_profile_user_icon);
        /*

        Güncelleme İşlemleri için tanımlamalar

         */

        if (CacheDatas.userDetail.type.toString().equals("new")) {
            // New mode keeps userId null, so the first save goes through addUser.
            pageName.setText("Ekle");
            mode = "new";
        } else {
            // Update mode shows the delete icon and copies the cached user. editUser then fills
            // the form and sets userId, so later saves go through updateUser.
            deleteBtn.setVisibility(View.VISIBLE);
            mode = "update";
            pageName.setText("Güncelle");
            user = CacheDatas.userDetail.user;

            editUser();
        }


        /*
        * SDK kontrolü
        * */
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.phone_bg));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }


        /*
        * İzinleri al
        * */

        if (android.support.v4.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                && android.support.v4.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                && android.support.v4.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The conditions are joined with &&, so all three permissions are requested together
            // only when none of them is granted yet. If any one of them is already granted,
            // nothing is requested here.
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 102);
        }

    }

    /**
     * The crop output is always written to the same file in the cache directory, so each new crop
     * replaces the last one. asSquare keeps the result at a 1:1 aspect ratio.
     */
    private void beginCrop(Uri source) {
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "food.jpg"));
        // Starts the crop screen. Its result comes back to onActivityResult under
        // Crop.REQUEST_CROP.
        Crop.of(source, outputUri).asSquare().start(this);
    }

    /**
     * On RESULT_OK it keeps the output Uri, previews it and marks a new image. It uploads right
     * away only when userId exists; for a user not yet created, addUserData uploads after the POST
     * returns an id. A result code of 404 is treated as a crop failure and the library's error
     * message is shown. Any other code, such as a cancel, does nothing.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            imageUri = Crop.getOutput(result);
            avatarImage.setImageURI(Crop.getOutput(result));
            hasNewImage = true;
            if (userId != null) {
                Toast.makeText(this, "Fotoğraf Yükleniyor...", Toast.LENGTH_SHORT).show();
                uploadImage();
            }
        } else if (resultCode == 404) {
            // Kırpma hatası
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the in-app camera screen with REQUEST_CAMERA as the request code.
     */
    private void launch() {
        Intent intent = new Intent(this, CameraActivity.class);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Asks for a single permission under REQUEST_CAMERA_PERMISSION.
     */
    private void requestForPermission(String permission) {
        ActivityCompat.requestPermissions(this, new String[]{permission},
                REQUEST_CAMERA_PERMISSION);

    }

    /**
     * Explains why a permission is needed before asking again. Ok requests the permission, and
     * Cancel only closes the dialog.
     */
    private void showPermissionRationaleDialog(String text, final String permission) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(text)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestForPermission(permission);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        alertDialog.show();
    }

    /*
    * Sunucuya yeni kullanıcı ekle
    * */


    public void addUser() {
        //ilgili inputlar burada parse ediliyor.
        final String name = edtName.getText().toString();
        final String surname = edtSurname.getText().toString();
        // Builds the phone as the country code without spaces, a dash, then the number without
        // dashes or whitespace. For example, "+90" and "532 123-45 67" become "+90-5321234567".
        // editUser splits on that dash to fill the two fields again.
        String phone = countryCodeTxt.getText().toString().replaceAll(" ", "") + "-" + edtPhone.getText().toString().replaceAll("-", "").replaceAll("\\s+", "");
        // The password is sent only when adding. updateUser does not send one.
        String password = edtPassword.getText().toString();
        final String mail = edtMail.getText().toString();
        String addUserUrl = Api.service_URL_USERS;
        Log.v(TAG, "addUserUrl : " + addUserUrl);

        // POSTs the new user's fields, including the chosen role code and the active flag, to the
        // users endpoint.
        ApiRequest.getInstance().fetch(
                true,
                Request.Method.POST,
                addUserUrl,
                FormData.addUserForm(name, surname, mail, phone, password, userRole, isActive),
                "Ekleme İşlemi Başarısız",
                this,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("addUserResponse", response.toString());
                        try {
                            // The reply is parsed as a UserModel, and addUserData decides the next
                            // step. Parse failures are only printed, and the screen stays as it
                            // is.
                            UserModel userModel = gson.fromJson(response.toString(), UserModel.class);
                            addUserData(userModel);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors are only logged, and the form stays filled so the user
                        // can try again.
                        Log.w("addUserError", error);
                    }
                },
                new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int status) {
                        Log.v("addUser", status + "");
                    }
                }
        );
    }

    /**
     * On success it stores the new id, so the upload URL has an id and a later save would send a
     * PUT. With a pending image it starts the upload and stays open; saveImageResponse then
     * reports the result. Without one it shows success, resets the form and closes. A false status
     * shows the server's message in an error dialog.
     */
    public void addUserData(UserModel userModel) {
        if (userModel.getStatus()) {
            userId = userModel.getUser().getId();

            if (hasNewImage) {
                Toast.makeText(this, "Fotoğraf Yükleniyor...", Toast.LENGTH_SHORT).show();
                uploadImage();
            } else {
                successMessage("Kullanıcı Oluşturuldu");
                clearInput();
                finish();
            }

        } else {
            PosaDialog.error(this, userModel.getMessage());
        }
    }


    /**
     * Tapping the avatar opens the gallery picker. Cropping and, when possible, uploading follow
     * through onActivityResult.
     */
    @OnClick(R.id.avatarImage)
    public void avatarImageClick() {
        /* burada galeriye gidilecek sonrasında resim kırpılacak */
        cropImage();
    }

    /*
    * Inputlar kontrol ediliyor
    * */

    boolean validateInput() {
        // Checks run in a fixed order: name, surname, email, role, then phone. Only the first
        // failure is shown, in a warning dialog. The password is not checked.
        String errorMessage = "";
        if (edtName.getText().toString().equals("")) {
            errorMessage = "Adı Boş Olmamalıdır";
        } else if (edtSurname.getText().toString().equals("")) {
            errorMessage = "Soyadı Boş Olmamalıdır";
        } else if (!edtMail.getText().toString().contains("@") || !edtMail.getText().toString().contains(".") || edtMail.getText().toString().length() <= 5) {
            errorMessage = getString(R.string.register_mail_error_title);
        } else if (userRole.length() == 0) {
            errorMessage = "Rolü Seçiniz";
        } else if (edtPhone.getText().toString().equals("")) {
            errorMessage = "Telefon Numarası Boş Olmamalıdır";
        } else {
            return true;
        }

        PosaDialog.warning(this, errorMessage);
        return false;
    }

    @OnClick(R.id.backBtn)
    public void backBtnClick() {
        finishActivity();
    }


    /*
    Rolüne göre avatar resmini değiştirir.
     */


    public void changeAvatar(String role) {
        // Picks a placeholder icon from the role code. Codes other than kitchen, menu and
        // tvScreen, including admin and staff, get the generic user icon. editUser calls it when
        // the user has no image URL.
        Log.v("changeAvatar", role);
        if (role.equals("kitchen")) {
            avatarImage.setImageResource(R.drawable.ic_kitchen_icon);
        } else if (role.equals("menu")) {
            avatarImage.setImageResource(R.drawable.ic_profile_tablet_icon);
        } else if (role.equals("tvScreen")) {
            avatarImage.setImageResource(R.drawable.ic_profile_screen_icon);
        } else {
            avatarImage.setImageResource(R.drawable.ic_profile_user_icon);
        }
    }

    /**
     * Keeps isActive and the two toggle styles in sync. addUser and updateUser send the flag.
     */
    public void changeStatus(Boolean status) {
        // The selected side gets its colored background and white text, and the other side goes
        // back to grey with black text.
        if (status) {
            isActive = true;
            txtActive.setBackgroundResource(R.drawable.active_button_bg);
            txtActive.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            txtPassive.setBackgroundResource(R.drawable.input_grey_bg);
            txtPassive.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
        } else {
            isActive = false;
            txtActive.setBackgroundResource(R.drawable.input_grey_bg);
            txtActive.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            txtPassive.setBackgroundResource(R.drawable.passive_button_bg);
            txtPassive.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
    }

    /**
     * Resets the form to a blank new user after a successful add. userId goes back to null, so the
     * next save POSTs again. The role returns to its hint text and color, the country code to +90
     * and the status to active.
     */
    public void clearInput() {
        passwordArea.setVisibility(View.VISIBLE);
        avatarImage.setImageResource(R.drawable.ic_profile_user_icon);
        userId = null;
        edtName.setText("");
        edtSurname.setText("");
        txtRole.setText("Rolü Seçiniz");
        userRole = "";
        txtRole.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.hint_color));
        edtPhone.setText("");
        edtMail.setText("");
        // The password field is refilled with a fixed default value instead of being emptied.
        edtPassword.setText("123456");
        hasNewImage = false;
        countryCodeTxt.setText("+90");
        changeStatus(true);

    }

    /**
     * Starts the gallery picker. The chosen image returns under Crop.REQUEST_PICK, and
     * onActivityResult then starts the crop.
     */
    public void cropImage() {

          /*
        * Galeriye gitme işlemini başlatıldı
        * */
        Crop.pickImage(this);

    }

    @OnClick(R.id.deleteBtn)
    public void deleteBtnClick() {
        deleteUserDialog();
    }

    public void deleteUser() {
        // The id goes both into the query string and into the request body built by
        // FormData.getId.
        String deleteUserUrl = Api.service_URL_USERS + "?user_id=" + userId;
        Log.v(TAG, "deleteUser : " + deleteUserUrl);

        ApiRequest.getInstance().fetch(
                true,
                Request.Method.DELETE,
                deleteUserUrl,
                FormData.getId(userId),
                "Silme İşlemi Başarısız",
                this,
                new com.android.volley.Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.v("deleteUser", response.toString());
                        try {
                            ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                            // Only a successful status closes the screen. Network errors are
                            // logged without informing the user.
                            if (responseMessages.getStatus()) {
                                finishActivity();
                            } else {
                                errorMessage(responseMessages.getMessage());
                            }
                        } catch (Exception e) {
                            // Parse failures are only logged, and the screen stays open.
                            Log.v("deleteUser", String.valueOf(e.getMessage()));
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.v("deleteUser", String.valueOf(error.getMessage()));
                    }
                },
                new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int status) {
                        Log.v("deleteUser", status + "");
                    }
                }
        );

    }

    public void deleteUserDialog() {
        // The prompt uses the edited user's full name. user must therefore be non-null, which
        // holds in update mode, the only mode that shows the delete icon.
        final String name = user.getFullName() + " kullanıcısını silmek istiyor musunuz?";
        final Long userId = user.getId();

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_phone_delete_screen);
        // A transparent window background lets the dialog layout's own shape show without the
        // default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView title = (TextView) dialog.findViewById(R.id.title);
        title.setText(name);

        RelativeLayout selectBtn = (RelativeLayout) dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = (RelativeLayout) dialog.findViewById(R.id.cancelBtn);

        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first, and the DELETE is sent only after this confirmation.
                // Cancel just closes the dialog.
                dialog.dismiss();
                deleteUser();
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

    public void editUser() {
        // Copying the id makes saves go through updateUser and makes cropped images upload right
        // away. The password area is hidden because updates do not send a password.
        userId = user.getId();
        passwordArea.setVisibility(View.GONE);
        edtName.setText(user.getName());
        edtSurname.setText(user.getSurname());
        changeStatus(user.getActive());
        // The stored role code is turned into its display label. The code itself is kept in
        // userRole, so an unchanged role is sent back as the same code.
        String roleText = QuantityHelper.getRoleForCode(user.getRole().toString());

        txtRole.setText(roleText);
        userRole = user.getRole().toString();
        txtRole.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));

        // The phone is split on "-" into the country code and the number. For example,
        // "+90-5321234567" fills "+90" and "5321234567". Without a dash, both fields keep their
        // layout values. Only the first two pieces are used.
        if (!user.getPhone().equals("")) {
            Log.v("phoneTest", user.getPhone());
            String[] phones = user.getPhone().split("-");
            if (phones.length > 1) {
                countryCodeTxt.setText(phones[0]);
                edtPhone.setText(phones[1]);
            }
        }

        // A null email becomes an empty field, so the email check will ask for one before saving.
        edtMail.setText(user.getEmail() != null ? user.getEmail() : "");

        // A stored picture is loaded from its URL with Glide. Without one, the avatar shows the
        // role's placeholder icon.
        if (user.getImageUrl() != null) {
            Log.v("getImageUrl", user.getImageUrl());
            Glide.with(this)
                    .load(user.getImageUrl())
                    .into(avatarImage);
        } else {
            changeAvatar(user.getRole().toString());
        }


    }


    /**
     * Closes the screen. It is used by the back button and after a successful delete.
     */
    public void finishActivity() {
        finish();
    }

    @OnClick(R.id.imgEdit)
    public void imgEditClick() {
        cropImage();
    }

    /*
    *
    * Crop library kullanımı eklendi
    * */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {

        // A successful gallery pick goes on to cropping. Any crop result, whether success, error
        // or cancel, goes to handleCrop, and everything else, including cancelled picks and camera
        // results, is only logged.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            /* Galeriden resim seçildikten sonra çalışacak metod*/
            beginCrop(result.getData());

        } else if (requestCode == Crop.REQUEST_CROP) {
            /* Kırptıktan sonra çalışan metod */
            handleCrop(resultCode, result);
        } else {
            Log.v("onActivityResult", "adamsın");
        }

    }

    /*
    *
    * Image upload
    *
    * */


    public void uploadImage() {
        // imageUri must already be set, which happens only after a successful crop. The cropped
        // file is compressed, and the returned path is uploaded off the UI thread.
        Log.v("imageUriLog", imageUri.getPath().toString());
        imagePath = CompressImage.decodeFile(imageUri.getPath());

        new UploadFileToServer().execute();
    }

    /**
     * result is the server's JSON, an "Error occurred!" status text, or an exception string.
     * Anything that does not parse as UploadImage is swallowed without a message. On success only
     * a dialog is shown, and the screen is not closed here.
     */
    public void saveImageResponse(String result) {

        try {
            UploadImage uploadImage = gson.fromJson(result, UploadImage.class);

            if (uploadImage.getUpdateStatus()) {
                successMessage("Resim Başarıyla Yüklendi");

            } else {
                errorMessage(uploadImage.getMessage());
            }
        } catch (Exception e) {
        }

    }

    /**
     * Moves the multipart upload off the UI thread and hands the response text back to
     * onPostExecute on the UI thread.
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
         * Always returns a string, never throws: the response body on HTTP 200, a status text for
         * other codes, or the exception text for a failure.
         */
        private String uploadFile() {


            String responseString;
            HttpClient httpclient = new DefaultHttpClient();
            // The user id is appended to the upload URL, so it must be set before the task starts.
            String url = Api.service_URL_UPLOADS_IMAGE + "users&id=" + userId;
            HttpPost httppost = new HttpPost(url);
            Log.v("uploadImageUrl", url);
            Locale current = Locale.getDefault();
            String lang = "tr";
            if (current.getISO3Language().equals("tur")) {
                lang = "tr";
            } else {
                lang = "en";
            }


            // Fixed identifying headers are sent on every upload.
            httppost.addHeader("DEVICE", "android");
            httppost.addHeader("PROJECT", "fiopos");
            httppost.addHeader("VERSION", "'1.1.20'");

            // The session token is added only when a stored user exists in the preferences.
            if (MyPreferenceManager.getInstance(getApplicationContext()).getUser() != null) {
                httppost.addHeader("TOKEN", MyPreferenceManager.getInstance(getApplicationContext()).getUser().getToken());
            }

            if (MyPreferenceManager.getInstance(getApplicationContext()).getUser() != null) {
                // Under the same condition, the device registration id is added. The "" + prefix
                // turns a missing value into the text "null".
                httppost.addHeader("FCM_TOKEN", "" + MyPreferenceManager.getInstance(getApplicationContext()).getDeviceRegId().get("device_reg_id"));
            }


            // Adds the device id as a header. Any exception is ignored, so the upload goes ahead
            // without that header.
            try {
                String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                Log.v("DEVICE_ID", androidId);
                httppost.addHeader("DEVICE_ID", androidId);
            } catch (Exception e) {
                //device id eklenemedi
            }


            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                // Converts bytes sent into a percentage. For example, 51200 bytes
                                // of 204800 gives 25.
                                publishProgress((int) ((num / (float) contentLength) * 100));
                            }
                        });

                Log.v("uploadImagePath", imagePath);

                File sourceFile = new File(imagePath);


                // Adding file data to http body

                entity.addPart("photo", new FileBody(sourceFile));
                // Measured after the file part is added and before execute, so the progress
                // listener divides by the full body size.
                contentLength = entity.getContentLength();
                httppost.setEntity(entity);

                // Making server call
                HttpResponse response = httpclient.execute(httppost);

                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                // Only a 200 reply reads the body. Other codes and exceptions produce plain text
                // that saveImageResponse cannot parse.
                if (statusCode == 200) {
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
                    Log.v("uploadImageResponse", responseString);
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            }

            return responseString;

        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread, so saveImageResponse can show dialogs.
            Log.v("uploadImageResponse", "Response from server: " + result);
            /*
            * Responeden sonra ne olacak
            * */
            saveImageResponse(result);

            super.onPostExecute(result);
        }

    }
    /*
    * Message handling
    * */

    @Override
    public void successMessage(String message) {
        // Shows success messages as this screen's success dialog.
        PosaDialog.success(this, message);

    }

    public void openCamera() {

        // Without camera permission, it shows the rationale dialog when the system says one should
        // be shown, and otherwise asks directly. With permission, it opens the camera screen.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
                showPermissionRationaleDialog("Test", android.Manifest.permission.CAMERA);
            } else {
                requestForPermission(android.Manifest.permission.CAMERA);
            }

        } else {
            launch();
        }

    }

    public void openRoleDialog() {

        // Offers six roles. Each choice closes the dialog, shows its label in black in place of
        // the hint color and sets userRole. Admin and staff use literal codes, while the other
        // four derive the code from the label through QuantityHelper.getRoleForString, so those
        // labels must match what that helper expects.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_octo_select_role);

        TextView title = (TextView) dialog.findViewById(R.id.title);
        // A transparent background lets the custom layout's shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView adminBtn = (TextView) dialog.findViewById(R.id.roleAdminBtn);
        TextView staffBtn = (TextView) dialog.findViewById(R.id.roleStaffBtn);
        TextView kitchenBtn = (TextView) dialog.findViewById(R.id.roleKitchenBtn);
        TextView checkoutBtn = (TextView) dialog.findViewById(R.id.roleCheckoutBtn);
        LinearLayout menuBtn = (LinearLayout) dialog.findViewById(R.id.roleMenuBtn);
        LinearLayout tvBtn = (LinearLayout) dialog.findViewById(R.id.roleTvBtn);
        title.setTypeface(null, Typeface.BOLD);


        adminBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                txtRole.setText("Yönetici");
                txtRole.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                userRole = "admin";

            }
        });
        staffBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                txtRole.setText("Garson (Servis Elemanı)");
                txtRole.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                userRole = "staff";
            }
        });
        kitchenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                txtRole.setText("Mutfak Ekranı");
                txtRole.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                userRole = QuantityHelper.getRoleForString("Mutfak Ekranı");
            }
        });

        checkoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                txtRole.setText("Kasa Ekranı");
                txtRole.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                userRole = QuantityHelper.getRoleForString("Kasa Ekranı");
            }
        });

        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                txtRole.setText("Menü Ekranı");
                txtRole.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                userRole = QuantityHelper.getRoleForString("Menü Ekranı");
            }
        });
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                txtRole.setText("Tv Ekranı");
                txtRole.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                userRole = QuantityHelper.getRoleForString("Tv Ekranı");
            }
        });


        dialog.show();

    }

    /*
    * İşlemleri Seçiniz
    *
    * */

    @OnClick(R.id.saveBtn)
    public void saveBtnClick() {

        // The same validation runs for both paths. userId alone decides whether a POST creates the
        // user or a PUT updates it.
        if (userId == null) {
            if (validateInput()) {
                /* Kullanıcı ekleme metodu çağırılır */
                addUser();
            }
        } else {
            if (validateInput()) {
                /* Kullanıcı güncelleme metodu çağırılır */
                updateUser();
            }
        }

    }

    public void updateUser() {
        //ilgili inputlar burada parse ediliyor.
        String name = edtName.getText().toString();
        String surname = edtSurname.getText().toString();
        // The phone is built the same way as in addUser, so editUser can split it on the dash.
        String phone = countryCodeTxt.getText().toString().replaceAll(" ", "") + "-" + edtPhone.getText().toString().replaceAll("-", "").replaceAll("\\s+", "");
        String mail = edtMail.getText().toString();
        String apiUrl = Api.service_URL_USERS;
        Log.v(TAG, "apiUrl : " + apiUrl);

        // PUTs the id with the edited fields, role and active flag. No password is sent.
        ApiRequest.getInstance().fetch(
                true,
                Request.Method.PUT,
                apiUrl,
                FormData.updateUserForm(userId, name, surname, mail, phone, userRole, isActive),
                "Güncelleme İşlemi Başarısız",
                this,
                new com.android.volley.Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("updateUserResponse", response.toString());
                        try {
                            ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                            // On success only a message is shown, and the screen stays open for
                            // more edits.
                            if (responseMessages.getStatus()) {
                                successMessage("Kullanıcı Güncellendi");
                            } else {
                                errorMessage(responseMessages.getMessage());
                            }
                        } catch (Exception e) {
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.v("updateUserError", String.valueOf(error.getMessage()));
                    }
                },
                new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int status) {
                        Log.v("updateUser", status + "");
                    }
                }
        );
    }

    @OnClick(R.id.txtActive)
    public void txtActiveClick() {
        // Marks the user as active for the next save.
        changeStatus(true);
    }

    @OnClick(R.id.txtPassive)
    public void txtPassiveClick() {
        // Marks the user as passive for the next save.
        changeStatus(false);
    }

    @OnClick(R.id.txtRole)
    public void txtRoleOnClick() {
        // Opens the role picker, which sets userRole and the role label.
        openRoleDialog();
    }
}
