/*
 * onCreate reads the table extra, sets up the horizontal category strip and the product list, then
 * loads the categories. Selecting a category, which happens automatically for the first one, loads
 * that category's products. siparisEkleDialog(product) resets the shared dialog state and fetches
 * additives. Its add button prices the selection in loadSepetDatasi and appends the line to
 * orderProducts, which OrderCardList shows and edits. sepetDatasiSonYukleme posts a basket, and a
 * 200 status empties the basket and closes the screen. The dialog state lives in activity fields,
 * and each new dialog replaces it.
 */
package com.belveren.Activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.belveren.Adapter.CategoryAdapter;
import com.belveren.Adapter.FoodParentGridAdapter;
import com.belveren.Adapter.ProductEkUrunAdapter;
import com.belveren.Adapter.ProductPorsiyonAdapter;
import com.belveren.BaseActivity;
import com.belveren.CustomDesigns.OrderCardList;
import com.belveren.Helpers.NavigationHelper;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.Additive;
import com.belveren.Models.CategoriesModel;
import com.belveren.Models.Category;
import com.belveren.Models.EkUrunResponse;
import com.belveren.Models.Product;
import com.belveren.Models.ProductsModel;
import com.belveren.Models.SepetListModel;
import com.belveren.Models.Serving;
import com.belveren.Models.SubcategoriesWithProduct;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes an order for one table on the waiter's phone: the menu by category with a search, a
 * dialog to add a product with its serving, additives, note and count, the basket (OrderCardList)
 * and sending it to orders.php. Extras "fieldId", "tableId" and "page" come from
 * NavigationHelper.MenusActivity.
 */
public class StaffMenusActivity extends BaseActivity {

