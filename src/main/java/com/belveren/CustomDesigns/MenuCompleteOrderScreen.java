/*
 * Builds a full-screen overlay where a checkout bill is closed, either with a payment method or by
 * moving it to a customer card. The overlay is inflated once and added to the activity's content.
 * showMenu stores the order, table and bill ids and the amount, loads payment types and customer
 * cards from the API, and shows the overlay; hideMenu clears that state and hides it. Picking a
 * payment type clears any chosen card and picking a card clears the payment type, so
 * selectBtnClick sends at most one PUT: completeOrder for a payment type, completeOrderMethodCard
 * for a card. On success the CheckOutFragment reloads its orders and shows a message, then the
 * overlay closes.
 */
package com.belveren.CustomDesigns;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.google.gson.Gson;
import com.belveren.Adapter.CustomerCheckOutListAdapter;
import com.belveren.Adapter.PaymentHorizontalAdapter;
import com.belveren.AppController;
import com.belveren.Fragment.CheckOutFragment;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.CardMenuModel;
import com.belveren.Models.Customer;
import com.belveren.Models.CustomerModel;
import com.belveren.Models.PaymentModel;
import com.belveren.Models.PaymentType;
import com.belveren.Models.ResponseMessages;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends View mainly to hold a Context and serve as the ButterKnife target; the constructor adds
 * the inflated searchView, not this object, to the activity.
 */
public class MenuCompleteOrderScreen extends View
{
    @Nullable
    @BindView(R.id.closeBtn)
    RelativeLayout closeBtn;
    @Nullable
    @BindView(R.id.cancelBtn)
    TextView cancelBtn;
    @Nullable
    @BindView(R.id.selectBtn)
    TextView selectBtn;
    @Nullable
    @BindView(R.id.rightLayout)
    LinearLayout rightLayout;
    @Nullable
    @BindView(R.id.leftLayout)
    LinearLayout leftLayout;
    @Nullable
    @BindView(R.id.txtTotalRemaining)
    TextView txtTotalRemaining;
    @Nullable
    @BindView(R.id.paymentMethodRecyclerView)
    RecyclerView paymentMethodRecyclerView;
    @Nullable
    @BindView(R.id.selectCustomerCardBtn)
    TextView selectCustomerCardBtn;

    /**
     * Callback type a caller can register through getSelectedItem; it takes a row position and its
     * CardMenuModel.
     */
    public interface SearchSelectedRow {
        void selectedRow(Integer position,CardMenuModel Cards);
    }
    public String TAG = "MenuReservationList";
    /**
     * Fragment that reloads its orders and shows the confirmation text after a successful
     * completion.
     */
    CheckOutFragment checkOutFragment = null;
    /**
     * Ids of the bill being closed. showMenu sets them and clearData resets them to null; orderId
     * and tableId go only into the card request, while billId goes into both requests.
     */
    Long tableId=null;
    Long orderId=null;
    Long billId=null;
    /**
     * Backing list for the payment grid; selectPaymentItem indexes it with the grid's click
     * position and flags the chosen entry.
     */
    private List<PaymentType> paymentTypes = new ArrayList<>();
    private Activity activity;
    Context context;
    SearchSelectedRow selectedRowListener;
    private View searchView;
    String currencySymbol=null;
    Double totalAmount=0.0;
    /**
     * At most one of paymentTypeId and customerCardId is non-null at a time, and which one is set
     * decides the request selectBtnClick sends.
     */
    Long paymentTypeId=null;
    String paymentTitle ="";
    Long customerCardId=null;
    /**
     * Replaced by the server's card list on each successful getCustomers; the dialog's click
     * handler reads the id and title from it by position.
     */
    private List<Customer> customers = new ArrayList<>();

    PaymentHorizontalAdapter paymentAdapter ;
    CustomerCheckOutListAdapter customerAdapter ;
    public Gson gson;

