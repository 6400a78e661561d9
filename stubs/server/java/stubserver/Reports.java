package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The report endpoints (report.php, salesreport.php, saleslist.php, paymentreport.php, expensesreport.php,
 * topproducts.php, dashboard.php, salesdetail.php), computed from Store on every call.
 *
 * A sale is an order in state completed, dated by its completion time; its money is what was paid on it.
 * Payment reports count the payment rows of orders that were not cancelled, dated by the payment. Only the
 * keys the app's callers read are written.
 */
class Reports {

    private static final String[] MONTHS = {"Ocak", "Şubat", "Mart", "Nisan", "Mayıs", "Haziran", "Temmuz",
            "Ağustos", "Eylül", "Ekim", "Kasım", "Aralık"};

    static void register(Map<String, Handler> routes) {
        routes.put("report.php", Reports::report);
        routes.put("salesreport.php", Reports::salesReport);
        routes.put("saleslist.php", Reports::salesList);
        routes.put("paymentreport.php", Reports::paymentReport);
        routes.put("expensesreport.php", Reports::expensesReport);
        routes.put("topproducts.php", Reports::topProducts);
        routes.put("dashboard.php", Reports::dashboard);
        routes.put("salesdetail.php", Reports::salesDetail);
    }

    // ---------------------------------------------------------------- helpers

