/*
 * Runs an admin screen with two lists: all categories, and the subcategories of the one currently
 * highlighted. Data arrives through GET requests sent with ApiRequest and is parsed with Gson.
 * Adds, renames and deletes go out as POST, PUT and DELETE requests from small dialogs, and each
 * response either patches a local list or triggers a reload. The fields selectedCategoryId,
 * selectedEmployeeId and selectedEmployeeName carry state between these steps: selectItem sets the
 * category before subcategories are fetched or added, and the kitchen picker sets the employee
 * that the next category add or update sends. Loading categories selects the first row, which then
 * loads its subcategories, while loading users fills the staff list the picker shows.
 */
package com.belveren.Fragment;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.belveren.Activity.AdminDashboardActivity;
import com.belveren.Adapter.CategoryAdminListAdapter;
import com.belveren.Adapter.EmployeeAdapter;
import com.belveren.Adapter.SubCategoryListAdapter;
import com.belveren.BaseFragment;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.CategoriesModel;
import com.belveren.Models.Category;
import com.belveren.Models.CategoryModel;
import com.belveren.Models.EmployeeModel;
import com.belveren.Models.ResponseMessages;
import com.belveren.Models.SubCategoriesModel;
import com.belveren.Models.Subcategory;
import com.belveren.Models.User;
import com.belveren.Models.UsersModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The gson instance used on every response and the hideKeyboard call come from BaseFragment. Every
 * position argument taken by the public methods below is an index into categoryList or
 * subCategoryList as they stand when the call is made.
 */
public class CategoryFragment extends BaseFragment {

    /**
     * Keeps the inflated view across view recreation; onCreateView inflates, binds and fetches
     * only while this is null, so a later call returns the same view without sending new requests.
     */
    View rootView = null;
    private static final String TAG = CategoryFragment.class.getSimpleName();
    /**
     * Holds the rows of the category list. getCategories replaces this object with the parsed
     * list, so code must read the field each time rather than keep a reference to an earlier list.
     */
    private List<Category> categoryList = new ArrayList<>();
    /**
     * Subcategories of the selected category, replaced on each fetch. It can become null when a
     * parsed model yields no list, which is why getSubCategories checks it before clearing.
     */
    private List<Subcategory> subCategoryList = new ArrayList<>();
    /**
     * Tracks whether the subcategory name field holds any characters; the add button does nothing
     * while this is false. A name made only of spaces still counts as filled.
     */
    Boolean subCategoryNameFilled = false;
    /**
     * Id of the highlighted category. It is placed in the subcategory fetch URL and sent with new
     * subcategories, so selectItem must set it before either of those runs.
     */
    Long selectedCategoryId = null;
    /**
     * Kitchen staff built from mUsers by loadEmployeeData. The picker dialog displays this list
     * and reads ids from it by row position.
     */
    List<EmployeeModel> kitchenEmployees = new ArrayList<>();
    private List<User> mUsers = new ArrayList<>();
    /**
     * Set by the kitchen picker and sent by addCategory (id and name) and by updateCatory (id
     * only). It is cleared before each add or update dialog opens and after a delete.
     */
    Long selectedEmployeeId = null;
    String selectedEmployeeName = null;
    EmployeeAdapter kitchenStaffAdapter;
    /**
     * Label inside the most recently opened category dialog, kept so the picker can write the
     * chosen name into it. It stays null until the first dialog opens.
     */
    TextView kitchenSelectButton = null;

    AdminDashboardActivity adminDashboardActivity;
    @BindView(R.id.categoryRecyclerView)
    RecyclerView categoryRecyclerView;
    CategoryAdminListAdapter categoryAdapter;

    @BindView(R.id.subCategoryRecyclerView)
    RecyclerView subCategoryRecyclerView;
    SubCategoryListAdapter subCategoryAdapter;

    @BindView(R.id.edtSubCategoryName)
    EditText edtSubCategoryName;
    @BindView(R.id.hideKeyboard)
    LinearLayout hideKeyboard;
    @BindView(R.id.subCategoriesTitle)
    TextView subCategoriesTitle;

    @BindView(R.id.noCategoryData)
    RelativeLayout noCategoryData;
    @BindView(R.id.noSubCategoryData)
    RelativeLayout noSubCategoryData;

