/*
 * Runs a customer screen: a list of customers, a form that creates or updates the selected
 * customer, and two lists of that customer's card orders, one fetched without a status filter and
 * one with status=complete, plus a dialog that sends a chosen payment method for an order from the
 * first list. onCreateView binds the views once, attaches three adapters to RecyclerViews and
 * starts the customer and payment-method requests. A click on a customer row goes through
 * selectItem, which records selectedCustomerId and selectedCustomerIndex and requests both order
 * lists. selectedCustomerId decides whether the save button creates or updates, and the index is
 * what delete and update use on the in-memory customers list. The customers, customerDebts and
 * paymentTypes fields are indexed by adapter click positions, so each must stay in the same order
 * as the rows its adapter shows; passing -486 to selectItem or selectPaymentItem clears every mark
 * without choosing a row.
 */
package com.belveren.Fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.belveren.Adapter.CustomerDebtAdapter;
import com.belveren.Adapter.CustomerListAdapter;
import com.belveren.Adapter.CustomerPaidAdapter;
import com.belveren.Adapter.PaymentHorizontalAdapter;
import com.belveren.AppController;
import com.belveren.BaseFragment;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.Customer;
import com.belveren.Models.CustomerDebt;
import com.belveren.Models.CustomerDebtModel;
import com.belveren.Models.CustomerModel;
import com.belveren.Models.PaymentModel;
import com.belveren.Models.PaymentType;
import com.belveren.Models.ResponseMessages;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import java.util.ArrayList;
import java.util.List;

public class CustomerFragment extends BaseFragment {

    /**
     * Log tag used when the delete, add, update and complete requests log their URL.
     */
    private static final String TAG = "CustomerFragment";

    /**
     * Made visible by selectItem and hidden by clearAllData; its click returns the screen to
     * new-customer mode.
     */
    @BindView(R.id.newCustomerBtn)
    TextView newCustomerBtn;

    /**
     * Shown in the opposite state to newCustomerBtn, while no customer is selected.
     */
    @BindView(R.id.newCustomerTitleTxt)
    TextView newCustomerTitleTxt;

    @BindView(R.id.edtUnvan)
    EditText edtUnvan;

    @BindView(R.id.edtName)
    EditText edtName;

    @BindView(R.id.edtPhoneNumber)
    EditText edtPhoneNumber;

    @BindView(R.id.edtFaxNumber)
    EditText edtFaxNumber;

    @BindView(R.id.edtEmail)
    EditText edtEmail;

    @BindView(R.id.edtAddress)
    EditText edtAddress;

    @BindView(R.id.edtIdentificationNumber)
    EditText edtIdentificationNumber;

    @BindView(R.id.edTaxAdministration)
    EditText edTaxAdministration;

    @BindView(R.id.edtTaxNumber)
    EditText edtTaxNumber;

    @BindView(R.id.edtNote)
    EditText edtNote;

    /**
     * Its label is set by selectItem for an update and by clearData and clearAllData for a new
     * save; the click is routed through addBtnClick.
     */
    @BindView(R.id.addBtn)
    TextView addBtn;

    /**
     * selectItem shows it when it stores selectedCustomerIndex, and clearData and clearAllData
     * hide it again, because deleteBtnClick acts on that stored index.
     */
    @BindView(R.id.deleteBtn)
    TextView deleteBtn;

    /**
     * The three tab buttons are reset together by clearMenu, and each click handler then
     * highlights one of them and shows its panel.
     */
    @BindView(R.id.borclarMenuBtn)
    TextView borclarMenuBtn;

    @BindView(R.id.odenenlerMenuBtn)
    TextView odenenlerMenuBtn;

    @BindView(R.id.duzenleMenuBtn)
    TextView duzenleMenuBtn;

    @BindView(R.id.customerRecyclerView)
    RecyclerView customerRecyclerView;

    /**
     * Built in onCreateView around the initial customers list; every later change to customers is
     * handed to it again through addAll.
     */
    CustomerListAdapter customerListAdapter;
    /**
     * Filled from customerDebts by getCustomerDebt; its rows open completeOrderDialog when
     * clicked.
     */
    CustomerDebtAdapter debtAdapter;
    /**
     * Filled from customerPaid by getCustomerPaid; its rows have no click handling.
     */
    CustomerPaidAdapter paidAdapter;

    @BindView(R.id.debtRecyclerView)
    RecyclerView debtRecyclerView;

    @BindView(R.id.paidRecyclerView)
    RecyclerView paidRecyclerView;

    /**
     * The panel shown by the borclarMenuBtn tab, and by selectItem right after a customer is
     * chosen.
     */
    @BindView(R.id.borclarDetayi)
    RelativeLayout borclarDetayi;

