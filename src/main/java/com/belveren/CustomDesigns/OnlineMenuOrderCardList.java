/*
 * Builds a side order-cart panel from a layout, adds it to the host activity's content, and keeps
 * it in step with a list of CardMenuModel rows. appendMenu hands over the list, and the adapter's
 * increase, decrease and remove calls then edit rows in place. Each edit refreshes the adapter and
 * ends in recalculateTotalOrder, which rewrites the total text and passes the list to
 * MenuDashboardActivity through changeOrderData. showMenu records the table and order ids and
 * slides the panel in, while hideMenu and the close and clear buttons slide it out. Row edits and
 * clearing read cardMenus and adapter, so appendMenu must have run before them.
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
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adisyon.posa.R;
import com.google.gson.Gson;
import com.belveren.Activity.MenuDashboardActivity;
import com.belveren.Adapter.MenuScreenOrderAdapter;
import com.belveren.AppController;
import com.belveren.Helpers.CacheDatas;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.PosaAnimationHelper;
import com.belveren.Models.CardMenuModel;

import java.util.List;

/**
 * Extends View only to carry a context; the inflated searchView, not this object, is what gets
 * added to the activity.
 */
public class OnlineMenuOrderCardList extends View {

    private Activity activity;
    private View searchView;
    Context context;

    MenuDashboardActivity dashboardActivity = null;

    public Gson gson;
    @Nullable
    @BindView(R.id.leftLayout)
    LinearLayout leftLayout;

    @Nullable
    @BindView(R.id.rightLayout)
    LinearLayout rightLayout;

    private RecyclerView recyclerView;

    private TextView btnClear;
    private TextView selectedServingPriceTxt;
    private RelativeLayout addOrderBtn;
    private ImageView closeMenuBtn;

