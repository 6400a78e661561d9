/*
 * Manages the payment-method list and a pie chart of per-method report totals, both loaded from
 * the server. onCreateView inflates and binds the layout once, wires the method list and the chart
 * legend list to adapters, then fires getPaymentMethod and getPaymentGraph as independent requests
 * with no fixed order of arrival. Tapping a row stores selectedPaymentId and opens
 * paymentEditArea, whose save and delete buttons call updatePayment and deletePayment; addPayment,
 * updatePayment and a successful delete refresh the list. Each report response replaces
 * paymentReports, and loadPaymentReport draws from that list on either the inline chart or the
 * full-screen dialog chart.
 */
package com.belveren.Fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.belveren.Adapter.PaymentGraphListAdapter;
import com.belveren.Adapter.PaymentListAdapter;
import com.belveren.BaseFragment;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.PaymentModel;
import com.belveren.Models.PaymentReport;
import com.belveren.Models.PaymentReportModel;
import com.belveren.Models.PaymentType;
import com.belveren.Models.ResponseMessages;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnChartValueSelectedListener so loadPaymentReport can register this fragment on every
 * chart it styles; both selection callbacks do nothing.
 */
public class PaymentMethodFragment extends BaseFragment implements OnChartValueSelectedListener {
    private static final String TAG = "PaymentMethodFragment";
    PaymentGraphListAdapter graphAdapter;
    /**
     * Set from paymentChartLayout's width in onCreateView and only written to the log.
     */
    int chartWidth;
    /**
     * Null until a row is tapped; updatePayment and deletePayment send whatever id it holds at the
     * time they run.
     */
    Long selectedPaymentId;
    PaymentListAdapter paymentAdapter;
    @BindView(R.id.paymentRecyclerView)
    RecyclerView paymentRecyclerView;
    @BindView(R.id.dailyPaymentReport)
    PieChart dailyPaymentReport;
    @BindView(R.id.edtPaymentTitle)
    EditText edtPaymentTitle;
    @BindView(R.id.noDataArea)
    RelativeLayout noDataArea;
    @BindView(R.id.graphList)
    RecyclerView graphList;
    @BindView(R.id.paymentChartLayout)
    RelativeLayout paymentChartLayout;
    @BindView(R.id.graphicsLayout)
    RelativeLayout graphicsLayout;
    @BindView(R.id.noGraphicsLayout)
    RelativeLayout noGraphicsLayout;
    @BindView(R.id.refreshBtn)
    RelativeLayout refreshBtn;
    /**
     * Cached so that inflating, binding, adapter setup and the first two fetches happen on the
     * first onCreateView only; later calls return this same view with its state.
     */
    View rootView = null;
    /**
     * Replaced by each successful getPaymentMethod; row taps and changePaymentData index into it,
     * so its order must match what paymentAdapter shows.
     */
    private List<PaymentType> paymentTypes = new ArrayList<>();
    /**
     * Replaced by each successful report response and read by setData every time a chart is
     * loaded.
     */
    private List<PaymentReport> paymentReports = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // Skips all setup when the view already exists, so returning to this fragment neither
        // rebinds views nor refetches data.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_payment_method, container, false);
            ButterKnife.bind(this, rootView);
            // The adapters start with the empty lists; later responses pass new lists to them
            // through addAll.
            paymentAdapter = new PaymentListAdapter(getActivity().getApplicationContext(), paymentTypes);
            graphAdapter = new PaymentGraphListAdapter(getActivity().getApplicationContext(), paymentReports);

