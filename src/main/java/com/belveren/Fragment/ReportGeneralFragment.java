/*
 * Shows a business overview screen that fills two horizontal bar lists and two totals from three
 * report requests. onCreateView inflates the layout once and posts runnables that create each
 * list's adapter after its container is measured. It then starts the current-month sales, monthly
 * sales and expense requests. Each response handler parses JSON with the inherited gson and stores
 * the result in a field. It then passes that list with its largest value to the matching adapter,
 * or writes a formatted total into a text view, and it only logs failures.
 */
package com.belveren.Fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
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
import com.belveren.Activity.PhoneActivity;
import com.belveren.Adapter.MontlySalesAdapter;
import com.belveren.Adapter.OneMonthSalesAdapter;
import com.belveren.AppController;
import com.belveren.BaseFragment;
import com.belveren.Helpers.MilisDate;
import com.belveren.Helpers.Para;
import com.belveren.Helpers.QuantityHelper;
import com.belveren.Models.MonthReport;
import com.belveren.Models.MonthReportModel;
import com.belveren.Models.MonthlySale;
import com.belveren.Models.MonthlySalesModel;
import com.belveren.Models.Sales;
import com.belveren.Models.SalesReportResponse;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;

import java.util.ArrayList;
import java.util.List;

public class ReportGeneralFragment extends BaseFragment {
    @BindView(R.id.toolbarLayout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.tab_name)
    TextView pageName;
    @BindView(R.id.logoArea)
    RelativeLayout logoArea;
    @BindView(R.id.oneMonthRecyclerView)
    RecyclerView oneMonthRecyclerView;
    @BindView(R.id.oneMonthSalesLayout)
    RelativeLayout oneMonthSalesLayout;
    @BindView(R.id.hourlyNoData)
    RelativeLayout hourlyNoData;
    @BindView(R.id.monthRecyclerView)
    RecyclerView monthRecyclerView;
    @BindView(R.id.monthSalesLayout)
    RelativeLayout monthSalesLayout;
    @BindView(R.id.incomeValueTxt)
    TextView incomeValueTxt;
    @BindView(R.id.expenseValueTxt)
    TextView expenseValueTxt;
    @BindView(R.id.monthTxt)
    TextView monthTxt;
    /**
     * Set only on phone layouts, where the back button forwards to it.
     */
    PhoneActivity phoneActivity;
    /**
     * Cached inflated view; onCreateView reuses it, so binding and the three requests happen only
     * on the first call.
     */
    View rootView = null;
    private OnFragmentInteractionListener mListener;

    OneMonthSalesAdapter oneMonthSalesAdapter;
    /**
     * Starts empty and is handed to the one-month adapter; each successful sales response replaces
     * this reference with the parsed list before passing it to addAll.
     */
    List<Sales> salesList = new ArrayList<>();
    /**
     * Follows the same pattern as salesList, but for the monthly adapter.
     */
    List<MonthlySale> monthlySalesList = new ArrayList<>();
     MontlySalesAdapter monthlySalesAdapter;

    /**
     * Measured size in pixels of the one-month container, read once after layout; only the height
     * is passed on to the adapter.
     */
    Double oneMonthLayoutWidth = 0.0;
    Double oneMonthLayoutHeight = 0.0;
    Double monthLayoutWidth = 0.0;
    Double monthLayoutHeight = 0.0;

    /**
     * Expense entries from the latest expense response; only the first entry's total is displayed.
     */
    private List<MonthReport> monthReports = new ArrayList<>();

    public ReportGeneralFragment() {
        // Required empty public constructor
    }

