/*
 * Manages staff accounts against the users endpoint. It loads the list with GET, creates with
 * POST, updates with PUT and deletes with DELETE. The operator can pick a role, an active or
 * passive status, a dialling code read from a bundled JSON resource, and a cropped avatar photo.
 * One form serves both create and edit mode: clearInput nulls selectedUserId and editUser sets it
 * from the tapped row in mUsers, and that field decides the mode. The photo upload URL needs a
 * server user id, so a crop made while creating a user waits in cropUri until addUserData receives
 * the new id, while a crop on an existing user uploads at once.
 */
package com.belveren.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.belveren.Adapter.CountryListAdapter;
import com.belveren.Adapter.StaffListAdapter;
import com.belveren.BaseFragment;
import com.belveren.Helpers.CompressImage;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.QuantityHelper;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Library.Media.gallery.Crop;
import com.belveren.Models.Country;
import com.belveren.Models.CountryModel;
import com.belveren.Models.ResponseMessages;
import com.belveren.Models.UploadImage;
import com.belveren.Models.User;
import com.belveren.Models.UserModel;
import com.belveren.Models.UsersModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;
import com.belveren.Utils.AndroidMultiPartEntity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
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

/**
 * Fragment whose views are bound by ButterKnife in onCreateView; its fields hold form state shared
 * by click handlers, network callbacks and the upload task, whose background method reads
 * selectedUserId, imagePath and uploadTotalBytes.
 */
public class UserAndScreenFragment extends BaseFragment {

    /**
     * Log tag used by the add, delete and update request logs.
     */
    private static final String TAG = UserAndScreenFragment.class.getSimpleName();

    /**
     * Inflated once and kept, so when the fragment's view is recreated the same hierarchy is
     * returned and the setup block in onCreateView does not run again.
     */
    View rootView = null;

