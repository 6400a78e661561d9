/*
 * Drives the waiter's phone screens under Robolectric against the backend. setUpRestaurant builds
 * the sections and a menu over HTTP before each test; each test then signs a staff user in on a
 * phone, starts StaffTablesActivity and follows the activities it opens. Screens load
 * asynchronously, so checks wait with waitUntil on an adapter count, a text or a finishing screen
 * instead of assuming the data is already there. next follows a started activity, while openTable
 * keeps a controller so a test can drive the lifecycle. Results are read back from the backend
 * with the owner's token.
 */
package com.belveren.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.AppTestBase;
import com.belveren.Helpers.MyPreferenceManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The waiter's phone: tables, taking an order, a table's order, waiting orders, the profile. */
public class WaiterJobsTest extends AppTestBase {

    /**
     * Reply of newOrganisation; addUser creates staff users under it.
     */
    private JsonObject owner;
    private String token;
    /**
     * The two section ids, in the order they were created, and Mercimek's product id.
     */
    private long salon, bahce, mercimek;

    /**
     * Owner's set-up: sections Salon (tables 1, 2) and Bahçe (table 3); a menu of İçecekler/Soğuk/Ayran 20 and
     * Çorbalar/Sıcak/Mercimek 50 (serving Büyük +10, additive Ekmek +5) and Ezogelin 45.
     */
    @Before
    public void setUpRestaurant() throws Exception {
        owner = newOrganisation();
        token = owner.get("token").getAsString();
        call("POST", "sections.php", token, json("title", "Salon", "table_count", 2, "table_chair_count", 1));
        call("POST", "sections.php", token, json("title", "Bahçe", "table_count", 1, "table_chair_count", 3));
        // Sections are read back in list order: index 0 is Salon and index 1 is Bahçe.
        JsonArray sections = call("GET", "sections.php", token, null).getAsJsonObject().getAsJsonArray("sections");
        salon = sections.get(0).getAsJsonObject().get("id").getAsLong();
        bahce = sections.get(1).getAsJsonObject().get("id").getAsLong();
        product(subcategory("İçecekler", "Soğuk"), "Ayran", 20);
        long sicak = subcategory("Çorbalar", "Sıcak");
        mercimek = product(sicak, "Mercimek", 50);
        product(sicak, "Ezogelin", 45);
        // Büyük costs 10 more than Mercimek's 50.
        call("POST", "product_servings.php", token, json("product_id", mercimek, "title", "Büyük", "fark", 10));
        // Ekmek adds 5 and is linked to Mercimek only.
        JsonObject additive = json("title", "Ekmek", "fark", 5);
        JsonArray ids = new JsonArray();
        ids.add(mercimek);
        additive.add("product_ids", ids);
        call("POST", "product_additives.php", token, additive);
    }

    @Test
    public void tablesShowSectionsAndTheirTablesWithState() throws Exception {
        // Fills Salon's second table, number 2, with one Mercimek.
        order(table(salon, 1), mercimek);
        Activity tables = signIn(addUser(owner, "staff"), "phone", StaffTablesActivity.class);
        RecyclerView sections = tables.findViewById(R.id.fieldGridView);
        RecyclerView grid = tables.findViewById(R.id.tablesRecyclerView);
        // The grid loads asynchronously, so the test waits for Salon's two tables.
        waitUntil("tables", () -> grid.getAdapter().getItemCount() == 2);
        // Salon's row shows its title and its count of one full table.
        assertEquals("SALON 1", rowText(sections, 0, R.id.pluginTitle) + " " + rowText(sections, 0, R.id.activeCount));
        assertEquals("1", rowText(grid, 0, R.id.nameTxt));
        // Empty table 1 hides its price, while full table 2 shows 50.
        assertEquals(View.INVISIBLE, row(grid, 0).findViewById(R.id.priceTxt).getVisibility());
        assertEquals("2", rowText(grid, 1, R.id.nameTxt));
        assertEquals("₺50.00", rowText(grid, 1, R.id.priceTxt));

        // Bahçe's only table is numbered 3, so table numbers run on from one section to the next.
        tap(sections, 1);
        waitUntil("Bahçe's tables", () -> grid.getAdapter().getItemCount() == 1);
        assertEquals("3", rowText(grid, 0, R.id.nameTxt));
    }

