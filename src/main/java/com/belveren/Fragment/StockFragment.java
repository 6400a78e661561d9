/*
 * Manages a stock list screen. It loads all stock items and a separate alert list from the stock
 * service, shows one of them in a RecyclerView, and lets the user add, edit or delete items
 * through a form. The two lists live in stocks and alertStocks, and listType decides which one the
 * adapter shows and which one every tapped, edited or deleted position is read from. Tapping a row
 * copies it into the form and sets selectedStockId, which turns the save button from a create
 * (POST) into an update (PUT); clearData resets that state. After a successful create or update
 * the full list is fetched again, while a successful delete removes the row locally.
 */
package com.belveren.Fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.Adapter.StockListAdapter;
import com.belveren.AppController;
import com.belveren.BaseFragment;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.ResponseMessages;
import com.belveren.Models.StockModel;
import com.belveren.Models.Stocks;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import java.util.ArrayList;
import java.util.List;

public class StockFragment extends BaseFragment {
    private static final String TAG = StockFragment.class.getSimpleName();

    /**
     * The views below are bound by ButterKnife.bind in onCreateView, so none of them may be
     * touched before that call.
     */
    @BindView(R.id.currencyTxt)
    TextView currencyTxt;
    @BindView(R.id.alertBtn)
    ImageView alertBtn;
    @BindView(R.id.listBtn)
    ImageView listBtn;
    @BindView(R.id.newStockBtn)
    TextView newStockBtn;
    @BindView(R.id.adetBtn)
    TextView adetBtn;
    @BindView(R.id.kiloBtn)
    TextView kiloBtn;
    @BindView(R.id.paketBtn)
    TextView paketBtn;
    @BindView(R.id.litreBtn)
    TextView litreBtn;
    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @BindView(R.id.edtTotalQuantity)
    EditText edtTotalQuantity;
    @BindView(R.id.edtPrice)
    EditText edtPrice;
    @BindView(R.id.edtWarningQuantity)
    EditText edtWarningQuantity;
    @BindView(R.id.deleteStockBtn)
    TextView deleteStockBtn;
    @BindView(R.id.addStockBtn)
    TextView addStockBtn;
    @BindView(R.id.stockSubtitle)
    TextView stockSubtitle;
    @BindView(R.id.stockRecyclerView)
    RecyclerView stockRecyclerView;
    @BindView(R.id.noDataArea)
    RelativeLayout noDataArea;

    /**
     * Cached inflated layout; onCreateView inflates, binds and fetches only while this is null, so
     * a later call reuses the view without reloading data.
     */
    View rootView = null;
    /**
     * Latest full stock list from the service. getStockList replaces the reference, so code reads
     * the field each time rather than keeping an older list.
     */
    private List<Stocks> stocks = new ArrayList<>();
    /**
     * Items from the alert request; they are kept aside and pushed to the adapter only when the
     * alert button is pressed.
     */
    private List<Stocks> alertStocks = new ArrayList<>();
    StockListAdapter stockAdapter;

    /**
     * Unit sent with create and update requests. The type buttons set it to "adet", "kilo",
     * "paket" or "litre"; editing a row sets it to whatever value that row holds.
     */
    String pieceType = "adet";
    /**
     * Id of the row being edited. Null means the form is in create mode, and addStockBtnOnClick
     * uses this to choose between addStock and updateStock.
     */
    Long selectedStockId = null;
    /**
     * Index of the last tapped row within the list shown at that time; the delete button uses it.
     */
    int selectedPosition = 0;
    /**
     * Either "stock" or "alert"; selects which of the two lists positions refer to.
     */
    String listType = "stock";

