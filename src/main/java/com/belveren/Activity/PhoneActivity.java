/*
 * Main phone screen: five bottom menu buttons switch among five root fragments that
 * FragNavControllerPhone keeps inside content_frame. onCreate binds the views, finishes any
 * earlier instance, starts loading users into CacheDatas, builds the tabs and the navigation
 * controller, and shows tab 0. Menu clicks restyle the menu, switch tab and mark the chosen custom
 * tab view. Back first pops within the current tab, then walks back through FragmentHistory.
 * Fragments open new screens through pushFragment, and the navigation callbacks refresh the action
 * bar's up button.
 */
package com.belveren.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.BaseActivity;
import com.belveren.BaseFragment;
import com.belveren.Fragment.MenuFragment;
import com.belveren.Fragment.PhoneFeedFragment;
import com.belveren.Fragment.PhoneOrdersFragment;
import com.belveren.Fragment.PhoneTodayFragment;
import com.belveren.Fragment.ReportsFragmentPhone;
import com.belveren.Helpers.CacheDatas;
import com.belveren.Models.User;
import com.belveren.Models.UsersModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Utils.FragmentHistory;
import com.belveren.Views.FragNavControllerPhone;

import java.util.ArrayList;
import java.util.List;

public class PhoneActivity extends BaseActivity implements BaseFragment.FragmentNavigation, FragNavControllerPhone.RootFragmentListener, FragNavControllerPhone.TransactionListener {
    /**
     * Static handle to the live instance. onCreate finishes the older instance before replacing
     * it, and onDestroy clears the handle only when it still points to this instance.
     */
    public static PhoneActivity sharedInstance;

