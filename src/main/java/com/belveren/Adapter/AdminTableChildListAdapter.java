/*
 * Shows restaurant tables as square tiles in a RecyclerView, each tile styled by its status
 * string. onBindViewHolder picks the background, the name styling and whether the time and price
 * texts appear for the statuses "empty", "full", "reserved" and "passive". It then sizes the tile
 * from the current screen width and orientation. The list passed to the constructor is the same
 * one that addAll and clearItems rewrite in place before a full redraw. loadAnimation is a
 * separate helper that makes a given image blink.
 */
package com.belveren.Adapter;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;

import android.content.Context;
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
import com.belveren.Helpers.MilisDate;
import com.belveren.Helpers.Para;
import com.belveren.Models.Table;

import java.util.List;

public class AdminTableChildListAdapter extends RecyclerView.Adapter<AdminTableChildListAdapter.MyViewHolder> {

    private Context mContext;
    public List dataList;

    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;

    /**
     * Display width in pixels. It is read again on every bind and is used only to size the tile.
     */
    int screenWidth;
    private static int currentSelectedIndex = -1;

    /**
     * Fades the image from fully visible to invisible over half a second, and keeps repeating
     * until the animation is cleared on that view.
     */
    public void loadAnimation(ImageView anim)
    {
        Animation blink = new AlphaAnimation(1.0f, 0.0f);
        blink.setDuration(500); // duration - half a second
        blink.setInterpolator(new LinearInterpolator()); // constant animation rate
        blink.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        // With REVERSE, every second cycle runs from invisible back to visible. The image
        // therefore pulses smoothly instead of jumping back to full opacity at the start of each
        // cycle.
        blink.setRepeatMode(Animation.REVERSE);

        anim.startAnimation(blink);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        public RelativeLayout itemRow;
        public TextView nameTxt;
        public TextView startTimeTxt;
        public TextView priceTxt;
        public ImageView repeatBtn;

        /**
         * Caches the tile's child views once, and takes long presses on the whole row.
         */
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
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    public AdminTableChildListAdapter(Context mContext, List feedList) {
        this.mContext = mContext;
        this.dataList = feedList;

        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_table_list_child_rows, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Removes the entry and resets the static selection index that all instances share. The caller
     * must notify the view of the change.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * Copies the given tables into the backing list after clearing it. Passing the adapter's own
     * list would therefore leave it empty.
     */
    public void addAll(List<Table> feedList) {
        dataList.clear();
        dataList.addAll(feedList);
        notifyDataSetChanged();
    }


    public void clearItems()
    {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Every entry must be a Table, or the cast throws.
        Table item = (Table) dataList.get(position);

        holder.nameTxt.setText(item.getTitle());
        // The repeat button is hidden on every bind, whatever the table's status.
        holder.repeatBtn.setVisibility(View.GONE);

        // If the status is null or none of the four strings, no branch runs. The tile then keeps
        // the styling from whatever table this recycled holder last showed.
        if(item.getTableStatus() != null){
            if(item.getTableStatus().equals("empty")){
                holder.itemRow.setBackgroundResource(R.drawable.table_empty_bg);
                holder.nameTxt.setTypeface(null, Typeface.NORMAL);
                // The dimmed name marks a free table. INVISIBLE keeps the space of the time and
                // price texts, so the name does not move.
                holder.nameTxt.setAlpha(0.3f);
                holder.nameTxt.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.nameTxt.setTextSize(22);
                holder.startTimeTxt.setVisibility(View.INVISIBLE);
                holder.priceTxt.setVisibility(View.INVISIBLE);
            }
            else if(item.getTableStatus().equals("full")){
                holder.itemRow.setBackgroundResource(R.drawable.table_full_bg);
                holder.nameTxt.setTypeface(null, Typeface.NORMAL);
                holder.nameTxt.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.nameTxt.setAlpha(1f);
                holder.nameTxt.setTextSize(22);
                holder.startTimeTxt.setVisibility(View.VISIBLE);
                // The start time is only rewritten when a non-empty date exists. Otherwise the
                // text from an earlier bind stays, now shown in white.
                if(item.getTableLastDate() != null && !item.getTableLastDate().toString().equals("") )
                {
                    holder.startTimeTxt.setText(MilisDate.fullDateToHour(item.getTableLastDate()));
                }

                holder.startTimeTxt.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.priceTxt.setVisibility(View.VISIBLE);
                holder.priceTxt.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                // The price is turned into a string and passed through Para.Cevir with true, and
                // the result is displayed as it comes back.
                holder.priceTxt.setText(Para.Cevir(String.valueOf(item.getTablePrice()),true));
            }
            else if(item.getTableStatus().equals("reserved")){
                holder.itemRow.setBackgroundResource(R.drawable.table_reserved_bg);
                holder.nameTxt.setTypeface(null, Typeface.NORMAL);
                holder.nameTxt.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.nameTxt.setAlpha(1f);
                holder.nameTxt.setTextSize(22);
                holder.startTimeTxt.setVisibility(View.VISIBLE);
                // Reserved tiles show the raw last-date and reservation texts without conversion.
                // The full case, by contrast, formats the date into an hour.
                holder.startTimeTxt.setText(item.getTableLastDate());
                holder.startTimeTxt.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.priceTxt.setVisibility(View.VISIBLE);
                holder.priceTxt.setText(item.getTodaysReservationsRaw());
                holder.priceTxt.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }
            else if(item.getTableStatus().equals("passive")){
                // Passive tiles keep full opacity and white text on their own background, and hide
                // both secondary texts.
                holder.itemRow.setBackgroundResource(R.drawable.table_passive_bg);
                holder.nameTxt.setTypeface(null, Typeface.NORMAL);
                holder.nameTxt.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.nameTxt.setAlpha(1f);
                holder.nameTxt.setTextSize(22);
                holder.startTimeTxt.setVisibility(View.INVISIBLE);
                holder.priceTxt.setVisibility(View.INVISIBLE);
            }
        }

        // Orientation decides how many tiles fit across the screen width when computing the tile
        // size below.
        int ot = mContext.getResources().getConfiguration().orientation;

        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();

        screenWidth = displayMetrics.widthPixels;

        // Portrait divides the width into four and landscape into eight. For example, a 1080 px
        // portrait width gives 270, and a 1920 px landscape width gives 240.
        int o = 0;
        if (ot != ORIENTATION_LANDSCAPE) {
            o=  screenWidth/4;
        }
        else{
            o = screenWidth/8;
        }

        // Integer division by 10 happens before the multiply by 8, which truncates first: 270 → 27
        // → 216, and 240 → 24 → 192. The tile ends up as about 80 percent of its slot, rounded
        // down to a multiple of 8.
        o = (o / 10) * 8;

        // Setting the same height and width makes the tile square.
        holder.itemRow.getLayoutParams().height = o;
        holder.itemRow.getLayoutParams().width = o;
    }

}
