/*
 * Shows a list of order details in a panel laid over the current activity, and slides that panel
 * in and out. The constructor inflates the order_detail_screen layout, binds its views through
 * ButterKnife, adds the panel to the activity's content and starts it hidden. showMenu stores the
 * list, builds a fresh adapter through loadData and then runs slideUp. The close button and taps
 * on the background both go through hideMenu to slideDown.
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
import com.belveren.Adapter.OrderDetailAdapter;
import com.belveren.Helpers.PosaAnimationHelper;
import com.belveren.Models.CardMenuModel;
import com.belveren.Models.OrderDetail;

import java.util.List;

public class OrderDetailScreen extends View {
    public Gson gson;
    Context context;
    SearchSelectedRow selectedRowListener;
    List<OrderDetail> orderDetails = null;
    OrderDetailAdapter adapter;
    @Nullable
    @BindView(R.id.closeBtn)
    RelativeLayout closeBtn;
    @Nullable
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Nullable
    @BindView(R.id.pluginsMenuBg)
    RelativeLayout searchBg;
    /**
     * The inflated panel that is actually put on screen; this object is itself a View, but the
     * layout is added straight to the activity rather than drawn by it.
     */
    private View searchView;
    private Activity activity;

    public OrderDetailScreen(Context context, Activity mainActivity) {
        super(context);
        this.activity = mainActivity;
        this.context = context;

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        searchView = inflater.inflate(R.layout.order_detail_screen, null);
        // Binding has to happen before the listener below and before setMenuView, since both read
        // bound fields. searchBg is bound as optional, so the layout must contain pluginsMenuBg or
        // the next statement hits a null reference.
        ButterKnife.bind(this, searchView);
        gson = new Gson();
        searchBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu();
            }
        });

        setMenuView();

        //hide menu at initial
        slideDown();
    }

    /** prepare menu view */
    private void setMenuView() {
        // layout params for menu
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        this.searchView.setLayoutParams(params);

        // initial not showing
        searchView.setVisibility(View.GONE);
        // Add to parent layout
        activity.addContentView(searchView, params);
    }

    @OnClick(R.id.closeBtn)
    public void closeBtnClick() {
        hideMenu();
    }

    /**
     * get selected callback.
     *
     * @param selectedRowListener selected listen interface
     */
    public void getSelectedItem(SearchSelectedRow selectedRowListener) {
        this.selectedRowListener = selectedRowListener;
    }

    /** hide menu */
    public void hideMenu() {
        slideDown();
    }

    /**
     * Klavyeyi gizlemek için kullanılır.
     *
     * @param v edittext değeri
     */
    public void hideSoftKeyboard(EditText v) {
        InputMethodManager mgr = (InputMethodManager) activity.getApplication()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the given edit text, so that view has to be attached to a window
        // for the keyboard to be hidden.
        mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /** Load order details into the list */
    public void loadData(List<OrderDetail> orderDetails) {
        // Each call builds a new adapter and a new layout manager, so the previous adapter is
        // dropped and the list shows only the items from the latest call.
        adapter = new OrderDetailAdapter(activity.getApplicationContext(), orderDetails);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.notifyDataSetChanged();
    }

    /**
     * Set order details and show menu
     *
     * @param orderDetails order details load menu
     */
    public void showMenu(List<OrderDetail> orderDetails) {
        this.orderDetails = orderDetails;
        // A null list throws here, before loadData or slideUp runs.
        Log.v("appendDataLogCard", orderDetails.size() + "--");
        loadData(orderDetails);
        slideUp();
    }

    /**
     * hide animation
     */
    public void slideDown() {
        // Making the background non-clickable stops a tap on the hidden overlay from calling
        // hideMenu again; slideUp turns it back on.
        searchBg.setClickable(false);

        PosaAnimationHelper.alphaAnimation(searchBg, 300, 10, 1f, 0.0f);
        // Moves the panel down by its own height. When called from the constructor the panel has
        // not been laid out yet, so getHeight() returns 0 there.
        PosaAnimationHelper.translateYAnimation(searchView, 300, 310, 0, searchView.getHeight());
    }

    /**
     * show animation
     */
    public void slideUp() {
        // Clears the initial GONE state first, then runs the same two animations as slideDown with
        // start and end values reversed and the two middle numbers swapped.
        searchView.setVisibility(View.VISIBLE);
        searchBg.setVisibility(View.VISIBLE);

        searchBg.setClickable(true);
        PosaAnimationHelper.alphaAnimation(searchBg, 300, 310, 0.0f, 1f);
        PosaAnimationHelper.translateYAnimation(searchView, 300, 10, searchView.getHeight(), 0);
    }

    /**
     * Callback for a chosen row with its position and CardMenuModel; getSelectedItem stores the
     * implementation in selectedRowListener.
     */
    public interface SearchSelectedRow {
        void selectedRow(Integer position, CardMenuModel cardMenuModel);
    }

}
