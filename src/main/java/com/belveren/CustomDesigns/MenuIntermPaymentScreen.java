/*
 * Shows an overlay panel for recording an interim (partial) payment against an order. The View
 * itself is not placed on screen; the constructor inflates a layout, binds fields into it and adds
 * it hidden to the activity's content. showMenu loads the order ids and remaining amount, requests
 * payment types from the server and slides the panel in. The user then picks a type in the grid
 * and enters an amount. selectBtnClick validates the input and calls partPaymentMethod, which
 * sends a PUT; on success checkPrice refreshes the checkout fragment and hides the panel. The
 * order, session and amount fields are shared between these steps and cleared by clearData
 * whenever the panel hides, so showMenu must run before a selection.
 */
package com.belveren.CustomDesigns;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.belveren.Adapter.PaymentHorizontalAdapter;
import com.belveren.AppController;
import com.belveren.Fragment.CheckOutFragment;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.PosaAnimationHelper;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Models.CardMenuModel;
import com.belveren.Models.PaymentModel;
import com.belveren.Models.PaymentType;
import com.belveren.Models.ResponseMessages;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends View only to get a Context-based constructor; all visible UI lives in searchView.
 */
public class MenuIntermPaymentScreen extends View {

  public String TAG = "MenuReservationList";

  /**
   * Receives the order-list refresh and the "payment received" call from checkPrice.
   */
  CheckOutFragment checkOutFragment = null;
    /**
     * orderId, orderParentId and sessionId are set by showMenu, sent in the part-payment form and
     * nulled by clearData.
     */
    Long orderId = null;
    Long orderParentId = null;
      Long sessionId = null;
  /**
   * The adapter is constructed with this same list instance; getPaymentMethod later replaces the
   * field with the server's list and pushes it via addAll.
   */
  private List<PaymentType> paymentTypes = new ArrayList<>();
  /**
   * Filled from preferences in showMenu; still null during construction.
   */
  String currencySymbol = null;
  PaymentHorizontalAdapter paymentAdapter;
  /**
   * paidAmount holds the parsed entry; remainingAmount is the upper bound from showMenu. Both
   * reset to 0.0 in clearData.
   */
  Double paidAmount = 0.0;
  Double remainingAmount = 0.0;
  /**
   * Stays null until a grid item is tapped; selectBtnClick refuses to submit while it is null.
   */
  Long selectedPaymentTypeId = null;

  @Nullable
  @BindView(R.id.closeBtn)
  RelativeLayout closeBtn;

  @Nullable
  @BindView(R.id.cancelBtn)
  TextView cancelBtn;

  @Nullable
  @BindView(R.id.selectBtn)
  TextView selectBtn;

  @Nullable
  @BindView(R.id.rightLayout)
  LinearLayout rightLayout;

  @Nullable
  @BindView(R.id.leftLayout)
  LinearLayout leftLayout;

  @Nullable
  @BindView(R.id.edtInterimPayment)
  EditText edtInterimPayment;

  @Nullable
  @BindView(R.id.orderParentTotalRemainingTxt)
  TextView orderParentTotalRemainingTxt;

  @Nullable
  @BindView(R.id.paymentMethodRecyclerView)
  RecyclerView paymentMethodRecyclerView;

  @Nullable
  @BindView(R.id.priceType)
  TextView priceType;

  @Nullable
  @BindView(R.id.priceTitleTxt)
  TextView priceTitleTxt;
  @Nullable
  @BindView(R.id.remainingTitleTxt)
  TextView remainingTitleTxt;

  /**
   * Stored by getSelectedItem.
   */
  SearchSelectedRow rowListener;
  public Gson gson;

  /**
   * Root of the inflated overlay; its visibility is what showing and hiding toggles.
   */
  private View searchView;
  Context context;
  private Activity activity;

