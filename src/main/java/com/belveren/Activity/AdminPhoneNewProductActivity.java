/*
 * Runs one product form in two modes, creating a product or editing a stored one. While productId
 * is null, servings, additives and the gram price are kept only in lists and fields.
 * addProductResponse then creates the product, and addProductData replays what was kept against
 * the new id before the screen closes. For a stored product, each add, delete and gram save goes
 * to the server at once and reloads its list. The photo passes through picking, square cropping,
 * compression and a background multipart upload, and the upload's reply decides when a new
 * product's screen closes.
 */
package com.belveren.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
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
import com.belveren.Adapter.AdminSubCategoryListAdapter;
import com.belveren.Adapter.EkUrunAdapter;
import com.belveren.Adapter.ServingAdminListAdapter;
import com.belveren.BaseActivity;
import com.belveren.Helpers.CacheDatas;
import com.belveren.Helpers.CompressImage;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.QuantityHelper;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Library.Media.gallery.Crop;
import com.belveren.Models.AddProductResponse;
import com.belveren.Models.Additive;
import com.belveren.Models.EkUrunResponse;
import com.belveren.Models.NewServingModel;
import com.belveren.Models.Product;
import com.belveren.Models.ResponseMessages;
import com.belveren.Models.Serving;
import com.belveren.Models.SubCategoriesModel;
import com.belveren.Models.Subcategory;
import com.belveren.Models.UploadImage;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;
import com.belveren.Utils.AndroidMultiPartEntity;
import com.belveren.Utils.OctoImage;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds, edits or deletes a product on a phone, with its servings, additives, gram price and photo.
 * The phone twin of MenuAddProductScreen. What to open comes through CacheDatas.productDetail:
 * type "new" with the category, or "update" with the product and its subcategory.
 */
public class AdminPhoneNewProductActivity extends BaseActivity {

