/*
 * Runs a full-screen tablet menu in which categories fetched from the server fill one list, and
 * picking a category loads its products grouped by subcategory into a second list. Products reach
 * an in-memory cart through openProductDetail, sipariseUrunEkle and sipariseGramliUrunEkleme.
 * These merge repeat choices into existing cart lines and send multi-serving or gram-priced items
 * through the porsiyonSecmeEkrani picker. Every cart change is mirrored into
 * CacheDatas.cardMenuModelList, the OnlineMenuOrderCardList widget and the count badge. The cart
 * view and the staff call need tableId, which addTableData sets, and the table picker and logout
 * open only after the server accepts a password. giveOrderData expands the cart into one JSON item
 * per unit and posts it, and a self-reposting Handler task calls hideBackBar every 1.5 seconds
 * until onDestroy clears it.
 */
package com.belveren.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.belveren.Adapter.FoodDetailServingAdapter;
import com.belveren.Adapter.MenuCategoryAdapter;
import com.belveren.Adapter.MenuFoodChildAdapter;
import com.belveren.Adapter.MenuFoodParentAdapter;
import com.belveren.Adapter.ServingAdapter;
import com.belveren.AppController;
import com.belveren.BaseActivity;
import com.belveren.CustomDesigns.MenuTableMoveForOnlineMenuScreen;
import com.belveren.CustomDesigns.OnlineMenuOrderCardList;
import com.belveren.Helpers.CacheDatas;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.QuantityHelper;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.CardMenuModel;
import com.belveren.Models.CategoriesModel;
import com.belveren.Models.Category;
import com.belveren.Models.Product;
import com.belveren.Models.ProductsModel;
import com.belveren.Models.ResponseMessages;
import com.belveren.Models.Servings;
import com.belveren.Models.SubcategoriesWithProduct;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuDashboardActivity extends BaseActivity {



/**
 * These views are filled by ButterKnife.bind in onCreate and are null until that call, so nothing
 * may touch them earlier.
 */
@BindView(R.id.categoryRecyclerView)
RecyclerView categoryRecyclerView;

@BindView(R.id.productRecyclerView)
RecyclerView productRecyclerView;

/**
 * Opens the password dialog for table selection, and addTableData later replaces its text with the
 * chosen area and table number.
 */
@BindView(R.id.selectTabletBtn)
TextView selectTabletBtn;

@BindView(R.id.restaurantName)
TextView restaurantName;

/**
 * Shown with the grow animation whenever the cart has lines and set INVISIBLE when it is empty;
 * tapping it opens the cart only once a table is set.
 */
@BindView(R.id.shoppingCartArea)
RelativeLayout shoppingCartArea;

/**
 * Badge showing the number of times items were added, summed over cart lines as totalCount /
 * count.
 */
@BindView(R.id.orderCount)
TextView orderCount;




MenuCategoryAdapter categoryAdapter;

/**
 * Receives the whole cart list through appendMenu after each change, and is shown with
 * showMenu(fieldId, tableId).
 */
private OnlineMenuOrderCardList onlineMenuOrderCardList;

private MenuTableMoveForOnlineMenuScreen menuTableMoveForOnlineMenuScreen;
/**
 * Replaced by the list parsed in getCategories; selection is kept as a flag on each Category and
 * is reset in selectItem.
 */
private List<Category> categoryList = new ArrayList<>();
/**
 * Current category's products grouped by subcategory, replaced on every getFoodList response and
 * handed to foodParentAdapter.
 */
private List<SubcategoriesWithProduct> foodModelLists = new ArrayList<>();

/**
 * Set by selectItem right before each getFoodList call, which puts it into the category_id query
 * parameter.
 */
Long categoryId= null;

MenuFoodParentAdapter foodParentAdapter;
/**
 * Passed to MenuFoodParentAdapter so its rows can call back into this activity.
 */
MenuDashboardActivity activityInstance=null;

/**
 * Cart lines. Each line keeps a unit price and a per-add quantity in count, and totalCount and
 * totalPrice grow on every repeat add. onResume and each add method make this the same list object
 * as CacheDatas.cardMenuModelList, so clearing one clears both.
 */
List<CardMenuModel> cardMenuModels = new ArrayList<>();

private static final String TAG = MenuDashboardActivity.class.getSimpleName();

/**
 * Created in orderHasBeenTaken and hidden two seconds later by onStartServiceHideSuccess, which
 * reads this field.
 */
Dialog orderSuccessDialog = null;
/**
 * fieldId and tableId stay null until addTableData runs; a null tableId blocks opening the cart
 * and calling staff, and leaves table and field_id out of the order JSON.
 */
Long fieldId=null;
Long tableId=null;
String tableArea="";
String tableNumber="";

/**
 * Created in onStartService and cleared in onDestroy; it carries the repeating hideBackBar task.
 */
public Handler handler=null;


String currencySymbol="";

Animation cartAnimation;

/**
 * Points to the most recently created dashboard; onCreate finishes any earlier one before
 * replacing it.
 */
public static MenuDashboardActivity sharedInstance;

/**
 * The repeating task posted by onStartService; it is static, so a new dashboard overwrites it.
 */
public static Runnable runnable;


@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_menu_dashboard);
    ButterKnife.bind(this);

    // A second dashboard finishes the previous one, so only the newest keeps running its handler
    // and cart widgets.
    if (sharedInstance!=null){
        sharedInstance.finish();
    }

    sharedInstance=this;
    activityInstance = this;

    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);

    if (MyPreferenceManager.getInstance(this).getCompany() !=null){
        restaurantName.setText(MyPreferenceManager.getInstance(this).getCompany().getName());
    }



    // Both adapters start over the field lists, which are still empty; getCategories and
    // getFoodList later push server data in through addAll.
    categoryAdapter = new MenuCategoryAdapter(getApplicationContext(), categoryList);

    cartAnimation = AnimationUtils.loadAnimation(MenuDashboardActivity.this, R.anim.simple_grow);

    // Currency symbol derived from the "currency" entry of the stored currency preference, and
    // appended to every price shown in the dialogs.
    currencySymbol = ChangeCurrenyFormat.getMoneySymbol((String) AppController.getInstance().getPrefManager().getCurrency().get("currency"));

    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    categoryRecyclerView.setLayoutManager(mLayoutManager);
    categoryRecyclerView.setAdapter(categoryAdapter);
    categoryRecyclerView.setHasFixedSize(true);
    categoryRecyclerView.setItemViewCacheSize(20);
    categoryRecyclerView.setDrawingCacheEnabled(true);
    categoryRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

    // The product adapter must exist before getCategories runs, because its callback chains into
    // selectItem and getFoodList, which write to this adapter.
    foodParentAdapter = new MenuFoodParentAdapter(getApplicationContext(), foodModelLists, activityInstance);

    RecyclerView.LayoutManager foodLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    productRecyclerView.setLayoutManager(foodLayoutManager);
    productRecyclerView.setAdapter(foodParentAdapter);
    productRecyclerView.setHasFixedSize(true);
    productRecyclerView.setItemViewCacheSize(20);
    productRecyclerView.setDrawingCacheEnabled(true);
    productRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


    // Tapping a category row re-marks the selection and reloads the product list for that
    // category.
    categoryRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, categoryRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
        @Override public void onItemClick(View view, int position) {
            Log.w("categoryPosition", position+"");

            selectItem(position);



        }

        @Override public void onLongItemClick(View view, int position) {


        }
    }));



    if (onlineMenuOrderCardList==null){
        onlineMenuOrderCardList = new OnlineMenuOrderCardList(getApplicationContext(),this,MenuDashboardActivity.this);
    }
    if (menuTableMoveForOnlineMenuScreen==null){
        menuTableMoveForOnlineMenuScreen= new MenuTableMoveForOnlineMenuScreen(getApplicationContext(),this,MenuDashboardActivity.this);
    }


    // Hides the bar once now; onStartService then repeats this every 1.5 seconds.
    hideBackBar();

    onStartService();

    // Runs last, after every adapter and widget it will touch has been built.
    getCategories();

}

