/*
 * Drives the owner's phone app end to end under Robolectric. Each test builds a fresh organisation
 * through direct backend calls, signs in to PhoneActivity, then clicks, taps and types through its
 * tabs, pages, forms and dialogs. Results are checked both on screen and by reading the backend
 * back through the same api helper. The private helpers at the end set up menus, orders, payments,
 * users and expenses, and they locate pages, overlaid panels and grids. One test writes the static
 * filter in CacheDatas and resets it afterwards, since that state outlives the test.
 */
package com.belveren.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.AppTestBase;
import com.belveren.Fragment.MenuFragment;
import com.belveren.Fragment.PhoneFeedFragment;
import com.belveren.Fragment.PhoneOrdersFragment;
import com.belveren.Fragment.PhoneProductFragment;
import com.belveren.Fragment.PhoneTodayFragment;
import com.belveren.Fragment.ReportGeneralFragment;
import com.belveren.Fragment.ReportsFragmentPhone;
import com.belveren.Helpers.CacheDatas;
import com.belveren.Helpers.MilisDate;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Library.Media.gallery.CropImageActivity;
import com.belveren.Models.FilterStrings;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner's phone: PhoneActivity's tabs and pages, and the phone's product and user forms. */
public class OwnerPhoneJobsTest extends AppTestBase {

    @Test
    public void tabsSwitchPagesArePushedAndBackPopsThem() throws Exception {
        Activity phone = signIn(newOrganisation(), "phone", PhoneActivity.class);
        settle();
        // Sign-in lands on the today tab, whose page is the first fragment in the content frame.
        assertTrue(page(phone) instanceof PhoneTodayFragment);
        click(phone, R.id.ordersMenuBtn);
        assertTrue(page(phone) instanceof PhoneOrdersFragment);
        click(phone, R.id.commentMenuBtn);
        assertTrue(page(phone) instanceof PhoneFeedFragment);
        click(phone, R.id.reportMenuBtn);
        // On the reports tab, tapping the first report pushes its detail page on top of the report
        // list.
        tap(phone.findViewById(R.id.reportListRecyclerView), 0);
        assertTrue(page(phone) instanceof ReportGeneralFragment);

        click(phone, R.id.menuBtn);
        click(phone, R.id.productBtn);
        assertTrue(page(phone) instanceof PhoneProductFragment);
        // Back pops only the page pushed on the menu tab, which returns to the menu itself.
        phone.onBackPressed();
        assertTrue(page(phone) instanceof MenuFragment);
        click(phone, R.id.reportMenuBtn);
        assertTrue("each tab keeps its pages", page(phone) instanceof ReportGeneralFragment);
        // The report page's own back button pops to the report list. A further back press at the
        // root of a tab closes the activity.
        click(phone, R.id.backBtn);
        assertTrue(page(phone) instanceof ReportsFragmentPhone);
        phone.onBackPressed();
        assertTrue(phone.isFinishing());
    }

    @Test
    public void todaysFiguresAndTransactions() throws Exception {
        JsonObject owner = newOrganisation();
        // One paid order of two Mercimek at 25 each, so the day has one bill and 50.0 income.
        pay(owner, order(owner, lines(menu(owner)[2], 2, null)));
        Activity phone = signIn(owner, "phone", PhoneActivity.class);
        waitUntil("today's figures", () -> text(phone, R.id.adisyonValueTxt).equals("1"));
        assertEquals("50.0", text(phone, R.id.incomeValueTxt));
        // the only day of sales is today, so today is 100% of the daily average, not below it
        assertEquals("%100", text(phone, R.id.averagePercentTxt));
        assertEquals(phone.getColor(R.color.big_amount_color), ((TextView) phone.findViewById(R.id.averagePercentTxt)).getCurrentTextColor());

        click(phone, R.id.commentMenuBtn);
        RecyclerView list = phone.findViewById(R.id.listRecyclerView);
        waitUntil("today's transactions", () -> count(list) == 1);
        // The closed, paid order appears as a table-closing transaction.
        assertEquals("Masa Kapattı", ((TextView) row(list, 0).findViewById(R.id.statusTxt)).getText().toString());
    }

