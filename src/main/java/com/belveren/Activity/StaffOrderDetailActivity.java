/*
 * Shows one table's open order to staff and lets them add items, cancel rows, cancel the whole
 * table, or open the complete-order and move-table menus. onCreate reads the field, table and
 * sales ids and the title from the launching intent, sets button visibility by user role and
 * company flags, and starts a load. Each load GETs the order, replaces orderDetails, refills the
 * adapter and recomputes the rounded total. A removal request from the adapter goes through
 * removeProduct to a confirm dialog that cancels that row, or the whole table when it is the last
 * row. A successful row cancel reloads the list, and a successful table cancel closes the screen.
 */
package com.belveren.Activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import com.belveren.Adapter.OrderListDetailAdapter;
import com.belveren.AppController;
import com.belveren.BaseActivity;
import com.belveren.CustomDesigns.MenuCompleteOrderStaff;
import com.belveren.CustomDesigns.MenuStaffMoveTableScreen;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Helpers.NavigationHelper;
import com.belveren.Models.OrderDetail;
import com.belveren.Models.OrderSummary;
import com.belveren.Models.ResponseMessages;
import com.belveren.Models.TableOrderDetailModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import java.util.ArrayList;
import java.util.List;

public class StaffOrderDetailActivity extends BaseActivity {