    @BindView(R.id.tab_name)
    TextView pageName;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.selectCategoryTxt)
    TextView selectCategoryTxt;
    @BindView(R.id.selectSubCategoryTxt)
    TextView selectSubCategoryTxt;
    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @BindView(R.id.edtSubtitle)
    EditText edtSubtitle;
    @BindView(R.id.productImage)
    ImageView productImage;
    @BindView(R.id.edtVergiOrani)
    EditText edtVergiOrani;
    @BindView(R.id.deleteProductBtn)
    TextView deleteProductBtn;
    @BindView(R.id.addProductBtn)
    TextView addProductBtn;
    @BindView(R.id.deleteBtn)
    ImageView deleteBtn;
    @BindView(R.id.saveBtn)
    ImageView saveBtn;
    @BindView(R.id.gramArea)
    LinearLayout gramArea;
    @BindView(R.id.edtGramValue)
    EditText edtGramValue;
    @BindView(R.id.edtGramPrice)
    EditText edtGramPrice;
    @BindView(R.id.logoArea)
    RelativeLayout logoArea;
    @BindView(R.id.edtServingName)
    EditText edtServingName;
    @BindView(R.id.edtServingPrice)
    EditText edtServingPrice;
    @BindView(R.id.porsiyonEkleBtn)
    TextView porsiyonEkleBtn;
    @BindView(R.id.servingRecyclerView)
    RecyclerView servingRecyclerView;
    @BindView(R.id.edtEkUrunAdi)
    EditText edtEkUrunAdi;
    @BindView(R.id.edtEkUrunFiyati)
    EditText edtEkUrunFiyati;
    @BindView(R.id.edtKdvOraniFiyati)
    EditText edtKdvOraniFiyati;
    @BindView(R.id.addEkUrunBtn)
    TextView addEkUrunBtn;
    @BindView(R.id.ekUrunRecyclerView)
    RecyclerView ekUrunRecyclerView;
    @BindView(R.id.edtUrunPorsiyonu)
    EditText edtUrunPorsiyonu;
    @BindView(R.id.edtUrunFiyati)
    EditText edtUrunFiyati;
    @BindView(R.id.txtUrunTuru)
    TextView txtUrunTuru;

    private static final String TAG = "AdminPhoneNewProduct";

    /**
     * Null until the product exists on the server; servings, additives, the gram price and the
     * photo chosen before that are kept here and sent after it is created.
     */
    Long productId = null;
    /**
     * categoryId comes from the cache in both modes; subCategoryId comes from the cache when
     * editing, or from the first loaded subcategory when creating.
     */
    Long categoryId = null;
    Long subCategoryId = null;
    /**
     * Set once in onCreate; saveImageResponse reads it to close only a new product's screen.
     */
    String saveMode = "new";
    /**
     * Sent as is_drink; changeProductType is the one place that also updates its label.
     */
    Boolean isDrink = false;

    /**
     * These lists are handed to their adapters by reference, so adds, removes and addAll calls on
     * either side show in the same rows.
     */
    List<Serving> servings = new ArrayList<>();
    ServingAdminListAdapter servingAdapter;
    List<Additive> additives = new ArrayList<>();
    EkUrunAdapter additiveAdapter;
    /**
     * Filled by getSubCategories through subCategoryAdapter; positions in the picker dialog index
     * it directly.
     */
    private List<Subcategory> subCategoryList = new ArrayList<>();
    AdminSubCategoryListAdapter subCategoryAdapter;

    /**
     * gramId is null until getPorsiyonResponse finds a stored gram serving. gramValue and
     * gramPrice hold the last valid input from addGramBtnClick, and saveGram sends them rather
     * than the text boxes.
     */
    Long gramId = null;
    Double gramValue = 0.0;
    Double gramPrice = 0.0;

    /**
     * handleCrop sets photoUri and raises imageChanged together, so uploadImage is only reached
     * with a photo; imagePath is the compressed file the background upload reads.
     */
    Uri photoUri;
    Boolean imageChanged = false;
    String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_new_product);
        ButterKnife.bind(this);

        // Light status bar icons exist from API 23 on; older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.phone_bg));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The placeholder stays until editProduct loads a stored image or a crop replaces it.
        productImage.setImageResource(R.mipmap.product_add_bg);

        servingAdapter = new ServingAdminListAdapter(getApplicationContext(), servings, null, this);
        servingRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        servingRecyclerView.setAdapter(servingAdapter);

        additiveAdapter = new EkUrunAdapter(getApplicationContext(), additives, null, this);
        ekUrunRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ekUrunRecyclerView.setAdapter(additiveAdapter);

        // Built here but only attached to a RecyclerView when selectSubCategoryDialog opens;
        // getSubCategories fills it first.
        subCategoryAdapter = new AdminSubCategoryListAdapter(getApplicationContext(), subCategoryList);

        categoryId = CacheDatas.productDetail.categoryId;
        selectCategoryTxt.setText(CacheDatas.productDetail.categoryName);

        if (CacheDatas.productDetail.type.equals("new")) {
            pageName.setText("Ekle");
            saveMode = "new";
            // A new product's tax field starts at 8, the percent productForm turns into a
            // fraction.
            edtVergiOrani.setText("8");
        } else {
            pageName.setText("Güncelle");
            saveMode = "update";
            deleteBtn.setVisibility(View.VISIBLE);
            editProduct(CacheDatas.productDetail.product);
        }
        // Runs after editProduct so the label matches the stored drink flag; a new product starts
        // as food.
        changeProductType(isDrink);
        // Runs in both modes, so the picker always lists the category's subcategories.
        getSubCategories();
    }

    /**
     * Fills the form from the product being edited and loads its servings and additives.
     */
    public void editProduct(Product product) {
        // productId is set first because getPorsiyonResponse and getEkUrunResponse below build
        // their URLs from it.
        productId = product.getId();
        edtTitle.setText(product.getName());
        edtSubtitle.setText(product.getDescription());
        // String concatenation turns the Double into text, e.g. 12.5 becomes "12.5".
        edtUrunFiyati.setText("" + product.getPrice());
        edtUrunPorsiyonu.setText(product.getSelectedServing());
        // The tax is stored as a fraction and shown as a percent, e.g. 0.08 becomes "8.0".
        edtVergiOrani.setText("" + product.getTax() * 100);
        // A null flag counts as food.
        isDrink = Boolean.TRUE.equals(product.getIsDrink());
        subCategoryId = CacheDatas.productDetail.subCategoryId;
        // Because subCategoryId is now set, getSubCategories keeps this choice instead of taking
        // the first entry.
        selectSubCategoryTxt.setText(CacheDatas.productDetail.subCategoryName.toUpperCase());

        if (product.getImageUrl() != null) {
            OctoImage.withContext(this)
                    .loadURLWithSize(product.getImageUrl(), 300, 300)
                    .withPlaceholder(R.mipmap.product_add_bg)
                    .intoImageView(productImage);
        }

        getPorsiyonResponse();
        getEkUrunResponse();
    }

    /**
     * Loads the category's subcategories for the picker; a new product gets the first one.
     */
    private void getSubCategories() {
        // E.g. category 5 gives ...?id=5, and the reply is read as that category's subcategories.
        String url = Api.service_URL_CATEGORY + "?id=" + categoryId;
        Log.v(TAG, "getSubCategories : " + url);
        ApiRequest.getInstance().fetch(true, Request.Method.GET, url, null, "Hata Oluştu", this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getSubCategories", response.toString());
                try {
                    SubCategoriesModel subCategoriesModel = gson.fromJson(response.toString(), SubCategoriesModel.class);
                    // The adapter copies into subCategoryList, the list it was built with.
                    subCategoryAdapter.addAll(subCategoriesModel.getSubcategories());
                    // Only a product with no subcategory yet takes the first one; an empty list
                    // leaves it null, and validateProductForm then blocks saving.
                    if (subCategoryId == null && subCategoryList.size() != 0) {
                        subCategoryId = subCategoryList.get(0).getId();
                        selectSubCategoryTxt.setText(subCategoryList.get(0).getTitle().toUpperCase());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getSubCategories", "" + status);
            }
        });
    }

    public void selectSubCategoryDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_subcategory_list);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.layout);
        RecyclerView subCategoryRecyclerView = (RecyclerView) dialog.findViewById(R.id.subCategoryRecyclerView);

        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        // Sized in pixels from the screen: 1080x1920 gives a panel 980 wide and 1620 high.
        layout.getLayoutParams().width = displayMetrics.widthPixels - 100;
        layout.getLayoutParams().height = displayMetrics.heightPixels - 300;

        subCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        subCategoryRecyclerView.setAdapter(subCategoryAdapter);
        subCategoryRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, subCategoryRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both id and shown title come from the same list entry, so the label always
                // matches what is saved.
                subCategoryId = subCategoryList.get(position).getId();
                selectSubCategoryTxt.setText(subCategoryList.get(position).getTitle().toUpperCase());
                dialog.dismiss();
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        dialog.show();
    }

    boolean validateProductForm() {
        // Checks run in order and stop at the first failure, so only that one warning shows;
        // status becomes true only when every required field is filled and parseNumber reads the
        // tax as non-null. The subtitle is optional.
        boolean status = false;
        if (edtTitle.getText().toString().equals("")) {
            PosaDialog.warning(this, "Ürün Boş Olmamalıdır");
        } else if (categoryId == null) {
            PosaDialog.warning(this, "Kategori Boş Olmamalıdır");
        } else if (subCategoryId == null) {
            PosaDialog.warning(this, "Alt Kategori Boş Olmamalıdır");
        } else if (edtUrunFiyati.getText().toString().equals("")) {
            PosaDialog.warning(this, "Ürün Fiyatı Boş Olmamalıdır");
        } else if (edtUrunPorsiyonu.getText().toString().equals("")) {
            PosaDialog.warning(this, "Ürün Porsiyonu Boş Olmamalıdır");
        } else if (edtVergiOrani.getText().toString().equals("")) {
            PosaDialog.warning(this, "Vergi Oranı Boş Olmamalıdır");
        } else if (QuantityHelper.parseNumber(this, edtVergiOrani.getText().toString(), "Vergi Oranı Geçersiz") != null) {
            status = true;
        }
        return status;
    }

    /**
     * The product fields both save paths send; the tax is typed as a percent and sent as a
     * fraction ("8" becomes 0.08).
     */
    private JSONObject productForm() throws JSONException {
        JSONObject postObj = new JSONObject();
        // Ids go in as Long values; price and serving title are sent as the raw typed text.
        postObj.put("category_id", categoryId);
        postObj.put("subcategory_id", subCategoryId);
        postObj.put("name", edtTitle.getText().toString());
        // A decimal comma is accepted: "8,5" is read as 8.5 and sent as 0.085.
        postObj.put("tax", Double.valueOf(edtVergiOrani.getText().toString().replace(',', '.')) / 100);
        postObj.put("serving_title", edtUrunPorsiyonu.getText().toString());
        postObj.put("price", edtUrunFiyati.getText().toString());
        postObj.put("is_drink", isDrink);
        return postObj;
    }

    public void addProductResponse() {
        JSONObject postObj = null;
        try {
            postObj = productForm();
            // The description is sent only when typed here; updateProduct always sends it, so an
            // edit can clear it.
            if (!edtSubtitle.getText().toString().equals("")) {
                postObj.put("description", edtSubtitle.getText().toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRequest.getInstance().fetch(true, Request.Method.POST, Api.service_URL_PRODUCT, postObj, "Ekleme İşlemi Başarısız", this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("addProductResponse", response.toString());
                try {
                    AddProductResponse addProductResponse = gson.fromJson(response.toString(), AddProductResponse.class);
                    if (addProductResponse.getStatus()) {
                        // From here on, serving, additive, gram and photo requests target this new
                        // id.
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
                Log.v("addProductResponse", "" + status);
            }
        });
    }

    /**
     * Runs once the new product has an id: sends what was kept locally. With a pending photo the
     * screen closes when the upload answers, otherwise at once.
     */
    public void addProductData() {
        // Each kept row is posted with addScreenView false, so no message, clearing or reload
        // follows; the requests are issued in a row without waiting for their replies.
        for (int i = 0; i < servings.size(); i++) {
            yeniPorsiyonEkle(servings.get(i).getTitle(), servings.get(i).getFark(), false);
        }
        for (int i = 0; i < additives.size(); i++) {
            yeniEkUrunEkle(additives.get(i).getTitle(), additives.get(i).getFark(), false);
        }
        // The gram serving is sent only if addGramBtnClick stored a nonzero weight.
        if (gramValue != 0.0) {
            saveGram(false);
        }

        // Shown right after the requests are issued, before any of their replies arrive.
        successMessage("Yeni Ürün Eklendi...");
        if (imageChanged) {
            uploadImage();
        } else {
            finish();
        }
    }

    public void updateProduct() {
        JSONObject postObj = null;
        try {
            postObj = productForm();
            // The same fields as creation plus the id; kcal and cal are always "0" and active
            // always true.
            postObj.put("id", productId);
            postObj.put("description", edtSubtitle.getText().toString());
            postObj.put("kcal", "0");
            postObj.put("cal", "0");
            postObj.put("active", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendAndClose(Request.Method.PUT, Api.service_URL_PRODUCT, postObj, "Güncelleme İşlemi Başarısız");
    }

    public void deleteProductDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_phone_delete_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView title = (TextView) dialog.findViewById(R.id.title);
        title.setText("ÜRÜNÜ SİLMEK İSTİYOR MUSUNUZ?");

        RelativeLayout selectBtn = (RelativeLayout) dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = (RelativeLayout) dialog.findViewById(R.id.cancelBtn);
        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteProduct();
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

    public void deleteProduct() {
        // E.g. productId 42 gives ...?id=42; sendAndClose closes the screen once the server
        // confirms.
        String url = Api.service_URL_PRODUCT + "?id=" + productId;
        Log.v(TAG, "deleteProduct : " + url);
        sendAndClose(Request.Method.DELETE, url, null, "Silme İşlemi Başarısız");
    }

    /**
     * The update and the deletion both close the screen once the server confirms.
     */
    private void sendAndClose(int method, String url, JSONObject postObj, String failText) {
        // The caller's failText is handed to ApiRequest as the request's error message.
        ApiRequest.getInstance().fetch(true, method, url, postObj, failText, this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("sendAndClose", response.toString());
                try {
                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    // A false status keeps the screen open and shows the server's message; network
                    // errors are only logged.
                    if (responseMessages.getStatus()) {
                        finish();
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
                Log.w("sendAndClose", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("sendAndClose", "" + status);
            }
        });
    }

    // ---- servings ------------------------------------------------------------------------------

    public void getPorsiyonResponse() {
        // Built from productId, so it is called only after the product exists, from editProduct or
        // a reload after a save.
        String url = Api.service_URL_SERVING + "?product_id=" + productId;
        ApiRequest.getInstance().fetch(true, Request.Method.GET, url, null, "Hata Oluştu", this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getPorsiyonResponse", response.toString());
                try {
                    NewServingModel newServingModel = gson.fromJson(response.toString(), NewServingModel.class);
                    // The adapter copies into servings, the list it was built with, so rows
                    // added or removed later show.
                    servingAdapter.addAll(newServingModel.getServings());
                    // A saved gram serving is updated rather than added again.
                    for (int i = 0; i < servings.size(); i++) {
                        // If several rows are gram servings, the last one wins; only its weight
                        // goes back into the form, and the gram price box is left as it was.
                        if (Boolean.TRUE.equals(servings.get(i).getIsGram())) {
                            gramId = servings.get(i).getId();
                            edtGramValue.setText("" + servings.get(i).getGramValue());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("getPorsiyonResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getPorsiyonResponse", "" + status);
            }
        });
    }

    /**
     * addScreenView is true for a single add from the form, which then shows a message, clears the
     * inputs and reloads the list; false for the sends after a new product is created.
     */
    public void yeniPorsiyonEkle(String title, Double price, final Boolean addScreenView) {
        // Uses the current productId, which both callers set before sending: the form path checks
        // it and addProductData runs after creation.
        ApiRequest.getInstance().fetch(true, Request.Method.POST, Api.service_URL_SERVING, FormData.porsiyonEkle(productId, title, price), "Ekleme İşlemi Başarısız", this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("yeniPorsiyonEkle", response.toString());
                try {
                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (responseMessages.getStatus()) {
                        if (addScreenView) {
                            successMessage("Porsiyon Eklendi");
                            edtServingName.setText("");
                            edtServingPrice.setText("");
                            getPorsiyonResponse();
                        }
                    } else {
                        // The error shows in both modes, including the silent sends after
                        // creation.
                        errorMessage("Ürün Eklerken Hata Oluştu.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("yeniPorsiyonEkle", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("yeniPorsiyonEkle", "" + status);
            }
        });
    }

    /**
     * Before the product exists the serving is only added to the list, with a null id.
     */
    public void checkServing() {
        // With either field empty nothing happens; when the price cannot be read, the inputs are
        // left as typed.
        if (!edtServingName.getText().toString().equals("") && !edtServingPrice.getText().toString().equals("")) {
            Double servingPrice = QuantityHelper.parseNumber(this, edtServingPrice.getText().toString(), "Fiyat Geçersiz");
            if (servingPrice == null) {
                return;
            }
            Serving serving = new Serving();
            serving.setId(null);
            serving.setTitle(edtServingName.getText().toString());
            serving.setFark(servingPrice);
            // Adding to servings changes the adapter's own list, so the row shows after
            // notifyDataSetChanged.
            servings.add(serving);
            servingAdapter.notifyDataSetChanged();
            edtServingName.setText("");
            edtServingPrice.setText("");
        }
    }

    /**
     * A row with a null id was never saved and is only dropped; a saved one is deleted on the
     * server first. ServingAdminListAdapter calls this for a serving row.
     */
    public void removeServingRow(int position) {
        if (servings.get(position).getId() == null) {
            servings.remove(position);
            servingAdapter.notifyDataSetChanged();
        } else {
            // E.g. a serving with id 7 is deleted through ...?id=7, and its row stays until the
            // reply confirms.
            deleteRow(Api.service_URL_SERVING + "?id=" + servings.get(position).getId(), servings, servingAdapter, position);
        }
    }

    /**
     * The same for an additive row.
     */
    public void removeEkUrunRow(int position) {
        if (additives.get(position).getId() == null) {
            additives.remove(position);
            additiveAdapter.notifyDataSetChanged();
        } else {
            deleteRow(Api.service_URL_ADDITIVES + "?id=" + additives.get(position).getId(), additives, additiveAdapter, position);
        }
    }

    /**
     * Deletes a saved serving or additive and removes its row once the server confirms.
     */
    private void deleteRow(String url, final List rows, final RecyclerView.Adapter adapter, final int position) {
        // The raw List type lets one method serve both the Serving and the Additive list.
        Log.v(TAG, "deleteRow : " + url);
        ApiRequest.getInstance().fetch(true, Request.Method.DELETE, url, null, getString(R.string.error_deletion_failed_txt), this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("deleteRow", response.toString());
                try {
                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (responseMessages.getStatus()) {
                        // Removes by the position captured when the delete started; if the server
                        // refuses, the row is left in place.
                        rows.remove(position);
                        adapter.notifyDataSetChanged();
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
                Log.w("deleteRow", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("deleteRow", "" + status);
            }
        });
    }

    // ---- additives -----------------------------------------------------------------------------

    public void getEkUrunResponse() {
        // Like the serving load, keyed by product_id and filled through the adapter into
        // additives.
        String url = Api.service_URL_ADDITIVES + "?product_id=" + productId;
        ApiRequest.getInstance().fetch(true, Request.Method.GET, url, null, "Hata Oluştu", this, new Response.Listener() {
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
                Log.v("getEkUrunResponse", "" + status);
            }
        });
    }

    public void yeniEkUrunEkle(String title, Double price, final Boolean addScreenView) {
        // The empty string fills FormData.ekUrunEkle's third argument; on success with
        // addScreenView, all three additive inputs are cleared and the list is reloaded.
        ApiRequest.getInstance().fetch(true, Request.Method.POST, Api.service_URL_ADDITIVES, FormData.ekUrunEkle(productId, title, "", price), "Ekleme İşlemi Başarısız", this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("yeniEkUrunEkle", response.toString());
                try {
                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (responseMessages.getStatus()) {
                        if (addScreenView) {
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
                Log.v("yeniEkUrunEkle", "" + status);
            }
        });
    }

    /**
     * Before the product exists the additive is only added to the list, with a null id. Its tax
     * stays local.
     */
    public void checkEkUrun() {
        if (!edtEkUrunAdi.getText().toString().equals("") && !edtEkUrunFiyati.getText().toString().equals("")) {
            Double ekUrunPrice = QuantityHelper.parseNumber(this, edtEkUrunFiyati.getText().toString(), "Fiyat Geçersiz");
            if (ekUrunPrice == null) {
                return;
            }
            Additive additive = new Additive();
            additive.setId(null);
            additive.setTitle(edtEkUrunAdi.getText().toString());
            additive.setFark(ekUrunPrice);
            try {
                // Integer.valueOf takes whole numbers only: "18" gives 18, while an empty field or
                // "8.5" falls back to 0.
                additive.setTax(Integer.valueOf(edtKdvOraniFiyati.getText().toString()));
            } catch (Exception e) {
                additive.setTax(0);
            }
            additives.add(additive);
            additiveAdapter.notifyDataSetChanged();
            edtEkUrunAdi.setText("");
            edtEkUrunFiyati.setText("");
            edtKdvOraniFiyati.setText("");
        }
    }

    // ---- gram price ----------------------------------------------------------------------------

    /**
     * Saves the weight and its price as the product's gram serving (product_servings.php PUT
     * creates it, or updates it once gramId is known).
     */
    public void saveGram(final Boolean addScreenView) {
        // Sends the stored gramPrice and gramValue, so addGramBtnClick must have set them; gramId
        // stays null until getPorsiyonResponse has found a stored gram serving.
        ApiRequest.getInstance().fetch(true, Request.Method.PUT, Api.service_URL_SERVING, FormData.updateGram(gramId, productId, null, false, gramPrice, true, gramValue), "Güncelleme İşlemi Başarısız", this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("saveGram", response.toString());
                try {
                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    // This reply is read through getSuccess, while the serving, additive and
                    // product saves read getStatus.
                    if (responseMessages.getSuccess()) {
                        if (addScreenView) {
                            successMessage("Gram Fiyatı Kaydedildi");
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
                Log.w("saveGram", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("saveGram", "" + status);
            }
        });
    }

    // ---- photo ---------------------------------------------------------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // A picked image goes on to cropping only when the pick succeeded; the crop result is
        // passed on whatever its code.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(result.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, result);
        }
    }

    private void beginCrop(Uri source) {
        // Every crop writes the same cache file, so a new crop replaces the previous one.
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "food.jpg"));
        Crop.of(source, outputUri).asSquare().start(this);
    }

    /**
     * An existing product uploads the cropped photo at once; a new one waits for its id.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            photoUri = Crop.getOutput(result);
            productImage.setImageURI(photoUri);
            // The flag stays raised until the upload answers, which is how addProductData knows a
            // photo is waiting.
            imageChanged = true;
            if (productId != null) {
                Toast.makeText(this, "Fotoğraf Yükleniyor...", Toast.LENGTH_SHORT).show();
                uploadImage();
            }
        } else if (resultCode == 404) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void uploadImage() {
        // Compresses the cropped file and keeps the returned path for the background upload;
        // photoUri must already be set by handleCrop.
        imagePath = CompressImage.decodeFile(photoUri.getPath());
        new UploadFileToServer().execute();
    }

    /**
     * Called on the UI thread after an upload; a new product's screen closes here.
     */
    public void saveImageResponse(String result) {
        try {
            // A non-200 answer or a network failure arrives here as plain text, fails to parse and
            // is only printed; a new product's screen still closes below.
            UploadImage uploadImage = gson.fromJson(result, UploadImage.class);
            if (uploadImage.getUpdateStatus()) {
                successMessage("Ürün Fotoğrafı Eklendi.");
            } else {
                errorMessage(uploadImage.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (saveMode.equals("new")) {
            finish();
        }
    }

    /**
     * Uploads the compressed photo as a multipart "photo" part to image_upload.php?type=products.
     */
    private class UploadFileToServer extends AsyncTask<Void, Integer, String> {

        @Override
        protected String doInBackground(Void... params) {
            // Runs off the UI thread; onPostExecute hands the text back on the UI thread.
            return uploadFile();
        }

        @SuppressWarnings("deprecation")
        private String uploadFile() {
            String responseString;
            HttpClient httpclient = new DefaultHttpClient();
            // E.g. productId 42 appends "products&id=42" to the upload base URL.
            String url = Api.service_URL_UPLOADS_IMAGE + "products&id=" + productId;
            HttpPost httppost = new HttpPost(url);
            Log.v("uploadImageUrl", url);

            // The headers are set by hand because this request is built with HttpClient directly.
            httppost.addHeader("DEVICE", "android");
            httppost.addHeader("PROJECT", "fiopos");
            httppost.addHeader("VERSION", "'1.1.20'");
            // The token headers are added only when a user is stored.
            if (MyPreferenceManager.getInstance(getApplicationContext()).getUser() != null) {
                httppost.addHeader("TOKEN", MyPreferenceManager.getInstance(getApplicationContext()).getUser().getToken());
                httppost.addHeader("FCM_TOKEN", "" + MyPreferenceManager.getInstance(getApplicationContext()).getDeviceRegId().get("device_reg_id"));
            }
            try {
                // If reading ANDROID_ID fails, only that header is skipped.
                String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                httppost.addHeader("DEVICE_ID", androidId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The progress callback does nothing, so no upload progress is shown.
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(new AndroidMultiPartEntity.ProgressListener() {
                    @Override
                    public void transferred(long num) {
                    }
                });
                // The file goes in the part named "photo".
                entity.addPart("photo", new FileBody(new File(imagePath)));
                httppost.setEntity(entity);

                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();
                int statusCode = response.getStatusLine().getStatusCode();
                // Only status 200 returns the body; any other code, or an exception, returns a
                // message text instead.
                if (statusCode == 200) {
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: " + statusCode;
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
            // Cleared before the result is read, whatever the outcome.
            imageChanged = false;
            saveImageResponse(result);
            super.onPostExecute(result);
        }
    }

    // ---- the form's buttons --------------------------------------------------------------------

    /**
     * Food or drink, sent as is_drink.
     */
    public void changeProductType(Boolean drink) {
        isDrink = drink;
        txtUrunTuru.setText(drink ? "İçecek" : "Yiyecek");
    }

    @OnClick(R.id.txtUrunTuru)
    public void txtUrunTuruClick() {
        // Each tap flips between food and drink; nothing is sent until the product is saved.
        changeProductType(!isDrink);
    }

    @OnClick(R.id.selectSubCategoryTxt)
    public void selectSubCategoryTxtOnClick() {
        selectSubCategoryDialog();
    }

    @OnClick(R.id.productImage)
    public void productImageClick() {
        // Starts the pick that onActivityResult continues into cropping.
        Crop.pickImage(this);
    }

    @OnClick(R.id.saveBtn)
    public void saveBtnClick() {
        if (validateProductForm()) {
            // productId decides between create and update, not saveMode, so once creation has
            // given an id, a later save updates.
            if (productId == null) {
                addProductResponse();
            } else {
                updateProduct();
            }
        }
    }

    @OnClick(R.id.deleteBtn)
    public void deleteBtnClick() {
        deleteProductDialog();
    }

    @OnClick(R.id.porsiyonEkleBtn)
    public void porsiyonEkleBtnClick() {
        // A stored product sends the serving at once and reloads the list; otherwise checkServing
        // only keeps it in the list for addProductData.
        if (productId != null) {
            if (!edtServingName.getText().toString().equals("") && !edtServingPrice.getText().toString().equals("")) {
                Double servingPrice = QuantityHelper.parseNumber(this, edtServingPrice.getText().toString(), "Fiyat Geçersiz");
                if (servingPrice != null) {
                    yeniPorsiyonEkle(edtServingName.getText().toString(), servingPrice, true);
                }
            }
        } else {
            checkServing();
        }
    }

    @OnClick(R.id.addEkUrunBtn)
    public void addEkUrunBtnClick() {
        // Same split for additives: send now when the product exists, otherwise keep it locally
        // through checkEkUrun.
        if (productId != null) {
            if (!edtEkUrunAdi.getText().toString().equals("") && !edtEkUrunFiyati.getText().toString().equals("")) {
                Double ekUrunPrice = QuantityHelper.parseNumber(this, edtEkUrunFiyati.getText().toString(), "Fiyat Geçersiz");
                if (ekUrunPrice != null) {
                    yeniEkUrunEkle(edtEkUrunAdi.getText().toString(), ekUrunPrice, true);
                }
            }
        } else {
            checkEkUrun();
        }
    }

    /**
     * Both fields are needed; before the product exists the values wait for its creation.
     */
    @OnClick(R.id.addGramBtn)
    public void addGramBtnClick() {
        if (!edtGramValue.getText().toString().equals("") && !edtGramPrice.getText().toString().equals("")) {
            Double value = QuantityHelper.parseNumber(this, edtGramValue.getText().toString(), "Gram Geçersiz");
            // The price is parsed only if the weight parsed, so one bad input gives at most one
            // warning.
            Double price = value == null ? null : QuantityHelper.parseNumber(this, edtGramPrice.getText().toString(), "Fiyat Geçersiz");
            if (value == null || price == null) {
                return;
            }
            gramValue = value;
            gramPrice = price;
            // Without a product the values wait in gramValue and gramPrice, and addProductData
            // sends them if the weight is nonzero.
            if (productId != null) {
                saveGram(true);
            }
        }
    }

    @OnClick(R.id.backBtn)
    public void backBtnClick() {
        // Closing drops anything kept only locally for a product that was never created.
        finish();
    }
}
