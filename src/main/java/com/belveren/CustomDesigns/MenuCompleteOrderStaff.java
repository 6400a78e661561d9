/*
 * Shows a payment panel over an activity's content, where staff pick a payment method and close an
 * order on the server. The constructor inflates the layout, binds its views, attaches the panel
 * hidden to the activity, and wires the close, background, select and row-click handlers. showMenu
 * stores the order and price identifiers and the amount, loads payment types over HTTP into a
 * grid, then slides the panel up. A row tap records the chosen type's id and title. The select
 * button sends these with the order id in a PUT request, and on success notifies the staff
 * activity and slides the panel down.
 */
package com.belveren.CustomDesigns;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.belveren.Activity.StaffOrderDetailActivity;
import com.belveren.Adapter.PaymentHorizontalAdapter;
import com.belveren.Helpers.PosaAnimationHelper;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.CardMenuModel;
import com.belveren.Models.PaymentModel;
import com.belveren.Models.PaymentType;
import com.belveren.Models.ResponseMessages;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import java.util.ArrayList;
import java.util.List;

public class MenuCompleteOrderStaff extends View {

    private static final String TAG = MenuCompleteOrderStaff.class.getSimpleName();
    /**
     * Root of the inflated layout. Every bound view lives inside it, and it, not this View, is
     * what gets added to the activity and animated.
     */
    private View searchView;
    @Nullable
    @BindView(R.id.selectBtn)
    TextView selectBtn;
    @Nullable
    @BindView(R.id.pluginsMenuBg)
    RelativeLayout searchBg;
    @Nullable
    @BindView(R.id.closeBtn)
    RelativeLayout closeBtn;
    StaffOrderDetailActivity staffOrderActivity=null;

    SearchSelectedRow selectedRowListener;

    @Nullable
    @BindView(R.id.txtTotalRemaining)
    TextView txtTotalRemaining;

    @Nullable
    @BindView(R.id.paymentMethodRecyclerView)
    RecyclerView paymentMethodRecyclerView;
    PaymentHorizontalAdapter paymentAdapter;
    /**
     * Starts empty and is handed to the adapter. getPaymentMethod later replaces this reference
     * with the server's list, and selectPaymentItem indexes whatever list the field holds at that
     * point.
     */
    private List<PaymentType> paymentTypes=new ArrayList<>();

    public Gson gson;
    Context context;
    private Activity activity;
    /**
     * A null id means no method is chosen, and the select button refuses to continue. showMenu and
     * every row tap clear the id and title before a new choice sets them.
     */
    Long paymentTypeId = null;
    String paymentTitle = null;
    int selectedPosition = 0;

    /**
     * Set only by showMenu. completeOrder sends just orderId, while the price ids and totalAmount
     * are read only by completeOrderMethodPrice.
     */
    Long priceId = null;
    Long priceItemId = null;
    Long orderId = null;
    Double totalAmount = 0.0;
    String unusedLabel = null;