public void onDestroy() {
    // Drops the pending repeat of the hideBackBar task so it does not keep posting after the
    // activity is gone.
    handler.removeCallbacksAndMessages(null);  // remove all the call backs
    super.onDestroy();
}


public void onResume(){
    super.onResume();

    Log.v("onResume", "onResumeStart");

    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    // Restores the cart from the shared cache on every resume, so the badge and cart widget come
    // back after the activity returns to the foreground.
    if (CacheDatas.cardMenuModelList!=null){

        // Plain reference assignment: from here on the activity and the cache share one list
        // object.
        cardMenuModels = CacheDatas.cardMenuModelList;

        if (cardMenuModels.size()!=0){

            onlineMenuOrderCardList.appendMenu(cardMenuModels);

            shoppingCartArea.setVisibility(View.VISIBLE);
            shoppingCartArea.startAnimation(cartAnimation);

            int totalCount=0;
            for (int i = 0; i < cardMenuModels.size(); i++) {

                // Each line adds totalCount / count, its number of adds; a line with count 2 added
                // three times has totalCount 6, giving 6 / 2 = 3.
                totalCount = totalCount + (cardMenuModels.get(i).totalCount/cardMenuModels.get(i).count);
            }
            orderCount.setText(totalCount+"");


        }

    }


}



// Calls hideBackBar every 1.5 seconds.
public void onStartService() {

    // Stored in the field so onDestroy can remove this task's pending posts.
    handler=new Handler();
    runnable = new Runnable() {
        @Override
        public void run() {

            if (MenuDashboardActivity.this != null){
                hideBackBar();

            }

            // Each run posts itself again, which keeps the task going until the handler's
            // callbacks are removed.
            handler.postDelayed(this, 1500);


        }
    };
    handler.postDelayed(runnable, 1500);

}
public void onStartServiceHideSuccess() {
    // A separate local handler, so removing callbacks in onDestroy does not cancel this one-shot
    // hide.
    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
        public void run() {

            // Relies on orderHasBeenTaken having set orderSuccessDialog before calling this
            // method.
            orderSuccessDialog.hide();
            hideBackBar();

        }
    }, 2000);

}

