/*
 * Builds a tablet back office from two lists that addPage grows together. One is the menu entries
 * in leftMenus and the other is the fragments in the pager adapter, so index i names the same page
 * in both. A menu tap runs activeMenu and then menuOnClick, which calls the reload hook the chosen
 * page registered through its select...OnClick setter. A swipe reaches the same highlight through
 * the page-change listener. At start, getUsers loads the users once and loadEmployeeData turns
 * those with the staff role into the employees the call dialog lists. Tapping one of them posts a
 * call through callStaff.
 */
package com.belveren.Activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.Adapter.EmployeeAdapter;
import com.belveren.Adapter.LeftMenuAdapter;
import com.belveren.AppController;
import com.belveren.BaseActivity;
import com.belveren.Fragment.CategoryFragment;
import com.belveren.Fragment.CheckOutFragment;
import com.belveren.Fragment.CustomerFragment;
import com.belveren.Fragment.ExpensesFragment;
import com.belveren.Fragment.PaymentMethodFragment;
import com.belveren.Fragment.ProductFragment;
import com.belveren.Fragment.ReportsFragmentTablet;
import com.belveren.Fragment.SettingsNewFragment;
import com.belveren.Fragment.StockFragment;
import com.belveren.Fragment.TablesFragment;
import com.belveren.Fragment.TodayFragment;
import com.belveren.Fragment.TvScreenFragment;
import com.belveren.Fragment.UserAndScreenFragment;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.EmployeeModel;
import com.belveren.Models.LeftMenu;
import com.belveren.Models.ResponseMessages;
import com.belveren.Models.User;
import com.belveren.Models.UsersModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import java.util.ArrayList;
import java.util.List;

/**
 * Owner's tablet back office: a left menu whose entries page a pager of the back-office fragments,
 * a dialog for calling a waiter, and logout. The menu position is the pager position.
 */
public class AdminDashboardActivity extends BaseActivity {
    /**
     * At most one instance is kept; a new one finishes the previous instance in onCreate. The
     * hosted fragments read it when they build their views.
     */
    public static AdminDashboardActivity sharedInstance = null;

    /**
     * Looked up by id in onCreate right after setContentView; they stay null until then.
     */
    TextView companyName;
    RecyclerView leftMenuRecyclerView;
    ViewPager viewpager;
    RelativeLayout callStaffBtn;
    ImageView logoutAppBtn;

    /**
     * Filled only by addPage while setupViewPager runs; LeftMenuAdapter shows this same list
     * instance, so every change to it needs notifyDataSetChanged.
     */
    LeftMenuAdapter leftMenuAdapter;
    List<LeftMenu> leftMenus = new ArrayList<>();

    /**
     * employees grows in loadEmployeeData and is the list the call dialog's EmployeeAdapter shows;
     * mUsers is replaced whole by each getUsers reply.
     */
    List<EmployeeModel> employees = new ArrayList<>();
    EmployeeAdapter employeeAdapter;
    private List<User> mUsers = new ArrayList<>();

