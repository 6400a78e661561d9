/*
 * Shows a horizontal strip of categories and, under it, a vertical list of subcategories with
 * their products for the chosen category, both loaded from the API. onCreateView builds the view
 * once, wires both adapters over the fragment's own lists and calls getCategories. Its response
 * selects the first category, and selectCategoryItem stores categoryId and categoryName before
 * calling getProducts, which either fills the product list or shows the empty area. categoryId and
 * categoryName are shared state read by the add button, by selectCurrentPosition and by onResume,
 * so products load only after a category is chosen. Image picking and cropping return through
 * onActivityResult, and the cropped result goes to menuAddProductScreen.
 */
package com.belveren.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.Activity.AdminDashboardActivity;
import com.belveren.Activity.PhoneActivity;
import com.belveren.Adapter.AdminCategoryAdapter;
import com.belveren.Adapter.ProductsParentListAdapter;
import com.belveren.AppController;
import com.belveren.BaseFragment;
import com.belveren.CustomDesigns.MenuAddProductScreen;
import com.belveren.Helpers.CacheDatas;
import com.belveren.Helpers.NavigationHelper;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Library.Media.gallery.Crop;
import com.belveren.Models.CategoriesModel;
import com.belveren.Models.Category;
import com.belveren.Models.Product;
import com.belveren.Models.ProductsModel;
import com.belveren.Models.SubcategoriesWithProduct;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends BaseFragment {

    private static final String TAG = "ProductFragment";
    /**
     * Request code passed to requestPermissions in onCreateView when asking for storage and camera
     * access.
     */
    private static final int CAMERA_REQUEST_CODE = 102;
    @BindView(R.id.menuCategoryGridView)
    RecyclerView menuCategoryGridView;
    @BindView(R.id.foodListView)
    RecyclerView foodListView;
    @BindView(R.id.noDataArea)
    RelativeLayout noDataArea;
    /**
     * Inflated only once; onCreateView hands back this same view on later calls, so bindings,
     * adapters and listeners are not set up again.
     */
    View rootView = null;
    ProductsParentListAdapter productsAdapter;
    PhoneActivity phoneActivity;
    AdminDashboardActivity adminDashboardActivity;
    AdminCategoryAdapter categoryAdapter;
    /**
     * Stays null until selectCategoryItem runs; onResume checks it before reloading products.
     */
    Long categoryId = null;
    String categoryName = "";
    /**
     * Index into categoryList of the selected category, written only by selectCategoryItem.
     */
    int selectedCategoryPosition = 0;
    /**
     * Starts as "tablet" and becomes "phone" only when the stored preference says so; a missing or
     * other value keeps "tablet".
     */
    String deviceType = "tablet";
    @BindView(R.id.AddMenuBtn)
    TextView AddMenuBtn;
    /**
     * Created once in onCreateView; it receives add, update and crop-result calls from this
     * fragment.
     */
    private MenuAddProductScreen menuAddProductScreen;
    /**
     * The same instance is given to categoryAdapter; getCategories later replaces this reference
     * and pushes the new contents through addAll.
     */
    private List<Category> categoryList = new ArrayList<>();
    /**
     * The same instance is given to productsAdapter; getProducts replaces the reference and then
     * refreshes the adapter through addAll.
     */
    private List<SubcategoriesWithProduct> subcategoriesWithProducts = new ArrayList<>();

    /**
     * The crop is written to a fixed food.jpg in the activity cache directory, so each crop
     * overwrites the last one; the result comes back to this fragment's onActivityResult.
     */
    private void beginCrop(Uri source) {
        Uri outputUri = Uri.fromFile(new File(getActivity().getCacheDir(), "food.jpg"));
        Crop.of(source, outputUri).asSquare().start(getActivity().getApplicationContext(), this);
    }

    /**
     * On success the JSON is parsed with gson, the adapter is refilled and the first category is
     * selected, which in turn loads its products. Parse errors are only printed, network errors
     * are logged, and the status callback only logs its code.
     */
    private void getCategories() {
        Log.v("getCategoryUrl", Api.service_URL_CATEGORY);
        ApiRequest.getInstance()
                .fetch(false, Request.Method.GET, Api.service_URL_CATEGORY, null, "Hata Oluştu", getActivity(), new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("getCategories", response.toString());
                        try {
                            CategoriesModel categoriesModel = gson.fromJson(response.toString(), CategoriesModel.class);
                            categoryList = categoriesModel.getCategories();
                            categoryAdapter.addAll(categoryList);
                            // Needed because selectCategoryItem reads the list by index with no
                            // check of its own, so an empty list would throw there.
                            if (categoryList.size() != 0) {
                                selectCategoryItem(0);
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
                        Log.v("getCategories", "" + status);
                    }
                });
    }

    /**
     * The position must lie in [0, size). Every flag is cleared first so that only one item stays
     * marked; then the id, the upper-cased title and the index are stored and products are
     * reloaded. For example, tapping position 2 of five categories leaves only item 2 selected and
     * requests products for that item's id.
     */
    private void selectCategoryItem(int categoryPosition) {

        for (int i = 0; i < categoryList.size(); i++) {
            categoryList.get(i).setSelected(false);
        }
        categoryList.get(categoryPosition).setSelected(true);

        categoryId = categoryList.get(categoryPosition).getId();
        categoryName = categoryList.get(categoryPosition).getTitle().toUpperCase();

        selectedCategoryPosition = categoryPosition;

        // Resubmitting the list lets the adapter redraw the new selection highlight.
        categoryAdapter.addAll(categoryList);

        getProducts();
    }

    /**
     * Before any category is selected, this passes an empty name and a null id.
     */
    @OnClick(R.id.AddMenuBtn)
    public void AddMenuBtnOnClick() {
        menuAddProductScreen.showMenu(categoryName, categoryId);
    }

    /**
     * The picker result comes back to onActivityResult because this fragment is passed as the
     * target.
     */
    public void cropImage() {
        Crop.pickImage(getActivity().getApplicationContext(), this);
    }

    public void getProducts() {
        // The selected id goes in as a query parameter; an id of 7 gives a URL ending in
        // ?category_id=7.
        String url = Api.service_URL_ALL_PRODUCTS + "?category_id=" + categoryId;
        Log.v("getProducts", url);
        ApiRequest.getInstance().fetch(true, Request.Method.GET, url, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getProducts", response.toString());
                try {
                    ProductsModel productsModel = gson.fromJson(response.toString(), ProductsModel.class);
                    subcategoriesWithProducts = productsModel.getSubcategoriesWithProducts();
                    // With an empty result the adapter is emptied and the no-data area takes the
                    // list's place.
                    if (subcategoriesWithProducts == null || subcategoriesWithProducts.size() == 0) {
                        subcategoriesWithProducts.clear();
                        productsAdapter.addAll(subcategoriesWithProducts);
                        noDataArea.setVisibility(View.VISIBLE);
                        foodListView.setVisibility(View.GONE);
                    } else {
                        productsAdapter.addAll(subcategoriesWithProducts);
                        noDataArea.setVisibility(View.GONE);
                        foodListView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("getProducts", String.valueOf(e.getMessage()));
                    noDataArea.setVisibility(View.VISIBLE);
                    foodListView.setVisibility(View.GONE);
                    if (subcategoriesWithProducts != null) {
                        subcategoriesWithProducts.clear();
                        productsAdapter.addAll(subcategoriesWithProducts);
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Network errors also clear the list and show the no-data area, for the same reason as
            // the parse-failure branch.
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getProducts", String.valueOf(error.getMessage()));
                noDataArea.setVisibility(View.VISIBLE);
                foodListView.setVisibility(View.GONE);
                if (subcategoriesWithProducts != null) {
                    subcategoriesWithProducts.clear();
                    productsAdapter.addAll(subcategoriesWithProducts);
                }
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getProducts", "" + status);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // 9162: image picked, 6709: crop finished
        if (requestCode == 9162 && resultCode == Activity.RESULT_OK) {
            beginCrop(result.getData());
        } else if (requestCode == 6709) {
            menuAddProductScreen.handleCrop(resultCode, result);
        } else {
            Log.v("onActivityResult", "adamsın");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Everything inside runs only on the first call; later calls return the cached view as it
        // is.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_product, container, false);
            ButterKnife.bind(this, rootView);

            // Reading the preference is repeated for each comparison; a null value skips both
            // branches.
            if (AppController.getInstance().getPrefManager().getSelectDevice().get("select_device") != null)
                if (AppController.getInstance().getPrefManager().getSelectDevice().get("select_device").equals("tablet")) {
                    deviceType = "tablet";
                } else if (AppController.getInstance().getPrefManager().getSelectDevice().get("select_device").equals("phone")) {
                    deviceType = "phone";
                }

            // These come from static fields on the activities; adminDashboardActivity is used
            // below only on the tablet path.
            adminDashboardActivity = AdminDashboardActivity.sharedInstance;
            phoneActivity = PhoneActivity.sharedInstance;
            categoryAdapter = new AdminCategoryAdapter(getActivity().getApplicationContext(), categoryList);
            productsAdapter = new ProductsParentListAdapter(getActivity().getApplicationContext(), subcategoriesWithProducts, this, deviceType);
            if (menuAddProductScreen == null) {
                menuAddProductScreen = new MenuAddProductScreen(getActivity().getApplicationContext(), getActivity(), this);
            }

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            menuCategoryGridView.setLayoutManager(mLayoutManager);
            menuCategoryGridView.setAdapter(categoryAdapter);
            menuCategoryGridView.setHasFixedSize(true);
            menuCategoryGridView.setItemViewCacheSize(20);
            menuCategoryGridView.setDrawingCacheEnabled(true);
            menuCategoryGridView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            foodListView.setLayoutManager(mLayoutManager2);
            foodListView.setAdapter(productsAdapter);
            foodListView.setHasFixedSize(true);
            foodListView.setItemViewCacheSize(20);
            foodListView.setDrawingCacheEnabled(true);
            foodListView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // Tapping an item in the category strip selects that category and reloads the product
            // list.
            menuCategoryGridView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), menuCategoryGridView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Log.w("categoryPosition", "" + position);
                    selectCategoryItem(position);
                }

                @Override
                public void onLongItemClick(View view, int position) {

                }
            }));

            // The request is made only when none of the three permissions is granted; if any one
            // of them is granted, nothing is requested.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            }
            getCategories();

            // On tablet the add button is shown and the dashboard gets a callback that reloads
            // categories, which again selects the first one. On phone the button is hidden.
            if (deviceType.equals("tablet")) {
                AddMenuBtn.setVisibility(View.VISIBLE);
                adminDashboardActivity.selectProductOnClick(new AdminDashboardActivity.ProductOnClick() {
                    @Override
                    public void onClick() {
                        getCategories();
                    }
                });
            } else {
                AddMenuBtn.setVisibility(View.GONE);
            }
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Reloads products whenever the fragment resumes, so changes made while it was hidden appear;
     * before any category is chosen there is nothing to load.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.v("onResume", "onResumeStart");
        if (categoryId != null) {
            getProducts();
        }
    }

    /**
     * Called with the product tapped in the list. On tablet the update form opens in place with
     * both category levels. On phone the static CacheDatas.productDetail is filled with type
     * "update" and the product's context, and these fields must be set before the navigation call
     * so the next screen can read them.
     */
    public void selectCurrentPosition(Product product, Long subCategoryId, String subCategoryName) {
        if (deviceType.equals("tablet")) {
            menuAddProductScreen.updateProductData(product, subCategoryId, subCategoryName, categoryName, categoryId);
        } else {
            CacheDatas.productDetail.type = "update";
            CacheDatas.productDetail.product = product;
            CacheDatas.productDetail.categoryId = categoryId;
            CacheDatas.productDetail.categoryName = categoryName;
            CacheDatas.productDetail.subCategoryId = subCategoryId;
            CacheDatas.productDetail.subCategoryName = subCategoryName;
            NavigationHelper.shared.AdminPhoneNewProductActivity(getActivity());
        }
    }
}