    public OnlineMenuOrderCardList(Context context, Activity activity, MenuDashboardActivity dashboardActivity) {
        super(context);
        this.activity = activity;
        this.context = context;
        this.dashboardActivity = dashboardActivity;

        LayoutInflater layoutInflater
                = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent so setMenuView can attach it to the activity content with its
        // own layout params.
        searchView = layoutInflater.inflate(R.layout.menu_screen_card_list, null);
        // Binds only the nullable leftLayout and rightLayout fields; the remaining views are
        // looked up by hand below.
        ButterKnife.bind(this, searchView);
        gson = new Gson();

        recyclerView = (RecyclerView) searchView.findViewById(R.id.recyclerView);
        btnClear = (TextView) searchView.findViewById(R.id.btnClear);
        selectedServingPriceTxt = (TextView) searchView.findViewById(R.id.selectedServingPriceTxt);
        addOrderBtn = (RelativeLayout) searchView.findViewById(R.id.addOrderBtn);
        closeMenuBtn = (ImageView) searchView.findViewById(R.id.closeMenuBtn);

        setMenuView();
        // Starts the panel hidden; no layout pass has run yet, so rightLayout.getWidth() is still
        // 0 here.
        slideDown();

        // Clear empties the list, sends it to the dashboard and then closes the panel, in that
        // order.
        btnClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearOrderList();
                changeOrderData();
                hideMenu();
            }
        });

        addOrderBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only after showMenu has stored a non-null order id; before that the tap
                // does nothing.
                if (selectedOrderId != null) {
                    dashboardActivity.giveOrderData();
                    hideMenu();
                }

            }
        });
        closeMenuBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu();
            }
        });
    }

    /**
     * The params align the panel to all four parent edges so it covers the content area, and it is
     * added already GONE.
     */
    private void setMenuView() {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        searchView.setLayoutParams(layoutParams);
        searchView.setVisibility(GONE);
        activity.addContentView(searchView, layoutParams);


    }

    public MenuScreenOrderAdapter adapter;

    /**
     * The same list object is passed to the adapter in loadData, and every row edit below works on
     * it by index.
     */
    List<CardMenuModel> cardMenus = null;



    /**
     * Replaces the current list with modelList instead of merging, then rebuilds the adapter; a
     * null list throws at the log call.
     */
    public void appendMenu(List<CardMenuModel> modelList) {

        cardMenus = modelList;

        Log.v("appendDataLogCard", cardMenus.size() + "--");

        loadData(cardMenus);
    }

    public void changeOrderData() {
        dashboardActivity.changeOrderData(cardMenus);
    }

    public void clearOrderList() {

        cardMenus.clear();
        adapter.notifyDataSetChanged();
        recalculateTotalOrder();
    }

    /**
     * A row holds a unit count and price plus a running totalCount and totalPrice that move one
     * unit step at a time. Example: count 2, price 5.0, totalCount 6 and totalPrice 15.0 become 4
     * and 10.0. When totalCount is not above count, the whole row is removed instead.
     */
    public void decreaseOrder(int pos) {
        int itemCount = cardMenus.get(pos).totalCount;
        int orginalCount = cardMenus.get(pos).count;

        Double itemPrice = cardMenus.get(pos).totalPrice;
        Double orginalPrice = cardMenus.get(pos).price;

        if (itemCount > orginalCount) {
            cardMenus.get(pos).totalCount = itemCount - orginalCount;
            cardMenus.get(pos).totalPrice = itemPrice - orginalPrice;
        } else {
            cardMenus.remove(pos);
        }

        adapter.notifyDataSetChanged();
        recalculateTotalOrder();
    }

    public Boolean menuOpen = false;
    /**
     * Both ids are set by showMenu, and addOrderBtn uses selectedOrderId as its gate.
     */
    Long selectedTableId = null, selectedOrderId = null;

    public Boolean getMenuOpen() {
        return menuOpen;
    }

    SearchSelectedRow selectedRowListener;

    public interface SearchSelectedRow {
        void selectedRow(Integer pos, CardMenuModel menuItem);
    }

    public void getSelectedItem(SearchSelectedRow selectedRow) {
        selectedRowListener = selectedRow;
    }

    public void hideMenu() {
        menuOpen = false;

        slideDown();
    }

    public void hideSoftKeyboard(EditText et) {
        InputMethodManager imm = (InputMethodManager) activity.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    /**
     * Adds one unit step. Example: count 2, price 5.0, totalCount 4 and totalPrice 10.0 become 6
     * and 15.0.
     */
    public void increaseOrder(int pos) {

        int itemCount = cardMenus.get(pos).totalCount;
        int orginalCount = cardMenus.get(pos).count;

        cardMenus.get(pos).totalCount = itemCount + orginalCount;

        Double itemPrice = cardMenus.get(pos).totalPrice;
        Double orginalPrice = cardMenus.get(pos).price;

        cardMenus.get(pos).totalPrice = itemPrice + orginalPrice;

        adapter.notifyDataSetChanged();
        recalculateTotalOrder();
    }

    /**
     * Builds a fresh adapter around modelList on each call, replacing any earlier one, then
     * recalculates the total, which also forwards the list to the dashboard.
     */
    public void loadData(List<CardMenuModel> modelList) {
        adapter = new MenuScreenOrderAdapter(context, modelList, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.notifyDataSetChanged();

        recalculateTotalOrder();
    }

    /**
     * Sums totalPrice over all rows and shows the sum with the currency symbol from preferences.
     * Example: rows of 10.0 and 5.5 show 15.5 and the symbol, and an empty list shows 0 and the
     * symbol. Every row edit ends here, so the dashboard receives the list after each change.
     */
    public void recalculateTotalOrder() {
        String currency = AppController.getInstance().getPrefManager().getCurrency().get("currency");
        currency = ChangeCurrenyFormat.getMoneySymbol(currency);

        Double totalPrice = 0.0;

        if (cardMenus.size() != 0) {
            for (int i = 0; i < cardMenus.size(); i++) {
                totalPrice = totalPrice + cardMenus.get(i).totalPrice;
            }

            selectedServingPriceTxt.setText(totalPrice + " " + currency);
        } else {
            selectedServingPriceTxt.setText("0 " + currency);
        }
        changeOrderData();
    }

    public void removeOrder(int pos) {
        cardMenus.remove(pos);

        adapter.notifyDataSetChanged();
        recalculateTotalOrder();

        // When the last row is gone, the dashboard gets the empty list and the panel closes.
        if (cardMenus.size() == 0) {
            dashboardActivity.changeOrderData(cardMenus);
            hideMenu();
        }
    }

    /**
     * Stores both ids and builds an adapter from the CacheDatas list only when none exists yet;
     * later calls keep the adapter set by appendMenu or loadData.
     */
    public void showMenu(Long tableId, Long orderId) {
        selectedTableId = null;
        selectedOrderId = null;
        selectedTableId = tableId;
        selectedOrderId = orderId;
        menuOpen = true;
        if (adapter == null) {

            adapter = new MenuScreenOrderAdapter(context, CacheDatas.ConvertToCardMenuListModel(CacheDatas.cardMenuModelList), this);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));

            adapter.notifyDataSetChanged();

            if (CacheDatas.cardMenuModelList != null) {
                adapter = new MenuScreenOrderAdapter(context, CacheDatas.ConvertToCardMenuListModel(CacheDatas.cardMenuModelList), this);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));

                adapter.notifyDataSetChanged();
            }

        }
        slideUp();
    }

    /**
     * Makes leftLayout non-clickable, asks PosaAnimationHelper to move rightLayout, and sets
     * searchView GONE right after that request.
     */
    public void slideDown() {
        leftLayout.setClickable(false);
        PosaAnimationHelper.translateXAnimation(rightLayout, 150, 10, rightLayout.getWidth(), rightLayout.getWidth());
        searchView.setVisibility(GONE);

    }

    /**
     * The panel and leftLayout are made visible and clickable before the rightLayout move toward
     * offset 0 is requested.
     */
    public void slideUp() {
        searchView.setVisibility(VISIBLE);
        leftLayout.setVisibility(VISIBLE);
        leftLayout.setClickable(true);

        PosaAnimationHelper.translateXAnimation(rightLayout, 150, 160, rightLayout.getWidth(), 0);
    }

}