    /**
     * Its length sets both the tab count and the number of root fragments the controller asks for;
     * a length above five leads to indices that getRootFragment rejects.
     */
    @BindArray(R.array.tab_name_phone)
    String[] TABS;

    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.bottom_tab_layout)
    TabLayout bottomTabLayout;
    @BindView(R.id.todayIcon)
    ImageView todayIcon;
    @BindView(R.id.ordersIcon)
    ImageView ordersIcon;
    @BindView(R.id.todayTxt)
    TextView todayTxt;
    @BindView(R.id.ordersTxt)
    TextView ordersTxt;
    @BindView(R.id.reportIcon)
    ImageView reportIcon;
    @BindView(R.id.reportTxt)
    TextView reportTxt;
    @BindView(R.id.commentIcon)
    ImageView commentIcon;
    @BindView(R.id.commentTxt)
    TextView commentTxt;

    private FragNavControllerPhone mNavController;

    /**
     * Records tab positions picked through the TabLayout; onBack uses it to return to earlier
     * tabs.
     */
    private FragmentHistory fragmentHistory;

    /**
     * Starts empty and is replaced by each parsed response in getUsers.
     */
    private List<User> mUsers = new ArrayList<>();

    /**
     * Inflates the bottom tab item with no parent; every tab gets the same layout whatever the
     * position.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item_bottom, null);
        ImageView icon = (ImageView) view.findViewById(R.id.tab_icon);

        return view;
    }

    /**
     * Fetches the user list asynchronously. Parse errors and network errors are only printed and
     * logged.
     */
    private void getUsers() {
        Log.v("getUsersUrl", Api.service_URL_USERS);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, Api.service_URL_USERS, null, "Hata Oluştu", this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getUsers", response.toString());

                try {
                    UsersModel result = gson.fromJson(response.toString(), UsersModel.class);

                    mUsers = result.getUsers();

                    // Only a non-empty list replaces the cache, so an empty response leaves any
                    // earlier CacheDatas.mUsers in place.
                    if (mUsers.size() != 0) {
                        CacheDatas.mUsers = mUsers;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getCategoriesError", String.valueOf(error.getMessage()));

            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getUsers", "" + status);
            }
        });
    }

    /**
     * Adds one tab per TABS entry and gives each tab a custom view; updateTabSelection depends on
     * these custom views.
     */
    private void initTab() {
        if (bottomTabLayout != null) {
            for (int i = 0; i < TABS.length; i++) {
                bottomTabLayout.addTab(bottomTabLayout.newTab());
                TabLayout.Tab tab = bottomTabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(getTabView(i));
                }
            }
        }
    }

    /**
     * Called by the navigation controller to build a tab's root fragment: 0 today, 1 orders, 2
     * reports, 3 feed, 4 menu. Any other index throws.
     */
    @Override
    public Fragment getRootFragment(int index) {
        switch (index) {
            case 0:
                return new PhoneTodayFragment();
            case 1:
                return new PhoneOrdersFragment();
            case 2:
                return new ReportsFragmentPhone();
            case 3:
                return new PhoneFeedFragment();
            case 4:
                return new MenuFragment();
        }
        throw new IllegalStateException("Need to send an index that we know");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_n);
        ButterKnife.bind(this);

        // After this, the older instance's onDestroy leaves sharedInstance alone because it no
        // longer points to that instance.
        if (sharedInstance != null) {
            sharedInstance.finish();
        }

        sharedInstance = this;

        // The request runs alongside the rest of setup; nothing here waits for it.
        getUsers();

        initTab();

        fragmentHistory = new FragmentHistory();

        // The controller rebuilds its saved stacks from savedInstanceState when one exists, and it
        // learns the tab count from TABS.length.
        mNavController = FragNavControllerPhone.newBuilder(savedInstanceState, getSupportFragmentManager(), R.id.content_frame)
                .transactionListener(this)
                .rootFragmentListener(this, TABS.length)
                .build();

        // Tab 0 is shown first without being recorded in fragmentHistory.
        switchTab(0);

        // Selecting a tab records it in history before switching. Reselecting the current tab
        // clears the controller's stack and switches to it again, which brings that tab back to
        // its root.
        bottomTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                fragmentHistory.push(tab.getPosition());
                switchTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                mNavController.clearStack();
                switchTab(tab.getPosition());
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the controller's fragment stacks so a recreated activity can restore them through
        // newBuilder(savedInstanceState, ...).
        if (mNavController != null) {
            mNavController.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Both transaction callbacks only refresh the action bar, and only when there is an action bar
     * and the controller exists.
     */
    @Override
    public void onTabTransaction(Fragment fragment, int index) {
        // If we have a backstack, show the back button
        if (getSupportActionBar() != null && mNavController != null) {
            updateToolbar();
        }
    }

    @Override
    public void onFragmentTransaction(Fragment fragment, FragNavControllerPhone.TransactionType transactionType) {
        // If we have a backstack, show the back button
        if (getSupportActionBar() != null && mNavController != null) {
            updateToolbar();
        }
    }

    /**
     * Shows the up arrow while the current tab has fragments above its root and hides it at the
     * root.
     */
    private void updateToolbar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(!mNavController.isRootFragment());
        getSupportActionBar().setDisplayShowHomeEnabled(!mNavController.isRootFragment());
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
    }

    /**
     * Marks the custom view of currentTab as selected and every other one as not selected; it
     * expects each tab to have the custom view set in initTab.
     */
    private void updateTabSelection(int currentTab) {
        for (int i = 0; i < TABS.length; i++) {
            TabLayout.Tab selectedTab = bottomTabLayout.getTabAt(i);
            if (currentTab != i) {
                //noinspection ConstantConditions
                selectedTab.getCustomView().setSelected(false);
            } else {
                //noinspection ConstantConditions
                selectedTab.getCustomView().setSelected(true);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * These menu buttons bypass TabLayout selection, so their clicks add nothing to
     * fragmentHistory; each one restyles the menu, switches tab and updates the custom tab views,
     * in that order.
     */
    @OnClick(R.id.todayMenuBtn)
    public void todayMenuBtnClick() {
        changeMenuDesign(0);
        switchTab(0);
        updateTabSelection(0);
    }

    @OnClick(R.id.ordersMenuBtn)
    public void ordersMenuBtnClick() {
        changeMenuDesign(1);
        switchTab(1);
        updateTabSelection(1);
    }

    @OnClick(R.id.reportMenuBtn)
    public void reportMenuBtnClick() {
        changeMenuDesign(2);
        switchTab(2);
        updateTabSelection(2);
    }

    @OnClick(R.id.commentMenuBtn)
    public void commentMenuBtnClick() {
        changeMenuDesign(3);
        switchTab(3);
        updateTabSelection(3);
    }

    @OnClick(R.id.menuBtn)
    public void menuBtnClick() {
        changeMenuDesign(4);
        switchTab(4);
        updateTabSelection(4);
    }

    /**
     * Resets the four styled menu items to their passive icons and text color, then activates the
     * one at index. Index 4 matches no case, so the menu button leaves all four passive.
     */
    public void changeMenuDesign(int index) {
        todayIcon.setImageResource(R.drawable.ic_tab_map_one);
        ordersIcon.setImageResource(R.drawable.ic_tab_map_two);
        reportIcon.setImageResource(R.drawable.ic_tab_map_four);
        commentIcon.setImageResource(R.drawable.ic_tab_map_five);

        todayTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.menu_passive_color));
        ordersTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.menu_passive_color));
        reportTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.menu_passive_color));
        commentTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.menu_passive_color));

        switch (index) {
            case 0: {
                todayIcon.setImageResource(R.drawable.ic_tab_map_one_active);
                todayTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.menu_active_color));
                break;
            }
            case 1: {
                ordersIcon.setImageResource(R.drawable.ic_tab_map_two_active);
                ordersTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.menu_active_color));
                break;
            }
            case 2: {
                reportIcon.setImageResource(R.drawable.ic_tab_map_four_active);
                reportTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.menu_active_color));
                break;
            }
            case 3: {
                commentIcon.setImageResource(R.drawable.ic_tab_map_five_active);
                commentTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.menu_active_color));
                break;
            }
        }
    }

    /**
     * Expects mNavController to exist; onCreate builds it before its first call here.
     */
    private void switchTab(int tabIndex) {
        mNavController.switchTab(tabIndex);
    }

    @Override
    public void pushFragment(Fragment fragment) {
        if (mNavController != null) {
            mNavController.pushFragment(fragment);
        }
    }

    /**
     * Back order: inside a tab, pop one fragment. At a tab root with empty history, use the
     * default back handling. With two or more history entries, popPrevious gives the tab to return
     * to. With one entry, go to tab 0 and clear the history.
     */
    public void onBack() {
        //If we have fragment on bottom stack, ask the stack handler to pop
        if (!mNavController.isRootFragment()) {
            mNavController.popFragment();
        }
        //If no fragment on bottom stack, go back through the tab history.
        else if (fragmentHistory.isEmpty()) {
            super.onBackPressed();
        } else {
            if (fragmentHistory.getStackSize() > 1) {
                int position = fragmentHistory.popPrevious();
                switchTab(position);
                updateTabSelection(position);
            } else {
                switchTab(0);
                updateTabSelection(0);
                fragmentHistory.emptyStack();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Clears the static handle only when it still refers to this instance, so destroying an older
     * instance does not wipe a newer instance's reference.
     */
    @Override
    protected void onDestroy() {
        if (sharedInstance == this) {
            sharedInstance = null;
        }
        super.onDestroy();
    }

    /**
     * Sends the system back key through onBack, so fragment stacks and tab history are handled
     * before the activity closes.
     */
    @Override
    public void onBackPressed() {
        onBack();
    }
}