    /**
     * Reload hooks set by the pages; each stays null until its page registers, and menuOnClick
     * skips the null ones.
     */
    HomeOnClick homeClickListener;
    TodayOnClick todayClickListener;
    CategoryOnClick categoryClickListener;
    ProductOnClick productClickListener;
    TablesOnClick tablesClickListener;
    ExpensesOnClick expensesClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_dashboard);

        // The old instance is finished before the static reference moves, so sharedInstance ends
        // up naming this activity for the fragments that read it.
        if (sharedInstance != null) {
            sharedInstance.finish();
        }
        sharedInstance = this;

        companyName = (TextView) findViewById(R.id.companyName);
        leftMenuRecyclerView = (RecyclerView) findViewById(R.id.leftMenuRecyclerView);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        callStaffBtn = (RelativeLayout) findViewById(R.id.callStaffBtn);
        logoutAppBtn = (ImageView) findViewById(R.id.logoutAppBtn);

        // Full screen hides the status bar for the whole back office.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The company may be missing from preferences; the name view is then left unchanged.
        if (MyPreferenceManager.getInstance(AdminDashboardActivity.this).getCompany() != null) {
            companyName.setText(MyPreferenceManager.getInstance(AdminDashboardActivity.this).getCompany().getName());
        }

        // The adapter is given leftMenus while it is still empty; setupViewPager fills it below.
        leftMenuAdapter = new LeftMenuAdapter(getApplicationContext(), leftMenus);
        leftMenuRecyclerView.setLayoutManager(new LinearLayoutManager(AdminDashboardActivity.this));
        leftMenuRecyclerView.setAdapter(leftMenuAdapter);
        leftMenuRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(AdminDashboardActivity.this, leftMenuRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position indexes leftMenus and the pager alike, e.g. tapping position
                // 4 (code "products") moves to ProductFragment and then calls productClickListener
                // if one is set.
                activeMenu(position);
                menuOnClick(leftMenus.get(position).getCode());
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        // Must run before activeMenu(0): with leftMenus still empty, get(0) would throw.
        setupViewPager(viewpager);
        activeMenu(0);

        callStaffBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callStaffDialog();
            }
        });

        logoutAppBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout is left entirely to AppController.
                AppController.getInstance().logout();
            }
        });

        // Started once here; until the reply arrives and loadEmployeeData runs, the call dialog
        // shows no rows.
        getUsers();
        hideBackBar();
    }

    /**
     * Marks the menu entry and moves the pager to the same position.
     */
    public void activeMenu(int position) {
        // Every flag is cleared first so exactly one entry stays selected.
        for (int i = 0; i < leftMenus.size(); i++) {
            leftMenus.get(i).setSelected(false);
        }
        leftMenus.get(position).setSelected(true);
        leftMenuAdapter.notifyDataSetChanged();
        // When the page actually changes, setCurrentItem also fires onPageSelected, which repeats
        // the same marking.
        viewpager.setCurrentItem(position);
    }

    /**
     * Fires the listener the page's fragment registered, so a page reloads each time it is chosen
     * from the menu. Pages without a hook only change.
     */
    public void menuOnClick(String code) {
        // Codes without a case here, such as "reports" or "settings", get only the page change
        // activeMenu already made.
        switch (code) {
            case "orders":
                if (homeClickListener != null) {
                    homeClickListener.onClick();
                }
                break;
            case "today":
                if (todayClickListener != null) {
                    todayClickListener.onClick();
                }
                break;
            case "categories":
                if (categoryClickListener != null) {
                    categoryClickListener.onClick();
                }
                break;
            case "products":
                if (productClickListener != null) {
                    productClickListener.onClick();
                }
                break;
            case "tables":
                if (tablesClickListener != null) {
                    tablesClickListener.onClick();
                }
                break;
            case "expenses":
                if (expensesClickListener != null) {
                    expensesClickListener.onClick();
                }
                break;
        }
    }

    /**
     * Each page is a menu entry and a pager page at the same index.
     */
    private void setupViewPager(ViewPager viewPager) {
        // The order of these calls is the menu order and the pager order; each title is both the
        // menu label and the pager title.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        addPage(adapter, "orders", "Siparişler", new CheckOutFragment());
        addPage(adapter, "today", "Bugün", new TodayFragment());
        addPage(adapter, "reports", "Raporlar", new ReportsFragmentTablet());
        addPage(adapter, "categories", "Kategoriler", new CategoryFragment());
        addPage(adapter, "products", "Ürünler", new ProductFragment());
        addPage(adapter, "tables", "Masalar", new TablesFragment());
        addPage(adapter, "staff", "Kullanıcılar", new UserAndScreenFragment());
        addPage(adapter, "stocks", "Stok", new StockFragment());
        addPage(adapter, "customers", "Müşteriler", new CustomerFragment());
        addPage(adapter, "expenses", "Giderler", new ExpensesFragment());
        addPage(adapter, "payment_method", "Ödeme Yöntemleri", new PaymentMethodFragment());
        addPage(adapter, "tv_screen", "TV Ekranı", new TvScreenFragment());
        addPage(adapter, "settings", "Ayarlar", new SettingsNewFragment());
        viewPager.setAdapter(adapter);

        // Keeps the menu highlight in step with swipes as well as with taps on the menu.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Marks by comparing indexes, so a swipe to position 2 leaves only the "reports"
                // entry selected.
                for (int i = 0; i < leftMenus.size(); i++) {
                    leftMenus.get(i).setSelected(i == position);
                }
                leftMenuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void addPage(ViewPagerAdapter adapter, String code, String title, Fragment fragment) {
        // Appends to leftMenus and to the adapter in one call, so both lists always have the same
        // length and order.
        LeftMenu leftMenu = new LeftMenu();
        leftMenu.setCode(code);
        leftMenu.setTitle(title);
        leftMenus.add(leftMenu);
        adapter.addFragment(fragment, title);
    }

    /**
     * Holds fragments built up front in setupViewPager; FragmentPagerAdapter asks getItem only for
     * pages its FragmentManager does not already hold.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Parallel lists: the title at index i belongs to the fragment at index i.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    public void callStaff(Long employeeId, String message) {
        // Posts the employee id and message as form data; the success dialog shows only when the
        // reply parses and reports success, otherwise nothing is shown and failures are only
        // logged.
        ApiRequest.getInstance().fetch(true, Request.Method.POST, Api.service_URL_CALL_STAFF, FormData.CallStaff(employeeId, message), getString(R.string.error_occured_try_again_later_txt), AdminDashboardActivity.this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("callStaff", response.toString());
                try {
                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (responseMessages.getSuccess()) {
                        PosaDialog.success(AdminDashboardActivity.this, getString(R.string.admindashboard_call_staff));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("callStaff", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("callStaff", "" + status);
            }
        });
    }

    public void callStaffDialog() {
        final Dialog dialog = new Dialog(AdminDashboardActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_call_staff);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        RelativeLayout callStaffLayout = (RelativeLayout) dialog.findViewById(R.id.callStaffLayout);
        TextView closeBtn = (TextView) dialog.findViewById(R.id.closeBtn);

        DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
        // Sized in pixels from the screen: a 1920x1200 screen gives a panel 960 wide and 900 high.
        callStaffLayout.getLayoutParams().width = metrics.widthPixels / 2;
        callStaffLayout.getLayoutParams().height = metrics.heightPixels - 300;

        RecyclerView staffRecyclerView = (RecyclerView) dialog.findViewById(R.id.staffRecyclerView);
        // A new adapter is made each time the dialog opens, over the same employees list.
        employeeAdapter = new EmployeeAdapter(getApplicationContext(), employees);
        staffRecyclerView.setAdapter(employeeAdapter);
        staffRecyclerView.setLayoutManager(new LinearLayoutManager(AdminDashboardActivity.this));

        staffRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(AdminDashboardActivity.this, staffRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes employees; the tapped employee is called with the fixed
                // checkout message and the dialog closes without waiting for the reply.
                callStaff(employees.get(position).id, getString(R.string.admindashboard_checkout));
                dialog.dismiss();
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Keeps the soft keyboard hidden while the list is shown.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
    }

    /**
     * Loads the users once; the waiters among them are the ones the call dialog lists.
     */
    private void getUsers() {
        // A plain GET with no body; the text "Hata Oluştu" is passed as the request's error
        // message.
        ApiRequest.getInstance().fetch(true, Request.Method.GET, Api.service_URL_USERS, null, "Hata Oluştu", AdminDashboardActivity.this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getUsers", response.toString());
                try {
                    UsersModel usersModel = gson.fromJson(response.toString(), UsersModel.class);
                    // The whole list is replaced; an empty list adds no employees, and any parse
                    // failure is only printed.
                    mUsers = usersModel.getUsers();
                    if (mUsers.size() != 0) {
                        loadEmployeeData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getUsers", "" + status);
            }
        });
    }

    public void loadEmployeeData() {
        // Only users whose role is exactly "staff" become employees, each labelled "Garson";
        // employees is appended to and never cleared here.
        for (int i = 0; i < mUsers.size(); i++) {
            if (mUsers.get(i).getRole().equals("staff")) {
                EmployeeModel employeeModel = new EmployeeModel();
                employeeModel.id = mUsers.get(i).getId();
                employeeModel.name = mUsers.get(i).getFullName();
                employeeModel.image = mUsers.get(i).getImageUrl();
                employeeModel.role = "Garson";
                employees.add(employeeModel);
            }
        }
    }

    /**
     * Only one listener is kept per page; a later call replaces the earlier one.
     */
    public void selectHomeOnClick(HomeOnClick clickListener) {
        this.homeClickListener = clickListener;
    }

    public void selectTodayOnClick(TodayOnClick clickListener) {
        this.todayClickListener = clickListener;
    }

    public void selectCategoryOnClick(CategoryOnClick clickListener) {
        this.categoryClickListener = clickListener;
    }

    public void selectProductOnClick(ProductOnClick clickListener) {
        this.productClickListener = clickListener;
    }

    public void selectTableOnClick(TablesOnClick clickListener) {
        this.tablesClickListener = clickListener;
    }

    public void selectExpensesOnClick(ExpensesOnClick clickListener) {
        this.expensesClickListener = clickListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the screen on while the back office is in front.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Back never closes the back office; it returns to the first page.
     */
    @Override
    public void onBackPressed() {
        activeMenu(0);
    }

    /**
     * One reload hook per page; a page passes an implementation to the matching setter, and
     * menuOnClick calls it when that page's menu entry is tapped.
     */
    public interface HomeOnClick {
        void onClick();
    }

    public interface TodayOnClick {
        void onClick();
    }

    public interface CategoryOnClick {
        void onClick();
    }

    public interface ProductOnClick {
        void onClick();
    }

    public interface TablesOnClick {
        void onClick();
    }

    public interface ExpensesOnClick {
        void onClick();
    }
}
