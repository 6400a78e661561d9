/*
 * Serves the menu catalogue endpoints of the test server: categories with their subcategories,
 * products, product servings and product additives. Each endpoint has one handler, routed by file
 * name and switched on the request method. Every handler scopes its lookups to the requesting org
 * through r.org.id and answers through Req.ok or Req.fail with Turkish user messages. Records live
 * in Store's shared static lists and are linked by id fields: subcategory to category, product to
 * subcategory, and serving and additive to product. Deletes cascade down that chain, and a
 * serving's price is stored only as its difference ("fark") from the product price.
 */
package stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** categories.php, products.php, product_servings.php, product_additives.php. */
class Catalogue {

    /**
     * Binds each endpoint name to its handler in the shared route table; Map.put replaces any
     * handler already bound to that name.
     */
    static void register(Map<String, Handler> routes) {
        routes.put("categories.php", Catalogue::categories);
        routes.put("products.php", Catalogue::products);
        routes.put("product_servings.php", Catalogue::servings);
        routes.put("product_additives.php", Catalogue::additives);
    }

    /**
     * The "selected" flag always goes out as false, so no selection state is kept on the server.
     */
    static Map<String, Object> categoryJson(Store.Category c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("title", c.title);
        m.put("description", c.description);
        m.put("active", c.active);
        m.put("kitchen_id", c.kitchenId);
        m.put("selected", false);
        return m;
    }

    static Map<String, Object> subcategoryJson(Store.Subcategory s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("title", s.title);
        return m;
    }

    /**
     * Categories and subcategories share this endpoint. A parent or subcategory id picks which one
     * a request targets; GET and DELETE read it from the query, POST and PUT from the body.
     */
    static Object categories(Req r) {
        long org = r.org.id;
        switch (r.method) {
            case "GET": {
                // With a query id, GET lists that category's subcategories instead. The null check
                // skips the comparison when qLong gives null, which leaves the list empty.
                if (r.has("id")) {
                    List<Object> list = new ArrayList<>();
                    Long id = r.qLong("id");
                    for (Store.Subcategory s : Store.of(Store.subcategories, org)) {
                        if (id != null && s.categoryId == id) list.add(subcategoryJson(s));
                    }
                    return Req.ok("", "subcategories", list);
                }
                List<Object> list = new ArrayList<>();
                for (Store.Category c : Store.of(Store.categories, org)) list.add(categoryJson(c));
                return Req.ok("", "categories", list);
            }
            case "POST": {
                String title = r.s("title");
                // The title must hold more than whitespace, for categories and subcategories
                // alike.
                if (title == null || title.trim().isEmpty()) return Req.fail("Başlık gerekli");
                // A body category_id turns the POST into adding a subcategory; its parent must be
                // found in the caller's org, or nothing is written.
                if (r.hasBody("category_id")) {
                    Store.Category c = Store.find(Store.categories, r.l("category_id"), org);
                    if (c == null) return Req.fail("Kategori bulunamadı");
                    Store.Subcategory s = Store.newOrFind(r, Store.subcategories, Store.Subcategory::new);
                    s.categoryId = c.id;
                    s.title = title;
                    return Req.ok("Alt kategori eklendi", "category", subcategoryJson(s));
                }
                Store.Category c = Store.newOrFind(r, Store.categories, Store.Category::new);
                c.title = title;
                // A new category's description defaults to empty text rather than null.
                c.description = r.s("description") == null ? "" : r.s("description");
                c.kitchenId = r.l("kitchen_id");
                return Req.ok("Kategori eklendi", "category", categoryJson(c));
            }
            case "PUT": {
                // Updates are partial: only fields present in the body change, and a null title
                // keeps the old one.
                if (r.hasBody("subcategory_id")) {
                    Store.Subcategory s = Store.find(Store.subcategories, r.l("subcategory_id"), org);
                    if (s == null) return Req.fail("Alt kategori bulunamadı");
                    if (r.s("title") != null) s.title = r.s("title");
                    return Req.ok("Alt kategori güncellendi");
                }
                Store.Category c = Store.find(Store.categories, r.l("id"), org);
                if (c == null) return Req.fail("Kategori bulunamadı");
                if (r.s("title") != null) c.title = r.s("title");
                if (r.hasBody("description")) c.description = r.s("description");
                if (r.hasBody("active")) c.active = r.b("active");
                if (r.hasBody("kitchen_id")) c.kitchenId = r.l("kitchen_id");
                return Req.ok("Kategori güncellendi");
            }
            case "DELETE": {
                if (r.has("subcategory_id")) {
                    Store.Subcategory s = Store.find(Store.subcategories, r.qLong("subcategory_id"), org);
                    if (s == null) return Req.fail("Alt kategori bulunamadı");
                    deleteSubcategory(s);
                    return Req.ok("Alt kategori silindi");
                }
                Store.Category c = Store.find(Store.categories, r.qLong("id"), org);
                if (c == null) return Req.fail("Kategori bulunamadı");
                // Iterates a copy because deleteSubcategory removes from Store.subcategories, and
                // changing a list while looping over it would break the loop. Deleting a category
                // removes its subcategories, their products, and those products' servings and
                // additives.
                for (Store.Subcategory s : new ArrayList<>(Store.subcategories)) {
                    if (s.categoryId == c.id) deleteSubcategory(s);
                }
                Store.categories.remove(c);
                return Req.ok("Kategori silindi");
            }
        }
        // Any other method falls through to a failure with an empty message.
        return Req.fail("");
    }