    @Test
    public void aTransactionShowsItsOwnLines() throws Exception {
        JsonObject owner = newOrganisation();
        long[] menu = menu(owner);
        // Two paid sales, Ezogelin first. The list shows the later sale at row 0, so tapping row 1
        // opens the Ezogelin sale, and its panel must hold only that line, not the other sale's.
        pay(owner, order(owner, lines(product(owner, menu[1], "Ezogelin"), 1, null)));
        pay(owner, order(owner, lines(menu[2], 2, null)));
        Activity phone = signIn(owner, "phone", PhoneActivity.class);
        click(phone, R.id.commentMenuBtn);
        RecyclerView list = phone.findViewById(R.id.listRecyclerView);
        waitUntil("today's transactions", () -> count(list) == 2);

        tap(list, 1);
        // The lines open in a panel layered over the content, so shown is used to find it.
        waitUntil("the sale's lines", () -> shown(phone, R.id.pluginsMenuBg) != null);
        RecyclerView lines = shown(phone, R.id.pluginsMenuBg).findViewById(R.id.recyclerView);
        assertEquals(1, count(lines));
        assertEquals("Ezogelin", rowText(lines, 0, R.id.titleTxt));
    }

    @Test
    public void ordersShowSectionsTablesAndOpenTheWaitersScreens() throws Exception {
        JsonObject owner = newOrganisation();
        // The order stays open, so table 1 of the Bahçe section that order() creates has a bill.
        // Salon then adds a second section with three tables, and the first section's two tables
        // show at the start.
        order(owner, lines(menu(owner)[2], 1, null));
        api("POST", "sections.php", owner, json("title", "Salon", "table_count", 3, "table_chair_count", 10));
        Activity phone = signIn(owner, "phone", PhoneActivity.class);
        click(phone, R.id.ordersMenuBtn);
        RecyclerView sections = phone.findViewById(R.id.fieldGridView), tables = phone.findViewById(R.id.tablesRecyclerView);
        waitUntil("sections and tables", () -> count(sections) == 2 && count(tables) == 2);
        settle();

        tap(sections, 1);
        waitUntil("the second section's tables", () -> count(tables) == 3);
        // Salon's first table has no order, so tapping it opens the menus screen in owner mode.
        tap(tables, 0);
        assertEquals("owner", next(phone, StaffMenusActivity.class).getIntent().getStringExtra("page"));

        tap(sections, 0);
        waitUntil("the first section's tables", () -> count(tables) == 2);
        // A table with an open order opens its detail screen instead, with the single 25 product
        // as its total.
        tap(tables, 0);
        Activity order = next(phone, StaffOrderDetailActivity.class);
        waitUntil("the table's total", () -> text(order, R.id.totalPriceTxt).equals("25.0 TL"));
    }

