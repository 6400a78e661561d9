/*
 * Shows one subcategory's products as cards with a name, the price plus a currency symbol, and an
 * image loaded by Glide. Tapping a card opens the product detail through PhoneProductFragment.
 * dataList is the full product list and filteredList the visible one; they start as one object,
 * and the Filter switches filteredList between dataList and a new list of name matches built on
 * the filter thread. PhoneFoodParentGridAdapter creates one instance per bound row and passes the
 * category id and title, which travel with each tap to gotoProductDetail. Card styling and the
 * square image height are applied again on every bind.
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
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.bumptech.glide.Glide;
import com.belveren.AppController;
import com.belveren.Fragment.PhoneProductFragment;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Models.Product;

import java.util.ArrayList;
import java.util.List;

public class PhoneFoodChildGridAdapter  extends RecyclerView.Adapter<PhoneFoodChildGridAdapter.MyViewHolder>implements Filterable {

    private static int currentSelectedIndex = -1;
    /**
     * Receives card taps through gotoProductDetail.
     */
    PhoneProductFragment productFragment=null;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    /**
     * getItemCount and onBindViewHolder read filteredList, and the filter searches dataList; they
     * are one object until publishResults assigns a different list.
     */
    public List<Product> dataList, filteredList;
    int position = 0 ;
    int lastBoundPosition=0;
    /**
     * imageWidth holds the width from the latest layout callback. Because it is a single field,
     * every row writes into the same value.
     */
    int imageWidth=0,spare=0;
    /**
     * Both are passed unchanged to gotoProductDetail with the tapped product.
     */
    Long categoryId = null;
    String categoryTitle=null;

    private SparseBooleanArray animationItemsIndex;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView price, title;
        public RelativeLayout itemRow, detailBtn,imageArea;
        public ImageView image;
        public CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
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

    /**
     * The untyped dataList is assigned to List<Product> without a check, and it is stored, not
     * copied, so addAll clears and refills the caller's list.
     */
    public PhoneFoodChildGridAdapter(Context mContext, List dataList,PhoneProductFragment productFragment,int position,Long categoryId,String categoryTitle) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.filteredList = dataList;
        this.productFragment = productFragment;
        this.position = position;
        this.categoryId = categoryId;
        this.categoryTitle = categoryTitle;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }


    /**
     * The caller must pass an already lower-cased query, because only the name is lower-cased
     * here; for example, "cola" matches "Coca Cola".
     */
    protected List filterByName(String query){
        List arrayList = new ArrayList();
        for (Product product : this.dataList) {
            if (product.getName().toLowerCase().contains(query)) {
                arrayList.add(product);
            }
        }
        return arrayList;
    }

    /**
     * Both lists are cleared before either is filled. While the two fields share one list, the
     * products are added only once.
     */
    public void addAll(List<Product> productList) {
        dataList.clear();
        filteredList.clear();
        dataList.addAll(productList);
        if (filteredList != dataList) {
            filteredList.addAll(productList);
        }
        notifyDataSetChanged();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            protected FilterResults performFiltering(CharSequence charSequence) {
                // This runs on the filtering thread and leaves the field that getItemCount reads
                // untouched until publishResults posts the result.
                List result;
                // An empty query restores dataList itself, so the two fields become one object
                // again.
                if (charSequence.length() == 0) {
                    result = dataList;
                } else {
                    result = filterByName(charSequence.toString().toLowerCase());
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread after performFiltering, so getItemCount never sees a
                // half-built list.
                filteredList = (List) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,  int position) {
        final Product product = filteredList.get(position);

        // Looked up on every bind from preferences; a total of 8 is shown as "8 " followed by the
        // symbol.
        String currency= (String) AppController.getInstance().getPrefManager().getCurrency().get("currency");
        currency= ChangeCurrenyFormat.getMoneySymbol(currency);

        lastBoundPosition=position;
        // Reapplied on every bind: 20-pixel corner radius, elevation 5, and compat padding, which
        // reserves room for the shadow.
        holder.cardView.setPreventCornerOverlap(true);
        holder.cardView.setRadius(20.f);
        holder.cardView.setCardElevation(5.f);
        holder.cardView.setMaxCardElevation(5.f);
        holder.cardView.setUseCompatPadding(true);
        holder.title.setText(product.getName());
        holder.price.setText(product.getTotalPrice()+" "+currency);
        // Runs after the image area has been laid out, when its measured width is known, and makes
        // that width the image's minimum height so the image is at least as tall as it is wide.
        // The listener removes itself at its first call, so it fires once per bind. Before Jelly
        // Bean only removeGlobalOnLayoutListener exists, hence the version check.
        holder.imageArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    holder.imageArea.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    holder.imageArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                imageWidth = holder.imageArea.getMeasuredWidth();
                holder.image.setMinimumHeight(imageWidth);
            }
        });
        // Glide loads the product's URL into this holder's ImageView, replacing any earlier
        // request for the same view.
        Glide.with(mContext).load(product.getImageUrl()).into(holder.image);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the final product captured at this bind, not a position lookup, so the tap
                // opens the product this card shows.
                productFragment.gotoProductDetail(product,categoryId,categoryTitle);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.food_grid_child_rows, parent, false);
        return new MyViewHolder(itemView);  }


}
