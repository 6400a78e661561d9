/*
 * Shows an overlay panel in which staff move an order to another table. The constructor inflates
 * the panel, binds its two lists, adds it hidden to the activity's content and wires the taps.
 * showMenu stores the source order and table, then loads the sections; picking a section loads its
 * tables. Tapping any table except the source one stores the target and opens a confirmation
 * dialog, whose confirm button posts the move. On success the panel closes and the calling
 * activity is told. showMenu has to run before any table tap, because the tap handler reads
 * sourceTableId.
 */
package com.belveren.CustomDesigns;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.belveren.Activity.StaffOrderDetailActivity;
import com.belveren.Adapter.FieldAdapter;
import com.belveren.Adapter.OrderCardAdapter;
import com.belveren.Adapter.StaffTableChildListAdapter;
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
 * The visible UI is the separately inflated searchView placed on the activity; this View instance
 * holds the state, adapters and handlers behind it.
 */
public class MenuStaffMoveTableScreen extends View {
    @Nullable
    @BindView(R.id.fieldGridView)
    RecyclerView fieldGridView;

    @Nullable
    @BindView(R.id.tablesRecyclerView)
    RecyclerView tablesRecyclerView;

    StaffOrderDetailActivity staffOrderActivity = null;

    List<CardMenuModel> cardMenuList = null;
    public OrderCardAdapter adapter;

    /**
     * Reassigned to each parsed response, so the adapters' own lists only see new data through
     * addAll.
     */
    private List<Section> fieldList = new ArrayList<>();
    /**
     * Replaced by each table response; tap positions index into this list, so it has to stay in
     * step with what the table adapter last received.
     */
    private List<Table> tables = new ArrayList<>();

    FieldAdapter fieldAdapter;
    StaffTableChildListAdapter tableAdapter;

    private Activity activity;
    Context context;
    public Gson gson;
    private View searchView;
    private RelativeLayout searchBg;

    /**
     * Id of the currently highlighted section, set by selectItem and sent as the first value of
     * the move request.
     */
    Long fieldId = null;
    Long targetTableId = null;
    /**
     * targetOrderId is set only when the tapped table has an order. A tap on an empty table
     * clears it, so a value from an earlier occupied table does not carry over.
     */
    Long targetOrderId = null;
    /**
     * The order being moved and the table it sits on, stored by showMenu and cleared by clearData.
     */
    Long sourceOrderId = null;
    Long sourceTableId = null;

    SearchSelectedRow rowSelectListener;