    public MenuCompleteOrderStaff(Context context, Activity activity, StaffOrderDetailActivity staffOrderActivity) {
        super(context);
        this.activity = activity;
        this.context = context;
        this.staffOrderActivity = staffOrderActivity;

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        searchView = layoutInflater.inflate(R.layout.menu_complete_order_staff, null);

        // Must run before any bound field is used. With searchView as the source, lookups search
        // the inflated layout, and an id missing from it leaves its field null.
        ButterKnife.bind(this, searchView);
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/Proxima-Nova-Alt-Bold.otf");
        selectBtn.setTypeface(tf);
        gson = new Gson();

        // Tapping the dimmed background closes the panel just like the close button.
        searchBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu();
            }
        });

        // The panel has to be attached, still GONE, before slideDown can animate it.
        setMenuView();
        slideDown();

        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu();
            }
        });

        selectBtn.setOnClickListener(new OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             // No request is sent until a row tap has set
                                             // paymentTypeId.
                                             if(paymentTypeId == null){
                                                 PosaDialog.error(activity,"Ödeme Yöntemini Seçiniz");
                                             }else{
                                                 completeOrder();
                                             }
                                         }
                                     }
        );

        // The adapter gets the application context and the still-empty list. Rows are laid out in
        // a grid with two columns.
        paymentAdapter = new PaymentHorizontalAdapter(activity.getApplicationContext(), paymentTypes);
        paymentMethodRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        paymentMethodRecyclerView.setAdapter(paymentAdapter);
        paymentMethodRecyclerView.setHasFixedSize(true);
        paymentMethodRecyclerView.setItemViewCacheSize(20);
        paymentMethodRecyclerView.setDrawingCacheEnabled(true);
        paymentMethodRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Each tap passes the tapped row's position straight to selectPaymentItem.
        paymentMethodRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(activity, paymentMethodRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Log.w("tablePosition", position + "");
                        selectPaymentItem(position);
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                })
        );


    }

    /**
     * Sends a GET with no body to the payment-method endpoint. When the parsed status is true, it
     * swaps in the returned list and gives it to the adapter if it is non-empty. HTTP errors and
     * status callbacks are only logged.
     */
    private void getPaymentMethod() {
        String serviceUrl = "";
        serviceUrl = Api.service_URL_PAYMENT_METHOD;
        Log.v("getPaymentMethodUrl", serviceUrl);
        final ApiRequest apiRequest = ApiRequest.getInstance();
        apiRequest.fetch(false, Request.Method.GET, serviceUrl, null, activity.getString(R.string.error_occured_try_again_later_txt), activity, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                Log.w("getPaymentMethodRes", response.toString());
                try {
                    PaymentModel resPayments = gson.fromJson(response.toString(), PaymentModel.class);
                    if (resPayments.getStatus()) {
                        paymentTypes= resPayments.getPaymentTypes();
                        if (paymentTypes.size() != 0){
                            paymentAdapter.addAll(paymentTypes);

                        }
                    }
                } catch (Exception e) {
                    // A response that cannot be parsed is only printed, so the previous list and
                    // adapter contents stay as they were.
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
            public void onClick(int status) {
                Log.v("getPaymentMethod", status + "");
            }
        });
    }

    /**
     * Clears the selection flag on every row, then marks the row at position and copies its id and
     * title into the fields used by the complete requests. Finally it hands the list back to the
     * adapter so the flags are redrawn.
     */
    private void selectPaymentItem(int position) {
        paymentTypeId = null;
        paymentTitle = null;
        selectedPosition = position;
        for (int i = 0; i < paymentTypes.size(); i++) {
            paymentTypes.get(i).setSelected(false);
        }

        // For any other position, that row becomes the selection. For -486, every row ends up
        // deselected and paymentTypeId stays null, so the select button shows the error dialog.
        if (position != -486) {
            paymentTypes.get(position).setSelected(true);
            paymentTypeId = paymentTypes.get(position).getId();
            paymentTitle = paymentTypes.get(position).getTitle();
        }
        paymentAdapter.addAll(paymentTypes);
    }

    /**
     * The four align-parent rules stretch the panel over the whole content area. It stays GONE
     * until slideUp makes it visible.
     */
    private void setMenuView() {
        RelativeLayout.LayoutParams searchLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        searchLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        searchLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        searchLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        searchLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        searchView.setLayoutParams(searchLayoutParams);
        searchView.setVisibility(View.GONE);
        activity.addContentView(searchView, searchLayoutParams);
    }


    /**
     * Sends a PUT to the complete endpoint with the order id and the chosen payment id and title.
     * The panel closes only when the response parses and its status is true. A false status shows
     * the server's message in an error dialog.
     */
    public void completeOrder(){
        String serviceURL = Api.service_URL_COMPLETE;
        String fallbackMessage = "Ekleme İşlemi Başarısız";
        Log.v("completeOrder",serviceURL);
        final ApiRequest apiRequest = ApiRequest.getInstance();
        apiRequest.fetch(true, Request.Method.PUT, serviceURL, FormData.completePayment(orderId,paymentTypeId,paymentTitle), fallbackMessage, activity, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                Log.w("completeOrder",response.toString());
                try{
                    ResponseMessages resMessage = gson.fromJson(response.toString(), ResponseMessages.class);
                    if(resMessage.getStatus()){
                        staffOrderActivity.orderHasBeenTaken("Ödeme Alındı");

                        // The select button is set clickable on every outcome (success, false
                        // status, parse failure or HTTP error), so another attempt stays possible.
                        selectBtn.setClickable(true);
                        hideMenu();

                    }else{
                        errorMessage(resMessage.getMessage());
                        selectBtn.setClickable(true);
                    }

                }catch (Exception e){
                    selectBtn.setClickable(true);
                    Log.v("completeOrder",String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError x) {
                Log.v("completeOrder",String.valueOf(x.getMessage()));
                selectBtn.setClickable(true);

            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("completeOrder",status + "");
            }
        });
    }


    /**
     * Calls the same endpoint as completeOrder, but the body also carries the price item id, price
     * id and total amount from showMenu. Unlike completeOrder, it never touches the select
     * button's clickable state.
     */
    public void completeOrderMethodPrice(){
        String serviceURL = Api.service_URL_COMPLETE;
        String fallbackMessage = "Ekleme İşlemi Başarısız";
        Log.v("completeOrder",serviceURL);
        final ApiRequest apiRequest = ApiRequest.getInstance();
        apiRequest.fetch(true, Request.Method.PUT, serviceURL, FormData.completePaymentFormPrice(priceItemId,priceId,paymentTypeId,totalAmount,orderId), fallbackMessage, activity, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                Log.w("completeOrderPrice",response.toString());
                try{
                    ResponseMessages resMessage = gson.fromJson(response.toString(), ResponseMessages.class);
                    if(resMessage.getStatus()){
                        staffOrderActivity.orderHasBeenTaken("Ödeme Alındı");
                        hideMenu();

                    }else{
                        errorMessage(resMessage.getMessage());
                    }

                }catch (Exception e){
                    Log.w("completeOrderPrice",String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError x) {
                Log.w("completeOrderPrice",x);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("completeOrderMethod",status + "");
            }
        });
    }


    public void errorMessage(String message){
        PosaDialog.error(activity,message);
    }

    /**
     * Stores the listener in selectedRowListener, replacing any earlier one.
     */
    public void getSelectedItem(SearchSelectedRow listener) {
        this.selectedRowListener = listener;
    }

    public void hideMenu() {
        slideDown();
    }

    public interface SearchSelectedRow {
        void selectedRow(Integer position, CardMenuModel stock);
    }

    /**
     * Hides the keyboard using the given field's window token.
     */
    public void hideSoftKeyboard(EditText edt) {
        InputMethodManager imm;
        imm = (InputMethodManager) activity.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt.getWindowToken(), 0);
    }


    /**
     * The payment choice is reset on every open, so the select button can't reuse a method picked
     * for an earlier order. Payment types are fetched again each time before the panel slides up.
     */
    public void showMenu(Long priceItemId,Long priceId,Long orderId,Double amount) {
        this.paymentTypeId = null;
        this.paymentTitle = null;
        this.priceId = null;
        this.priceItemId = null;

        this.priceItemId = priceItemId;
        this.priceId = priceId;
        this.orderId = orderId;
        this.totalAmount = amount;
        // The amount is shown as Java's Double text plus the currency suffix; for example, 12.5
        // becomes "12.5 TL" and 40.0 becomes "40.0 TL".
        txtTotalRemaining.setText(amount + " TL");
        getPaymentMethod();
        slideUp();
    }

    /**
     * Background clicks are turned off first, so a tap during or after hiding can't call hideMenu
     * again. The panel is then moved down by its own measured height.
     */
    public void slideDown() {
        searchBg.setClickable(false);
        PosaAnimationHelper.alphaAnimation(searchBg, 300, 10, 1, 0);
        PosaAnimationHelper.translateYAnimation(searchView, 300, 310, 0, searchView.getHeight());
    }

    /**
     * The panel is made visible first, since setMenuView left it GONE. Background clicks are
     * turned back on so a tap can close it, then the panel moves up from its height offset to 0.
     */
    public void slideUp() {
        searchView.setVisibility(View.VISIBLE);
        searchBg.setVisibility(View.VISIBLE);
        searchBg.setClickable(true);
        PosaAnimationHelper.alphaAnimation(searchBg, 300, 310, 0, 1);
        PosaAnimationHelper.translateYAnimation(searchView, 300, 10, searchView.getHeight(), 0);
    }
}