    @BindView(R.id.addSubCategoryArea)
    RelativeLayout addSubCategoryArea;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding and adapter setup sit inside this guard, so they run once per fragment instance.
        // ButterKnife.bind has to run before any bound view is touched.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_category, container, false);
            ButterKnife.bind(this, rootView);

            // Read from the activity's static shared instance, so that instance must already be
            // set when this view is created; it is used below to register a reload callback.
            adminDashboardActivity = AdminDashboardActivity.sharedInstance;

            // Both adapters start with the list objects held at this moment. Later data reaches
            // them through addAll, because the list fields get reassigned.
            categoryAdapter = new CategoryAdminListAdapter(getActivity().getApplicationContext(), categoryList, this);
            subCategoryAdapter = new SubCategoryListAdapter(getActivity().getApplicationContext(), subCategoryList, this);

            RecyclerView.LayoutManager layoutManagerCategory = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            categoryRecyclerView.setLayoutManager(layoutManagerCategory);
            categoryRecyclerView.setAdapter(categoryAdapter);
            // Declares that content changes do not alter the RecyclerView's own size. Up to 20
            // off-screen rows are also kept ready for reuse.
            categoryRecyclerView.setHasFixedSize(true);
            categoryRecyclerView.setItemViewCacheSize(20);
            categoryRecyclerView.setDrawingCacheEnabled(true);
            categoryRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            RecyclerView.LayoutManager layoutManagerSubCategory = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            subCategoryRecyclerView.setLayoutManager(layoutManagerSubCategory);
            subCategoryRecyclerView.setAdapter(subCategoryAdapter);
            subCategoryRecyclerView.setHasFixedSize(true);
            subCategoryRecyclerView.setItemViewCacheSize(20);
            subCategoryRecyclerView.setDrawingCacheEnabled(true);
            subCategoryRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            edtSubCategoryName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on every edit, so clearing the field with setText("") also resets the
                    // flag.
                    subCategoryNameFilled = s.length() != 0;
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Each time the activity fires this callback, both categories and users are reloaded.
            // Reloading categories moves the selection back to the first row.
            adminDashboardActivity.selectCategoryOnClick(new AdminDashboardActivity.CategoryOnClick() {
                @Override
                public void onClick() {
                    getCategories();
                    getUsers();
                }
            });

