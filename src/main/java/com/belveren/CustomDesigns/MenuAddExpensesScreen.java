/*
 * A slide-in form for creating, editing and deleting an expense. It is built as a View that
 * inflates a phone or tablet layout and lays it over the host activity's content. showMenu loads
 * the category and category-image lists from the server, fills the form when an existing expense
 * is passed, and slides the panel up; hideMenu slides it down and clears the form. The save button
 * validates the form, then posts a new expense or puts an update depending on whether expensesId
 * is set, and on success asks each fragment that was passed in to reload. Picking and creating a
 * category run in separate dialogs that share the adapters and lists held in fields, and the
 * chosen category, image and date stay in fields until the form is sent.
 */
package com.belveren.CustomDesigns;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import android.widget.CalendarView;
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
import com.google.gson.Gson;
import com.belveren.Adapter.ExpensesCategoryAdapter;
import com.belveren.Adapter.ExpensesCategoryImageAdapter;
import com.belveren.Fragment.ExpensesFragment;
import com.belveren.Fragment.PhoneExpensesFragment;
import com.belveren.Helpers.MilisDate;
import com.belveren.Helpers.PosaAnimationHelper;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.Expenses;
import com.belveren.Models.ExpensesCategory;
import com.belveren.Models.ExpensesCategoryImage;
import com.belveren.Models.ExpensesCategoryImageModel;
import com.belveren.Models.ExpensesCategoryModel;
import com.belveren.Models.ResponseMessages;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Its visible content is searchView, the inflated layout that setMenuView attaches to the activity
 * with addContentView; this object itself holds the bindings, the form state and the request
 * callbacks.
 */
public class MenuAddExpensesScreen extends View {
    /**
     * Log tag for the request URLs logged by addExpenses, addExpensesCategory, deleteExpenses and
     * updateExpenses.
     */
    public String TAG = "MenuReservationList";
    /**
     * Fragments that receive reload calls after a save or delete; each is checked for null on its
     * own, and a non-null phoneExpensesFragment also selects the phone layout and the phone dialog
     * sizes.
     */
    ExpensesFragment expensesFragment = null;
    PhoneExpensesFragment phoneExpensesFragment = null;
    /**
     * Set only by selectDateDialog and cleared by clearData; it is passed to
     * FormData.expensesCreate as it stands, so it is null when no date was picked since the form
     * was last cleared.
     */
    String transactionDate = null;
    int selectedPosition = 0;
    /**
     * Replaced, not merged, by each successful category fetch; row taps and loadCategoryTitle
     * index into this field, so positions refer to the most recently fetched list.
     */
    private List<ExpensesCategory> expensesCategories = new ArrayList<>();
    /**
     * Set by showMenu, where false makes it fill the form through updateData; saving does not read
     * it, because addBtnClick decides by expensesId.
     */
    Boolean isNew = true;
    /**
     * The expense passed to showMenu; updateData and loadCategoryTitle read it, so it must be
     * non-null whenever isNew is false.
     */
    Expenses expenses = null;
    /**
     * Non-null marks the form as editing an existing expense: addBtnClick then sends a PUT instead
     * of a POST, the delete dialog deletes this id, and the category response calls
     * loadCategoryTitle. showMenu and clearData reset it and updateData sets it.
     */
    Long expensesId = null;
    /**
     * Chosen category id; isFormValid rejects the form while it is null. It is set by a tap in the
     * category list or by updateData from the edited expense.
     */
    Long categoryId = null;
    /**
     * Looked up only when kategoriListesiEkrani opens its dialog, so it stays null until then; the
     * category response listener checks it before changing its visibility.
     */
    RelativeLayout noCategoryArea = null;

    /**
     * URL of the image picked in the add-category dialog; selectItemImage sets it, and the
     * dialog's add button needs it non-null. Each image fetch that returns at least one image
     * resets it to the first one.
     */
    String selectedImageUrl = null;
    /**
     * Replaced by each image fetch and marked in place by selectItemImage, which then hands the
     * same list back to the adapter.
     */
    private List<ExpensesCategoryImage> expensesCategoryImages = new ArrayList<>();

    /**
     * Created once in the constructor and reused by every category list dialog that is opened.
     */
    ExpensesCategoryAdapter categoryAdapter;
    /**
     * Shared by every add-category dialog, so the image strip in each one is backed by this single
     * adapter.
     */
    ExpensesCategoryImageAdapter categoryImageAdapter;

