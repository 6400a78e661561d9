/*
 * Lists the Additive items attached to a product being edited, one ek_urun_row each. A row shows
 * the upper-cased title, the getFark value with a lira sign, and the tax value. Removal goes back
 * to the owning screen: the delete button calls removeEkUrunRow with the row's position on
 * addProductScreen when that was given, and otherwise on newProductActivity. The adapter itself
 * notifies the RecyclerView only from addAll and clearItems. Long-pressing a row only gives haptic
 * feedback.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Activity.AdminPhoneNewProductActivity;
import com.belveren.AppController;
import com.belveren.CustomDesigns.MenuAddProductScreen;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Models.Additive;

import java.util.List;

public class EkUrunAdapter extends RecyclerView.Adapter<EkUrunAdapter.MyViewHolder> {

    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, so it is shared by every instance; only resetCurrentIndex writes it.
     */
    private static int currentSelectedIndex = -1;
    private SparseBooleanArray selectedItems;
    private Context mContext;
    public List dataList;
    /**
     * The two possible owners of the delete action. The button uses addProductScreen when it is
     * set and falls back to newProductActivity.
     */
    MenuAddProductScreen addProductScreen = null;
    AdminPhoneNewProductActivity newProductActivity = null;

    public class MyViewHolder extends RecyclerView.ViewHolder implements OnLongClickListener {

        public TextView titleTxt;
        public ImageView deleteBtn;
        public TextView priceTxt;
        public TextView kdvTxt;
        public View line;



        public MyViewHolder(View view) {
            super(view);
            titleTxt =  view.findViewById(R.id.titleTxt);
            deleteBtn =  view.findViewById(R.id.deleteBtn);
            priceTxt =  view.findViewById(R.id.priceTxt);
            kdvTxt =  view.findViewById(R.id.kdvTxt);
            line =  view.findViewById(R.id.line);


            view.setOnLongClickListener(this);
        }

        public boolean onLongClick(View view) {

            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

            return true;
        }

    }


    /**
     * Either owner may be null; a null argument leaves the matching field at its null initial
     * value.
     */
    public EkUrunAdapter(Context mContext, List dataList,MenuAddProductScreen addProductScreen,AdminPhoneNewProductActivity newProductActivity) {
        this.mContext = mContext;
        this.dataList = dataList;
        if(addProductScreen != null){
            this.addProductScreen = addProductScreen;
        }
        if(newProductActivity != null){
            this.newProductActivity = newProductActivity;
        }

        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();


    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }


    /**
     * Clears before copying, so passing dataList itself results in an empty list.
     */
    public void addAll(List data) {
        dataList.clear();

        dataList.addAll(data);
        notifyDataSetChanged();

    }

    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ek_urun_row, parent, false);

        return new MyViewHolder(itemView);
    }

    public int getItemCount() {
        return dataList.size();
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Additive item = (Additive) this.dataList.get(position);

        // toUpperCase uses the default locale, so the shown title depends on device language;
        // under Turkish, i becomes İ.
        String name = item.getTitle().toUpperCase();
        holder.titleTxt.setText(name);

        String unitSymbole = (String) AppController.getInstance().getPrefManager().getCurrency().get("currency");
        // the looked-up symbol is not shown; the price always uses the lira sign
        ChangeCurrenyFormat.getMoneySymbol(unitSymbole);
        String moneySymbole = "₺";

        // The price difference and the sign are joined with a space; for example, 5 shows as "5
        // ₺".
        holder.priceTxt.setText(item.getFark()+" "+moneySymbole);

        int tax;

        // Tax values below 1 are multiplied by 100 before display. Values of 1 and above show
        // unchanged, so a tax of 18 displays as 18.
        if(item.getTax()<1){
            tax = item.getTax()*100;
        }else{
            tax = item.getTax();
        }

        // Writes the displayed tax to the verbose log under tag additiveTax.
        Log.v("additiveTax",tax+"");


        holder.kdvTxt.setText(tax+"");

        // The background and enabled state are set again on every bind, because the holder may
        // have been used for another row.
        holder.deleteBtn.setBackgroundResource(R.drawable.ic_trash_btn);
        holder.deleteBtn.setEnabled(true);
        // A new listener is attached on each bind and replaces the previous row's listener. It
        // passes the index the row had when it was bound.
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(addProductScreen != null){
                    addProductScreen.removeEkUrunRow(position);
                }else{
                    newProductActivity.removeEkUrunRow(position);
                }

            }
        });


    }

    /**
     * Removes the entry and resets the shared index without notifying the RecyclerView.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
