/*
 * Shows the products of an order being built as RecyclerView rows, each with title, count, total,
 * image and an optional additive note. Each row binds one Product from the shared dataList. The
 * remove, plus and minus controls pass the row position to OrderCardList's removeOrder,
 * increaseOrder and decreaseOrder. The adapter changes the list itself only through addAll,
 * clearItems and removeData.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.bumptech.glide.Glide;
import com.belveren.AppController;
import com.belveren.CustomDesigns.OrderCardList;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Models.Additive;
import com.belveren.Models.Product;
import com.belveren.Services.Api;

import java.util.List;

public class OrderCardAdapter extends RecyclerView.Adapter<OrderCardAdapter.MyViewHolder> {
    /**
     * Raw list: onBindViewHolder casts every element to Product, so any other element type throws
     * ClassCastException when its row is bound.
     */
    public List dataList;
    /**
     * Receives the remove, increase and decrease clicks of every row.
     */
    OrderCardList orderCardList = null;
    private Context mContext;

    public OrderCardAdapter(Context mContext, List dataList , OrderCardList orderCardList) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.orderCardList = orderCardList;
    }

    /**
     * Replaces the contents of the held list rather than the reference, so outside holders of the
     * same list see the change too. Passing the held list itself leaves it empty, because it is
     * cleared before the copy.
     */
    public void addAll(List newData) {
        dataList.clear();
        dataList.addAll(newData);
        notifyDataSetChanged();
    }


    private void resetCurrentIndex() {


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself; the parent is
        // still passed so the row's layout parameters are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_menu_order_row, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        final Product productData = (Product) dataList.get(position);

        // The currency symbol is looked up from the stored "currency" preference on every bind, so
        // a changed preference shows on the next rebind.
        String moneySymbol = ChangeCurrenyFormat.getMoneySymbol((String) AppController.getInstance().getPrefManager()
                .getCurrency().get("currency"));


        if (position == 0) {
            holder.line.setVisibility(View.GONE);
        }
        holder.name.setText(productData.getTitle());
        // The count is concatenated with an empty string to get a String, since setText with a
        // bare int would be read as a resource id.
        holder.txtCount.setText(productData.getCount() + "");


        // The image card's corner radius, elevation and compat padding are set again on every
        // bind.
        holder.imgArea.setPreventCornerOverlap(true);
        holder.imgArea.setRadius(20);
        holder.imgArea.setCardElevation(10);
        holder.imgArea.setMaxCardElevation(10);
        holder.imgArea.setUseCompatPadding(true);


        // The note is a fixed prefix followed by each additive title and ", ". For example,
        // additives "Cheese" and "Sauce" give "Ek Ürün : Cheese, Sauce, ", trailing separator
        // included. With a null or empty additive list the note view is hidden, so a recycled row
        // drops an earlier note.
        if (productData.getAdditives() != null && productData.getAdditives().size() != 0) {
            String note = "Ek Ürün : ";
            for (int a = 0; a < productData.getAdditives().size(); a++) {
                note += ((Additive) productData.getAdditives().get(a)).getTitle() + ", ";
            }
            holder.noteTxt.setVisibility(View.VISIBLE);
            holder.noteTxt.setText(note);
        } else {
            holder.noteTxt.setVisibility(View.GONE);
        }
        // The price text is the product's getToplamTutar value followed by a space and the
        // currency symbol.
        holder.price.setText(productData.getToplamTutar() + " " + moneySymbol);

        // Api.service_URL_ORDER_IMAGE is the image used whenever the product has no image URL of
        // its own.
        String image = Api.service_URL_ORDER_IMAGE;

        if (productData.getImageUrl() != null) {
            image = productData.getImageUrl();

        }

        // Glide loads the image asynchronously into the row's ImageView, tied to the adapter's
        // context.
        Glide.with(mContext).load(image).into(holder.image);
        // Each listener captures the position the row had when it was bound. If items move without
        // a rebind, the callback receives that older index.
        holder.removeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                orderCardList.removeOrder(position);
            }
        });

        holder.increaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderCardList.increaseOrder(position);
            }
        });
        holder.decreaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderCardList.decreaseOrder(position);
            }
        });
    }


    /**
     * Removes the item but makes no notify call, so this method does not tell the RecyclerView
     * about the removal.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

    /**
     * Caches the row's child views once per inflated row, so binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView name, price;
        private TextView txtCount;
        public ImageView image;
        public RelativeLayout removeRow;
        RelativeLayout increaseBtn, decreaseBtn;
        private CardView imgArea;
        private TextView noteTxt;
        private View line;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            price = (TextView) view.findViewById(R.id.price);
            image = (ImageView) view.findViewById(R.id.image);
            removeRow = (RelativeLayout) view.findViewById(R.id.removeRow);
            txtCount = (TextView) view.findViewById(R.id.txtCount);
            imgArea = (CardView) view.findViewById(R.id.imgArea);
            noteTxt = (TextView) view.findViewById(R.id.noteTxt);
            increaseBtn = (RelativeLayout) view.findViewById(R.id.increaseBtn);
            decreaseBtn = (RelativeLayout) view.findViewById(R.id.decreaseBtn);
            line = (View) view.findViewById(R.id.line);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning true consumes the long press after the haptic feedback, so no click
            // follows it.
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

            return true;
        }
    }

}
