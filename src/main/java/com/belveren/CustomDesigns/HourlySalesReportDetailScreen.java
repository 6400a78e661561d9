/*
 * Shows a slide-up panel that lists sales reports in a recycler view, laid over the activity's
 * content. The constructor inflates the layout, binds its views, attaches the panel hidden and
 * runs the hide animation. After that, showMenu puts a list into a new adapter and slides the
 * panel in. A tap on the background, the close button or a call to hideMenu slides it out again.
 */
package com.belveren.CustomDesigns;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.google.gson.Gson;
import com.belveren.Adapter.HourlySalesReportAdapter;
import com.belveren.Helpers.PosaAnimationHelper;
import com.belveren.Models.CardMenuModel;
import com.belveren.Models.SalesReport;

import java.util.List;

public class HourlySalesReportDetailScreen extends View {

    Context context;
    public Gson gson;
    List<SalesReport> salesReports = null;
    @Nullable
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Nullable
    @BindView(R.id.pluginsMenuBg)
    RelativeLayout searchBg;
    @Nullable
    @BindView(R.id.closeBtn)
    RelativeLayout closeBtn;


    HourlySalesReportAdapter adapter;


    private View searchView;
    private Activity activity;


    public HourlySalesReportDetailScreen(Context context, Activity activity) {
        super(context);

        this.activity = activity;
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the panel does not appear until setMenuView adds it to the
        // activity.
        searchView = layoutInflater.inflate(R.layout.menu_hourly_sales_report, null);
        // Binds the annotated fields from the inflated panel rather than from this View, and must
        // run before searchBg is used below.
        ButterKnife.bind(this, searchView);
        gson = new Gson();
        searchBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideMenu();
            }
        });
        setMenuView();
        slideDown();

    }

    public interface SearchSelectedRow {
        void selectedRow(Integer rowIndex, CardMenuModel cardMenuModel);
    }

    /**
     * Set through getSelectedItem and null until then.
     */
    SearchSelectedRow rowSelectedListener;


    private void setMenuView() {

        RelativeLayout.LayoutParams lpv = new RelativeLayout.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);

        lpv.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lpv.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lpv.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lpv.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        searchView.setLayoutParams(lpv);
        // The panel starts out GONE, and only slideUp makes it visible again.
        searchView.setVisibility(View.GONE);

        // Adds the panel on top of the activity's existing content instead of replacing that
        // content.
        activity.addContentView(searchView, lpv);
    }

    @OnClick(R.id.closeBtn)
    public void closeBtnClick() {
        hideMenu();
    }

    public void getSelectedItem(SearchSelectedRow rowSelectedListener) {
        this.rowSelectedListener = rowSelectedListener;
    }

    public void hideMenu() {
        slideDown();
    }

    public void hideSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void loadData(List<SalesReport> salesReports) {

        // Builds a new adapter on every call, so each showMenu replaces the rows shown before.
        adapter = new HourlySalesReportAdapter(activity.getApplicationContext(), salesReports);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.notifyDataSetChanged();

    }

    public void showMenu(List<SalesReport> salesReports) {
        this.salesReports = salesReports;
        // A null list fails here, before any data is loaded.
        Log.v("appendDataLogCard", salesReports.size() + "--");
        loadData(salesReports);
        slideUp();
    }

    public void slideDown() {
        // Stops the background from taking taps while the panel is hidden, so further taps do not
        // call hideMenu again. The panel itself is not set back to GONE.
        searchBg.setClickable(false);
        PosaAnimationHelper.alphaAnimation(searchBg, 300, 10, 1.0f, 0.0f);
        PosaAnimationHelper.translateYAnimation(searchView, 300, 310, 0, searchView.getHeight());
    }

    public void slideUp() {
        // Visibility must be restored first because setMenuView leaves the panel GONE. The
        // animation arguments mirror slideDown: the background fades in and the panel moves from
        // its own height back to zero.
        searchView.setVisibility(View.VISIBLE);
        searchBg.setVisibility(View.VISIBLE);
        searchBg.setClickable(true);
        PosaAnimationHelper.alphaAnimation(searchBg, 300, 310, 0.0f, 1.0f);
        PosaAnimationHelper.translateYAnimation(searchView, 300, 10, searchView.getHeight(), 0);
    }

}
