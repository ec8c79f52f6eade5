/*
 * Stand-in for the app's survey REST server (RestApi) and for the country lookup server
 * (CountryCodeRestApi, GET /country), for local runs and tests. Neither real server can be had
 * here. Plain JDK HttpServer plus Gson, and a JDK HttpsServer for the upload URLs (S3's part; the
 * app opens them as HttpsURLConnection) with a certificate made at start (sslContext() trusts it);
 * all state lives in memory. Data comes from
 * stubs/server/data (surveys.json, app_versions.json, assets/).
 *
 * Run: java -cp gson-2.8.6.jar -Dsurvey.server.port=8089 stubs/server/surveyserver/SurveyServer.java
 */
package surveyserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The survey server. Endpoints and JSON follow the app's RestApi and its request/response
 * classes, whose Gson uses snake_case names (LOWER_CASE_WITH_UNDERSCORES).
 */
public final class SurveyServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long UPLOAD_URL_TTL_MS = 15 * 60 * 1000L;
    private static final Set<String> SIGNED_IN_ROUTES = Set.of(
            "GET /v1/user_details.json",
            "POST /v2/register_installation.json",
            "POST /v1/submit_feedbacks.json",
            "POST /v1/answer_images/presigned_upload_urls.json",
            "POST /v1/answer_images/bulk_status_update.json",
            "GET /v1/feedbacks/presigned_upload_urls.json",
            "POST /v1/feedbacks/failed_to_sync.json",
            "POST /v1/contact_us.json");

    private final int requestedPort;
    private final Path dataDir;
    private final JsonArray surveys;
    private final JsonArray appVersions;
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private HttpsServer https;
    private SSLContext sslContext;
    private ExecutorService executor;

    // In-memory state, guarded by "this".
    private final Map<String, Account> accounts = new LinkedHashMap<>();          // email -> account
    private final Map<String, Session> sessions = new HashMap<>();                // token -> session
    private final Map<String, JsonObject> installations = new LinkedHashMap<>();  // installation id -> device info
    private final Map<String, JsonObject> feedbacks = new LinkedHashMap<>();      // installation:feedback id -> feedback
    private final Map<String, UploadSlot> uploadSlots = new HashMap<>();          // upload path -> slot
    private final Map<String, byte[]> uploadedFiles = new LinkedHashMap<>();      // upload path -> bytes
    private final Map<String, JsonObject> imageStatuses = new LinkedHashMap<>();  // image uid -> last status
    private final List<JsonObject> syncFailureReports = new ArrayList<>();
    private final List<JsonObject> contactMessages = new ArrayList<>();
    private final Map<String, Integer> requestCounts = new HashMap<>();           // "METHOD /path" -> requests
    private String heldBackAppVersion;

    private static final class Account {
        final int id;
        final String name, email, contactNumber, salt, passwordHash;
        final long createdAt = System.currentTimeMillis() / 1000;
        final Set<String> installationIds = new LinkedHashSet<>();
        boolean trialEnded;
        boolean subscriptionEnded;                           // its calls then answer invalid_subscription
        final Set<Long> runInLoopSurveys = new HashSet<>();  // survey ids set to run in a loop on its devices
        final Set<Long> deletedSurveys = new HashSet<>();    // survey ids its owner deleted

        Account(int id, String name, String email, String contactNumber, String salt, String hash) {
            this.id = id;
            this.name = name;
            this.email = email;
            this.contactNumber = contactNumber;
            this.salt = salt;
            this.passwordHash = hash;
        }
    }

    private static final class Session {
        final Account account;
        final String installationId;

        Session(Account account, String installationId) {
            this.account = account;
            this.installationId = installationId;
        }
    }

    private static final class UploadSlot {
        final String signature;
        final long expiresAt;

        UploadSlot(String signature, long expiresAt) {
            this.signature = signature;
            this.expiresAt = expiresAt;
        }
    }

    /** An HTTP answer: status, content type and body. */
    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8",
                    GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A failure answered with the JSON of the app's rest/response/ErrorResponse. */
    private static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        Reply reply() {
            JsonObject error = new JsonObject();
            error.addProperty("error", getMessage());
            error.addProperty("error_code", code);
            error.addProperty("success", false);
            return Reply.json(status, error);
        }
    }

    /** Listens on the given port (0 = any free port); data from the default data directory. */
    public SurveyServer(int port) throws IOException {
        this(port, defaultDataDir());
    }

    public SurveyServer(int port, Path dataDir) throws IOException {
        this.requestedPort = port;
        this.dataDir = dataDir;
        this.surveys = readJson("surveys.json").getAsJsonArray("surveys");
        this.appVersions = readJson("app_versions.json").getAsJsonArray("versions");
        for (JsonElement survey : surveys) {
            fillAssetDetails(survey);
        }
    }

    /** -Dsurvey.server.data, else stubs/server/data under the working directory or a parent. */
    private static Path defaultDataDir() {
        String configured = System.getProperty("survey.server.data");
        if (configured != null) {
            return Paths.get(configured);
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/server/data");
            if (Files.isRegularFile(candidate.resolve("surveys.json"))) {
                return candidate;
            }
        }
        throw new IllegalStateException("stubs/server/data not found; set -Dsurvey.server.data");
    }

    private JsonObject readJson(String name) throws IOException {
        return GSON.fromJson(Files.readString(dataDir.resolve(name)), JsonObject.class);
    }

    /** Sets size and checksum of objects whose url names a file under {base}/assets/. */
    private void fillAssetDetails(JsonElement element) throws IOException {
        if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) {
                fillAssetDetails(child);
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            String url = str(object, "url");
            if (url != null && url.startsWith("{base}/assets/")) {
                byte[] bytes = Files.readAllBytes(assetFile(url.substring("{base}/assets/".length())));
                if (object.has("size")) {
                    object.addProperty("size", bytes.length);
                }
                if (object.has("checksum")) {
                    object.addProperty("checksum", hex(digest("MD5", bytes)));
                }
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                fillAssetDetails(entry.getValue());
            }
        }
    }

    private Path assetFile(String name) {
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")) {
            throw new Failure(404, "not_found", "No such asset");
        }
        return dataDir.resolve("assets").resolve(name);
    }

    public synchronized void start() throws IOException {
        String bind = System.getProperty("survey.server.bind", "127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(bind), requestedPort), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        // Upload URLs are https, like S3's: the app opens them as HttpsURLConnection.
        sslContext = selfSignedContext(http.getAddress().getAddress().getHostAddress());
        https = HttpsServer.create(new InetSocketAddress(http.getAddress().getAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        https.setExecutor(executor);
        https.createContext("/", this::handle);
        https.start();
    }

    /**
     * A TLS context holding a certificate for the address made now (the JDK's keytool, into a
     * temporary keystore); it serves the https server and, given to a client, trusts it.
     */
    private static SSLContext selfSignedContext(String address) throws IOException {
        Path dir = Files.createTempDirectory("survey-server-tls");
        Path store = dir.resolve("server.p12");
        String password = "survey-server";
        try {
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                    "-dname", "CN=" + address, "-ext", "SAN=ip:" + address, "-storetype", "PKCS12",
                    "-keystore", store.toString(), "-storepass", password, "-keypass", password)
                    .redirectErrorStream(true).start();
            String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed: " + output);
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(store)) {
                keyStore.load(in, password.toCharArray());
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keys.init(keyStore, password.toCharArray());
            TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            trust.init(keyStore);
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        } finally {
            Files.deleteIfExists(store);
            Files.deleteIfExists(dir);
        }
    }

    /** Serves the https server; a client that uses it trusts the server's certificate. */
    public SSLContext sslContext() {
        return sslContext;
    }

    /** Where upload URLs point, for example https://127.0.0.1:8443. */
    public String uploadBaseUrl() {
        return "https://" + https.getAddress().getAddress().getHostAddress() + ":" + https.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            https.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** For example http://127.0.0.1:8089 (no trailing slash). */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    // region accessors for tests

    public synchronized int accountCount() {
        return accounts.size();
    }

    public synchronized int feedbackCount() {
        return feedbacks.size();
    }

    /** Copies of the stored feedbacks, each as the app sent it plus installation_id. */
    public synchronized List<JsonObject> feedbacks() {
        List<JsonObject> copies = new ArrayList<>();
        feedbacks.values().forEach(feedback -> copies.add(feedback.deepCopy()));
        return copies;
    }

    /** Device info last registered for an installation, or null. */
    public synchronized JsonObject installation(String installationId) {
        JsonObject info = installations.get(installationId);
        return info == null ? null : info.deepCopy();
    }

    /** Bytes PUT to the upload URL handed out for an answer image uid, or null. */
    public synchronized byte[] uploadedAnswerImage(String uid) {
        return uploadedFiles.get(answerImagePath(uid));
    }

    public synchronized int uploadedFileCount() {
        return uploadedFiles.size();
    }

    /** Last status the app reported for an answer image uid (bulk_status_update), or null. */
    public synchronized JsonObject imageStatus(String uid) {
        JsonObject status = imageStatuses.get(uid);
        return status == null ? null : status.deepCopy();
    }

    public synchronized List<JsonObject> syncFailureReports() {
        return new ArrayList<>(syncFailureReports);
    }

    public synchronized List<JsonObject> contactMessages() {
        return new ArrayList<>(contactMessages);
    }

    /** Ends (true) or renews (false) an account's subscription; while ended, its calls but contact us and user details answer 403 invalid_subscription. */
    public synchronized void setSubscriptionEnded(String email, boolean ended) {
        accounts.get(email.toLowerCase(Locale.ROOT)).subscriptionEnded = ended;
    }

    /** The account's owner sets one of its surveys to run in a loop (reopen by itself) on its devices. */
    public synchronized void setRunInLoop(String email, long surveyId) {
        accounts.get(email.toLowerCase(Locale.ROOT)).runInLoopSurveys.add(surveyId);
    }

    /** The account's owner deletes one of its surveys: the account no longer gets it. */
    public synchronized void deleteSurvey(String email, long surveyId) {
        accounts.get(email.toLowerCase(Locale.ROOT)).deletedSurveys.add(surveyId);
    }

    /** Ends the account's trial: its surveys are refused with invalid_trial_period from now on. */
    public synchronized void endTrial(String email) {
        accounts.get(email.toLowerCase(Locale.ROOT)).trialEnded = true;
    }

    /** Leaves a version record out of GET /v1/app_update.json (null: none left out). */
    public synchronized void holdBackAppVersion(String appVersion) {
        heldBackAppVersion = appVersion;
    }

    /** How many requests came for a route, for example "PUT /uploads/answer_images/abc". */
    public synchronized int requestCount(String route) {
        return requestCounts.getOrDefault(route, 0);
    }

    /** Bytes PUT to a handed-out upload URL, or null. */
    public synchronized byte[] uploadedFile(String url) {
        return uploadedFiles.get(URI.create(url).getPath());
    }

    // endregion

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        synchronized (this) {
            requestCounts.merge(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(), 1, Integer::sum);
        }
        try (InputStream in = exchange.getRequestBody()) {
            byte[] body = in.readAllBytes();
            reply = route(exchange, body);
        } catch (Failure failure) {
            reply = failure.reply();
        } catch (RuntimeException e) {
            reply = new Failure(500, "server_error", String.valueOf(e)).reply();
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean noBody = "HEAD".equals(exchange.getRequestMethod()) || reply.body.length == 0;
        exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!noBody) {
                out.write(reply.body);
            }
        }
    }

    private Reply route(HttpExchange exchange, byte[] body) {
        String method = exchange.getRequestMethod();
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = host != null ? "http://" + host : baseUrl();
        if (path.startsWith("/assets/") && method.equals("GET")) {
            return serveAsset(path.substring("/assets/".length()));
        }
        if (path.startsWith("/uploads/") && method.equals("PUT")) {
            return acceptUpload(path, query(uri), body);
        }
        if (method.equals("GET") && path.equals("/country")) {
            return country(exchange);
        }
        String route = method + " " + path;
        synchronized (this) {
            Session session = session(exchange.getRequestHeaders().getFirst("Authorization"));
            if (SIGNED_IN_ROUTES.contains(route) && session == null) {
                throw new Failure(401, "unauthorized", "Please sign in to continue.");
            }
            if (session != null && session.account.subscriptionEnded && !route.equals("POST /v1/contact_us.json")
                    && !route.equals("GET /v1/user_details.json")) {
                throw new Failure(403, "invalid_subscription", "Your subscription has ended. Contact us to renew it.");
            }
            switch (route) {
                case "POST /v1/sign_up.json":
                    return signUp(parse(body));
                case "POST /v1/sign_in.json":
                    return signIn(parse(body));
                case "GET /v5/surveys.json":
                    return surveys(session, base);
                case "GET /v1/app_update.json":
                    return appUpdate(query(uri));
                case "GET /v1/user_details.json":
                    return userDetails(session);
                case "POST /v2/register_installation.json":
                    return registerInstallation(session, parse(body));
                case "POST /v1/submit_feedbacks.json":
                    return submitFeedbacks(session, parse(body));
                case "POST /v1/answer_images/presigned_upload_urls.json":
                    return answerImageUploadUrls(parse(body), uploadBaseUrl());
                case "POST /v1/answer_images/bulk_status_update.json":
                    return imageStatusUpdate(session, parse(body));
                case "GET /v1/feedbacks/presigned_upload_urls.json":
                    return logUploadUrls(session, uploadBaseUrl());
                case "POST /v1/feedbacks/failed_to_sync.json":
                    return failedToSync(session, parse(body));
                case "POST /v1/contact_us.json":
                    return contactUs(session, parse(body));
                default:
                    throw new Failure(404, "not_found", "No route for " + route);
            }
        }
    }

    // region accounts

    private Reply signUp(JsonObject request) {
        String name = required(request, "name");
        String email = required(request, "email").toLowerCase(Locale.ROOT);
        String password = required(request, "password");
        String installationId = required(request, "unique_installation_id");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Failure(422, "invalid_email", "Please enter a valid email address.");
        }
        if (password.length() < 8) {
            throw new Failure(422, "invalid_password", "The password needs at least 8 characters.");
        }
        if (accounts.containsKey(email)) {
            throw new Failure(422, "email_taken", "An account with this email already exists.");
        }
        String salt = token(8);
        Account account = new Account(accounts.size() + 1, name, email, str(request, "contact_number"),
                salt, passwordHash(salt, password));
        accounts.put(email, account);
        return authReply(account, installationId, "Your account has been created.");
    }

    private Reply signIn(JsonObject request) {
        // Enrollment (subscription) keys are the licence check: this stand-in accepts none.
        if (str(request, "subscription_key") != null) {
            throw new Failure(403, "invalid_subscription",
                    "This enrollment key does not belong to an active subscription.");
        }
        String email = required(request, "email").toLowerCase(Locale.ROOT);
        String password = required(request, "password");
        String installationId = required(request, "unique_installation_id");
        Account account = accounts.get(email);
        if (account == null || !account.passwordHash.equals(passwordHash(account.salt, password))) {
            throw new Failure(401, "invalid_credentials", "The email or password is not correct.");
        }
        return authReply(account, installationId, "Signed in.");
    }

    /** Opens a session for the installation; the app keeps the token for "Authorization: Bearer". */
    private Reply authReply(Account account, String installationId, String message) {
        String token = token(24);
        sessions.put(token, new Session(account, installationId));
        account.installationIds.add(installationId);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("installation_auth_token", token);
        reply.addProperty("email", account.email);
        reply.addProperty("username", account.name);
        reply.addProperty("message", message);
        return Reply.json(200, reply);
    }

    private Session session(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return sessions.get(authorization.substring("Bearer ".length()).trim());
    }

    private Reply userDetails(Session session) {
        Account account = session.account;
        JsonObject details = new JsonObject();
        details.addProperty("success", true);
        details.addProperty("name", account.name);
        details.addProperty("email", account.email);
        details.addProperty("company", "");
        JsonObject device = installations.get(session.installationId);
        if (device != null) {
            details.addProperty("device_name", (orEmpty(str(device, "make")) + " " + orEmpty(str(device, "model"))).trim());
        }
        details.addProperty("enable_intercom", false);
        JsonObject custom = new JsonObject();
        custom.addProperty("total_devices", account.installationIds.size());
        custom.addProperty("user_id", account.id);
        custom.addProperty("name", account.name);
        custom.addProperty("email", account.email);
        custom.addProperty("phone", account.contactNumber);
        int userSurveys = 0;
        int published = 0;
        for (JsonElement survey : surveys) {
            JsonObject object = survey.getAsJsonObject();
            if (!bool(object, "default")) {
                userSurveys++;
                published += bool(object, "is_archived") ? 0 : 1;
            }
        }
        custom.addProperty("total_surveys", userSurveys);
        custom.addProperty("published_surveys", published);
        custom.addProperty("account_status", "active");
        custom.addProperty("signup_type", "email");
        custom.addProperty("created_at", account.createdAt);
        details.add("intercom_custom_data", custom);
        return Reply.json(200, details);
    }

    private Reply registerInstallation(Session session, JsonObject deviceInfo) {
        JsonObject record = deviceInfo.deepCopy();
        record.addProperty("installation_id", session.installationId);
        record.addProperty("account_email", session.account.email);
        record.addProperty("registered_at", System.currentTimeMillis() / 1000);
        installations.put(session.installationId, record);
        session.account.installationIds.add(session.installationId);
        return ok("Installation registered.");
    }

    // endregion

    // region surveys and app updates

    /** Sample surveys ("default": true) for anyone; the account's surveys too when signed in; none once its trial ended. */
    private Reply surveys(Session session, String base) {
        if (session != null && session.account.trialEnded) {
            throw new Failure(403, "invalid_trial_period", "Your trial period has ended.");
        }
        JsonArray visible = new JsonArray();
        for (JsonElement survey : surveys) {
            long id = survey.getAsJsonObject().get("id").getAsLong();
            if ((session != null && !session.account.deletedSurveys.contains(id)) || bool(survey.getAsJsonObject(), "default")) {
                JsonObject copy = survey.getAsJsonObject().deepCopy();
                if (session != null && session.account.runInLoopSurveys.contains(id)) {
                    copy.addProperty("run_in_loop", true);
                }
                visible.add(copy);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("surveys", visible);
        String json = GSON.toJson(reply).replace("{base}", base);
        return new Reply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private Reply serveAsset(String name) {
        Path file = assetFile(URLDecoder.decode(name, StandardCharsets.UTF_8));
        try {
            String type = Files.probeContentType(file);
            return new Reply(200, type != null ? type : guessType(name), Files.readAllBytes(file));
        } catch (IOException e) {
            throw new Failure(404, "not_found", "No such asset");
        }
    }

    private static String guessType(String name) {
        return name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav" : "application/octet-stream";
    }

    /** The newest record for the os whose version is above current_app_version, else 404. */
    private Reply appUpdate(Map<String, String> query) {
        String current = query.get("current_app_version");
        String os = query.get("os");
        if (current == null || os == null) {
            throw new Failure(422, "invalid_params", "current_app_version and os are required.");
        }
        JsonObject newest = null;
        for (JsonElement element : appVersions) {
            JsonObject version = element.getAsJsonObject();
            String number = str(version, "app_version");
            if (os.equalsIgnoreCase(str(version, "os")) && compareVersions(number, current) > 0 && !number.equals(heldBackAppVersion)
                    && (newest == null || compareVersions(number, str(newest, "app_version")) > 0)) {
                newest = version;
            }
        }
        if (newest == null) {
            throw new Failure(404, "no_update", "The app is up to date.");
        }
        JsonObject reply = newest.deepCopy();
        reply.remove("os");
        return Reply.json(200, reply);
    }

    static int compareVersions(String a, String b) {
        String[] left = a.split("[^0-9]+");
        String[] right = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length && !left[i].isEmpty() ? Integer.parseInt(left[i]) : 0;
            int r = i < right.length && !right[i].isEmpty() ? Integer.parseInt(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    // endregion

    // region feedback, uploads, contact

    private Reply submitFeedbacks(Session session, JsonObject request) {
        JsonArray list = array(request, "feedbacks");
        Set<Long> surveyIds = new LinkedHashSet<>();
        surveys.forEach(survey -> surveyIds.add(survey.getAsJsonObject().get("id").getAsLong()));
        for (JsonElement element : list) {
            JsonObject feedback = object(element, "feedbacks");
            if (!feedback.has("id") || !feedback.has("survey_id") || !surveyIds.contains(feedback.get("survey_id").getAsLong())) {
                throw new Failure(422, "invalid_feedback", "Each feedback needs an id and a known survey_id.");
            }
        }
        JsonArray ids = new JsonArray();
        for (JsonElement element : list) {
            JsonObject feedback = element.getAsJsonObject().deepCopy();
            feedback.addProperty("installation_id", session.installationId);
            feedback.addProperty("account_email", session.account.email);
            feedbacks.put(session.installationId + ":" + feedback.get("id").getAsString(), feedback);
            ids.add(feedback.get("id"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("message", ids.size() + " feedback(s) saved.");
        reply.add("feedback_ids", ids);
        return Reply.json(200, reply);
    }

    private static String answerImagePath(String uid) {
        return "/uploads/answer_images/" + uid;
    }

    /** Opens an upload slot at the path and answers its URL, valid for UPLOAD_URL_TTL_MS. */
    private String uploadUrl(String base, String path) {
        long expiresAt = System.currentTimeMillis() + UPLOAD_URL_TTL_MS;
        // The signature is a random token stored with the slot and compared as is, not computed
        // from a key over the request as S3's presigned signatures are.
        UploadSlot slot = new UploadSlot(token(16), expiresAt);
        // A new URL for the same path replaces the slot, so an earlier URL for that path is
        // refused from then on. S3 keeps each presigned URL valid until its own expiry.
        uploadSlots.put(path, slot);
        String encoded = URLEncoder.encode(path.substring("/uploads/".length()), StandardCharsets.UTF_8)
                .replace("+", "%20").replace("%2F", "/");
        return base + "/uploads/" + encoded + "?expires=" + expiresAt / 1000 + "&signature=" + slot.signature;
    }

    private Reply answerImageUploadUrls(JsonObject request, String base) {
        JsonArray urls = new JsonArray();
        for (JsonElement uid : array(request, "uid_array")) {
            if (!uid.isJsonPrimitive() || uid.getAsString().isBlank()) {
                throw new Failure(422, "invalid_params", "uid_array holds image uids.");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("uid", uid.getAsString());
            entry.addProperty("url", uploadUrl(base, answerImagePath(uid.getAsString())));
            urls.add(entry);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("presigned_urls", urls);
        return Reply.json(200, reply);
    }

    /** PUT on a handed-out URL: 200 and the file is kept; 403 for a wrong or expired signature. */
    private synchronized Reply acceptUpload(String path, Map<String, String> query, byte[] body) {
        UploadSlot slot = uploadSlots.get(path);
        if (slot == null || !slot.signature.equals(query.get("signature"))) {
            // Refusals here are plain text carrying only the error code or message. S3 answers
            // them with an XML error document.
            return Reply.text(403, "SignatureDoesNotMatch");
        }
        if (System.currentTimeMillis() > slot.expiresAt) {
            return Reply.text(403, "Request has expired");
        }
        uploadedFiles.put(path, body);
        // A successful PUT answers with an empty body and no ETag header, unlike S3, which returns
        // the stored object's ETag.
        return new Reply(200, "text/plain", new byte[0]);
    }

    private Reply imageStatusUpdate(Session session, JsonObject request) {
        for (JsonElement element : array(request, "image_data")) {
            JsonObject status = object(element, "image_data").deepCopy();
            String uid = str(status, "image_uid");
            if (uid == null) {
                throw new Failure(422, "invalid_params", "image_uid is required.");
            }
            status.addProperty("installation_id", session.installationId);
            status.addProperty("file_received", uploadedFiles.containsKey(answerImagePath(uid)));
            imageStatuses.put(uid, status);
        }
        return ok("Image statuses updated.");
    }

    private Reply logUploadUrls(Session session, String base) {
        String folder = "/uploads/logs/" + session.installationId + "/" + token(6);
        JsonObject urls = new JsonObject();
        urls.addProperty("data_url", uploadUrl(base, folder + "/data.zip"));
        urls.addProperty("log_url", uploadUrl(base, folder + "/log.txt"));
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("presigned_urls", urls);
        return Reply.json(200, reply);
    }

    private Reply failedToSync(Session session, JsonObject report) {
        JsonObject record = report.deepCopy();
        record.addProperty("installation_id", session.installationId);
        syncFailureReports.add(record);
        return ok("Report received.");
    }

    private Reply contactUs(Session session, JsonObject request) {
        String feedback = required(request, "feedback");
        JsonObject record = new JsonObject();
        record.addProperty("name", session.account.name);
        record.addProperty("email", session.account.email);
        record.addProperty("feedback", feedback);
        record.addProperty("received_at", System.currentTimeMillis() / 1000);
        contactMessages.add(record);
        return ok("Thanks, " + session.account.name + ". We got your message and will reply to "
                + session.account.email + ".");
    }

    // endregion

    /** Plain-text ISO code: for loopback callers -Dsurvey.server.country (default US). */
    private Reply country(HttpExchange exchange) {
        String code = System.getProperty("survey.server.country", "US");
        String language = exchange.getRequestHeaders().getFirst("Accept-Language");
        if (!exchange.getRemoteAddress().getAddress().isLoopbackAddress() && language != null) {
            String region = Locale.forLanguageTag(language.split(",")[0].trim()).getCountry();
            code = region.isEmpty() ? code : region;
        }
        return Reply.text(200, code.toUpperCase(Locale.ROOT) + "\n");
    }

    // region helpers

    private static Reply ok(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("message", message);
        return Reply.json(200, reply);
    }

    private static JsonObject parse(byte[] body) {
        try {
            JsonElement json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
            if (json == null || !json.isJsonObject()) {
                throw new Failure(400, "bad_request", "A JSON object body is required.");
            }
            return json.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new Failure(400, "bad_request", "The body is not valid JSON.");
        }
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> values = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** A string member, or null when absent, JSON null or blank. */
    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        if (value == null || !value.isJsonPrimitive() || value.getAsString().isBlank()) {
            return null;
        }
        return value.getAsString().trim();
    }

    private static String required(JsonObject object, String key) {
        String value = str(object, key);
        if (value == null) {
            throw new Failure(422, "invalid_params", key + " is required.");
        }
        return value;
    }

    private static boolean bool(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value instanceof JsonPrimitive && value.getAsBoolean();
    }

    private static JsonArray array(JsonObject object, String key) {
        JsonElement value = object.get(key);
        if (value == null || !value.isJsonArray()) {
            throw new Failure(422, "invalid_params", key + " must be a list.");
        }
        return value.getAsJsonArray();
    }

    private static JsonObject object(JsonElement element, String listName) {
        if (!element.isJsonObject()) {
            throw new Failure(422, "invalid_params", listName + " must hold objects.");
        }
        return element.getAsJsonObject();
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    private String token(int bytes) {
        byte[] raw = new byte[bytes];
        random.nextBytes(raw);
        return hex(raw);
    }

    private static String passwordHash(String salt, String password) {
        return hex(digest("SHA-256", (salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] digest(String algorithm, byte[] input) {
        try {
            return MessageDigest.getInstance(algorithm).digest(input);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    // endregion

    /** Runs until killed; port from -Dsurvey.server.port (default 8089, 0 = any free port). */
    public static void main(String[] args) throws Exception {
        SurveyServer server = new SurveyServer(Integer.getInteger("survey.server.port", 8089));
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Survey stand-in server listening on " + server.baseUrl()
                + " (data: " + server.dataDir.toAbsolutePath() + ")");
        new CountDownLatch(1).await();
    }
}
