/*
 * Drives the till screen end to end under Robolectric against a live backend. Each test builds an
 * organisation, sections, products and orders over HTTP with call, signs a checkout user in on a
 * tablet, then presses through CheckOutDashboardActivity and the panels it lays over the screen.
 * It then checks both the views and what the backend reports afterwards. The fields owner, token
 * and a are shared by the helpers, so owner() must run before any backend set-up and till() after
 * it. Set-up done once the till is open shows only after the screen reloads, as the home button
 * does in the first test.
 */
package com.belveren.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;

/** Taking and settling orders at the till: CheckOutDashboardActivity, CheckOutFragment and its panels. */
public class TillJobsTest extends AppTestBase {

    /**
     * Reply of newOrganisation; till() passes it to addUser to create the checkout user.
     */
    private JsonObject owner;
    /**
     * The owner's token, sent with every set-up request and every backend check.
     */
    private String token;
    /**
     * The signed-in till screen, set only by till(), so nothing may use it before that call.
     */
    private CheckOutDashboardActivity a;

    @Test
    public void floorPlanBySectionRefreshedAndATablesBill() throws Exception {
        owner();
        // Only Salon exists when the till opens, so the section grid has one row and the table
        // grid two.
        section("Salon", 2);
        till();
        assertEquals(1, count(a, R.id.fieldGridView));
        assertEquals(2, count(a, R.id.tablesRecyclerView));

        // Bahçe is created after the till is open, so it shows only once the home button reloads
        // the floor plan.
        long garden = section("Bahçe", 3);
        // Three Ayran at 15 make 45, and the 0.08 tax shows neither in the line price nor in the
        // remaining total.
        order(table(garden, 1), product("Ayran", 15.0, 0.08), 3);
        click(a, R.id.menuHomeBtn);
        settle();
        assertEquals(2, count(a, R.id.fieldGridView));
        // Section row 1 is Bahçe, the second section created.
        tap(a.findViewById(R.id.fieldGridView), 1);
        settle();
        assertEquals(3, count(a, R.id.tablesRecyclerView));
        // Bahçe's table at index 1 is named MASA 2, as the next check shows.
        tap(a.findViewById(R.id.tablesRecyclerView), 1);
        settle();
        assertEquals("Bahçe - MASA 2", text(a, R.id.tableName));
        assertEquals("45 TL", rowText(a.findViewById(R.id.orderRecyclerView), 0, R.id.priceTXt));
        assertEquals("₺45.00", text(a, R.id.orderParentTotalRemainingTxt));
        assertEquals("₺0.00", text(a, R.id.orderParentTotalPaidTxt));
    }

