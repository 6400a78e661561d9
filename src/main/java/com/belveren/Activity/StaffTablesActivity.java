/*
 * Loads the sections from the server, shows them as a selectable strip, and loads the selected
 * section's tables into a four-column grid. Control runs onResume, then getField, then
 * selectSectionItem, then getTableList; a tap on a section enters at selectSectionItem. Each
 * response replaces the sections or tables list and hands it to its adapter. The click handlers
 * read those same lists by position, so the lists must stay in step with what is shown. sectionId
 * and sectionIndex carry the current choice from one request to the next.
 */
package com.belveren.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.Adapter.AdminFieldHorizontalAdapter;
import com.belveren.Adapter.StaffTableChildListAdapter;
import com.belveren.BaseActivity;
import com.belveren.Helpers.NavigationHelper;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.Section;
import com.belveren.Models.SectionsModel;
import com.belveren.Models.Table;
import com.belveren.Models.TablesModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Waiter's home screen: the sections as a horizontal strip and the chosen section's tables as a
 * grid. An empty table opens the menu to take an order, a full one opens its order. The header
 * opens the waiting kitchen orders and the waiter's account.
 */
public class StaffTablesActivity extends BaseActivity {

    /**
     * Found with findViewById in onCreate rather than bound by annotations, so any missing id
     * shows up as a null field.
     */
    TextView pageName;
    RecyclerView fieldGridView;
    RecyclerView tablesRecyclerView;
    RelativeLayout notFoundArea;
    TextView notFoundTxt;
    ImageView waitingOrdersBtn;
    ImageView userBtn;

    AdminFieldHorizontalAdapter sectionAdapter;
    StaffTableChildListAdapter tableAdapter;
    /**
     * Both lists start empty so the adapters built in onCreate have data before the first
     * response; each response replaces the reference.
     */
    private List<Section> sections = new ArrayList<>();
    private List<Table> tables = new ArrayList<>();

    /**
     * Null until a section is selected; no table request is made before then, since getTableList
     * is reached only through selectSectionItem.
     */
    Long sectionId = null;

