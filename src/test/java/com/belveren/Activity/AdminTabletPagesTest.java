/*
 * Robolectric tests of the dashboard's left-menu pages, laid out at a 1280 by 800 dp landscape
 * size. Each test calls open() to make a new organisation and sign its owner in, posts set-up data
 * through call(), moves to a page with page(), works its views and reads the backend back through
 * get() and find(). page() and report() go through drawn(), which holds the network back until the
 * page has drawn, while tapRow() and layoutInPlace() make sure a row exists before it is touched.
 * The @After method resets the report filter the app keeps in a static field.
 */
package com.belveren.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CalendarView;
import android.widget.Switch;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.android.volley.RequestQueue;
import com.belveren.AppTestBase;
import com.belveren.Helpers.CacheDatas;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Models.FilterStrings;
import com.belveren.Services.ApiRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner's tablet back office: the pages of the left menu. */
@Config(qualifiers = "w1280dp-h800dp-land")
public class AdminTabletPagesTest extends AppTestBase {

    private String token;
    private AdminDashboardActivity dashboard;

    @After
    public void resetReportRange() {
        // chooseRange() in the reports test changes this shared filter; without a new one, later
        // tests in the same process would open with that range.
        CacheDatas.filterStrings = new FilterStrings(); // the app keeps it for the process
    }

    /**
     * Un has 50 against a warning level of 10 and Süt 2 against 5, so only Süt is under its level
     * and the alert list shows one row. Yağ is added in litres. After Süt's total is raised to 40,
     * Un must still be at 50, showing the update touched one stock only.
     */
    @Test
    public void stockListsAlertsAddsEditsAndDeletes() throws Exception {
        open();
        stock("Un", 50, 10);
        stock("Süt", 2, 5);
        View page = page("stocks");
        RecyclerView list = page.findViewById(R.id.stockRecyclerView);
        waitUntil("stock list", () -> count(list) == 2);

        click(page, R.id.newStockBtn);
        type(page, R.id.edtTitle, "Yağ");
        type(page, R.id.edtTotalQuantity, "20");
        type(page, R.id.edtPrice, "12.5");
        type(page, R.id.edtWarningQuantity, "5");
        click(page, R.id.litreBtn);
        click(page, R.id.addStockBtn);
        waitUntil("added stock", () -> count(list) == 3);
        assertEquals("litre", find(get("stocks.php", "stocks"), "title", "Yağ").get("piece_type").getAsString());

        click(page, R.id.alertBtn);
        assertEquals(1, count(list));
        tapRow(list, 0);
        assertEquals("Süt", text(page, R.id.edtTitle));
        type(page, R.id.edtTotalQuantity, "40");
        click(page, R.id.addStockBtn);
        waitUntil("updated stock", () -> find(get("stocks.php", "stocks"), "title", "Süt").get("total_quantity").getAsInt() == 40);
        assertEquals(50, find(get("stocks.php", "stocks"), "title", "Un").get("total_quantity").getAsInt());

        click(page, R.id.listBtn);
        // listBtn brings back the full list, where Yağ is row 2.
        tapRow(list, 2);
        assertEquals("Yağ", text(page, R.id.edtTitle));
        click(page, R.id.deleteStockBtn);
        confirm();
        waitUntil("deleted stock", () -> count(list) == 2);
        assertEquals(2, get("stocks.php", "stocks").size());
    }

