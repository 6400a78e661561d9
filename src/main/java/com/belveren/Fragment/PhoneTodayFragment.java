/*
 * Shows today's summary screen: completed and cancelled order counts, today's income, today's
 * percentage against the mean of a month of daily sales, and three lists for hourly sales, payment
 * methods and the first three entries of the users report. Each onResume calls refreshDatas, which
 * starts five independent GET requests through ApiRequest. Each response is parsed with gson into
 * fragment fields and then pushed to the bound views, or to a RecyclerView adapter along with the
 * largest value found. The adapters are created in runnables posted to their container layouts, so
 * they exist only after the first layout pass. The dashboard response sets todayTotalPaid and then
 * fetches the daily sales again, so the average percentage is recomputed with that value.
 */
package com.belveren.Fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.Adapter.DailyHourSalesAdapter;
import com.belveren.Adapter.PaymentMethodAdapter;
import com.belveren.Adapter.TodayStaffSalesReportAdapter;
import com.belveren.AppController;
import com.belveren.BaseFragment;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.DataFormat;
import com.belveren.Helpers.MilisDate;
import com.belveren.Models.Dashboard;
import com.belveren.Models.DashboardModel;
import com.belveren.Models.GunlukSatis;
import com.belveren.Models.GunlukSatisModel;
import com.belveren.Models.Payment;
import com.belveren.Models.PaymentsModel;
import com.belveren.Models.SaatlikRapor;
import com.belveren.Models.SaatlikRaporModel;
import com.belveren.Models.StaffOrders;
import com.belveren.Models.TopProduct;
import com.belveren.Models.TopProductsModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;

import java.util.ArrayList;
import java.util.List;

public class PhoneTodayFragment extends BaseFragment {

    /**
     * Cached across onCreateView calls; once it is set, the layout is never inflated or bound
     * again, so the posted adapter setup runs once per fragment instance.
     */
    View rootView = null;

    @BindView(R.id.menuName)
    TextView menuName;

    @BindView(R.id.mainScrollView)
    ScrollView mainScrollView;

    @BindView(R.id.posaIcon)
    ImageView posaIcon;

    @BindView(R.id.hourlySalesLayout)
    RelativeLayout hourlySalesLayout;

    /**
     * Filled once in onCreateView from the stored currency setting through
     * ChangeCurrenyFormat.getMoneySymbol.
     */
    String currencySymbol = "";

    /**
     * Measured size of hourlySalesLayout, 0.0 until the posted runnable runs after layout; only
     * the height is passed to the hourly adapter.
     */
    Double hourlySalesWidth = 0.0;
    Double hourlySalesHeight = 0.0;

    @BindView(R.id.hourRecyclerView)
    RecyclerView hourRecyclerView;

    @BindView(R.id.paymentLayout)
    RelativeLayout paymentLayout;

    /**
     * Measured size of paymentLayout; only the width is passed to the payment adapter.
     */
    Double paymentLayoutWidth = 0.0;
    Double paymentLayoutHeight = 0.0;

    @BindView(R.id.paymentRecyclerView)
    RecyclerView paymentRecyclerView;

    /**
     * Sum of getSumPrice over dailySales, rebuilt from 0.0 on every loadAverageAmount call.
     */
    Double totalSalesSum = 0.0;


    @BindView(R.id.adisyonValueTxt)
    TextView adisyonValueTxt;

    @BindView(R.id.cancelOrderValueTxt)
    TextView cancelOrderValueTxt;

    @BindView(R.id.incomeValueTxt)
    TextView incomeValueTxt;

    @BindView(R.id.averageTxt)
    TextView averageTxt;

    @BindView(R.id.averagePercentTxt)
    TextView averagePercentTxt;

    /**
     * This instance is handed to the staff adapter when it is created; loadStaffData later passes
     * a separate list to addAll.
     */
    List<StaffOrders> staffOrders = new ArrayList<>();

    @BindView(R.id.staffOrderSalesLayout)
    RelativeLayout staffOrderSalesLayout;

    /**
     * Measured size of staffOrderSalesLayout; only the width goes to the staff adapter.
     */
    Double staffOrderSalesWidth = 0.0;
    Double staffOrderSalesHeight = 0.0;

    @BindView(R.id.staffRecyclerView)
    RecyclerView staffRecyclerView;

    /**
     * Null until the first dashboard response; lodaData reads it.
     */
    Dashboard dashboard = null;

    /**
     * Today's paid total from the dashboard. It stays 0.0 until lodaData runs, and
     * loadAverageAmount divides it by the per-entry percent unit.
     */
    Double todayTotalPaid = 0.0;

    TodayStaffSalesReportAdapter todayStaffSalesReportAdapter;

    /**
     * Replaced by a new empty list at the start of each getHourlyReport call, then by the parsed
     * list when the response arrives.
     */
    private List<SaatlikRapor> saatlikRapors = null;

