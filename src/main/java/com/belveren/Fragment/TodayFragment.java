/*
 * Shows today's sales dashboard: counters from the dashboard call, a percent of the daily average
 * already reached, and three RecyclerView lists for hourly sales, staff sales and payment methods.
 * Each list's adapter is built only after its container has been laid out, inside a posted
 * Runnable that reads the measured size, and the load methods then feed those adapters.
 * refreshDatas runs on every onResume and whenever the host activity reports the today selection.
 * It issues five GET requests through the ApiRequest singleton, and each response is parsed with
 * the inherited gson into a model that is handed to a load method. The dashboard response sets
 * totalPaid and then requests daily sales again, because the average percent is computed from
 * totalPaid.
 */
package com.belveren.Fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.belveren.Activity.AdminDashboardActivity;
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
import com.belveren.Models.SalesReport;
import com.belveren.Models.TodaysTableOrderTransaction;
import com.belveren.Models.TopProduct;
import com.belveren.Models.TopProductsModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;

import java.util.ArrayList;
import java.util.List;

public class TodayFragment extends BaseFragment implements OnChartGestureListener, OnChartValueSelectedListener {
    @BindView(R.id.totalSalesCountTxt)
    TextView totalSalesCountTxt;
    @BindView(R.id.totalCancelCountTxt)
    TextView totalCancelCountTxt;
    @BindView(R.id.totalPaidTxt)
    TextView totalPaidTxt;
    @BindView(R.id.averageTxt)
    TextView averageTxt;
    @BindView(R.id.averagePercentTxt)
    TextView averagePercentTxt;
    @BindView(R.id.averagePercentDescription)
    TextView averagePercentDescription;
    @BindView(R.id.staffRecyclerView)
    RecyclerView staffRecyclerView;
    @BindView(R.id.hourRecyclerView)
    RecyclerView hourRecyclerView;
    @BindView(R.id.paymentRecyclerView)
    RecyclerView paymentRecyclerView;
    @BindView(R.id.hourlySalesLayout)
    RelativeLayout hourlySalesLayout;
    @BindView(R.id.staffOrderSalesLayout)
    RelativeLayout staffOrderSalesLayout;
    @BindView(R.id.paymentLayout)
    RelativeLayout paymentLayout;
    @BindView(R.id.hourlyNoData)
    RelativeLayout hourlyNoData;
    /**
     * Caches the inflated view. onCreateView inflates, binds and sets up the adapters only while
     * this is null, so the posted setup runs once per fragment instance.
     */
    View rootView = null;
    private List<SalesReport> totalReport = new ArrayList<>();
    /**
     * Null until getHourlyReport first runs. That method resets it to an empty list before every
     * request, and the response replaces it with the parsed list.
     */
    private List<SaatlikRapor> saatlikRapors = null;
    private List<TodaysTableOrderTransaction> todaysTableOrderTransactions = new ArrayList<>();
    String logTag = "TodayFragment";
    String currencySymbol = null;
    /**
     * Measured pixel sizes of the three list containers, filled in by the posted Runnables in
     * onCreateView and 0.0 until then. Only the hourly container's height and the payment and
     * staff containers' widths are passed to the adapters.
     */
    Double hourlyLayoutWidth = 0.0;
    Double hourlyLayoutHeight = 0.0;
    /**
     * Sum of all daily sale totals, reset and recomputed on each loadAverageAmount call. A value
     * of zero means there is no average to compare against.
     */
    Double totalSalesSum = 0.0;
    TodayStaffSalesReportAdapter staffSalesAdapter;
    DailyHourSalesAdapter hourlySalesAdapter;
    PaymentMethodAdapter paymentMethodAdapter;
    List<GunlukSatis> dailySales = new ArrayList<>();
    Double paymentLayoutWidth = 0.0;
    Double paymentLayoutHeight = 0.0;
    List<TopProduct> topProducts = new ArrayList<>();
    Double staffLayoutWidth = 0.0;
    Double staffLayoutHeight = 0.0;
    Dashboard dashboard = null;
    /**
     * Today's paid total from the dashboard response. lodaData sets it and loadAverageAmount reads
     * it; it stays 0.0 until the first dashboard response arrives.
     */
    Double totalPaid = 0.0;
    AdminDashboardActivity dashboardActivity;
    List<Payment> payments = new ArrayList<>();

