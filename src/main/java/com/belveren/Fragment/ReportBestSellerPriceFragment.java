/*
 * Shows a one-column list of top-selling products for the date range held in
 * CacheDatas.filterStrings, fetched from the report service. onCreateView inflates and binds the
 * layout once. It sets up a toolbar with a back button only when the stored device choice is
 * "phone", attaches the adapter to the topProducts list and then calls getReport. getReport sends
 * a GET request. On success the inherited gson parses the JSON into CokSatanlarModel and the
 * products go to the adapter; a parse failure or network error empties the list and shows the
 * no-data area. The loading indicator is shown when the request starts and hidden again in the
 * success, no-data, parse-failure and error paths.
 */
package com.belveren.Fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.belveren.Activity.PhoneActivity;
import com.belveren.Adapter.BestSellerPriceReportAdapter;
import com.belveren.AppController;
import com.belveren.BaseFragment;
import com.belveren.Helpers.CacheDatas;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.CokSatanlar;
import com.belveren.Models.CokSatanlarModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;

import java.util.ArrayList;
import java.util.List;

public class ReportBestSellerPriceFragment extends BaseFragment {

    /**
     * Cached inflated view; keeping it across onCreateView calls means the layout is inflated,
     * bound and loaded only once per fragment instance.
     */
    View rootView = null;

    /**
     * Set only in phone mode, where the back button calls onBack on it.
     */
    PhoneActivity phoneActivity;

    BestSellerPriceReportAdapter bestSellerAdapter;
    /**
     * Handed to the adapter at construction; getReport later replaces this reference with the
     * parsed list instead of filling it in place.
     */
    List<CokSatanlar> topProducts = new ArrayList<>();

    @BindView(R.id.sellerRecyclerView)
    RecyclerView sellerRecyclerView;

    @BindView(R.id.noDataArea)
    RelativeLayout noDataArea;

    @BindView(R.id.toolbarLayout)
    RelativeLayout toolbarLayout;

    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.logoArea)
    RelativeLayout logoArea;

    @BindView(R.id.tab_name)
    TextView pageName;

    /**
     * Loading overlay, made visible when getReport starts and hidden by each callback outcome.
     */
    @BindView(R.id.indicatorLayout)
    RelativeLayout indicatorLayout;

    public ReportBestSellerPriceFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // When the view is recreated for the same instance, the cached view is returned as it is,
        // so no second inflation, binding or request happens.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_report_best_seller_price, container, false);
            ButterKnife.bind(this, rootView);

            // Layout depends on a stored preference: "phone" shows the in-page toolbar with title
            // and back button in place of the logo; any other value hides the toolbar.
            if (AppController.getInstance().getPrefManager().getSelectDevice().get("select_device").equals("phone")) {
                phoneActivity = PhoneActivity.sharedInstance;
                toolbarLayout.setVisibility(View.VISIBLE);
                backBtn.setVisibility(View.VISIBLE);
                pageName.setVisibility(View.VISIBLE);
                pageName.setText("Çok Satılanlar (Fiyat)");
                logoArea.setVisibility(View.GONE);
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        phoneActivity.onBack();
                    }
                });
            } else {
                toolbarLayout.setVisibility(View.GONE);
            }

            // The adapter starts on the empty topProducts list; rows arrive later through addAll
            // in getReport's callbacks.
            bestSellerAdapter = new BestSellerPriceReportAdapter(getActivity().getApplicationContext(), topProducts);
            // A grid with span count 1 lays the rows out as a single vertical column.
            sellerRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            sellerRecyclerView.setAdapter(bestSellerAdapter);
            sellerRecyclerView.setHasFixedSize(true);
            sellerRecyclerView.setItemViewCacheSize(20);
            sellerRecyclerView.setDrawingCacheEnabled(true);
            sellerRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // Taps are only logged with their position; long presses do nothing.
            sellerRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), sellerRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Log.w("tablePosition", "" + position);
                }

                @Override
                public void onLongItemClick(View view, int position) {

                }

            }));

            // Runs only on the first creation of the view, because it sits inside the rootView
            // check.
            getReport();
        }

        return rootView;
    }

    public void getReport() {
        // The null check lets getReport run before the views are bound without touching the
        // indicator.
        if (indicatorLayout != null)
            indicatorLayout.setVisibility(View.VISIBLE);
        // For a range A to B the URL ends in ?top_products&desc&begin=A&end=B; both values are
        // appended as they are.
        String url = Api.service_URL_REPORT + "?top_products&desc&begin=" + CacheDatas.filterStrings.ilkTarih + "&end=" + CacheDatas.filterStrings.sonTarih;
        Log.v("getBestSeller", url);
        // Three callbacks follow: a success listener, an error listener and a status callback that
        // only logs the status code.
        ApiRequest.getInstance().fetch(false, Request.Method.GET, url, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                Log.w("getReportList", obj.toString());
                try {
                    CokSatanlarModel model = gson.fromJson(obj.toString(), CokSatanlarModel.class);
                    // A null product list selects the no-data branch; a non-null list, even an
                    // empty one, is passed to the adapter and the list area is shown.
                    topProducts = model.getTopProducts();
                    if (topProducts != null) {
                        bestSellerAdapter.addAll(topProducts);
                        noDataArea.setVisibility(View.GONE);
                        sellerRecyclerView.setVisibility(View.VISIBLE);
                        indicatorLayout.setVisibility(View.GONE);
                    } else {
                        topProducts.clear();
                        bestSellerAdapter.addAll(topProducts);
                        sellerRecyclerView.setVisibility(View.GONE);
                        noDataArea.setVisibility(View.VISIBLE);
                        indicatorLayout.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    // Any exception from parsing or from the view updates ends here and switches
                    // the screen to the no-data area.
                    e.printStackTrace();
                    if (topProducts != null) {
                        topProducts.clear();
                        bestSellerAdapter.addAll(topProducts);
                    }
                    sellerRecyclerView.setVisibility(View.GONE);
                    noDataArea.setVisibility(View.VISIBLE);
                    indicatorLayout.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getFoodListError", String.valueOf(error.getMessage()));
                // The error path mirrors the parse-failure path: the current list is cleared and
                // passed to the adapter's addAll, then the no-data area replaces the list.
                if (topProducts != null) {
                    topProducts.clear();
                    bestSellerAdapter.addAll(topProducts);
                }
                sellerRecyclerView.setVisibility(View.GONE);
                noDataArea.setVisibility(View.VISIBLE);
                indicatorLayout.setVisibility(View.GONE);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getReport", "" + status);
            }
        });
    }

}
