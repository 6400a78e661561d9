/*
 * Drives a cashier screen with three panels: a horizontal strip of sections, a grid of the
 * selected section's tables, and the bill of one order with its totals. Data flows in one chain:
 * getSections reselects the stored section, selectCategoryItem records it and calls getTables, and
 * a table tap leads through selectTableItem to getOrdersList and then savePriceData. The selection
 * fields (sectionId, tableId, orderId, currentOrderId) and the totals are shared state, read by
 * the button handlers when they open the Menu* popup screens. Those popups are built once with a
 * reference to this fragment, and the public methods here can reload the bill or return to the
 * home panel. A Handler re-posts a runnable every 5 seconds, and while the last load found items
 * it refreshes sections and, through them, tables.
 */
package com.belveren.Fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.Activity.AdminDashboardActivity;
import com.belveren.Activity.CheckOutDashboardActivity;
import com.belveren.Adapter.AdminFieldHorizontalAdapter;
import com.belveren.Adapter.AdminTableChildListAdapter;
import com.belveren.Adapter.OrderListAdapter;
import com.belveren.AppController;
import com.belveren.BaseFragment;
import com.belveren.CustomDesigns.MenuAddOrderScreen;
import com.belveren.CustomDesigns.MenuCancelOrderScreen;
import com.belveren.CustomDesigns.MenuCancelledOrderList;
import com.belveren.CustomDesigns.MenuCompleteOrderScreen;
import com.belveren.CustomDesigns.MenuDiscountOrderScreen;
import com.belveren.CustomDesigns.MenuIntermPaymentScreen;
import com.belveren.CustomDesigns.MenuPartitionOrderScreen;
import com.belveren.CustomDesigns.MenuProductListScreen;
import com.belveren.CustomDesigns.MenuTableMoveScreen;
import com.belveren.CustomDesigns.MenuWaitDirectSalesScreen;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.Para;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.Order;
import com.belveren.Models.OrderArranged;
import com.belveren.Models.OrderDetail;
import com.belveren.Models.OrderSummary;
import com.belveren.Models.ResponseMessages;
import com.belveren.Models.Section;
import com.belveren.Models.SectionsModel;
import com.belveren.Models.Table;
import com.belveren.Models.TableOrderDetailModel;
import com.belveren.Models.TablesModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CheckOutFragment extends BaseFragment {

    /**
     * Cached so onCreateView inflates, binds and wires adapters, popups and the poller only on the
     * first call; later calls return this same view.
     */
    View rootView = null;

    @BindView(R.id.indicatorLayout)
    RelativeLayout indicatorLayout;

    @BindView(R.id.indicatorOrderLayout)
    RelativeLayout indicatorOrderLayout;

    @BindView(R.id.totalKdvTxt)
    TextView totalKdvTxt;

    @BindView((R.id.orderParentTotalPriceTxt))
    TextView orderParentTotalPriceTxt;

    @BindView((R.id.orderParentTotalDiscountTxt))
    TextView orderParentTotalDiscountTxt;

    @BindView((R.id.orderParentTotalPaidTxt))
    TextView orderParentTotalPaidTxt;

    @BindView((R.id.orderParentTotalRemainingTxt))
    TextView orderParentTotalRemainingTxt;

    @BindView((R.id.orderParentTotalGiftTxt))
    TextView orderParentTotalGiftTxt;

    @BindView(R.id.fieldGridView)
    RecyclerView fieldGridView;

    /**
     * Horizontal section strip, refilled with addAll after every selection change so the
     * highlighted item redraws.
     */
    AdminFieldHorizontalAdapter sectionAdapter;

    @BindView(R.id.tablesRecyclerView)
    RecyclerView tablesRecyclerView;
    /**
     * Table grid for the selected section, laid out in 8 columns in onCreateView.
     */
    AdminTableChildListAdapter tableAdapter;

    @BindView(R.id.orderRecyclerView)
    RecyclerView orderRecyclerView;
    /**
     * Lines of the bill now shown, refilled from the orders request.
     */
    OrderListAdapter orderAdapter;

    @BindView(R.id.homeLayout)
    RelativeLayout homeLayout;

    @BindView(R.id.tableName)
    TextView tableName;

    @BindView(R.id.tableDateTxt)
    TextView tableDateTxt;

    @BindView(R.id.notFound)
    LottieAnimationView notFound;

    @BindView(R.id.notFoundTxt)
    TextView notFoundTxt;

    @BindView(R.id.notFoundArea)
    RelativeLayout notFoundArea;

    @BindView(R.id.addNewOrderBtn)
    TextView addNewOrderBtn;

    @BindView(R.id.cancelOrderBtn)
    TextView cancelOrderBtn;

    @BindView(R.id.cancelOrderListBtn)
    RelativeLayout cancelOrderListBtn;

    @BindView(R.id.orderMoveTableBtn)
    TextView orderMoveTableBtn;


    /**
     * Polling task created in onStartCheckOrderService and re-posted by itself; being static, one
     * field is shared by all instances and each start overwrites it.
     */
    public static Runnable runnable;


    /**
     * Popup screens, each created once in onCreateView with this fragment passed in; the button
     * handlers open them with the current ids and totals.
     */
    private MenuCancelOrderScreen menuCancelOrderScreen;
    private MenuCompleteOrderScreen menuCompleteOrderScreen;
    private MenuDiscountOrderScreen menuDiscountOrderScreen;
    private MenuIntermPaymentScreen menuIntermPaymentScreen;
    private MenuPartitionOrderScreen menuPartitionOrderScreen;
    private MenuProductListScreen menuProductListScreen;
    private MenuTableMoveScreen menuTableMoveScreen;
    private MenuAddOrderScreen menuAddOrderScreen;
    private MenuCancelledOrderList menuCancelledOrderList;
    private MenuWaitDirectSalesScreen menuWaitDirectSalesScreen;

    @BindView(R.id.orderLayout)
    LinearLayout orderLayout;

    @BindView(R.id.pendingCashierSalesBtn)
    RelativeLayout pendingCashierSalesBtn;


    /**
     * Replaced wholesale by each sections response; touch positions index into this list, so it
     * must hold what the strip shows.
     */
    private List<Section> sections = new ArrayList<>();
    /**
     * Replaced by each tables response, or cleared in place on failure; the table touch listener
     * reads status and order id from it by position.
     */
    private List<Table> tables = new ArrayList<>();

    /**
     * sectionTitle feeds the bill header for a full table, together with tableTitle.
     */
    String sectionTitle = "", tableTitle = "";
    private List<OrderDetail> orderDetails = new ArrayList<>();
    /**
     * Copied from the order summary in savePriceData; remaining goes to the payment, discount and
     * partition screens and totalPaid to the cancel screen.
     */
    Double totalTax = 0.0, totalTaxFreePrice = 0.0, remaining = 0.0, totalPaid = 0.0, totalGift = 0.0;
    /**
     * A non-zero value enables the cancel-discount dialog; saveOrderData does not reset it.
     */
    Double totalDiscount = 0.0;
    /**
     * Set in onStartCheckOrderService; onDestroy removes its pending posts, which ends the polling
     * loop.
     */
    public Handler handler = null;
    /**
     * Written by both getSections and getTables, so the last response wins; an empty table list
     * for the selected section also pauses the poller's refreshes until another path calls
     * getSections.
     */
    Boolean hasItems = false;
    OrderSummary orderSummary = null;
    /**
     * orderId is the id from the last loaded order summary and is what the popups receive; tableId
     * is null for a sale without a table.
     */
    Long orderId = null, sectionId = null, tableId = null;
    /**
     * Kept across refreshes so getSections can highlight the same section again.
     */
    int selectedSectionIndex = 0;
    /**
     * Set to this once the view is built; the poller only refreshes when it is non-null.
     */
    CheckOutFragment activeFragment = null;
    String logTag = "CheckOutFragment";

    private List<Order> orders = new ArrayList<>();
    // Order id of the last tapped table, used to load its order list
    Long currentOrderId = null;

    /**
     * Both come from the activities' static sharedInstance; only the one matching the user's role
     * is used, to register the home click.
     */
    AdminDashboardActivity adminActivity;
    CheckOutDashboardActivity checkOutActivity;


    private void getDirectSales(){

    }

    /**
     * Fetches all sections, replaces the list and adapter contents, then reselects the stored
     * index, which triggers getTables. Network errors and parse failures are only logged, leaving
     * the previous list on screen.
     */
    private void getSections() {
        Log.v("getSections", Api.service_URL_SECTION);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, Api.service_URL_SECTION, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getSections", response.toString());
                try {
                    // A malformed body throws here and lands in the catch, so sections keeps its
                    // old contents.
                    SectionsModel sectionResponse = gson.fromJson(response.toString(), SectionsModel.class);
                    sections = sectionResponse.getSections();
                    if (sections.size() != 0) {
                        sectionAdapter.addAll(sections);
                        hasItems = true;
                        notFoundArea.setVisibility(View.GONE);
                    } else {
                        sectionAdapter.addAll(sections);
                        hasItems = false;
                        indicatorLayout.setVisibility(View.GONE);
                        notFoundArea.setVisibility(View.VISIBLE);
                        notFoundTxt.setText("Kategori Bulunamadı. Kategori Ekleyin");
                    }

                    // Re-selecting the stored index keeps the same section highlighted across
                    // refreshes and polls. If the new list is shorter than that index, the first
                    // section is selected instead.
                    if (sections.size() != 0) {
                        if (selectedSectionIndex >= sections.size()) {
                            selectedSectionIndex = 0;
                        }
                        selectCategoryItem(selectedSectionIndex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getSections", String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getSections", status + "");
            }
        });
    }

    /**
     * Clears every selected flag, marks one section, stores its id, index and title, redraws the
     * strip and loads that section's tables. The position must be in range: getSections clamps it
     * and the touch listener passes adapter positions.
     */
    private void selectCategoryItem(int positions) {
        for (int i = 0; i < sections.size(); i++) {
            sections.get(i).setSelected(false);
        }

        sections.get(positions).setSelected(true);
        sectionId = sections.get(positions).getId();
        selectedSectionIndex = positions;
        sectionTitle = sections.get(positions).getTitle();
        // Pushes the changed flags to the strip so the highlight moves.
        sectionAdapter.addAll(sections);

        // getTables builds its URL from sectionId, so the id must be stored before this call.
        getTables();
    }

    /**
     * Opens a tapped table. The header is first reset to the direct-sale text and only overwritten
     * for a full table; a table without an id changes nothing else. A full table opens its bill,
     * and any other status reaching here opens the add-order screen with no order id.
     */
    private void selectTableItem(int positions) {

        tableName.setText("DİREK SATIŞ");
        tableDateTxt.setText("--");

        if (tables.get(positions).getId() != null) {

            tableId = tables.get(positions).getId();
            tableTitle = tables.get(positions).getTitle();

            // The touch listener only forwards "empty" or "full", so the else branch handles empty
            // tables.
            if (tables.get(positions).getTableStatus().equals("full")) {
                tableName.setText(sectionTitle + " - MASA " + tableTitle);
                tableDateTxt.setText(tables.get(positions).getTableLastDate() + "");
                // Showing the bill panel and hiding the home panel swaps the screen before the
                // order request returns.
                orderLayout.setVisibility(View.VISIBLE);
                if (tableId != null) {
                    addNewOrderBtn.setVisibility(View.VISIBLE);
                    orderMoveTableBtn.setVisibility(View.VISIBLE);
                } else {
                    addNewOrderBtn.setVisibility(View.GONE);
                    orderMoveTableBtn.setVisibility(View.GONE);
                }

                homeLayout.setVisibility(View.GONE);
                // The request reads currentOrderId, which the table touch listener set from this
                // table just before calling here.
                getOrdersList(true);
            } else {
                // An empty table has no order yet, so the add screen receives only section and
                // table.
                menuAddOrderScreen.showMenu(sectionId, tableId, null);
            }
        }

    }

    /**
     * Opens a sale without a table, picked from the pending list, in the bill view as a full
     * table's tap does. With no table, the add-order and move-table buttons are hidden.
     */
    public void selectDirectSale(Long saleId) {
        // Header fixed to the direct-sale text, since there is no section or table title to show.
        tableName.setText("DİREK SATIŞ");
        tableDateTxt.setText("--");
        // Must be set before getOrdersList, which builds its URL from currentOrderId.
        currentOrderId = saleId;
        // Cleared so every popup opened from this bill receives a null table id.
        tableId = null;
        orderLayout.setVisibility(View.VISIBLE);
        addNewOrderBtn.setVisibility(View.GONE);
        orderMoveTableBtn.setVisibility(View.GONE);
        homeLayout.setVisibility(View.GONE);
        getOrdersList(true);
    }

    /**
     * Adds items to the order already open, passing the orderId from the last loaded summary.
     */
    @OnClick(R.id.addNewOrderBtn)
    public void addNewOrderBtnClick() {
        menuAddOrderScreen.showMenu(sectionId, tableId, orderId);
    }

    /**
     * Sends a PUT with the same form shape as tableDiscount (table, section, amount, order) to the
     * cancel-discount endpoint. On success the bill is reloaded so totals and totalDiscount
     * reflect the change; a refusal shows the server message through errorMessage, and network
     * errors are only logged.
     */
    public void cancelDiscount(Double discount) {
        String apiUrl = Api.service_URL_CANCEL_DISCOUNT;
        Log.v(logTag, "apiUrl : " + apiUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.PUT, apiUrl, FormData.totalDiscount(tableId, sectionId, discount, orderId), getActivity().getString(R.string.error_occured_try_again_later_txt), getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("tableDiscountResponse", response.toString());
                try {
                    ResponseMessages message = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (message.getSuccess()) {
                        getOrdersList(true);
                    } else {
                        errorMessage(message.getMessage());
                    }
                } catch (Exception e) {
                    Log.w("tableDiscountCatch", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("tableDiscountResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("cancelDiscount", status + "");
            }
        });
    }

    /**
     * The cancel screen also receives totalPaid from the last loaded summary.
     */
    @OnClick(R.id.cancelOrderBtn)
    public void cancelOrderBtnOnClick() {
        menuCancelOrderScreen.showMenu(tableId, sectionId, totalPaid, orderId);
    }

    @OnClick(R.id.cancelOrderListBtn)
    public void cancelOrderListBtnClick() {
        menuCancelledOrderList.showMenu();
    }

    /**
     * Cancels the current order by orderId with the given message. On success the view returns to
     * the home panel and sections reload; a refusal shows the server message, and network errors
     * are only logged.
     */
    public void cancelTable(String message) {
        String apiUrl = Api.service_URL_TABLE_CANCEL;
        Log.v(logTag, "apiUrl : " + apiUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.PUT, apiUrl, FormData.cancelTableForm(orderId, message), getActivity().getString(R.string.error_occured_try_again_later_txt), getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("cancelOrderRowResponse", response.toString());

                try {
                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (responseMessages.getSuccess()) {

                        refreshCancelOrderScreen();

                    } else {
                        errorMessage(responseMessages.getMessage());
                    }
                } catch (Exception e) {
                    Log.w("cancelOrderRowResponse", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("cancelOrderRowResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("cancelTable", status + "");
            }
        });
    }

    /**
     * Returns to the home panel without reloading anything.
     */
    @OnClick(R.id.closeBtn)
    public void closeBtnOnClick() {
        orderLayout.setVisibility(View.GONE);
        homeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The completion screen receives remaining from the last loaded summary.
     */
    @OnClick(R.id.completeOrderBtn)
    public void completeOrderBtnOnClick() {
        menuCompleteOrderScreen.showMenu(tableId, sectionId, orderId, remaining);
    }

    /**
     * All ids are null, so the add screen starts a sale tied to no section, table or order.
     */
    @OnClick(R.id.directSalesBtn)
    public void directSalesBtnClick() {
        tableName.setText("DİREK SATIŞ");
        tableDateTxt.setText("--");
        menuAddOrderScreen.showMenu(null, null, null);
    }

    @OnClick(R.id.discountPriceBtn)
    public void discountPriceBtnClick() {
        // Only acts when the last summary carried a discount; with 0.0 the tap does nothing.
        if (totalDiscount != 0) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_cancel_discount_screen);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView cancelTitle = dialog.findViewById(R.id.cancelTitle);
            TextView selectTitle = dialog.findViewById(R.id.selectTitle);
            TextView discountPriceTxt = dialog.findViewById(R.id.discountPriceTxt);
            TextView titleTxt = dialog.findViewById(R.id.titleTxt);

            discountPriceTxt.setText(Para.Cevir(String.valueOf(totalDiscount),true));

            Typeface mFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasNeue-Regular.otf");
            titleTxt.setTypeface(mFont);
            cancelTitle.setTypeface(mFont);
            selectTitle.setTypeface(mFont);
            titleTxt.setTypeface(mFont);
            discountPriceTxt.setTypeface(mFont);

            RelativeLayout selectBtn = dialog.findViewById(R.id.selectBtn);
            RelativeLayout cancelBtn = dialog.findViewById(R.id.cancelBtn);

            selectBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the whole current discount, so the request removes all of it rather
                    // than a part.
                    cancelDiscount(totalDiscount);
                    dialog.dismiss();
                }
            });

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Loads the bill for currentOrderId: shows the order spinner, empties the shown lines,
     * fetches, replaces orderDetails and the summary, and updates the totals. The spinner is
     * hidden on success, on a parse failure and on a network error. The selection argument is not
     * read.
     */
    public void getOrdersList(Boolean selection) {

        indicatorOrderLayout.setVisibility(View.VISIBLE);

        // Emptying the lines first stops the previous table's bill from showing while the request
        // runs.
        if (orderDetails != null) {
            orderDetails.clear();
            orderAdapter.addAll(orderDetails);
        }

        String apiUrl = Api.service_URL_ORDERS + "?id=" + currentOrderId;
        Log.v("getOrdersList", apiUrl);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, apiUrl, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.v("getOrdersList", response.toString());
                try {
                    TableOrderDetailModel orderListModel = gson.fromJson(response.toString(), TableOrderDetailModel.class);
                    // The field is replaced, so the product list and partition handlers, which
                    // read orderDetails, see this bill.
                    orderDetails = orderListModel.getOrderDetails();

                    orderAdapter.addAll(orderDetails);

                    orderId = orderListModel.getOrderSummary().getId();
                    orderSummary = orderListModel.getOrderSummary();

                    // Tells savePriceData whether to copy the summary totals or show zeros.
                    boolean _has = false;
                    if (orderSummary != null) {
                        _has = true;
                    }
                    savePriceData(_has);

                    indicatorOrderLayout.setVisibility(View.GONE);

                } catch (Exception e) {
                    Log.v("getOrdersList", String.valueOf(e.getMessage()));
                    e.printStackTrace();
                    indicatorOrderLayout.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getOrdersList", String.valueOf(error.getMessage()));
                indicatorOrderLayout.setVisibility(View.GONE);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getOrdersList", status + "");
            }
        });
    }

    /**
     * Fetches tables for sectionId. A true status replaces the list and shows the not-found area
     * when it is empty. A false status, a parse failure or a network error clears the list and
     * shows the not-found area. Each path hides the section spinner.
     */
    public void getTables() {
        String apiUrl = Api.service_URL_TABLES + "?section_id=" + sectionId;
        Log.v("getTables", apiUrl);
        ApiRequest.getInstance().fetch(false,Request.Method.GET, apiUrl, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.v("getTables", response.toString());
                try {
                    TablesModel responseModel = gson.fromJson(response.toString(), TablesModel.class);
                    // The server's status flag, not the list size, decides between success and the
                    // cleared state.
                    if (responseModel.getStatus()) {
                        tables = responseModel.getTables();
                        if (tables.size() != 0) {
                            tableAdapter.addAll(tables);
                            hasItems = true;
                            notFoundArea.setVisibility(View.GONE);
                        } else {
                            tableAdapter.addAll(tables);
                            hasItems = false;
                            notFoundArea.setVisibility(View.VISIBLE);
                            notFoundTxt.setText("Masa Bulunamadı. Masa Ekleyin");
                        }
                    } else {

                        // Cleared in place and pushed to the adapter so no stale tables stay
                        // tappable.
                        if (tables != null) {
                            tables.clear();
                            tableAdapter.addAll(tables);
                        }

                        notFoundArea.setVisibility(View.VISIBLE);
                        notFoundTxt.setText("Masa Bulunamadı. Masa Ekleyin");
                    }
                    indicatorLayout.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("getTables", String.valueOf(e.getMessage()));

                    // Same cleanup as a false status, so a bad body never leaves the previous
                    // section's tables on screen.
                    if (tables != null) {
                        tables.clear();
                        tableAdapter.addAll(tables);
                    }

                    notFoundArea.setVisibility(View.VISIBLE);
                    notFoundTxt.setText("Masa Bulunamadı. Masa Ekleyin");
                    indicatorLayout.setVisibility(View.GONE);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getTables", String.valueOf(error.getMessage()));

                if (tables != null) {
                    tables.clear();
                    tableAdapter.addAll(tables);
                }

                notFoundArea.setVisibility(View.VISIBLE);
                notFoundTxt.setText("Masa Bulunamadı. Masa Ekleyin");
                indicatorLayout.setVisibility(View.GONE);

            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getTables", status + "");
            }
        });
    }

    /**
     * The interim payment screen receives remaining from the last loaded summary.
     */
    @OnClick(R.id.intermPaymentBtn)
    public void intermPaymentBtnOnClick() {
        menuIntermPaymentScreen.showMenu(tableId, sectionId, orderId, remaining);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);


        // Guards the whole setup so adapters, listeners, popups and the poller are created once
        // per cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_checkout, container, false);
            ButterKnife.bind(this, rootView);

            activeFragment = this;
            // Both are read from static fields; which one is used depends on the role checked
            // below.
            adminActivity = AdminDashboardActivity.sharedInstance;
            checkOutActivity = CheckOutDashboardActivity.sharedInstance;

            // The adapters start with the same list objects as the fields; later loads replace the
            // fields and push new contents through addAll.
            sectionAdapter = new AdminFieldHorizontalAdapter(getActivity().getApplicationContext(), sections);
            tableAdapter = new AdminTableChildListAdapter(getActivity().getApplicationContext(), tables);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            fieldGridView.setLayoutManager(mLayoutManager);
            fieldGridView.setAdapter(sectionAdapter);
            fieldGridView.setHasFixedSize(true);
            fieldGridView.setItemViewCacheSize(20);
            fieldGridView.setDrawingCacheEnabled(true);
            fieldGridView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            tablesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            tablesRecyclerView.setAdapter(tableAdapter);
            tablesRecyclerView.setHasFixedSize(true);
            tablesRecyclerView.setItemViewCacheSize(20);
            tablesRecyclerView.setDrawingCacheEnabled(true);
            tablesRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


            orderAdapter = new OrderListAdapter(getActivity().getApplicationContext(), orderDetails);
            orderRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            orderRecyclerView.setAdapter(orderAdapter);
            orderRecyclerView.setHasFixedSize(true);
            orderRecyclerView.setItemViewCacheSize(20);
            orderRecyclerView.setDrawingCacheEnabled(true);
            orderRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            // A section tap shows the spinner, which getTables hides when its request finishes.
            fieldGridView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), fieldGridView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Log.w("fieldPosition", position + "");
                    indicatorLayout.setVisibility(View.VISIBLE);
                    selectCategoryItem(position);
                }

                @Override
                public void onLongItemClick(View view, int position) {
                }
            }));

            // Only tables with a status react. A table that carries an order id stores it in
            // currentOrderId before selectTableItem, which relies on it for full tables. Statuses
            // other than "empty" and "full" are ignored.
            tablesRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), tablesRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Log.w("tablePosition", position + "");
                    if (tables.get(position).getTableStatus() != null) {
                        String tableStatus = tables.get(position).getTableStatus();
                        // An empty table keeps the previous currentOrderId, but that path opens
                        // the add screen and never reads it.
                        if(tables.get(position).getOrderId() != null){
                            currentOrderId = tables.get(position).getOrderId();
                        }

                        if (tableStatus.equals("empty") || tableStatus.equals("full")) {
                            selectTableItem(position);
                        }
                    }
                }

                @Override
                public void onLongItemClick(View view, int position) {
                }
            }));

            // Any line tap opens the product list with the whole bill; the tapped position is not
            // used.
            orderRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), orderRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Log.w("tablePosition", position + "");
                    menuProductListScreen.showMenu(orderDetails);
                }

                @Override
                public void onLongItemClick(View view, int position) {

                }
            }));

            // Popups are created only when still null; the table-move screen receives null in its
            // third argument.
            if (menuCancelledOrderList == null) {
                menuCancelledOrderList = new MenuCancelledOrderList(getActivity().getApplicationContext(), getActivity(), this);
            }

            if (menuCancelOrderScreen == null) {
                menuCancelOrderScreen = new MenuCancelOrderScreen(getActivity().getApplicationContext(), getActivity(), this);
            }

            if (menuAddOrderScreen == null) {
                menuAddOrderScreen = new MenuAddOrderScreen(getActivity().getApplicationContext(), getActivity(), this);
            }

            if (menuDiscountOrderScreen == null) {
                menuDiscountOrderScreen = new MenuDiscountOrderScreen(getActivity().getApplicationContext(), getActivity(), this);
            }

            if (menuIntermPaymentScreen == null) {
                menuIntermPaymentScreen = new MenuIntermPaymentScreen(getActivity().getApplicationContext(), getActivity(), this);
            }

            if (menuCompleteOrderScreen == null) {
                menuCompleteOrderScreen = new MenuCompleteOrderScreen(getActivity().getApplicationContext(), getActivity(), this);
            }

            if (menuPartitionOrderScreen == null) {
                menuPartitionOrderScreen = new MenuPartitionOrderScreen(getActivity().getApplicationContext(), getActivity(), this);
            }

            if (menuWaitDirectSalesScreen == null) {
                menuWaitDirectSalesScreen = new MenuWaitDirectSalesScreen(getActivity().getApplicationContext(), getActivity(), this);
            }

            if (menuTableMoveScreen == null) {
                menuTableMoveScreen = new MenuTableMoveScreen(getActivity().getApplicationContext(), getActivity(), null, this);
            }

            if (menuProductListScreen == null) {
                menuProductListScreen = new MenuProductListScreen(getActivity().getApplicationContext(), getActivity(), this);
            }

            getSections();

            // Defaults to "owner" when no user is stored. Owners register the home click on the
            // admin activity and checkout users on the checkout activity; any other role registers
            // none. Only the owner's handler shows the section spinner.
            String role = "owner";
            if (AppController.getInstance().getPrefManager().getUser() != null) {
                role = AppController.getInstance().getPrefManager().getUser().getRole();
            }

            if (role.equals("owner")) {
                adminActivity.selectHomeOnClick(new AdminDashboardActivity.HomeOnClick() {
                    @Override
                    public void onClick() {
                        orderLayout.setVisibility(View.GONE);
                        homeLayout.setVisibility(View.VISIBLE);
                        indicatorLayout.setVisibility(View.VISIBLE);
                        getSections();
                    }
                });
            } else if (role.equals("checkout")) {
                checkOutActivity.selectHomeOnClick(new CheckOutDashboardActivity.HomeOnClick() {
                    @Override
                    public void onClick() {
                        orderLayout.setVisibility(View.GONE);
                        homeLayout.setVisibility(View.VISIBLE);
                        getSections();
                    }
                });
            }


            // Starts the 5-second refresh loop once, together with the view.
            onStartCheckOrderService();
        }
        return rootView;
    }


    @Override
    public void onDestroy() {
        // Passing null removes every pending post, including the poll's re-post, so the loop stops
        // here.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Each resume returns to the home panel and reloads sections, which also reloads the selected
     * section's tables.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.v("onResume", "onResumeStart");
        orderLayout.setVisibility(View.GONE);
        homeLayout.setVisibility(View.VISIBLE);
        indicatorLayout.setVisibility(View.VISIBLE);
        getSections();
    }


    /**
     * Creates a Handler on the calling thread's looper and a runnable that re-posts itself every
     * 5000 ms whether or not it refreshed. A refresh runs only while activeFragment is set and
     * hasItems is true; getSections then reloads tables, so one tick refreshes both panels.
     */
    public void onStartCheckOrderService() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                if (activeFragment != null) {
                    if (hasItems) {
                        getSections();
                        getDirectSales();
                    }
                }
                // Re-posting from inside run keeps the loop going until onDestroy clears the
                // handler.
                handler.postDelayed(this, 5000);
            }
        };

        handler.postDelayed(runnable, 5000);
    }


    public void onStartService() {
        Handler handlerx = new Handler();
        handlerx.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1500);
    }

    public void onSuccessFinishOrderService() {
        Handler handlerx = new Handler();
        handlerx.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1500);
    }

    /**
     * Offers to round remaining down to a multiple of 10 by discounting the remainder. For
     * remaining 137.5, roundPrice is 7.5 and newPrice 130.0. The discount is only sent when the
     * user confirms.
     */
    public void openRollTotalDialog() {
        // Uses Java's floating-point remainder, which keeps the fractional part: 125.25 gives
        // 5.25.
        Double roundPrice = remaining % 10;
        Double newPrice = remaining - roundPrice;

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_roll_totar_price_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView newPriceTxt = dialog.findViewById(R.id.newPriceTxt);
        TextView cancelTitle = dialog.findViewById(R.id.cancelTitle);
        TextView selectTitle = dialog.findViewById(R.id.selectTitle);
        TextView discountPriceTxt = dialog.findViewById(R.id.discountPriceTxt);
        TextView titleTxt = dialog.findViewById(R.id.titleTxt);

        newPriceTxt.setText(Para.Cevir(String.valueOf(newPrice),true));
        discountPriceTxt.setText("-" + Para.Cevir(String.valueOf(roundPrice),true) + " İndirim");

       // Copied into a final local so the anonymous click listener can capture it.
       final Double finalRoundPrice = roundPrice;


        Typeface mFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasNeue-Regular.otf");
        newPriceTxt.setTypeface(mFont);
        cancelTitle.setTypeface(mFont);
        selectTitle.setTypeface(mFont);
        titleTxt.setTypeface(mFont);
        discountPriceTxt.setTypeface(mFont);

        RelativeLayout selectBtn = dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = dialog.findViewById(R.id.cancelBtn);

        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a zero remainder, for example remaining 120, confirming sends nothing and
                // the dialog stays open until cancel.
                if(finalRoundPrice != 0) {
                    tableDiscount(finalRoundPrice);
                    dialog.dismiss();
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * The discount screen receives remaining, so any amount entered there relates to the unpaid
     * part.
     */
    @OnClick(R.id.orderDiscountBtn)
    public void orderDiscountBtnOnClick() {
        menuDiscountOrderScreen.showMenu(tableId, sectionId, remaining, orderId);
    }

    public void orderHasBeenTaken(final String message) {


        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                new Handler() {
                    @Override
                    public void handleMessage(Message message) {
                        Toast.makeText(getActivity(), "Masa Kapatıldı", Toast.LENGTH_SHORT).show();
                    }
                };
                Looper.loop();
            }
        };

        // Returns to the home panel with the spinner shown and reloads sections, so the closed
        // table's status refreshes.
        orderLayout.setVisibility(View.GONE);
        homeLayout.setVisibility(View.VISIBLE);
        indicatorLayout.setVisibility(View.VISIBLE);
        getSections();
    }

    /**
     * The move screen receives the current order and its table; for a direct sale this button is
     * hidden.
     */
    @OnClick(R.id.orderMoveTableBtn)
    public void orderMoveTableBtnClick() {
        menuTableMoveScreen.showMenu(orderId, tableId);
    }

    /**
     * Groups the bill's unpaid units by product for the split payment panel: each unit is one
     * order-line id in unixId, priced with tax. Gift lines and units already paid are left out.
     */
    @OnClick(R.id.partitionOrderBtn)
    public void partitionOrderBtnOnClick() {
        // A LinkedHashMap keyed by product id merges lines of the same product and keeps groups in
        // the order they first appear in the bill.
        Map<Long, OrderArranged> groupedOrders = new LinkedHashMap<>();
        for (OrderDetail line : orderDetails) {
            if (Boolean.TRUE.equals(line.getGift())) continue;
            // Unit price comes from the line total over its count: total 30 with count 3 gives 10.
            Double unitPrice = line.getTotalPrice() / line.getProductCount();
            // The paid amount is turned into whole units by rounding: paid 10 at unit 10 gives 1,
            // and a null paid means none.
            long paidUnits = line.getPaid() == null ? 0 : Math.round(line.getPaid() / unitPrice);
            // A line whose paid units reach its count has nothing left to split and is skipped.
            if (paidUnits >= line.getProductCount()) continue;
            OrderArranged group = groupedOrders.get(line.getProductId().longValue());
            if (group == null) {
                group = new OrderArranged();
                group.id = line.getProductId().longValue();
                group.title = line.getProductTitle();
                // count and price describe one unit; totalCount and totalPrice start at zero and
                // grow once per unpaid unit below.
                group.count = 1.0;
                group.price = unitPrice;
                group.totalCount = 0.0;
                group.totalPrice = 0.0;
                groupedOrders.put(group.id, group);
            }
            // Runs once per unpaid unit: for count 3 with 1 paid it runs twice, adding 2 to
            // totalCount and 20 to totalPrice.
            for (long i = paidUnits; i < line.getProductCount(); i++) {
                group.totalCount += 1;
                group.totalPrice += unitPrice;
                group.unixId = group.unixId == null ? line.getId().toString() : group.unixId + "," + line.getId();
            }
        }
        // Groups are handed over as a new list in bill order, together with the current ids and
        // remaining.
        menuPartitionOrderScreen.showMenu(orderId, sectionId, tableId, remaining, new ArrayList<>(groupedOrders.values()));
    }

    @OnClick(R.id.pendingCashierSalesBtn)
    public void pendingCashierSalesBtnClick() {
        menuWaitDirectSalesScreen.showMenu();
    }

    /**
     * Returns to the home panel and reloads sections; unlike the home click, it does not show the
     * section spinner.
     */
    public void refreshCancelOrderScreen() {
        orderLayout.setVisibility(View.GONE);
        homeLayout.setVisibility(View.VISIBLE);
        getSections();
    }

    @OnClick(R.id.rollTotalPriceBtn)
    public void rollTotalPriceBtnClick() {
        openRollTotalDialog();
    }

    /**
     * Ignores the lines except for logging their count; it zeroes the tax-free total, tax,
     * remaining, paid and gift fields and shows zero with the currency symbol. totalDiscount keeps
     * its value, though its text is set to zero.
     */
    public void saveOrderData(List<OrderDetail> orderDetails) {
        Log.w("tableOrderSize", orderDetails.size() + "--");

        // The stored currency code is read from the preferences map under the key "currency" and
        // turned into a symbol for the zero texts.
        String currency = (String) AppController.getInstance().getPrefManager().getCurrency().get("currency");
        String _currency = ChangeCurrenyFormat.getMoneySymbol(currency);

        totalTaxFreePrice = 0.0;
        orderParentTotalPriceTxt.setText("0 " + _currency);

        totalTax = 0.0;
        totalKdvTxt.setText("0" + _currency);

        orderParentTotalDiscountTxt.setText("0 " + _currency);

        remaining = 0.0;
        orderParentTotalRemainingTxt.setText("0 " + _currency);

        totalPaid = 0.0;
        orderParentTotalPaidTxt.setText("0 " + _currency);

        totalGift = 0.0;
        orderParentTotalGiftTxt.setText("0 " + _currency);
    }

    /**
     * With has true, copies every total and the order id from orderSummary into the fields and
     * shows them formatted. With false, only the texts change to zero with the currency symbol and
     * the fields keep their earlier values.
     */
    public void savePriceData(Boolean has) {
        String currency = (String) AppController.getInstance().getPrefManager().getCurrency().get("currency");
        String _currency = ChangeCurrenyFormat.getMoneySymbol(currency);
        // The true branch needs orderSummary to be non-null, which getOrdersList checks before
        // passing true.
        if (has) {
            orderId = orderSummary.getId();
            totalTaxFreePrice = orderSummary.getTotalTaxFreePrice();
            totalTax = orderSummary.getTotalTax();
            totalPaid = orderSummary.getTotalPaid();
            totalDiscount = orderSummary.getTotalDiscount();
            remaining = orderSummary.getRemaining();
            totalGift = orderSummary.getTotalGift();

            orderParentTotalPriceTxt.setText(Para.Cevir(String.valueOf(totalTaxFreePrice),true));
            totalKdvTxt.setText(Para.Cevir(String.valueOf(totalTax),true));
            orderParentTotalPaidTxt.setText(Para.Cevir(String.valueOf(totalPaid),true));
            orderParentTotalDiscountTxt.setText(Para.Cevir(String.valueOf(totalDiscount),true));
            orderParentTotalRemainingTxt.setText(Para.Cevir(String.valueOf(remaining),true));
            orderParentTotalGiftTxt.setText(Para.Cevir(String.valueOf(totalGift),true));
        } else {
            orderParentTotalPriceTxt.setText("0 " + _currency);
            totalKdvTxt.setText("0" + _currency);
            orderParentTotalPaidTxt.setText("0 " + _currency);
            orderParentTotalDiscountTxt.setText("0 " + _currency);
            orderParentTotalRemainingTxt.setText("0 " + _currency);
            orderParentTotalGiftTxt.setText("0 " + _currency);
        }
    }


    /**
     * Runs its work through runOnUiThread, so callers on any thread can use it. It shows a toast,
     * returns to the home panel and reloads only the current section's tables, not the sections.
     */
    public void siparisEklendiDialog() {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Toast.makeText(getActivity(), "Sipariş Başarıyla Alındı", Toast.LENGTH_SHORT).show();
                orderLayout.setVisibility(View.GONE);
                homeLayout.setVisibility(View.VISIBLE);
                indicatorLayout.setVisibility(View.VISIBLE);
                getTables();
            }
        });
    }


    /**
     * Sends the discount amount for the current order by PUT. On success the bill reloads so
     * remaining and totalDiscount update; a refusal shows the server message and network errors
     * are only logged. The roll dialog calls it with the rounding remainder.
     */
    public void tableDiscount(Double discount) {
        String apiUrl = Api.service_URL_TABLE_DISCOUNT;
        Log.v(logTag, "apiUrl : " + apiUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.PUT, apiUrl, FormData.totalDiscount(tableId, sectionId, discount, orderId), getActivity().getString(R.string.error_occured_try_again_later_txt), getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("tableDiscountResponse", response.toString());
                try {
                    ResponseMessages message = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (message.getSuccess()) {
                        getOrdersList(true);
                    } else {
                        errorMessage(message.getMessage());
                    }
                } catch (Exception e) {
                    Log.w("tableDiscountCatch", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("tableDiscountResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("tableDiscount", status + "");
            }
        });
    }
}
