// Stand-in for the app's backend server, which can't be had here (see StandInServer and the README).
package com.zenviria.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.ImageIO;

/**
 * Part of the stand-in server for the app's backend (see StandInServer): the older calls of the
 * app's PrinttAppApi — print prices for documents (POST print-prices), printers near a point (GET
 * printers/locations), a printer by its code (GET printers/{code}), print jobs sent to the printer
 * whose beacon the phone hears best (POST print-jobs, GET print-jobs/{id}; each step of data.json's
 * print_job_flow also goes out as a Pusher print-status event), and adverts (GET adverts, with
 * their images served from assets/{name}.png).
 */
final class Legacy {
    private final StandInServer server;
    private final Map<String, Job> jobs = new LinkedHashMap<>();
    private int nextJob = 1;

    private static final class Job {
        String id, message, printerCode, printerName, failedStatus;
        long userId, createdAt;
    }

    Legacy(StandInServer server) {
        this.server = server;
    }

    private static String pounds(double pence) {
        return String.format(Locale.UK, "%.2f", pence / 100.0);
    }

    /** PricesResponse for documents and print options (delivery prices when a delivery type is chosen). */
    Object prices(StandInServer.Req r) {
        StandInServer.User u = r.user();
        JsonObject b = r.json();
        JsonObject options = b.has("print_options") && b.get("print_options").isJsonObject() ? b.getAsJsonObject("print_options") : new JsonObject();
        List<Integer> pages = new ArrayList<>();
        JsonArray ids = b.has("document_ids") && b.get("document_ids").isJsonArray() ? b.getAsJsonArray("document_ids") : new JsonArray();
        JsonArray clientPages = options.has("documents_pages") && options.get("documents_pages").isJsonArray()
                ? options.getAsJsonArray("documents_pages") : new JsonArray();
        for (int i = 0; i < ids.size(); i++) {
            Integer p = server.documents.pagesOf(u.id, ids.get(i).getAsInt());
            if (p == null && i < clientPages.size()) p = clientPages.get(i).getAsInt();
            pages.add(p == null ? 0 : p);
        }
        if (ids.size() == 0) for (JsonElement e : clientPages) pages.add(e.getAsInt());
        Catalogue.Job job = Catalogue.Job.of(options, pages);
        String service = job.deliveryType != null ? "delivery" : "self_service";
        Catalogue.Quote q = server.catalogue.quote(service, null, job, System.currentTimeMillis());
        server.vouchersOf(u).apply(q);
        int printed = job.pages() * job.copies;
        JsonObject o = StandInServer.ok(null);
        o.addProperty("points", String.valueOf(printed));
        o.addProperty("money_saved", pounds(q.discount));
        o.addProperty("page_price", pounds(printed == 0 ? 0 : q.pagesPrice / printed));
        o.addProperty("base_price", pounds(q.subtotal));
        o.addProperty("delivery_price", pounds(q.deliveryFee));
        o.addProperty("total_price", pounds(q.total));
        o.addProperty("total_price_before_delivery", pounds(q.total - q.deliveryFee));
        o.addProperty("is_scheduled", false);
        return o;
    }