    /**
     * Loads today's counters. Once they are shown, it calls getDailySalesReport again so the
     * average percent is recomputed with the fresh totalPaid. A parse or null failure in the
     * response is only logged.
     */
    private void getDashboard() {
        String url = Api.service_URL_DASHBOARD;
        Log.v("getDashboard", url);
        ApiRequest.getInstance()
                .fetch(false, Request.Method.GET, url, null, "Hata Oluştu", getActivity(), new Response.Listener<Object>() {
                           @Override
                           public void onResponse(Object response) {
                               Log.v("getDashboard", response.toString());
                               try {
                                   DashboardModel dashboardModel = gson.fromJson(response.toString(), DashboardModel.class);

                                   dashboard = dashboardModel.getDashboard();
                                   todaysTableOrderTransactions = dashboard.getTodaysTableOrderTransactions();

                                   lodaData();

                                   // This call must stay after lodaData. loadAverageAmount divides
                                   // totalPaid by one percent of the average, and the request that
                                   // refreshDatas sends directly may finish before totalPaid is
                                   // set.
                                   getDailySalesReport();
                               } catch (Exception e) {
                                   e.printStackTrace();
                                   Log.v("getDashboard", String.valueOf(e.getMessage()));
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
                           public void onClick(int status) {
                               Log.v("getDashboard", status + "");
                           }
                       }
                );
    }

    private void getHourlyReport() {
        // The list is reset before each request, so if the request fails the field stays empty
        // until the next refresh.
        saatlikRapors = new ArrayList<>();
        String url = Api.service_URL_REPORT + "?hourly_sales";
        Log.v(logTag, "getHourlyReport : " + url);
        ApiRequest.getInstance()
                .fetch(false, Request.Method.GET, url, null, getString(R.string.error_occured_try_again_later_txt), getActivity(), new Response.Listener<Object>() {
                           @Override
                           public void onResponse(Object response) {
                               Log.v("getHourlyReport", response.toString());
                               try {
                                   SaatlikRaporModel modelObject = gson.fromJson(response.toString(), SaatlikRaporModel.class);
                                   saatlikRapors = modelObject.getHourlySales();
                                   // A non-empty list is scaled by its largest hour in loadData.
                                   // An empty one is passed with a 0.0 maximum to clear the
                                   // adapter and show the no-data layout. Both paths need
                                   // hourlySalesAdapter, which exists only after the posted setup
                                   // in onCreateView has run.
                                   if (saatlikRapors.size() != 0) {
                                       loadData();
                                       hourlyNoData.setVisibility(View.GONE);
                                   } else {
                                       saatlikRapors.clear();
                                       hourlySalesAdapter.addAll(saatlikRapors, 0.0);
                                       hourlyNoData.setVisibility(View.VISIBLE);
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
                           public void onClick(int status) {
                               Log.v("getHourlyReport", status + "");
                           }
                       }
                );
    }

    /**
     * Both chart listener interfaces are implemented, but every callback from here down to
     * onChartTranslate is empty, so no chart event changes any state.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Setup happens only on the first call. Later calls return the cached rootView with its
        // bindings, listeners and adapters unchanged.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_today, container, false);
            ButterKnife.bind(this, rootView);

            // Static reference to the host activity. selectTodayOnClick below uses it, so it must
            // be set before this fragment's view is first created.
            dashboardActivity = AdminDashboardActivity.sharedInstance;

            // The currency code saved in preferences under the key currency is mapped to its
            // symbol by ChangeCurrenyFormat.
            currencySymbol = ChangeCurrenyFormat.getMoneySymbol(AppController.getInstance().getPrefManager().getCurrency().get("currency"));

            // post defers the Runnable until after the layout pass, so getWidth and getHeight
            // return measured sizes. Read any earlier, they would give the adapter a size of 0.
            hourlySalesLayout.post(new Runnable() {
                @Override
                public void run() {
                    // Converts the int pixel size to a Double by way of a string, so 720 becomes
                    // 720.0.
                    hourlyLayoutWidth = Double.valueOf(String.valueOf(hourlySalesLayout.getWidth()));
                    hourlyLayoutHeight = Double.valueOf(String.valueOf(hourlySalesLayout.getHeight()));
                    Log.v("hourlySalesLayout", hourlyLayoutWidth + "--" + hourlyLayoutHeight);
                    // The hourly adapter receives the container height, while the payment and
                    // staff adapters below receive widths.
                    hourlySalesAdapter = new DailyHourSalesAdapter(getActivity().getApplicationContext(), saatlikRapors, hourlyLayoutHeight);

                    // A horizontal layout places the hours side by side, unlike the vertical
                    // payment and staff lists.
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    hourRecyclerView.setLayoutManager(layoutManager);
                    hourRecyclerView.setAdapter(hourlySalesAdapter);
                    // setHasFixedSize tells RecyclerView that adapter changes do not alter its own
                    // size. The 20-entry cache keeps off-screen item views bound, so they are not
                    // rebound while scrolling.
                    hourRecyclerView.setHasFixedSize(true);
                    hourRecyclerView.setItemViewCacheSize(20);
                    hourRecyclerView.setDrawingCacheEnabled(true);
                    hourRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                }
            });

            paymentLayout.post(new Runnable() {
                @Override
                public void run() {
                    paymentLayoutWidth = Double.valueOf(String.valueOf(paymentLayout.getWidth()));
                    paymentLayoutHeight = Double.valueOf(String.valueOf(paymentLayout.getHeight()));
                    paymentMethodAdapter = new PaymentMethodAdapter(getActivity().getApplicationContext(), payments, paymentLayoutWidth);

                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    paymentRecyclerView.setLayoutManager(layoutManager);
                    paymentRecyclerView.setAdapter(paymentMethodAdapter);
                    paymentRecyclerView.setHasFixedSize(true);
                    paymentRecyclerView.setItemViewCacheSize(20);
                    paymentRecyclerView.setDrawingCacheEnabled(true);
                    paymentRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                }
            });

            // Each time the activity signals that the today view was chosen, all five reports are
            // fetched again.
            dashboardActivity.selectTodayOnClick(new AdminDashboardActivity.TodayOnClick() {
                @Override
                public void onClick() {
                    refreshDatas();
                }
            });

            staffOrderSalesLayout.post(new Runnable() {
                @Override
                public void run() {
                    staffLayoutWidth = Double.valueOf(String.valueOf(staffOrderSalesLayout.getWidth()));
                    staffLayoutHeight = Double.valueOf(String.valueOf(staffOrderSalesLayout.getHeight()));
                    Log.v("hourlySalesLayout", staffLayoutWidth + "--" + staffLayoutHeight);
                    staffSalesAdapter = new TodayStaffSalesReportAdapter(getActivity().getApplicationContext(), topProducts, staffLayoutWidth);

                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    staffRecyclerView.setLayoutManager(layoutManager);
                    staffRecyclerView.setAdapter(staffSalesAdapter);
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
    public void onDetach() {
        super.onDetach();
        // The parent fragment is cast to TodayFragment. When a parent exists, its onResume runs,
        // so its refreshDatas sends all five requests again.
        TodayFragment mainFragment = (TodayFragment) getParentFragment();
        if (mainFragment != null) {
            mainFragment.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads everything, so returning to the screen fetches fresh numbers.
        refreshDatas();
    }

    /**
     * The requests are sent back to back without waiting, so responses may arrive in any order.
     * Each load method touches only its own list and adapter, except loadAverageAmount, which also
     * reads totalPaid from the dashboard response.
     */
    public void refreshDatas() {
        getHourlyReport();
        getDailySalesReport();
        getStaffReport();
        getDashboard();
        getPaymentsReport();
    }

    public void getDailySalesReport() {
        // The range runs from MilisDate.getLastMonth to MilisDate.getToday, so the average is
        // taken over each day the report returns in that span.
        String url = Api.service_URL_REPORT + "?sales" + "&begin=" + MilisDate.getLastMonth() + "&end=" + MilisDate.getToday();
        Log.v("getDailySalesReport", url);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, url, null, "Hata Oluştu", getActivity(), new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("getDailySalesReport", response.toString());
                        try {
                            GunlukSatisModel salesModels = gson.fromJson(response.toString(), GunlukSatisModel.class);
                            dailySales = salesModels.getSales();

                            // A null or empty result skips loadAverageAmount, which divides by the
                            // list size and would otherwise produce NaN.
                            if (dailySales != null) {
                                if (dailySales.size() != 0) {
                                    loadAverageAmount();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.v("getDailySalesReport", String.valueOf(e.getMessage()));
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
                    public void onClick(int status) {
                        Log.v("getDailySalesReport", status + "");
                    }
                }
        );

    }

    public void getPaymentsReport() {
        // Begin and end are both MilisDate.getToday, so the report is limited to today.
        String url = Api.service_URL_REPORT + "?payments" + "&begin=" + MilisDate.getToday() + "&end=" + MilisDate.getToday();
        Log.v("getPaymentsReport", url);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, url, null, "Hata Oluştu", getActivity(), new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("getPaymentsReport", response.toString());
                        try {
                            PaymentsModel modelObject = gson.fromJson(response.toString(), PaymentsModel.class);

                            payments = modelObject.getPayments();
                            // When the list is empty or missing, loadPaymentData is not called and
                            // the adapter keeps whatever it showed before.
                            if (payments != null) {
                                if (payments.size() != 0) {
                                    loadPaymentData();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.v("getPaymentsReport", String.valueOf(e.getMessage()));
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
                    public void onClick(int status) {
                        Log.v("getPaymentsReport", status + "");
                    }
                }
        );

    }

    public void getStaffReport() {
        // Like the payments report, this request covers today only.
        String url = Api.service_URL_REPORT + "?users" + "&begin=" + MilisDate.getToday() + "&end=" + MilisDate.getToday();
        Log.v("getStaffReport", url);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, url, null, "Hata Oluştu", getActivity(), new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("getStaffReport", response.toString());
                        try {
                            TopProductsModel modelObject = gson.fromJson(response.toString(), TopProductsModel.class);

                            // The users report is parsed as TopProductsModel, and its list is what
                            // loadStaffData ranks.
                            topProducts = modelObject.getTopProducts();
                            if (topProducts != null) {
                                if (topProducts.size() != 0) {
                                    loadStaffData();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.v("getStaffReport", String.valueOf(e.getMessage()));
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
                    public void onClick(int status) {
                        Log.v("getStaffReport", status + "");
                    }
                }
        );

    }

    public void loadAverageAmount() {
        totalSalesSum = 0.0;
        Integer calculatePercent = 0;
        Double averagePrice, yetisilmesiGereken100TL, yetisilmesiGerekenYuzde100 = 0.0, totalPrice = 0.0, yuzdeKacaYetisildi = 0.0;
        // The only caller, getDailySalesReport, checks that dailySales is non-null and non-empty
        // first, so the division below never sees a zero size.
        for (int t = 0; t < dailySales.size(); t++) {
            totalSalesSum += dailySales.get(t).getSumPrice();
        }

        // This loop computes the same sum as the one above. totalSalesSum decides whether a
        // percent is shown, and totalPrice feeds the average.
        for (int i = 0; i < dailySales.size(); i++) {
            totalPrice += dailySales.get(i).getSumPrice();
        }

        // Example: 30 days summing 30000 give an average of 1000, and the next line turns that
        // into one percent of it, 10.
        averagePrice = totalPrice / dailySales.size();
        yetisilmesiGereken100TL = averagePrice / 100.0;
        averageTxt.setText(DataFormat.Cevir(String.valueOf(averagePrice)));

        // When every sum is zero, the average and its one percent are zero too. Skipping this
        // block avoids dividing totalPaid by zero and leaves the shown percent at 0.
        if (totalSalesSum != 0) {
            // The full daily average counts as 100 percent.
            yetisilmesiGerekenYuzde100 = 100.0;
            // Paid total as a percent of the average; with average 1000 and totalPaid 500 it is
            // 50.
            yuzdeKacaYetisildi = (totalPaid) / yetisilmesiGereken100TL;
            // intValue truncates toward zero, so 49.8 is shown as 49.
            calculatePercent = Integer.valueOf(yuzdeKacaYetisildi.intValue());
            Log.v("loadAverageAmount", totalPrice + " - " + averagePrice + " - " + yetisilmesiGereken100TL + " - " + yetisilmesiGerekenYuzde100 + " - " + yuzdeKacaYetisildi);
        }
        averagePercentTxt.setText("%" + calculatePercent);

        // Compares against 100 percent, or 0.0 when all sums are zero; that case takes the else
        // branch.
        if (yuzdeKacaYetisildi < yetisilmesiGerekenYuzde100) {
            averagePercentTxt.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.red));
            // calculatePercent is below 100 here, so the remainder is positive.
            averagePercentDescription.setText("Ortalama Kazanca Kalan : %" + (100 - calculatePercent));
        } else {
            averagePercentTxt.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.big_amount_color));
            averagePercentDescription.setText("Tebrikler Günlük Ortalamanızı Geçtiniz");
        }
    }

    /**
     * Finds the largest hourly total and passes it to the adapter as its scale; for example, hours
     * of 120, 450 and 300 give 450. Because the search starts from 0.0, a list whose totals are
     * all zero or negative passes 0.0.
     */
    public void loadData() {
        Double totalPrice = 0.0;
        for (int i = 0; i < saatlikRapors.size(); i++) {
            if (saatlikRapors.get(i).getTotalPrice() > totalPrice) {
                totalPrice = saatlikRapors.get(i).getTotalPrice();
            }
        }

        hourlySalesAdapter.addAll(saatlikRapors, totalPrice);
    }

    /**
     * Runs the same maximum search over payment methods, but reads each total as text. Null or
     * empty values are skipped, and a comma decimal separator is turned into a dot, so 12,5 parses
     * as 12.5.
     */
    public void loadPaymentData() {
        Double totalPrice = 0.0;
        for (int i = 0; i < payments.size(); i++) {
            if(payments.get(i).getTotalPaid()!=null && !payments.get(i).getTotalPaid().toString().equals("")){
                // A value that Double.valueOf cannot parse throws here and lands in the catch of
                // getPaymentsReport, so the adapter keeps its old data.
                if(Double.valueOf(payments.get(i).getTotalPaid().toString().replace(",",".") )> totalPrice){
                    totalPrice = Double.valueOf(payments.get(i).getTotalPaid().toString().replace(",","."));
                }
            }
        }

        paymentMethodAdapter.addAll(payments, totalPrice);
    }

    /**
     * Keeps only the first three entries in server order, plus the highest sales count among them.
     * For example, counts 5, 9, 7 and 12 pass 5, 9 and 7 with a maximum of 9; the loop still
     * visits the later entries but adds nothing.
     */
    public void loadStaffData() {
        List<TopProduct> modelObjects = new ArrayList<>();
        int maxCount = 0;
        for (int i = 0; i < topProducts.size(); i++) {
            if (i < 3) {
                if (topProducts.get(i).getSalesCount() > maxCount) {
                    maxCount = topProducts.get(i).getSalesCount();
                }
                modelObjects.add(topProducts.get(i));
            }
        }

        staffSalesAdapter.addAll(modelObjects, maxCount);
    }

    /**
     * Writes today's completed and cancelled order counts and the total paid as plain strings, and
     * saves totalPaid for loadAverageAmount. The Double is shown the way Java prints it, such as
     * 1250.0.
     */
    public void lodaData() {
        totalSalesCountTxt.setText(dashboard.getTodayCompletedOrders() + "");
        totalCancelCountTxt.setText(dashboard.getTodayCancelledOrders() + "");
        totalPaid = dashboard.getTodayTotalPaid();
        totalPaidTxt.setText(totalPaid + "");
    }
}
