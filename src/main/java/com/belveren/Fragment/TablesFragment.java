/*
 * Lets a user manage sections and the numbered tables in each, keeping two lists held here in step
 * with a server. getSections loads sections. selectItem then marks one section, stores its id in
 * selectedSectionId and calls getTables for that id, so tables holds the last selected section's
 * tables. Each add, rename or delete sends one request through ApiRequest. When the reply reports
 * success, the code either reloads from the server or edits the local list at a given position and
 * passes the list to its adapter with addAll. Positions handed in by dialogs, adapters and the
 * table menu must index the lists as they stand when the reply arrives.
 */
package com.belveren.Fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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
import com.belveren.Activity.AdminDashboardActivity;
import com.belveren.Activity.CheckOutDashboardActivity;
import com.belveren.Adapter.AdminFieldVerticalAdapter;
import com.belveren.Adapter.AdminTableChildListAdapter;
import com.belveren.BaseFragment;
import com.belveren.CustomDesigns.MenuReservationList;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.RecyclerItemClickListener;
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

public class TablesFragment extends BaseFragment {
    @BindView(R.id.openFieldArea)
    TextView openFieldArea;
    @BindView(R.id.fieldRecyclerView)
    RecyclerView fieldRecyclerView;
    @BindView(R.id.tablesRecyclerView)
    RecyclerView tablesRecyclerView;
    @BindView(R.id.fieldInputArea)
    RelativeLayout fieldInputArea;
    @BindView(R.id.edtFieldName)
    EditText edtFieldName;
    @BindView(R.id.edtTableCount)
    EditText edtTableCount;
    @BindView(R.id.edtTableStartCount)
    EditText edtTableStartCount;
    @BindView(R.id.addFieldBtn)
    ImageView addFieldBtn;
    @BindView(R.id.tableListTitle)
    TextView tableListTitle;
    @BindView(R.id.addNewTable)
    TextView addNewTable;

    /**
     * Built once, in the first onCreateView, and reused. A table tap opens it with the selected
     * section id.
     */
    private MenuReservationList menuReservationList;
    AdminFieldVerticalAdapter fieldAdapter;
    AdminTableChildListAdapter tableAdapter;
    /**
     * Keeps the inflated layout, so later onCreateView calls return the same view without
     * rebinding, adding listeners again or refetching.
     */
    View rootView = null;
    /**
     * Replaced outright by each parsed getSections reply. The adapter sees changes only through
     * addAll, so every local edit below is followed by an addAll call.
     */
    private List<Section> sections = new ArrayList<>();
    public String TAG = TablesFragment.class.getSimpleName();
    /**
     * Replaced by getTables only when the reply's status is true. The position-based table edits
     * below index into this list.
     */
    private List<Table> tables = new ArrayList<>();
    /**
     * Null until selectItem runs on a non-empty section list. While it is null, addNewTableOnClick
     * does nothing.
     */
    Long selectedSectionId = null;
    String statusText = "";
    /**
     * Both dashboards are read from static shared instances, and either may be null. Each non-null
     * one gets a callback that reloads sections.
     */
    AdminDashboardActivity adminDashboard = null;
    CheckOutDashboardActivity checkOutDashboard = null;
    public String gelenEkran ="owner";

    public TablesFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // The null check limits all setup below to the first call for this fragment instance. That
        // covers binding, watchers, touch listeners, dashboard callbacks and the first fetch.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tables, container, false);
            ButterKnife.bind(this, rootView);

            adminDashboard = AdminDashboardActivity.sharedInstance;
            checkOutDashboard = CheckOutDashboardActivity.sharedInstance;
            // The adapters start on the list objects that exist now. After getSections or
            // getTables swap in new lists, the adapters only see those lists through addAll.
            fieldAdapter =  new AdminFieldVerticalAdapter(getActivity().getApplicationContext(), sections,this);
            tableAdapter =  new AdminTableChildListAdapter(getActivity().getApplicationContext(), tables);
            RecyclerView.LayoutManager fieldManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            fieldRecyclerView.setLayoutManager
                    (fieldManager);
            fieldRecyclerView.setAdapter(fieldAdapter);
            // setHasFixedSize tells the RecyclerView that adapter changes do not resize the view
            // itself. The item cache keeps up to 20 off-screen rows bound for reuse.
            fieldRecyclerView.setHasFixedSize(true);
            fieldRecyclerView.setItemViewCacheSize(20);
            fieldRecyclerView.setDrawingCacheEnabled(true);
            fieldRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // Tables are laid out four to a row.
            RecyclerView.LayoutManager manager = new GridLayoutManager(getActivity(),4);
            tablesRecyclerView.setLayoutManager(manager);
            tablesRecyclerView.setAdapter(tableAdapter);
            tablesRecyclerView.setHasFixedSize(true);
            tablesRecyclerView.setItemViewCacheSize(20);
            tablesRecyclerView.setDrawingCacheEnabled(true);
            tablesRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            if(menuReservationList==null){
                menuReservationList=new MenuReservationList(getActivity().getApplicationContext(),getActivity(),this);
            }

