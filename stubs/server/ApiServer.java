// Stand-in for the app's API server and for reCAPTCHA site-verify: a small in-memory JDK HTTP
// server on this machine. It registers users, checks passwords, issues secrets (a new login
// replaces the old one), keeps each user's tasks, credits completed tasks, computes balances,
// keeps payment requests and contact messages, and serves news, how-to, payment methods with
// their logos, the version id, the ad settings and the team. All its state is lost when it stops.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class ApiServer {

    /** Credited to a user for each user who registers with their referral code, in paise. */
    public static final long REFERRAL_BONUS = 1000;

    public static class User {
        public String id, name, number, email, password, referralCode, referredBy, secret;
        final List<Task> tasks = new ArrayList<>();
        final List<String[]> messages = new ArrayList<>();
    }

    static class Task {
        String id, type, level;
        int timeout, flag;
        long amount;
    }

    static class Payment {
        String id, method, requestAt, status, title;
        User user;
        long amount;
    }

    /** News items, newest first: {html, video url}. */
    public final List<String[]> news = new ArrayList<>();
    public final List<String> howToUse = new ArrayList<>();
    public volatile String versionId = "1";
    public volatile String bannerId = "banner-unit-1";
    /** While set, no call is handled and each is answered 503 Service Unavailable, as during maintenance. */
    public volatile boolean maintenance;

    private final HttpServer http;
    private final Map<String, User> usersByNumber = new LinkedHashMap<>();
    private final List<Payment> payments = new ArrayList<>();
    private final String[][] methods = {{"1", "paytm"}, {"2", "upi"}, {"3", "bank"}};
    private final Gson gson = new Gson();

    private ApiServer(int port) throws IOException {
        news.add(new String[]{"<b>Welcome!</b> New tasks every day.", "https://video.example/welcome"});
        howToUse.add("<p>1. Open <b>Job</b> and press Start.</p>");
        howToUse.add("<p>2. Finish every task of a level to be credited.</p>");
        howToUse.add("<p>3. Ask for a payment from <b>Home</b>.</p>");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::api);
        http.createContext("/recaptcha/siteverify", this::siteVerify);
        http.createContext("/logos/", this::logo);
        http.start();
    }

    /** Starts a server on this machine's loopback address; port 0 takes a free port. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public synchronized User user(String number) {
        return usersByNumber.get(number);
    }

    /** What support writes to a user's contact thread. */
    public synchronized void addSupportReply(String number, String message) {
        usersByNumber.get(number).messages.add(0, new String[]{"1", message});
    }

    /** What an administrator does to a payment request: a status code "0" to "4" and its title. */
    public synchronized void setPaymentStatus(String requestId, String status, String title) {
        for (Payment payment : payments) {
            if (payment.id.equals(requestId)) {
                payment.status = status;
                payment.title = title;
            }
        }
    }

    private void api(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        Map<String, Object> reply;
        synchronized (this) {
            reply = maintenance ? reply(true, "Service unavailable")
                    : handle(exchange.getRequestURI().getPath().substring("/api/".length()), form, exchange);
        }
        send(exchange, "application/json", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, Object> handle(String call, Map<String, String> form, HttpExchange exchange) {
        switch (call) {
            case "login":
                return login(form);
            case "register":
                return register(form);
            case "resend_otp":
                return usersByNumber.containsKey(form.get("number"))
                        ? reply(false, "Your password has been sent to your mobile number")
                        : reply(true, "This mobile number is not registered");
            case "account_status":
                return accountStatus(form);
        }
        User user = usersBySecret(form.get("secret"));
        if (user == null || (form.containsKey("id") && !user.id.equals(form.get("id")))) {
            Map<String, Object> refused = reply(true, "Session expired, please log in again");
            refused.put("error_code", "401");
            return refused;
        }
        switch (call) {
            case "ads":
                return data(reply(false, "OK"), map("code", bannerId));
            case "news":
                return news();
            case "how_to_use":
                List<Object> entries = new ArrayList<>();
                for (String html : howToUse) {
                    entries.add(map("description", base64(html)));
                }
                return data(reply(false, "OK"), entries);
            case "balance":
                return balance(user);
            case "team":
                return team(user);
            case "tasks":
                return tasks(user);
            case "complete_task":
                return completeTask(user, form.get("task_id"));
            case "contact_messages":
                List<Object> messages = new ArrayList<>();
                for (String[] message : user.messages) {
                    messages.add(map("sender", message[0], "message", message[1]));
                }
                return data(reply(false, "OK"), messages);
            case "send_contact":
                if (blank(form.get("message"))) {
                    return reply(true, "Please enter a message");
                }
                user.messages.add(0, new String[]{"0", form.get("message")});
                return reply(false, "Message sent");
            case "payment_methods":
                List<Object> list = new ArrayList<>();
                for (String[] method : methods) {
                    list.add(map("id", method[0], "name", method[1], "logo", "logos/" + method[1] + ".png"));
                }
                Map<String, Object> reply = data(reply(false, "OK"), list);
                reply.put("base_url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
                return reply;
            case "request_payment":
                return requestPayment(user, form);
            case "history":
                return history(user);
            case "payment_history":
                return paymentHistory(user);
            default:
                return reply(true, "Unknown call " + call);
        }
    }

    private Map<String, Object> login(Map<String, String> form) {
        User user = usersByNumber.get(form.get("number"));
        if (user == null || !user.password.equals(form.get("password"))) {
            return reply(true, "Invalid mobile number or password");
        }
        user.secret = UUID.randomUUID().toString();
        return data(reply(false, "Login successful"), map("id", user.id, "name", user.name, "mobile", user.number,
                "referral_code", user.referralCode, "secret", user.secret));
    }

    private Map<String, Object> register(Map<String, String> form) {
        for (String field : new String[]{"name", "number", "email", "password"}) {
            if (blank(form.get(field))) {
                return reply(true, "Missing " + field);
            }
        }
        if (usersByNumber.containsKey(form.get("number"))) {
            return reply(true, "This mobile number is already registered");
        }
        String referral = form.get("referral");
        if (!blank(referral) && usersByCode(referral) == null) {
            return reply(true, "Invalid referral code");
        }
        User user = new User();
        user.id = String.valueOf(usersByNumber.size() + 1);
        user.name = form.get("name");
        user.number = form.get("number");
        user.email = form.get("email");
        user.password = form.get("password");
        user.referralCode = "FC" + (1000 + usersByNumber.size() + 1);
        user.referredBy = blank(referral) ? null : referral;
        addDaysTasks(user);
        usersByNumber.put(user.number, user);
        return reply(false, "Registration successful, please log in");
    }

    /** The day's tasks: level 1 has views, a click and an install; level 2 views and a video. */
    private static void addDaysTasks(User user) {
        String[][] plan = {{"1", "view", "5", "25"}, {"1", "view", "5", "25"}, {"1", "view", "5", "25"},
                {"1", "click", "5", "50"}, {"1", "install", "10", "200"},
                {"2", "view", "5", "25"}, {"2", "view", "5", "25"}, {"2", "view", "5", "25"},
                {"2", "video", "15", "100"}};
        for (String[] step : plan) {
            Task task = new Task();
            task.id = String.valueOf(user.tasks.size() + 1);
            task.level = step[0];
            task.type = step[1];
            task.timeout = Integer.parseInt(step[2]);
            task.amount = Long.parseLong(step[3]);
            user.tasks.add(task);
        }
    }

    private Map<String, Object> accountStatus(Map<String, String> form) {
        Map<String, Object> reply = reply(false, "OK");
        boolean valid = usersBySecret(form.get("secret")) != null;
        reply.put("is_login", valid ? "1" : "0");
        return valid ? data(reply, map("version_id", versionId)) : reply;
    }

    private Map<String, Object> news() {
        if (news.isEmpty()) {
            return reply(true, "No news");
        }
        List<Object> items = new ArrayList<>();
        for (String[] item : news) {
            items.add(map("description", base64(item[0]), "video_url", item[1]));
        }
        return data(reply(false, "OK"), items);
    }

    private long earned(User user) {
        long earned = 0;
        for (Task task : user.tasks) {
            earned += task.flag == 1 ? task.amount : 0;
        }
        return earned;
    }

    private long referral(User user) {
        return REFERRAL_BONUS * team(user.referralCode).size();
    }

    /** Requested: pending (0) or in process (4); paid: paid (1) or completed (3); 2 is refused. */
    private long payments(User user, String... statuses) {
        long sum = 0;
        for (Payment payment : payments) {
            sum += payment.user == user && Arrays.asList(statuses).contains(payment.status) ? payment.amount : 0;
        }
        return sum;
    }

    private long requested(User user) {
        return payments(user, "0", "4");
    }

    private long paid(User user) {
        return payments(user, "1", "3");
    }

    /** Total earned, less what is requested or paid. */
    private long wallet(User user) {
        return earned(user) + referral(user) - requested(user) - paid(user);
    }

    private Map<String, Object> balance(User user) {
        Map<String, Object> data = map("total_balance", money(earned(user) + referral(user)),
                "referral_balance", money(referral(user)), "withdrawal_balance", money(paid(user)),
                "request_balance", money(requested(user)));
        data.put("current_wallet", wallet(user) / 100.0);
        return data(reply(false, "OK"), data);
    }

    private List<User> team(String referralCode) {
        List<User> team = new ArrayList<>();
        for (User user : usersByNumber.values()) {
            if (referralCode.equals(user.referredBy)) {
                team.add(user);
            }
        }
        return team;
    }

    private Map<String, Object> team(User user) {
        List<Object> members = new ArrayList<>();
        for (User member : team(user.referralCode)) {
            Map<String, Object> row = map("name", member.name);
            row.put("total_referral", team(member.referralCode).size());
            members.add(row);
        }
        return data(reply(false, "OK"), members);
    }

    private Map<String, Object> tasks(User user) {
        List<Object> tasks = new ArrayList<>();
        for (Task task : user.tasks) {
            Map<String, Object> row = map("id", task.id, "task", task.type, "level", task.level,
                    "timeout", String.valueOf(task.timeout), "amount", money(task.amount));
            row.put("flag", task.flag);
            tasks.add(row);
        }
        return data(reply(false, "OK"), tasks);
    }

    private Map<String, Object> completeTask(User user, String taskId) {
        for (Task task : user.tasks) {
            if (task.id.equals(taskId)) {
                if (task.flag == 1) {
                    return reply(true, "Task already completed");
                }
                task.flag = 1;
                return reply(false, "Task completed: ₹ " + money(task.amount) + " credited");
            }
        }
        return reply(true, "No such task");
    }

    private Map<String, Object> requestPayment(User user, Map<String, String> form) {
        String method = null;
        for (String[] known : methods) {
            method = known[0].equals(form.get("method_id")) ? known[1] : method;
        }
        if (method == null) {
            return reply(true, "Please select a payment method");
        }
        long amount;
        try {
            amount = Math.round(Double.parseDouble(form.get("amount")) * 100);
        } catch (NumberFormatException | NullPointerException e) {
            return reply(true, "Enter a valid amount");
        }
        if (amount <= 0) {
            return reply(true, "Enter a valid amount");
        }
        if (amount > wallet(user)) {
            return reply(true, "Insufficient balance: your wallet holds ₹ " + money(wallet(user)));
        }
        Payment payment = new Payment();
        payment.id = String.valueOf(payments.size() + 1);
        payment.user = user;
        payment.method = method;
        payment.amount = amount;
        payment.status = "0";
        payment.title = "Waiting for approval";
        payment.requestAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        payments.add(payment);
        return reply(false, "Payment request sent");
    }

    private Map<String, Object> history(User user) {
        List<Object> rows = new ArrayList<>();
        for (Payment payment : payments) {
            if (payment.user == user) {
                rows.add(map("id", payment.id, "amount", money(payment.amount), "payment_method", payment.method,
                        "request_at", payment.requestAt, "status", payment.status, "title", payment.title));
            }
        }
        return data(reply(false, "OK"), rows);
    }

    /** One row a payment method used: its latest request id, how many requests, their sum. */
    private Map<String, Object> paymentHistory(User user) {
        Map<String, Map<String, Object>> byMethod = new LinkedHashMap<>();
        Map<String, long[]> sums = new HashMap<>();
        for (Payment payment : payments) {
            if (payment.user != user) {
                continue;
            }
            long[] sum = sums.computeIfAbsent(payment.method, m -> new long[2]);
            sum[0]++;
            sum[1] += payment.amount;
            byMethod.put(payment.method, map("id", payment.id, "name", payment.method,
                    "count", String.valueOf(sum[0]), "amount", money(sum[1])));
        }
        Map<String, Object> reply = data(reply(false, "OK"), new ArrayList<Object>(byMethod.values()));
        reply.put("error_code", "200");
        return reply;
    }

    private void siteVerify(HttpExchange exchange) throws IOException {
        // Any non-blank response passes and the secret is never read, unlike reCAPTCHA
        // site-verify, which checks the token against the secret key.
        boolean success = !blank(form(exchange).get("response"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", success);
        if (!success) {
            reply.put("error-codes", new String[]{"missing-input-response"});
        }
        send(exchange, "application/json", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** A payment method's logo: its name's first letter's colour, as a PNG. */
    private void logo(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/logos/".length());
        BufferedImage image = new BufferedImage(100, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor(name.charAt(0) / 26f, 0.7f, 0.9f));
        graphics.fillRect(0, 0, 100, 30);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, "image/png", png.toByteArray());
    }

    private User usersBySecret(String secret) {
        for (User user : usersByNumber.values()) {
            if (user.secret != null && user.secret.equals(secret)) {
                return user;
            }
        }
        return null;
    }

    private User usersByCode(String code) {
        for (User user : usersByNumber.values()) {
            if (user.referralCode.equals(code)) {
                return user;
            }
        }
        return null;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(maintenance ? 503 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> reply(boolean error, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("error", error);
        reply.put("msg", message);
        return reply;
    }

    private static Map<String, Object> data(Map<String, Object> reply, Object data) {
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> map(String... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String money(long paise) {
        return String.format("%d.%02d", paise / 100, paise % 100);
    }

    private static String base64(String html) {
        return Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8));
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
