// Stand-in for the app's back-end server (the endpoints of cn.torrivex.id_photo.net.IdPhotoService under
// /api/, the image upload endpoint PUT /imagex/upload, stored files under /files/ and the agreement and
// privacy pages). Runs on loopback with an in-memory store; the SMS it would send is printed.
package appserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * Serves the app's JSON API from in-memory maps; each request that reaches route runs under a lock
 * on the server, so accounts, tokens, codes, credentials, files and nextUserId change one request
 * at a time. Every API answer is HTTP 200 with code, message and data in the JSON, and only a
 * thrown RuntimeException gives HTTP 500. Verification codes are printed, lastCode reads them
 * back, and a correct code is used up on its first use. Each login issues a fresh token, and later
 * requests find the account through the Authorization header. Credentials from get_sts unlock PUT
 * /imagex/upload, and stored files are served under /files/ by a random key.
 */
public final class AppServer {

    private static final String EXPIRED = "登录已失效，请重新登录";
    private static final String PHONE_PATTERN = "^1\\d{10}$";
    private static final String PASSWORD_PATTERN = "^(?=.*[a-zA-Z])(?=.*\\d).{6,16}$";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static AppServer shared;

    private final HttpServer server;
    private final String origin;
    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 1;
    private final Map<String, Account> accountsByPhone = new HashMap<>();
    private final Map<String, Account> accountsByToken = new HashMap<>();
    /** Codes still usable, by phone; lastCodes keeps every phone's last sent code. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Sts> stsByAccessKey = new HashMap<>();
    private final Map<String, Http.StoredFile> files = new HashMap<>();
    private final List<String[]> feedback = new ArrayList<>();

    private static final class Account {
        long userId;
        String phone;
        String userName;
        String avatar = "";
        String password;
        boolean oldPhoneVerified;
    }

    /** Upload credentials issued to an account, found by their access key. */
    private static final class Sts {
        final String secretAccessKey;
        final String sessionToken;
        final Account account;

        Sts(String secretAccessKey, String sessionToken, Account account) {
            this.secretAccessKey = secretAccessKey;
            this.sessionToken = sessionToken;
            this.account = account;
        }
    }

    private static final class User {
        long userId;
        String token;
        String phone;
        String userName;
        String avatar;
    }

    /** A handled request's answer: envelope code, message and data. */
    private static final class Envelope {
        final int code;
        final String message;
        final Object data;

        Envelope(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    private AppServer(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "AppServer");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
        origin = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort();
    }

