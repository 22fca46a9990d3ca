// Stand-in for the app's backend server, which can't be had here (see StandInServer and the README).
package com.zenviria.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server for the app's backend (see StandInServer): orders, checkout prices
 * and payment intents. An order is a draft until submitted (is_draft false, or a collect order
 * placed with PlaceOrderRequest), then "waiting for payment" until its payment intent is marked
 * succeeded by the billing stand-in; from then on its status follows data.json's
 * order_status_flow for its service, one step per order_status_step_seconds, so polling sees it
 * move. Prices come from Catalogue's table with the user's best usable voucher.
 */
final class Orders {
    private final StandInServer server;
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final Map<String, Intent> intents = new LinkedHashMap<>();
    private long nextId = 1001;
    volatile long stepMillis = 20_000;

    static final class Order {
        long id, userId, createdAt, updatedAt, paidAt;
        String serviceType, printer, canceledAs;
        Long locationId;
        Integer clientTotalPages;
        boolean draft, paid;
        List<Integer> documents = new ArrayList<>();
        List<Integer> pages = new ArrayList<>();
        JsonObject options;
        Catalogue.Quote quote;
    }

    static final class Intent {
        String id, secret, status, serviceType;
        long orderId, amount, created;
    }

    Orders(StandInServer server) {
        this.server = server;
    }

    // ------------------------------------------------------------------ status

    String status(Order o, long now) {
        if (o.canceledAs != null) return o.canceledAs;
        if (o.draft) return "draft";
        if (!o.paid) return "waiting for payment";
        List<String> flow = flow(o.serviceType);
        return flow.get(step(o, now, flow.size()));
    }

    private int step(Order o, long now, int steps) {
        long elapsed = Math.max(0, now - o.paidAt);
        return (int) Math.min(stepMillis <= 0 ? steps - 1 : elapsed / stepMillis, steps - 1);
    }

