/*
 * Builds a slide-in admin panel for creating, editing and deleting one menu product, together with
 * its servings, additives, gram price and photo, by sending requests to the API through
 * ApiRequest. The constructor inflates and binds the layout, sizes it and adds it hidden to the
 * activity. showMenu then opens a blank form for a category, and updateProductData fills the form
 * from an existing product. productId is the shared switch: while it is null, servings and
 * additives are only kept in the local lists and the gram values in fields, and addProductData
 * posts them once the create request returns an id; once it is set, each entry is posted at once.
 * A cropped photo arrives through handleCrop and is sent as a multipart upload on a background
 * task whose result comes back to saveImageResponse.
 */
package com.belveren.CustomDesigns;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.google.gson.Gson;
import com.belveren.Adapter.AdminSubCategoryListAdapter;
import com.belveren.Adapter.EkUrunAdapter;
import com.belveren.Adapter.ServingAdminListAdapter;
import com.belveren.Fragment.ProductFragment;
import com.belveren.Helpers.CompressImage;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Helpers.PosaAnimationHelper;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.QuantityHelper;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Library.Media.gallery.Crop;
import com.belveren.Models.AddProductResponse;
import com.belveren.Models.Additive;
import com.belveren.Models.CardMenuModel;
import com.belveren.Models.EkUrunResponse;
import com.belveren.Models.NewServingModel;
import com.belveren.Models.Product;
import com.belveren.Models.ResponseMessages;
import com.belveren.Models.Serving;
import com.belveren.Models.ServingModel;
import com.belveren.Models.SubCategoriesModel;
import com.belveren.Models.Subcategory;
import com.belveren.Models.UploadImage;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;
import com.belveren.Utils.AndroidMultiPartEntity;
import com.belveren.Utils.OctoImage;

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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The visible panel is searchView, which the constructor inflates and setMenuView adds to the
 * activity; VISIBLE, GONE and INVISIBLE used below are the View constants inherited here.
 */
public class MenuAddProductScreen extends View {

    private View searchView;
    Context context;
    private Activity activity;
    ProductFragment productFragment;
    public String TAG = "MenuReservationList";
    @Nullable
    @BindView(R.id.pluginsMenuView)
    RelativeLayout pluginsMenuView;
    @Nullable
    @BindView(R.id.closeBtn)
    RelativeLayout closeBtn;
    Point screenSize;
    @Nullable
    @BindView(R.id.servingRecyclerView)
    RecyclerView servingRecyclerView;
    /**
     * Built over the servings list itself, so editing servings and then calling
     * notifyDataSetChanged is how rows are shown or removed.
     */
    ServingAdminListAdapter servingAdapter;

    @Nullable
    @BindView(R.id.ekUrunRecyclerView)
    RecyclerView ekUrunRecyclerView;
    EkUrunAdapter additiveAdapter;

    @Nullable
    @BindView(R.id.edtServingName)
    EditText edtServingName;
    @Nullable
    @BindView(R.id.edtServingPrice)
    EditText edtServingPrice;


    /**
     * Servings shown in the form. An entry with a null id exists only locally and has not been
     * posted; removeServingRow relies on this to choose between a local removal and a server
     * delete.
     */
    List<Serving> servings = new ArrayList<>();

    @Nullable
    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @Nullable
    @BindView(R.id.edtSubtitle)
    EditText edtSubtitle;
    @Nullable
    @BindView(R.id.edtUrunFiyati)
    EditText edtUrunFiyati;
    @Nullable
    @BindView(R.id.edtUrunPorsiyonu)
    EditText edtUrunPorsiyonu;
    @Nullable
    @BindView(R.id.edtVergiOrani)
    EditText edtVergiOrani;


    @Nullable
    @BindView(R.id.edtEkUrunAdi)
    EditText edtEkUrunAdi;
    @Nullable
    @BindView(R.id.edtEkUrunFiyati)
    EditText edtEkUrunFiyati;
    @Nullable
    @BindView(R.id.edtKdvOraniFiyati)
    EditText edtKdvOraniFiyati;

    @Nullable
    @BindView(R.id.selectCategoryTxt)
    TextView selectCategoryTxt;
    @Nullable
    @BindView(R.id.selectSubCategoryTxt)
    TextView selectSubCategoryTxt;
    @Nullable
    @BindView(R.id.productImage)
    ImageView productImage;
    /**
     * Set only by a successful crop in handleCrop; uploadImage reads its path, so an upload must
     * not start before a crop has succeeded.
     */
    Uri photoUri;

    @Nullable
    @BindView(R.id.addProductBtn)
    TextView addProductBtn;
    @Nullable
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @Nullable
    @BindView(R.id.deleteProductBtn)
    TextView deleteProductBtn;
    @Nullable
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;

    /**
     * Path of the compressed copy produced by CompressImage, read by the background upload task.
     */
    String imagePath;
    /**
     * Total multipart size, written just before the request runs and used as the divisor for
     * upload progress.
     */
    Long uploadTotalLength = 0L;
    /**
     * Null while the form holds an unsaved product. It is set from the create response or by
     * updateProductData and reset by clearAllData, and it decides whether new servings, additives,
     * gram prices and photos are posted now or held back.
     */
    Long productId = null;
    /**
     * Becomes true when a crop is accepted. addProductData uploads only when it is set, and it is
     * reset when an upload finishes and by clearAllData.
     */
    Boolean imageChanged = false;
    /**
     * Required by validateProductForm and used as the query id when loading subcategories;
     * clearAllData keeps it, so consecutive adds stay in the same category.
     */
    Long categoryId = null;
    /**
     * Chosen from the subcategory dialog, preset to the first result by getSubCategories, or null
     * when the category has none, which blocks saving.
     */
    Long subCategoryId = null;

    AdminSubCategoryListAdapter subCategoryAdapter;
    /**
     * Reassigned to the list from each subcategory response; the dialog's click handler indexes
     * this field by adapter position.
     */
    private List<Subcategory> subCategoryList = new ArrayList<>();
    /**
     * Label that clearAllData writes back into the category text, so a reset form still shows the
     * current category.
     */
    String categoryName = "";
    /**
     * Either "new" or "update"; saveImageResponse reads it to decide whether finishing a photo
     * upload also clears and closes the form.
     */
    String saveMode = "new";

