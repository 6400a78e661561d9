/*
 * Public static fields act as a hand-off between screens: one screen writes a field, a later
 * screen reads it, and nothing resets them. The cart and user list start as null, while the filter
 * and editor rows start as fresh objects.
 */
package com.belveren.Helpers;

import com.belveren.Models.CardMenuModel;
import com.belveren.Models.FilterStrings;
import com.belveren.Models.FoodList;
import com.belveren.Models.ProductDetail;
import com.belveren.Models.User;
import com.belveren.Models.UserDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory state shared by the screens for the life of the process: the cart, the report date
 * filter, the user list, and the product, user or food row handed to an editor screen.
 */
public class CacheDatas {

    /**
     * Null means no cart; ConvertToCardMenuListModel() turns null into an empty list.
     */
    public static List<CardMenuModel> cardMenuModelList = null;

    public static FoodList foodRow = null;

    public static List<User> mUsers = null;

    /**
     * Never null at start, so readers can use it before any screen has set a filter.
     */
    public static FilterStrings filterStrings = new FilterStrings();

    public static ProductDetail productDetail = new ProductDetail();

    public static UserDetail userDetail = new UserDetail();

    /**
     * Returns a new list holding the cart rows, empty for no cart, so an adapter that clears or
     * edits its list does not change the cached cart.
     */
    public static List<CardMenuModel> ConvertToCardMenuListModel(List<CardMenuModel> list) {
        List<CardMenuModel> result = new ArrayList<>();
        if (list != null) {
            // Only the list is new; the rows are the same objects, so editing a row still changes
            // the cached cart.
            result.addAll(list);
        }
        return result;
    }
}
