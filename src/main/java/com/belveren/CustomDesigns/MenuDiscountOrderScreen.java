/*
 * Shows a panel over the host activity for entering a discount on a table's bill, either as an
 * amount or as a percentage of the bill total, and sends that discount to the server. showMenu
 * stores the table, order and bill ids and the total, then makes the panel visible. Each edit of
 * the input field runs the text watcher, which recomputes discountValue and the discount and
 * remaining labels. selectBtnClick accepts only a discount above zero and below the total, and
 * then tableDiscount sends a PUT request through ApiRequest; a successful reply makes the
 * CheckOutFragment reload its orders and closes the panel. hideMenu resets the shared fields
 * through clearData, which also switches back to amount mode, so the next showMenu starts from a
 * blank entry.
 */
package com.belveren.CustomDesigns;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.belveren.AppController;
import com.belveren.Fragment.CheckOutFragment;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.PosaAnimationHelper;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.QuantityHelper;
import com.belveren.Models.CardMenuModel;
import com.belveren.Models.ResponseMessages;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

public class MenuDiscountOrderScreen extends View {
    private Activity activity;
    public  Gson gson;
    Context context;
    /**
     * These views are looked up in the inflated layout, not in this View, because the constructor
     * binds against searchView.
     */
    @Nullable @BindView(R.id.priceType) TextView priceType;
    @Nullable @BindView(R.id.closeBtn) RelativeLayout closeBtn;
    @Nullable @BindView(R.id.edtPrice) EditText edtPrice;
    @Nullable @BindView(R.id.quantityBtn) RelativeLayout quantityBtn;
    @Nullable @BindView(R.id.percentBtn) RelativeLayout percentBtn;
    @Nullable @BindView(R.id.cancelBtn) TextView cancelBtn;
    @Nullable @BindView(R.id.selectBtn) TextView selectBtn;
    @Nullable @BindView(R.id.discountQuantityTxt) TextView discountQuantityTxt;
    @Nullable @BindView(R.id.discountRemainingTxt) TextView discountRemainingTxt;
    @Nullable @BindView(R.id.discountTotalPriceTxt) TextView discountTotalPriceTxt;
    @Nullable @BindView(R.id.rightLayout) LinearLayout rightLayout;
    @Nullable @BindView(R.id.leftLayout) LinearLayout leftLayout;
    public String TAG = "MenuReservationList";
    CheckOutFragment checkOutFragment = null;
    Long orderId = null;
    Long tableId = null;
    Long billId = null;
    /**
     * Current discount in currency units in both modes; in percent mode it is derived from
     * totalPrice.
     */
    Double discountValue = 0.0;
    Double totalPrice = 0.0;
    String currencySymbol = null;
    /**
     * Chooses how the field text is read: false means an amount, true means a percentage of
     * totalPrice.
     */
    Boolean isPercent = false;
    /**
     * Character limits for the input field: 15 in amount mode and 2 in percent mode, so at most
     * "99" can be typed as a percentage.
     */
    int maxQuantityLength = 15,maxPercentLength = 2;
    /**
     * The inflated layout that is actually displayed; the constructor adds this view to the
     * activity, not the MenuDiscountOrderScreen object itself.
     */
    private View searchView;
    public MenuDiscountOrderScreen(Context context,Activity activity,CheckOutFragment checkOutFragment) {
        super(context);
        this.activity = activity;
        this.context = context;
        this.checkOutFragment = checkOutFragment;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        searchView = inflater.inflate(R.layout.menu_discount_order_screen, null);
        // Binding has to happen before the lines below, which use edtPrice, the buttons and the
        // layouts.
        ButterKnife.bind(this,searchView);
        // The panel starts in amount mode with the 15-character limit.
        edtPrice.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxQuantityLength) });
        gson = new Gson();
        // Makes the host activity's window background transparent.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Typeface custom_font = Typeface.createFromAsset(activity.getAssets(),  "fonts/BebasNeue-Regular.otf");
        cancelBtn.setTypeface(custom_font);
        selectBtn.setTypeface(custom_font);
        // The close button has no @OnClick method, so it is wired here by hand and acts the same
        // as the cancel button.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard(edtPrice);
                hideMenu();
            }
        });
        // Tapping the left area only dismisses the keyboard; the panel stays open.
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard(edtPrice);
            }
        });
        edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field resets the discount to 0 and shows the full total as remaining.
                // This also runs when the mode buttons clear the text. A lone "." counts as empty.
                if (edtPrice.getText().toString().length() != 0 && !edtPrice.getText().toString().equals(".")) {
                    // Example with totalPrice 200.0 and text "15": amount mode gives a discount of
                    // 15.0 and 185.0 remaining, while percent mode gives (200/100)*15 = 30.0 and
                    // 170.0 remaining.
                    if(!isPercent)
                        discountValue = Double.valueOf(edtPrice.getText().toString());
                    else{
                        Double percentValue = Double.valueOf(edtPrice.getText().toString());
                        discountValue = (totalPrice/100)*percentValue;
                    }
                    // selectBtnClick compares and sends this formatted value, not the raw parsed
                    // number.
                    discountValue = QuantityHelper.changeFormat(discountValue);
                    discountQuantityTxt.setText(discountValue+currencySymbol);
                    Double discountRemaining = totalPrice-discountValue;
                    discountRemaining = QuantityHelper.changeFormat(discountRemaining);
                    discountRemainingTxt.setText(discountRemaining+" "+currencySymbol);
                }else {
                    discountValue = 0.0;
                    // In the empty case totalPrice itself is overwritten with its formatted value.
                    totalPrice = QuantityHelper.changeFormat(totalPrice);
                    discountQuantityTxt.setText(discountValue +currencySymbol);
                    discountRemainingTxt.setText(totalPrice+" "+currencySymbol);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The layout is added hidden, and slideDown keeps it hidden with the left area unclickable
        // until showMenu runs.
        setMenuView();
        slideDown();
    }
    /**
     * Attaches searchView over the activity's content, pinned to all four parent edges, and leaves
     * it GONE.
     */
    private void setMenuView() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        searchView.setLayoutParams(lp);
        searchView.setVisibility(View.GONE);
        activity.addContentView(searchView, lp);
    }
    /**
     * Puts the fields back to their starting values; calling quantityBtnClick last also clears the
     * field and restores the amount-mode filter, highlight and hint.
     */
    public void clearData(){
        orderId =null;
        tableId =null;
        currencySymbol = null;
        discountValue = 0.0;
        totalPrice = 0.0;
        isPercent = false;
        maxQuantityLength = 15;maxPercentLength = 2;
        quantityBtnClick();
    }
    @OnClick(R.id.cancelBtn)
    public void cancelBtnClick(){
        hideSoftKeyboard(edtPrice);
        hideMenu();
    }
    @OnClick(R.id.selectBtn)
    public void selectBtnClick(){
        // The upper bound is checked first. With a total of 200.0, a discount of 200.0 shows the
        // error dialog, and with a total of 0.0 and no discount the error also wins over the
        // warning. Only a discount with 0 < discount < total reaches the request.
        if(discountValue<totalPrice){
            if(discountValue>0) {
                // The value is passed as an argument before the reset, so the asynchronous request
                // still sends it; the reset only means a repeated press warns until the text
                // changes.
                tableDiscount(discountValue);
                discountValue = 0.0;
            }else
                PosaDialog.warning(activity,activity.getString(R.string.discount_enter_discount_quantity_txt));
        }else
            PosaDialog.error(activity,activity.getString(R.string.discount_discount_amount_cant_more_total_txt));
    }
    @OnClick(R.id.quantityBtn)
    public void quantityBtnClick(){
        isPercent = false;
        // Clearing the text runs the watcher's empty branch, so switching modes always drops the
        // previous discount to 0.
        edtPrice.setText("");
        // Replaces the 2-character percent limit; the length filter only restricts text typed
        // afterwards.
        edtPrice.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxQuantityLength) });
        // The chosen mode button gets the highlight drawable and the other loses its background.
        quantityBtn.setBackgroundResource(R.drawable.menu_bar_left_passive_bg);
        percentBtn.setBackgroundColor(0);
        edtPrice.setHint(activity.getString(R.string.discount_enter_quantity_txt));
        // The suffix follows the mode: the currency symbol for amounts and "%" for percentages.
        priceType.setText(currencySymbol);
        if (edtPrice.getText().toString().length() != 0) {
            if(!isPercent)
                discountValue = Double.valueOf(edtPrice.getText().toString());
            else{
                Double percentValue = Double.valueOf(edtPrice.getText().toString());
                discountValue = (totalPrice/100)*percentValue;
            }
            discountValue = QuantityHelper.changeFormat(discountValue);
            discountQuantityTxt.setText(discountValue+currencySymbol);
            Double discountRemaining = totalPrice-discountValue;
            discountRemaining = QuantityHelper.changeFormat(discountRemaining);
            discountRemainingTxt.setText(discountRemaining+" "+currencySymbol);
        }
    }
    @OnClick(R.id.percentBtn)
    public void percentBtnClick(){
        isPercent = true;
        // As in quantity mode, clearing resets the discount before the tighter 2-character filter
        // is applied.
        edtPrice.setText("");
        edtPrice.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxPercentLength) });
        quantityBtn.setBackgroundColor(0);
        percentBtn.setBackgroundResource(R.drawable.menu_bar_left_passive_bg);
        edtPrice.setHint(activity.getString(R.string.discount_enter_percentage_rate_txt));
        priceType.setText("%");
        if (edtPrice.getText().toString().length() != 0) {
            if(!isPercent)
                discountValue = Double.valueOf(edtPrice.getText().toString());
            else{
                Double percentValue = Double.valueOf(edtPrice.getText().toString());
                discountValue = (totalPrice/100)*percentValue;
            }
            discountValue = QuantityHelper.changeFormat(discountValue);
            discountQuantityTxt.setText(discountValue+currencySymbol);
            Double discountRemaining = totalPrice-discountValue;
            discountRemaining = QuantityHelper.changeFormat(discountRemaining);
            discountRemainingTxt.setText(discountRemaining+" "+currencySymbol);
        }
    }
    /**
     * Opens the panel for one bill. The currency symbol is read from the stored preferences, the
     * ids and the raw total are recorded, and the formatted total is displayed.
     */
    public  void showMenu(Long vTableID,Long vOrderID,Double total,Long vBillID){
        currencySymbol = ChangeCurrenyFormat.getMoneySymbol((String) AppController.getInstance().getPrefManager().getCurrency().get("currency"));
        priceType.setText(currencySymbol);
        discountTotalPriceTxt.setText("0 "+currencySymbol);
        discountQuantityTxt.setText("0 "+currencySymbol);
        discountRemainingTxt.setText("0 "+currencySymbol);
        this.orderId= null;
        this.tableId= null;
        this.tableId = vTableID;
        this.orderId = vOrderID;
        this.billId = vBillID;
        // totalPrice is stored before the field is cleared because clearing runs the watcher,
        // which shows totalPrice as the remaining amount; a total of 200.0 then shows a discount
        // of 0.0 and 200.0 remaining.
        this.totalPrice = total;
        Double total2 = QuantityHelper.changeFormat(total);
        discountTotalPriceTxt.setText(total2+" "+currencySymbol);
        edtPrice.setText("");

        slideUp();
    }
    public  void errorMessage(String errorMessage){
        PosaDialog.error(activity, errorMessage);
    }
    /**
     * Closing always discards the entered discount and mode through clearData before hiding.
     */
    public void hideMenu(){
        clearData();
        slideDown();
    }
    /**
     * Asks the input method service to close the keyboard for the window that holds the given
     * field.
     */
    public void hideSoftKeyboard(EditText editText) {
        final InputMethodManager inputMethodManager = (InputMethodManager)activity.getApplication().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
    /**
     * Makes the left area unclickable, runs PosaAnimationHelper's horizontal animation on
     * rightLayout and hides the whole layout.
     */
    public void slideDown(){
        leftLayout.setClickable(false);
        PosaAnimationHelper.translateXAnimation(rightLayout,150,10,rightLayout.getWidth(),rightLayout.getWidth());
        searchView.setVisibility(GONE);
    }
    /**
     * The layout and left area are made visible first so that the animation on rightLayout can be
     * seen, and then taps on the left area are enabled again.
     */
    public void slideUp(){
        searchView.setVisibility(VISIBLE);
        leftLayout.setVisibility(VISIBLE);
        leftLayout.setClickable(true);
        PosaAnimationHelper.translateXAnimation(rightLayout,150,160,rightLayout.getWidth(),0);
    }
    SearchSelectedRow searchSelectedRow;
    public interface SearchSelectedRow {
        void selectedRow(Integer position, CardMenuModel ScrollMenuModel);
    }
    /**
     * Stores the row-selection callback in searchSelectedRow.
     */
    public void getSelectedItem(SearchSelectedRow searchSelectedRow){
        this.searchSelectedRow = searchSelectedRow;
    }
    //Web Fonksiyonlarý
    public void tableDiscount(Double discount) {
        Log.v(TAG, "apiUrl : " + Api.service_URL_TABLE_DISCOUNT);
        ApiRequest.getInstance().fetch(true, Request.Method.PUT, Api.service_URL_TABLE_DISCOUNT, FormData.totalDiscount(tableId,orderId,discount,billId), activity.getString(R.string.error_occured_try_again_later_txt), activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("tableDiscountResponse", response.toString());
                try {
                    // Parses the reply as ResponseMessages; any exception here or in the success
                    // branch is only logged and the panel stays open.
                    ResponseMessages Response = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (Response.getSuccess()) {
                        // On success the checkout order list is reloaded before the panel is
                        // closed and reset.
                        checkOutFragment.getOrdersList(true);
                        hideSoftKeyboard(edtPrice);
                        hideMenu();
                    } else {
                        // When the server reports failure, its message appears in an error dialog
                        // and the typed text stays in the field.
                        errorMessage(Response.getMessage());
                    }
                } catch (Exception ex) {
                    Log.w("tableDiscountCatch", String.valueOf(ex.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError response) {
                // This listener only logs the network error.
                Log.w("tableDiscountResponse", response);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("tableDiscount", "" + status);
            }
        });
    }
}