    @BindView(R.id.addBtn)
    ImageView addBtn;
    @BindView(R.id.groupBtn)
    ImageView groupBtn;
    @BindView(R.id.tab_name)
    TextView pageName;
    @BindView(R.id.orderListRecyclerView)
    RecyclerView orderListRecyclerView;
    /**
     * Built once in onCreate over the initial orderDetails list and refilled with addAll on every
     * successful load.
     */
    OrderListDetailAdapter orderListAdapter ;
    @BindView(R.id.totalPriceTxt)
    TextView totalPriceTxt;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.moveTableBtn)
    TextView moveTableBtn;
    @BindView(R.id.completeOrderBtn)
    TextView completeOrderBtn;
    @BindView(R.id.deleteTableBtn)
    TextView deleteTableBtn;
    /**
     * Parsed from intent extras in onCreate; fieldId and tableId are passed on to the menus screen
     * and the complete-order menu.
     */
    Long fieldId = null;
    /**
     * Sent with every fetch and cancel request; each successful load overwrites it with the id
     * from the returned order summary.
     */
    Long salesId = null ;
    String title = "" ;
    StaffOrderDetailActivity activity = null;
    /**
     * Replaced by each successful load; deleteProductRowDialog indexes it by adapter position and
     * uses its size to choose between a row cancel and a table cancel.
     */
    private List<OrderDetail> orderDetails = new ArrayList<>();
    OrderSummary orderSummary = null;
    Double amount = 0.0;
    Double paidAmount = 0.0;
    Double cartAmount = 0.0;
    /**
     * Toggled by the group button; only the switch to false refills the adapter.
     */
    Boolean isListMode = true;
    Dialog orderTakenDialog = null ;
    Long tableId = null;
    private MenuStaffMoveTableScreen menuStaffMoveTableScreen;
    /**
     * Rounded total from the last load, handed to the complete-order menu; it stays 0.0 until a
     * load succeeds.
     */
    Double totalPrice = 0.0;
    private MenuCompleteOrderStaff menuCompleteOrderStaff;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        activity = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        changeStatusColor(ContextCompat.getColor(activity, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        backBtn.setVisibility(View.VISIBLE);
        addBtn.setVisibility(View.VISIBLE);
        groupBtn.setVisibility(View.GONE);

        // parseLong throws if any of these three extras is missing or not a decimal number, so the
        // launching screen must pass all three ids as strings.
        fieldId = Long.parseLong(getIntent().getStringExtra("fieldId"));
        tableId = Long.parseLong(getIntent().getStringExtra("tableId"));
        salesId = Long.parseLong(getIntent().getStringExtra("salesId"));
        title = getIntent().getStringExtra("title");
        pageName.setText("MASA "+title);

        orderListAdapter = new OrderListDetailAdapter(getApplicationContext(),orderDetails,activity);
        orderListRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        orderListRecyclerView.setAdapter(orderListAdapter);
        orderListRecyclerView.setHasFixedSize(true);
        orderListRecyclerView.setItemViewCacheSize(20);
        orderListRecyclerView.setDrawingCacheEnabled(true);
        orderListRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Each menu is created once per activity instance and reused by the button handlers.
        if (menuStaffMoveTableScreen == null){
            menuStaffMoveTableScreen = new MenuStaffMoveTableScreen(getApplicationContext(),this,this);
        }
        if (menuCompleteOrderStaff == null){
            menuCompleteOrderStaff = new MenuCompleteOrderStaff(getApplicationContext(),this,this);
        }

        // Non-owners get buttons according to company settings; owners always see complete, delete
        // and the total, and move-table is hidden for both.
        if (!MyPreferenceManager.getInstance(getApplicationContext()).getUser().getRole().equals("owner")){

            // The move-table button stays hidden whatever the company setting says
            MyPreferenceManager.getInstance(this).getCompany().getMoveTable().booleanValue();
            moveTableBtn.setVisibility(View.INVISIBLE);

            if (MyPreferenceManager.getInstance(this).getCompany().getComleteOrder()){
                completeOrderBtn.setVisibility(View.VISIBLE);
            }else{
                completeOrderBtn.setVisibility(View.GONE);
            }

            if (MyPreferenceManager.getInstance(this).getCompany().getCancelTable()){
                deleteTableBtn.setVisibility(View.VISIBLE);
            }else{
                deleteTableBtn.setVisibility(View.GONE);
            }

            // The total is hidden only when both the complete-order and table-price flags are off;
            // INVISIBLE keeps its layout space, unlike the GONE used for the buttons.
            if (!MyPreferenceManager.getInstance(this).getCompany().getComleteOrder() && !MyPreferenceManager.getInstance(this).getCompany().getTablePrice()){
                totalPriceTxt.setVisibility(View.INVISIBLE);
            }else{
                totalPriceTxt.setVisibility(View.VISIBLE);
            }

        }else{

            moveTableBtn.setVisibility(View.INVISIBLE);
            completeOrderBtn.setVisibility(View.VISIBLE);
            deleteTableBtn.setVisibility(View.VISIBLE);
            totalPriceTxt.setVisibility(View.VISIBLE);
        }
        // onResume triggers another load right after this one, because salesId is already set by
        // then.
        getOrdersList(true);
    }

    /**
     * With reload true, orderSummary must be non-null; its total is rounded to two decimals, e.g.
     * 12.3456 becomes 1234.56, rounds to 1235, then 12.35, shown as "12.35 TL", while 12.5 shows
     * as "12.5 TL" since a Double prints no trailing zero. With reload false it shows "0 TL" and
     * leaves totalPrice unchanged.
     */
    public void savePriceData(Boolean reload) {

        ChangeCurrenyFormat.getMoneySymbol((String) AppController.getInstance().getPrefManager().getCurrency().get("currency"));
        if (reload) {
            totalPrice = orderSummary.getTotalPrice();
            totalPrice = Math.round(totalPrice * 100.0) / 100.0;
            totalPriceTxt.setText( totalPrice+ " TL");
        }else{
            totalPriceTxt.setText("0 TL");
        }
    }

    public void getOrdersList(Boolean isFirstLoad) {

        // The sales id is the only query parameter; the order is looked up by it, not by the
        // table.
        String url = Api.service_URL_ORDERS + "?id=" + salesId;
        Log.v("getOrdersList", url);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, url, null, "Hata Oluştu", this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {

                Log.v("getOrdersList", response.toString());
                // Any parse or model error is logged and the handler returns; the steps that ran
                // before the failing one keep their effect, so orderDetails can already hold the
                // new rows.
                try {
                    TableOrderDetailModel model = gson.fromJson(response.toString(), TableOrderDetailModel.class);
                    orderDetails = model.getOrderDetails();
                    orderListAdapter.addAll(orderDetails);
                    salesId = model.getOrderSummary().getId();
                    orderSummary = model.getOrderSummary();
                    // false only when the response had no summary, which shows "0 TL".
                    savePriceData(orderSummary != null ? true : false);
                } catch (Exception e) {
                    Log.v("getOrdersList",String.valueOf(e.getMessage()));
                   e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getOrdersList", String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getOrdersList", status + "");
            }
        });
    }
    public void moveTable() {
        finish();
    }
    @OnClick(R.id.backBtn)
    public void backBtnClick(){
        finish();
    }

    @OnClick(R.id.addBtn)
    public void addBtnClick(){
        // Opens the menus screen in staff mode for this field and table; on return, onResume
        // reloads the order so new items appear.
        NavigationHelper.shared.MenusActivity(this, "staff", fieldId, tableId);
    }

    @OnClick(R.id.groupBtn)
    public void groupBtnClick(){
        // Switching to grid mode refills the adapter from orderDetails; switching back to list
        // mode changes only the icon.
        if (isListMode){
            isListMode = false;
            groupBtn.setImageResource(R.drawable.ic_grid_icon);
            orderListAdapter.addAll(orderDetails);
            orderListAdapter.notifyDataSetChanged();
        }else{
            isListMode = true;
            groupBtn.setImageResource(R.drawable.ic_list_icon);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("onResume", "onResumeStart");
        // salesId is set before the first onResume, so this runs on first start as well as after
        // each return from another screen.
        if (salesId != null) {
            getOrdersList(false);
        }
    }

    public void onSuccessFinishOrderService(){
        final Handler handler = new Handler();
        // The 1500 ms delay keeps the closed-table dialog visible before the screen finishes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }

    /**
     * Shows a title-less dialog on a transparent window with the given title before the fixed
     * text, then schedules finish; the dialog is not dismissed here.
     */
    public void orderHasBeenTaken(String title) {

        orderTakenDialog = new Dialog(this);
        orderTakenDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        orderTakenDialog.setContentView(R.layout.custom_coco_correct_order_dialog);
        orderTakenDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView title_ = (TextView) orderTakenDialog.findViewById(R.id.title);
        txtBold(title_);
        title_.setText(title+" Masa Kapatıldı");
        orderTakenDialog.show();
        onSuccessFinishOrderService();
    }


    public void deleteProductRowDialog(final int position) {
        // The row id is captured when the dialog opens, while the list size is read only when the
        // user confirms.
        final Long orderDetailId = orderDetails.get(position).getId();

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_general_delete_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView cancelTitle = (TextView) dialog.findViewById(R.id.cancelTitle);
        TextView selectTitle = (TextView) dialog.findViewById(R.id.selectTitle);
        TextView descriptionTxt = (TextView) dialog.findViewById(R.id.descriptionTxt);
        descriptionTxt.setVisibility(View.VISIBLE);


        title.setText("Silmek istiyor musunuz?");
        descriptionTxt.setText("DİKKAT! \n YÖNETİCİ TARAFINDA İPTALLER GÖZÜKMEKTEDİR.");

        // The font is loaded from assets each time the dialog opens.
        Typeface bebas = Typeface.createFromAsset(getAssets(), "fonts/BebasNeue-Regular.otf");
        title.setTypeface(bebas);
        cancelTitle.setTypeface(bebas);
        selectTitle.setTypeface(bebas);
        descriptionTxt.setTypeface(bebas);
        RelativeLayout selectBtn = (RelativeLayout) dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = (RelativeLayout) dialog.findViewById(R.id.cancelBtn);
        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming on the last remaining row cancels the whole table with an empty note,
                // which closes the screen on success.
                if (orderDetails.size() == 1){
                    cancelTable("");
                }else {
                    cancelOrderRow(orderDetailId);
                }
                dialog.dismiss();
            }
        });


        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Keeps the soft keyboard hidden while the dialog is shown.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();


    }
    /**
     * PUTs a table-cancel form built from salesId and the note, which may be empty or null; a
     * status of true in the response closes the screen, otherwise the server message goes to
     * errorMessage.
     */
    public void cancelTable(String note) {

        Log.v("cancelTable", "apiUrl : " + Api.service_URL_TABLE_CANCEL);
        ApiRequest.getInstance().fetch(true, Request.Method.PUT, Api.service_URL_TABLE_CANCEL, FormData.cancelTableForm(salesId, note), getString(R.string.error_occured_try_again_later_txt), this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {

                Log.w("cancelOrderRowResponse", response.toString());
                // A malformed response is only logged; the screen stays open without a message.
                try {
                    ResponseMessages resMessage = gson.fromJson(response.toString(),ResponseMessages.class);
                    if (resMessage.getStatus()) {
                        finish();
                    } else {
                        errorMessage(resMessage.getMessage());
                    }
                } catch (Exception e) {
                    Log.w("cancelOrderRowCatch", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("cancelOrderRowResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("cancelTable", status + "");
            }
        });
    }
    /**
     * PUTs a cancel for one order row; when the response's success flag is set, the list reloads
     * so the adapter and the total drop the row, otherwise the server message is shown.
     */
    public void cancelOrderRow(final Long rowId) {

        Log.v("CancelOrderUrl", "apiUrl : " + Api.service_URL_ORDER_CANCEL);
        ApiRequest.getInstance().fetch(true, Request.Method.PUT, Api.service_URL_ORDER_CANCEL, FormData.cancelProduct(rowId, null), "Silme İşlemi Başarısız", this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {

                Log.w("cancelOrderRowResponse", response.toString());
                try {
                    ResponseMessages resMessage = gson.fromJson(response.toString(),ResponseMessages.class);
                    if (resMessage.getSuccess()) {
                        getOrdersList(false);
                    } else {

                        errorMessage(resMessage.getMessage());
                    }
                } catch (Exception e) {
                    Log.w("cancelOrderRowCatch", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("cancelOrderRowResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("cancelOrderRow", status + "");
            }
        });
    }

    @OnClick(R.id.moveTableBtn)
    public void moveTableBtnClick(){

        // Passes the current ids, so a reload that changed salesId is reflected here.
        menuStaffMoveTableScreen.showMenu(this.salesId,this.tableId);
    }

    /**
     * Only opens the confirm dialog; nothing is sent until the user confirms.
     */
    public void removeProduct(int position) {
        deleteProductRowDialog(position);
    }


    @OnClick(R.id.completeOrderBtn)
    public void completeOrderBtnClick(){
        Log.v("completeOrderBtnClick",this.tableId +" - " +this.fieldId +" - " + this.salesId +" - " + this.totalPrice);
        // totalPrice is whatever the last successful load produced, or 0.0 before one.
        menuCompleteOrderStaff.showMenu(this.tableId,this.fieldId,this.salesId,this.totalPrice);
    }

    @OnClick(R.id.deleteTableBtn)
    public void deleteTableBtnClick(){
        deleteTableDialog();
    }

    /**
     * Confirm dialog for cancelling the whole table, with an optional reason typed by the user.
     */
    public void deleteTableDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_cancel_order_staff);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView cancelTitle = (TextView) dialog.findViewById(R.id.cancelTitle);
        TextView selectTitle = (TextView) dialog.findViewById(R.id.selectTitle);
        final EditText reasonTxt = (EditText)dialog.findViewById(R.id.cancelOrderDescriptionTxt);

        selectTitle.setText("SİPARİŞİ SİL");


        TextView descriptionTxt = (TextView) dialog.findViewById(R.id.descriptionTxt);
        descriptionTxt.setVisibility(View.VISIBLE);

        title.setText("İPTAL ETMEK İSTİYOR MUSUNUZ?");
        descriptionTxt.setText("DİKKAT! \n YÖNETİCİ TARAFINDA İŞLEMLER GÖZÜKMEKTEDİR.");

        Typeface bebas = Typeface.createFromAsset(getAssets(), "fonts/BebasNeue-Regular.otf");
        title.setTypeface(bebas);
        cancelTitle.setTypeface(bebas);
        selectTitle.setTypeface(bebas);
        descriptionTxt.setTypeface(bebas);
        RelativeLayout selectBtn = (RelativeLayout) dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = (RelativeLayout) dialog.findViewById(R.id.cancelBtn);
        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String description = null;
                // An empty reason is sent as null rather than as an empty string.
                if (reasonTxt.getText().toString().length() != 0) {
                    description = reasonTxt.getText().toString();
                }
                cancelTable(description);

                // The dialog closes at once, whatever the outcome of the request it just started.
                dialog.dismiss();
            }
        });


        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
    }
}
