/*
 * Shows an expenses screen with a horizontal strip of months, the expenses of the selected month,
 * and dialogs to list, add, rename and delete expense categories. On load it requests categories,
 * category images and the month list. The month list chains further: its first entry is selected,
 * which builds reportUrl and fetches that month's expenses. Server responses replace the list
 * fields wholesale and are then pushed into the adapters, so every position-based action reads
 * whichever list the field holds when it runs. The category dialogs share categoryAdapter,
 * categoryImageAdapter, selectedImageUrl and noCategoryArea with the fetch callbacks.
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
import com.belveren.Activity.CheckOutDashboardActivity;
import com.belveren.Activity.PhoneActivity;
import com.belveren.Adapter.ExpensesCategoryAdapter;
import com.belveren.Adapter.ExpensesCategoryImageAdapter;
import com.belveren.Adapter.PhoneExpensesListAdapter;
import com.belveren.Adapter.PhoneMonthExpensesListAdapter;
import com.belveren.BaseFragment;
import com.belveren.CustomDesigns.MenuAddExpensesScreen;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.ExpensesCategory;
import com.belveren.Models.ExpensesCategoryImage;
import com.belveren.Models.ExpensesCategoryImageModel;
import com.belveren.Models.ExpensesCategoryModel;
import com.belveren.Models.ExpensesList;
import com.belveren.Models.ExpensesListModel;
import com.belveren.Models.MonthReport;
import com.belveren.Models.MonthReportModel;
import com.belveren.Models.ResponseMessages;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import java.util.ArrayList;
import java.util.List;

public class PhoneExpensesFragment extends BaseFragment {

    /**
     * Cached across onCreateView calls. When it is already set, onCreateView returns it as is, so
     * binding, adapter setup, callback registration and the first fetches run once per fragment
     * instance.
     */
    View rootView = null;

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.tab_name)
    TextView pageName;
    @BindView(R.id.categoryBtn)
    TextView categoryBtn;
    @BindView(R.id.logoArea)
    RelativeLayout logoArea;
    @BindView(R.id.detailArea)
    RelativeLayout detailArea;
    @BindView(R.id.expensesRecyclerView)
    RecyclerView expensesRecyclerView;
    @BindView(R.id.monthRecyclerView)
    RecyclerView monthRecyclerView;
    @BindView(R.id.noDataArea)
    RelativeLayout noDataArea;
    @BindView(R.id.monthArea)
    RelativeLayout monthArea;

    /**
     * These four lists are replaced by the list parsed from each successful response. A click
     * position therefore indexes the list the field holds at click time, not necessarily the one
     * the adapter was built with.
     */
    private List<ExpensesList> expensesLists = new ArrayList<>();
    private List<MonthReport> monthReports = new ArrayList<>();
    private List<ExpensesCategory> expensesCategories = new ArrayList<>();
    private List<ExpensesCategoryImage> expensesCategoryImages = new ArrayList<>();
    PhoneExpensesListAdapter expensesListAdapter;
    ExpensesCategoryAdapter categoryAdapter;
    ExpensesCategoryImageAdapter categoryImageAdapter;
    PhoneMonthExpensesListAdapter monthListAdapter;
    private MenuAddExpensesScreen menuAddExpensesScreen;
    /**
     * Set from the category list dialog each time that dialog opens.
     */
    RecyclerView categoryRecyclerView;

    /**
     * Image URL of the currently selected category image, set by selectItemImage. The add-category
     * button does nothing while it is null, for example when the image list came back empty.
     */
    String selectedImageUrl = null;
    PhoneActivity phoneActivity;
    /**
     * Taken from static sharedInstance fields in onCreateView; either may be null, and each is
     * checked before a callback is registered on it.
     */
    AdminDashboardActivity adminDashboardActivity = null;
    CheckOutDashboardActivity checkOutDashboardActivity = null;

    /**
     * Null until kategoriListesiEkrani has run. It then holds that dialog's empty-state view,
     * which getExpensesCategory toggles when its response arrives.
     */
    RelativeLayout noCategoryArea = null;
    /**
     * Expenses report URL for the selected month. Null means no month is selected; getExpensesList
     * then stops after clearing the list.
     */
    String reportUrl = null;
    private static final String TAG = "PhoneExpensesFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Setup runs only on the first call; later calls skip straight to returning the cached
        // view.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_expenses_phone, container, false);
            ButterKnife.bind(this, rootView);
            // Static shared instance of the hosting phone activity, used by the back button.
            phoneActivity = PhoneActivity.sharedInstance;

            backBtn.setVisibility(View.VISIBLE);
            pageName.setVisibility(View.VISIBLE);
            categoryBtn.setVisibility(View.VISIBLE);
            pageName.setText("Giderler");
            logoArea.setVisibility(View.GONE);


            adminDashboardActivity = AdminDashboardActivity.sharedInstance;
            checkOutDashboardActivity = CheckOutDashboardActivity.sharedInstance;
            // The adapters are built on the field lists, but later responses replace those fields,
            // so updates reach the adapters through addAll rather than through the original list
            // objects.
            expensesListAdapter = new PhoneExpensesListAdapter(getActivity().getApplicationContext(), expensesLists, this);
            categoryImageAdapter = new ExpensesCategoryImageAdapter(getActivity().getApplicationContext(), expensesCategoryImages);

            monthListAdapter = new PhoneMonthExpensesListAdapter(getActivity().getApplicationContext(), monthReports, this);
            // Months scroll horizontally; up to 20 off-screen item views are kept cached instead
            // of being rebound.
            LinearLayoutManager monthLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            monthRecyclerView.setLayoutManager(monthLayoutManager);
            monthRecyclerView.setAdapter(monthListAdapter);
            monthRecyclerView.setHasFixedSize(true);
            monthRecyclerView.setItemViewCacheSize(20);
            monthRecyclerView.setDrawingCacheEnabled(true);
            monthRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
            // Built once with this fragment passed in; addNewBtnClick reuses this instance.
            if (menuAddExpensesScreen == null) {
                menuAddExpensesScreen = new MenuAddExpensesScreen(getActivity().getApplicationContext(), getActivity(), null, this);
            }

            categoryAdapter = new ExpensesCategoryAdapter(getActivity().getApplicationContext(),
                    expensesCategories, null, null, this, "detail");

            LinearLayoutManager expensesListLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            expensesRecyclerView.setLayoutManager(expensesListLayoutManager);
            expensesRecyclerView.setAdapter(expensesListAdapter);
            expensesRecyclerView.setHasFixedSize(true);
            expensesRecyclerView.setItemViewCacheSize(20);
            expensesRecyclerView.setDrawingCacheEnabled(true);
            expensesRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);





            // A tap selects that month and reloads its expenses. Long presses are ignored.
            monthRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), monthRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    selectMonthItem(position);
                }

                @Override
                public void onLongItemClick(View view, int position) {
                }
            }));


            // When the dashboard activity reports that expenses were selected, months, categories
            // and images are all reloaded. Reloading months also reloads the first month's
            // expenses through selectMonthItem(0).
            if (adminDashboardActivity != null) {
                adminDashboardActivity.selectExpensesOnClick(new AdminDashboardActivity.ExpensesOnClick() {
                    @Override
                    public void onClick() {
                        getMonthList();
                        getExpensesCategory();
                        getExpensesCategoryImage();
                    }
                });
            }

            // Registered independently of the admin dashboard, so with both activities present
            // both callbacks are installed.
            if (checkOutDashboardActivity != null) {
                checkOutDashboardActivity.selectExpensesOnClick(new CheckOutDashboardActivity.ExpensesOnClick() {
                    @Override
                    public void onClick() {
                        getMonthList();
                        getExpensesCategory();
                        getExpensesCategoryImage();
                    }
                });
            }


            // The three requests run independently. Only the month request leads on to an expenses
            // request.
            getExpensesCategory();
            getExpensesCategoryImage();
            getMonthList();



        }


        return rootView;
    }


    /**
     * The request is asynchronous, so the dialog first shows the categories already held. The
     * response then refreshes categoryAdapter and, since noCategoryArea is set by the time it
     * arrives, toggles the dialog's empty state.
     */
    @OnClick(R.id.categoryBtn)
    public void categoryBtnClick() {
        getExpensesCategory();
        kategoriListesiEkrani();

    }

    /**
     * Opens the add-expenses screen created in onCreateView.
     */
    @OnClick(R.id.addNewBtn)
    public void addNewBtnClick() {
        menuAddExpensesScreen.showMenu(null, true);
    }

    /**
     * Navigation is delegated to the shared phone activity.
     */
    @OnClick(R.id.backBtn)
    public void backBtnClick() {
        phoneActivity.onBack();
    }





    /**
     * Marks one month as selected and loads its expenses. The position must be valid for the
     * current monthReports list; getMonthList calls it with 0 only after checking that the list is
     * non-empty.
     */
    public void selectMonthItem(int position) {
        String reportData = monthReports.get(position).getTitle();
        // The month title is used directly as a date prefix. A title T gives begin=T-01 and
        // end=T-30, appended to the report endpoint.
        reportUrl = Api.service_URL_EXPENSES_REPORT + "?begin=" + reportData + "-01&end=" + reportData + "-30";
        // Clearing every flag before setting one keeps exactly one month highlighted after
        // notifyDataSetChanged.
        for (int i = 0; i < monthReports.size(); i++) {
            monthReports.get(i).setSelected(false);
        }
        monthReports.get(position).setSelected(true);
        monthListAdapter.notifyDataSetChanged();
        getExpensesList();
    }


    /**
     * Empties the displayed expenses first and then, if a month is selected, fetches that month's
     * report and refills the adapter. noDataArea is shown whenever the request ends without any
     * rows.
     */
    public void getExpensesList() {
        // The adapter is given the empty list right away, so rows from the previous month
        // disappear while the new request is in flight.
        if (expensesLists != null) {
            expensesLists.clear();
            expensesListAdapter.addAll(expensesLists);
        }
        // With no month selected, the list stays empty and noDataArea keeps its previous
        // visibility.
        if (reportUrl == null) {
            return;
        }

        Log.v("getExpensesUrl", reportUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.GET, reportUrl, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getExpensesRes", response.toString());
                try {
                    ExpensesListModel expensesListModel = gson.fromJson(response.toString(), ExpensesListModel.class);
                    // A false status leaves the list empty from the first step, without changing
                    // noDataArea.
                    if (expensesListModel.getStatus()) {
                        // The parsed list replaces the field, so deleteExpensesDialog positions
                        // refer to this list from now on.
                        expensesLists = expensesListModel.getReport();
                        if (expensesLists != null) {
                            if (expensesLists.size() != 0) {
                                noDataArea.setVisibility(View.GONE);
                                expensesListAdapter.addAll(expensesLists);
                            } else {
                                // An empty or missing report ends the same way: an empty adapter
                                // and a visible no-data view. The null case swaps in a new list so
                                // later clear calls have an object to work on.
                                expensesLists.clear();
                                noDataArea.setVisibility(View.VISIBLE);
                                expensesListAdapter.addAll(expensesLists);
                            }
                        } else {
                            expensesLists = new ArrayList<>();
                            noDataArea.setVisibility(View.VISIBLE);
                            expensesListAdapter.addAll(expensesLists);
                        }

                    }
                } catch (Exception ex) {
                    // A response that fails to parse is treated as having no data.
                    ex.printStackTrace();
                    Log.v("getExpensesError", String.valueOf(ex.getMessage()));
                    expensesLists.clear();
                    noDataArea.setVisibility(View.VISIBLE);
                    expensesListAdapter.addAll(expensesLists);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error is also shown as no data.
                error.printStackTrace();
                Log.v("getExpensesError", String.valueOf(error.getMessage()));
                expensesLists.clear();
                noDataArea.setVisibility(View.VISIBLE);
                expensesListAdapter.addAll(expensesLists);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getExpensesList", "" + status);
            }
        });
    }

    /**
     * Clears the months, then fetches them. A non-empty result selects the first month, which
     * fetches its expenses. An empty or failed result clears reportUrl, so no month's expenses are
     * requested.
     */
    public void getMonthList() {
        if (monthReports != null) {
            monthReports.clear();
        }

        Log.v("getExpensesUrl", Api.service_URL_EXPENSES_MONTH_LIST);
        ApiRequest.getInstance().fetch(true, Request.Method.GET, Api.service_URL_EXPENSES_MONTH_LIST, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getExpensesRes", response.toString());
                try {
                    MonthReportModel expensesListModel = gson.fromJson(response.toString(), MonthReportModel.class);
                    // A false status leaves the adapter untouched and keeps the previous
                    // reportUrl.
                    if (expensesListModel.getStatus()) {
                        monthReports = expensesListModel.getReport();
                        if (monthReports != null) {
                            if (monthReports.size() != 0) {
                                monthListAdapter.addAll(monthReports);
                                // Selecting index 0 is safe here because the size was just checked
                                // to be non-zero.
                                selectMonthItem(0);
                            } else {
                                monthListAdapter.addAll(monthReports);
                                // Nulling reportUrl makes any later getExpensesList stop after
                                // clearing the list.
                                reportUrl = null;
                            }
                        }
                    }
                } catch (Exception ex) {
                    // On a parse failure the adapter receives the list that was cleared at the
                    // start, so the month strip shows nothing.
                    ex.printStackTrace();
                    Log.v("getExpensesError", String.valueOf(ex.getMessage()));
                    monthListAdapter.addAll(monthReports);
                    reportUrl = null;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getExpensesError", String.valueOf(error.getMessage()));
                monthListAdapter.addAll(monthReports);
                reportUrl = null;
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getMonthList", "" + status);
            }
        });
    }

    /**
     * Nothing is cleared before this request, so on failure or a false status the previously
     * loaded categories stay in the adapter and in the field.
     */
    private void getExpensesCategory() {
        Log.v("getExpensesUrl", Api.service_URL_EXPENSES_CATEGORY_LIST);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, Api.service_URL_EXPENSES_CATEGORY_LIST, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getExpensesCategory", response.toString());
                try {
                    ExpensesCategoryModel model = gson.fromJson(response.toString(), ExpensesCategoryModel.class);
                    if (model.getStatus()) {
                        // Replaces the field that deleteCategoryDialog, updateCategoryDialog and
                        // updateCatory index by position.
                        expensesCategories = model.getExpensesCategories();
                        if (expensesCategories != null) {
                            if (expensesCategories.size() != 0) {
                                // An empty list is given to the adapter as well; a missing list
                                // leaves the adapter unchanged and only reveals the empty-state view.
                                categoryAdapter.addAll(expensesCategories);
                                if (noCategoryArea != null) {
                                    noCategoryArea.setVisibility(View.GONE);
                                }
                            } else {
                                categoryAdapter.addAll(expensesCategories);
                                if (noCategoryArea != null) {
                                    noCategoryArea.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // Only the open dialog's empty-state view, if there is one, is updated
                            // when the list is missing.
                            if (noCategoryArea != null) {
                                noCategoryArea.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.v("getExpensesCategory", String.valueOf(ex.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getExpensesCategory", String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getExpensesCategory", "" + status);

            }
        });
    }

    /**
     * Public entry point that reloads categories; deleteCategory calls it after a successful
     * delete.
     */
    public void changeCategoryData() {
        getExpensesCategory();
    }


    /**
     * Loads the icons offered when a new category is created and preselects the first one.
     */
    private void getExpensesCategoryImage() {
        String apiUrl = Api.service_URL_EXPEN_CATEGORY_IMAGE_URL;
        Log.v("getExpensesUrl", apiUrl);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, apiUrl, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getExpensesCategoryI", response.toString());
                try {
                    ExpensesCategoryImageModel expensesListModel = gson.fromJson(response.toString(), ExpensesCategoryImageModel.class);
                    // No status check is made here. A missing list makes size() throw inside the
                    // try, and that is only logged.
                    expensesCategoryImages = expensesListModel.getCategories();
                    if (expensesCategoryImages.size() != 0) {
                        categoryImageAdapter.addAll(expensesCategoryImages);
                        // Preselecting index 0 gives selectedImageUrl a value, so a new category
                        // can be added without tapping an image first.
                        selectItemImage(0);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.v("getExpensesCategoryI", String.valueOf(ex.getMessage()));
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getExpensesCategoryI", String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getExpensesCategoryI", "" + status);
            }
        });
    }

    /**
     * Keeps exactly one image selected and records its URL for the add-category button. The
     * position must be valid for expensesCategoryImages; the whole list is passed to the adapter
     * again so it redraws the selection.
     */
    private void selectItemImage(int position) {
        for (int i = 0; i < expensesCategoryImages.size(); i++) {
            expensesCategoryImages.get(i).setSelected(false);
        }
        expensesCategoryImages.get(position).setSelected(true);
        selectedImageUrl = expensesCategoryImages.get(position).getImageUrl();
        categoryImageAdapter.addAll(expensesCategoryImages);
    }


    /**
     * Creates a category by POSTing the form built by FormData.addExpensesCategory with a null id;
     * updateCatory builds the same form with an id and sends it with PUT. On success the category
     * list is reloaded.
     */
    public void addExpensesCategory(String title, String imageUrl) {
        String url = Api.service_URL_EXPENSES_CATEGORY_LIST;
        Log.v(TAG, "apiUrl : " + Api.service_URL_EXPENSES_CATEGORY_LIST);
        ApiRequest.getInstance().fetch(false, Request.Method.POST, url, FormData.addExpensesCategory(null, title, imageUrl), getString(R.string.error_addition_failed_txt), getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("addExpenses", response.toString());
                try {
                    ResponseMessages loginResponse = gson.fromJson(response.toString(), ResponseMessages.class);
                    // Only the server's success flag counts. A false flag shows the server message
                    // and the category list is not reloaded.
                    if (loginResponse.getSuccess()) {
                        getExpensesCategory();
                    } else {
                        errorMessage(loginResponse.getMessage());
                    }
                } catch (Exception e) {
                    Log.v("addExpenses", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("addExpenses", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("addExpensesCategory", "" + status);
            }
        });


    }

    /**
     * Builds a confirmation dialog titled with the category name followed by the delete text, and
     * deletes only when the confirm button is tapped.
     */
    public void deleteCategoryDialog(int position) {
        String title = expensesCategories.get(position).getTitle() + " " + getString(R.string.delete_category_txt);
        final Long categoryId;
        // The id is read when the dialog opens, so the delete targets this category even if the
        // list is reloaded before the tap.
        categoryId = expensesCategories.get(position).getId();
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_general_delete_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView titleTxt = (TextView) dialog.findViewById(R.id.title);
        TextView cancelTxt = (TextView) dialog.findViewById(R.id.cancelTitle);
        TextView selectTxt = (TextView) dialog.findViewById(R.id.selectTitle);
        titleTxt.setText(title);

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasNeue-Regular.otf");
        titleTxt.setTypeface(tf);
        cancelTxt.setTypeface(tf);
        selectTxt.setTypeface(tf);


        RelativeLayout selectBtn = (RelativeLayout) dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = (RelativeLayout) dialog.findViewById(R.id.cancelBtn);


        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed before the request starts, so a failed delete only shows
                // an error and does not reopen it.
                deleteCategory(categoryId, position);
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
     * Sends a DELETE with the category id as a query parameter, for example id 7 becomes ?id=7 on
     * the category endpoint. On success it reloads categories.
     */
    public void deleteCategory(Long categoryId, int position) {
        String baseUrl = Api.service_URL_EXPENSES_CATEGORY_LIST;
        String url = baseUrl + "?id=" + categoryId;
        Log.v(TAG, "apiUrl : " + url);
        ApiRequest.getInstance().fetch(false, Request.Method.DELETE, url, null, getString(R.string.error_deletion_failed_txt), getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("deleteCategoryResponse", response.toString());
                try {
                    ResponseMessages loginResponse = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (loginResponse.getSuccess()) {
                        // Reloading from the server, rather than removing the row locally, keeps
                        // the field list and the adapter in step with the server.
                        changeCategoryData();
                    } else {
                        errorMessage(loginResponse.getMessage());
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
                Log.v("deleteCategory", "" + status);
            }
        });


    }

    /**
     * Opens a rename dialog prefilled with the category's current title. An empty title shows a
     * warning and leaves the dialog open.
     */
    public void updateCategoryDialog(int position) {

        String title = getString(R.string.update_the_category_txt);
        Long id = expensesCategories.get(position).getId();
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasNeue-Regular.otf");
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_name_screen);
        TextView titleTxt = (TextView) dialog.findViewById(R.id.titleTxt);
        TextView cancelTxt = (TextView) dialog.findViewById(R.id.cancelTitle);
        TextView selectTxt = (TextView) dialog.findViewById(R.id.selectTitle);
        titleTxt.setTypeface(tf);
        cancelTxt.setTypeface(tf);
        selectTxt.setTypeface(tf);
        final EditText titleEdit = (EditText) dialog.findViewById(R.id.edtTitle);
        titleEdit.setHint(getString(R.string.edt_input_category_name_txt));
        // Prefilling means an unchanged confirm still sends an update with the same title.
        titleEdit.setText(expensesCategories.get(position).getTitle());


        titleTxt.setText(title);

        RelativeLayout selectBtn = (RelativeLayout) dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = (RelativeLayout) dialog.findViewById(R.id.cancelBtn);


        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is checked only for emptiness, so whitespace-only input is accepted.
                if (!titleEdit.getText().toString().equals("")) {
                    String titleExpensesCategory = titleEdit.getText().toString();
                    updateCatory(position, titleExpensesCategory);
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
     * Sends a PUT with the category's id, the new title and its existing image URL, so only the
     * title changes.
     */
    public void updateCatory(int position, String title) {

        Long id = expensesCategories.get(position).getId();
        // The id and image are looked up by position when this runs, so the entry at that position
        // must still be the category the dialog showed.
        String imageUrl = expensesCategories.get(position).getImageUrl();
        Log.v(TAG, "apiUrl : " + Api.service_URL_EXPENSES_CATEGORY_LIST);
        ApiRequest.getInstance().fetch(false, Request.Method.PUT, Api.service_URL_EXPENSES_CATEGORY_LIST, FormData.addExpensesCategory(id, title, imageUrl), getString(R.string.error_deletion_failed_txt), getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("updateCategoryResponse", response.toString());
                try {
                    ResponseMessages loginResponse = gson.fromJson(response.toString(), ResponseMessages.class);
                    // On success the category list is not reloaded here; only a failure shows the
                    // server message.
                    if (!loginResponse.getSuccess()) {
                        errorMessage(loginResponse.getMessage());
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
                Log.v("updateCatory", "" + status);
            }
        });

    }

    /**
     * Confirmation dialog for deleting one expense. Its id is read from expensesLists when the
     * dialog opens, so later reloads do not change which expense is deleted.
     */
    public void deleteExpensesDialog(int position) {
        final Long expensesId = expensesLists.get(position).getId();
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_general_delete_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView titleTxt = (TextView) dialog.findViewById(R.id.title);
        TextView cancelTxt = (TextView) dialog.findViewById(R.id.cancelTitle);
        TextView selectTxt = (TextView) dialog.findViewById(R.id.selectTitle);
        titleTxt.setText("SİLMEK İSTİYOR MUSUNUZ?");

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasNeue-Regular.otf");
        titleTxt.setTypeface(tf);
        cancelTxt.setTypeface(tf);
        selectTxt.setTypeface(tf);

        RelativeLayout selectBtn = (RelativeLayout) dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = (RelativeLayout) dialog.findViewById(R.id.cancelBtn);


        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteExpenses(expensesId);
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
     * Sends a DELETE with the expense id as a query parameter. On success it reloads both the
     * month list and the current month's expenses.
     */
    public void deleteExpenses(Long expensesId) {
        String baseUrl = Api.service_URL_EXPENSES_LIST;
        String url = baseUrl + "?id=" + expensesId;
        Log.v(TAG, "apiUrl : " + url);
        ApiRequest.getInstance().fetch(true, Request.Method.DELETE, url, null, getActivity().getString(R.string.error_deletion_failed_txt), getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("deleteCategoryResponse", response.toString());
                try {
                    ResponseMessages loginResponse = gson.fromJson(response.toString(), ResponseMessages.class);
                    // Both calls start at once. getExpensesList uses the current reportUrl, and
                    // getMonthList, once its response arrives, selects the first month and fetches
                    // that month's expenses again.
                    if (loginResponse.getSuccess()) {
                        getMonthList();
                        getExpensesList();
                    } else {
                        errorMessage(loginResponse.getMessage());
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
                Log.v("deleteExpenses", "" + status);
            }
        });


    }

    /**
     * Shows the category list dialog. It stores the dialog's RecyclerView and empty-state view in
     * fields, so category responses arriving while it is open can update it.
     */
    public void kategoriListesiEkrani() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_expenses_category_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        RelativeLayout categoryLayout = dialog.findViewById(R.id.categoryLayout);
        categoryRecyclerView = dialog.findViewById(R.id.rowRecyclerView);
        // Overwrites any view kept from an earlier dialog, so the empty-state toggling in
        // getExpensesCategory always acts on the most recently opened dialog.
        noCategoryArea = dialog.findViewById(R.id.noCategoryArea);
        RelativeLayout closeBtn = dialog.findViewById(R.id.closeBtn);
        RelativeLayout addBtn = dialog.findViewById(R.id.addBtn);


        DisplayMetrics metrics = getActivity().getApplicationContext().getResources().getDisplayMetrics();
        final int deviceW = metrics.widthPixels;
        final int deviceH = metrics.heightPixels;

        // The panel is sized from the raw pixel metrics minus 100 pixels each way; a 1080 by 1920
        // screen gives a 980 by 1820 panel.
        categoryLayout.getLayoutParams().width = deviceW - 100;
        categoryLayout.getLayoutParams().height = deviceH - 100;


        // The shared categoryAdapter is reused, so every open of this dialog shows the list as
        // last updated by getExpensesCategory.
        categoryRecyclerView.setAdapter(categoryAdapter);
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(getActivity());
        categoryRecyclerView.setLayoutManager(categoryLayoutManager);
        categoryAdapter.notifyDataSetChanged();
        // The initial empty state is taken from the categories already held; the response started
        // by categoryBtnClick may change it afterwards.
        if (expensesCategories != null) {
            if (expensesCategories.size() != 0) {
                noCategoryArea.setVisibility(View.GONE);
            } else {
                noCategoryArea.setVisibility(View.VISIBLE);
            }
        } else {
            noCategoryArea.setVisibility(View.VISIBLE);
        }
        // Hides the keyboard on the activity window as well as on the dialog window below.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add dialog opens on top; this list dialog stays open and updates once the
                // new category is saved and reloaded.
                kategoriEklemeEkrani();
            }
        });

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
    }

    /**
     * Shows the add-category dialog with a horizontal picker of category images and a title field.
     * The save button needs both a title and a selected image.
     */
    public void kategoriEklemeEkrani() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_expenses_add_category);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        RelativeLayout categoryLayout = dialog.findViewById(R.id.categoryLayout);
        RecyclerView categoryImageRecyclerView = dialog.findViewById(R.id.categoryImageGridView);
        RelativeLayout closeBtn = dialog.findViewById(R.id.closeBtn);
        TextView addCategoryBtn = dialog.findViewById(R.id.addCategoryBtn);
        RelativeLayout edtCategoryArea = dialog.findViewById(R.id.edtCategoryArea);
        final EditText categoryTitleInput = (EditText) dialog.findViewById(R.id.edtCategoryTitle);


        DisplayMetrics metrics = getActivity().getApplicationContext().getResources().getDisplayMetrics();
        final int deviceW = metrics.widthPixels;
        final int deviceH = metrics.heightPixels;

        categoryLayout.getLayoutParams().width = deviceW - 100;
        categoryLayout.getLayoutParams().height = deviceH - 100;


        LinearLayoutManager imageRecyclerViewLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        categoryImageRecyclerView.setLayoutManager(imageRecyclerViewLayoutManager);
        // Shares categoryImageAdapter with getExpensesCategoryImage and selectItemImage, so the
        // current selection is highlighted when the dialog opens.
        categoryImageRecyclerView.setAdapter(categoryImageAdapter);
        categoryImageRecyclerView.setHasFixedSize(true);
        categoryImageRecyclerView.setItemViewCacheSize(20);
        categoryImageRecyclerView.setDrawingCacheEnabled(true);
        categoryImageRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);



        // Tapping an image makes it the only selected one and stores its URL for the save button.
        categoryImageRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), categoryImageRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.w("tablePosition", "" + position);
                selectItemImage(position);
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));


        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        addCategoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the title is empty or no image URL is set, the tap does nothing and the
                // dialog stays open without a message.
                if (!categoryTitleInput.getText().toString().equals("")) {
                    if (selectedImageUrl != null) {
                        addExpensesCategory(categoryTitleInput.getText().toString(), selectedImageUrl);
                        dialog.dismiss();
                    }
                }
            }
        });

        categoryTitleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field's border turns green while it has text and red once it is emptied; it
                // gets no colour until the first change.
                if (s.length() != 0) {
                    edtCategoryArea.setBackgroundResource(R.drawable.border_green);
                } else {
                    edtCategoryArea.setBackgroundResource(R.drawable.border_red);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
    }
}