    /**
     * Requests the alert list. The parsed items only replace alertStocks and are not given to the
     * adapter here.
     */
    private void getAlertList() {
        String resultUrl = Api.service_URL_STOCK + "?alerts";
        Log.v("getAlertListUrl", resultUrl);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, resultUrl, null, "Hata Oluştu", getActivity(),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object result) {
                        Log.w("getAlertListRes", result.toString());

                        try {
                            // A response that fails to parse, or any exception while handling it,
                            // lands in the catch below and shows the no-data area.
                            StockModel stockModel = gson.fromJson(result.toString(), StockModel.class);

                            // When status is false, the previous alertStocks stays as it was.
                            if (stockModel.getStatus()) {
                                alertStocks = stockModel.getStocks();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            noDataArea.setVisibility(View.VISIBLE);
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        // The message is passed as text, so an error without one still reaches
                        // the no-data line below.
                        Log.v("getAlertListError", String.valueOf(error.getMessage()));
                        noDataArea.setVisibility(View.VISIBLE);
                    }
                },
                new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int result) {
                        Log.v("getAlertList", "" + result);
                    }
                });
    }

    /**
     * Loads the full stock list. On a successful status it replaces stocks and refills the adapter
     * with it, but only while the full list is shown.
     */
    private void getStockList() {
        Log.v("getStockListUrl", Api.service_URL_STOCK);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, Api.service_URL_STOCK, null, "Hata Oluştu", getActivity(),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object result) {
                        Log.w("getStockListRes", result.toString());

                        try {

                            StockModel stockModel = gson.fromJson(result.toString(), StockModel.class);

                            // A false status changes neither the list nor the no-data area.
                            if (stockModel.getStatus()) {
                                stocks = stockModel.getStocks();

                                // An empty list leaves the adapter untouched and shows the no-data
                                // area instead. A non-empty list hides the area even while the
                                // alert list is shown.
                                if (stocks.size() != 0) {
                                    // In alert mode the new list is only stored; listBtnOnClick
                                    // pushes it to the adapter later.
                                    if (listType.equals("stock")) {
                                        stockAdapter.addAll(stocks);
                                    }
                                    noDataArea.setVisibility(View.GONE);
                                } else {
                                    noDataArea.setVisibility(View.VISIBLE);
                                }
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            noDataArea.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        Log.v("getStockListError", String.valueOf(error.getMessage()));
                        noDataArea.setVisibility(View.VISIBLE);
                    }
                },
                new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int result) {
                        Log.v("getStockList", "" + result);
                    }
                });
    }

    /**
     * Highlights the button for the given unit without greying the others, so callers run
     * clearTypeBtn first. For example, "kilo" turns kiloBtn green, while an unknown value returns
     * early and leaves all buttons grey.
     */
    public void activeTypeBtn(String type) {
        TextView selectedPieceType = null;

        switch (type) {
            case "adet":
                selectedPieceType = adetBtn;
                break;
            case "kilo":
                selectedPieceType = kiloBtn;
                break;
            case "paket":
                selectedPieceType = paketBtn;
                break;
            case "litre":
                selectedPieceType = litreBtn;
                break;
            default:
                return;
        }

        selectedPieceType.setBackgroundResource(R.drawable.layout_bg_green);
    }

    /**
     * Creates an item by POSTing the form values with a null id and the current pieceType. The
     * null id and the method are the only differences from updateStock.
     */
    public void addStock(String title, final int totalQuantity, Double price, int warningQuantity) {
        String resultUrl = Api.service_URL_STOCK;
        Log.v(TAG, "apiUrl : " + resultUrl);

        ApiRequest.getInstance().fetch(true, Request.Method.POST, resultUrl,
                FormData.addStock(null, title, totalQuantity, warningQuantity, price, pieceType),
                "Ekleme İşlemi Başarısız", getActivity(),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object result) {
                        Log.w("addStockResponse", result.toString());

                        // The success response is not parsed. The list is fetched again from the
                        // service, and the form returns to create mode.
                        try {
                            getStockList();
                            clearData();
                        } catch (Exception ex) {
                            Log.v("addStockResponse", String.valueOf(ex.getMessage()));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.w("addStockResponse", error);
                    }
                },
                new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int result) {
                        Log.v("addStock", "" + result);
                    }
                });
    }

    /**
     * Sends the same form data as addStock but with PUT and selectedStockId, so it must run only
     * while a row is selected.
     */
    public void updateStock(String title, final int totalQuantity, Double price, int warningQuantity) {
        String resultUrl = Api.service_URL_STOCK;
        Log.v(TAG, "apiUrl : " + resultUrl);

        ApiRequest.getInstance().fetch(true, Request.Method.PUT, resultUrl,
                FormData.addStock(selectedStockId, title, totalQuantity, warningQuantity, price, pieceType),
                "Ekleme İşlemi Başarısız", getActivity(),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object result) {
                        Log.w("updateStockResponse", result.toString());

                        // Reloading the full list picks up the changed values. clearData then
                        // drops the selection, so the next save creates a new item.
                        try {
                            getStockList();
                            clearData();
                        } catch (Exception ex) {
                            Log.v("updateStockResponse", String.valueOf(ex.getMessage()));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.w("updateStockResponse", error);
                    }
                },
                new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int result) {
                        Log.v("updateStock", "" + result);
                    }
                });
    }

    /**
     * The row is removed at the given position in the list shown, then the adapter is refilled
     * from that same list.
     */
    public void changeStockData(int position) {
        List<Stocks> shown = listType.equals("stock") ? stocks : alertStocks;
        shown.remove(position);
        // Only the local list changes and nothing is fetched again; for example, deleting index 2
        // of five rows leaves four rows without a network call.
        stockAdapter.addAll(shown);

        // Clears the form, and with it selectedStockId, since the item it pointed to is gone.
        clearData();
    }

    /**
     * Puts the form back into create mode: empty fields, the add title and save label, a hidden
     * delete button and no selected id. pieceType and the type buttons keep their last state.
     */
    public void clearData() {
        edtTitle.setText("");
        edtTotalQuantity.setText("");
        edtPrice.setText("");
        edtWarningQuantity.setText("");

        stockSubtitle.setText("ÜRÜN EKLE");
        addStockBtn.setText("KAYDET");
        deleteStockBtn.setVisibility(View.INVISIBLE);

        selectedStockId = null;
    }

    /**
     * Greys both list-mode buttons; the caller then highlights the one that should be active.
     */
    public void clearMenuBtn() {
        alertBtn.setBackgroundResource(R.drawable.layout_bg_grey);
        listBtn.setBackgroundResource(R.drawable.layout_bg_grey);
    }

    /**
     * Greys all four unit buttons, so at most one is green after activeTypeBtn runs.
     */
    public void clearTypeBtn() {
        adetBtn.setBackgroundResource(R.drawable.layout_bg_grey);
        kiloBtn.setBackgroundResource(R.drawable.layout_bg_grey);
        paketBtn.setBackgroundResource(R.drawable.layout_bg_grey);
        litreBtn.setBackgroundResource(R.drawable.layout_bg_grey);
    }

    /**
     * Deletes the selected item by id. If the service reports success, it then removes the row at
     * position from the shown list.
     */
    public void deleteStock(final int position) {
        // selectedStockId is read when the request is built, that is when the dialog is confirmed,
        // so it must still belong to the row at position.
        String resultUrl = Api.service_URL_STOCK + "?id=" + selectedStockId;
        Log.v(TAG, "apiUrl : " + resultUrl);

        ApiRequest.getInstance().fetch(true, Request.Method.DELETE, resultUrl, null,
                "Silme İşlemi Başarısız", getActivity(),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object result) {
                        Log.w("deletePaymentResponse", result.toString());

                        try {
                            ResponseMessages responseMessage = gson.fromJson(result.toString(), ResponseMessages.class);

                            // A failed delete shows the service's message and leaves both the list
                            // and the form untouched.
                            if (responseMessage.getSuccess()) {
                                changeStockData(position);
                            } else {
                                errorMessage(responseMessage.getMessage());
                            }

                        } catch (Exception ex) {
                            Log.w("deletePaymentError", String.valueOf(ex.getMessage()));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.w("deletePaymentError", error);
                    }
                },
                new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int result) {
                        Log.v("deleteStock", "" + result);
                    }
                });
    }

    /**
     * Asks for confirmation before deleting the row at position; the delete request is sent from
     * the dialog's confirm button.
     */
    public void deleteStockDialog(final int position) {
        final Dialog dialog;

        // The title is read from the list shown at the given position, so the position must be
        // valid for that list.
        String alertTitle = (listType.equals("stock") ? stocks : alertStocks).get(position).getTitle() + " ürününü silmek istiyor musunuz?";

        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_general_delete_screen);

        // A transparent window background lets the dialog layout's own background show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The font is loaded from the app's assets each time the dialog opens, then applied to the
        // title and both button labels.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasNeue-Regular.otf");

        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView cancelTitle = (TextView) dialog.findViewById(R.id.cancelTitle);
        TextView selectTitle = (TextView) dialog.findViewById(R.id.selectTitle);

        title.setTypeface(typeface);
        cancelTitle.setTypeface(typeface);
        selectTitle.setTypeface(typeface);

        title.setText(alertTitle);

        RelativeLayout selectBtn = (RelativeLayout) dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = (RelativeLayout) dialog.findViewById(R.id.cancelBtn);

        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the request starts, so the same dialog cannot send
                // the delete a second time.
                dialog.dismiss();
                deleteStock(position);
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Copies the row at position from the shown list into the form fields and takes its unit as
     * pieceType. Each value must be non-null, because toString is called on it.
     */
    public void editStockData(int position) {
        if (listType.equals("stock")) {
            edtTitle.setText(stocks.get(position).getTitle().toString());
            edtTotalQuantity.setText(stocks.get(position).getTotalQuantity().toString());
            edtPrice.setText(stocks.get(position).getPrice().toString());
            edtWarningQuantity.setText(stocks.get(position).getWarningQuantity().toString());
            pieceType = stocks.get(position).getPieceType();
        } else {
            edtTitle.setText(alertStocks.get(position).getTitle().toString());
            edtTotalQuantity.setText(alertStocks.get(position).getTotalQuantity().toString());
            edtPrice.setText(alertStocks.get(position).getPrice().toString());
            edtWarningQuantity.setText(alertStocks.get(position).getWarningQuantity().toString());
            pieceType = alertStocks.get(position).getPieceType();
        }

        // The buttons are reset before the row's unit is highlighted, so moving from a "kilo" row
        // to an "adet" row leaves only adetBtn green.
        clearTypeBtn();
        activeTypeBtn(pieceType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view is built only once. Returning the cached view skips rebinding, adapter setup
        // and both network calls on later calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_stock, container, false);
            ButterKnife.bind(this, rootView);

            // The currency code is read from the stored preference map under "currency" and shown
            // as its symbol in currencyTxt.
            String cur = (String) AppController.getInstance().getPrefManager().getCurrency().get("currency");
            String moneySymbol = ChangeCurrenyFormat.getMoneySymbol(cur);
            currencyTxt.setText(moneySymbol);

            // The adapter starts with the current, still empty stocks list; later data reaches it
            // through addAll.
            stockAdapter = new StockListAdapter(getActivity().getApplicationContext(), stocks);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            stockRecyclerView.setLayoutManager(mLayoutManager);
            stockRecyclerView.setAdapter(stockAdapter);
            stockRecyclerView.setHasFixedSize(true);
            // Keeps up to 20 off-screen row views ready to reattach without rebinding.
            stockRecyclerView.setItemViewCacheSize(20);
            stockRecyclerView.setDrawingCacheEnabled(true);
            stockRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            stockRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), stockRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Log.w("fieldPosition", position + "");

                    // The id comes from the list shown, as editStockData's fields do.
                    selectedStockId = (listType.equals("stock") ? stocks : alertStocks).get(position).getId();
                    // Stored so the delete button can later refer to this row.
                    selectedPosition = position;
                    // These labels switch the form to edit mode, and the stored id makes the next
                    // save an update.
                    addStockBtn.setText("GÜNCELLE");
                    deleteStockBtn.setVisibility(View.VISIBLE);
                    stockSubtitle.setText("ÜRÜN DETAYI");

                    editStockData(position);
                }

                @Override
                public void onLongItemClick(View view, int position) {
                }
            }));

            // Both lists are requested together but arrive independently. Only the full list
            // appears at first, because listType starts as "stock".
            getStockList();
            getAlertList();
        }

        return rootView;
    }

    /**
     * Checks the four fields in order and warns only about the first empty one. For example, with
     * a title but no total quantity the message names the current pieceType, such as "Toplam kilo
     * giriniz". Only emptiness is checked, not whether the text is a number.
     */
    boolean validateInput() {
        boolean success = true;

        if (edtTitle.getText().toString().equals("")) {
            PosaDialog.warning(getActivity(), "Ürün Adı Boş Olmmamalıdır");
            success = false;
        } else if (edtTotalQuantity.getText().toString().equals("")) {
            PosaDialog.warning(getActivity(), "Toplam " + pieceType + " giriniz");
            success = false;
        } else if (edtPrice.getText().toString().equals("")) {
            PosaDialog.warning(getActivity(), "Miktarı Giriniz");
            success = false;
        } else if (edtWarningQuantity.getText().toString().equals("")) {
            PosaDialog.warning(getActivity(), "Uyarı Limitini Giriniz");
            success = false;
        }

        return success;
    }

    /**
     * Each unit button greys the others, stores its unit in pieceType and highlights itself; that
     * value is sent with the next save.
     */
    @OnClick(R.id.adetBtn)
    public void adetBtnOnClick() {
        clearTypeBtn();
        pieceType = "adet";
        activeTypeBtn(pieceType);
    }

    @OnClick(R.id.kiloBtn)
    public void kiloBtnOnClick() {
        clearTypeBtn();
        pieceType = "kilo";
        activeTypeBtn(pieceType);
    }

    @OnClick(R.id.paketBtn)
    public void paketBtnOnClick() {
        clearTypeBtn();
        pieceType = "paket";
        activeTypeBtn(pieceType);
    }

    @OnClick(R.id.litreBtn)
    public void litreBtnOnClick() {
        clearTypeBtn();
        pieceType = "litre";
        activeTypeBtn(pieceType);
    }

    /**
     * Returns the form to create mode and greys both list buttons; listType and the list shown do
     * not change.
     */
    @OnClick(R.id.newStockBtn)
    public void newStockBtnOnClick() {
        clearMenuBtn();
        clearData();
    }

    @OnClick(R.id.addStockBtn)
    public void addStockBtnOnClick() {
        // The texts are parsed only after validation passes. For example, "12", "4.5" and "3" give
        // 12, 4.5 and 3, while text that is not a number makes the parse throw.
        if (validateInput()) {
            String title = edtTitle.getText().toString();
            int totalQuantity = Integer.parseInt(edtTotalQuantity.getText().toString());
            Double price = Double.valueOf(edtPrice.getText().toString());
            int warningQuantity = Integer.parseInt(edtWarningQuantity.getText().toString());

            // A null id means no row is selected, so the values create a new item; otherwise they
            // overwrite the selected one.
            if (selectedStockId == null) {
                addStock(title, totalQuantity, price, warningQuantity);
            } else {
                updateStock(title, totalQuantity, price, warningQuantity);
            }
        }
    }

    /**
     * The delete button is visible only after a row tap, so selectedPosition then refers to that
     * row.
     */
    @OnClick(R.id.deleteStockBtn)
    public void deleteStockBtnOnClick() {
        deleteStockDialog(selectedPosition);
    }

    /**
     * Shows the alert list. The selection is cleared first, since its id and position belonged to
     * the previous list.
     */
    @OnClick(R.id.alertBtn)
    public void alertBtnOnClick() {
        clearMenuBtn();
        alertBtn.setBackgroundResource(R.drawable.layout_bg_green);
        clearData();
        listType = "alert";

        // Uses whatever alertStocks holds now; if the alert request has not finished yet, this is
        // the empty starting list.
        stockAdapter.addAll(alertStocks);
    }

    /**
     * Shows the full list again and clears any selection made in the alert list.
     */
    @OnClick(R.id.listBtn)
    public void listBtnOnClick() {
        clearMenuBtn();
        listBtn.setBackgroundResource(R.drawable.layout_bg_green);
        clearData();
        listType = "stock";

        stockAdapter.addAll(stocks);
    }
}