private void getCategories() {
    StringBuilder sb = new StringBuilder();
    sb.append(Api.service_URL_CATEGORY);

    String getCategoryUrl = sb.toString();
    Log.v("getCategoryUrl", getCategoryUrl);
    // GET for the category list; the error and status callbacks only log.
    ApiRequest.getInstance().fetch(false, Request.Method.GET, getCategoryUrl, null, "Hata Oluştu", MenuDashboardActivity.this,
            new Response.Listener() {
                @Override
                public void onResponse(Object response) {

                    Log.w("getCategories", response.toString());

                    try {

                        // A parse failure is caught below and only printed, which leaves the
                        // category list and the product list unchanged.
                        CategoriesModel categoriesModel = gson.fromJson(response.toString(), CategoriesModel.class);


                        categoryList = categoriesModel.getCategories();

                        categoryAdapter.addAll(categoryList);


                        // Selects the first category automatically, so its products load without a
                        // tap; an empty list leaves the product pane as it was.
                        if (categoryList.size() != 0) {

                            selectItem(0);


                        }


                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    Log.v("getCategoriesError", String.valueOf(error.getMessage()));


                }
            }, new ApiRequest.apiStatus() {
                @Override
                public void onClick(int status) {
                    Log.v("getCategories", status+"");

                }
            });

}

private void selectItem(int position) {


    // Clears every flag first, so exactly one category ends up marked for the adapter to
    // highlight.
    for (int i = 0; i < categoryList.size(); i++) {

        categoryList.get(i).setSelected(false);

    }

    // position must be within categoryList; it comes from a row tap or is 0 after a non-empty
    // load.
    categoryList.get(position).setSelected(true);


    categoryId = categoryList.get(position).getId();

    // Pushes the same list back into the adapter so the new selection flags are redrawn.
    categoryAdapter.addAll(categoryList);

    getFoodList();



}

private void getFoodList() {
    StringBuilder sb = new StringBuilder();
    sb.append(Api.service_URL_ALL_PRODUCTS);
    // For a category id of 7 this builds service_URL_ALL_PRODUCTS + "?category_id=7".
    sb.append("?category_id=");
    sb.append(categoryId);

    String getFoodListUrl = sb.toString();
    Log.v("getFoodListUrl", getFoodListUrl);
    ApiRequest.getInstance().fetch(true, Request.Method.GET, getFoodListUrl, null, "Hata Oluştu", MenuDashboardActivity.this,
            new Response.Listener() {
                @Override
                public void onResponse(Object response) {

                    Log.w("getFoodListResponse", response.toString());

                    try {

                        ProductsModel productsModel = gson.fromJson(response.toString(), ProductsModel.class);


                        // Replaces the field with the parsed list rather than filling the existing
                        // one, so the adapter receives the server's list object.
                        foodModelLists = productsModel.getSubcategoriesWithProducts();


                        if (foodModelLists.size() == 0) {
                            foodModelLists.clear();

                        }

                        foodParentAdapter.addAll(foodModelLists);


                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.v("getFoodListException", String.valueOf(e.getMessage()));

                        // A parse failure may leave the field null, and it is swapped for an empty
                        // list so addAll gets a list.
                        if (foodModelLists == null) {
                            foodModelLists = new ArrayList<>();
                        }

                        foodParentAdapter.addAll(foodModelLists);

                    }
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    Log.v("getFoodListError", String.valueOf(error.getMessage()));

                    // On a network error the current list is emptied and pushed, so the product
                    // pane shows nothing instead of the previous category's items.
                    foodModelLists.clear();

                    foodParentAdapter.addAll(foodModelLists);


                }
            }, new ApiRequest.apiStatus() {
                @Override
                public void onClick(int status) {
                    Log.v("getFoodList", status+"");

                }
            });

}



public void changeOrderData(List<CardMenuModel> cardMenuModelList) {

    // Takes over the caller's list and stores it in the cache as well, so onResume restores this
    // exact cart.
    cardMenuModels = cardMenuModelList;
    CacheDatas.cardMenuModelList=cardMenuModels;
    // A non-empty cart shows the cart area and recomputes the badge as the sum of totalCount /
    // count; an empty cart hides it and resets the badge text to "1" while it is not visible.
    if (cardMenuModels.size() != 0) {

        shoppingCartArea.setVisibility(View.VISIBLE);

        int totalCount = 0;

        for (int i = 0; i < cardMenuModels.size(); i++) {

            totalCount = totalCount + (cardMenuModels.get(i).totalCount/cardMenuModels.get(i).count);
        }

        orderCount.setText(totalCount+"");


    }else {
        shoppingCartArea.setVisibility(View.INVISIBLE);

        orderCount.setText("1");

    }

}

@OnClick(R.id.shoppingCartArea)
public void shoppingCartAreaOnClick(){


        // The cart may be opened only after a table is chosen; otherwise a warning dialog is
        // shown.
        if (tableId!=null){
            onlineMenuOrderCardList.showMenu(fieldId,tableId);

        }else {
            PosaDialog.warning(MenuDashboardActivity.this,"Lütfen Masa Seçiniz");

        }



}

@OnClick(R.id.callStaffBtn)
public void callStaffBtnClick(){



        if (tableId!=null){
            // For area "Teras" and table "5" the message is "Teras - MASA : 5 Seni Çağırıyor.".
            callStaff(tableArea+" - MASA : "+ tableNumber+" Seni Çağırıyor.");

        }else {
            PosaDialog.warning(MenuDashboardActivity.this,"Lütfen Masa Seçiniz");

        }





}


@OnClick(R.id.selectTabletBtn)
public void selectTabletBtnClick(){

// The action string picks which check follows the password: "table" leads to checkLogin, and
// "logout" leads to checkLoginForLogout.
openCheckPas("table");

}

@OnClick(R.id.logoutBtn)
public void logoutBtnClick(){

openCheckPas("logout");

}

@OnClick(R.id.openCommentBtn)
public void openCommentBtnClick(){

openCommentDialog();

}

/**
 * Stores the chosen table for the cart, staff call and order post, and writes the choice onto the
 * select button.
 */
public void addTableData(Long fieldId, Long tableId,String tableArea,String tableNumber){

this.fieldId=fieldId;
this.tableId=tableId;
this.tableArea=tableArea;
this.tableNumber=tableNumber;

// For "Teras" and "5" the button reads "TERAS -  MASA : 5" after upper-casing, with two spaces
// before MASA, unlike the staff message.
String selectedTableText = tableArea+" -  MASA : "+tableNumber;

selectedTableText = selectedTableText.toUpperCase();

selectTabletBtn.setText(selectedTableText);

}

public void orderHasBeenTaken(){


// The dialog goes into the field before onStartServiceHideSuccess, whose delayed task hides this
// exact instance.
orderSuccessDialog= new Dialog(this);
orderSuccessDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

orderSuccessDialog.setContentView(R.layout.custom_coco_correct_order_dialog);
orderSuccessDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

TextView title = (TextView) orderSuccessDialog.findViewById(R.id.title);

txtBold(title);

title.setText("Siparişiniz Alındı. Teşekkürler");

orderSuccessDialog.show();




// Clearing this list also empties CacheDatas.cardMenuModelList, since both hold the same list
// object.
cardMenuModels.clear();

onStartServiceHideSuccess();


// The widget and the badge are reset after the clear so they match the empty cart; changeOrderData
// then hides the cart area.
onlineMenuOrderCardList.clearOrderList();

changeOrderData(cardMenuModels);

}

/**
 * Builds the order body as {"items": [...], "table": tableId, "field_id": fieldId} and posts it
 * through addOrderRepsonse.
 */
public void giveOrderData(){

JSONObject postData = new JSONObject();


JSONArray products = new JSONArray();

try {

// Each cart line becomes totalCount separate item objects; a line with totalCount 3 adds three
// identical entries, each with its own servings object.
for (int i = 0; i < cardMenuModels.size(); i++) {

    int statementCount = cardMenuModels.get(i).totalCount;

    for (int i2 = 0; i2 < statementCount; i2++) {

    JSONObject postProduct = new JSONObject();

        postProduct.put("id",cardMenuModels.get(i).id);
        postProduct.put("title",cardMenuModels.get(i).name);
        postProduct.put("note",cardMenuModels.get(i).note);
        // gram_value is sent only for gram-priced lines, which are the ones
        // sipariseGramliUrunEkleme builds.
        if (cardMenuModels.get(i).gramValue != null){
            postProduct.put("gram_value",cardMenuModels.get(i).gramValue);

        }

        JSONObject postProductServ = new JSONObject();
        postProductServ.put("id",cardMenuModels.get(i).servings.getId());
        postProductServ.put("title",cardMenuModels.get(i).servings.getTitle());
        postProductServ.put("price",cardMenuModels.get(i).servings.getPrice());



        postProduct.put("servings",postProductServ);

        products.put(postProduct);


    }
}

    postData.put("items",products);
    // Without a table the items are still posted, with no table or field_id keys.
    if (tableId != null){
        postData.put("table",tableId);
        postData.put("field_id",fieldId);
    }

} catch (JSONException e) {
    e.printStackTrace();
}


Log.v("orderRequest", postData.toString());

addOrderRepsonse(postData);




}

public void addOrderRepsonse(JSONObject object) {
    Log.v(TAG, "apiUrl : " + Api.service_URL_ORDER);
    ApiRequest.getInstance().fetch(true, Request.Method.POST, Api.service_URL_ORDER, object, "Ekleme İşlemi Başarısız", MenuDashboardActivity.this,
            new Response.Listener() {
                @Override
                public void onResponse(Object response) {

                    Log.w("addOrderResponse", response.toString());

                    try {

                        // On success the cart is cleared through orderHasBeenTaken; a server
                        // refusal shows its message and keeps the cart for another try.
                        ResponseMessages messages = gson.fromJson(response.toString(), ResponseMessages.class);


                        if (messages.getSuccess()) {

                            orderHasBeenTaken();


                        } else {

                            errorMessage(messages.getMessage());
                        }

                    } catch (Exception e) {
                        // A response that cannot be parsed is only logged, and the cart stays as
                        // it was.
                        Log.w("addOrderCatch", String.valueOf(e.getMessage()));
                    }


                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError response) {


                    Log.w("addOrderResponse", response);
                }
            }, new ApiRequest.apiStatus() {
                @Override
                public void onClick(int status) {
                    Log.v("addOrderResponse", status+"");

                }
            });

}

public void callStaff(String message){

Log.v(TAG, "callStaff : " + Api.service_URL_CALL_STAFFS);
// The form body comes from FormData.callAllStaff with the table message built in
// callStaffBtnClick.
ApiRequest.getInstance().fetch(true, Request.Method.POST, Api.service_URL_CALL_STAFFS, FormData.callAllStaff(message), "İşlem Başarısız", MenuDashboardActivity.this,
        new Response.Listener() {
            @Override
            public void onResponse(Object response) {

                Log.w("callStaff", response.toString());

                try {

                    ResponseMessages msg = gson.fromJson(response.toString(), ResponseMessages.class);

                    // Parsing happens inside the try, so a malformed response is only logged and
                    // no dialog appears.
                    callStaffResponse(msg.getSuccess());



                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("getCustomersError", String.valueOf(e.getMessage()));
                }
            }
        },
        new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.w("addPaymentResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("addPaymentResponse", status+"");

            }
        });

}