  public MenuIntermPaymentScreen(final Context context, final Activity activity, CheckOutFragment checkOutFragment) {
    super(context);
    this.activity = activity;
    this.context = context;
    this.checkOutFragment = checkOutFragment;

    LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflated with a null parent, so the layout params are supplied later in setMenuView.
    searchView = mInflater.inflate(R.layout.menu_order_interm_payment_screen,null);
    // Binds the annotated fields by searching the inflated layout, not this View.
    ButterKnife.bind(this, searchView);

    // The adapter is created before the fields below are touched, so it exists before the grid is
    // configured.
    paymentAdapter = new PaymentHorizontalAdapter(activity.getApplicationContext(), paymentTypes);

    priceType.setText(currencySymbol);
    orderParentTotalRemainingTxt.setText("0 "+currencySymbol);

    gson = new Gson();

    // Changes the background of the whole activity window, not just the overlay.
    activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    Typeface fontRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/BebasNeue-Regular.otf");

    cancelBtn.setTypeface(fontRegular);
    selectBtn.setTypeface(fontRegular);
        priceTitleTxt.setTypeface(fontRegular);
        orderParentTotalRemainingTxt.setTypeface(fontRegular);

        remainingTitleTxt.setTypeface(fontRegular);
        edtInterimPayment.setTypeface(fontRegular);
        priceType.setTypeface(fontRegular);

    // Closing hides the keyboard first, then hideMenu clears all order state.
    closeBtn.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        hideSoftKeyboard(edtInterimPayment);
        hideMenu();
      }
    });

    // Taps on either side of the panel only dismiss the keyboard.
    leftLayout.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        hideSoftKeyboard(edtInterimPayment);
      }
    });

    rightLayout.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        hideSoftKeyboard(edtInterimPayment);
      }
    });

        edtInterimPayment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // layout managers
        paymentMethodRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        // Four columns: six payment types, for example, fill one row of four and a second row of
        // two.
        paymentMethodRecyclerView.setAdapter(paymentAdapter);
        paymentMethodRecyclerView.setHasFixedSize(true);
        paymentMethodRecyclerView.setItemViewCacheSize(20);

        paymentMethodRecyclerView.setDrawingCacheEnabled(true);
        paymentMethodRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // A tapped grid item's adapter position goes to selectPaymentItem.
        paymentMethodRecyclerView.addOnItemTouchListener(new com.belveren.Helpers.RecyclerItemClickListener(activity, paymentMethodRecyclerView, new com.belveren.Helpers.RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int tablePosition) {

                Log.w("tablePosition", tablePosition + ""
                );
              selectPaymentItem(tablePosition);
            }

            @Override
            public void onLongItemClick(View v, int position) {
            }
        }));

    // Attaches the overlay hidden; slideDown keeps it off-screen until showMenu is called.
    setMenuView();
    slideDown();

  }

  /**
   * Fetches payment types with a GET. When the status is true, the field is replaced by the server
   * list, which is pushed to the adapter only if non-empty. Malformed JSON or a null list ends in
   * the catch, and the previous list stays in use. Network errors are only logged.
   */
  private void getPaymentMethod() {
      Log.v("getPaymentMethodUrl", Api.service_URL_PAYMENT_METHOD);
    ApiRequest.getInstance().fetch(false, Request.Method.GET, Api.service_URL_PAYMENT_METHOD, null, activity.getString(R.string.error_occured_try_again_later_txt), activity, new Response.Listener() {
      @Override
      public void onResponse(Object response) {
        Log.w("getPaymentMethodRes", response.toString());
        try {
          PaymentModel paymentModel = gson.fromJson(response.toString(), PaymentModel.class);

          boolean result = paymentModel.getStatus();

          if (result) {
            paymentTypes = paymentModel.getPaymentTypes();
            if(paymentTypes.size()!=0){
                paymentAdapter.addAll(paymentTypes);
            }
          }

        } catch (Exception e) {
          e.printStackTrace();
        }

      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
          Log.v("getPaymentMethodError", String.valueOf(volleyError.getMessage()));
      }
    }, new ApiRequest.apiStatus() {
      @Override
      public void onClick(int status) {
          Log.v("getPaymentMethod", status+"");
      }
    });

  }

  /**
   * Clears the selection flag on every type, then marks the tapped one. For example, tapping
   * position 2 after position 0 leaves only item 2 selected and stores its id. A position of -486
   * only clears, without selecting. The whole list is re-sent to the adapter so the grid redraws.
   */
  private void selectPaymentItem(int tablePosition) {
    for (int i = 0; i < paymentTypes.size(); i++) {
      PaymentType filterType = paymentTypes.get(i);
      filterType.setSelected(false);
    }
    if (tablePosition != -486) {
      paymentTypes.get(tablePosition).setSelected(true);
            selectedPaymentTypeId = paymentTypes.get(tablePosition).getId();
    }
    paymentAdapter.addAll(paymentTypes);
  }

  private void setMenuView() {
    // MATCH_PARENT height plus all four align-parent rules make the overlay cover the content
    // area.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    searchView.setLayoutParams(params);
    searchView.setVisibility(View.GONE);
    activity.addContentView(searchView, params);
  }
  @OnClick(R.id.selectBtn)
  public void selectBtnClick() {
    if (edtInterimPayment.getText().toString().equals("")) {
      PosaDialog.warning(this.activity, this.activity.getString(R.string.checkout_enter_the_amount));
    } else if (selectedPaymentTypeId == null) {
      PosaDialog.warning(this.activity, this.activity.getString(R.string.checkout_choose_payment_method));
    } else {
      // Text that is not a number, such as ".", is treated like an empty amount.
      try {
        paidAmount = Double.valueOf(edtInterimPayment.getText().toString());
      } catch (NumberFormatException e) {
        PosaDialog.warning(this.activity, this.activity.getString(R.string.checkout_enter_the_amount));
        return;
      }

      if(paidAmount > remainingAmount){
        PosaDialog.warning(this.activity, this.activity.getString(R.string.checkout_interm_payment_not_more_remaining));

      }else{
            partPaymentMethod(paidAmount);
      }
    }
  }
  @OnClick(R.id.cancelBtn)
  public void cancelBtnClick() {
    hideSoftKeyboard(edtInterimPayment);
    hideMenu();
  }

  /**
   * Reloads the checkout orders when a parent order is set. Full payment is detected by comparing
   * the two amounts as strings: remaining 100.0 and paid 100.0 give "100.0" on both sides, which
   * triggers orderHasBeenTaken, while a paid 40.0 does not. hideMenu comes last because it clears
   * the values compared here.
   */
  public void checkPrice() {
    if(orderParentId!=null){
      checkOutFragment.getOrdersList(true);
    }
    if (remainingAmount.toString().equals(paidAmount.toString())) {
      checkOutFragment.orderHasBeenTaken(this.activity.getString(R.string.payment_received));
    }
    hideMenu();
  }
  /**
   * Resets every per-order field so a later showMenu or submit cannot reuse a previous order's ids
   * or amounts.
   */
  public void clearData(){
    orderId = null;
    orderParentId = null;
        currencySymbol = null;
    sessionId = null;
    paidAmount = 0.0;
    remainingAmount = 0.0;
    selectedPaymentTypeId = null;
  }
  /**
   * Shows the server's failure message from partPaymentMethod as an error dialog.
   */
  public void errorMessage(String message) {
    PosaDialog.error(activity, message);
  }

  public void getSelectedItem(SearchSelectedRow rowListener) {
    this.rowListener = rowListener;
  }

  public void hideMenu() {
    clearData();
    slideDown();
  }

  /**
   * Uses the EditText's window token, so it works whichever part of the panel was tapped.
   */
  public void hideSoftKeyboard(EditText mEditText) {
    InputMethodManager imm = (InputMethodManager) activity.getApplication().getSystemService(Activity.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
  }
  /**
   * Sends the part payment as a PUT form with session, parent order, order, payment type and
   * amount. The amount and remainder are captured at call time and restored on success before
   * checkPrice. The comparison therefore uses the sent values even if hideMenu reset the fields to
   * 0.0 while the request was pending. A false success flag shows the server message, while parse
   * and network errors are only logged.
   */
  public void partPaymentMethod(Double amount) {
      Log.v(TAG, "apiUrl : " + Api.service_URL_PART_PAYMENT);
    final Double sentPaid = amount;
    final Double sentRemaining = remainingAmount;
    ApiRequest.getInstance().fetch(true, Request.Method.PUT, Api.service_URL_PART_PAYMENT, FormData.partPaymentForm(sessionId, orderParentId, orderId, selectedPaymentTypeId, amount), activity.getString(R.string.error_occured_try_again_later_txt), activity, new Response.Listener() {
      @Override
      public void onResponse(Object response) {
        Log.w("partPaymentMethod", response.toString());
        try {

          ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);

          boolean result = responseMessages.getSuccess();

          if (result) {
                paidAmount = sentPaid;
                remainingAmount = sentRemaining;
                checkPrice();
          } else {
            errorMessage(responseMessages.getMessage());
          }
         } catch (Exception e) {
              Log.w("partPaymentMethod", String.valueOf(e.getMessage()));
         }

      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
          Log.w("partPaymentMethod", volleyError);
      }
    }, new ApiRequest.apiStatus() {
      @Override
      public void onClick(int status) {
        Log.v("partPaymentMethod", status+"");
      }
    });

  }

  public void showMenu(Long orderParentId, Long orderId, Long sessionId, Double remainingPrice) {
    // Reads the currency setting from the preference manager and converts it to a symbol for
    // display.
    currencySymbol = ChangeCurrenyFormat.getMoneySymbol((String) AppController.getInstance().getPrefManager().getCurrency().get("currency"));
        // Clears the previous selection and entry so an earlier order's choice cannot carry over.
        selectedPaymentTypeId = null;
    edtInterimPayment.setText("");

    this.orderId = null;
    this.orderParentId = null;
    this.orderParentId = orderParentId;
      this.orderId = orderId;
      this.sessionId = sessionId;
      remainingAmount = remainingPrice;
    // Shows the raw Double, e.g. 150.0 followed by the symbol.
    orderParentTotalRemainingTxt.setText(remainingPrice+" "+currencySymbol);
    // The payment-type request is asynchronous, so the panel slides in before the grid is filled.
    getPaymentMethod();
    slideUp();

  }

  public void slideDown() {
    // Making the left area unclickable stops taps from reaching it once the panel is hidden.
    leftLayout.setClickable(false);
    PosaAnimationHelper.translateXAnimation(rightLayout, 150, 10, rightLayout.getWidth(), rightLayout.getWidth());
    searchView.setVisibility(View.GONE);
  }

  public void slideUp() {
    // Makes the overlay visible before the animation starts, so the panel can be seen while it
    // moves.
    searchView.setVisibility(View.VISIBLE);
    leftLayout.setVisibility(View.VISIBLE);
    leftLayout.setClickable(true);
    PosaAnimationHelper.translateXAnimation(rightLayout, 150, 160, rightLayout.getWidth(), 0);

  }

  /**
   * Callback shape for reporting a chosen row position and its CardMenuModel; an instance is
   * stored via getSelectedItem.
   */
  public interface SearchSelectedRow {
    void selectedRow(Integer selectedRowPosition, CardMenuModel model);

  }

}
