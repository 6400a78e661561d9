/*
 * Shows one menu item taken from CacheDatas.foodRow and lets the user pick either a fixed portion
 * or a custom gram amount before adding it to the shared cart list in CacheDatas. onCreate fills
 * the header and layout, then porsiyonYukle splits the item's servings into portions and gram
 * servings. Tapping a portion goes through changeServing, while a typed gram amount is priced in
 * the text watcher and saved by saveNewGramBtnClick. Either path builds pendingItem and sets
 * hasSelection, which addOrderBtnClick requires before addOrder merges pendingItem into the cart
 * and closes the screen.
 */
package com.belveren.Activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.bumptech.glide.Glide;
import com.belveren.Adapter.FoodDetailServingAdapter;
import com.belveren.BaseActivity;
import com.belveren.Helpers.CacheDatas;
import com.belveren.Helpers.Para;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.CardMenuModel;
import com.belveren.Models.FoodList;
import com.belveren.Models.Servings;

import java.util.ArrayList;
import java.util.List;

public class FoodDetailActivity extends BaseActivity {

  /**
   * Static handle to the most recently created instance; onCreate sets it and then uses it as the
   * context for the status bar colour.
   */
  public static FoodDetailActivity foodDetailActivity;
  @BindView(R.id.cardView)
  CardView cardView;
  @BindView(R.id.header)
  ImageView header;
  @BindView(R.id.imageBg)
  RelativeLayout imageBg;
  @BindView(R.id.imageBar)
  RelativeLayout imageBar;
  @BindView(R.id.foodNameTxt)
  TextView foodNameTxt;
  @BindView(R.id.cookingTime)
  TextView cookingTime;
  @BindView(R.id.closeBtn)
  RelativeLayout closeBtn;
  @BindView(R.id.addOrderBtn)
  RelativeLayout addOrderBtn;
  @BindView(R.id.orderBtnTitle)
  TextView orderBtnTitle;
  @BindView(R.id.edtFoodDescription)
  EditText edtFoodDescription;
  int screenWidth;
  Long foodId = null;
  String imageUrl;
  String title;
  Double price;
  /**
   * Read from the food in onCreate and copied into pendingItem's count and totalCount.
   */
  int count = 0;
  FoodList food = null;
  List<Servings> servings = null;
  @BindView(R.id.servingRecyclerView)
  RecyclerView servingRecyclerView;
  @BindView(R.id.selectedServingPriceTxt)
  TextView selectedServingPriceTxt;
  @BindView(R.id.porsiyonAlani)
  LinearLayout porsiyonAlani;

  @BindView(R.id.gramAlani)
  LinearLayout gramAlani;

  @BindView(R.id.subtitleArea)
  LinearLayout subtitleArea;

  @BindView(R.id.edtNewGram)
  EditText edtNewGram;

  @BindView(R.id.newGramPiceTxt)
  TextView newGramPiceTxt;

  @BindView(R.id.gramTitleTxt)
  TextView gramTitleTxt;

  @BindView(R.id.gramPriceTxt)
  TextView gramPriceTxt;

  @BindView(R.id.saveNewGramBtn)
  TextView saveNewGramBtn;

  @BindView(R.id.subtitleTxt)
  TextView subtitleTxt;
  /**
   * Index into portions of the chosen portion; servingResult reads it to build pendingItem.
   */
  int selectedServingIndex = 0;
  FoodDetailServingAdapter servingAdapter;
  List<Servings> portions = new ArrayList<>();
  List<Servings> gramServings = new ArrayList<>();
  /**
   * Becomes true once a portion or a gram amount is chosen; the add button's look and its click
   * both depend on it.
   */
  Boolean hasSelection = false;
  /**
   * Cart entry built from the current choice by servingResult or gramResult; addOrder either
   * merges it into an existing cart entry or copies it into a new one.
   */
  CardMenuModel pendingItem = new CardMenuModel();
  /**
   * Price of the amount typed in edtNewGram, computed by the text watcher; 0.0 means no usable
   * amount, and saveNewGramBtnClick then does nothing.
   */
  Double gramPrice = 0.0;