    @Test
    public void reportsOnAChosenRangeAndADaysHours() throws Exception {
        JsonObject owner = newOrganisation();
        long soup = menu(owner)[2];
        // Adds a 250 gram serving at 30 to the soup. The GET takes the first listed serving as
        // that gram serving, so the order is two default portions plus one gram portion.
        api("PUT", "product_servings.php", owner, json("product_id", soup, "is_gram", "true", "gram_value", 250, "price", 30));
        JsonObject gram = api("GET", "product_servings.php?product_id=" + soup, owner, null).getAsJsonArray("servings").get(0).getAsJsonObject();
        JsonArray lines = lines(soup, 2, null);
        lines.addAll(lines(soup, 1, gram));
        pay(owner, order(owner, lines));
        Activity phone = signIn(owner, "phone", PhoneActivity.class);
        click(phone, R.id.reportMenuBtn);
        // The chosen range lives in the static CacheDatas.filterStrings. The finally block resets
        // it even when an assertion fails, so later tests start on the default range.
        try {
            click(phone, R.id.openCalendarBtn);
            LocalDate yesterday = LocalDate.now().minusDays(1), today = LocalDate.now();
            pickDate(phone, R.id.txtStartDate, yesterday);
            pickDate(phone, R.id.txtEndDate, today);
            click(phone, R.id.successBtn);
            // The label joins both days, each in the user's date format, with " - ".
            assertEquals(MilisDate.convertUnitToUserTime(yesterday.toString()) + " - " + MilisDate.convertUnitToUserTime(today.toString()),
                    text(phone, R.id.calendarTxt));

            RecyclerView reports = phone.findViewById(R.id.reportListRecyclerView);
            // Gives the list id to check for each report row, in order. Two report pages use
            // sellerRecyclerView and two use salesRecyclerView, so those ids repeat.
            int[] lists = {R.id.oneMonthRecyclerView, R.id.graphList, R.id.salesRecyclerView, R.id.listRecyclerView,
                    R.id.sellerRecyclerView, R.id.sellerRecyclerView, R.id.salesRecyclerView};
            for (int i = 0; i < lists.length; i++) {
                tap(reports, i);
                RecyclerView list = page(phone).getView().findViewById(lists[i]);
                // A non-empty list on every page shows that each report found the paid order
                // inside the range.
                waitUntil("report " + i, () -> count(list) > 0);
                // The fourth report lists days. Tapping a day opens an hours panel, which must
                // have exactly one row because the order's sales share one hour. The panel is
                // closed before going back.
                if (i == 3) {
                    tap(list, 0);
                    waitUntil("the day's hours", () -> shown(phone, R.id.pluginsMenuBg) != null);
                    View hours = shown(phone, R.id.pluginsMenuBg);
                    assertEquals(1, count(hours.findViewById(R.id.recyclerView)));
                    hours.findViewById(R.id.closeBtn).performClick();
                }
                // Back pops the report page, so the next pass taps the report list again.
                phone.onBackPressed();
            }
        } finally {
            CacheDatas.filterStrings = new FilterStrings();
        }
    }