public void callStaffResponse(Boolean success){

if (success){

    PosaDialog.success(MenuDashboardActivity.this,"Garson Çağırıldı.");

}else {

    PosaDialog.warning(MenuDashboardActivity.this,"Bir Hata Oluştu");

}


}

public void checkLogin(String password){

Log.v(TAG, "checkLogin : " + Api.service_URL_CHECK_LOGIN);
// The password goes as form data; only the success flag of the reply decides whether the table
// picker opens.
ApiRequest.getInstance().fetch(true, Request.Method.POST, Api.service_URL_CHECK_LOGIN, FormData.checkLogin(password), "İşlem Başarısız", MenuDashboardActivity.this,
        new Response.Listener() {
            @Override
            public void onResponse(Object response) {

                Log.w("checkLogin", response.toString());

                try {

                    ResponseMessages msg = gson.fromJson(response.toString(), ResponseMessages.class);

                    checkLoginResponse(msg.getSuccess());



                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("getCustomersError", String.valueOf(e.getMessage()));
                }
            }
        },
        new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.w("addPaymentResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("addPaymentResponse", status+"");

            }
        });

}

public void checkLoginResponse(Boolean success){

if (success){
    // A correct password opens the table picker, and a wrong one shows an error dialog.
    menuTableMoveForOnlineMenuScreen.showMenu();
}else {

    PosaDialog.error(MenuDashboardActivity.this,"Yetkiniz Yok, Garson Çağırın");

}


}

