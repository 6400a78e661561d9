/*
 * Shows a product management screen: a horizontal strip of categories above a vertical list of
 * subcategory entries with their products, plus a search box, an add button and a back button. The
 * first view creation requests the categories. It then selects the first category, which marks it,
 * stores its id and upper-cased title, and requests that category's products. The product response
 * either fills the list adapter or shows an empty area, and search text goes to the adapter's
 * filter. The add and detail paths write the selected category, and for an existing product also
 * the product and its subcategory, into the shared CacheDatas.productDetail before opening the
 * product editor. Every resume reloads the products of the current category.
 */
package com.belveren.Fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.belveren.Adapter.CategoryAdapter;
import com.belveren.Adapter.PhoneFoodParentGridAdapter;
import com.belveren.BaseFragment;
import com.belveren.Helpers.CacheDatas;
import com.belveren.Helpers.NavigationHelper;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.CategoriesModel;
import com.belveren.Models.Category;
import com.belveren.Models.Product;
import com.belveren.Models.ProductsModel;
import com.belveren.Models.SubcategoriesWithProduct;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;

import java.util.ArrayList;
import java.util.List;

public class PhoneProductFragment extends BaseFragment {

    private static final String TAG = "PhoneProductFragment";

    /**
     * Cached inflated view. Setup, binding and the category request run only while this is null.
     */
    View rootView = null;

    @BindView(R.id.menuCategoryGridView)
    RecyclerView menuCategoryGridView;

    @BindView(R.id.foodGridView)
    RecyclerView foodGridView;

    @BindView(R.id.noDataArea)
    RelativeLayout noDataArea;

    @BindView(R.id.tab_name)
    TextView pageName;

    @BindView(R.id.logoArea)
    RelativeLayout logoArea;

