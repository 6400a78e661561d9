/*
 * Shows expenses grouped by month and manages expense categories through REST calls whose JSON
 * replies are parsed with gson into model objects. Loading the month list selects its first entry.
 * That builds the date-range URL kept in expensesReportUrl and then fetches that month's expenses
 * into the main list. Categories and their selectable images live in fields that the fragment
 * shares with two dialogs: a list dialog, which also points noCategoryArea at its empty-state
 * view, and an add dialog, which posts a new category with the chosen image. Request listeners
 * write their replies back into these shared lists and adapters, so onCreateView builds every
 * adapter before it starts the first fetch.
 */
package com.belveren.Fragment;

import android.app.Dialog;
import android.graphics.Color;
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
import com.belveren.Adapter.ExpensesCategoryAdapter;
import com.belveren.Adapter.ExpensesCategoryImageAdapter;
import com.belveren.Adapter.ExpensesListAdapter;
import com.belveren.Adapter.MonthExpensesListAdapter;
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

public class ExpensesFragment extends BaseFragment {
    private static final String TAG = "ExpensesFragment";
    @BindView(R.id.expensesRecyclerView)
    RecyclerView expensesRecyclerView;
    @BindView(R.id.edtExpensesFilter)
    EditText edtExpensesFilter;
    /**
     * Not bound by ButterKnife. kategoriListesiEkrani assigns it from the category list dialog
     * each time that dialog opens, so it stays null until the dialog has been shown once.
     */
    RecyclerView categoryRecyclerView;
    @BindView(R.id.newExpensesBtn)
    TextView newExpensesBtn;
    @BindView(R.id.expensesCategoryBtn)
    TextView expensesCategoryBtn;
    @BindView(R.id.detailArea)
    RelativeLayout detailArea;
    @BindView(R.id.noDataArea)
    RelativeLayout noDataArea;
    @BindView(R.id.monthRecyclerView)
    RecyclerView monthRecyclerView;
    @BindView(R.id.monthArea)
    RelativeLayout monthArea;
    /**
     * Kept after the first inflation, so onCreateView binds views, builds adapters and starts
     * loads only once; any later call returns this same view untouched.
     */
    View rootView = null;
    ExpensesListAdapter expensesListAdapter;
    ExpensesCategoryAdapter categoryAdapter;
    ExpensesCategoryImageAdapter categoryImageAdapter;
    MonthExpensesListAdapter monthListAdapter;
    /**
     * Starts as the list given to the expenses adapter. getExpensesList then replaces the
     * reference with each parsed report, so its later clear() calls act on the list from the
     * latest reply.
     */
    private List<ExpensesList> expensesLists = new ArrayList<>();
    /**
     * Indexed by row position in selectMonthItem; replaced by the list from each successful month
     * reply.
     */
    private List<MonthReport> monthReports = new ArrayList<>();
    private List<ExpensesCategory> expensesCategories = new ArrayList<>();
    /**
     * Holds the image choices for the add-category dialog; selectItemImage keeps exactly one of
     * them flagged as selected.
     */
    private List<ExpensesCategoryImage> expensesCategoryImages = new ArrayList<>();
    /**
     * URL of the image last picked in the add-category dialog, or of the first image once images
     * load. While it is null, the dialog's add button does nothing.
     */
    String selectedImageUrl = null;
    /**
     * Both are read from the activities' static sharedInstance fields in onCreateView. Whichever
     * one is null gets no reload callback registered.
     */
    AdminDashboardActivity adminDashboard = null;
    CheckOutDashboardActivity checkOutDashboard = null;
    /**
     * Points at the empty-state view of the most recently opened category list dialog. It is null
     * before that dialog first opens, which is why every use checks for null.
     */
    RelativeLayout noCategoryArea = null;
    private MenuAddExpensesScreen menuAddExpensesScreen;
    /**
     * Report URL for the selected month, including its begin and end query values. It is null when
     * no month is selected, and getExpensesList then sends no request.
     */
    String expensesReportUrl = null;

