/*
 * Lists today's table order transactions as rows with a full name, the creation hour, a formatted
 * total, "section - table", and a coloured status badge. Rows bind straight from dataList, an
 * untyped list whose elements are cast to TodaysTableOrderTransaction in onBindViewHolder. addAll
 * and clearItems replace or empty that list in place and redraw every row, while removeData
 * removes one element by index. A long press on a row only gives haptic feedback.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Helpers.MilisDate;
import com.belveren.Helpers.Para;
import com.belveren.Models.TodaysTableOrderTransaction;

import java.util.List;

public class PhoneFeedAdapter extends RecyclerView.Adapter<PhoneFeedAdapter.MyViewHolder>{

    /**
     * Static, so all instances share it; resetCurrentIndex sets it back to -1 after each removal.
     */
    private static int currentSelectedIndex = -1;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    /**
     * Untyped, so an element that is not a TodaysTableOrderTransaction fails with
     * ClassCastException only when its row is bound.
     */
    public List dataList;
    private SparseBooleanArray animationItemsIndex;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView titleTxt,createTxt,statusTxt, priceTxt,fieldNameTxt;
        public RelativeLayout itemRow;
        public View firstLine,secondLine,viewLine;

        public MyViewHolder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            createTxt = (TextView) view.findViewById(R.id.createTxt);

            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            firstLine = (View) view.findViewById(R.id.firstLine);
            secondLine = (View) view.findViewById(R.id.secondLine);
            statusTxt = (TextView) view.findViewById(R.id.statusTxt);
            viewLine = (View) view.findViewById(R.id.viewLine);
            priceTxt = (TextView) view.findViewById(R.id.priceTxt);
            fieldNameTxt = (TextView) view.findViewById(R.id.fieldNameTxt);

            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

            return true;
        }
    }

    /**
     * The given list is kept, not copied, so the caller sees every addAll, clearItems and
     * removeData change.
     */
    public PhoneFeedAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;

        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    public void addAll(List supermarketList) {
        dataList.clear();
        dataList.addAll(supermarketList);
        notifyDataSetChanged();
    }

    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        TodaysTableOrderTransaction todaysTableOrderTransaction =(TodaysTableOrderTransaction) dataList.get(position);

        holder.titleTxt.setText(todaysTableOrderTransaction.getFullname());
        holder.createTxt.setText(MilisDate.fullDateToHour(todaysTableOrderTransaction.getCreateDate()));
        // Set from the total for every status; the "waiting" case below overwrites it with the
        // unpaid remainder.
        holder.priceTxt.setText(Para.Cevir(String.valueOf(todaysTableOrderTransaction.getTotalPrice()), true));
        holder.fieldNameTxt.setText(todaysTableOrderTransaction.getSection()+" - "+todaysTableOrderTransaction.getTable());
        // Recycled holders make both branches needed; only the first row hides its divider.
        if (position==0){
            holder.viewLine.setVisibility(View.GONE);
        }else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        // The raw status is shown first; two of the cases below replace it with a fixed label.
        holder.statusTxt.setText(todaysTableOrderTransaction.getStatus());
        // Matching uses String.equals, so a null status throws NullPointerException. A status
        // matching none of the four cases keeps its raw text, and background and text colour stay
        // as the layout or an earlier bind left them.
        switch (todaysTableOrderTransaction.getStatus()) {
            case "Hazırlanıyor":
                holder.statusTxt.setBackgroundResource(R.drawable.feed_active);
                holder.statusTxt.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                break;
            case "İptal":                holder.statusTxt.setBackgroundResource(R.drawable.feed_passive);
                holder.statusTxt.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case "Tamamlandı":                holder.statusTxt.setText("Masa Kapattı");
                holder.statusTxt.setBackgroundResource(R.drawable.feed_complete);
                holder.statusTxt.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case "waiting":                holder.statusTxt.setText("Ücret Cariye Aktarıldı");
                holder.statusTxt.setBackgroundResource(R.drawable.feed_hour_bg);
                holder.statusTxt.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                // The unpaid amount is the total minus the amount paid; for example, a total of
                // 150 with 100 paid shows 50.
                Double remaining = (todaysTableOrderTransaction.getTotalPrice()) - (todaysTableOrderTransaction.getTotalPaid());
                holder.priceTxt.setText(Para.Cevir(String.valueOf(remaining), true));
                break;
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feed_list_row, parent, false);
        return new MyViewHolder(itemView);
    }
    

    /**
     * Removes by index from dataList; the static selection index is then reset.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }
}