    /**
     * gramPrice and gramValue are staged by addGramBtnClick. While both are 0.0, addProductData
     * does not save a gram price.
     */
    Double gramPrice=0.0;
    /**
     * Null until getPorsiyonResponse finds the product's gram serving; gramKaydet sends it so an
     * existing gram serving is updated instead of added again.
     */
    Long gramId=null;
    Double gramValue = 0.0;
    @Nullable
    @BindView(R.id.edtGramValue)
    EditText edtGramValue;
    @Nullable
    @BindView(R.id.edtGramPrice)
    EditText edtGramPrice;
    SearchSelectedRow selectedRow;
    @Nullable
    @BindView(R.id.txtUrunTuru)
    TextView txtUrunTuru;
    /**
     * Sent as is_drink in both the create and the update body.
     */
    Boolean isDrink = false;
    public Gson gson;

    /**
     * Additives shown in the form, following the same rule as servings: a null id means the entry
     * is local only.
     */
    List<Additive> additives = new ArrayList<>();

    @Nullable
    @BindView(R.id.porsiyonEkleBtn)
    TextView porsiyonEkleBtn;
    @Nullable
    @BindView(R.id.addEkUrunBtn)
    TextView addEkUrunBtn;

    @Nullable
    @BindView(R.id.gramArea)
    LinearLayout gramArea;


    /**
     * Builds the panel once per screen: inflate, bind, size, wire the close button and both lists,
     * then add the panel hidden to the activity.
     */
    public MenuAddProductScreen(final Context context, Activity activity, ProductFragment productFragment) {
        super(context);
        this.activity=activity;
        this.context=context;
        this.productFragment=productFragment;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so it has no layout params yet; setMenuView supplies them
        // when the view is added to the activity.
        searchView = inflater.inflate(R.layout.menu_add_product_screen, null);

        // Must run before any bound field is touched. With @Nullable, an id missing from the
        // layout leaves its field null instead of failing the bind.
        ButterKnife.bind(this, searchView);

        gson = new Gson();

        Display display = activity.getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);

        productImage.setImageResource(R.mipmap.product_add_bg);

        subCategoryAdapter = new AdminSubCategoryListAdapter(activity.getApplicationContext(),subCategoryList);

        // This changes the background of the whole activity window, not just this panel.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics displayMetrics = activity.getApplicationContext().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // Integer division happens first, e.g. a width of 1285 px gives (1285/10)*5 = 128*5 = 640
        // px. The height is the screen height less 100 px.
        pluginsMenuView.getLayoutParams().width=(width/10)*5;
        pluginsMenuView.getLayoutParams().height=height-100;


