/*
 * Builds a product list panel that sits on top of the hosting activity's content and slides in and
 * out with animations. The constructor inflates the layout and binds its widgets. It then sizes
 * the panel relative to the screen, installs it hidden and connects a single-column RecyclerView
 * to a ProductsListAdapter. showMenu fills the panel from a list of OrderDetail rows and slides it
 * up. The row actions (cancel, gift, gift cancel) send requests through ApiRequest. On a
 * successful reply they update the local rows and ask the CheckOutFragment to reload its order
 * list. Rows are addressed by their index in orderDetails.
 */
package com.belveren.CustomDesigns;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.google.gson.Gson;
import com.belveren.Adapter.ProductsListAdapter;
import com.belveren.Fragment.CheckOutFragment;
import com.belveren.Helpers.PosaAnimationHelper;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Models.OrderDetail;
import com.belveren.Models.ResponseMessages;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MenuProductListScreen extends View {
    /**
     * Log tag used by the row request methods when they log their URL.
     */
    public String TAG = "MenuPartitionOrderScreen";
    public Gson gson;

    Context context;
    private Activity activity;
    /**
     * Root of the inflated panel layout. The visible content lives here, not in this View itself,
     * and setMenuView adds it to the activity.
     */
    private View searchView;

    ProductsListAdapter productsAdapter;
    /**
     * The rows that the position-based actions index into. showMenu replaces this with a copy, and
     * a successful cancelOrderRow shrinks it.
     */
    List<OrderDetail> orderDetails = new ArrayList<>();

    /**
     * Asked to reload its order list when the panel is closed and after a successful cancel, gift
     * or gift cancel.
     */
    CheckOutFragment checkOutFragment;

    @Nullable
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @Nullable
    @BindView(R.id.pluginsMenuView)
    RelativeLayout pluginsMenuView;
    @Nullable
    @BindView(R.id.userTitle)
    TextView userTitle;
    @Nullable
    @BindView(R.id.closeBtn)
    TextView closeBtn;
    @Nullable
    @BindView(R.id.productsRecyclerView)
    RecyclerView productsRecyclerView;

    public MenuProductListScreen(Context context, Activity activity, CheckOutFragment checkOutFragment) {
        super(context);


        this.activity = activity;
        this.context = context;
        this.checkOutFragment = checkOutFragment;


        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because it is inflated without a parent, the layout root's own params are dropped.
        // setMenuView supplies new ones before adding the view to the activity.
        searchView = inflater.inflate(R.layout.menu_product_list_screen, null);

        // Must run before any of the bound fields are used, since binding is what assigns them.
        ButterKnife.bind(this, searchView);
        Typeface titleFont = Typeface.createFromAsset(this.activity.getAssets(), "fonts/Amiko-Bold.otf");
        userTitle.setTypeface(titleFont);
        closeBtn.setTypeface(titleFont);

        // The adapter starts out with the empty orderDetails list; showMenu later supplies rows
        // through addAll.
        productsAdapter = new ProductsListAdapter(this.activity.getApplicationContext(), orderDetails, this);

        // A span count of one makes the grid a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity, 1);
        productsRecyclerView.setLayoutManager(gridLayoutManager);
        productsRecyclerView.setAdapter(productsAdapter);
        productsRecyclerView.setHasFixedSize(true);
        // Keeps up to 20 off-screen row views ready before they go back to the shared recycling
        // pool.
        productsRecyclerView.setItemViewCacheSize(20);
        productsRecyclerView.setDrawingCacheEnabled(true);
        productsRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        gson = new Gson();

        // Makes the activity's window background transparent, which affects the whole host
        // activity and not only this panel.
        this.activity.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        // reset height and width
        DisplayMetrics metrics = this.activity.getApplicationContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // The panel takes half the screen width and the full height less 200 pixels. On a 1920 by
        // 1080 landscape display that gives 960 by 880.
        pluginsMenuView.getLayoutParams().width = width / 2;
        pluginsMenuView.getLayoutParams().height = height - 200;

        Calendar.getInstance().getTime();

        // The empty listener still makes the backdrop clickable, so taps on it are consumed
        // instead of reaching the views underneath. slideUp and slideDown switch that clickability
        // on and off.
        searchBg.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });


        // set search menu
        setMenuView();

        // The panel starts in the hidden state. searchView is still GONE and unmeasured at this
        // point, so its height reads 0 and the translate runs from 0 to 0.
        slideDown();
    }


    @OnClick(R.id.closeBtn)
    public void closeBtnClick() {
        hideMenu();
        // Closing always triggers a reload, so the fragment picks up any changes made while the
        // panel was open.
        checkOutFragment.getOrdersList(false);
    }

    /**
     * The panel keeps its own copy of the caller's list: the caller empties its list on each reload.
     */
    public void showMenu(List<OrderDetail> orderD) {
        orderDetails = new ArrayList<>(orderD);
        productsAdapter.addAll(orderD);
        slideUp();
    }

    public void hideMenu() {
        slideDown();
    }

    private void setMenuView() {
        // layout params filling the parent on all four sides
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        searchView.setLayoutParams(params);
        // Added hidden; only slideUp makes it visible.
        searchView.setVisibility(GONE);
        // addContentView places the panel above the activity's existing content rather than
        // replacing it.
        this.activity.addContentView(searchView, params);
    }

    public void slideUp() {
        // Visibility must be set before animating, because setMenuView left the view GONE.
        searchView.setVisibility(VISIBLE);
        searchBg.setVisibility(VISIBLE);
        searchBg.setClickable(true);
        PosaAnimationHelper.alphaAnimation(searchBg, 150, 160, 0.0F, 1.0F);
        // Translates from the panel's own height down to 0, so the panel rises from below into
        // place.
        PosaAnimationHelper.translateYAnimation(searchView, 150, 10, searchView.getHeight(), 0);
    }

    /**
     * Leaves searchView VISIBLE and only fades the backdrop and moves the panel down by its
     * height. Turning off clickability first lets taps pass through the faded backdrop.
     */
    public void slideDown() {
        searchBg.setClickable(false);
        PosaAnimationHelper.alphaAnimation(searchBg, 150, 10, 1.0F, 0.0F);
        PosaAnimationHelper.translateYAnimation(searchView, 150, 160, 0, searchView.getHeight());
    }

    public void successMessage(String message) {
        PosaDialog.success(activity, message);
    }


    public void errorMessage(String message) {
        PosaDialog.error(activity, message);
    }


    public void cancelOrderRow(final int position) {
        // The removal in the success callback uses this same position again. That requires
        // orderDetails to stay unchanged while the request is in flight.
        Long orderDetailId = orderDetails.get(position).getId();
        String apiUrl = Api.service_URL_ORDER_CANCEL;

        Log.v(TAG, "apiUrl : " + apiUrl);

        // PUT to the cancel endpoint with the row's id; the listeners below run when the reply
        // arrives.
        ApiRequest.getInstance().fetch(true, Request.Method.PUT, apiUrl, FormData.cancelProduct(orderDetailId, null), "Ekleme \u0130\u015flemi Ba\u015far\u0131s\u0131z", activity,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("cancelOrderRowResponse", response.toString());
                        try {
                            ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                            // Only a reply whose success flag is true changes local state;
                            // otherwise the server's message is shown as an error.
                            if (responseMessages.getSuccess()) {
                                orderDetails.remove(position);
                                // For example, cancelling the only row leaves size 0, so the panel
                                // closes instead of showing an empty list. With rows left, the
                                // adapter is refilled from the shrunk list.
                                if (orderDetails.size() != 0) {
                                    productsAdapter.addAll(orderDetails);
                                } else {
                                    hideMenu();
                                }
                                checkOutFragment.getOrdersList(false);
                            } else {
                                errorMessage(responseMessages.getMessage());
                            }
                        } catch (Exception e) {
                            Log.w("cancelOrderRowCatch", String.valueOf(e.getMessage()));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Network errors are only logged; the panel and the local rows stay as
                        // they were.
                        Log.w("cancelOrderRowResponse", volleyError);
                    }
                }, new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int status) {
                        Log.v("cancelOrderRow", status + "");
                    }
                });
    }

    public void deleteProductRowDialog(final int position) {
        final Long orderDetailId = orderDetails.get(position).getId();

        // Confirmation dialog; only the select button goes on to send the cancel request.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_general_delete_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView cancelTitle = (TextView) dialog.findViewById(R.id.cancelTitle);
        TextView selectTitle = (TextView) dialog.findViewById(R.id.selectTitle);


        title.setText("Silmek istiyor musunuz?");

        Typeface customFont = Typeface.createFromAsset(activity.getAssets(), "fonts/BebasNeue-Regular.otf");
        title.setTypeface(customFont);
        cancelTitle.setTypeface(customFont);
        selectTitle.setTypeface(customFont);


        RelativeLayout selectBtn = (RelativeLayout) dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = (RelativeLayout) dialog.findViewById(R.id.cancelBtn);

        selectBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is started before the dialog closes, and its result arrives later
                // through cancelOrderRow's listeners.
                cancelOrderRow(position);
                dialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Keeps the soft keyboard hidden while the dialog is shown.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
    }

    public void hideSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getApplication().getSystemService(Service.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(),
                0);
    }

    public void changeGiftData(int position, Boolean isGift) {
        // Changes only the local row and redraws the whole list; no request is sent.
        orderDetails.get(position).setGift(isGift);
        productsAdapter.notifyDataSetChanged();
    }

    public void rowGift(final int orderPosition) {
        // The row's id and price form the body of the gift request.
        Long orderDetailId = orderDetails.get(orderPosition).getId();
        Double totalPrice = orderDetails.get(orderPosition).getPrice();

        String apiUrl = Api.service_URL_ORDER_GIFT;

        Log.v(TAG, "apiUrl : " + apiUrl);

        ApiRequest.getInstance().fetch(true, Request.Method.POST, apiUrl, FormData.giftProduct(orderDetailId, totalPrice), "Ekleme \u0130\u015flemi Ba\u015far\u0131s\u0131z", activity,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("rowGift", response.toString());
                        try {
                            ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                            // On success the fragment is told to reload, and then the local row's
                            // gift flag is set to true and the list redrawn.
                            if (responseMessages.getSuccess()) {
                                successMessage(responseMessages.getMessage());
                                checkOutFragment.getOrdersList(false);
                                changeGiftData(orderPosition, true);
                            } else {
                                errorMessage(responseMessages.getMessage());
                            }
                        } catch (Exception e) {
                            Log.w("rowGift", String.valueOf(e.getMessage()));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.w("rowGift", volleyError);
                    }
                }, new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int status) {
                        Log.v("rowGift", status + "");
                    }
                });
    }

    /**
     * Mirrors rowGift: it uses the cancel-gift endpoint with the same id and price body, and it
     * clears the local gift flag on success.
     */
    public void rowGiftCancel(final int orderPosition) {
        Long orderDetailId = orderDetails.get(orderPosition).getId();
        Double totalPrice = orderDetails.get(orderPosition).getPrice();

        String apiUrl = Api.service_URL_ORDER_CANCEL_GIFT;

        Log.v(TAG, "apiUrl : " + Api.service_URL_ORDER_GIFT);


        ApiRequest.getInstance().fetch(true, Request.Method.POST, apiUrl, FormData.giftProduct(orderDetailId, totalPrice), "Ekleme \u0130\u015flemi Ba\u015far\u0131s\u0131z", activity,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("rowGift", response.toString());
                        try {
                            ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                            if (responseMessages.getSuccess()) {
                                successMessage(responseMessages.getMessage());
                                checkOutFragment.getOrdersList(false);
                                changeGiftData(orderPosition, false);
                            } else {
                                errorMessage(responseMessages.getMessage());
                            }
                        } catch (Exception e) {
                            Log.w("rowGift", String.valueOf(e.getMessage()));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.w("rowGift", volleyError);
                    }
                }, new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int status) {
                        Log.v("rowGiftCancel", status + "");
                    }
                });
    }
}
