/*
 * Shows a reports screen whose main content is an MPAndroidChart line chart of daily earnings,
 * with a close button that finishes the activity. onCreate inflates the layout, binds the views
 * through ButterKnife, sets the title and shows the close button. setLineDaiyReport turns the
 * dailyReports list into chart entries, fixes the left axis range from their minimum and maximum,
 * and either refreshes the chart's existing first data set or builds and styles a new one. The
 * chart gesture and value-selection callbacks it registers are all empty.
 */
package com.belveren.Activity;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.belveren.BaseActivity;
import com.belveren.Models.DailyReport;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity implements OnChartGestureListener, OnChartValueSelectedListener{

    /**
     * Filled by ReportActivity_ViewBinding when ButterKnife.bind(this) runs in onCreate; null
     * before that and after unbinding.
     */
    @BindView(R.id.closeBtn)
    ImageView closeBtn;
    @BindView(R.id.tab_name)
    TextView pageName;
    @BindView(R.id.mChartDailyReport)
    LineChart mChartDailyReport;

    /**
     * Starts empty; setLineDaiyReport reads it twice, once for the axis range and once for the
     * entries, so it must not change between those loops.
     */
    private List<DailyReport> dailyReports = new ArrayList<>();

    /**
     * Configures the given chart and loads one point per daily report, using the list index as x
     * and the earnings as y.
     */
    private void setLineDaiyReport(LineChart mChartDailyReport) {

       // Both bounds start at zero, so the range always includes zero: with earnings 30 and 120,
       // fMin stays 0 and fMax becomes 120.
       float fMin = 0f;
        float  fMax = 0f;

        for (int i = 0; i < dailyReports.size(); i++) {


            Log.v("datapointsId",""+dailyReports.get(i).getEarnings());

            float val = (float) (dailyReports.get(i).getEarnings() * 1.0);

            if (val < fMin)
                fMin = val;
            if (val > fMax)
                fMax = val;
        }

        // Pads the range so points don't sit on the chart edge; the earnings 30 and 120 give an
        // axis from -5 to 320, and an empty list gives -5 to 200.
        fMin = fMin - 5;
        fMax = fMax +200;
        if (fMax < 50)
            fMax = 50;

        // Registers this activity for gesture and selection events, which it ignores through its
        // empty callback methods.
        mChartDailyReport.setOnChartGestureListener(this);
        mChartDailyReport.setOnChartValueSelectedListener(this);

        mChartDailyReport.setDrawGridBackground(false);
        mChartDailyReport.getDescription().setEnabled(false);

        mChartDailyReport.setTouchEnabled(true);

        // enable scaling and dragging
        mChartDailyReport.setDragEnabled(true);
        mChartDailyReport.setScaleEnabled(true);
        mChartDailyReport.setPinchZoom(true);

        LimitLine ll = new LimitLine(10f, "Index 10");
        ll.setLineWidth(4f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.setTextSize(10f);

        XAxis xAxis = mChartDailyReport.getXAxis();

         xAxis.enableGridDashedLine(10f, 10f, 0f);


        YAxis leftAxis = mChartDailyReport.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines

        // A fixed maximum and minimum stop the left axis from auto-scaling to the data, so the
        // padding above decides the visible range.
        leftAxis.setAxisMaximum(fMax);
        leftAxis.setAxisMinimum(fMin);

        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);

        // Only the left axis shows values; the right axis is hidden.
        mChartDailyReport.getAxisRight().setEnabled(false);

        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < dailyReports.size(); i++) {

            float val = (float) (dailyReports.get(i).getEarnings() * 1.0);
            // Each entry carries the star drawable as its icon, but a newly built set has icons
            // turned off below, so it is not drawn.
            values.add(new Entry(i, val, getResources().getDrawable(R.drawable.star)));
        }

        LineDataSet set1;

        // When the chart already holds data, the first set keeps its styling and only its values
        // are swapped; both notify calls are needed so the data recomputes its bounds and the
        // chart redraws with them.
        if (mChartDailyReport.getData() != null &&
                mChartDailyReport.getData().getDataSetCount() > 0) {

            set1 = (LineDataSet) mChartDailyReport.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChartDailyReport.getData().notifyDataChanged();
            mChartDailyReport.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "");
            set1.setDrawIcons(false);

            // draw dashed line
            set1.enableDashedLine(10f, 5f, 0f);

            // draw selection line as dashed
            set1.enableDashedHighlightLine(10f, 5f, 0f);

            // black lines and points
            set1.setColor(Color.BLACK);
            set1.setCircleColor(Color.BLACK);

            // line thickness and point size
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);

            // draw points as solid circles
            set1.setDrawCircleHole(false);

            // text size of values
            set1.setValueTextSize(9f);

            // Draws a smoothed curve through the points instead of straight segments.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            // set the filled area
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            mChartDailyReport.setData(data);
        }

        // Replays a 1500 ms left-to-right reveal animation each time the method runs.
        mChartDailyReport.animateX(1500);

        // get the legend
        Legend l = mChartDailyReport.getLegend();

        // modify the legend
        l.setForm(Legend.LegendForm.LINE);
    }


    @OnClick(R.id.closeBtn)
    public void closeBtnClick() {
        // Closing the screen just ends this activity and returns to the previous one.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding searches the window's
        // decor view for the required ids.
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);

        // The title is a fixed literal, not a string resource.
        pageName.setText("Raporlar");
        closeBtn.setVisibility(View.VISIBLE);
    }

    /**
     * This and the following callbacks are required by the two chart listener interfaces and do
     * nothing, so touches only trigger the chart's own drag and pinch-zoom behaviour.
     */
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
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

}