            LinearLayoutManager paymentLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            paymentRecyclerView.setLayoutManager(paymentLayoutManager);
            paymentRecyclerView.setAdapter(paymentAdapter);
            paymentRecyclerView.setHasFixedSize(true);
            // Keeps up to 20 off-screen row views built instead of rebinding them while scrolling.
            paymentRecyclerView.setItemViewCacheSize(20);
            paymentRecyclerView.setDrawingCacheEnabled(true);
            paymentRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            // The click position is used directly as an index into paymentTypes.
            paymentRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), paymentRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int fieldPosition) {
                    Log.w("fieldPosition", "" + fieldPosition);
                    // Set before the dialog opens because its save and delete handlers read this
                    // field rather than the position.
                    selectedPaymentId = paymentTypes.get(fieldPosition).getId();
                    paymentEditArea(paymentTypes.get(fieldPosition).getTitle().toString(), fieldPosition);
                }

                @Override
                public void onLongItemClick(View view, int fieldPosition) {
                }
            }));

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            graphList.setLayoutManager(layoutManager);
            graphList.setAdapter(graphAdapter);
            graphList.setHasFixedSize(true);
            graphList.setItemViewCacheSize(20);
            graphList.setDrawingCacheEnabled(true);
            graphList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            chartWidth = paymentChartLayout.getWidth();
            Log.v("screenSizeWidth", "" + chartWidth);

            // Both requests are asynchronous; the list and chart areas update independently as
            // each response arrives.
            getPaymentMethod();
            getPaymentGraph();

        }
        return rootView;
    }


    @OnClick(R.id.AddPaymentBtn)
    public void AddPaymentBtnOnClick() {
        // An empty title sends nothing; any other text is posted as is.
        if (!edtPaymentTitle.getText().toString().equals("")) {
            addPayment(edtPaymentTitle.getText().toString());
        }
    }

    @OnClick(R.id.refreshBtn)
    public void refreshBtnOnClick() {
        // Reloads only the chart and legend, not the payment-method list.
        getPaymentGraph();
    }

    private void getPaymentGraph() {

        Log.v("getPaymentGraphUrl", Api.service_URL_PAYMENT_METHOD_REPORT);

        // Arguments are a flag, the HTTP method, the URL, no body, the error text to show on
        // failure, the context, then success, error and status callbacks.
        ApiRequest.getInstance().fetch(true, Request.Method.GET, Api.service_URL_PAYMENT_METHOD_REPORT, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getPaymentGraph", response.toString());

                try {

                    PaymentReportModel paymentReportModel = gson.fromJson(response.toString(), PaymentReportModel.class);
                    // A response whose status is false changes nothing, so the layouts keep their
                    // previous visibility and data.
                    if (paymentReportModel.getStatus()) {
                        // Replacing the field is what makes the next setData call, including from
                        // the full-screen dialog, draw this report.
                        paymentReports = paymentReportModel.getReport();
                        if (paymentReports.size() != 0) {
                            graphicsLayout.setVisibility(View.VISIBLE);
                            noGraphicsLayout.setVisibility(View.GONE);
                            graphAdapter.addAll(paymentReports);
                            // The chart is drawn only for a non-empty report; with no rows the
                            // placeholder layout is shown instead.
                            loadPaymentReport(dailyPaymentReport);
                        } else {
                            graphicsLayout.setVisibility(View.GONE);
                            noGraphicsLayout.setVisibility(View.VISIBLE);
                        }
                    }


                } catch (Exception e) {
                    // Parse failures, and a non-numeric sum thrown from setData, end here and are
                    // only logged.
                    e.printStackTrace();
                    Log.v("getPaymentGraph", "" + e.getMessage());
                }


            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getPaymentGraph", "" + error.getMessage());
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int apiStatus) {
                Log.v("getPaymentGraph", "" + apiStatus);
            }
        });

    }

    private void getPaymentMethod() {

        Log.v("getPaymentMethodUrl", Api.service_URL_PAYMENT_METHOD);

        ApiRequest.getInstance().fetch(true, Request.Method.GET, Api.service_URL_PAYMENT_METHOD, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getPaymentMethodRes", response.toString());

                try {

                    PaymentModel paymentModel = gson.fromJson(response.toString(), PaymentModel.class);
                    // Same pattern as the report: status false leaves the list and the no-data
                    // area as they were.
                    if (paymentModel.getStatus()) {
                        paymentTypes = paymentModel.getPaymentTypes();
                        if (paymentTypes.size() != 0) {
                            // Hands the fresh list to the adapter and hides the placeholder only
                            // when at least one method came back.
                            paymentAdapter.addAll(paymentTypes);
                            noDataArea.setVisibility(View.GONE);
                        } else {
                            noDataArea.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // On a parse failure the placeholder is shown, though the adapter keeps any
                    // rows it already had.
                    noDataArea.setVisibility(View.VISIBLE);
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getPaymentMethodError", "" + error.getMessage());
                // Network errors also show the placeholder without clearing existing rows.
                noDataArea.setVisibility(View.VISIBLE);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int apiStatus) {
                Log.v("getPaymentMethod", "" + apiStatus);
            }
        });

    }

    @OnClick(R.id.fullScreenBtn)
    public void fullScreenBtnOnClick() {
        orderGraphDialog();
    }

    /**
     * Opens a title-less dialog with a second pie chart sized 200 pixels smaller than the screen
     * in each dimension, for example 1920 by 1080 gives 1720 by 880.
     */
    public void orderGraphDialog() {

        final Dialog orderDialog = new Dialog(getActivity());
        orderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        orderDialog.setContentView(R.layout.dialog_big_screen_payment_method_graph);
        RelativeLayout paymentGraphLayout = (RelativeLayout) orderDialog.findViewById(R.id.paymentGraphLayout);
        PieChart graphPieChart = (PieChart) orderDialog.findViewById(R.id.graphPieChart);
        TextView closeBtn = (TextView) orderDialog.findViewById(R.id.closeBtn);

        DisplayMetrics displayMetrics = getActivity().getApplicationContext().getResources().getDisplayMetrics();
        int dialogWidth = displayMetrics.widthPixels;
        int dialogHeight = displayMetrics.heightPixels;

        int newDialogWidth = dialogWidth - 200;
        int newDialogHeight = dialogHeight - 200;

        paymentGraphLayout.getLayoutParams().width = newDialogWidth;
        paymentGraphLayout.getLayoutParams().height = newDialogHeight;

        // Draws from the current paymentReports, so before the first report response arrives the
        // dialog chart has no slices.
        loadPaymentReport(graphPieChart);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderDialog.dismiss();
            }
        });

        orderDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        orderDialog.show();
    }

    /**
     * Styles the given chart and then fills it through setData, so the inline chart and the dialog
     * chart share one look and one data source.
     */
    public void loadPaymentReport(PieChart loadPaymentReport) {

        // With percent values on, each slice shows its share of the total; sums of 30 and 70 are
        // labelled 30 and 70 percent.
        loadPaymentReport.setUsePercentValues(true);
        loadPaymentReport.getDescription().setEnabled(false);
        loadPaymentReport.setExtraOffsets(5, 10, 5, 5);

        loadPaymentReport.setDragDecelerationFrictionCoef(0.95f);

        loadPaymentReport.setDrawHoleEnabled(true);
        loadPaymentReport.setHoleColor(Color.WHITE);

        loadPaymentReport.setTransparentCircleColor(Color.WHITE);
        loadPaymentReport.setTransparentCircleAlpha(110);

        // The hole covers 58 percent of the radius and the translucent ring reaches 61, leaving a
        // 3 percent band around the hole.
        loadPaymentReport.setHoleRadius(58f);
        loadPaymentReport.setTransparentCircleRadius(61f);

        loadPaymentReport.setDrawCenterText(true);

        loadPaymentReport.setRotationAngle(0);
        // enable rotation of the chart by touch
        loadPaymentReport.setRotationEnabled(true);
        loadPaymentReport.setHighlightPerTapEnabled(true);

        // add a selection listener
        loadPaymentReport.setOnChartValueSelectedListener(this);
        // Animates the slices in over 1400 milliseconds on every load, including each refresh.
        loadPaymentReport.animateY(1400, Easing.EaseInOutQuad);

        // Legend sits outside the chart at the top left, one entry per line.
        Legend l = loadPaymentReport.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setTextSize(14f);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        loadPaymentReport.setEntryLabelColor(Color.WHITE);
        loadPaymentReport.setEntryLabelTextSize(14f);

        setData(loadPaymentReport);
    }

    /**
     * Builds one slice per report entry in list order, using the entry's title as the slice label
     * and its sum as the value.
     */
    private void setData(PieChart loadPaymentReport) {

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        // Titles are copied first; because i always stays below the array length, i % length is
        // just i, and an empty list never reaches the modulo.
        String[] titleArray = new String[paymentReports.size()];

        for (int i = 0; i < paymentReports.size(); i++) {
            titleArray[i] = paymentReports.get(i).getTitle();
        }

        for (int i = 0; i < paymentReports.size(); i++) {
            // The sum arrives as a string; a value that is not a number throws
            // NumberFormatException out of this method.
            float dataSet = Float.parseFloat(paymentReports.get(i).getSum());
            // Each slice carries a drawable icon, but setDrawIcons(false) below keeps it hidden.
            entries.add(new PieEntry(dataSet, titleArray[i % titleArray.length], getResources().getDrawable(R.drawable.star)));
        }

        // An empty label leaves no data-set title, so the legend shows only the slice labels.
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        // A selected slice is pushed 5 units outward, and 3 units of space separate adjacent
        // slices.
        dataSet.setSelectionShift(5f);

        dataSet.setColors(ColorTemplate.PAYMENT_MATERIAL_COLORS);

        PieData data = new PieData(dataSet);
        // The formatter is tied to this chart so the values read as percentages of its total.
        data.setValueFormatter(new PercentFormatter(loadPaymentReport));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        loadPaymentReport.setData(data);

        // undo all highlights
        loadPaymentReport.highlightValues(null);

        loadPaymentReport.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Posts a new method with a null id and the entered title; on any response the list is
     * reloaded and the input cleared, without checking the response status.
     */
    public void addPayment(String paymentTitle) {

        String apiUrl = Api.service_URL_PAYMENT_METHOD;

        Log.v(TAG, "addPayment : " + apiUrl);

        ApiRequest.getInstance().fetch(true, Request.Method.POST, apiUrl, FormData.addPayment(null, paymentTitle), "Ekleme İşlemi Başarısız", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("addPayment", response.toString());
                try {

                    // Reloads from the server rather than inserting locally, so the new row shows
                    // with its server-assigned id.
                    getPaymentMethod();
                    edtPaymentTitle.setText("");

                } catch (Exception e) {
                    Log.v("addPayment", String.valueOf(e.getMessage()));

                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("addPayment", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int apiStatus) {
                Log.v("addPayment", "" + apiStatus);
            }
        });
    }

    /**
     * Opens an edit dialog at half the screen size, for example 1920 by 1080 gives 960 by 540,
     * prefilled with the tapped row's title.
     */
    public void paymentEditArea(String paymentTitle, int fieldPosition) {

        final Dialog paymentDialog = new Dialog(getActivity());
        paymentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paymentDialog.setContentView(R.layout.dialog_payment_method_edit);

        RelativeLayout paymentLayout = (RelativeLayout) paymentDialog.findViewById(R.id.paymentLayout);
        final EditText edtPaymentMethod = (EditText) paymentDialog.findViewById(R.id.edtPaymentMethod);
        edtPaymentMethod.setText(paymentTitle);
        // Copied into a final local so the delete listener can capture the tapped row's index.
        final int position = fieldPosition;
        // Get the device Size
        DisplayMetrics displayMetrics = getActivity().getApplicationContext().getResources().getDisplayMetrics();
        int dialogWidth = displayMetrics.widthPixels;
        int dialogHeight = displayMetrics.heightPixels;

        int newDialogWidth = dialogWidth / 2;
        int newDialogHeight = dialogHeight / 2;

        paymentLayout.getLayoutParams().width = newDialogWidth;
        paymentLayout.getLayoutParams().height = newDialogHeight;

        RelativeLayout selectPaymentBtn = (RelativeLayout) paymentDialog.findViewById(R.id.selectBtn);
        RelativeLayout deletePaymentBtn = (RelativeLayout) paymentDialog.findViewById(R.id.deleteBtn);


        selectPaymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects saving when no row id has been stored or the field is empty, showing the
                // error dialog instead.
                if (!(selectedPaymentId != null) || edtPaymentMethod.getText().toString().equals("")) {
                    PosaDialog.error(getActivity(), "Ödeme Yöntemi Giriniz");
                } else {
                    String paymentTitle = edtPaymentMethod.getText().toString();
                    // The dialog closes before the PUT is sent; failures appear only through the
                    // request's own error handling.
                    paymentDialog.dismiss();
                    updatePayment(paymentTitle);
                }
            }
        });

        deletePaymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes at once with no confirmation step; the row leaves the list only after
                // the server reports success.
                deletePayment(position);
                paymentDialog.dismiss();
            }
        });

        paymentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        paymentDialog.show();
    }

    /**
     * Sends a PUT with the same form builder as addPayment, this time carrying selectedPaymentId,
     * and reloads the list on any response.
     */
    public void updatePayment(String paymentTitle) {

        String apiUrl = Api.service_URL_PAYMENT_METHOD;
        Log.v(TAG, "apiUrl : " + apiUrl);

        ApiRequest.getInstance().fetch(true, Request.Method.PUT, apiUrl, FormData.addPayment(selectedPaymentId, paymentTitle), "Ekleme İşlemi Başarısız", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("updatePayment", response.toString());

                try {
                    getPaymentMethod();

                } catch (Exception e) {
                    Log.v("updatePayment", String.valueOf(e.getMessage()));

                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("updatePayment", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int apiStatus) {
                Log.v("updatePayment", "" + apiStatus);
            }
        });
    }

    public void deletePayment(final int position) {

        // The id goes in the query string and also in the form body built by FormData.getId.
        String apiUrl = Api.service_URL_PAYMENT_METHOD + "?id=" + selectedPaymentId;
        Log.v(TAG, "apiUrl : " + apiUrl);

        ApiRequest.getInstance().fetch(true, Request.Method.DELETE, apiUrl, FormData.getId(selectedPaymentId), "Silme İşlemi Başarısız", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("deletePaymentResponse", response.toString());

                try {
                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    // Only a true status removes the row locally; otherwise the server's message
                    // is shown through errorMessage.
                    if (responseMessages.getStatus()) {
                        // position is the index captured when the dialog opened, so it matches
                        // paymentTypes only while that list has not been replaced since.
                        changePaymentData(position);
                    } else {
                        errorMessage(responseMessages.getMessage());
                    }

                } catch (Exception e) {
                    Log.w("deletePaymentError", "" + e.getMessage());
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("deletePaymentError", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int apiStatus) {
                Log.v("deletePayment", "" + apiStatus);
            }
        });
    }

    /**
     * Removes the row locally instead of refetching; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    public void changePaymentData(int position) {
        paymentTypes.remove(position);
        paymentAdapter.addAll(paymentTypes);
    }
}