    @Test
    public void takeAnOrderAddToABillAndSellWithoutATable() throws Exception {
        owner();
        long salon = section("Salon", 2);
        // Çorba is created before Köfte, each in a category of its own, so category row 0 holds
        // Çorba and row 1 Köfte.
        product("Çorba", 50.0);
        long kofte = product("Köfte", 100.0);
        // A Duble serving costing 50 more than Köfte's 100.
        JsonObject b = new JsonObject();
        b.addProperty("product_id", kofte);
        b.addProperty("title", "Duble");
        b.addProperty("fark", 50);
        call("POST", "product_servings.php", token, b);
        // A Peynir additive costing 10 more, linked to Köfte only.
        b = new JsonObject();
        b.addProperty("title", "Peynir");
        b.addProperty("fark", 10);
        JsonArray ids = new JsonArray();
        ids.add(kofte);
        b.add("product_ids", ids);
        call("POST", "product_additives.php", token, b);
        till();

        // Table 0 is empty, so tapping it opens the add-order panel, found below by its send
        // button.
        tap(a.findViewById(R.id.tablesRecyclerView), 0);
        settle();
        View panel = panel(R.id.giveOrderBtn);
        tap(panel.findViewById(R.id.menuCategoryGridView), 1);
        settle();
        // Köfte is the only product of category 1.
        Dialog product = openProduct(panel);
        // Serving row 1 is Duble and additive row 0 is Peynir, as the saved line confirms.
        tap(product.findViewById(R.id.porsiyonRecyclerView), 1);
        tap(product.findViewById(R.id.ekUrunRecyclerView), 0);
        ((TextView) product.findViewById(R.id.edtAciklama)).setText("Acısız");
        // The count is raised to 2 before adding: (100 + 50 + 10) × 2 = 320.
        press(product.findViewById(R.id.adetSayisiArttirBtn));
        press(product.findViewById(R.id.addProductBtn));
        RecyclerView basket = panel.findViewById(R.id.orderRecyclerView);
        // One more unit in the basket: 160 × 3 = 480, and one less goes back to 320.
        press(row(basket, 0).findViewById(R.id.increaseBtn));
        assertEquals("480.0 ₺", ((TextView) panel.findViewById(R.id.totalPriceTxt)).getText().toString());
        press(row(basket, 0).findViewById(R.id.decreaseBtn));
        assertEquals("320.0 ₺", ((TextView) panel.findViewById(R.id.totalPriceTxt)).getText().toString());
        press(panel.findViewById(R.id.giveOrderBtn));
        settle();
        assertEquals("Sipariş Başarıyla Alındı", ShadowToast.getTextOfLatestToast());
        // The table is now full, so table() returns its order id rather than the table id.
        long orderId = table(salon, 0);
        JsonObject line = bill(orderId).getAsJsonArray("order_details").get(0).getAsJsonObject();
        assertEquals(2, line.get("product_count").getAsInt());
        assertEquals("Duble", line.get("servings_title").getAsString());
        assertEquals("Peynir", line.get("additives_string").getAsString());
        assertEquals("Acısız", line.get("note").getAsString());

        // Tapping the full table opens its bill; addNewOrderBtn then opens the add-order panel for
        // the same order.
        tap(a.findViewById(R.id.tablesRecyclerView), 0);
        settle();
        click(a, R.id.addNewOrderBtn);
        settle();
        assertEquals(0, count(basket)); // the order sent before is gone
        // The panel is back on category 0, so this adds one Çorba at 50 and the bill goes from 320
        // to 370.
        press(openProduct(panel).findViewById(R.id.addProductBtn));
        press(panel.findViewById(R.id.giveOrderBtn));
        settle();
        assertEquals(370.0, bill(orderId).getAsJsonObject("order_summary").get("total_price").getAsDouble(), 0.001);

        // A sale with no table uses the same panel but goes to the cashier list instead of a
        // table.
        click(a, R.id.directSalesBtn);
        settle();
        // Çorba is added from category 0, then Köfte from category 1 as basket row 1.
        press(openProduct(panel).findViewById(R.id.addProductBtn));
        tap(panel.findViewById(R.id.menuCategoryGridView), 1);
        settle();
        press(openProduct(panel).findViewById(R.id.addProductBtn));
        // Row 1 holds a single Köfte, so one less removes the whole row.
        press(row(basket, 1).findViewById(R.id.decreaseBtn));
        assertEquals(1, count(basket)); // only the Köfte row goes
        press(panel.findViewById(R.id.giveOrderBtn));
        settle();
        // The only pending cashier sale is the single Çorba, at 50.
        JsonArray cashier = call("GET", "order.php?status=cashier", token, null).getAsJsonObject().getAsJsonArray("orders");
        assertEquals(1, cashier.size());
        assertEquals(50.0, cashier.get(0).getAsJsonObject().get("total_price").getAsDouble(), 0.001);
    }