public void checkLoginForLogout(String password){

Log.v(TAG, "checkLogin : " + Api.service_URL_CHECK_LOGIN);
// Same password check as checkLogin, but the result is routed to checkLoginForLogoutResponse.
ApiRequest.getInstance().fetch(true, Request.Method.POST, Api.service_URL_CHECK_LOGIN, FormData.checkLogin(password), "İşlem Başarısız", MenuDashboardActivity.this,
        new Response.Listener() {
            @Override
            public void onResponse(Object response) {

                Log.w("checkLogin", response.toString());

                try {

                    ResponseMessages msg = gson.fromJson(response.toString(), ResponseMessages.class);

                    checkLoginForLogoutResponse(msg.getSuccess());



                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("getCustomersError", String.valueOf(e.getMessage()));
                }
            }
        },
        new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.w("addPaymentResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {

                Log.v("checkLoginForLogout", status+"");


            }
        });

}

public void checkLoginForLogoutResponse(Boolean success){

if (success){

    // On success the logout is handed to AppController; otherwise an error dialog is shown.
    AppController.getInstance().logout();

}else {

    PosaDialog.error(MenuDashboardActivity.this,"Yetkiniz Yok, Garson Çağırın");

}


}

/**
 * Builds a one-third-screen-width password dialog shared by table selection and logout; action
 * must be "table" or "logout", and any other value hides the dialog without a request.
 */
public void openCheckPas(String action) {
    final Dialog dialog = new Dialog(MenuDashboardActivity.this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    dialog.setContentView(R.layout.dialog_check_login);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
    int widthPixels = metrics.widthPixels;
    int heightPixels = metrics.heightPixels;


    RelativeLayout dialogLayout = (RelativeLayout) dialog.findViewById(R.id.dialogLayout);

    RelativeLayout sendBtn = (RelativeLayout) dialog.findViewById(R.id.sendBtn);

    // The dialog is sized to one third of the screen width; heightPixels is read here but not
    // used.
    dialogLayout.getLayoutParams().width = widthPixels / 3;



    EditText edtPassword = (EditText) dialog.findViewById(R.id.edtPassword);


    sendBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // An empty password does nothing and leaves the dialog open; the send button and the
            // keyboard action run the same routing.
            if (!edtPassword.getText().toString().equals("")) {
                String pass = edtPassword.getText().toString();

                if (action.equals("table")){
                    checkLogin(pass);

                }else if (action.equals("logout")){
                    checkLoginForLogout(pass);


                }

                dialog.hide();
            }


        }
    });

    edtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Reacts to the Enter key and to the IME Done action alike.
            if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {

                if (!edtPassword.getText().toString().equals("")) {

                    String pass = edtPassword.getText().toString();



                    if (action.equals("table")){
                        checkLogin(pass);

                    }else if (action.equals("logout")){
                        checkLoginForLogout(pass);


                    }

                    dialog.hide();

                }

            }
            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs.
            return false;
        }
    });


    // Keeps the soft keyboard hidden when the dialog first appears.
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    dialog.show();
}

/**
 * Feedback dialog built the same way as openCheckPas, with sendComment in place of the password
 * routing.
 */
public void openCommentDialog() {
    final Dialog dialog = new Dialog(MenuDashboardActivity.this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    dialog.setContentView(R.layout.dialog_send_comment);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
    int widthPixels = metrics.widthPixels;
    int heightPixels = metrics.heightPixels;


    RelativeLayout dialogLayout = (RelativeLayout) dialog.findViewById(R.id.dialogLayout);

    RelativeLayout sendBtn = (RelativeLayout) dialog.findViewById(R.id.sendBtn);

    dialogLayout.getLayoutParams().width = widthPixels / 3;



    EditText edtNote = (EditText) dialog.findViewById(R.id.edtNote);


    sendBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // An empty note is ignored and the dialog stays open.
            if (!edtNote.getText().toString().equals("")) {
                String note = edtNote.getText().toString();


                sendComment(note);

                dialog.hide();
            }


        }
    });

    edtNote.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {

                if (!edtNote.getText().toString().equals("")) {

                    String note = edtNote.getText().toString();


                    sendComment(note);


                    dialog.hide();

                }

            }
            return false;
        }
    });


    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    dialog.show();
}

public void sendComment(String note) {
    Log.v(TAG, "sendComment : " + Api.service_URL_FEED_BACKS);
    // Posts the note as form data from FormData.sendFeedBack; the outcome is shown by
    // sendCommentResponse.
    ApiRequest.getInstance().fetch(true, Request.Method.POST, Api.service_URL_FEED_BACKS, FormData.sendFeedBack(note), "İşlem Başarısız", MenuDashboardActivity.this,
            new Response.Listener() {
                @Override
                public void onResponse(Object response) {

                    Log.w("sendComment", response.toString());

                    try {

                        ResponseMessages msg = gson.fromJson(response.toString(), ResponseMessages.class);

                        sendCommentResponse(msg.getSuccess());



                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.v("getCustomersError", String.valueOf(e.getMessage()));
                    }
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.w("sendComment", error);
                }
            }, new ApiRequest.apiStatus() {
                @Override
                public void onClick(int status) {
                    Log.v("sendComment", status+"");

                }
            });

}

public void sendCommentResponse(Boolean success){

if (success){

    PosaDialog.success(MenuDashboardActivity.this,"Yorumunuz İletildi. Teşekkürler :)");

}else {

    PosaDialog.warning(MenuDashboardActivity.this,"Bir Hata Oluştu");

}


}

/**
 * Portion picker. It splits the servings into fixed portions and gram-priced ones, lists the fixed
 * portions for a tap, and offers a gram entry priced from the first gram serving. A tapped portion
 * goes back to sipariseUrunEkle, and a saved gram amount goes to sipariseGramliUrunEkleme.
 */
