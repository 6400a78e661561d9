/*
 * Shows five on/off waiter permissions, each as a switch with a label, loads their starting values
 * from the stored company settings, and sends each later change to the server. onCreateView
 * inflates and binds the layout once, calls changePermissionScreen to copy the stored values into
 * the Boolean fields, labels and switches, and only then attaches the switch listeners. Each
 * permission has a value field, a change* method that redraws its label from that field, and a
 * *Ready flag that keeps the listeners from sending anything until the initial load has run. A
 * user toggle updates the field, redraws the label and calls updateStaffPermission with only that
 * one value set.
 */
package com.belveren.Fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.BaseFragment;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

public class PermissionFragment extends BaseFragment {

    @BindView(R.id.selectTableMoveTxt)TextView selectTableMoveTxt;
    @BindView(R.id.selectTableMoveSwitchButton)Switch selectTableMoveSwitchButton;

    @BindView(R.id.tablePriceTxt)TextView tablePriceTxt;
    @BindView(R.id.tablePriceSwitchButton)Switch tablePriceSwitchButton;

    @BindView(R.id.orderCompleteTxt)TextView orderCompleteTxt;
    @BindView(R.id.orderCompleteSwitchButton)Switch orderCompleteSwitchButton;

    @BindView(R.id.cancelTableTxt)TextView cancelTableTxt;
    @BindView(R.id.cancelTableSwitchButton)Switch cancelTableSwitchButton;

    @BindView(R.id.cancelOrderTxt)TextView cancelOrderTxt;
    @BindView(R.id.cancelOrderSwitchButton)Switch cancelOrderSwitchButton;

    View rootView = null;

    private OnFragmentInteractionListener mListener;

    /**
     * Current value of each permission, first read from the stored company settings and then
     * updated by the switches. Each *Ready partner starts true and is cleared by
     * changePermissionScreen; only after that do the switch listeners send changes to the server.
     */
    Boolean moveTable = false;
    Boolean moveTableReady = true;

    Boolean tablePrice = false;
    Boolean tablePriceReady = true;

    Boolean orderComplete = false;
    Boolean orderCompleteReady = true;

    Boolean cancelTable = false;
    Boolean cancelTableReady = true;

    Boolean cancelOrder = false;
    Boolean cancelOrderReady = true;

    public PermissionFragment() {
    }

