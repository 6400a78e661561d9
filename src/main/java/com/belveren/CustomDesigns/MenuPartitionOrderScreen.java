/*
 * Runs a full-screen split-payment panel inflated into the host activity's content view. showMenu
 * receives a sale's ids, its total and its grouped order rows, fills the left list with those rows
 * and leaves the right list empty. Tapping a left row moves one unit (the first comma-separated
 * entry of its unixId) to the right, and tapping a right row moves one back; rows with the same id
 * are merged and the totals are recomputed after each move. The confirm button opens a dialog of
 * payment types fetched from the server, and confirming sends a PUT that pays every entry on the
 * right; on success the right list is cleared, the CheckOutFragment reloads its orders and the
 * panel hides. The amounts, ids and both lists are fields shared by all these methods, so showMenu
 * must run before any list or payment method is used.
 */
package com.belveren.CustomDesigns;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.belveren.Adapter.ParcaliOdemeSagListeAdapter;
import com.belveren.Adapter.ParcaliOdemeSolListeAdapter;
import com.belveren.Adapter.PaymentHorizontalAdapter;
import com.belveren.AppController;
import com.belveren.Fragment.CheckOutFragment;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.DataFormat;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.OrderArranged;
import com.belveren.Models.PaymentModel;
import com.belveren.Models.PaymentType;
import com.belveren.Models.ResponseMessages;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the user sees is searchView, which the constructor inflates and attaches to the activity;
 * this View object is not itself added to any layout here.
 */
public class MenuPartitionOrderScreen extends View {


    Context context;
    CheckOutFragment checkOutFragment;
    String moneySymbol;
    ParcaliOdemeSolListeAdapter leftAdapter;
    ParcaliOdemeSagListeAdapter rightAdapter;
    /**
     * Rows not yet chosen for payment; loadData refills it from groupedOrders and the move methods
     * edit it in place.
     */
    List<OrderArranged> leftOrders = new ArrayList<>();
    /**
     * Rows chosen for the current partial payment; the sum of their totalPrice is selectedTotal
     * and each id in their unixId becomes one payment line.
     */
    List<OrderArranged> rightOrders = new ArrayList<>();
    /**
     * Set by showMenu and must be non-null when loadData runs; loadData copies its elements, so
     * moves change those row objects' fields but not the list's membership.
     */
    List<OrderArranged> groupedOrders = null;
    TextView customerSelectText = null;
    PaymentHorizontalAdapter paymentAdapter;
    private Activity activity;
    private View searchView;
    /**
     * Replaced wholesale by the server's list in getPaymentMethod; the selected flag on its
     * elements drives the highlighting in paymentAdapter.
     */
    private List<PaymentType> paymentTypes = new ArrayList<>();
    Long salesId = null;
    Long fieldId = null;
    Long tableId = null;
    /**
     * Null until a payment type is tapped; clearPayment and clearData reset it, and the dialog
     * will not send while it is null.
     */
    Long paymentId = null;
    /**
     * totalAmount minus selectedTotal, set by parcaliOdemeFiyatHesapla; a negative value means the
     * right side exceeds the sale total.
     */
    Double remainingAmount = 0.0;
    Double selectedTotal = 0.0;
    /**
     * The sale total passed to showMenu; clearData sets it back to 0.
     */
    Double totalAmount = 0.0;
    @Nullable
    @BindView(R.id.pluginsMenuView)
    RelativeLayout pluginsMenuView;
    @Nullable
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @Nullable
    @BindView(R.id.userTitle)
    TextView userTitle;
    @Nullable
    @BindView(R.id.title)
    TextView title;
    @Nullable
    @BindView(R.id.title1)
    TextView title1;
    @Nullable
    @BindView(R.id.partitionSuccess)
    TextView partitionSuccess;
    @Nullable
    @BindView(R.id.closeBtn)
    TextView closeBtn;
    @Nullable
    @BindView(R.id.leftOrderRecyclerView)
    RecyclerView leftOrderRecyclerView;
    @Nullable
    @BindView(R.id.rightOrderRecyclerView)
    RecyclerView rightOrderRecyclerView;
    @Nullable
    @BindView(R.id.parcaliOdemeSolFiyatTxt)
    TextView parcaliOdemeSolFiyatTxt;
    @Nullable
    @BindView(R.id.parcaliOdemeSagFiyatTxt)
    TextView parcaliOdemeSagFiyatTxt;
    @Nullable
    @BindView(R.id.parcaliOdemeSolFiyatTitleTxt)
    TextView parcaliOdemeSolFiyatTitleTxt;
    @Nullable
    @BindView(R.id.parcaliOdemeSagFiyatTitleTxt)
    TextView parcaliOdemeSagFiyatTitleTxt;

