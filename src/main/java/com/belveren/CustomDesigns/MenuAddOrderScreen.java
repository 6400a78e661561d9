/*
 * Runs an order-taking panel laid over a host activity: it inflates a layout, adds it to the
 * activity's content, and slides it in and out. showMenu stores the account, table and order ids,
 * clears any pending order and fetches categories; picking a category fetches that category's
 * products through ApiRequest. siparisEkleDialog opens a detail dialog for one product where a
 * serving, additives, a quantity and a note are chosen, and loadSepetDatasi turns those choices
 * into a Product appended to orderProducts, the list that basket, the order adapter and
 * recalculateTotalOrder all read. increaseOrder, decreaseOrder and removeOrder edit that same
 * list, and giveOrderBtnOnClick serializes the basket with Gson and posts it, with succesOrder
 * resetting the list, hiding the panel and notifying the CheckOutFragment on status 200. The
 * fields servings, additives and orderCount only hold the state of the product dialog opened most
 * recently.
 */
package com.belveren.CustomDesigns;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.google.gson.Gson;
import com.belveren.Adapter.AddOrderProductParentListAdapter;
import com.belveren.Adapter.AdminCategoryAdapter;
import com.belveren.Adapter.AdminOrderAdapter;
import com.belveren.Adapter.ProductEkUrunAdapter;
import com.belveren.Adapter.ProductPorsiyonAdapter;
import com.belveren.Adapter.ServingAdapter;
import com.belveren.AppController;
import com.belveren.Fragment.CheckOutFragment;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.PosaAnimationHelper;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.QuantityHelper;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.Additive;
import com.belveren.Models.CardMenuModel;
import com.belveren.Models.CategoriesModel;
import com.belveren.Models.Category;
import com.belveren.Models.EkUrunResponse;
import com.belveren.Models.Product;
import com.belveren.Models.ProductsModel;
import com.belveren.Models.SepetListModel;
import com.belveren.Models.Serving;
import com.belveren.Models.Servings;
import com.belveren.Models.SubcategoriesWithProduct;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as a controller rather than a drawn view: the visible UI is the inflated searchView, which
 * the constructor adds to the activity's content, while this object mainly supplies a Context and
 * serves as the ButterKnife binding target.
 */
public class MenuAddOrderScreen  extends View {
    public String TAG = "MenuAddOrderScreen";
    /**
     * Notified through siparisEklendiDialog once succesOrder runs, so it must be non-null by the
     * time an order post succeeds.
     */
    CheckOutFragment checkOutFragment = null;

    @Nullable
    @BindView(R.id.pluginsMenuView)
    RelativeLayout pluginsMenuView;
    @Nullable
    @BindView(R.id.menuCategoryGridView)
    RecyclerView menuCategoryGridView;
    @Nullable
    @BindView(R.id.foodListView)
    RecyclerView foodListView;
    @Nullable
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @Nullable
    @BindView(R.id.totalPriceArea)
    RelativeLayout totalPriceArea;
    @Nullable
    @BindView(R.id.totalPriceTxt)
    TextView totalPriceTxt;
    @Nullable
    @BindView(R.id.orderRecyclerView)
    RecyclerView orderRecyclerView;
    @Nullable
    @BindView(R.id.noDataArea)
    RelativeLayout noDataArea;
    @Nullable
    @BindView(R.id.closeBtn)
    RelativeLayout closeBtn;
    @Nullable
    @BindView(R.id.noOrderArea)
    RelativeLayout noOrderArea;

    /**
     * Replaced wholesale by each categories response; selectCategoryItem indexes into it, so
     * positions must come from the adapter fed from this same list.
     */
    private List<Category> categoryList = new ArrayList<>();
    /**
     * Starts as the list handed to productListAdapter, then is reassigned to each response's list,
     * so the adapter is refreshed with addAll rather than through this reference.
     */
    private List<SubcategoriesWithProduct> subcategoriesWithProducts = new ArrayList<>();

    public Gson gson;

    private Activity activity;
    /**
     * Root of the inflated panel; it is the ButterKnife target, the view added to the activity and
     * the view moved by slideUp and slideDown.
     */
    private View searchView;
    Context context;

    AddOrderProductParentListAdapter productListAdapter;
    AdminCategoryAdapter categoryAdapter;
    /**
     * Stays null until loadSepetDatasi adds the first product, which is why every notify call on
     * it is guarded.
     */
    AdminOrderAdapter orderAdapter =null;

    /**
     * Id of the selected category, appended to the products URL by getProducts; clearData sets it
     * back to null.
     */
    Long categoryId=null;
    Long accountId=null;
    Long tableId=null;


    /**
     * Resolved once in the constructor from the currency stored in preferences and appended to
     * every price text that is shown.
     */
    String currencySymbol = null;