  @OnClick(R.id.addOrderBtn)
  public void addOrderBtnClick() {
    if (hasSelection) {
      // The note is read again at click time, so text typed after the serving was chosen still
      // reaches the cart. An empty field gives a null note, and only entries with a null note can
      // merge in addOrder.
      pendingItem.note = edtFoodDescription.length() > 0 ? edtFoodDescription.getText().toString() : null;
      addOrder();
    } else {
      PosaDialog.warning(this, "Porsiyon Seçin veya Gram Ekleyin");
    }
  }

  @OnClick(R.id.closeBtn)
  public void closeBtnClick() {
    finish();
  }

  @OnClick(R.id.saveNewGramBtn)
  public void saveNewGramBtnClick() {
    // For a positive base gram value, an input of 0 and unparsable text both leave gramPrice at
    // 0.0, so this check ignores them as well as empty text.
    if (!edtNewGram.getText().toString().equals("") && gramPrice != 0.0) {
      Double newGram = Double.valueOf(edtNewGram.getText().toString());
      Servings newServing = new Servings();
      // The new serving reuses the id and default flag of the first gram serving and carries the
      // typed grams and their computed price.
      newServing.setId(gramServings.get(0).getId());
      newServing.setDefault(gramServings.get(0).getDefault());
      newServing.setGram(true);
      newServing.setGramValue(newGram);
      newServing.setPrice(gramPrice);
      newServing.setTitle(title + " ( " + newGram + " gr )");

      // -5 tells changeServing to clear every portion's selection without choosing one; that also
      // shows a zero price, which is why the gram price is set after this call.
      changeServing(-5);
      selectedServingPriceTxt.setText(Para.Cevir(String.valueOf(gramPrice), true));
      hasSelection = true;

      changeAddOrderBtn();
      gramResult(newServing);
      // After this reset, saving again needs the gram text to change first, because only the text
      // watcher sets gramPrice.
      gramPrice = 0.0;
    }
  }


  /**
   * Uses the CacheDatas list itself when one exists, so merges change cart entries in place; when
   * there is no list yet, a new one is created and stored back at the end.
   */
  public void addOrder() {

    List<CardMenuModel> cardMenuModelList = new ArrayList<>();
    if (CacheDatas.cardMenuModelList != null) {
      cardMenuModelList = CacheDatas.cardMenuModelList;
    }

    Boolean firstLength = false;

    if (cardMenuModelList.size() != 0) {
      for (int i = 0; i < cardMenuModelList.size(); i++) {
        // Every matching entry is updated, not just the first. The match needs pendingItem.name to
        // be non-null, and only a null note on both pendingItem and the cart entry counts as a match.
        if (pendingItem.note == null && pendingItem.name.toString().equals(cardMenuModelList.get(i).name.toString()) && cardMenuModelList.get(i).note == null) {
          firstLength = true;
          int cnt = cardMenuModelList.get(i).totalCount;
          Double prc = cardMenuModelList.get(i).totalPrice;

          cardMenuModelList.get(i).totalCount = cnt + pendingItem.count;
          // Example: an entry with totalCount 1 and totalPrice 50.0, merged with a pending item of
          // count 1 and price 50.0, becomes 2 and 100.0.
          cardMenuModelList.get(i).totalPrice = prc + pendingItem.price;
        }
      }
    }

    if (!firstLength) {

      // A new entry starts with count and totalCount 1 and a totalPrice of one unit price.
      CardMenuModel secondObj = new CardMenuModel();

      secondObj.id = pendingItem.id;
      secondObj.name = pendingItem.name;
      secondObj.image = pendingItem.image;
      secondObj.price = pendingItem.price;
      secondObj.note = pendingItem.note;
      secondObj.count = 1;
      secondObj.totalCount = 1;
      secondObj.totalPrice = pendingItem.price;
      secondObj.servings = pendingItem.servings;
      secondObj.gramValue = pendingItem.gramValue;

      cardMenuModelList.add(secondObj);
    }
    CacheDatas.cardMenuModelList = cardMenuModelList;
    finish();
  }


