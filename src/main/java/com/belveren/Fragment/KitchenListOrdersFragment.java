/*
 * Shows the kitchen's pending orders in a single-column list, reloads them from the server every 3
 * seconds, and sends a per-order update request. onCreateView inflates and binds the layout once,
 * creates the adapter (which is given this fragment), fetches the list immediately and then starts
 * a Handler loop that fetches again on each tick; onDestroy clears that Handler's queue to stop
 * the loop. Every list response is parsed with gson and passed to the adapter's addAll; a parse
 * failure or network error hides the list and shows the no-data area instead. updateProduct sends
 * a PUT for one order id and, if the server reports success, reloads the list at once.
 */
package com.belveren.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.Adapter.KitchenListOrderAdapter;
import com.belveren.BaseFragment;
import com.belveren.Models.KitchenOrderDetail;
import com.belveren.Models.KitchenOrderDetailModel;
import com.belveren.Models.ResponseMessages;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import java.util.ArrayList;
import java.util.List;

public class KitchenListOrdersFragment extends BaseFragment {

    @BindView(R.id.orderDetailRecyclerView)
    RecyclerView orderDetailRecyclerView;
    @BindView(R.id.noDataArea)
    RelativeLayout noDataArea;

    /**
     * Cached so a second onCreateView call for the same instance returns the existing view without
     * inflating, binding, fetching or starting another polling loop.
     */
    View rootView = null;
    KitchenListOrderAdapter orderAdapter;
    /**
     * The adapter is built with this list, but each response replaces the field with the parsed
     * list and hands it to orderAdapter.addAll, so the adapter gets new data through that call.
     */
    private List<KitchenOrderDetail> kitchenOrderDetails = new ArrayList<>();
    /**
     * Static, so it is shared by all instances; each onStartService call overwrites it with its
     * new runnable.
     */
    public static Runnable runnable;
    public Handler handler = null;
    /**
     * Set in onCreateView; each polling tick fetches only while this is non-null.
     */
    KitchenListOrdersFragment self = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Everything inside runs only on the first call, so the adapter, the initial fetch and the
        // polling loop are created once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_kitchen_list_orders, container, false);
            ButterKnife.bind(this, rootView);

            self = this;
            orderAdapter = new KitchenListOrderAdapter(getActivity().getApplicationContext(), kitchenOrderDetails, this);
            orderDetailRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            orderDetailRecyclerView.setAdapter(orderAdapter);
            orderDetailRecyclerView.setHasFixedSize(true);
            orderDetailRecyclerView.setItemViewCacheSize(20);
            orderDetailRecyclerView.setDrawingCacheEnabled(true);
            orderDetailRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // The immediate fetch fills the list; the loop started next waits 3000 ms before its
            // first reload, so the two do not overlap at startup.
            getKitchenOrderList();
            onStartService();
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message on this handler, which cancels
        // the self-reposting runnable so no reload fires after the fragment is destroyed.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // Reloads the kitchen order list every 3 seconds.
    public void onStartService(){
        handler = new Handler();
        handler.postDelayed(runnable = new Runnable() {
            public void run () {
                if(self != null)
                    getKitchenOrderList();

                // The runnable reposts itself after every run, so reloads repeat every 3000 ms
                // until removeCallbacksAndMessages clears the queue.
                handler.postDelayed(this, 3 * 1000);
            }
        }, 3 * 1000);
    }

    private void getKitchenOrderList(){
        String apiUrl = Api.service_URL_KITCHEN_lIST;
        Log.v("getKitchenOrderList", apiUrl);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, apiUrl, null, "Hata Oluştu",
                getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                Log.w("getReportList", obj.toString());
                try {
                    // A valid response with an empty order list still reaches the lines below, so
                    // the empty RecyclerView is shown and noDataArea is hidden; only an exception,
                    // such as a parse error or a null detail, shows the no-data area.
                    KitchenOrderDetailModel detail = gson.fromJson(obj.toString(), KitchenOrderDetailModel.class);
                    kitchenOrderDetails = detail.getKitchenOrders();
                    orderAdapter.addAll(kitchenOrderDetails);

                    noDataArea.setVisibility(View.GONE);
                    orderDetailRecyclerView.setVisibility(View.VISIBLE);

                } catch (Exception ex){
                    ex.printStackTrace();

                    noDataArea.setVisibility(View.VISIBLE);
                    orderDetailRecyclerView.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getFoodListError", String.valueOf(error.getMessage()));

                // Any network or HTTP error switches to the no-data view; the next polling tick
                // tries again.
                noDataArea.setVisibility(View.VISIBLE);
                orderDetailRecyclerView.setVisibility(View.GONE);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int id) {
                Log.v("getKitchenOrderList", "" + id);
            }
        });
    }

    public void updateProduct(Long kitchenOrderId) {
        String apiUrl = Api.service_URL_KITCHEN_READY_PRODUCT;

        // PUT whose body comes from FormData.updateKitchenOneProduct for the given id; the string
        // resource is passed as the error message.
        ApiRequest.getInstance().fetch(true, Request.Method.PUT, apiUrl, FormData.updateKitchenOneProduct(kitchenOrderId), getString(R.string.error_deletion_failed_txt), getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                Log.w("updateProduct", obj.toString());
                try {
                    ResponseMessages response = gson.fromJson(obj.toString(), ResponseMessages.class);
                    // On success the list is reloaded right away instead of waiting for the next
                    // 3-second tick; otherwise the server's message is shown. Parse errors are
                    // only logged.
                    if (response.getSuccess()) {
                        getKitchenOrderList();
                    }else{
                        errorMessage(response.getMessage());
                    }
                }catch (Exception ex){
                    Log.w("updateProduct", String.valueOf(ex.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("updateProduct", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int id) {
                Log.v("updateProduct", "" + id);
            }
        });
    }
}
