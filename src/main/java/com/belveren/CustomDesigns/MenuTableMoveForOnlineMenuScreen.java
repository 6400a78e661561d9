/*
 * Builds a full-screen overlay in which the user picks a section and then a table in that section,
 * and hands the choice to the dashboard activity. The layout is inflated, bound with ButterKnife
 * and added to the activity hidden by the constructor, so showMenu must be called to display it.
 * showMenu loads the sections from the server and auto-selects the first one, and every section
 * selection fetches that section's tables. Tapping a table sends the selected section and table
 * ids and titles to addTableData and then hides the overlay. The selection is kept in shared
 * fields that selectItem and the table tap handler set and that hideMenu clears.
 */
package com.belveren.CustomDesigns;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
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
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.belveren.Activity.MenuDashboardActivity;
import com.belveren.Adapter.FieldAdapter;
import com.belveren.Adapter.StaffTableChildListAdapter;
import com.belveren.Helpers.PosaAnimationHelper;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.CardMenuModel;
import com.belveren.Models.Section;
import com.belveren.Models.SectionsModel;
import com.belveren.Models.Table;
import com.belveren.Models.TablesModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The UI on screen is searchView, which setMenuView adds to the activity; this object holds the
 * state and handlers behind it.
 */
public class MenuTableMoveForOnlineMenuScreen extends View {

    /**
     * Root of the inflated layout. Every bound view lives inside it, and both slide animations
     * move it.
     */
    private View searchView;
    public String TAG = "MenuReservationList";

    private Activity activity;
    /**
     * Sections from the last getField response. The list is replaced rather than appended to, and
     * selectItem indexes it by tap position.
     */
    private List<Section> fieldList = new ArrayList<>();
    /**
     * Tables of the selected section. Tap positions index this list, so it has to match what
     * tableAdapter shows.
     */
    private List<Table> tables = new ArrayList<>();
    public Gson gson;
    /**
     * The views are bound as optional, so an id missing from the layout leaves its field null. The
     * constructor uses them without checks, so the layout must provide every id.
     */
    @Nullable
    @BindView(R.id.pluginsMenuView)
    RelativeLayout pluginsMenuView;

    @Nullable
    @BindView(R.id.tablesRecyclerView)
    RecyclerView tablesRecyclerView;

    @Nullable
    @BindView(R.id.fieldGridView)
    RecyclerView fieldGridView;
    @Nullable
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @Nullable
    @BindView(R.id.closeBtn)
    RelativeLayout closeBtn;
    @Nullable
    @BindView(R.id.titleTxt)
    TextView titleTxt;


    FieldAdapter fieldAdapter;
    StaffTableChildListAdapter tableAdapter;
    /**
     * Null until a section or table is picked, and null again after clearData. They are passed to
     * addTableData as they stand.
     */
    Long selectedFieldId=null,selectedTableId=null;
    /**
     * clearData resets only the ids, so these titles keep their last values between openings.
     */
    String selectedFieldTitle="",selectedTableTitle="";
    Context context;
    MenuDashboardActivity dashboardActivity = null;
    SearchSelectedRow rowSelectedListener;
    public interface SearchSelectedRow {
        void selectedRow(Integer selectedIndex, CardMenuModel cartModel);
    }

