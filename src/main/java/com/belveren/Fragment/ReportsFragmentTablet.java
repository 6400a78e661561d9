/*
 * Shows the report list beside a detail area in a tablet layout and swaps the selected report's
 * detail fragment into that area. onCreateView builds the view once and wires the list and the
 * date-range filter. It also creates one reusable instance of each detail fragment, then loads the
 * bundled reports JSON and selects the first row. A tap goes through selectItem, which flags the
 * row, sets the title and has changeFragment replace the contents of fragmentArea. After a filter
 * change, refreshData updates the date label and asks the held detail fragments to reload.
 */
package com.belveren.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.belveren.Adapter.ReportMainListTabletAdapter;
import com.belveren.BaseFragment;
import com.belveren.CustomDesigns.MenuFilterScreen;
import com.belveren.Helpers.CacheDatas;
import com.belveren.Helpers.MilisDate;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.Report;
import com.belveren.Models.ReportModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReportsFragmentTablet extends BaseFragment {
    @BindView(R.id.reportListRecyclerView)
    RecyclerView reportListRecyclerView;
    @BindView(R.id.reportTitleTxt)
    TextView reportTitleTxt;
    @BindView(R.id.calendarTxt)
    TextView calendarTxt;

    View rootView = null;

    ReportMainListTabletAdapter reportAdapter;
    private List<Report> reports = new ArrayList<>();
    int selectedIndex = 0;
    MenuFilterScreen menuFilter;

    /**
     * Clears every selected flag, flags row i, redraws the adapter with the whole list, shows that
     * report's title in the header and swaps in its detail screen. i must index into reports, so
     * selectItem(0) on an empty list throws.
     */
    private void selectItem(int i) {
        for (int ii = 0; ii < reports.size(); ii++) {
            reports.get(ii).setSelected(false);
        }
        reports.get(i).setSelected(true);
        selectedIndex = i;
        reportAdapter.addAll(reports);
        reportTitleTxt.setText(reports.get(i).getTitle());
        changeFragment(i);
    }

    /**
     * Maps a report code to one of the detail fragments built in onCreateView; codes without a
     * case leave fragmentId at -1.
     */
    public void changeFragment(int i) {
        int fragmentId = -1;
        String code = reports.get(i).getCode();
        switch (code){
            case "payment_report":
                fragmentId = 2;
                break;
            case "top_piece_report":
                fragmentId = 3;
                break;
            case "top_price_report":
                fragmentId = 4;
                break;
            case "staff_order_report":
                fragmentId = 1;
                break;
            case "general_report":
                fragmentId = 0;
                break;
            case "company_daily_report":
                fragmentId = 5;
                break;
            case "total_sales_gram_report":
                fragmentId = 6;
                break;
        }
        // A transaction is begun and committed on every call, even when fragmentId stays -1 and no
        // replace is added. Example: code top_price_report sets fragmentId 4, which puts
        // bestSellerPriceFragment into fragmentArea.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // These are the instances built once in onCreateView, so picking a report again reuses its
        // existing detail fragment instead of creating a new one.
        switch (fragmentId){
            case 0:
                fragmentTransaction.replace(R.id.fragmentArea, generalFragment);
                break;
            case 1:
                fragmentTransaction.replace(R.id.fragmentArea, staffOrderSalesFragment);
                break;
            case 2:
                fragmentTransaction.replace(R.id.fragmentArea, paymentMethodFragment);
                break;
            case 3:
                fragmentTransaction.replace(R.id.fragmentArea, bestSellerPcsFragment);
                break;
            case 4:
                fragmentTransaction.replace(R.id.fragmentArea, bestSellerPriceFragment);
                break;
            case 5:
                fragmentTransaction.replace(R.id.fragmentArea, dailySalesFragment);
                break;
            case 6:
                fragmentTransaction.replace(R.id.fragmentArea, salesGramFragment);
                break;
        }
        // commit schedules the replace to run later on the main thread instead of applying it
        // immediately.
        fragmentTransaction.commit();
    }

    /**
     * Reads the raw reports resource as UTF-8 text and parses it with gson into a ReportModel
     * whose report list is shown. A read error is printed and parsing continues with whatever text
     * was collected. A parse failure is printed before reports is reassigned, so the list keeps
     * its previous contents.
     */
    public void getReportList(){
        Locale.getDefault().getLanguage();
        InputStream iStream = getResources().openRawResource(R.raw.reports);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader;
            reader = new BufferedReader(new InputStreamReader(iStream, "UTF-8"));
            int n;
            // read returns how many chars it filled, which can be fewer than 1024 on the last
            // pass, so only the first n are written; -1 marks the end of the stream.
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
            iStream.close();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String result = writer.toString();
        Log.w("settingsModelResponse",result.toString());
        try{
            ReportModel settingsModel = gson.fromJson(result.toString(), ReportModel.class);
            reports = settingsModel.getReports();
            reportAdapter.addAll(reports);
            // Unlike the phone version, the first report is opened without a tap. If the parsed
            // list is empty, this call throws and the catch below prints it.
            selectItem(0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);

        // One-time setup guard: later calls return the cached view, keeping the list, listeners
        // and detail fragment instances.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_reports_tablet, container, false);

            // Must run before any bound field is used below, since reportListRecyclerView and
            // calendarTxt are null until bound.
            ButterKnife.bind(this, rootView);

            // The adapter is created over the still-empty list; getReportList at the end of this
            // block fills it.
            reportAdapter = new ReportMainListTabletAdapter(getActivity().getApplicationContext(), reports);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            reportListRecyclerView.setLayoutManager(mLayoutManager);
            reportListRecyclerView.setAdapter(reportAdapter);
            reportListRecyclerView.setHasFixedSize(true);
            reportListRecyclerView.setItemViewCacheSize(20);
            reportListRecyclerView.setDrawingCacheEnabled(true);
            reportListRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            // Shows the current filter range as "start - end" built from the two CacheDatas filter
            // values; refreshData repeats this after the filter changes.
            calendarTxt.setText(MilisDate.convertUnitToUserTime(CacheDatas.filterStrings.ilkTarih) + " - " + MilisDate.convertUnitToUserTime(CacheDatas.filterStrings.sonTarih));
            txtBold(calendarTxt);

            if (menuFilter == null){
                // The filter screen is created in tablet mode, and its select callback below
                // triggers refreshData.
                menuFilter = new MenuFilterScreen(getActivity().getApplicationContext(), getActivity(), "tablet");
            }

            menuFilter.getSelectClick(new MenuFilterScreen.SelectClick() {
                @Override
                public void onClick() {
                    refreshData();
                }
            });

            // Row taps go straight to selectItem with the adapter position; long presses do
            // nothing.
            reportListRecyclerView.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), reportListRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {

                        @Override
                        public void onItemClick(View view, int position) {
                            selectItem(position);
                        }

                        @Override
                        public void onLongItemClick(View view, int position) {
                        }
                    })
            );

            // The detail fragments must exist before getReportList runs. That call selects row 0,
            // and changeFragment would otherwise hand a null fragment to replace. They are kept
            // for the fragment's lifetime, so refreshData can reach each one.
            generalFragment = new ReportGeneralFragment();
            staffOrderSalesFragment = new ReportStaffOrderSalesFragment();
            paymentMethodFragment = new ReportPaymentMethodFragment();
            bestSellerPcsFragment = new ReportBestSellerPCSFragment();
            bestSellerPriceFragment = new ReportBestSellerPriceFragment();
            companySalesFragment = new CompanySalesReportFragment();
            dailySalesFragment = new ReportDailySalesFragment();
            salesGramFragment = new ReportOrderSalesGramFragment();

            // Runs last because it depends on the adapter, the title view and the detail fragments
            // created above.
            getReportList();
        }

        return rootView;
    }

    @OnClick(R.id.calendarBtn)
    public void calendarBtnClick(){
        // menuFilter is assigned during onCreateView setup, so this relies on the view having been
        // created first.
        menuFilter.showMenu();
    }

    /**
     * Each field starts null and is assigned once in onCreateView; refreshData checks for null
     * before using any of them.
     */
    ReportGeneralFragment generalFragment = null;
    ReportStaffOrderSalesFragment staffOrderSalesFragment = null;
    ReportPaymentMethodFragment paymentMethodFragment = null;
    ReportBestSellerPCSFragment bestSellerPcsFragment = null;
    ReportBestSellerPriceFragment bestSellerPriceFragment = null;
    CompanySalesReportFragment companySalesFragment = null;
    ReportDailySalesFragment dailySalesFragment = null;
    ReportOrderSalesGramFragment salesGramFragment = null;

    /**
     * Updates the date label, then calls getReport on six of the held detail fragments, skipping
     * any that are still null; generalFragment and companySalesFragment are not called.
     */
    public void refreshData(){
        calendarTxt.setText(MilisDate.convertUnitToUserTime(CacheDatas.filterStrings.ilkTarih) + " - " + MilisDate.convertUnitToUserTime(CacheDatas.filterStrings.sonTarih));
        if(staffOrderSalesFragment != null)
            staffOrderSalesFragment.getReport();

        if(paymentMethodFragment != null)
            paymentMethodFragment.getReport();

        if(bestSellerPcsFragment != null)
            bestSellerPcsFragment.getReport();

        if(bestSellerPriceFragment != null)
            bestSellerPriceFragment.getReport();

        if(dailySalesFragment != null)
            dailySalesFragment.getReport();

        if(salesGramFragment != null)
            salesGramFragment.getReport();
    }
}
