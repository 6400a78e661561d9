/*
 * Shows MemberMonth rows in a vertical RecyclerView through DashBigStaffAdapter, building the
 * adapter and list settings once when the view is first created. The fragment also implements the
 * chart gesture and value-selection listener interfaces, but every callback body is empty. The
 * memberMonths list starts empty, and nothing in this class adds to it.
 */
package com.belveren.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adisyon.posa.R;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.belveren.Adapter.DashBigStaffAdapter;
import com.belveren.BaseFragment;
import com.belveren.Models.MemberMonth;

import java.util.ArrayList;
import java.util.List;

public class StaffPerformanceReportFragment extends BaseFragment implements
        OnChartGestureListener,
        OnChartValueSelectedListener
{

    /**
     * Cached root view: the adapter and RecyclerView setup below run only on the first
     * onCreateView.
     */
    View rootView = null;
    @BindView(R.id.staffRecyclerView)
    RecyclerView staffRecyclerView;
    DashBigStaffAdapter staffAdapter;
    /**
     * This list object is the one handed to the adapter's constructor.
     */
    private List<MemberMonth> memberMonths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_staff_performance_report,container,false);
            ButterKnife.bind(this,rootView);

            // The adapter receives the application context rather than the activity.
            staffAdapter = new DashBigStaffAdapter( getActivity().getApplicationContext(), memberMonths);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            staffRecyclerView.setLayoutManager(linearLayoutManager);
            staffRecyclerView.setAdapter(staffAdapter);
            // Fixed size tells the RecyclerView that content changes do not alter its own
            // dimensions, so it can skip a full relayout on item updates.
            staffRecyclerView.setHasFixedSize(true);
            // Keeps up to 20 off-screen item views ready for reuse before handing them to the
            // shared recycled pool.
            staffRecyclerView.setItemViewCacheSize(20);
            staffRecyclerView.setDrawingCacheEnabled(true);
            staffRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        }
        return rootView;
    }

    public StaffPerformanceReportFragment() {

    }

    /**
     * This and the other chart callbacks below have empty bodies, so chart gestures cause no
     * action here.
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

    /**
     * Selecting or clearing a chart value has no effect, since both selection callbacks are empty.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
