package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders, payments, customer debts and the kitchen: order.php, orders.php, ordercancel.php, cancel.php,
 * tablediscount.php, tablecanceldiscount.php, ordergift.php, ordercancelgift.php, movetable.php,
 * complete.php, partpayment.php, splitpayment.php, customerpayment.php, cardorders.php,
 * completecardorder.php, kitchenorders.php.
 */
class Orders {

    static void register(Map<String, Handler> routes) {
        routes.put("order.php", Orders::order);
        routes.put("orders.php", Orders::orders);
        routes.put("ordercancel.php", Orders::orderCancel);
        routes.put("cancel.php", Orders::cancel);
        routes.put("tablediscount.php", r -> discount(r, true));
        routes.put("tablecanceldiscount.php", r -> discount(r, false));
        routes.put("ordergift.php", r -> gift(r, true));
        routes.put("ordercancelgift.php", r -> gift(r, false));
        routes.put("movetable.php", Orders::moveTable);
        routes.put("complete.php", Orders::complete);
        routes.put("partpayment.php", Orders::partPayment);
        routes.put("splitpayment.php", Orders::splitPayment);
        routes.put("customerpayment.php", Orders::customerPayment);
        routes.put("cardorders.php", Orders::cardOrders);
        routes.put("completecardorder.php", Orders::completeCardOrder);
        routes.put("kitchenorders.php", Orders::kitchen);
    }

    // ---------------------------------------------------------------- building orders

    static Store.Order newOrder(Req r, Store.Table t) {
        Store.Order o = new Store.Order();
        o.id = Store.nextId();
        o.orgId = r.org.id;
        o.userId = r.user.id;
        if (t != null) {
            o.tableId = t.id;
            o.sectionId = t.sectionId;
        }
        o.createDate = LocalDateTime.now();
        Store.orders.add(o);
        return o;
    }

    /** The open order of the table, or a new one; null when the table is unknown or passive. */
    static Store.Order orderForTable(Req r, Long tableId) {
        Store.Table t = Store.find(Store.tables, tableId, r.org.id);
        if (t == null || !t.active) return null;
        Store.Order o = Store.openOrderOfTable(t.id);
        return o != null ? o : newOrder(r, t);
    }

    /** A new line for a product; null when the product or serving is unknown. */
    static Store.Line newLine(Req r, Long productId, Long servingId, int count, String note) {
        Store.Product p = Store.find(Store.products, productId, r.org.id);
        if (p == null || count < 1) return null;
        Store.Serving s = null;
        for (Store.Serving v : Store.servings) {
            if (v.productId == p.id && (servingId == null ? v.isDefault : v.id == servingId)) s = v;
        }
        if (s == null) return null;
        Store.Category c = Store.find(Store.categories, p.categoryId, r.org.id);
        Store.Line l = new Store.Line();
        l.id = Store.nextId();
        l.productId = p.id;
        l.productTitle = p.name;
        l.imageUrl = p.imageUrl;
        l.count = count;
        l.tax = p.tax;
        l.price = p.price / (1 + p.tax);
        l.servingId = s.id;
        l.servingTitle = s.title;
        l.servingFark = s.fark;
        l.isGram = s.isGram;
        l.gramValue = s.gramValue;
        l.note = note == null || note.isEmpty() ? null : note;
        l.kitchenId = c == null ? null : c.kitchenId;
        l.createDate = LocalDateTime.now();
        return l;
    }

    static void addLines(Store.Order o, List<Store.Line> lines) {
        for (Store.Line l : lines) {
            l.orderId = o.id;
            o.lines.add(l);
        }
    }

