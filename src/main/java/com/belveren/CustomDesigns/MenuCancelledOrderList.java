/*
 * Shows a slide-in overlay panel that lists cancelled orders and lets the user restore one. The
 * class is a View only so that it has a Context. The panel it manages is a separate inflated
 * layout that the constructor attaches to the activity's content. showMenu slides the panel in and
 * fetches the list with a GET request, which refills cancelOrders and a new adapter.
 * completeOrder(position) indexes into that same list, asks for confirmation, and hands the order
 * id to returnOrders. returnOrders sends a PUT and, on success, hides the panel and makes the
 * checkout fragment reload its orders.
 */
package com.belveren.CustomDesigns;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.belveren.Adapter.CancelledOrderadapter;
import com.belveren.Fragment.CheckOutFragment;
import com.belveren.Helpers.PosaAnimationHelper;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Models.CancelOrder;
import com.belveren.Models.CancelOrderModel;
import com.belveren.Models.CardMenuModel;
import com.belveren.Models.ResponseMessages;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import java.util.ArrayList;
import java.util.List;

public class MenuCancelledOrderList extends View {
    public String TAG = "MenuReservationList";
    @Nullable
    @BindView(R.id.closeBtn)
    RelativeLayout closeBtn;
    @Nullable
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @Nullable
    @BindView(R.id.pluginsMenuView)
    RelativeLayout pluginsMenuView;
    @Nullable
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    CancelledOrderadapter orderAdapter;
    CheckOutFragment checkOutFragment=null;
    private View searchView;
    Context context;
    public Gson gson;
    private Activity activity;
    /**
     * Replaced on every successful fetch. completeOrder reads positions from it, so positions must
     * match what the current adapter shows.
     */
    private List<CancelOrder> cancelOrders = new ArrayList<>();

    /**
     * Stored by getSelectedItem; no shown code here calls it.
     */
    SearchSelectedRow selectedRowListener;

    public interface SearchSelectedRow {
        void selectedRow(Integer selectedIndex , CardMenuModel selectedItem);
    }

    public void getSelectedItem(SearchSelectedRow listener) {
        this.selectedRowListener = listener;
    }


    public MenuCancelledOrderList(Context context, Activity activity , CheckOutFragment checkOutFragment) {
        super(context);
        this.activity = activity;
        this.context = context;
        this.checkOutFragment = checkOutFragment;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.searchView = inflater.inflate(R.layout.menu_canceled_order_list, null);
        // Binding must come before the sizing below, because the bound fields stay null until
        // then. The inflated layout must contain pluginsMenuView, or the next lines throw.
        butterKnife(this.searchView);
        gson = new Gson();
        // ColorDrawable(0) is fully transparent, so the activity window behind the overlay shows
        // through.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics displayMetrics = activity.getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // Integer division runs first, so the width is 60% of the screen rounded down by tenths.
        // For example, 1285 px gives 1285/10 = 128, times 6 = 768 px. The height leaves 150 px, so
        // 800 px becomes 650 px.
        pluginsMenuView.getLayoutParams().width = screenWidth/10 * 6;
        pluginsMenuView.getLayoutParams().height = screenHeight - 150;

        setMenuView();
        // The panel has not been laid out yet, so getHeight() is 0 and this only starts it in the
        // hidden state.
        slideDown();

    }


    /**
     * Binds the annotated fields to views inside the inflated panel, not to this View, which is
     * never added to a window.
     */
    private void butterKnife(View searchView) {
        ButterKnife.bind(this, searchView);
    }





    /**
     * Loads cancelled orders and fills the list. The adapter is replaced on every answer, so when
     * the server returns no orders the list empties too.
     */
    private void getCancelledOrder(){
       // Filters to cancelled orders; last_hour is sent as a bare flag with no value.
       String apiUrl = Api.service_URL_ORDERS +"?type=cancelled&last_hour" ;
       Log.v("getCancelledOrder",apiUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.GET, apiUrl, null, "Hata Oluştu", this.activity, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                Log.v("getCancelledOrder",response.toString());
                try {
                    // Any parse or view failure lands in the catch and only logs, so the
                    // previously shown list stays as it was.
                    CancelOrderModel orderResponse = gson.fromJson(response.toString(),CancelOrderModel.class);
                    cancelOrders = orderResponse.getOrders();
                    orderAdapter = new CancelledOrderadapter(context, cancelOrders,MenuCancelledOrderList.this);
                    recyclerView.setAdapter(orderAdapter);
                    // A new layout manager is set on each answer together with the new adapter.
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    orderAdapter.notifyDataSetChanged();
                } catch (Exception e){
                    e.printStackTrace();
                   Log.v("getCancelledOrder",String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getCancelledOrder",String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int yesno) {
                Log.v("getCancelledOrder",yesno+"");
            }
        });


    }



