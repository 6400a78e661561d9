/*
 * Runs the checkout dashboard: a five-page ViewPager for home, tables, customers, expenses and
 * settings, driven by four menu buttons whose highlight follows the current page. onCreate binds
 * the views, finishes any earlier instance, starts a clock that refreshes every five seconds, and
 * requests the user list. Staff users from that list fill the employee list shown in the
 * call-staff dialog. Picking an employee there posts a call-staff request. Fragments can register
 * callbacks that run after the tables, home or expenses menu buttons are tapped.
 */
package com.belveren.Activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.Adapter.EmployeeAdapter;
import com.belveren.AppController;
import com.belveren.BaseActivity;
import com.belveren.Fragment.CheckOutFragment;
import com.belveren.Fragment.CustomerFragment;
import com.belveren.Fragment.ExpensesFragment;
import com.belveren.Fragment.SettingsNewFragment;
import com.belveren.Fragment.TablesFragment;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.EmployeeModel;
import com.belveren.Models.ResponseMessages;
import com.belveren.Models.User;
import com.belveren.Models.UsersModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CheckOutDashboardActivity extends BaseActivity {
    /**
     * Points to the latest instance. onCreate finishes the previous holder before replacing it, so
     * only one dashboard stays open.
     */
    public static CheckOutDashboardActivity sharedInstance = null;

    public static Runnable runnable;
    /**
     * Created in onStartService; onDestroy clears all its pending posts, which ends the clock
     * loop.
     */
    public Handler handler = null;

    @BindView(R.id.currentTimeTxt)
    TextView currentTimeTxt;

    @BindView(R.id.settingsTxt)
    TextView settingsTxt;

    @BindView(R.id.companyName)
    TextView companyName;

    @BindView(R.id.menuHomeBtn)
    RelativeLayout menuHomeBtn;

    @BindView(R.id.menuTablesBtn)
    RelativeLayout menuTablesBtn;

    @BindView(R.id.menuCustomerBtn)
    RelativeLayout menuCustomerBtn;

    @BindView(R.id.menuExpensesBtn)
    RelativeLayout menuExpensesBtn;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.hideKeyboard)
    RelativeLayout hideKeyboard;

    @BindView(R.id.logoutAppBtn)
    ImageView logoutAppBtn;

    @BindView(R.id.callStaffBtn)
    RelativeLayout callStaffBtn;

    /**
     * Filled by loadEmployeeData. In callStaffDialog a tapped row's position is used directly as
     * an index into this list.
     */
    List<EmployeeModel> employees = new ArrayList<>();
    EmployeeAdapter employeeAdapter;
    /**
     * Replaced wholesale by each getUsers response.
     */
    private List<User> mUsers = new ArrayList<>();

    /**
     * Set by fragments through the select methods below; these stay null until a fragment
     * registers, so each menu handler checks before calling.
     */
    TablesOnClick tablesClickListener;
    HomeOnClick homeClickListener;
    ExpensesOnClick expensesClickListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_dashboard);
        ButterKnife.bind(this);

        if (sharedInstance != null) {
            sharedInstance.finish();
        }

        sharedInstance = this;

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // With no stored company, the name label keeps its layout text.
        if(MyPreferenceManager.getInstance(CheckOutDashboardActivity.this).getCompany() != null) {
            companyName.setText(MyPreferenceManager.getInstance(CheckOutDashboardActivity.this).getCompany().getName());
        }

        // Shows the time at once; the repeating task in onStartService only starts updating after
        // its first five-second delay.
        getCurrentTime();
        onStartService();

        setupViewPager(viewpager);
        getUsers();
        hideBackBar();

    }

    @Override
    public void onDestroy() {
        // Removes every pending post on the handler, including the self-reposting clock task,
        // which would otherwise keep running after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.menuTablesBtn)
    public void menuTablesBtnClick() {
        clearAllMenu();
        // Index 1 is TablesFragment, following the order pages are added in setupViewPager.
        activeMenu(1);

        if(tablesClickListener != null){
            tablesClickListener.onClick();
        }
    }

    @OnClick(R.id.menuExpensesBtn)
    public void menuExpensesBtnClick() {
        clearAllMenu();
        activeMenu(3);

        if(expensesClickListener != null){
            expensesClickListener.onClick();
        }
    }

    @OnClick(R.id.menuHomeBtn)
    public void menuHomeBtnClick() {
        clearAllMenu();
        activeMenu(0);

        if(homeClickListener != null){
            homeClickListener.onClick();
        }
    }

    @OnClick(R.id.menuCustomerBtn)
    public void menuCustomerBtnClick() {
        clearAllMenu();
        // The customer page has no registered callback, so only the page and the highlight change.
        activeMenu(2);
    }

    @OnClick(R.id.currentTimeTxt)
    public void currentTimeTxtClick() {
    }

    @OnClick(R.id.logoutAppBtn)
    public void logoutAppBtnClick() {
        AppController.getInstance().logout();

    }

    @OnClick(R.id.hideKeyboard)
    public void hideKeyboardClick() {
        hideKeyboard();
    }

    @OnClick(R.id.callStaffBtn)
    public void callStaffBtnClick() {
        callStaffDialog();
    }

    /**
     * Posts the employee id and message to the call-staff endpoint. A reply whose success flag is
     * set shows a confirmation dialog. Parse failures and network errors are only logged, so the
     * user sees nothing in those cases.
     */
    public void callStaff(Long employeeId, String message) {
        ApiRequest.getInstance().fetch(true, Request.Method.POST, Api.service_URL_CALL_STAFF, FormData.CallStaff(employeeId, message), getString(R.string.error_occured_try_again_later_txt), CheckOutDashboardActivity.this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("addReservation", response.toString());
                try {

                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);

                    if (responseMessages.getSuccess()) {
                        PosaDialog.success(CheckOutDashboardActivity.this, getString(R.string.admindashboard_call_staff));

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w("addReservation", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("addReservation", error);

            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("callStaff", "" + status);

            }
        });
    }

    public void getCurrentTime() {
        // Day, abbreviated month name in the default locale, then 24-hour time. Seconds are left
        // out, so a five-second refresh shows a new minute at most five seconds late.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM - HH:mm");
        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
        currentTimeTxt.setText(currentDateandTime);

    }


    /**
     * Resets all four menu buttons to the plain background. It is called before activeMenu so that
     * exactly one button stays highlighted.
     */
    public void clearAllMenu() {
        menuHomeBtn.setBackgroundResource(R.drawable.white_bg);
        menuTablesBtn.setBackgroundResource(R.drawable.white_bg);
        menuCustomerBtn.setBackgroundResource(R.drawable.white_bg);
        menuExpensesBtn.setBackgroundResource(R.drawable.white_bg);
    }

    /**
     * Moves the pager to page i, then highlights the matching button for 0 to 3. Page 4, settings,
     * has no button, so after clearAllMenu nothing is highlighted. A page change makes ViewPager
     * call onPageSelected, which re-enters here with the same index. The nested setCurrentItem
     * targets the current page, so it does not fire again.
     */
    public void activeMenu(int i) {
        viewpager.setCurrentItem(i);
        switch (i) {
            case 0:
                menuHomeBtn.setBackgroundResource(R.drawable.menu_selected_bg);
                break;
            case 1:
                menuTablesBtn.setBackgroundResource(R.drawable.menu_selected_bg);
                break;
            case 2:
                menuCustomerBtn.setBackgroundResource(R.drawable.menu_selected_bg);
                break;
            case 3:
                menuExpensesBtn.setBackgroundResource(R.drawable.menu_selected_bg);
                break;
        }
    }

    /**
     * The order of addFragment calls fixes the page indices that activeMenu and the menu handlers
     * use: 0 home, 1 tables, 2 customers, 3 expenses, 4 settings.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new CheckOutFragment(), "Home");
        adapter.addFragment(new TablesFragment(), "Tables");
        adapter.addFragment(new CustomerFragment(), "Current");
        adapter.addFragment(new ExpensesFragment(), "Expenses");
        adapter.addFragment(new SettingsNewFragment(), "Settings");
        viewPager.setAdapter(adapter);
        viewPager.setOnTouchListener(null);

        InputMethodManager imm = (InputMethodManager) getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(new View(CheckOutDashboardActivity.this).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // Keeps the menu highlight in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                Log.v("ViewPagerPosition", "position : " + position);

                clearAllMenu();
                activeMenu(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so index i in
     * one always matches index i in the other.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in setupViewPager rather than building a new one.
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

    /**
     * The handler is created on the UI thread in onCreate, so the task runs there and can touch
     * views. The task updates the clock and re-posts itself every 5000 ms; the first run comes
     * 5000 ms after start.
     */
    public void onStartService() {

        handler = new Handler();
        runnable = new Runnable() {
            public void run() {

                if (CheckOutDashboardActivity.this != null) {
                    getCurrentTime();
                }
                handler.postDelayed(this, 5000);
            }
        };
        handler.postDelayed(runnable, 5000);
    }

    /**
     * Builds a new dialog and a new adapter over the shared employees list on every call. If users
     * have not loaded yet, or none has the staff role, the list is empty.
     */
    public void callStaffDialog() {
        final Dialog dialog = new Dialog(CheckOutDashboardActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_call_staff);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        RelativeLayout callStaffLayout = (RelativeLayout) dialog.findViewById(R.id.callStaffLayout);

        TextView closeBtn = (TextView) dialog.findViewById(R.id.closeBtn);

        DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
        int displayWidth = metrics.widthPixels;
        int displayHeight = metrics.heightPixels;

        // Sizes the panel from the display in pixels. For example, on a 1920 by 1200 display it is
        // 960 wide and 900 tall. This must be done before show.
        callStaffLayout.getLayoutParams().width = displayWidth / 2;
        callStaffLayout.getLayoutParams().height = displayHeight - 300;

        RecyclerView staffRecyclerView = (RecyclerView) dialog.findViewById(R.id.staffRecyclerView);

        employeeAdapter = new EmployeeAdapter(getApplicationContext(), employees);
        staffRecyclerView.setAdapter(employeeAdapter);
        staffRecyclerView.setLayoutManager(new LinearLayoutManager(CheckOutDashboardActivity.this));
        employeeAdapter.notifyDataSetChanged();

        staffRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(CheckOutDashboardActivity.this, staffRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.w("tablePosition", "" + position);
                Long employeeId = employees.get(position).id;
                // Every call from this dialog sends the same fixed checkout message; only the
                // employee varies.
                callStaff(employeeId, getString(R.string.admindashboard_checkout));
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
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
    }

    /**
     * Fetches all users, replaces mUsers and, if the list is not empty, derives the staff list
     * from it. Parse exceptions are caught and printed, and any employees already loaded are left
     * as they were.
     */
    private void getUsers() {

        Log.v("getUsersUrl", Api.service_URL_USERS);
        ApiRequest.getInstance().fetch(true, Request.Method.GET, Api.service_URL_USERS, null, "Hata Oluştu", CheckOutDashboardActivity.this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getUsers", response.toString());
                try {

                    UsersModel usersModel = gson.fromJson(response.toString(), UsersModel.class);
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
     * Appends one EmployeeModel for each user whose role text exactly equals "staff",
     * case-sensitive, copying id, full name and image URL and giving every entry the same role
     * label. The list is not cleared first, so a second call would add the same staff again.
     */
    public void loadEmployeeData() {
        for (int i = 0; i < mUsers.size(); i++) {
            if (mUsers.get(i).getRole().toString().equals("staff")) {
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
     * Each setter replaces the single registered callback; passing null turns it off.
     */
    public void selectTableOnClick(TablesOnClick clickListener) {
        this.tablesClickListener = clickListener;
    }

    public void selectHomeOnClick(HomeOnClick clickListener) {
        this.homeClickListener = clickListener;
    }

    public void selectExpensesOnClick(ExpensesOnClick clickListener) {
        this.expensesClickListener = clickListener;
    }
    @OnClick(2131361859)
    public void appLogoClick() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the screen from sleeping while the dashboard is in front. The flag is added again
        // on every resume.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    public void onBackPressed() {
        // Does not call super, so Back returns to the home page instead of closing the dashboard.
        clearAllMenu();
        activeMenu(0);
    }


    /**
     * A callback with no arguments, run after the tables menu button has switched pages.
     */
    public interface TablesOnClick {
        void onClick();
    }

    public interface HomeOnClick {
        void onClick();
    }

    public interface ExpensesOnClick {
        void onClick();
    }


}