    @BindView(R.id.addBtn)
    ImageView addBtn;

    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.searchSingleTxt)
    EditText searchSingleTxt;


    /**
     * Both activity references come from static sharedInstance fields when the view is first
     * built, and phoneActivity handles the back button.
     */
    AdminDashboardActivity dashboardActivity;

    PhoneActivity phoneActivity;


    CategoryAdapter categoryAdapter;
    PhoneFoodParentGridAdapter foodAdapter;


    /**
     * Id of the selected category, read by getProducts, by the add button and by
     * gotoProductDetail.
     */
    Long categoryId = null;

    /**
     * Upper-cased title of the selected category, copied into the cached product detail.
     */
    String categoryName = "";

    /**
     * Request code sent with the storage and camera permission request.
     */
    private static final int CAMERA_REQUEST_CODE = 102;


    private List<Category> categoryList = new ArrayList<>();
    /**
     * Each product response replaces this list, and the search filter works on what the adapter
     * holds.
     */
    private List<SubcategoriesWithProduct> subcategoriesWithProducts = new ArrayList<>();

    /**
     * Position of the selected category, written by selectCategoryItem. A category reload still
     * selects position 0.
     */
    int selectedCategoryIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_phone_product, container, false);
            ButterKnife.bind(this, rootView);


            // Sets up the shared header with a title text and the back and add buttons in place of
            // the logo.
            backBtn.setVisibility(View.VISIBLE);
            addBtn.setVisibility(View.VISIBLE);

            pageName.setVisibility(View.VISIBLE);
            logoArea.setVisibility(View.GONE);

            pageName.setText("Ürünler");


            dashboardActivity = AdminDashboardActivity.sharedInstance;
            phoneActivity = PhoneActivity.sharedInstance;


            categoryAdapter = new CategoryAdapter(getActivity().getApplicationContext(), categoryList);
            // The product adapter is given this fragment as well as the list.
            foodAdapter = new PhoneFoodParentGridAdapter(getActivity().getApplicationContext(), subcategoriesWithProducts, this);


            LinearLayoutManager categoryHorizontal = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            menuCategoryGridView.setLayoutManager(categoryHorizontal);
            menuCategoryGridView.setAdapter(categoryAdapter);
            menuCategoryGridView.setHasFixedSize(true);
            menuCategoryGridView.setItemViewCacheSize(20);
            menuCategoryGridView.setDrawingCacheEnabled(true);
            menuCategoryGridView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


            // Products use a vertical list with one item per subcategory entry.
            LinearLayoutManager productGrid = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            foodGridView.setLayoutManager(productGrid);
            foodGridView.setAdapter(foodAdapter);
            foodGridView.setHasFixedSize(true);
            foodGridView.setItemViewCacheSize(20);
            foodGridView.setDrawingCacheEnabled(true);
            foodGridView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            menuCategoryGridView.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), menuCategoryGridView, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Log.w("categoryPosition", position + "");
                            selectCategoryItem(position);
                        }

                        @Override
                        public void onLongItemClick(View view, int position) {

                        }
                    })
            );

            // All three checks are joined with &&, so the request is made only when none of the
            // three permissions is granted. If any one is already granted, nothing is requested.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                        },
                        CAMERA_REQUEST_CODE);
            }


            searchSingleTxt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (foodAdapter != null) {
                        foodAdapter.filterMap(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Categories load without a progress indicator.
            getCategories();
        }
        return rootView;
    }


    /**
     * Fetches categories with GET. No status field is checked, so any parsed response replaces the
     * list and the strip.
     */
    private void getCategories() {
        String getCategoryUrl = Api.service_URL_CATEGORY;
        Log.v("getCategoryUrl", getCategoryUrl);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, getCategoryUrl,
                null, "Hata Oluştu", getActivity(), new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("getCategories", response.toString());
                        CategoriesModel model;

                        try {
                            model = gson.fromJson(response.toString(), CategoriesModel.class);
                            categoryList = model.getCategories();
                            categoryAdapter.addAll(categoryList);

                            // Only a non-empty list leads to a selection, so with no categories no
                            // product request is made from here.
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

                Log.v("getCategories", status + "");
            }
        });
    }


    /**
     * Clears every category flag, marks the one at position, and records its id, title and index.
     * It then redraws the strip and requests products. Position must be valid for categoryList.
     */
    private void selectCategoryItem(int position) {
        for (int i = 0; i < categoryList.size(); i++) {
            categoryList.get(i).setSelected(false);
        }
        categoryList.get(position).setSelected(true);
        categoryId = categoryList.get(position).getId();

        // For example, a title "drinks" is stored as "DRINKS".
        categoryName = categoryList.get(position).getTitle().toUpperCase();

        selectedCategoryIndex = position;
        // Pushes the same list again so the strip redraws the new highlight.
        categoryAdapter.addAll(categoryList);

        getProducts();


    }

    @OnClick(R.id.addBtn)
    public void addBtnClick() {
        // Marks the cache as a new product under the selected category. The cached product and
        // subcategory fields are not touched and keep whatever was last written to them.
        CacheDatas.productDetail.type = "new";
        CacheDatas.productDetail.categoryId = categoryId;
        CacheDatas.productDetail.categoryName = categoryName;
        NavigationHelper.shared.AdminPhoneNewProductActivity(getActivity());
    }

    @OnClick(R.id.backBtn)
    public void backBtnClick() {
        // Goes back through the activity instance captured when the view was built.
        phoneActivity.onBack();
    }

    public void getProducts() {
        // For example, category 12 gives the products URL followed by ?category_id=12.
        String getProductsUrl = Api.service_URL_ALL_PRODUCTS + "?category_id=" + categoryId;
        Log.v("getProducts", getProductsUrl);

        ApiRequest.getInstance().fetch(true, Request.Method.GET, getProductsUrl,
                null, "Hata Oluştu", getActivity(), new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("getProducts", response.toString());
                        ProductsModel model;


                        try {

                            model = gson.fromJson(response.toString(), ProductsModel.class);
                            subcategoriesWithProducts = model.getSubcategoriesWithProducts();

                            // A null list and an empty list both end with the no-data area shown
                            // and the list hidden. In the null case, clear throws and the catch
                            // below shows the empty state.
                            if ((subcategoriesWithProducts != null && subcategoriesWithProducts.size() != 0)) {

                                foodAdapter.addAll(subcategoriesWithProducts);

                                noDataArea.setVisibility(View.GONE);
                                foodGridView.setVisibility(View.VISIBLE);
                            } else {
                                // Clearing the list and pushing it empties the adapter, so
                                // products from the previous category are not left on screen.
                                subcategoriesWithProducts.clear();
                                foodAdapter.addAll(subcategoriesWithProducts);
                                noDataArea.setVisibility(View.VISIBLE);
                                foodGridView.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.v("getProducts", String.valueOf(e.getMessage()));

                            // A parse failure also shows the empty state, and the adapter is
                            // emptied only when a list is currently held.
                            noDataArea.setVisibility(View.VISIBLE);
                            foodGridView.setVisibility(View.GONE);

                            if (subcategoriesWithProducts != null) {
                                subcategoriesWithProducts.clear();
                                foodAdapter.addAll(subcategoriesWithProducts);
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getProducts", String.valueOf(error.getMessage()));

                // A request error shows the no-data area and empties the adapter. Unlike the
                // parse-failure path, it leaves the product list view's visibility as it was.
                noDataArea.setVisibility(View.VISIBLE);
                if (subcategoriesWithProducts != null) {
                    subcategoriesWithProducts.clear();
                    foodAdapter.addAll(subcategoriesWithProducts);
                }


            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getProducts", status + "");


            }
        });
    }

    /**
     * Takes a product together with its subcategory id and name, and fills the cache in update
     * mode with the product and both category levels. It then opens the same editor the add button
     * uses.
     */
    public void gotoProductDetail(Product product, Long subCategoryId, String subCategoryName) {

        CacheDatas.productDetail.type = "update";
        CacheDatas.productDetail.product = product;
        CacheDatas.productDetail.categoryId = categoryId;
        CacheDatas.productDetail.categoryName = categoryName;
        CacheDatas.productDetail.subCategoryId = subCategoryId;
        CacheDatas.productDetail.subCategoryName = subCategoryName;
        NavigationHelper.shared.AdminPhoneNewProductActivity(getActivity());

    }


    @Override
    public void onDetach() {
        super.onDetach();


    }

    @Override
    public void onResume() {
        super.onResume();

        Log.v("onResume", "onResumeStart");
        // Reloads the products of whatever category id is held when the fragment resumes,
        // including on return from the product editor. The request shows a progress indicator.
        getProducts();

    }
}
