/*
 * Shows the list of available reports in a phone layout and opens the matching detail screen when
 * a row is tapped. onCreateView builds the view once and keeps it in rootView. During that setup
 * it wires the list adapter and the date-range filter, then fills the list from the bundled
 * reports JSON resource. A tap goes through selectItem, which flags the row, redraws the adapter
 * and pushes a new detail fragment through mFragmentNavigation. Choosing a new filter range only
 * updates the date label here.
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

public class ReportsFragmentPhone extends BaseFragment {
    @BindView(R.id.reportListRecyclerView)
    RecyclerView reportListRecyclerView;
    @BindView(R.id.calendarTxt)
    TextView calendarTxt;
    @BindView(R.id.menuName)
    TextView menuName;
    @BindView(R.id.posaIcon)
    ImageView posaIcon;

    /**
     * Caches the inflated layout so a second onCreateView call on the same instance returns the
     * existing view without rebinding or reloading.
     */
    View rootView = null;

    ReportMainListTabletAdapter reportAdapter;
    /**
     * Starts empty so the adapter can be built before any data exists; getReportList later swaps
     * in the parsed list, and the adapter only sees it through the addAll call that follows.
     */
    private List<Report> reports = new ArrayList<>();
    int selectedIndex = 0;
    MenuFilterScreen menuFilter = null;

    /**
     * Keeps exactly one report flagged as selected: it clears every flag, sets the flag on row i,
     * then hands the whole list to the adapter again so the highlight redraws. For example, a tap
     * on row 2 of a 5-row list unflags rows 0 to 4, flags row 2 and opens that report. i must be a
     * valid index into reports.
     */
    private void selectItem(int i) {
        for (int ii = 0; ii < reports.size(); ii++) {
            reports.get(ii).setSelected(false);
        }
        reports.get(i).setSelected(true);
        selectedIndex = i;
        reportAdapter.addAll(reports);
        changeFragment(i);
    }

    /**
     * Builds a new detail fragment on every call, so each tap creates a fresh screen instance.
     * Nothing happens when mFragmentNavigation is null or the code matches none of the seven
     * cases.
     */
    public void changeFragment(int i) {
        String code = reports.get(i).getCode();
        if(mFragmentNavigation != null) {
            switch (code) {
                case "payment_report":
                    mFragmentNavigation.pushFragment(new ReportPaymentMethodFragment());
                    break;
                case "company_daily_report":
                    mFragmentNavigation.pushFragment(new ReportDailySalesFragment());
                    break;
                case "top_piece_report":
                    mFragmentNavigation.pushFragment(new ReportBestSellerPCSFragment());
                    break;
                case "top_price_report":
                    mFragmentNavigation.pushFragment(new ReportBestSellerPriceFragment());
                    break;
                case "staff_order_report":
                    mFragmentNavigation.pushFragment(new ReportStaffOrderSalesFragment());
                    break;
                case "total_sales_gram_report":
                    mFragmentNavigation.pushFragment(new ReportOrderSalesGramFragment());
                    break;
                case "general_report":
                    mFragmentNavigation.pushFragment(new ReportGeneralFragment());
                    break;
            }
        }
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

        // One-time setup guard: later calls skip everything below and return the cached view with
        // its bindings, listeners and loaded list intact.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_reports_phone, container, false);

            // Must run before any bound field such as menuName or reportListRecyclerView is used
            // below, since those fields are null until bound.
            ButterKnife.bind(this, rootView);

            txtBold(menuName);

            menuName.setText("Raporlar");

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

            // Shows the current filter range as "start - end", formatting the two CacheDatas
            // filter values through MilisDate; refreshData repeats this after the filter changes.
            calendarTxt.setText(MilisDate.convertUnitToUserTime(CacheDatas.filterStrings.ilkTarih) + " - " + MilisDate.convertUnitToUserTime(CacheDatas.filterStrings.sonTarih));
            txtBold(calendarTxt);

            if (menuFilter == null){
                // The filter screen is created in phone mode, and its select callback below
                // redraws the date label.
                menuFilter = new MenuFilterScreen(getActivity().getApplicationContext(), getActivity(), "phone");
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

            // Runs last so the adapter and RecyclerView already exist when the parsed data is
            // pushed into them.
            getReportList();
        }

        return rootView;
    }

    @OnClick(R.id.openCalendarBtn)
    public void openCalendarBtnClick(){
        // menuFilter is assigned during onCreateView setup, so this relies on the view having been
        // created first.
        menuFilter.showMenu();
    }

    /**
     * Only refreshes the date label; unlike the tablet version, no detail screen is asked to
     * reload here.
     */
    public void refreshData(){
        calendarTxt.setText(MilisDate.convertUnitToUserTime(CacheDatas.filterStrings.ilkTarih) + " - " + MilisDate.convertUnitToUserTime(CacheDatas.filterStrings.sonTarih));
    }
}