        // An empty listener still makes the backdrop clickable, so taps on it are consumed instead
        // of reaching the views behind it; slideDown and slideUp switch this on and off.
        searchBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu();
            }
        });

        servingAdapter = new ServingAdminListAdapter(activity.getApplicationContext(),servings,this,null);
        LinearLayoutManager llm3 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        servingRecyclerView.setLayoutManager(llm3);
        servingRecyclerView.setAdapter(servingAdapter);
        servingRecyclerView.setHasFixedSize(true);
        servingRecyclerView.setItemViewCacheSize(20);
        servingRecyclerView.setDrawingCacheEnabled(true);
        servingRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Pressing Enter or the keyboard's Done key on the price field adds the typed serving
        // through checkServing, the same as with no saved product.
        edtServingPrice.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Keyboard actions such as Done arrive with a null event, which is why the key
                // code is read only when an event is present.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    Log.i(TAG, "Enter pressed");
                    checkServing();

                }
                return false; // pass on to other listeners.
            }
        });


        additiveAdapter = new EkUrunAdapter(activity.getApplicationContext(),additives,this,null);
        LinearLayoutManager llm4 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        ekUrunRecyclerView.setLayoutManager(llm4);
        ekUrunRecyclerView.setAdapter(additiveAdapter);
        ekUrunRecyclerView.setHasFixedSize(true);
        ekUrunRecyclerView.setItemViewCacheSize(20);
        ekUrunRecyclerView.setDrawingCacheEnabled(true);
        ekUrunRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);



        // The panel starts GONE and is only shown by slideUp. The slideDown call here runs before
        // layout, while searchView.getHeight() is still 0.
        setMenuView();
        slideDown();
    }

    /**
     * Loads the subcategories of categoryId and preselects the first one so that a new product is
     * valid without opening the dialog.
     */
    private void getSubCategories() {

        String getCategoriesUrl = Api.service_URL_CATEGORY+"?id="+categoryId;
        Log.v("getSubCategoriesUrl",getCategoriesUrl);

        // The adapter is given the emptied list first, so the dialog shows no rows from the
        // previous category while the request is pending.
        subCategoryList.clear();
        subCategoryAdapter.addAll(subCategoryList);
        ApiRequest apiRequest = ApiRequest.getInstance();
        apiRequest.fetch(true, Request.Method.GET, getCategoriesUrl, null, "Hata Oluştu", activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getSubCategories", response.toString());
                try {
                    SubCategoriesModel subCategoriesModel = gson.fromJson(response.toString(), SubCategoriesModel.class);

                    // The field now points at the response list; the dialog's click handler reads
                    // positions from this same list.
                    subCategoryList = subCategoriesModel.getSubcategories();
                    if(subCategoryList.size()!=0) {
                        subCategoryAdapter.addAll(subCategoryList);
                        subCategoryId = subCategoryList.get(0).getId();
                        String subCategoryName = subCategoryList.get(0).getTitle().toUpperCase();
                        selectSubCategoryTxt.setText(subCategoryName);
                    }else {
                        // A category without subcategories leaves subCategoryId null, and
                        // validateProductForm then refuses to save.
                        subCategoryId=null;
                    }


                } catch (Exception e) {
                    // Any parse or apply failure is only printed, so subCategoryId keeps whatever
                    // value it had before.
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getCategoriesError", "" + error.getMessage());
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getSubCategories",""+status);
            }
        });

    }
    /**
     * Attaches searchView on top of the activity's content, stretched to all four parent edges,
     * and hides it until slideUp.
     */
    private void setMenuView() {

        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        parentParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        parentParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parentParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        searchView.setLayoutParams(parentParams);
        searchView.setVisibility(GONE);
        activity.addContentView(searchView, parentParams);
    }


    /**
     * Checks the fields in a fixed order and shows only the first failing warning; it returns true
     * only when all pass. The tax field is checked later, when the request body is built.
     */
    boolean validateProductForm() {
        boolean status = false;
        if (edtTitle.getText().toString().equals("")) {
            PosaDialog.warning(activity,"Ürün Boş Olmamalıdır");
        }else if(categoryId==null){
            PosaDialog.warning(activity,"Kategori Boş Olmamalıdır");
        }else if(subCategoryId ==null){
            PosaDialog.warning(activity,"Alt Kategori Boş Olmamalıdır");
        }else if(edtUrunFiyati.getText().toString().equals("")){
            PosaDialog.warning(activity,"Ürün Fiyatı Boş Olmamalıdır");
        }else if(edtUrunPorsiyonu.getText().toString().equals("")){
            PosaDialog.warning(activity,"Ürün Porsiyonu Boş Olmamalıdır");
        }else {
            status=true;
        }

        return status;
    }

    @OnClick(R.id.addProductBtn)
    public void addProductBtnOnClick(){
        // A null productId means the form holds a new product, so the same button creates it;
        // otherwise it sends the update.
        if(productId == null) {
            if (validateProductForm()) {

                addProductResponse();
            }
        }else {
            if (validateProductForm()) {
                updateProduct();


            }
        }
    }

    public void addServingData(List<Serving> servingList) {

    }
    /**
     * Runs once the create response has supplied productId. It posts everything that was held
     * back: the photo, each local serving, each additive and the gram price. The false flag keeps
     * each callback from showing a message or reloading the lists.
     */
    public void addProductData() {
        if(imageChanged){
            uploadImage();
        }
        if(servings.size() !=0) {
            for (int i = 0; i < servings.size(); i++) {
                yeniPorsiyonEkle(servings.get(i).getTitle(), servings.get(i).getFark(),false);

            }
        }

        if(additives.size() !=0) {
            for (int i = 0; i < additives.size(); i++) {
                yeniEkUrunEkle(additives.get(i).getTitle(), additives.get(i).getFark(),false);
            }
        }

        // Both values are 0.0 unless addGramBtnClick accepted a pair, so a gram price is saved
        // only if one was entered.
        if(gramValue != 0.0 || gramPrice != 0.0) {
            gramKaydet();
        }


        // The product list reloads here while the requests above may still be in flight, so it may
        // not yet reflect them.
        productFragment.getProducts();

        successMessage("Yeni Ürün Eklendi...");
        // clearAllData sets productId back to null. The requests above have already built their
        // bodies, and the image upload took the id when it was started, so all keep the id.
        clearAllData();
        hideMenu();

    }
    /**
     * Builds the create body from the form and posts it; the response supplies the id that
     * addProductData needs.
     */
    public void addProductResponse() {
        String productTitle = edtTitle.getText().toString();
        String productDescription;
        if(!edtSubtitle.getText().toString().equals("")){
            productDescription =edtSubtitle.getText().toString();
        }else {
            // A null description is never put into the body, so the create request omits the key
            // instead of sending an empty string.
            productDescription=null;
        }
        // The tax field holds a percentage and is sent as a fraction, e.g. "8" becomes 0.08. An
        // empty or non-numeric field shows a warning here, before any request is made.
        Double taxPercent = QuantityHelper.parseNumber(activity, edtVergiOrani.getText().toString(), "Vergi Oranı Geçersiz");
        if (taxPercent == null) {
            return;
        }
        Double productTax = taxPercent/100;


        JSONObject postObj = new JSONObject();
        JSONArray jArray = new JSONArray();
        try {
            postObj.put("category_id", categoryId);
            postObj.put("subcategory_id", subCategoryId);
            postObj.put("name", productTitle);
            postObj.put("tax",productTax);

            // The serving title and price are sent as the raw field text, not as parsed numbers.
            String selectedServingList = edtUrunPorsiyonu.getText().toString();
            String price = edtUrunFiyati.getText().toString();
            postObj.put("serving_title",selectedServingList);
            postObj.put("price",price);
            postObj.put("is_drink", isDrink);
            if(productDescription != null){
                postObj.put("description",productDescription);
            }

            Log.v("productAddLog", postObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.v(TAG, "addProductResponse : " + Api.service_URL_PRODUCT);
        ApiRequest apiRequest = ApiRequest.getInstance();
        apiRequest.fetch(true, Request.Method.POST, Api.service_URL_PRODUCT, postObj, "Ekleme İşlemi Başarısız", activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("addProductResponse", response.toString());
                try {

                    AddProductResponse addProductResponse = gson.fromJson(response.toString(), AddProductResponse.class);

                    // Only a true status yields an id; a false status shows an error and posts
                    // nothing that was held back.
                    if (addProductResponse.getStatus()) {
                        productId = addProductResponse.getId();
                        addProductData();

                    } else {
                        errorMessage("Ürün Eklerken Hata Oluştu.");
                    }


                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("addProductResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("addProductResponse",""+status);
            }
        });
    }
    /**
     * With a saved product, the serving is posted directly and not added locally; the list is
     * refreshed by the reload in yeniPorsiyonEkle's callback. If either field is empty, nothing
     * happens and no warning is shown.
     */
    @OnClick(R.id.porsiyonEkleBtn)
    public void porsiyonEkleBtnClick(){
        if(productId != null) {
            if (!edtServingName.getText().toString().equals("") && !edtServingPrice.getText().toString().equals("")) {

                // A comma is read as the decimal point; other text that is not a number shows a
                // warning and nothing is posted.
                Double servingPrice = QuantityHelper.parseNumber(activity, edtServingPrice.getText().toString(), "Fiyat Geçersiz");
                if (servingPrice != null) {
                    yeniPorsiyonEkle(edtServingName.getText().toString(), servingPrice,true);
                }
            }
        }else {
            // Without a product id, the serving is only queued locally until addProductData posts
            // it.
            checkServing();
        }
    }

    /**
     * Same flow as porsiyonEkleBtnClick, for additives: post directly once the product exists,
     * otherwise queue through checkEkUrun.
     */
    @OnClick(R.id.addEkUrunBtn)
    public void addEkUrunBtnClick(){
        if(productId != null) {
            if (!edtEkUrunAdi.getText().toString().equals("") && !edtEkUrunFiyati.getText().toString().equals("")) {

                Double ekUrunPrice = QuantityHelper.parseNumber(activity, edtEkUrunFiyati.getText().toString(), "Fiyat Geçersiz");
                if (ekUrunPrice != null) {
                    yeniEkUrunEkle(edtEkUrunAdi.getText().toString(), ekUrunPrice,true);
                }
            }
        }else {
            checkEkUrun();
        }
    }

    /**
     * Stores a weight and its price. They are saved at once when the product exists, otherwise by
     * addProductData after the create request.
     */
    @OnClick(R.id.addGramBtn)
    public void addGramBtnClick(){

        if(!edtGramValue.getText().toString().equals("")&& !edtGramPrice.getText().toString().equals("")){

            Double value = QuantityHelper.parseNumber(activity, edtGramValue.getText().toString(), "Gram Geçersiz");
            // The price is parsed only if the weight parsed, so at most one invalid-input warning
            // is shown.
            Double price = value == null ? null : QuantityHelper.parseNumber(activity, edtGramPrice.getText().toString(), "Fiyat Geçersiz");
            if (value == null || price == null) {
                return;
            }
            gramValue = value;
            gramPrice = price;
            if(productId != null) {
                gramKaydet();
            }
        }
    }
    /**
     * Saves the weight and its price as the product's gram serving: PUT without an id adds it,
     * with gramId (found by getPorsiyonResponse) it updates that serving.
     */
    public void gramKaydet() {

        Log.v(TAG, "saveGramResponse : " + Api.service_URL_SERVING);
        ApiRequest apiRequest = ApiRequest.getInstance();
        apiRequest.fetch(true, Request.Method.PUT, Api.service_URL_SERVING, FormData.updateGram(gramId, productId, null, false, gramPrice, true, gramValue), "Güncelleme İşlemi Başarısız", activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("saveGramResponse", response.toString());
                try {

                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (responseMessages.getStatus()) {
                        successMessage("Gram Fiyatı Kaydedildi");
                        // productId may already be null: addProductData clears the form right
                        // after starting this request, and the servings are then not reloaded into
                        // the emptied form.
                        if (productId != null) {
                            getPorsiyonResponse();
                        }
                    } else {
                        errorMessage(responseMessages.getMessage());
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("saveGramResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("gramKaydet",""+status);
            }
        });
    }



    @OnClick(R.id.deleteProductBtn)
    public void deleteProductBtnOnClick(){
        deleteProductDialog();
    }
    /**
     * Shows a confirmation dialog and deletes the product only when the select button is pressed.
     */
    public void deleteProductDialog(){

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_general_delete_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RelativeLayout selectBtn,cancelBtn;
        TextView titleTxt,cancel_title,select_title;

        titleTxt = (TextView)dialog.findViewById(R.id.title);
        cancel_title = (TextView)dialog.findViewById(R.id.cancelTitle);
        select_title = (TextView)dialog.findViewById(R.id.selectTitle);

        titleTxt.setText("ÜRÜNÜ SİLMEK İSTİYOR MUSUNUZ?");

        Typeface myCustomFont=Typeface.createFromAsset(activity.getAssets(), "fonts/BebasNeue-Regular.otf");
        titleTxt.setTypeface(myCustomFont);
        cancel_title.setTypeface(myCustomFont);
        select_title.setTypeface(myCustomFont);

        selectBtn = (RelativeLayout)dialog.findViewById(R.id.selectBtn);
        cancelBtn = (RelativeLayout)dialog.findViewById(R.id.cancelBtn);

        selectBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes right away; deleteProduct's request completes asynchronously
                // and handles its own outcome.
                deleteProduct();
                dialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Deletes productId, sending the id both in the query string and in the body built by
     * FormData.getId.
     */
    public void deleteProduct() {


        String deleteProductUrl = Api.service_URL_PRODUCT+"?id="+productId;
        Log.v( TAG, "deleteProduct : "+deleteProductUrl);
        ApiRequest apiRequest = ApiRequest.getInstance();
        apiRequest.fetch(true, Request.Method.DELETE, deleteProductUrl, FormData.getId(productId), "Silme İşlemi Başarısız", activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.v("deleteProduct", response.toString());
                try {

                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (responseMessages.getStatus()) {
                        // On success the form is reset, the product list is reloaded and the panel
                        // slides away; on failure the server's message is shown.
                        clearAllData();
                        productFragment.getProducts();
                        hideMenu();
                    } else {
                        errorMessage(responseMessages.getMessage());
                    }

                } catch (Exception e) {

                    Log.v("deleteProduct", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.v("deleteProduct", "" + error.getMessage());
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("deleteProduct",""+status);
            }
        });
    }
    /**
     * Deletes a saved serving on the server; the row at position is removed locally only after the
     * server reports success.
     */
    public void deletePorsiyonResponse(Long id,int position) {


        String deleteServingUrl = Api.service_URL_SERVING+"?id="+id;
        Log.v( TAG, "deleteServing : "+deleteServingUrl);
        ApiRequest apiRequest = ApiRequest.getInstance();
        apiRequest.fetch(true, Request.Method.DELETE, deleteServingUrl, null, activity.getString(R.string.error_deletion_failed_txt), activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("deleteServing", response.toString());
                try {

                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (responseMessages.getStatus()) {
                        deleteServingItem(position);
                    } else {

                        errorMessage(responseMessages.getMessage());


                    }

                } catch (Exception e) {


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("LoginError", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("deletePorsiyonResponse",""+status);
            }
        });
    }
    /**
     * Reloads the servings of productId into the shared servings list and records which one is the
     * gram serving.
     */
    public void getPorsiyonResponse() {

        String serviceUrl = Api.service_URL_SERVING+"?product_id="+productId;
        Log.v( TAG, "getServingsResponse : "+serviceUrl);
        ApiRequest apiRequest = ApiRequest.getInstance();
        apiRequest.fetch(true, Request.Method.GET, serviceUrl, null, "Ekleme İşlemi Başarısız", activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getServingsResponse", response.toString());
                try {

                    NewServingModel newServingModel = gson.fromJson(response.toString(), NewServingModel.class);

                    // addAll fills `servings`, the list the adapter holds, in place.
                    servingAdapter.addAll(newServingModel.getServings());
                    // The product's gram serving is updated by the next gram save, not added again.
                    for (int i = 0; i < servings.size(); i++) {
                        // Boolean.TRUE.equals also treats a null flag as false. If several rows
                        // are marked, the last one wins; if none is, gramId keeps its previous
                        // value.
                        if (Boolean.TRUE.equals(servings.get(i).getIsGram())) {
                            gramId = servings.get(i).getId();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("getServingsResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getPorsiyonResponse",""+status);
            }
        });
    }
    /**
     * Handles the text returned by the upload task. If that text is not the expected JSON, for
     * example the error text from uploadFile, parsing may fail and the exception is dropped
     * silently without a message; the product list is still reloaded.
     */
    public void saveImageResponse(String result) {

        try {
            UploadImage uploadImage = gson.fromJson(result, UploadImage.class);
            if(uploadImage.getUpdateStatus()){

                successMessage("Ürün Fotoğrafı Eklendi.");
            }else {
                errorMessage(uploadImage.getMessage());
            }


        } catch (Exception e) {

        }
        productFragment.getProducts();
        // In "new" mode addProductData has already cleared and closed the form, so a form that
        // holds no saved product is left as it is. In "update" mode the form stays open after a
        // single photo upload.
        if(saveMode.equals("new") && productId != null) {
            clearAllData();
            hideMenu();
        }
    }
    /**
     * Starts the crop flow owned by the fragment; handleCrop is the entry point for its result.
     */
    @OnClick(R.id.productImage)
    public void productImageClick(){
        productFragment.cropImage();
    }
    public void successMessage(String successMessage){
        PosaDialog.success(activity,successMessage);
    }
    public void errorMessage(String errorMessage){
        PosaDialog.error(activity,errorMessage);
    }

    public interface SearchSelectedRow{
        public void selectedRow(Integer position, CardMenuModel cardMenuModel);
    }
    /**
     * Turns off the backdrop's tap capture, then fades the backdrop out and moves the panel down
     * by its own height.
     */
    public void slideDown(){
        searchBg.setClickable(false);
        PosaAnimationHelper.alphaAnimation(searchBg,300,10, 1, 0);
        PosaAnimationHelper.translateYAnimation(searchView,300,310,0,searchView.getHeight());
    }
    public void slideUp(){

        // setMenuView left the panel GONE, so it must be made visible before its slide-in
        // animation can be seen.
        searchView.setVisibility(VISIBLE);
        searchBg.setVisibility(VISIBLE);
        searchBg.setClickable(true);
        PosaAnimationHelper.alphaAnimation(searchBg,300,310, 0, 1);
        PosaAnimationHelper.translateYAnimation(searchView,300,10,searchView.getHeight(),0);
    }

    /**
     * Only animates the panel away; the form keeps its contents, which the next showMenu or
     * updateProductData clears.
     */
    public void hideMenu(){

        slideDown();
    }
    /**
     * Opens an empty add form for the given category. The tax field defaults to 8, which is sent
     * as 0.08.
     */
    public void showMenu(String categoryTitle, Long selectedCategoryId){

        edtUrunFiyati.setText("");
        edtUrunPorsiyonu.setText("");
        edtVergiOrani.setText("8");
        // clearAllData writes the old categoryName into the label; the new name is assigned after
        // it and written again below.
        clearAllData();
        categoryName = categoryTitle;
        categoryId = selectedCategoryId;

        selectCategoryTxt.setText(categoryTitle);
        // This must follow the assignment of categoryId, because the request URL is built from it.
        getSubCategories();

        // This is the same list that clearAllData just emptied.
        if(servings !=null) {
            servings.clear();
            servingAdapter.addAll(servings);

        }
        slideUp();
    }


    /**
     * Lets the user pick a subcategory from subCategoryAdapter in a dialog half the screen wide
     * and 300 px shorter than the screen; for example, 1280×800 gives 640×500.
     */
    public void selectSubCategoryDialog(){

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_subcategory_list);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RelativeLayout layout = (RelativeLayout)dialog.findViewById(R.id.layout);
        RecyclerView subCategoryRecyclerView = (RecyclerView)dialog.findViewById(R.id.subCategoryRecyclerView);

        DisplayMetrics displayMetrics = activity.getApplicationContext().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        layout.getLayoutParams().width = width/2;
        layout.getLayoutParams().height = height-300;

        LinearLayoutManager llm4 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        subCategoryRecyclerView.setLayoutManager(llm4);
        subCategoryRecyclerView.setAdapter(subCategoryAdapter);
        subCategoryRecyclerView.setHasFixedSize(true);
        subCategoryRecyclerView.setItemViewCacheSize(20);
        subCategoryRecyclerView.setDrawingCacheEnabled(true);
        subCategoryRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


        subCategoryRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, subCategoryRecyclerView ,new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The position indexes subCategoryList, the same list last passed to the adapter,
                // so rows and entries line up.
                subCategoryId = subCategoryList.get(position).getId();
                String subCategoryName = subCategoryList.get(position).getTitle().toUpperCase();
                selectSubCategoryTxt.setText(subCategoryName);
                dialog.dismiss();

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        })
        );

        dialog.show();
    }

    @OnClick(R.id.selectSubCategoryTxt)
    public void selectSubCategoryTxtOnClick(){
        selectSubCategoryDialog();
    }
    /**
     * Keeps the callback in selectedRow.
     */
    public void getSelectedItem(SearchSelectedRow searchSelectedRow) {
        selectedRow = searchSelectedRow;

    }

    /**
     * Receives the crop result. On success the photo is shown and marked as changed; it is
     * uploaded at once for a saved product, otherwise later by addProductData. Result code 404
     * carries an error that Crop.getError turns into a toast.
     */
    public void handleCrop(int resultCode, Intent result) {
        if (resultCode == Activity.RESULT_OK) {
            photoUri = Crop.getOutput(result);
            productImage.setImageURI(Crop.getOutput(result));
            imageChanged=true;
            Log.v("photoUrl",""+photoUri.toString());
            if(productId != null){
                successMessage("Fotoğraf Yükleniyor...");
                uploadImage();
            }

        } else if (resultCode == 404) {
            Toast.makeText(activity, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Compresses the cropped file and starts the upload. The new task copies productId when it is
     * constructed, so clearing the form afterwards does not change the target.
     */
    public void uploadImage(){

        Log.v("imagePath",""+photoUri.getPath().toString());
        imagePath = CompressImage.decodeFile(photoUri.getPath());
        new UploadFileToServer().execute();

    }


    /**
     * Returns the form to the empty "new product" state. categoryId, subCategoryId and
     * categoryName are kept, and the price, serving and tax fields are not cleared here: showMenu
     * and updateProductData set those themselves.
     */
    public void clearAllData() {

        productId = null;

        edtTitle.setText("");
        edtSubtitle.setText("");
        edtGramPrice.setText("");
        selectCategoryTxt.setText(categoryName);
        productImage.setImageResource(R.mipmap.product_add_bg);
        addProductBtn.setText("Kaydet");
        saveMode="new";
        deleteProductBtn.setVisibility(INVISIBLE);
        imageChanged = false;
        edtGramValue.setText("");
        edtGramPrice.setText("");
        gramPrice = 0.0;
        gramId = null;
        gramValue = 0.0;
        titleTxt.setText("Ürün Ekle");
        servings.clear();
        // The adapter holds this same list, so clearing it needs only a refresh.
        servingAdapter.notifyDataSetChanged();
        edtServingName.setText("");
        edtServingPrice.setText("");
        edtEkUrunAdi.setText("");
        edtEkUrunFiyati.setText("");
        edtKdvOraniFiyati.setText("");
        if(additives !=null) {
            additives.clear();
            additiveAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the soft keyboard attached to the given field's window.
     */
    public void hideSoftKeyboard(EditText mEtInput) {
        InputMethodManager imm = (InputMethodManager) activity.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtInput.getWindowToken(), 0);
    }


    /**
     * Fills the form with an existing product and switches it to update mode. clearAllData runs
     * first because it nulls productId, which is then set again below.
     */
    public void updateProductData(Product product,Long subCategoryId,String subCategoryName,String categoryName,Long categoryId) {

        clearAllData();
        titleTxt.setText("Ürün Güncelle");
        if(product.getImageUrl() !=null) {
            OctoImage.withContext(activity)
                    .loadURLWithSize(product.getImageUrl(), 300, 300)
                    .withPlaceholder(R.mipmap.product_add_bg)
                    .intoImageView(productImage);
        }else {
            productImage.setImageResource(R.mipmap.product_add_bg);
        }
        productId = product.getId();
        addProductBtn.setText("Güncelle");
        saveMode="update";



        edtTitle.setText(product.getName());
        edtSubtitle.setText(product.getDescription());
        edtUrunFiyati.setText(""+product.getPrice());
        edtUrunPorsiyonu.setText(product.getSelectedServing());
        // Tax is stored as a fraction and shown as a percentage; 0.08 shows as "8.0", which parses
        // back to 0.08 on save.
        edtVergiOrani.setText(""+product.getTax()*100);
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        selectCategoryTxt.setText(categoryName);
        String name = subCategoryName.toUpperCase();
        selectSubCategoryTxt.setText(name);
        this.subCategoryId = subCategoryId;

        deleteProductBtn.setVisibility(VISIBLE);

        // Servings and additives are loaded from the server; the servings reload also finds gramId
        // for later gram saves.
        getPorsiyonResponse();
        getEkUrunResponse();

        slideUp();


    }

    /**
     * Sends the whole product with PUT. Unlike the create request, an empty description is sent as
     * "" and so overwrites the stored one, and kcal, cal and active are set to fixed values on
     * every update.
     */
    public void updateProduct() {
        String productTitle = edtTitle.getText().toString();
        String productDescription = "";
        if(!edtSubtitle.getText().toString().equals("")){
            productDescription =edtSubtitle.getText().toString();
        }
        Double taxPercent = QuantityHelper.parseNumber(activity, edtVergiOrani.getText().toString(), "Vergi Oranı Geçersiz");
        if (taxPercent == null) {
            return;
        }
        Double productTax = taxPercent/100;

        JSONObject postObj = new JSONObject();
        JSONArray jArray = new JSONArray();
        try {

            postObj.put("id", productId );
            postObj.put("category_id", categoryId);
            postObj.put("subcategory_id", subCategoryId);
            postObj.put("name", productTitle);
            postObj.put("tax",productTax);

            String selectedServingList = edtUrunPorsiyonu.getText().toString();
            String price = edtUrunFiyati.getText().toString();
            postObj.put("serving_title",selectedServingList);
            postObj.put("price",price);
            postObj.put("is_drink", isDrink);
            postObj.put("description",productDescription);


            postObj.put("kcal","0");
            postObj.put("cal","0");
            postObj.put("active",true);

            Log.v("productUpdateLog", postObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.v(TAG, "updateProduct : " + Api.service_URL_PRODUCT);
        ApiRequest apiRequest = ApiRequest.getInstance();
        apiRequest.fetch(true, Request.Method.PUT, Api.service_URL_PRODUCT, postObj, "Güncelleme İşlemi Başarısız", activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("updateProduct", response.toString());
                try {

                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    // On success the panel slides away but the form is not cleared here; the next
                    // showMenu or updateProductData does that.
                    if (responseMessages.getStatus()) {
                        productFragment.getProducts();
                        hideMenu();
                    } else {
                        errorMessage(responseMessages.getMessage());
                    }


                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("updateProduct", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("updateProduct",""+status);
            }
        });
    }

    public void deleteServingItem(int position){
        servings.remove(position);
        servingAdapter.notifyDataSetChanged();
    }

    /**
     * A row with a null id was never posted and is dropped locally; a saved row is deleted on the
     * server first and removed in that request's callback.
     */
    public void removeServingRow(int position){
        if(servings.get(position).getId() == null){
            servings.remove(position);
            servingAdapter.notifyDataSetChanged();
        }else {
            deletePorsiyonResponse(servings.get(position).getId(),position);
        }
    }



    /**
     * Turns the serving fields into a local Serving with a null id. When a product id exists it is
     * also posted, and that callback reloads the list from the server. Invalid price text leaves
     * the fields as they are so they can be corrected.
     */
    public void checkServing() {
        if (!edtServingName.getText().toString().equals("") && !edtServingPrice.getText().toString().equals("")) {
            Double servingPrice = QuantityHelper.parseNumber(activity, edtServingPrice.getText().toString(), "Fiyat Geçersiz");
            if (servingPrice == null) {
                return;
            }
            Serving serving = new Serving();
            serving.setId(null);
            serving.setTitle(edtServingName.getText().toString());
            serving.setFark(servingPrice);

            servings.add(serving);

            if(productId != null){
                yeniPorsiyonEkle(serving.getTitle(),serving.getFark(),true);
            }

            Log.v("servingSize",""+servings.size());
            servingAdapter.notifyDataSetChanged();
            edtServingName.setText("");
            edtServingPrice.setText("");
        }
    }
    /**
     * Sends a serving's title, selected flag and price for this product with PUT; on success
     * nothing changes locally, and only a failure shows a message.
     */
    public void updateServingSelected(ServingModel servingModel) {
        Long servingId = servingModel.id;
        String servingTitle = servingModel.title;
        Boolean servingSeçildi = servingModel.selected;
        Double servingPrice = servingModel.price;


        Log.v(TAG, "apiUrl : " + Api.service_URL_SERVING);
        ApiRequest apiRequest = ApiRequest.getInstance();
        apiRequest.fetch(true, Request.Method.PUT,Api.service_URL_SERVING, FormData.updateServingData(servingId,productId,servingTitle,servingSeçildi,servingPrice), activity.getString(R.string.error_deletion_failed_txt), activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("updateCategoryResponse", response.toString());
                try {

                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (responseMessages.getSuccess()) {

                    } else {
                        errorMessage(responseMessages.getMessage());

                    }

                } catch (Exception e) {


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("LoginError", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("updateServingSelected",""+status);
            }
        });
    }
    public void deleteEkUrunItem(int position){
        additives.remove(position);
        additiveAdapter.notifyDataSetChanged();
    }

    /**
     * Same rule as removeServingRow: a local-only row is removed directly, a saved row only after
     * the server deletes it.
     */
    public void removeEkUrunRow(int position){
        if(additives.get(position).getId() == null){
            additives.remove(position);
            additiveAdapter.notifyDataSetChanged();
        }else {
            deleteEkUrunResponse(additives.get(position).getId(),position);
        }
    }
    /**
     * Deletes a saved additive on the server and removes the row at position only after a
     * successful response.
     */
    public void deleteEkUrunResponse(Long id,int position) {


        String deleteServingUrl = Api.service_URL_ADDITIVES+"?id="+id;
        Log.v( TAG, "deleteEkUrunResponse : "+deleteServingUrl);
        ApiRequest apiRequest = ApiRequest.getInstance();
        apiRequest.fetch(true, Request.Method.DELETE, deleteServingUrl, null, activity.getString(R.string.error_deletion_failed_txt), activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("deleteEkUrunResponse", response.toString());
                try {

                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (responseMessages.getStatus()) {
                        deleteEkUrunItem(position);
                    } else {
                        errorMessage(responseMessages.getMessage());


                    }

                } catch (Exception e) {


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("deleteEkUrunResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("deleteEkUrunResponse",""+status);
            }
        });
    }
    /**
     * Loads the additives of productId into the additive adapter; it is called on opening a
     * product for update and after a single additive is added.
     */
    public void getEkUrunResponse() {

        String serviceUrl = Api.service_URL_ADDITIVES+"?product_id="+productId;
        Log.v( TAG, "getEkUrunResponse : "+serviceUrl);
        ApiRequest apiRequest = ApiRequest.getInstance();
        apiRequest.fetch(true, Request.Method.GET, serviceUrl, null, "Ekleme İşlemi Başarısız", activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getEkUrunResponse", response.toString());
                try {

                    EkUrunResponse ekUrunResponse = gson.fromJson(response.toString(), EkUrunResponse.class);

                    additiveAdapter.addAll(ekUrunResponse.getAdditives());

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("getEkUrunResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getEkUrunResponse",""+status);
            }
        });
    }
    /**
     * Builds a local Additive with a null id from the additive fields. Its tax must be a whole
     * number: "8" gives 8, while "8.5" or an empty field throws in Integer.valueOf and gives 0.
     */
    public void checkEkUrun() {
        if (!edtEkUrunAdi.getText().toString().equals("") && !edtEkUrunFiyati.getText().toString().equals("")) {
            Double ekUrunPrice = QuantityHelper.parseNumber(activity, edtEkUrunFiyati.getText().toString(), "Fiyat Geçersiz");
            if (ekUrunPrice == null) {
                return;
            }
            Additive additive = new Additive();
            additive.setId(null);
            additive.setTitle(edtEkUrunAdi.getText().toString());
            additive.setFark(ekUrunPrice);
            try {
                additive.setTax(Integer.valueOf(edtKdvOraniFiyati.getText().toString()));
            }catch (Exception e){
                additive.setTax(0);
            }


            // additives starts as a new list, and clearAllData also checks it for null before use.
            if (additives == null) {
                additives = new ArrayList<>();
            }

            additives.add(additive);

            if (productId != null) {
                yeniEkUrunEkle(additive.getTitle(), additive.getFark(), true);
            }

            Log.v("servingSize", "" + additives.size());
            additiveAdapter.notifyDataSetChanged();
            edtEkUrunAdi.setText("");
            edtEkUrunFiyati.setText("");
        }
    }
    /**
     * Posts one additive for productId. With addScreenView true (a single add from the form) it
     * shows a message, clears the inputs and reloads the list; with false (the batch from
     * addProductData) a success stays silent.
     */
    public void yeniEkUrunEkle(String title,Double price,final Boolean addScreenView) {

        Log.v(TAG, "yeniEkUrunEkle : " + Api.service_URL_ADDITIVES);
        ApiRequest apiRequest = ApiRequest.getInstance();
        apiRequest.fetch(true, Request.Method.POST, Api.service_URL_ADDITIVES, FormData.ekUrunEkle(productId,title,"",price), "Ekleme İşlemi Başarısız", activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("yeniEkUrunEkle", response.toString());
                try {

                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (responseMessages.getStatus()) {
                        if(addScreenView) {
                            successMessage("Ek Ürün Eklendi");
                            edtEkUrunAdi.setText("");
                            edtEkUrunFiyati.setText("");
                            edtKdvOraniFiyati.setText("");
                            getEkUrunResponse();
                        }

                    } else {
                        errorMessage("Ürün Eklerken Hata Oluştu.");
                    }


                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("yeniEkUrunEkle", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getPorsiyonResponse",""+status);
            }
        });
    }
    /**
     * Posts one serving for productId, with the same addScreenView behaviour as yeniEkUrunEkle: it
     * reloads the list only for a single add from the form.
     */
    public void yeniPorsiyonEkle(String title,Double price,final Boolean addScreenView) {

        Log.v(TAG, "addServingsResponse : " + Api.service_URL_SERVING);
        ApiRequest apiRequest = ApiRequest.getInstance();
        apiRequest.fetch(true, Request.Method.POST, Api.service_URL_SERVING, FormData.porsiyonEkle(productId,title,price), "Ekleme İşlemi Başarısız", activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("addServingsResponse", response.toString());
                try {

                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (responseMessages.getStatus()) {
                        if(addScreenView) {
                            successMessage("Porsiyon Eklendi");
                            edtServingName.setText("");
                            edtServingPrice.setText("");
                            getPorsiyonResponse();
                        }

                    } else {
                        errorMessage("Ürün Eklerken Hata Oluştu.");
                    }


                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("addProductResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("yeniPorsiyonEkle",""+status);
            }
        });
    }
    /**
     * The multipart photo upload: uploadFile runs on a background thread and blocks on the HTTP
     * call, then onPostExecute passes the result text back to the panel on the UI thread.
     */
    private class UploadFileToServer extends AsyncTask<Void, Integer, String> {
        private final Long uploadProductId = productId;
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

        @SuppressWarnings("deprecation")
        private String uploadFile() {
            String responseString = null;


            HttpClient httpclient = new DefaultHttpClient();

            // The id was taken when the task was started; the form may be cleared since.
            String checkurl = Api.service_URL_UPLOADS_IMAGE+"products&id="+uploadProductId;
            HttpPost httppost = new HttpPost(checkurl);

            Log.v("uploadImageUrl", checkurl);
            Locale.getDefault().getISO3Language().equals("tur");
            httppost.addHeader("DEVICE","android");
            httppost.addHeader("PROJECT","fiopos");
            httppost.addHeader("VERSION","'1.1.20'");
            // The token header is added only when a user is stored; FCM_TOKEN is guarded by the
            // same user check.
            if(MyPreferenceManager.getInstance(activity).getUser() != null){
                httppost.addHeader("TOKEN", MyPreferenceManager.getInstance(activity).getUser().getToken());
            }
            if(MyPreferenceManager.getInstance(activity).getUser() != null){
                httppost.addHeader("FCM_TOKEN",""+ MyPreferenceManager.getInstance(activity).getDeviceRegId().get("device_reg_id"));
            }
            // A failure to read or add the device id is ignored and the upload continues without
            // that header.
            try{
                String deviceID = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                Log.v("DEVICE_ID",deviceID);
                httppost.addHeader("DEVICE_ID",deviceID);
            }catch (Exception e){}
            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                // Progress is a percentage of the whole body, e.g. 50,000 of
                                // 200,000 bytes gives (50000/200000)*100 = 25.
                                publishProgress((int) ((num / (float) uploadTotalLength) * 100));
                            }
                        });

                Log.v("uploadImagePath",imagePath);
                File sourceFile = new File(imagePath);
                FileBody mimeFileBody = new FileBody(sourceFile);
                entity.addPart("photo",mimeFileBody);


                // The total is recorded before execute, so progress callbacks during the send
                // divide by the real body size.
                uploadTotalLength = entity.getContentLength();
                httppost.setEntity(entity);

                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                // Only a 200 response returns the server body; any other status becomes a plain
                // message that saveImageResponse then tries to parse.
                if (statusCode == 200) {
                    responseString = EntityUtils.toString(r_entity);
                    Log.v("uploadImageResponse",responseString);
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
            Log.v("uploadImageResponse", "Response from server: " + result);
            // Clearing the flag stops a later addProductData from uploading the same photo again.
            imageChanged = false;
            saveImageResponse(result);
            super.onPostExecute(result);
        }

    }
}