    /**
     * Fetches all categories and writes them into expensesCategories and the category adapter. The
     * reply also toggles the list dialog's empty-state view when that dialog has been opened.
     */
    private void getExpensesCategory() {
        Log.v("getExpensesUrl", Api.service_URL_EXPENSES_CATEGORY_LIST);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, Api.service_URL_EXPENSES_CATEGORY_LIST, null,
                "Hata Oluştu", getActivity(), new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("getExpensesCategory", response.toString());
                        try {
                            ExpensesCategoryModel expensesCategoryModel = gson.fromJson(response.toString(), ExpensesCategoryModel.class);
                            // With a false status, the adapter, the field and the empty-state view
                            // all stay as they were.
                            if (expensesCategoryModel.getStatus()) {
                                // The parsed list replaces the field, so deleteCategoryDialog,
                                // updateCategoryDialog and updateCatory index rows from the newest
                                // reply.
                                expensesCategories = expensesCategoryModel.getExpensesCategories();

                                if (expensesCategories != null) {
                                    if (expensesCategories.size() != 0) {
                                        // With an empty reply the adapter is given the empty
                                        // list, so categories from an earlier load do not stay
                                        // in the adapter while the empty-state view is shown.
                                        categoryAdapter.addAll(expensesCategories);

                                        // A load started from onCreateView runs before any list
                                        // dialog exists, so noCategoryArea can be null here and
                                        // the view update is skipped.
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
                                    if (noCategoryArea != null) {
                                        noCategoryArea.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.v("getExpensesCategory", String.valueOf(e.getMessage()));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        e.printStackTrace();
                        Log.v("getExpensesCategory", "" + e.getMessage());
                    }
                }, new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int status) {
                        Log.v("getExpensesCategory", "" + status);

                    }
                });
    }

