/*
 * Polls the kitchen endpoints and keeps two lists in step: each load of the waiting orders
 * rebuilds the order list, picks an order, then requests that order's lines for the detail list. A
 * Handler repeats the order load on a timer, and the same handler and runnable are passed to every
 * kitchen request. Marking one line or a whole order ready is a PUT through ApiRequest; on success
 * the orders are reloaded at once, outside the timer. salesId and salesTitle, set by selectOrder,
 * carry the chosen order into both the detail request and the whole-order update.
 */
package com.belveren.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.Adapter.KitchenOrderDetailAdapter;
import com.belveren.Adapter.KitchenWaitingOrderAdapter;
import com.belveren.BaseFragment;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.KitchenOrderDetail;
import com.belveren.Models.KitchenOrderDetailModel;
import com.belveren.Models.KitchenScreenOrder;
import com.belveren.Models.ResponseMessages;
import com.belveren.Models.SaveUser;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.ApiRequestForKitchen;
import com.belveren.Services.FormData;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Kitchen screen grouped by order: the waiting orders on the left (kitchenorders.php?kitchenv2)
 * and the lines of the chosen order on the right (kitchenorders.php?sales_idv2=), each with a
 * ready button, under a button that marks the whole order ready. Both reload every 3 seconds
 * until the fragment is destroyed.
 */
public class KitchenGroupOrdersFragment extends BaseFragment {

    RecyclerView kitchenOrderRecyclerView;
    RecyclerView orderDetailRecyclerView;
    RelativeLayout noDataArea;
    TextView allReadyBtn;

    /**
     * Kept across view recreation so the set-up and the polling loop run once per instance.
     */
    View rootView = null;
    /**
     * orderAdapter shows kitchenOrders and detailAdapter shows orderDetails; both are handed each
     * new list through addAll().
     */
    KitchenWaitingOrderAdapter orderAdapter;
    KitchenOrderDetailAdapter detailAdapter;
    /**
     * Replaced by a new list on every load, never edited in place.
     */
    private List<KitchenScreenOrder> kitchenOrders = new ArrayList<>();
    private List<KitchenOrderDetail> orderDetails = new ArrayList<>();

    /**
     * The chosen order; it stays chosen across reloads while it is still waiting.
     */
    Long salesId = null;
    String salesTitle = null;