    @SuppressLint("ClickableViewAccessibility")
    public MenuTableMoveForOnlineMenuScreen(Context context, final Activity activity,  final MenuDashboardActivity dashboardActivity) {
        super(context);
        this.activity = activity;
        this.context = context;
        this.dashboardActivity =  dashboardActivity;
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with no parent, so its layout params come from setMenuView.
        searchView = vi.inflate(R.layout.menu_table_move_screen, null);
        ButterKnife.bind(this, searchView);

        gson = new Gson();


        // This makes the whole activity window's background transparent, not just the overlay.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = activity.getApplicationContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;



        // The panel is 60% of the screen width, with the integer division done first. For example,
        // 1280 px gives 128 * 6 = 768. The height is the screen height less 100 px, so 800 gives
        // 700.
        pluginsMenuView.getLayoutParams().width = (width/10)*6;
        pluginsMenuView.getLayoutParams().height = height-100;

        // Consumes clicks on the dimmed background so they don't reach the views below
        searchBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Closing goes through hideMenu, which also clears the selected ids.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu();
            }
        });


        // Both adapters start on the empty lists. Data arrives later through addAll.
        fieldAdapter = new FieldAdapter(activity.getApplicationContext(), fieldList);
        tableAdapter = new StaffTableChildListAdapter(activity.getApplicationContext(), tables);
        // Sections scroll horizontally in one row, while tables are laid out in a 5-column grid.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false);
        fieldGridView.setLayoutManager(mLayoutManager);
        fieldGridView.setAdapter(fieldAdapter);
        fieldGridView.setHasFixedSize(true);
        fieldGridView.setItemViewCacheSize(20);
        fieldGridView.setDrawingCacheEnabled(true);
        fieldGridView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        tablesRecyclerView.setLayoutManager(new GridLayoutManager(activity ,5));
        tablesRecyclerView.setAdapter(tableAdapter);
        tablesRecyclerView.setHasFixedSize(true);
        tablesRecyclerView.setItemViewCacheSize(20);
        tablesRecyclerView.setDrawingCacheEnabled(true);
        tablesRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Tapping a section selects it again and reloads its tables.
        fieldGridView.addOnItemTouchListener(new RecyclerItemClickListener(activity, fieldGridView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int i) {
                Log.w("fieldPosition",""+i);
                selectItem(i);
            }
            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        tablesRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, tablesRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int i) {
                Log.w("tablePosition",""+i);
                // i is the tapped adapter position and is used directly as an index into tables.
                selectedTableId = tables.get(i).getId();
                selectedTableTitle = tables.get(i).getTitle();
                // The section id and title come from the last selectItem call.
                dashboardActivity.addTableData(selectedFieldId,selectedTableId,selectedFieldTitle,selectedTableTitle);
                // hideMenu clears the ids right after the hand-off, so addTableData must rely on
                // the values it was passed.
                hideMenu();
            }
            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        // setMenuView adds the overlay as GONE, and slideDown starts it in the hidden state.
        setMenuView();
        slideDown();
    }

    /**
     * Sends a GET for the sections. On success it replaces fieldList, pushes it to the adapter and
     * selects the first section, which in turn requests that section's tables. Parse errors are
     * caught and printed, and network errors are only logged.
     */
    private void getField() {
        Log.v("getFieldUrl",Api.service_URL_SECTION);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, Api.service_URL_SECTION, null, "Hata Oluştu", activity,
                new com.android.volley.Response.Listener() {
                    @Override
                    public void onResponse(Object json) {
                        Log.w("getFieldResponse",json.toString());
                        try {
                            SectionsModel fieldModel = gson.fromJson(json.toString(), SectionsModel.class);
                            fieldList = fieldModel.getSections();
                            fieldAdapter.addAll(fieldList);
                            // With an empty list, selectItem(0) would throw, so no section is
                            // selected and the table grid keeps its previous contents.
                            if (fieldList.size() != 0) {
                                selectItem(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        volleyError.printStackTrace();
                        Log.v("getCategoriesError", "" + volleyError.getMessage());
                    }
                },

                new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int status) {
                        Log.v("getField", "" + status);
                    }
                });
    }

    /**
     * The section id goes into the query string. For example, id 7 gives service_URL_TABLES +
     * "?id=7", and a null id gives "?id=null".
     */
    private void getTableList(Long id) {
        String url = Api.service_URL_TABLES + "?id=" + id;
        ApiRequest.getInstance().fetch(true, Request.Method.GET, url, null, "Hata Oluştu", activity,
                new com.android.volley.Response.Listener() {
                    @Override
                    public void onResponse(Object json) {
                        Log.w("getTableList",json.toString());
                        try {
                            TablesModel tablesModel = gson.fromJson(json.toString(), TablesModel.class);
                            // The field is reassigned so that the tap handler indexes the latest
                            // response.
                            tables = tablesModel.getTables();
                            tableAdapter.addAll(tables);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        volleyError.printStackTrace();
                        Log.v("getFoodListError", "" + volleyError.getMessage());

                    }
                },
                new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int status) {
                        Log.v("getTableList", "" + status);
                    }
                });
    }

    /**
     * Clears the selected flag on every section, sets it on the one at position, records its id
     * and title, passes the list back to the adapter and requests its tables. position must be
     * within fieldList.
     */
    private void selectItem(int position) {
        for (int i = 0; i < fieldList.size(); i++) {
            fieldList.get(i).setSelected(false);
        }
        fieldList.get(position).setSelected(true);
        selectedFieldId = fieldList.get(position).getId();
        selectedFieldTitle = fieldList.get(position).getTitle();
        fieldAdapter.addAll(fieldList);
        getTableList(fieldList.get(position).getId());
    }

    private void setMenuView() {
        // The overlay fills the parent on all four sides.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        searchView.setLayoutParams(params);
        // It is added hidden, and slideUp makes it visible.
        searchView.setVisibility(GONE);
        activity.addContentView(searchView, params);
    }


    /**
     * Resets only the ids; the titles are kept.
     */
    public void clearData() {
        this.selectedFieldId = null;
        this.selectedTableId = null;
    }

    /**
     * Stores the listener passed in.
     */
    public void getSelectedItem(SearchSelectedRow rowSelectedListener) {
        this.rowSelectedListener = rowSelectedListener;
    }

    /**
     * Clears the selection before animating the overlay out.
     */
    public void hideMenu() {
        clearData();
        slideDown();
    }
    /**
     * Uses the given field's window token to hide the keyboard.
     */
    public void hideSoftKeyboard(EditText editText) {
        InputMethodManager imm =(InputMethodManager) this.activity.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
    /**
     * The section request is asynchronous, so the slide-up starts before any data arrives.
     */
    public void showMenu() {
        titleTxt.setText("MASA SEÇİNİZ");
        getField();
        slideUp();
    }

    /**
     * Background clicks are disabled and the background fades out. searchView is moved down by its
     * current height, and its visibility is left unchanged.
     */
    public void slideDown() {
        searchBg.setClickable(false);
        PosaAnimationHelper.alphaAnimation(searchBg, 150, 10, 1.0f, 0.0f);
        PosaAnimationHelper.translateYAnimation(searchView, 150, 160, 0, searchView.getHeight());
    }

    /**
     * Both views are made visible before their animations, since setMenuView added searchView as
     * GONE.
     */
    public void slideUp() {
        searchView.setVisibility(VISIBLE);
        searchBg.setVisibility(VISIBLE);
        searchBg.setClickable(true);
        PosaAnimationHelper.alphaAnimation(searchBg, 150, 160, 0.0f, 1.0f);
        PosaAnimationHelper.translateYAnimation(searchView, 150, 10, searchView.getHeight(), 0);
    }
}
