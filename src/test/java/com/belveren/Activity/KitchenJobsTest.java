/*
 * Runs the kitchen tablet's dashboard against the backend. Each test first builds an organisation
 * through direct HTTP calls in restaurant(), subcategory() and product(), places orders as the
 * waiter, then signs the kitchen user in and reads the list page's or the grouped page's
 * RecyclerViews. The fields are filled by restaurant(), so it must run before order(), open() or
 * any other use of the ids and users. Cola is routed to a second kitchen user, and the tests
 * expect it never to appear on this kitchen's screen.
 */
package com.belveren.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.adisyon.posa.R;
import com.belveren.AppTestBase;
import com.belveren.Fragment.KitchenGroupOrdersFragment;
import com.belveren.Fragment.KitchenListOrdersFragment;
import com.belveren.Helpers.MyPreferenceManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The kitchen screen: KitchenDashboardActivity with its list and grouped pages. */
public class KitchenJobsTest extends AppTestBase {

    /**
     * Set by restaurant() and used by order(), so every order is placed as the waiter rather than
     * the owner.
     */
    private String waiterToken;
    /**
     * kitchen is the user open() signs in; waiter signs in on the staff tablet in the ready-line
     * test.
     */
    private JsonObject kitchen, waiter;
    /**
     * Backend ids from restaurant(); they hold meaningful values only after it has run in the same
     * test.
     */
    private long soup, rice, cola, table1, table2;