public void porsiyonSecmeEkrani(Long id, String name, String image, int count, List<Servings> servingsList) {


List<Servings> list = new ArrayList<Servings>();
List<Servings> selectedServingList = new ArrayList<Servings>();
List<Servings> gramList = new ArrayList<Servings>();
List<Servings> selectedGramList = new ArrayList<Servings>();

list.clear();
selectedServingList.clear();
gramList.clear();
selectedGramList.clear();



// getGram() false means a fixed portion; true means gram-priced.
for (int i = 0; i < servingsList.size(); i++) {

    if (servingsList.get(i).getGram() == false){

        list.add(servingsList.get(i));
    }else {

        gramList.add(servingsList.get(i));

    }

}

final Dialog dialog = new Dialog(MenuDashboardActivity.this);
dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

dialog.setContentView(R.layout.dialog_serving_select);
dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

RelativeLayout servingLayout = (RelativeLayout) dialog.findViewById(R.id.servingLayout);

DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
int widthPixels = metrics.widthPixels;
int heightPixels = metrics.heightPixels;

servingLayout.getLayoutParams().width = widthPixels / 3;

RecyclerView servingRecyclerView = (RecyclerView) dialog.findViewById(R.id.servingRecyclerView);

LinearLayout porsiyonAlani = (LinearLayout) dialog.findViewById(R.id.porsiyonAlani);
LinearLayout gramAlani = (LinearLayout) dialog.findViewById(R.id.gramAlani);

TextView gramTitleTxt = (TextView) dialog.findViewById(R.id.gramTitleTxt);

TextView gramPiceTxt = (TextView) dialog.findViewById(R.id.gramPriceTxt);
TextView newGramPiceTxt = (TextView) dialog.findViewById(R.id.newGramPiceTxt);


TextView edtNewGram = (TextView) dialog.findViewById(R.id.edtNewGram);



// Each area is hidden when it has no servings, so a product with only gram servings shows just the
// gram entry.
if (list.size() != 0) {
    porsiyonAlani.setVisibility(View.VISIBLE);

}else {
    porsiyonAlani.setVisibility(View.GONE);

}

if (gramList.size() != 0) {
    gramAlani.setVisibility(View.VISIBLE);
    // The first gram serving is the base: its gram value and price are shown and used for every
    // calculation below.
    gramTitleTxt.setText(gramList.get(0).getGramValue()+" gr");
    gramPiceTxt.setText(gramList.get(0).getPrice()+" "+currencySymbol);

}else {
    gramAlani.setVisibility(View.GONE);

}

TextView saveNewGramBtn = (TextView) dialog.findViewById(R.id.saveNewGramBtn);



ServingAdapter servingAdapter = new ServingAdapter(getApplicationContext(), list);

servingRecyclerView.setAdapter(servingAdapter);
servingRecyclerView.setLayoutManager(new LinearLayoutManager(this));

servingAdapter.notifyDataSetChanged();

servingRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, servingRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
    @Override public void onItemClick(View view, int position) {
        Log.w("tablePosition", position+"");

        // A fixed portion goes back as a one-element, non-gram list, which sipariseUrunEkle adds
        // straight to the cart instead of reopening this picker.
        selectedServingList.add(list.get(position));

        dialog.dismiss();

        sipariseUrunEkle(id,name,image,count,selectedServingList);




    }

    @Override public void onLongItemClick(View view, int position) {



    }
}));

edtNewGram.addTextChangedListener(new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s.length() != 0) {

            // The text must parse as a number; Double.valueOf throws on text that does not.
            Double calculatedGram = Double.valueOf(s+"");

            // price scales with the entered gram relative to the base gram serving
            Double gramRatio = gramList.get(0).getGramValue()/calculatedGram;

            // With a 100 g base at 50 and 250 entered, the ratio is 100 / 250 = 0.4 and the price
            // is 50 / 0.4 = 125 before QuantityHelper.changeFormat.
            Double selectedPrice= QuantityHelper.changeFormat(gramList.get(0).getPrice()/gramRatio);

            newGramPiceTxt.setText(selectedPrice+""+currencySymbol);


        }else {

            // An empty field shows "0" plus the symbol, and the save button uses that to refuse
            // the entry.
            newGramPiceTxt.setText("0"+currencySymbol);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Do nothing
    }
});

saveNewGramBtn.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View j) {

        if (!edtNewGram.getText().toString().equals("")) {
            // Drops the last character, which onTextChanged filled with the currency symbol, to
            // recover the number; the text must not be empty.
            String priceStr = removeLastChar(newGramPiceTxt.getText().toString());
            // "0" is the text left from an empty gram field, and no line is added for it.
            if (!priceStr.toString().equals("0")){
                Double selectedPrice= Double.valueOf(priceStr);

                String gramStr= edtNewGram.getText().toString();
                Double selectedGram=Double.valueOf(gramStr);

                // The new serving keeps the base serving's id and default flag but carries the
                // entered gram amount and the computed price.
                Servings selectedGramModel = new Servings();

                selectedGramModel.setId(gramList.get(0).getId());
                selectedGramModel.setDefault(gramList.get(0).getDefault());
                selectedGramModel.setGram(true);
                selectedGramModel.setGramValue(selectedGram);
                selectedGramModel.setPrice(selectedPrice);
                // For a product "Soup" and input 250 the title is "Soup ( 250.0 gr )";
                // sipariseGramliUrunEkleme uses this title as its merge key.
                selectedGramModel.setTitle(name+" ( "+selectedGram+" gr"+" )");

                selectedGramList.add(selectedGramModel);

                sipariseGramliUrunEkleme(id,image,count,selectedGramList);


                dialog.hide();
            }
        }


    }
});


dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

dialog.show();



}

/**
 * Returns s without its final character; s must hold at least one character.
 */