    public MenuStaffMoveTableScreen(Context context, Activity activity, StaffOrderDetailActivity staffOrderActivity) {
        super(context);

        this.activity = activity;
        this.context = context;

        this.staffOrderActivity = staffOrderActivity;

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; setMenuView later attaches it to the activity with explicit
        // layout params.
        this.searchView = li.inflate(R.layout.menu_staff_move_table, null);

        // Binds into this object using searchView as the source, so both RecyclerViews exist
        // before they are configured below.
        ButterKnife.bind(this, searchView);

        gson = new Gson();

        searchBg = (RelativeLayout) this.searchView.findViewById(R.id.pluginsMenuBg);

        // Tapping the dimmed background closes the panel, which also clears every stored id.
        searchBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu();
            }
        });

        fieldAdapter = new FieldAdapter(activity.getApplicationContext(), fieldList);
        tableAdapter = new StaffTableChildListAdapter(activity.getApplicationContext(), tables);

        RecyclerView.LayoutManager fieldLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);

        fieldGridView.setLayoutManager(fieldLayoutManager);
        fieldGridView.setAdapter(fieldAdapter);
        fieldGridView.setHasFixedSize(true);
        fieldGridView.setItemViewCacheSize(20);
        fieldGridView.setDrawingCacheEnabled(true);
        fieldGridView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Tables are laid out four per row.
        RecyclerView.LayoutManager childLayoutManager = new GridLayoutManager(activity, 4);

        tablesRecyclerView.setLayoutManager(childLayoutManager);
        tablesRecyclerView.setAdapter(tableAdapter);
        tablesRecyclerView.setHasFixedSize(true);
        tablesRecyclerView.setItemViewCacheSize(20);
        tablesRecyclerView.setDrawingCacheEnabled(true);
        tablesRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // A section tap re-highlights that section and reloads the table grid for it.
        fieldGridView.addOnItemTouchListener(new RecyclerItemClickListener(activity, fieldGridView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.w("fieldPosition", position+"");

                selectItem(position);
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        tablesRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, tablesRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.w("tablePosition", position+"");

                // taps on the order's current table are ignored
                if(!sourceTableId.toString().equals(tables.get(position).getId().toString())) {

                    // The ids are compared as strings, so two equal Long values match even when
                    // they are different boxed objects.
                    targetTableId = tables.get(position).getId();

                    // A table with an order yields a merge target, for example table 5 holding
                    // order 20 gives targetOrderId 20; an empty table sends null.
                    if(tables.get(position).getOrderId() != null) {
                        targetOrderId = tables.get(position).getOrderId();
                    } else {
                        targetOrderId = null;
                    }

                    // Nothing is sent yet; the move request only goes out from the dialog's
                    // confirm button.
                    moveTableDialog();
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        setMenuView();

        // Runs the hide animation at construction so the panel starts in its closed state.
        slideDown();
    }

    /**
     * Fetches every section with a GET and no query, parses it with Gson and pushes the list to
     * the adapter. When the list is non-empty the first section is selected, which chains into
     * getTableList; an empty list leaves the previous table grid as it was. Parse errors are
     * caught and only logged.
     */
    private void getField() {
        Log.v("getFieldUrl", Api.service_URL_SECTION);

        ApiRequest.getInstance()
                .fetch(false,
                        Request.Method.GET,
                        Api.service_URL_SECTION,
                        null,
                        "Hata Oluştu",
                        activity,
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object response_str) {
                                Log.w("getFieldResponse", response_str.toString());

                                try{

                                    SectionsModel fieldResponse = gson.fromJson(response_str.toString(), SectionsModel.class);

                                    fieldList = fieldResponse.getSections();
                                    fieldAdapter.addAll(fieldList);

                                    // Auto-selecting index 0 is what triggers the first table load
                                    // after the menu opens.
                                    if(fieldList.size() != 0)
                                        selectItem(0);

                                }catch (Exception e){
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
                    public void onClick(int type) {
                        Log.v("getField", type+"");
                    }
                });
    }

    /**
     * Loads the tables of one section, passing its id as a query value; for example section 7
     * gives the tables URL plus "?id=7".
     */
    private void getTableList(Long sectionId) {

        String getTablesUrl = Api.service_URL_TABLES + "?id=" + sectionId;

        ApiRequest.getInstance()
                .fetch(true,
                        Request.Method.GET,
                        getTablesUrl,
                        null,
                        "Hata Oluştu",
                        activity,
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object response_str) {
                                Log.w("getTableList", response_str.toString());

                                try{

                                    TablesModel tablesModel = gson.fromJson(response_str.toString(), TablesModel.class);

                                    tables = tablesModel.getTables();
                                    tableAdapter.addAll(tables);

                                }catch (Exception e){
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
                    public void onClick(int type) {
                        Log.v("getTableList", type+"");
                    }
                });
    }

    /**
     * Clears the selected flag on every section and then sets it on one, so exactly one stays
     * highlighted. It stores that section's id in fieldId, re-sends the list so the adapter
     * redraws the highlight, then reloads the tables. position must be a valid index into
     * fieldList.
     */
    private void selectItem(int position){

        for(int i = 0; i < fieldList.size(); i ++){
            fieldList.get(i).setSelected(false);
        }

        fieldList.get(position).setSelected(true);
        fieldId = fieldList.get(position).getId();

        fieldAdapter.addAll(fieldList);

        getTableList(fieldList.get(position).getId());
    }

    /**
     * The params pin the panel to all four parent edges. The panel is added GONE, and slideUp
     * makes it visible.
     */
    private void setMenuView() {
        RelativeLayout.LayoutParams rl_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        rl_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rl_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rl_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rl_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        searchView.setLayoutParams(rl_params);
        searchView.setVisibility(View.GONE);
        this.activity.addContentView(searchView, rl_params);
    }

    /**
     * Resets all five ids, including targetOrderId, so nothing from one move carries into the next
     * opening.
     */
    public void clearData() {
        fieldId = null;
        targetTableId = null;
        sourceOrderId = null;
        sourceTableId = null;
        targetOrderId = null;
    }

    public void getSelectedItem(SearchSelectedRow rowSelectResult) {
        rowSelectListener = rowSelectResult;
    }

    /**
     * Ids are cleared before the slide-out animation runs, so a table tap after this point finds
     * sourceTableId null.
     */
    public void hideMenu() {
        clearData();

        slideDown();
    }

    /**
     * Hides the soft keyboard that is attached to the given field's window.
     */
    public void hideSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Posts the move with the five ids in the order section, target table, source order, source
     * table, target order. For example, order 12 on table 3 moved to table 5 in section 2, where
     * order 20 is waiting, sends 2, 5, 12, 3, 20. The form is built when the call is made, so the
     * hideMenu call in the success branch clears ids only after they have been sent.
     */
    public void moveTable() {

        ApiRequest.getInstance()
                .fetch(true,
                        Request.Method.POST,
                        Api.service_URL_MOVE_TABLE,
                        FormData.moveTable(fieldId, targetTableId, sourceOrderId, sourceTableId, targetOrderId),
                        "Masa Taşınamadı",
                        activity,
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object response_str) {
                                Log.w("addReservation", response_str.toString());

                                try{

                                    ResponseMessages responseMessage = gson.fromJson(response_str.toString(), ResponseMessages.class);

                                    // Only a true success flag closes the panel; a false flag
                                    // leaves it open with its selection still in place.
                                    if(responseMessage.getSuccess()){

                                        PosaDialog.success(activity, "Taşıma İşlemi Gerçekleşti");

                                        hideMenu();
                                        // Runs after hideMenu, so the activity is told only once
                                        // the panel has closed and its ids are cleared.
                                        staffOrderActivity.moveTable();

                                    }

                                }catch (Exception e){
                                    e.printStackTrace();
                                    Log.w("addReservation", String.valueOf(e.getMessage()));
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.w("addReservation", error);
                            }
                        },
                        new ApiRequest.apiStatus() {
                            @Override
                            public void onClick(int type) {
                                Log.v("moveTable", type+"");
                            }
                        });
    }

    /**
     * Builds a fresh confirmation dialog on every tap and loads the font from assets each time.
     * Cancel dismisses it without sending anything; confirm sends the move using the ids set by
     * the tap.
     */
    public void moveTableDialog() {

        Typeface type = Typeface.createFromAsset(activity.getAssets(), "fonts/BebasNeue-Regular.otf");

        final Dialog dialog = new Dialog(activity);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_select_screen);

        TextView titleTxt = (TextView)dialog.findViewById(R.id.titleTxt);
        TextView cancelTitle = (TextView)dialog.findViewById(R.id.cancelTitle);
        TextView selectTitle = (TextView)dialog.findViewById(R.id.selectTitle);

        titleTxt.setText("MASAYI TAŞIMAK İSTİYOR MUSUNUZ?");

        titleTxt.setTypeface(type);
        cancelTitle.setTypeface(type);
        selectTitle.setTypeface(type);

        RelativeLayout selectBtn = (RelativeLayout)dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = (RelativeLayout)dialog.findViewById(R.id.cancelBtn);

        selectBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is taken off screen before the request starts, so it cannot be
                // confirmed a second time while the move is in flight.
                dialog.hide();
                moveTable();

            }
        });

        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Stores the source ids first, because the table tap handler compares against sourceTableId.
     * The sections are fetched again each time the menu opens.
     */
    public void showMenu(Long sourceOrder, Long sourceTable) {

        sourceOrderId = sourceOrder;
        sourceTableId = sourceTable;

        getField();

        slideUp();
    }

    public void slideDown() {
        // Making the background unclickable stops taps during the fade-out from calling hideMenu
        // again.
        searchBg.setClickable(false);
        PosaAnimationHelper.alphaAnimation(searchBg, 300, 10, 1f, 0f);
        // Slides the panel down by its own current height.
        PosaAnimationHelper.translateYAnimation(searchView, 300, 310, 0, searchView.getHeight());
    }

    public void slideUp() {
        // Both views are made visible first, because setMenuView adds the panel as GONE.
        searchView.setVisibility(View.VISIBLE);
        searchBg.setVisibility(View.VISIBLE);
        searchBg.setClickable(true);
        PosaAnimationHelper.alphaAnimation(searchBg, 300, 310, 0f, 1f);
        PosaAnimationHelper.translateYAnimation(searchView, 300, 10, searchView.getHeight(), 0);
    }

    /**
     * Callback shape for reporting a chosen row; it is stored through getSelectedItem.
     */
    public interface SearchSelectedRow {
        void selectedRow(Integer index, CardMenuModel cardMenuModel);
    }

}