    @Test
    public void emptyTableTakesAnOrderFromTheMenu() throws Exception {
        StaffMenusActivity menus = emptyTableMenus();

        // the first category's products, then the other category, searched
        waitUntil("drinks", () -> products(menus) == 1);
        // One Ayran, at 20.
        addToBasket(menus, 0);
        tap(menus.menuCategoryGridView, 1);
        waitUntil("soups", () -> products(menus) == 2);
        // The search merc leaves only Mercimek of the two soups.
        type(menus, R.id.searchSingleTxt, "merc");
        waitUntil("search", () -> products(menus) == 1);
        assertEquals("Mercimek", rowText(productGrid(menus), 0, R.id.title));

        // Mercimek, Büyük, with Ekmek, twice, with a note
        row(productGrid(menus), 0).findViewById(R.id.image).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView additives = dialog.findViewById(R.id.ekUrunRecyclerView);
        waitUntil("additives", () -> additives.getAdapter().getItemCount() == 1);
        // Serving row 1 is Büyük and additive row 0 is Ekmek: 50 + 10 + 5 = 65 a unit, so two
        // units cost 130.
        tap(dialog.findViewById(R.id.porsiyonRecyclerView), 1);
        tap(additives, 0);
        dialog.findViewById(R.id.adetSayisiArttirBtn).performClick();
        ((TextView) dialog.findViewById(R.id.edtAciklama)).setText("az tuzlu");
        dialog.findViewById(R.id.addProductBtn).performClick();
        // orderCount counts basket rows (Ayran and Mercimek), not units.
        assertEquals("2", text(menus, R.id.orderCount));

        // the basket: drop the Ayran, one more Mercimek, then one less
        click(menus, R.id.shoppingCartArea);
        RecyclerView basket = menus.findViewById(R.id.recyclerView);
        // 20 + 130 = 150.
        assertEquals("₺150.00", text(menus, R.id.selectedServingPriceTxt));
        row(basket, 0).findViewById(R.id.removeRow).performClick();
        assertEquals("₺130.00", text(menus, R.id.selectedServingPriceTxt));
        // 3 × 65 = 195, and one less goes back to 130.
        row(basket, 0).findViewById(R.id.increaseBtn).performClick();
        assertEquals("3", rowText(basket, 0, R.id.txtCount));
        assertEquals("₺195.00", text(menus, R.id.selectedServingPriceTxt));
        row(basket, 0).findViewById(R.id.decreaseBtn).performClick();
        assertEquals("2", rowText(basket, 0, R.id.txtCount));
        assertEquals("₺130.00", text(menus, R.id.selectedServingPriceTxt));
        assertEquals("1", text(menus, R.id.orderCount));

        click(menus, R.id.addOrderBtn);
        // Sending the order closes the menu screen.
        waitUntil("order sent", menus::isFinishing);
        JsonObject table = tableJson(salon, 0);
        assertEquals("full", table.get("table_status").getAsString());
        JsonObject order = call("GET", "orders.php?id=" + table.get("order_id").getAsLong(), token, null).getAsJsonObject();
        JsonObject line = order.getAsJsonArray("order_details").get(0).getAsJsonObject();
        // The saved line keeps the serving, the additive and the note.
        assertEquals("Mercimek 2 Büyük Ekmek az tuzlu", line.get("product_title").getAsString() + " "
                + line.get("product_count").getAsInt() + " " + line.get("servings_title").getAsString() + " "
                + line.get("additives_string").getAsString() + " " + line.get("note").getAsString());
        assertEquals(130.0, order.getAsJsonObject("order_summary").get("total_price").getAsDouble(), 0.001);
    }

    @Test
    public void lessOfALastUnitDropsOnlyThatRowOfTheBasket() throws Exception {
        StaffMenusActivity menus = emptyTableMenus();
        waitUntil("drinks", () -> products(menus) == 1);
        addToBasket(menus, 0);
        tap(menus.menuCategoryGridView, 1);
        waitUntil("soups", () -> products(menus) == 2);
        assertEquals("Ezogelin", rowText(productGrid(menus), 1, R.id.title));
        // Ezogelin is Sıcak's second product, so the basket now holds Ayran 20 and Ezogelin 45,
        // which make 65.
        addToBasket(menus, 1);

        click(menus, R.id.shoppingCartArea);
        RecyclerView basket = menus.findViewById(R.id.recyclerView);
        assertEquals("₺65.00", text(menus, R.id.selectedServingPriceTxt));
        // Row 0 is the Ayran with a count of 1, so one less removes only that row and leaves
        // Ezogelin's 45.
        row(basket, 0).findViewById(R.id.decreaseBtn).performClick();
        assertEquals(1, count(basket));
        assertEquals("Ezogelin", rowText(basket, 0, R.id.name));
        assertEquals("₺45.00", text(menus, R.id.selectedServingPriceTxt));
    }

