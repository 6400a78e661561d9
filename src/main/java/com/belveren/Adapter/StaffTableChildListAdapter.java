/*
 * Draws tables as square tiles in a RecyclerView, styling each Table in dataList by its status and
 * sizing the tile from the screen width and orientation. Empty and passive tables show only a
 * name; full tables add the last date and a formatted price; reserved tables add the last date and
 * the raw reservation text. addAll and clearItems replace the held list's contents and redraw,
 * while removeData only removes one entry. loadAnimation is a separate helper that makes an
 * ImageView blink.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.AppController;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.Para;
import com.belveren.Models.Table;

import java.util.List;

public class StaffTableChildListAdapter extends RecyclerView.Adapter<StaffTableChildListAdapter.MyViewHolder> {

    private Context mContext;
    public List dataList;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    private static int currentSelectedIndex = -1;
    /**
     * Overwritten with the display width in pixels on every bind, so it only ever holds the last
     * value read.
     */
    int screenWidth;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener{
        public TextView nameTxt, startTimeTxt, priceTxt;
        public RelativeLayout itemRow;
        public ImageView repeatBtn;


        public MyViewHolder(View view) {
            super(view);
            itemRow = view.findViewById(R.id.itemRow);
            nameTxt = view.findViewById(R.id.nameTxt);
            startTimeTxt = view.findViewById(R.id.startTimeTxt);
            priceTxt = view.findViewById(R.id.priceTxt);
            repeatBtn = view.findViewById(R.id.repeatBtn);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }


    public StaffTableChildListAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    public void addAll(List list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.staff_table_list_child_rows, parent, false);

        return new StaffTableChildListAdapter.MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * One fade from 1 to 0 takes 500 ms and REVERSE mode fades back in over another 500 ms, so a
     * full blink lasts one second and repeats until the view's animation is cleared or replaced.
     */
    public void loadAnimation(ImageView imageview) {

        Animation animation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
        animation.setDuration(500); // duration - half a second
        animation.setInterpolator(new LinearInterpolator()); // do not alter
        // animation
        // rate
        animation.setRepeatCount(Animation.INFINITE); // Repeat animation
        // infinitely
        animation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end
        // so the button will fade back in
        imageview.startAnimation(animation);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Every element must be a Table, since the raw list is cast here.
        Table  tables = (Table) dataList.get(position);
        String currency = (String) AppController.getInstance().getPrefManager().getCurrency().get("currency");
        ChangeCurrenyFormat.getMoneySymbol(currency);
        holder.nameTxt.setText(tables.getTitle());

        // Hidden on every bind, so a recycled holder never shows the repeat button.
        holder.repeatBtn.setVisibility(View.GONE);
        // Each status branch sets the background, the name style and both extra texts' visibility,
        // so a recycled tile takes on the new table's look. A null status, or one not matched
        // below, skips all of this and leaves the tile as it was last drawn.
        if (tables.getTableStatus() != null) {

            if (tables.getTableStatus().equals("empty")) {

                holder.itemRow.setBackgroundResource(R.drawable.table_empty_bg);
                holder.nameTxt.setTypeface(null, Typeface.NORMAL);
                // Empty tables dim the name to 30% opacity; the other branches set it back to 1.0
                // because holders are reused.
                holder.nameTxt.setAlpha((float) 0.3);
                holder.nameTxt.setTextColor(ContextCompat.getColor(mContext,R.color.black));
                // The one-argument setTextSize is in sp units, so the name scales with the user's
                // font size setting.
                holder.nameTxt.setTextSize(22);

                holder.startTimeTxt.setVisibility(View.INVISIBLE);
                holder.priceTxt.setVisibility(View.INVISIBLE);

            } else if (tables.getTableStatus().equals("full")) {
                holder.itemRow.setBackgroundResource(R.drawable.table_full_bg);
                holder.nameTxt.setTypeface(null, Typeface.NORMAL);
                holder.nameTxt.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                holder.nameTxt.setAlpha(1.0f);
                holder.nameTxt.setTextSize(22);

                holder.startTimeTxt.setVisibility(View.VISIBLE);
                holder.startTimeTxt.setText(tables.getTableLastDate());
                holder.startTimeTxt.setTextColor(ContextCompat.getColor(mContext,R.color.white));

                holder.priceTxt.setVisibility(View.VISIBLE);
                holder.priceTxt.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                // Full tables show a price formatted by Para.Cevir from the string form of
                // getTablePrice.
                holder.priceTxt.setText(Para.Cevir(String.valueOf(tables.getTablePrice()), true));

            } else if (tables.getTableStatus().equals("passive")) {

                holder.itemRow.setBackgroundResource(R.drawable.table_passive_bg);
                holder.nameTxt.setTypeface(null, Typeface.NORMAL);
                holder.nameTxt.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                holder.nameTxt.setAlpha(1.0f);
                holder.nameTxt.setTextSize(22);

                holder.startTimeTxt.setVisibility(View.INVISIBLE);
                holder.priceTxt.setVisibility(View.INVISIBLE);

            } else if (tables.getTableStatus().equals("reserved")) {

                holder.itemRow.setBackgroundResource(R.drawable.table_reserved_bg);
                holder.nameTxt.setTypeface(null, Typeface.NORMAL);
                holder.nameTxt.setTextColor(ContextCompat.getColor(mContext,R.color.black));
                holder.nameTxt.setAlpha(1.0f);
                holder.nameTxt.setTextSize(22);

                holder.startTimeTxt.setVisibility(View.VISIBLE);
                holder.startTimeTxt.setText(tables.getTableLastDate());
                holder.startTimeTxt.setTextColor(ContextCompat.getColor(mContext,R.color.black));

                holder.priceTxt.setVisibility(View.VISIBLE);
                // For reserved tables the price slot shows the day's reservation text unformatted
                // instead of a price.
                holder.priceTxt.setText(tables.getTodaysReservationsRaw());
                holder.priceTxt.setTextColor(ContextCompat.getColor(mContext,R.color.black));

            }

        }

            // Square cell: 80% of an eighth (landscape) or a quarter (portrait) of the screen width
            int orientation = mContext.getResources().getConfiguration().orientation;
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;

            // Example: a 1920 px wide landscape screen gives 240, a tenth of 24 and a 192 px tile;
            // a 1080 px portrait screen gives 270, 27 and 216 px.
            int finalWidth = (orientation == Configuration.ORIENTATION_LANDSCAPE) ? (screenWidth / 8)
                    : (screenWidth / 4);

            // Dividing before multiplying truncates twice: a 1000 px landscape width gives 125,
            // then 12, then 96 px instead of 100.
            int tenth = finalWidth / 10;
            int finalSelectedTablex = tenth * 8;
            // Height and width are written into the row's existing layout params, so the row must
            // already have params. Using one number for both keeps the tile square.
            holder.itemRow.getLayoutParams().height = finalSelectedTablex;
            holder.itemRow.getLayoutParams().width = finalSelectedTablex;

    }


    /**
     * Removes only the list entry and resets the shared static index; the caller must notify the
     * adapter.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