    /**
     * Set through getSelectedItem.
     */
    SearchSelectedRow searchRowListener;
    private MenuSelectServingScreen menuSelectServingScreen;
    /**
     * Servings of the product whose detail dialog is open; selectedPorsiyon keeps exactly one
     * flagged, and loadSepetDatasi reads the flag to price the line.
     */
    List<Serving> servings  = new ArrayList<>();
    ProductPorsiyonAdapter productServingAdapter=null;

    /**
     * Additives of the product being edited; any number can be flagged through selectedEkUrun, and
     * getEkUrunResponse replaces the list on each fetch.
     */
    List<Additive> additives = new ArrayList<>();
    ProductEkUrunAdapter additiveAdapter =null;

    /**
     * Quantity chosen in the detail dialog: reset to 1 on each siparisEkleDialog, never lowered
     * below 1 by the decrement button, and used to multiply the line total.
     */
    int orderCount=1;

    /**
     * Request body for the order post; loadSepetDatasi fills order_id and table_id and points its
     * products at orderProducts, so both refer to one list.
     */
    SepetListModel basket = new SepetListModel();
    List<Product> orderProducts = new ArrayList<>();

    // Urun Detay Ekrani
    Dialog productDetailDialog=null;

    /**
     * Id of the order being added to, given by showMenu and copied into the basket whenever a
     * product is added.
     */
    Long orderId=null;