  /**
   * Only swaps the background and label to match hasSelection; it does not enable or disable the
   * button, and addOrderBtnClick checks hasSelection itself.
   */
  public void changeAddOrderBtn() {
    if (hasSelection == false) {
      addOrderBtn.setBackgroundResource(R.drawable.add_order_food_bg_grey);
      orderBtnTitle.setText("Ürünü Ekleyin");
    } else {
      addOrderBtn.setBackgroundResource(R.drawable.add_order_food_bg);
      orderBtnTitle.setText("Siparişi Tamamlayın");
    }
  }


  /**
   * For a real index, marks only that portion as default, refreshes the list, shows its price,
   * rebuilds pendingItem and clears the gram field. The -5 case only clears the marks and shows a
   * zero price, leaving hasSelection and pendingItem as they were.
   */
  public void changeServing(int index) {
    if (index != -5) {

      for (int i = 0; i < portions.size(); i++) {
        portions.get(i).setDefault(false);
      }
      selectedServingIndex = index;
      // index comes from a list tap or is 0, and must be a valid position in portions.
      portions.get(index).setDefault(true);
      servingAdapter.notifyDataSetChanged();
      selectedServingPriceTxt.setText(Para.Cevir(String.valueOf(portions.get(index).getPrice()),true));
      servingResult();

      // Clearing the gram field fires the text watcher with empty text, which resets the shown
      // gram price to zero.
      edtNewGram.setText("");

      hasSelection = true;
      changeAddOrderBtn();

    } else {

      for (int i = 0; i < portions.size(); i++) {
        portions.get(i).setDefault(false);
      }
      servingAdapter.notifyDataSetChanged();
      selectedServingPriceTxt.setText(Para.Cevir(String.valueOf(0.0), true));

    }

  }

  /**
   * The gram serving's title already holds the food title and the gram amount, so it is used as
   * the cart name unchanged.
   */
  public void gramResult(Servings serving) {

    CardMenuModel cardMenu = new CardMenuModel();
    cardMenu.id = foodId;
    cardMenu.name = serving.getTitle();
    if (edtFoodDescription.length() > 0) {
      cardMenu.note = edtFoodDescription.getText().toString();
    }
    cardMenu.image = imageUrl;
    cardMenu.price = serving.getPrice();

    cardMenu.count = count;
    cardMenu.totalCount = count;
    cardMenu.totalPrice = serving.getPrice();
    cardMenu.servings = serving;
    cardMenu.gramValue = serving.getGramValue();

    pendingItem = cardMenu;
  }


  /**
   * Names the entry as the food title followed by the portion title in brackets; a title Soup and
   * a portion Big give "Soup ( Big )".
   */
  public void servingResult() {

    CardMenuModel cardMenu = new CardMenuModel();
    cardMenu.id = foodId;
    cardMenu.name = title + " ( " + portions.get(selectedServingIndex).getTitle() + " )";
    if (edtFoodDescription.length() > 0) {
      cardMenu.note = edtFoodDescription.getText().toString();
    }
    cardMenu.image = imageUrl;
    cardMenu.price = portions.get(selectedServingIndex).getPrice();

    cardMenu.count = count;
    cardMenu.totalCount = count;
    cardMenu.totalPrice = portions.get(selectedServingIndex).getPrice();
    cardMenu.servings = portions.get(selectedServingIndex);

    pendingItem = cardMenu;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_food_detail);
    ButterKnife.bind(this);

    foodDetailActivity = this;

    changeStatusColor(ContextCompat.getColor(FoodDetailActivity.foodDetailActivity, R.color.food_detail_status_color));
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    edtFoodDescription.setEnabled(true);
    // CacheDatas.foodRow must be set before this screen opens; every value below is read from it.
    food = CacheDatas.foodRow;
    servings = food.getServings();

    foodId = food.getId();
    imageUrl = food.getImageUrl();
    title = food.getTitle();
    price = food.getPrice();
    count = food.getCount();

    // An empty subtitle hides the whole subtitle row.
    if (!food.getSubtitle().equals("")) {
      subtitleArea.setVisibility(View.VISIBLE);
      subtitleTxt.setText(food.getSubtitle());
    } else {
      subtitleArea.setVisibility(View.GONE);
      subtitleTxt.setText("");
    }

    foodNameTxt.setText(title);


    cookingTime.setText("15 Dk");