    /** POST order.php: the menu tablet's cart, one item per unit; GET ?status=cashier: open sales without a table. */
    static Object order(Req r) {
        if (r.method.equals("GET")) {
            List<Object> list = new ArrayList<>();
            for (Store.Order o : Store.of(Store.orders, r.org.id)) {
                if (o.tableId == null && o.status.equals(Store.OPEN)) list.add(orderJson(o));
            }
            return Req.ok("", "orders", list);
        }
        List<Store.Line> lines = new ArrayList<>();
        if (r.body.has("items") && r.body.get("items").isJsonArray()) {
            for (JsonElement e : r.body.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                Long pid = num(it, "id");
                JsonObject sv = it.has("servings") && it.get("servings").isJsonObject() ? it.getAsJsonObject("servings") : new JsonObject();
                String note = it.has("note") && !it.get("note").isJsonNull() ? it.get("note").getAsString() : null;
                Store.Line l = newLine(r, pid, num(sv, "id"), 1, note);
                if (l == null) return Req.fail("Ürün bulunamadı");
                if (it.has("gram_value") && !it.get("gram_value").isJsonNull()) {
                    // a gram item: the tablet prices the weighed amount itself
                    l.isGram = true;
                    l.gramValue = (int) it.get("gram_value").getAsDouble();
                    if (sv.has("price") && !sv.get("price").isJsonNull()) {
                        l.servingFark = sv.get("price").getAsDouble() - l.price * (1 + l.tax);
                    }
                }
                Store.Line same = null;
                for (Store.Line x : lines) {
                    if (x.productId.equals(l.productId) && x.servingId.equals(l.servingId) && !l.isGram && !x.isGram
                            && (x.note == null ? l.note == null : x.note.equals(l.note))) same = x;
                }
                if (same != null) same.count++;
                else lines.add(l);
            }
        }
        if (lines.isEmpty()) return Req.fail("Sepet boş");
        Store.Order o;
        if (r.l("table") != null) {
            o = orderForTable(r, r.l("table"));
            if (o == null) return Req.fail("Masa bulunamadı");
        } else {
            o = newOrder(r, null);
        }
        addLines(o, lines);
        return Req.ok("Siparişiniz alındı");
    }

