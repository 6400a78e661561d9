/*
 * Lists daily sales totals for the date range in CacheDatas.filterStrings and, when a day is
 * tapped, fetches that day's hourly breakdown. onCreateView inflates and binds once, sets up the
 * phone-only toolbar, the one-column day list and the hourly detail screen, then calls getReport.
 * Tapping a row sends that row's title to getHourSalesReport as the begin value. If the response
 * status is true, the hourly rows are stored in hourlyReports and shown by
 * HourlySalesReportDetailScreen on phones or by openHoursChartDialog otherwise. Daily failures
 * show the no-data area; a false hourly status shows a warning through errorMessage.
 */
package com.belveren.Fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.belveren.Adapter.DailySalesReportAdapter;
import com.belveren.Adapter.HourlySalesReportAdapter;
import com.belveren.AppController;
import com.belveren.BaseFragment;
import com.belveren.CustomDesigns.HourlySalesReportDetailScreen;
import com.belveren.Helpers.CacheDatas;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.DailySalesReportModel;
import com.belveren.Models.SalesReport;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;

import java.util.ArrayList;
import java.util.List;

public class ReportDailySalesFragment extends BaseFragment {

    /**
     * Cached inflated view, so layout inflation, binding and the first request run once per
     * fragment instance.
     */
    View rootView = null;
    PhoneActivity phoneActivity;

    DailySalesReportAdapter dailySalesAdapter;
    HourlySalesReportAdapter hourlySalesAdapter;
    /**
     * Rows of the day list. A successful response replaces this reference, and the click handler
     * indexes it, so a click position is looked up in whatever list the last response set.
     */
    List<SalesReport> salesReports = new ArrayList<>();
    /**
     * Result of the last hourly request; openHoursChartDialog reads it, so it has to be set before
     * that dialog opens.
     */
    List<SalesReport> hourlyReports = new ArrayList<>();
    /**
     * Created once in onCreateView and reused for each hourly result shown on phones.
     */
    HourlySalesReportDetailScreen hourlySalesDetailScreen;

    @BindView(R.id.listRecyclerView)
    RecyclerView listRecyclerView;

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

    public ReportDailySalesFragment() {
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
        // When the view is recreated for the same instance, the cached view is returned and no new
        // request is sent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_report_daily_sales, container, false);
            ButterKnife.bind(this, rootView);

            // "phone" shows the in-page toolbar with title and back button instead of the logo;
            // any other stored value hides the toolbar.
            if (AppController.getInstance().getPrefManager().getSelectDevice().get("select_device").equals("phone")) {
                phoneActivity = PhoneActivity.sharedInstance;
                toolbarLayout.setVisibility(View.VISIBLE);
                backBtn.setVisibility(View.VISIBLE);
                pageName.setVisibility(View.VISIBLE);
                pageName.setText("Günlük, Saatlik Satış Raporu");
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

            dailySalesAdapter = new DailySalesReportAdapter(getActivity().getApplicationContext(), salesReports);
            // Span count 1 makes the grid a single vertical column of days.
            listRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            listRecyclerView.setAdapter(dailySalesAdapter);
            listRecyclerView.setHasFixedSize(true);
            listRecyclerView.setItemViewCacheSize(20);
            listRecyclerView.setDrawingCacheEnabled(true);
            listRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            listRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), listRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Log.w("tablePosition", "" + position);
                    // The tapped day's title becomes the begin parameter of the hourly request.
                    getHourSalesReport(salesReports.get(position).getTitle());
                }