    @BindView(R.id.addNewUserBtn)
    TextView addNewUserBtn;
    @BindView(R.id.deleteUserBtn)
    TextView deleteUserBtn;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtSurname)
    EditText edtSurname;
    @BindView(R.id.edtMail)
    EditText edtMail;
    @BindView(R.id.passwordArea)
    LinearLayout passwordArea;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.userRecyclerView)
    RecyclerView userRecyclerView;
    @BindView(R.id.imgEdit)
    ImageView imgEdit;
    @BindView(R.id.avatarImage)
    ImageView avatarImage;
    @BindView(R.id.userNoData)
    ImageView userNoData;
    @BindView(R.id.txtActive)
    TextView txtActive;
    @BindView(R.id.txtPassive)
    TextView txtPassive;
    @BindView(R.id.txtRole)
    TextView txtRole;

    @BindView(R.id.countryCodeTxt)
    TextView countryCodeTxt;

    @BindView(R.id.userNameArea)
    LinearLayout userNameArea;
    @BindView(R.id.userSurnameArea)
    LinearLayout userSurnameArea;
    /**
     * Assigned only when the country dialog is built; each dialog gets its own list view, but all
     * of them share countryListAdapter.
     */
    RecyclerView countryRecyclerView;

    StaffListAdapter staffListAdapter;
    CountryListAdapter countryListAdapter;

    /**
     * Local copy of the server's user list; each change is pushed to staffListAdapter with addAll,
     * and selectedPosition, deleteUserDialog and updateUser index into it.
     */
    private List<User> mUsers = new ArrayList<>();
    /**
     * Null means the form is in create mode; a non-null id makes the save button update instead,
     * and it is the id placed in the photo upload URL.
     */
    Long selectedUserId = null;
    /**
     * Index into mUsers of the user being edited; used by update, delete and the last-owner check,
     * and reset to 0 by clearInput.
     */
    int selectedPosition = 0;
    Point screenSize;
    /**
     * Path of the compressed copy of the cropped photo, filled by uploadImage and read by the
     * background upload.
     */
    String imagePath;
    /* Photo Crop Variables */
    private static final int CAMERA_REQUEST_CODE = 102;

    /**
     * Total multipart size, set just before the request runs so the progress callback can turn
     * sent bytes into a percentage.
     */
    Long uploadTotalBytes = 0l;
    /**
     * Output of the last successful crop; uploadImage reads its path, so it must be set before any
     * upload starts.
     */
    Uri cropUri;
    /**
     * hasNewImage marks a cropped photo still waiting for a new user's id; isActive is the status
     * sent with add and update requests and is changed only through changeStatus.
     */
    Boolean hasNewImage = false, isActive = true;

    /**
     * Server role code; empty means no role picked, which validateInput rejects.
     */
    String selectedRole = "";

    /**
     * Country list parsed from the raw resource; the country dialog reads codes from it by the
     * tapped position, so it must hold the same items, in the same order, as countryListAdapter.
     */
    private List<Country> countries = new ArrayList<Country>();


    public UserAndScreenFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_users, container, false);

            // Binding has to happen before any of the view fields are touched below.
            ButterKnife.bind(this, rootView);

            // Both adapters are built with the application context rather than the activity.
            staffListAdapter = new StaffListAdapter(getActivity().getApplicationContext(), mUsers, this);
            countryListAdapter = new CountryListAdapter(getActivity().getApplicationContext(), countries);

            LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            userRecyclerView.setLayoutManager(categoryLayoutManager);
            userRecyclerView.setAdapter(staffListAdapter);

            Display display = getActivity().getWindowManager().getDefaultDisplay();
            screenSize = new Point();
            display.getSize(screenSize);

            // Fixed size tells the RecyclerView its own bounds do not depend on adapter contents,
            // and up to 20 off-screen row views are kept before being recycled.
            userRecyclerView.setHasFixedSize(true);
            userRecyclerView.setItemViewCacheSize(20);
            userRecyclerView.setDrawingCacheEnabled(true);
            userRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            /* Request Permission For External Mem. */
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Because the three checks are joined with &&, the request is made only when none
                // of the three permissions is granted; if any one is already granted, nothing is
                // asked here. The result goes to the activity under CAMERA_REQUEST_CODE.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            }

            edtPhone.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable editable) {

                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int i2, int end) {
                    // Records the last character before each edit so onTextChanged can tell that a
                    // dash was just deleted; it is only updated while the text is longer than one
                    // character.
                    int lenght = edtPhone.getText().toString().length();
                    if(lenght > 1) {
                        lastPhoneChar = edtPhone.getText().toString().substring(lenght - 1);
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int i2, int end) {

                    int lenght = edtPhone.getText().toString().length();

                    Log.d("LENGTH","" + lenght);

                    // Inserts a dash after the third and sixth digit, so "532" becomes "532-" and
                    // "532-123" becomes "532-123-". When backspace removes the dash from "532-",
                    // lastPhoneChar is still "-", so the dash is not put back. append re-enters
                    // this watcher, but the new length is 4 or 8, so it does not loop.
                    if (!lastPhoneChar.equals("-") && (lenght == 3 || lenght == 7)) {
                        edtPhone.append("-");
                    }
                }
            });


            avatarImage.setImageResource(R.drawable.ic_profile_user_icon);

            // Tapping a row selects it and loads that user into the form through selectItem; long
            // presses do nothing.
            userRecyclerView.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), userRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Log.w("categoryPosition", "" + position);
                            selectItem(position);
                        }

                        @Override
                        public void onLongItemClick(View view, int position) {
                        }
                    })
            );

            // Country data comes from a local resource and is ready at once, while getUsers only
            // starts an asynchronous request whose callback fills the list later.
            loadCountryData();

            /* Get All Users */
            getUsers();

        }


        return rootView;
    }

    /**
     * This button resets the form to create mode rather than saving; saving is done by
     * addNewUserBtn.
     */
    @OnClick(R.id.AddUserBtn)
    public void AddUserBtnOnClick() {
        clearInput();
    }

    /**
     * Chooses between create and update by selectedUserId, validating the form first in both
     * cases.
     */
    @OnClick(R.id.addNewUserBtn)
    public void addNewUserBtnOnClick() {
        if (selectedUserId == null) {
            if (validateInput()) {
                addUser();
            }
        } else {
            if (validateInput()) {
                updateUser(selectedPosition);
            }
        }
    }


    @OnClick(R.id.txtRole)
    public void txtRoleOnClick() {
        openRoleDialog();
    }

    @OnClick(R.id.imgEdit)
    public void imgEditOnClick() {
        // Passing the fragment makes the picker result arrive in this fragment's onActivityResult.
        Crop.pickImage(getActivity().getApplicationContext(), this);
    }


    @OnClick(R.id.deleteUserBtn)
    public void deleteUserBtnClick() {

        // Deleting the selected user is blocked when that user is the only owner; otherwise a
        // confirmation dialog opens before any request is sent.
        if (checkLastAdmin()) {
            deleteUserDialog(selectedPosition);
        } else {
            PosaDialog.error(getActivity(), "Tek Yöneticiyi Silemezsiniz");
        }

    }


    /**
     * Role picker with six options. Each option dismisses the dialog, shows its label in txtRole
     * in black instead of the hint colour, and stores as selectedRole the code QuantityHelper
     * returns for that option.
     */
    public void openRoleDialog() {

        final Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_octo_select_role);

        final TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView roleStaffBtn, roleKitchenBtn, roleCheckoutBtn, roleAdminBtn;
        final LinearLayout roleMenuBtn, roleTvBtn;
        roleAdminBtn = (TextView) dialog.findViewById(R.id.roleAdminBtn);
        roleStaffBtn = (TextView) dialog.findViewById(R.id.roleStaffBtn);
        roleKitchenBtn = (TextView) dialog.findViewById(R.id.roleKitchenBtn);
        roleCheckoutBtn = (TextView) dialog.findViewById(R.id.roleCheckoutBtn);
        roleMenuBtn = (LinearLayout) dialog.findViewById(R.id.roleMenuBtn);
        roleTvBtn = (LinearLayout) dialog.findViewById(R.id.roleTvBtn);

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        title.setTypeface(null, Typeface.BOLD);


        /* Role Admin Button Clicked */
        roleAdminBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                txtRole.setText("Yönetici");
                txtRole.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.black));
                selectedRole = QuantityHelper.getRoleForString("Yönetici");


            }
        });


        /* Role Staff Button Clicked */
        roleStaffBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                txtRole.setText("Garson (Servis Elemanı)");
                txtRole.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.black));

                selectedRole = QuantityHelper.getRoleForString("Garson");
            }
        });

        /* Role Kitchen Button Clicked */
        roleKitchenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                txtRole.setText("Mutfak Ekranı");
                txtRole.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.black));

                selectedRole = QuantityHelper.getRoleForString("Mutfak");
            }
        });

        /* Role Checkout Button Clicked */
        roleCheckoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                txtRole.setText("Kasa Ekranı");
                txtRole.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.black));

                selectedRole = QuantityHelper.getRoleForString("Kasa");
            }
        });

        roleMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                txtRole.setText("Menü Ekranı");
                txtRole.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.black));

                selectedRole = QuantityHelper.getRoleForString("Menü Ekranı");
            }
        });

        roleTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                txtRole.setText("Tv Ekranı");
                txtRole.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.black));

                selectedRole = QuantityHelper.getRoleForString("Tv Ekranı");
            }
        });

        dialog.show();
    }


    /**
     * Returns the form to create mode. It runs from the add button, after a delete, after a
     * successful create without a photo and after every photo upload response. Nulling
     * selectedUserId makes the next save a POST and stops handleCrop from uploading at once.
     */
    public void clearInput() {

        passwordArea.setVisibility(View.VISIBLE);
        avatarImage.setImageResource(R.drawable.ic_profile_user_icon);

        selectedUserId = null;

        edtName.setText("");
        edtSurname.setText("");
        // Label and code are reset together because validateInput checks selectedRole, not the
        // label text; the hint colour marks the unchosen state.
        txtRole.setText("Rolü Seçiniz");
        selectedRole = "";
        txtRole.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.hint_color));
        edtPhone.setText("");
        edtMail.setText("");
        addNewUserBtn.setText("KAYDET");
        deleteUserBtn.setVisibility(View.INVISIBLE);
        // Called with the sentinel, so only the selected flags in mUsers are reset; that branch
        // does not call staffListAdapter.addAll.
        selectItem(-486);
        // Create mode starts with this preset password filled in; the field is only visible in
        // create mode, since editUser hides passwordArea.
        edtPassword.setText("123456");
        hasNewImage = false;

        selectedPosition = 0;

        countryCodeTxt.setText("+90");
        changeStatus(true);

    }

    @OnClick(R.id.txtActive)
    public void txtActiveClick() {
        changeStatus(true);
    }

    @OnClick(R.id.txtPassive)
    public void txtPassiveClick() {
        changeStatus(false);
    }


    /**
     * Keeps isActive and the two toggle buttons in step: the chosen side gets its coloured
     * background and white text, the other gets the grey background and black text.
     */
    public void changeStatus(Boolean active) {

        if (active) {

            isActive = true;
            txtActive.setBackgroundResource(R.drawable.active_button_bg);
            txtActive.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.white));

            txtPassive.setBackgroundResource(R.drawable.input_grey_bg);
            txtPassive.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.black));

        } else {
            isActive = false;

            txtActive.setBackgroundResource(R.drawable.input_grey_bg);
            txtActive.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.black));

            txtPassive.setBackgroundResource(R.drawable.passive_button_bg);
            txtPassive.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.white));
        }

    }

    @OnClick(R.id.countryCodeTxt)
    public void countryCodeTxtClick() {
        countryDialog();
    }

    /**
     * Last character of the phone field before the latest edit, written by beforeTextChanged and
     * read by onTextChanged to decide whether to insert a dash.
     */
    String lastPhoneChar = "";


    /**
     * Reads the whole raw JSON file into a string in 1024-character chunks and parses it with gson
     * into a CountryModel, then hands the countries to both the field and the adapter. The Turkish
     * file is chosen when the default locale's language is "tr", the English one otherwise.
     */
    public void loadCountryData() {

        InputStream is;

        if(Locale.getDefault().getLanguage().equals("tr")) {
            is = getResources().openRawResource(R.raw.country_tr);
        } else {
            is = getResources().openRawResource(R.raw.country_en);
        }

        Writer writer = new StringWriter();

        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(is, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }

            // If reading throws, the error is printed and whatever text was read so far is still
            // parsed below.
            is.close();
        } catch (
                UnsupportedEncodingException e)

        {
            e.printStackTrace();
        } catch (
                IOException e)

        {
            e.printStackTrace();
        }
        String settingsResponse = writer.toString();

        Log.w("settingsModelResponse", settingsResponse.toString());

        CountryModel countryModel = null;

        // If parsing fails the exception is printed and countries keeps its previous value.
        try {
            countryModel = gson.fromJson(settingsResponse.toString(), CountryModel.class);
            countries = countryModel.getCountries();
            countryListAdapter.addAll(countries);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds a fresh dialog on every call, with a new RecyclerView bound to the shared
     * countryListAdapter and its own tap listener.
     */
    public void countryDialog() {

        final Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_country_list);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView title = (TextView) dialog.findViewById(R.id.titleTxt);

        countryRecyclerView = (RecyclerView) dialog.findViewById(R.id.countryRecyclerView);

        title.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasNeue-Regular.otf"));

        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        countryRecyclerView.setLayoutManager(categoryLayoutManager);
        countryRecyclerView.setAdapter(countryListAdapter);

        countryRecyclerView.setHasFixedSize(true);
        countryRecyclerView.setItemViewCacheSize(20);
        countryRecyclerView.setDrawingCacheEnabled(true);
        countryRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        /* Country Item Click */
        countryRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), countryRecyclerView,  new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        // The tapped position is looked up in countries, which relies on the
                        // adapter showing that same list in the same order. Choosing a country
                        // hides the dialog rather than dismissing it.
                        String code = countries.get(position).getCode();
                        countryCodeTxt.setText(code);
                        dialog.hide();
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                })
        );

        dialog.show();


    }



    /**
     * Loads the user at position into the form and switches it to update mode. The password row is
     * hidden because updateUserForm takes no password.
     */
    public void editUser(int position) {

        selectedUserId = mUsers.get(position).getId();
        selectedPosition = position;

        passwordArea.setVisibility(View.GONE);
        addNewUserBtn.setText("GÜNCELLE");
        deleteUserBtn.setVisibility(View.VISIBLE);

        edtName.setText(mUsers.get(position).getName());
        edtSurname.setText(mUsers.get(position).getSurname());
        edtMail.setText(mUsers.get(position).getEmail());

        changeStatus(mUsers.get(position).getActive());

        // The label comes from QuantityHelper for display, while selectedRole keeps the raw role
        // code from the server.
        String selectedRoleName = QuantityHelper.getRoleForCode(mUsers.get(position).getRole().toString());

        txtRole.setText(selectedRoleName);
        selectedRole = mUsers.get(position).getRole().toString();
        txtRole.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.black));

        /* Check Phone Variable */
        if (!mUsers.get(position).getPhone().equals("")) {
            Log.v("phoneTest", mUsers.get(position).getPhone());
            // Stored phones have the form code-dash-number, as addUser builds them, so
            // "+90-5321234567" splits into "+90" and "5321234567". With an empty phone or no dash,
            // the code and number fields keep whatever they held before.
            String[] numbers = mUsers.get(position).getPhone().split("-");

            if(numbers.length > 1) {
                countryCodeTxt.setText(numbers[0]);
                edtPhone.setText(numbers[1]);
            }
        }

        if (mUsers.get(position).getEmail() != null) {
            edtMail.setText(mUsers.get(position).getEmail());
        } else {
            edtMail.setText("");
        }

        // A stored image URL is loaded with Glide; without one the avatar falls back to an icon
        // chosen by role.
        if (mUsers.get(position).getImageUrl() != null) {
            Log.v("getImageUrl", mUsers.get(position).getImageUrl().toString());
            Glide.with(getActivity()).load(mUsers.get(position).getImageUrl()).into(avatarImage);
        } else {
            changeAvatar(mUsers.get(position).getRole().toString());
        }

    }


    /**
     * Maps the role codes "kitchen", "menu" and "tvScreen" to their icons; any other code gets the
     * generic profile icon.
     */
    public void changeAvatar(String role) {
        Log.v("changeAvatar", role);
        if (role.equals("kitchen")) {
            avatarImage.setImageResource(R.drawable.ic_kitchen_icon);
        } else if (role.equals("menu")){
            avatarImage.setImageResource(R.drawable.ic_profile_tablet_icon);
        } else if (role.equals("tvScreen")){
            avatarImage.setImageResource(R.drawable.ic_profile_screen_icon);
        } else {
            avatarImage.setImageResource(R.drawable.ic_profile_user_icon);
        }
    }

    /* Add New User*/
    public void addUser() {

        String addUserName = edtName.getText().toString();
        String addUserSurname = edtSurname.getText().toString();
        // The role code is computed again from the label shown in txtRole, so whatever
        // QuantityHelper.getRoleForString returns for that label is what gets sent.
        selectedRole = QuantityHelper.getRoleForString(txtRole.getText().toString());
        // Joins the dialling code and the number with a single dash, stripping spaces from the
        // code and dashes and whitespace from the number: "+90" with "532-123 45 67" gives
        // "+90-5321234567". editUser splits on that dash when loading a user back.
        String addUserPhone = countryCodeTxt.getText().toString().replaceAll(" ", "") + "-" + edtPhone.getText().toString().replaceAll("-","").replaceAll("\\s+","");
        String addUserPassword = edtPassword.getText().toString();
        // An empty mail field is sent as null instead of an empty string.
        String addUserMail = edtMail.getText().toString().equals("") ? null : edtMail.getText().toString();
        String apiUrl = Api.service_URL_USERS;

        Log.v(TAG, "addUser : " + apiUrl);
        ApiRequest apiRequest = ApiRequest.getInstance();
        apiRequest.fetch(true, Request.Method.POST, apiUrl, FormData.addUserForm(addUserName, addUserSurname, addUserMail, addUserPhone, addUserPassword, selectedRole, isActive), "Ekleme İşlemi Başarısız", getActivity(),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.v("addUser", response.toString());
                        try {
                            // The success body is parsed as a UserModel and handed to addUserData;
                            // a parse failure is only logged and the form keeps its contents.
                            UserModel userModel = gson.fromJson(response.toString(), UserModel.class);
                            addUserData(userModel);

                        } catch (Exception e) {
                            Log.v("addUser", String.valueOf(e.getMessage()));
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.v("addUser", "" + error.getMessage());

                    }
                },
                new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int status) {
                        Log.v("addUser", "" + status);
                    }
                });

    }

    /**
     * Applies a create response: on success the new user is appended and the list refreshed;
     * otherwise the server message is shown and the form stays as typed.
     */
    public void addUserData(UserModel userModel) {

        if (userModel.getStatus()) {

            User user = userModel.getUser();

            mUsers.add(user);

            staffListAdapter.addAll(mUsers);

            // The new id must be set before uploadImage, because the upload URL is built from
            // selectedUserId; it stays set until clearInput runs after the upload response.
            selectedUserId = user.getId();

            if (hasNewImage) {
                Toast.makeText(getActivity(), "Fotoğraf Yükleniyor...", Toast.LENGTH_SHORT).show();
                uploadImage();
            } else {
               // With no pending photo the form is reset here; in the photo path saveImageResponse
               // resets it instead.
               clearInput();
            }

        } else {
            PosaDialog.error(getActivity(), userModel.getMessage());
        }

    }


    /* Get All Users */
    private void getUsers() {
        String apiUrl = Api.service_URL_USERS;

        Log.v("getUsers", apiUrl.toString());

        ApiRequest apiRequest = ApiRequest.getInstance();
        apiRequest.fetch(true, Request.Method.GET, apiUrl, null, "Hata Oluştu", getActivity(),

                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("getUsers", response.toString());

                        try {

                            UsersModel usersModel = gson.fromJson(response.toString(), UsersModel.class);
                            // The local list is replaced with the server's. When the server
                            // returns no users the adapter is not updated and only the empty-state
                            // image is shown; a body that cannot be parsed also shows it.
                            mUsers = usersModel.getUsers();

                            if (mUsers.size() != 0) {
                               staffListAdapter.addAll(mUsers);
                               userNoData.setVisibility(View.GONE);
                            } else {
                               userNoData.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.v("getUsers", String.valueOf(e.getMessage()));
                            userNoData.setVisibility(View.VISIBLE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        Log.v("getUsers", "" + error.getMessage());

                    }
                },
                new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int status) {
                        Log.v("getUsers", "" + status);
                    }
                });
    }


    /**
     * Sends the id both in the query string and as form data. On success the row is removed
     * locally by position through changeUserData, so position must still point at this user when
     * the response arrives.
     */
    public void deleteUser(Long user_id, int position) {

        String apiUrl = Api.service_URL_USERS + "?user_id=" + user_id;

        Log.v(TAG, "deleteUser : " + apiUrl);

        ApiRequest apiRequest = ApiRequest.getInstance();
        apiRequest.fetch(true, Request.Method.DELETE, apiUrl, FormData.getId(user_id), "Silme İşlemi Başarısız", getActivity(),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.v("deleteUser", response.toString());
                        try {
                            ResponseMessages responseMessage = gson.fromJson(response.toString(), ResponseMessages.class);

                            if (responseMessage.getStatus()) {
                                changeUserData(position);
                            } else {
                                errorMessage(responseMessage.getMessage());
                            }
                        } catch (Exception e) {
                            Log.v("deleteUser", String.valueOf(e.getMessage()));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.v("deleteUser", String.valueOf(error.getMessage()));

                    }
                },
                new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int status) {
                        Log.v("deleteUser", "" + status);
                    }
                });

    }

    /**
     * Confirmation dialog for deleting the user at position; the id and position are captured into
     * final locals when it opens, so the request uses those values even if the selection changes
     * while the dialog is open.
     */
    public void deleteUserDialog(int position) {

        String title = mUsers.get(position).getFullName() + " kullanıcısını silmek istiyor musunuz?";
        Long id = mUsers.get(position).getId();

        final int pos = position;
        final Dialog dialog = new Dialog(getActivity());
        final Long userId = id;

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_general_delete_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView summary = (TextView) dialog.findViewById(R.id.title);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancelTitle);
        TextView select = (TextView) dialog.findViewById(R.id.selectTitle);
        summary.setText(title);

        Typeface bebas = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasNeue-Regular.otf");

        summary.setTypeface(bebas);
        cancel.setTypeface(bebas);
        select.setTypeface(bebas);

        RelativeLayout selectBtn = (RelativeLayout) dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = (RelativeLayout) dialog.findViewById(R.id.cancelBtn);

        selectBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                deleteUser(userId, pos);
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Clears the selected flag on all users, then marks the one at position, pushes the list to
     * the adapter and loads that user into the form.
     */
    public void selectItem(int position) {

        if (mUsers.size() != 0) {
            for (int i = 0; i < mUsers.size(); i++) {
                mUsers.get(i).setSelected(false);
            }
        }

        // -486 only clears the selection without opening a user for editing
        if (position != -486) {
            mUsers.get(position).setSelected(true);
            staffListAdapter.addAll(mUsers);
            editUser(position);
        }

    }


    /**
     * Local follow-up to a confirmed delete: drops the row from mUsers, refreshes the adapter and
     * resets the form to create mode.
     */
    public void changeUserData(int position) {
        mUsers.remove(position);
        staffListAdapter.addAll(mUsers);
        clearInput();
    }


    /**
     * Sends the form as an update for the user at position, building role and phone the same way
     * as addUser but without a password. On success the whole list is fetched again with getUsers
     * instead of patching mUsers, and the form is left as it is; a body that cannot be parsed is
     * ignored.
     */
    public void updateUser(int position) {

        Long updateUserId = mUsers.get(position).getId();
        String updateUserName = edtName.getText().toString();
        String updateUserSurname = edtSurname.getText().toString();
        selectedRole = QuantityHelper.getRoleForString(txtRole.getText().toString());
        String updateUserPhone = countryCodeTxt.getText().toString().replaceAll(" ", "") + "-" + edtPhone.getText().toString().replaceAll("-","").replaceAll("\\s+","");
        // Unlike addUser, an empty mail is sent here as an empty string.
        String updateUserMail = edtMail.getText().toString();

        String apiUrl = Api.service_URL_USERS;
        Log.v(TAG, "apiUrl : " + apiUrl);

        ApiRequest apiRequest = ApiRequest.getInstance();
        apiRequest.fetch(true, Request.Method.PUT, apiUrl, FormData.updateUserForm(updateUserId, updateUserName, updateUserSurname, updateUserMail, updateUserPhone, selectedRole, isActive), "Güncelleme İşlemi Başarısız", getActivity(),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("updateUserResponse", response.toString());
                        try {

                            ResponseMessages updateUserResponseMessage = gson.fromJson(response.toString(), ResponseMessages.class);

                            if (updateUserResponseMessage.getStatus()) {
                                getUsers();
                            } else {
                                errorMessage(updateUserResponseMessage.getMessage());
                            }

                        } catch (Exception e) {

                        }

                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.w("updateUserError", error);
                    }
                },

                new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int status) {
                        Log.v("updateUser", "" + status);
                    }
                });

    }



    /**
     * Counts users whose role is "owner" and returns false only when the selected user is the sole
     * owner.
     */
    public Boolean checkLastAdmin() {

        Boolean flag = false;
        int adminCount = 0;

        for (int i = 0; i < mUsers.size(); i++) {
            if (mUsers.get(i).getRole().toString().equals("owner")) {
                adminCount++;
            }
            
        }

        // With owners A and B, adminCount is 2 and any user may be deleted; with A as the only
        // owner, selecting A gives false, while selecting a non-owner still gives true. mUsers
        // must be non-empty and selectedPosition a valid index.
        if (adminCount > 1 || !mUsers.get(selectedPosition).getRole().toString().equals("owner")) {
            flag = true;
        }

        return flag;
    }


    boolean validateInput() {

        if (edtName.getText().toString().equals("")) {
            PosaDialog.warning(getActivity(), "Adı Boş Olmamalıdır");
            return false;
        } else if (edtSurname.getText().toString().equals("")) {
            PosaDialog.warning(getActivity(), "Soyadı Boş Olmamalıdır");
            return false;
        } else if (!edtMail.getText().toString().contains("@") || !edtMail.getText().toString().contains(".") || edtMail.getText().toString().length() <= 5) {
            PosaDialog.warning(getActivity(), this.getString(R.string.register_mail_error_title));
            return false;
        } else if (selectedRole.length() == 0) {
            PosaDialog.warning(getActivity(), "Rolü Seçiniz");
            return false;
        } else if (edtPhone.getText().toString().equals("")) {
            PosaDialog.warning(getActivity(), "Telefon Numarası Boş Olmamalıdır");
            return false;
        } else {
            return true;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {

        // 9162: image picked, 6709: crop finished
        if (requestCode == 9162 && resultCode == Activity.RESULT_OK) {
            beginCrop(result.getData());
        } else if (requestCode == 6709) {
            handleCrop(resultCode, result);
        } else {
            Log.v("onActivityResult", "adamsın");
        }

    }

    /**
     * Crops into a fixed file in the app cache, so each crop overwrites the previous one; the
     * result returns to onActivityResult because the fragment is passed to start.
     */
    private void beginCrop(Uri source) {
        Uri destination = Uri.fromFile(new File(getActivity().getCacheDir(), "cropped.jpg"));
        Crop.of(source, destination).asSquare().start(getActivity().getApplicationContext(), this);
    }

    /**
     * On success the cropped image is shown in the avatar and marked as new. It uploads at once
     * only for an existing user; for a new user it waits until addUserData has the server id.
     * Result code 404 shows the crop error in a toast, and other results are ignored.
     */
    private void handleCrop(int resultCode, Intent result) {

        if (resultCode == Activity.RESULT_OK) {
            cropUri = Crop.getOutput(result);
            avatarImage.setImageURI(Crop.getOutput(result));
            hasNewImage = true;

            if (selectedUserId != null) {
                Toast.makeText(getActivity(), "Fotoğraf Yükleniyor...", Toast.LENGTH_SHORT).show();
                uploadImage();
            }

        } else if (resultCode == 404) {
            Toast.makeText(getActivity(), Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Compresses the cropped file through CompressImage and uploads the resulting path on a
     * background thread; cropUri must already be set.
     */
    public void uploadImage() {

        Log.v("imageUriLog", cropUri.getPath().toString());
        imagePath = CompressImage.decodeFile(cropUri.getPath());
        new UploadFileToServer().execute();

    }

    /**
     * Uploading the file to server
     */
    private class UploadFileToServer extends AsyncTask<Void, Integer, String> {


        public UploadFileToServer() {
            super();
        }

        /**
         * Runs off the UI thread; all the network work happens in uploadFile.
         */
        @Override
        protected String doInBackground(Void... params) {
            return upload(params);
        }

        /**
         * Called from onPostExecute, so it runs on the UI thread and may touch views through
         * saveImageResponse.
         */
        protected void onUploadComplete(String result) {
            Log.v("uploadImageResponse", "Response from server: " + result);

            saveImageResponse(result);

            super.onPostExecute(result);
        }

        @Override
        protected void onPostExecute(String result) {
            onUploadComplete(result);
        }

        protected void onUploadProgress(Integer... progress) {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            onUploadProgress(progress);
        }

        protected String upload(Void... params) {
            return uploadFile();
        }

        /**
         * Builds a multipart POST with the photo under the "photo" field, aimed at the uploads URL
         * for selectedUserId, and adds device, project, version, token and device-id headers. It
         * returns the body on HTTP 200; otherwise it returns a text description of the status code
         * or exception, which saveImageResponse then tries to parse.
         */
        @SuppressWarnings("deprecation")
        private String uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            String uploadUrl = Api.service_URL_UPLOADS_IMAGE + "users&id=" + selectedUserId;
            HttpPost httppost = new HttpPost(uploadUrl);

            Log.v("uploadImageUrl", uploadUrl);

            String language = Locale.getDefault().getISO3Language();
            Boolean isTurkishString = language.equals("tur");

            httppost.addHeader("DEVICE", "android");
            httppost.addHeader("PROJECT", "fiopos");
            httppost.addHeader("VERSION", "'1.1.20'");

            // The token and FCM token headers are added only when a user is stored in
            // MyPreferenceManager.
            if (MyPreferenceManager.getInstance(getActivity().getApplicationContext()).getUser() != null) {
                httppost.addHeader("TOKEN", MyPreferenceManager.getInstance(getActivity().getApplicationContext()).getUser().getToken());
            }

            if (MyPreferenceManager.getInstance(getActivity().getApplicationContext()).getUser() != null) {
                httppost.addHeader("FCM_TOKEN", "" + MyPreferenceManager.getInstance(getActivity().getApplicationContext()).getDeviceRegId().get("device_reg_id"));
            }

            // If the device id cannot be read, the header is left out.
            try {
                String android_id = Settings.Secure.getString(getActivity().getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                Log.v("DEVICE_ID", android_id);
                httppost.addHeader("DEVICE_ID", android_id);

            } catch (Exception e) {
            }

            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                // Converts bytes sent into a whole percentage: 50,000 of 200,000
                                // bytes gives 0.25 times 100, which is 25.
                                publishProgress((int) ((num / (float) uploadTotalBytes) * 100));
                            }
                        });
                Log.v("uploadImagePath", imagePath);

                File sourceFile = new File(imagePath);

                entity.addPart("photo", new FileBody(sourceFile));

                // Set after the photo part is added and before execute, so the total covers the
                // full body when the progress callbacks start.
                uploadTotalBytes = entity.getContentLength();
                httppost.setEntity(entity);

                // Making server call
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == 200) {
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
                    Log.v("uploadImageResponse", responseString.toString());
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

    }

    /**
     * Parses the upload reply. On success it shows a message and reloads the user list from the
     * server, and on failure it shows the server message. A reply that cannot be parsed is
     * ignored, and the form is reset in every case.
     */
    public void saveImageResponse(String response) {

        try {
            UploadImage uploadImageResponse = gson.fromJson(response.toString(), UploadImage.class);
            if (uploadImageResponse.getUpdateStatus()) {
                successMessage("Resim Başarıyla Yüklendi");
                getUsers();
            } else {
                errorMessage(uploadImageResponse.getMessage());
            }
        } catch (Exception e) {

        }

        clearInput();


    }

}