    /**
     * Shown instead of debtRecyclerView when the debt request fails, cannot be parsed or returns
     * no rows.
     */
    @BindView(R.id.noDebtData)
    RelativeLayout noDebtData;

    /**
     * Shown instead of paidRecyclerView under the same three conditions as noDebtData.
     */
    @BindView(R.id.noPaidData)
    RelativeLayout noPaidData;

    /**
     * Created once and attached to a new RecyclerView every time completeOrderDialog opens, so its
     * paymentTypes marks carry from one opening to the next.
     */
    PaymentHorizontalAdapter paymentAdapter;

    @BindView(R.id.odenenlerDetayi)
    RelativeLayout odenenlerDetayi;

    @BindView(R.id.musteriDetay)
    LinearLayout musteriDetay;

    /**
     * Holds the three tabs; it is visible only while a customer is selected.
     */
    @BindView(R.id.detailTab)
    LinearLayout detailTab;

    /**
     * Kept on the fragment instance so the layout is inflated, bound and loaded only once.
     */
    View rootView = null;

    /**
     * Replaced by the parsed list in getCustomers, appended to by addCustomer, shrunk by
     * changeCategoryData and indexed by customer-list click positions.
     */
    private List<Customer> customers = new ArrayList<>();
    /**
     * Null means the save button creates a customer; a value means it updates that customer and is
     * the id the order lists are fetched for.
     */
    Long selectedCustomerId = null;
    /**
     * Row index of the last selected customer, read by deleteBtnClick and updateCustomerData.
     */
    int selectedCustomerIndex = 0;

    /**
     * Replaced by each debt response and indexed by completeOrderDialog with the clicked debt row
     * position.
     */
    private List<CustomerDebt> customerDebts = new ArrayList<>();
    /**
     * Replaced by each response of getCustomerPaid.
     */
    private List<CustomerDebt> customerPaid = new ArrayList<>();

    /**
     * Replaced by the payment-method response; selectPaymentItem flips the selected flag on its
     * entries.
     */
    private List<PaymentType> paymentTypes = new ArrayList<>();
    /**
     * Id of the payment method picked in the dialog; the confirm button refuses to proceed while
     * it is null.
     */
    Long selectedPaymentId = null;
    int selectedPaymentIndex = 0;


    /**
     * Builds the screen on the first call and returns the cached rootView on later calls for the
     * same fragment instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);

        // A repeat call returns the cached view without rebinding or refetching, so the lists keep
        // whatever data they already hold.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_customer, container, false);
            // Binding must happen before any bound field is touched, including the RecyclerView
            // setup below.
            ButterKnife.bind(this, rootView);

            // The adapters get the application context for their views and this fragment as a
            // third argument.
            customerListAdapter = new CustomerListAdapter(getActivity().getApplicationContext(), customers, this);
            debtAdapter = new CustomerDebtAdapter(getActivity().getApplicationContext(), customerDebts, this);
            paidAdapter = new CustomerPaidAdapter(getActivity().getApplicationContext(), customerPaid, this);

            // Not attached to any list here; completeOrderDialog attaches it to the dialog's grid.
            paymentAdapter = new PaymentHorizontalAdapter(getActivity().getApplicationContext(), paymentTypes);

            // Customer LayoutManager
            RecyclerView.LayoutManager customerMenuLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            customerRecyclerView.setLayoutManager(customerMenuLayoutManager);
            customerRecyclerView.setAdapter(customerListAdapter);
            customerRecyclerView.setHasFixedSize(true);
            // Keeps up to 20 off-screen rows built, with drawing cache on, the same settings the
            // other lists use.
            customerRecyclerView.setItemViewCacheSize(20);
            customerRecyclerView.setDrawingCacheEnabled(true);
            customerRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            // A tap on a customer row passes the adapter position to selectItem, which reads
            // customers at that same index.
            customerRecyclerView.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), customerRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Log.w("fieldPosition", "" + position);
                            selectItem(position);
                        }

                        @Override
                        public void onLongItemClick(View view, int position) {
                        }
                    })
            );

            // Customer Debt LayoutManager
            RecyclerView.LayoutManager debtLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            debtRecyclerView.setLayoutManager(debtLayoutManager);
            debtRecyclerView.setAdapter(debtAdapter);
            debtRecyclerView.setHasFixedSize(true);
            debtRecyclerView.setItemViewCacheSize(20);
            debtRecyclerView.setDrawingCacheEnabled(true);
            debtRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            // A tap on a debt row passes the position to completeOrderDialog, which reads
            // customerDebts at that index.
            debtRecyclerView.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), debtRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Log.w("fieldPosition", "" + position);
                            completeOrderDialog(position);
                        }

                        @Override
                        public void onLongItemClick(View view, int position) {
                        }
                    })
            );

            // Customer Paid LayoutManager
            RecyclerView.LayoutManager paidLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            // The paid list gets a layout and adapter but no touch listener, so its rows only
            // display data.
            paidRecyclerView.setLayoutManager(paidLayoutManager);
            paidRecyclerView.setAdapter(paidAdapter);
            paidRecyclerView.setHasFixedSize(true);
            paidRecyclerView.setItemViewCacheSize(20);
            paidRecyclerView.setDrawingCacheEnabled(true);
            paidRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


            // Call Web Services
            getCustomers();
            // The two requests run independently; completeOrderDialog can show payment methods
            // only after this one has filled paymentTypes.
            getPaymentMethod();
        }

        return rootView;
    }

    /**
     * Requests every customer; the response listener fills the list, while the error and status
     * callbacks only log.
     */
    private void getCustomers() {

        Log.v("getCustomersUrl", Api.service_URL_CUSTOMER_LIST);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, Api.service_URL_CUSTOMER_LIST, null, "Hata Oluştu", getActivity(), new Response.Listener() {

            @Override
            public void onResponse(Object response) {

                Log.w("getCustomersRes", response.toString());

                try {
                    CustomerModel cardData = gson.fromJson(response.toString(), CustomerModel.class);

                    // A false status leaves customers and the shown rows unchanged.
                    if (cardData.getStatus()) {
                        // The field now points at the parsed list, not the list the adapter was
                        // built with, so the adapter is refreshed through addAll below.
                        customers = cardData.getCards();

                        // An empty result still replaces the field but skips the adapter refresh.
                        if (customers.size() != 0) {
                            customerListAdapter.addAll(customers);
                        }
                    }
                } catch (Exception e) {
                    // Any parse failure, including a null list making size() throw, ends here and
                    // leaves the screen as it was.
                    e.printStackTrace();
                    Log.v("getCustomersError", String.valueOf(e.getMessage()));

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getCustomersError", "" + error.getMessage());
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int apiStatus) {
                Log.v("getCustomers", "" + apiStatus);
            }
        });
    }