    /**
     * Inflates the overlay, binds the annotated views and click methods, and wires the payment
     * grid. It then attaches the overlay hidden, so showMenu must be called before anything is
     * visible.
     */
    public MenuCompleteOrderScreen(Context context, Activity activity, CheckOutFragment checkOutFragment)
    {
        super(context);
        this.activity = activity;
        this.context = context;
        this.checkOutFragment = checkOutFragment;


        LayoutInflater inflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent so that setMenuView can attach it later with its own params.
        searchView = inflater.inflate (R.layout.menu_complete_order_screen, null);
        ButterKnife.bind (this, searchView);

        paymentAdapter =  new PaymentHorizontalAdapter(activity.getApplicationContext(),paymentTypes);
        customerAdapter =  new CustomerCheckOutListAdapter(activity.getApplicationContext(),customers);

        gson =  new Gson();
        // This changes the background of the whole activity window, not only the overlay.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Typeface dikFont = Typeface.createFromAsset(activity.getAssets(), "fonts/BebasNeue-Regular.otf");
        cancelBtn.setTypeface(dikFont);
        selectBtn.setTypeface(dikFont);
        txtTotalRemaining.setTypeface(dikFont);
        selectCustomerCardBtn.setTypeface(dikFont);
        closeBtn.setOnClickListener (new OnClickListener ()
        {
            @Override
            public void onClick (View v)
            {
                hideMenu ();
            }
        });

        // An empty listener still makes the layout clickable, so taps on it are consumed instead
        // of passing to views under the overlay.
        leftLayout.setOnClickListener (new OnClickListener ()
        {
            @Override
            public void onClick (View v)
            {
            }
        });

        rightLayout.setOnClickListener (new OnClickListener ()
        {
            @Override
            public void onClick (View v)
            {
            }
        });


        // Payment types are laid out in a grid of four columns.
        paymentMethodRecyclerView.setLayoutManager(new GridLayoutManager(activity,4));
        paymentMethodRecyclerView.setAdapter(paymentAdapter);
        paymentMethodRecyclerView.setHasFixedSize(true);
        paymentMethodRecyclerView.setItemViewCacheSize(20);
        paymentMethodRecyclerView.setDrawingCacheEnabled(true);
        paymentMethodRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Tapping a payment type drops any chosen customer card and resets the card button text
        // before marking the tapped type, which keeps the two choices exclusive.
        paymentMethodRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, paymentMethodRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Log.w("tablePosition", position + "");
                customerCardId=null;
                selectCustomerCardBtn.setText("MÜŞTERİ SEÇİN");
                selectPaymentItem(position);

            }
            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));




        // setMenuView adds the overlay hidden; slideDown then also hides and disables leftLayout.
        setMenuView ();
        slideDown();

    }

    /**
     * GETs the customer card list. When status is true, the field is replaced, and a non-empty
     * list is pushed into customerAdapter. Parse and network errors are only logged.
     */
    private void getCustomers() {

        Log.v("getCustomersUrl", Api.service_URL_CUSTOMER_LIST);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, Api.service_URL_CUSTOMER_LIST, null, "Hata Oluştu", activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {


                Log.w("getCustomersRes", response.toString());
                try {

                    CustomerModel customerModel =  gson.fromJson(response.toString(), CustomerModel.class);
                    if (customerModel.getStatus())
                    {
                        customers = customerModel.getCards();
                        if (customers.size() != 0)
                        {
                            customerAdapter.addAll(customers);
                        }
                    }

                }
                catch (Exception exx) {
                    exx.printStackTrace();
                    Log.v("getCustomersError", String.valueOf(exx.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // error in getting json

                error.printStackTrace();
                Log.v("getCustomersError", String.valueOf(error.getMessage()));

            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int result) {
                Log.v("getCustomers", result + "");
            }
        });
    }


    /**
     * GETs the payment types. When status is true and the list is non-empty, they are pushed into
     * paymentAdapter. Failures are only printed or logged, and the grid keeps what it had.
     */
    private void getPaymentMethod(){

            Log.v("getPaymentMethodUrl", Api.service_URL_PAYMENT_METHOD);
            ApiRequest.getInstance().fetch(false, Request.Method.GET, Api.service_URL_PAYMENT_METHOD, null, activity.getString(R.string.error_occured_try_again_later_txt), activity, new Response.Listener() {
                @Override
                public void onResponse(Object response) {


                    Log.w("getPaymentMethodRes", response.toString());
                    try {
                        PaymentModel paymentModel =  gson.fromJson(response.toString(), PaymentModel.class);
                        if (paymentModel.getStatus())
                        {
                            // From here on, the field refers to the server's list, and
                            // selectPaymentItem flags that list and pushes it to the adapter
                            // again.
                            paymentTypes = paymentModel.getPaymentTypes();
                            if (paymentTypes.size() != 0)
                            {
                                paymentAdapter.addAll(paymentTypes);
                            }
                        }


                    }
                    catch (Exception exx) {
                        exx.printStackTrace();

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // error in getting json

                    error.printStackTrace();
                    Log.v("getPaymentMethodError", String.valueOf(error.getMessage()));

                }
            }, new ApiRequest.apiStatus() {
                @Override
                public void onClick(int result) {
                    Log.v("getPaymentMethod", result + "");
                }
            });

    }

    /**
     * Resets the ids, amount and currency symbol. paymentTitle and the button text are left as
     * they are; showMenu resets those when the overlay next opens.
     */
    public void clearData() {

        tableId=null;
        orderId=null;
        currencySymbol=null;
        billId=null;
        totalAmount=0.0;
        paymentTypeId=null;
        customerCardId=null;

    }

    /**
     * Clears every selected flag, then marks the item at position and copies its id and title. The
     * whole list is pushed to the adapter again so the grid redraws. Example: tapping index 2
     * leaves only item 2 selected, with paymentTypeId holding its id.
     */
    private void selectPaymentItem(int position) {

        for(int i=0;i<paymentTypes.size();i++)
        {
            paymentTypes.get(i).setSelected(false);
        }

        // -486 only clears the selection
        if(position != -486)
        {
            // position comes straight from the grid, so it must be a valid index into
            // paymentTypes.
            paymentTypes.get(position).setSelected(true);
            paymentTypeId = paymentTypes.get(position).getId();
            paymentTitle = paymentTypes.get(position).getTitle();
        }

        paymentAdapter.addAll(paymentTypes);
    }

    @OnClick(R.id.selectCustomerCardBtn)
    public void selectCustomerCardBtnClick() {

        showCustomerCardListDialog();
    }

    /**
     * Opens a dialog listing cards from the shared customerAdapter; the card chosen there becomes
     * where the bill is sent.
     */
    public void showCustomerCardListDialog(){

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_customer_card_list);
        RelativeLayout customerLayout = (RelativeLayout) dialog.findViewById(R.id.customerLayout);
        RecyclerView customerCardRecyclerView = (RecyclerView) dialog.findViewById(R.id.customerCardRecyclerView);

        DisplayMetrics metrics = activity.getApplicationContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Integer division gives about 40% of the screen width, and the height leaves 300 px.
        // Example: a 1280×800 screen gives 1280/10*4 = 512 wide and 500 high.
        customerLayout.getLayoutParams().width = (width / 10) * 4;
        customerLayout.getLayoutParams().height = (height - 300);


        customerCardRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        customerCardRecyclerView.setAdapter(customerAdapter);
        customerCardRecyclerView.setHasFixedSize(true);
        customerCardRecyclerView.setItemViewCacheSize(20);
        customerCardRecyclerView.setDrawingCacheEnabled(true);
        customerCardRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Choosing a card nulls paymentTypeId and clears the grid highlight, the reverse of the
        // grid's own handler. The button shows getUnvan() only when it is non-null.
        customerCardRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, customerCardRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Log.w("tablePosition", position + "");
                paymentTypeId=null;
                selectPaymentItem(-486);
                customerCardId = customers.get(position).getId();

                if(customers.get(position).getUnvan() != null)
                    selectCustomerCardBtn.setText(customers.get(position).getUnvan());

                dialog.dismiss();
            }
            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        // Keeps the soft keyboard hidden while the dialog is open.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();

    }

    @OnClick(R.id.cancelBtn)
    public void cancelBtnClick() {

        hideMenu ();
    }

    /**
     * PUTs orderId, tableId, billId and customerCardId. Success is read from getSuccess(), whereas
     * completeOrder reads getStatus(). Every path (success, rejection, parse failure, network
     * error) makes selectBtn clickable again, undoing what selectBtnClick did.
     */
    public void completeOrderMethodCard(){

        final String apiUrl= Api.service_URL_COMPLETE_ORDER_CARD;

        Log.v(TAG,"apiUrl : "+apiUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.PUT, apiUrl,FormData.completePaymentFormCard(orderId,tableId, billId, customerCardId),"Ekleme İşlemi Başarısız",activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {

                Log.w("completeOrderMethodCard", response.toString());
                try
                {
                   ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    if(responseMessages.getSuccess())
                    {
                        // On success the fragment reloads its orders and shows a confirmation,
                        // then hideMenu clears the ids and hides the overlay.
                        checkOutFragment.getOrdersList(true);
                        checkOutFragment.orderHasBeenTaken("Hesap Müşteriye Aktarıldı");
                        selectBtn.setClickable(true);
                        hideMenu();

                    }
                    else
                    {
                        // A rejection keeps the overlay open with the selection intact, so the
                        // user can retry.
                        errorMessage(responseMessages.getMessage());
                        selectBtn.setClickable(true);
                    }

                }
                catch (Exception exx)
                {
                    Log.w("completeOrderMethodCard", String.valueOf(exx.getMessage()));
                    selectBtn.setClickable(true);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                Log.w("completeOrderMethodCard", error);
                selectBtn.setClickable(true);
            }
        },new ApiRequest.apiStatus() {
            @Override
            public void onClick(int result) {
                Log.v("completeOrderMethodCard", result + "");
            }
        });




    }

    /**
     * Shows the server's message in the app's error dialog.
     */
    public void errorMessage(String message) {

        PosaDialog.error(activity,message);
    }


    /**
     * Registers the row-selection listener and replaces any earlier one.
     */
    public void getSelectedItem(SearchSelectedRow listener) {

        this.selectedRowListener = listener;
    }

    /**
     * Clearing before hiding means the overlay holds no ids from a previous bill until showMenu
     * sets new ones.
     */
    public void hideMenu () {

        clearData();
        slideDown();
    }

    /**
     * Hides the soft keyboard attached to the given field's window.
     */
    public void hideSoftKeyboard(EditText et)
    {
        InputMethodManager imm = (InputMethodManager) activity.getApplication().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }




    /**
     * Sends nothing until a payment type or a customer card is chosen. Because the two choices
     * exclude each other, exactly one request goes out.
     */
    @OnClick(R.id.selectBtn)
    public void selectBtnClick() {

        if(paymentTypeId == null && customerCardId == null)
        {
            PosaDialog.error(activity,"Ödeme Yöntemi veya Müşteri Seçiniz");
        }
       else
        {
            if(paymentTypeId != null){
                completeOrder();
            }
            if(customerCardId != null){
                completeOrderMethodCard();
            }

            // Disabled after the request is dispatched; Volley delivers the response later, and
            // each callback path re-enables the button, which blocks double submission meanwhile.
            selectBtn.setClickable(false);

        }


    }

    /**
     * PUTs billId, paymentTypeId and paymentTitle to the payment-completion endpoint. Every
     * outcome re-enables selectBtn, and only success closes the overlay.
     */
    public void completeOrder(){

            final String apiUrl= Api.service_URL_COMPLETE;
            Log.v("completeOrder", apiUrl);
            ApiRequest.getInstance().fetch(true, Request.Method.PUT, apiUrl,FormData.completePayment(billId,paymentTypeId,paymentTitle),"Ekleme İşlemi Başarısız",activity, new Response.Listener() {
                @Override
                public void onResponse(Object response) {


                    Log.w("completeOrder", response.toString());
                    try
                    {
                      ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                        // Success here is read from getStatus(), not getSuccess().
                        if(responseMessages.getStatus())
                        {

                            checkOutFragment.getOrdersList(true);
                            checkOutFragment.orderHasBeenTaken("Ödeme Alındı");
                            selectBtn.setClickable(true);
                            hideMenu();

                        }
                        else
                        {
                            errorMessage(responseMessages.getMessage());
                            selectBtn.setClickable(true);
                        }

                    }
                    catch (Exception exx)
                    {
                        selectBtn.setClickable(true);
                        Log.v("completeOrder", String.valueOf(exx.getMessage()));
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // error in getting json

                    Log.v("completeOrder", String.valueOf(error.getMessage()));
                    selectBtn.setClickable(true);

                }
            },new ApiRequest.apiStatus() {
                @Override
                public void onClick(int result) {
                    Log.v("completeOrder", result + "");
                }
            });


    }


    /**
     * Prepares the overlay for one bill: it looks up the currency symbol from saved preferences,
     * resets both choices and the card button text, and stores the ids and amount. It shows the
     * overlay at once, and both lists fill in when their responses arrive. Example: a totalAmount
     * of 125.5 is shown as 125.5 followed by a space and the symbol, and 100 is shown as 100.0.
     */
    public void showMenu (Long orderId ,Long tableId,Long billId,Double totalAmount)
    {
        currencySymbol =  ChangeCurrenyFormat.getMoneySymbol(AppController.getInstance().getPrefManager().getCurrency().get("currency"));
        paymentTypeId=null;
        paymentTitle ="";

        this.tableId=null;
        this.orderId=null;
        this.orderId=orderId;
        this.tableId=tableId;
        this.billId=billId;
        this.totalAmount=totalAmount;
        txtTotalRemaining.setText(totalAmount + " "+currencySymbol);
        customerCardId=null;
        selectCustomerCardBtn.setText("MÜŞTERİ SEÇİN");
        getPaymentMethod();
        getCustomers();
        slideUp();

    }


    /**
     * Makes the overlay and leftLayout visible at once, with no animation, and lets leftLayout
     * take clicks again.
     */
    public void slideUp(){
        searchView.setVisibility (View.VISIBLE);
        leftLayout.setVisibility (View.VISIBLE);
        leftLayout.setClickable(true);
    }

    /**
     * Disables leftLayout before hiding, so a hidden overlay takes no clicks.
     */
    public void slideDown(){
        leftLayout.setClickable(false);
        searchView.setVisibility (View.GONE);
        leftLayout.setVisibility (View.GONE);
    }

    /**
     * Gives the overlay WRAP_CONTENT width and MATCH_PARENT height and adds it after the
     * activity's existing content, hidden until slideUp.
     */
    private void setMenuView ()
    {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        params.addRule (RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule (RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule (RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule (RelativeLayout.ALIGN_PARENT_LEFT);



        searchView.setLayoutParams (params);
        searchView.setVisibility (View.GONE);
        activity.addContentView (searchView, params);
    }
}
