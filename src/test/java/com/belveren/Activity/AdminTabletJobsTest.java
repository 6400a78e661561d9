/*
 * Robolectric tests that run the dashboard activity against the backend reached through the base
 * class's call(). Each test first posts set-up data with the owner's token, then calls open() to
 * sign in, reaches a page with page(), acts on its views and waits until both the screen and the
 * backend's replies, read back through held(), show the result. The @Before method makes a fresh
 * organisation per test, so owner and token are set before any helper runs; admin is set only by
 * open(), which must come before page(), panel() and crop(). Set-up helpers return ids that later
 * helpers take, e.g. section() feeds tableId(), which feeds order().
 */
package com.belveren.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.AppTestBase;
import com.belveren.Fragment.CategoryFragment;
import com.belveren.Fragment.CheckOutFragment;
import com.belveren.Fragment.ProductFragment;
import com.belveren.Fragment.TablesFragment;
import com.belveren.Fragment.TodayFragment;
import com.belveren.Fragment.UserAndScreenFragment;
import com.belveren.Library.Media.gallery.CropImageActivity;
import com.belveren.Models.LeftMenu;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The owner's tablet back office: each page is reached through a tap on its
 * left menu row, then worked in as a user would; set-up data comes straight from the backend.
 */
public class AdminTabletJobsTest extends AppTestBase {

    private JsonObject owner;
    private String token;
    private AdminDashboardActivity admin;

    @Before
    public void newOwner() throws Exception {
        owner = newOrganisation();
        token = owner.get("token").getAsString();
    }