    /**
     * Setup order matters: the layout is inflated and bound before any bound field is touched, the
     * lists are wired to adapters, and the panel is added hidden (setMenuView) and then moved to
     * its hidden state (slideDown).
     */
    public MenuAddOrderScreen(Context context, final Activity activity,CheckOutFragment checkOutFragment) {
        super(context);
        this.activity           = activity;
        this.context = context;
        this.checkOutFragment   = checkOutFragment;

        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        searchView    = vi.inflate(R.layout.menu_add_order_screen, null);
        // Must run before the size and RecyclerView setup below, because until ButterKnife binds,
        // fields such as pluginsMenuView and menuCategoryGridView are null.
        ButterKnife.bind(this,searchView);

        currencySymbol =  ChangeCurrenyFormat.getMoneySymbol(AppController.getInstance().getPrefManager().getCurrency().get("currency"));
        gson = new Gson();

        activity.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        if(menuSelectServingScreen==null) {
            menuSelectServingScreen = new MenuSelectServingScreen(activity.getApplicationContext(), activity, this);
        }
        // size the menu panel relative to the screen
        DisplayMetrics displayMetrics       = activity.getApplicationContext().getResources().getDisplayMetrics();
        int width                           = displayMetrics.widthPixels;
        int height                          = displayMetrics.heightPixels;
        // Sizes the panel 200 px smaller than the screen in each dimension; a 1920x1080 display
        // gives a 1720x880 panel.
        pluginsMenuView.getLayoutParams().width    = width-200;
        pluginsMenuView.getLayoutParams().height   = height-200;

        // The empty listener makes the backdrop consume taps while it is clickable, so they do not
        // fall through to views beneath; slideDown and slideUp toggle clickability.
        searchBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        categoryAdapter = new AdminCategoryAdapter(activity.getApplicationContext(),categoryList);
        productListAdapter  = new AddOrderProductParentListAdapter(activity.getApplicationContext(),subcategoriesWithProducts,MenuAddOrderScreen.this);


        // category Grid Area
        LinearLayoutManager categoryLinearLayoutManager = new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false);
        menuCategoryGridView.setLayoutManager(categoryLinearLayoutManager);
        menuCategoryGridView.setAdapter(categoryAdapter);
        menuCategoryGridView.setHasFixedSize(true);
        menuCategoryGridView.setItemViewCacheSize(20);
        menuCategoryGridView.setDrawingCacheEnabled(true);
        menuCategoryGridView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // product List Area
        LinearLayoutManager productLinearLayoutManager = new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false);
        foodListView.setLayoutManager(productLinearLayoutManager);
        foodListView.setAdapter(productListAdapter);
        foodListView.setHasFixedSize(true);
        foodListView.setItemViewCacheSize(20);
        foodListView.setDrawingCacheEnabled(true);
        foodListView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


        // A category tap marks that category as selected and reloads the product list for it.
        menuCategoryGridView.addOnItemTouchListener(
                new RecyclerItemClickListener(activity, menuCategoryGridView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Log.w("categoryPosition",""+position);
                        selectCategoryItem(position);
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                })
        );

        // setMenuView adds the panel with visibility GONE, and slideDown puts the backdrop and the
        // panel into their hidden state so showMenu can slide them in later.
        setMenuView();
        slideDown();
    }

    /**
     * The outcome is decided in the apiStatus callback from the HTTP status alone: 200 clears the
     * order and closes the panel through succesOrder, while any other code shows an error dialog.
     * The response body is only logged.
     */
    private void addNewOrder(JSONObject sepetDatasi) {
        Log.v("addNewOrder", Api.service_URL_ORDERS);
        ApiRequest.getInstance().fetch(true, Request.Method.POST, Api.service_URL_ORDERS, sepetDatasi, "Hata Oluştu", activity, new com.android.volley.Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.v("addNewOrder", response.toString());
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("addNewOrder", String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status_code) {
                Log.v("addNewOrder", status_code+"");
                if(status_code==200){
                    succesOrder();
                }else{
                    errorMessage("Hata Oluştu. Daha Sonra Tekrar Deneyiniz.");
                }
            }
        });
    }
    /**
     * Parses the response into CategoriesModel, replaces categoryList and pushes it to the
     * adapter, then auto-selects the first category, which also triggers getProducts. An empty
     * list leaves the product area as it was, and parse errors are only printed.
     */
    private void getCategories(){
        Log.v("getCategoryUrl", Api.service_URL_CATEGORY);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, Api.service_URL_CATEGORY, null, "Hata Oluştu", activity, new com.android.volley.Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getCategories", response.toString());

                try {
                    CategoriesModel categoryResponse = gson.fromJson(response.toString(), CategoriesModel.class);

                    categoryList = categoryResponse.getCategories();
                    categoryAdapter.addAll(categoryList);

                    if(categoryList.size()!=0){
                        selectCategoryItem(0);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getCategoriesError", String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status_code) {
                Log.v("getCategories", status_code+"");
            }
        });
    }
    /**
     * Enforces single selection by clearing every flag before setting the tapped one, re-pushes
     * the list so the adapter redraws the highlight, then loads products for the new categoryId;
     * position must be a valid index into categoryList.
     */
    private void selectCategoryItem(int position){

        for(int i=0;i<categoryList.size();i++){
            categoryList.get(i).setSelected(false);
        }
        categoryList.get(position).setSelected(true);
        categoryId = categoryList.get(position).getId();
        String categoryTitle = categoryList.get(position).getTitle().toUpperCase();
        categoryAdapter.addAll(categoryList);
        getProducts();
    }
    /**
     * The rules pin the view to all four parent edges, so the panel fills the activity's content
     * area; it stays GONE until slideUp.
     */
    private void setMenuView()
    {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);


        searchView.setLayoutParams(params);
        searchView.setVisibility(View.GONE);
        activity.addContentView(searchView, params);
    }
    /**
     * With items, the total bar is shown and the empty-order placeholder is hidden; with none, the
     * bar is made INVISIBLE, so it keeps its space in the layout, and the placeholder is shown.
     */
    public void changeOrderData(){

        if(orderProducts.size()!=0){
            totalPriceArea.setVisibility(View.VISIBLE);
            noOrderArea.setVisibility(View.GONE);
        }else{
            totalPriceArea.setVisibility(View.INVISIBLE);
            noOrderArea.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Clears only the category, account and table ids; orderId is left as is and is overwritten by
     * the next showMenu.
     */
    public void clearData(){

        categoryId  = null;
        accountId   = null;
        tableId     = null;
    }

    /**
     * Empties the pending order while leaving the panel open, then recomputes the total, which
     * also switches to the empty-order view.
     */
    @OnClick(R.id.clearOrderDataBtn)
    public void clearOrderDataBtnOnClick(){

        orderProducts.clear();
        if(orderAdapter!=null){
            orderAdapter.notifyDataSetChanged();
        }
        recalculateTotalOrder();
    }
    /**
     * Discards the pending order before hiding, so reopening the panel never shows stale lines.
     */
    @OnClick(R.id.closeOrderScreenBtn)
    public void closeOrderScreenBtnOnClick(){
        orderProducts.clear();
        if(orderAdapter!=null){
            orderAdapter.notifyDataSetChanged();
        }
        recalculateTotalOrder();
        hideMenu();
    }
    /**
     * Scales the line total by (count-1)/count so the unit price is kept: count 3 with a total of
     * 30 becomes count 2 with 30/3*2 = 20. A line with count 1 is removed instead, which keeps
     * count from reaching 0.
     */
    public void decreaseOrder(int position){

        int count = orderProducts.get(position).getCount();

        if(count!=1){
            orderProducts.get(position).setCount(count-1);
            orderProducts.get(position).setToplamTutar(orderProducts.get(position).getToplamTutar()/count*(count-1));
        }else{
            orderProducts.remove(position);

        }

        if(orderAdapter!=null){
            orderAdapter.notifyDataSetChanged();
        }
        recalculateTotalOrder();

    }
    public void errorMessage(String message){
        PosaDialog.error(activity,message);
    }
    /**
     * Clears the current additives so the previous product's options are not shown, then fetches
     * the additives for productId and hands the parsed list to the adapter. additiveAdapter must
     * already exist, which siparisEkleDialog ensures by creating it before calling this method.
     */
    public void getEkUrunResponse(Long productId) {

        if(additives!=null){
            additives.clear();
            additiveAdapter.notifyDataSetChanged();
        }

        final String urlJsonArry =  Api.service_URL_ADDITIVES + "?product_id=" + productId;
        Log.v(TAG, "getEkUrunResponse : " + urlJsonArry);
        ApiRequest.getInstance().fetch(true, Request.Method.GET, urlJsonArry, null, "Ekleme İşlemi Başarısız", activity, new com.android.volley.Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.v("getEkUrunResponse", response.toString());
                try {
                    EkUrunResponse ekUrunResponse = gson.fromJson(response.toString(), EkUrunResponse.class);
                    // Replaces the field with the parsed list, so later selection toggles and
                    // loadSepetDatasi work on the objects the adapter was just given.
                    additives =  ekUrunResponse.getAdditives();
                    additiveAdapter.addAll(additives);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.v("getEkUrunResponse", String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status_code) {
                Log.v("getEkUrunResponse", status_code+"");
            }
        });
    }
    /**
     * The current product list is cleared and pushed to the adapter before the request, so the
     * previous category's products do not remain while the new ones load. A response with products
     * shows them; an empty or unparsable response and a network error all end with noDataArea
     * visible.
     */
    public void getProducts() {

        // categoryId is a Long concatenated into the query string, so the id is sent as
        // category_id.
        final String urlJsonArry = Api.service_URL_ALL_PRODUCTS + "?category_id=" +  categoryId;
        if(subcategoriesWithProducts!=null){
            subcategoriesWithProducts.clear();
            productListAdapter.addAll(subcategoriesWithProducts);
        }
        Log.v("getProducts", String.valueOf(urlJsonArry));
        ApiRequest.getInstance().fetch(true, Request.Method.GET, urlJsonArry, null, "Hata Oluştu", activity, new com.android.volley.Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getProducts", response.toString());
                try {
                    ProductsModel productResponse = gson.fromJson(response.toString(), ProductsModel.class);

                    subcategoriesWithProducts = productResponse.getSubcategoriesWithProducts();

                    if (subcategoriesWithProducts != null && subcategoriesWithProducts.size() != 0) {
                        productListAdapter.addAll(subcategoriesWithProducts);
                        noDataArea.setVisibility(View.GONE);
                    } else {
                        subcategoriesWithProducts.clear();
                        productListAdapter.addAll(subcategoriesWithProducts);
                        noDataArea.setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("getProducts", String.valueOf(e.getMessage()));
                    noDataArea.setVisibility(View.VISIBLE);
                    if(subcategoriesWithProducts!=null) {
                        subcategoriesWithProducts.clear();
                        productListAdapter.addAll(subcategoriesWithProducts);
                    }
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getProducts", String.valueOf(error.getMessage()));
                noDataArea.setVisibility(View.VISIBLE);
                if(subcategoriesWithProducts!=null) {
                    subcategoriesWithProducts.clear();
                    productListAdapter.addAll(subcategoriesWithProducts);
                }
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status_code) {
                Log.v("getProducts", status_code+"");
            }
        });
    }
    /**
     * Stores the row-selection callback in searchRowListener.
     */
    public void getSelectedItem(SearchSelectedRow listener) {
        searchRowListener = listener;
    }

    /**
     * Does nothing when no lines exist. Otherwise the basket, whose products list is
     * orderProducts, is serialized with Gson and re-parsed into a JSONObject, because ApiRequest
     * takes a JSONObject body.
     */
    @OnClick(R.id.giveOrderBtn)
    public void giveOrderBtnOnClick(){
        if(orderProducts.size()!=0) {
            Gson gson = new Gson();
            String json_String = gson.toJson(basket);

            JSONObject sepetDatasi =null;
            try {
                sepetDatasi = new JSONObject(json_String);

            }catch (JSONException jexp) {
                Log.v("addOrderRepsonseError", jexp.toString());
            }

            addNewOrder(sepetDatasi);

        }

    }
    /**
     * Resets the ids before animating out; the pending order lines are not touched here.
     */
    public void hideMenu() {
        clearData();
        slideDown();
    }
    /**
     * Hides the keyboard attached to the given field's window, using the application-level input
     * method service.
     */
    public void hideSoftKeyboard(EditText editText){
        InputMethodManager imm =
                (InputMethodManager) activity.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Increments the count and scales the line total by count/(count-1): count 2 with a total of
     * 20 becomes count 3 with 20/2*3 = 30. The count is at least 1 before the increment, so the
     * divisor is never 0.
     */
    public void increaseOrder(int position){

        int count = 0;
        count = orderProducts.get(position).getCount();
        count++;
        orderProducts.get(position).setCount(count);
        orderProducts.get(position).setToplamTutar(orderProducts.get(position).getToplamTutar()/(count-1)*count);
        if(orderAdapter!=null){
            orderAdapter.notifyDataSetChanged();
        }
        recalculateTotalOrder();
    }

    /**
     * Builds one order line from the dialog state. Its total is (base totalPrice + the selected
     * serving's fark + the fark of each selected additive) * orderCount; for example a base of 10,
     * a serving fark of 2, additive farks of 1 and 0.5 and a quantity of 3 give (10+2+1+0.5)*3 =
     * 40.5.
     */
    public void loadSepetDatasi(Product urun,String aciklama) {
        basket.setOrder_id(orderId);
        Product product = new Product();
        Serving secilenPorsiyon = null;
        Double toplamTutar = urun.getTotalPrice();
        List<Additive> additiveList  = new ArrayList<>();


        // If more than one serving were flagged, each one's fark would be added and the last one
        // would become the recorded serving; selectedPorsiyon and siparisEkleDialog keep only one
        // flagged.
        for(int i=0;i<servings.size();i++){
            if(servings.get(i).getSelected()){
                secilenPorsiyon = servings.get(i);
                toplamTutar = toplamTutar+secilenPorsiyon.getFark();
            }
        }

        // Additives are attached to the line only when the product has any; only the selected ones
        // are copied into additiveList and priced.
        if(additives!=null && additives.size()!=0){
            for(int i=0;i<additives.size();i++){
                if(additives.get(i).getSelected()){
                    additiveList.add(additives.get(i));
                    toplamTutar = toplamTutar+additives.get(i).getFark();
                }
            }
            product.setAdditives(additiveList);
        }

        toplamTutar = toplamTutar * orderCount;

        basket.setTable_id(tableId);

        product.setId(urun.getId());
        product.setTitle(urun.getName());
        product.setImageUrl(urun.getImageUrl());
        product.setCount(orderCount);
        // ToplamTutar holds the line total, including quantity, serving and additives, while
        // TotalPrice keeps the product's base price as received.
        product.setToplamTutar(toplamTutar);
        product.setTotalPrice(urun.getTotalPrice());

        // The caller passes null for an empty note, so empty notes are never stored on the line.
        if(aciklama!=null){
            product.setNote(aciklama);
        }


        product.setPrice(urun.getPrice());
        product.setTax(urun.getTax());
        product.setServing(secilenPorsiyon);

        // Appends the line and points the basket at the same list, so later edits through
        // increaseOrder, decreaseOrder or removeOrder are posted with the basket.
        orderProducts.add(product);
        basket.setProducts(orderProducts);


        // This JSON is built only for the log line at the end of the method.
        Gson gson = new Gson();
        String json_String = gson.toJson(basket);

        // A new adapter is created and attached on every add, so orderRecyclerView always shows
        // the current orderProducts list.
        orderAdapter = new AdminOrderAdapter(activity.getApplicationContext(),orderProducts,MenuAddOrderScreen.this);
        orderRecyclerView.setAdapter(orderAdapter);
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        orderAdapter.notifyDataSetChanged();

        if(orderProducts.size()!=0){
            totalPriceArea.setVisibility(View.VISIBLE);
            noOrderArea.setVisibility(View.GONE);

        }else{
            totalPriceArea.setVisibility(View.INVISIBLE);
            noOrderArea.setVisibility(View.VISIBLE);
        }


        // Closes the product dialog once its line is added; productDetailDialog is non-null here
        // because siparisEkleDialog creates it before its add button can be pressed.
        productDetailDialog.hide();
        recalculateTotalOrder();
        Log.v("sepetDatasi", json_String);
    }
    /**
     * Shows a serving picker that splits servingList into plain portions and gram-based entries.
     * Portions are listed in a RecyclerView, and tapping one records it locally and dismisses the
     * dialog. A gram entry lets the user type a custom weight, whose price is derived from the
     * first gram entry.
     */
    public void porsiyonSecmeEkrani(final Long porsiyonId,final String porsiyonTitle,final String miktar,final int position, List<Servings> servingList){

        final List<Servings> servingsList       = new ArrayList<>();
        final List<Servings> selectedServings   = new ArrayList<>();
        final List<Servings> gramList           = new ArrayList<>();
        final List<Servings> newGramList        = new ArrayList<>();
        servingsList.clear();
        selectedServings.clear();
        gramList.clear();
        newGramList.clear();

        for(int i=0;i<servingList.size();i++){

            if(!servingList.get(i).getGram()){
                servingsList.add(servingList.get(i));
            }else {
                gramList.add(servingList.get(i));
            }


        }

        // A new dialog is created on every call; its views are looked up from the dialog's own
        // layout rather than from searchView.
        final Dialog servingDialog = new Dialog(activity);
        servingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        servingDialog.setContentView(R.layout.dialog_serving_select);
        servingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        RelativeLayout servingLayout    = (RelativeLayout)  servingDialog.findViewById(R.id.servingLayout);
        RecyclerView servingRecyclerView= (RecyclerView)    servingDialog.findViewById(R.id.servingRecyclerView);
        final LinearLayout porsiyonAlani       = (LinearLayout) servingDialog.findViewById(R.id.porsiyonAlani);
        final LinearLayout gramAlani           = (LinearLayout) servingDialog.findViewById(R.id.gramAlani);

        // dialog width is a third of the screen
        DisplayMetrics displayMetrics       = activity.getApplicationContext().getResources().getDisplayMetrics();
        int width                           = displayMetrics.widthPixels;
        int height                          = displayMetrics.heightPixels;
        // The dialog is a third of the screen's width; on a 1920 px wide display that is 640 px.
        servingLayout.getLayoutParams().width    = width/3;

        // -- Gramlar Burada yer alıyor.-----------------------------------------------------------

        final TextView gramTitleTxt         = (TextView) servingDialog.findViewById(R.id.gramTitleTxt);
        final TextView gramPriceTxt         = (TextView) servingDialog.findViewById(R.id.gramPriceTxt);
        final TextView newGramPriceTxt      = (TextView) servingDialog.findViewById(R.id.newGramPiceTxt);
        final TextView edtNewGram           = (TextView) servingDialog.findViewById(R.id.edtNewGram);

        // Each section is shown only when it has entries, so a product with only gram pricing
        // shows no portion list.
        if(servingsList.size()!=0){
            porsiyonAlani.setVisibility(View.VISIBLE);
        }else{
            porsiyonAlani.setVisibility(View.GONE);
        }

        // The first gram entry is the reference weight and price for the custom-weight calculation
        // below.
        if(gramList.size()!=0){
            gramAlani.setVisibility(View.VISIBLE);
            gramTitleTxt.setText(gramList.get(0).getGramValue()+" gr");
            gramPriceTxt.setText(gramList.get(0).getPrice()+" "+currencySymbol);

        }else{
            gramAlani.setVisibility(View.GONE);
        }

        TextView saveNewGramBtn = (TextView) servingDialog.findViewById(R.id.saveNewGramBtn);

        // --------------------- Gramlar Bitiş---------------------------------------------------------------------------------------------------

        final ServingAdapter servingAdapter = new ServingAdapter(activity.getApplicationContext(),servingsList);
        servingRecyclerView.setAdapter(servingAdapter);
        servingRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        servingAdapter.notifyDataSetChanged();


        servingRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(activity, servingRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Log.w("tablePosition",""+position);

                        selectedServings.add(servingsList.get(position));
                        servingDialog.dismiss();


                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                })
        );

        // The price for the typed weight is the reference price / (reference grams / typed grams),
        // which equals reference price * typed / reference grams; with a reference of 1000 gr at
        // 80 and 250 typed, that is 80 / 4 = 20.
        edtNewGram.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()!=0){
                    Double girilenMiktar = Double.valueOf(s.toString());
                    Double hesaplananGr = gramList.get(0).getGramValue()/girilenMiktar;  // örnek 250/50 gr = 5
                    Double hesaplananFiyat= gramList.get(0).getPrice()/hesaplananGr; // örnek 500/5 = 100
                    hesaplananFiyat         = QuantityHelper.changeFormat(hesaplananFiyat);
                    newGramPriceTxt.setText(hesaplananFiyat +currencySymbol);
                }else{
                    // An empty field shows "0" followed by the currency symbol, the value the save
                    // button treats as having no amount.
                    newGramPriceTxt.setText("0"+currencySymbol);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Reads the price back from the displayed text, which the watcher built as the number
        // followed by currencySymbol, after passing it through QuantityHelper.removeLastChar; a
        // result of "0" means no amount was computed, so nothing is saved.
        saveNewGramBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!edtNewGram.getText().toString().equals("")) {
                    String priceTxtV = newGramPriceTxt.getText().toString();
                    String removedStr = QuantityHelper.removeLastChar(priceTxtV);
                    if (!removedStr.toString().equals("0")) {
                        Double price = Double.valueOf(removedStr);
                        Double newGram = Double.valueOf(edtNewGram.getText().toString());

                        // The custom serving keeps the reference entry's id and default flag but
                        // carries the typed weight and its computed price.
                        Servings s = new Servings();
                        s.setId(gramList.get(0).getId());
                        s.setDefault(gramList.get(0).getDefault());
                        s.setGram(true);
                        s.setGramValue(newGram);
                        s.setPrice(price);
                        // The title has the form "title ( 150.0 gr )", since a Double concatenated
                        // into a string keeps its decimal part.
                        s.setTitle(porsiyonTitle + " ( " + newGram + " gr )");
                        newGramList.add(s);
                        servingDialog.hide();

                    }
                }
            }
        });



        // The keyboard stays hidden when the dialog opens, even though it contains the weight
        // field.
        servingDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        servingDialog.show();

    }
    /**
     * Rebuilds the total from scratch on the UI thread, because the method is also reached from
     * network callbacks. The text is first set to zero; with lines present, each line's
     * ToplamTutar is summed and the sum is formatted with the currency symbol. changeOrderData
     * then switches between the total bar and the empty-order view.
     */
    public void recalculateTotalOrder(){

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Double toplamTutar = 0D;

                totalPriceTxt.setText(toplamTutar+"TL");

                if(orderProducts.size()!=0) {


                    for (int i = 0; i < orderProducts.size(); i++) {
                        Double productPrice = orderProducts.get(i).getToplamTutar();
                        toplamTutar = toplamTutar + productPrice;
                    }

                totalPriceTxt.setText(QuantityHelper.changeFormat(toplamTutar) + " " + currencySymbol);
                }
                changeOrderData();
            }
        });

    }
    /**
     * Drops the line whatever its count, unlike decreaseOrder, then refreshes the list and the
     * total.
     */
    public void removeOrder(int position){
        orderProducts.remove(position);


        if(orderAdapter!=null){
            orderAdapter.notifyDataSetChanged();
        }
        recalculateTotalOrder();

    }
    /**
     * Flips one additive's flag, so additives are multi-select; pos must index the current
     * additives list.
     */
    public void selectedEkUrun(int pos){

        additives.get(pos).setSelected(!additives.get(pos).getSelected());
        additiveAdapter.notifyDataSetChanged();
    }
    /**
     * Clears every serving flag before setting the tapped one, so exactly one serving is selected;
     * pos must index the current servings list.
     */
    public void selectedPorsiyon(int pos){

        for(int i=0;i<servings.size();i++){
            servings.get(i).setSelected(false);
        }
        servings.get(pos).setSelected(true);
        productServingAdapter.notifyDataSetChanged();
    }
    /**
     * Clears any leftover order first, so each opening starts empty, then stores the new ids,
     * starts the category fetch, which in turn selects the first category and loads its products,
     * and slides the panel in.
     */
    public void showMenu(Long aId, Long tId,Long orderId) {

        orderProducts.clear();
        if(orderAdapter!=null){
            orderAdapter.notifyDataSetChanged();
        }
        recalculateTotalOrder();

        accountId   = null;
        tableId     = null;
        this.orderId= null;

        accountId   = aId;
        tableId     = tId;
        this.orderId= orderId;
        getCategories();
        slideUp();
    }
    /**
     * Opens the detail dialog for one product. It resets the quantity, preselects the product's
     * first serving, builds fresh serving and additive adapters, fetches additives and shows the
     * dialog; the add button then hands the choices to loadSepetDatasi.
     */
    public void siparisEkleDialog( final Product product){

        orderCount = 1;
        if(product.getServings()!=null && product.getServings().size()!=0){
            // Uses the product's own servings list, so the selection flags are written onto that
            // product's Serving objects.
            servings = product.getServings();
            for(int i=0;i<servings.size();i++){
                servings.get(i).setSelected(false);
            }
            servings.get(0).setSelected(true);
        }else{
            servings = new ArrayList<>();
        }

        Long productId = product.getId();

        productDetailDialog = new Dialog(activity);
        productDetailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        productDetailDialog.setContentView(R.layout.dialog_select_product_detail);
        productDetailDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView titleTxt       =(TextView)         productDetailDialog.findViewById(R.id.titleTxt);
        ImageView productImage   =(ImageView)       productDetailDialog.findViewById(R.id.productImage);
        TextView urunFiyatiTxt  =(TextView)         productDetailDialog.findViewById(R.id.urunFiyatiTxt);
        RelativeLayout closeBtn =(RelativeLayout)   productDetailDialog.findViewById(R.id.closeBtn);
        final EditText edtAciklama = (EditText)     productDetailDialog.findViewById(R.id.edtAciklama);
        final TextView adetSayisiTxt=(TextView)     productDetailDialog.findViewById(R.id.adetSayisiTxt);
        ImageView adetSayisiArttir=(ImageView)      productDetailDialog.findViewById(R.id.adetSayisiArttirBtn);
        ImageView adetSayisiDusur=(ImageView)       productDetailDialog.findViewById(R.id.adetSayisiDusurBtn);
        TextView addProductBtn  =(TextView)         productDetailDialog.findViewById(R.id.addProductBtn);

        titleTxt.setText(""+product.getName());

            // Posted so it runs once the dialog's views are attached: the note field takes focus
            // while the keyboard is kept hidden.
            edtAciklama.post(new Runnable() {
                @Override
                public void run() {
                    edtAciklama.requestFocus();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(edtAciklama.getWindowToken(), 0);
                    }
                }
            });

        // Glide loads the image only for a non-null, non-empty URL; otherwise a bundled
        // placeholder is shown.
        if(product.getImageUrl()!=null &&  !product.getImageUrl().equals("")){
            Glide.with(context)
                    .load(product.getImageUrl())
                    .into(productImage);
        }else{
            productImage.setImageResource(R.mipmap.product_add_bg);
        }

        urunFiyatiTxt.setText(product.getTotalPrice()+" ₺");

        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                productDetailDialog.hide();
            }
        });

        // The quantity never goes below 1 through this button.
        adetSayisiDusur.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if(orderCount!=1){
                    orderCount--;
                    adetSayisiTxt.setText(""+orderCount);
                }
            }
        });

        adetSayisiArttir.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                orderCount++;
                adetSayisiTxt.setText(""+orderCount);
            }
        });

        // The serving adapter is given the product's base price together with the servings list.
        productServingAdapter = new ProductPorsiyonAdapter(activity.getApplicationContext(),servings,product.getTotalPrice());
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

        // serving list
        RecyclerView porsiyonRecyclerView = (RecyclerView) productDetailDialog.findViewById(R.id.porsiyonRecyclerView);
        porsiyonRecyclerView.setLayoutManager(layoutManager);
        porsiyonRecyclerView.setAdapter(productServingAdapter);
        porsiyonRecyclerView.setHasFixedSize(true);
        porsiyonRecyclerView.setItemViewCacheSize(20);
        porsiyonRecyclerView.setDrawingCacheEnabled(true);
        porsiyonRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        porsiyonRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(activity, porsiyonRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Log.w("categoryPosition",""+position);
                        selectedPorsiyon(position);
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                })
        );

        productServingAdapter.notifyDataSetChanged();

        // The adapter wraps the current additives list; getEkUrunResponse clears it and then fills
        // it with this product's additives.
        additiveAdapter=new ProductEkUrunAdapter(activity.getApplicationContext(),additives);

        // additive list
        RecyclerView ekUrunRecyclerView = (RecyclerView) productDetailDialog.findViewById(R.id.ekUrunRecyclerView);

        LinearLayoutManager layoutManager2= new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        ekUrunRecyclerView.setLayoutManager(layoutManager2);
        ekUrunRecyclerView.setAdapter(additiveAdapter);
        ekUrunRecyclerView.setHasFixedSize(true);
        ekUrunRecyclerView.setItemViewCacheSize(20);
        ekUrunRecyclerView.setDrawingCacheEnabled(true);
        ekUrunRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        ekUrunRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(activity, ekUrunRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Log.w("categoryPosition",""+position);
                        selectedEkUrun(position);
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                })
        );

        // An empty note is passed as null, so no note is stored on the line.
        addProductBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String aciklama = null;
                if(!edtAciklama.getText().toString().equals("")){
                    aciklama = edtAciklama.getText().toString();
                }
                loadSepetDatasi(product,aciklama);

            }
        });

        // Called after additiveAdapter is created, because getEkUrunResponse notifies and fills
        // that adapter.
        getEkUrunResponse(productId);
        productDetailDialog.show();
    }
    /**
     * Makes the backdrop non-clickable so taps reach the activity again, fades it from alpha 1 to
     * 0 and moves the panel down by its own height. Before the first layout, getHeight is 0, so
     * the constructor's call moves it by 0.
     */
    public void slideDown() {
        searchBg.setClickable(false);
        PosaAnimationHelper.alphaAnimation(searchBg, 150, 10, 1.0f, 0.0f);
        PosaAnimationHelper.translateYAnimation(searchView, 150, 160, 0, searchView.getHeight());

    }
    /**
     * Visibility is set before animating, because the panel starts GONE from setMenuView; the
     * backdrop becomes clickable again so it swallows taps while the panel is open.
     */
    public void slideUp() {
        searchView.setVisibility(View.VISIBLE);
        searchBg.setVisibility(View.VISIBLE);
        searchBg.setClickable(true);
        PosaAnimationHelper.alphaAnimation(searchBg, 150, 160, 0.0f, 1.0f);
        PosaAnimationHelper.translateYAnimation(searchView, 150, 10, searchView.getHeight(), 0);

    }
    /**
     * Starts a fresh empty order list with a new adapter; basket still points to the posted list
     * until the next loadSepetDatasi links it to the new one.
     */
    public void succesOrder(){

        orderProducts = new ArrayList<>();
        orderAdapter =  new AdminOrderAdapter(activity.getApplicationContext(),orderProducts,MenuAddOrderScreen.this);
        orderAdapter.notifyDataSetChanged();
        recalculateTotalOrder();

        // Views are touched only on the UI thread, since this runs from the network status
        // callback; the panel is hidden and the fragment is told the order was added.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                orderRecyclerView.setAdapter(orderAdapter);
                hideMenu();
                checkOutFragment.siparisEklendiDialog();
            }
        });


    }
    public void successMessage(String message){
        PosaDialog.success(activity,message);
    }

    /**
     * Callback type stored by getSelectedItem, taking a row position and its CardMenuModel.
     */
    public interface SearchSelectedRow {
        void selectedRow(Integer position, CardMenuModel item);
    }
}
