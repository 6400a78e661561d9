/*
 * Shows an order screen with a horizontal strip of sections and a four-column grid of the selected
 * section's tables, both filled from server requests. The first view creation fetches the
 * sections. A successful response fills the section adapter and reselects the remembered section
 * index, which marks that section, stores its id and title, and requests its tables with the id as
 * a query parameter. Tapping a section repeats that selection step, and tapping a table opens a
 * menu screen or an order detail screen depending on the table's status. The lists, the chosen ids
 * and the index are shared fields that every response and tap overwrites, and onResume runs the
 * whole chain again without a progress indicator.
 */
package com.belveren.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adisyon.posa.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.Activity.StaffOrderDetailActivity;
import com.belveren.Adapter.AdminFieldHorizontalAdapter;
import com.belveren.Adapter.StaffTableChildListAdapter;
import com.belveren.BaseFragment;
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

public class PhoneOrdersFragment extends BaseFragment {

    /**
     * Both the section response and the table response write to this area and its text, so
     * whichever response arrives last decides whether it shows and which message it carries.
     */
    @BindView(R.id.notFoundArea)
    RelativeLayout notFoundArea;
    @BindView(R.id.notFoundTxt)
    TextView notFoundTxt;


    /**
     * Cached inflated view. onCreateView inflates, binds and registers listeners only while this
     * is null, so a recreated view reuses the same views, adapters and touch listeners instead of
     * stacking new ones.
     */
    View rootView = null;

    @BindView(R.id.fieldGridView)
    RecyclerView fieldGridView;
    @BindView(R.id.tablesRecyclerView)
    RecyclerView tablesRecyclerView;

    @BindView(R.id.menuName)
    TextView menuName;
    @BindView(R.id.posaIcon)
    ImageView posaIcon;

    /**
     * Each adapter is built once over the initial empty list, and responses pass new data through
     * addAll instead of replacing the adapter.
     */
    AdminFieldHorizontalAdapter sectionAdapter;
    StaffTableChildListAdapter tableAdapter;
    /**
     * Each successful section response replaces this list, so tapped positions and sectionIndex
     * refer to the list last handed to the adapter.
     */
    private List<Section> sections = new ArrayList<>();
    private List<Table> tables = new ArrayList<>();

    /**
     * Id of the selected section, set by selectCategoryItem and read by getTableList and by the
     * table tap handler.
     */
    Long sectionId = null;


    Long tableId = null;

    /**
     * Position of the selected section, kept so that a reload in getField reselects the same
     * section instead of going back to the first one.
     */
    int sectionIndex = 0;


    String sectionTitle = "";

    String tableTitle = "";


    // Loads the sections and selects the current one
    private void getField(final Boolean showProgress) {
        // The request passes method 0, which is GET in Volley's Request.Method, and sends no body.
        String getFieldUrl = Api.service_URL_SECTION;
        Log.v("getFieldUrl", getFieldUrl);

        ApiRequest.getInstance().fetch(showProgress, 0, getFieldUrl,
                null, getString(R.string.error_occured_try_again_later_txt), getActivity(),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("getFieldResponse", response.toString());
                        try {
                            // Parses with the inherited Gson instance. An exception while parsing
                            // or reading the model ends in the catch below, and whatever was last
                            // shown stays on screen.
                            SectionsModel model = gson.fromJson(response.toString(), SectionsModel.class);
                            // A false status leaves sections unchanged, so the check below
                            // reselects from the previous list.
                            if (model.getStatus() == true) {
                                sections = model.getSections();
                                if (sections.size() != 0) {
                                    sectionAdapter.addAll(sections);
                                    notFoundArea.setVisibility(View.GONE);
                                } else {
                                    // The empty list is still pushed, so sections from an earlier
                                    // response disappear from the strip.
                                    sectionAdapter.addAll(sections);
                                    notFoundArea.setVisibility(View.VISIBLE);
                                    notFoundTxt.setText("Kategori Bulunamadı. Kategori Ekleyin");
                                }

                            }

                            // Tables are requested only through a section selection, so with no
                            // sections no table request is made and the table grid keeps its
                            // earlier contents.
                            if (sections.size() != 0) {

                                // If a reload returns fewer sections than before, the first
                                // section is selected instead.
                                if (sectionIndex >= sections.size()) {
                                    sectionIndex = 0;
                                }
                                // Passes the caller's showProgress on, so the reload triggered by
                                // onResume also fetches tables without a progress indicator.
                                selectCategoryItem(sectionIndex, showProgress);

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Network and HTTP errors are only logged here. The lists and the not-found area keep
            // their current state.
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getCategoriesError", String.valueOf(error.getMessage()));

            }
        }, new ApiRequest.apiStatus() {
            // ApiRequest's status callback is only logged here.
            @Override
            public void onClick(int status) {
                Log.v("getField", status + "");
            }
        });


    }