    /**
     * Static, so it holds the runnable of the fragment that started polling most recently.
     */
    public static Runnable runnable;
    /**
     * Null until onStartService(); onDestroy() relies on it being set.
     */
    public Handler handler = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_kitchen_group_orders, container, false);
            kitchenOrderRecyclerView = (RecyclerView) rootView.findViewById(R.id.kitchenOrderRecyclerView);
            orderDetailRecyclerView = (RecyclerView) rootView.findViewById(R.id.orderDetailRecyclerView);
            noDataArea = (RelativeLayout) rootView.findViewById(R.id.noDataArea);
            allReadyBtn = (TextView) rootView.findViewById(R.id.allReadyBtn);

            // Uses the application context rather than the activity for the adapter.
            orderAdapter = new KitchenWaitingOrderAdapter(getActivity().getApplicationContext(), kitchenOrders);
            kitchenOrderRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            kitchenOrderRecyclerView.setAdapter(orderAdapter);

            // The detail adapter receives this fragment as well as the list.
            detailAdapter = new KitchenOrderDetailAdapter(getActivity().getApplicationContext(), orderDetails, this);
            orderDetailRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            orderDetailRecyclerView.setAdapter(detailAdapter);

            kitchenOrderRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), kitchenOrderRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position indexes the current kitchenOrders, which matches the rows the
                    // adapter was last given.
                    selectOrder(kitchenOrders.get(position).getId());
                }

                @Override
                public void onLongItemClick(View view, int position) {
                }
            }));

            allReadyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateOrder();
                }
            });

            // The handler must exist before the first request, since ApiRequestForKitchen stops
            // it on a 401.
            onStartService();
            // The first load runs at once; the timer's first load follows 3 seconds later.
            getKitchenOrders();
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Removes the pending runnable, which would otherwise keep reposting itself and issuing
        // requests after the fragment is gone.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Creates the handler on the calling thread, so the runnable runs on the main thread and may
     * touch views.
     */
    public void onStartService() {
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                getKitchenOrders();
                // The runnable posts itself again after each load, giving one load every 3 seconds
                // whether or not the previous request has answered.
                handler.postDelayed(this, 3 * 1000);
            }
        };
        handler.postDelayed(runnable, 3 * 1000);
    }

    private void getKitchenOrders() {
        // The handler and runnable go along with the request; the first argument is false here,
        // while markReady passes true.
        ApiRequestForKitchen.getInstance().fetch(false, handler, runnable, Request.Method.GET, Api.service_URL_KITCHEN_SCREEN_LIST, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                Log.w("getKitchenOrders", obj.toString());
                try {
                    JSONObject json = new JSONObject(obj.toString());
                    KitchenScreenOrder[] orders = gson.fromJson(json.getJSONArray("kitchen_orders").toString(), KitchenScreenOrder[].class);
                    // A parse failure throws before this line, so the previous list and selection
                    // stay shown until the next load.
                    kitchenOrders = new ArrayList<>(Arrays.asList(orders));
                    orderAdapter.addAll(kitchenOrders);

                    if (kitchenOrders.size() != 0) {
                        noDataArea.setVisibility(View.GONE);
                        // Keeps the chosen order when it is still waiting, else takes the first.
                        Long selectedId = kitchenOrders.get(0).getId();
                        // For example, with order ids 7, 9 and 12 and salesId 9, order 9 stays
                        // chosen; if salesId is 4, which is no longer waiting, order 7 is chosen.
                        for (int i = 0; i < kitchenOrders.size(); i++) {
                            if (kitchenOrders.get(i).getId().equals(salesId)) {
                                selectedId = salesId;
                            }
                        }
                        // Runs on every load, so the chosen order's lines are requested again
                        // every 3 seconds.
                        selectOrder(selectedId);
                    } else {
                        // Cleared so a later load starts from the first order instead of an order
                        // that has left the list.
                        salesId = null;
                        detailAdapter.clearItems();
                        noDataArea.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Marks the order as chosen and loads its lines.
     */
    private void selectOrder(Long id) {
        // Must be set before getOrderDetail(), which builds its URL from salesId.
        salesId = id;
        for (int i = 0; i < kitchenOrders.size(); i++) {
            // Exactly one order is flagged selected, the one whose id equals the argument; all
            // others are cleared.
            kitchenOrders.get(i).setSelected(kitchenOrders.get(i).getId().equals(id));
            if (kitchenOrders.get(i).getSelected()) {
                // For example, field title "Garden" and table title "5" give "Garden - MASA 5",
                // which updateOrder() sends with the id.
                salesTitle = kitchenOrders.get(i).getFieldTitle() + " - MASA " + kitchenOrders.get(i).getTableTitle();
            }
        }
        // Pushes the changed selection flags to the order list.
        orderAdapter.addAll(kitchenOrders);
        getOrderDetail();
    }

    private void getOrderDetail() {
        // The id is appended directly to the detail URL, e.g. id 42 gives the detail base followed
        // by "42".
        String apiUrl = Api.service_URL_KITCHEN_SCREEN_DETAIL + salesId;
        ApiRequestForKitchen.getInstance().fetch(false, handler, runnable, Request.Method.GET, apiUrl, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                Log.w("getOrderDetail", obj.toString());
                try {
                    KitchenOrderDetailModel detail = gson.fromJson(obj.toString(), KitchenOrderDetailModel.class);
                    // Replaces the list with the server's lines; the detail adapter is then given
                    // the new list.
                    orderDetails = detail.getKitchenOrders();
                    detailAdapter.addAll(orderDetails);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Marks one line ready and reloads the orders when the server reports success.
     */
    public void updateProduct(Long kitchenOrderId) {
        // The form holds only the line's id; the response goes through markReady().
        markReady(FormData.updateKitchenOneProduct(kitchenOrderId));
    }

    /**
     * Marks every waiting line of the chosen order ready and reloads the orders on success.
     */
    public void updateOrder() {
        SaveUser user = MyPreferenceManager.getInstance(getActivity()).getUser();
        // Relies on salesId and salesTitle from the most recent selectOrder(), and adds the stored
        // user's name and surname separated by a space.
        markReady(FormData.updateKitchenAllOrder(salesId, salesTitle, user.getName() + " " + user.getSurname()));
    }

    private void markReady(JSONObject form) {
        // Uses ApiRequest rather than ApiRequestForKitchen, so this request gets no handler or
        // runnable and does not affect the polling loop.
        ApiRequest.getInstance().fetch(true, Request.Method.PUT, Api.service_URL_KITCHEN_READY_PRODUCT, form, getString(R.string.error_occured_try_again_later_txt), getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                Log.w("markReady", obj.toString());
                try {
                    ResponseMessages response = gson.fromJson(obj.toString(), ResponseMessages.class);
                    // A reload right away shows the change without waiting for the next timed
                    // load.
                    if (response.getSuccess()) {
                        getKitchenOrders();
                    } else {
                        // A refusal is passed to errorMessage() with the server's text; the lists
                        // are left as they are.
                        errorMessage(response.getMessage());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("markReady", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int id) {
                Log.v("markReady", "" + id);
            }
        });
    }
}
