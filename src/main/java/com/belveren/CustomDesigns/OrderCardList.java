/*
 * Builds a bottom order-cart panel with a backdrop, adds it to the host activity's content, and
 * manages a list of Product rows for StaffMenusActivity. appendMenu hands over the list, and
 * loadData wraps it in an adapter. The adapter's increase, decrease and remove calls edit rows,
 * and each edit ends in recalculateTotalOrder, which rewrites the total and passes the list to the
 * activity's changeOrderData. showMenu makes the panel visible and starts its slide and fade
 * animations. A backdrop tap, the clear button or an add with rows present calls hideMenu, which
 * reverses them.
 */
package com.belveren.CustomDesigns;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adisyon.posa.R;
import com.google.gson.Gson;
import com.belveren.Activity.StaffMenusActivity;
import com.belveren.Adapter.OrderCardAdapter;
import com.belveren.AppController;
import com.belveren.Helpers.CacheDatas;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.Para;
import com.belveren.Helpers.PosaAnimationHelper;
import com.belveren.Models.CardMenuModel;
import com.belveren.Models.Product;

import java.util.ArrayList;
import java.util.List;

public class OrderCardList extends View {

    private Activity activity;
    private View searchView;
    Context context;

    StaffMenusActivity staffActivity = null;

    public Gson gson;
    @Nullable
    @BindView(R.id.siparisTitleTxt)
    TextView siparisTitleTxt;
    @Nullable
    @BindView(R.id.btnClear)
    TextView btnClear;
    @Nullable
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Nullable
    @BindView(R.id.selectedServingPriceTxt)
    TextView selectedServingPriceTxt;
    @Nullable
    @BindView(R.id.addOrderBtn)
    RelativeLayout addOrderBtn;
    @Nullable
    @BindView(R.id.pluginsMenuBg)
    RelativeLayout searchBg;