    // Loads the tables of the selected section
    private void getTableList(final Boolean showProgress) {

        // Appends the selected id as a query parameter. For example, section 7 gives the tables
        // URL followed by ?section_id=7.
        String getTablesUrl = Api.service_URL_TABLES + "?section_id=" + sectionId;
        Log.v("getTables", getTablesUrl);

        ApiRequest.getInstance().fetch(showProgress, 0, getTablesUrl,
                null, "Hata Oluştu", getActivity(), new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("getTableList", response.toString());
                        TablesModel model;


                        try {

                            model = gson.fromJson(response.toString(), TablesModel.class);

                            // A false status leaves tables unchanged, and the table tap handler
                            // keeps indexing that earlier list.
                            if (model.getStatus() == true) {
                                tables = model.getTables();
                                if (tables.size() != 0) {
                                    tableAdapter.addAll(tables);
                                    notFoundArea.setVisibility(View.GONE);
                                } else {
                                    notFoundArea.setVisibility(View.VISIBLE);
                                    // Pushing the empty list clears tables from the previously
                                    // selected section, and the message here replaces any section
                                    // not-found message.
                                    tableAdapter.addAll(tables);
                                    notFoundTxt.setText("Masa Bulunamadı. Masa Ekleyin");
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
                Log.v("getFoodListError", String.valueOf(error.getMessage()));

            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getTableList", status + "");

            }
        });

    }


    // Marks the section at the given position as selected and loads its tables
    private void selectCategoryItem(int position, Boolean isLoading) {
        // Clears every flag first, so after the set below exactly one section stays selected.
        for (int i = 0; i < sections.size(); i++) {
            sections.get(i).setSelected(false);
        }

        // Position must be a valid index into sections. getField passes a clamped sectionIndex,
        // and the tap handler passes an adapter position.
        sections.get(position).setSelected(true);
        sectionId = sections.get(position).getId();

        sectionIndex = position;
        sectionTitle = sections.get(position).getTitle();

        // Pushes the same list again so the adapter redraws the new selection highlight.
        sectionAdapter.addAll(sections);

        // Every selection starts a new table request, and the grid changes only when its response
        // arrives.
        getTableList(isLoading);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Skipping this block on a cached view avoids binding a second time and adding duplicate
        // touch listeners.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_orders_phone, container, false);
            ButterKnife.bind(this, rootView);

            txtBold(menuName);
            menuName.setText("Siparişler");


            sectionAdapter = new AdminFieldHorizontalAdapter(getActivity().getApplicationContext(), sections);
            tableAdapter = new StaffTableChildListAdapter(getActivity().getApplicationContext(), tables);


            LinearLayoutManager categoryHorizontal = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);


            fieldGridView.setLayoutManager(categoryHorizontal);
            fieldGridView.setAdapter(sectionAdapter);
            fieldGridView.setHasFixedSize(true);
            fieldGridView.setItemViewCacheSize(20);
            fieldGridView.setDrawingCacheEnabled(true);
            fieldGridView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


            // Tables are laid out four to a row.
            tablesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            tablesRecyclerView.setAdapter(tableAdapter);
            tablesRecyclerView.setHasFixedSize(true);
            tablesRecyclerView.setItemViewCacheSize(20);
            tablesRecyclerView.setDrawingCacheEnabled(true);
            tablesRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


            fieldGridView.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), fieldGridView, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Log.w("fieldPosition", position + "");

                            // A tapped section is reselected and its tables are reloaded with a
                            // progress indicator.
                            selectCategoryItem(position, true);
                        }

                        @Override
                        public void onLongItemClick(View view, int position) {

                        }
                    })
            );


            tablesRecyclerView.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), tablesRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Log.w("tablePosition", position + "");

                            // The position indexes this fragment's tables field, which is the same
                            // list last passed to tableAdapter.
                            tableId = tables.get(position).getId();


                            String tableStatus = tables.get(position).getTableStatus();
                            Long orderId = tables.get(position).getOrderId();
                            String title = tables.get(position).getTitle();


                            // Status "empty" opens the menus screen in owner mode for this section
                            // and table. Status "full" opens the order detail for the table's
                            // existing order. Any other status does nothing.
                            if (tableStatus.equals("empty")) {
                                NavigationHelper.shared.MenusActivity(getActivity(), "owner", sectionId, tableId);
                            } else if (tableStatus.equals("full")) {

                                Intent intent = new Intent(getActivity(), StaffOrderDetailActivity.class);
                                // The ids are concatenated with an empty string, so every extra is
                                // stored as a String, not a Long.
                                intent.putExtra("fieldId", sectionId + "");
                                intent.putExtra("tableId", tableId + "");
                                intent.putExtra("title", title);
                                intent.putExtra("salesId", orderId + "");
                                startActivity(intent);
                            }

                        }

                        @Override
                        public void onLongItemClick(View view, int position) {

                        }
                    })
            );

            // The first load shows a progress indicator. onResume, which follows creation, then
            // starts a second load without one.
            getField(true);
        }
        return rootView;


    }


    @Override
    public void onResume() {
        super.onResume();

        Log.v("onResume", "onResumeStart");

        // Fetches sections, and through the selection step the tables, every time the fragment
        // resumes, without a progress indicator.
        getField(false);
    }


}
