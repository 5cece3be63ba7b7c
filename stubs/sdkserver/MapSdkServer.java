package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stand-in for the map SDK's servers, on 127.0.0.1 (settings.SearchSettings.server points at it):
 * /v3/geocode/regeo answers with the place of a small table nearest to the location sent, or with
 * the service's error status for a missing key (10001), a missing location (20001) or a bad one
 * (20000); /ws/log/upload checks the upload's sign and keeps the records of each zip by type;
 * /appmaptile serves a PNG tile of one colour made from its x (red), y (green) and z (blue).
 */
public class MapSdkServer {
    private static final String[][] PLACES = {
        // longitude, latitude, province, city, district, township, road, crossing roads, area, point of interest
        {"116.397", "39.909", "北京市", "北京市", "东城区", "东华门街道", "长安街", "长安街", "南池子大街", "天安门广场", "天安门"},
        {"121.475", "31.232", "上海市", "上海市", "黄浦区", "南京东路街道", "南京东路", "南京东路", "西藏中路", "人民广场", "上海博物馆"},
        {"113.264", "23.129", "广东省", "广州市", "越秀区", "北京街道", "北京路", "北京路", "中山五路", "北京路步行街", "广州起义纪念馆"},
    };

    public final Map<String, List<byte[]>> logs = new ConcurrentHashMap<>();
    public final AtomicInteger tileRequests = new AtomicInteger();
    private final HttpServer server;

    public MapSdkServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v3/geocode/regeo", exchange -> reply(exchange, 200, geocode(form(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8))).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/ws/log/upload", this::upload);
        server.createContext("/appmaptile", exchange -> {
            tileRequests.incrementAndGet();
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            reply(exchange, 200, png(16, Integer.parseInt(query.get("x")), Integer.parseInt(query.get("y")), Integer.parseInt(query.get("z")) * 10));
        });
        server.start();
    }

    /** scheme://host:port of this server */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static String geocode(Map<String, String> form) {
        if (form.get("key") == null || form.get("key").isEmpty()) {
            return "{\"status\":\"0\",\"info\":\"INVALID_USER_KEY\",\"infocode\":\"10001\"}";
        }
        String location = form.get("location");
        if (location == null) {
            return "{\"status\":\"0\",\"info\":\"MISSING_REQUIRED_PARAMS\",\"infocode\":\"20001\"}";
        }
        double lng;
        double lat;
        try {
            lng = Double.parseDouble(location.split(",")[0]);
            lat = Double.parseDouble(location.split(",")[1]);
        } catch (RuntimeException e) {
            lng = lat = Double.NaN;
        }
        if (!(Math.abs(lng) <= 180 && Math.abs(lat) <= 90)) {
            return "{\"status\":\"0\",\"info\":\"INVALID_PARAMS\",\"infocode\":\"20000\"}";
        }
        String[] nearest = PLACES[0];
        for (String[] place : PLACES) {
            if (distance(place, lng, lat) < distance(nearest, lng, lat)) {
                nearest = place;
            }
        }
        String address = nearest[2] + (nearest[3].equals(nearest[2]) ? "" : nearest[3]) + nearest[4] + nearest[5] + nearest[6];
        return "{\"status\":\"1\",\"info\":\"OK\",\"infocode\":\"10000\",\"regeocode\":{\"formatted_address\":\"" + address
                + "\",\"addressComponent\":{\"province\":\"" + nearest[2] + "\",\"city\":\"" + nearest[3] + "\",\"district\":\"" + nearest[4]
                + "\",\"township\":\"" + nearest[5] + "\"},\"roads\":[{\"name\":\"" + nearest[6] + "\"}],\"roadinters\":[{\"first_name\":\""
                + nearest[7] + "\",\"second_name\":\"" + nearest[8] + "\"}],\"aois\":[{\"name\":\"" + nearest[9] + "\"}],\"pois\":[{\"name\":\""
                + nearest[10] + "\"}]}}";
    }

    private static double distance(String[] place, double lng, double lat) {
        return Math.hypot(Double.parseDouble(place[0]) - lng, Double.parseDouble(place[1]) - lat);
    }

    /** Keeps each record of the zip under its type when the sign is MD5(first 50 bytes + key). */
    private void upload(HttpExchange exchange) throws IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        byte[] body = read(exchange.getRequestBody());
        ByteArrayOutputStream signed = new ByteArrayOutputStream();
        signed.write(body, 0, Math.min(50, body.length));
        signed.write("SIGN_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8));
        StringBuilder sign = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("MD5").digest(signed.toByteArray())) {
                sign.append(String.format("%02x", b & 255));
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        if (!sign.toString().equals(query.get("sign"))) {
            reply(exchange, 403, new byte[0]);
            return;
        }
        List<byte[]> records = logs.computeIfAbsent(query.get("type"), type -> new ArrayList<>());
        try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(body))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                records.add(read(zip));
            }
        }
        reply(exchange, 200, "{\"status\":\"1\"}".getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            String[] keyValue = pair.split("=", 2);
            values.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        return values;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A size x size PNG of the colour (r, g, b), each taken modulo 256. */
    private static byte[] png(int size, int r, int g, int b) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            for (int row = 0; row < size; row++) {
                deflater.write(0);
                for (int col = 0; col < size; col++) {
                    deflater.write(new byte[]{(byte) r, (byte) g, (byte) b});
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