    @Test
    public void productsBrowseSearchAndAddWithServingsAdditivesAndGramPrice() throws Exception {
        JsonObject owner = newOrganisation();
        long[] menu = menu(owner);
        product(owner, menu[1], "Ezogelin");
        Activity phone = openPage(owner, R.id.productBtn);
        // Two products sit in Çorba: Mercimek from menu and the added Ezogelin.
        RecyclerView groups = products(phone, 2);
        settle();
        type(phone, R.id.searchSingleTxt, "ezo");
        // The lower-case "ezo" still matches Ezogelin, and it leaves only that card in the grid.
        waitUntil("the search", () -> count(grid(groups)) == 1);

        click(phone, R.id.addBtn);
        Activity form = next(phone, AdminPhoneNewProductActivity.class);
        // The form preselects the current subcategory, shown upper-cased.
        waitUntil("the subcategory", () -> text(form, R.id.selectSubCategoryTxt).equals("ÇORBA"));
        int[] fields = {R.id.edtTitle, R.id.edtUrunFiyati, R.id.edtUrunPorsiyonu, R.id.edtServingName, R.id.edtServingPrice,
                R.id.edtEkUrunAdi, R.id.edtEkUrunFiyati, R.id.edtGramValue, R.id.edtGramPrice};
        String[] values = {"Tarhana", "22", "Kase", "Büyük", "5", "Kruton", "2", "100", "9"};
        // The fields are typed in turn. After the serving price (index 4) the serving is added,
        // and after the additive price (index 6) the additive is added, so each pair is committed
        // before the next is typed. The gram pair is committed after the loop.
        for (int i = 0; i < fields.length; i++) {
            type(form, fields[i], values[i]);
            if (i == 4) click(form, R.id.porsiyonEkleBtn);
            if (i == 6) click(form, R.id.addEkUrunBtn);
        }
        click(form, R.id.addGramBtn);
        click(form, R.id.saveBtn);
        waitUntil("the saved product", form::isFinishing);
        settle();

        // The new product is third in Çorba, after Mercimek and Ezogelin, so it is at index 2.
        // Checking JSON fragments rather than whole objects ignores ids and unrelated fields.
        String added = stored(owner, menu[0]).get(2).toString();
        // For example, serving "Büyük" at 5 is stored with fark 5.0, and the gram entry as 100
        // grams at 9.0, marked not default.
        for (String part : new String[]{"\"name\":\"Tarhana\"", "\"price\":22.0", "\"selected_serving\":\"Kase\"", "\"title\":\"Büyük\",\"fark\":5.0",
                "\"price\":9.0,\"is_default\":false,\"is_gram\":true,\"gram_value\":100", "\"title\":\"Kruton\""}) {
            assertTrue(added, added.contains(part));
        }
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void productUpdateWithPhotoAndDelete() throws Exception {
        JsonObject owner = newOrganisation();
        long category = menu(owner)[0];
        Activity phone = openPage(owner, R.id.productBtn);
        // Only Mercimek is in the category, so the grid has one card.
        RecyclerView groups = products(phone, 1);

        row(grid(groups), 0).findViewById(R.id.cardView).performClick();
        Activity form = next(phone, AdminPhoneNewProductActivity.class);
        assertEquals("Mercimek", text(form, R.id.edtTitle));
        pickPhoto(form, R.id.productImage);
        // The photo reaches the backend through its own upload before save, so the wait on it
        // comes first.
        waitUntil("the photo upload", () -> !stored(owner, category).get(0).getAsJsonObject().get("image_url").isJsonNull());
        type(form, R.id.edtUrunFiyati, "27");
        click(form, R.id.saveBtn);
        waitUntil("the update", form::isFinishing);
        assertEquals(27.0, stored(owner, category).get(0).getAsJsonObject().get("price").getAsDouble(), 0);

        row(grid(groups), 0).findViewById(R.id.cardView).performClick();
        Activity again = next(phone, AdminPhoneNewProductActivity.class);
        click(again, R.id.deleteBtn);
        // Delete asks for confirmation, and selectBtn in the latest dialog confirms it.
        dialogClick(R.id.selectBtn);
        waitUntil("the deletion", again::isFinishing);
        // Mercimek was the only product, so the first subcategory is left empty.
        assertEquals(0, stored(owner, category).size());
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void usersAddWithPhotoUpdateAndDelete() throws Exception {
        JsonObject owner = newOrganisation();
        addUser(owner, "staff");
        Activity phone = openPage(owner, R.id.usersBtn);
        RecyclerView users = phone.findViewById(R.id.userRecyclerView);
        // The new organisation's owner plus the added staff user make two rows.
        waitUntil("the users", () -> count(users) == 2);

        click(phone, R.id.addBtn);
        Activity form = next(phone, AdminPhoneNewUserActivity.class);
        type(form, R.id.edtName, "Mehmet");
        type(form, R.id.edtSurname, "Demir");
        // nanoTime makes the mail and phone differ between runs. For example, a nanoTime ending in
        // 1234567 gives "532 1234567", since % 10_000_000 keeps the last seven digits.
        type(form, R.id.edtMail, "mehmet" + System.nanoTime() + "@example.com");
        type(form, R.id.edtPhone, "532 " + System.nanoTime() % 10_000_000);
        type(form, R.id.edtPassword, "secret1");
        click(form, R.id.txtRole);
        dialogClick(R.id.roleKitchenBtn);
        pickPhoto(form, R.id.avatarImage);
        // Clicking passive marks the user inactive, which is checked later as active false.
        click(form, R.id.txtPassive);
        click(form, R.id.saveBtn);
        // The new user is third (index 2) in the backend list. The wait covers both its creation
        // and its image_url.
        waitUntil("the new user with a photo", () -> users(owner).size() == 3 && !user(owner, 2).get("image_url").isJsonNull());
        assertEquals("kitchen", user(owner, 2).get("role").getAsString());
        assertFalse(user(owner, 2).get("active").getAsBoolean());

        tap(users, 1);
        Activity edit = next(phone, AdminPhoneNewUserActivity.class);
        // Row 1 is the staff user, shown with its role's label.
        assertEquals("Garson (Servis Elemanı)", text(edit, R.id.txtRole));
        type(edit, R.id.edtName, "Veli");
        type(edit, R.id.edtPhone, "533 " + System.nanoTime() % 10_000_000);
        click(edit, R.id.txtRole);
        dialogClick(R.id.roleCheckoutBtn);
        click(edit, R.id.txtPassive);
        click(edit, R.id.saveBtn);
        // The wait is on the confirmation message rather than on the form finishing. The form
        // stays open, which is why delete can follow on the same screen.
        waitUntil("the update", () -> "Kullanıcı Güncellendi".equals(message()));
        assertEquals("Veli", user(owner, 1).get("name").getAsString());
        assertEquals("checkout", user(owner, 1).get("role").getAsString());
        assertFalse(user(owner, 1).get("active").getAsBoolean());

        click(edit, R.id.deleteBtn);
        dialogClick(R.id.selectBtn);
        waitUntil("the deletion", edit::isFinishing);
        // Deleting the edited user leaves the owner and the kitchen user.
        assertEquals(2, users(owner).size());
    }

    @Test
    public void expensesByMonthAddAndDelete() throws Exception {
        JsonObject owner = newOrganisation();
        long category = expenseCategory(owner);
        // Adds one expense this month and two last month, each 100 in the same category.
        for (LocalDate day : new LocalDate[]{LocalDate.now(), LocalDate.now().minusMonths(1), LocalDate.now().minusMonths(1)}) {
            api("POST", "expenses.php", owner, json("title", "Fatura", "price", 100, "expenses_date", day.toString(), "expcategory_id", category));
        }
        Activity phone = openPage(owner, R.id.expensesBtn);
        RecyclerView months = phone.findViewById(R.id.monthRecyclerView), expenses = phone.findViewById(R.id.expensesRecyclerView);
        // The month list shows two months, with the current month selected and its single expense
        // listed.
        waitUntil("the months and this month's expenses", () -> count(months) == 2 && count(expenses) == 1);
        tap(months, 1);
        waitUntil("last month's expenses", () -> count(expenses) == 2);

        row(expenses, 0).findViewById(R.id.deleteBtn).performClick();
        dialogClick(R.id.selectBtn);
        // expenseCount sums over all months, so 3 − 1 = 2.
        waitUntil("the deletion", () -> expenseCount(owner) == 2);

        click(phone, R.id.addNewBtn);
        // The add panel is layered over the content, and shown finds the layer holding the price
        // field.
        View panel = shown(phone, R.id.edtTotalPrice);
        ((TextView) panel.findViewById(R.id.edtTitle)).setText("Kira");
        ((TextView) panel.findViewById(R.id.edtTotalPrice)).setText("1500");
        panel.findViewById(R.id.txtCategoryBtn).performClick();
        RecyclerView picker = ShadowDialog.getLatestDialog().findViewById(R.id.rowRecyclerView);
        waitUntil("the categories", () -> count(picker) == 1);
        tap(picker, 0);
        panel.findViewById(R.id.addBtn).performClick();
        // After saving, the list shows this month with the earlier expense and the new one, so 2
        // rows; the backend total is 2 + 1 = 3.
        waitUntil("the new expense in this month's list", () -> count(expenses) == 2);
        assertEquals(3, expenseCount(owner));
    }

    @Test
    public void expenseCategoriesListAddAndDelete() throws Exception {
        JsonObject owner = newOrganisation();
        expenseCategory(owner);
        Activity phone = openPage(owner, R.id.expensesBtn);
        settle();
        click(phone, R.id.categoryBtn);
        // The categories list is a dialog. Its add button opens a second dialog, which then
        // becomes the latest one for the title.
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView categories = list.findViewById(R.id.rowRecyclerView);
        waitUntil("the categories", () -> count(categories) == 1);

        list.findViewById(R.id.addBtn).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edtCategoryTitle)).setText("Maaş");
        dialogClick(R.id.addCategoryBtn);
        waitUntil("the new category", () -> count(categories) == 2);

        // The new category is row 1, after Fatura.
        row(categories, 1).findViewById(R.id.deleteBtn).performClick();
        dialogClick(R.id.selectBtn);
        waitUntil("the deletion", () -> count(categories) == 1);
        // The backend confirms that only Fatura remains.
        assertEquals(1, api("GET", "expensescategories.php", owner, null).getAsJsonArray("expensesCategories").size());
    }

