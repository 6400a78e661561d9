/*
 * Shows a pie chart and a list of payment totals per payment channel for the date range held in
 * CacheDatas.filterStrings. onCreateView inflates and binds the layout only once, sets up the
 * toolbar on phones and the list adapter, then calls getReport. getReport fetches JSON through
 * ApiRequest and parses it with gson. On a non-empty result it fills the adapter and calls
 * loadPaymentReport, which styles the chart and then calls setData to build one slice per entry.
 * The odemeKanallaris field carries the parsed list to both the adapter and setData, and each
 * outcome switches between dataLayout and noDataArea.
 */
package com.belveren.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.belveren.Activity.PhoneActivity;
import com.belveren.Adapter.PaymentGraphListAdapter;
import com.belveren.AppController;
import com.belveren.BaseFragment;
import com.belveren.Helpers.CacheDatas;
import com.belveren.Models.OdemeKanallari;
import com.belveren.Models.OdemeKanallariModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;

import java.util.ArrayList;
import java.util.List;

public class ReportPaymentMethodFragment extends BaseFragment implements OnChartValueSelectedListener {

    private OnFragmentInteractionListener mListener;
    @BindView(R.id.dailyPaymentReport)
    PieChart dailyPaymentReport;

    @BindView(R.id.graphList)
    RecyclerView graphList;

    @BindView(R.id.dataLayout)
    NestedScrollView dataLayout;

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

    PaymentGraphListAdapter paymentAdapter;

    /**
     * Starts empty and is handed to the adapter in onCreateView; a successful response replaces it
     * with the parsed list, which setData then reads.
     */
    private List<OdemeKanallari> odemeKanallaris = new ArrayList<>();

    PhoneActivity phoneActivity;

    /**
     * Cached inflated view: while it is non-null, onCreateView returns it as is, without
     * rebinding, rebuilding the adapter or fetching again.
     */
    View rootView = null;

    public ReportPaymentMethodFragment() {
        // Required empty public constructor
    }

    /**
     * Builds one PieEntry per payment, with its value from getTotalPaid and its label from
     * getPaymentType, then puts the styled data set on the chart. It is only reached through
     * loadPaymentReport after a non-empty response, so the list has at least one entry here.
     */
    private void setData(PieChart paymentReport) {

        ArrayList<PieEntry> entries = new ArrayList<>();

        String[] colorNames = new String[odemeKanallaris.size()];

        for (int i = 0; i < odemeKanallaris.size(); i++) {
            colorNames[i] = odemeKanallaris.get(i).getPaymentType();
        }


        for (int i = 0; i < odemeKanallaris.size(); i++) {
            // The total is turned into text and parsed; a value that is not a number throws
            // NumberFormatException, which the try block in onResponse catches and turns into the
            // no-data view.
            float mult = Float.parseFloat(odemeKanallaris.get(i).getTotalPaid().toString());
            // colorNames has exactly one slot per payment, so i % colorNames.length is just i;
            // with three payments, indexes 0, 1 and 2 take labels 0, 1 and 2.
            entries.add(new PieEntry(mult,
                    colorNames[(i) % colorNames.length],
                    getResources().getDrawable(R.drawable.star)));
        }


        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        // Leaves a gap of 3 between slices, and a tapped slice moves out by 5 to show it is
        // selected.
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        dataSet.setColors(ColorTemplate.PAYMENT_MATERIAL_COLORS);

        PieData data = new PieData(dataSet);
        // Together with setUsePercentValues in loadPaymentReport, each slice shows its share of
        // the total with a percent sign: totals of 300 and 100 show as 75 % and 25 %.
        data.setValueFormatter(new PercentFormatter(paymentReport));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        paymentReport.setData(data);

        // undo all highlights
        paymentReport.highlightValues(null);

        // Any slice selected under the previous data has just been cleared; redrawing shows the
        // new data straight away.
        paymentReport.invalidate();
    }