    @Test
    public void listPollsTheLinesOfThisKitchen() throws Exception {
        // Must come before open(), which signs in the kitchen user that restaurant() creates.
        restaurant();
        KitchenDashboardActivity a = open();
        RecyclerView list = list(a, KitchenListOrdersFragment.class);
        assertEquals(0, list.getAdapter().getItemCount());

        // The order is placed after the screen is open, so it can reach the list only through the
        // screen's own reload and not through its first load.
        order(table1, soup, cola);
        // Moves the main looper's clock on three seconds so that timed callbacks due by then can
        // run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // One row, not two: cola's category belongs to the other kitchen user.
        waitUntil("the next poll", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Çorba", rowText(list, 0, R.id.titleTxt));
    }

    @Test
    public void readyLineLeavesTheListAndTheWaitersScreen() throws Exception {
        restaurant();
        // Table 2's only line is cola, which goes to the other kitchen, so this kitchen shows just
        // table 1's soup.
        order(table1, soup);
        order(table2, cola);
        KitchenDashboardActivity a = open();
        RecyclerView list = list(a, KitchenListOrdersFragment.class);
        assertEquals(1, list.getAdapter().getItemCount());

        // Marking the soup ready is expected to take it off this list after the reload.
        row(list, 0).findViewById(R.id.readyBtn).performClick();
        waitUntil("the list reloaded", () -> list.getAdapter().getItemCount() == 0);

        // The waiter now signs in on a tablet and opens the waiting orders screen from the tables
        // screen.
        Activity tables = signIn(waiter, "tablet", StaffTablesActivity.class);
        click(tables, R.id.waitingOrdersBtn);
        Activity waiting = next(tables, WaitingOrdersActivity.class);
        settle();
        RecyclerView rows = waiting.findViewById(R.id.kitchenOrderRecyclerView);
        // Only table 2's cola remains, so the soup that was marked ready no longer appears for the
        // waiter.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("2", rowText(rows, 0, R.id.tableTxt));
    }

    @Test
    public void groupedViewShowsOrdersAndMarksLineAndOrderReady() throws Exception {
        restaurant();
        // Table 1 gets two kitchen lines and table 2 gets one, giving two orders, with the first
        // holding two lines.
        order(table1, soup, rice);
        order(table2, soup);
        KitchenDashboardActivity a = open();
        click(a, R.id.groupBtn);
        settle();
        RecyclerView orders = list(a, KitchenGroupOrdersFragment.class);
        // The grouped page's detail list is a sibling of the orders list and is found through
        // their shared parent; it shows the lines of the first order.
        RecyclerView lines = ((View) orders.getParent()).findViewById(R.id.orderDetailRecyclerView);
        assertEquals(2, orders.getAdapter().getItemCount());
        assertEquals(2, lines.getAdapter().getItemCount());
        // The order title joins the section title and the table label.
        assertEquals("Salon - MASA 1", rowText(orders, 0, R.id.titleTxt));

        // Row 0 is Çorba. Marking it ready leaves Pilav as the only line of table 1.
        row(lines, 0).findViewById(R.id.readyBtn).performClick();
        waitUntil("one line left", () -> lines.getAdapter().getItemCount() == 1);
        assertEquals("Pilav", rowText(lines, 0, R.id.titleTxt));

        // Marks table 1's remaining line ready, so the whole order leaves and table 2 moves to the
        // top.
        click(a, R.id.allReadyBtn);
        waitUntil("the order gone", () -> orders.getAdapter().getItemCount() == 1);
        assertEquals("Salon - MASA 2", rowText(orders, 0, R.id.titleTxt));
        waitUntil("the next order's line", () -> lines.getAdapter().getItemCount() == 1);
    }

    @Test
    public void logout() throws Exception {
        restaurant();
        KitchenDashboardActivity a = open();
        click(a, R.id.logoutAppBtn);
        // The started intent, not the foreground activity, shows that logout leads to
        // LoginActivity.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The stored user is also expected to be cleared.
        assertNull(MyPreferenceManager.getInstance(a).getUser());
    }

    /** An organisation with a waiter, a kitchen (soup and rice), a bar (cola) and a section "Salon" of two tables. */
    private void restaurant() throws Exception {
        // A fresh organisation per test; its token authorises the setup calls below.
        JsonObject owner = newOrganisation();
        String token = owner.get("token").getAsString();
        kitchen = addUser(owner, "kitchen");
        waiter = addUser(owner, "staff");
        waiterToken = waiter.get("token").getAsString();
        long food = subcategory(token, kitchen);
        soup = product(token, food, "Çorba");
        rice = product(token, food, "Pilav");
        // A second kitchen user, never kept, receives cola's category. This gives cola a
        // destination other than the signed-in kitchen.
        cola = product(token, subcategory(token, addUser(owner, "kitchen")), "Kola");
        JsonObject s = new JsonObject();
        s.addProperty("title", "Salon");
        s.addProperty("table_count", 2);
        // Creates the section with two tables. Its id is read back with a GET because the POST
        // reply is not used.
        call("POST", "sections.php", token, s);
        // The organisation is new, so the first section is the one just made.
        long section = call("GET", "sections.php", token, null).getAsJsonObject().getAsJsonArray("sections")
                .get(0).getAsJsonObject().get("id").getAsLong();
        JsonArray tables = call("GET", "tables.php?section_id=" + section, token, null).getAsJsonObject().getAsJsonArray("tables");
        // Tables are taken in the order the backend lists them: index 0 is table 1 and index 1 is
        // table 2.
        table1 = tables.get(0).getAsJsonObject().get("id").getAsLong();
        table2 = tables.get(1).getAsJsonObject().get("id").getAsLong();
    }

    /** A category sent to the given kitchen user, with one subcategory; returns the subcategory. */
    private static long subcategory(String token, JsonObject kitchenUser) throws Exception {
        // The same body is posted twice. First, without category_id, it creates the category.
        // Then, with category_id added, it creates a subcategory with the same title and kitchen
        // under it.
        JsonObject b = new JsonObject();
        b.addProperty("title", "Yemek");
        b.addProperty("kitchen_id", kitchenUser.get("id").getAsLong());
        long cat = call("POST", "categories.php", token, b).getAsJsonObject().getAsJsonObject("category").get("id").getAsLong();
        b.addProperty("category_id", cat);
        // Returns the subcategory's id, which products are attached to.
        return call("POST", "categories.php", token, b).getAsJsonObject().getAsJsonObject("category").get("id").getAsLong();
    }

    private static long product(String token, long subcategory, String name) throws Exception {
        JsonObject p = new JsonObject();
        p.addProperty("subcategory_id", subcategory);
        p.addProperty("name", name);
        // Every product costs 40; none of these tests checks a price.
        p.addProperty("price", 40.0);
        return call("POST", "products.php", token, p).getAsJsonObject().get("id").getAsLong();
    }

    /** The waiter orders one of each product for a table. */
    private void order(long table, long... products) throws Exception {
        JsonArray lines = new JsonArray();
        // Each product becomes one line carrying only its id, with no count field.
        for (long id : products) {
            JsonObject line = new JsonObject();
            line.addProperty("id", id);
            lines.add(line);
        }
        JsonObject b = new JsonObject();
        b.addProperty("table_id", table);
        b.add("products", lines);
        call("POST", "orders.php", waiterToken, b);
    }

    private KitchenDashboardActivity open() {
        // Signs the kitchen user in as a "tablet" device, and settle() lets the first loads finish
        // before the caller reads lists.
        KitchenDashboardActivity a = (KitchenDashboardActivity) signIn(kitchen, "tablet", KitchenDashboardActivity.class);
        settle();
        return a;
    }

    /** The first list of the pager's page of the given fragment. */
    private static RecyclerView list(KitchenDashboardActivity a, Class<? extends Fragment> page) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                // The ids cross over: on the list page the rows are in orderDetailRecyclerView,
                // while the grouped page's order list is kitchenOrderRecyclerView.
                int id = page == KitchenListOrdersFragment.class ? R.id.orderDetailRecyclerView : R.id.kitchenOrderRecyclerView;
                return f.getView().findViewById(id);
            }
        }
        // Thrown when the fragment is not among the attached fragments.
        throw new AssertionError("no page " + page.getSimpleName());
    }
}
