/*
 * Builds a full-screen overlay, added on top of the activity's content, for moving an open order
 * from its table to another table. showMenu stores the current order and table ids and loads the
 * sections. Selecting a section loads that section's tables into a five-column grid, and the first
 * section is selected once sections arrive. Tapping a different table records it as the target and
 * asks for confirmation, and confirming posts the move. On success the overlay is hidden, every
 * stored id is cleared, and whichever fragment was passed in is refreshed.
 */
package com.belveren.CustomDesigns;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.belveren.Adapter.FieldAdapter;
import com.belveren.Adapter.StaffTableChildListAdapter;
import com.belveren.Fragment.CheckOutFragment;
import com.belveren.Fragment.TablesFragment;
import com.belveren.Helpers.PosaAnimationHelper;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.CardMenuModel;
import com.belveren.Models.ResponseMessages;
import com.belveren.Models.Section;
import com.belveren.Models.SectionsModel;
import com.belveren.Models.Table;
import com.belveren.Models.TablesModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import java.util.ArrayList;
import java.util.List;

/**
 * The instance itself is never placed in a layout; what the user sees is searchView, inflated in
 * the constructor and added to the activity content by setMenuView.
 */
public class MenuTableMoveScreen extends View{
    public String TAG = "MenuReservationList";
    /**
     * Only one of these two fields is set: the constructor keeps tablesFragment when it is
     * non-null and otherwise keeps checkOutFragment. moveTable uses the same null test to pick
     * which one to refresh.
     */
    TablesFragment tablesFragment = null;
    CheckOutFragment checkOutFragment = null;

    /**
     * The order and table being moved, set by showMenu and reset by clearData; the table tap
     * handler compares against currentTableId.
     */
    Long currentOrderId = null;
    Long currentTableId = null;

    /**
     * Both lists are replaced by reference in the network callbacks; the adapters were built on
     * these initial empty lists and get later contents only through addAll.
     */
    private List<Section> fieldList = new ArrayList<>();
    private List<Table> tables = new ArrayList<>();

    /**
     * sectionId is set by selectItem, and the two target ids by a table tap; together with the
     * current ids they form the move request.
     */
    Long sectionId = null;
    Long targetTableId = null;
    Long targetOrderId = null;

    public Gson gson;

    SearchSelectedRow searchSelectedRow;

    private View searchView;
    private Activity activity;
    Context context;

    /**
     * Filled by ButterKnife.bind from searchView; the generated binding looks every view up as
     * optional.
     */
    @Nullable
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;

    @Nullable
    @BindView(R.id.pluginsMenuView)
    RelativeLayout pluginsMenuView;

    @Nullable
    @BindView(R.id.titleTxt)
    TextView titleTxt;

    @Nullable
    @BindView(R.id.closeBtn)
    RelativeLayout closeBtn;

    @Nullable
    @BindView(R.id.fieldGridView)
    RecyclerView fieldGridView;

    @Nullable
    @BindView(R.id.tablesRecyclerView)
    RecyclerView tablesRecyclerView;

    FieldAdapter fieldAdapter;
    StaffTableChildListAdapter tableAdapter;