            // The add button is shown only while all three inputs are filled
            edtFieldName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty name always hides the add button. A non-empty name shows it only
                    // when both number fields also have text, so typing here never hides it.
                    if(s.length()!=0){
                        if(edtTableCount.length()>0 && edtTableStartCount.length()>0){
                            addFieldBtn.setVisibility(View.VISIBLE);
                        }
                    } else {
                        addFieldBtn.setVisibility(View.INVISIBLE);
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {}
            });
            edtTableCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same rule as the name watcher, checking the name and start fields.
                    if(s.length()!=0){
                        if(edtFieldName.length()>0 && edtTableStartCount.length()>0){
                            addFieldBtn.setVisibility(View.VISIBLE);
                        }
                    }else{
                        addFieldBtn.setVisibility(View.INVISIBLE);
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {}
            });
            edtTableStartCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same rule again, checking the name and count fields.
                    if(s.length()!=0){
                        if(edtFieldName.length()>0 && edtTableCount.length()>0){
                            addFieldBtn.setVisibility(View.VISIBLE);
                        }
                    }else{
                        addFieldBtn.setVisibility(View.INVISIBLE);
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {}
            });

            // The tap reads the tables field at tap time, so after getTables replaces it the
            // position indexes the new list. The table's order id is passed on to the menu with
            // the table.
            tablesRecyclerView.addOnItemTouchListener(
                    new RecyclerItemClickListener(getContext(), tablesRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Long orderId = tables.get(position).getOrderId();
                            openTableDetailMenu(tables.get(position),orderId,position);
                        }
                        @Override
                        public void onLongItemClick(View view, int position) {}
                    })
            );

            // Tapping the tables entry on either dashboard reloads sections. That reselects the
            // first section and reloads its tables.
            if(adminDashboard != null){
                adminDashboard.selectTableOnClick(new AdminDashboardActivity.TablesOnClick() {
                    @Override
                    public void onClick() {
                        getSections();
                    }
                });
            }

            if(checkOutDashboard != null){
                checkOutDashboard.selectTableOnClick(new CheckOutDashboardActivity.TablesOnClick() {
                    @Override
                    public void onClick() {
                        getSections();
                    }
                });
            }
            // First load. It goes on to selectItem(0) and getTables only when at least one section
            // comes back.
            getSections();
        }
        return rootView;
    }

    /**
     * Runs after the server confirms a section delete. It removes the row locally, then selects
     * the first remaining section, which reloads that section's tables. If no section remains,
     * selectItem returns at once, so selectedSectionId and the table list keep their previous
     * values.
     */
    public void changeFieldData(int position){
        this.sections.remove(position);
        fieldAdapter.addAll(sections);
        selectItem(0);
    }

    /**
     * Runs after a confirmed table delete, with no refetch. Later rows shift down by one: removing
     * position 2 from five tables moves the former positions 3 and 4 to 2 and 3.
     */
    public void changeTableData(int position){
        this.tables.remove(position);
        tableAdapter.addAll(tables);
    }

    /**
     * Copies a confirmed rename into the local list and redraws it without asking the server
     * again.
     */
    public void updateFieldData(int position,String name){
        this.sections.get(position).setTitle(name);
        fieldAdapter.addAll(sections);
    }

    /**
     * Copies a confirmed status and title change into the table at that position, without
     * refetching.
     */
    public void updateTableData(int position,String status,String title){
        this.tables.get(position).setTableStatus(status);
        this.tables.get(position).setTitle(title);
        this.tableAdapter.addAll(tables);
    }


    /**
     * The new table's title is the next count in the current list, raised past any title already
     * in use. For example, with 7 tables titled 1 to 7 the request sends "8". The list is reloaded
     * once the server reports success.
     */
    @OnClick(R.id.addNewTable)
    public void addNewTableOnClick(){
        // Before any section has been selected the tap is ignored.
        if(selectedSectionId!=null){
            // Starting at size plus one and stepping up gives the smallest free number at or above
            // the count. Gaps below that are not filled: with titles 1, 2 and 4 the size is 3, so
            // it tries 4, finds it taken, and sends 5, leaving 3 unused.
            int next = tables.size() + 1;
            while (isTableTitleUsed(String.valueOf(next))) {
                next++;
            }
            String title = String.valueOf(next);
            addTable(title, selectedSectionId);
        }
    }

    /**
     * Compares exact strings, so a title "08" does not block "8". A table whose title is null
     * never matches, because equals returns false for null.
     */
    private boolean isTableTitleUsed(String title) {
        for (Table table : tables) {
            if (title.equals(table.getTitle())) {
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.openFieldArea)
    public void openFieldAreaOnClick(){
        // Toggles the add-section form. GONE, unlike INVISIBLE, frees the space the form takes in
        // the layout.
        if(fieldInputArea.getVisibility() == View.VISIBLE){
            fieldInputArea.setVisibility(View.GONE);
        } else {
            fieldInputArea.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.addFieldBtn)
    public void addFieldBtnOnClick(){
        // All three inputs are read before the form is reset, so the typed values reach
        // addSection. The two numbers go through Integer.parseInt, which throws
        // NumberFormatException for text that is not a plain integer.
        String name = edtFieldName.getText().toString();
        int tableCount = Integer.parseInt(edtTableCount.getText().toString());
        int tableStartCount =  Integer.parseInt(edtTableStartCount.getText().toString());
        // Clearing the name fires its watcher, which hides the add button. The start field is then
        // refilled with 1 as the default for the next entry.
        edtFieldName.setText("");
        edtTableCount.setText("");
        edtTableStartCount.setText("1");
        fieldInputArea.setVisibility(View.GONE);
        addSection(name,tableCount,tableStartCount);
    }

    public void deleteFieldDialog(final int position){
        // Title and id are captured when the dialog opens. On confirm, the delete request is sent,
        // and the row at position is removed only after the server reports success.
        final String title = sections.get(position).getTitle();
        String description = title + " Alanını silmek istediğinize emin misiniz?";
        final Long sectionId = sections.get(position).getId();

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_general_delete_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView title1 = (TextView) dialog.findViewById(R.id.title);
        TextView cancelTitle = (TextView) dialog.findViewById(R.id.cancelTitle);
        TextView selectTitle = (TextView) dialog.findViewById(R.id.selectTitle);
        title1.setText(description);
        // The font is loaded from assets each time the dialog opens. It is applied to the message
        // and both button labels.
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasNeue-Regular.otf");
        title1.setTypeface(custom_font);
        cancelTitle.setTypeface(custom_font);
        selectTitle.setTypeface(custom_font);
        RelativeLayout confirmButton = (RelativeLayout) dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelButton = (RelativeLayout) dialog.findViewById(R.id.cancelBtn);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteSection(sectionId,position);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public void deleteTableDialog(final int position){
        // Same flow as deleteFieldDialog, but for the table at position. The message names the
        // table by its title.
        final String title = tables.get(position).getTitle();
        String description = title + " Nolu Masayı silmek istediğinize emin misiniz?";
        final Long tableId = tables.get(position).getId();

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_general_delete_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView title1 = (TextView) dialog.findViewById(R.id.title);
        TextView cancelTitle = (TextView) dialog.findViewById(R.id.cancelTitle);
        TextView selectTitle = (TextView) dialog.findViewById(R.id.selectTitle);
        title1.setText(description);
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasNeue-Regular.otf");
        title1.setTypeface(custom_font);
        cancelTitle.setTypeface(custom_font);
        selectTitle.setTypeface(custom_font);
        RelativeLayout confirmButton = (RelativeLayout) dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelButton = (RelativeLayout) dialog.findViewById(R.id.cancelBtn);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteTable(tableId,position);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * The input is prefilled with the current name. The section id is looked up by position when
     * Update is tapped, and the local name changes only after the server confirms.
     */
    public void editFieldDialog(final int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final EditText input = new EditText(getActivity());

        builder.setMessage("Alanı Güncelleyin");

        String title = sections.get(position).getTitle();
        input.setText(title);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);

        builder.setPositiveButton("Güncelle", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String title = input.getText().toString();
                Long id = sections.get(position).getId();
                updateSection(id,position,title);
            }
        });

        // Cancel needs no work, because AlertDialog buttons dismiss the dialog on their own.
        builder.setNegativeButton("İptal", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });
        builder.show();
    }

    /**
     * Shows a failure message from a server reply as an error dialog. The update and delete
     * replies below route here.
     */
    @Override
    public void errorMessage(String message){
        PosaDialog.error(getActivity(),message);
    }


    /**
     * Clearing every flag first leaves exactly one section marked. For sections A and B,
     * selectItem(1) marks only B, stores B's id, sets the heading to B's title plus the suffix in
     * upper case, and fetches B's tables. On an empty list nothing changes.
     */
    public void selectItem(int position) {
        if(sections.size() != 0){
            for (int i=0; i< sections.size();i++){
                sections.get(i).setSelected(false);
            }
            sections.get(position).setSelected(true);
            fieldAdapter.addAll(sections);
            // This must be set before getTables runs, because getTables builds its URL from this
            // field.
            selectedSectionId = sections.get(position).getId();
            String listTableName = sections.get(position).getTitle() + " Bölümü - Masa Listesi";
            tableListTitle.setText(listTableName.toUpperCase());
            getTables();
        }
    }

    /**
     * Forwards the selected section id, the tapped table, its order id and its list position to
     * the reservation menu.
     */
    public void openTableDetailMenu(Table table,Long orderId,int position){
        menuReservationList.showMenu(selectedSectionId,table,orderId,position);
    }

    /**
     * Replaces `sections` with the server list and refreshes the adapter. When the list is not
     * empty it selects the first entry, which also loads that section's tables.
     */
    private void getSections(){
        Log.v("getSections", Api.service_URL_SECTION);
        ApiRequest.getInstance().fetch(true,Request.Method.GET,Api.service_URL_SECTION, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getSections", response.toString());
                try {
                    final SectionsModel sectionData= gson.fromJson(response.toString(),SectionsModel.class);

                    // The field now points at the parsed list, and the adapter gets that same list
                    // through addAll.
                    sections = sectionData.getSections();
                    fieldAdapter.addAll(sections);
                    if(sections.size()!=0){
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
                Log.v("getSections",String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getSections","" + status);
            }
        });
    }

    /**
     * Sends the name, table count and start number in one POST. Any reply that reaches the success
     * listener reloads sections without checking a status flag. The reload moves the selection
     * back to the first section.
     */
    public void addSection(final String title,final int count,final int startCount){
        Log.v(TAG,"apiUrl : " + Api.service_URL_SECTION);
        ApiRequest.getInstance().fetch(true,Request.Method.POST,Api.service_URL_SECTION, FormData.addSection(title,count,startCount), "Ekleme İşlemi Başarısız", getActivity(),new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                Log.w("addFieldResponse", response.toString());
                getSections();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("addCategoryResponse",error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("addSection","" + status);
            }
        });
    }

    /**
     * Sends the new name with the active flag set to true. A true status replaces the title at
     * position; a false status shows the server's message.
     */
    public void updateSection(final Long id,final int position,final String name){
        sections.get(position).getActive();
        Log.v(TAG,"updateSection : " + Api.service_URL_SECTION);
        ApiRequest.getInstance().fetch(true,Request.Method.PUT, Api.service_URL_SECTION, FormData.updateSection(id,name,true), "Güncelleme İşlemi Başarısız", getActivity(), new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                Log.v("updateSection", response.toString());
                try {
                    final ResponseMessages responseMessages= gson.fromJson(response.toString(), ResponseMessages.class);
                    if(responseMessages.getStatus()){
                        updateFieldData(position,name);
                     }else{
                        errorMessage(responseMessages.getMessage());
                    }
                } catch (Exception e) {
                    // Parse failures are only logged, and the local list is left unchanged.
                    Log.v("updateSection",String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.v("updateSection",String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("updateSection","" + status);
            }
        });
    }

    public void deleteSection(final Long id,final int position){
        // The id is sent both in the query string and in the form body from FormData.getId. A true
        // status removes the row through changeFieldData, and a false status shows the server's
        // message.
        String url = Api.service_URL_SECTION + "?id=" + id;
        Log.v(TAG,"apiUrl : " + url);
        ApiRequest.getInstance().fetch(true,Request.Method.DELETE, url, FormData.getId(id), "Silme İşlemi Başarısız", getActivity(), new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                Log.w("deleteCategoryResponse", response.toString());
                try {
                    final ResponseMessages responseMessages= gson.fromJson(response.toString(),ResponseMessages.class);
                    if(responseMessages.getStatus()){
                        changeFieldData(position);
                    } else {
                        errorMessage(responseMessages.getMessage());
                    }
                } catch (Exception e){}
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("LoginError",error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("deleteSection","" + status);
            }
        });
    }

    public void getTables(){

        // Lists the tables of selectedSectionId through the section_id query parameter.
        String url = Api.service_URL_TABLES + "?section_id="+selectedSectionId;
        Log.v("getTables", url);
        ApiRequest.getInstance().fetch(true,Request.Method.GET,url, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getTables", response.toString());
                try {
                    final TablesModel tablesModel= gson.fromJson(response.toString(),TablesModel.class);
                    // Only a true status replaces the list. Otherwise the tables already on screen
                    // stay, which may be those of a previously selected section.
                    if(tablesModel.getStatus()){
                        tables = tablesModel.getTables();
                        tableAdapter.addAll(tables);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("getTables",String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getTables",String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getTables","" + status);
            }
        });
    }

    /**
     * Posts the title, the section id and the constant 1 through FormData.createTable. On success
     * it reloads the whole table list rather than inserting a row locally, so the new table
     * appears with the id the server assigned.
     */
    public void addTable(final String title,final Long sectionId){
        Log.v(TAG,"addTable : " + Api.service_URL_TABLES);
        ApiRequest.getInstance().fetch(true,Request.Method.POST, Api.service_URL_TABLES, FormData.createTable(title,sectionId,1), "Güncelleme İşlemi Başarısız", getActivity(), new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                Log.v("addTable", response.toString());
                try {
                    final ResponseMessages responseMessages= gson.fromJson(response.toString(), ResponseMessages.class);
                    if(responseMessages.getStatus()){
                        getTables();
                    }
                } catch (Exception e) {
                    Log.v("addTable",String.valueOf(e.getMessage()));
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.v("addTable",String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("addTable","" + status);
            }
        });
    }

    public void updateTable(final Long id,final int position,final String status,final String title){
        // Sends id, status and title by PUT to the tables URL, with no query string. Callers pass
        // the table's position in tables, and that entry changes only when the reply's status is
        // true.
        String url = Api.service_URL_TABLES;
        Log.v(TAG,"updateTable : " + url);
        ApiRequest.getInstance().fetch(true,Request.Method.PUT, url, FormData.updateTable(id,status,title), "Güncelleme İşlemi Başarısız", getActivity(), new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                Log.v("updateTable", response.toString());
                try {
                    final ResponseMessages responseMessages= gson.fromJson(response.toString(), ResponseMessages.class);
                    if(responseMessages.getStatus()) {
                        updateTableData(position, status, title);
                     }else{
                        errorMessage(responseMessages.getMessage());
                    }
                } catch (Exception e) {
                    Log.v("updateTable",String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.v("updateTable",String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("updateTable","" + status);
            }
        });
    }

    public void deleteTable(final Long id,final int position){
        // Works like deleteSection, for one table: the id goes in both query and body, a true
        // status removes the row by position, and a false status shows the server's message.
        String url = Api.service_URL_TABLES + "?id=" + id;
        Log.v(TAG, "apiUrl : " + url);
        ApiRequest.getInstance().fetch(true,Request.Method.DELETE, url, FormData.getId(id), "Silme İşlemi Başarısız", getActivity(), new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                Log.w("deleteTableResponse", response.toString());
                try {
                    final ResponseMessages responseMessages= gson.fromJson(response.toString(), ResponseMessages.class);
                    if(responseMessages.getStatus()){
                        changeTableData(position);
                    } else {
                        errorMessage(responseMessages.getMessage());
                    }
                } catch (Exception e) {}
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("deleteTableError",error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("deleteTable","" + status);
            }
        });
    }


}