    private List<String> flow(String serviceType) {
        JsonObject flows = server.catalogue.data.getAsJsonObject("order_status_flow");
        JsonArray a = flows.has(serviceType) ? flows.getAsJsonArray(serviceType) : flows.getAsJsonArray("self_service");
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    private static String statusMessage(String status, String serviceType) {
        switch (status) {
            case "draft": return "Not placed yet";
            case "waiting for payment": return "Waiting for your payment";
            case "pending": return "Order received, waiting for the printer";
            case "printing": return "Printing";
            case "success": return "click_and_collect".equals(serviceType) ? "Ready to collect" : "Printed";
            case "delivering": return "On the way";
            case "delivered": return "Delivered";
            case "canceled":
            case "cancelled": return "Cancelled";
            default: return status;
        }
    }

    // ------------------------------------------------------------------ JSON

    /** One superset object for every orders endpoint (OrderResponse, CollectOrderResponse, OrdersListResponse). */
    JsonObject json(Order o, StandInServer.Req r, long now) {
        String status = status(o, now);
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("created_at", Wire.date(o.createdAt));
        long updated = o.updatedAt;
        if (o.paid) updated = Math.max(updated, o.paidAt + step(o, now, flow(o.serviceType).size()) * stepMillis);
        j.addProperty("updated_at", Wire.date(updated));
        JsonArray docs = new JsonArray();
        for (Integer d : o.documents) docs.add(d);
        j.add("documents", docs);
        j.addProperty("status", status);
        j.addProperty("status_message", statusMessage(status, o.serviceType));
        j.addProperty("service_type", o.serviceType);
        j.addProperty("printer", o.printer);
        j.addProperty("user", o.userId);
        JsonObject options = o.options.deepCopy();
        options.remove("documents_pages");
        JsonArray types = new JsonArray();
        JsonObject service = server.catalogue.service(o.serviceType);
        if (service.has("delivery_types")) {
            for (JsonElement e : service.getAsJsonArray("delivery_types")) {
                types.add(Catalogue.deliveryTypeJson(e.getAsJsonObject(), o.paid ? o.paidAt : now));
            }
        }
        options.add("available_delivery_types", types);
        j.add("options", options);
        j.add("price", o.quote.priceJson(Wire.bool(o.options, "is_color", false)));
        j.addProperty("cost", Wire.money(o.quote.total));
        j.addProperty("cost_without_discount", Wire.money(o.quote.totalWithoutDiscount));
        j.addProperty("cost_without_dicount", Wire.money(o.quote.totalWithoutDiscount));
        int total = 0;
        for (Integer p : o.pages) total += p == null ? 0 : p;
        j.addProperty("total_pages", total);
        if ("delivery".equals(o.serviceType)) {
            long from = o.paid ? o.paidAt : now;
            j.addProperty("arrives_by", Wire.date(from + o.quote.deliveryDays * 86_400_000L));
        } else {
            j.add("arrives_by", JsonNull.INSTANCE);
        }
        j.add("voucher", o.quote.voucher != null ? o.quote.voucher : JsonNull.INSTANCE);
        if ("delivering".equals(status) || "delivered".equals(status)) {
            j.addProperty("tracking_url", r.origin() + StandInServer.API_PREFIX + "/tracking/" + o.id);
        } else {
            j.add("tracking_url", JsonNull.INSTANCE);
        }
        JsonObject location = null;
        if (o.locationId != null) location = server.catalogue.location(o.locationId);
        else if (o.printer != null) location = server.catalogue.printerByCode(o.printer);
        j.add("location", location == null ? JsonNull.INSTANCE
                : server.catalogue.locationJson(location, o.paid ? o.paidAt : now));
        return j;
    }

    // ------------------------------------------------------------------ requests

    /** Page counts of the documents: the server's count when known, else the client's, else 0. */
    private List<Integer> pages(StandInServer.User u, List<Integer> docIds, JsonArray clientPages, Integer totalPages) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < docIds.size(); i++) {
            Integer p = server.documents.pagesOf(u.id, docIds.get(i));
            if (p == null && clientPages != null && i < clientPages.size() && !clientPages.get(i).isJsonNull()) {
                p = clientPages.get(i).getAsInt();
            }
            out.add(p == null ? 0 : p);
        }
        if (totalPages != null && totalPages > 0 && out.stream().mapToInt(Integer::intValue).sum() == 0) {
            out.clear();
            out.add(totalPages);
        }
        return out;
    }

    private List<Integer> documentIds(StandInServer.User u, JsonObject b) {
        JsonArray a = b.has("document_ids") && !b.get("document_ids").isJsonNull() ? b.getAsJsonArray("document_ids")
                : b.has("documents") && b.get("documents").isJsonArray() ? b.getAsJsonArray("documents") : new JsonArray();
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : a) {
            int id = e.getAsInt();
            if (!server.documents.exists(u.id, id)) throw new Wire.HttpError(400, "Document " + id + " is not in your documents");
            ids.add(id);
        }
        return ids;
    }

    private static JsonObject normalisedOptions(JsonObject in) {
        JsonObject o = new JsonObject();
        o.addProperty("is_color", Wire.bool(in, "is_color", false));
        o.addProperty("is_duplex", Wire.bool(in, "is_duplex", false));
        o.addProperty("copies", Math.max(1, Wire.integer(in, "copies", 1)));
        o.addProperty("binding", Wire.bool(in, "binding", false));
        o.addProperty("lamination", Wire.bool(in, "lamination", false));
        o.addProperty("with_adverts", Wire.bool(in, "with_adverts", false));
        o.addProperty("delivery_type", Wire.str(in, "delivery_type"));
        if (in != null && in.has("documents_pages") && in.get("documents_pages").isJsonArray()) {
            o.add("documents_pages", in.get("documents_pages"));
        }
        return o;
    }

    private void reprice(Order o, StandInServer.User u, long now) {
        JsonArray options = null;
        if (o.locationId != null) options = server.catalogue.location(o.locationId).getAsJsonArray("options");
        Catalogue.Job job = Catalogue.Job.of(o.options, o.pages);
        o.quote = server.catalogue.quote(o.serviceType, options, job, now);
        server.vouchersOf(u).apply(o.quote);
    }

    private static String serviceType(String s) {
        // The legacy orders calls send the app's enum names (SELF_SERVICE).
        if (s != null) s = s.toLowerCase(java.util.Locale.ROOT);
        if ("self_service".equals(s) || "delivery".equals(s) || "click_and_collect".equals(s)) return s;
        throw new Wire.HttpError(400, "Unknown service type " + s);
    }

    Object create(StandInServer.Req r) {
        StandInServer.User u = r.user();
        JsonObject b = r.json();
        long now = System.currentTimeMillis();
        Order o = new Order();
        o.userId = u.id;
        o.createdAt = o.updatedAt = now;
        o.documents = documentIds(u, b);
        if (b.has("location_id") && b.has("service_name")) {
            // PlaceOrderRequest: a collect order, placed at once.
            o.serviceType = serviceType(Wire.str(b, "service_name"));
            o.locationId = server.collectPoint(b.get("location_id").getAsLong()).get("id").getAsLong();
            o.options = normalisedOptions(b);
            o.clientTotalPages = b.has("total_pages") ? Wire.integer(b, "total_pages", 0) : null;
            o.pages = pages(u, o.documents, null, o.clientTotalPages);
            o.draft = false;
        } else {
            // OrderRequest: a self-service or delivery order, a draft unless is_draft is false.
            o.serviceType = serviceType(Wire.str(b, "service_type") != null ? Wire.str(b, "service_type") : "self_service");
            o.printer = Wire.str(b, "printer");
            o.options = normalisedOptions(b.has("options") && b.get("options").isJsonObject() ? b.getAsJsonObject("options") : null);
            o.pages = pages(u, o.documents, o.options.getAsJsonArray("documents_pages"), null);
            o.draft = Wire.bool(b, "is_draft", true);
        }
        if (!o.draft) checkSubmittable(o);
        synchronized (server.lock) {
            o.id = nextId++;
            reprice(o, u, now);
            orders.put(o.id, o);
            return json(o, r, now);
        }
    }

    private void checkSubmittable(Order o) {
        if (o.pages.isEmpty() || o.pages.stream().mapToInt(Integer::intValue).sum() == 0) {
            throw new Wire.HttpError(400, "The order has no pages to print");
        }
        if ("self_service".equals(o.serviceType) && o.printer != null) {
            JsonObject printer = server.catalogue.printerByCode(o.printer);
            if (printer == null) throw new Wire.HttpError(400, "There is no printer " + o.printer);
            if ("offline".equals(Wire.str(printer, "status"))) throw new Wire.HttpError(400, "The printer " + o.printer + " is offline");
        }
    }

    private Order own(StandInServer.Req r) {
        StandInServer.User u = r.user();
        Order o = orders.get(r.longParam("id"));
        if (o == null || o.userId != u.id) throw new Wire.HttpError(404, "No order " + r.param("id"));
        return o;
    }

    Object get(StandInServer.Req r) {
        StandInServer.User u = r.user();
        long now = System.currentTimeMillis();
        synchronized (server.lock) {
            Order o = own(r);
            refresh(o, u, now);
            return json(o, r, now);
        }
    }

    /** An unpaid order's pages and price follow its documents' processing and the user's vouchers. */
    private void refresh(Order o, StandInServer.User u, long now) {
        if (o.paid || o.canceledAs != null) return;
        o.pages = pages(u, o.documents, o.options.getAsJsonArray("documents_pages"), o.clientTotalPages);
        reprice(o, u, now);
    }

    Object update(StandInServer.Req r) {
        StandInServer.User u = r.user();
        JsonObject b = r.json();
        long now = System.currentTimeMillis();
        synchronized (server.lock) {
            Order o = own(r);
            String status = Wire.str(b, "status");
            if ("canceled".equals(status) || "cancelled".equals(status)) {
                String current = status(o, now);
                if (o.canceledAs == null && !(current.equals("draft") || current.equals("waiting for payment")
                        || current.equals("pending"))) {
                    throw new Wire.HttpError(400, "The order is " + current + " and can no longer be cancelled");
                }
                if (o.canceledAs == null) o.canceledAs = status;
                o.updatedAt = now;
                return json(o, r, now);
            }
            if (o.canceledAs != null) throw new Wire.HttpError(400, "The order was cancelled");
            if (o.paid) throw new Wire.HttpError(400, "The order is paid and can't be changed");
            if (b.has("service_type") && !b.get("service_type").isJsonNull() && o.locationId == null) {
                o.serviceType = serviceType(Wire.str(b, "service_type"));
            }
            if (b.has("printer")) o.printer = Wire.str(b, "printer");
            if (b.has("document_ids") && !b.get("document_ids").isJsonNull()) o.documents = documentIds(u, b);
            if (b.has("options") && b.get("options").isJsonObject()) o.options = normalisedOptions(b.getAsJsonObject("options"));
            o.pages = pages(u, o.documents, o.options.getAsJsonArray("documents_pages"), null);
            if (b.has("is_draft") && !b.get("is_draft").isJsonNull()) {
                boolean draft = b.get("is_draft").getAsBoolean();
                if (!draft) checkSubmittable(o);
                o.draft = draft;
            }
            o.updatedAt = now;
            reprice(o, u, now);
            return json(o, r, now);
        }
    }

    Object list(StandInServer.Req r) {
        StandInServer.User u = r.user();
        int limit = parse(r.query.get("limit"), 1000);
        int offset = parse(r.query.get("offset"), 0);
        long now = System.currentTimeMillis();
        synchronized (server.lock) {
            List<Order> mine = new ArrayList<>();
            for (Order o : orders.values()) if (o.userId == u.id && !o.draft) mine.add(0, o);
            JsonArray a = new JsonArray();
            for (int i = offset; i < mine.size() && i < offset + limit; i++) {
                refresh(mine.get(i), u, now);
                a.add(json(mine.get(i), r, now));
            }
            return a;
        }
    }

    private static int parse(String s, int fallback) {
        try {
            return s == null ? fallback : Math.max(0, Integer.parseInt(s));
        } catch (NumberFormatException e) {
            throw new Wire.HttpError(400, "limit and offset must be numbers");
        }
    }

    Object tracking(StandInServer.Req r) {
        long now = System.currentTimeMillis();
        synchronized (server.lock) {
            Order o = orders.get(r.longParam("id"));
            if (o == null || !"delivery".equals(o.serviceType) || !o.paid) throw new Wire.HttpError(404, "No parcel for order " + r.param("id"));
            JsonObject j = new JsonObject();
            j.addProperty("order_id", o.id);
            String status = status(o, now);
            j.addProperty("status", status);
            j.addProperty("status_message", statusMessage(status, o.serviceType));
            return j;
        }
    }

    /** POST prices: CheckoutPriceRequest at a collect point. */
    Object checkoutPrice(StandInServer.Req r) {
        StandInServer.User u = r.user();
        JsonObject b = r.json();
        String service = serviceType(Wire.str(b, "service_name") != null ? Wire.str(b, "service_name") : "click_and_collect");
        JsonArray options = null;
        if (b.has("location_id") && !b.get("location_id").isJsonNull()) {
            options = server.collectPoint(b.get("location_id").getAsLong()).getAsJsonArray("options");
        }
        List<Integer> pages = new ArrayList<>();
        if (b.has("documents_pages") && b.get("documents_pages").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("documents_pages")) pages.add(e.isJsonNull() ? 0 : e.getAsInt());
        }
        int sum = pages.stream().mapToInt(Integer::intValue).sum();
        int total = Wire.integer(b, "pages", sum);
        if (sum != total) {
            pages.clear();
            pages.add(total);
        }
        Catalogue.Job job = Catalogue.Job.of(b, pages);
        Catalogue.Quote q = server.catalogue.quote(service, options, job, System.currentTimeMillis());
        server.vouchersOf(u).apply(q);
        JsonObject j = new JsonObject();
        j.addProperty("total", Wire.money(q.total));
        j.addProperty("total_without_discount", Wire.money(q.totalWithoutDiscount));
        j.add("voucher", q.voucher != null ? q.voucher : JsonNull.INSTANCE);
        j.addProperty("subtotal", Wire.money(q.subtotal));
        j.addProperty("initial_fee", Wire.money(q.initialFee));
        j.addProperty("minimum_price", Wire.money(q.minimum));
        return j;
    }

    // ------------------------------------------------------------------ payments

    Object paymentIntent(StandInServer.Req r) {
        StandInServer.User u = r.user();
        JsonObject b = r.json();
        long orderId = b.has("order_id") ? b.get("order_id").getAsLong() : -1;
        long now = System.currentTimeMillis();
        synchronized (server.lock) {
            Order o = orders.get(orderId);
            if (o == null || o.userId != u.id) throw new Wire.HttpError(404, "No order " + orderId);
            if (o.canceledAs != null) throw new Wire.HttpError(400, "The order was cancelled");
            if (o.draft) throw new Wire.HttpError(400, "Place the order before paying");
            if (o.paid) throw new Wire.HttpError(400, "The order is already paid");
            reprice(o, u, now);
            long amount = Math.round(o.quote.total);
            Intent intent = null;
            for (Intent i : intents.values()) {
                if (i.orderId == o.id && i.amount == amount && !"succeeded".equals(i.status)) intent = i;
            }
            if (intent == null) {
                intent = new Intent();
                intent.id = "pi_" + server.token("", 12);
                intent.secret = intent.id + "_secret_" + server.token("", 12);
                intent.status = "requires_payment_method";
                intent.orderId = o.id;
                intent.amount = amount;
                intent.created = now / 1000;
                intents.put(intent.id, intent);
            }
            intent.serviceType = Wire.str(b, "service_type");
            JsonObject j = new JsonObject();
            j.addProperty("stripe_pi_secret", intent.secret);
            j.addProperty("order_id", o.id);
            j.addProperty("service_type", intent.serviceType);
            return j;
        }
    }

    private Intent intent(String idOrSecret) {
        if (idOrSecret == null) return null;
        String id = idOrSecret.contains("_secret_") ? idOrSecret.substring(0, idOrSecret.indexOf("_secret_")) : idOrSecret;
        Intent i = intents.get(id);
        return i != null && (!idOrSecret.contains("_secret_") || i.secret.equals(idOrSecret)) ? i : null;
    }

    boolean markSucceeded(String idOrSecret) {
        long now = System.currentTimeMillis();
        synchronized (server.lock) {
            Intent i = intent(idOrSecret);
            if (i == null) return false;
            if ("succeeded".equals(i.status)) return true;
            i.status = "succeeded";
            Order o = orders.get(i.orderId);
            if (o != null && !o.paid) {
                o.paid = true;
                o.paidAt = now;
                o.updatedAt = now;
                StandInServer.User u = server.users.get(o.userId);
                if (o.quote.voucher != null && u != null) {
                    String code = Wire.str(o.quote.voucher, "id");
                    u.vouchers.merge(code, 1, Integer::sum);
                    u.voucherUpdated.put(code, now);
                }
                if ("self_service".equals(o.serviceType)) schedulePrintStatus(o);
            }
            return true;
        }
    }

    /** A paid self-service order is a print job: each step of its flow goes out as a Pusher print-status event. */
    private void schedulePrintStatus(Order o) {
        List<String> flow = flow(o.serviceType);
        for (int k = 0; k < flow.size(); k++) {
            String status = flow.get(k);
            long at = o.paidAt + k * stepMillis;
            server.later(() -> {
                JsonObject printer = o.printer == null ? null : server.catalogue.printerByCode(o.printer);
                JsonObject job = new JsonObject();
                synchronized (server.lock) {
                    if (o.canceledAs != null) return;
                }
                job.addProperty("id", String.valueOf(o.id));
                job.addProperty("message", statusMessage(status, o.serviceType));
                job.addProperty("printer_number", printer == null ? null : Wire.str(printer, "code"));
                job.addProperty("print_station_name", printer == null ? null : Wire.str(printer, "name"));
                job.addProperty("status", "pending".equals(status) ? "queued" : status);
                java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000000'", java.util.Locale.UK);
                f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                job.addProperty("timestamp", f.format(new java.util.Date(at)));
                server.publish("private-" + o.userId, "print-status", job);
            }, Math.max(0, at - System.currentTimeMillis()));
        }
    }

    /**
     * Answers in the shape of a Stripe PaymentIntent, but this stub always gives currency gbp and
     * livemode false, where Stripe takes the currency from the request that made the intent and
     * sets livemode by the key used. It puts order_id and service_type at the top level, where
     * Stripe keeps such fields under metadata. Its status stays requires_payment_method until
     * markSucceeded is called and then goes straight to succeeded, without Stripe's steps in
     * between.
     */
    JsonObject intentJson(String idOrSecret) {
        synchronized (server.lock) {
            Intent i = intent(idOrSecret);
            if (i == null) throw new Wire.HttpError(404, "No such payment intent");
            JsonObject j = new JsonObject();
            j.addProperty("id", i.id);
            j.addProperty("object", "payment_intent");
            j.addProperty("amount", i.amount);
            j.addProperty("currency", "gbp");
            j.addProperty("status", i.status);
            j.addProperty("client_secret", i.secret);
            j.addProperty("created", i.created);
            j.addProperty("livemode", false);
            j.addProperty("order_id", i.orderId);
            j.addProperty("service_type", i.serviceType);
            return j;
        }
    }
}