    /**
     * Redraws the cancel-order label from the cancelOrder field, not from the switch: grey with
     * the negative wording when false, black with the positive wording when true. It needs the
     * views bound and the fragment attached, because the colour is resolved through getActivity().
     */
    public void changeCancelOrder(){
        if(!cancelOrder){

            cancelOrderTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey));
            cancelOrderTxt.setText("GARSON, ÜRÜNÜ İPTAL EDEMEZ");
        }else{

            cancelOrderTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            cancelOrderTxt.setText("GARSON, ÜRÜNÜ İPTAL EDEBİLİR");
        }
    }

    /**
     * Same pattern as changeCancelOrder, driven by the cancelTable field.
     */
    public void changeCancelTable(){
        if(!cancelTable){
            cancelTableTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey));
            cancelTableTxt.setText("GARSON, SİPARİŞİ İPTAL EDEMEZ");
        }else{
            cancelTableTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            cancelTableTxt.setText("GARSON, SİPARİŞİ İPTAL EDEBİLİR");
        }
    }

    /**
     * Same pattern as changeCancelOrder, driven by the orderComplete field.
     */
    public void changeOrderComplete(){
        if(!orderComplete){
            orderCompleteTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey));
            orderCompleteTxt.setText("GARSON, SİPARİŞİ TAMAMLAYAMAZ");
        }else{
            orderCompleteTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            orderCompleteTxt.setText("GARSON, SİPARİŞİ TAMAMLAYABİLİR");
        }
    }


    /**
     * Copies the five stored permissions into the fields, redraws each label and sets each switch
     * to match. Each field is assigned before its change* call because that method reads the
     * field. Each section ends by clearing its *Ready flag. In onCreateView this runs before the
     * listeners are attached, so these setChecked calls reach no listener and send nothing.
     */
    public void changePermissionScreen(){

        moveTable = MyPreferenceManager.getInstance(getActivity()).getCompany().getMoveTable();
        changeTableMove();
        if(moveTable){
            selectTableMoveSwitchButton.setChecked(true);
        }else{
            selectTableMoveSwitchButton.setChecked(false);
        }
        // From here on, the table-move listener treats switch changes as user edits and sends
        // them.
        moveTableReady = false;

        tablePrice = MyPreferenceManager.getInstance(getActivity()).getCompany().getTablePrice();
        changeTablePrice();
        if(tablePrice){
            tablePriceSwitchButton.setChecked(true);
        }else{
            tablePriceSwitchButton.setChecked(false);
        }
        tablePriceReady = false;

        orderComplete = MyPreferenceManager.getInstance(getActivity()).getCompany().getComleteOrder();
        changeOrderComplete();
        if(orderComplete){
            orderCompleteSwitchButton.setChecked(true);
        }else{
            orderCompleteSwitchButton.setChecked(false);
        }
        orderCompleteReady = false;

        cancelTable = MyPreferenceManager.getInstance(getActivity()).getCompany().getCancelTable();
        changeCancelTable();
        if(cancelTable){
            cancelTableSwitchButton.setChecked(true);
        }else{
            cancelTableSwitchButton.setChecked(false);
        }
        cancelTableReady = false;

        cancelOrder = MyPreferenceManager.getInstance(getActivity()).getCompany().getCancelOrder();
        changeCancelOrder();
        if(cancelOrder){
            cancelOrderSwitchButton.setChecked(true);
        }else{
            cancelOrderSwitchButton.setChecked(false);
        }
        cancelOrderReady = false;

    }


    /**
     * Same pattern as changeCancelOrder, driven by the moveTable field.
     */
    public void changeTableMove(){
        if(!moveTable){
            selectTableMoveTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey));
            selectTableMoveTxt.setText("GARSON, MASA TAŞIMA İŞLEMİ YAPAMAZ");
        }else{
            selectTableMoveTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            selectTableMoveTxt.setText("GARSON, MASA TAŞIMA İŞLEMİ YAPABİLİR");
        }

    }

    /**
     * Same pattern as changeCancelOrder, driven by the tablePrice field.
     */
    public void changeTablePrice(){

        if(!tablePrice){
            tablePriceTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey));
            tablePriceTxt.setText("GARSON, MASA ÜCRETİNİ GÖREMEZ");
        }else{
            tablePriceTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tablePriceTxt.setText("GARSON, MASA ÜCRETİNİ GÖREBİLİR");

        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // The view is inflated, bound and wired only on the first call. Later calls return the
        // same rootView, so binding and listener setup happen once per fragment instance.
        if(rootView==null){

            rootView = inflater.inflate(R.layout.fragment_permission, container, false);
            ButterKnife.bind(this, rootView);

            // This must come after bind, since it writes to the bound views, and before the
            // listeners are set, so the initial setChecked calls are not sent to the server.
            changePermissionScreen();

            // For example, turning this switch on after setup sets moveTable to true, shows the
            // black label and calls updateStaffPermission(null, true, null, null, null), putting
            // the value in the second slot, move_table.
            selectTableMoveSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // The log line in each branch runs whether or not the change is sent.
                    if(isChecked){

                       if(!moveTableReady) {
                           moveTable = true;
                           changeTableMove();
                           updateStaffPermission(null,moveTable,null,null,null);
                       }

                        Log.v("selectTableMove","true");

                    }
                    else {
                        Log.v("selectTableMove","false");

                        if(!moveTableReady) {
                            moveTable = false;
                            changeTableMove();
                            updateStaffPermission(null, moveTable, null, null,null);
                        }

                    }
                }
            });
            // Same flow as the table-move switch; the value goes in the third slot, table_price.
            tablePriceSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if(isChecked){

                        if(!tablePriceReady){
                            tablePrice = true;
                            changeTablePrice();
                            updateStaffPermission(null,null,tablePrice,null,null);
                        }


                        Log.v("tablePrice","true");

                    }
                    else {

                        Log.v("tablePrice","false");

                        if(!tablePriceReady) {
                            tablePrice = false;
                            changeTablePrice();
                            updateStaffPermission(null, null, tablePrice, null, null);
                        }
                    }
                }
            });
            // Same flow; the value goes in the first slot, order_complete.
            orderCompleteSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if(isChecked){

                        if(!orderCompleteReady){
                            orderComplete = true;
                            changeOrderComplete();
                            updateStaffPermission(orderComplete,null,null,null,null);
                        }


                        Log.v("orderComplete","true");

                    }
                    else {

                        Log.v("orderComplete","false");


                        if(!orderCompleteReady) {
                            orderComplete = false;
                            changeOrderComplete();
                            updateStaffPermission(orderComplete, null, null, null,null);
                        }
                    }
                }
            });
            // Same flow; the value goes in the fourth slot, cancel_table.
            cancelTableSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if(isChecked){

                        if(!cancelTableReady) {
                            cancelTable = true;
                            changeCancelTable();
                            updateStaffPermission(null,null,null,cancelTable,null);
                        }


                        Log.v("cancelTable","true");

                    }
                    else {

                        Log.v("cancelTable","false");

                        if(!cancelTableReady) {
                            cancelTable = false;
                            changeCancelTable();
                            updateStaffPermission(null, null, null, cancelTable, null);
                        }
                    }
                }
            });
            // Same flow; the value goes in the fifth slot, cancel_order.
            cancelOrderSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if(isChecked){

                        if(!cancelOrderReady) {
                            cancelOrder = true;
                            changeCancelOrder();
                            updateStaffPermission(null,null,null,null,cancelOrder);
                        }

                        Log.v("cancelOrder","true");

                    }
                    else {

                        Log.v("cancelOrder","false");

                        if(!cancelOrderReady) {
                            cancelOrder = false;
                            changeCancelOrder();
                            updateStaffPermission(null, null, null, null, cancelOrder);
                        }

                    }
                }
            });

        }

        return rootView;
    }

    /**
     * Forwards the uri only when a listener is set; otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }



    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference on detach makes onButtonPressed a no-op from then on.
        mListener = null;
    }





    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Sends one PUT request to the staff-permission URL, with a form built by
     * FormData.updateStaffSettings from the five arguments. The listeners pass null for every
     * permission except the one that changed. The field and label are already updated before this
     * call, and no callback below touches them, so a failed request leaves the screen showing the
     * new value.
     */
    public void updateStaffPermission(Boolean order_complete,Boolean move_table,Boolean table_price,Boolean cancel_table,Boolean cancel_order){

        String apiUrl =  Api.service_URL_PERMISSION_STAFF;

        Log.v("updateStaffPermission","apiUrl : "+apiUrl);

        ApiRequest.getInstance().fetch(true, Request.Method.PUT,apiUrl, FormData.updateStaffSettings(order_complete,move_table,table_price,cancel_table,cancel_order),
                "Ekleme İşlemi Başarısız", getActivity(), new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {

                        // The success, error and status callbacks only log; none re-reads the
                        // settings or resets the switch.
                        Log.w("updateStaffPermission",response.toString());

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Log.w("updateStaffPermission",error);

                    }
                }, new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int status) {
                        Log.v("updateStaffPermission",""+status);
                    }
                });
    }

}