                @Override
                public void onLongItemClick(View view, int position) {

                }

            }));

            // Keeps a single detail screen per fragment instance.
            if (hourlySalesDetailScreen == null) {
                hourlySalesDetailScreen = new HourlySalesReportDetailScreen(getActivity().getApplicationContext(), getActivity());
            }

            getReport();
        }

        return rootView;
    }

    public void getReport() {
        // For a range A to B the URL ends in saleslist.php?perday&begin=A&end=B; unlike the
        // best-seller screen, no loading indicator is shown here.
        String url = Api.BASEURL + "saleslist.php?perday" + "&begin=" + CacheDatas.filterStrings.ilkTarih + "&end=" + CacheDatas.filterStrings.sonTarih;
        Log.v("getDailySalesReport", url);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, url, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                Log.w("getDailySalesReport", obj.toString());
                try {
                    DailySalesReportModel model = gson.fromJson(obj.toString(), DailySalesReportModel.class);
                    salesReports = model.getReport();
                    // A non-empty list is given to the adapter and shown; an empty or null list
                    // shows the no-data area and leaves the adapter untouched.
                    if (salesReports != null) {
                        if (salesReports.size() != 0) {
                            dailySalesAdapter.addAll(salesReports);
                            listRecyclerView.setVisibility(View.VISIBLE);
                            noDataArea.setVisibility(View.GONE);
                        } else {
                            listRecyclerView.setVisibility(View.GONE);
                            noDataArea.setVisibility(View.VISIBLE);
                        }
                    } else {
                        listRecyclerView.setVisibility(View.GONE);
                        noDataArea.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Parse or view-update failures clear the current list, pass it to the adapter
                    // and show the no-data area.
                    e.printStackTrace();
                    Log.v("getDailySalesReport", String.valueOf(e.getMessage()));
                    if (salesReports != null) {
                        salesReports.clear();
                        dailySalesAdapter.addAll(salesReports);
                    }
                    listRecyclerView.setVisibility(View.GONE);
                    noDataArea.setVisibility(View.VISIBLE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getDailySalesReport", String.valueOf(error.getMessage()));
                // The network-error path repeats the parse-failure handling so the screen ends in
                // the no-data state.
                if (salesReports != null) {
                    salesReports.clear();
                    dailySalesAdapter.addAll(salesReports);
                }
                listRecyclerView.setVisibility(View.GONE);
                noDataArea.setVisibility(View.VISIBLE);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getReport", "" + status);
            }
        });
    }

    private void getHourSalesReport(String date) {
        // The tapped date goes into begin with type=hour; no end parameter is sent.
        String url = Api.BASEURL + "salesreport.php?type=hour&begin=" + date;
        Log.v("getDailySalesReport", url);
        ApiRequest.getInstance().fetch(true, Request.Method.GET, url, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                Log.w("getDailySalesReport", obj.toString());
                try {
                    DailySalesReportModel model = gson.fromJson(obj.toString(), DailySalesReportModel.class);
                    // getStatus is the response's own success flag; false shows a warning and
                    // displays nothing.
                    if (model.getStatus()) {
                        hourlyReports = model.getReport();
                        // The same device preference as in onCreateView chooses between the phone
                        // detail screen and the chart dialog.
                        if (AppController.getInstance().getPrefManager().getSelectDevice().get("select_device").equals("phone")) {
                            hourlySalesDetailScreen.showMenu(hourlyReports);
                        } else {
                            openHoursChartDialog();
                        }
                    } else {
                        errorMessage("Bir Hata Oluştu Daha Sonra Deneyiniz");
                    }

                } catch (Exception e) {
                    // Parse errors here are only printed; the user sees no message and no dialog
                    // opens.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors of the hourly request are only logged.
                error.printStackTrace();
                Log.v("getDailySalesReport", String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getHourSalesReport", "" + status);
            }
        });
    }

    /**
     * Builds a new untitled dialog with a transparent window background on each call, fills its
     * list with hourlyReports and sizes the content area from the screen size.
     */
    public void openHoursChartDialog() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_hours_sales_chart);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView closeBtn = (TextView) dialog.findViewById(R.id.closeBtn);
        final RelativeLayout hourlyLayout = (RelativeLayout) dialog.findViewById(R.id.hourlyLayout);

        // Sizes come from the application context's display metrics, in pixels.
        DisplayMetrics displayMetrics = getActivity().getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        RecyclerView hourRecyclerView = (RecyclerView) dialog.findViewById(R.id.hourRecyclerView);
        // A new adapter per dialog binds it to the hourlyReports list current at the time of the
        // call.
        hourlySalesAdapter = new HourlySalesReportAdapter(getActivity().getApplicationContext(), hourlyReports);
        hourRecyclerView.setAdapter(hourlySalesAdapter);
        hourRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        hourlySalesAdapter.notifyDataSetChanged();

        if (AppController.getInstance().getPrefManager().getSelectDevice().get("select_device").equals("phone")) {
            // Phone: width is the screen width minus 100 px and height is left as laid out, e.g.
            // 1080 px wide gives 980.
            hourlyLayout.getLayoutParams().width = screenWidth - 100;
        } else {
            // Otherwise half the screen in each direction, e.g. 1920x1200 gives 960x600.
            hourlyLayout.getLayoutParams().width = screenWidth / 2;
            hourlyLayout.getLayoutParams().height = screenHeight / 2;
        }

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    public void errorMessage(String message) {
        PosaDialog.warning(getActivity(), message);
    }
}
