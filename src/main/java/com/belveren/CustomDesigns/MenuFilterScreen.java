/*
 * Shows a date-range filter panel over the host activity. Two labels show the start and end dates
 * kept in the static CacheDatas.filterStrings, and tapping either label opens a calendar dialog
 * that writes the chosen day back there as year-month-day text. The confirm button calls the
 * callback registered through getSelectClick and then hides the panel, while the close button only
 * hides it. Either way the chosen dates stay in CacheDatas, so they outlive the panel. Showing and
 * hiding only toggle visibility.
 */
package com.belveren.CustomDesigns;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.google.gson.Gson;
import com.belveren.Helpers.CacheDatas;
import com.belveren.Helpers.MilisDate;

import java.util.Calendar;
import java.util.Date;

public class MenuFilterScreen extends View {
    private Activity activity;
    public  Gson gson;
    Context context;
    /**
     * These views are looked up in the inflated layout, because the constructor binds against
     * searchView.
     */
    @Nullable @BindView(R.id.successBtn) RelativeLayout successBtn;
    @Nullable @BindView(R.id.searchBg) RelativeLayout searchBg;
    @Nullable @BindView(R.id.pluginsMenuView) RelativeLayout pluginsMenuView;
    @Nullable @BindView(R.id.txtStartDate) TextView txtStartDate;
    @Nullable @BindView(R.id.txtEndDate) TextView txtEndDate;
    public String TAG = "MenuFilterScreen";
    Boolean menuVisible = false;
    /**
     * Captured once at construction, so every calendar dialog opens on this moment rather than on
     * a stored filter date.
     */
    Date currentDate;
    private View searchView;
    public MenuFilterScreen(Context context, Activity activity, String deviceType) {
        super(context);
        this.activity = activity;
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        searchView = inflater.inflate(R.layout.menu_filter_screen, null);
        ButterKnife.bind(this,searchView);
        gson = new Gson();
        currentDate = Calendar.getInstance().getTime();
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        DisplayMetrics displayMetrics = activity.getApplicationContext().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // The labels start from the dates already held in CacheDatas, so an earlier choice
        // reappears on a newly built screen.
        txtStartDate.setText(MilisDate.convertUnitToUserTimeFullMonth(CacheDatas.filterStrings.ilkTarih));
        txtEndDate.setText(MilisDate.convertUnitToUserTimeFullMonth(CacheDatas.filterStrings.sonTarih));
        // On "phone" the panel is the screen width less 100 pixels, so 1080 becomes 980; any other
        // deviceType gets a third of the width, so 1920 becomes 640. The existing LayoutParams
        // object is changed in place.
        if (deviceType.equals("phone")) {
            ViewGroup.LayoutParams params = pluginsMenuView.getLayoutParams();
            params.width = width-100;
        }else {
            ViewGroup.LayoutParams params = pluginsMenuView.getLayoutParams();
            params.width = width/3;
        }
        // The empty listener makes the backdrop clickable, so taps on it are consumed and do
        // nothing; slideDown turns clickability off again.
        searchBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The layout is attached hidden and stays hidden until showMenu.
        setMenuView();
        slideDown();
    }
    private void setMenuView() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        searchView.setLayoutParams(lp);
        searchView.setVisibility(View.GONE);
        activity.addContentView(searchView, lp);
    }

    @OnClick(R.id.closeBtn)
    public void closeBtnClick(){
        hideMenu();
    }

    /**
     * Stays null until getSelectClick is called; successBtnClick checks for that.
     */
    SelectClick selectClick;
    public interface SelectClick {
        void onClick();
    }
    public void getSelectClick(SelectClick selectClick){
        this.selectClick = selectClick;
    }
    @OnClick(R.id.txtStartDate)
    public void txtStartDateClick(){
        openDateDialog("start");
    }
    @OnClick(R.id.txtEndDate)
    public void txtEndDateClick(){
        openDateDialog("end");
    }
    /**
     * A dateType of "start" updates ilkTarih, and any other value updates sonTarih.
     */
    public void openDateDialog(final String dateType){
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_date);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        CalendarView calendarView = (CalendarView)dialog.findViewById(R.id.calendarView);
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                String yearStr = ""+year;
                // CalendarView months start at zero, so one is added; single digits are then
                // zero-padded, so month index 8 and day 5 become "09" and "05".
                month = month+1;
                String monthStr = ""+month;
                String dayStr = ""+dayOfMonth;
                if(monthStr.length()==1) monthStr = "0"+monthStr;
                if(dayStr.length()==1) dayStr = "0"+dayStr;
                if(dateType.equals("start")) {
                    CacheDatas.filterStrings.ilkTarih = yearStr + "-" + monthStr + "-" + dayStr;
                    txtStartDate.setText(MilisDate.convertUnitToUserTimeFullMonth(CacheDatas.filterStrings.ilkTarih));
                }else {
                    CacheDatas.filterStrings.sonTarih = yearStr + "-" + monthStr + "-" + dayStr;
                    txtEndDate.setText(MilisDate.convertUnitToUserTimeFullMonth(CacheDatas.filterStrings.sonTarih));
                }
                // The dialog closes on the first day change, with no separate confirm step.
                dialog.hide();
            }
        });
        calendarView.setDate(currentDate.getTime());
        // Keeps the soft keyboard hidden while the calendar dialog is open.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
    }
    @OnClick(R.id.successBtn)
    public void successBtnClick(){
        // The callback runs before hiding, while CacheDatas already holds the latest chosen dates.
        if(selectClick!=null)selectClick.onClick();
        hideMenu();
    }
    public void showMenu(){
        slideUp();
    }
    public void hideMenu(){
        slideDown();
    }
    public void hideSoftKeyboard(EditText editText) {
        final InputMethodManager inputMethodManager = (InputMethodManager)activity.getApplication().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
    /**
     * Makes the backdrop unclickable before hiding it together with the layout.
     */
    public void slideDown(){
        searchBg.setClickable(false);
        searchView.setVisibility(GONE);
        searchBg.setVisibility(GONE);
    }
    public void slideUp(){
        searchView.setVisibility(VISIBLE);
        searchBg.setVisibility(VISIBLE);
        searchBg.setClickable(true);
    }
}