    /**
     * Copies the product list for the same reason, since deleteProduct removes from
     * Store.products.
     */
    static void deleteSubcategory(Store.Subcategory s) {
        for (Store.Product p : new ArrayList<>(Store.products)) {
            if (p.subcategoryId == s.id) deleteProduct(p);
        }
        Store.subcategories.remove(s);
    }

    static void deleteProduct(Store.Product p) {
        Store.servings.removeIf(v -> v.productId == p.id);
        Store.additives.removeIf(a -> a.productId == p.id);
        Store.products.remove(p);
    }

    /**
     * Returns the first serving of the product flagged default, or null if there is none; the
     * servings PUT clears the other flags whenever it sets one.
     */
    static Store.Serving defaultServing(Store.Product p) {
        for (Store.Serving s : Store.servings) if (s.productId == p.id && s.isDefault) return s;
        return null;
    }

    /**
     * The default serving comes first, then the rest in store order, so index 0 is the default
     * whenever one exists.
     */
    static List<Store.Serving> servingsOf(Store.Product p) {
        List<Store.Serving> list = new ArrayList<>();
        Store.Serving d = defaultServing(p);
        if (d != null) list.add(d);
        for (Store.Serving s : Store.servings) if (s.productId == p.id && !s.isDefault) list.add(s);
        return list;
    }

    static Map<String, Object> servingJson(Store.Product p, Store.Serving s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("title", s.title);
        m.put("fark", s.fark);
        // The client gets a full price: the product price plus this serving's difference, e.g. 40
        // + 7.5 gives 47.5 before Store.round2.
        m.put("price", Store.round2(p.price + s.fark));
        m.put("is_default", s.isDefault);
        m.put("is_gram", s.isGram);
        m.put("gram_value", s.gramValue);
        m.put("selected", false);
        return m;
    }

    static Map<String, Object> additiveJson(Store.Additive a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("title", a.title);
        m.put("description", a.description);
        m.put("fark", a.fark);
        // The additive's difference is also sent as its price with tax, and tax is fixed at 0.
        m.put("price_with_tax", a.fark);
        m.put("tax", 0);
        m.put("selected", false);
        return m;
    }

    /**
     * Name and description each go out under two keys, count is fixed at 1, and selected_serving
     * holds the default serving's title or null.
     */
    static Map<String, Object> productJson(Store.Product p) {
        Store.Serving d = defaultServing(p);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("name", p.name);
        m.put("title", p.name);
        m.put("description", p.description);
        m.put("subtitle", p.description);
        m.put("price", p.price);
        m.put("total_price", p.price);
        m.put("tax", p.tax);
        m.put("image_url", p.imageUrl);
        m.put("count", 1);
        m.put("is_drink", p.isDrink);
        m.put("selected_serving", d == null ? null : d.title);
        List<Object> sv = new ArrayList<>();
        for (Store.Serving s : servingsOf(p)) sv.add(servingJson(p, s));
        m.put("servings", sv);
        List<Object> ad = new ArrayList<>();
        for (Store.Additive a : Store.additives) if (a.productId == p.id) ad.add(additiveJson(a));
        m.put("additives", ad);
        return m;
    }