    /**
     * Survives reloads, so onResume reselects the section the waiter last picked.
     */
    int sectionIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_tables);

        pageName = (TextView) findViewById(R.id.tab_name);
        fieldGridView = (RecyclerView) findViewById(R.id.fieldGridView);
        tablesRecyclerView = (RecyclerView) findViewById(R.id.tablesRecyclerView);
        notFoundArea = (RelativeLayout) findViewById(R.id.notFoundArea);
        notFoundTxt = (TextView) findViewById(R.id.notFoundTxt);
        waitingOrdersBtn = (ImageView) findViewById(R.id.waitingOrdersBtn);
        userBtn = (ImageView) findViewById(R.id.userBtn);

        // Keeps the display on while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A white status bar with the light-status-bar flag, so its icons are drawn dark and stay
        // visible.
        changeStatusColor(ContextCompat.getColor(this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        pageName.setText("Masalar");

        // The adapters get the lists as they are now; later data reaches them through addAll,
        // because responses replace these list references.
        sectionAdapter = new AdminFieldHorizontalAdapter(getApplicationContext(), sections);
        tableAdapter = new StaffTableChildListAdapter(getApplicationContext(), tables);

        fieldGridView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fieldGridView.setAdapter(sectionAdapter);
        fieldGridView.setHasFixedSize(true);

        // Four tables per row.
        tablesRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        tablesRecyclerView.setAdapter(tableAdapter);
        tablesRecyclerView.setHasFixedSize(true);

        fieldGridView.addOnItemTouchListener(new RecyclerItemClickListener(this, fieldGridView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // true: a tap shows the progress indicator while the section's tables load, unlike
                // the automatic reselect in getField.
                selectSectionItem(position, true);
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        tablesRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, tablesRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the tables list last handed to tableAdapter.addAll, so the
                // table read is the one tapped.
                Table table = tables.get(position);

                // Only "empty" and "full" tables can be opened.
                if (table.getTableStatus().equals("empty")) {
                    // An empty table starts an order: the menu opens in staff mode with the
                    // section and table ids.
                    NavigationHelper.shared.MenusActivity(StaffTablesActivity.this, "staff", sectionId, table.getId());
                } else if (table.getTableStatus().equals("full")) {
                    // A full table opens its running order. The ids are sent as strings built by
                    // concatenation, so a null order id would arrive as the text "null".
                    Intent intent = new Intent(StaffTablesActivity.this, StaffOrderDetailActivity.class);
                    intent.putExtra("fieldId", sectionId + "");
                    intent.putExtra("tableId", table.getId() + "");
                    intent.putExtra("title", table.getTitle());
                    intent.putExtra("salesId", table.getOrderId() + "");
                    startActivity(intent);
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        waitingOrdersBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.shared.WaitingOrdersActivity(StaffTablesActivity.this);
            }
        });

        userBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.shared.StaffUserActivity(StaffTablesActivity.this);
            }
        });
    }

    /**
     * Tables change while the waiter is on other screens, so they are reloaded on every return.
     */
    @Override
    public void onResume() {
        super.onResume();
        getField();
    }

    /**
     * Fetches all sections without a progress indicator, then reselects the remembered section,
     * which in turn loads its tables.
     */
    private void getField() {
        ApiRequest.getInstance().fetch(false, Request.Method.GET, Api.service_URL_SECTION, null, getString(R.string.error_occured_try_again_later_txt), this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getField", response.toString());
                try {
                    // Parse errors are caught below and only printed, so a malformed response
                    // leaves the previous sections and tables on screen.
                    SectionsModel model = gson.fromJson(response.toString(), SectionsModel.class);
                    // A response whose status is false is dropped with no message to the user.
                    if (model.getStatus()) {
                        sections = model.getSections();
                        if (sections.size() != 0) {
                            sectionAdapter.addAll(sections);
                            notFoundArea.setVisibility(View.GONE);
                            // The section list may have shrunk since the last visit. For example,
                            // with sectionIndex 3 and only 2 sections, the index falls back to 0
                            // instead of reading past the end.
                            if (sectionIndex >= sections.size()) {
                                sectionIndex = 0;
                            }
                            // false: reloads on resume run without the progress indicator.
                            selectSectionItem(sectionIndex, false);
                        } else {
                            // The adapter still gets the empty list, so stale sections are
                            // cleared; the table grid is not reloaded in this case.
                            sectionAdapter.addAll(sections);
                            notFoundArea.setVisibility(View.VISIBLE);
                            notFoundTxt.setText("Bölüm Bulunamadı");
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
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getField", status + "");
            }
        });
    }

    private void getTableList(final Boolean showProgress) {
        // sectionId goes into the query as it is; selectSectionItem sets it just before calling
        // here.
        String getTablesUrl = Api.service_URL_TABLES + "?section_id=" + sectionId;
        Log.v("getTables", getTablesUrl);

        // Method 0 is Volley's Request.Method.GET, the same verb getField names by its constant.
        ApiRequest.getInstance().fetch(showProgress, 0, getTablesUrl, null, "Hata Oluştu", this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getTableList", response.toString());
                try {
                    TablesModel model = gson.fromJson(response.toString(), TablesModel.class);
                    if (model.getStatus()) {
                        // The new list replaces the old one for both the adapter and the click
                        // handler, which keeps positions in step.
                        tables = model.getTables();
                        // Handed to the adapter even when empty, so a section with no tables shows
                        // none of the previous section's tables.
                        tableAdapter.addAll(tables);
                        if (tables.size() != 0) {
                            notFoundArea.setVisibility(View.GONE);
                        } else {
                            notFoundArea.setVisibility(View.VISIBLE);
                            notFoundTxt.setText("Masa Bulunamadı");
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
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getTableList", status + "");
            }
        });
    }

    /**
     * Marks the section at the given position and loads its tables.
     */
    private void selectSectionItem(int position, Boolean showProgress) {
        // Every flag is cleared first, so exactly one section ends up marked; position must be
        // inside sections, or get throws.
        for (int i = 0; i < sections.size(); i++) {
            sections.get(i).setSelected(false);
        }
        sections.get(position).setSelected(true);
        sectionId = sections.get(position).getId();
        sectionIndex = position;
        // Passing the whole list again redraws the strip with the new highlight.
        sectionAdapter.addAll(sections);

        // Tables load only after sectionId is stored, because the request URL is built from it.
        getTableList(showProgress);
    }
}
