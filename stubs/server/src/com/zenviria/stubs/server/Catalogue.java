// Stand-in for the app's backend server, which can't be had here (see StandInServer and the README).
package com.zenviria.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Part of the stand-in server for the app's backend (see StandInServer): what data.json holds (the
 * price table per service, the printers and collect points with their opening times, the
 * vouchers) and every price, location list and voucher rule computed from it. Money is pence.
 */
final class Catalogue {
    static final TimeZone SHOP_ZONE = TimeZone.getTimeZone("Europe/London");
    private static final String[] DAYS = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};

    final JsonObject data;

    Catalogue(JsonObject data) {
        this.data = data;
    }

    // ---------------------------------------------------------------- services and prices

    JsonObject service(String name) {
        JsonObject services = data.getAsJsonObject("services");
        if (name == null || !services.has(name)) {
            throw new Wire.HttpError(400, "Unknown service " + name);
        }
        return services.getAsJsonObject(name);
    }

    /** A print job as the price rules see it. */
    static final class Job {
        List<Integer> documentPages = new ArrayList<>();
        int copies = 1;
        boolean color;
        boolean duplex;
        boolean binding;
        boolean lamination;
        String deliveryType;

        int pages() {
            int sum = 0;
            for (Integer p : documentPages) sum += p == null ? 0 : p;
            return sum;
        }

        int sheets() {
            int sum = 0;
            for (Integer p : documentPages) {
                int n = p == null ? 0 : p;
                sum += duplex ? (n + 1) / 2 : n;
            }
            return sum * Math.max(copies, 1);
        }

        /** The order-level job of a request's options object (PrintOptionsRequest / OptionsResponse keys). */
        static Job of(JsonObject options, List<Integer> documentPages) {
            Job job = new Job();
            job.documentPages = documentPages;
            job.copies = Math.max(1, Wire.integer(options, "copies", 1));
            job.color = Wire.bool(options, "is_color", false);
            job.duplex = Wire.bool(options, "is_duplex", false);
            job.binding = Wire.bool(options, "binding", false);
            job.lamination = Wire.bool(options, "lamination", false);
            job.deliveryType = Wire.str(options, "delivery_type");
            return job;
        }
    }

    /** The result of pricing a job: every part and the totals before and after a voucher. */
    static final class Quote {
        double pagesPrice, sidesPrice, binding, lamination, subtotal, initialFee, minimum, deliveryFee;
        double totalWithoutDiscount, discount, total;
        long arrivesBy;
        int deliveryDays;
        JsonObject voucher;
        /** Self-service: priced per copy (see selfServiceQuote), base and colour surcharge of one copy. */
        boolean perCopy;
        double copyBase, copyColorSurcharge;

        JsonObject priceJson(boolean color) {
            JsonObject p = new JsonObject();
            p.addProperty("color", Wire.money(perCopy ? copyColorSurcharge : color ? pagesPrice : 0));
            p.addProperty("delivery_fee", Wire.money(deliveryFee));
            p.addProperty("minimum", Wire.money(minimum));
            p.addProperty("base", Wire.money(perCopy ? copyBase : pagesPrice + sidesPrice));
            p.addProperty("total", Wire.money(total));
            p.addProperty("subtotal", Wire.money(subtotal));
            p.addProperty("initial_fee", Wire.money(initialFee));
            p.addProperty("binding", Wire.money(binding));
            p.addProperty("lamination", Wire.money(lamination));
            return p;
        }
    }

    static JsonObject option(JsonArray options, String name) {
        if (options == null) return null;
        for (JsonElement e : options) {
            if (name.equals(Wire.str(e.getAsJsonObject(), "name"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Price of one unit when {@code units} units are bought: the category holding that count. */
    static double unitPrice(JsonObject option, int units) {
        if (option == null) return 0;
        if (!"category".equals(Wire.str(option, "option_type"))) {
            return Wire.number(option, "price", 0);
        }
        JsonArray categories = option.getAsJsonArray("price_categories");
        double price = 0;
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            int start = Wire.integer(c, "start", 1);
            JsonElement end = c.get("end");
            price = Wire.number(c, "price", 0);
            if (units < start) break;
            if (end == null || end.isJsonNull() || units <= end.getAsInt()) break;
        }
        return price;
    }

    static int units(JsonObject option, Job job) {
        String type = Wire.str(option, "pricing_type");
        int copies = Math.max(job.copies, 1);
        if ("per_order".equals(type)) return 1;
        if ("per_sheet".equals(type)) return job.sheets();
        if ("per_document".equals(type)) return job.documentPages.size() * copies;
        return job.pages() * copies;
    }

    static double cost(JsonObject option, Job job) {
        if (option == null) return 0;
        int units = units(option, job);
        return unitPrice(option, units) * units;
    }

    /** Prices {@code job} for a service, with the options of {@code options} (the service's or a collect point's). */
    Quote quote(String serviceName, JsonArray options, Job job, long now) {
        JsonObject service = service(serviceName);
        if (options == null) options = service.getAsJsonArray("options");
        for (String extra : new String[]{"binding", "lamination"}) {
            if ((extra.equals("binding") ? job.binding : job.lamination) && option(options, extra) == null) {
                throw new Wire.HttpError(400, extra.substring(0, 1).toUpperCase(Locale.UK) + extra.substring(1) + " is not offered here");
            }
        }
        if ("self_service".equals(serviceName)) {
            return selfServiceQuote(service, options, job);
        }
        Quote q = new Quote();
        q.pagesPrice = cost(option(options, job.color ? "color" : "b_w"), job);
        q.sidesPrice = cost(option(options, job.duplex ? "duplex" : "single"), job);
        q.binding = job.binding ? cost(option(options, "binding"), job) : 0;
        q.lamination = job.lamination ? cost(option(options, "lamination"), job) : 0;
        q.subtotal = q.pagesPrice + q.sidesPrice + q.binding + q.lamination;
        q.initialFee = Wire.number(service, "initial_fee", 0);
        q.minimum = Wire.number(service, "minimum_price", 0);
        JsonObject delivery = deliveryType(service, job.deliveryType);
        if (delivery != null) {
            q.deliveryFee = q.subtotal >= Wire.number(delivery, "free_over", Double.MAX_VALUE)
                    ? 0 : Wire.number(delivery, "delivery_fee", 0);
            q.deliveryDays = Wire.integer(delivery, "days", 1);
            q.arrivesBy = now + q.deliveryDays * 86_400_000L;
        }
        q.totalWithoutDiscount = Math.max(q.minimum, q.subtotal + q.initialFee) + q.deliveryFee;
        q.total = q.totalWithoutDiscount;
        return q;
    }

    /**
     * Self-service is priced per copy, as the app's options screen computes it from the order's price:
     * one copy's black-and-white pages and sides are the base, colour adds what one copy's colour pages
     * cost over black and white (both are sent whatever is chosen, so the colour option shows its
     * price); (base + colour if chosen) times the copies, at least the minimum, then the initial fee.
     */
    private Quote selfServiceQuote(JsonObject service, JsonArray options, Job job) {
        Job one = new Job();
        one.documentPages = job.documentPages;
        one.duplex = job.duplex;
        int copies = Math.max(job.copies, 1);
        double blackAndWhite = cost(option(options, "b_w"), one);
        Quote q = new Quote();
        q.perCopy = true;
        q.copyBase = blackAndWhite + cost(option(options, job.duplex ? "duplex" : "single"), one);
        q.copyColorSurcharge = cost(option(options, "color"), one) - blackAndWhite;
        q.pagesPrice = (blackAndWhite + (job.color ? q.copyColorSurcharge : 0)) * copies;
        q.sidesPrice = (q.copyBase - blackAndWhite) * copies;
        q.subtotal = q.pagesPrice + q.sidesPrice;
        q.initialFee = Wire.number(service, "initial_fee", 0);
        q.minimum = Wire.number(service, "minimum_price", 0);
        q.totalWithoutDiscount = Math.max(q.minimum, q.subtotal) + q.initialFee;
        q.total = q.totalWithoutDiscount;
        return q;
    }

    /** The chosen delivery type of a delivery service, or its first; null for other services. */
    static JsonObject deliveryType(JsonObject service, String name) {
        JsonArray types = service.getAsJsonArray("delivery_types");
        if (types == null || types.size() == 0) return null;
        for (JsonElement e : types) {
            if (e.getAsJsonObject().get("delivery_type_name").getAsString().equals(name)) return e.getAsJsonObject();
        }
        return types.get(0).getAsJsonObject();
    }

    /** The service list for N pages (ServiceTypeResponse), black and white, one copy, one-sided. */
    JsonArray services(int pages, Vouchers.Applier vouchers, long now) {
        JsonArray out = new JsonArray();
        for (String name : data.getAsJsonObject("services").keySet()) {
            JsonObject service = service(name);
            Job job = new Job();
            job.documentPages.add(pages);
            Quote q = quote(name, null, job, now);
            vouchers.apply(q);
            JsonObject s = new JsonObject();
            s.addProperty("name", name);
            s.addProperty("description", Wire.str(service, "description"));
            s.addProperty("total", Wire.money(q.total));
            s.addProperty("total_without_discount", Wire.money(q.totalWithoutDiscount));
            s.addProperty("minimum_price", Wire.money(q.minimum));
            s.addProperty("initial_fee", Wire.money(q.initialFee));
            s.addProperty("disabled", pages <= 0 || pages > Wire.integer(service, "max_pages", Integer.MAX_VALUE));
            JsonArray options = new JsonArray();
            for (JsonElement e : service.getAsJsonArray("options")) {
                options.add(optionPrices(e.getAsJsonObject(), pages));
            }
            s.add("options", options);
            JsonArray types = service.getAsJsonArray("delivery_types");
            if (types != null) {
                s.addProperty("delivery_fee", Wire.money(q.deliveryFee));
                s.addProperty("arrives_by", Wire.date(q.arrivesBy));
                JsonArray deliveryTypes = new JsonArray();
                for (JsonElement e : types) deliveryTypes.add(deliveryTypeJson(e.getAsJsonObject(), now));
                s.add("available_delivery_types", deliveryTypes);
            } else {
                s.add("delivery_fee", JsonNull.INSTANCE);
            }
            if (service.has("collect_hours")) {
                s.addProperty("collect_at", Wire.collectAt(now + Wire.integer(service, "collect_hours", 0) * 3_600_000L));
            }
            out.add(s);
        }
        return out;
    }

    static JsonObject deliveryTypeJson(JsonObject type, long now) {
        JsonObject d = new JsonObject();
        d.addProperty("delivery_type_name", Wire.str(type, "delivery_type_name"));
        d.addProperty("displayed_name", Wire.str(type, "displayed_name"));
        d.addProperty("delivery_fee", Wire.number(type, "delivery_fee", 0));
        d.addProperty("delivery_date", Wire.date(now + Wire.integer(type, "days", 1) * 86_400_000L));
        d.addProperty("free_over", Wire.number(type, "free_over", 0));
        return d;
    }

    /** OptionPricesResponse of one option of the table: its price at {@code pages} pages and its categories. */
    static JsonObject optionPrices(JsonObject option, int pages) {
        JsonObject o = new JsonObject();
        JsonObject id = new JsonObject();
        id.addProperty("id", Wire.integer(option, "id", 0));
        id.addProperty("name", Wire.str(option, "name"));
        id.addProperty("info", Wire.str(option, "info"));
        o.add("option", id);
        o.addProperty("name", Wire.str(option, "name"));
        o.addProperty("pricing_type", Wire.str(option, "pricing_type"));
        o.addProperty("starting_price", unitPrice(option, Math.max(pages, 1)));
        JsonArray categories;
        if ("category".equals(Wire.str(option, "option_type"))) {
            categories = option.getAsJsonArray("price_categories").deepCopy();
        } else {
            categories = new JsonArray();
            JsonObject c = new JsonObject();
            c.addProperty("start", 1);
            c.add("end", JsonNull.INSTANCE);
            c.addProperty("price", Wire.number(option, "price", 0));
            categories.add(c);
        }
        double first = Wire.number(categories.get(0).getAsJsonObject(), "price", 0);
        double last = Wire.number(categories.get(categories.size() - 1).getAsJsonObject(), "price", 0);
        o.addProperty("decrease_factor", first == 0 ? 1.0 : Math.round(last / first * 100) / 100.0);
        o.add("price_categories", categories);
        return o;
    }

    /** CollectOptionsResponse list: the click-and-collect table as starting prices and black-and-white / colour categories. */
    JsonArray collectOptionPrices() {
        JsonArray table = service("click_and_collect").getAsJsonArray("options");
        JsonArray out = new JsonArray();
        for (JsonElement e : table) {
            JsonObject prices = optionPrices(e.getAsJsonObject(), 1);
            JsonObject o = new JsonObject();
            o.add("option", prices.get("option"));
            o.add("starting_price", prices.get("starting_price"));
            o.add("decrease_factor", prices.get("decrease_factor"));
            o.add("bw_category", categoriesOf(option(table, "b_w")));
            o.add("color_category", categoriesOf(option(table, "color")));
            out.add(o);
        }
        return out;
    }

    private static JsonElement categoriesOf(JsonObject option) {
        return option == null ? JsonNull.INSTANCE : option.getAsJsonArray("price_categories").deepCopy();
    }

    // ---------------------------------------------------------------- locations

    JsonObject location(long id) {
        for (JsonElement e : data.getAsJsonArray("locations")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject printerByCode(String code) {
        for (JsonElement e : data.getAsJsonArray("locations")) {
            JsonObject l = e.getAsJsonObject();
            if ("self_service".equals(Wire.str(l, "type"))
                    && (code.equalsIgnoreCase(Wire.str(l, "code")) || code.equals(l.get("id").getAsString()))) {
                return l;
            }
        }
        return null;
    }

    /** The printing options of a collect point (PrintingOptionResponse list): its own, else the service's table. */
    JsonArray collectOptions(JsonObject location) {
        JsonArray own = location.getAsJsonArray("options");
        JsonArray table = own != null ? own : service("click_and_collect").getAsJsonArray("options");
        JsonArray out = new JsonArray();
        for (JsonElement e : table) {
            JsonObject o = e.getAsJsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("name", Wire.str(o, "name"));
            r.addProperty("option_type", Wire.str(o, "option_type"));
            r.addProperty("pricing_type", Wire.str(o, "pricing_type"));
            if ("category".equals(Wire.str(o, "option_type"))) {
                r.add("price", JsonNull.INSTANCE);
                r.add("price_categories", o.getAsJsonArray("price_categories").deepCopy());
            } else {
                r.addProperty("price", Wire.number(o, "price", 0));
                r.add("price_categories", JsonNull.INSTANCE);
            }
            out.add(r);
        }
        return out;
    }

    /** Locations of {@code type} inside the box with corners (tlLat, tlLon) and (brLat, brLon). */
    JsonArray locations(String type, double tlLat, double tlLon, double brLat, double brLon, long now) {
        JsonArray out = new JsonArray();
        double south = Math.min(tlLat, brLat), north = Math.max(tlLat, brLat);
        double west = Math.min(tlLon, brLon), east = Math.max(tlLon, brLon);
        for (JsonElement e : data.getAsJsonArray("locations")) {
            JsonObject l = e.getAsJsonObject();
            double lat = l.get("lat").getAsDouble(), lon = l.get("lon").getAsDouble();
            if ((type == null || type.equals(Wire.str(l, "type")))
                    && lat >= south && lat <= north && lon >= west && lon <= east) {
                out.add(locationJson(l, now));
            }
        }
        return out;
    }

    /** PrinterLocationResponse of a location, with the flat CollectLocationResponse keys beside full_address. */
    JsonObject locationJson(JsonObject l, long now) {
        JsonObject r = new JsonObject();
        r.addProperty("id", l.get("id").getAsLong());
        r.addProperty("name", Wire.str(l, "name"));
        r.addProperty("status", Wire.str(l, "status"));
        r.addProperty("network_details", Wire.str(l, "network_details"));
        r.add("opening_times", l.get("opening_times").deepCopy());
        JsonObject address = new JsonObject();
        for (String key : new String[]{"address_line_1", "address_line_2", "postcode", "city", "contact_name",
                "contact_email", "contact_number", "w3w_coordinates"}) {
            address.addProperty(key, Wire.str(l, key) == null ? "" : Wire.str(l, key));
            r.addProperty(key, Wire.str(l, key) == null ? "" : Wire.str(l, key));
        }
        address.addProperty("lat", l.get("lat").getAsString());
        address.addProperty("lon", l.get("lon").getAsString());
        r.add("full_address", address);
        r.addProperty("lat", l.get("lat").getAsString());
        r.addProperty("lon", l.get("lon").getAsString());
        r.addProperty("organization", Wire.integer(l, "organization", 0));
        if ("click_and_collect".equals(Wire.str(l, "type"))) {
            r.addProperty("collect_at", Wire.collectAt(collectTime(l, now)));
        } else {
            r.add("collect_at", JsonNull.INSTANCE);
        }
        return r;
    }

    /** When an order placed at {@code now} can be collected: after the service's preparation hours, inside opening times. */
    long collectTime(JsonObject location, long now) {
        long ready = now + Wire.integer(service("click_and_collect"), "collect_hours", 0) * 3_600_000L;
        JsonObject times = location.getAsJsonObject("opening_times");
        Calendar day = Calendar.getInstance(SHOP_ZONE, Locale.UK);
        day.setTimeInMillis(ready);
        for (int i = 0; i < 8; i++) {
            Calendar start = (Calendar) day.clone();
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            long dayStart = start.getTimeInMillis();
            String hours = Wire.str(times, DAYS[day.get(Calendar.DAY_OF_WEEK) - 1]);
            if ("nonstop".equals(hours)) return Math.max(ready, dayStart);
            if (hours != null && hours.matches("\\d{2}:\\d{2}-\\d{2}:\\d{2}")) {
                long open = dayStart + minutes(hours.substring(0, 5)) * 60_000L;
                long close = dayStart + minutes(hours.substring(6)) * 60_000L;
                if (ready <= open) return open;
                if (ready < close) return ready;
            }
            day.setTimeInMillis(dayStart);
            day.add(Calendar.DAY_OF_MONTH, 1);
            ready = Math.max(ready, day.getTimeInMillis());
        }
        return ready;
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    // ---------------------------------------------------------------- vouchers

    JsonObject voucher(String code) {
        for (JsonElement e : data.getAsJsonArray("vouchers")) {
            if (e.getAsJsonObject().get("id").getAsString().equalsIgnoreCase(code.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    static long voucherDate(String ddMMyyyy, boolean endOfDay) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(ddMMyyyy.indexOf('-') == 4 ? "yyyy-MM-dd" : "dd-MM-yyyy", Locale.UK);
            f.setTimeZone(SHOP_ZONE);
            return f.parse(ddMMyyyy).getTime() + (endOfDay ? 86_400_000L - 1 : 0);
        } catch (ParseException e) {
            throw new IllegalStateException("Bad date in data.json: " + ddMMyyyy, e);
        }
    }
}