    @Test
    public void commentsListAndOneMessage() throws Exception {
        JsonObject owner = newOrganisation();
        api("POST", "feedbacks.php", owner, json("message", "Çorba soğuktu"));
        Activity phone = openPage(owner, R.id.commentBtn);
        RecyclerView list = phone.findViewById(R.id.listRecyclerView);
        waitUntil("the feedback list", () -> count(list) == 1);
        tap(list, 0);
        // Tapping a feedback opens a dialog with the full message, and its OK button dismisses it.
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("Çorba soğuktu", ((TextView) message.findViewById(R.id.txtFeedBack)).getText().toString());
        message.findViewById(R.id.tamamButon).performClick();
        assertFalse(message.isShowing());
    }

    @Test
    public void settingsLogOut() throws Exception {
        Activity phone = openPage(newOrganisation(), R.id.settingsBtn);
        // The settings button opens the account screen.
        Activity account = next(phone, StaffUserActivity.class);
        click(account, R.id.logoutAppBtn);
        // Logout starts the login screen, read from the application's queue of started activities,
        // and clears the stored user.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(MyPreferenceManager.getInstance(account).getUser());
    }

    /** Robolectric's legacy ImageDecoder lacks SDK 35's nCreate for a file (ImageView.setImageURI); read it as a stream. */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        /**
         * Reads the descriptor as a stream through the shadow's stream-based decoder, with a
         * 4096-byte buffer, so a picked file can be decoded.
         */
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
            return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[4096], src);
        }
    }

    private static void dialogClick(int id) {
        // Clicks a view in the latest dialog, then idles the main looper so that work the click
        // posted runs before the test goes on.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone app, its menu tab and what the menu's button opens. */
    private static Activity openPage(JsonObject owner, int button) {
        Activity phone = signIn(owner, "phone", PhoneActivity.class);
        click(phone, R.id.menuBtn);
        click(phone, button);
        return phone;
    }

    private static Fragment page(Activity phone) {
        // The current page is whatever fragment sits in content_frame, the container that tab
        // pages are pushed into.
        return ((AppCompatActivity) phone).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Picks the first category once the first loads are in (a late reply to the page's "category_id=null" empties it). */
    private static RecyclerView products(Activity phone, int size) {
        RecyclerView categories = phone.findViewById(R.id.menuCategoryGridView), groups = phone.findViewById(R.id.foodGridView);
        // Waits for the single Yemek category, then settles before tapping, so the tap's load
        // comes after the page's own first load.
        waitUntil("the categories", () -> count(categories) == 1);
        settle();
        tap(categories, 0);
        // groups holds one row per subcategory. Only Çorba exists, so there is one group, and its
        // grid must show `size` products.
        waitUntil("the category's products", () -> count(groups) == 1 && count(grid(groups)) == size);
        return groups;
    }

    /** The products grid of the first subcategory. */
    private static RecyclerView grid(RecyclerView groups) {
        // Each subcategory row nests its own product grid.
        return row(groups, 0).findViewById(R.id.foodListGridView);
    }

    /** The last shown layer of the activity's content holding the view (panels are added on top), or null. */
    private static View shown(Activity activity, int id) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Walks the children from last to first, so the topmost visible layer wins and hidden
        // layers are skipped. For example, with the page at child 0 and a panel at child 1 both
        // holding the id, the panel is returned.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View layer = content.getChildAt(i);
            if (layer.getVisibility() == View.VISIBLE && layer.findViewById(id) != null) return layer;
        }
        return null;
    }

    /** Picks the day in the date field's calendar, through the listener the app gave it. */
    private static void pickDate(Activity activity, int field, LocalDate day) {
        click(activity, field);
        CalendarView calendar = ShadowDialog.getLatestDialog().findViewById(R.id.calendarView);
        // Reflection reaches the calendar delegate's private listener, and calling it directly
        // acts like a user picking the day.
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        // CalendarView months are zero-based, so March (3) is passed as 2.
        listener.onSelectedDayChange(calendar, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    }

    /** Picks an image in the gallery and lets the crop screen cut it, as the form asks. */
    private static void pickPhoto(Activity form, int imageView) throws Exception {
        // A 60 × 40 PNG in the cache directory serves as the gallery's pick.
        File picked = new File(form.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(form, imageView);
        ShadowActivity shadow = shadowOf(form);
        // The click must start a GET_CONTENT picker for a result. Feeding the file URI back makes
        // the form start the crop screen next.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // Creating the crop activity with the form's intent lets it set its own result code and
        // intent. These are handed back to the form as the crop's result.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** A direct call to the backend as the owner. */
    private static JsonObject api(String method, String path, JsonObject owner, Object body) {
        try {
            // Checked exceptions become IllegalStateException, so api can be called inside
            // waitUntil lambdas and helpers without throws clauses.
            return call(method, path, owner.get("token").getAsString(), body).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    /** Category "Yemek", its subcategory "Çorba" and product "Mercimek" at 25: {category, subcategory, product}. */
    private static long[] menu(JsonObject owner) {
        long category = id(api("POST", "categories.php", owner, json("title", "Yemek")).getAsJsonObject("category"));
        // A subcategory is posted as a category whose category_id points at its parent.
        long sub = id(api("POST", "categories.php", owner, json("title", "Çorba", "category_id", category)).getAsJsonObject("category"));
        return new long[]{category, sub, product(owner, sub, "Mercimek")};
    }

    private static long product(JsonObject owner, long sub, String name) {
        // Every product is priced at 25 with tax 0.08.
        return id(api("POST", "products.php", owner, json("subcategory_id", sub, "name", name, "price", 25, "tax", 0.08)));
    }

    /** The products of the category's first subcategory, as the backend holds them. */
    private static JsonArray stored(JsonObject owner, long category) {
        // Takes subcategories_with_products[0], so it reads only the category's first subcategory.
        return api("GET", "products.php?category_id=" + category, owner, null).getAsJsonArray("subcategories_with_products")
                .get(0).getAsJsonObject().getAsJsonArray("products");
    }

    /** Order lines: `count` of the product, in the given serving or its default one. */
    private static JsonArray lines(long product, int count, JsonObject serving) {
        JsonObject line = json("id", product, "count", count);
        // Without a serving, the line carries no serving field at all.
        if (serving != null) line.add("serving", json("id", id(serving)));
        JsonArray lines = new JsonArray();
        lines.add(line);
        return lines;
    }

    /** An open order on table 1 of a new section "Bahçe" (tables 1 and 2); returns its id. */
    private static long order(JsonObject owner, JsonArray lines) {
        // Every call posts another Bahçe section but then uses sections[0]'s first table, so
        // successive orders share that table.
        api("POST", "sections.php", owner, json("title", "Bahçe", "table_count", 2, "table_chair_count", 1));
        long section = id(api("GET", "sections.php", owner, null).getAsJsonArray("sections").get(0).getAsJsonObject());
        long table = id(api("GET", "tables.php?section_id=" + section, owner, null).getAsJsonArray("tables").get(0).getAsJsonObject());
        return id(api("POST", "orders.php", owner, json("table_id", table, "products", lines)).getAsJsonObject("order"));
    }

    /** Closes the order, paid in cash. */
    private static void pay(JsonObject owner, long order) {
        // Payment type 0 is taken as cash.
        long cash = id(api("GET", "paymenttypes.php", owner, null).getAsJsonArray("paymentTypes").get(0).getAsJsonObject());
        api("PUT", "complete.php", owner, json("order_id", order, "payment_id", cash));
    }

    private static JsonArray users(JsonObject owner) {
        return api("GET", "users.php", owner, null).getAsJsonArray("users");
    }

    private static JsonObject user(JsonObject owner, int index) {
        // The index follows the backend's users order. The tests rely on creation order: owner 0,
        // staff 1, new user 2.
        return users(owner).get(index).getAsJsonObject();
    }

    private static long expenseCategory(JsonObject owner) {
        api("POST", "expensescategories.php", owner, json("title", "Fatura", "image_url", baseUrl + "images/static_images/bill.png"));
        // Returns the first category's id, which on a fresh organisation is the one just posted.
        return id(api("GET", "expensescategories.php", owner, null).getAsJsonArray("expensesCategories").get(0).getAsJsonObject());
    }

    private static int expenseCount(JsonObject owner) {
        int n = 0;
        // Sums the per-month counts. With one expense this month and two last month, it gives 3.
        for (JsonElement m : api("GET", "expensesreport.php?permonth", owner, null).getAsJsonArray("report")) {
            n += m.getAsJsonObject().get("count").getAsInt();
        }
        return n;
    }
}