    static Object products(Req r) {
        long org = r.org.id;
        switch (r.method) {
            case "GET": {
                List<Object> groups = new ArrayList<>();
                // Without category_id every subcategory is skipped and the result is empty.
                // Otherwise each subcategory of that category becomes a group holding its
                // products.
                Long cat = r.qLong("category_id");
                for (Store.Subcategory s : Store.of(Store.subcategories, org)) {
                    if (cat == null || s.categoryId != cat) continue;
                    List<Object> ps = new ArrayList<>();
                    for (Store.Product p : Store.of(Store.products, org)) if (p.subcategoryId == s.id) ps.add(productJson(p));
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("id", s.id);
                    g.put("title", s.title);
                    g.put("products", ps);
                    groups.add(g);
                }
                return Req.ok("", "subcategories_with_products", groups);
            }
            case "POST":
            case "PUT": {
                // POST and PUT share validation. Every check (product, subcategory, price, name)
                // runs before any field is written, so a failed update leaves the product
                // unchanged.
                boolean create = r.method.equals("POST");
                Store.Product p = create ? new Store.Product() : Store.find(Store.products, r.l("id"), org);
                if (p == null) return Req.fail("Ürün bulunamadı");
                Store.Subcategory s = Store.find(Store.subcategories, r.l("subcategory_id"), org);
                if (s == null) return Req.fail("Alt kategori bulunamadı");
                Double price = r.d("price");
                if (price == null) return Req.fail("Fiyat gerekli");
                if (r.s("name") == null || r.s("name").trim().isEmpty()) return Req.fail("Ürün adı gerekli");
                p.orgId = org;
                // The category is copied from the chosen subcategory, so at write time it always
                // matches the subcategory's parent.
                p.categoryId = s.categoryId;
                p.subcategoryId = s.id;
                p.name = r.s("name");
                p.price = price;
                if (r.d("tax") != null) p.tax = r.d("tax");
                if (r.hasBody("is_drink")) p.isDrink = r.b("is_drink");
                if (r.hasBody("description")) p.description = r.s("description");
                String servingTitle = r.s("serving_title");
                // A new product gets a fresh id and one default serving titled from serving_title,
                // or "Normal" when that is missing or empty; the response carries the new id.
                if (create) {
                    p.id = Store.nextId();
                    Store.products.add(p);
                    Store.Serving d = new Store.Serving();
                    d.id = Store.nextId();
                    d.productId = p.id;
                    d.isDefault = true;
                    d.title = servingTitle == null || servingTitle.isEmpty() ? "Normal" : servingTitle;
                    Store.servings.add(d);
                    return Req.ok("Ürün eklendi", "id", p.id);
                }
                // On update, serving_title renames the default serving, but only when it is
                // non-empty.
                Store.Serving d = defaultServing(p);
                if (d != null && servingTitle != null && !servingTitle.isEmpty()) d.title = servingTitle;
                return Req.ok("Ürün güncellendi");
            }
            case "DELETE": {
                Store.Product p = Store.find(Store.products, r.qLong("id"), org);
                if (p == null) return Req.fail("Ürün bulunamadı");
                deleteProduct(p);
                return Req.ok("Ürün silindi");
            }
        }
        return Req.fail("");
    }