    /**
     * Starts a server on 127.0.0.1 (port 0 = any free port) and points the app at it through the
     * System properties idphoto.server and imagex.host.
     */
    public static AppServer start(int port) {
        try {
            AppServer appServer = new AppServer(port);
            appServer.pointAppHere();
            System.out.println("[AppServer] listening on " + appServer.origin + "/api/");
            return appServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * One started server per class loader, started on a free port by the first call. Each call points
     * the app at it again, as another class loader's server may have taken the System properties.
     */
    public static synchronized AppServer shared() {
        if (shared == null) {
            shared = start(0);
        }
        shared.pointAppHere();
        return shared;
    }

    private void pointAppHere() {
        System.setProperty("idphoto.server", origin + "/api/");
        System.setProperty("imagex.host", origin.substring("http://".length()));
    }

    /** The last verification code sent to the phone, or null when none was sent. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    public void stop() {
        server.stop(0);
        synchronized (AppServer.class) {
            if (shared == this) {
                shared = null;
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        try {
            if (method.equals("GET") && path.startsWith("/files/")) {
                Http.StoredFile file;
                synchronized (this) {
                    file = files.get(path.substring("/files/".length()));
                }
                log(method, path, file == null ? "404" : "200");
                if (file == null) {
                    Http.send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    Http.send(exchange, 200, file.contentType, file.bytes);
                }
                return;
            }
            if (method.equals("GET") && (path.equals("/api/pages/agreement") || path.equals("/api/pages/privacy"))) {
                String title = path.endsWith("agreement") ? "用户协议" : "隐私政策";
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1><p>这是证件照应用的" + title
                        + "（测试环境页面）。</p></body></html>";
                log(method, path, "200");
                Http.send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Envelope envelope;
            synchronized (this) {
                envelope = route(method, path, exchange);
            }
            log(method, path, "code=" + envelope.code);
            Http.send(exchange, 200, "application/json; charset=utf-8",
                    GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            log(method, path, "500 " + e);
            Http.send(exchange, 500, "application/json; charset=utf-8",
                    GSON.toJson(new Envelope(500, "服务器错误", null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Envelope route(String method, String path, HttpExchange exchange) throws IOException {
        Map<String, String> q = Http.query(exchange.getRequestURI().getRawQuery());
        if (method.equals("PUT") && path.equals("/imagex/upload")) {
            return imagexUpload(exchange);
        }
        String endpoint = method + " " + path;
        switch (endpoint) {
            case "POST /api/sessions/send_verification_code":
                return sendCode(q.get("phone"));
            case "POST /api/sessions/verification_code_login": {
                String phone = q.get("phone");
                String error = useCode(phone, q.get("verification_code"));
                return error != null ? fail(400, error) : ok(login(accountFor(phone)));
            }
            case "POST /api/sessions/password_login": {
                Account account = accountsByPhone.get(q.get("phone"));
                if (account == null || account.password == null || !account.password.equals(q.get("password"))) {
                    return fail(400, "账号或密码错误");
                }
                return ok(login(account));
            }
            case "POST /api/sessions/one_click_login": {
                String token = q.get("token");
                String gyuid = q.get("gyuid");
                if (token == null || token.isEmpty() || gyuid == null || !gyuid.matches(PHONE_PATTERN)) {
                    return fail(400, "一键登录失败，请稍后重试");
                }
                return ok(login(accountFor(gyuid)));
            }
            case "POST /api/sessions/verify_old_phone": {
                String phone = q.get("phone");
                String error = useCode(phone, q.get("verification_code"));
                if (error != null) {
                    return fail(400, error);
                }
                Account account = accountsByPhone.get(phone);
                return account == null ? fail(404, "该手机号未注册") : ok(login(account));
            }
            default:
                break;
        }
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        Account account = token == null ? null : accountsByToken.get(token);
        if (account == null) {
            return fail(401, EXPIRED);
        }
        switch (endpoint) {
            case "GET /api/mine/user_info":
                return ok(user(account, token));
            case "POST /api/sessions/set_new_password": {
                String password = q.get("password");
                if (password == null || !password.equals(q.get("password_confirmation"))) {
                    return fail(400, "两次密码输入不一致");
                }
                if (!password.matches(PASSWORD_PATTERN)) {
                    return fail(400, "密码须为6-16位字母和数字的组合");
                }
                account.password = password;
                return ok("修改成功");
            }
            case "PUT /api/mine/edit_user": {
                String name = q.get("name");
                if (name != null && !name.isEmpty()) {
                    account.userName = name;
                }
                if (q.containsKey("avatar")) {
                    account.avatar = q.get("avatar");
                }
                return ok(user(account, token));
            }
            case "POST /api/mine/send_old_verify_code":
                return sendCode(account.phone);
            case "POST /api/mine/verify_old_phone": {
                String error = useCode(account.phone, q.get("verify_code"));
                if (error != null) {
                    return fail(400, error);
                }
                account.oldPhoneVerified = true;
                return ok("验证成功");
            }
            case "POST /api/mine/send_new_verify_code": {
                String phone = q.get("new_phone");
                return accountsByPhone.containsKey(phone) ? fail(400, "该手机号已被绑定") : sendCode(phone);
            }
            case "POST /api/mine/verify_new_phone": {
                String phone = q.get("new_phone");
                if (!account.oldPhoneVerified) {
                    return fail(400, "请先验证原手机号");
                }
                if (accountsByPhone.containsKey(phone)) {
                    return fail(400, "该手机号已被绑定");
                }
                String error = useCode(phone, q.get("verify_code"));
                if (error != null) {
                    return fail(400, error);
                }
                accountsByPhone.remove(account.phone);
                account.phone = phone;
                account.oldPhoneVerified = false;
                accountsByPhone.put(phone, account);
                return ok("换绑成功");
            }
            case "POST /api/mine/feedback": {
                String title = q.get("title");
                String content = q.get("content");
                if (title == null || title.trim().isEmpty()) {
                    return fail(400, "请输入标题");
                }
                if (content == null || content.trim().isEmpty()) {
                    return fail(400, "请输入内容");
                }
                feedback.add(new String[]{account.phone, title, content});
                return ok("提交成功");
            }
            case "DELETE /api/mine/destroy":
                accountsByPhone.remove(account.phone);
                accountsByToken.values().removeIf(a -> a == account);
                stsByAccessKey.values().removeIf(sts -> sts.account == account);
                return ok("注销成功");
            case "GET /api/images/get_sts": {
                Map<String, String> sts = new HashMap<>();
                sts.put("accessKeyID", "AK" + randomHex(8));
                sts.put("secretAccessKey", randomHex(16));
                sts.put("sessionToken", randomHex(24));
                stsByAccessKey.put(sts.get("accessKeyID"),
                        new Sts(sts.get("secretAccessKey"), sts.get("sessionToken"), account));
                return ok(sts);
            }
            case "POST /api/images/upload": {
                Http.StoredFile file = Http.multipartFile(exchange);
                if (file == null || file.bytes.length == 0) {
                    return fail(400, "上传失败，文件为空");
                }
                return ok(origin + "/files/" + store(file));
            }
            case "POST /api/images/matting": {
                String key = q.get("store_uri");
                if (key == null || !files.containsKey(key)) {
                    return fail(404, "图片不存在，处理失败");
                }
                byte[] png = cutOut(files.get(key).bytes);
                if (png == null) {
                    return fail(400, "图片无法识别，处理失败");
                }
                Map<String, String> matting = new HashMap<>();
                matting.put("imageUrl", origin + "/files/" + store(new Http.StoredFile(png, "image/png")));
                return ok(matting);
            }
            default:
                return fail(404, "接口不存在");
        }
    }

    private Envelope imagexUpload(HttpExchange exchange) throws IOException {
        String accessKey = exchange.getRequestHeaders().getFirst("X-Access-Key");
        Sts issued = accessKey == null ? null : stsByAccessKey.get(accessKey);
        if (issued == null || !issued.secretAccessKey.equals(exchange.getRequestHeaders().getFirst("X-Secret-Key"))
                || !issued.sessionToken.equals(exchange.getRequestHeaders().getFirst("X-Session-Token"))) {
            return fail(403, "上传凭证无效");
        }
        byte[] body = Http.readAll(exchange.getRequestBody());
        if (body.length == 0) {
            return fail(400, "上传失败，文件为空");
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        return ok(store(new Http.StoredFile(body, type == null ? "application/octet-stream" : type)));
    }

    /**
     * Cuts the person out of a photo taken against a plain wall: the pixels joined to the image's
     * edges whose colour is close to the edges' mean colour become transparent. Returns a PNG, or
     * null when the bytes are no image.
     */
    private static byte[] cutOut(byte[] photo) throws IOException {
        BufferedImage source = ImageIO.read(new ByteArrayInputStream(photo));
        if (source == null) {
            return null;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        image.getGraphics().drawImage(source, 0, 0, null);
        long[] sum = new long[3];
        int edgeCount = 0;
        ArrayDeque<int[]> queue = new ArrayDeque<>();
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                    int rgb = image.getRGB(x, y);
                    sum[0] += rgb >> 16 & 0xff;
                    sum[1] += rgb >> 8 & 0xff;
                    sum[2] += rgb & 0xff;
                    edgeCount++;
                    queue.add(new int[]{x, y});
                }
            }
        }
        int[] wall = {(int) (sum[0] / edgeCount), (int) (sum[1] / edgeCount), (int) (sum[2] / edgeCount)};
        boolean[] seen = new boolean[w * h];
        while (!queue.isEmpty()) {
            int[] p = queue.poll();
            int x = p[0];
            int y = p[1];
            if (x < 0 || y < 0 || x >= w || y >= h || seen[y * w + x]) {
                continue;
            }
            seen[y * w + x] = true;
            int rgb = image.getRGB(x, y);
            if (Math.abs((rgb >> 16 & 0xff) - wall[0]) + Math.abs((rgb >> 8 & 0xff) - wall[1])
                    + Math.abs((rgb & 0xff) - wall[2]) > 120) {
                continue;
            }
            image.setRGB(x, y, 0);
            queue.add(new int[]{x + 1, y});
            queue.add(new int[]{x - 1, y});
            queue.add(new int[]{x, y + 1});
            queue.add(new int[]{x, y - 1});
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private Envelope sendCode(String phone) {
        if (phone == null || !phone.matches(PHONE_PATTERN)) {
            return fail(400, "手机号码格式错误");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        lastCodes.put(phone, code);
        System.out.println("[SMS] " + phone + ": " + code);
        return ok("发送成功");
    }

    /** Returns the refusal message, or null when the code is right (it is then used up). */
    private String useCode(String phone, String code) {
        if (code == null || code.isEmpty()) {
            return "请输入验证码";
        }
        if (phone == null || !code.equals(codes.get(phone))) {
            return "验证码错误";
        }
        codes.remove(phone);
        return null;
    }

    private Account accountFor(String phone) {
        Account account = accountsByPhone.get(phone);
        if (account == null) {
            account = new Account();
            account.userId = nextUserId++;
            account.phone = phone;
            account.userName = "用户" + phone.substring(phone.length() - 4);
            accountsByPhone.put(phone, account);
        }
        return account;
    }

    private User login(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        accountsByToken.put(token, account);
        return user(account, token);
    }

    private static User user(Account account, String token) {
        User user = new User();
        user.userId = account.userId;
        user.token = token;
        user.phone = account.phone;
        user.userName = account.userName;
        user.avatar = account.avatar;
        return user;
    }

    private String store(Http.StoredFile file) {
        String key = randomHex(16);
        files.put(key, file);
        return key;
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static Envelope ok(Object data) {
        return new Envelope(200, "ok", data);
    }

    private static Envelope fail(int code, String message) {
        return new Envelope(code, message, null);
    }

    private static void log(String method, String path, String result) {
        System.out.println("[AppServer] " + method + " " + path + " -> " + result);
    }
}
