/*
 * Shows a cancel-order panel over an activity and sends the cancellation to the server. The
 * constructor inflates the layout, binds its views with ButterKnife, attaches the inflated tree to
 * the activity's content, and ends with slideDown so the panel starts hidden. showMenu stores the
 * reservation, order and table ids, sets the prompt text from the paid amount and slides the panel
 * in. The select button reads the optional description and calls cancelTable, whose PUT request
 * uses the stored tableId. On a successful response the owning CheckOutFragment is refreshed, and
 * hideMenu clears the stored ids and hides the panel.
 */
package com.belveren.CustomDesigns;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belveren.Models.CardMenuModel;
import com.belveren.Models.ResponseMessages;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

/**
 * The visible content is searchView, which setMenuView adds to the activity; this object serves as
 * the binding target and the state holder.
 */
public class MenuCancelOrderScreen extends View{
    public String TAG = "MenuReservationList";
    private Activity activity;
    private View searchView;
    @Nullable @BindView(R.id.closeBtn) RelativeLayout closeBtn;
    @Nullable @BindView(R.id.rightLayout) LinearLayout rightLayout;
    @Nullable @BindView(R.id.leftLayout) LinearLayout leftLayout;
    @BindView(R.id.selectBtn)
    @Nullable TextView selectBtn;
    @BindView(R.id.paidTxt)
    @Nullable TextView paidTxt;
    @BindView(R.id.cancelOrderDescriptionTxt)
    @Nullable
    EditText cancelOrderDescriptionTxt;

    /**
     * Owner that is refreshed after a successful cancel; it must be set by the time a cancel
     * succeeds.
     */
    CheckOutFragment checkOutFragment = null;

    public Gson gson;
    Long orderId                = null;
    Long reservationId          = null;
    Long tableId                = null;
    /**
     * Baseline that showMenu compares against the amount passed in; clearData puts it back to 0.0.
     */
    Double paidAmount           = 0.0;
    String currencySymbol       = null;

    Context context;