    /**
     * Two sections are posted, Salon then Bahçe, so the garden is row 1 of the section list, shown
     * upper-cased as BAHÇE. The order of 2 Ayran, priced 15 by product(), gives the bill's
     * remaining total: 2 × 15 = 30, shown as ₺30.00. The table list first holds the first
     * section's two tables and drops to the garden's single table only after the tap on row 1,
     * which is why the test waits for each count before tapping.
     */
    @Test
    public void ordersFloorPlanAndAFullTablesBill() throws Exception {
        section("Salon", 2);
        long garden = section("Bahçe", 1);
        order(tableId(garden, 0), product(category("Menü", "Genel"), "Ayran"), 2);
        open();

        View page = page("orders", CheckOutFragment.class);
        RecyclerView sections = list(page, R.id.fieldGridView);
        RecyclerView tables = list(page, R.id.tablesRecyclerView);
        waitUntil("sections and the first one's tables", () -> count(sections) == 2 && count(tables) == 2);
        assertEquals("BAHÇE", text(row(sections, 1), R.id.pluginTitle));
        tap(sections, 1);
        waitUntil("the garden's table", () -> count(tables) == 1);
        tap(tables, 0);
        RecyclerView bill = list(page, R.id.orderRecyclerView);
        waitUntil("the table's bill", () -> count(bill) == 1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.orderLayout).getVisibility());
        assertEquals("Bahçe - MASA 1", text(page, R.id.tableName));
        assertEquals("Ayran", text(row(bill, 0), R.id.title));
        assertEquals("2", text(row(bill, 0), R.id.rowCount));
        assertEquals("₺30.00", text(page, R.id.orderParentTotalRemainingTxt));
    }

    @Test
    public void todaysFiguresAfterOrdersTakenAndPaid() throws Exception {
        long section = section("Salon", 2);
        long product = product(category("Menü", "Genel"), "Ayran");
        // The id of the first payment type the backend lists, which the page later shows as Nakit.
        JsonElement cash = item(held("paymenttypes.php", "paymentTypes"), 0).get("id");
        // The first table's order of 2 × 15 is completed and so paid, giving one sale and 30.0
        // paid; the second table's order is cancelled, giving one cancel.
        call("PUT", "complete.php", token, json("order_id", order(tableId(section, 0), product, 2), "payment_id", cash));
        call("PUT", "cancel.php", token, json("order_id", order(tableId(section, 1), product, 1)));
        open();

        View page = page("today", TodayFragment.class);
        waitUntil("today's counts", () -> text(page, R.id.totalSalesCountTxt).equals("1")
                && text(page, R.id.totalCancelCountTxt).equals("1") && text(page, R.id.totalPaidTxt).equals("30.0"));
        RecyclerView payments = list(page, R.id.paymentRecyclerView);
        RecyclerView hours = list(page, R.id.hourRecyclerView);
        RecyclerView staff = list(page, R.id.staffRecyclerView);
        waitUntil("today's sums", () -> count(payments) == 1 && count(hours) == 1 && count(staff) == 1);
        assertEquals("Nakit", text(row(payments, 0), R.id.graphTitle));
        assertEquals("Ayşe Yılmaz", text(row(staff, 0), R.id.userTxt).trim());
        // Only the hour of the paid order appears, and its value text ends with the 30.0 paid.
        assertTrue(text(row(hours, 0), R.id.graphValue).endsWith("30.0"));
        assertEquals("%100", text(page, R.id.averagePercentTxt));            // the only day's sales, all paid
        assertEquals("Tebrikler Günlük Ortalamanızı Geçtiniz", text(page, R.id.averagePercentDescription));
    }

    /**
     * The section is made through the page, not through set-up calls; the backend is read only to
     * check what the page sent. The add button stays hidden until name, table count and start
     * number are all filled in, and shows with its image once the last one is typed.
     */
    @Test
    public void tablesSectionsAndReservations() throws Exception {
        open();
        View page = page("tables", TablesFragment.class);
        click(page, R.id.openFieldArea);
        type(page, R.id.edtFieldName, "Bahçe");
        type(page, R.id.edtTableCount, "2");
        ImageView add = page.findViewById(R.id.addFieldBtn);
        assertFalse("add hidden while a field is empty", add.isShown());
        type(page, R.id.edtTableStartCount, "1");
        assertTrue("add shown with its image", add.isShown() && add.getDrawable() != null);
        click(page, R.id.addFieldBtn);
        RecyclerView tables = list(page, R.id.tablesRecyclerView);
        waitUntil("section with its tables", () -> count(tables) == 2);
        // The section's id is read back from the backend so table() can look up its tables for the
        // later checks.
        long section = item(sections(), 0).get("id").getAsLong();

        // rename the section, add a table
        RecyclerView sections = list(page, R.id.fieldRecyclerView);
        press(row(sections, 0).findViewById(R.id.editBtn));
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) shadowOf(rename).getView()).setText("Teras");
        press(rename.getButton(AlertDialog.BUTTON_POSITIVE));
        // The list shows the title upper-cased, TERAS, while the backend keeps it as typed, Teras.
        waitUntil("section renamed", () -> text(row(sections, 0), R.id.titleTxt).equals("TERAS"));
        assertEquals("Teras", item(sections(), 0).get("title").getAsString());
        click(page, R.id.addNewTable);
        waitUntil("third table", () -> count(tables) == 3);

        // rename, deactivate, empty the first table
        tap(tables, 0);
        // The table menu is the panel that holds the name field; this one reference is used after
        // every later tap on a table.
        View menu = panel(R.id.edtTableName);
        type(menu, R.id.edtTableName, "Köşe");
        click(menu, R.id.updateTableNameBtn);
        waitUntil("table renamed", () -> table(section, 0).get("title").getAsString().equals("Köşe"));
        // The table is tapped again before each action so its menu is open for the next button.
        tap(tables, 0);
        click(menu, R.id.passiveTableBtn);
        waitUntil("table passive", () -> table(section, 0).get("table_status").getAsString().equals("passive"));
        tap(tables, 0);
        click(menu, R.id.emptyTableBtn);
        waitUntil("table empty", () -> table(section, 0).get("table_status").getAsString().equals("empty"));

        // add a reservation, see it listed, delete it
        tap(tables, 0);
        click(menu, R.id.addReservationBtn);
        type(menu, R.id.edtCustomer, "Mehmet Demir");
        type(menu, R.id.edtCustomerPhone, "5551234567");
        click(menu, R.id.txtReservationTime);
        // The date dialog's button takes the date the dialog offers; no date is typed in.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.selectReservationDateBtn));
        click(menu, R.id.addNewReservationBtn);
        RecyclerView reservations = list(menu, R.id.recyclerView);
        waitUntil("reservation listed", () -> reservations.getAdapter() != null && count(reservations) == 1);
        // Reservations are read per table, through the first table's id.
        String listed = "reservations.php?table_id=" + tableId(section, 0);
        assertEquals(1, held(listed, "reservations").size());
        press(row(reservations, 0).findViewById(R.id.deleteBtn));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.selectBtn));
        waitUntil("reservation deleted", () -> held(listed, "reservations").size() == 0);

        // delete a table, then the section
        tap(tables, 2);
        // The third table, added above with addNewTable, is deleted once the confirm dialog's
        // selectBtn is pressed, leaving two.
        click(menu, R.id.deleteTableBtn);
        press(ShadowDialog.getLatestDialog().findViewById(R.id.selectBtn));
        waitUntil("table deleted", () -> count(tables) == 2);
        // Deleting the section also asks for a confirm; the check reads the backend's section
        // list, which must end empty.
        press(row(sections, 0).findViewById(R.id.deleteBtn));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.selectBtn));
        waitUntil("section deleted", () -> sections().size() == 0);
    }

    /**
     * Two kitchen users exist so the kitchen picker has rows 0 and 1; picking row 0 must store the
     * first kitchen's id as the category's kitchen_id. The backend then answers with one
     * subcategory titled Tümü, though the test posts none.
     */
    @Test
    public void categoriesAndSubcategories() throws Exception {
        JsonObject kitchen = addUser(owner, "kitchen");
        JsonObject otherKitchen = addUser(owner, "kitchen");
        open();
        View page = page("categories", CategoryFragment.class);
        click(page, R.id.categoryAddBtn);
        Dialog edit = ShadowDialog.getLatestDialog();
        type(edit.findViewById(R.id.edtCategoryName), "Tatlılar");
        press(edit.findViewById(R.id.selectKitchenBtn));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.staffRecyclerView), 0);
        press(edit.findViewById(R.id.saveCategoryBtn));
        waitUntil("category with its first subcategory", () -> categories().size() == 1 && subcategories().size() == 1);
        assertEquals(kitchen.get("id"), item(categories(), 0).get("kitchen_id"));
        assertEquals("Tümü", item(subcategories(), 0).get("title").getAsString());

        // rename the category; a kitchen picked in a dialog closed unsaved is not sent with it
        RecyclerView categories = list(page, R.id.categoryRecyclerView);
        // Row 1, the other kitchen, is picked and the dialog closed with closeBtn; after reopening
        // and saving only a new name, kitchen_id must still be the first kitchen's.
        press(row(categories, 0).findViewById(R.id.editBtn));
        edit = ShadowDialog.getLatestDialog();
        press(edit.findViewById(R.id.selectKitchenBtn));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.staffRecyclerView), 1);
        press(edit.findViewById(R.id.closeBtn));
        press(row(categories, 0).findViewById(R.id.editBtn));
        edit = ShadowDialog.getLatestDialog();
        type(edit.findViewById(R.id.edtCategoryName), "Pastalar");
        press(edit.findViewById(R.id.saveCategoryBtn));
        waitUntil("category renamed", () -> item(categories(), 0).get("title").getAsString().equals("Pastalar"));
        assertEquals(kitchen.get("id"), item(categories(), 0).get("kitchen_id"));

        // add, rename, delete a subcategory
        type(page, R.id.edtSubCategoryName, "Kek");
        click(page, R.id.subCategoryAddBtn);
        RecyclerView subcategories = list(page, R.id.subCategoryRecyclerView);
        // Two rows: Tümü and the new Kek, so Kek is row 1 both in the list and in the backend's
        // reply.
        waitUntil("subcategory listed", () -> count(subcategories) == 2);
        press(row(subcategories, 1).findViewById(R.id.editBtn));
        Dialog rename = ShadowDialog.getLatestDialog();
        type(rename.findViewById(R.id.edtTitle), "Kurabiye");
        press(rename.findViewById(R.id.selectBtn));
        waitUntil("subcategory renamed", () -> item(subcategories(), 1).get("title").getAsString().equals("Kurabiye"));
        press(row(subcategories, 1).findViewById(R.id.deleteBtn));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.selectBtn));
        // The check reads both the backend and the list, so a row left on screen after the delete
        // would also fail it.
        waitUntil("subcategory deleted", () -> subcategories().size() == 1 && count(subcategories) == 1);

        // delete the category
        press(row(categories, 0).findViewById(R.id.editBtn));
        // A category is deleted from inside its edit dialog: the dialog's deleteBtn first, then
        // the confirm dialog's selectBtn.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.deleteBtn));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.selectBtn));
        waitUntil("category deleted", () -> categories().size() == 0 && count(categories) == 0);
    }

    /**
     * Two categories are posted and only the first gets a product, so the page opens on drinks
     * with one card; tapping category row 1 then shows the food category's IZGARA group. The new
     * Köfte is saved with two servings, its Tam portion and the Yarım serving at -40, plus the Sos
     * additive; the wait for a non-null image_url makes sure the photo from crop() was uploaded
     * too.
     */
    @Test
    public void productsWithServingsAdditivesAndPhoto() throws Exception {
        long drinks = category("İçecekler", "Soğuk");
        long food = category("Yemekler", "Izgara");
        product(drinks, "Ayran");
        open();

        // browse: the first category's products, then the second's (none yet)
        View page = page("products", ProductFragment.class);
        RecyclerView groups = list(page, R.id.foodListView);
        waitUntil("drinks listed", () -> count(groups) == 1);
        assertEquals("Ayran", text(card(groups), R.id.title));
        tap(list(page, R.id.menuCategoryGridView), 1);
        waitUntil("food's subcategory shown", () -> text(row(groups, 0), R.id.parentTitle).equals("IZGARA"));

        // add a product with a serving, an additive and a photo
        View panel = newKofteForm(page);
        type(panel, R.id.edtServingName, "Yarım");
        type(panel, R.id.edtServingPrice, "-40");
        click(panel, R.id.porsiyonEkleBtn);
        type(panel, R.id.edtEkUrunAdi, "Sos");
        type(panel, R.id.edtEkUrunFiyati, "10");
        click(panel, R.id.addEkUrunBtn);
        click(panel, R.id.productImage);
        crop();
        click(panel, R.id.addProductBtn);
        waitUntil("product saved with its photo", () -> products(food).size() == 1
                && !item(products(food), 0).get("image_url").isJsonNull());
        JsonObject kofte = item(products(food), 0);
        assertEquals(2, kofte.getAsJsonArray("servings").size());
        assertEquals("Sos", item(kofte.getAsJsonArray("additives"), 0).get("title").getAsString());

        // edit it: a new price, its serving and additive removed
        waitUntil("food listed", () -> count(groups) == 1);
        // Opening the saved card lists only the extra serving and the additive, one row each;
        // deleting both and saving at 130 leaves the backend one serving and no additives.
        press(card(groups).findViewById(R.id.cardView));
        RecyclerView servings = list(panel, R.id.servingRecyclerView);
        RecyclerView additives = list(panel, R.id.ekUrunRecyclerView);
        waitUntil("its serving and additive shown", () -> count(servings) == 1 && count(additives) == 1);
        press(row(servings, 0).findViewById(R.id.deleteBtn));
        press(row(additives, 0).findViewById(R.id.deleteBtn));
        waitUntil("its rows gone", () -> count(servings) == 0 && count(additives) == 0);
        type(panel, R.id.edtUrunFiyati, "130");
        click(panel, R.id.addProductBtn);
        waitUntil("product updated", () -> {
            JsonObject p = item(products(food), 0);
            return p.get("price").getAsDouble() == 130 && p.getAsJsonArray("servings").size() == 1
                    && p.getAsJsonArray("additives").size() == 0;
        });

        // its gram price saved, then saved again over the same gram serving
        press(card(groups).findViewById(R.id.cardView));
        type(panel, R.id.edtGramValue, "250");
        type(panel, R.id.edtGramPrice, "90");
        click(panel, R.id.addGramBtn);
        // Saving a gram price shows its message but adds no row to the serving list, which still
        // holds one.
        waitUntil("gram price saved", () -> "Gram Fiyatı Kaydedildi".equals(message()) && count(servings) == 1);
        // grams() prints 250 grams at 90 as 250 g at 90.0 inside list brackets; the second save
        // must replace that entry rather than add a second.
        assertEquals("[250 g at 90.0]", grams(food));
        type(panel, R.id.edtGramValue, "300");
        type(panel, R.id.edtGramPrice, "100");
        click(panel, R.id.addGramBtn);
        waitUntil("gram price updated", () -> grams(food).equals("[300 g at 100.0]"));

        // a new product's form shows no rows of the last one
        click(page, R.id.AddMenuBtn);
        // Neither the serving list nor the additive list may carry rows of the previous product
        // into a new form.
        assertEquals(0, count(servings) + count(additives));
        click(panel, R.id.closeBtn);

        // delete it
        press(card(groups).findViewById(R.id.cardView));
        click(panel, R.id.deleteProductBtn);
        press(ShadowDialog.getLatestDialog().findViewById(R.id.selectBtn));
        waitUntil("product deleted", () -> products(food).size() == 0);
    }

    /**
     * The gram price is set on the form before the product exists, and must reach the backend
     * together with the product when it is added.
     */
    @Test
    public void newProductKeepsItsGramPrice() throws Exception {
        long food = category("Yemekler", "Izgara");
        open();
        View page = page("products", ProductFragment.class);
        View panel = newKofteForm(page);
        type(panel, R.id.edtGramValue, "250");
        type(panel, R.id.edtGramPrice, "90");
        click(panel, R.id.addGramBtn);
        click(panel, R.id.addProductBtn);
        waitUntil("product saved", () -> products(food).size() == 1);
        assertEquals("[250 g at 90.0]", grams(food));
    }

    /**
     * The role dialog's staff button and txtPassive set the role and active flag the backend then
     * reports, and the phone typed without a prefix comes back as +90-5551234567. The user is then
     * edited, given a photo and deleted, each step checked against users.php.
     */
    @Test
    public void usersWithRolePhoneAndPhoto() throws Exception {
        open();
        View page = page("staff", UserAndScreenFragment.class);
        type(page, R.id.edtName, "Veli");
        type(page, R.id.edtSurname, "Çelik");
        // System.nanoTime() makes the address differ from any account an earlier run made.
        String mail = "veli" + System.nanoTime() + "@example.com";
        type(page, R.id.edtMail, mail);
        type(page, R.id.edtPhone, "5551234567");
        type(page, R.id.edtPassword, "secret1");
        click(page, R.id.txtRole);
        press(ShadowDialog.getLatestDialog().findViewById(R.id.roleStaffBtn));
        click(page, R.id.txtPassive);
        click(page, R.id.addNewUserBtn);
        waitUntil("user added", () -> user(mail) != null);
        assertEquals("staff", user(mail).get("role").getAsString());
        assertFalse(user(mail).get("active").getAsBoolean());
        assertEquals("+90-5551234567", user(mail).get("phone").getAsString());

        // update the user
        RecyclerView users = list(page, R.id.userRecyclerView);
        // Two rows: the owner's own account and the new user, who is row 1.
        waitUntil("user listed", () -> count(users) == 2);
        tap(users, 1);
        assertEquals("Veli", text(page, R.id.edtName));
        type(page, R.id.edtSurname, "Kaya");
        // txtActive turns the user active again, which the backend must show after the save.
        click(page, R.id.txtActive);
        click(page, R.id.addNewUserBtn);
        waitUntil("user updated", () -> user(mail).get("surname").getAsString().equals("Kaya"));
        assertTrue(user(mail).get("active").getAsBoolean());

        // its photo: picked, cropped, uploaded
        click(page, R.id.imgEdit);
        crop();
        waitUntil("photo uploaded", () -> "Resim Başarıyla Yüklendi".equals(message()));
        assertFalse(user(mail).get("image_url").isJsonNull());
        settle(); // the list reloads after the upload

        // delete the user
        tap(users, 1);
        click(page, R.id.deleteUserBtn);
        press(ShadowDialog.getLatestDialog().findViewById(R.id.selectBtn));
        // Only the owner's row remains after the delete.
        waitUntil("user deleted", () -> user(mail) == null && count(users) == 1);
    }

    // ---- set-up data and the backend's state

    /** A section with its tables; returns its id. */
    /** Opens the new-product form on the products page and fills in Köfte, 120, one "Tam" portion, under IZGARA. */
    private View newKofteForm(View page) {
        // AddMenuBtn opens the form as a panel over the content; the wait lets the form pick the
        // first subcategory, IZGARA, before its fields are typed in, so the caller's category must
        // have that subcategory.
        click(page, R.id.AddMenuBtn);
        View panel = panel(R.id.edtUrunFiyati);
        waitUntil("subcategory chosen", () -> text(panel, R.id.selectSubCategoryTxt).equals("IZGARA"));
        type(panel, R.id.edtTitle, "Köfte");
        type(panel, R.id.edtUrunFiyati, "120");
        type(panel, R.id.edtUrunPorsiyonu, "Tam");
        return panel;
    }

    /**
     * Posts a section with the given number of tables, one chair each, and returns the id of the
     * last section the backend lists, which is the new one only while new sections are listed
     * last.
     */
    private long section(String title, int tables) throws Exception {
        call("POST", "sections.php", token, json("title", title, "table_count", tables, "table_chair_count", 1));
        return item(sections(), sections().size() - 1).get("id").getAsLong();
    }

    /** A category with one subcategory; returns the category's id. */
    private long category(String title, String subcategory) throws Exception {
        // The first post, with only a title, makes the category; the second, carrying category_id,
        // makes a subcategory under it.
        JsonObject reply = call("POST", "categories.php", token, json("title", title)).getAsJsonObject();
        long id = reply.getAsJsonObject("category").get("id").getAsLong();
        call("POST", "categories.php", token, json("category_id", id, "title", subcategory));
        return id;
    }

    /** A product at 15 in the category's first subcategory; returns its id. */
    private long product(long category, String name) throws Exception {
        // The category's subcategories are read back so the product goes into the first of them;
        // the price is sent as the string 15.
        JsonElement subcategory = item(held("categories.php?id=" + category, "subcategories"), 0).get("id");
        JsonObject body = json("subcategory_id", subcategory, "name", name, "price", "15");
        return call("POST", "products.php", token, body).getAsJsonObject().get("id").getAsLong();
    }

    /** An order of the product on the table, as the cash desk posts it; returns the order's id. */
    private long order(long table, long product, int count) throws Exception {
        // The products array holds one entry with the product id and count, so a count of 2 orders
        // two units on the table.
        JsonObject body = json("table_id", table, "products", List.of(json("id", product, "count", count)));
        return call("POST", "orders.php", token, body).getAsJsonObject().getAsJsonObject("order").get("id").getAsLong();
    }

    private JsonArray sections() {
        return held("sections.php", "sections");
    }

    private JsonObject table(long section, int index) {
        return item(held("tables.php?section_id=" + section, "tables"), index);
    }

    private long tableId(long section, int index) {
        return table(section, index).get("id").getAsLong();
    }

    private JsonArray categories() {
        return held("categories.php", "categories");
    }

    /** The subcategories of the first category. */
    private JsonArray subcategories() {
        // The id element is appended in its JSON form, which for a numeric id is its digits.
        return held("categories.php?id=" + item(categories(), 0).get("id"), "subcategories");
    }

    private JsonArray products(long category) {
        // Only the first subcategory's products are returned, which covers every category these
        // tests make, since each has one subcategory.
        return item(held("products.php?category_id=" + category, "subcategories_with_products"), 0).getAsJsonArray("products");
    }

    /** The first product's gram servings, as "grams g at price". */
    private String grams(long category) {
        List<String> grams = new ArrayList<>();
        for (JsonElement s : item(products(category), 0).getAsJsonArray("servings")) {
            JsonObject o = s.getAsJsonObject();
            // Only servings flagged is_gram are kept; a serving of 250 grams at 90 becomes 250 g
            // at 90.0, and the list prints as [250 g at 90.0].
            if (o.get("is_gram").getAsBoolean()) grams.add(o.get("gram_value").getAsInt() + " g at " + o.get("price").getAsDouble());
        }
        return grams.toString();
    }

    private JsonObject user(String mail) {
        // A linear search by email that returns null when no user has it, so waitUntil can wait
        // both for a user to appear and for one to go away.
        for (JsonElement u : held("users.php", "users")) {
            if (mail.equals(u.getAsJsonObject().get("email").getAsString())) return u.getAsJsonObject();
        }
        return null;
    }

    /** The list under the key in the backend's reply to GET path. */
    private JsonArray held(String path, String key) {
        // Any failure of call() is wrapped in a RuntimeException so this can be called without a
        // throws clause, as in the waitUntil conditions.
        try {
            return call("GET", path, token, null).getAsJsonObject().getAsJsonArray(key);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static JsonObject item(JsonArray array, int index) {
        // Throws when the index is past the end of the array.
        return array.get(index).getAsJsonObject();
    }

    // ---- the screen

    private void open() {
        // Signs the owner in as a tablet user; the cast holds because signIn is asked for
        // AdminDashboardActivity.
        admin = (AdminDashboardActivity) signIn(owner, "tablet", AdminDashboardActivity.class);
        settle();
    }

    /** Taps the left menu row with the code; returns the root view of the page's fragment. */
    private View page(String code, Class<? extends Fragment> type) {
        List<LeftMenu> menus = admin.leftMenus;
        int index = -1;
        // The loop keeps the last row whose code matches; a code with no row leaves index at -1,
        // and the tap and get below then fail.
        for (int i = 0; i < menus.size(); i++) if (menus.get(i).getCode().equals(code)) index = i;
        tap(admin.findViewById(R.id.leftMenuRecyclerView), index);
        // Both the menu model and the pager must have moved to the same row before the fragment is
        // looked up.
        assertTrue(code + " selected", menus.get(index).getSelected());
        assertEquals(index, admin.viewpager.getCurrentItem());
        settle();
        // After settle() the pager's fragment is attached; the first fragment of the requested
        // class is the one returned.
        for (Fragment f : admin.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The panel (a view the app added to the activity's content) holding the view with the id. */
    private View panel(int id) {
        // Climbs from the view until its parent is the content view, so the result is the
        // content's direct child holding it; the view must sit inside that content.
        View v = admin.findViewById(id);
        while (((View) v.getParent()).getId() != android.R.id.content) v = (View) v.getParent();
        return v;
    }

    /** Answers the gallery pick the app started, then the crop it starts, with a small image. */
    private void crop() throws Exception {
        // Started activities are taken in the order the app started them: the gallery pick comes
        // first and is answered with an 8 by 8 PNG file Uri.
        ShadowActivity.IntentForResult pick = shadowOf(admin).getNextStartedActivityForResult();
        File picked = image(new File(admin.getCacheDir(), "picked.png"));
        shadowOf(admin).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The app answers the pick by starting CropImageActivity; the test writes the cropped
        // image to the path its EXTRA_OUTPUT points at.
        ShadowActivity.IntentForResult crop = shadowOf(admin).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        File cropped = image(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // a plain path: Robolectric's ImageDecoder cannot open a file: Uri on this SDK
        Intent result = new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(cropped.getPath()));
        shadowOf(admin).receiveResult(crop.intent, Activity.RESULT_OK, result);
    }

    private static File image(File file) throws Exception {
        // An 8 by 8 RGB image, black since a new BufferedImage's pixels are zero, written as PNG
        // over the file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    /** The first product card of the first subcategory. */
    private static View card(RecyclerView groups) {
        // Row 0 of the groups list is the first subcategory; its inner grid, foodListGridView,
        // holds the product cards.
        return row(list(row(groups, 0), R.id.foodListGridView), 0);
    }

    /**
     * Sets the text of a view found in a dialog; the view must be a TextView or the cast throws.
     */
    private static void type(View view, String s) {
        ((TextView) view).setText(s);
    }
}