    private View searchView;
    private Activity activity;
    public Gson gson;
    Context context;


    @Nullable
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @Nullable
    @BindView(R.id.pluginsMenuView)
    RelativeLayout pluginsMenuView;
    @Nullable
    @BindView(R.id.closeBtn)
    RelativeLayout closeBtn;
    @Nullable
    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @Nullable
    @BindView(R.id.edtTotalPrice)
    EditText edtTotalPrice;
    @Nullable
    @BindView(R.id.edtTaxRate)
    EditText edtTaxRate;
    @Nullable
    @BindView(R.id.edtPaymentMethod)
    EditText edtPaymentMethod;
    @Nullable
    @BindView(R.id.edtNote)
    EditText edtNote;
    @Nullable
    @BindView(R.id.edtBill)
    EditText edtBill;
    @Nullable
    @BindView(R.id.edTaxAdministration)
    EditText edTaxAdministration;
    @Nullable
    @BindView(R.id.edtTaxNumber)
    EditText edtTaxNumber;
    @Nullable
    @BindView(R.id.edtBarcode)
    EditText edtBarcode;
    @Nullable
    @BindView(R.id.edtTransactionDate)
    TextView edtTransactionDate;
    @Nullable
    @BindView(R.id.txtCategoryBtn)
    TextView txtCategoryBtn;

    @Nullable
    @BindView(R.id.addBtn)
    RelativeLayout addBtn;
    @Nullable
    @BindView(R.id.deleteBtn)
    RelativeLayout deleteBtn;

    @Nullable
    @BindView(R.id.categoryArea)
    RelativeLayout categoryArea;

    @Nullable
    @BindView(R.id.titleArea)
    RelativeLayout titleArea;

    @Nullable
    @BindView(R.id.totalArea)
    RelativeLayout totalArea;

    @Nullable
    @BindView(R.id.titleTxt)
    TextView titleTxt;

    /**
     * Points at the list in the most recently opened category dialog.
     */
    RecyclerView categoryRecycler;

    /**
     * Both fragments may be passed: phoneExpensesFragment picks the layout and expensesFragment
     * picks the tablet panel size. The constructor ends with setMenuView and slideDown, so the
     * panel is attached but stays hidden until showMenu is called.
     */
    public MenuAddExpensesScreen(Context context, Activity activity, ExpensesFragment expensesFragment, PhoneExpensesFragment phoneExpensesFragment) {
        super(context);
        this.activity = activity;
        this.context = context;
        this.expensesFragment = expensesFragment;
        this.phoneExpensesFragment = phoneExpensesFragment;

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; setMenuView later gives it layout params and attaches it to
        // the activity.
        searchView = layoutInflater.inflate(phoneExpensesFragment != null ? R.layout.menu_add_expenses_screen_phone : R.layout.menu_add_expenses_screen, null);

        // Binds the annotated fields and @OnClick methods to views inside searchView rather than
        // this View, which as a plain View has no children.
        ButterKnife.bind(this, searchView);

        gson = new Gson();

        // A ColorDrawable with colour 0 is fully transparent, so the window background behind the
        // activity content is cleared.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));


        DisplayMetrics displaymetrics = activity.getApplicationContext().getResources().getDisplayMetrics();
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;


        // Sized only for the tablet fragment; the phone layout keeps the size its XML gives it.
        if (expensesFragment != null) {
            // Integer division rounds the width down to a tenth before halving: a 1085 px wide
            // screen gives (1085 / 10) * 5 = 108 * 5 = 540 px. The height is the screen height
            // less 100 px.
            pluginsMenuView.getLayoutParams().width = (width / 10) * 5;
            pluginsMenuView.getLayoutParams().height = height - 100;
        }


        // Both adapters start from the empty lists; fetch results reach them later through addAll.
        categoryAdapter = new ExpensesCategoryAdapter(activity.getApplicationContext(), expensesCategories, MenuAddExpensesScreen.this, null, null, "list");

        categoryImageAdapter = new ExpensesCategoryImageAdapter(activity.getApplicationContext(), expensesCategoryImages);


        // The empty listener still makes searchBg consume taps, so touches on it do not reach
        // views behind the panel; slideDown turns clickability off again.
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

        // Turns the title border green while the field has text and red once it is emptied, the
        // same emptiness test isFormValid applies.
        edtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    titleArea.setBackgroundResource(R.drawable.border_green);
                } else {
                    titleArea.setBackgroundResource(R.drawable.border_red);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same border feedback for the total; it only checks for text, so a non-numeric total
        // still turns green and is caught later by isNumber in isFormValid.
        edtTotalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    totalArea.setBackgroundResource(R.drawable.border_green);
                } else {
                    totalArea.setBackgroundResource(R.drawable.border_red);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setMenuView();
        // Called after the view is attached; searchView has not been laid out at this point, so
        // the height slideDown reads is still 0.
        slideDown();
    }