    /**
     * Requests the payment report and updates the list, chart and visible area from the callbacks.
     * The begin and end values are read from the shared CacheDatas.filterStrings at call time, so
     * the result follows whatever range is set at that moment.
     */
    public void getReport() {

        // Resulting form: service_URL_REPORT?payments&begin=<ilkTarih>&end=<sonTarih>, with both
        // values appended as they are.
        String getPaymentGraphUrl = Api.service_URL_REPORT + "?" + "payments" + "&begin=" + CacheDatas.filterStrings.ilkTarih + "&end=" + CacheDatas.filterStrings.sonTarih;

        Log.v("getPaymentGraphUrl", getPaymentGraphUrl);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, getPaymentGraphUrl, null, "Hata Oluştu", getActivity(), new Response.Listener() {
                    @Override
                    public void onResponse(Object result) {
                        Log.w("getPaymentGraph", result.toString());
                        try {
                            OdemeKanallariModel odemeKanallarilist = gson.fromJson(result.toString(), OdemeKanallariModel.class);

                            // A false status leaves the list, the chart and the visibility of both
                            // areas as they were.
                            if (odemeKanallarilist.getStatus()) {
                                odemeKanallaris = odemeKanallarilist.getPayments();
                                // Non-empty: the adapter gets the list and the chart is built
                                // before the data area is shown. Empty: the adapter still gets the
                                // empty list, and the no-data area is shown.
                                if (odemeKanallaris.size() != 0) {
                                    paymentAdapter.addAll(odemeKanallaris);
                                    loadPaymentReport(dailyPaymentReport);

                                    dataLayout.setVisibility(View.VISIBLE);
                                    noDataArea.setVisibility(View.GONE);

                                } else {
                                    paymentAdapter.addAll(odemeKanallaris);
                                    dataLayout.setVisibility(View.GONE);
                                    noDataArea.setVisibility(View.VISIBLE);
                                }
                            }

                        } catch (Exception ex) {
                            // Any failure in parsing, in the adapter update or in building the
                            // chart ends here and shows the no-data area in place of the data.
                            ex.printStackTrace();
                            Log.v("getPaymentGraph", String.valueOf(ex.getMessage()));
                            dataLayout.setVisibility(View.GONE);
                            noDataArea.setVisibility(View.VISIBLE);
                        }

                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        error.printStackTrace();
                        Log.v("getPaymentGraph", String.valueOf(error.getMessage()));

                        // Network or server error: only visibility changes, and the list and chart
                        // keep their earlier contents.
                        dataLayout.setVisibility(View.GONE);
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

    /**
     * Styles the chart with percent values, a white centre hole, touch rotation, tap highlighting
     * and a vertical legend at the top left. It then registers this fragment as the selection
     * listener and calls setData last, so the data is drawn with these settings.
     */
    public void loadPaymentReport(PieChart paymentReport) {

        paymentReport.setUsePercentValues(true);
        paymentReport.getDescription().setEnabled(false);
        paymentReport.setExtraOffsets(5, 10, 5, 5);

        paymentReport.setDragDecelerationFrictionCoef(0.95f);

        paymentReport.setDrawHoleEnabled(true);
        paymentReport.setHoleColor(Color.WHITE);

        paymentReport.setTransparentCircleColor(Color.WHITE);
        paymentReport.setTransparentCircleAlpha(110);

        // Both radii are percentages of the chart radius, so the translucent ring around the hole
        // is 61 - 58 = 3 percent wide.
        paymentReport.setHoleRadius(58f);
        paymentReport.setTransparentCircleRadius(61f);

        paymentReport.setDrawCenterText(true);

        paymentReport.setRotationAngle(0);
        // enable rotation of the chart by touch
        paymentReport.setRotationEnabled(true);
        paymentReport.setHighlightPerTapEnabled(true);

        // add a selection listener
        paymentReport.setOnChartValueSelectedListener(this);

        paymentReport.animateY(1400, Easing.EaseInOutQuad);

        Legend l = paymentReport.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setTextSize(14f);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        paymentReport.setEntryLabelColor(Color.WHITE);
        paymentReport.setEntryLabelTextSize(14f);

        setData(paymentReport);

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_report_payment_method, container, false);
            ButterKnife.bind(this, rootView);

            String selectedDevice = (String) AppController.getInstance().getPrefManager().getSelectDevice().get("select_device");

            // On a phone the fragment shows its own toolbar with a title and a back button that
            // calls onBack on PhoneActivity.sharedInstance. For any other stored device value the
            // toolbar is hidden.
            if (selectedDevice.equals("phone")) {
                phoneActivity = PhoneActivity.sharedInstance;
                toolbarLayout.setVisibility(View.VISIBLE);
                backBtn.setVisibility(View.VISIBLE);
                pageName.setVisibility(View.VISIBLE);
                pageName.setText("Ödeme Kanalları Raporu");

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

            // The adapter starts on the still-empty list; rows arrive later through addAll in the
            // response callback.
            paymentAdapter = new PaymentGraphListAdapter(getActivity().getApplicationContext(), odemeKanallaris);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

            graphList.setLayoutManager(layoutManager);
            graphList.setAdapter(paymentAdapter);
            // setHasFixedSize tells RecyclerView that adapter changes do not change its own size,
            // and up to 20 off-screen row views are kept for reuse.
            graphList.setHasFixedSize(true);
            graphList.setItemViewCacheSize(20);
            graphList.setDrawingCacheEnabled(true);
            graphList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            // Called last, so the adapter and every bound view exist before any callback touches
            // them.
            getReport();
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