    /**
     * Fetches the selected customer's card orders and toggles between the list and its empty-state
     * view.
     */
    private void getCustomerDebt(Long customerId) {

        // The id is appended by string concatenation, so id 42 gives the constant followed by
        // "?id=42".
        String apiUrl = Api.service_URL_CUSTOMER_DEBT_LIST + "?id=" + customerId;

        Log.v("getCustomersUrl", apiUrl);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, apiUrl, null, "Hata Oluştu", getActivity(), new Response.Listener() {

            @Override
            public void onResponse(Object response) {

                Log.w("getCustomersRes", response.toString());

                try {
                    CustomerDebtModel cardData = gson.fromJson(response.toString(), CustomerDebtModel.class);
                    // If the parsed model has no order list, the size() call below throws and the
                    // catch shows the empty state.
                    customerDebts = cardData.getCardOrders();

                    // With rows, the list is shown and the empty view hidden; with none, the
                    // adapter is not refreshed and keeps its previous rows, but the list itself is
                    // hidden.
                    if (customerDebts.size() != 0) {
                        debtAdapter.addAll(customerDebts);
                        debtRecyclerView.setVisibility(View.VISIBLE);
                        noDebtData.setVisibility(View.GONE);

                    } else {
                        noDebtData.setVisibility(View.VISIBLE);
                        debtRecyclerView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("getCustomersError", String.valueOf(e.getMessage()));
                    // A parse failure is shown the same way as an empty result.
                    noDebtData.setVisibility(View.VISIBLE);
                    debtRecyclerView.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getCustomersError", String.valueOf(error.getMessage()));
                // A network failure is also shown as the empty state.
                noDebtData.setVisibility(View.VISIBLE);
                debtRecyclerView.setVisibility(View.GONE);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int apiStatus) {
                Log.v("getCustomerDebt", "" + apiStatus);
            }
        });
    }

    /**
     * Fetches the same customer's orders filtered to status=complete and fills the paid list, with
     * the same empty-state rules as getCustomerDebt.
     */
    private void getCustomerPaid(Long customerId) {

        // Same endpoint as the debt list plus a status filter: id 42 gives the constant followed
        // by "?id=42&status=complete".
        String apiUrl = Api.service_URL_CUSTOMER_DEBT_LIST + "?id=" + customerId + "&status=complete";

        Log.v("getCustomersUrl", apiUrl);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, apiUrl, null, "Hata Oluştu", getActivity(), new Response.Listener() {

            @Override
            public void onResponse(Object response) {

                Log.w("getCustomersRes", response.toString());

                try {
                    CustomerDebtModel cardData = gson.fromJson(response.toString(), CustomerDebtModel.class);
                    // Replacing the field here does not touch customerDebts, so the two lists are
                    // tracked separately.
                    customerPaid = cardData.getCardOrders();

                    if (customerPaid.size() != 0) {
                        paidAdapter.addAll(customerPaid);
                        paidRecyclerView.setVisibility(View.VISIBLE);
                        noPaidData.setVisibility(View.GONE);

                    } else {
                        // The empty branch does not call the adapter, so any earlier rows stay in
                        // it while the list is hidden.
                        noPaidData.setVisibility(View.VISIBLE);
                        paidRecyclerView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("getCustomersError", String.valueOf(e.getMessage()));
                    noPaidData.setVisibility(View.VISIBLE);
                    paidRecyclerView.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getCustomersError", String.valueOf(error.getMessage()));
                noPaidData.setVisibility(View.VISIBLE);
                paidRecyclerView.setVisibility(View.GONE);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int apiStatus) {
                Log.v("getCustomerPaid", "" + apiStatus);
            }
        });
    }


    /**
     * Loads the payment methods once per fragment; they are shown in the grid of each
     * completeOrderDialog.
     */
    private void getPaymentMethod() {

        Log.v("getPaymentMethodUrl", Api.service_URL_PAYMENT_METHOD);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, Api.service_URL_PAYMENT_METHOD, null, "Hata Oluştu", getActivity(), new Response.Listener() {

            @Override
            public void onResponse(Object response) {

                Log.w("getPaymentMethodRes", response.toString());

                try {
                    PaymentModel paymentData = gson.fromJson(response.toString(), PaymentModel.class);

                    // A false status or an empty list leaves paymentTypes and the adapter as they
                    // were.
                    if (paymentData.getStatus()) {
                        paymentTypes = paymentData.getPaymentTypes();

                        if (paymentTypes.size() != 0) {
                            paymentAdapter.addAll(paymentTypes);
                        }
                    }
                } catch (Exception e) {
                    // Parse failures are only printed; the grid then stays empty and no method can
                    // be selected.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getPaymentMethodError", String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int apiStatus) {
                Log.v("getPaymentMethod", "" + apiStatus);
            }
        });
    }


    /**
     * Marks the tapped payment method and stores its id, or with -486 clears every mark and leaves
     * the id null.
     */
    private void selectPaymentItem(int position) {
        // Resetting first means the -486 case ends with no id, which the confirm button then
        // refuses.
        selectedPaymentId = null;
        selectedPaymentIndex = position;

        // Clears every flag before setting one, so at most one method is marked at a time.
        for (int x = 0; x < paymentTypes.size(); x++) {
            paymentTypes.get(x).setSelected(false);
        }

        if (position != -486) {
            paymentTypes.get(position).setSelected(true);
            selectedPaymentId = paymentTypes.get(position).getId();
        }


        // Hands the updated flags back to the shared adapter so the grid redraws the marks.
        paymentAdapter.addAll(paymentTypes);
    }

    /**
     * Marks the tapped customer, switches the form and tabs to edit mode and loads that customer's
     * order lists, or with -486 only clears the marks.
     */
    public void selectItem(int position) {

        // Every flag is cleared first, so at most one row is marked selected.
        for (int x = 0; x < customers.size(); x++) {
            customers.get(x).setSelected(false);
        }

        if (position != -486) {
            // Design
            customers.get(position).setSelected(true);
            // These labels and the shown delete button put the screen in edit mode; clearData and
            // clearAllData put it back.
            duzenleMenuBtn.setText("DÜZENLE");
            addBtn.setText("GÜNCELLE");
            deleteBtn.setVisibility(View.VISIBLE);
            detailTab.setVisibility(View.VISIBLE);

            // Get Customer
            newCustomerBtn.setVisibility(View.VISIBLE);
            newCustomerTitleTxt.setVisibility(View.GONE);
            // addBtnClick uses the id to choose update over add, and deleteBtnClick and
            // updateCustomerData use the index.
            selectedCustomerId = customers.get(position).getId();
            selectedCustomerIndex = position;

            // clearMenu also empties edtUnvan, so it must run before loadCustomerInput refills the
            // form, or the loaded title would be erased.
            clearMenu();
            borclarMenuBtn.setBackgroundResource(R.drawable.delete_btn_bg_color);
            borclarMenuBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            borclarDetayi.setVisibility(View.VISIBLE);

            // CustomerDebt
            getCustomerDebt(selectedCustomerId);
            // Both requests start at once and answer in any order; each fills only its own list.
            getCustomerPaid(selectedCustomerId);

            // Load Input
            loadCustomerInput(customers.get(position));

        }

        // Runs in both branches so the cleared or new marks are redrawn.
        customerListAdapter.addAll(customers);
    }


    /**
     * Returns the screen to new-customer mode: no selection, no tabs, the form panel shown and the
     * save button labelled for a new save.
     */
    public void clearAllData() {
        // clearMenu hides musteriDetay, which is shown again below, so this call must come first.
        clearMenu();
        detailTab.setVisibility(View.GONE);
        newCustomerBtn.setVisibility(View.GONE);
        newCustomerTitleTxt.setVisibility(View.VISIBLE);
        addBtn.setText("KAYDET");
        deleteBtn.setVisibility(View.INVISIBLE);
        musteriDetay.setVisibility(View.VISIBLE);
        // Clears the row marks without touching selectedCustomerId, which is why the id is reset
        // on the next line.
        selectItem(-486);

        selectedCustomerId = null;
    }

    /**
     * Called after a successful add or update so the next save starts as a new customer; row marks
     * and the shown tab stay as they are.
     */
    public void clearData() {
        selectedCustomerId = null;

        edtUnvan.setText("");
        edtName.setText("");
        edtPhoneNumber.setText("");
        edtFaxNumber.setText("");
        edtEmail.setText("");
        edtAddress.setText("");
        edTaxAdministration.setText("");
        edtTaxNumber.setText("");
        edtIdentificationNumber.setText("");
        edtNote.setText("");

        addBtn.setText("KAYDET");
        deleteBtn.setVisibility(View.INVISIBLE);

    }

    /**
     * Resets all three tab buttons to grey with black text and hides all three panels; callers
     * then highlight one tab and show its panel.
     */
    public void clearMenu() {
        // Clear All
        borclarMenuBtn.setBackgroundResource(R.drawable.layout_bg_grey);
        odenenlerMenuBtn.setBackgroundResource(R.drawable.layout_bg_grey);
        duzenleMenuBtn.setBackgroundResource(R.drawable.layout_bg_grey);

        borclarMenuBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        odenenlerMenuBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        duzenleMenuBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

        borclarDetayi.setVisibility(View.GONE);
        odenenlerDetayi.setVisibility(View.GONE);
        musteriDetay.setVisibility(View.GONE);

        // Also empties the title input, which is why every tab switch clears that field.
        edtUnvan.setText("");
    }

    /**
     * Drops the customer at position after the server confirmed deletion, then resets the screen;
     * with five customers, removing index 2 moves the former index 3 to index 2.
     */
    public void changeCategoryData(int position) {
        customers.remove(position);
        customerListAdapter.addAll(customers);

        // The reset clears selectedCustomerId and the row marks, so no stored index points at the
        // shifted rows.
        clearAllData();
    }

    /**
     * Only the title and name are loaded into the form; the list holds no other field, so the
     * other inputs are emptied, and an update sends no earlier customer's values.
     */
    public void loadCustomerInput(Customer customer) {
        edtUnvan.setText(customer.getUnvan());

        edtName.setText(customer.getName());
        edtPhoneNumber.setText("");
        edtFaxNumber.setText("");
        edtEmail.setText("");
        edtAddress.setText("");
        edTaxAdministration.setText("");
        edtTaxNumber.setText("");
        edtIdentificationNumber.setText("");
        edtNote.setText("");
    }

    /**
     * Highlights its tab and shows the debt panel after clearMenu has reset the others.
     */
    @OnClick(R.id.borclarMenuBtn)
    public void borclarMenuBtnClick() {
        clearMenu();
        borclarMenuBtn.setBackgroundResource(R.drawable.delete_btn_bg_color);
        borclarMenuBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        borclarDetayi.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as the other tab handlers, showing the paid panel.
     */
    @OnClick(R.id.odenenlerMenuBtn)
    public void odenenlerMenuBtnClick() {
        clearMenu();
        odenenlerMenuBtn.setBackgroundResource(R.drawable.grey_button_active);
        odenenlerMenuBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        odenenlerDetayi.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern, showing the form panel musteriDetay.
     */
    @OnClick(R.id.duzenleMenuBtn)
    public void duzenleMenuBtnClick() {
        clearMenu();
        duzenleMenuBtn.setBackgroundResource(R.drawable.global_save_btn_bg);
        duzenleMenuBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        musteriDetay.setVisibility(View.VISIBLE);
    }

    /**
     * Asks for confirmation before deleting the customer at position, then passes its id and index
     * to deleteCustomer.
     */
    public void deleteCustomerDialog(int position) {

        // Title and id are read when the dialog opens, so the confirm button acts on that customer
        // even if the selection changes while the dialog is up.
        String customerTitle = customers.get(position).getUnvan() + " Silmek İstiyor musunuz";
        Long customerId = customers.get(position).getId();

        // custom dialog
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_general_delete_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // set values for custom dialog components - text and buttons
        TextView text = (TextView) dialog.findViewById(R.id.title);
        TextView cancelTxt = (TextView) dialog.findViewById(R.id.cancelTitle);
        TextView selectTxt = (TextView) dialog.findViewById(R.id.selectTitle);
        text.setText(customerTitle);

        // The font is loaded from assets each time the dialog opens and applied to its three
        // texts.
        Typeface typefaceRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasNeue-Regular.otf");
        text.setTypeface(typefaceRegular);
        cancelTxt.setTypeface(typefaceRegular);
        selectTxt.setTypeface(typefaceRegular);

        RelativeLayout selectBtn = (RelativeLayout) dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = (RelativeLayout) dialog.findViewById(R.id.cancelBtn);


        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first; the list change happens later, when the DELETE
                // response arrives.
                dialog.dismiss();
                deleteCustomer(customerId, position);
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
     * Builds the same confirmation layout as deleteCustomerDialog with a fixed question text.
     */
    public void deleteDebtDialog(int position) {

        // custom dialog
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_general_delete_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // set values for custom dialog components - text and buttons
        TextView text = (TextView) dialog.findViewById(R.id.title);
        TextView cancelTxt = (TextView) dialog.findViewById(R.id.cancelTitle);
        TextView selectTxt = (TextView) dialog.findViewById(R.id.selectTitle);
        text.setText("Bu Borcu Silmek İstiyor musunuz");

        Typeface typefaceRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasNeue-Regular.otf");
        text.setTypeface(typefaceRegular);
        cancelTxt.setTypeface(typefaceRegular);
        selectTxt.setTypeface(typefaceRegular);

        RelativeLayout selectBtn = (RelativeLayout) dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = (RelativeLayout) dialog.findViewById(R.id.cancelBtn);


        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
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
     * Opens a dialog showing the order's remaining balance and a grid of payment methods;
     * confirming with a method selected sends it through completeOrderMethodPrice.
     */
    public void completeOrderDialog(final int position) {

        // position indexes customerDebts, so it must be a row of the debt list; the id is final
        // because the confirm listener reads it later.
        final Long orderId = customerDebts.get(position).getId();
        Double remaining = customerDebts.get(position).getBalance();


        // custom dialog
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_complete_order_customer);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RelativeLayout completeLayout = (RelativeLayout) dialog.findViewById(R.id.completeLayout);
        RecyclerView paymentMethodRecyclerView = (RecyclerView) dialog.findViewById(R.id.paymentMethodRecyclerView);
        TextView totalRemaining = (TextView) dialog.findViewById(R.id.txtTotalRemaining);


        // Complete Order LayoutManager
        RecyclerView.LayoutManager paymentMethodLayoutManager = new GridLayoutManager(getActivity(), 4);
        paymentMethodRecyclerView.setLayoutManager(paymentMethodLayoutManager);
        // The shared adapter keeps the marks from earlier openings, because they are cleared only
        // after a successful completion.
        paymentMethodRecyclerView.setAdapter(paymentAdapter);
        paymentMethodRecyclerView.setHasFixedSize(true);
        paymentMethodRecyclerView.setItemViewCacheSize(20);
        paymentMethodRecyclerView.setDrawingCacheEnabled(true);
        paymentMethodRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


        // This listener's position shadows the method's parameter and is the index in the payment
        // grid, passed to selectPaymentItem.
        paymentMethodRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), paymentMethodRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Log.w("tablePosition", "" + position);
                        selectPaymentItem(position);
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                })
        );

        // Design
        DisplayMetrics displayMetrics = getActivity().getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // The dialog is sized from the screen in pixels: on a 1920 by 1080 display it gets 960
        // wide and 780 tall.
        completeLayout.getLayoutParams().width = screenWidth / 2;
        completeLayout.getLayoutParams().height = screenHeight - 300;

        RelativeLayout selectBtn = (RelativeLayout) dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = (RelativeLayout) dialog.findViewById(R.id.cancelBtn);
        RelativeLayout removeDebtBtn = (RelativeLayout) dialog.findViewById(R.id.removeDebtBtn);


        // Show Data
        String prefCurrency = AppController.getInstance().getPrefManager().getCurrency().get("currency");
        String moneySymbol = ChangeCurrenyFormat.getMoneySymbol(prefCurrency);
        // The balance is joined as a Double, so 12.5 shows as "12.5" followed by a space and the
        // symbol.
        totalRemaining.setText(remaining + " " + moneySymbol);


        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selected method the dialog stays open and a PosaDialog error is shown.
                if (selectedPaymentId != null) {
                    dialog.dismiss();
                    completeOrderMethodPrice(selectedPaymentId, orderId);
                } else {
                    PosaDialog.error(getActivity(), "Ödeme Yöntemini Seçiniz");
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        removeDebtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Keeps the soft keyboard hidden while the dialog is up.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
    }

    /**
     * Sends a DELETE for the customer id and, on success, removes the row at position through
     * changeCategoryData.
     */
    public void deleteCustomer(Long customerId, final int position) {
        // Deletion uses the customer list endpoint with the id as a query parameter, for example
        // "?id=42".
        String apiUrl = Api.service_URL_CUSTOMER_LIST + "?id=" + customerId;

        Log.v(TAG, "apiUrl : " + apiUrl);

        ApiRequest.getInstance().fetch(false, Request.Method.DELETE, apiUrl, null, getString(R.string.error_deletion_failed_txt), getActivity(), new Response.Listener() {

            @Override
            public void onResponse(Object response) {

                Log.w("deleteCategoryResponse", response.toString());
                try {
                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);

                    // A failure message from the server is shown through errorMessage and the list
                    // stays unchanged.
                    if (responseMessages.getSuccess()) {
                        changeCategoryData(position);
                    } else {
                        errorMessage(responseMessages.getMessage());
                    }
                } catch (Exception ex) {

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged; the list stays unchanged.
                Log.w("LoginError", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int apiStatus) {
                Log.v("deleteCustomer", "" + apiStatus);
            }
        });
    }




    /**
     * Creates a customer from the form and appends the returned record to the list.
     */
    public void addCustomer() {

        // The title is sent as typed; isFormValid has already rejected an empty title.
        String unvan = edtUnvan.getText().toString();
        // Every other empty input is sent as null rather than an empty string.
        String firstName = edtName.getText().toString().equals("") ? null : edtName.getText().toString();
        String phone = edtPhoneNumber.getText().toString().equals("") ? null : edtPhoneNumber.getText().toString();
        String fax = edtFaxNumber.getText().toString().equals("") ? null : edtFaxNumber.getText().toString();
        String email = edtEmail.getText().toString().equals("") ? null : edtEmail.getText().toString();
        String address = edtAddress.getText().toString().equals("") ? null : edtAddress.getText().toString();
        String identificationNumber = edtIdentificationNumber.getText().toString().equals("") ? null : edtIdentificationNumber.getText().toString();
        String taxOffice = edTaxAdministration.getText().toString().equals("") ? null : edTaxAdministration.getText().toString();
        String taxNumber = edtTaxNumber.getText().toString().equals("") ? null : edtTaxNumber.getText().toString();
        String note = edtNote.getText().toString().equals("") ? null : edtNote.getText().toString();

        String apiUrl = Api.service_URL_CUSTOMER_LIST;

        Log.v(TAG, "apiUrl : " + apiUrl);

        // The first argument is null here and selectedCustomerId in updateCustomer; otherwise both
        // calls build the same form.
        ApiRequest.getInstance().fetch(true, Request.Method.POST, apiUrl, FormData.customerCreate(null, unvan, firstName, phone, fax, email, address, identificationNumber, taxOffice, taxNumber, note), getString(R.string.error_addition_failed_txt), getActivity(), new Response.Listener() {

            @Override
            public void onResponse(Object response) {

                Log.w("addCustomer", response.toString());

                try {
                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);

                    // The returned record is appended at the end, so the indexes of existing rows
                    // do not change.
                    if (responseMessages.getSuccess()) {
                        Customer newCustomer = responseMessages.getCard();
                        customers.add(newCustomer);
                        customerListAdapter.addAll(customers);

                        // The form is emptied and selectedCustomerId cleared, so the next save is
                        // again an add.
                        clearData();
                    } else {
                        errorMessage(responseMessages.getMessage());
                    }
                } catch (Exception ex) {
                    Log.v("addCustomer", String.valueOf(ex.getMessage()));
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                Log.w("addCustomer", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int apiStatus) {
                Log.v("addCustomer", "" + apiStatus);
            }
        });
    }

    /**
     * Sends the payment method and order id with PUT and, on success, reloads both order lists for
     * the selected customer.
     */
    public void completeOrderMethodPrice(Long paymentMethodId, Long cardOrderId) {
        String apiUrl = Api.service_URL_COMPLETE_CARD_ORDER;

        Log.v(TAG, "apiUrl : " + apiUrl);

        ApiRequest.getInstance().fetch(true, Request.Method.PUT, apiUrl, FormData.completeCardOrder(paymentMethodId, cardOrderId), "Ekleme İşlemi Başarısız", getActivity(), new Response.Listener() {

            @Override
            public void onResponse(Object response) {
                Log.w("completeOrderPrice", response.toString());

                try {
                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);

                    // Both lists are refetched rather than edited locally, so their contents come
                    // from the server response.
                    if (responseMessages.getSuccess()) {

                        getCustomerDebt(selectedCustomerId);
                        getCustomerPaid(selectedCustomerId);

                        // Clears the payment marks and selectedPaymentId so the next dialog starts
                        // with nothing chosen.
                        selectPaymentItem(-486);

                    } else {
                        errorMessage(responseMessages.getMessage());
                    }
                } catch (Exception ex) {
                    Log.w("completeOrderPrice", String.valueOf(ex.getMessage()));
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("completeOrderPrice", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int apiStatus) {
                Log.v("completeOrderMethodP", "" + apiStatus);
            }
        });

    }


    /**
     * Drops the selection and returns to new-customer mode.
     */
    @OnClick(R.id.newCustomerBtn)
    public void newCustomerBtnClick() {
        clearAllData();
    }

    /**
     * Saves only when the form passes; a null selectedCustomerId means add, any other value means
     * update.
     */
    @OnClick(R.id.addBtn)
    public void addBtnClick() {
        if (isFormValid()) {
            if (selectedCustomerId == null) {
                addCustomer();
            } else {
                updateCustomer();
            }
        }
    }

    @OnClick(R.id.deleteBtn)
    public void deleteBtnClick() {
        // Uses the index stored by the last selectItem call with a real position.
        deleteCustomerDialog(selectedCustomerIndex);
    }

    /**
     * Only the title is required; a title of one space is not equal to "" and passes.
     */
    public boolean isFormValid() {
        if (edtUnvan.getText().toString().equals("")) {
            PosaDialog.warning(getActivity(), "Ünvan Boş Olmmamalıdır");
            return false;
        }

        return true;
    }

    /**
     * Sends the form for the selected customer and copies the result into the list on success.
     */
    public void updateCustomer() {

        String unvan = edtUnvan.getText().toString();
        String firstName = edtName.getText().toString().equals("") ? null : edtName.getText().toString();
        String phone = edtPhoneNumber.getText().toString().equals("") ? null : edtPhoneNumber.getText().toString();
        String fax = edtFaxNumber.getText().toString().equals("") ? null : edtFaxNumber.getText().toString();
        String email = edtEmail.getText().toString().equals("") ? null : edtEmail.getText().toString();
        String address = edtAddress.getText().toString().equals("") ? null : edtAddress.getText().toString();
        String identificationNumber = edtIdentificationNumber.getText().toString().equals("") ? null : edtIdentificationNumber.getText().toString();
        String taxOffice = edTaxAdministration.getText().toString().equals("") ? null : edTaxAdministration.getText().toString();
        String taxNumber = edtTaxNumber.getText().toString().equals("") ? null : edtTaxNumber.getText().toString();
        String note = edtNote.getText().toString().equals("") ? null : edtNote.getText().toString();

        String apiUrl = Api.service_URL_CUSTOMER_LIST;

        Log.v(TAG, "apiUrl : " + apiUrl);

        // Same POST endpoint and form as addCustomer, but with selectedCustomerId as the first
        // argument.
        ApiRequest.getInstance().fetch(true, Request.Method.POST, apiUrl, FormData.customerCreate(selectedCustomerId, unvan, firstName, phone, fax, email, address, identificationNumber, taxOffice, taxNumber, note), getString(R.string.error_addition_failed_txt), getActivity(), new Response.Listener() {

            @Override
            public void onResponse(Object response) {

                Log.w("updateCustomer", response.toString());

                try {
                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);

                    if (responseMessages.getSuccess()) {
                        Customer newCustomer = responseMessages.getCard();
                        // The list entry is updated before clearData clears the selection id.
                        updateCustomerData(newCustomer);

                        clearData();
                    } else {
                        errorMessage(responseMessages.getMessage());
                    }
                } catch (Exception ex) {
                    Log.v("updateCustomer", String.valueOf(ex.getMessage()));
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("updateCustomer", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int apiStatus) {
                Log.v("updateCustomer", "" + apiStatus);
            }
        });
    }

    /**
     * Copies only the returned title into the entry at selectedCustomerIndex and redraws the list.
     */
    public void updateCustomerData(Customer newCustomer) {
        // After this the save button adds a new customer until another row is selected.
        selectedCustomerId = null;

        customers.get(selectedCustomerIndex).setUnvan(newCustomer.getUnvan());

        customerListAdapter.addAll(customers);
    }
}