    @Test
    public void searchFiltersEverySubcategoryRowOfTheCategory() throws Exception {
        // Category index 1 is Çorbalar, the second category created.
        long corbalar = call("GET", "categories.php", token, null).getAsJsonObject().getAsJsonArray("categories")
                .get(1).getAsJsonObject().get("id").getAsLong();
        // Adds a second subcategory, Yaz, under Çorbalar, holding Cacık at 30.
        product(call("POST", "categories.php", token, json("title", "Yaz", "category_id", corbalar)).getAsJsonObject()
                .getAsJsonObject("category").get("id").getAsLong(), "Cacık", 30);
        StaffMenusActivity menus = emptyTableMenus();
        waitUntil("drinks", () -> products(menus) == 1);
        tap(menus.menuCategoryGridView, 1);
        // Sıcak (Mercimek, Ezogelin) and Yaz (Cacık): a search for Cacık leaves Sıcak's grid empty
        BooleanSupplier yaz = () -> count(menus.foodGridView) == 2
                && count(row(menus.foodGridView, 1).findViewById(R.id.foodListGridView)) == 1;
        waitUntil("both soup rows", () -> products(menus) == 2 && yaz.getAsBoolean());
        // The search cac matches only Cacık.
        type(menus, R.id.searchSingleTxt, "cac");
        waitUntil("the search in both rows", () -> products(menus) == 0 && yaz.getAsBoolean());

        // the search stays on through another category and back
        tap(menus.menuCategoryGridView, 0);
        waitUntil("drinks", () -> count(menus.foodGridView) == 1);
        tap(menus.menuCategoryGridView, 1);
        waitUntil("the soups searched", () -> products(menus) == 0 && yaz.getAsBoolean());
    }

    @Test
    public void fullTableShowsItsOrderTakesMoreAndDeletesLines() throws Exception {
        order(table(salon, 1), mercimek);
        // Opens table index 1, the full one.
        ActivityController<StaffOrderDetailActivity> controller = openTable(signIn(addUser(owner, "staff"), "phone", StaffTablesActivity.class), 1);
        StaffOrderDetailActivity detail = controller.get();
        RecyclerView lines = detail.findViewById(R.id.orderListRecyclerView);
        waitUntil("the order", () -> lines.getAdapter().getItemCount() == 1);
        // Salon's second table shows as MASA 2, and the total is its one Mercimek.
        assertEquals("MASA 2", text(detail, R.id.tab_name));
        assertEquals("Mercimek", rowText(lines, 0, R.id.title));
        assertEquals("50.0 TL", text(detail, R.id.totalPriceTxt));

        // Adding more opens the menu screen for this order.
        click(detail, R.id.addBtn);
        StaffMenusActivity menus = (StaffMenusActivity) next(detail, StaffMenusActivity.class);
        waitUntil("drinks", () -> products(menus) == 1);
        addToBasket(menus, 0);
        click(menus, R.id.shoppingCartArea);
        click(menus, R.id.addOrderBtn);
        waitUntil("order sent", menus::isFinishing);
        // Pausing and resuming the detail screen stands for coming back from the menu; the test
        // counts on the order reloading then.
        controller.pause().resume();
        waitUntil("two lines", () -> lines.getAdapter().getItemCount() == 2);
        // 50 + 20 = 70.
        assertEquals("70.0 TL", text(detail, R.id.totalPriceTxt));

        deleteLine(lines, 0);
        waitUntil("one line", () -> lines.getAdapter().getItemCount() == 1);
        assertEquals("Ayran", rowText(lines, 0, R.id.title));
        assertEquals("20.0 TL", text(detail, R.id.totalPriceTxt));
        // Deleting the last line cancels the table and closes the screen.
        deleteLine(lines, 0);
        waitUntil("table cancelled", detail::isFinishing);
        assertEquals("empty", tableJson(salon, 1).get("table_status").getAsString());
    }