    /**
     * Fetches the category list. On a true status the field is replaced with the received list; a
     * non-empty list is passed to the adapter, the empty-state area is hidden and, while an
     * expense is being edited, loadCategoryTitle shows its category name. An empty or missing list
     * shows the empty-state area instead. A false status changes nothing, and parse errors are
     * only logged.
     */
    private void getExpensesCategory() {
        String apiUrl = Api.service_URL_EXPENSES_CATEGORY_LIST;
        Log.v("getExpensesUrl", apiUrl);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, apiUrl, null, "Hata Oluştu", activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getExpensesRes", response.toString());
                try {
                    ExpensesCategoryModel expModel = gson.fromJson(response.toString(), ExpensesCategoryModel.class);
                    if (expModel.getStatus()) {
                        expensesCategories = expModel.getExpensesCategories();
                        if (expensesCategories != null) {
                            if (expensesCategories.size() != 0) {
                                categoryAdapter.addAll(expensesCategories);

                                if (noCategoryArea != null) {
                                    noCategoryArea.setVisibility(View.GONE);
                                }

                                // The name lookup has to wait for this point, because only now
                                // does expensesCategories hold the fetched entries to match
                                // against.
                                if (expensesId != null) {
                                    loadCategoryTitle();
                                }
                            } else {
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
                    Log.v("getExpensesError", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError response) {
                response.printStackTrace();
                Log.v("getExpensesError", "" + response.getMessage());
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getExpensesCategory", "" + status);

            }
        });
    }

    /**
     * Fetches the images offered for new categories. Unlike the category fetch it reads no status
     * flag. A non-empty list goes to the adapter and its first entry is selected, which also sets
     * selectedImageUrl; an empty list leaves the adapter and selectedImageUrl as they were.
     */
    private void getExpensesCategoryImage() {
        String apiUrl = Api.service_URL_EXPEN_CATEGORY_IMAGE_URL;
        Log.v("getExpensesUrl", apiUrl);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, apiUrl, null, "Hata Oluştu", activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getExpensesRes", response.toString());
                try {
                    ExpensesCategoryImageModel expModel = gson.fromJson(response.toString(), ExpensesCategoryImageModel.class);

                    expensesCategoryImages = expModel.getCategories();
                    if (expensesCategoryImages.size() != 0) {
                        categoryImageAdapter.addAll(expensesCategoryImages);

                        selectItemImage(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("getExpensesError", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError response) {
                response.printStackTrace();
                Log.v("getExpensesError", String.valueOf(response.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getExpensesCategoryImage", "" + status);

            }
        });
    }

    /**
     * Single selection: every flag is cleared before the tapped one is set. position must be a
     * valid index; for example, with three images and position 2, items 0 and 1 end unselected and
     * item 2's URL becomes selectedImageUrl.
     */
    private void selectItemImage(int position) {
        for (int i = 0; i < expensesCategoryImages.size(); i++) {
            expensesCategoryImages.get(i).setSelected(false);
        }

        expensesCategoryImages.get(position).setSelected(true);

        selectedImageUrl = expensesCategoryImages.get(position).getImageUrl();

        // The whole list is handed back to the adapter so the changed flags reach it.
        categoryImageAdapter.addAll(expensesCategoryImages);
    }

    /**
     * A MATCH_PARENT height plus all four parent-edge rules stretch searchView over the activity's
     * content. It is added as GONE, and slideUp makes it visible.
     */
    private void setMenuView() {
        RelativeLayout.LayoutParams searchLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        searchLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        searchLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        searchLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        searchLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        searchView.setLayoutParams(searchLayoutParams);
        searchView.setVisibility(GONE);
        activity.addContentView(searchView, searchLayoutParams);
    }


    /**
     * Nothing is sent when validation fails, since isFormValid has already shown its warning. The
     * mode comes from expensesId, which only updateData sets, not from isNew.
     */
    @OnClick(R.id.addBtn)
    public void addBtnClick() {
        if (isFormValid()) {
            if (expensesId!=null) {
                updateExpenses();
            } else {
                addExpenses();
            }

        }
    }

    /**
     * Sends a new expense as form data with a null id. On success each attached fragment reloads
     * its month list and the panel closes and clears. A server refusal shows its message in an
     * error dialog and leaves the form open for correction.
     */
    public void addExpenses() {


        String title = edtTitle.getText().toString();
        // isFormValid has already checked that the total parses as a number.
        Double totalPrice = Double.valueOf(edtTotalPrice.getText().toString());
        // Each optional field maps an empty string to null; the text is not trimmed, so a field
        // holding only spaces is sent as those spaces.
        String taxRate = !edtTaxRate.getText().toString().equals("") ? edtTaxRate.getText().toString() : null;
        String note = !edtNote.getText().toString().equals("") ? edtNote.getText().toString() : null;
        String paymentMethod = !edtPaymentMethod.getText().toString().equals("") ? edtPaymentMethod.getText().toString() : null;
        String bill = !edtBill.getText().toString().equals("") ? edtBill.getText().toString() : null;
        String vd = !edTaxAdministration.getText().toString().equals("") ? edTaxAdministration.getText().toString() : null;
        String vno = !edtTaxNumber.getText().toString().equals("") ? edtTaxNumber.getText().toString() : null;
        String barcode = !edtBarcode.getText().toString().equals("") ? edtBarcode.getText().toString() : null;


        String apiUrl = Api.service_URL_EXPENSES_LIST;

        Log.v(TAG, "apiUrl : " + apiUrl);

        ApiRequest.getInstance().fetch(true, Request.Method.POST, apiUrl, FormData.expensesCreate(null, title, totalPrice, transactionDate, taxRate, note, paymentMethod, bill, vd, vno, barcode, categoryId), activity.getString(R.string.error_addition_failed_txt), activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("addExpenses", response.toString());
                try {
                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (responseMessages.getSuccess()) {
                        if (expensesFragment != null) {
                            expensesFragment.getMonthList();
                        }
                        if (phoneExpensesFragment != null) {
                            phoneExpensesFragment.getMonthList();
                        }
                        hideMenu();
                    } else {
                        errorMessage(responseMessages.getMessage());
                    }
                } catch (Exception e) {
                    Log.v("addExpenses", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError response) {
                Log.w("addExpenses", response);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("addExpenses", "" + status);
            }
        });
    }

    /**
     * Posts a new category with its title and image URL. On success the category list is fetched
     * again so the new entry appears; on refusal the server message is shown. The calling dialog
     * has already closed by then, so failures surface only through errorMessage or the log.
     */
    public void addExpensesCategory(String title, String imageUrl) {
        String apiUrl = Api.service_URL_EXPENSES_CATEGORY_LIST;

        Log.v(TAG, "apiUrl : " + apiUrl);

        ApiRequest.getInstance().fetch(false, Request.Method.POST, apiUrl, FormData.addExpensesCategory(null, title, imageUrl), activity.getString(R.string.error_addition_failed_txt), activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("addExpenses", response.toString());
                try {
                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (responseMessages.getSuccess()) {
                        getExpensesCategory();
                    } else {
                        errorMessage(responseMessages.getMessage());
                    }
                } catch (Exception e) {
                    Log.v("addExpenses", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError response) {
                Log.w("addExpenses", response);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("addExpensesCategory", "" + status);
            }
        });
    }

    /**
     * Runs after a successful delete: it closes and clears the form, then asks each attached
     * fragment to reload its expense list.
     */
    public void changeExpensesData(int position) {
        hideMenu();
        if(expensesFragment != null){
            expensesFragment.getExpensesList();
        }

        if(phoneExpensesFragment != null){
            phoneExpensesFragment.getExpensesList();
        }
    }

    /**
     * Resets every form field and clears expensesId, so the next add is treated as a new expense.
     * categoryId is cleared as well, so the next form needs a category to be chosen.
     */
    public void clearData() {
        edtTitle.setText("");
        edtTotalPrice.setText("");
        edtTaxRate.setText("");
        edtPaymentMethod.setText("");
        edtNote.setText("");
        edtBill.setText("");
        edTaxAdministration.setText("");
        edtTaxNumber.setText("");
        txtCategoryBtn.setText("");
        txtCategoryBtn.setTextColor(ContextCompat.getColor(activity, R.color.txt_bold));
        // Back to the red border, in step with the categoryId reset below.
        categoryArea.setBackgroundResource(R.drawable.border_red);
        edtBarcode.setText("");
        edtTransactionDate.setTextColor(ContextCompat.getColor(activity, R.color.txt_bold));
        // The placeholder text and bold colour return, and transactionDate is cleared, so the next
        // save sends no date unless one is picked.
        edtTransactionDate.setText("İşlem Tarihini Seçiniz");
        transactionDate = null;
        // The delete button is shown only while editing; updateData makes it visible again.
        deleteBtn.setVisibility(View.GONE);

        expensesId = null;
        categoryId = null;
    }

    /**
     * Asks for confirmation before any request is sent.
     */
    @OnClick(R.id.deleteBtn)
    public void deleteBtnClick() {
        deleteExpensesDialog();
    }

    /**
     * Deletes by putting the id in the query string, so id 42 gives a URL ending in ?id=42. On
     * success changeExpensesData closes the form and reloads the fragments; on refusal the server
     * message is shown.
     */
    public void deleteExpenses(Long expensesId, int position) {
        String apiUrl = Api.service_URL_EXPENSES_LIST + "?id=" + expensesId;

        Log.v(TAG, "apiUrl : " + apiUrl);

        ApiRequest.getInstance().fetch(true, Request.Method.DELETE, apiUrl, null, activity.getString(R.string.error_deletion_failed_txt), activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("deleteCategoryResponse", response.toString());
                try {
                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (responseMessages.getSuccess()) {
                        changeExpensesData(position);
                    } else {
                        errorMessage(responseMessages.getMessage());
                    }
                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError response) {
                Log.w("LoginError", response);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("deleteExpenses", "" + status);
            }
        });
    }

    /**
     * Confirmation dialog built from a shared delete layout with its title text replaced. Confirm
     * dismisses first and then deletes the expense held in expensesId; cancel only dismisses.
     */
    public void deleteExpensesDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_general_delete_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView cancelTitle = (TextView) dialog.findViewById(R.id.cancelTitle);
        TextView selectTitle = (TextView) dialog.findViewById(R.id.selectTitle);
        title.setText("BU GİDERİ SİLİN");

        // The font is loaded from assets each time the dialog opens and applied to the title and
        // both button labels.
        Typeface bebasFont = Typeface.createFromAsset(activity.getAssets(), "fonts/BebasNeue-Regular.otf");
        title.setTypeface(bebasFont);
        cancelTitle.setTypeface(bebasFont);
        selectTitle.setTypeface(bebasFont);

        RelativeLayout selectBtn = (RelativeLayout) dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = (RelativeLayout) dialog.findViewById(R.id.cancelBtn);

        selectBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteExpenses(expensesId, selectedPosition);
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
     * The date field is a TextView, so a tap opens the picker dialog instead of taking typed
     * input.
     */
    @OnClick(R.id.edtTransactionDate)
    public void edtTransactionDateClick() {
        selectDateDialog();
    }

    public void errorMessage(String message) {
        PosaDialog.error(activity, message);
    }

    /**
     * Every successful save and delete ends here, as does the close button; clearData resets
     * expensesId and categoryId, so the next opening starts in add mode unless showMenu is given
     * an existing expense.
     */
    public void hideMenu() {
        slideDown();
        clearData();
    }

    /**
     * Hides the keyboard for the window the given field belongs to; flag 0 adds no extra
     * conditions on hiding.
     */
    public void hideSoftKeyboard(EditText edtSearch) {
        InputMethodManager imm = (InputMethodManager) activity.getApplication().getSystemService(activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
    }

    /**
     * Checks in order: category, then title, then total. Only the first missing item is reported.
     * The total must also parse as a number.
     */
    public boolean isFormValid() {
        if (categoryId == null) {
            PosaDialog.warning(activity, "Kategori Seçiniz");
            return false;
        } else if (edtTitle.getText().toString().equals("")) {
            PosaDialog.warning(activity, "Adı Boş Olmmamalıdır");
            return false;
        } else if (edtTotalPrice.getText().toString().equals("")) {
            PosaDialog.warning(activity, "Toplam Tutarı Giriniz");
            return false;
        } else if (!isNumber(edtTotalPrice.getText().toString())) {
            PosaDialog.warning(activity, "Toplam Tutarı Giriniz");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the parse exception as the test, so it accepts exactly what the Double.valueOf calls in
     * addExpenses and updateExpenses accept, and those calls cannot throw once validation has
     * passed.
     */
    private static boolean isNumber(String text) {
        try {
            Double.valueOf(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Dialog for creating a category: a title field plus a horizontal strip of images fed by the
     * shared image adapter. Tapping an image selects it through selectItemImage. The add button
     * sends only when the title is non-empty and an image URL is set, and the dialog then closes
     * at once without waiting for the server. It opens on top of the category list dialog.
     */
    public void kategoriEklemeEkrani() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_expenses_add_category);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        RelativeLayout categoryLayout = (RelativeLayout) dialog.findViewById(R.id.categoryLayout);
        RecyclerView categoryImageGridView = (RecyclerView) dialog.findViewById(R.id.categoryImageGridView);
        RelativeLayout closeBtn = (RelativeLayout) dialog.findViewById(R.id.closeBtn);
        TextView addCategoryBtn = (TextView) dialog.findViewById(R.id.addCategoryBtn);
        RelativeLayout edtCategoryArea = (RelativeLayout) dialog.findViewById(R.id.edtCategoryArea);
        EditText edtCategoryTitle = (EditText) dialog.findViewById(R.id.edtCategoryTitle);

        DisplayMetrics displaymetrics = activity.getApplicationContext().getResources().getDisplayMetrics();
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;

        // Phone: the screen size less 100 px each way. Tablet: the width less 300 px, halved, and
        // the height less 300 px; a 1920 x 1200 screen gives (1920 - 300) / 2 = 810 px by 900 px.
        if (phoneExpensesFragment != null) {
            categoryLayout.getLayoutParams().width = width - 100;
            categoryLayout.getLayoutParams().height = height - 100;
        } else {
            categoryLayout.getLayoutParams().width = (width - 300) / 2;
            categoryLayout.getLayoutParams().height = height - 300;
        }


        // The strip scrolls sideways; the cache settings keep up to 20 off-screen item views
        // ready.
        categoryImageGridView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        categoryImageGridView.setAdapter(categoryImageAdapter);
        categoryImageGridView.setHasFixedSize(true);
        categoryImageGridView.setItemViewCacheSize(20);
        categoryImageGridView.setDrawingCacheEnabled(true);
        categoryImageGridView.setDrawingCacheQuality(DRAWING_CACHE_QUALITY_HIGH);

        categoryImageGridView.addOnItemTouchListener(new RecyclerItemClickListener(activity, categoryImageGridView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.w("tablePosition", "" + position);
                selectItemImage(position);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        addCategoryBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank title or no selected image makes the tap do nothing; the title border
                // colour is the only feedback.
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
     * Category picker dialog that shares categoryAdapter. Opening it sets the fields
     * categoryRecycler and noCategoryArea, so a category fetch that finishes later can update this
     * dialog's empty-state area. A tap on a row copies that category's title and id into the form
     * and closes the dialog; the add button opens kategoriEklemeEkrani above it.
     */
    public void kategoriListesiEkrani() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_expenses_category_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        RelativeLayout categoryLayout = (RelativeLayout) dialog.findViewById(R.id.categoryLayout);

        categoryRecycler = (RecyclerView) dialog.findViewById(R.id.rowRecyclerView);
        noCategoryArea = (RelativeLayout) dialog.findViewById(R.id.noCategoryArea);
        RelativeLayout closeBtn = (RelativeLayout) dialog.findViewById(R.id.closeBtn);
        RelativeLayout addBtn = (RelativeLayout) dialog.findViewById(R.id.addBtn);

        DisplayMetrics displaymetrics = activity.getApplicationContext().getResources().getDisplayMetrics();
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;

        if (phoneExpensesFragment != null) {
            categoryLayout.getLayoutParams().width = width - 100;
            categoryLayout.getLayoutParams().height = height - 100;
        } else {
            categoryLayout.getLayoutParams().width = (width - 300) / 2;
            categoryLayout.getLayoutParams().height = height - 300;
        }

        categoryRecycler.setAdapter(categoryAdapter);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter may already hold data from an earlier fetch; the empty-state area is set
        // from the current list here and adjusted again when a fetch finishes.
        categoryAdapter.notifyDataSetChanged();

        noCategoryArea.setVisibility(expensesCategories == null || expensesCategories.size() == 0 ? View.VISIBLE : View.GONE);

        categoryRecycler.addOnItemTouchListener(new RecyclerItemClickListener(activity, categoryRecycler, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.w("tablePosition", "" + position);
                // position indexes expensesCategories, so the adapter's rows must be in the same
                // order as that list.
                txtCategoryBtn.setText(expensesCategories.get(position).getTitle());
                txtCategoryBtn.setTextColor(ContextCompat.getColor(activity, R.color.black));
                categoryArea.setBackgroundResource(R.drawable.border_green);
                categoryId = expensesCategories.get(position).getId();
                dialog.dismiss();
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        addBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                kategoriEklemeEkrani();
            }
        });


        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        dialog.show();
    }

    /**
     * Finds the edited expense's category in the fetched list and shows its title. Ids are
     * compared by their toString text, so two ids match when both print the same, for example "7",
     * whatever their boxed types. It relies on expenses being set, which holds when expensesId
     * came from updateData. categoryId is left alone because updateData already set it.
     */
    public void loadCategoryTitle() {
        if (expensesCategories != null) {
            for (int i = 0; i < expensesCategories.size(); i++) {
                if (expenses.getExpcategoryId().toString().equals(expensesCategories.get(i).getId().toString())) {
                    txtCategoryBtn.setText(expensesCategories.get(i).getTitle());
                    txtCategoryBtn.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    categoryArea.setBackgroundResource(R.drawable.border_green);
                }
            }
        }
    }


    /**
     * Date picker with no confirm step: the first day change stores the date for the server, shows
     * it in the field and closes the dialog.
     */
    public void selectDateDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_one_date_screen);

        final RelativeLayout selectDateLayout = (RelativeLayout) dialog.findViewById(R.id.selectDateLayout);

        final TextView closeBtn = (TextView) dialog.findViewById(R.id.closeBtn);

        final CalendarView calendarView = (CalendarView) dialog.findViewById(R.id.calendarView);
        DisplayMetrics displaymetrics = activity.getApplicationContext().getResources().getDisplayMetrics();
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;

        // Only the width is set, a third of the screen (1920 px gives 640 px); the height follows
        // the layout.
        selectDateLayout.getLayoutParams().width = width / 3;
        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months are 0-based, so 1 is added before formatting.
                month = month + 1;

                String month_x = "" + month;
                String day_x = "" + dayOfMonth;

                // Pads single digits with a leading zero, so month 3 and day 7 become "03" and
                // "07"; two-digit values are kept as they are.
                if (month_x.length() == 1) {
                    month_x = "0" + month_x;
                }
                if (day_x.length() == 1) {
                    day_x = "0" + day_x;
                }


                // sent to the server as yyyy-MM-dd, shown to the user as dd-MM-yyyy
                transactionDate = year + "-" + month_x + "-" + day_x;

                String titleDate = day_x + "-" + month_x + "-" + year;

                edtTransactionDate.setText(titleDate);
                edtTransactionDate.setTextColor(ContextCompat.getColor(activity, R.color.black));


                dialog.dismiss();
            }
        });


        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        dialog.show();
    }

    /**
     * Entry point for opening the panel. It clears expensesId, starts both list fetches, stores
     * the mode and the expense, fills the form for an edit, then slides the panel in. For an edit
     * the category title is filled in by loadCategoryTitle once the list arrives, not here.
     */
    public void showMenu(Expenses expenses, Boolean isNew) {
        // Cleared first; for an edit, updateData sets it again further down, and the category
        // listener reads it to decide whether to look up the title.
        expensesId = null;
        getExpensesCategory();
        getExpensesCategoryImage();
        this.isNew = isNew;
        this.expenses = expenses;

        if (this.isNew == false) {
            updateData();
        }
        slideUp();
    }

    /**
     * Makes searchBg stop catching taps and runs the same two animation helpers as slideUp with
     * the start and end values swapped. Visibility is left as it is.
     */
    public void slideDown() {
        searchBg.setClickable(false);
        PosaAnimationHelper.alphaAnimation(searchBg, 300, 10, 1, 0);
        PosaAnimationHelper.translateYAnimation(searchView, 300, 310, 0, searchView.getHeight());
    }

    /**
     * Both views are made visible before animating, because setMenuView added searchView as GONE;
     * the offset passed to the helper is searchView's current height.
     */
    public void slideUp() {
        searchView.setVisibility(View.VISIBLE);
        searchBg.setVisibility(View.VISIBLE);
        searchBg.setClickable(true);
        PosaAnimationHelper.alphaAnimation(searchBg, 300, 310, 0, 1);
        PosaAnimationHelper.translateYAnimation(searchView, 300, 10, searchView.getHeight(), 0);
    }

    /**
     * Opens the category picker; the chosen category is written back into this button's text.
     */
    @OnClick(R.id.txtCategoryBtn)
    public void txtCategoryBtnClick() {
        kategoriListesiEkrani();
    }

    /**
     * Fills the form from the given expense. A null total shows as the text "null", since it is
     * concatenated with "", while a null tax rate leaves its field empty. transactionDate is not
     * set here, so an update sends
     * null unless a new date is picked.
     */
    public void updateData() {
        expensesId = expenses.getId();
        edtTitle.setText(expenses.getTitle());
        edtTotalPrice.setText("" + expenses.getTotalPrice());
        // Objects.toString gives "" for a null tax rate and the value's text otherwise, so 18
        // becomes "18".
        edtTaxRate.setText(Objects.toString(expenses.getTaxRate(), ""));
        edtPaymentMethod.setText(expenses.getPaymentType() );
        edtNote.setText(expenses.getNote());
        edtBill.setText(expenses.getFno());
        edTaxAdministration.setText(expenses.getVd());
        edtTaxNumber.setText(expenses.getVno());
        edtBarcode.setText(expenses.getBarcode());

        // Setting categoryId here lets the edited expense pass validation before the category list
        // has loaded; only the displayed title waits for loadCategoryTitle.
        categoryId = expenses.getExpcategoryId();

        if(expenses.getExpensesDate() != null){
            edtTransactionDate.setTextColor(ContextCompat.getColor(activity, R.color.black));
            // The stored date is only reformatted for display through MilisDate.changeDateFormat.
            String  formattedDate = MilisDate.changeDateFormat(expenses.getExpensesDate());
            edtTransactionDate.setText(formattedDate);
        }

        deleteBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Collects the fields the same way as addExpenses and sends them as a PUT with the current
     * expensesId. On success each attached fragment reloads its expense list rather than its month
     * list and the panel closes; a refusal shows the server message and also logs it.
     */
    public void updateExpenses() {
        String title = edtTitle.getText().toString();
        // This is the same parsing as in addExpenses.
        Double totalPrice = Double.valueOf(edtTotalPrice.getText().toString());
        String taxRate = !edtTaxRate.getText().toString().equals("") ? edtTaxRate.getText().toString() : null;
        String note = !edtNote.getText().toString().equals("") ? edtNote.getText().toString() : null;
        String paymentMethod = !edtPaymentMethod.getText().toString().equals("") ? edtPaymentMethod.getText().toString() : null;
        String bill = !edtBill.getText().toString().equals("") ? edtBill.getText().toString() : null;
        String vd = !edTaxAdministration.getText().toString().equals("") ? edTaxAdministration.getText().toString() : null;
        String vno = !edtTaxNumber.getText().toString().equals("") ? edtTaxNumber.getText().toString() : null;
        String barcode = !edtBarcode.getText().toString().equals("") ? edtBarcode.getText().toString() : null;

        String apiUrl = Api.service_URL_EXPENSES_LIST;

        Log.v(TAG, "apiUrl : " + apiUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.PUT, apiUrl, FormData.expensesCreate(expensesId, title, totalPrice, transactionDate, taxRate, note, paymentMethod, bill, vd, vno, barcode, categoryId), activity.getString(R.string.error_addition_failed_txt), activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("updateExpenses", response.toString());
                try {
                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (responseMessages.getSuccess()) {
                        if (expensesFragment != null) {
                            expensesFragment.getExpensesList();
                        }
                        if (phoneExpensesFragment != null) {
                            phoneExpensesFragment.getExpensesList();
                        }
                        hideMenu();
                    } else {
                        errorMessage(responseMessages.getMessage());
                        Log.v("updateExpenses", String.valueOf(responseMessages.getMessage()));
                    }
                } catch (Exception e) {
                    Log.v("updateExpenses", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError response) {
                Log.w("updateExpenses", response);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("updateExpenses", "" + status);
            }
        });
    }
}