    public String TAG = "MenuPartitionOrderScreen";


    public Gson gson;

    /**
     * The panel is attached to the activity right away but stays hidden until showMenu calls
     * slideUp.
     */
    public MenuPartitionOrderScreen(Context paramContext, Activity paramActivity, CheckOutFragment checkOutFragment) {
        super(paramContext);
        this.activity = paramActivity;
        this.context = paramContext;
        this.checkOutFragment = checkOutFragment;
        LayoutInflater localLayoutInflater = (LayoutInflater) paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.searchView = localLayoutInflater.inflate(R.layout.menu_partition_order_screen, null);
        ButterKnife.bind(this, this.searchView);
        this.paymentAdapter = new PaymentHorizontalAdapter(activity.getApplicationContext(), paymentTypes);
        // Every caption on the panel shares one typeface loaded from the app's assets.
        Typeface tf = Typeface.createFromAsset(paramActivity.getAssets(), "fonts/BebasNeue-Regular.otf");
        userTitle.setTypeface(tf);
        title.setTypeface(tf);
        title1.setTypeface(tf);
        partitionSuccess.setTypeface(tf);
        closeBtn.setTypeface(tf);
        parcaliOdemeSolFiyatTxt.setTypeface(tf);
        parcaliOdemeSagFiyatTxt.setTypeface(tf);
        parcaliOdemeSolFiyatTitleTxt.setTypeface(tf);
        parcaliOdemeSagFiyatTitleTxt.setTypeface(tf);
        gson=new Gson();
        // A ColorDrawable of 0 is fully transparent, so the activity window behind the panel draws
        // no background colour.
        paramActivity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics metrics = activity.getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // Size is the raw screen size minus 200 pixels on each axis, e.g. 1920x1080 gives
        // 1720x880; the margin is in pixels, not dp.
        pluginsMenuView.getLayoutParams().width = screenWidth - 200;
        pluginsMenuView.getLayoutParams().height = screenHeight - 200;

        Calendar.getInstance().getTime();

        // swallow clicks on the background so they don't reach views underneath
        this.searchBg.setOnClickListener(new OnClickListener() {
            public void onClick(View paramView) {
            }
        });

        // setMenuView attaches searchView as GONE and slideDown also hides the background, so
        // nothing shows until showMenu.
        setMenuView();
        slideDown();
    }





    /**
     * Asynchronous: the list may arrive after the payment dialog is already open, and the shared
     * adapter is refreshed when it does. A false status or a parse failure leaves paymentTypes as
     * it was; errors are only logged.
     */
    private void getPaymentMethod() {
        String apiUrl = Api.service_URL_PAYMENT_METHOD;
        Log.v("getPaymentMethodUrl", apiUrl);


        ApiRequest.getInstance().fetch(false, Request.Method.GET, apiUrl, null, activity.getString(R.string.error_occured_try_again_later_txt), activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getPaymentMethodRes", response.toString());
                try {
                    PaymentModel paymentModel = gson.fromJson(response.toString(), PaymentModel.class);
                    if (paymentModel.getStatus()) {
                        // The field is replaced, not filled, so selectPaymentItem and clearPayment
                        // work on the server's list from here on.
                        paymentTypes = paymentModel.getPaymentTypes();
                        if (paymentTypes.size() != 0) {
                            paymentAdapter.addAll(paymentTypes);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getPaymentMethodError", "" + error.getMessage());
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getPaymentMethod", "" + status);
            }
        });


    }


    /**
     * All flags are cleared first, so after a call with a valid position exactly one type is
     * selected and its id is in paymentId. A position of -486 only clears the flags and leaves
     * paymentId unchanged. The whole list is handed back to the adapter to redraw.
     */
    private void selectPaymentItem(int position) {
        for (int i = 0; i < paymentTypes.size(); i++) {
            paymentTypes.get(i).setSelected(false);
        }
        if (position != -486) {
            paymentTypes.get(position).setSelected(true);
            paymentId = paymentTypes.get(position).getId();
        }
        this.paymentAdapter.addAll(paymentTypes);
    }

    private void setMenuView() {
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT; rules 10, 11, 12 and 9 are RelativeLayout's
        // ALIGN_PARENT_TOP, ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM and ALIGN_PARENT_LEFT, pinning
        // the view to every edge of its parent.
        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-2, -1);
        localLayoutParams.addRule(10);
        localLayoutParams.addRule(11);
        localLayoutParams.addRule(12);
        localLayoutParams.addRule(9);
        this.searchView.setLayoutParams(localLayoutParams);
        // Starts GONE so that adding it to the activity does not show it yet.
        this.searchView.setVisibility(View.GONE);
        this.activity.addContentView(this.searchView, localLayoutParams);
    }