    /**
     * The panel fills the content area on all four sides. It starts GONE, so nothing shows until
     * slideUp makes it visible.
     */
    private void setMenuView() {
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        linearParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        linearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        linearParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        linearParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        this.searchView.setLayoutParams(linearParams);
        this.searchView.setVisibility(GONE);
        activity.addContentView(searchView, linearParams);
    }


    /**
     * The slide starts before the request, so the panel shows the previous list until the answer
     * arrives.
     */
    public void showMenu() {
        slideUp();
        getCancelledOrder();
    }

    public void hideMenu() {
        slideDown();
    }


    public void slideDown() {
        // The background stops taking clicks before its fade starts.
        searchBg.setClickable(false);
        PosaAnimationHelper.alphaAnimation(searchBg, 300, 10, 1, 0);
        PosaAnimationHelper.translateYAnimation(this.searchView, 300, 310, 0, this.searchView.getHeight());

    }


    public void slideUp() {
        // Visibility must be restored first, because setMenuView leaves the panel GONE.
        this.searchView.setVisibility(VISIBLE);
        searchBg.setVisibility(VISIBLE);
        searchBg.setClickable(true);
        PosaAnimationHelper.alphaAnimation(searchBg, 300, 310, 0, 1);
        PosaAnimationHelper.translateYAnimation(this.searchView, 300, 10, this.searchView.getHeight(), 0);
    }

    public void hideSoftKeyboard(EditText editText) {
        InputMethodManager mgr = (InputMethodManager) activity.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void changeStatus(String status) {
        // Switching on a null String throws NullPointerException. "empty" and all other values do
        // nothing.
        switch (status) {
            case "empty":
                break;
        }
    }

    public void errorMessage(String error) {
        PosaDialog.error(activity, error);

    }
    @OnClick(R.id.closeBtn)
    public void closeBtnClick() {
        hideMenu();
    }

    /**
     * position must be within cancelOrders or get() throws.
     */
    public void completeOrder(int position) {
        // The id is read now, so the confirmed restore targets this order even if a later fetch
        // replaces cancelOrders while the dialog is open.
        Long id = cancelOrders.get(position).getId();
        Dialog dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_general_complete_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView btnTitle1 = (TextView) dialog.findViewById(R.id.cancelTitle);
        TextView btnTitle2 = dialog.findViewById(R.id.selectTitle);
        title.setText("BU İŞLEMİ GERİ ALMAK İSTİYOR MUSUNUZ ?");
        // The font is loaded from assets on every call and applied to the title and both buttons.
        Typeface typeFace= Typeface.createFromAsset(this.activity.getAssets(),"fonts/BebasNeue-Regular.otf");
        title.setTypeface(typeFace);
        btnTitle1.setTypeface(typeFace);
        btnTitle2.setTypeface(typeFace);
        btnTitle2.setText("EVET");
        btnTitle1.setText("HAYIR");

        RelativeLayout completeBtn = (RelativeLayout) dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = (RelativeLayout) dialog.findViewById(R.id.cancelBtn);
        completeBtn.setOnClickListener(new View.OnClickListener() {




            @Override
            public void onClick(View v) {
                // The dialog closes before the request, so its outcome is shown by PosaDialog
                // rather than this dialog.
                dialog.dismiss();
                returnOrders(id);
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
     * Sends the order id as form data to put the cancelled order back.
     */
    public void returnOrders(Long id){

        Log.v(TAG,"apiUrl : " + Api.service_URL_CANCELLED_ORDER);
        ApiRequest.getInstance().fetch(true, Request.Method.PUT, Api.service_URL_CANCELLED_ORDER, FormData.cancelledOrderReturn(id), this.activity.getString(R.string.error_deletion_failed_txt), this.activity, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                Log.v("updateCategoryResponse", response.toString());
                try {

                    ResponseMessages orderResponse = gson.fromJson(response.toString(), ResponseMessages.class);
                    // Only a true status hides the panel and refreshes the checkout fragment. A
                    // false one shows the server's message in an error dialog.
                    if (orderResponse.getStatus()) {
                        PosaDialog.success(activity,"İşlem Geri Alındı");
                        hideMenu();
                        checkOutFragment.getOrdersList(true);
                    } else {
                        errorMessage(orderResponse.getMessage());
                    }
                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are only logged as a warning.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("LoginError", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int yesno) {
                Log.v("returnOrders", yesno + "");
            }
        });
    }

}