    /**
     * The views below are bound by ButterKnife.bind in onCreate and are null before it.
     */
    @BindView(R.id.menuCategoryGridView)
    RecyclerView menuCategoryGridView;
    @BindView(R.id.foodGridView)
    RecyclerView foodGridView;
    @BindView(R.id.tab_name)
    TextView pageName;
    @BindView(R.id.shoppingCartArea)
    RelativeLayout shoppingCartArea;
    @BindView(R.id.userBtn)
    ImageView userBtn;
    @BindView(R.id.orderCount)
    TextView orderCount;
    @BindView(R.id.noDataArea)
    RelativeLayout noDataArea;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.searchSingleTxt)
    EditText searchSingleTxt;

    /**
     * Null when the extra is "null"; the order is then sent without a table.
     */
    Long tableId = null;
    /**
     * Id of the selected category. selectCategoryItem sets it and getProducts puts it into the
     * query.
     */
    Long categoryId = null;

    /**
     * getCategories replaces this with the server's list and hands it to the adapter.
     * selectCategoryItem indexes it by the tapped position.
     */
    private List<Category> categoryList = new ArrayList<>();
    /**
     * The empty list the adapter starts with. getProducts reassigns the field but feeds the
     * adapter through addAll.
     */
    private List<SubcategoriesWithProduct> subcategoriesWithProducts = new ArrayList<>();
    CategoryAdapter categoryAdapter;
    FoodParentGridAdapter productAdapter;

    OrderCardList orderCardList;
    /**
     * The basket; OrderCardList works on this same list object after appendMenu.
     */
    List<Product> orderProducts = new ArrayList<>();

    // product detail dialog
    Dialog productDetailDialog = null;
    /**
     * servings, additives and orderCountValue describe the product dialog that is currently open.
     * siparisEkleDialog resets them and loadSepetDatasi reads them.
     */
    List<Serving> servings = new ArrayList<>();
    ProductPorsiyonAdapter productServingAdapter = null;
    List<Additive> additives = new ArrayList<>();
    ProductEkUrunAdapter additiveAdapter = null;
    /**
     * The count chosen in the dialog. The minus button never takes it below 1.
     */
    int orderCountValue = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_menus);
        ButterKnife.bind(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        changeStatusColor(ContextCompat.getColor(this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // The extra is compared with the text "null" as well as with null. Any other value must be
        // a decimal number, or Long.valueOf throws NumberFormatException.
        String tableExtra = getIntent().getStringExtra("tableId");
        if (tableExtra != null && !tableExtra.equals("null")) {
            tableId = Long.valueOf(tableExtra);
        }

        pageName.setText("Menü");

        categoryAdapter = new CategoryAdapter(getApplicationContext(), categoryList);
        menuCategoryGridView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        menuCategoryGridView.setAdapter(categoryAdapter);
        menuCategoryGridView.setHasFixedSize(true);

        productAdapter = new FoodParentGridAdapter(getApplicationContext(), subcategoriesWithProducts, this);
        foodGridView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        foodGridView.setAdapter(productAdapter);

        // Category taps are caught by a touch listener on the RecyclerView, which passes the
        // adapter position to selectCategoryItem.
        menuCategoryGridView.addOnItemTouchListener(new RecyclerItemClickListener(this, menuCategoryGridView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectCategoryItem(position);
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        searchSingleTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change passes the full current text to the product adapter's filter.
                // No request is made.
                productAdapter.filterMap(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Created before getCategories runs, so it already exists when the first product can be
        // added.
        orderCardList = new OrderCardList(getApplicationContext(), this, this);

        getCategories();
    }

    /**
     * The first category is selected automatically, which starts the first product load. An empty
     * list or a parse failure shows noDataArea instead. A network error is only logged and leaves
     * noDataArea as it was.
     */
    private void getCategories() {
        ApiRequest.getInstance().fetch(true, Request.Method.GET, Api.service_URL_CATEGORY, null, "Hata Oluştu", this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getCategories", response.toString());
                try {
                    CategoriesModel categoryResponse = gson.fromJson(response.toString(), CategoriesModel.class);
                    categoryList = categoryResponse.getCategories();
                    categoryAdapter.addAll(categoryList);
                    if (categoryList.size() != 0) {
                        selectCategoryItem(0);
                    } else {
                        noDataArea.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    noDataArea.setVisibility(View.VISIBLE);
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
                Log.v("getCategories", status + "");
            }
        });
    }

    /**
     * Clears every selected flag and sets only the one at position, so exactly one category is
     * highlighted. The whole list is resent to the adapter to redraw. position must lie inside
     * categoryList, or get throws IndexOutOfBoundsException.
     */
    private void selectCategoryItem(int position) {
        for (int i = 0; i < categoryList.size(); i++) {
            categoryList.get(i).setSelected(false);
        }
        categoryList.get(position).setSelected(true);
        categoryId = categoryList.get(position).getId();
        categoryAdapter.addAll(categoryList);
        getProducts();
    }

    /**
     * Loads the chosen category's products grouped by subcategory; none shows noDataArea.
     */
    private void getProducts() {
        // With categoryId 7 the URL ends in "?category_id=7".
        String url = Api.service_URL_ALL_PRODUCTS + "?category_id=" + categoryId;
        Log.v("getProducts", url);
        ApiRequest.getInstance().fetch(true, Request.Method.GET, url, null, "Hata Oluştu", this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getProducts", response.toString());
                try {
                    ProductsModel productResponse = gson.fromJson(response.toString(), ProductsModel.class);
                    subcategoriesWithProducts = productResponse.getSubcategoriesWithProducts();
                    // A null list and an empty list both clear the adapter, so products from the
                    // previously chosen category do not stay on screen.
                    if (subcategoriesWithProducts != null && subcategoriesWithProducts.size() != 0) {
                        productAdapter.addAll(subcategoriesWithProducts);
                        noDataArea.setVisibility(View.GONE);
                    } else {
                        productAdapter.clearItems();
                        noDataArea.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    productAdapter.clearItems();
                    noDataArea.setVisibility(View.VISIBLE);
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
                Log.v("getProducts", status + "");
            }
        });
    }

    /**
     * Opens the product dialog with the count reset to 1 and the first serving preselected.
     */
    public void siparisEkleDialog(final Product product) {
        orderCountValue = 1;
        servings = new ArrayList<>();
        // A product without servings leaves servings as a new empty list. loadSepetDatasi then
        // adds no serving difference and stores a null serving.
        if (product.getServings() != null && product.getServings().size() != 0) {
            servings = product.getServings();
            for (int i = 0; i < servings.size(); i++) {
                servings.get(i).setSelected(false);
            }
            servings.get(0).setSelected(true);
        }

        // A new Dialog is built on every call and stored in productDetailDialog. The close button
        // and loadSepetDatasi dismiss that stored dialog.
        productDetailDialog = new Dialog(this);
        productDetailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        productDetailDialog.setContentView(R.layout.dialog_select_product_detail);
        productDetailDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView titleTxt = (TextView) productDetailDialog.findViewById(R.id.titleTxt);
        ImageView productImage = (ImageView) productDetailDialog.findViewById(R.id.productImage);
        TextView urunFiyatiTxt = (TextView) productDetailDialog.findViewById(R.id.urunFiyatiTxt);
        RelativeLayout closeBtn = (RelativeLayout) productDetailDialog.findViewById(R.id.closeBtn);
        final EditText edtAciklama = (EditText) productDetailDialog.findViewById(R.id.edtAciklama);
        final TextView adetSayisiTxt = (TextView) productDetailDialog.findViewById(R.id.adetSayisiTxt);
        ImageView adetSayisiArttir = (ImageView) productDetailDialog.findViewById(R.id.adetSayisiArttirBtn);
        ImageView adetSayisiDusur = (ImageView) productDetailDialog.findViewById(R.id.adetSayisiDusurBtn);
        TextView addProductBtn = (TextView) productDetailDialog.findViewById(R.id.addProductBtn);

        titleTxt.setText("" + product.getName());
        adetSayisiTxt.setText("" + orderCountValue);

        if (product.getImageUrl() != null && !product.getImageUrl().equals("")) {
            Glide.with(this).load(product.getImageUrl()).into(productImage);
        } else {
            productImage.setImageResource(R.mipmap.product_add_bg);
        }

        // The label shows the product's base total price only, without serving or additive
        // differences.
        urunFiyatiTxt.setText(product.getTotalPrice() + " ₺");

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productDetailDialog.dismiss();
            }
        });

        adetSayisiDusur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button stops at 1, so a count of 0 or below cannot be chosen.
                if (orderCountValue != 1) {
                    orderCountValue--;
                    adetSayisiTxt.setText("" + orderCountValue);
                }
            }
        });

        adetSayisiArttir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderCountValue++;
                adetSayisiTxt.setText("" + orderCountValue);
            }
        });

        // The servings object given to this adapter is the one whose flags selectedPorsiyon
        // changes before it redraws through the adapter.
        productServingAdapter = new ProductPorsiyonAdapter(getApplicationContext(), servings, product.getTotalPrice());
        RecyclerView porsiyonRecyclerView = (RecyclerView) productDetailDialog.findViewById(R.id.porsiyonRecyclerView);
        porsiyonRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        porsiyonRecyclerView.setAdapter(productServingAdapter);
        porsiyonRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, porsiyonRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedPorsiyon(position);
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        // A fresh empty list, so additives from a previous product are never listed before
        // getEkUrunResponse fills this one.
        additives = new ArrayList<>();
        additiveAdapter = new ProductEkUrunAdapter(getApplicationContext(), additives);
        RecyclerView ekUrunRecyclerView = (RecyclerView) productDetailDialog.findViewById(R.id.ekUrunRecyclerView);
        ekUrunRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ekUrunRecyclerView.setAdapter(additiveAdapter);
        ekUrunRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, ekUrunRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedEkUrun(position);
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        // A blank note is sent as no note.
        addProductBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String aciklama = null;
                if (!edtAciklama.getText().toString().equals("")) {
                    aciklama = edtAciklama.getText().toString();
                }
                loadSepetDatasi(product, aciklama);
            }
        });

        // Additives are requested with false as the first argument, unlike the other requests
        // here. The list fills when the reply arrives, which can be after the dialog is shown.
        getEkUrunResponse(product.getId());
        productDetailDialog.show();
    }

    /**
     * Servings are single-select.
     */
    public void selectedPorsiyon(int position) {
        for (int i = 0; i < servings.size(); i++) {
            servings.get(i).setSelected(false);
        }
        servings.get(position).setSelected(true);
        productServingAdapter.notifyDataSetChanged();
    }

    /**
     * Additives are multi-select: each tap toggles that entry.
     */
    public void selectedEkUrun(int position) {
        additives.get(position).setSelected(!additives.get(position).getSelected());
        additiveAdapter.notifyDataSetChanged();
    }

    private void getEkUrunResponse(Long productId) {
        String url = Api.service_URL_ADDITIVES + "?product_id=" + productId;
        Log.v("getEkUrunResponse", url);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, url, null, "Hata Oluştu", this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.v("getEkUrunResponse", response.toString());
                try {
                    EkUrunResponse ekUrunResponse = gson.fromJson(response.toString(), EkUrunResponse.class);
                    // The field is reassigned to the reply's list and the adapter gets that same
                    // list through addAll, so selectedEkUrun and loadSepetDatasi index the same
                    // entries. A parse failure leaves the empty list from siparisEkleDialog.
                    additives = ekUrunResponse.getAdditives();
                    additiveAdapter.addAll(additives);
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
                Log.v("getEkUrunResponse", status + "");
            }
        });
    }

    /**
     * Builds one basket line from the dialog: (price + serving difference + chosen additives) ×
     * count, and puts it into the basket.
     */
    public void loadSepetDatasi(Product urun, String aciklama) {
        Product product = new Product();
        Serving secilenPorsiyon = null;
        // Worked example: base 20.0, a selected serving with fark 5.0, two selected additives with
        // fark 2.0 and 3.0, and count 2 give (20 + 5 + 2 + 3) × 2 = 60.0 as toplamTutar, while
        // totalPrice stays 20.0.
        Double toplamTutar = urun.getTotalPrice();
        List<Additive> additiveList = new ArrayList<>();

        // Every serving whose flag is set adds its difference. Under the single-select rule that
        // is at most one, and secilenPorsiyon ends as the last selected one.
        for (int i = 0; i < servings.size(); i++) {
            if (servings.get(i).getSelected()) {
                secilenPorsiyon = servings.get(i);
                toplamTutar = toplamTutar + secilenPorsiyon.getFark();
            }
        }

        // setAdditives is called only when the product has additives. Otherwise the line keeps
        // whatever a new Product holds.
        if (additives != null && additives.size() != 0) {
            for (int i = 0; i < additives.size(); i++) {
                if (additives.get(i).getSelected()) {
                    additiveList.add(additives.get(i));
                    toplamTutar = toplamTutar + additives.get(i).getFark();
                }
            }
            product.setAdditives(additiveList);
        }

        // The count multiplies the sum after all differences are added, so it applies to the
        // serving and the additives as well.
        toplamTutar = toplamTutar * orderCountValue;

        product.setId(urun.getId());
        product.setTitle(urun.getName());
        product.setImageUrl(urun.getImageUrl());
        product.setCount(orderCountValue);
        product.setToplamTutar(toplamTutar);
        // totalPrice keeps the unit base price and toplamTutar keeps the line total, and both
        // travel with the line.
        product.setTotalPrice(urun.getTotalPrice());
        product.setNote(aciklama);
        product.setPrice(urun.getPrice());
        product.setTax(urun.getTax());
        product.setServing(secilenPorsiyon);

        // The same list object is passed to appendMenu every time, so each call carries all
        // earlier lines as well.
        orderProducts.add(product);
        orderCardList.appendMenu(orderProducts);

        productDetailDialog.dismiss();
    }

    /**
     * Called by OrderCardList after every change of the basket.
     */
    public void changeOrderData(List<Product> products) {
        // Shows the number of lines, not the sum of counts. Two lines with a count of 3 each show
        // "2".
        orderCount.setText("" + products.size());
        if (products.size() != 0) {
            shoppingCartArea.setVisibility(View.VISIBLE);
        } else {
            shoppingCartArea.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the basket for this table. As on the tablet, only HTTP 200 counts as success; the
     * status arrives on a network thread.
     */
    public void sepetDatasiSonYukleme(List<Product> products) {
        SepetListModel basket = new SepetListModel();
        basket.setTable_id(tableId);
        basket.setProducts(products);

        // The basket is turned into JSON by gson, then into a JSONObject for the request body. On
        // a JSONException the body stays null.
        JSONObject sepetDatasi = null;
        try {
            sepetDatasi = new JSONObject(gson.toJson(basket));
        } catch (JSONException e) {
            Log.v("sepetDatasiSonYukleme", e.toString());
        }

        ApiRequest.getInstance().fetch(true, Request.Method.POST, Api.service_URL_ORDERS, sepetDatasi, "Hata Oluştu", this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.v("sepetDatasiSonYukleme", response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(final int status) {
                Log.v("sepetDatasiSonYukleme", status + "");
                // Switches to the main thread before touching the toast, the error dialog or
                // finish().
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (status == 200) {
                            succesOrder();
                        } else {
                            errorMessage("Hata Oluştu. Daha Sonra Tekrar Deneyiniz.");
                        }
                    }
                });
            }
        });
    }

    /**
     * Empties the basket and goes back to the table or the order it was opened from; that screen
     * reloads on resume.
     */
    public void succesOrder() {
        // The list is cleared in place, so OrderCardList, which was given this same list, sees it
        // empty before changeOrderData redraws.
        orderProducts.clear();
        orderCardList.changeOrderData();
        Toast.makeText(this, "Sipariş Başarıyla Alındı", Toast.LENGTH_SHORT).show();
        finish();
    }

    @OnClick(R.id.shoppingCartArea)
    public void shoppingCartAreaOnClick() {
        // Opens the basket view owned by OrderCardList. changeOrderData makes this area visible
        // only while the basket has lines.
        orderCardList.showMenu();
    }

    @OnClick(R.id.userBtn)
    public void userBtnClick() {
        NavigationHelper.shared.StaffUserActivity(this);
    }

    @OnClick(R.id.backBtn)
    public void backBtnClick() {
        finish();
    }
}
