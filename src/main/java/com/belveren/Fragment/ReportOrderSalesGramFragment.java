/*
 * Shows the result of the gram top-products report for the date range held in
 * CacheDatas.filterStrings as a single-column list. onCreateView inflates and binds the layout
 * once, sets up the phone toolbar, creates the adapter over topProducts, and then calls getReport.
 * The response handler either feeds the parsed list to that adapter and shows the list, or hides
 * the list behind the no-data panel. Parse and network errors also empty the adapter.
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
import com.belveren.Adapter.ReportOrderSalesGramAdapter;
import com.belveren.AppController;
import com.belveren.BaseFragment;
import com.belveren.Helpers.CacheDatas;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.GramTopProduct;
import com.belveren.Models.GramTopProductModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;

import java.util.ArrayList;
import java.util.List;

public class ReportOrderSalesGramFragment extends BaseFragment {
    @BindView(R.id.toolbarLayout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.tab_name)
    TextView pageName;
    @BindView(R.id.logoArea)
    RelativeLayout logoArea;
    @BindView(R.id.salesRecyclerView)
    RecyclerView salesRecyclerView;
    @BindView(R.id.noDataArea)
    RelativeLayout noDataArea;
    PhoneActivity phoneActivity;
    /**
     * Cached view, so later onCreateView calls return it without rebinding or requesting again.
     */
    View rootView = null;
    ReportOrderSalesGramAdapter gramSalesAdapter;
    /**
     * Empty list given to the adapter at creation; a successful response replaces this reference.
     */
    List<GramTopProduct> topProducts = new ArrayList<>();

    /**
     * Reads ilkTarih and sonTarih from CacheDatas.filterStrings at call time as the begin and end
     * parameters.
     */
    public void getReport() {
        String url = Api.BASEURL + "topproducts.php?gram" + "&begin=" + CacheDatas.filterStrings.ilkTarih + "&end=" + CacheDatas.filterStrings.sonTarih;
        Log.v("topproducts", url);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, url, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("topproducts", response.toString());
                try {
                    GramTopProductModel gramTopProductModel = gson.fromJson(response.toString(), GramTopProductModel.class);
                    topProducts = gramTopProductModel.getTopProducts();
                    if (topProducts != null) {
                        // Only a non-empty list reaches the adapter; an empty or null list just
                        // swaps visibility, so rows from an earlier addAll stay in the adapter
                        // behind the hidden list.
                        if (topProducts.size() != 0) {
                            gramSalesAdapter.addAll(topProducts);
                            salesRecyclerView.setVisibility(View.VISIBLE);
                            noDataArea.setVisibility(View.GONE);
                        } else {
                            salesRecyclerView.setVisibility(View.GONE);
                            noDataArea.setVisibility(View.VISIBLE);
                        }
                    } else {
                        salesRecyclerView.setVisibility(View.GONE);
                        noDataArea.setVisibility(View.VISIBLE);
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                    Log.v("topproducts", String.valueOf(exc.getMessage()));
                    // After a parse failure, topProducts may hold either the newly parsed list or
                    // the earlier one; either way it is cleared and passed on, so the adapter
                    // shows nothing.
                    if (topProducts != null) {
                        topProducts.clear();
                        gramSalesAdapter.addAll(topProducts);
                    }
                    salesRecyclerView.setVisibility(View.GONE);
                    noDataArea.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("topproducts", String.valueOf(error.getMessage()));
                // Network errors take the same emptying path as parse failures.
                if (topProducts != null) {
                    topProducts.clear();
                    gramSalesAdapter.addAll(topProducts);
                }
                salesRecyclerView.setVisibility(View.GONE);
                noDataArea.setVisibility(View.VISIBLE);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int response) {
                Log.v("getReport", "" + response);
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
        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_report_gram_order_sales, container, false);
            ButterKnife.bind(this, rootView);

            // Same device check as the general report screen: "phone" shows a titled toolbar whose
            // back button calls PhoneActivity.sharedInstance.onBack, and any other value hides the
            // toolbar.
            String device = (String) AppController.getInstance().getPrefManager().getSelectDevice().get("select_device");
            if (device.equals("phone")) {
                phoneActivity = PhoneActivity.sharedInstance;

                toolbarLayout.setVisibility(View.VISIBLE);
                backBtn.setVisibility(View.VISIBLE);
                pageName.setVisibility(View.VISIBLE);
                pageName.setText("Ürün Gram Satış Raporu");
                logoArea.setVisibility(View.GONE);
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        phoneActivity.onBack();
                    }
                });
            } else toolbarLayout.setVisibility(View.GONE);


            // The adapter must exist before getReport runs, because its handlers call addAll on
            // it.
            gramSalesAdapter = new ReportOrderSalesGramAdapter(getActivity().getApplicationContext(), topProducts);
            // A span count of 1 makes the grid a single column.
            salesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            salesRecyclerView.setAdapter(gramSalesAdapter);
            salesRecyclerView.setHasFixedSize(true);
            salesRecyclerView.setItemViewCacheSize(20);
            salesRecyclerView.setDrawingCacheEnabled(true);
            salesRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // Taps only log the position, and long presses do nothing.
            salesRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), salesRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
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