    static Long num(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull()) return null;
        try {
            return o.get(key).getAsLong();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static Map<String, Object> orderJson(Store.Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("total_price", o.totalPrice());
        m.put("create_date", Store.fmt(o.createDate));
        return m;
    }

    static Map<String, Object> lineJson(Store.Line l) {
        List<Object> ads = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        for (Store.LineAdditive a : l.additives) {
            Map<String, Object> am = new LinkedHashMap<>();
            am.put("id", a.id);
            am.put("title", a.title);
            am.put("price_with_tax", a.priceWithTax);
            ads.add(am);
            names.append(names.length() > 0 ? ", " : "").append(a.title);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", l.id);
        m.put("product_id", l.productId);
        m.put("product_title", l.productTitle);
        m.put("product_count", l.count);
        m.put("price", l.price);
        m.put("tax", l.tax);
        m.put("total_price", l.gross());
        m.put("gift", l.gift);
        m.put("paid", l.paid);
        m.put("servings_title", l.servingTitle);
        m.put("servings_fark", l.servingFark);
        m.put("additives", ads);
        m.put("additives_string", names.toString());
        m.put("note", l.note == null ? "" : l.note);
        return m;
    }

    static Map<String, Object> summaryJson(Store.Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("total_price", o.totalPrice());
        m.put("total_tax", o.totalTax());
        m.put("total_tax_free_price", Store.round2(o.totalPrice() - o.totalTax()));
        m.put("total_discount", o.discount);
        m.put("total_gift", o.totalGift());
        m.put("total_paid", o.totalPaid());
        m.put("remaining", o.remaining());
        return m;
    }

    /** The line with this id in an order of the organisation, or null. */
    static Store.Line line(Req r, Long id) {
        if (id == null) return null;
        for (Store.Order o : Store.of(Store.orders, r.org.id)) {
            for (Store.Line l : o.lines) if (l.id == id) return l;
        }
        return null;
    }

    static Store.Order orderOf(Store.Line l) {
        for (Store.Order o : Store.orders) if (o.id == l.orderId) return o;
        return null;
    }

    static Object orders(Req r) {
        long org = r.org.id;
        if (r.method.equals("GET")) {
            if ("cancelled".equals(r.q("type"))) {
                List<Store.Order> rows = new ArrayList<>();
                LocalDateTime from = LocalDateTime.now().minusHours(1);
                for (Store.Order o : Store.of(Store.orders, org)) {
                    if (o.status.equals(Store.CANCELLED) && (!r.has("last_hour") || o.cancelDate.isAfter(from))) rows.add(o);
                }
                rows.sort(Comparator.comparing((Store.Order o) -> o.cancelDate).reversed());
                List<Object> list = new ArrayList<>();
                for (Store.Order o : rows) {
                    Store.User u = Store.find(Store.users, o.userId, org);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", o.id);
                    m.put("total_price", o.totalPrice());
                    m.put("fullname", u == null ? null : u.fullName());
                    m.put("cancel_reason", o.cancelReason);
                    list.add(m);
                }
                return Req.ok("", "orders", list);
            }
            Store.Order o = Store.find(Store.orders, r.qLong("id"), org);
            if (o == null) {
                Map<String, Object> m = Req.fail("Sipariş bulunamadı");
                m.put("order_details", new ArrayList<>());
                return m;
            }
            List<Object> details = new ArrayList<>();
            for (Store.Line l : o.activeLines()) details.add(lineJson(l));
            Map<String, Object> m = Req.ok("");
            m.put("order_details", details);
            m.put("order_summary", summaryJson(o));
            return m;
        }
        // POST: the cashier's or waiter's cart. Its caller counts only HTTP 200 as success, so a refusal is a 400.
        Map<String, Object> m = addCart(r);
        if (Boolean.TRUE.equals(m.get("status"))) return m;
        return StubServer.json(400, m);
    }

    /** POST orders.php (SepetListModel): lines for an order, a table's open order or a new sale without a table. */
    static Map<String, Object> addCart(Req r) {
        long org = r.org.id;
        List<Store.Line> lines = new ArrayList<>();
        if (r.body.has("products") && r.body.get("products").isJsonArray()) {
            for (JsonElement e : r.body.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject sv = p.has("serving") && p.get("serving").isJsonObject() ? p.getAsJsonObject("serving") : new JsonObject();
                Long count = num(p, "count");
                String note = p.has("note") && !p.get("note").isJsonNull() ? p.get("note").getAsString() : null;
                Store.Line l = newLine(r, num(p, "id"), num(sv, "id"), count == null ? 1 : count.intValue(), note);
                if (l == null) return Req.fail("Ürün bulunamadı");
                if (p.has("additives") && p.get("additives").isJsonArray()) {
                    for (JsonElement ae : p.getAsJsonArray("additives")) {
                        Long aid = num(ae.getAsJsonObject(), "id");
                        for (Store.Additive x : Store.additives) {
                            if (aid == null || x.id != aid || x.productId != l.productId) continue;
                            Store.LineAdditive la = new Store.LineAdditive();
                            la.id = x.id;
                            la.title = x.title;
                            la.priceWithTax = x.fark;
                            l.additives.add(la);
                        }
                    }
                }
                lines.add(l);
            }
        }
        if (lines.isEmpty()) return Req.fail("Sepet boş");
        Store.Order o;
        if (r.l("order_id") != null) {
            o = Store.find(Store.orders, r.l("order_id"), org);
            if (o == null || !o.status.equals(Store.OPEN)) return Req.fail("Sipariş bulunamadı");
        } else if (r.l("table_id") != null) {
            o = orderForTable(r, r.l("table_id"));
            if (o == null) return Req.fail("Masa bulunamadı");
        } else {
            o = newOrder(r, null);
        }
        addLines(o, lines);
        return Req.ok("Sipariş eklendi", "order", orderJson(o));
    }

    /** PUT ordercancel.php {id}: cancels one line. */
    static Object orderCancel(Req r) {
        Store.Line l = line(r, r.l("id"));
        if (l == null || l.cancelled) return Req.fail("Ürün bulunamadı");
        Store.Order o = orderOf(l);
        if (!o.status.equals(Store.OPEN)) return Req.fail("Sipariş açık değil");
        l.cancelled = true;
        return Req.ok("Ürün iptal edildi");
    }

    /** PUT cancel.php {order_id, cancel_reason?} cancels an open order; {order_id, re_open:true} re-opens it. */
    static Object cancel(Req r) {
        Store.Order o = Store.find(Store.orders, r.l("order_id"), r.org.id);
        if (o == null) return Req.fail("Sipariş bulunamadı");
        if (Boolean.TRUE.equals(r.b("re_open"))) {
            if (!o.status.equals(Store.CANCELLED)) return Req.fail("Sipariş iptal edilmemiş");
            if (o.tableId != null && Store.openOrderOfTable(o.tableId) != null) return Req.fail("Masa şu anda dolu");
            o.status = Store.OPEN;
            o.cancelReason = null;
            o.cancelDate = null;
            return Req.ok("İşlem geri alındı");
        }
        if (!o.status.equals(Store.OPEN)) return Req.fail("Sipariş açık değil");
        o.status = Store.CANCELLED;
        o.cancelReason = r.s("cancel_reason");
        o.cancelDate = LocalDateTime.now();
        return Req.ok("Sipariş iptal edildi");
    }

    /** tablediscount.php / tablecanceldiscount.php {table_id, field_id, discount, id}: a sale without a table by its id. */
    static Object discount(Req r, boolean add) {
        Long tid = r.l("table_id");
        Store.Order o = tid == null ? Store.find(Store.orders, r.l("id"), r.org.id)
                : Store.find(Store.tables, tid, r.org.id) == null ? null : Store.openOrderOfTable(tid);
        if (o == null || !o.status.equals(Store.OPEN)) return Req.fail("Masa bulunamadı");
        Double d = r.d("discount");
        if (d == null || d <= 0) return Req.fail("Geçersiz indirim");
        if (add) {
            if (d > o.remaining()) return Req.fail("İndirim kalan tutardan büyük olamaz");
            o.discount = Store.round2(o.discount + d);
        } else {
            o.discount = Math.max(0, Store.round2(o.discount - d));
        }
        return Req.ok(add ? "İndirim uygulandı" : "İndirim kaldırıldı");
    }

    /** ordergift.php / ordercancelgift.php {id, price}: marks a line as a gift or undoes it. */
    static Object gift(Req r, boolean on) {
        Store.Line l = line(r, r.l("id"));
        if (l == null || l.cancelled) return Req.fail("Ürün bulunamadı");
        Store.Order o = orderOf(l);
        if (!o.status.equals(Store.OPEN)) return Req.fail("Sipariş açık değil");
        if (l.gift == on) return Req.fail(on ? "Ürün zaten ikram" : "Ürün ikram değil");
        if (on && l.gross() > o.remaining()) return Req.fail("Ödenmiş ürün ikram edilemez");
        l.gift = on;
        return Req.ok(on ? "Ürün ikram edildi" : "İkram geri alındı");
    }

    /** POST movetable.php: moves an order to an empty table or merges it into the target's open order. */
    static Object moveTable(Req r) {
        long org = r.org.id;
        Store.Order o = Store.find(Store.orders, r.l("sales_id"), org);
        if (o == null || !o.status.equals(Store.OPEN)) return Req.fail("Sipariş bulunamadı");
        Store.Table t = Store.find(Store.tables, r.l("table_id"), org);
        if (t == null || !t.active) return Req.fail("Masa bulunamadı");
        if (o.tableId != null && o.tableId == t.id) return Req.fail("Sipariş zaten bu masada");
        Store.Order target = Store.openOrderOfTable(t.id);
        if (target == null) {
            o.tableId = t.id;
            o.sectionId = t.sectionId;
            return Req.ok("Taşıma işlemi gerçekleşti");
        }
        for (Store.Line l : o.lines) l.orderId = target.id;
        target.lines.addAll(o.lines);
        for (Store.Payment p : Store.payments) if (p.orderId == o.id) p.orderId = target.id;
        target.discount = Store.round2(target.discount + o.discount);
        Store.orders.remove(o);
        return Req.ok("Masalar birleştirildi");
    }

    // ---------------------------------------------------------------- payments

    /** The payment type payment_id of the body. */
    static Store.PaymentType paymentType(Req r) {
        return Store.find(Store.paymentTypes, r.l("payment_id"), r.org.id);
    }

    static void pay(Store.Order o, Store.PaymentType t, double amount) {
        Store.Payment p = new Store.Payment();
        p.id = Store.nextId();
        p.orgId = o.orgId;
        p.orderId = o.id;
        p.paymentType = t.title;
        p.amount = Store.round2(amount);
        p.createDate = LocalDateTime.now();
        Store.payments.add(p);
    }

    static void close(Store.Order o) {
        o.status = Store.COMPLETED;
        o.completeDate = LocalDateTime.now();
    }

    /** Pays what remains of the order (when it is in the given state) with payment_id, and closes it. */
    static Object payRest(Req r, Long id, String state, String notFound) {
        Store.Order o = Store.find(Store.orders, id, r.org.id);
        if (o == null || !o.status.equals(state)) return Req.fail(notFound);
        Store.PaymentType t = paymentType(r);
        if (t == null) return Req.fail("Ödeme tipi bulunamadı");
        if (o.remaining() > 0) pay(o, t, o.remaining());
        close(o);
        return Req.ok("Ödeme alındı");
    }

    /** PUT complete.php {order_id (or id), payment_id, payment_type}: pays the rest and closes. */
    static Object complete(Req r) {
        return payRest(r, r.l("order_id") != null ? r.l("order_id") : r.l("id"), Store.OPEN, "Sipariş bulunamadı");
    }

    /** PUT partpayment.php {id, payment_id, paid}: closes the order when nothing remains. */
    static Object partPayment(Req r) {
        Store.Order o = Store.find(Store.orders, r.l("id"), r.org.id);
        if (o == null || !o.status.equals(Store.OPEN)) return Req.fail("Sipariş bulunamadı");
        Store.PaymentType t = paymentType(r);
        if (t == null) return Req.fail("Ödeme tipi bulunamadı");
        Double paid = r.d("paid");
        return payPart(o, t, paid == null ? 0 : paid);
    }

    /** Pays a positive amount, at most what remains, on the order; closes it when nothing remains. */
    static Map<String, Object> payPart(Store.Order o, Store.PaymentType t, double amount) {
        if (amount <= 0) return Req.fail("Geçersiz tutar");
        if (Store.round2(amount) > o.remaining()) return Req.fail("Tutar kalan tutardan büyük olamaz");
        pay(o, t, amount);
        if (o.remaining() == 0) close(o);
        return Req.ok("Ödeme alındı");
    }

    /**
     * PUT splitpayment.php {sales_id, payment_id, payments:[{id, paid}]}: one entry per unit paid. Each
     * line keeps what was paid on it, which orders.php sends as the line's paid.
     */
    static Object splitPayment(Req r) {
        Store.Order o = Store.find(Store.orders, r.l("sales_id"), r.org.id);
        if (o == null || !o.status.equals(Store.OPEN)) return Req.fail("Sipariş bulunamadı");
        Store.PaymentType t = paymentType(r);
        if (t == null) return Req.fail("Ödeme tipi bulunamadı");
        Map<Store.Line, Double> paid = new LinkedHashMap<>();
        if (r.body.has("payments") && r.body.get("payments").isJsonArray()) {
            for (JsonElement e : r.body.getAsJsonArray("payments")) {
                JsonObject p = e.getAsJsonObject();
                Store.Line l = line(r, num(p, "id"));
                if (l == null || l.orderId != o.id || l.cancelled) return Req.fail("Ürün bulunamadı");
                double amount = p.has("paid") && !p.get("paid").isJsonNull() ? p.get("paid").getAsDouble() : 0;
                paid.merge(l, amount, Double::sum);
            }
        }
        Map<String, Object> m = payPart(o, t, paid.values().stream().mapToDouble(Double::doubleValue).sum());
        if (Boolean.TRUE.equals(m.get("status"))) paid.forEach((l, amount) -> l.paid = Store.round2(l.paid + amount));
        return m;
    }

    /** PUT customerpayment.php {id, table_id, field_id, card_id}: the bill becomes the customer's debt. */
    static Object customerPayment(Req r) {
        Store.Order o = Store.find(Store.orders, r.l("id"), r.org.id);
        if (o == null || !o.status.equals(Store.OPEN)) return Req.fail("Sipariş bulunamadı");
        Store.Customer c = Store.find(Store.customers, r.l("card_id"), r.org.id);
        if (c == null) return Req.fail("Cari bulunamadı");
        if (o.remaining() <= 0) return Req.fail("Ödenecek tutar yok");
        o.status = Store.WAITING;
        o.cardId = c.id;
        o.cardDate = LocalDateTime.now();
        return Req.ok("Hesap müşteriye aktarıldı");
    }

    static Object cardOrders(Req r) {
        Long card = r.qLong("id");
        boolean paid = "complete".equals(r.q("status"));
        List<Object> list = new ArrayList<>();
        for (Store.Order o : Store.of(Store.orders, r.org.id)) {
            if (card == null || o.cardId == null || !o.cardId.equals(card)) continue;
            if (paid ? !o.status.equals(Store.COMPLETED) : !o.status.equals(Store.WAITING)) continue;
            Store.Table t = Store.find(Store.tables, o.tableId, r.org.id);
            String day = o.cardDate.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.id);
            m.put("title", (t == null ? "Direkt Satış" : "Masa " + t.title) + " - " + day);
            m.put("balance", o.remaining());
            m.put("total_paid", o.totalPaid());
            list.add(m);
        }
        return Req.ok("", "card_orders", list);
    }

    /** PUT completecardorder.php {id, payment_id}: settles a customer's debt. */
    static Object completeCardOrder(Req r) {
        return payRest(r, r.l("id"), Store.WAITING, "Borç bulunamadı");
    }

    // ---------------------------------------------------------------- kitchen

    /** Lines still waiting in the kitchen, oldest first, for a kitchen user only its categories' (and unassigned) ones. */
    static List<Store.Line> waitingLines(Req r, Long orderId) {
        List<Store.Line> list = new ArrayList<>();
        for (Store.Order o : Store.of(Store.orders, r.org.id)) {
            if (o.status.equals(Store.CANCELLED) || (orderId != null && o.id != orderId)) continue;
            for (Store.Line l : o.activeLines()) {
                if (!l.kitchenStatus.equals("waiting")) continue;
                if (r.user.role.equals("kitchen") && l.kitchenId != null && l.kitchenId != r.user.id) continue;
                list.add(l);
            }
        }
        list.sort(Comparator.comparing((Store.Line l) -> l.createDate).thenComparing(l -> l.id));
        return list;
    }

    static Map<String, Object> kitchenLineJson(Req r, Store.Line l) {
        Store.Order o = orderOf(l);
        Store.Table t = Store.find(Store.tables, o.tableId, r.org.id);
        Store.Section s = Store.find(Store.sections, o.sectionId, r.org.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", l.id);
        m.put("sales_id", o.id);
        m.put("item_title", l.count > 1 ? l.count + " x " + l.productTitle : l.productTitle);
        m.put("note", l.note);
        m.put("image_url", l.imageUrl);
        m.put("create_date", Store.fmt(l.createDate));
        m.put("table_id", o.tableId);
        m.put("table_title", t == null ? "" : t.title);
        m.put("field_id", o.sectionId);
        m.put("field_title", s == null ? "" : s.title);
        return m;
    }

    static Object kitchen(Req r) {
        if (r.method.equals("PUT")) {
            List<Store.Line> done = new ArrayList<>();
            if (r.hasBody("sales_idv2")) {
                Store.Order o = Store.find(Store.orders, r.l("sales_idv2"), r.org.id);
                if (o == null) return Req.fail("Sipariş bulunamadı");
                done.addAll(waitingLines(r, o.id));
            } else {
                Store.Line l = line(r, r.l("id"));
                if (l == null || l.cancelled) return Req.fail("Ürün bulunamadı");
                if (!l.kitchenStatus.equals("waiting")) return Req.fail("Ürün zaten hazır");
                done.add(l);
            }
            for (Store.Line l : done) l.kitchenStatus = "ready";
            return Req.ok("Ürün hazır");
        }
        List<Object> list = new ArrayList<>();
        if (r.has("admin")) {
            // one row per open table order with lines waiting, described by its oldest waiting line
            List<Long> seen = new ArrayList<>();
            for (Store.Line l : waitingLines(r, null)) {
                Store.Order o = orderOf(l);
                if (!o.status.equals(Store.OPEN) || o.tableId == null || seen.contains(o.id)) continue;
                seen.add(o.id);
                list.add(kitchenLineJson(r, l));
            }
        } else if (r.has("kitchenv2")) {
            Map<Long, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Store.Line l : waitingLines(r, null)) {
                Map<String, Object> g = groups.get(l.orderId);
                if (g == null) {
                    Map<String, Object> k = kitchenLineJson(r, l);
                    g = new LinkedHashMap<>();
                    g.put("id", l.orderId);
                    g.put("field_title", k.get("field_title"));
                    g.put("table_title", k.get("table_title"));
                    Store.User u = Store.find(Store.users, orderOf(l).userId, r.org.id);
                    g.put("user", u == null ? null : u.fullName());
                    g.put("count", 0);
                    g.put("minute", (int) ChronoUnit.MINUTES.between(l.createDate, LocalDateTime.now()));
                    g.put("selected", false);
                    groups.put(l.orderId, g);
                }
                g.put("count", (int) g.get("count") + l.count);
            }
            list.addAll(groups.values());
        } else if (r.has("sales_idv2")) {
            Long id = r.qLong("sales_idv2");
            if (id != null) for (Store.Line l : waitingLines(r, id)) list.add(kitchenLineJson(r, l));
        } else {
            // ?kitchenlistv2 (and a bare GET): every waiting line
            for (Store.Line l : waitingLines(r, null)) list.add(kitchenLineJson(r, l));
        }
        return Req.ok("", "kitchen_orders", list);
    }
}