    @Test
    public void fullTableIsCancelledWithAReason() throws Exception {
        order(table(salon, 1), mercimek);
        StaffOrderDetailActivity detail = openTable(signIn(addUser(owner, "staff"), "phone", StaffTablesActivity.class), 1).get();
        waitUntil("the order", () -> text(detail, R.id.totalPriceTxt).equals("50.0 TL"));
        // The cancel dialog takes a reason before it is confirmed.
        click(detail, R.id.deleteTableBtn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.cancelOrderDescriptionTxt)).setText("müşteri gitti");
        dialog.findViewById(R.id.selectBtn).performClick();
        waitUntil("table cancelled", detail::isFinishing);
        // The first cancelled order listed carries the reason that was typed.
        JsonObject cancelled = call("GET", "orders.php?type=cancelled", token, null).getAsJsonObject()
                .getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("müşteri gitti", cancelled.get("cancel_reason").getAsString());
        assertEquals("empty", tableJson(salon, 1).get("table_status").getAsString());
    }

    @Test
    public void fullTableIsPaidAndClosed() throws Exception {
        order(table(salon, 1), mercimek);
        StaffOrderDetailActivity detail = openTable(signIn(addUser(owner, "staff"), "phone", StaffTablesActivity.class), 1).get();
        waitUntil("the order", () -> text(detail, R.id.totalPriceTxt).equals("50.0 TL"));
        // The payment view shows the 50 left.
        click(detail, R.id.completeOrderBtn);
        assertEquals("50.0 TL", text(detail, R.id.txtTotalRemaining));
        // Confirming without a payment method is refused with a message.
        click(detail, R.id.selectBtn);
        assertEquals("Ödeme Yöntemini Seçiniz", message());

        RecyclerView methods = detail.findViewById(R.id.paymentMethodRecyclerView);
        // Two payment types are listed, and the test waits for them before choosing the first.
        waitUntil("payment types", () -> methods.getAdapter().getItemCount() == 2);
        tap(methods, 0);
        click(detail, R.id.selectBtn);
        waitUntil("closed", () -> "Ödeme Alındı Masa Kapatıldı".equals(dialogText(R.id.title)));
        // The screen finishes only after the confirmation has shown, so the main looper is moved
        // on 2 seconds before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(detail.isFinishing());
        assertEquals("empty", tableJson(salon, 1).get("table_status").getAsString());
    }

    @Test
    public void staffPermissionsHidePaymentCancelAndPrices() throws Exception {
        // Turns off order completion, table prices and table cancelling for staff in the
        // organisation's settings.
        call("PUT", "organization.php", token, json("complete_order", false, "table_price", false, "cancel_table", false));
        order(table(salon, 1), mercimek);
        StaffOrderDetailActivity detail = openTable(signIn(addUser(owner, "staff"), "phone", StaffTablesActivity.class), 1).get();
        RecyclerView lines = detail.findViewById(R.id.orderListRecyclerView);
        waitUntil("the order", () -> lines.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, detail.findViewById(R.id.completeOrderBtn).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.deleteTableBtn).getVisibility());
        // Prices are INVISIBLE and keep their space, while the two buttons are GONE.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.totalPriceTxt).getVisibility());
        assertEquals(View.INVISIBLE, row(lines, 0).findViewById(R.id.priceTxt).getVisibility());
    }

    @Test
    public void waitingOrdersListTheKitchenQueueAndOpenOne() throws Exception {
        // An order on Bahçe's only table, number 3.
        order(table(bahce, 0), mercimek);
        Activity tables = signIn(addUser(owner, "staff"), "phone", StaffTablesActivity.class);
        click(tables, R.id.waitingOrdersBtn);
        Activity waiting = next(tables, WaitingOrdersActivity.class);
        RecyclerView list = waiting.findViewById(R.id.kitchenOrderRecyclerView);
        waitUntil("waiting orders", () -> list.getAdapter().getItemCount() == 1);
        // The kitchen queue row gives the section and the table.
        assertEquals("Bahçe 3", rowText(list, 0, R.id.fieldTxt) + " " + rowText(list, 0, R.id.tableTxt));
        tap(list, 0);
        Activity detail = next(waiting, StaffOrderDetailActivity.class);
        RecyclerView lines = detail.findViewById(R.id.orderListRecyclerView);
        waitUntil("the order", () -> lines.getAdapter().getItemCount() == 1);
        assertEquals("MASA 3", text(detail, R.id.tab_name));
    }

    @Test
    public void profileChangesThePasswordAndLogsOut() throws Exception {
        // The staff user's reply; its id and email are used below.
        JsonObject staff = addUser(owner, "staff");
        Activity tables = signIn(staff, "phone", StaffTablesActivity.class);
        click(tables, R.id.userBtn);
        Activity profile = next(tables, StaffUserActivity.class);
        assertEquals("Ali Kaya", text(profile, R.id.fullName));
        assertEquals("Garson (Servis Elemanı)", text(profile, R.id.roleTxt));

        click(profile, R.id.changePasswordBtn);
        Activity password = next(profile, ChangePasswordActivity.class);
        // secret1 must be the staff user's current password for the change to go through.
        type(password, R.id.currentPasswordTxt, "secret1");
        type(password, R.id.newPasswordTxt, "secret2");
        type(password, R.id.newPasswordAgainTxt, "secret2");
        click(password, R.id.changePasswordBtn);
        waitUntil("password changed", () -> "Şifreniz güncellendi".equals(message()));
        // Logging in with the new password returns the same user.
        assertEquals(staff.get("id").getAsLong(), login(staff.get("email").getAsString(), "secret2").get("id").getAsLong());

        click(profile, R.id.logoutAppBtn);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // Logging out also clears the stored user.
        assertNull(MyPreferenceManager.getInstance(profile).getUser());
    }

    // ------------------------------------------------------------------ steps

    /** Opens the product at this grid position and puts it into the basket as it comes. */
    /** Signs a waiter in on a phone and opens the menu from the first table, which is empty. */
    private StaffMenusActivity emptyTableMenus() throws Exception {
        // The test waits for Salon's two tables; tapping the empty first one starts
        // StaffMenusActivity, which next picks up.
        Activity tables = signIn(addUser(owner, "staff"), "phone", StaffTablesActivity.class);
        RecyclerView grid = tables.findViewById(R.id.tablesRecyclerView);
        waitUntil("tables", () -> grid.getAdapter().getItemCount() == 2);
        tap(grid, 0);
        return (StaffMenusActivity) next(tables, StaffMenusActivity.class);
    }

    private static void addToBasket(StaffMenusActivity menus, int position) {
        // The image click opens the product's dialog, which must still be the latest dialog when
        // addProductBtn is clicked.
        row(productGrid(menus), position).findViewById(R.id.image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.addProductBtn).performClick();
    }

    private static RecyclerView productGrid(StaffMenusActivity menus) {
        // Row 0 of foodGridView is the category's first subcategory, with its own product grid.
        return row(menus.foodGridView, 0).findViewById(R.id.foodListGridView);
    }

    private static int products(StaffMenusActivity menus) {
        // Returns 0 while there are no subcategory rows, since there is then no row 0 to look
        // into.
        return menus.foodGridView.getAdapter().getItemCount() == 0 ? 0 : productGrid(menus).getAdapter().getItemCount();
    }

    private static ActivityController<StaffOrderDetailActivity> openTable(Activity tables, int position) {
        RecyclerView grid = tables.findViewById(R.id.tablesRecyclerView);
        waitUntil("tables", () -> grid.getAdapter().getItemCount() > position);
        tap(grid, position);
        // The tap starts the order screen asynchronously, so the test waits for its intent.
        waitUntil("order screen", () -> shadowOf(tables).peekNextStartedActivity() != null);
        Intent intent = shadowOf(tables).getNextStartedActivity();
        assertEquals(StaffOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Launched through a controller so the test can pause and resume it.
        return launch(StaffOrderDetailActivity.class, intent);
    }

    private static void deleteLine(RecyclerView lines, int position) {
        // Each delete asks for confirmation in a dialog.
        row(lines, position).findViewById(R.id.deleteProductBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.selectBtn).performClick();
    }

    // ------------------------------------------------------------------ backend set-up

    private long subcategory(String category, String title) throws Exception {
        // Creates the category, then the subcategory under it, and returns the subcategory's id.
        long id = call("POST", "categories.php", token, json("title", category)).getAsJsonObject()
                .getAsJsonObject("category").get("id").getAsLong();
        return call("POST", "categories.php", token, json("title", title, "category_id", id)).getAsJsonObject()
                .getAsJsonObject("category").get("id").getAsLong();
    }

    private long product(long subcategory, String name, double price) throws Exception {
        // The product gets no tax.
        return call("POST", "products.php", token, json("subcategory_id", subcategory, "name", name, "price", price, "tax", 0))
                .getAsJsonObject().get("id").getAsLong();
    }

    private JsonObject tableJson(long section, int position) throws Exception {
        return call("GET", "tables.php?section_id=" + section, token, null).getAsJsonObject()
                .getAsJsonArray("tables").get(position).getAsJsonObject();
    }

    private long table(long section, int position) throws Exception {
        // Always the table id, even when the table is full.
        return tableJson(section, position).get("id").getAsLong();
    }

    /** An order of one unit of the product on the table, as if taken earlier. */
    private void order(long table, long product) throws Exception {
        JsonObject body = json("table_id", table);
        JsonArray products = new JsonArray();
        products.add(json("id", product, "count", 1));
        body.add("products", products);
        JsonElement reply = call("POST", "orders.php", token, body);
        // Set-up fails, with the reply as its message, if the backend refuses the order.
        assertTrue(reply.toString(), reply.getAsJsonObject().get("status").getAsBoolean());
    }
}