    /**
     * context supplies the inflater and the colour lookups. activity supplies the window, fonts,
     * strings, input service and content area.
     */
    public MenuCancelOrderScreen(Context context, Activity activity,CheckOutFragment checkOutFragment) {
        super(context);
        this.activity           = activity;
        this.context            = context;
        this.checkOutFragment   = checkOutFragment;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so it has no layout params until setMenuView assigns them.
        searchView = inflater.inflate(R.layout.menu_cancel_order_screen, null);
        // Binds into this object with searchView as the source; this also routes the selectBtn
        // click to selectBtnClick.
        ButterKnife.bind(this, searchView);
        gson                        = new Gson();
        // Makes the whole activity window's background transparent, not just this panel's.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Typeface newFont = Typeface.createFromAsset(activity.getAssets(),"fonts/BebasNeue-Regular.otf");
        selectBtn.setTypeface(newFont);
        // The listener does nothing but gives leftLayout a click handler; slideUp and slideDown
        // then switch its clickability on and off.
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideMenu();
            }
        });
        // The panel starts attached but hidden; only showMenu makes it visible.
        this.setMenuView();
        this.slideDown();
    }

    /**
     * An empty description is sent as null rather than as an empty string.
     */
    @OnClick(R.id.selectBtn)
    public void selectBtnClick()
    {
        String cancelOrderDescription = null;
        if(cancelOrderDescriptionTxt.getText().toString().length() != 0)
        {
            cancelOrderDescription = cancelOrderDescriptionTxt.getText().toString();
        }
        cancelTable(cancelOrderDescription);
    }
    /**
     * tableId is the only stored value that goes into the form, so showMenu should have been
     * called first; otherwise tableId is passed as null.
     */
    public void cancelTable(final String cancelOrderDescription) {

        String metod = Api.service_URL_TABLE_CANCEL;
        Log.v("cancelTable",Api.service_URL_TABLE_CANCEL);
        ApiRequest.getInstance().fetch(
                true,
                Request.Method.PUT,
                metod,
                FormData.cancelTableForm(tableId, cancelOrderDescription),
                activity.getString(R.string.error_occured_try_again_later_txt),
                activity,
                new Response.Listener()
                {

                    @Override
                    public void onResponse(Object response) {
                        Log.w("cancelTable",response.toString());
                        try{
                            // A false status shows the server message in an error dialog and
                            // leaves the panel open. A body that fails to parse is only logged.
                            ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                            if(responseMessages.getStatus()){
                               checkOutFragment.refreshCancelOrderScreen();
                                hideMenu();
                            }else{
                                errorMessage(responseMessages.getMessage());
                            }


                        }catch(Exception ex){
                            Log.w("cancelTable",String.valueOf(ex.getMessage()));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.w("cancelTable",error);
                    }
                },
                new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int i) {
                        Log.v("cancelTable",""+i);
                    }
                }
        );
    }
    /**
     * Resets the stored state between uses; showMenu recomputes currencySymbol on the next show.
     */
    public void clearData(){
        orderId             = null;
        reservationId       = null;
        tableId             = null;
        paidAmount          = 0.0;
        currencySymbol      = null;
    }
    public void errorMessage(String message){
        PosaDialog.error(this.activity,message);
    }
    public interface SearchSelectedRow{
        public abstract void selectedRow(Integer position, CardMenuModel selectedRow );
    }
    SearchSelectedRow selectedRowListener;

    /**
     * Stores the callback, replacing any earlier one.
     */
    public void getSelectedItem(SearchSelectedRow listener){
        this.selectedRowListener = listener;
    }

    public void hideMenu() {
        this.clearData();
        this.slideDown();
    }

    public void hideSoftKeyboard(EditText edtSearch)
    {
        ((InputMethodManager)activity.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
    }

    /**
     * The params align the panel to all four parent edges. The view starts GONE and is added on
     * top of the activity's existing content.
     */
    private void setMenuView() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        searchView.setLayoutParams(params);
        searchView.setVisibility(View.GONE);

        activity.addContentView(searchView, params);
    }

    public void showMenu(Long reservationId, Long orderId, Double paidAmount, Long tableId) {
        // Read on each show so that a currency change in preferences is picked up; the value
        // stored under the "currency" key is cast to String.
        currencySymbol =
            ChangeCurrenyFormat.getMoneySymbol(
                (String) AppController.getInstance().getPrefManager().getCurrency().get("currency")
            );
        this.orderId = null;
        this.reservationId = null;

        this.reservationId  = reservationId;
        this.orderId        = orderId;
        this.tableId        = tableId;
        String str_balance = "";
        // clearData resets this.paidAmount to 0.0, so after a reset any positive payment takes
        // this branch. For example, 25.0 gives text starting "25.0", then the symbol and the
        // interim-payment string, in red. The else branch does not touch visibility, so paidTxt
        // keeps whatever visibility it had.
        if(this.paidAmount < paidAmount){
            this.paidTxt.setVisibility(View.VISIBLE);
            str_balance = paidAmount+" "+currencySymbol+" "+activity.getString(R.string.order_cancel_interim_payment_txt);
            this.paidTxt.setText(str_balance);
            this.paidTxt.setTextColor(ContextCompat.getColor(context, R.color.red));
        }else{
            this.paidTxt.setText(activity.getString(R.string.order_cancel_reason_for_cancellation_txt));
            this.paidTxt.setTextColor(ContextCompat.getColor(context, R.color.black));
        }



        this.slideUp();
    }

    /**
     * Turns off leftLayout clicks and hides searchView in the same call that starts rightLayout's
     * animation.
     */
    public void slideDown() {
        leftLayout.setClickable(false);
        PosaAnimationHelper.translateXAnimation(rightLayout, 150, 10, rightLayout.getWidth(), rightLayout.getWidth());
        searchView.setVisibility(View.GONE);
    }

    /**
     * searchView and leftLayout are made visible before rightLayout is animated, so the panel is
     * on screen while it moves.
     */
    public void slideUp() {
        searchView.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setClickable(true);
        PosaAnimationHelper.translateXAnimation(rightLayout, 150, 160,rightLayout.getWidth(),0);
    }
}