            // Initial load. The two requests are independent and may complete in either order.
            getCategories();
            getUsers();
        }

        return rootView;
    }

    /**
     * Loads all categories with a GET on the category URL. A non-empty result goes to the adapter
     * and the first row is selected. An empty result shows both empty-state views and hides the
     * add area. Network errors and exceptions raised while handling the response are only logged.
     */
    private void getCategories() {
        String apiUrl = Api.service_URL_CATEGORY;
        Log.v("getCategories", apiUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.GET, apiUrl, null, getString(R.string.error_occured_try_again_later_txt), getActivity(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.w("getCategories", response.toString());
                try {
                    CategoriesModel categoriesModel = gson.fromJson(response.toString(), CategoriesModel.class);
                    // The old list object is emptied only once a response has been parsed, so a
                    // failed request keeps the rows that are displayed.
                    categoryList.clear();
                    categoryList = categoriesModel.getCategories();
                    if (categoryList.size() != 0) {
                        categoryAdapter.addAll(categoryList);
                        noCategoryData.setVisibility(View.GONE);
                        addSubCategoryArea.setVisibility(View.VISIBLE);
                        subCategoriesTitle.setVisibility(View.VISIBLE);
                        // selectItem(0) also sets selectedCategoryId and requests that category's
                        // subcategories. After any reload, including the one that follows an
                        // update, the first category is therefore the selected one.
                        selectItem(0);
                    } else {
                        // The empty list is still passed to the adapter so rows from the previous
                        // load disappear.
                        categoryAdapter.addAll(categoryList);
                        noCategoryData.setVisibility(View.VISIBLE);
                        noSubCategoryData.setVisibility(View.VISIBLE);
                        addSubCategoryArea.setVisibility(View.GONE);
                        subCategoriesTitle.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("getCategories", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getCategories", String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getCategories", status + "");
            }
        });
    }

    /**
     * Fetches the subcategories of selectedCategoryId, passed as the id query parameter; selecting
     * category 7 requests the category URL with "?id=7". The adapter is emptied before the request
     * so the previous category's rows are not shown while it is pending.
     */
    private void getSubCategories() {
        addSubCategoryArea.setVisibility(View.VISIBLE);
        subCategoriesTitle.setVisibility(View.VISIBLE);
        String apiUrl = Api.service_URL_CATEGORY + "?id=" + selectedCategoryId;
        Log.v("getSubCategories", apiUrl);
        // The field is null here if the last response produced no list (see the check below). In
        // that case clearing is skipped.
        if (subCategoryList != null) {
            subCategoryList.clear();
            subCategoryAdapter.addAll(subCategoryList);
        }
        ApiRequest.getInstance().fetch(true, Request.Method.GET, apiUrl, null, getString(R.string.error_occured_try_again_later_txt), getActivity(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.w("getSubCategories", response.toString());
                try {
                    SubCategoriesModel subCategoriesModel = gson.fromJson(response.toString(), SubCategoriesModel.class);
                    // The field is replaced rather than filled, so the object cleared on the next
                    // call is the one assigned here.
                    subCategoryList = subCategoriesModel.getSubcategories();
                    if (subCategoryList != null) {
                        if (subCategoryList.size() != 0) {
                            subCategoryAdapter.addAll(subCategoryList);
                            noSubCategoryData.setVisibility(View.GONE);
                        } else {
                            noSubCategoryData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A missing list and a failed parse both show the empty-state view.
                        // Network errors leave the view as it was.
                        noSubCategoryData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    noSubCategoryData.setVisibility(View.VISIBLE);
                    Log.v("getSubCategories", String.valueOf(e.getMessage()));
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getSubCategories", String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getSubCategories", status + "");
            }
        });
    }

    /**
     * Loads all users. Only a non-empty result rebuilds the kitchen staff list, so an empty result
     * or any failure keeps the previous kitchenEmployees. mUsers is assigned before the size
     * check, so a null list throws into the catch.
     */
    private void getUsers() {
        String apiUrl = Api.service_URL_USERS;
        Log.v("getUsersUrl", apiUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.GET, apiUrl, null, getString(R.string.error_occured_try_again_later_txt), getActivity(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.w("getUsers", response.toString());
                try {
                    UsersModel user = gson.fromJson(response.toString(), UsersModel.class);
                    mUsers = user.getUsers();
                    if (mUsers.size() != 0) {
                        loadEmployeeData();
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
                Log.v("getUsers", status + "");
            }
        });
    }

    @OnClick(R.id.hideKeyboard)
    public void hideKeyboardClick() {
        // Tapping the bound layout dismisses the soft keyboard through the inherited hideKeyboard.
        hideKeyboard();
    }

    @Override
    public void errorMessage(String message) {
        // Shows the server's message when a delete or update response reports a false status.
        PosaDialog.error(getActivity(), message);
    }

    @OnClick(R.id.categoryAddBtn)
    public void categoryAddBtnOnClick() {
        // A new category starts with no kitchen assignment. The position 0 is ignored in "new"
        // mode, because the dialog reads position only for updates and for its delete button,
        // which this mode hides.
        selectedEmployeeId = null;
        selectedEmployeeName = null;
        editCategoryDialog(0, "new");
    }

    /**
     * Creates a category with a POST. The name fills two fields of the form, and the current
     * kitchen choice, which may be null, goes with it. This overload takes a JSONObject listener.
     * The parsed category is appended locally by loadNewCategoryData rather than reloading every
     * category, and failures are only logged.
     */
    public void addCategory(String name) {
        String apiUrl = Api.service_URL_CATEGORY;
        Log.v(TAG, "apiUrl : " + apiUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.POST, apiUrl, FormData.categoryCreate(name, name, selectedEmployeeId, selectedEmployeeName), getString(R.string.error_addition_failed_txt), getActivity(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.w("addCategoryResponse", response.toString());
                try {
                    CategoryModel regexModel = gson.fromJson(response.toString(), CategoryModel.class);
                    loadNewCategoryData(regexModel);
                } catch (Exception e) {
                    Log.v("addCategoryResponse", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("addCategoryResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("addCategory", status + "");
            }
        });
    }


    /**
     * Creates a subcategory on the category URL under selectedCategoryId, read at the moment this
     * runs. Once the response parses, the subcategory list is fetched again. If parsing throws, no
     * refetch happens.
     */
    public void addSubCategory(String name) {
        String apiUrl = Api.service_URL_CATEGORY;
        Log.v(TAG, "addSubCategory : " + apiUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.POST, apiUrl, FormData.subCategoryCreate(selectedCategoryId, name, name), getString(R.string.error_addition_failed_txt), getActivity(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.w("addSubCategory", response.toString());
                try {
                    CategoryModel regexModel = gson.fromJson(response.toString(), CategoryModel.class);
                    getSubCategories();
                } catch (Exception e) {
                    Log.v("addSubCategory", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("addSubCategory", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("addSubCategory", status + "");
            }
        });
    }

    /**
     * Deletes a category, sending the id both as a query parameter and as form data. Only a true
     * status removes the row. The row is removed by the position captured when the confirmation
     * opened, so the list order must not change in between. A false status shows the server
     * message.
     */
    public void deleteCategory(Long id, int position) {
        String apiUrl = Api.service_URL_CATEGORY + "?id=" + id;
        Log.v(TAG, "deleteCategoryResponse : " + apiUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.DELETE, apiUrl, FormData.getId(id), getString(R.string.error_deletion_failed_txt), getActivity(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.w("deleteCategoryResponse", response.toString());
                try {
                    ResponseMessages regexModel = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (regexModel.getStatus()) {
                        changeCategoryData(position);
                    } else {
                        errorMessage(regexModel.getMessage());
                    }
                } catch (Exception e) {
                    Log.w("deleteCategoryResponse", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("deleteCategoryResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("deleteCategory", status + "");
            }
        });
    }

    /**
     * Removes the row locally without reloading; position must be valid or remove throws. Example:
     * with three categories, deleting position 1 leaves two, and selectItem(0) then loads the
     * first one's subcategories. With none left, selectItem returns without doing anything.
     */
    public void changeCategoryData(int position) {
        categoryList.remove(position);
        categoryAdapter.addAll(categoryList);
        if (categoryList.size() == 0) {
            noCategoryData.setVisibility(View.VISIBLE);
            noSubCategoryData.setVisibility(View.VISIBLE);
            addSubCategoryArea.setVisibility(View.GONE);
            subCategoriesTitle.setVisibility(View.GONE);
        }
        // After a delete, the first remaining category, if any, is selected and the kitchen choice
        // is dropped, so the next add or update does not reuse a stale employee.
        selectedCategoryId = null;
        selectedEmployeeId = null;
        selectedEmployeeName = null;
        selectItem(0);
    }

    /**
     * Appends the created category, selects it as the last row, then creates a default subcategory
     * under it, named by the btn_all_txt resource. selectItem already starts one subcategory
     * fetch. The response to addSubCategory starts a second fetch, and that second one includes
     * the default entry.
     */
    public void loadNewCategoryData(CategoryModel category) {
        categoryList.add(category.getCategory());
        categoryAdapter.addAll(categoryList);
        selectedCategoryId = category.getCategory().getId();
        selectItem(categoryList.size() - 1);
        addSubCategory(getString(R.string.btn_all_txt));
        // After the append the list holds at least one row, so this branch runs and removes the
        // empty-state views that were shown while the list was empty.
        if (categoryList.size() != 0) {
            noCategoryData.setVisibility(View.GONE);
            noSubCategoryData.setVisibility(View.GONE);
            addSubCategoryArea.setVisibility(View.VISIBLE);
            subCategoriesTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Title and id are read when the dialog opens. The captured id decides which category the
     * request deletes, and the position is kept so the local row can be removed afterwards.
     */
    public void deleteCategoryDialog(int position) {
        String title = categoryList.get(position).getTitle() + " " + getString(R.string.delete_category_txt);
        final Long categoryId = categoryList.get(position).getId();
        deleteDialog(title, new Runnable() {
            @Override
            public void run() {
                deleteCategory(categoryId, position);
            }
        });
    }

    /**
     * Same flow as the category version, applied to subCategoryList and deleteSubCategory.
     */
    public void deleteSubCategoryDialog(int position) {
        String title = subCategoryList.get(position).getTitle() + " " + getString(R.string.delete_category_txt);
        final Long subCategoryId = subCategoryList.get(position).getId();
        deleteDialog(title, new Runnable() {
            @Override
            public void run() {
                deleteSubCategory(subCategoryId, position);
            }
        });
    }

    /** Asks with the given title; the select button runs the delete. */
    private void deleteDialog(String title, final Runnable delete) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_general_delete_screen);
        // Gives the dialog a transparent window background so that only the layout's own shape is
        // drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView titleTxt = dialog.findViewById(R.id.title);
        TextView cancelTitle = dialog.findViewById(R.id.cancelTitle);
        TextView selectTitle = dialog.findViewById(R.id.selectTitle);
        titleTxt.setText(title);
        // The font is loaded from assets each time the dialog opens and is shared by all three
        // text views.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasNeue-Regular.otf");
        titleTxt.setTypeface(typeface);
        cancelTitle.setTypeface(typeface);
        selectTitle.setTypeface(typeface);
        RelativeLayout selectBtn = dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = dialog.findViewById(R.id.cancelBtn);
        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the delete request starts. Cancel only closes it, so no
                // request is sent.
                dialog.dismiss();
                delete.run();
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
     * Renames the category at position with a PUT. Id, active flag and description are taken from
     * the current row and sent unchanged alongside the new title and the kitchen id; the kitchen
     * name is not sent. A true status reloads every category. Exceptions while parsing are dropped
     * without a log.
     */
    public void updateCatory(int position, String title) {
        Long id = categoryList.get(position).getId();
        Boolean isActive = categoryList.get(position).getActive();
        String description = categoryList.get(position).getDescription();
        String apiUrl = Api.service_URL_CATEGORY;
        Log.v(TAG, "apiUrl : " + apiUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.PUT, apiUrl, FormData.categoryUpdate(id, isActive, title, description, selectedEmployeeId), getString(R.string.error_deletion_failed_txt), getActivity(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.w("updateCategoryResponse", response.toString());
                try {
                    ResponseMessages regexModel = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (regexModel.getStatus()) {
                        getCategories();
                    } else {
                        errorMessage(regexModel.getMessage());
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
                Log.v("updateCatory", status + "");
            }
        });
    }

    /**
     * Deletes one subcategory, sending its id as the subcategory_id query parameter and in the
     * form. A true status removes the local row at the captured position. Parse exceptions are
     * dropped without a log.
     */
    public void deleteSubCategory(Long id, int position) {
        String apiUrl = Api.service_URL_CATEGORY + "?subcategory_id=" + id;
        Log.v(TAG, "apiUrl : " + apiUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.DELETE, apiUrl, FormData.deleteSubCategory(id), getString(R.string.error_deletion_failed_txt), getActivity(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.w("deleteCategoryResponse", response.toString());
                try {
                    ResponseMessages regexModel = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (regexModel.getStatus()) {
                        changeSubCategoryData(position);
                    } else {
                        errorMessage(regexModel.getMessage());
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
                Log.v("deleteSubCategory", status + "");
            }
        });
    }

    /**
     * The add area and title stay visible after the last subcategory is removed, so a new one can
     * be typed for the same category.
     */
    public void changeSubCategoryData(int position) {
        subCategoryList.remove(position);
        subCategoryAdapter.addAll(subCategoryList);
        if (subCategoryList.size() == 0) {
            noSubCategoryData.setVisibility(View.VISIBLE);
            addSubCategoryArea.setVisibility(View.VISIBLE);
            subCategoriesTitle.setVisibility(View.VISIBLE);
        }
    }

    public void updateSubCategory(int position, String title) {
        Long id = subCategoryList.get(position).getId();
        subCategoryList.get(position).getActive();
        String apiUrl = Api.service_URL_CATEGORY;
        Log.v(TAG, "apiUrl : " + apiUrl);
        // The PUT carries only the id and the new title. On success the title is changed in place
        // instead of refetching, so the row keeps its position.
        ApiRequest.getInstance().fetch(true, Request.Method.PUT, apiUrl, FormData.subCategoryUpdate(id, title), getString(R.string.error_deletion_failed_txt), getActivity(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.w("updateCategoryResponse", response.toString());
                try {
                    ResponseMessages regexModel = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (regexModel.getStatus()) {
                        updateSubCategoryList(position, title);
                    } else {
                        errorMessage(regexModel.getMessage());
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
                Log.v("updateSubCategory", status + "");
            }
        });
    }

    @OnClick(R.id.subCategoryAddBtn)
    public void subCategoryAddBtnOnClick() {
        // The text is read before the field is cleared. Clearing fires the text watcher, which
        // would reset the flag anyway. The request uses selectedCategoryId as it stands at the
        // moment of the tap.
        if (subCategoryNameFilled) {
            hideKeyboard();
            subCategoryNameFilled = false;
            String title = edtSubCategoryName.getText().toString();
            edtSubCategoryName.setText("");
            addSubCategory(title);
        }
    }

    /**
     * Unselects every row, marks the one at position, records its id and sets the heading to
     * "<title> - <sub-categories text>" before fetching subcategories. Position must be in range.
     * An empty list makes this do nothing and leaves selectedCategoryId unchanged.
     */
    public void selectItem(int position) {
        if (categoryList.size() != 0) {
            for (int i = 0; i < categoryList.size(); i++) {
                categoryList.get(i).setSelected(false);
            }
            categoryList.get(position).setSelected(true);
            categoryAdapter.addAll(categoryList);
            selectedCategoryId = categoryList.get(position).getId();
            subCategoriesTitle.setText("");
            subCategoriesTitle.setText(categoryList.get(position).getTitle() + " - " + getString(R.string.sub_categories_txt));
            getSubCategories();
        }
    }

    /**
     * Opens the add/edit dialog. A status of "update" edits the row at position; any other value
     * creates a new category. In update mode selectItem highlights the row first, so its
     * subcategories load behind the dialog.
     */
    public void editCategoryDialog(int position, String status) {
        Dialog editCategoryDialog = new Dialog(getActivity());
        editCategoryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editCategoryDialog.setContentView(R.layout.dialog_edit_category);
        editCategoryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ImageView closeBtn = editCategoryDialog.findViewById(R.id.closeBtn);
        ImageView deleteBtn = editCategoryDialog.findViewById(R.id.deleteBtn);
        DisplayMetrics displayMetrics = getActivity().getApplicationContext().getResources().getDisplayMetrics();
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;
        EditText edtCategoryName = editCategoryDialog.findViewById(R.id.edtCategoryName);
        // Stored in the field rather than a local so selectKitchenDialog can label it with the
        // chosen employee.
        kitchenSelectButton = editCategoryDialog.findViewById(R.id.selectKitchenBtn);
        TextView saveBtn = editCategoryDialog.findViewById(R.id.saveCategoryBtn);
        TextView titleTxt = editCategoryDialog.findViewById(R.id.titleTxt);

        if (status.equals("update")) {
            selectItem(position);
            selectedCategoryId = categoryList.get(position).getId();
            // As for a new category, a pick made in an earlier dialog is not sent with this one.
            selectedEmployeeId = null;
            selectedEmployeeName = null;
            edtCategoryName.setText(categoryList.get(position).getTitle());
            saveBtn.setText("GÜNCELLE");
            titleTxt.setText("KATEGORİYİ GÜNCELLE");
            deleteBtn.setVisibility(View.VISIBLE);
        } else {
            saveBtn.setText("KAYDET");
            titleTxt.setText("KATEGORİ EKLE");
            deleteBtn.setVisibility(View.GONE);
        }

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editCategoryDialog.dismiss();
            }
        });
        kitchenSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectKitchenDialog();
            }
        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation opens first and then this dialog closes. The delete itself
                // waits for the confirm button.
                deleteCategoryDialog(position);
                editCategoryDialog.dismiss();
            }
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name keeps the dialog open with no message. Any other text, spaces
                // included, is sent, and the dialog closes without waiting for the response.
                if (!edtCategoryName.getText().toString().equals("")) {
                    if (status.equals("update")) {
                        updateCatory(position, edtCategoryName.getText().toString());
                    } else {
                        addCategory(edtCategoryName.getText().toString());
                    }
                    editCategoryDialog.dismiss();
                }

            }
        });
        editCategoryDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        editCategoryDialog.show();
    }

    /**
     * Rename dialog for the subcategory at position, pre-filled with its current title. An empty
     * entry shows a warning and keeps the dialog open. Otherwise the update starts and the dialog
     * closes before the server answers.
     */
    public void updateSubCategoryDialog(int position) {
        String title = getString(R.string.update_the_subcategory_txt);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasNeue-Regular.otf");
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_name_screen);
        TextView titleTxt = dialog.findViewById(R.id.titleTxt);
        TextView cancelTitle = dialog.findViewById(R.id.cancelTitle);
        TextView selectTitle = dialog.findViewById(R.id.selectTitle);
        titleTxt.setTypeface(typeface);
        cancelTitle.setTypeface(typeface);
        selectTitle.setTypeface(typeface);
        EditText editText = dialog.findViewById(R.id.edtTitle);
        editText.setHint(getString(R.string.edt_input_category_name_txt));
        editText.setText(subCategoryList.get(position).getTitle());
        titleTxt.setText(title);
        RelativeLayout selectBtn = dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = dialog.findViewById(R.id.cancelBtn);
        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editText.getText().toString().equals("")) {
                    String activeText = editText.getText().toString();
                    updateSubCategory(position, activeText);
                    dialog.dismiss();
                } else {
                    PosaDialog.warning(getActivity(), getString(R.string.error_name_should_not_be_empty_txt));
                }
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
     * Runs after the server confirms a rename. Position must still point to the same row it did
     * when the dialog opened.
     */
    public void updateSubCategoryList(int position, String name) {
        subCategoryList.get(position).setTitle(name);
        subCategoryAdapter.addAll(subCategoryList);
    }

    /**
     * Rebuilds kitchenEmployees from mUsers, keeping users whose role text equals "kitchen"
     * exactly, with case counted. The list is cleared first so repeated user loads add no
     * duplicates. Each entry copies id, full name and image URL and receives a fixed role label.
     */
    public void loadEmployeeData() {
        kitchenEmployees.clear();
        for (int i = 0; i < mUsers.size(); i++) {
            if (mUsers.get(i).getRole().toString().equals("kitchen")) {
                EmployeeModel model = new EmployeeModel();
                model.id = mUsers.get(i).getId();
                model.name = mUsers.get(i).getFullName();
                model.image = mUsers.get(i).getImageUrl();
                model.role = "Mutfak";
                kitchenEmployees.add(model);
            }
        }
    }

    /**
     * Shows the kitchen staff picker at half the screen width and the screen height minus 300
     * pixels; a 1920 by 1080 display gives 960 by 780. Rows come from kitchenEmployees as filled
     * so far, so the list is empty until a user load containing kitchen staff has completed.
     */
    public void selectKitchenDialog() {
        final Dialog selectKitchenDialog = new Dialog(getActivity());
        selectKitchenDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        selectKitchenDialog.setContentView(R.layout.dialog_select_kitchen);
        selectKitchenDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        RelativeLayout callStaffLayout = selectKitchenDialog.findViewById(R.id.callStaffLayout);
        TextView closeBtn = selectKitchenDialog.findViewById(R.id.closeBtn);
        DisplayMetrics displayMetrics = getActivity().getApplicationContext().getResources().getDisplayMetrics();
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;
        callStaffLayout.getLayoutParams().width = width / 2;
        callStaffLayout.getLayoutParams().height = height - 300;

        RecyclerView staffRecyclerView = selectKitchenDialog.findViewById(R.id.staffRecyclerView);
        // A new adapter is built each time the picker opens, over the same shared list.
        kitchenStaffAdapter = new EmployeeAdapter(getActivity().getApplicationContext(), kitchenEmployees);
        staffRecyclerView.setAdapter(kitchenStaffAdapter);
        staffRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        kitchenStaffAdapter.notifyDataSetChanged();
        staffRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), staffRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.w("tablePosition", position + "");
                // Position indexes kitchenEmployees. The tap stores that employee's id and name
                // for the next add or update, labels the button in the open category dialog, and
                // closes the picker.
                selectedEmployeeId = kitchenEmployees.get(position).id;
                selectedEmployeeName = kitchenEmployees.get(position).name;
                if (kitchenSelectButton != null) {
                    kitchenSelectButton.setText(kitchenEmployees.get(position).name);
                }
                selectKitchenDialog.dismiss();
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectKitchenDialog.dismiss();
            }
        });

        selectKitchenDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        selectKitchenDialog.show();
    }


}
