/*
 * Shows an overlay with the waiting direct-sales orders, fetched again each time showMenu runs.
 * The constructor inflates and binds the layout, sizes the panel and adds it hidden to the
 * activity. It also installs a row tap handler that passes the tapped order's id to the checkout
 * fragment. Each response replaces the orders field and builds a new adapter over it, so positions
 * from the tap handler index the same list the screen shows.
 */
package com.belveren.CustomDesigns;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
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
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.belveren.Adapter.DirectSalesOrderAdapter;
import com.belveren.Fragment.CheckOutFragment;
import com.belveren.Helpers.PosaAnimationHelper;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.CardMenuModel;
import com.belveren.Models.DirectSalesModel;
import com.belveren.Models.Order;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Overlay listing waiting direct-sales orders. Tapping a row opens that sale's bill and closes the
 * overlay.
 */
public class MenuWaitDirectSalesScreen extends View{
    public String TAG = "MenuReservationList";

    /**
     * The row tap handler forwards the chosen order id to this fragment's selectDirectSale.
     */
    CheckOutFragment checkOutFragment = null;
    DirectSalesOrderAdapter directSalesAdapter;

    /**
     * Replaced by reference on every response; the tap handler reads order ids from it by
     * position.
     */
    private List<Order> orders = new ArrayList<>();

    public Gson gson;

    SearchSelectedRow searchSelectedRow;

    private View searchView;
    private Activity activity;
    Context context;

    @Nullable
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;

    @Nullable
    @BindView(R.id.pluginsMenuView)
    RelativeLayout pluginsMenuView;

    @Nullable
    @BindView(R.id.closeBtn)
    RelativeLayout closeBtn;

    @Nullable
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public MenuWaitDirectSalesScreen(Context context, Activity activity, CheckOutFragment checkOutFragment) {
        super(context);
        this.activity = activity;
        this.context = context;
        this.checkOutFragment = checkOutFragment;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        searchView = inflater.inflate(R.layout.menu_wait_direct_sales_screen, null);
        ButterKnife.bind(this, searchView);
        gson = new Gson();

        this.activity.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        DisplayMetrics metrics = activity.getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // The width is about 60% of the screen, dividing first (1280 px gives 128 × 6 = 768), and
        // the height is the screen height less 150 px.
        pluginsMenuView.getLayoutParams().width = screenWidth / 10 * 6;
        pluginsMenuView.getLayoutParams().height = screenHeight - 150;

        this.setMenuView();
        this.slideDown();


        // Attached once here; it stays on the RecyclerView while getDirectSales swaps in new
        // adapters.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, recyclerView ,new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        Log.w("tablePosition", position + "");
                        checkOutFragment.selectDirectSale(orders.get(position).getId());
                        hideMenu();
                    }

                    @Override public void onLongItemClick(View view, int position) {

                    }
                })
        );
    }

    public interface SearchSelectedRow {
        public void selectedRow(final Integer position, final CardMenuModel searchModel);
    }

    /**
     * GETs the waiting direct sales and parses them into DirectSalesModel. It stores the order
     * list and shows it through a new adapter. Parse failures and network errors are logged and
     * leave the previous list on screen.
     */
    private void getDirectSales() {
        final String url = Api.service_URL_DIRECT_SALES;

        Log.v("getDirectSalesUrl", url);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, url, null, "Hata Oluştu", activity, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                Log.w("getDirectSales", response.toString());
                try {
                    DirectSalesModel directSalesModel = gson.fromJson(response.toString(), DirectSalesModel.class);
                    orders = directSalesModel.getOrders();

                    // The adapter and layout manager are created on each response, so an empty
                    // response empties the list on screen too.
                    directSalesAdapter = new DirectSalesOrderAdapter(context, orders);
                    recyclerView.setAdapter(directSalesAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    directSalesAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("getDirectSales",String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getDirectSales", String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getDirectSales", status + "");
            }
        });
    }

    /**
     * Width -2 is WRAP_CONTENT and height -1 is MATCH_PARENT, pinned to all four edges. The view
     * is added GONE on top of the activity content and shown by slideUp.
     */
    private void setMenuView() {
        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-2, -1);
        localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        this.searchView.setLayoutParams(localLayoutParams);
        this.searchView.setVisibility(View.GONE);
        this.activity.addContentView(this.searchView, localLayoutParams);
    }

    /**
     * ButterKnife attaches this method to closeBtn when the constructor calls bind.
     */
    @OnClick(R.id.closeBtn)
    public void closeBtnClick() {
        hideMenu();
    }

    /**
     * Shows the message in an error dialog over the activity.
     */
    public void errorMessage(String message) {
        PosaDialog.error(activity, message);
    }

    public void getSelectedItem(SearchSelectedRow callBack) {
        this.searchSelectedRow = callBack;
    }

    /**
     * Only animates out; the orders and adapter are kept and stay on screen until the next
     * response replaces them.
     */
    public void hideMenu() {
        slideDown();
    }

    public void hideSoftKeyboard(EditText editText) {
        InputMethodManager localInputMethodManager = (InputMethodManager) this.activity.getApplication().getSystemService("input_method");
        localInputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Slides in before requesting, so the previous orders stay visible until the new response
     * arrives.
     */
    public void showMenu() {
        slideUp();
        getDirectSales();
    }

    /**
     * Makes the background stop taking clicks, fades it out and moves the panel down by its own
     * height.
     */
    public void slideDown() {
        this.searchBg.setClickable(false);
        PosaAnimationHelper.alphaAnimation(this.searchBg, 300, 10, 1.0f, 0.0f);
        PosaAnimationHelper.translateYAnimation(this.searchView, 300, 310, 0, this.searchView.getHeight());
    }

    /**
     * Makes the panel and background visible with a clickable background, fades the background in
     * and moves the panel up from its own height to its resting position.
     */
    public void slideUp() {
        this.searchView.setVisibility(VISIBLE);
        this.searchBg.setVisibility(VISIBLE);
        this.searchBg.setClickable(true);
        PosaAnimationHelper.alphaAnimation(this.searchBg, 300, 310, 0.0f, 1.0f);
        PosaAnimationHelper.translateYAnimation(this.searchView, 300, 10, this.searchView.getHeight(), 0);
    }
}