    @Test
    public void payTheRestAndPutABillOnACustomerAccount() throws Exception {
        owner();
        long salon = section("Salon", 2);
        long soup = product("Çorba", 50.0);
        // Table 0 owes 2 × 50 = 100 and table 1 owes 50.
        order(table(salon, 0), soup, 2);
        long second = order(table(salon, 1), soup, 1);
        JsonObject c = new JsonObject();
        c.addProperty("unvan", "Acme Ltd");
        // A customer card; its id is used below to read the debts booked on it.
        long customer = call("POST", "customercards.php", token, c).getAsJsonObject().getAsJsonObject("card").get("id").getAsLong();
        till();

        tap(a.findViewById(R.id.tablesRecyclerView), 0);
        settle();
        // completeOrderBtn opens the payment panel, found by its customer card button.
        click(a, R.id.completeOrderBtn);
        settle();
        View panel = panel(R.id.selectCustomerCardBtn);
        assertEquals("100.0 ₺", ((TextView) panel.findViewById(R.id.txtTotalRemaining)).getText().toString());
        // Payment method 0 settles the whole 100, so the table empties and the home layout shows
        // again.
        tap(panel.findViewById(R.id.paymentMethodRecyclerView), 0);
        press(panel.findViewById(R.id.selectBtn));
        settle();
        assertEquals("empty", status(salon, 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.homeLayout).getVisibility());

        tap(a.findViewById(R.id.tablesRecyclerView), 1);
        settle();
        click(a, R.id.completeOrderBtn);
        settle();
        // Choosing the card instead of a payment method puts the bill on the customer's account.
        press(panel.findViewById(R.id.selectCustomerCardBtn));
        // The card list opens in a dialog of its own; row 0 is the only card, and its title then
        // shows on the button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.customerCardRecyclerView), 0);
        assertEquals("Acme Ltd", ((TextView) panel.findViewById(R.id.selectCustomerCardBtn)).getText().toString());
        press(panel.findViewById(R.id.selectBtn));
        settle();
        assertEquals("empty", status(salon, 1));
        // The card carries exactly one debt: the second order, for its full 50.
        JsonArray debts = call("GET", "cardorders.php?id=" + customer, token, null).getAsJsonObject().getAsJsonArray("card_orders");
        assertEquals(1, debts.size());
        assertEquals(second, debts.get(0).getAsJsonObject().get("id").getAsLong());
        assertEquals(50.0, debts.get(0).getAsJsonObject().get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void partPaymentClosesTheTableWhenNothingRemains() throws Exception {
        owner();
        long salon = section("Salon", 2);
        long orderId = order(table(salon, 0), product("Çorba", 50.0), 2);
        till();
        tap(a.findViewById(R.id.tablesRecyclerView), 0);
        settle();

        // Paying 40 of the 100 leaves 60, and the table stays full.
        partPayment("40");
        assertEquals("₺60.00", text(a, R.id.orderParentTotalRemainingTxt));
        assertEquals("₺40.00", text(a, R.id.orderParentTotalPaidTxt));
        assertEquals("full", status(salon, 0));

        // Paying the other 60 brings the remaining to 0, which closes the table.
        partPayment("60");
        assertEquals("empty", status(salon, 0));
        assertEquals(100.0, bill(orderId).getAsJsonObject("order_summary").get("total_paid").getAsDouble(), 0.001);
        assertEquals(View.VISIBLE, a.findViewById(R.id.homeLayout).getVisibility());
    }

    @Test
    public void discountByAmountAndPercentRoundDownAndRemoveTheDiscount() throws Exception {
        owner();
        long salon = section("Salon", 1);
        order(table(salon, 0), product("Çorba", 50.0), 3);
        till();
        tap(a.findViewById(R.id.tablesRecyclerView), 0);
        settle();

        // 3 × 50 = 150, less an amount of 20, leaves 130.
        discount(false, "20");
        assertEquals("₺130.00", text(a, R.id.orderParentTotalRemainingTxt));
        // 10 percent of 130 is 13, so 117 remains.
        discount(true, "10");
        assertEquals("₺117.00", text(a, R.id.orderParentTotalRemainingTxt));

        // Rounding the total down turns 117 into 110, so the discount total becomes 150 − 110 =
        // 40.
        click(a, R.id.rollTotalPriceBtn);
        press(ShadowDialog.getLatestDialog().findViewById(R.id.selectBtn));
        settle();
        assertEquals("₺110.00", text(a, R.id.orderParentTotalRemainingTxt));
        assertEquals("₺40.00", text(a, R.id.orderParentTotalDiscountTxt));

        // discountPriceBtn, once confirmed, removes every discount and restores 150.
        click(a, R.id.discountPriceBtn);
        press(ShadowDialog.getLatestDialog().findViewById(R.id.selectBtn));
        settle();
        assertEquals("₺150.00", text(a, R.id.orderParentTotalRemainingTxt));
        assertEquals("₺0.00", text(a, R.id.orderParentTotalDiscountTxt));

        discount(false, "100"); // an amount after a percent discount is not cut to 2 digits
        assertEquals("₺50.00", text(a, R.id.orderParentTotalRemainingTxt));
    }

    @Test
    public void cancelAnOrderWithAReasonAndReopenIt() throws Exception {
        owner();
        long salon = section("Salon", 2);
        // The order sits on table index 1, so the table that gets cancelled is not the first one.
        long orderId = order(table(salon, 1), product("Çorba", 50.0), 1);
        till();
        tap(a.findViewById(R.id.tablesRecyclerView), 1);
        settle();

        // The cancel panel is found by its reason field.
        click(a, R.id.cancelOrderBtn);
        View panel = panel(R.id.cancelOrderDescriptionTxt);
        ((TextView) panel.findViewById(R.id.cancelOrderDescriptionTxt)).setText("Müşteri vazgeçti");
        press(panel.findViewById(R.id.selectBtn));
        settle();
        assertEquals("empty", status(salon, 1));
        // The cancelled list for the last hour has this order first, with the reason that was
        // typed.
        JsonObject cancelled = call("GET", "orders.php?type=cancelled&last_hour", token, null).getAsJsonObject()
                .getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(orderId, cancelled.get("id").getAsLong());
        assertEquals("Müşteri vazgeçti", cancelled.get("cancel_reason").getAsString());

        // Opens the list of cancelled orders; layout is needed so its rows exist before they are
        // searched.
        click(a, R.id.cancelOrderListBtn);
        settle();
        RecyclerView list = panel(R.id.recyclerView).findViewById(R.id.recyclerView);
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        // Reopening the order is confirmed in a dialog and makes the table full again.
        press(list.findViewById(R.id.returnBtn));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.selectBtn));
        settle();
        assertEquals("İşlem Geri Alındı", message());
        assertEquals("full", status(salon, 1));

        // Opened again, the list is empty both in its adapter and on screen.
        click(a, R.id.cancelOrderListBtn);
        settle();
        layout(list);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void moveAnOrderToAnEmptyTableThenMergeIntoAnOccupiedOne() throws Exception {
        owner();
        long salon = section("Salon", 3);
        long soup = product("Çorba", 50.0);
        // Table 0 holds one Çorba and table 2 holds two, while table 1 stays empty.
        long moved = order(table(salon, 0), soup, 1);
        long target = order(table(salon, 2), soup, 2);
        till();

        // Moving onto an empty table keeps the order, so table 1 now reports the moved order's id.
        moveOrder(0, 1);
        assertEquals("empty", status(salon, 0));
        assertEquals(moved, table(salon, 1));

        // Moving onto an occupied table merges into that table's order: 100 + 50 = 150 on target,
        // and table 1 is emptied.
        moveOrder(1, 2);
        assertEquals("empty", status(salon, 1));
        assertEquals(target, table(salon, 2));
        assertEquals(150.0, bill(target).getAsJsonObject("order_summary").get("total_price").getAsDouble(), 0.001);
    }

    @Test
    public void aBillLineIsCancelledMadeAGiftAndTakenBack() throws Exception {
        owner();
        long salon = section("Salon", 1);
        // The table id is read before any order, because table() returns the order id once the
        // table is full.
        long table = table(salon, 0);
        long orderId = order(table, product("Çorba", 50.0), 1);
        // A second order on the same table shows as a second line of the same bill.
        order(table, product("Köfte", 100.0), 1);
        till();
        tap(a.findViewById(R.id.tablesRecyclerView), 0);
        settle();

        // Tapping bill row 1 opens the panel listing the bill's lines: row 0 is Çorba and row 1 is
        // Köfte.
        tap(a.findViewById(R.id.orderRecyclerView), 1);
        RecyclerView lines = panel(R.id.productsRecyclerView).findViewById(R.id.productsRecyclerView);
        assertEquals("Köfte", rowText(lines, 1, R.id.title));
        assertEquals("₺100.00", rowText(lines, 1, R.id.price));
        // Deleting the Çorba line, once confirmed, leaves only Köfte at 100.
        press(row(lines, 0).findViewById(R.id.deleteBtn));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.selectBtn));
        settle();
        assertEquals(1, count(a, R.id.orderRecyclerView));
        assertEquals("₺100.00", text(a, R.id.orderParentTotalRemainingTxt));