    /**
     * Requests the expense list and shows the total price of its first entry in expenseValueTxt. A
     * response whose status is false, whose report is null or empty, or that fails to parse leaves
     * the displayed value unchanged.
     */
    public void getMonthExpense() {

            // Drops entries from the previous request before the new one starts.
            if (monthReports != null)
                monthReports.clear();
        String getExpensesUrl = Api.service_URL_EXPENSES_MONTH_LIST;
        Log.v("getExpensesUrl", getExpensesUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.GET, getExpensesUrl, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getExpensesRes", response.toString());
                try {
                    MonthReportModel monthReportModel = gson.fromJson(response.toString(), MonthReportModel.class);

                    // The parsed list replaces the field only when the response reports success.
                    if (monthReportModel.getStatus()) {
                        monthReports = monthReportModel.getReport();
                        if (monthReports != null) {
                            if (monthReports.size() != 0) selectMonthItem(0);
                        }
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                    Log.v("getExpensesError", String.valueOf(exc.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getExpensesError", "" + error.getMessage());
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int response) {
                Log.v("getMonthExpense", "" + response);
            }
        });

    }
    public void getMonthSalesReport() {
        // The range runs from MilisDate.getLastYear() to today's date, both sent as query
        // parameters.
        String url = Api.BASEURL + "report.php?monthly_sales" + "&begin=" + MilisDate.getLastYear() + "&end=" + MilisDate.getToday();
        Log.v("getMonthSalesReport", url);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, url, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.v("getMonthSalesReport", response.toString());
                try {
                    MonthlySalesModel monthlySalesModel = gson.fromJson(response.toString(), MonthlySalesModel.class);
                    // A null list leaves the adapter as it was; an empty list is passed to the
                    // adapter with a maximum of 0.0.
                    monthlySalesList = monthlySalesModel.getMonthlySales();
                    if (monthlySalesList != null) {
                        if (monthlySalesList.size() != 0) loadDataMonth();
                        else {
                            monthlySalesList.clear();
                            monthlySalesAdapter.addAll(monthlySalesList, 0.0);
                        }
                    }

                } catch (Exception exc) {
                    exc.printStackTrace();
                    Log.v("getMonthSalesReport", String.valueOf(exc.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getMonthSalesReport", "" + error.getMessage());
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int response) {
                Log.v("getMonthSalesReport", "" + response);
            }
        });


    }

    /**
     * Requests sales from the first day of the current month through today, titling the section
     * with the month name before the request is sent.
     */
    public void getOneMonthSalesReport() {
        // Keeps the first eight characters of today's date string and appends "01" as the day, so
        // the begin parameter shares today's year-and-month prefix.
        String firstDayOfMonth = MilisDate.getToday().substring(0, 8) + "01";
        // The characters at indexes 5 and 6 of today's date form the month code passed to
        // QuantityHelper.getCodeToMonth.
        String lastMonth = MilisDate.getToday().substring(5, 7);
        monthTxt.setText(QuantityHelper.getCodeToMonth(lastMonth) + " Ayı " + "Kazanç Durumu");
        String url = Api.BASEURL + "report.php?sales&begin=" + firstDayOfMonth + "&end=" + MilisDate.getToday();
        Log.v("getOneMonthSalesReport", url);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, url, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getOneMonthSalesReport", response.toString());
                try {
                    SalesReportResponse salesReportResponse = gson.fromJson(response.toString(), SalesReportResponse.class);
                    salesList = salesReportResponse.getSales();
                    if (salesList != null) {
                        // A non-empty list fills the bars and the income total and hides the
                        // no-data panel. An empty list clears the bars and shows the panel but
                        // leaves the income text as it was. A null list changes nothing.
                        if (salesList.size() != 0) {
                            loadDataOneMonth();
                            hourlyNoData.setVisibility(View.GONE);
                        } else {
                            salesList.clear();
                            oneMonthSalesAdapter.addAll(salesList, 0.0);
                            hourlyNoData.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception exc) {
                    exc.printStackTrace();
                    Log.v("getOneMonthSalesReport", String.valueOf(exc.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getOneMonthSalesReport", "" + error.getMessage());
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int response) {
                Log.v("getOneMonthSalesReport", "" + response);
            }
        });


    }

    /**
     * Finds the largest getTotalPaid among the monthly rows and hands it with the list to the
     * adapter; for totals 120.0, 300.0 and 80.0 the maximum passed is 300.0. Because the search
     * starts at 0.0, rows that are all zero or negative pass 0.0.
     */
    public void loadDataMonth() {
        Double maxTotalPaid = 0.0;
        for (int item = 0; item < monthlySalesList.size(); item++) {
            if (monthlySalesList.get(item).getTotalPaid() > maxTotalPaid) {
                maxTotalPaid = monthlySalesList.get(item).getTotalPaid();
            }
        }
        monthlySalesAdapter.addAll(monthlySalesList, maxTotalPaid);

    }

    /**
     * A single pass computes both the largest getSumPrice and the sum of all of them. For sums
     * 50.0 and 70.0 the adapter gets a maximum of 70.0, and incomeValueTxt shows Para.Cevir
     * applied to "120.0".
     */
    public void loadDataOneMonth() {
        Double maxSalePrice = 0.0;
        Double incomeVal = 0.0;
        for (int item = 0; item < salesList.size(); item++) {
            if (salesList.get(item).getSumPrice() > maxSalePrice) maxSalePrice = salesList.get(item).getSumPrice();
                // Runs for every row; only the assignment above depends on the comparison.
                incomeVal = incomeVal + salesList.get(item).getSumPrice();
        }
        oneMonthSalesAdapter.addAll(salesList, maxSalePrice);
        incomeValueTxt.setText(Para.Cevir(String.valueOf(incomeVal), true));
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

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
            // Binding and the requests sit inside this branch, so a recreated view keeps the first
            // inflated layout and its data without fetching again.
            rootView = inflater.inflate(R.layout.report_general_fragment, container, false);
            ButterKnife.bind(this, rootView);

            // The stored device choice decides the chrome: "phone" shows the toolbar with a titled
            // back button and hides the logo, and any other value hides the toolbar.
            String device = (String) AppController.getInstance().getPrefManager().getSelectDevice().get("select_device");
            if (device.equals("phone")) {
                phoneActivity = PhoneActivity.sharedInstance;

                toolbarLayout.setVisibility(View.VISIBLE);
                backBtn.setVisibility(View.VISIBLE);
                pageName.setVisibility(View.VISIBLE);
                pageName.setText("Genel İşletme Durumu");
                logoArea.setVisibility(View.GONE);
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        phoneActivity.onBack();
                    }
                });
            } else toolbarLayout.setVisibility(View.GONE);



            // Posting to the view queues the runnable until after the layout pass, so getWidth and
            // getHeight return measured sizes rather than 0; the adapter receives that height.
            oneMonthSalesLayout.post(new Runnable() {
                @Override
                public void run() {
                    // Getting width & height of the layout at runtime
                    oneMonthLayoutWidth = (double) oneMonthSalesLayout.getWidth();
                    oneMonthLayoutHeight = (double) oneMonthSalesLayout.getHeight();

                    Log.v("hourlySalesLayout", oneMonthLayoutWidth + "--" + oneMonthLayoutHeight);
                    oneMonthSalesAdapter = new OneMonthSalesAdapter(getActivity().getApplicationContext(), salesList, oneMonthLayoutHeight);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager((getActivity()), LinearLayoutManager.HORIZONTAL, false);
                    oneMonthRecyclerView.setLayoutManager(mLayoutManager);
                    oneMonthRecyclerView.setAdapter(oneMonthSalesAdapter);
                    oneMonthRecyclerView.setHasFixedSize(true);
                    oneMonthRecyclerView.setItemViewCacheSize(20);
                    oneMonthRecyclerView.setDrawingCacheEnabled(true);
                    oneMonthRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                }
            });

            // Uses the same measure-then-build step as above, for the monthly list and its
            // adapter.
            monthSalesLayout.post(new Runnable() {
                @Override
                public void run() {
                    // Getting width & height of the layout at runtime
                    monthLayoutWidth = (double) monthSalesLayout.getWidth();
                    monthLayoutHeight = (double) monthSalesLayout.getHeight();

                    Log.v("hourlySalesLayout", monthLayoutWidth + "--" + monthLayoutHeight);
                    monthlySalesAdapter = new MontlySalesAdapter(getActivity().getApplicationContext(), monthlySalesList, monthLayoutHeight);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager((getActivity()), LinearLayoutManager.HORIZONTAL, false);
                    monthRecyclerView.setLayoutManager(mLayoutManager);
                    monthRecyclerView.setAdapter(monthlySalesAdapter);
                    monthRecyclerView.setHasFixedSize(true);
                    monthRecyclerView.setItemViewCacheSize(20);
                    monthRecyclerView.setDrawingCacheEnabled(true);
                    monthRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                }
            });

            // The three requests start after the runnables are queued; their handlers call addAll
            // on the adapters those runnables create.
            getOneMonthSalesReport();
            getMonthSalesReport();
            getMonthExpense();

        }
        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the listener reference when the fragment leaves its activity.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Writes the formatted total price of the entry at position, which must be within
     * monthReports; the fragment calls it only with 0, after checking that the list is non-empty.
     */
    public void selectMonthItem(int position) {
        expenseValueTxt.setText(Para.Cevir(String.valueOf(monthReports.get(position).getTotalPrice()), true));
    }
}