    public OrderCardList(Context context, Activity activity, StaffMenusActivity staffActivity) {
        super(context);
        this.activity = activity;
        this.context = context;
        this.staffActivity = staffActivity;

        LayoutInflater layoutInflater
                = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        searchView = layoutInflater.inflate(R.layout.menu_card_list, null);
        ButterKnife.bind(this, searchView);
        // siparisTitleTxt and btnClear are bound as optional, so they must exist in the inflated
        // layout or these calls throw.
        Typeface myfondondCustom = Typeface.createFromAsset(activity.getAssets(), "fonts/BebasNeue-Regular.otf");
        siparisTitleTxt.setTypeface(myfondondCustom);
        btnClear.setTypeface(myfondondCustom);
        gson = new Gson();


        // Tapping the backdrop closes the panel.
        searchBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu();
            }
        });

        // Attached first, then slid down so the panel starts hidden; searchView has no height yet
        // at this point.
        setMenuView();
        slideDown();

        // Clear empties the list in place, refreshes the adapter and the activity through
        // changeOrderData, then closes the panel.
        btnClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                products.clear();
                changeOrderData();
                hideMenu();
            }
        });

        addOrderBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty cart is not sent; the tap does nothing until at least one row exists.
                if (products.size() != 0) {
                    staffActivity.sepetDatasiSonYukleme(products);
                    hideMenu();
                }

            }
        });
    }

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

    public OrderCardAdapter adapter;

    /**
     * Starts empty so clear and add work before appendMenu; appendMenu swaps in the caller's list
     * object, which loadData then passes to the adapter.
     */
    List<Product> products = new ArrayList<>();



    public void appendMenu(List<Product> modelList) {

        products = modelList;

        Log.v("appendDataLogCard", products.size() + "--");

        loadData();
    }

    /**
     * The adapter refresh is skipped when no adapter exists yet, but the activity is told in every
     * case.
     */
    public void changeOrderData() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
        staffActivity.changeOrderData(products);
    }

    /**
     * Unlike the clear button, this does not notify the activity, and it needs an adapter to
     * exist.
     */
    public void clearData(){
        products.clear();
        adapter.notifyDataSetChanged();
    }
    /**
     * At a count of 1 the row is removed; otherwise the row loses one unit of count and
     * total.
     */
    public void decreaseOrder(int pos) {
        int count = products.get(pos).getCount();
        if (count == 1)
            products.remove(pos);
        else {
            products.get(pos).setCount(count - 1);
            // Scales the total by the remaining share. Example: count 3 and total 30.0 become
            // count 2 and total 30.0 / 3 * 2 = 20.0.
            products.get(pos).setToplamTutar(products.get(pos).getToplamTutar() / count * (count - 1));
        }


        if (adapter != null)
            adapter.notifyDataSetChanged();
        recalculateTotalOrder();
    }

    public Boolean menuOpen = false;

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
     * Adds one unit to the row's count and total.
     */
    public void increaseOrder(int pos) {

        int itemCount = products.get(pos).getCount() + 1;
        products.get(pos).setCount(itemCount);
        // The per-unit total is taken from the old count before scaling up. Example: count 2 and
        // total 20.0 become count 3 and total 20.0 / 2 * 3 = 30.0.
        products.get(pos).setToplamTutar(products.get(pos).getToplamTutar() / (itemCount - 1) * itemCount);

        if (adapter != null)
            adapter.notifyDataSetChanged();
        recalculateTotalOrder();
    }

    /**
     * Wraps the current products list in a new adapter, replacing any earlier one, and recomputes
     * the total.
     */
    public void loadData() {

        adapter = new OrderCardAdapter(context, products, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.notifyDataSetChanged();

        recalculateTotalOrder();
    }

    /**
     * Sums getToplamTutar over all rows and formats the sum through Para.Cevir; only the empty
     * case uses the currency symbol from preferences. Example: totals 20.0 and 12.5 pass "32.5" to
     * Para.Cevir.
     */
    public void recalculateTotalOrder() {
        String currency = AppController.getInstance().getPrefManager().getCurrency().get("currency");
        currency = ChangeCurrenyFormat.getMoneySymbol(currency);

        Double totalPrice = 0.0;

        if (products.size() != 0) {
            for (int i = 0; i < products.size(); i++) {
                totalPrice = totalPrice + products.get(i).getToplamTutar();
            }

            selectedServingPriceTxt.setText(Para.Cevir(String.valueOf(totalPrice), true));
        } else {
            selectedServingPriceTxt.setText("0 " + currency);
        }
        changeOrderData();
    }

    /**
     * Drops the row whatever its count, and leaves the panel open even when the list becomes
     * empty.
     */
    public void removeOrder(int pos) {
        products.remove(pos);

        adapter.notifyDataSetChanged();
        recalculateTotalOrder();
    }

    /**
     * Builds an adapter from CacheDatas only when none exists; after appendMenu or loadData, the
     * existing adapter is kept.
     */
    public void showMenu() {
        menuOpen = true;
        if (adapter == null) {

            adapter = new OrderCardAdapter(context, CacheDatas.ConvertToCardMenuListModel(CacheDatas.cardMenuModelList), this);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));

            adapter.notifyDataSetChanged();

            if (CacheDatas.cardMenuModelList != null) {
                adapter = new OrderCardAdapter(context, CacheDatas.ConvertToCardMenuListModel(CacheDatas.cardMenuModelList), this);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));

                adapter.notifyDataSetChanged();
            }

        }
        slideUp();
    }

    /**
     * Makes the backdrop non-clickable and asks PosaAnimationHelper to fade it out and move
     * searchView down by its height.
     */
    public void slideDown() {
        searchBg.setClickable(false);
        PosaAnimationHelper.alphaAnimation(searchBg, 300, 10, 1.0f, 0.0f);
        PosaAnimationHelper.translateYAnimation(searchView, 300, 310, 0, searchView.getHeight());

    }

    /**
     * Both views are made visible and the backdrop clickable again, so a tap can reach hideMenu,
     * before the fade-in and the slide back to offset 0 are requested.
     */
    public void slideUp() {
        searchView.setVisibility(VISIBLE);
        searchBg.setVisibility(VISIBLE);
        searchBg.setClickable(true);

        PosaAnimationHelper.alphaAnimation(searchBg, 300, 310, 0.0f, 1.0f);
        PosaAnimationHelper.translateYAnimation(searchView, 300, 10, searchView.getHeight(), 0);
    }

}