    /**
     * These lists are reassigned from each parsed response, not filled in place.
     */
    List<Payment> payments = new ArrayList<>();

    List<TopProduct> topProducts = new ArrayList<>();

    List<GunlukSatis> dailySales = new ArrayList<>();

    /**
     * Both adapters, like the staff adapter, are created in the runnables posted in onCreateView
     * and are null before the first layout pass.
     */
    DailyHourSalesAdapter dailyHourSalesAdapter;

    PaymentMethodAdapter paymentMethodAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // Only the first call inflates and binds; later calls return the cached rootView with the
        // adapters it already has.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_admin_today, container, false);
            ButterKnife.bind(this, rootView);

            txtBold(menuName);
            menuName.setText("Bugün");

            currencySymbol = ChangeCurrenyFormat.getMoneySymbol((String) AppController.getInstance().getPrefManager().getCurrency().get("currency"));

            // The light status bar flag needs API 23, so both window calls are limited to that
            // level and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.phone_bg));
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            // Posting to the layout defers this until the layout has been measured; if it ran
            // directly, getWidth and getHeight would return 0.
            hourlySalesLayout.post(new Runnable() {
                @Override
                public void run() {

                    hourlySalesWidth = Double.valueOf(hourlySalesLayout.getWidth());
                    hourlySalesHeight = Double.valueOf(hourlySalesLayout.getHeight());

                    // The adapter starts with whatever saatlikRapors holds at this moment and with
                    // the layout's height; later data arrives through addAll.
                    dailyHourSalesAdapter = new DailyHourSalesAdapter(getActivity().getApplicationContext(), saatlikRapors, hourlySalesHeight);

                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    hourRecyclerView.setLayoutManager(mLayoutManager);
                    hourRecyclerView.setAdapter(dailyHourSalesAdapter);
                    hourRecyclerView.setHasFixedSize(true);
                    hourRecyclerView.setItemViewCacheSize(20);
                    hourRecyclerView.setDrawingCacheEnabled(true);
                    hourRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                }
            });

            paymentLayout.post(new Runnable() {
                @Override
                public void run() {

                    paymentLayoutWidth = Double.valueOf(paymentLayout.getWidth());
                    paymentLayoutHeight = Double.valueOf(paymentLayout.getHeight());

                    // Gets the measured width, whereas the hourly adapter gets the height.
                    paymentMethodAdapter = new PaymentMethodAdapter(getActivity().getApplicationContext(), payments, paymentLayoutWidth);

                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    paymentRecyclerView.setLayoutManager(mLayoutManager);
                    paymentRecyclerView.setAdapter(paymentMethodAdapter);
                    paymentRecyclerView.setHasFixedSize(true);
                    paymentRecyclerView.setItemViewCacheSize(20);
                    paymentRecyclerView.setDrawingCacheEnabled(true);
                    paymentRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                }
            });

