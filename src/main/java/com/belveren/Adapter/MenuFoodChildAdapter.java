/*
 * Shows a grid drawn from filteredList, which the title search narrows while dataList keeps every
 * product. Both fields start as the same list object. The Filter replaces filteredList with a new
 * list of matches, or with dataList for an empty query, and addAll refills dataList in place and
 * points filteredList back at it. Each bind sets the title, the price with the currency symbol and
 * a Glide image, and registers a one-shot layout listener that squares the image. Both click
 * handlers build priced Servings from the product through servingsOf.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.os.Build;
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
import com.belveren.Activity.MenuDashboardActivity;
import com.belveren.AppController;
import com.belveren.Helpers.CacheDatas;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.NavigationHelper;
import com.belveren.Models.FoodList;
import com.belveren.Models.Product;
import com.belveren.Models.Serving;
import com.belveren.Models.Servings;
import com.belveren.Services.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of food items that can be searched by title. Tapping an item's image adds it to the order
 * through the dashboard activity; its "Detay" button opens FoodDetailActivity.
 */
public class MenuFoodChildAdapter extends RecyclerView.Adapter<MenuFoodChildAdapter.MyViewHolder> implements Filterable {

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        public ImageView image;
        public TextView title, price;
        public RelativeLayout itemRow, detailBtn, imageArea;

        public MyViewHolder(View view) {
            super(view);
            itemRow = view.findViewById(R.id.itemRow);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
            price = view.findViewById(R.id.price);
            detailBtn = view.findViewById(R.id.detailBtn);
            imageArea = view.findViewById(R.id.imageArea);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }
    /**
     * Receives the add-to-order call and is passed to the navigation helper, so both click
     * handlers depend on it.
     */
    MenuDashboardActivity dashboardActivity = null;

    private static int currentSelectedIndex = -1;
    int columnCount = 0;

    private Context mContext;
    public List<Product> dataList;
    /**
     * getItemCount and onBindViewHolder read this list, so adapter positions refer to the filtered
     * view, not to dataList.
     */
    public List<Product> filteredList;
    private SparseBooleanArray animationItemsIndex, selectedItems;

    int lastBoundPosition = 0;
    /**
     * Every row's layout listener overwrites this value, so it holds the width measured most
     * recently rather than a value per row.
     */
    int imageWidth = 0;

    public MenuFoodChildAdapter(Context mContext, List dataList, MenuDashboardActivity dashboardActivity, int columnCount) {
        this.mContext = mContext;
        this.dataList = dataList;
        // This stays the same object as dataList until a filter publishes a non-empty query's
        // result.
        this.filteredList = dataList;
        this.dashboardActivity = dashboardActivity;
        this.columnCount = columnCount;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    /**
     * The query must already be lower-cased, because only titles are lower-cased here. "pizza"
     * matches "Pepperoni Pizza", but "Pizza" matches nothing. A product with a null title throws
     * NullPointerException.
     */
    protected List searchByTitle(String query) {
        List<Product> temp = new ArrayList();
        for (Product d : dataList) {
            //compare two string and see if they matches
            if (d.getTitle().toLowerCase().contains(query)) {
                temp.add(d);
            }
        }
        //return the resulting list
        return temp;
    }

    public void addAll(List dataList) {
        // dataList is the caller's list object, so clearing it also empties that list. Passing
        // that same list back in leaves it empty, because the copy runs after the clear.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        // the unfiltered view shows the full list again
        this.filteredList = this.dataList;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // performFiltering runs on a Filter worker thread and publishResults on the main
                // thread, so the list swap and notifyDataSetChanged happen on the UI thread. A
                // null constraint throws at toString.
                String f = charSequence.toString();
                List<Product> result;
                if (f.length() == 0) {
                    // An empty query returns dataList itself, not a copy, which restores the full
                    // grid.
                    result = dataList;
                } else {
                    f = f.toLowerCase();
                    result = searchByTitle(f);
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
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
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Product foodList = (Product) this.filteredList.get(position);
        // Reads the "currency" entry from the stored preferences on every bind. The cast assumes
        // that entry is a String.
        String defaultCurrency = (String) AppController.getInstance().getPrefManager().getCurrency().get("currency");

        String moneySymbol = ChangeCurrenyFormat.getMoneySymbol(defaultCurrency);

        lastBoundPosition =  position;

        holder.title.setText(foodList.getTitle());
        // For example, price 12.5 gives "12.5 " followed by the symbol. The leading "" makes the
        // expression a string concatenation.
        holder.price.setText("" + foodList.getPrice() + " " + moneySymbol);

        // Falls back to the default order image URL when the product has none.
        String imageUrl = Api.service_URL_ORDER_IMAGE;
        if (foodList.getImageUrl() != null) {
            imageUrl = foodList.getImageUrl();
        }

        // A new listener is registered on every bind. It removes itself on its first callback, so
        // each registration runs only once.
        holder.imageArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //remove listener so we don't run again
                if (Build.VERSION.SDK_INT < 16) {
                    // removeOnGlobalLayoutListener exists only from API 16, so older devices use
                    // the deprecated removeGlobalOnLayoutListener instead.
                    holder.imageArea.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    holder.imageArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                //get layouts width

                imageWidth = holder.imageArea.getMeasuredWidth();

                // Setting the minimum height to the measured width keeps the image at least
                // square; a width of 180 px gives a height of at least 180 px.
                holder.image.setMinimumHeight(imageWidth);
            }
        });


        // Glide ties the request to mContext. Loading into a recycled ImageView replaces any
        // earlier request on that view.
        Glide.with(mContext).load(imageUrl).into(holder.image);

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Long foodId = foodList.getId();
                String foodTitle  = foodList.getTitle();
                String foodImageUrl  = foodList.getImageUrl();
                int foodCount = foodList.getCount();
                // The servings are built when the image is tapped, from the product as it is at
                // that moment.
                dashboardActivity.sipariseUrunEkle(foodId, foodTitle, foodImageUrl, foodCount, servingsOf(foodList));
            }
        });



        holder.detailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the Product into a FoodList, using the description as the subtitle. The
                // copy is stored in the static CacheDatas.foodRow before navigation starts, so
                // that field always holds the product tapped last.
                FoodList food = new FoodList();
                food.setId(foodList.getId());
                food.setTitle(foodList.getTitle());
                food.setSubtitle(foodList.getDescription());
                food.setPrice(foodList.getPrice());
                food.setImageUrl(foodList.getImageUrl());
                food.setCount(foodList.getCount());
                food.setServings(servingsOf(foodList));
                CacheDatas.foodRow = food;
                NavigationHelper.shared.FoodDetailActivity(dashboardActivity);
            }
        });

    }

    /**
     * A product's servings carry the difference to its price; the cart takes each serving with its
     * own price.
     */
    public static List<Servings> servingsOf(Product foodList) {
        List<Servings> servingsList = new ArrayList<>();
        // A null servings list throws NullPointerException in this loop, and an empty one yields
        // an empty list.
        for (Serving serving : foodList.getServings()) {
            Servings servings = new Servings();
            servings.setId(serving.getId());
            servings.setTitle(serving.getTitle());
            servings.setDefault(serving.getIsDefault());
            servings.setGram(serving.getIsGram());
            servings.setGramValue(serving.getGramValue());
            // For example, product price 40 with fark 5 gives 45, and fark -5 gives 35.
            servings.setPrice(foodList.getPrice() + serving.getFark());
            servingsList.add(servings);
        }
        return servingsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_food_grid_child_rows, parent, false);

        return new MyViewHolder(itemView);
    }

}