private static String removeLastChar(String s) {
    return s.substring(0, s.length() - 1);
}
/**
 * Detail dialog for one product: it shows name, price and image, lists its servings, and keeps the
 * tapped serving in selectedServingIndex. The add button sends that serving to sipariseUrunEkle.
 */
public void openProductDetail(Product product){

    List<Servings> servingsArrayList = new ArrayList<Servings>();

    List<Servings> gramServingsArrayList = new ArrayList<Servings>();

    List<Servings> cardServingsArrayList = new ArrayList<Servings>();

    // Reset for each dialog so a fresh detail view starts on the first serving.
    selectedServingIndex=0;

    servingsArrayList.clear();
    gramServingsArrayList.clear();
    cardServingsArrayList.clear();

    // The serving list comes from MenuFoodChildAdapter.servingsOf; the taps below set flags on
    // these same Servings objects.
    servingsArrayList.addAll(MenuFoodChildAdapter.servingsOf(product));





    final Dialog dialog = new Dialog(MenuDashboardActivity.this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    dialog.setContentView(R.layout.dialog_product_detail);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
    int widthPixels = metrics.widthPixels;
    int heightPixels = metrics.heightPixels;


    RelativeLayout dialogLayout = (RelativeLayout) dialog.findViewById(R.id.dialogLayout);

    RelativeLayout imageLayout = (RelativeLayout) dialog.findViewById(R.id.imageLayout);


    RecyclerView servingRecyclerView = (RecyclerView) dialog.findViewById(R.id.servingRecyclerView);

    RelativeLayout addOrderBtn = (RelativeLayout) dialog.findViewById(R.id.addOrderBtn);

    EditText edtNote = (EditText) dialog.findViewById(R.id.edtNote);

    TextView selectedServingPriceTxt = (TextView) dialog.findViewById(R.id.selectedServingPriceTxt);

    // Kept in a field because the tap listener replaces the adapter.
    detailServingAdapter = new FoodDetailServingAdapter(getApplicationContext(), servingsArrayList);

    servingRecyclerView.setAdapter(detailServingAdapter);
    servingRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    detailServingAdapter.notifyDataSetChanged();


    TextView title = (TextView) dialog.findViewById(R.id.titleTxt);


    TextView priceTxt = (TextView) dialog.findViewById(R.id.priceTxt);

    dialogLayout.getLayoutParams().width = widthPixels / 3;

    imageLayout.getLayoutParams().height = widthPixels / 3;

    title.setText(product.getName());

    priceTxt.setText(product.getPrice() + " " + currencySymbol);

    // The first serving's price is shown until another serving is picked.
    if (servingsArrayList.size() != 0){
        selectedServingPriceTxt.setText(servingsArrayList.get(0).getPrice() + " " + currencySymbol);

    }



    Log.v("productDetailDialog", widthPixels+" - "+(widthPixels / 3) * 2 +" - "+ (widthPixels / 3));

    ImageView image = (ImageView) dialog.findViewById(R.id.image);


    // Without an image URL the product falls back to service_URL_ORDER_IMAGE.
    String imagePath = Api.service_URL_ORDER_IMAGE;

    if (product.getImageUrl() != null) {
        imagePath = product.getImageUrl();

        Glide.with(getApplicationContext()).load(imagePath).into(image);

    }else {
        Glide.with(getApplicationContext()).load(imagePath).into(image);

    }


    servingRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, servingRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
        @Override public void onItemClick(View view, int position) {
            Log.w("categoryPosition", position+"");


            // Only the tapped serving keeps its default flag, which FoodDetailServingAdapter
            // receives along with the list.
            for (int i = 0; i < servingsArrayList.size(); i++) {

                servingsArrayList.get(i).setDefault(false);

            }

            // A field rather than a local, because the anonymous listener cannot assign a local
            // variable and the add button reads the index later.
            selectedServingIndex = position;

            servingsArrayList.get(position).setDefault(true);


            // A new adapter is bound over the same list to redraw the rows with the changed flags.
            detailServingAdapter = new FoodDetailServingAdapter(getApplicationContext(), servingsArrayList);

            servingRecyclerView.setAdapter(detailServingAdapter);

            detailServingAdapter.notifyDataSetChanged();

            selectedServingPriceTxt.setText(servingsArrayList.get(position).getPrice() + " " + currencySymbol);




        }

        @Override public void onLongItemClick(View view, int position) {



        }
    }));


    addOrderBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View j) {


            // The picked serving goes to the cart as a one-element list, as from the portion
            // picker; a product without servings adds nothing.
            if (servingsArrayList.size() != 0) {
                List<Servings> selectedServingList = new ArrayList<Servings>();
                selectedServingList.add(servingsArrayList.get(selectedServingIndex));
                sipariseUrunEkle(product.getId(), product.getTitle(), product.getImageUrl(), product.getCount(), selectedServingList);
            }

            dialog.hide();


        }
    });



    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    dialog.show();

}

/**
 * Adds a gram-priced serving to the cart. A line whose name equals the serving title, which
 * includes the gram amount, is merged; otherwise a new line is created. The badge, cache and cart
 * widget are then refreshed.
 */