            staffOrderSalesLayout.post(new Runnable() {
                @Override
                public void run() {

                    staffOrderSalesWidth = Double.valueOf(staffOrderSalesLayout.getWidth());
                    staffOrderSalesHeight = Double.valueOf(staffOrderSalesLayout.getHeight());

                    Log.v("hourlySalesLayout", "" + staffOrderSalesWidth + "--" + staffOrderSalesHeight);

                    todayStaffSalesReportAdapter = new TodayStaffSalesReportAdapter(getActivity().getApplicationContext(), staffOrders, staffOrderSalesWidth);

                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    staffRecyclerView.setLayoutManager(mLayoutManager);
                    staffRecyclerView.setAdapter(todayStaffSalesReportAdapter);
                    staffRecyclerView.setHasFixedSize(true);
                    staffRecyclerView.setItemViewCacheSize(20);
                    staffRecyclerView.setDrawingCacheEnabled(true);
                    staffRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                }
            });
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, so returning to the fragment refetches all
        // five reports.
        refreshDatas();
    }

    /**
     * Starts the five requests in this order but does not wait for them, so their callbacks may
     * run in any order.
     */
    public void refreshDatas() {

        getDailySalesReport();
        getDashboard();
        getHourlyReport();
        getPaymentsReport();
        getStaffReport();

        // Scrolls to the top at once, before any response has been applied.
        mainScrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Fetches the dashboard summary; parse and display errors inside the callback are caught and
     * only logged.
     */
    private void getDashboard() {

        String page_url = Api.service_URL_DASHBOARD;

        Log.v("getDashboard", page_url);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, page_url, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                Log.v("getDashboard", result.toString());
                try {
                    DashboardModel dashboardModel = gson.fromJson(result.toString(), DashboardModel.class);
                    dashboard = dashboardModel.getDashboard();

                    lodaData();

                    // This must follow lodaData: the repeated daily sales request lets the average
                    // percentage use the todayTotalPaid just set.
                    getDailySalesReport();

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("getDashboard", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getDashboard", "" + error.getMessage());
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int errorCode) {
                Log.v("getDashboard", "" + errorCode);
            }
        });
    }

    /**
     * Requests hourly sales. A non-empty result goes through loadData; an empty one is pushed to
     * the adapter with a maximum of 0.0.
     */
    private void getHourlyReport() {

        // Reset before each request, so until the response arrives saatlikRapors is an empty list.
        saatlikRapors = new ArrayList<>();

        String page_url = Api.service_URL_REPORT + "?hourly_sales";

        Log.v("getHourlyReport : ", page_url);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, page_url, null,
                getString(R.string.error_occured_try_again_later_txt), getActivity(), new Response.Listener() {
                    @Override
                    public void onResponse(Object result) {
                        Log.v("getHourlyReport", result.toString());
                        try {
                            SaatlikRaporModel saatlikRaporModel = gson.fromJson(result.toString(), SaatlikRaporModel.class);

                            saatlikRapors = saatlikRaporModel.getHourlySales();

                            if (saatlikRapors.size() != 0)
                                loadData();
                            else {
                                saatlikRapors.clear();
                                // Depends on dailyHourSalesAdapter having been created by the
                                // runnable posted in onCreateView; any exception here is caught
                                // below.
                                dailyHourSalesAdapter.addAll(saatlikRapors, 0.0);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getHourlyReport", "" + error.getMessage());
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int errorCode) {
                Log.v("getHourlyReport", "" + errorCode);
            }
        });
    }

    /**
     * Requests sales from MilisDate.getLastMonth() to today. Only a non-null, non-empty list
     * reaches loadAverageAmount; otherwise the average views keep their last values.
     */
    public void getDailySalesReport() {

        String page_url = Api.service_URL_REPORT + "?sales&begin=" + MilisDate.getLastMonth() + "&end=" + MilisDate.getToday();

        Log.v("getDailySalesReport", page_url);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, page_url, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object result) {

                Log.w("getDailySalesReport", result.toString());

                try {
                    GunlukSatisModel gunlukSatisModel = gson.fromJson(result.toString(), GunlukSatisModel.class);
                    dailySales = gunlukSatisModel.getSales();

                    if (dailySales != null) {
                        if (dailySales.size() != 0)
                            loadAverageAmount();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("getDailySalesReport", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getDailySalesReport", "" + error.getMessage());
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int errorCode) {
                Log.v("getDailySalesReport", "" + errorCode);
            }
        });
    }

    /**
     * Requests today's payments, with begin and end both set to today, and hands a non-empty list
     * to loadPaymentData.
     */
    public void getPaymentsReport() {

        String page_url = Api.service_URL_REPORT + "?payments&begin=" + MilisDate.getToday() + "&end=" + MilisDate.getToday();

        Log.v("getPaymentsReport", page_url);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, page_url, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object result) {

                Log.w("getPaymentsReport", result.toString());

                try {
                    PaymentsModel paymentsModel = gson.fromJson(result.toString(), PaymentsModel.class);
                    payments = paymentsModel.getPayments();

                    if (payments != null) {
                        if (payments.size() != 0)
                            loadPaymentData();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("getPaymentsReport", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getPaymentsReport", "" + error.getMessage());
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int errorCode) {
                Log.v("getPaymentsReport", "" + errorCode);
            }
        });
    }

    /**
     * Requests the users report for today, parses it as a TopProductsModel and passes a non-empty
     * list to loadStaffData.
     */
    public void getStaffReport() {

        String page_url = Api.service_URL_REPORT + "?users&begin=" + MilisDate.getToday() + "&end=" + MilisDate.getToday();

        Log.v("getStaffReport", page_url);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, page_url, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object result) {

                Log.w("getStaffReport", result.toString());

                try {
                    TopProductsModel paymentsModel = gson.fromJson(result.toString(), TopProductsModel.class);
                    topProducts = paymentsModel.getTopProducts();

                    if (topProducts != null) {
                        if (topProducts.size() != 0)
                            loadStaffData();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("getStaffReport", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getStaffReport", "" + error.getMessage());
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int errorCode) {
                Log.v("getStaffReport", "" + errorCode);
            }
        });
    }

    /**
     * Shows the mean of the daily sales entries in averageTxt, and today's paid total as a
     * percentage of that mean in averagePercentTxt. Its only caller here passes a non-empty
     * dailySales, so the division by its size never divides by zero.
     */
    public void loadAverageAmount() {

        totalSalesSum = 0.0;
        for (int i = 0; i < dailySales.size(); i++) {
            totalSalesSum += dailySales.get(i).getSumPrice();
        }

        Double allAmount = 0.0;
        Double oneAmount = 0.0;
        Double oneAmountPercent = 0.0;
        Double averageOneAmount = 0.0;
        Double allSalesPercent = 0.0;
        Double averageSalesPercent = 0.0;
        int averageIntegerPercent = 0;

        for (int i = 0; i < dailySales.size(); i++) {
            allAmount += dailySales.get(i).getSumPrice();
        }

        // oneAmount is the mean per returned entry. Because allAmount equals totalSalesSum,
        // averageOneAmount works out to 100 times the entry count, and averageSalesPercent to the
        // count itself. Example: 30 entries summing 30000 give oneAmount 1000, oneAmountPercent
        // 10, averageOneAmount 3000 and averageSalesPercent 30. allSalesPercent is todayTotalPaid
        // over oneAmountPercent, so a todayTotalPaid of 1500 gives 150, shown as "%150".
        oneAmount = allAmount / dailySales.size();
        oneAmountPercent = oneAmount / 100;

        // Shows the mean, not the total, formatted by DataFormat.Cevir from its String form.
        averageTxt.setText(DataFormat.Cevir(String.valueOf(oneAmount)));

        // With a zero total the percentage stays 0 and the text gets big_amount_color.
        if (totalSalesSum.doubleValue() != 0.0) {
            averageOneAmount = totalSalesSum / oneAmountPercent;
            averageSalesPercent = averageOneAmount / 100;
            allSalesPercent = todayTotalPaid / oneAmountPercent;
            // intValue truncates toward zero, so an allSalesPercent of 149.9 is shown as %149.
            averageIntegerPercent = Integer.valueOf(allSalesPercent.intValue());

            Log.v("loadAverageAmount", allAmount + " - " + oneAmount + " - " + oneAmountPercent + " - " + averageOneAmount + " - " + allSalesPercent);

        }

        averagePercentTxt.setText("%" + averageIntegerPercent);
        // The text turns red when allSalesPercent is below 100, that is when today is under the
        // daily average.
        if (totalSalesSum.doubleValue() != 0.0 && allSalesPercent < 100)
            averagePercentTxt.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.red));
        else
            averagePercentTxt.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.big_amount_color));

    }

    /**
     * Passes the list and its largest getTotalPrice to the adapter. Because max starts at 0.0, a
     * list with no positive price gives 0.0; prices 120, 450 and 80 give 450.
     */
    public void loadData() {

        Double max = 0.0;
        for (int i = 0; i < saatlikRapors.size(); i++) {
            if (saatlikRapors.get(i).getTotalPrice() > max)
                max = saatlikRapors.get(i).getTotalPrice();
        }

        dailyHourSalesAdapter.addAll(saatlikRapors, max);
    }

    /**
     * Passes the full payments list and the largest parsed paid amount to the adapter.
     */
    public void loadPaymentData() {
        Double max = 0.0;
        for (int i = 0; i < payments.size(); i++) {

            // Null or empty totals are skipped, so they neither count toward the maximum nor reach
            // the parse.
            if (payments.get(i).getTotalPaid() != null && !payments.get(i).getTotalPaid().toString().equals("")) {
                // Accepts a decimal comma by turning it into a dot, so "12,50" becomes 12.5; other
                // non-numeric text throws NumberFormatException, which the catch in
                // getPaymentsReport logs.
                Double amount = Double.valueOf(payments.get(i).getTotalPaid().toString().replace(",", "."));

                if (amount > max)
                    max = amount;
            }
        }

        paymentMethodAdapter.addAll(payments, max);
    }

    /**
     * Keeps only the first three entries, in response order, and the largest getSalesCount among
     * them. Counts 5, 9, 2 and 7 give three entries and a max of 9; the fourth entry is ignored
     * even though it is larger than 5 and 2.
     */
    public void loadStaffData() {

        List req = new ArrayList<>();

        int max = 0;
        for (int i = 0; i < topProducts.size(); i++) {
            // The loop still walks the whole list but adds nothing after index 2.
            if (i < 3) {
                if(topProducts.get(i).getSalesCount() > max)
                    max = topProducts.get(i).getSalesCount();

                req.add(topProducts.get(i));
            }
        }

        todayStaffSalesReportAdapter.addAll(req, max);

    }

    /**
     * Called from the dashboard response after dashboard is assigned. Copies the completed and
     * cancelled counts and the paid total into the text views, and keeps the paid total in
     * todayTotalPaid for loadAverageAmount.
     */
    public void lodaData() {

        adisyonValueTxt.setText("" + dashboard.getTodayCompletedOrders());
        cancelOrderValueTxt.setText("" + dashboard.getTodayCancelledOrders());

        todayTotalPaid = dashboard.getTodayTotalPaid();

        // Shown as the plain Double text with no currency formatting, so 1500 appears as 1500.0.
        incomeValueTxt.setText("" + todayTotalPaid);
    }
}