        // Making the line a gift drops the remaining to 0, moves its 100 into the gift total and
        // flips the button text.
        press(row(lines, 0).findViewById(R.id.ikramEtBtn));
        settle();
        assertEquals("İKRAMI GERİ AL", rowText(lines, 0, R.id.ikramEtBtn));
        assertEquals("₺0.00", text(a, R.id.orderParentTotalRemainingTxt));
        assertEquals("₺100.00", text(a, R.id.orderParentTotalGiftTxt));

        // Pressing again takes the gift back, so 100 is owed once more.
        press(row(lines, 0).findViewById(R.id.ikramEtBtn));
        settle();
        assertEquals("İKRAM ET", rowText(lines, 0, R.id.ikramEtBtn));
        assertEquals("₺100.00", text(a, R.id.orderParentTotalRemainingTxt));
        assertEquals(100.0, bill(orderId).getAsJsonObject("order_summary").get("remaining").getAsDouble(), 0.001);
    }

    @Test
    public void pendingCashierSaleIsOpenedDiscountedAndPaid() throws Exception {
        owner();
        section("Salon", 1);
        long soup = product("Çorba", 50.0);
        // A null table makes a cashier sale of 3 × 50 = 150, waiting before the till opens.
        order(null, soup, 3);
        till();
        click(a, R.id.directSalesBtn);
        settle();
        View panel = panel(R.id.giveOrderBtn);
        // A direct sale of one Çorba at 50 makes two pending cashier sales.
        press(openProduct(panel).findViewById(R.id.addProductBtn));
        press(panel.findViewById(R.id.giveOrderBtn));
        settle();

        click(a, R.id.pendingCashierSalesBtn);
        settle();
        RecyclerView list = panel(R.id.recyclerView).findViewById(R.id.recyclerView);
        layout(list);
        assertEquals(2, count(list));
        // Row 1 is the 50 direct sale, as the totals checked below show.
        tap(list, 1);
        settle();
        assertEquals("DİREK SATIŞ", text(a, R.id.tableName));
        // A cashier sale has no table, so adding to it and moving it are hidden.
        assertEquals(View.GONE, a.findViewById(R.id.addNewOrderBtn).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.orderMoveTableBtn).getVisibility());
        // 50 less an amount of 10 leaves 40.
        discount(false, "10");
        assertEquals("₺40.00", text(a, R.id.orderParentTotalRemainingTxt));
        click(a, R.id.completeOrderBtn);
        settle();
        View pay = panel(R.id.selectCustomerCardBtn);
        tap(pay.findViewById(R.id.paymentMethodRecyclerView), 0);
        press(pay.findViewById(R.id.selectBtn));
        settle();
        // After the 40 is paid, only the 150 sale is still pending.
        JsonArray cashier = call("GET", "order.php?status=cashier", token, null).getAsJsonObject().getAsJsonArray("orders");
        assertEquals(1, cashier.size());
        assertEquals(150.0, cashier.get(0).getAsJsonObject().get("total_price").getAsDouble(), 0.001);

        click(a, R.id.pendingCashierSalesBtn);
        settle();
        assertEquals(1, count(list));
        tap(list, 0);
        settle();
        click(a, R.id.completeOrderBtn);
        settle();
        tap(pay.findViewById(R.id.paymentMethodRecyclerView), 0);
        press(pay.findViewById(R.id.selectBtn));
        settle();
        click(a, R.id.pendingCashierSalesBtn);
        settle();
        assertEquals(0, count(list));
    }

    @Test
    public void splitPaymentPaysChosenUnitsThenTheRestClosesTheTable() throws Exception {
        owner();
        long salon = section("Salon", 1);
        long table = table(salon, 0);
        // Two Çorba at 50 and one Köfte at 100 make 200 in all.
        long orderId = order(table, product("Çorba", 50.0), 2);
        order(table, product("Köfte", 100.0), 1);
        till();
        tap(a.findViewById(R.id.tablesRecyclerView), 0);
        settle();

        click(a, R.id.partitionOrderBtn);
        settle();
        View panel = panel(R.id.leftOrderRecyclerView);
        RecyclerView left = panel.findViewById(R.id.leftOrderRecyclerView);
        RecyclerView right = panel.findViewById(R.id.rightOrderRecyclerView);
        assertEquals("2", rowText(left, 0, R.id.rowCount));
        // A tap on a left row moves one unit to the right, and a tap on that right row moves it
        // back.
        tap(left, 0);
        tap(right, 0);
        assertEquals(0, count(right));
        assertEquals("2", rowText(left, 0, R.id.rowCount));
        // With one Çorba moved right, 50 + 100 = 150 stays on the left.
        tap(left, 0);
        assertEquals("1", rowText(left, 0, R.id.rowCount));
        assertEquals("Çorba", rowText(right, 0, R.id.title));
        assertEquals("150.00 ₺", text(panel, R.id.parcaliOdemeSolFiyatTxt));
        press(panel.findViewById(R.id.partitionSuccess));
        Dialog payment = ShadowDialog.getLatestDialog();
        // Confirming without a payment method is refused with a message and pays nothing.
        press(payment.findViewById(R.id.selectBtn));
        assertEquals("Ödeme Yöntemini Seçiniz", message());
        tap(payment.findViewById(R.id.paymentMethodRecyclerView), 0);
        press(payment.findViewById(R.id.selectBtn));
        settle();
        // Only the chosen unit is paid, so 50 is paid, 150 is left and the table stays full.
        assertEquals("₺50.00", text(a, R.id.orderParentTotalPaidTxt));
        assertEquals("₺150.00", text(a, R.id.orderParentTotalRemainingTxt));
        assertEquals("full", status(salon, 0));

        click(a, R.id.partitionOrderBtn);
        settle();
        // The split panel now lists the one unpaid Çorba and the Köfte.
        assertEquals(2, count(left));
        assertEquals("1", rowText(left, 0, R.id.rowCount));
        // Two taps on row 0 move the rest, and paying it closes the table with 200 paid in all.
        tap(left, 0);
        tap(left, 0);
        press(panel.findViewById(R.id.partitionSuccess));
        payment = ShadowDialog.getLatestDialog();
        tap(payment.findViewById(R.id.paymentMethodRecyclerView), 0);
        press(payment.findViewById(R.id.selectBtn));
        settle();
        assertEquals("empty", status(salon, 0));
        assertEquals(200.0, bill(orderId).getAsJsonObject("order_summary").get("total_paid").getAsDouble(), 0.001);
        assertEquals(View.VISIBLE, a.findViewById(R.id.homeLayout).getVisibility());
    }

    @Test
    public void tablesCustomersAndExpensesPagesCallAWaiterAndLogOut() throws Exception {
        owner();
        section("Salon", 2);
        JsonObject c = new JsonObject();
        c.addProperty("unvan", "Acme Ltd");
        call("POST", "customercards.php", token, c);
        JsonObject e = new JsonObject();
        e.addProperty("title", "Tüp");
        e.addProperty("price", 300);
        call("POST", "expenses.php", token, e);
        // A staff user for the till to call from its staff list.
        addUser(owner, "staff");
        till();

        // Each menu button turns the view pager to its page (tables 1, customers 2, expenses 3),
        // each showing the one row set up.
        click(a, R.id.menuTablesBtn);
        settle();
        assertEquals(1, a.viewpager.getCurrentItem());
        assertEquals(1, count(a, R.id.fieldRecyclerView));
        click(a, R.id.menuCustomerBtn);
        settle();
        assertEquals(2, a.viewpager.getCurrentItem());
        assertEquals(1, count(a, R.id.customerRecyclerView));
        click(a, R.id.menuExpensesBtn);
        settle();
        assertEquals(3, a.viewpager.getCurrentItem());
        assertEquals(1, count(a, R.id.monthRecyclerView));

        // The staff dialog lists the staff user, and tapping row 0 calls them.
        click(a, R.id.callStaffBtn);
        RecyclerView staff = ShadowDialog.getLatestDialog().findViewById(R.id.staffRecyclerView);
        tap(staff, 0);
        settle();
        assertEquals("Personel çağrıldı", message());

        // Logging out starts LoginActivity.
        click(a, R.id.logoutAppBtn);
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyAmountIsRefused() throws Exception {
        owner();
        long salon = section("Salon", 1);
        order(table(salon, 0), product("Çorba", 50.0), 2);
        till();
        tap(a.findViewById(R.id.tablesRecyclerView), 0);
        settle();

        // An interim payment with a payment method but no amount is refused with a message.
        click(a, R.id.intermPaymentBtn);
        settle();
        View panel = panel(R.id.edtInterimPayment);
        tap(panel.findViewById(R.id.paymentMethodRecyclerView), 0);
        press(panel.findViewById(R.id.selectBtn));
        assertEquals("Lütfen tutarı giriniz", message());
        // The payment panel is closed before the discount panel is opened.
        press(panel.findViewById(R.id.cancelBtn));

        click(a, R.id.orderDiscountBtn);
        // A percent discount with no value is refused as well.
        press(panel(R.id.percentBtn).findViewById(R.id.selectBtn));
        assertEquals("Lütfen indirim miktarını giriniz", message());
        settle();
        // Nothing was booked, so 2 × 50 is still owed.
        assertEquals(100.0, bill(table(salon, 0)).getAsJsonObject("order_summary").get("remaining").getAsDouble(), 0.001);
    }

    // ------------------------------------------------------------------ steps through the screens

    private void partPayment(String amount) {
        // Enters the amount in the interim payment panel and pays it with payment method 0.
        click(a, R.id.intermPaymentBtn);
        settle();
        View panel = panel(R.id.edtInterimPayment);
        ((TextView) panel.findViewById(R.id.edtInterimPayment)).setText(amount);
        tap(panel.findViewById(R.id.paymentMethodRecyclerView), 0);
        press(panel.findViewById(R.id.selectBtn));
        settle();
    }

    /**
     * The discount panel takes an amount unless percentBtn is pressed first, which is what the
     * percent flag chooses.
     */
    private void discount(boolean percent, String value) {
        click(a, R.id.orderDiscountBtn);
        View panel = panel(R.id.percentBtn);
        if (percent) press(panel.findViewById(R.id.percentBtn));
        ((TextView) panel.findViewById(R.id.edtPrice)).setText(value);
        press(panel.findViewById(R.id.selectBtn));
        settle();
    }

    /** Opens the bill of the table at index from, then moves it onto the table at index to. */
    private void moveOrder(int from, int to) {
        tap(a.findViewById(R.id.tablesRecyclerView), from);
        settle();
        click(a, R.id.orderMoveTableBtn);
        settle();
        // The target table comes from the move panel's own table grid, not from the home screen's
        // grid.
        tap(panel(R.id.titleTxt).findViewById(R.id.tablesRecyclerView), to);
        // The move is confirmed in a dialog before anything changes.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.selectBtn));
        settle();
    }

    /** Taps the first product of the add-order panel's list; returns its detail dialog. */
    private static Dialog openProduct(View panel) {
        RecyclerView foods = panel.findViewById(R.id.foodListView);
        // Layout comes first so the product rows exist; findViewById then returns the first
        // cardView in the tree, which is the first product.
        layout(foods);
        press(foods.findViewById(R.id.cardView));
        settle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Creates a fresh organisation and keeps its token for every backend call.
     */
    private void owner() throws Exception {
        owner = newOrganisation();
        token = owner.get("token").getAsString();
    }

    private void till() throws Exception {
        // A checkout user signed in on a tablet lands on the till screen.
        a = (CheckOutDashboardActivity) signIn(addUser(owner, "checkout"), "tablet", CheckOutDashboardActivity.class);
        settle();
    }

    /** The panel (a view the fragment added over the screen) now shown that holds the view with this id. */
    private View panel(int id) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // Searches from the last child down, so the panel added last wins; hidden panels are
        // skipped, and child 0 is never checked, so the screen's own layout never counts as a
        // panel.
        for (int i = content.getChildCount() - 1; i > 0; i--) {
            View child = content.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child.findViewById(id) != null) return child;
        }
        throw new AssertionError("no panel shown with view " + id);
    }

    private static int count(Activity activity, int id) {
        // The id must name a RecyclerView, or the cast fails.
        return count((RecyclerView) activity.findViewById(id));
    }

    // ------------------------------------------------------------------ set-up data and checks on the backend

    private long section(String title, int tables) throws Exception {
        JsonObject b = new JsonObject();
        b.addProperty("title", title);
        b.addProperty("table_count", tables);
        b.addProperty("table_chair_count", 1);
        // Every table gets one chair, and the reply to the POST is not read.
        call("POST", "sections.php", token, b);
        JsonArray all = call("GET", "sections.php", token, null).getAsJsonObject().getAsJsonArray("sections");
        // The section listed last is taken to be the one just created.
        return all.get(all.size() - 1).getAsJsonObject().get("id").getAsLong();
    }

    private JsonObject tableJson(long section, int index) throws Exception {
        // The index is the table's position within its section's list.
        return call("GET", "tables.php?section_id=" + section, token, null).getAsJsonObject()
                .getAsJsonArray("tables").get(index).getAsJsonObject();
    }

    /** The table's id, or for a full table its order id. */
    private long table(long section, int index) throws Exception {
        JsonObject t = tableJson(section, index);
        // order_id is JSON null on an empty table.
        return t.get("order_id").isJsonNull() ? t.get("id").getAsLong() : t.get("order_id").getAsLong();
    }

    private String status(long section, int index) throws Exception {
        // The values checked in these tests are empty and full.
        return tableJson(section, index).get("table_status").getAsString();
    }

    private JsonObject bill(long orderId) throws Exception {
        // The bill, with its order_details lines and its order_summary totals.
        return call("GET", "orders.php?id=" + orderId, token, null).getAsJsonObject();
    }

    private long product(String name, double price) throws Exception {
        // The product gets no tax.
        return product(name, price, 0);
    }

    /** A product (tax a fraction) in a category and subcategory of its own. */
    private long product(String name, double price, double tax) throws Exception {
        JsonObject b = new JsonObject();
        b.addProperty("title", name);
        // The same body first creates a category, then, with category_id added, a subcategory of
        // the same title under it.
        long cat = call("POST", "categories.php", token, b).getAsJsonObject().getAsJsonObject("category").get("id").getAsLong();
        b.addProperty("category_id", cat);
        long sub = call("POST", "categories.php", token, b).getAsJsonObject().getAsJsonObject("category").get("id").getAsLong();
        JsonObject p = new JsonObject();
        p.addProperty("subcategory_id", sub);
        p.addProperty("name", name);
        p.addProperty("price", price);
        p.addProperty("tax", tax);
        return call("POST", "products.php", token, p).getAsJsonObject().get("id").getAsLong();
    }

    /** An open order on the table (null: a sale without a table); returns its id. */
    private long order(Long table, long product, int count) throws Exception {
        JsonObject line = new JsonObject();
        line.addProperty("id", product);
        line.addProperty("count", count);
        JsonArray products = new JsonArray();
        products.add(line);
        JsonObject b = new JsonObject();
        // Without table_id the order becomes a cashier sale.
        if (table != null) b.addProperty("table_id", table);
        b.add("products", products);
        return call("POST", "orders.php", token, b).getAsJsonObject().getAsJsonObject("order").get("id").getAsLong();
    }
}