public void sipariseGramliUrunEkleme(Long id,String image,int count,List<Servings> selectedServingList) {

    Boolean ekle=false;

    // selectedServingList must hold at least one serving; only the first is used.
    String log = id+" : "+selectedServingList.get(0).getTitle()+" : "+selectedServingList.get(0).getPrice();
    Log.v("addOrderLog",log);




    if (cardMenuModels.size() != 0){



        for (int i = 0; i < cardMenuModels.size(); i++) {

            // Entering the same product with the same gram amount gives the same title and merges,
            // while a different amount gives a new line.
            if (selectedServingList.get(0).getTitle().toString().equals(cardMenuModels.get(i).name.toString())){

                ekle=true;

                int tempCount = cardMenuModels.get(i).totalCount;
                Double tempTotalPrice = cardMenuModels.get(i).totalPrice;

                // A merge adds count units and one serving price; for count 1 and price 125 a line
                // at 1 unit and 125 becomes 2 units and 250.
                tempCount=tempCount+count;
                tempTotalPrice=tempTotalPrice+selectedServingList.get(0).getPrice();


                cardMenuModels.get(i).totalCount=tempCount;
                cardMenuModels.get(i).totalPrice=tempTotalPrice;

            }
        }



    }

    // No matching line was found, so a new line starts with totalCount equal to count and
    // totalPrice equal to one serving price.
    if (!ekle){

        CardMenuModel cardMenuModel = new CardMenuModel();

        cardMenuModel.id=id;
        cardMenuModel.name=selectedServingList.get(0).getTitle();
        cardMenuModel.image=image;
        cardMenuModel.price=selectedServingList.get(0).getPrice();
        cardMenuModel.count=count;

        cardMenuModel.totalCount=count;
        cardMenuModel.totalPrice=selectedServingList.get(0).getPrice();
        cardMenuModel.servings=selectedServingList.get(0);
        // gramValue is stored so giveOrderData can send it as gram_value.
        cardMenuModel.gramValue=selectedServingList.get(0).getGramValue();

        cardMenuModels.add(cardMenuModel);

    }

    if (cardMenuModels.size() != 0){
        shoppingCartArea.setVisibility(View.VISIBLE);
        shoppingCartArea.startAnimation(cartAnimation);

        int totalCount=0;
        for (int i = 0; i < cardMenuModels.size(); i++) {

            totalCount = totalCount + (cardMenuModels.get(i).totalCount/cardMenuModels.get(i).count);
        }
        orderCount.setText(totalCount+"");


    }else {

        shoppingCartArea.setVisibility(View.INVISIBLE);

        orderCount.setText("1");


    }


// Keeps the cache in step with this list, so onResume restores this cart.
CacheDatas.cardMenuModelList=cardMenuModels;

onlineMenuOrderCardList.appendMenu(cardMenuModels);


}



/**
 * Adds a fixed-portion product to the cart. Only a single non-gram serving is added directly; any
 * other list goes to porsiyonSecmeEkrani, whose tap calls back here with a single fixed portion.
 */
public void sipariseUrunEkle(Long id,String name,String image,int count,List<Servings> selectedServingList){

    String log = id+" : "+name+" : "+" : "+count;
    Log.v("addOrderLog",log);


    // A list of exactly one serving can be added without asking; an empty or longer list needs the
    // picker.
    if (selectedServingList.size() == 1) {

        if (selectedServingList.get(0).getGram() == false) {

            Boolean ekle = false;

            if (cardMenuModels.size() != 0) {

                for (int i = 0; i < cardMenuModels.size(); i++) {
                    // Lines are keyed by product name plus serving title, such as "Soup ( Large
                    // )", so the same product in two sizes stays on two lines.
                    String temp = name + " ( " + selectedServingList.get(0).getTitle() + " )";
                    if (cardMenuModels.get(i).name.equals(temp)) {

                        ekle = true;

                        int tempCount = cardMenuModels.get(i).totalCount;
                        Double tempTotalPrice = cardMenuModels.get(i).totalPrice;
                        tempCount = tempCount + count;
                        // A repeat add raises totalCount by count and totalPrice by a single
                        // serving price.
                        tempTotalPrice = tempTotalPrice + selectedServingList.get(0).getPrice();
                        cardMenuModels.get(i).totalCount = tempCount;
                        cardMenuModels.get(i).totalPrice = tempTotalPrice;

                    }
                }

            }


            if (!ekle) {

                CardMenuModel cardMenuModel = new CardMenuModel();

                // A new line starts with totalCount equal to count, so its contribution to the
                // badge is 1.
                cardMenuModel.id = id;
                cardMenuModel.name = name + " ( " + selectedServingList.get(0).getTitle() + " )";
                cardMenuModel.image = image;
                cardMenuModel.price = selectedServingList.get(0).getPrice();
                cardMenuModel.count = count;
                cardMenuModel.totalCount = count;
                cardMenuModel.totalPrice = selectedServingList.get(0).getPrice();
                cardMenuModel.servings = selectedServingList.get(0);

                cardMenuModels.add(cardMenuModel);

            }

            // The widget gets the updated list before the badge is recounted below.
            onlineMenuOrderCardList.appendMenu(cardMenuModels);

            if (cardMenuModels.size() != 0) {
                shoppingCartArea.setVisibility(View.VISIBLE);
                shoppingCartArea.startAnimation(cartAnimation);

                int totalCount = 0;
                for (int i = 0; i < cardMenuModels.size(); i++) {

                    totalCount = totalCount + (cardMenuModels.get(i).totalCount / cardMenuModels.get(i).count);
                }
                orderCount.setText(totalCount + "");


            } else {

                shoppingCartArea.setVisibility(View.INVISIBLE);

                orderCount.setText("1");


            }


            // Points the cache at this list so onResume restores the cart.
            CacheDatas.cardMenuModelList=cardMenuModels;

        }else {

            // A single gram serving still needs the gram amount entered, so the picker opens.
            porsiyonSecmeEkrani(id,name,image,count,selectedServingList);
        }

    }else {

        porsiyonSecmeEkrani(id,name,image,count,selectedServingList);
    }


}


/**
 * Adapter of the open detail dialog, replaced each time a serving is tapped.
 */
FoodDetailServingAdapter detailServingAdapter=null;
/**
 * Index into the detail dialog's serving list; openProductDetail resets it to 0, a row tap sets
 * it, and the add button reads it.
 */
int selectedServingIndex=0;



}