    /**
     * Inflates and binds the layout, sizes the panel, wires both lists and their tap handlers,
     * adds the overlay to the activity and runs the hide animation, so a new instance starts out
     * of sight until showMenu is called.
     */
    public MenuTableMoveScreen(Context context, Activity activity, TablesFragment fragment, CheckOutFragment checkOutFragment) {
        super(context);
        this.activity = activity;
        this.context = context;
        if(fragment != null){
            tablesFragment = fragment;
        } else {
            this.checkOutFragment = checkOutFragment;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        searchView = inflater.inflate(R.layout.menu_table_move_screen, null);
        ButterKnife.bind(this, searchView);
        gson = new Gson();

        // Makes the activity's window background transparent.
        this.activity.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        DisplayMetrics metrics = activity.getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // Integer arithmetic gives about 60% of the width, dividing first: 1285 px becomes 1285 /
        // 10 = 128, times 6 = 768. The height is the screen height less 100 px.
        pluginsMenuView.getLayoutParams().width = screenWidth / 10 * 6;
        pluginsMenuView.getLayoutParams().height = screenHeight - 100;

        // Swallows clicks on the background so they do not reach views behind it
        this.searchBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        this.closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu();
            }
        });

        // The adapters hold the initial empty lists; each network response pushes new contents
        // into them with addAll.
        fieldAdapter = new FieldAdapter(activity.getApplicationContext(), fieldList);
        tableAdapter = new StaffTableChildListAdapter(activity.getApplicationContext(), tables);

        // Sections are laid out as a single horizontal row.
        RecyclerView.LayoutManager fieldGridLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        fieldGridView.setLayoutManager(fieldGridLayoutManager);

        fieldGridView.setAdapter(fieldAdapter);

        fieldGridView.setHasFixedSize(true);
        fieldGridView.setItemViewCacheSize(20);
        fieldGridView.setDrawingCacheEnabled(true);
        fieldGridView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Tables are laid out in a grid of five columns.
        RecyclerView.LayoutManager tableFragmentLayoutManager = new GridLayoutManager(activity, 5);
        tablesRecyclerView.setLayoutManager(tableFragmentLayoutManager);

        tablesRecyclerView.setAdapter(tableAdapter);

        tablesRecyclerView.setHasFixedSize(true);
        tablesRecyclerView.setItemViewCacheSize(20);
        tablesRecyclerView.setDrawingCacheEnabled(true);
        tablesRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Tapping a section selects it and reloads the table grid for that section.
        fieldGridView.addOnItemTouchListener(new RecyclerItemClickListener(activity, fieldGridView ,new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Log.w("fieldPosition",position+"");
                selectItem(position);
            }

            @Override public void onLongItemClick(View view, int position) {

            }
        })
        );

        tablesRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, tablesRecyclerView ,new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        Log.w("tablePosition", position + "");

                        // Ignore a click on the table that is being moved
                        if (!currentTableId.toString().equals(tables.get(position).getId().toString())) {
                            targetTableId = tables.get(position).getId();
                            // targetOrderId follows the tapped table and is null when that
                            // table has no order.
                            if(tables.get(position).getOrderId() != null){
                                targetOrderId = tables.get(position).getOrderId();
                            } else {
                                targetOrderId = null;
                            }
                            // Nothing is sent yet; the move is posted only if the user confirms in
                            // the dialog.
                            moveTableDialog();
                        }
                    }

                    @Override public void onLongItemClick(View view, int position) {

                    }
                })
        );

        // setMenuView has to run after binding because it adds the inflated searchView to the
        // activity; slideDown then starts the overlay hidden.
        this.setMenuView();
        this.slideDown();
    }

    public interface SearchSelectedRow {
        public void selectedRow(final Integer position, final CardMenuModel searchModel);
    }

    /**
     * GETs the section list and parses it into SectionsModel. It replaces fieldList, refreshes the
     * section adapter and selects the first section, which chains into the table request. An empty
     * list selects nothing and leaves the table grid as it was. Parse failures are printed and
     * otherwise ignored.
     */
    private void getField() {
        final String url = Api.service_URL_SECTION;

        Log.v("getFieldUrl", url);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, url, null, "Hata Oluştu", activity, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                Log.w("getFieldResponse", response.toString());
                try {
                    SectionsModel fieldModel = gson.fromJson(response.toString(), SectionsModel.class);
                    // Section taps and selectItem index this new list, so it has to match what the
                    // adapter was just given.
                    fieldList = fieldModel.getSections();

                    fieldAdapter.addAll(fieldList);

                    if (fieldList.size() != 0) {
                        selectItem(0);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getCategoriesError", String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getField", status + "");
            }
        });
    }

    /**
     * Appends the section id as a query parameter, so fieldId 7 requests service_URL_TABLES +
     * "?id=7". A null id concatenates as the text "null".
     */
    private void getTableList(Long fieldId) {
        final String url = Api.service_URL_TABLES + "?id=" + fieldId;

        ApiRequest.getInstance().fetch(true, Request.Method.GET, url, null, "Hata Oluştu", activity, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                Log.w("getTableList", response.toString());
                try {
                    TablesModel tableModel = gson.fromJson(response.toString(), TablesModel.class);
                    // The table tap handler reads ids by position from this list, which is why it
                    // is kept in step with the adapter.
                    tables = tableModel.getTables();

                    tableAdapter.addAll(tables);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getFoodListError", String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getTableList", status + "");
            }
        });
    }

    /**
     * Clears every section's selected flag and sets the chosen one, then records its id as
     * sectionId. It re-sends the list so the adapter redraws the highlight, then loads that
     * section's tables. position must be a valid index into fieldList.
     */
    private void selectItem(int position) {
        for (int i = 0; i < fieldList.size(); i++) {
            fieldList.get(i).setSelected(false);
        }
        fieldList.get(position).setSelected(true);
        sectionId = fieldList.get(position).getId();
        fieldAdapter.addAll(fieldList);

        getTableList(fieldList.get(position).getId());
    }

    /**
     * Width -2 is WRAP_CONTENT and height -1 is MATCH_PARENT, pinned to all four parent edges. The
     * view stays GONE until slideUp makes it visible.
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
     * Resets all five ids so a later move cannot reuse a section, target or order from an earlier
     * one.
     */
    public void clearData(){
        sectionId = null;
        targetTableId = null;
        currentOrderId = null;
        currentTableId = null;
        targetOrderId = null;
    }

    public void getSelectedItem(SearchSelectedRow callBack) {
        this.searchSelectedRow = callBack;
    }

    /**
     * Clears the ids before animating out, so closing the overlay also forgets the pending move.
     */
    public void hideMenu() {
        clearData();
        slideDown();
    }

    /**
     * Hides the soft keyboard tied to the given field's window.
     */
    public void hideSoftKeyboard(EditText editText) {
        InputMethodManager localInputMethodManager = (InputMethodManager) this.activity.getApplication().getSystemService("input_method");
        localInputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * POSTs the form built from the five ids. When the parsed response reports success, it shows a
     * success dialog, hides the overlay and refreshes the owning fragment. A false success flag
     * leaves the overlay open, and network errors are only logged. The form is built when
     * moveTable runs, so hideMenu clearing the ids in the callback does not affect the request
     * already sent.
     */
    public void moveTable() {
        final String url = Api.service_URL_MOVE_TABLE;
        ApiRequest.getInstance().fetch(true, Request.Method.POST, url, FormData.moveTable(sectionId, targetTableId, currentOrderId, currentTableId, targetOrderId), "Masa Taşınamadı",activity, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {

                Log.w("addReservation", response.toString());
                try {
                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    if(responseMessages.getSuccess()){
                        PosaDialog.success(activity, "İşlemi Gerçekleşti");
                        hideMenu();
                        // Same null test as the constructor, so exactly the fragment that was
                        // stored gets refreshed.
                        if(tablesFragment != null){
                            tablesFragment.getTables();
                        } else {
                            checkOutFragment.refreshCancelOrderScreen();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w("addReservation", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("addReservation", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("moveTable", status + "");
            }
        });

    }

    /**
     * Shows a title-less confirmation dialog from the dialog_select_screen layout. Its select
     * button closes the dialog and calls moveTable, and its cancel button only dismisses it. After
     * a cancel the target ids stay set until another table tap or hideMenu.
     */
    public void moveTableDialog() {

        // The font is loaded from assets each time the dialog is built.
        Typeface typefaceLight = Typeface.createFromAsset(activity.getAssets(), "fonts/BebasNeue-Regular.otf");

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_screen);
        TextView titleDialog = (TextView) dialog.findViewById(R.id.titleTxt);
        final TextView cancelTitle = (TextView) dialog.findViewById(R.id.cancelTitle);
        final TextView selectTitle = (TextView) dialog.findViewById(R.id.selectTitle);

        titleDialog.setText("MASAYI TAŞIMAK İSTİYOR MUSUNUZ?");

        titleDialog.setTypeface(typefaceLight);
        cancelTitle.setTypeface(typefaceLight);
        selectTitle.setTypeface(typefaceLight);

        RelativeLayout selectBtn = (RelativeLayout) dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = (RelativeLayout) dialog.findViewById(R.id.cancelBtn);

        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.hide();
                moveTable();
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
     * Records which order and table are being moved, then starts the section request (which leads
     * to the table request) and slides the panel in. Since the requests complete later, the panel
     * appears before its lists are filled.
     */
    public void showMenu(Long orderId, Long tableId) {
        currentOrderId = orderId;
        currentTableId = tableId;

        titleTxt.setText("MASA TAŞIMA İŞLEMİ");

        getField();
        slideUp();
    }

    /**
     * Makes the background stop taking clicks, fades it from fully opaque to transparent and moves
     * the panel down by its own height.
     */
    public void slideDown() {
        this.searchBg.setClickable(false);
        PosaAnimationHelper.alphaAnimation(this.searchBg, 150, 10, 1.0f, 0.0f);
        PosaAnimationHelper.translateYAnimation(this.searchView, 150, 160, 0, this.searchView.getHeight());
    }

    /**
     * Makes the panel and background visible and clickable, so background taps are swallowed, then
     * fades the background in and moves the panel up from its own height to its resting position.
     */
    public void slideUp() {
        this.searchView.setVisibility(VISIBLE);
        this.searchBg.setVisibility(VISIBLE);
        this.searchBg.setClickable(true);
        PosaAnimationHelper.alphaAnimation(this.searchBg, 150, 160, 0.0f, 1.0f);
        PosaAnimationHelper.translateYAnimation(this.searchView, 150, 10, this.searchView.getHeight(), 0);
    }
}
