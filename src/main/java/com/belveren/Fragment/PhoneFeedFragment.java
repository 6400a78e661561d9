/*
 * Shows today's table order transactions on the phone feed screen and opens an order's details
 * when a row is tapped. onCreateView builds the view once and sets the title. It then attaches an
 * adapter over todaysTableOrderTransactions, requests the data through getDashboard, and creates
 * the OrderDetailScreen. A row tap passes that row's transaction id to getOrderDetail, whose
 * response goes to OrderDetailScreen.showMenu. Both requests go through the shared ApiRequest
 * instance and parse their JSON with the inherited gson object.
 */
package com.belveren.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.Adapter.PhoneFeedAdapter;
import com.belveren.BaseFragment;
import com.belveren.CustomDesigns.OrderDetailScreen;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.Dashboard;
import com.belveren.Models.DashboardModel;
import com.belveren.Models.OrderDetail;
import com.belveren.Models.OrderDetailModel;
import com.belveren.Models.TodaysTableOrderTransaction;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * <b> PhoneFeedFragment </b>
 * <p>
 * Bu sınıfta, telefonlar için Gündem ekranı oluşturulur.
 * </p>
 *
 * @see com.belveren.BaseFragment
 **/

public class PhoneFeedFragment extends BaseFragment {

    @BindView(R.id.listRecyclerView)
    RecyclerView listRecyclerView;
    @BindView(R.id.noDataArea)
    RelativeLayout noDataArea;
    @BindView(R.id.menuName)
    TextView menuName;
    @BindView(R.id.posaIcon)
    ImageView posaIcon;

    /**
     * Non-null after the first onCreateView, which then skips all setup and returns it.
     */
    View rootView = null;
    /**
     * Created once in onCreateView and used by getOrderDetail's success path to display the
     * fetched order lines.
     */
    OrderDetailScreen orderDetailScreen;
    PhoneFeedAdapter adapter;
    private List<OrderDetail> orderDetails = new ArrayList<OrderDetail>();

    Dashboard dashboard = null;
    /**
     * Starts empty so the adapter gets a non-null list. getDashboard replaces the reference, and
     * the row click handler reads ids from whichever list it holds at that moment.
     */
    private List<TodaysTableOrderTransaction> todaysTableOrderTransactions
            = new ArrayList<TodaysTableOrderTransaction>();

    /**
     * Bugünün İşlemleri Listesini alır.
     */
    private void getDashboard() {
        String url = Api.service_URL_DASHBOARD;
        Log.v("getDashboard", url);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, url, null, "Hata Oluştu",
                getActivity(), new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.v("getDashboard", response.toString());
                        try {
                            // A null model or null dashboard raises NullPointerException here. The
                            // catch only logs it, so noDataArea keeps whatever visibility it
                            // already had.
                            DashboardModel dashboardModel = gson.fromJson(response.toString(),
                                    DashboardModel.class);
                            dashboard = dashboardModel.getDashboard();
                            todaysTableOrderTransactions =
                                    dashboard.getTodaysTableOrderTransactions();

                            // Only a non-empty list is added to the adapter and hides the
                            // placeholder; a null or empty list shows it.
                            if (todaysTableOrderTransactions != null) {
                                if (todaysTableOrderTransactions.size() != 0) {
                                    adapter.addAll(todaysTableOrderTransactions);
                                    noDataArea.setVisibility(View.GONE);
                                } else {
                                    noDataArea.setVisibility(View.VISIBLE);
                                }
                            } else {
                                noDataArea.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.v("getDashboard", String.valueOf(e.getMessage()));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Request failures are only logged; noDataArea is not changed on this
                        // path.
                        error.printStackTrace();
                        Log.v("getDashboard", String.valueOf(error.getMessage()));
                    }
                }, new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int errorCode) {
                        Log.v("getDashboard", errorCode + "");
                    }
                });
    }

    /**
     * @param orderId siparişin id'si
     * Siparişin detaylarını alır.
     */
    private void getOrderDetail(Long orderId) {
        // The order id is appended directly to the sales-detail base URL. For example, an id of 42
        // gives the base URL followed by 42, and a null id would append the text "null".
        String url = Api.service_URL_SALES_DETAIL + orderId;
        Log.v("getOrderDetail", url);
        ApiRequest.getInstance().fetch(true, Request.Method.GET, url, null, "Hata Oluştu",
                getActivity(), new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("getOrderDetail", response.toString());
                        try {

                            OrderDetailModel orderDetailModel = gson.fromJson
                                    (response.toString(), OrderDetailModel.class);
                            // The status flag decides the branch. On success, a non-empty detail
                            // list opens the detail screen, while an empty or null list shows
                            // nothing. A false status shows a message through the inherited
                            // errorMessage.
                            if (orderDetailModel.getStatus()) {
                                orderDetails = orderDetailModel.getOrderDetails();
                                if (orderDetails != null && orderDetails.size() != 0) {
                                    orderDetailScreen.showMenu(orderDetails);
                                }
                            } else {
                                errorMessage("Bir Hata Oluştu" + " "
                                        + "Daha Sonra Deneyiniz");
                            }
                        } catch (Exception e) {
                            // Parse failures are only printed, and no message reaches the user.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        Log.v("getDailySalesReport", String.valueOf(error.getMessage()));
                    }
                }, new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int errorCode) {
                        Log.v("getOrderDetail", errorCode + "");
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if(rootView == null) {
        rootView = inflater.inflate(R.layout.fragment_feed_phone, container, false);
        ButterKnife.bind(this, rootView);

            // The title is styled bold by the inherited txtBold helper before its text is set.
            txtBold(menuName);
            menuName.setText("Bugünün İşlemleri");

            adapter = new PhoneFeedAdapter(getActivity().getApplicationContext(),
                    todaysTableOrderTransactions);

            LinearLayoutManager posaLayoutManager = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL, false);
            listRecyclerView.setLayoutManager(posaLayoutManager);
            listRecyclerView.setAdapter(adapter);


            listRecyclerView.setHasFixedSize(true);
            listRecyclerView.setItemViewCacheSize(20);
            listRecyclerView.setDrawingCacheEnabled(true);
            listRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            listRecyclerView.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), listRecyclerView,
                            new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Takes the tapped row's transaction from the current list by
                                    // position and fetches its details by id.
                                    getOrderDetail(todaysTableOrderTransactions.get(position).getId());
                                }

                                @Override
                                public void onLongItemClick(View view, int position) {
                                }
                            }));

            // Issued after the adapter and placeholder are bound, because its callback updates
            // both.
            getDashboard();

            // Built with both the application context and the activity. Because it sits inside the
            // first-call block, it is created once per fragment instance.
            if (orderDetailScreen == null) {
                orderDetailScreen = new OrderDetailScreen(getActivity().getApplicationContext(),
                        getActivity());
            }

        }
        return rootView;
    }

}
