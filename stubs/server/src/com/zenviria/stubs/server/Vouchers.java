// Stand-in for the app's backend server, which can't be had here (see StandInServer and the README).
package com.zenviria.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Part of the stand-in server for the app's backend (see StandInServer): voucher rules. A user
 * activates a voucher of data.json by its code; from then on every price the user asks for takes
 * the activated voucher that is still usable (not expired, used fewer times than allowed, order
 * cost over its threshold) and gives the largest discount. Paying an order counts one usage.
 */
final class Vouchers {
    /** Applies a voucher (or none) to a quote. */
    interface Applier {
        void apply(Catalogue.Quote quote);
    }

    static final Applier NONE = quote -> { };

    private static final String[] CONSTRAINTS = {"expiration_date", "usages_under", "order_cost_over"};

    private Vouchers() {
    }

    /** Why the voucher can't be used now, or null when it can; {@code orderCost} < 0 skips the cost rule. */
    static String problem(JsonObject voucher, int usages, double orderCost, long now) {
        JsonObject c = voucher.getAsJsonObject("constraints");
        String expiry = Wire.str(c, "expiration_date");
        if (expiry != null && now > Catalogue.voucherDate(expiry, true)) {
            return "This voucher expired on " + expiry;
        }
        if (c.has("usages_under") && usages >= c.get("usages_under").getAsInt()) {
            return "This voucher has been used up";
        }
        if (orderCost >= 0 && c.has("order_cost_over") && orderCost <= c.get("order_cost_over").getAsDouble()) {
            return "This voucher needs an order over " + pounds(c.get("order_cost_over").getAsDouble());
        }
        return null;
    }

    static double discount(JsonObject voucher, Catalogue.Quote q) {
        double value = voucher.get("value").getAsDouble();
        double base = "SUBTOTAL".equals(Wire.str(voucher, "discount_target")) ? q.subtotal : q.totalWithoutDiscount;
        double d = "PERCENTAGE_OFF".equals(Wire.str(voucher, "discount_type")) ? base * value / 100.0 : value;
        return Math.min(d, q.totalWithoutDiscount);
    }

    /** The applier for a user's activated vouchers ({@code usages}: code to times used). */
    static Applier of(Catalogue catalogue, Map<String, Integer> usages, long now) {
        return q -> {
            JsonObject best = null;
            double bestDiscount = 0;
            for (Map.Entry<String, Integer> e : usages.entrySet()) {
                JsonObject v = catalogue.voucher(e.getKey());
                if (v == null || problem(v, e.getValue(), q.totalWithoutDiscount, now) != null) continue;
                double d = discount(v, q);
                if (d > bestDiscount) {
                    best = v;
                    bestDiscount = d;
                }
            }
            if (best != null) {
                q.discount = bestDiscount;
                q.total = Math.max(0, q.totalWithoutDiscount - bestDiscount);
                q.voucher = json(best, usages.get(Wire.str(best, "id")), now);
            }
        };
    }

    /** VoucherResponse of a voucher as one user has it. */
    static JsonObject json(JsonObject v, int usages, long updatedAt) {
        JsonObject r = new JsonObject();
        r.addProperty("id", Wire.str(v, "id"));
        r.addProperty("name", Wire.str(v, "name"));
        r.addProperty("discount_type", Wire.str(v, "discount_type"));
        r.addProperty("discount_target", Wire.str(v, "discount_target"));
        r.addProperty("value", v.get("value").getAsDouble());
        r.addProperty("usages", usages);
        r.addProperty("created_at", Wire.date(Catalogue.voucherDate(Wire.str(v, "created_at"), false)));
        r.addProperty("updated_at", Wire.date(updatedAt));
        JsonArray constraints = new JsonArray();
        JsonObject c = v.getAsJsonObject("constraints");
        for (int i = 0; i < CONSTRAINTS.length; i++) {
            String name = CONSTRAINTS[i];
            if (!c.has(name)) continue;
            String value = c.get(name).getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("name", name);
            o.addProperty("value", value);
            switch (name) {
                case "expiration_date":
                    o.addProperty("description", "Expiry date");
                    o.addProperty("verbose", "Valid until " + value);
                    break;
                case "usages_under":
                    o.addProperty("description", "Number of uses");
                    o.addProperty("verbose", "Can be used " + value + (value.equals("1") ? " time" : " times"));
                    break;
                default:
                    o.addProperty("description", "Minimum order");
                    o.addProperty("verbose", "For orders over " + pounds(Double.parseDouble(value)));
            }
            constraints.add(o);
        }
        r.add("constraints", constraints);
        return r;
    }

    static String pounds(double pence) {
        return String.format(java.util.Locale.UK, "£%.2f", pence / 100.0);
    }
}