    static Object servings(Req r) {
        long org = r.org.id;
        switch (r.method) {
            case "GET": {
                List<Object> list = new ArrayList<>();
                Store.Product p = Store.find(Store.products, r.qLong("product_id"), org);
                if (p != null) {
                    // GET leaves out the default serving. An unknown product gives an empty list,
                    // not a failure.
                    for (Store.Serving s : servingsOf(p)) if (!s.isDefault) list.add(servingJson(p, s));
                }
                return Req.ok("", "servings", list);
            }
            case "POST": {
                Store.Product p = Store.find(Store.products, r.l("product_id"), org);
                if (p == null) return Req.fail("Ürün bulunamadı");
                if (r.s("title") == null || r.s("title").isEmpty()) return Req.fail("Başlık gerekli");
                Store.Serving s = new Store.Serving();
                s.id = Store.nextId();
                s.productId = p.id;
                s.title = r.s("title");
                // New servings start as non-default, with a difference of 0 when fark is missing.
                s.fark = r.d("fark") == null ? 0 : r.d("fark");
                Store.servings.add(s);
                return Req.ok("Porsiyon eklendi");
            }
            case "PUT": {
                Store.Product p = Store.find(Store.products, r.l("product_id"), org);
                if (p == null) return Req.fail("Ürün bulunamadı");
                Store.Serving s = null;
                // Matches the id only among this product's servings, keeping the last match. With
                // no match or no id, the PUT creates a serving with an empty title instead of
                // failing.
                for (Store.Serving v : Store.servings) if (r.l("id") != null && v.id == r.l("id") && v.productId == p.id) s = v;
                if (s == null) {
                    s = new Store.Serving();
                    s.id = Store.nextId();
                    s.productId = p.id;
                    s.title = "";
                    Store.servings.add(s);
                }
                if (r.s("title") != null) s.title = r.s("title");
                // Setting is_default clears the flag on all of the product's servings before
                // setting it here, so only one holds it. False or a missing value never clears a
                // default.
                if (Boolean.TRUE.equals(r.b("is_default")) && !s.isDefault) {
                    for (Store.Serving v : Store.servings) if (v.productId == p.id) v.isDefault = false;
                    s.isDefault = true;
                }
                if (r.hasBody("is_gram")) s.isGram = r.b("is_gram");
                if (r.d("gram_value") != null) s.gramValue = r.d("gram_value").intValue();
                // Because the default switch runs first, a serving made default in the same
                // request sets the product price and gets difference 0. Any other serving stores
                // its difference, e.g. product 40 and serving price 55 give fark 15.
                if (r.d("price") != null) {
                    if (s.isDefault) {
                        p.price = r.d("price");
                        s.fark = 0;
                    } else {
                        s.fark = Store.round2(r.d("price") - p.price);
                    }
                }
                return Req.ok("Porsiyon güncellendi");
            }
            case "DELETE": {
                Store.Serving s = null;
                for (Store.Serving v : Store.servings) {
                    // A serving counts only if its product is found in the caller's org; the last
                    // match wins.
                    if (r.qLong("id") != null && v.id == r.qLong("id") && Store.find(Store.products, v.productId, org) != null) s = v;
                }
                if (s == null) return Req.fail("Porsiyon bulunamadı");
                // The default serving is refused, so a product keeps the one created with it.
                if (s.isDefault) return Req.fail("Varsayılan porsiyon silinemez");
                Store.servings.remove(s);
                return Req.ok("Porsiyon silindi");
            }
        }
        return Req.fail("");
    }

    static Object additives(Req r) {
        long org = r.org.id;
        switch (r.method) {
            case "GET": {
                List<Object> list = new ArrayList<>();
                Long pid = r.qLong("product_id");
                // Additives are listed only when the product is found in the caller's org;
                // otherwise the list stays empty.
                if (Store.find(Store.products, pid, org) != null) {
                    for (Store.Additive a : Store.additives) if (a.productId == pid) list.add(additiveJson(a));
                }
                return Req.ok("", "additives", list);
            }
            case "POST": {
                if (r.s("title") == null || r.s("title").isEmpty()) return Req.fail("Başlık gerekli");
                List<Store.Product> ps = new ArrayList<>();
                // One additive is created for each product id found in the org, and null or
                // unknown ids are skipped. The request fails only if none remain, e.g. [3, null,
                // 99] with only product 3 present adds one additive.
                if (r.body.has("product_ids") && r.body.get("product_ids").isJsonArray()) {
                    for (JsonElement e : r.body.getAsJsonArray("product_ids")) {
                        Store.Product p = e.isJsonNull() ? null : Store.find(Store.products, e.getAsLong(), org);
                        if (p != null) ps.add(p);
                    }
                }
                if (ps.isEmpty()) return Req.fail("Ürün bulunamadı");
                for (Store.Product p : ps) {
                    Store.Additive a = new Store.Additive();
                    a.id = Store.nextId();
                    a.productId = p.id;
                    a.title = r.s("title");
                    a.description = r.s("description") == null ? "" : r.s("description");
                    a.fark = r.d("fark") == null ? 0 : r.d("fark");
                    Store.additives.add(a);
                }
                return Req.ok("Ek ürün eklendi");
            }
            case "DELETE": {
                Store.Additive a = null;
                for (Store.Additive v : Store.additives) {
                    // Uses the same org scoping and last-match rule as the servings DELETE.
                    if (r.qLong("id") != null && v.id == r.qLong("id") && Store.find(Store.products, v.productId, org) != null) a = v;
                }
                if (a == null) return Req.fail("Ek ürün bulunamadı");
                Store.additives.remove(a);
                return Req.ok("Ek ürün silindi");
            }
        }
        // There is no PUT case, so methods without a case, PUT included, end here with an empty
        // message.
        return Req.fail("");
    }
}