    /**
     * Fetches the images a new category can use and fills the image adapter that the add-category
     * dialog displays.
     */
    private void getExpensesCategoryImage() {
        Log.v("getExpensesUrl", Api.service_URL_EXPEN_CATEGORY_IMAGE_URL);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, Api.service_URL_EXPEN_CATEGORY_IMAGE_URL, null,
                "Hata Oluştu", getActivity(), new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("getExpensesCategoryI", response.toString());
                        try {
                            ExpensesCategoryImageModel expensesCategoryModel = gson.fromJson(response.toString(), ExpensesCategoryImageModel.class);
                            // If the reply carries no image list, size() below throws. The catch
                            // only logs it, so earlier images and the current selection remain.
                            expensesCategoryImages = expensesCategoryModel.getCategories();
                            if (expensesCategoryImages.size() != 0) {
                                categoryImageAdapter.addAll(expensesCategoryImages);
                                // Preselecting the first image sets selectedImageUrl, so the add
                                // dialog can submit without the user tapping an image.
                                selectItemImage(0);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.v("getExpensesCategoryI", String.valueOf(e.getMessage()));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        e.printStackTrace();
                        Log.v("getExpensesCategoryI", String.valueOf(e.getMessage()));
                    }
                }, new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int status) {
                        Log.v("getExpensesCategoryI", "" + status);

                    }
                });
    }

    /**
     * Clears every selected flag, sets the one at position and records its URL, then pushes the
     * list to the adapter so the highlight redraws. With three images and position 2, the flags
     * become false, false, true and selectedImageUrl takes the third image's URL. position must be
     * inside the list or get throws; callers pass 0 after a non-empty check, or a tapped row
     * position.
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
     * Posts a new category. The null id given to FormData.addExpensesCategory is what separates
     * this call from the PUT in updateCatory, which passes the existing id. On success the whole
     * category list is fetched again instead of being patched locally. A failure reply shows the
     * server's message, while parse and network errors are only logged.
     */
    public void addExpensesCategory(String title, String image_url) {
        String apiUrl = Api.service_URL_EXPENSES_CATEGORY_LIST;
        Log.v(TAG, "apiUrl : " + apiUrl);
        ApiRequest.getInstance().fetch(false, Request.Method.POST, apiUrl,
                FormData.addExpensesCategory(null, title, image_url),
                getString(R.string.error_addition_failed_txt), getActivity(), new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("addExpenses", response.toString());
                        try {
                            ResponseMessages restResponse = gson.fromJson(response.toString(), ResponseMessages.class);
                            if (restResponse.getSuccess()) {
                                getExpensesCategory();
                            } else {
                                errorMessage(restResponse.getMessage());
                            }
                        } catch (Exception e) {
                            Log.v("addExpenses", String.valueOf(e.getMessage()));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        Log.w("addExpenses", e);
                    }
                }, new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int status) {
                        Log.v("addExpensesCategory", "" + status);


                    }
                });
    }

    /**
     * Reloads categories from the server; deleteCategory calls it after a successful delete.
     */
    public void changeCategoryData() {
        getExpensesCategory();
    }

    /**
     * position indexes expensesCategories as last loaded. The title and id are read when the
     * dialog opens, so a reload before the user confirms does not change which id is deleted.
     */
    public void deleteCategoryDialog(final int position) {
        String title = expensesCategories.get(position).getTitle() + " " + getString(R.string.delete_category_txt);
        final Long categoryId = expensesCategories.get(position).getId();
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_general_delete_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView titleTxt = dialog.findViewById(R.id.title);
        TextView cancelTitle = dialog.findViewById(R.id.cancelTitle);
        TextView selectTitle = dialog.findViewById(R.id.selectTitle);

        titleTxt.setText(title);
        // The font is loaded from assets each time the dialog opens and is applied to all three
        // labels.
        Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/BebasNeue-Regular.otf");
        titleTxt.setTypeface(myTypeface);
        cancelTitle.setTypeface(myTypeface);
        selectTitle.setTypeface(myTypeface);

        RelativeLayout selectBtn = dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = dialog.findViewById(R.id.cancelBtn);

        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts, so it does not wait on the network
                // reply.
                dialog.dismiss();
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
     * Sends the category id as a query parameter on the category endpoint with DELETE. A success
     * reply reloads the categories and a failure reply shows the server message. Parse errors are
     * ignored and network errors are only logged.
     */
    public void deleteCategory(Long categoryID, final int position) {
        String apiUrl = Api.service_URL_EXPENSES_CATEGORY_LIST + "?id=" + categoryID;
        Log.v(TAG, "apiUrl : " + apiUrl);
        ApiRequest.getInstance().fetch(false, Request.Method.DELETE, apiUrl, null,
                getString(R.string.error_deletion_failed_txt), getActivity(), new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("deleteCategoryResponse", response.toString());
                        try {
                            ResponseMessages restResponse = gson.fromJson(response.toString(), ResponseMessages.class);
                            if (restResponse.getSuccess()) {
                                changeCategoryData();
                            } else {
                                errorMessage(restResponse.getMessage());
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
     * Asks for confirmation before deleting one expense. Because the id is captured when the
     * dialog opens, typing in the filter afterwards does not change which expense is deleted.
     */
    public void deleteExpensesDialog(final int position) {
        // The position is the row's in the list shown, which a filter may have narrowed.
        final Long expensesId = expensesListAdapter.filteredList.get(position).getId();
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_general_delete_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView titleTxt = dialog.findViewById(R.id.title);
        TextView cancelTitle = dialog.findViewById(R.id.cancelTitle);
        TextView selectTitle = dialog.findViewById(R.id.selectTitle);

        titleTxt.setText("SİLMEK İSTİYOR MUSUNUZ?");
        Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/BebasNeue-Regular.otf");
        titleTxt.setTypeface(myTypeface);
        cancelTitle.setTypeface(myTypeface);
        selectTitle.setTypeface(myTypeface);

        RelativeLayout selectBtn = dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = dialog.findViewById(R.id.cancelBtn);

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
     * Deletes one expense by id. On success it reloads both the months and the current expenses.
     * getMonthList, when it returns months, reselects the first month and fetches that month's
     * expenses. The direct getExpensesList call fetches with whatever URL is set at this moment.
     */
    public void deleteExpenses(Long expensesID) {
        String apiUrl = Api.service_URL_EXPENSES_LIST + "?id=" + expensesID;
        Log.v(TAG, "apiUrl : " + apiUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.DELETE, apiUrl, null,
                getActivity().getString(R.string.error_deletion_failed_txt), getActivity(), new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("deleteCategoryResponse", response.toString());
                        try {
                            ResponseMessages restResponse = gson.fromJson(response.toString(), ResponseMessages.class);
                            if (restResponse.getSuccess()) {
                                getMonthList();
                                getExpensesList();
                            } else {
                                errorMessage(restResponse.getMessage());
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
     * Opens a rename dialog prefilled with the category's current title. The category at
     * addressPosition must still exist when the user confirms, because updateCatory looks it up
     * again by that position.
     */
    public void updateCategoryDialog(final int addressPosition) {
        String name = getString(R.string.update_the_category_txt);
        final Long categoryId = expensesCategories.get(addressPosition).getId();
        Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/BebasNeue-Regular.otf");
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_name_screen);

        TextView titleTxt = dialog.findViewById(R.id.titleTxt);
        TextView cancelTitle = dialog.findViewById(R.id.cancelTitle);
        TextView selectTitle = dialog.findViewById(R.id.selectTitle);

        titleTxt.setTypeface(myTypeface);
        cancelTitle.setTypeface(myTypeface);
        selectTitle.setTypeface(myTypeface);
        final EditText edtName = dialog.findViewById(R.id.edtTitle);
        edtName.setHint(getString(R.string.edt_input_category_name_txt));
        edtName.setText(expensesCategories.get(addressPosition).getTitle());
        titleTxt.setText(name);

        RelativeLayout selectBtn = dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = dialog.findViewById(R.id.cancelBtn);

        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty text is refused with a warning, and the dialog then stays
                // open; a name made of spaces passes.
                if (!edtName.getText().toString().equals("")) {
                    String name = edtName.getText().toString();

                    updateCatory(addressPosition, name);

                    dialog.dismiss();
                } else {
                    PosaDialog.warning(getActivity(), getString(R.string.error_name_should_not_be_empty_txt));
                }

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

    /**
     * Reads the id and image URL at addressPosition when it is called, so the category keeps its
     * image and only the title is sent. The id in the form data makes this PUT an update of that
     * record. A failure reply shows the server message; parse errors are ignored and network
     * errors logged.
     */
    public void updateCatory(final int addressPosition, String name) {
        final Long categoryId = expensesCategories.get(addressPosition).getId();
        String imageUrl = expensesCategories.get(addressPosition).getImageUrl();
        // call api update
        String apiUrl = Api.service_URL_EXPENSES_CATEGORY_LIST;
        Log.v(TAG, "apiUrl : " + apiUrl);
        ApiRequest.getInstance().fetch(false, Request.Method.PUT, apiUrl,
                FormData.addExpensesCategory(categoryId, name, imageUrl),
                getString(R.string.error_deletion_failed_txt), getActivity(), new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("updateCategoryResponse", response.toString());
                        try {
                            ResponseMessages restResponse = gson.fromJson(response.toString(), ResponseMessages.class);
                            if (!restResponse.getSuccess()) {
                                errorMessage(restResponse.getMessage());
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
     * Empties the shown list before anything else. With no month selected (expensesReportUrl
     * null), the method therefore ends with an empty list and sends no request. The empty-state
     * view is switched only in the reply handling below, not here.
     */
    public void getExpensesList() {
        if (expensesLists != null) {
            expensesLists.clear();
            expensesListAdapter.addAll(expensesLists);
        }

        if (expensesReportUrl == null) {
            return;
        }

        Log.v("getExpensesUrl", expensesReportUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.GET, expensesReportUrl, null,
                "Hata Oluştu", getActivity(), new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("getExpensesRes", response.toString());
                        try {
                            ExpensesListModel expensesListModel = gson.fromJson(response.toString(), ExpensesListModel.class);
                            // A false status leaves the list emptied by the step above and the
                            // empty-state view as it was.
                            if (expensesListModel.getStatus()) {
                                expensesLists = expensesListModel.getReport();
                                if (expensesLists != null) {
                                    if (expensesLists.size() != 0) {
                                        // A non-empty report hides the empty-state view before the
                                        // rows are pushed to the adapter.
                                        noDataArea.setVisibility(View.GONE);
                                        expensesListAdapter.addAll(expensesLists);
                                    } else {
                                        expensesLists.clear();
                                        noDataArea.setVisibility(View.VISIBLE);
                                        expensesListAdapter.addAll(expensesLists);
                                    }

                                } else {
                                    // A fresh list replaces the null one, so the clear() calls at
                                    // the top and in the error paths cannot throw on the next
                                    // load.
                                    expensesLists = new ArrayList<>();
                                    noDataArea.setVisibility(View.VISIBLE);
                                    expensesListAdapter.addAll(expensesLists);
                                }

                            }

                        } catch (Exception e) {
                            // A parse failure is treated like a reply with no data: the list is
                            // emptied and the empty-state view is shown.
                            e.printStackTrace();
                            Log.v("getExpensesError", String.valueOf(e.getMessage()));
                            expensesLists.clear();
                            noDataArea.setVisibility(View.VISIBLE);
                            expensesListAdapter.addAll(expensesLists);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        e.printStackTrace();
                        Log.v("getExpensesError", "" + e.getMessage());
                        // A network error ends the same way as a parse failure, with an empty list
                        // and the empty-state view visible.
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
     * Loads the months that have expenses. The held months are cleared before the request, but the
     * month adapter only changes when a reply or an error arrives.
     */
    public void getMonthList() {
        if (monthReports != null) {
            monthReports.clear();
        }


        Log.v("getExpensesUrl", Api.service_URL_EXPENSES_MONTH_LIST);
        ApiRequest.getInstance().fetch(true, Request.Method.GET, Api.service_URL_EXPENSES_MONTH_LIST, null,
                "Hata Oluştu", getActivity(), new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("getExpensesRes", response.toString());
                        try {
                            MonthReportModel monthReportModel = gson.fromJson(response.toString(), MonthReportModel.class);
                            if (monthReportModel.getStatus()) {
                                monthReports = monthReportModel.getReport();
                                if (monthReports != null) {
                                    if (monthReports.size() != 0) {

                                        // Selecting row 0 builds expensesReportUrl and loads that
                                        // month's expenses, so each successful non-empty load
                                        // shows the first month.
                                        monthListAdapter.addAll(monthReports);
                                        selectMonthItem(0);

                                    } else {
                                        monthListAdapter.addAll(monthReports);
                                        // Without months there is no date range. A null URL makes
                                        // the next getExpensesList call stop after emptying the
                                        // list.
                                        expensesReportUrl = null;
                                    }

                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.v("getExpensesError", String.valueOf(e.getMessage()));
                            // On a parse failure the adapter gets the months list cleared before
                            // the request, and the report URL is dropped as in the empty case.
                            monthListAdapter.addAll(monthReports);
                            expensesReportUrl = null;
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        e.printStackTrace();
                        Log.v("getExpensesError", "" + e.getMessage());
                        // A network error ends the same way as a parse failure: the adapter gets
                        // the cleared months and no report URL is kept.
                        monthListAdapter.addAll(monthReports);
                        expensesReportUrl = null;
                    }
                }, new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int status) {
                        Log.v("getMonthList", "" + status);


                    }
                });
    }


    /**
     * Runs its setup only while rootView is null. It binds views, creates the adapters and the
     * add-expense menu, attaches the click, filter and dashboard listeners, and then starts the
     * first loads.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_expenses, container, false);
            ButterKnife.bind(this, rootView);


            // Either activity's shared instance may be null. Only a non-null one gets the reload
            // callback registered further down.
            adminDashboard = AdminDashboardActivity.sharedInstance;
            checkOutDashboard = CheckOutDashboardActivity.sharedInstance;

            // All adapters are built before the fetches at the end of this block, because each
            // fetch's listener writes into them.
            expensesListAdapter = new ExpensesListAdapter(getActivity().getApplicationContext(), expensesLists, this);

            categoryImageAdapter = new ExpensesCategoryImageAdapter(getActivity().getApplicationContext(), expensesCategoryImages);

            monthListAdapter = new MonthExpensesListAdapter(getActivity().getApplicationContext(), monthReports, this);

            LinearLayoutManager devicelayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            monthRecyclerView.setLayoutManager(devicelayoutManager);
            monthRecyclerView.setAdapter(monthListAdapter);
            monthRecyclerView.setHasFixedSize(true);
            monthRecyclerView.setItemViewCacheSize(20);
            monthRecyclerView.setDrawingCacheEnabled(true);
            monthRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            // The add-expense menu is created once and reused by newExpensesBtnClick for every
            // later opening.
            if (menuAddExpensesScreen == null) {
                menuAddExpensesScreen = new MenuAddExpensesScreen(getActivity().getApplicationContext(), getActivity(), this, null);
            }

            // The category adapter is created before any category dialog exists;
            // kategoriListesiEkrani later attaches it to each new dialog's RecyclerView.
            categoryAdapter = new ExpensesCategoryAdapter(getActivity().getApplicationContext(), expensesCategories, null, this, null, "detail");

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            expensesRecyclerView.setLayoutManager(layoutManager);
            expensesRecyclerView.setAdapter(expensesListAdapter);
            expensesRecyclerView.setHasFixedSize(true);
            expensesRecyclerView.setItemViewCacheSize(20);
            expensesRecyclerView.setDrawingCacheEnabled(true);
            expensesRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            // A tap on a month row selects that month and loads its expenses through
            // selectMonthItem.
            monthRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), monthRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    selectMonthItem(position);
                }

                @Override
                public void onLongItemClick(View view, int position) {

                }
            }));

            // Each text change re-filters the expenses adapter. deleteExpensesDialog reads from
            // that adapter's filtered rows.
            edtExpensesFilter.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.v("onTextChanged", "" + s);
                    if (expensesListAdapter != null) {
                        expensesListAdapter.getFilter().filter(s);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            // When the dashboard calls back, months, categories and images are all reloaded. The
            // month reload then reselects the first month.
            if (adminDashboard != null) {
                adminDashboard.selectExpensesOnClick(new AdminDashboardActivity.ExpensesOnClick() {
                    @Override
                    public void onClick() {
                        getMonthList();
                        getExpensesCategory();
                        getExpensesCategoryImage();
                    }
                });
            }

            if (checkOutDashboard != null) {
                checkOutDashboard.selectExpensesOnClick(new CheckOutDashboardActivity.ExpensesOnClick() {
                    @Override
                    public void onClick() {
                        getMonthList();
                        getExpensesCategory();
                        getExpensesCategoryImage();
                    }
                });
            }
            // Initial loads run in this order: categories, images, then months. The month load in
            // turn fetches the first month's expenses.
            getExpensesCategory();
            getExpensesCategoryImage();
            getMonthList();


        }
        return rootView;
    }

    /**
     * Builds the report URL from the month's title by appending fixed day parts: for a title T,
     * the query is begin=T-01 and end=T-30. It then clears every selected flag, marks this row,
     * redraws the month list and loads the expenses for the new URL. position must be inside
     * monthReports or get throws.
     */
    public void selectMonthItem(int position) {
        String month = monthReports.get(position).getTitle();
        expensesReportUrl = Api.service_URL_EXPENSES_REPORT + "?begin=" + month + "-01&end=" + month + "-30";

        for (int i = 0; i < monthReports.size(); i++) {
            monthReports.get(i).setSelected(false);
        }

        monthReports.get(position).setSelected(true);
        monthListAdapter.notifyDataSetChanged();

        getExpensesList();

    }

    /**
     * Depends on menuAddExpensesScreen having been built in onCreateView; before that the field is
     * null.
     */
    @OnClick(R.id.newExpensesBtn)
    public void newExpensesBtnClick() {

        menuAddExpensesScreen.showMenu(null, true);

    }

    /**
     * Starts a category reload and opens the list dialog right away. The dialog first shows the
     * categories already held. When the reply arrives, its listener updates the adapter and,
     * through noCategoryArea, this dialog's empty-state view.
     */
    @OnClick(R.id.expensesCategoryBtn)
    public void expensesCategoryBtnClick() {

        getExpensesCategory();


        kategoriListesiEkrani();

    }

    /**
     * Shows the add-category dialog, which has a title field and a horizontal strip of image
     * choices. The strip reuses the fragment's categoryImageAdapter, so the image selection and
     * selectedImageUrl carry over between openings. Confirming posts the category through
     * addExpensesCategory.
     */
    public void kategoriEklemeEkrani() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_expenses_add_category);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RelativeLayout categoryLayout = dialog.findViewById(R.id.categoryLayout);

        RecyclerView categoryImageGridView = dialog.findViewById(R.id.categoryImageGridView);
        RelativeLayout closeBtn = dialog.findViewById(R.id.closeBtn);
        TextView addCategoryBtn = dialog.findViewById(R.id.addCategoryBtn);

        final RelativeLayout edtCategoryArea = dialog.findViewById(R.id.edtCategoryArea);

        final EditText edtCategoryTitle = dialog.findViewById(R.id.edtCategoryTitle);


        DisplayMetrics metrics = getActivity().getApplicationContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // Panel size comes from the screen. A 1920 by 1200 screen gives (1920 - 300) / 2 = 810
        // wide and 1200 - 300 = 900 tall; integer division drops halves, so a width of 1081 gives
        // 390.
        categoryLayout.getLayoutParams().width = (width - 300) / 2;
        categoryLayout.getLayoutParams().height = height - 300;

        RecyclerView.LayoutManager layoutMgr = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        categoryImageGridView.setLayoutManager(layoutMgr);
        categoryImageGridView.setAdapter(categoryImageAdapter);
        categoryImageGridView.setHasFixedSize(true);
        categoryImageGridView.setItemViewCacheSize(20);
        categoryImageGridView.setDrawingCacheEnabled(true);
        categoryImageGridView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Each opening creates a new RecyclerView, so this touch listener is attached once per
        // dialog. A tap moves the selection and selectedImageUrl to the tapped image.
        categoryImageGridView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), categoryImageGridView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.w("tablePosition", "" + position);
                selectItemImage(position);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));


        // The activity window is set to keep the keyboard hidden, and the dialog's own window is
        // set to always hidden just before it is shown.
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

                // Both a non-empty title and a chosen image are needed. If either is missing, the
                // tap is ignored without any message and the dialog stays open.
                if (!edtCategoryTitle.getText().toString().equals("") && selectedImageUrl != null) {
                    addExpensesCategory(edtCategoryTitle.getText().toString(), selectedImageUrl);
                    dialog.dismiss();
                }
            }
        });
        edtCategoryTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field's border turns green once it has text and red when it is emptied.
                // Before the first edit, the field keeps the look defined in its layout.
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

    /**
     * Shows the category list dialog and points the shared categoryRecyclerView and noCategoryArea
     * fields at this dialog's views. That is how later category replies update whichever list
     * dialog opened last.
     */
    public void kategoriListesiEkrani() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_expenses_category_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RelativeLayout categoryLayout = dialog.findViewById(R.id.categoryLayout);

        categoryRecyclerView = dialog.findViewById(R.id.rowRecyclerView);
        noCategoryArea = dialog.findViewById(R.id.noCategoryArea);
        RelativeLayout closeBtn = dialog.findViewById(R.id.closeBtn);
        RelativeLayout addBtn = dialog.findViewById(R.id.addBtn);


        DisplayMetrics metrics = getActivity().getApplicationContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // Uses the same sizing rule as the add dialog: half of the screen width less 300 pixels,
        // and the full height less 300 pixels.
        categoryLayout.getLayoutParams().width = (width - 300) / 2;
        categoryLayout.getLayoutParams().height = height - 300;

        categoryRecyclerView.setAdapter(categoryAdapter);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Refreshes the rows from the categories already held; a reply to a pending reload updates
        // them again.
        categoryAdapter.notifyDataSetChanged();

        // The empty state is first set from the held list and is then set again by
        // getExpensesCategory when its reply arrives.
        if (expensesCategories == null || expensesCategories.size() == 0) {
            noCategoryArea.setVisibility(View.VISIBLE);
        } else {
            noCategoryArea.setVisibility(View.GONE);
        }


        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Opens the add-category dialog on top of this one. After a successful add, the category
        // reload updates this list through the shared adapter.
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kategoriEklemeEkrani();
            }
        });
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
    }

}
