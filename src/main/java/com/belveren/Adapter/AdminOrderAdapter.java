/*
 * Renders the order lines of the menu screen: each Product shows its title, count, the
 * getToplamTutar total followed by a currency symbol, its image and, when it has additives, a note
 * listing their titles. The symbol comes from ChangeCurrenyFormat for the currency entry in the
 * app's stored preferences. Remove, increase and decrease taps go to the MenuAddOrderScreen with
 * the row position; the adapter changes no counts or items itself.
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
import com.belveren.CustomDesigns.MenuAddOrderScreen;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Models.Additive;
import com.belveren.Models.Product;
import com.belveren.Services.Api;

import java.util.List;

public class AdminOrderAdapter extends RecyclerView.Adapter<AdminOrderAdapter.MyViewHolder> {

    private Context mContext;
    MenuAddOrderScreen menuScreen = null;
    public List dataList;
    public AdminOrderAdapter(Context mContext, List dataList, MenuAddOrderScreen menuScreen) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.menuScreen = menuScreen;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView name, price;
        public ImageView image;
        public RelativeLayout removeRow;
        private View line;
        private TextView txtCount,noteTxt;
        private CardView imgArea;
        RelativeLayout increaseBtn,decreaseBtn;
        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            price = (TextView) view.findViewById(R.id.price);
            image = (ImageView) view.findViewById(R.id.image);
            removeRow = (RelativeLayout) view.findViewById(R.id.removeRow);
            line = (View) view.findViewById(R.id.line);
            txtCount = (TextView) view.findViewById(R.id.txtCount);
            imgArea = (CardView) view.findViewById(R.id.imgArea);
            noteTxt = (TextView) view.findViewById(R.id.noteTxt);
            increaseBtn = (RelativeLayout) view.findViewById(R.id.increaseBtn);
            decreaseBtn = (RelativeLayout) view.findViewById(R.id.decreaseBtn);
            view.setOnLongClickListener(this);
        }
        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }
    private void resetCurrentIndex() {
    }
    @Override
    public AdminOrderAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_right_order_row, parent, false);
        return new AdminOrderAdapter.MyViewHolder(itemView);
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
    public void onBindViewHolder(final AdminOrderAdapter.MyViewHolder holder, final int position) {
        Product product = (Product) dataList.get(position);
        // Read again on every bind, so a changed currency setting appears on the next refresh.
        String currency = (String) AppController.getInstance().getPrefManager().getCurrency().get("currency");
        String moneySymbol = ChangeCurrenyFormat.getMoneySymbol(currency);
        // The first row's divider line is hidden.
        if(position == 0){
            holder.line.setVisibility(View.GONE);
        }
        holder.name.setText(product.getTitle());
        // Appending an empty string turns the count into text; setText with a bare int would be
        // treated as a string resource id.
        holder.txtCount.setText(product.getCount()+"");
        holder.imgArea.setPreventCornerOverlap(true);
        holder.imgArea.setRadius(20);
        holder.imgArea.setCardElevation(10f);
        holder.imgArea.setMaxCardElevation(10);
        holder.imgArea.setUseCompatPadding(true);
        // An empty additive list is handled the same as null and hides the note.
        if(product.getAdditives() != null && product.getAdditives().size() != 0){
            String additiveTitle = "Ek \u00dcr\u00fcn : ";
            // Each title is followed by ", ", so additives A and B give the prefix then "A, B, ".
            for(int a=0; a<product.getAdditives().size(); a++){
                additiveTitle += ((Additive) product.getAdditives().get(a)).getTitle() + ", ";
            }
            holder.noteTxt.setVisibility(View.VISIBLE);
            holder.noteTxt.setText(additiveTitle);
        }else{
            holder.noteTxt.setVisibility(View.GONE);
        }
        holder.price.setText(product.getToplamTutar() + " "+moneySymbol);
        String DefaultImageUrl = Api.service_URL_ORDER_IMAGE;
        // Only a null URL falls back to Api.service_URL_ORDER_IMAGE.
        if(product.getImageUrl() != null) DefaultImageUrl = product.getImageUrl();
        Glide.with(this.mContext).load(DefaultImageUrl).into(holder.image);
        holder.removeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time; the three listeners pass the index this row
                // had when it was last bound.
                AdminOrderAdapter.this.menuScreen.removeOrder(position);
            }
        });
        holder.increaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdminOrderAdapter.this.menuScreen.increaseOrder(position);
            }
        });
        holder.decreaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdminOrderAdapter.this.menuScreen.decreaseOrder(position);
            }
        });
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }
    /**
     * Removes without calling any notify method, so the caller has to notify the adapter for the
     * list to redraw.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }
}