    Glide.with(getApplicationContext()).load(imageUrl).into(header);

    cardView.setPreventCornerOverlap(true);
    cardView.setRadius(40);
    cardView.setCardElevation(10);
    cardView.setMaxCardElevation(10);
    cardView.setUseCompatPadding(true);

    screenWidth = getResources().getDisplayMetrics().widthPixels;

    int height = screenWidth;


    imageBar.getLayoutParams().width = screenWidth;
    // The image box keeps a 3:2 ratio to the screen width: a width of 1080 px gives 1080 x 720,
    // and imageBg below gets half that height, 360.
    imageBar.getLayoutParams().height = (int) (screenWidth / 1.5);


    imageBg.getLayoutParams().width = screenWidth;
    imageBg.getLayoutParams().height = (int) (screenWidth / 1.5 / 2);

    servingAdapter = new FoodDetailServingAdapter(this.getApplicationContext(), portions);

    LinearLayoutManager layoutManager3 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    servingRecyclerView.setLayoutManager(layoutManager3);
    servingRecyclerView.setAdapter(servingAdapter);
    servingRecyclerView.setHasFixedSize(true);
    servingRecyclerView.setItemViewCacheSize(20);
    servingRecyclerView.setDrawingCacheEnabled(true);
    servingRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    servingAdapter.notifyDataSetChanged();

    // A tapped row's position indexes portions, the list the adapter shows, and selects that
    // portion.
    servingRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, servingRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {

        Log.w("categoryPosition", position + "");
        changeServing(position);

      }

      @Override
      public void onLongItemClick(View view, int position) {
      }
    }));

    edtNewGram.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start,
          int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start,
          int before, int count) {
        if (s.length() != 0) {
          // Typed text that is not a number, such as a lone ".", gives no usable price.
          Double gramInputValue;
          try {
            gramInputValue = Double.valueOf(s.toString());
          } catch (NumberFormatException e) {
            gramPrice = 0.0;
            newGramPiceTxt.setText(Para.Cevir(String.valueOf(0.0), true));
            return;
          }

          // Scales the base gram serving's price in proportion to the grams typed: a base of 100 g
          // at 50.0 and an input of 250 give gramCount 0.4 and gramPrice 125.0. For a positive
          // base, an input of 0 makes gramCount infinite and the price 0.0.
          Double gramCount = gramServings.get(0).getGramValue() / gramInputValue;
          gramPrice = gramServings.get(0).getPrice() / gramCount;


          // price of the entered grams, scaled from the base gram serving
          newGramPiceTxt.setText(Para.Cevir(String.valueOf(gramPrice), true));


        } else {
          newGramPiceTxt.setText(Para.Cevir(String.valueOf(0.0), true));
        }

      }
    });

    // Runs last because selecting the first portion calls changeServing, which needs
    // servingAdapter and the gram field's watcher to be in place already.
    porsiyonYukle();

  }


  /**
   * Shows the gram area with the first gram serving's base amount and price when any gram serving
   * exists, and sets the shown selected price to zero.
   */
  public void loadGram() {
    if (gramServings.size() != 0) {
      gramAlani.setVisibility(View.VISIBLE);
      gramTitleTxt.setText(gramServings.get(0).getGramValue() + " gr");
      gramPriceTxt.setText(Para.Cevir(String.valueOf(gramServings.get(0).getPrice()),true));
      selectedServingPriceTxt.setText(Para.Cevir(String.valueOf(0.0),true));
    } else {
      gramAlani.setVisibility(View.GONE);
    }
  }

  public void porsiyonYukle() {


    // Servings whose gram flag is false become portions and the rest go to gramServings; both
    // lists are only appended to here, never cleared.
    for (int i = 0; i < servings.size(); i++) {
      if (servings.get(i).getGram() == false) {
        portions.add(servings.get(i));
      } else {
        gramServings.add(servings.get(i));
      }
    }

    if (portions.size() != 0) {
      porsiyonAlani.setVisibility(View.VISIBLE);

      // Selects the first portion by default, so hasSelection is already true when the screen
      // opens if the item has any portion.
      changeServing(0);
    } else {
      porsiyonAlani.setVisibility(View.GONE);
    }
    loadGram();
  }
}