    /**
     * Resets the ids, amounts and currency symbol only; leftOrders and rightOrders are reset by
     * loadData and the payment selection by clearPayment.
     */
    public void clearData() {
        salesId = null;
        fieldId = null;
        tableId = null;
        paymentId = null;
        remainingAmount = 0.0;
        selectedTotal = 0.0;
        totalAmount = 0.0;
        moneySymbol = null;
    }

    /**
     * Does nothing while no payment types have loaded, so paymentId keeps its value in that case.
     */
    public void clearPayment() {
        if (paymentTypes.size() != 0) {
            for (int i = 0; i < paymentTypes.size(); i++) {
                paymentTypes.get(i).setSelected(false);
            }
            paymentId = null;
            this.paymentAdapter.addAll(paymentTypes);
        }
    }

    /**
     * Closing without paying hides the panel and asks the fragment to reload its order list.
     */
    @OnClick(R.id.closeBtn)
    public void closeBtnClick() {
        hideMenu();
        checkOutFragment.getOrdersList(false);
    }


    public void errorMessage(String message) {
        PosaDialog.error(activity, message);
    }

    /**
     * State is cleared before hiding, so the next showMenu starts only from its own arguments.
     */
    public void hideMenu() {
        clearData();
        slideDown();
    }

    public void hideSoftKeyboard(EditText paramEditText) {
        ((InputMethodManager) this.activity.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(paramEditText.getWindowToken(), 0);
    }

    /**
     * Called from showMenu after groupedOrders is set; both lists get fresh adapters and the right
     * list starts empty.
     */
    public void loadData() {
        leftOrders.clear();
        leftOrders.addAll(groupedOrders);
        Log.v("ilkSolData", "sol Data Sayısı :" + groupedOrders.size() + "--");
        leftAdapter = new ParcaliOdemeSolListeAdapter(activity.getApplicationContext(), leftOrders);

        leftOrderRecyclerView.setAdapter(leftAdapter);
        leftOrderRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        leftAdapter.notifyDataSetChanged();

        // A tap on a left row moves one unit of that row to the right list through
        // sagaUrunGonderme.
        leftOrderRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(activity, leftOrderRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        Log.w("tablePosition", position + "");
                        sagaUrunGonderme(position);
                    }
                    @Override public void onLongItemClick(View view, int position) {
                    }
                })
        );

        // The right list is emptied, so every showMenu begins with nothing selected.
        rightOrders.clear();
        rightAdapter = new ParcaliOdemeSagListeAdapter(activity.getApplicationContext(), rightOrders);

        rightOrderRecyclerView.setAdapter(rightAdapter);
        rightOrderRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        rightAdapter.notifyDataSetChanged();

        rightOrderRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(activity, rightOrderRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        Log.w("tablePosition", position + "");
                        solaUrunGonderme(position);
                    }
                    @Override public void onLongItemClick(View view, int position) {
                    }
                })
        );


    }


    /**
     * Only a reply that parses with success true leads to parcaOdeDataGuncelleme; a false success
     * shows the server's message, and network or parse failures are only logged, leaving the panel
     * open with the selection intact.
     */
    public void parcaOde(JSONObject parameters) {
        String apiUrl = Api.service_URL_ORDER_SLIP_PAYMENT;
        Log.v(TAG, "apiUrl : " + apiUrl);

        ApiRequest.getInstance().fetch(true, Request.Method.PUT, apiUrl, parameters, "Ekleme İşlemi Başarısız", activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("parcaOdeResponse", response.toString());
                try {
                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (responseMessages.getSuccess()) {
                        parcaOdeDataGuncelleme();
                    } else {
                        errorMessage(responseMessages.getMessage());
                    }
                }catch (Exception e){
                    Log.w("parcaOdeCatch",String.valueOf(e.getMessage()));
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("parcaOdeResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("parcaOde", "" + status);
            }
        });

    }

    /**
     * Runs after a confirmed payment: the paid right rows are dropped, the right total shows 0 and
     * the fragment reloads its orders. When no rows remain on the left, the fragment's
     * orderHasBeenTaken is called; otherwise a success dialog appears. The panel then hides in
     * both cases.
     */
    public void parcaOdeDataGuncelleme() {
            rightOrders.clear();
            rightAdapter.notifyDataSetChanged();
            partitionSuccess.setVisibility(View.INVISIBLE);
            parcaliOdemeSagFiyatTxt.setText("0 "+moneySymbol);

            checkOutFragment.getOrdersList(false);

        totalAmount=totalAmount-selectedTotal;
        if(leftOrders.size()==0){
            checkOutFragment.orderHasBeenTaken(activity.getString(R.string.payment_received));
        }else {
            PosaDialog.success(activity, "Ödeme Tamamlandı");
        }
        hideMenu();

    }

    /**
     * The dialog is built anew on each call; clearPayment first drops any earlier choice, so
     * paymentId stays null until the user taps a type.
     */
    public void parcaliOdemeEkrani() {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_parca_odeme_ekrani);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        RelativeLayout customLayout = (RelativeLayout) dialog.findViewById(R.id.paymentLayout);
        RecyclerView paymentMethodRecyclerView = (RecyclerView) dialog.findViewById(R.id.paymentMethodRecyclerView);
        clearPayment();
        DisplayMetrics metrics = activity.getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        // Half the screen on each axis, e.g. 1920x1080 gives 960x540.
        customLayout.getLayoutParams().width = screenWidth / 2;
        customLayout.getLayoutParams().height = screenHeight / 2;


        RelativeLayout selectBtn = (RelativeLayout) dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = (RelativeLayout) dialog.findViewById(R.id.cancelBtn);

        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Four payment types per grid row, using the shared paymentAdapter so results that
        // getPaymentMethod receives later still appear.
        paymentMethodRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        paymentMethodRecyclerView.setAdapter(paymentAdapter);
        paymentMethodRecyclerView.setHasFixedSize(true);
        paymentMethodRecyclerView.setItemViewCacheSize(20);
        paymentMethodRecyclerView.setDrawingCacheEnabled(true);
        paymentMethodRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        paymentMethodRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(activity, paymentMethodRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        Log.w("tablePosition", position + "");
                        if (customerSelectText != null) {
                            customerSelectText.setText("MÜŞTERİ SEÇİN");
                        }
                        selectPaymentItem(position);
                    }
                    @Override public void onLongItemClick(View view, int position) {
                    }
                })
        );

        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: a type must be chosen, then remainingAmount must not be
                // negative; only then is the request started and the dialog closed, before the
                // server answers.
                if (paymentId == null) {
                    PosaDialog.warning(activity, "Ödeme Yöntemini Seçiniz");
                } else if (0.0 > remainingAmount) {
                    errorMessage("Kalan Miktardan Fazla Ücret Ödeyemezsiniz");
                } else {
                    parcaliOdemeGonder();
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

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();


    }


    /**
     * Both totals come from rightOrders alone: selectedTotal sums each right row's totalPrice and
     * remainingAmount is totalAmount minus that sum. Example: totalAmount 100 with right rows of
     * 30 and 20 gives selectedTotal 50 and remainingAmount 50; a right sum of 120 gives -20, shown
     * in red.
     */
    public void parcaliOdemeFiyatHesapla() {
        if (rightOrders.size() != 0) {
            selectedTotal = 0.0;
            for (int i = 0; i < rightOrders.size(); i++) {
                Double urunFiyati = rightOrders.get(i).totalPrice;
                Log.v("urunFiyati", i + " : " + rightOrders.size() + " :" + urunFiyati);
                selectedTotal += urunFiyati;
            }
        } else {
            selectedTotal = 0.0;
        }
        // This local symbol shadows the moneySymbol field and is read from the saved currency
        // preference on each call.
        String moneySymbol = ChangeCurrenyFormat.getMoneySymbol(AppController.getInstance().getPrefManager().getCurrency().get("currency"));
        parcaliOdemeSagFiyatTxt.setText(DataFormat.Cevir(selectedTotal.toString()) + " " + moneySymbol);
        if (selectedTotal < 0) {
            parcaliOdemeSagFiyatTxt.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else {
            parcaliOdemeSagFiyatTxt.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        remainingAmount = totalAmount - selectedTotal;
        parcaliOdemeSolFiyatTxt.setText(DataFormat.Cevir(remainingAmount.toString()) + " " + moneySymbol);
        if (remainingAmount < 0) {
            parcaliOdemeSolFiyatTxt.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else {
            parcaliOdemeSolFiyatTxt.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        Log.v("parcaliOdemeSolFiyat", remainingAmount + "--");


    }







    /**
     * Each right row's unixId holds one or more comma-separated numeric ids, one per unit, and
     * each id becomes its own entry paid with the row's unit price, not its totalPrice. Example: a
     * row with unixId "5,9" and price 12.5 yields {id:5, paid:12.5} and {id:9, paid:12.5}.
     */
    public void parcaliOdemeGonder() {
        JSONObject requestParams = new JSONObject();
        JSONArray sendOrders = new JSONArray();
        try {
            for (int i = 0; i < rightOrders.size(); i++) {
                String icerikUnix = rightOrders.get(i).unixId;
                String[] items = icerikUnix.split(",");
                for (int it = 0; it < items.length; it++) {
                    // Long.valueOf throws NumberFormatException on a non-numeric piece, and the
                    // JSONException catch below does not cover it.
                    Long ids = Long.valueOf(items[it]);
                    JSONObject obj = new JSONObject();
                    obj.put("id", ids);
                    obj.put("paid", rightOrders.get(i).price);
                    sendOrders.put(obj);
                }
            }
            // The field and table ids are added only when fieldId is non-null.
            if(fieldId!=null){
                requestParams.put("field_id", fieldId);
                requestParams.put("table_id", tableId);
            }
            requestParams.put("payment_id", paymentId);
            requestParams.put("sales_id", salesId);
            requestParams.put("payments", sendOrders);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("orderRequest",requestParams.toString());
        parcaOde(requestParams);
    }

    /**
     * Shows an error when the selection exceeds the total, does nothing when the right list is
     * empty, and otherwise opens the payment dialog.
     */
    @OnClick(R.id.partitionSuccess)
    public void partitionSuccessClick() {
        if (totalAmount < selectedTotal) {
            errorMessage("Kalan Miktardan Fazla Ücret Ödeyemezsiniz");
        }else  if(rightOrders.size()!=0){
            parcaliOdemeEkrani();
        }
    }

    /**
     * Merges an incoming unit into every right row with the same id (compared as strings), adding
     * its count and price and appending its unixId; with no match the unit becomes a new row.
     * Example: a right row with unixId "4", totalCount 1 and totalPrice 10 plus a unit with unixId
     * "9" and price 10 becomes "4,9", 2 and 20.
     */
    public void sagaGondermeDataKontrolu(OrderArranged data) {
        Log.v("sagUnixData", "unixData : "+data.unixId);
        Boolean urunVarmi = false;

        if (rightOrders.size() != 0) {
            for (int i = 0; i < rightOrders.size(); i++) {
                if ((rightOrders.get(i).id.toString()).equals(data.id.toString())) {
                    urunVarmi = true;
                    rightOrders.get(i).totalCount += data.count;
                    rightOrders.get(i).totalPrice += data.price;

                    String addUnixCode=rightOrders.get(i).unixId + "," + data.unixId;
                    rightOrders.get(i).unixId=addUnixCode;

                }
            }
        }
        if (!urunVarmi) {
            rightOrders.add(data);
        }

        // Totals must be recomputed after the list changes, because parcaliOdemeFiyatHesapla reads
        // rightOrders.
        parcaliOdemeFiyatHesapla();
        rightAdapter = new ParcaliOdemeSagListeAdapter(activity.getApplicationContext(), rightOrders);

        rightOrderRecyclerView.setAdapter(rightAdapter);
        rightOrderRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        rightAdapter.notifyDataSetChanged();


        // The confirm button is visible only while the right list has rows.
        if(rightOrders.size()>0){
            partitionSuccess.setVisibility(View.VISIBLE);
        }else {
            partitionSuccess.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Splits one unit off the tapped left row. If its unixId has several ids, the first id leaves
     * and the row drops one count and one price: "4,7,9" with totalCount 3, totalPrice 30, count 1
     * and price 10 becomes "7,9", 2 and 20. With one id the whole row is removed. The unit is
     * rebuilt as a row whose totals equal its count and price and passed to
     * sagaGondermeDataKontrolu.
     */
    public void sagaUrunGonderme(int position) {

        Double totalCount = leftOrders.get(position).totalCount;
        Double count = leftOrders.get(position).count;
        Double totalPrice = leftOrders.get(position).totalPrice;
        Double price = leftOrders.get(position).price;
        Long id = leftOrders.get(position).id;
        String title = leftOrders.get(position).title;
        String orderUnixId = leftOrders.get(position).unixId;
        String[] icerikler = orderUnixId.split(",");
        Log.v("sagaUrunGonderme", leftOrders.get(position).unixId);
        if(icerikler.length>1){
            leftOrders.get(position).totalCount=(totalCount-count);
            leftOrders.get(position).totalPrice=(totalPrice-price);

            orderUnixId =icerikler[0];

            // Rejoins every id after the first with commas; the i == 1 case starts the string so
            // no leading comma appears.
            String addIcerikler="";
            for(int i=0;i<icerikler.length;i++){
                if(i!=0){
                    String icerik=icerikler[i];
                    if(i==1){
                        addIcerikler=icerik;
                    }else {
                        addIcerikler += ","+ icerik;
                    }
                }
            }
            leftOrders.get(position).unixId  =addIcerikler;
        }else {
            leftOrders.remove(position);
        }
        leftAdapter = new ParcaliOdemeSolListeAdapter(activity.getApplicationContext(), leftOrders);

        leftOrderRecyclerView.setAdapter(leftAdapter);
        leftOrderRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        leftAdapter.notifyDataSetChanged();

        OrderArranged order = new OrderArranged();
        order.id = id;
        order.title = title;
        order.count = count;
        order.totalCount = count;
        order.price =price;
        order.totalPrice = price;
        order.unixId = orderUnixId;


        sagaGondermeDataKontrolu(order);
    }


    /**
     * Stores the sale's ids and total, starts the asynchronous payment-type fetch, shows the full
     * total on the left and 0 on the right, makes the panel visible and fills the lists.
     * groupedOrders must be non-null, since both the log loop and loadData call size on it.
     */
    public void showMenu(Long salesId, Long fieldId, Long tableId, Double totalAmount, List<OrderArranged> groupedOrders) {
        partitionSuccess.setVisibility(View.INVISIBLE);
        this.groupedOrders=null;
        // This field symbol is what parcaOdeDataGuncelleme shows; clearData sets it back to null.
        moneySymbol = ChangeCurrenyFormat.getMoneySymbol(AppController.getInstance().getPrefManager().getCurrency().get("currency"));
        this.fieldId=null;
        this.tableId=null;
        this.salesId = salesId;
        this.fieldId=fieldId;
        this.tableId=tableId;
        this.totalAmount = totalAmount;
        this.groupedOrders = groupedOrders;
        getPaymentMethod();
        parcaliOdemeSagFiyatTxt.setText("0 "+moneySymbol);
        parcaliOdemeSolFiyatTxt.setText(DataFormat.Cevir(totalAmount.toString()) + " " + moneySymbol);

        Log.v("parcaliOdemeSolFiyat", totalAmount + "--");
        slideUp();
        for (int i = 0; i < this.groupedOrders.size(); i++) {
            Log.v("gruplanmisSiparis", this.groupedOrders.get(i).totalCount + "--");
        }
        loadData();
    }

    /**
     * Hides the panel and its background at once, with no animation, and the background stops
     * taking clicks.
     */
    public void slideDown() {
        searchBg.setClickable(false);
        searchView.setVisibility(View.GONE);
        searchBg.setVisibility(View.GONE);
    }

    /**
     * Shows the panel and its background at once and lets the background take clicks again, so
     * taps do not reach the views beneath.
     */
    public void slideUp() {
        searchView.setVisibility(View.VISIBLE);
        searchBg.setVisibility(View.VISIBLE);
        searchBg.setClickable(true);
    }

    /**
     * Same merge as sagaGondermeDataKontrolu, applied to leftOrders. parcaliOdemeFiyatHesapla runs
     * afterwards and sums only rightOrders, so the totals reflect the unit removed by
     * solaUrunGonderme. The confirm button is not changed here; solaUrunGonderme has already
     * updated it.
     */
    public void solaGondermeDataKontrolu(OrderArranged data) {
        Boolean urunVarmi = false;

        if (leftOrders.size() != 0) {
            for (int i = 0; i < leftOrders.size(); i++) {
                if ((leftOrders.get(i).id.toString()).equals(data.id.toString())) {
                    urunVarmi = true;
                    leftOrders.get(i).totalCount += data.count;
                    leftOrders.get(i).totalPrice += data.price;

                    String addUnixCode=leftOrders.get(i).unixId + "," + data.unixId;
                    leftOrders.get(i).unixId=addUnixCode;

                }
            }
        }
        if (!urunVarmi) {
            leftOrders.add(data);
        }

        parcaliOdemeFiyatHesapla();
        leftAdapter = new ParcaliOdemeSolListeAdapter(activity.getApplicationContext(), leftOrders);
        leftOrderRecyclerView.setAdapter(leftAdapter);
        leftOrderRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        leftAdapter.notifyDataSetChanged();
    }

    /**
     * Same splitting rule as sagaUrunGonderme, applied to the tapped right row: the first id of a
     * multi-id row moves, or the whole row when it has a single id. Button visibility is updated
     * before the unit reaches the left list.
     */
    public void solaUrunGonderme(int position) {
        Double totalCount = rightOrders.get(position).totalCount;
        Double count = rightOrders.get(position).count;
        Double totalPrice = rightOrders.get(position).totalPrice;
        Double price = rightOrders.get(position).price;
        Long id = rightOrders.get(position).id;
        String title = rightOrders.get(position).title;
        String orderUnixId = rightOrders.get(position).unixId;
        String[] icerikler = orderUnixId.split(",");

        Log.v("sagaUrunGonderme", rightOrders.get(position).unixId);
        if(icerikler.length>1){
            rightOrders.get(position).totalCount=(totalCount-count);
            rightOrders.get(position).totalPrice = (totalPrice-price);

            orderUnixId =icerikler[0];

            String addIcerikler="";
            for(int i=0;i<icerikler.length;i++){
               if(i!=0){
                   String icerik=icerikler[i];
                   if(i==1){
                       addIcerikler=icerik;
                   }else {
                       addIcerikler += ","+ icerik;
                   }
                }
            }
            rightOrders.get(position).unixId  =addIcerikler;
        }else {
            rightOrders.remove(position);
        }
        rightAdapter = new ParcaliOdemeSagListeAdapter(activity.getApplicationContext(), rightOrders);

        rightOrderRecyclerView.setAdapter(rightAdapter);
        rightOrderRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        rightAdapter.notifyDataSetChanged();


        if(rightOrders.size()>0){
            partitionSuccess.setVisibility(View.VISIBLE);
        }else {
            partitionSuccess.setVisibility(View.INVISIBLE);
        }
        OrderArranged order = new OrderArranged();
        order.id = id;
        order.title = title;
        order.count = count;
        order.totalCount = count;
        order.price = price;
        order.totalPrice = price;
        order.unixId = orderUnixId;
        solaGondermeDataKontrolu(order);
    }
}