    /** Self-service printers within {@code radius} km of (lat, lon), nearest first, at most {@code limit}. */
    Object locations(StandInServer.Req r) {
        double lat = number(r, "lat"), lon = number(r, "lon");
        double radius = r.query.containsKey("radius") ? number(r, "radius") : 10;
        int limit = r.query.containsKey("limit") ? (int) number(r, "limit") : 50;
        if (limit <= 0) limit = 50;
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : server.catalogue.data.getAsJsonArray("locations")) {
            JsonObject l = e.getAsJsonObject();
            if ("self_service".equals(Wire.str(l, "type")) && km(lat, lon, l) <= radius) near.add(l);
        }
        near.sort((a, b) -> Double.compare(km(lat, lon, a), km(lat, lon, b)));
        JsonArray out = new JsonArray();
        for (JsonObject l : near.subList(0, Math.min(limit, near.size()))) {
            String address = String.join(", ", Wire.str(l, "address_line_1"), Wire.str(l, "city"), Wire.str(l, "postcode"));
            JsonObject o = new JsonObject();
            o.addProperty("name", Wire.str(l, "name"));
            o.addProperty("description", Wire.str(l, "network_details"));
            o.addProperty("status", Wire.str(l, "status"));
            JsonObject line = new JsonObject();
            line.addProperty("address", address);
            line.addProperty("lat", l.get("lat").getAsDouble());
            line.addProperty("lon", l.get("lon").getAsDouble());
            o.add("address_line", line);
            o.add("opening_times", l.get("opening_times").deepCopy());
            o.addProperty("address", address);
            o.addProperty("lat", l.get("lat").getAsDouble());
            o.addProperty("lon", l.get("lon").getAsDouble());
            out.add(o);
        }
        return out;
    }

    private static double number(StandInServer.Req r, String key) {
        try {
            return Double.parseDouble(r.query.get(key));
        } catch (NullPointerException | NumberFormatException e) {
            throw new Wire.HttpError(400, key + " is a required number");
        }
    }

    /** Great-circle distance in km from (lat, lon) to a location. */
    static double km(double lat, double lon, JsonObject l) {
        double lat2 = Math.toRadians(l.get("lat").getAsDouble()), lat1 = Math.toRadians(lat);
        double dLat = lat2 - lat1, dLon = Math.toRadians(l.get("lon").getAsDouble() - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    Object printer(StandInServer.Req r) {
        JsonObject p = server.catalogue.printerByCode(r.param("code"));
        if (p == null) throw new Wire.HttpError(404, "There is no printer with the code " + r.param("code"));
        JsonObject o = StandInServer.ok(null);
        o.addProperty("id", p.get("id").getAsString());
        return o;
    }

    /** The printer whose beacon (data.json "beacon": major/minor) is heard with the strongest signal. */
    private JsonObject printerOf(JsonArray stations) {
        JsonObject best = null;
        int bestRssi = Integer.MIN_VALUE;
        for (JsonElement s : stations) {
            JsonObject station = s.getAsJsonObject();
            for (JsonElement e : server.catalogue.data.getAsJsonArray("locations")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject beacon = l.getAsJsonObject("beacon");
                if (beacon != null && Wire.integer(beacon, "major", -1) == Wire.integer(station, "major_id", -2)
                        && Wire.integer(beacon, "minor", -1) == Wire.integer(station, "minor_id", -2)
                        && Wire.integer(station, "rssi", -200) > bestRssi) {
                    best = l;
                    bestRssi = Wire.integer(station, "rssi", -200);
                }
            }
        }
        return best;
    }

    Object print(StandInServer.Req r) {
        StandInServer.User u = r.user();
        JsonObject b = r.json();
        JsonArray ids = b.has("document_ids") && b.get("document_ids").isJsonArray() ? b.getAsJsonArray("document_ids") : new JsonArray();
        if (ids.size() == 0) throw new Wire.HttpError(400, "Choose documents to print");
        for (JsonElement id : ids) {
            if (server.documents.pagesOf(u.id, id.getAsInt()) == null) {
                throw new Wire.HttpError(400, "Document " + id + " is not ready to print");
            }
        }
        JsonObject printer = printerOf(b.has("print_stations") && b.get("print_stations").isJsonArray()
                ? b.getAsJsonArray("print_stations") : new JsonArray());
        Job job = new Job();
        job.userId = u.id;
        job.createdAt = System.currentTimeMillis();
        if (printer == null) {
            job.failedStatus = "printer_not_found";
            job.message = "No printer found nearby";
        } else {
            job.printerCode = Wire.str(printer, "code");
            job.printerName = Wire.str(printer, "name");
            if ("offline".equals(Wire.str(printer, "status"))) {
                job.failedStatus = "failed";
                job.message = "The printer is offline";
            }
        }
        synchronized (server.lock) {
            job.id = String.valueOf(nextJob++);
            jobs.put(job.id, job);
        }
        if (job.failedStatus == null) {
            List<String> flow = flow();
            for (int k = 1; k < flow.size(); k++) {
                long at = job.createdAt + k * server.orders.stepMillis;
                server.later(() -> server.publish("private-" + job.userId, "print-status", json(job, at)), Math.max(0, at - System.currentTimeMillis()));
            }
        }
        return rest(json(job, job.createdAt), job.createdAt);
    }

    /** The REST answers carry the zone the app's plain Gson needs; the Pusher events go without it. */
    private static JsonObject rest(JsonObject job, long at) {
        job.addProperty("timestamp", Wire.date(at));
        return job;
    }

    Object printJob(StandInServer.Req r) {
        StandInServer.User u = r.user();
        Job job;
        synchronized (server.lock) {
            job = jobs.get(r.param("id"));
        }
        if (job == null || job.userId != u.id) throw new Wire.HttpError(404, "No print job " + r.param("id"));
        long now = System.currentTimeMillis();
        return rest(json(job, now), now);
    }

    private List<String> flow() {
        List<String> out = new ArrayList<>();
        for (JsonElement e : server.catalogue.data.getAsJsonArray("print_job_flow")) out.add(e.getAsString());
        return out;
    }

    /** PrintJobResponse of a job as it stands at {@code at}. */
    private JsonObject json(Job job, long at) {
        String status = job.failedStatus;
        if (status == null) {
            List<String> flow = flow();
            long step = server.orders.stepMillis;
            status = flow.get((int) Math.min(step <= 0 ? flow.size() - 1 : Math.max(0, at - job.createdAt) / step, flow.size() - 1));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", job.id);
        o.addProperty("message", job.message != null ? job.message : status.substring(0, 1).toUpperCase(Locale.UK) + status.substring(1));
        o.addProperty("printer_number", job.printerCode);
        o.addProperty("print_station_name", job.printerName);
        o.addProperty("status", status);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000000'", Locale.UK);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        o.addProperty("timestamp", f.format(new Date(at)));
        return o;
    }

    Object adverts(StandInServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.catalogue.data.getAsJsonArray("adverts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("asset_url", r.origin() + StandInServer.API_PREFIX + "/assets/" + Wire.str(a, "asset") + ".png");
            a.remove("asset");
            a.remove("asset_color");
            out.add(a);
        }
        return out;
    }

    /** An advert's image: a plain block of the advert's asset_color. */
    Object asset(StandInServer.Req r) throws IOException {
        String name = r.param("name").replaceFirst("\\.png$", "");
        for (JsonElement e : server.catalogue.data.getAsJsonArray("adverts")) {
            JsonObject a = e.getAsJsonObject();
            if (name.equals(Wire.str(a, "asset"))) {
                BufferedImage image = new BufferedImage(320, 120, BufferedImage.TYPE_INT_RGB);
                int rgb = Integer.parseInt(Wire.str(a, "asset_color").replace("#", ""), 16);
                for (int y = 0; y < image.getHeight(); y++) for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "png", out);
                return new StandInServer.Raw(out.toByteArray(), "image/png");
            }
        }
        throw new Wire.HttpError(404, "No asset " + name);
    }
}