    /** A "yyyy-MM-dd" day; a day past the month's end (2023-02-30) becomes its last day; null when absent or unreadable. */
    static LocalDate day(String s) {
        if (s == null) return null;
        try {
            String[] p = s.trim().split("-");
            int y = Integer.parseInt(p[0]), m = Integer.parseInt(p[1]), d = Integer.parseInt(p[2]);
            LocalDate first = LocalDate.of(y, m, 1);
            return first.withDayOfMonth(Math.max(1, Math.min(d, first.lengthOfMonth())));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static LocalDate begin(Req r) {
        LocalDate d = day(r.q("begin"));
        return d == null ? LocalDate.now() : d;
    }

    static LocalDate end(Req r) {
        LocalDate d = day(r.q("end"));
        return d == null ? LocalDate.now() : d;
    }

    static boolean in(LocalDateTime t, LocalDate from, LocalDate to) {
        if (t == null) return false;
        LocalDate d = t.toLocalDate();
        return !d.isBefore(from) && !d.isAfter(to);
    }

    static LocalDateTime saleTime(Store.Order o) {
        return o.completeDate != null ? o.completeDate : o.createDate;
    }

    /** The organisation's completed orders whose completion falls in [from, to]. */
    static List<Store.Order> sales(Req r, LocalDate from, LocalDate to) {
        List<Store.Order> res = new ArrayList<>();
        for (Store.Order o : Store.of(Store.orders, r.org.id)) {
            if (Store.COMPLETED.equals(o.status) && in(saleTime(o), from, to)) res.add(o);
        }
        res.sort(Comparator.comparing(Reports::saleTime));
        return res;
    }

    /** The organisation's payments in [from, to], leaving out those of cancelled orders. */
    static List<Store.Payment> payments(Req r, LocalDate from, LocalDate to) {
        List<Store.Payment> res = new ArrayList<>();
        for (Store.Payment p : Store.of(Store.payments, r.org.id)) {
            Store.Order o = Store.find(Store.orders, p.orderId, r.org.id);
            if (o != null && Store.CANCELLED.equals(o.status)) continue;
            if (from == null || in(p.createDate, from, to)) res.add(p);
        }
        return res;
    }

    static Map<String, Object> row() {
        return new LinkedHashMap<>();
    }

    static double add(Map<String, Object> m, String key, double v) {
        Object old = m.get(key);
        double n = Store.round2((old == null ? 0 : ((Number) old).doubleValue()) + v);
        m.put(key, n);
        return n;
    }

    static void inc(Map<String, Object> m, String key, int v) {
        Object old = m.get(key);
        m.put(key, (old == null ? 0 : ((Number) old).intValue()) + v);
    }

    static double num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? 0 : ((Number) v).doubleValue();
    }

    // ---------------------------------------------------------------- report.php

    static Object report(Req r) {
        if (r.has("hourly_sales")) return hourlySales(r);
        if (r.has("sales")) return dailySales(r);
        if (r.has("payments")) return paymentsByType(r);
        if (r.has("users")) return staffSales(r);
        if (r.has("top_products")) return topProductsReport(r);
        if (r.has("monthly_sales")) return monthlySales(r);
        return Req.fail("Bilinmeyen rapor");
    }

    /** Today's sales per hour: hour ("09"), total_price (paid). */
    static Object hourlySales(Req r) {
        LocalDate today = LocalDate.now();
        Map<Integer, Map<String, Object>> hours = new TreeMap<>();
        for (Store.Order o : sales(r, today, today)) {
            int h = saleTime(o).getHour();
            Map<String, Object> m = hours.computeIfAbsent(h, k -> row());
            m.put("hour", String.format(Locale.US, "%02d", h));
            add(m, "total_price", o.totalPaid());
        }
        return Req.ok("", "hourly_sales", new ArrayList<>(hours.values()));
    }

    /** Sales per day in [begin, end]: create_date ("yyyy-MM-dd 00:00:00"), sum_price (paid). */
    static Object dailySales(Req r) {
        Map<LocalDate, Map<String, Object>> days = new TreeMap<>();
        for (Store.Order o : sales(r, begin(r), end(r))) {
            LocalDate d = saleTime(o).toLocalDate();
            Map<String, Object> m = days.computeIfAbsent(d, k -> row());
            m.put("create_date", Store.fmt(d.atStartOfDay()));
            add(m, "sum_price", o.totalPaid());
        }
        return Req.ok("", "sales", new ArrayList<>(days.values()));
    }

    /** Payments in [begin, end] per payment type: payment_type, count, total_paid. */
    static Object paymentsByType(Req r) {
        Map<String, Map<String, Object>> types = new LinkedHashMap<>();
        for (Store.Payment p : payments(r, begin(r), end(r))) {
            String title = p.paymentType == null ? "" : p.paymentType;
            Map<String, Object> m = types.computeIfAbsent(title, k -> row());
            m.put("payment_type", title);
            inc(m, "count", 1);
            add(m, "total_paid", p.amount);
        }
        return Req.ok("", "payments", new ArrayList<>(types.values()));
    }

    /** Sales per user who took the order, in [begin, end], best first: fullname, image_url, role, sales_count, sum_price. */
    static Object staffSales(Req r) {
        Map<Long, Map<String, Object>> byUser = new LinkedHashMap<>();
        for (Store.Order o : sales(r, begin(r), end(r))) {
            Map<String, Object> m = byUser.get(o.userId);
            if (m == null) {
                Store.User u = Store.find(Store.users, o.userId, r.org.id);
                m = row();
                m.put("fullname", u == null ? "" : u.fullName().trim());
                m.put("image_url", u == null ? null : u.imageUrl);
                m.put("role", u == null || u.role == null ? "" : u.role);
                byUser.put(o.userId, m);
            }
            inc(m, "sales_count", 1);
            add(m, "sum_price", o.totalPaid());
        }
        List<Map<String, Object>> list = new ArrayList<>(byUser.values());
        list.sort((a, b) -> Double.compare(num(b, "sum_price"), num(a, "sum_price")));
        return Req.ok("", "top_products", list);
    }

    /** Products sold in [begin, end], most sold first: product_title, sales_count (units), sales_price. */
    static Object topProductsReport(Req r) {
        Map<String, Map<String, Object>> byProduct = new LinkedHashMap<>();
        for (Store.Order o : sales(r, begin(r), end(r))) {
            for (Store.Line l : o.activeLines()) {
                String key = l.productId != null ? "id:" + l.productId : "title:" + l.productTitle;
                Map<String, Object> m = byProduct.computeIfAbsent(key, k -> row());
                m.put("product_title", l.productTitle);
                inc(m, "sales_count", l.count);
                add(m, "sales_price", l.gift ? 0 : l.gross());
            }
        }
        List<Map<String, Object>> list = new ArrayList<>(byProduct.values());
        list.sort((a, b) -> Double.compare(num(b, "sales_count"), num(a, "sales_count")));
        return Req.ok("", "top_products", list);
    }

    /** Sales per calendar month in [begin, end], oldest first: month (Turkish name), total_paid. */
    static Object monthlySales(Req r) {
        Map<String, Map<String, Object>> months = new TreeMap<>();
        for (Store.Order o : sales(r, begin(r), end(r))) {
            LocalDateTime t = saleTime(o);
            Map<String, Object> m = months.computeIfAbsent(String.format(Locale.US, "%04d-%02d", t.getYear(), t.getMonthValue()), k -> row());
            m.put("month", MONTHS[t.getMonthValue() - 1]);
            add(m, "total_paid", o.totalPaid());
        }
        return Req.ok("", "monthly_sales", new ArrayList<>(months.values()));
    }

    // ---------------------------------------------------------------- salesreport.php, saleslist.php

    /** ?type=hour&begin=D: the day's sales per hour: title ("14:00"), total_price. */
    static Object salesReport(Req r) {
        if (!"hour".equals(r.q("type"))) return Req.fail("Bilinmeyen rapor");
        LocalDate d = begin(r);
        Map<Integer, Map<String, Object>> hours = new TreeMap<>();
        for (Store.Order o : sales(r, d, d)) {
            int h = saleTime(o).getHour();
            Map<String, Object> m = hours.computeIfAbsent(h, k -> row());
            m.put("title", String.format(Locale.US, "%02d:00", h));
            add(m, "total_price", o.totalPrice());
        }
        return Req.ok("", "report", new ArrayList<>(hours.values()));
    }

    /** ?perday&begin&end: sales per day: title ("yyyy-MM-dd"), total_paid. */
    static Object salesList(Req r) {
        Map<LocalDate, Map<String, Object>> days = new TreeMap<>();
        for (Store.Order o : sales(r, begin(r), end(r))) {
            LocalDate d = saleTime(o).toLocalDate();
            Map<String, Object> m = days.computeIfAbsent(d, k -> row());
            m.put("title", d.toString());
            add(m, "total_paid", o.totalPaid());
        }
        return Req.ok("", "report", new ArrayList<>(days.values()));
    }

    // ---------------------------------------------------------------- paymentreport.php

    /** All payments per payment type: title, count, sum (a String like "1530.50"). */
    static Object paymentReport(Req r) {
        Map<String, Map<String, Object>> types = new LinkedHashMap<>();
        Map<String, Double> sums = new LinkedHashMap<>();
        for (Store.Payment p : payments(r, null, null)) {
            String title = p.paymentType == null ? "" : p.paymentType;
            Map<String, Object> m = types.computeIfAbsent(title, k -> row());
            m.put("title", title);
            inc(m, "count", 1);
            double s = Store.round2(sums.getOrDefault(title, 0.0) + p.amount);
            sums.put(title, s);
            m.put("sum", String.format(Locale.US, "%.2f", s));
        }
        return Req.ok("", "report", new ArrayList<>(types.values()));
    }

    // ---------------------------------------------------------------- expensesreport.php

    /**
     * ?permonth: expenses per month, newest first: title ("yyyy-MM"), count, total_price.
     * ?begin&end: the expenses in range, newest first: id, title, expenses_date, price, image_url (the category's).
     * The app always ends a month at day 30, so an end in the begin's month from day 28 on means the month's last day.
     */
    static Object expensesReport(Req r) {
        List<Store.Expense> all = Store.of(Store.expenses, r.org.id);
        all.sort((a, b) -> b.expensesDate.compareTo(a.expensesDate));
        if (r.has("permonth")) {
            Map<String, Map<String, Object>> months = new TreeMap<>(Comparator.reverseOrder());
            for (Store.Expense e : all) {
                LocalDateTime t = e.expensesDate;
                String title = String.format(Locale.US, "%04d-%02d", t.getYear(), t.getMonthValue());
                Map<String, Object> m = months.computeIfAbsent(title, k -> row());
                m.put("title", title);
                inc(m, "count", 1);
                add(m, "total_price", e.price);
            }
            return Req.ok("", "report", new ArrayList<>(months.values()));
        }
        LocalDate from = begin(r), to = end(r);
        if (to.getYear() == from.getYear() && to.getMonth() == from.getMonth() && to.getDayOfMonth() >= 28) {
            to = to.withDayOfMonth(to.lengthOfMonth());
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Expense e : all) {
            if (!in(e.expensesDate, from, to)) continue;
            Store.ExpenseCategory c = Store.find(Store.expenseCategories, e.categoryId, r.org.id);
            Map<String, Object> m = row();
            m.put("id", e.id);
            m.put("title", e.title == null ? "" : e.title);
            m.put("expenses_date", Store.fmt(e.expensesDate));
            m.put("price", e.price);
            m.put("image_url", c == null ? null : c.imageUrl);
            list.add(m);
        }
        return Req.ok("", "report", list);
    }

    // ---------------------------------------------------------------- topproducts.php

    /** ?gram&begin&end: gram-sold lines of the sales in range per product, highest total first: title, total_price, sum_gram_value, image_url. */
    static Object topProducts(Req r) {
        if (!r.has("gram")) return Req.fail("Bilinmeyen rapor");
        Map<String, Map<String, Object>> byProduct = new LinkedHashMap<>();
        for (Store.Order o : sales(r, begin(r), end(r))) {
            for (Store.Line l : o.activeLines()) {
                if (!l.isGram) continue;
                String key = l.productId != null ? "id:" + l.productId : "title:" + l.productTitle;
                Map<String, Object> m = byProduct.get(key);
                if (m == null) {
                    Store.Product p = Store.find(Store.products, l.productId, r.org.id);
                    m = row();
                    m.put("title", l.productTitle);
                    m.put("image_url", p != null && p.imageUrl != null ? p.imageUrl : l.imageUrl);
                    byProduct.put(key, m);
                }
                add(m, "total_price", l.gift ? 0 : l.gross());
                add(m, "sum_gram_value", (l.gramValue == null ? 0 : l.gramValue) * (double) l.count);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>(byProduct.values());
        list.sort((a, b) -> Double.compare(num(b, "total_price"), num(a, "total_price")));
        return Req.ok("", "top_products", list);
    }

    // ---------------------------------------------------------------- dashboard.php, salesdetail.php

    static String feedStatus(String status) {
        switch (status) {
            case Store.COMPLETED: return "Tamamlandı";
            case Store.CANCELLED: return "İptal";
            case Store.WAITING: return "waiting";
            default: return "Hazırlanıyor";
        }
    }

    /**
     * Today's figures: today_completed_orders, today_cancelled_orders, today_total_paid (payments received today)
     * and todays_table_order_transactions (the table orders opened or closed today, newest first).
     */
    static Object dashboard(Req r) {
        LocalDate today = LocalDate.now();
        int completed = 0, cancelled = 0;
        List<Store.Order> feed = new ArrayList<>();
        for (Store.Order o : Store.of(Store.orders, r.org.id)) {
            if (Store.COMPLETED.equals(o.status) && in(saleTime(o), today, today)) completed++;
            if (Store.CANCELLED.equals(o.status) && in(o.cancelDate, today, today)) cancelled++;
            if (o.tableId != null && (in(o.createDate, today, today) || in(o.completeDate, today, today)
                    || in(o.cancelDate, today, today) || in(o.cardDate, today, today))) feed.add(o);
        }
        double paid = 0;
        for (Store.Payment p : payments(r, today, today)) paid += p.amount;

        feed.sort(Comparator.comparing((Store.Order o) -> o.createDate).thenComparing(o -> o.id).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Order o : feed) {
            Store.User u = Store.find(Store.users, o.userId, r.org.id);
            Store.Section s = Store.find(Store.sections, o.sectionId, r.org.id);
            Store.Table t = Store.find(Store.tables, o.tableId, r.org.id);
            Map<String, Object> m = row();
            m.put("id", o.id);
            m.put("fullname", u == null ? "" : u.fullName().trim());
            m.put("create_date", Store.fmt(o.createDate));
            m.put("total_price", Store.round2(o.totalPrice() - o.discount));
            m.put("total_paid", o.totalPaid());
            m.put("section", s == null ? "" : s.title);
            m.put("table", t == null ? "" : t.title);
            m.put("status", feedStatus(o.status));
            rows.add(m);
        }

        Map<String, Object> d = row();
        d.put("today_completed_orders", completed);
        d.put("today_cancelled_orders", cancelled);
        d.put("today_total_paid", Store.round2(paid));
        d.put("todays_table_order_transactions", rows);
        return Req.ok("", "dashboard", d);
    }

    /** ?id=: the order's lines: product_title, price (the line's total, 0 for a gift). */
    static Object salesDetail(Req r) {
        Store.Order o = Store.find(Store.orders, r.qLong("id"), r.org.id);
        if (o == null) return Req.fail("Sipariş bulunamadı");
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Store.Line l : o.activeLines()) {
            Map<String, Object> m = row();
            m.put("product_title", l.productTitle);
            m.put("price", l.gift ? 0 : l.gross());
            lines.add(m);
        }
        return Req.ok("", "orderDetails", lines);
    }
}
