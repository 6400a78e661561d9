/*
 * Shows the products of one category as cards, each with a name, a price with the preferred
 * currency symbol and an image. Glide loads the image from the product's URL, or from a default
 * order-image URL from Api when the product has none. After layout, each image area is measured so
 * the image's minimum height can be set equal to its width. A tap on a card passes the product,
 * along with the category id and name given to the constructor, to
 * ProductFragment.selectCurrentPosition. The caller's list is held by reference and changed in
 * place by addAll, clearItems and removeData.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.belveren.AppController;
import com.belveren.Fragment.ProductFragment;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Models.Product;
import com.belveren.Services.Api;

import java.util.List;

public class ProductsChildListAdapter extends RecyclerView.Adapter<ProductsChildListAdapter.MyViewHolder> {

    public List dataList;
    private Context mContext;
    private SparseBooleanArray animationItemsIndex, selectedItems;
    /**
     * Static, so every instance of this adapter shares it; resetCurrentIndex sets it to -1.
     */
    private static int currentSelectedIndex = -1;
    ProductFragment productFragment = null;
    /**
     * Stored from the constructor; this class does not read it again.
     */
    int initialPosition = 0;
    /**
     * Overwritten on every bind, so it holds the position bound most recently, which is not
     * necessarily the one on screen or the one tapped.
     */
    int currentPosition = 0;
    Long categoryId = null;
    String categoryName = null;
    /**
     * One field shared by all holders, so it keeps whichever image area was measured last.
     */
    int imageWidth = 0;
    int columnCount = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public RelativeLayout itemRow, imageArea;
        public TextView price, title;
        public ImageView image;
        public CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            image = (ImageView) view.findViewById(R.id.image);
            price = (TextView) view.findViewById(R.id.price);
            title = (TextView) view.findViewById(R.id.title);
            cardView = (CardView) view.findViewById(R.id.cardView);
            imageArea = (RelativeLayout) view.findViewById(R.id.imageArea);

            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    public ProductsChildListAdapter(Context mContext, List dataList, ProductFragment productFragment, int initialPosition, Long categoryId, String categoryName) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.productFragment = productFragment;
        this.initialPosition = initialPosition;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * Clears first, so passing dataList itself leaves the adapter empty.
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
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final Product product = (Product) dataList.get(position);
        currentPosition = position;

        // Card styling is applied again on every bind, including the rounded corners, elevation
        // and compat padding.
        holder.cardView.setPreventCornerOverlap(true);
        holder.cardView.setRadius(20f);
        holder.cardView.setCardElevation(10);
        holder.cardView.setMaxCardElevation(10);
        holder.cardView.setUseCompatPadding(true);

        holder.title.setText(product.getName());

        final String posaMoneyIcon = ChangeCurrenyFormat.getMoneySymbol((String) AppController.getInstance().getPrefManager().getCurrency().get("currency"));
        holder.price.setText(product.getTotalPrice() + " " + posaMoneyIcon);

        // Starts from the default image URL and is replaced only when the product has its own URL.
        String imageUrl = Api.service_URL_ORDER_IMAGE;

        if (product.getImageUrl() != null){
            imageUrl = product.getImageUrl();
        }

        // The image area has no width until layout runs, so the square sizing waits for the next
        // global layout. Each bind adds a new listener, and that listener removes itself on its
        // first callback, so it runs once.
        holder.imageArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener was added in API 16 (Jelly Bean), so older devices
                // use the older removeGlobalOnLayoutListener method.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    holder.imageArea.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    holder.imageArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                imageWidth = holder.imageArea.getMeasuredWidth();
                // Sets the minimum height to the measured width, so a 300-pixel-wide area gets an
                // image at least 300 pixels tall.
                holder.image.setMinimumHeight(imageWidth);
            }
        });

        if (imageUrl != null) {
            Log.v("getImageUrl", imageUrl);
        }

        // Glide loads on every bind, which replaces the image a recycled holder showed before.
        Glide.with(mContext).load(imageUrl).into(holder.image);

        // The listener is replaced on every bind and holds this row's product, so a tap reports
        // the product currently shown rather than one from an earlier binding.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productFragment.selectCurrentPosition(product,categoryId,categoryName);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_list_child_rows, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Removes without notifying the RecyclerView and resets the shared index.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }


}
