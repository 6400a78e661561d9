/*
 * Sets up a full-screen kitchen view that keeps the screen on, with two tab buttons and a swipe
 * pager that stay in step. A button click only moves the pager, and every page change, whether
 * from a swipe or a click, runs activeMenu to repaint both buttons. The title comes from the user
 * stored in MyPreferenceManager, and logout is handed to AppController.
 */
package com.belveren.Activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Adapter.PagerAdapter;
import com.belveren.AppController;
import com.belveren.BaseActivity;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Models.SaveUser;

/**
 * Kitchen screen: a pager of the kitchen queue as a list (page 0) and grouped by order (page 1),
 * the kitchen user's name and logout.
 */
public class KitchenDashboardActivity extends BaseActivity {

    TextView kitchenName;
    ImageView listBtn;
    ImageView groupBtn;
    ImageView logoutAppBtn;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kitchen_dashboard);

        kitchenName = (TextView) findViewById(R.id.kitchenName);
        listBtn = (ImageView) findViewById(R.id.listBtn);
        groupBtn = (ImageView) findViewById(R.id.groupBtn);
        logoutAppBtn = (ImageView) findViewById(R.id.logoutAppBtn);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // The queue stays visible without the status bar, and the display does not dim or lock
        // while this activity is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        SaveUser user = MyPreferenceManager.getInstance(this).getUser();
        // With no stored user the name view keeps whatever text the layout gives it.
        if (user != null) {
            kitchenName.setText(user.getName() + " " + user.getSurname());
        }

        // The page count of 2 must match the two buttons and the positions 0 and 1 that activeMenu
        // checks.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), 2));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                activeMenu(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Setting the adapter does not fire onPageSelected for the first page, so page 0 is
        // highlighted here by hand.
        activeMenu(0);

        listBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No activeMenu call is needed here, because setCurrentItem fires onPageSelected
                // whenever the page actually changes.
                viewPager.setCurrentItem(0);
            }
        });

        groupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });

        logoutAppBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppController.getInstance().logout();
            }
        });

        hideBackBar();
    }

    /**
     * Highlights the button of the page shown: 0 list, 1 grouped.
     */
    public void activeMenu(int position) {
        listBtn.setBackgroundResource(position == 0 ? R.drawable.menu_selected_bg : R.drawable.white_bg);
        groupBtn.setBackgroundResource(position == 1 ? R.drawable.menu_selected_bg : R.drawable.white_bg);
    }
}
