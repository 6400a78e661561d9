/*
 * Binds product cards for one subcategory grid: each row shows the product's name, its total price
 * passed through Para.Cevir, and either the product's image loaded with Glide or a default image.
 * A one-shot layout listener measures the image area after layout and uses that width as the
 * image's minimum height. Tapping a card hands the Product to the MenuAddOrderScreen given at
 * construction through siparisEkleDialog. The list is held by reference in dataList, and addAll
 * and clearItems replace its contents and refresh the whole grid.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.bumptech.glide.Glide;
import com.belveren.CustomDesigns.MenuAddOrderScreen;
import com.belveren.Helpers.Para;
import com.belveren.Models.Product;

import java.util.List;

public class AddOrderProductChildListAdapter extends RecyclerView.Adapter<AddOrderProductChildListAdapter.MyViewHolder> {

    /**
     * Static, so one value is shared by every instance of this adapter; resetCurrentIndex puts it
     * back to -1.
     */
    private static int currentSelectedIndex = -1;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    MenuAddOrderScreen menuScreen = null;
    /**
     * Holds the withField constructor argument; the parent adapter passes the subcategory's row
     * position here.
     */
    int parentPosition = 0;
    int lastBoundPosition = 0;
    /**
     * Last image-area width measured by any row's layout listener; each new measurement overwrites
     * it, whichever row it came from.
     */
    int imageAreaWidth = 0;
    public List dataList;
    int spareValue = 0;
    public AddOrderProductChildListAdapter(Context mContext, List dataList,MenuAddOrderScreen menuScreen, int withField) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.menuScreen = menuScreen;
        this.parentPosition = withField;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public ImageView image;
        public TextView title;
        public TextView price;
        public CardView cardView;
        public RelativeLayout detailBtn,imageArea;
        public MyViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            title = (TextView) view.findViewById(R.id.title);
            price = (TextView) view.findViewById(R.id.price);
            cardView = (CardView) view.findViewById(R.id.cardView);
            detailBtn = (RelativeLayout) view.findViewById(R.id.detailBtn);
            imageArea = (RelativeLayout) view.findViewById(R.id.imageArea);
            view.setOnLongClickListener(this);
        }
        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }
    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_food_list_child_rows, parent, false);
        return new MyViewHolder(itemView);
    }
    /**
     * Clears before copying, so passing dataList itself as the argument would leave the list
     * empty.
     */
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
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Product product = (Product) dataList.get(position);
        this.lastBoundPosition = position;
        holder.cardView.setPreventCornerOverlap(true);
        holder.cardView.setRadius(20);
        holder.cardView.setCardElevation(10f);
        holder.cardView.setMaxCardElevation(10);
        holder.cardView.setUseCompatPadding(true);
        holder.title.setText(product.getName());
        holder.price.setText(Para.Cevir(String.valueOf(product.getTotalPrice()),true));
        // An empty URL is treated like a missing one, so both fall back to the default image.
        if (product.getImageUrl() != null && !product.getImageUrl().equals("")) {
            Glide.with(this.mContext).load(product.getImageUrl()).into(holder.image);
        } else {
            holder.image.setImageResource(R.mipmap.default_food_image);
        }
        // The image area's width is only known after layout, so the height is set from a layout
        // listener rather than directly in this method.
        ViewTreeObserver vto = holder.imageArea.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs once per bind; below API 16 the
                // older removeGlobalOnLayoutListener is used because removeOnGlobalLayoutListener
                // does not exist there.
                if (Build.VERSION.SDK_INT < 16) {
                    holder.imageArea.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    holder.imageArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                AddOrderProductChildListAdapter.this.imageAreaWidth = holder.imageArea.getMeasuredWidth();
                // Using the width as minimum height keeps the image at least square; an area
                // measured at 240 px gives a 240 px minimum height.
                holder.image.setMinimumHeight(imageAreaWidth);
            }
        });
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // product is captured at bind time, so the dialog receives the item this card was
                // last bound to.
                AddOrderProductChildListAdapter.this.menuScreen.siparisEkleDialog(product);
            }
        });
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }
    /**
     * Removes without calling any notify method, so the caller has to notify the adapter for the
     * grid to update.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
