/*
 * Builds a slide-up side panel over the host activity that shows one table's reservations, a form
 * for adding a reservation, and table settings. The constructor inflates the layout, binds its
 * views with ButterKnife, sizes the panel, wires the three tab buttons to clearMenu, attaches the
 * panel to the activity's content and starts it hidden. showMenu must then be called with a table;
 * it fills the shared fields (fieldId, tableId, tablePosition, tableTitle, tableStatus) that every
 * later request and table action reads. Reservations are loaded, added and deleted through
 * ApiRequest, with Gson parsing the replies. The in-memory list backs a ReservationEditAdapter
 * that receives this object, while table actions (empty, passive, rename, delete) are handed to
 * the TablesFragment and then close the panel.
 */
package com.belveren.CustomDesigns;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.belveren.Adapter.ReservationEditAdapter;
import com.belveren.Fragment.TablesFragment;
import com.belveren.Helpers.MilisDate;
import com.belveren.Helpers.PosaAnimationHelper;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Models.CardMenuModel;
import com.belveren.Models.Reservation;
import com.belveren.Models.ReservationModel;
import com.belveren.Models.ResponseMessages;
import com.belveren.Models.Table;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MenuReservationList extends View {

    public String TAG = "MenuReservationList";

    /**
     * Inflated root of the panel layout. This view, not the MenuReservationList itself, is what
     * the code here adds to the activity, shows, hides and animates.
     */
    private View searchView;
    private Activity activity;

    @Nullable
    @BindView(R.id.emptyTableBtn)
    TextView emptyTableBtn;

    @Nullable
    @BindView(R.id.titleTxt)
    TextView titleTxt;

    @Nullable
    @BindView(R.id.pluginsMenuView)
    RelativeLayout pluginsMenuView;

    @Nullable
    @BindView(R.id.reservationBtn)
    TextView reservationBtn;

    @Nullable
    @BindView(R.id.reservationArea)
    RelativeLayout reservationArea;

    @Nullable
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;

    @Nullable
    @BindView(R.id.closeBtn)
    RelativeLayout closeBtn;

    @Nullable
    @BindView(R.id.addReservationBtn)
    RelativeLayout addReservationBtn;

    @Nullable
    @BindView(R.id.newReservationArea)
    RelativeLayout newReservationArea;

    @Nullable
    @BindView(R.id.settingsBtn)
    TextView settingsBtn;

    @Nullable
    @BindView(R.id.settingsArea)
    RelativeLayout settingsArea;

    @Nullable
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Receives every table-level action (delete, empty, passive, rename) together with the stored
     * tablePosition.
     */
    TablesFragment tablesFragment = null;

    @Nullable
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Nullable
    @BindView(R.id.notFoundArea)
    RelativeLayout notFoundArea;

    @Nullable
    @BindView(R.id.newReservationTitle)
    TextView newReservationTitle;

    @Nullable
    @BindView(R.id.edtTableName)
    EditText edtTableName;

    @Nullable
    @BindView(R.id.edtCustomer)
    EditText edtCustomer;

    @Nullable
    @BindView(R.id.edtCustomerPhone)
    EditText edtCustomerPhone;

    @Nullable
    @BindView(R.id.edtNote)
    EditText edtNote;

    @Nullable
    @BindView(R.id.edtChairCount)
    EditText edtChairCount;

    @Nullable
    @BindView(R.id.edtChildCount)
    EditText edtChildCount;

    @Nullable
    @BindView(R.id.txtReservationTime)
    TextView txtReservationTime;

    @Nullable
    @BindView(R.id.updateTableNameBtn)
    RelativeLayout updateTableNameBtn;

    @Nullable
    @BindView(R.id.addNewReservationBtn)
    TextView addNewReservationBtn;

    @Nullable
    @BindView(R.id.deleteTableBtn)
    TextView deleteTableBtn;

    @Nullable
    @BindView(R.id.passiveTableBtn)
    TextView passiveTableBtn;

    @Nullable
    @BindView(R.id.changeTableTypeArea)
    LinearLayout changeTableTypeArea;

    /**
     * Replaced wholesale by each successful load and shrunk by changeReservationData. Positions
     * coming back from the adapter index directly into it, so it must stay in step with what the
     * adapter shows.
     */
    private List<Reservation> reservations = new ArrayList<>();
    public Gson gson;
    /**
     * Recreated on every load and every removal rather than updated in place.
     */
    ReservationEditAdapter reservationAdapter;

    /**
     * Set by showMenu for the table currently open and read by the requests and table actions.
     * Until showMenu runs it is null, and string concatenation would put the text "null" into
     * request URLs.
     */
    Long fieldId = null;
    Long tableId = null;
    Long tableTypeId = null;
    String tableStatus = null;
    /**
     * Position of the open table in the fragment's own list, passed back unchanged to
     * TablesFragment.
     */
    int tablePosition = 0;
    /**
     * Server-format date string built only when the date dialog is confirmed. Null means no date
     * has been chosen, which isInputValid rejects; clearReservationInput resets it to null.
     */
    String reservationDate = null;
    /**
     * Working values of the date dialog: the date as "dd MM yyyy" and the time as "HH:mm:00". They
     * are combined into reservationDate only on confirm.
     */
    String selectedDate = null;
    String selectedTime = null;
    String tableTitle = null;
    Table table = null;
    Context context;

    @Nullable
    @BindView(R.id.reservastionListArea)
    RelativeLayout reservastionListArea;

    /**
     * The context drives the inflater, the adapter and the colour lookups. The activity receives
     * the panel view and supplies the display metrics, and the fragment receives the table
     * actions.
     */
    public MenuReservationList(@NonNull final Context context, Activity activity, TablesFragment tablesFragment) {
        super(context);
        this.activity = activity;
        this.context = context;

        this.tablesFragment = tablesFragment;

        LayoutInflater li = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
        );

        // Inflated with a null parent, so the layout params come from setMenuView rather than from
        // a container.
        searchView = li.inflate(R.layout.menu_reservation_list, null);
        // Binds with this object as the target and the inflated view as the source. This fills the
        // @BindView fields and hooks up the @OnClick methods, and all field access below depends
        // on it.
        ButterKnife.bind(this, searchView);


        this.gson = new Gson();

        this.activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = activity.getApplicationContext().getResources().getDisplayMetrics();
        int perWidth = metrics.widthPixels;
        int perHeight = metrics.heightPixels;

        // Panel width is half the screen, computed in tenths: for 1920px, 1920/10 = 192 and 192*5
        // = 960. Integer division truncates first, so 1925px also gives 960. The height is the
        // screen height minus 100px.
        pluginsMenuView.getLayoutParams().width = ((perWidth / 10) * 5);
        pluginsMenuView.getLayoutParams().height = perHeight - 100;

        // This empty listener makes the dim background consume taps, so they do not reach views
        // beneath the panel. slideDown and slideUp switch its clickability off and on.
        searchBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Tab indices: 0 shows the reservation list, 1 the new-reservation form and 2 the settings
        // area.
        reservationBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMenu(0);
            }
        });

        addReservationBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMenu(1);
            }
        });

        settingsBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMenu(2);
            }
        });

        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu();
            }
        });

        // setMenuView must run first so the panel is already part of the activity before slideDown
        // animates it.
        setMenuView();

        slideDown();
    }

    /**
     * Loads the open table's reservations with a GET filtered by field and table id, then shows
     * either the list or the empty-state area. A non-empty reply gets a fresh adapter and layout
     * manager. An empty list, a null list (whose size() call throws inside the try), a parse
     * failure or a network error all show notFoundArea instead. It relies on showMenu having set
     * fieldId and tableId.
     */
    private void getReservation() {
        String apiUrl = Api.service_URL_RESERVATION + "?field_id=" + this.fieldId + "&table_id=" + this.tableId;
        Log.v("getReservationUrl", apiUrl);
        ApiRequest.getInstance().fetch(false, Request.Method.GET, apiUrl, null, "Hata Oluştu", this.activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getReservation", response.toString());
                try {
                    ReservationModel reservationModel = gson.fromJson(response.toString(), ReservationModel.class);
                    reservations = reservationModel.getReservations();
                    if (reservations.size() != 0) {
                        reservastionListArea.setVisibility(VISIBLE);
                        notFoundArea.setVisibility(GONE);
                        reservationAdapter = new ReservationEditAdapter(context, reservations, MenuReservationList.this);
                        recyclerView.setAdapter(reservationAdapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        reservationAdapter.notifyDataSetChanged();
                    } else {
                        notFoundArea.setVisibility(VISIBLE);
                        reservastionListArea.setVisibility(GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("getReservation", String.valueOf(e.getMessage()));
                    notFoundArea.setVisibility(VISIBLE);
                    reservastionListArea.setVisibility(GONE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getReservation", String.valueOf(error.getMessage()));
                notFoundArea.setVisibility(VISIBLE);
                reservastionListArea.setVisibility(GONE);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int statusCode) {
                Log.v("getReservation", statusCode + "");
            }
        });
        progressBar.setVisibility(View.GONE);
    }


    /**
     * Attaches the panel to the activity's content with rules pinning it to all four parent edges.
     * It starts GONE, and slideUp makes it visible.
     */
    private void setMenuView() {

        final RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                );
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        searchView.setLayoutParams(layoutParams);
        searchView.setVisibility(View.GONE);

        this.activity.addContentView(
                searchView,
                layoutParams
        );

    }

    /**
     * Checks the form in order and stops at the first failure, showing a warning dialog. The
     * trimmed customer name needs at least 2 characters, the trimmed phone at least 4, and a date
     * must have been confirmed in the dialog. For example, a phone of " 12 " trims to "12", which
     * has length 2, and is rejected.
     */
    boolean isInputValid() {
        if (edtCustomer.getText().toString().trim().length() < 2) {
            PosaDialog.warning(activity, "Müşteri Adı Boş Olmamalıdır");
            return false;
        } else if (edtCustomerPhone.getText().toString().trim().length() < 4) {
            PosaDialog.warning(activity, "Telefon ,Numarası Boş Olmamalıdır");
            return false;
        } else if (reservationDate == null) {
            PosaDialog.warning(activity, "Rezervasyon Tarihi Seçiniz");
            return false;
        } else {
            return true;
        }
    }


    @OnClick(R.id.addNewReservationBtn)
    public void addNewReservationBtnClick() {
        if (isInputValid()) {
            addReservation();
        }
    }


    /**
     * Posts a new reservation built from the form and fills blank optional fields with defaults:
     * an empty note becomes null, an empty chair count "2" and an empty child count "0". On a
     * reply whose success flag is true, it shows a confirmation, reloads the list and clears the
     * form. A false flag or an unparsable reply leaves the form as typed.
     */
    public void addReservation() {
        String customerName = edtCustomer.getText().toString();
        String customerPhone = edtCustomerPhone.getText().toString();
        String note = edtNote.getText().toString();
        if (note.equals("")) {
            note = null;
        }
        String chairCount = edtChairCount.getText().toString();
        if (chairCount.equals("")) {
            chairCount = "2";
        }
        String childCount = edtChildCount.getText().toString();
        if (childCount.equals("")) {
            childCount = "0";
        }

        Log.v(this.TAG, "apiUrl : " + Api.service_URL_RESERVATION);
        ApiRequest.getInstance().fetch(true, Request.Method.POST, Api.service_URL_RESERVATION, FormData.addReservation(null, customerName, this.fieldId, this.tableId, this.reservationDate, childCount, chairCount, customerPhone, note, null), "Rezervasyon Eklenemedi", activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("addReservation", response.toString());
                try {
                    ResponseMessages resMsg = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (resMsg.getSuccess()) {
                        PosaDialog.success(activity, "Başarıyla Oluşturuldu.");
                        getReservation();
                        clearReservationInput();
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
            public void onClick(int statusCode) {
                Log.v("addReservation", statusCode + "");
            }
        });
    }


    /**
     * Removes the deleted item from the local list and rebuilds the adapter instead of notifying a
     * single removal. When the list runs out, it switches to the empty-state area. The position
     * must still be a valid index, or remove throws.
     */
    public void changeReservationData(int position) {
        this.reservations.remove(position);
        reservationAdapter = new ReservationEditAdapter(context, reservations, MenuReservationList.this);
        recyclerView.setAdapter(reservationAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        reservationAdapter.notifyDataSetChanged();
        if (this.reservations.size() == 0) {
            notFoundArea.setVisibility(VISIBLE);
            reservastionListArea.setVisibility(GONE);
        }
    }


    public void changeStatus(String status) {
        switch (status) {
            case "empty":

                break;

            default:
                break;
        }
    }

    /**
     * Hides all three areas and resets all three tab buttons to the grey background, with the
     * settings text set to black, before highlighting the chosen tab. As a result, 0, 1 or 2
     * leaves exactly one area visible, while any other index leaves all of them hidden.
     */
    public void clearMenu(int index) {
        reservationArea.setVisibility(View.GONE);
        newReservationArea.setVisibility(View.GONE);
        settingsArea.setVisibility(View.GONE);

        reservationBtn.setBackgroundResource(R.drawable.input_grey_bg);
        addReservationBtn.setBackgroundResource(R.drawable.input_grey_bg);
        settingsBtn.setBackgroundResource(R.drawable.input_grey_bg);
        settingsBtn.setTextColor(ContextCompat.getColor(context, R.color.black));
        switch (index) {
            case 0:
                reservationArea.setVisibility(View.VISIBLE);
                reservationBtn.setBackgroundResource(R.drawable.table_reserved_bg);
                break;
            case 1:
                newReservationArea.setVisibility(View.VISIBLE);
                addReservationBtn.setBackgroundResource(R.drawable.table_reserved_bg);
                break;
            case 2:
                settingsArea.setVisibility(View.VISIBLE);
                settingsBtn.setBackgroundResource(R.drawable.active_button_bg);
                settingsBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
                break;

            default:
                break;
        }
    }

    /**
     * Clearing reservationDate means the user must pick a date again before isInputValid accepts
     * the next reservation.
     */
    public void clearReservationInput() {
        edtCustomer.setText("");
        edtCustomerPhone.setText("");
        edtNote.setText("");
        edtChairCount.setText("");
        edtChildCount.setText("");
        this.reservationDate = null;
    }


    /**
     * Opens a dialog with a calendar and a 24-hour time picker, seeded from
     * MilisDate.getPersonalToday parsed as "dd MM yyyy", or from the device clock if parsing
     * fails. Calendar and picker changes update selectedDate, selectedTime and the preview text.
     * Only the confirm button turns them into reservationDate and writes the form label; the close
     * button discards the choice.
     */
    public void dateTimeDialog() {
        Date date;
        String serverToday = MilisDate.getPersonalToday();
        final SimpleDateFormat mdformat = new SimpleDateFormat("dd MM yyyy", Locale.getDefault());
        try {
            date = mdformat.parse(serverToday);
        } catch (ParseException e) {
            date = new Date();
            e.printStackTrace();
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date_and_time);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RelativeLayout dateLayout = (RelativeLayout) dialog.findViewById(R.id.dateLayout);
        final RelativeLayout closeLayout = (RelativeLayout) dialog.findViewById(R.id.closeBtn);
        final CalendarView calendar = (CalendarView) dialog.findViewById(R.id.calendarView);
        final TextView timeDateTxt = (TextView) dialog.findViewById(R.id.timeDateTxt);
        final TextView selectReservationDateBtn = (TextView) dialog.findViewById(R.id.selectReservationDateBtn);

        TimePicker timePicker;
        // API level 23 and above use the timePicker2 view and older levels timePicker1. Whichever
        // is chosen is made visible here.
        if (Build.VERSION.SDK_INT >= 23) {
            timePicker = (TimePicker) dialog.findViewById(R.id.timePicker2);
        } else {
            timePicker = (TimePicker) dialog.findViewById(R.id.timePicker1);
        }
        timePicker.setVisibility(View.VISIBLE);

        calendar.setDate(date.getTime());
        // Seeds selectedDate, so confirming without tapping a day still yields a date.
        this.selectedDate = MilisDate.getDate(calendar.getDate());
        DisplayMetrics metrics = activity.getApplicationContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // The dialog content is the screen size minus 300px in each direction; a 1920x1080 screen
        // gives 1620x780.
        dateLayout.getLayoutParams().width = width - 300;
        dateLayout.getLayoutParams().height = height - 300;
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        timePicker.setIs24HourView(true);

        // The parse format has no time part, so a successfully parsed date sits at midnight. The
        // picker then starts at 00:00 and selectedTime at "00:00:00"; only the new Date() fallback
        // carries the current time.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));

        // Pads to two digits: hour 9 becomes "09" and minute 5 becomes "05", giving "09:05:00".
        String hour = "" + timePicker.getCurrentHour();
        String minute = "" + timePicker.getCurrentMinute();
        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        if (minute.length() == 1) {
            minute = "0" + minute;
        }
        this.selectedTime = hour + ":" + minute + ":00";

        // add OnDateChangeListener
        calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months are zero-based, so month 0 becomes "01". For example, month
                // 0 and day 7 produce "07 01" followed by the year, matching the "dd MM yyyy" seed
                // format.
                String monthx = (month + 1) + "";
                if (monthx.length() == 1) {
                    monthx = "0" + monthx;
                }
                String dayOfMonthx = dayOfMonth + "";
                if (dayOfMonthx.length() == 1) {
                    dayOfMonthx = "0" + dayOfMonthx;
                }
                selectedDate = dayOfMonthx + " " + monthx + " " + year;
                timeDateTxt.setText(selectedDate + " " + selectedTime);
            }
        });

        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int selectHour, int selectMinute) {
                String hour = "" + selectHour;
                String minute = "" + selectMinute;
                if (hour.length() == 1) {
                    hour = "0" + hour;
                }
                if (minute.length() == 1) {
                    minute = "0" + minute;
                }

                selectedTime = hour + ":" + minute + ":00";
                timeDateTxt.setText(selectedDate + " " + selectedTime);
            }
        });
        timeDateTxt.setText(selectedDate + " " + selectedTime);
        selectReservationDateBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // reservationDate is set only here, by converting the combined "dd MM yyyy
                // HH:mm:00" string with MilisDate.changeReservationFormat.
                reservationDate = MilisDate.changeReservationFormat(selectedDate + " " + selectedTime);
                txtReservationTime.setText(selectedDate + " " + selectedTime);
            }
        });
        //closeLayout
        closeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
    }


    /**
     * Asks for confirmation in a dialog titled with the reservation's title. The id and position
     * are captured when the dialog opens, so confirming later deletes this item and passes that
     * same position on to the list update.
     */
    public void deleteReservation(int position) {

        String deleteTitle = reservations.get(position).getTitle();
        final Long deleteId = reservations.get(position).getId();

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_general_delete_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView cancelTitle = (TextView) dialog.findViewById(R.id.cancelTitle);
        TextView selectTitle = (TextView) dialog.findViewById(R.id.selectTitle);
        title.setText(deleteTitle);
        //set font type
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/BebasNeue-Regular.otf");
        title.setTypeface(typeface);
        cancelTitle.setTypeface(typeface);
        selectTitle.setTypeface(typeface);

        RelativeLayout selectBtn = (RelativeLayout) dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = (RelativeLayout) dialog.findViewById(R.id.cancelBtn);

        selectBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteReservation(deleteId, position);
            }
        });
        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Sends a DELETE with the id as a query parameter. A success reply removes the item at the
     * given position through changeReservationData, and a failure reply shows the server's message
     * in an error dialog. A reply that cannot be parsed changes nothing on screen.
     */
    public void deleteReservation(Long id, final int position) {
        String apiUrl = Api.service_URL_RESERVATION + "?id=" + id;
        Log.v(this.TAG, "apiUrl : " + apiUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.DELETE, apiUrl, null, activity.getString(R.string.error_deletion_failed_txt), activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("deleteCategoryResponse", response.toString());
                try {
                    ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (responseMessages.getSuccess()) {
                        changeReservationData(position);
                    } else {
                        errorMessage(responseMessages.getMessage());
                    }
                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("LoginError", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int statusCode) {
                Log.v("deleteReservation", statusCode + "");
            }
        });
    }


    /**
     * Table actions pass the stored position, and where needed the id and title, to
     * TablesFragment, which performs the change; the panel then slides closed.
     */
    @OnClick(R.id.deleteTableBtn)
    public void deleteTableBtnClick() {
        tablesFragment.deleteTableDialog(tablePosition);
        hideMenu();
    }


    /**
     * Sets the table status to "empty" and keeps its current title.
     */
    @OnClick(R.id.emptyTableBtn)
    public void emptyTableBtnClick() {
        tablesFragment.updateTable(tableId, tablePosition, "empty", tableTitle);
        hideMenu();
    }

    public void errorMessage(String msg) {
        PosaDialog.error(activity, msg);
    }

    public void getSelectedItem(SearchSelectedRow listener) {
        this.selectedRowListener = listener;
    }

    public void hideMenu() {
        slideDown();
    }

    /**
     * The parameter named View hides the View class inside this method; only its window token is
     * used.
     */
    public void hideSoftKeyboard(EditText View) {
        InputMethodManager m = (InputMethodManager) this.activity.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(View.getWindowToken(), 0);
    }

    /**
     * Sets the table status to "passive" and keeps its current title.
     */
    @OnClick(R.id.passiveTableBtn)
    public void passiveTableBtnClick() {
        tablesFragment.updateTable(tableId, tablePosition, "passive", tableTitle);
        hideMenu();
    }

    /**
     * Entry point for opening the panel on a table. It stores the table's identity in the shared
     * fields, shows the table-type area only when tableTypeId is null, fills the name field and
     * title, selects the reservation tab, slides the panel in and starts loading reservations. A
     * null tableTypeId leaves the previous value in this.tableTypeId. table must be non-null,
     * because its id and title are read at once.
     */
    public void showMenu(Long fieldId, Table table, Long tableTypeId, int position) {
        this.fieldId = fieldId;
        this.tablePosition = position;
        this.table = table;
        this.tableId = table.getId();
        this.tableTitle = table.getTitle();

        if (tableTypeId != null) {
            this.tableTypeId = tableTypeId;
            this.changeTableTypeArea.setVisibility(GONE);
        } else {
            this.changeTableTypeArea.setVisibility(VISIBLE);
        }

        this.tableStatus = table.getTableStatus();

        edtTableName.setText(this.tableTitle);

        //set title
        titleTxt.setText("MASA " + this.tableTitle + " DETAYI");
        changeStatus(table.getTableStatus());
        clearMenu(0);
        slideUp();
        progressBar.setVisibility(View.VISIBLE);
        getReservation();
    }

    /**
     * Makes the background non-clickable so taps pass through it, fades the background out and
     * moves the panel down by its own measured height.
     */
    public void slideDown() {
        searchBg.setClickable(false);
        PosaAnimationHelper.alphaAnimation(searchBg, 300, 10, 1.0f, 0.0f);
        PosaAnimationHelper.translateYAnimation(searchView, 300, 310, 0, searchView.getHeight());
    }

    /**
     * Visibility is set before animating because setMenuView starts the panel GONE. The background
     * becomes clickable again so it consumes taps while the panel is open.
     */
    public void slideUp() {
        searchView.setVisibility(View.VISIBLE);
        searchBg.setVisibility(View.VISIBLE);
        searchBg.setClickable(true);
        PosaAnimationHelper.alphaAnimation(searchBg, 300, 310, 0.0f, 1.0f);
        PosaAnimationHelper.translateYAnimation(searchView, 300, 10, searchView.getHeight(), 0);
    }

    @OnClick(R.id.txtReservationTime)
    public void txtReservationTimeClick() {
        this.dateTimeDialog();
    }

    /**
     * Renames only when the field is not empty; whitespace alone still counts as a name. The
     * table's current status is sent unchanged.
     */
    @OnClick(R.id.updateTableNameBtn)
    public void updateTableNameBtnClick() {
        if (!edtTableName.getText().toString().equals("")) {
            //set new name  Edittext
            String title = edtTableName.getText().toString();
            //update table
            tablesFragment.updateTable(tableId, tablePosition, tableStatus, title);
            hideMenu();
        }
    }


    SearchSelectedRow selectedRowListener;

    public interface SearchSelectedRow {
        void selectedRow(Integer position, CardMenuModel rowItem);
    }


}