    /**
     * A debt is made by opening a direct sale of one Çay at 50 and putting it on the customer card
     * through customerpayment.php; settling it must later show the full 50.0 under alacak. A
     * second customer, added with only a title, checks the name field after a switch from the
     * first.
     */
    @Test
    public void customersAreAddedUpdatedSettledAndDeleted() throws Exception {
        open();
        View page = page("customers");
        RecyclerView list = page.findViewById(R.id.customerRecyclerView);
        type(page, R.id.edtUnvan, "Kaya Ltd");
        type(page, R.id.edtName, "Ali Kaya");
        click(page, R.id.addBtn);
        waitUntil("added customer", () -> count(list) == 1);
        long card = find(get("customercards.php", "cards"), "unvan", "Kaya Ltd").get("id").getAsLong();
        JsonObject debt = new JsonObject();
        debt.addProperty("id", sale(product("Çay", 50), 1, 0, 0));
        debt.addProperty("card_id", card);
        call("PUT", "customerpayment.php", token, debt);

        tapRow(list, 0);
        RecyclerView debts = page.findViewById(R.id.debtRecyclerView);
        RecyclerView paid = page.findViewById(R.id.paidRecyclerView);
        waitUntil("debts", () -> count(debts) == 1 && page.findViewById(R.id.noPaidData).getVisibility() == View.VISIBLE);
        click(page, R.id.duzenleMenuBtn);
        type(page, R.id.edtUnvan, "Kaya AŞ");
        click(page, R.id.addBtn);
        waitUntil("updated customer", () -> get("customercards.php", "cards").get(0).getAsJsonObject()
                .get("unvan").getAsString().equals("Kaya AŞ"));

        // a customer without a name shows none, not the one selected before it
        type(page, R.id.edtUnvan, "Deniz");
        click(page, R.id.addBtn);
        waitUntil("second customer", () -> count(list) == 2);
        tapRow(list, 0);
        tapRow(list, 1);
        assertEquals("", text(page, R.id.edtName));
        click(page, R.id.deleteBtn);
        confirm();
        waitUntil("second customer deleted", () -> count(list) == 1);

        tapRow(list, 0);
        waitUntil("debts", () -> count(debts) == 1);
        tapRow(debts, 0);
        // The first payment method in the dialog pays the debt; confirm() then sends it.
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.paymentMethodRecyclerView), 0);
        confirm();
        waitUntil("settled debt", () -> count(paid) == 1 && page.findViewById(R.id.noDebtData).getVisibility() == View.VISIBLE);
        // 1 × 50 from the Çay sale.
        assertEquals(50.0, get("customercards.php", "cards").get(0).getAsJsonObject().get("alacak").getAsDouble(), 0.001);

        click(page, R.id.deleteBtn);
        confirm();
        waitUntil("deleted customer", () -> count(list) == 0);
        assertEquals(0, get("customercards.php", "cards").size());
    }

    /**
     * Kira is dated the first of last month and Su faturası gets no date, so after the reload two
     * months are listed. An expense sent without a category must show Kategori Seçiniz and never
     * reach the backend, which the report over 2000 to 2100 checks by still counting 3: Kira, Su
     * faturası and Elektrik faturası.
     */
    @Test
    public void expensesByMonthAreAddedFilteredAndDeleted() throws Exception {
        open();
        expense("Kira", 1000, LocalDate.now().minusMonths(1).withDayOfMonth(1).toString());
        View page = page("expenses");
        RecyclerView months = page.findViewById(R.id.monthRecyclerView);
        RecyclerView list = page.findViewById(R.id.expensesRecyclerView);
        waitUntil("a month", () -> count(months) == 1 && count(list) == 1);
        expense("Su faturası", 80, null);
        page("expenses"); // the menu reloads the page
        waitUntil("months", () -> count(months) == 2 && count(list) == 1);

        click(page, R.id.expensesCategoryBtn);
        Dialog categories = ShadowDialog.getLatestDialog();
        categories.findViewById(R.id.addBtn).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // Icon row 1 is stored as an image_url ending in electricity.png.
        tapRow(add.findViewById(R.id.categoryImageGridView), 1);
        ((TextView) add.findViewById(R.id.edtCategoryTitle)).setText("Fatura");
        add.findViewById(R.id.addCategoryBtn).performClick();
        waitUntil("category with its icon", () -> get("expensescategories.php", "expensesCategories").size() == 1);
        assertTrue(find(get("expensescategories.php", "expensesCategories"), "title", "Fatura").get("image_url").getAsString().endsWith("electricity.png"));
        categories.findViewById(R.id.closeBtn).performClick();

        click(page, R.id.newExpensesBtn);
        View sheet = overlay(R.id.txtCategoryBtn);
        click(sheet, R.id.txtCategoryBtn);
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rowRecyclerView), 0);
        type(sheet, R.id.edtTitle, "Elektrik faturası");
        type(sheet, R.id.edtTotalPrice, "250");
        click(sheet, R.id.addBtn);
        waitUntil("added expense", () -> count(list) == 2);
        click(page, R.id.newExpensesBtn); // the next form asks for a category again
        type(sheet, R.id.edtTitle, "Tüp");
        type(sheet, R.id.edtTotalPrice, "90");
        click(sheet, R.id.addBtn);
        assertEquals("Kategori Seçiniz", message());
        settle();
        assertEquals(3, get("expensesreport.php?begin=2000-01-01&end=2100-01-01", "report").size());
        click(sheet, R.id.closeBtn);

        // Month row 1 is last month, holding Kira only; row 0 is this month, holding Su faturası
        // and Elektrik faturası.
        tapRow(months, 1);
        waitUntil("last month", () -> count(list) == 1);
        tapRow(months, 0);
        waitUntil("this month", () -> count(list) == 2);
        // The lower-case filter elek still matches Elektrik faturası, leaving one row.
        type(page, R.id.edtExpensesFilter, "elek");
        settle();
        assertEquals(1, count(list));
        layoutInPlace(list);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.deleteBtn).performClick();
        confirm();
        waitUntil("deleted expense", () -> get("expensesreport.php?begin=2000-01-01&end=2100-01-01", "report").size() == 2);
        // find() throws when the title is absent, so this checks that the month's other expense
        // survived.
        find(get("expensesreport.php?begin=2000-01-01&end=2100-01-01", "report"), "title", "Su faturası");

        click(page, R.id.expensesCategoryBtn);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rowRecyclerView);
        layoutInPlace(rows);
        // Fatura, the only category, is deleted from the first row of the category dialog.
        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.deleteBtn).performClick();
        confirm();
        settle();
        assertEquals(0, get("expensescategories.php", "expensesCategories").size());
        assertEquals(0, count(rows)); // the deleted, last category is not listed
    }

    /**
     * A new organisation lists two payment types, so the list starts with two rows; the report's
     * single row is the Nakit payment for 2 Pide, shown upper-cased with a count of 1. The added
     * type is row 2, which is renamed through its dialog and then deleted.
     */
    @Test
    public void paymentMethodsAreAddedRenamedAndDeletedBesideTheirReport() throws Exception {
        open();
        pay(sale(product("Pide", 40), 2, 0, 0), "Nakit");
        View page = page("payment_method");
        RecyclerView list = page.findViewById(R.id.paymentRecyclerView);
        RecyclerView report = page.findViewById(R.id.graphList);
        waitUntil("payment types and report", () -> count(list) == 2 && count(report) == 1);
        layoutInPlace(report);
        View row = report.getLayoutManager().findViewByPosition(0);
        assertEquals("NAKIT", text(row, R.id.titleTxt));
        assertEquals("1", text(row, R.id.countTxt));

        type(page, R.id.edtPaymentTitle, "Yemek Kartı");
        click(page, R.id.AddPaymentBtn);
        waitUntil("added type", () -> count(list) == 3);

        tapRow(list, 2);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edtPaymentMethod)).setText("Multinet");
        confirm();
        waitUntil("renamed type", () -> get("paymenttypes.php", "paymentTypes").get(2).getAsJsonObject()
                .get("title").getAsString().equals("Multinet"));

        tapRow(list, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteBtn).performClick();
        waitUntil("deleted type", () -> count(list) == 2);
        assertEquals(2, get("paymenttypes.php", "paymentTypes").size());
    }

    /**
     * Sales are 3 Lahmacun at 30 = 90, 5 Ayran at 10 = 50, and one Baklava weighed at 250 g for a
     * serving price of 100, so the general income is 90 + 50 + 100 = 240.00. Two payment types
     * were used today and none yesterday. By count Ayran leads with 5; by revenue Lahmacun's 90 is
     * row 1, after Baklava's 100. Only the Baklava sale is by gram.
     */
    @Test
    public void reportsShowTheSalesOfTheChosenRange() throws Exception {
        open();
        pay(sale(product("Lahmacun", 30), 3, 0, 0), "Nakit");
        pay(sale(product("Ayran", 10), 5, 0, 0), "Kredi Kartı");
        pay(sale(product("Baklava", 400), 1, 250, 100), "Nakit");
        View page = page("reports");
        RecyclerView reports = page.findViewById(R.id.reportListRecyclerView);
        View general = shownReport();
        waitUntil("general report", () -> text(general, R.id.incomeValueTxt).endsWith("240.00"));

        chooseRange(page, LocalDate.now().minusDays(1));
        // Report row 1 shows the payments by type for the chosen range.
        View payments = report(reports, 1);
        RecyclerView byType = payments.findViewById(R.id.graphList);
        waitUntil("no payments yesterday", () -> count(byType) == 0);
        chooseRange(page, LocalDate.now());
        waitUntil("today's payments", () -> count(byType) == 2);

        RecyclerView staff = report(reports, 2).findViewById(R.id.salesRecyclerView);
        waitUntil("staff sales", () -> count(staff) == 1);
        RecyclerView days = report(reports, 3).findViewById(R.id.listRecyclerView);
        waitUntil("daily sales", () -> count(days) == 1);
        // Tapping the day opens a dialog with its hours, which must hold one row.
        tapRow(days, 0);
        waitUntil("the day's hours", () -> ShadowDialog.getLatestDialog().findViewById(R.id.hourRecyclerView) != null);
        assertEquals(1, count(ShadowDialog.getLatestDialog().findViewById(R.id.hourRecyclerView)));

        RecyclerView byCount = report(reports, 4).findViewById(R.id.sellerRecyclerView);
        waitUntil("best sellers by count", () -> count(byCount) == 3);
        layoutInPlace(byCount);
        assertEquals("Ayran", text(byCount.getLayoutManager().findViewByPosition(0), R.id.titleTxt));
        RecyclerView byRevenue = report(reports, 5).findViewById(R.id.sellerRecyclerView);
        waitUntil("best sellers by revenue", () -> count(byRevenue) == 3);
        layoutInPlace(byRevenue);
        assertTrue(text(byRevenue.getLayoutManager().findViewByPosition(1), R.id.totalSellerTxt).endsWith("90.00"));
        RecyclerView grams = report(reports, 6).findViewById(R.id.salesRecyclerView);
        waitUntil("sales by gram", () -> count(grams) == 1);
    }

    /**
     * Settings shows one panel at a time: opening permissions hides privacy, opening privacy hides
     * permissions, and the general area hides privacy again. The move-table switch starts on;
     * turning it off saves staff_move_table false under me.php's organisation settings and changes
     * its label. Each privacy button loads its document from documents.php with type privacy or
     * eula.
     */
    @Test
    public void settingsSwitchPanelsSetStaffPermissionsAndShowTheDocuments() throws Exception {
        open();
        View page = page("settings");
        View permissions = page.findViewById(R.id.permissionFragment);
        View privacy = page.findViewById(R.id.privacyFragment);
        click(page, R.id.openPermissionBtn);
        assertEquals(View.GONE, privacy.getVisibility());
        Switch moveTable = permissions.findViewById(R.id.selectTableMoveSwitchButton);
        assertTrue(moveTable.isChecked());
        moveTable.performClick();
        waitUntil("permission saved", () -> !get("me.php").getAsJsonObject("organization").getAsJsonObject("settings")
                .get("staff_move_table").getAsBoolean());
        assertEquals("GARSON, MASA TAŞIMA İŞLEMİ YAPAMAZ", text(permissions, R.id.selectTableMoveTxt));

        click(page, R.id.privacyPolicyBtn);
        assertEquals(View.VISIBLE, privacy.getVisibility());
        assertEquals(View.GONE, permissions.getVisibility());
        WebView agreement = privacy.findViewById(R.id.userAgreementWebView);
        WebView policy = privacy.findViewById(R.id.privacyWebView);
        click(privacy, R.id.privacyPolicyBtn);
        assertEquals(View.GONE, agreement.getVisibility());
        assertTrue(shadowOf(policy).getLastLoadedUrl().endsWith("documents.php?type=privacy"));
        click(privacy, R.id.userAgreementBtn);
        assertEquals(View.VISIBLE, agreement.getVisibility());
        assertTrue(shadowOf(agreement).getLastLoadedUrl().endsWith("documents.php?type=eula"));

        click(page, R.id.generalAreaBtn);
        assertEquals(View.GONE, privacy.getVisibility());
    }

    /**
     * The slider settings are saved once, in portrait, then updated to a period of 8 rather than
     * added again. For the image, the test answers the app's ACTION_PICK with an 8 by 8 PNG and
     * registers Gallery under the media authority, and anything written to Gallery.SAVED goes into
     * an in-memory stream.
     */
    @Test
    public void tvScreenSliderIsSetUpAndGetsAndLosesImages() throws Exception {
        open();
        View page = page("tv_screen");
        type(page, R.id.edtTitle, "Vitrin");
        type(page, R.id.edtPeriod, "5");
        click(page, R.id.portraitMode);
        click(page, R.id.addSliderBtn);
        waitUntil("slider saved", () -> get("slidersettings.php", "sliderSettings").size() == 1);
        assertEquals("portrait", slider().get("rotation").getAsString());
        type(page, R.id.edtPeriod, "8");
        click(page, R.id.addSliderBtn);
        waitUntil("slider updated", () -> slider().get("period").getAsInt() == 8);

        File picked = new File(dashboard.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.file = picked;
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(dashboard.getContentResolver()).registerOutputStream(Gallery.SAVED, new ByteArrayOutputStream());
        click(page, R.id.addUserBtn);
        Intent pick = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(dashboard).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The dialog shown after the pick is confirmed, which adds the image to the slider.
        ShadowDialog.getLatestDialog().findViewById(R.id.selectBtn).performClick();
        RecyclerView images = page.findViewById(R.id.sliderGridView);
        waitUntil("image added", () -> count(images) == 1);

        layoutInPlace(images);
        images.getLayoutManager().findViewByPosition(0).findViewById(R.id.deleteBtn).performClick();
        confirm();
        waitUntil("image deleted", () -> count(images) == 0);
        assertEquals(0, get("slider.php?id=" + slider().get("id").getAsLong(), "slider").size());
    }

    /**
     * With one kitchen user and one staff user, the call-staff dialog lists a single row, so the
     * kitchen user is not offered. Logging out must open LoginActivity and clear the stored user.
     */
    @Test
    public void ownerCallsAWaiterAndLogsOut() throws Exception {
        open("kitchen", "staff");
        click(dashboard, R.id.callStaffBtn);
        RecyclerView waiters = ShadowDialog.getLatestDialog().findViewById(R.id.staffRecyclerView);
        assertEquals(1, count(waiters));
        tapRow(waiters, 0);
        waitUntil("waiter called", () -> ShadowDialog.getLatestDialog().findViewById(R.id.messageTxt) != null);
        assertEquals(dashboard.getString(R.string.admindashboard_call_staff),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTxt)).getText().toString());

        click(dashboard, R.id.logoutAppBtn);
        next(dashboard, LoginActivity.class);
        assertEquals(null, MyPreferenceManager.getInstance(dashboard).getUser());
    }

    /** The gallery the TV page saves a picked image to: one image, stored in the picked file. */
    public static class Gallery extends ContentProvider {
        /**
         * insert() always returns this Uri, so whatever the app saves is found again through it.
         */
        static final Uri SAVED = Uri.parse("content://media/external/images/media/1");
        static File file;

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) { return SAVED; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 1; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever the Uri or projection, answers one row whose DATA column is the path of
            // file, which the test sets before the provider is used.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }
    }

    // ---------------------------------------------------------------- set-up data

    private void stock(String title, int total, int warning) throws Exception {
        // The title goes into the JSON text as it is; every stock gets price 1 and piece type
        // adet.
        call("POST", "stocks.php", token, String.format("{\"title\":\"%s\",\"total_quantity\":%d,\"warning_quantity\":%d,"
                + "\"price\":1,\"piece_type\":\"adet\"}", title, total, warning));
    }

    /** A product of a new category, with its price; returns its id. */
    private long product(String name, double price) throws Exception {
        // The same object is posted twice: first with only the title, Lahmacun grubu for Lahmacun,
        // which makes a category, then with category_id added, which makes a subcategory of the
        // same title. The product goes into that subcategory.
        JsonObject b = new JsonObject();
        b.addProperty("title", name + " grubu");
        long category = call("POST", "categories.php", token, b).getAsJsonObject()
                .getAsJsonObject("category").get("id").getAsLong();
        b.addProperty("category_id", category);
        long sub = call("POST", "categories.php", token, b).getAsJsonObject()
                .getAsJsonObject("category").get("id").getAsLong();
        JsonObject p = new JsonObject();
        p.addProperty("name", name);
        p.addProperty("price", price);
        p.addProperty("subcategory_id", sub);
        return call("POST", "products.php", token, p).getAsJsonObject().get("id").getAsLong();
    }

    /** An open direct sale of count units of the product (weighed ones at a price if grams > 0); returns its id. */
    private long sale(long product, int count, int grams, double price) throws Exception {
        // One item per unit: sale(p, 3, 0, 0) posts three items carrying the product id; with
        // grams above 0 each item also carries gram_value and a servings object holding the price.
        JsonArray items = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject item = new JsonObject(), serving = new JsonObject();
            item.addProperty("id", product);
            if (grams > 0) {
                item.addProperty("gram_value", grams);
                serving.addProperty("price", price);
                item.add("servings", serving);
            }
            items.add(item);
        }
        JsonObject b = new JsonObject();
        b.add("items", items);
        call("POST", "order.php", token, b);
        // The id is taken from the last open order the backend lists, taken to be the one just
        // posted.
        JsonArray open = get("order.php", "orders");
        return open.get(open.size() - 1).getAsJsonObject().get("id").getAsLong();
    }

    /** Pays the rest of the order with the named payment type. */
    private void pay(long order, String paymentType) throws Exception {
        JsonObject b = new JsonObject();
        b.addProperty("order_id", order);
        // find() throws an AssertionError when no payment type has this title.
        b.addProperty("payment_id", find(get("paymenttypes.php", "paymentTypes"), "title", paymentType).get("id").getAsLong());
        call("PUT", "complete.php", token, b);
    }

    private void expense(String title, double price, String date) throws Exception {
        // price goes in through %s, so 1000 is written as 1000.0; a null date prints as the JSON
        // literal null, and the test expects such an expense in the current month.
        call("POST", "expenses.php", token, String.format("{\"title\":\"%s\",\"price\":%s,\"expenses_date\":%s}",
                title, price, date == null ? null : "\"" + date + "\""));
    }

    private JsonObject slider() {
        // The first slider settings row; the TV test makes only one.
        return get("slidersettings.php", "sliderSettings").get(0).getAsJsonObject();
    }

    /** What the backend answers now to a GET. */
    private JsonObject get(String path) {
        try {
            // Checked exceptions from call() become IllegalStateException so the waitUntil
            // conditions can call this.
            return call("GET", path, token, null).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonArray get(String path, String key) {
        return get(path).getAsJsonArray(key);
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        // Rows whose value under the key is JSON null are skipped; the first match is returned,
        // and no match fails with the rows printed.
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) return o;
        }
        throw new AssertionError("no row with " + key + "=" + value + " in " + rows);
    }

    // ---------------------------------------------------------------- the screen

    /** The owner (of a new organisation with users of these roles) signs in on a tablet and lands on the back office. */
    private void open(String... roles) throws Exception {
        // Each call makes a new organisation, so tests share no backend data; extra users are
        // added before sign-in so the dashboard sees them.
        JsonObject owner = newOrganisation();
        for (String role : roles) addUser(owner, role);
        token = owner.get("token").getAsString();
        dashboard = (AdminDashboardActivity) signIn(owner, "tablet", AdminDashboardActivity.class);
        settle();
    }

    /** Taps the left menu entry with this code; returns the view of the page it shows. */
    private View page(String code) {
        // The last row with the code wins; no match leaves -1 and the tap then fails.
        int position = -1;
        for (int i = 0; i < dashboard.leftMenus.size(); i++) {
            if (dashboard.leftMenus.get(i).getCode().equals(code)) position = i;
        }
        int row = position;
        drawn(() -> tapRow(dashboard.findViewById(R.id.leftMenuRecyclerView), row));
        assertEquals(position, dashboard.viewpager.getCurrentItem());
        // The page view is taken from the fragment the pager adapter gives for that position.
        return ((AdminDashboardActivity.ViewPagerAdapter) dashboard.viewpager.getAdapter()).getItem(position).getView();
    }

    /**
     * Does what opens a screen and lets it draw its first frames before the backend's replies come in,
     * as on a device (some pages make their lists in a post() and drop replies that come earlier).
     */
    private static void drawn(Runnable open) {
        // The Volley queue is read from ApiRequest's private requestQueue field. Stopping it holds
        // back requests made while open runs and the main looper idles 100 ms for the first frames
        // and post() calls; start() then sends them.
        RequestQueue network = ReflectionHelpers.getField(ApiRequest.getInstance(), "requestQueue");
        network.stop();
        open.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        network.start();
        settle();
    }

    /** The report the reports page shows now. */
    private View shownReport() {
        // Reports are shown as a fragment in fragmentArea, which takes the view of whichever
        // report was picked last.
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.fragmentArea).getView();
    }

    /** Opens the report at this row of the reports page's list. */
    private View report(RecyclerView reports, int row) {
        drawn(() -> tapRow(reports, row));
        return shownReport();
    }

    /** Sets the reports' date range to one day through the filter panel and its calendars. */
    private void chooseRange(View page, LocalDate day) {
        click(page, R.id.calendarBtn);
        View filter = overlay(R.id.txtStartDate);
        // Start and end get the same day, giving a one-day range. CalendarView's listener sits in
        // its private delegate and is called directly, with a zero-based month, so 15 March is
        // passed as month 2.
        for (int id : new int[]{R.id.txtStartDate, R.id.txtEndDate}) {
            click(filter, id);
            CalendarView calendar = ShadowDialog.getLatestDialog().findViewById(R.id.calendarView);
            Object delegate = ReflectionHelpers.getField(calendar, "mDelegate");
            ((CalendarView.OnDateChangeListener) ReflectionHelpers.getField(delegate, "mOnDateChangeListener"))
                    .onSelectedDayChange(calendar, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        }
        // successBtn applies the range to the reports.
        click(filter, R.id.successBtn);
    }

    /** The panel the page laid over the activity's content that holds this view. */
    private View overlay(int id) {
        ViewGroup content = dashboard.findViewById(android.R.id.content);
        // Children are searched from the last added down, so the topmost panel holding the view is
        // returned.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i).findViewById(id) != null) return content.getChildAt(i);
        }
        throw new AssertionError("no panel with view " + id);
    }

    /** A finger tap on a row of a list, as the app's RecyclerItemClickListener reads it. */
    private static void tapRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // not a double tap
        // The list is laid out, scrolled to the row, and laid out again so the row's view exists;
        // a row still missing fails the assert.
        layoutInPlace(list);
        list.scrollToPosition(position);
        layoutInPlace(list);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertTrue("row " + position + " shown", row != null);
        // The tap lands at the row's centre, with ACTION_UP 20 ms after ACTION_DOWN.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
    }

    /** Lays the list out at its size (a list in a dialog that has no size yet gets one). */
    private static void layoutInPlace(RecyclerView list) {
        settle();
        // A list with no size yet, such as one in a fresh dialog, is given 1000 by 1500 px; a list
        // that has a size keeps it, and EXACTLY specs make the layout use these numbers.
        int w = list.getWidth() > 0 ? list.getWidth() : 1000, h = list.getHeight() > 0 ? list.getHeight() : 1500;
        list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + w, list.getTop() + h);
    }

    /** Confirms the latest dialog. */
    private static void confirm() {
        // The app's confirm dialogs use selectBtn for yes.
        ShadowDialog.getLatestDialog().findViewById(R.id.selectBtn).performClick();
    }
}
