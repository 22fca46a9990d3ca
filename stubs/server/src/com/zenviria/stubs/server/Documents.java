// Stand-in for the app's backend server, which can't be had here (see StandInServer and the README).
package com.zenviria.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in server for the app's backend (see StandInServer): the user's documents.
 * An upload (multipart, part "file") is stored in the server's temp directory and answered at once
 * with status PROCESSING; after the processing time the file's pages are counted (a PDF's pages,
 * one for an image; anything else fails), the status becomes READY (or FAILED) and the Pusher
 * event document-processing {"is_successful","is_processed","document_id","pages"} goes to the
 * owner's channel private-&lt;userId&gt;, followed by documents-changed (sent on a delete too).
 * file_url serves the stored bytes back. A test may have the next uploads or file downloads refused
 * (503, {@link StandInServer#refuseDocumentTransfers(int, int)}).
 */
final class Documents {
    private final StandInServer server;
    private final Map<Integer, Doc> docs = new LinkedHashMap<>();
    private int nextId = 1;
    volatile long processingMillis = 1500;
    /** How many of the next uploads, and of the next file downloads, are answered 503. */
    final java.util.concurrent.atomic.AtomicInteger refusedUploads = new java.util.concurrent.atomic.AtomicInteger();
    final java.util.concurrent.atomic.AtomicInteger refusedFiles = new java.util.concurrent.atomic.AtomicInteger();

    static final class Doc {
        int id;
        long userId;
        String name, type, status, key, url;
        long size, uploadedAt;
        Integer pages;
        File file;
    }

    Documents(StandInServer server) {
        this.server = server;
    }

    /** Page count of a document of this user, or null when unknown (not yours, not processed). */
    Integer pagesOf(long userId, int id) {
        synchronized (server.lock) {
            Doc d = docs.get(id);
            return d == null || d.userId != userId ? null : d.pages;
        }
    }

    boolean exists(long userId, int id) {
        synchronized (server.lock) {
            Doc d = docs.get(id);
            return d != null && d.userId == userId;
        }
    }

    JsonObject json(Doc d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("name", d.name);
        o.addProperty("file_size", d.size);
        o.addProperty("date_uploaded", Wire.date(d.uploadedAt));
        o.addProperty("file_type", d.type);
        o.addProperty("number_of_pages", d.pages);
        o.addProperty("file_url", d.url);
        o.addProperty("status", d.status);
        return o;
    }

    Object upload(StandInServer.Req r) throws IOException {
        StandInServer.User u = r.user();
        if (refusedUploads.getAndUpdate(n -> Math.max(0, n - 1)) > 0) throw new Wire.HttpError(503, "Uploads are unavailable");
        Part part = filePart(r.header("Content-Type"), r.body);
        if (part == null) throw new Wire.HttpError(400, "The upload needs a multipart part named file");
        if (part.data.length == 0) throw new Wire.HttpError(400, "The file is empty");
        Doc d = new Doc();
        d.userId = u.id;
        d.name = part.filename != null && !part.filename.isEmpty() ? new File(part.filename).getName() : "document";
        d.size = part.data.length;
        d.uploadedAt = System.currentTimeMillis();
        d.status = "PROCESSING";
        d.key = server.token("", 12);
        d.type = kind(part.data, d.name);
        synchronized (server.lock) {
            d.id = nextId++;
            d.file = new File(server.storage(), d.id + "-" + d.key);
            Files.write(d.file.toPath(), part.data);
            d.url = r.origin() + StandInServer.API_PREFIX + "/files/" + d.key + "/"
                    + URLEncoder.encode(d.name, "UTF-8").replace("+", "%20");
            docs.put(d.id, d);
        }
        server.later(() -> process(d), processingMillis);
        synchronized (server.lock) {
            return json(d);
        }
    }

    private void process(Doc d) {
        Integer pages = null;
        if ("PDF".equals(d.type)) {
            try (PDDocument pdf = PDDocument.load(d.file)) {
                pages = pdf.getNumberOfPages();
            } catch (IOException e) {
                pages = null;
            }
        } else if (d.type != null) {
            pages = 1;
        }
        boolean ok = pages != null && pages > 0;
        synchronized (server.lock) {
            if (!docs.containsKey(d.id)) return;
            d.pages = ok ? pages : null;
            d.status = ok ? "READY" : "FAILED";
        }
        JsonObject event = new JsonObject();
        event.addProperty("is_successful", ok);
        event.addProperty("is_processed", true);
        event.addProperty("document_id", d.id);
        event.addProperty("pages", ok ? pages : 0);
        server.publish("private-" + d.userId, "document-processing", event);
        changed(d);
    }

    /** documents-changed {"document_id"} to the owner's channel, when the list on the server changed. */
    private void changed(Doc d) {
        JsonObject event = new JsonObject();
        event.addProperty("document_id", d.id);
        server.publish("private-" + d.userId, "documents-changed", event);
    }

    /** "PDF" or an image type from the file's first bytes; null when neither. */
    static String kind(byte[] b, String name) {
        if (starts(b, "%PDF")) return "PDF";
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && starts(b, 1, "PNG")) return "PNG";
        if (b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8 && (b[2] & 0xff) == 0xFF) return "JPG";
        if (starts(b, "GIF8")) return "GIF";
        if (starts(b, "BM")) return "BMP";
        if (starts(b, "RIFF") && starts(b, 8, "WEBP")) return "WEBP";
        if (b.length > 12 && starts(b, 4, "ftyp") && (starts(b, 8, "heic") || starts(b, 8, "heix") || starts(b, 8, "mif1"))) return "HEIC";
        return null;
    }

    private static boolean starts(byte[] b, String s) {
        return starts(b, 0, s);
    }

    private static boolean starts(byte[] b, int at, String s) {
        if (b.length < at + s.length()) return false;
        for (int i = 0; i < s.length(); i++) if (b[at + i] != (byte) s.charAt(i)) return false;
        return true;
    }

    Object list(StandInServer.Req r) {
        return listOf(r.user().id);
    }

    JsonArray listOf(long userId) {
        synchronized (server.lock) {
            JsonArray a = new JsonArray();
            for (Doc d : docs.values()) if (d.userId == userId) a.add(json(d));
            return a;
        }
    }

    private Doc own(StandInServer.Req r) {
        StandInServer.User u = r.user();
        Doc d;
        try {
            d = docs.get(Integer.parseInt(r.param("id")));
        } catch (NumberFormatException e) {
            d = null;
        }
        if (d == null || d.userId != u.id) throw new Wire.HttpError(404, "No document " + r.param("id"));
        return d;
    }

    Object get(StandInServer.Req r) {
        synchronized (server.lock) {
            return json(own(r));
        }
    }

    Object delete(StandInServer.Req r) {
        synchronized (server.lock) {
            Doc d = own(r);
            docs.remove(d.id);
            d.file.delete();
            changed(d);
            return StandInServer.ok("Document deleted");
        }
    }

    Object file(StandInServer.Req r) throws IOException {
        Doc found = null;
        synchronized (server.lock) {
            for (Doc d : docs.values()) if (d.key.equals(r.param("key"))) found = d;
        }
        if (found == null) throw new Wire.HttpError(404, "No such file");
        if (refusedFiles.getAndUpdate(n -> Math.max(0, n - 1)) > 0) throw new Wire.HttpError(503, "Files are unavailable");
        String type = "PDF".equals(found.type) ? "application/pdf"
                : found.type == null ? "application/octet-stream" : "image/" + found.type.toLowerCase(Locale.ROOT);
        return new StandInServer.Raw(Files.readAllBytes(found.file.toPath()), type);
    }

    // ------------------------------------------------------------------ multipart/form-data

    static final class Part {
        String name, filename;
        byte[] data;
    }

    static Part filePart(String contentType, byte[] body) {
        for (Part p : parts(contentType, body)) if ("file".equals(p.name)) return p;
        return null;
    }

    static List<Part> parts(String contentType, byte[] body) {
        List<Part> out = new ArrayList<>();
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) return out;
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) return out;
        String boundary = contentType.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd + 4);
            if (next < 0) break;
            Part p = new Part();
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                    p.name = attribute(line, "name");
                    p.filename = attribute(line, "filename");
                }
            }
            p.data = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
            out.add(p);
            pos = next + 2;
        }
        return out;
    }

    private static String attribute(String line, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
