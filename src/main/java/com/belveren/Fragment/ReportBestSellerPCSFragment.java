/*
 * Shows the top products by count for the date range cached in CacheDatas.filterStrings, fetched
 * from the report API. onCreateView builds the view once, shows a toolbar with a back button in
 * phone mode and hides it otherwise, sets up a one-column list over cokSatanlars and calls
 * getReport. getReport shows the loading indicator. Each outcome (data, no data or a parse
 * failure, a network error) then hides the indicator and switches between the list and the no-data
 * area.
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
import com.belveren.Adapter.BestSellerPRCReportAdapter;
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

public class ReportBestSellerPCSFragment extends BaseFragment {

    @BindView(R.id.sellerRecyclerView)
    RecyclerView sellerRecyclerView;
    @BindView(R.id.noDataArea)
    RelativeLayout noDataArea;
    @BindView(R.id.toolbarLayout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.tab_name)
    TextView pageName;
    @BindView(R.id.logoArea)
    RelativeLayout logoArea;
    @BindView(R.id.indicatorLayout)
    RelativeLayout indicatorLayout;
    PhoneActivity phoneActivity;
    View rootView = null;
    BestSellerPRCReportAdapter reportAdapter;
    private List<CokSatanlar> cokSatanlars = new ArrayList<>();

    public void getReport() {
        // Only this first access is checked for null; the callbacks below use indicatorLayout
        // without checking.
        if (indicatorLayout != null) {
            indicatorLayout.setVisibility(View.VISIBLE);
        }
        // begin and end are taken as-is from the cached filter strings, while top_products and
        // desc are sent as flags without values.
        String url = Api.service_URL_REPORT + "?top_products&desc&begin=" + CacheDatas.filterStrings.ilkTarih + "&end=" + CacheDatas.filterStrings.sonTarih;
        Log.v("getBestSeller", url);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, url, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getBestSeller", response.toString());
                try {
                    CokSatanlarModel cokSatanlarModel = gson.fromJson(response.toString(), CokSatanlarModel.class);
                    cokSatanlars = cokSatanlarModel.getTopProducts();
                    // A non-null list goes to the list branch even when it is empty, so an empty
                    // result shows an empty list rather than the no-data area.
                    if (cokSatanlars != null) {
                        reportAdapter.addAll(cokSatanlars);
                        noDataArea.setVisibility(View.GONE);
                        sellerRecyclerView.setVisibility(View.VISIBLE);
                        indicatorLayout.setVisibility(View.GONE);
                    } else {
                        cokSatanlars.clear();
                        reportAdapter.addAll(cokSatanlars);
                        sellerRecyclerView.setVisibility(View.GONE);
                        noDataArea.setVisibility(View.VISIBLE);
                        indicatorLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (cokSatanlars != null) {
                        cokSatanlars.clear();
                        reportAdapter.addAll(cokSatanlars);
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
                if (cokSatanlars != null) {
                    cokSatanlars.clear();
                    reportAdapter.addAll(cokSatanlars);
                }
                noDataArea.setVisibility(View.VISIBLE);
                sellerRecyclerView.setVisibility(View.GONE);
                indicatorLayout.setVisibility(View.GONE);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getReport", "" + status);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_report_best_seller_pcs, container, false);
            ButterKnife.bind(this, rootView);

            // In phone mode the toolbar shows the title and a back button that calls
            // phoneActivity.onBack, and the logo area is hidden. Any other stored value hides the
            // whole toolbar.
            if (AppController.getInstance().getPrefManager().getSelectDevice().get("select_device").equals("phone")) {
                phoneActivity = PhoneActivity.sharedInstance;
                toolbarLayout.setVisibility(View.VISIBLE);
                backBtn.setVisibility(View.VISIBLE);
                pageName.setVisibility(View.VISIBLE);
                pageName.setText("Çok Satılanlar (Adet)");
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

            reportAdapter = new BestSellerPRCReportAdapter(getActivity().getApplicationContext(), cokSatanlars);
            // A grid with a span of 1 lays the items out in a single column.
            sellerRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            sellerRecyclerView.setAdapter(reportAdapter);
            sellerRecyclerView.setHasFixedSize(true);
            sellerRecyclerView.setItemViewCacheSize(20);
            sellerRecyclerView.setDrawingCacheEnabled(true);
            sellerRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // Item taps are only logged; they trigger no other action.
            sellerRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), sellerRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Log.w("tablePosition", "" + position);
                }

                @Override
                public void onLongItemClick(View view, int position) {

                }
            }));

            getReport();
        }
        return rootView;
    }
}
