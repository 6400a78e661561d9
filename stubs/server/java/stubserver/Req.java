package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** One request as the handlers see it: method, query, JSON body and the caller (null where no token is needed). */
public class Req {
    public String method;                  // GET, POST, PUT, DELETE
    public Map<String, String> query = new LinkedHashMap<>();   // bare flags map to ""
    public JsonObject body = new JsonObject();
    public byte[] raw;                     // the body as sent
    public String contentType;
    public Store.User user;
    public Store.Org org;
    public String baseUrl;                 // http://127.0.0.1:PORT/api/pos/

    /** A non-JSON reply or a reply with another status. */
    public static class Raw {
        public int status;
        public String contentType;
        public byte[] data;

        public Raw(int status, String contentType, byte[] data) {
            this.status = status;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** Whether the query has the key, with or without a value. */
    public boolean has(String key) {
        return query.containsKey(key);
    }

    /** A query value; null when absent, empty or the text "null". */
    public String q(String key) {
        String v = query.get(key);
        return v == null || v.isEmpty() || v.equals("null") ? null : v;
    }

    public Long qLong(String key) {
        String v = q(key);
        try {
            return v == null ? null : Long.valueOf(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonElement el(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    public boolean hasBody(String key) {
        return el(key) != null;
    }

    public String s(String key) {
        JsonElement e = el(key);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public Long l(String key) {
        String v = s(key);
        try {
            return v == null || v.isEmpty() || v.equals("null") ? null : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Double d(String key) {
        String v = s(key);
        try {
            return v == null || v.isEmpty() ? null : Double.valueOf(v.replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Boolean b(String key) {
        String v = s(key);
        return v == null ? null : Boolean.valueOf(v.equals("true") || v.equals("1"));
    }

    /** {"status":true,"success":true,"message":msg}, to add payload keys to. */
    public static Map<String, Object> ok(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", true);
        m.put("success", true);
        m.put("message", msg);
        return m;
    }

    /** ok(msg) with one payload key. */
    public static Map<String, Object> ok(String msg, String key, Object value) {
        Map<String, Object> m = ok(msg);
        m.put(key, value);
        return m;
    }

    /** {"status":false,"success":false,"message":msg} (still HTTP 200: the app only shows a message then). */
    public static Map<String, Object> fail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", false);
        m.put("success", false);
        m.put("message", msg);
        return m;
    }
}
