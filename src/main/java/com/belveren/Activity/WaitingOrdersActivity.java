/*
 * Shows staff the orders waiting in the kitchen. onCreate binds the views, styles the status bar
 * and sets up a RecyclerView over an initially empty list with a tap listener. Each onResume
 * fetches the orders again and either fills the adapter or swaps in the empty-state view. Tapping
 * a row opens StaffOrderDetailActivity with that order's field, table and sales ids as strings and
 * its table title. The back button just finishes the activity.
 */
package com.belveren.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
import com.belveren.Adapter.WaitingOrderStaffAdapter;
import com.belveren.BaseActivity;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.KitchenOrder;
import com.belveren.Models.KitchenOrderModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;

import java.util.ArrayList;
import java.util.List;

public class WaitingOrdersActivity extends BaseActivity {

    @BindView(R.id.tab_name)
    TextView pageName;

    @BindView(R.id.kitchenOrderRecyclerView)
    RecyclerView kitchenOrderRecyclerView;

    @BindView(R.id.kitchenOrderNoData)
    RelativeLayout kitchenOrderNoData;

    @BindView(R.id.backBtn)
    ImageView backBtn;

    /**
     * Holds this activity so it can serve as the Context for the colour lookup.
     */
    WaitingOrdersActivity instance = null;
    /**
     * Each successful response replaces this list, and the tap handler reads the tapped order from
     * it by position, while the adapter receives it through addAll.
     */
    private List<KitchenOrder> kitchenOrders = new ArrayList<>();
    WaitingOrderStaffAdapter orderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_waiting_order);

        ButterKnife.bind(this);

        instance = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Sets a white status bar, then the light-status-bar flag gives it dark icons.
        // setSystemUiVisibility replaces any other visibility flags set earlier.
        changeStatusColor(ContextCompat.getColor(instance, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        pageName.setText("Bekleyen Siparişler");
        backBtn.setVisibility(View.VISIBLE);

        // Built with the application context over the still empty list; rows appear only after
        // getKitchenOrders passes orders to the adapter.
        orderAdapter = new WaitingOrderStaffAdapter(getApplicationContext(), kitchenOrders);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(WaitingOrdersActivity.this, LinearLayoutManager.VERTICAL, false);

        kitchenOrderRecyclerView.setLayoutManager(layoutManager);
        kitchenOrderRecyclerView.setAdapter(orderAdapter);
        kitchenOrderRecyclerView.setHasFixedSize(true);
        kitchenOrderRecyclerView.setItemViewCacheSize(20);
        kitchenOrderRecyclerView.setDrawingCacheEnabled(true);
        kitchenOrderRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        kitchenOrderRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(WaitingOrdersActivity.this, kitchenOrderRecyclerView ,new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {

                        Log.w("tablePosition",""+position);

                        Long fieldId = kitchenOrders.get(position).getFieldId();
                        Long tableId = kitchenOrders.get(position).getTableId();
                        Long refId = kitchenOrders.get(position).getSalesId();
                        String tableName = kitchenOrders.get(position).getTableTitle();

                        Intent intent = new Intent(WaitingOrdersActivity.this, StaffOrderDetailActivity.class);
                        // The ids are concatenated into strings, so the detail screen receives
                        // text extras, and a null id arrives as the text "null".
                        intent.putExtra("fieldId",""+fieldId);
                        intent.putExtra("tableId",""+tableId);
                        intent.putExtra("salesId",""+refId);
                        intent.putExtra("title",tableName);
                        startActivity(intent);

                    }

                    // Long presses are ignored.
                    @Override public void onLongItemClick(View view, int position) {

                    }
                })
        );

    }


    @Override
    public void onResume() {
        super.onResume();
        Log.v("onResume", "onResumeStart");

        // Reloads on every resume, including on return from the detail screen, so the list
        // reflects changes made there.
        getKitchenOrders();

    }


    private void getKitchenOrders() {

        Log.v("getKitchenOrdersUrl",Api.service_URL_KITCHEN_ORDERS);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, Api.service_URL_KITCHEN_ORDERS, null, getString(R.string.error_occured_try_again_later_txt), WaitingOrdersActivity.this,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {

                        Log.w("getKitchenOrders",response.toString());

                        try {
                            KitchenOrderModel kitchenOrderModel = gson.fromJson(response.toString(), KitchenOrderModel.class);

                            // A response without an order list makes size() throw. The catch only
                            // logs it, so the views keep their previous state.
                            List<KitchenOrder> loadedOrders = kitchenOrderModel.getKitchenOrders();
                            int loadedCount = loadedOrders.size();
                            kitchenOrders = loadedOrders;

                            // A non-empty result shows the list and hides the empty view. With
                            // zero orders the adapter is not touched, and only the visibility of
                            // the two views is swapped.
                            if(loadedCount != 0){
                                orderAdapter.addAll(kitchenOrders);
                                kitchenOrderNoData.setVisibility(View.GONE);
                                kitchenOrderRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                kitchenOrderNoData.setVisibility(View.VISIBLE);
                                kitchenOrderRecyclerView.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.v("getKitchenOrdersError", String.valueOf(e.getMessage()));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getKitchenOrdersError", String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getKitchenOrders",""+status);
            }
        });
    }


    @OnClick(R.id.backBtn)
    public void backBtnClick() {

        finish();

    }


}
