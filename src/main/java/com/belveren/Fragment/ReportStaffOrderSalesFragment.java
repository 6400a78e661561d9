/*
 * Shows the rows of the report server's users report, parsed as TopProduct items, for the date
 * range in CacheDatas.filterStrings in a one-column RecyclerView. onCreateView inflates and binds
 * the layout once, shows a titled toolbar with a back button on phones, attaches the adapter to
 * the topProducts list and calls getReport. getReport fetches JSON through ApiRequest and parses
 * it with gson into TopProductsModel. It then either passes the rows to the adapter and shows the
 * list, or shows noDataArea. The topProducts field is shared by the adapter set-up and all the
 * outcome paths of the request.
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
import com.belveren.Adapter.StaffOrderSalesReportAdapter;
import com.belveren.AppController;
import com.belveren.BaseFragment;
import com.belveren.Helpers.CacheDatas;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.TopProduct;
import com.belveren.Models.TopProductsModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;

import java.util.ArrayList;
import java.util.List;

public class ReportStaffOrderSalesFragment extends BaseFragment {

    @BindView(R.id.salesRecyclerView)
    RecyclerView salesRecyclerView;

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

    PhoneActivity phoneActivity;

    StaffOrderSalesReportAdapter staffOrderAdapter;

    /**
     * Starts empty and is given to the adapter; each parsed response replaces it with the parsed
     * list, which may be null.
     */
    List<TopProduct> topProducts = new ArrayList<>();

    /**
     * Cached view: while it is set, onCreateView returns it without rebinding or fetching again.
     */
    View rootView = null;

    public ReportStaffOrderSalesFragment() {
        // Required empty public constructor
    }

    /**
     * The parsed result is used without checking any status flag; only a null or empty list, a
     * parse failure or a request error leads to the no-data area.
     */
    public void getReport() {

        // Built as BASEURL + report.php?users&begin=<ilkTarih>&end=<sonTarih>, with the shared
        // filter values read at call time.
        String getReportUrl = Api.BASEURL + "report.php?" + "users" + "&begin=" + CacheDatas.filterStrings.ilkTarih + "&end=" + CacheDatas.filterStrings.sonTarih;

        Log.v("getStaffOrderReport", getReportUrl);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, getReportUrl, null, "Hata Oluştu", getActivity(), new Response.Listener() {
                    @Override
                    public void onResponse(Object result) {
                        Log.w("getStaffOrderReport", result.toString());
                        try {
                            TopProductsModel topProductslist = gson.fromJson(result.toString(), TopProductsModel.class);

                            // The field is replaced before the checks, so after a response without
                            // a list it is null, and the later reset paths skip clearing it.
                            topProducts = topProductslist.getTopProducts();

                            if (topProducts != null) {

                                // Only a non-empty list is passed to the adapter; for an empty
                                // list the adapter is not updated, and the list view is hidden
                                // behind noDataArea.
                                if (topProducts.size() != 0) {
                                    staffOrderAdapter.addAll(topProducts);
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

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Log.v("getStaffOrderReport", String.valueOf(ex.getMessage()));

                            // Empties whatever list the field holds and passes it to the adapter,
                            // so after a parse failure the adapter is given no rows. The null
                            // check covers a field set to null by an earlier response that had no
                            // list.
                            if (topProducts != null) {
                                topProducts.clear();
                                staffOrderAdapter.addAll(topProducts);
                            }

                            salesRecyclerView.setVisibility(View.GONE);
                            noDataArea.setVisibility(View.VISIBLE);
                        }

                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        Log.v("getStaffOrderReport", String.valueOf(error.getMessage()));

                        // Same reset as the parse-failure path: the current list is cleared and
                        // handed to the adapter before the no-data area is shown.
                        if (topProducts != null) {
                            topProducts.clear();
                            staffOrderAdapter.addAll(topProducts);
                        }

                        salesRecyclerView.setVisibility(View.GONE);
                        noDataArea.setVisibility(View.VISIBLE);
                    }
                }, new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int isSuccess) {
                        Log.v("getReport", "" + isSuccess);
                    }
                }
        );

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
            rootView = inflater.inflate(R.layout.fragment_report_staff_order_sales, container, false);
            ButterKnife.bind(this, rootView);

            String selectedDevice = (String) AppController.getInstance().getPrefManager().getSelectDevice().get("select_device");

            // On a phone the toolbar is shown with its title and a back button that calls onBack
            // on PhoneActivity.sharedInstance. For any other stored device value the toolbar is
            // hidden.
            if (selectedDevice.equals("phone")) {
                phoneActivity = PhoneActivity.sharedInstance;
                toolbarLayout.setVisibility(View.VISIBLE);
                backBtn.setVisibility(View.VISIBLE);
                pageName.setVisibility(View.VISIBLE);
                pageName.setText("Personel İşlem Raporu");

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

            staffOrderAdapter = new StaffOrderSalesReportAdapter(getActivity().getApplicationContext(), topProducts);
            // A grid with a span count of 1 lays the rows out as a single column.
            salesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));

            salesRecyclerView.setAdapter(staffOrderAdapter);

            // The fixed-size flag tells RecyclerView that adapter changes do not resize it, and up
            // to 20 off-screen row views are kept for reuse.
            salesRecyclerView.setHasFixedSize(true);
            salesRecyclerView.setItemViewCacheSize(20);
            salesRecyclerView.setDrawingCacheEnabled(true);
            salesRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            // A tap only logs the row position, and a long press does nothing.
            salesRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), salesRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    Log.w("tablePosition", "" + position);

                }

                @Override
                public void onLongItemClick(View view, int position) {
                }
            }));

            // Fetched last, after the adapter and views exist, because the callbacks use both.
            getReport();
        }


        return rootView;
    }
}
