/*
 * Stand-in for the app's backend server, which this machine can't have. JDK only: it serves, on
 * 127.0.0.1 and a port a setting gives, every path the app calls, from one small data file
 * (stubs/backend/data.json), in the server's envelope {code, message, success, data}. Login checks the
 * password in the app's ActivityUtils.encrypt form and issues a token; later calls are checked against
 * it where the app expects that; lists come from the data and honour pageNum and pageSize; writes
 * change the data in memory and later reads show them. The pictures the data names under static/ are
 * served from the files beside the data file, and an uploaded picture under its own address.
 *
 * Start: java stubs/backend/StubServer.java [--port N] [--data FILE]   (port 0 picks a free one)
 * or set STUB_PORT / STUB_DATA. In-process: StubServer.start(port, dataPath), StubServer.stop().
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** Paths that need a valid token: none or an unknown one is answered with code 403. */
    static final Set<String> USER_ONLY = new HashSet<>(Arrays.asList(
            "usercenter/v1/account/findUserBranchList", "usercenter/v1/account/getUserInfo",
            "usercenter/v1/user/getUserInfo", "usercenter/v1/user/saveLoginIdentity", "usercenter/v1/user/updateUser",
            "c/v1/userDevice/getToken", "wj/v1/template/collectWjForLogin", "usercenter/v1/userTag/batchSave",
            "usercenter/v1/userTag/findUserTags", "notify/v1/user/msg/toc/unreadCount", "notify/v1/user/msg/toc/categoryList",
            "notify/v1/user/msg/list", "notify/v1/user/msg/toc/readAll", "marketing-mix/v1/couponUser/autoGetCoupon",
            "marketing-mix/v1/couponUser/findByCondition", "marketing-mix/v1/coupon/findByCondition",
            "marketing-mix/v1/couponUser/receive", "marketing-mix/v1/coupon/getroute", "live/v1/tiw/saveHeaderInfo",
            "task/v1/client/taskDetail", "course/v1/open/courseEvaluation/evaluateCourse",
            "course/v1/open/courseLearningLog/saveLog", "bi/v1/statistics/timingNotify", "exam/v1/userPractice/joinExam",
            "task/v1/client/taskList", "course/v1/open/course/getRecentPlayCourse", "bi/v1/statistics/getAllLearnedData",
            "exam/v1/userExam/findUserExams", "subsidy/v1/certificate/findMyCertificates", "c/v1/talent/getMemberClick",
            "c/v1/talent/checkBranchInfo", "usercenter/v1/branchApplyRecord/findBySelf", "resource/v1/resource/uploadImage",
            "usercenter/v1/administrator/findBranchIdsByCurrAdmin", "short_video/v1/client/queryPraiseCount",
            "c/v1/follow/countFans", "usercenter/v1/branchApplyRecord/findBranchTypeBySelf",
            "usercenter/v1/branchApplyRecord/judgeIfCanApply", "usercenter/v1/branchApplyRecord/findByPhone",
            "marketing/v1/member/active", "c/v1/follow/save", "c/v1/follow/cancel",
            "c/v1/posters/generator", "monitor/v1/ai/oauth/idcardDiscern", "monitor/v1/ai/oauth/idcardAffirm",
            "monitor/v1/ai/oauth/faceverify", "short_video/v1/client/single/praise",
            "short_video/v1/client/single/cancel_praise", "short_video/v1/client/single/follow",
            "gx-homemaking/v1/microSite/createUploadVideo"));

    /** Paths where no token gives anonymous answers, but an unknown token is answered with code 403. */
    static final Set<String> OPTIONAL = new HashSet<>(Arrays.asList(
            "usercenter/v1/user/findLoginIdentity", "lbs/v1/common/saveUserLocation", "wj/v1/template/templateInfo",
            "usercenter/v1/administrator/isBranchAdmin", "mks/v1/order/getVersion", "c/v1/userPopup/findUserPopups",
            "c/v1/userPopup/findIsPopup", "task/v1/taskRule/findTaskRule", "course/v1/open/courseItem/quickLearn",
            "course/v1/open/course/findCourseInfo", "course/v1/open/courseEvaluation/getEvaluationInfo",
            "course/v1/open/courseItem/getValidCourseItemInfo", "resource/v1/resource/getScormInfoById",
            "resource/v1/resAccessToken/getPlayAuthToken", "course/v1/open/courseItem/getPlayAuthToken",
            "resource/v1/resAccessToken/getDocumentAccessToken", "resource/v1/resource/getImageOrDocUrl",
            "usercenter/v1/branchApplyRecord/findBranchOrigin", "c/v1/craftsman/findH5CraftsmanList"));

    /** Paths that answer true once the caller passed the token check, and change nothing here. */
    static final Set<String> ACKS = new HashSet<>(Arrays.asList(
            "c/v1/client/startpage/hit", "ds/v1/sensors/track", "lbs/v1/common/saveUserLocation", "c/v1/userDevice/getToken",
            "short_video/v1/client/single/play", "short_video/v1/client/single/share", "marketing/v1/member/active",
            "marketing-mix/v1/couponUser/autoGetCoupon", "c/v1/talent/getMemberClick",
            "exam/v1/userPractice/joinExam"));

    private static HttpServer server;
    private static int port;
    private static Map<String, Object> data;
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final Map<String, Picture> uploads = new HashMap<>();
    private static Path dataDir;

    private StubServer() {
    }

    public static void main(String[] args) throws IOException {
        String p = System.getenv().getOrDefault("STUB_PORT", "8080");
        String d = System.getenv().getOrDefault("STUB_DATA", "stubs/backend/data.json");
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) p = args[i + 1];
            if (args[i].equals("--data")) d = args[i + 1];
        }
        int bound = start(Integer.parseInt(p), Paths.get(d));
        System.out.println("STUB READY http://127.0.0.1:" + bound + "/");
    }

    /**
     * Starts the server on 127.0.0.1 and returns its port; port 0 picks a free one. A second call in
     * the same JVM while it runs puts the data, tokens and codes back to the file's and returns the
     * running server's port.
     */
    public static synchronized int start(int wanted, Path dataFile) throws IOException {
        data = asMap(Json.parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)));
        dataDir = dataFile.toAbsolutePath().getParent();
        tokens.clear();
        smsCodes.clear();
        uploads.clear();
        Map<String, Object> fixed = asMap(data.get("fixedTokens"));
        if (fixed != null) {
            for (Map.Entry<String, Object> e : fixed.entrySet()) tokens.put(e.getKey(), String.valueOf(e.getValue()));
        }
        if (server != null) {
            return port;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wanted), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        port = server.getAddress().getPort();
        return port;
    }

    /** Stops the server and forgets its state. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The data as the server holds it now, for a caller that checks what a write changed. */
    public static Map<String, Object> data() {
        return data;
    }

    // ---- request handling --------------------------------------------------------------------

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, Object> params = new LinkedHashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        Object jsonBody = null;
        if (type.contains("json") && body.length > 0) {
            jsonBody = Json.parse(new String(body, StandardCharsets.UTF_8));
            if (jsonBody instanceof Map) params.putAll(asMap(jsonBody));
        } else if (type.contains("x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        } else if (type.contains("multipart")) {
            params.put("__files", fileParts(ex.getRequestHeaders().getFirst("Content-Type"), body));
        }
        String token = ex.getRequestHeaders().getFirst("token");
        String base = "http://127.0.0.1:" + port + "/";
        Object reply;
        synchronized (StubServer.class) {
            reply = route(path, params, jsonBody, token, base);
        }
        System.err.println("stub: " + ex.getRequestMethod() + " /" + path);
        byte[] out;
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        if (reply instanceof Page) {
            out = ((Page) reply).html.getBytes(StandardCharsets.UTF_8);
            contentType = "text/html; charset=utf-8";
        } else if (reply instanceof Picture) {
            out = ((Picture) reply).bytes;
            contentType = ((Picture) reply).type;
        } else {
            Map<String, Object> env = asMap(reply);
            if (Integer.valueOf(404).equals(env.get("code"))) status = 404;
            // The data's paths under static/ (pictures, pages, documents) go out as addresses on this host.
            out = Json.write(env).replace("\"static/", "\"" + base + "static/").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A plain HTML reply, for the web pages the app's WebViews open. */
    static final class Page {
        final String html;

        Page(String html) {
            this.html = html;
        }
    }

    /** A picture's bytes and content type: a file beside the data, or an uploaded one. */
    static final class Picture {
        final byte[] bytes;
        final String type;

        Picture(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private static Object route(String path, Map<String, Object> p, Object jsonBody, String token, String base) {
        if (uploads.containsKey(path)) {
            return uploads.get(path);
        }
        Path file = dataDir.resolve(path);
        if (path.startsWith("static/") && path.endsWith(".png") && Files.isRegularFile(file)) {
            try {
                return new Picture(Files.readAllBytes(file), "image/png");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        if (path.startsWith("h5/") || path.startsWith("live/") && !path.startsWith("live/v1/")
                || path.startsWith("static/") || path.equals("sa") || path.startsWith("download/")) {
            return new Page("<html><body><h1>" + path + "</h1></body></html>");
        }
        Map<String, Object> user = userOf(token);
        boolean badToken = token != null && !token.isEmpty() && user == null;
        if (USER_ONLY.contains(path) && user == null || OPTIONAL.contains(path) && badToken) {
            return env(403, "登录已过期，请重新登录", null);
        }
        if (ACKS.contains(path)) {
            return ok(true);
        }
        Map<String, Object> cfg = asMap(data.get("config"));
        if (path.startsWith("modular/admin/v1/saasBranchDomain/")) {
            // The branch's H5 site on this host, the one entry meant for H5 (pcOrH5 1); none for an
            // unknown branch. The bean is its own envelope.
            String id = path.substring(path.lastIndexOf('/') + 1);
            List<Object> sites = new ArrayList<>();
            Map<String, Object> b = byId("branches", id);
            if (b != null) {
                Map<String, Object> site = new LinkedHashMap<>();
                site.put("id", b.get("id"));
                site.put("saasUcode", "S" + str(cfg.get("saasId")));
                site.put("branchUcode", b.get("ucode"));
                site.put("branchId", str(b.get("id")));
                site.put("branchDomain", domainOf(b, base));
                site.put("rootMechanism", true);
                site.put("isDel", false);
                site.put("pcOrH5", 1);
                sites.add(site);
            }
            return ok(sites);
        }
        switch (path) {
            case "usercenter/v1/account/getAuthCodePublic": {
                String account = str(p.get("account"));
                smsCodes.put(account, str(cfg.get("smsCode")));
                return ok(true);
            }
            case "usercenter/v1/account/checkAuthCode":
                return codeMatches(p) ? ok(true) : env(1, "验证码错误", false);
            case "usercenter/v1/account/login": {
                Map<String, Object> u = findUser(str(p.get("account")));
                if (u == null) return env(1, "账号不存在", null);
                if (!encode(str(cfg.get("passwordEncoding")), str(u.get("password"))).equals(str(p.get("password")))) {
                    return env(1, "账号或密码错误", null);
                }
                return ok(issueToken(u));
            }
            case "usercenter/v1/account/loginByAuthCode": {
                if (!codeMatches(p)) return env(1, "验证码错误", null);
                Map<String, Object> u = findUser(str(p.get("account")));
                if (u == null) u = newUser(str(p.get("account")), "");
                return ok(issueToken(u));
            }
            case "usercenter/v1/account/register": {
                String pw = str(p.get("password"));
                if (!codeMatches(p)) return env(1, "验证码错误", false);
                if (findUser(str(p.get("account"))) != null) return env(1, "账号已存在", false);
                if (pw.length() < 8 || pw.length() > 12) return env(1, "密码长度为8-12位", false);
                newUser(str(p.get("account")), pw);
                return ok(true);
            }
            case "usercenter/v1/account/resetPasswordNew": {
                Map<String, Object> u = findUser(str(p.get("account")));
                if (u == null) return env(1, "账号不存在", false);
                if (!codeMatches(p)) return env(1, "验证码错误", false);
                u.put("password", str(p.get("password")));
                return ok(true);
            }
            case "usercenter/v1/account/findUserBranchList":
                return ok(user.get("orgs"));
            case "usercenter/v1/account/getUserInfo":
            case "usercenter/v1/user/getUserInfo":
                return ok(publicUser(user));
            case "usercenter/v1/user/findLoginIdentity":
                if (user == null) return ok("");
                return ok(user.get("loginIdentity") == null ? "-2" : str(user.get("loginIdentity")));
            case "usercenter/v1/user/saveLoginIdentity":
                user.put("loginIdentity", str(p.get("loginIdentity")));
                return ok(true);
            case "usercenter/v1/user/updateUser":
                for (String k : new String[]{"headImage", "nickname", "birthday", "gender"}) {
                    if (p.containsKey(k)) user.put(k, k.equals("gender") ? (Object) toInt(p.get(k), 0) : str(p.get(k)));
                }
                return ok(true);
            case "wj/v1/template/collectWjForLogin":
                user.put("wjAnswers", jsonBody);
                return ok(true);
            case "usercenter/v1/userTag/batchSave":
                user.put("tags", jsonBody instanceof List ? jsonBody : p.get("tags"));
                return ok(true);
            case "usercenter/v1/userTag/findUserTags":
                return ok(user.get("tags") == null ? new ArrayList<>() : user.get("tags"));
            case "resource/v1/resource/uploadImage": {
                // The picture sent is kept and served back under an address of its own.
                List<Object> files = p.get("__files") instanceof List ? asList(p.get("__files")) : new ArrayList<>();
                if (files.isEmpty()) return env(1, "请选择图片", null);
                String at = "static/uploads/" + UUID.randomUUID().toString().replace("-", "") + ".png";
                uploads.put(at, (Picture) files.get(0));
                return ok(base + at);
            }
            case "usercenter/v1/administrator/findBranchIdsByCurrAdmin":
                // The branches the signed-in user administers.
                return ok(listOf(user, "adminBranchIds"));
            case "monitor/v1/ai/oauth/idcardDiscern": {
                // Both sides of the card must be sent; they are read as the signed-in user's card.
                if (str(p.get("front")).isEmpty() || str(p.get("back")).isEmpty()) return env(1, "请上传身份证正反面", null);
                if (str(user.get("idCardNo")).isEmpty()) return env(1, "未识别到身份证信息", null);
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("name", user.get("name"));
                card.put("idcardNumber", user.get("idCardNo"));
                return ok(card);
            }
            case "monitor/v1/ai/oauth/idcardAffirm":
                // The name and number must be the user's own; then the identity counts as checked.
                if (!str(p.get("name")).equals(str(user.get("name")))
                        || !str(p.get("idcardNumber")).equalsIgnoreCase(str(user.get("idCardNo")))) {
                    return env(1, "姓名与身份证号不一致", null);
                }
                user.put("idAuthStatus", 1);
                return ok(p);
            case "monitor/v1/ai/oauth/faceverify":
                // A face can only be compared with a checked identity: without one, code 50000.
                if (toInt(user.get("idAuthStatus"), 0) != 1) return env(50000, "人脸比对不一致", null);
                user.put("faceAuthStatus", 1);
                return ok(encode(str(cfg.get("passwordEncoding")), token + "true"));
            case "usercenter/v1/branchApplyRecord/findByPhone":
            case "usercenter/v1/branchApplyRecord/judgeIfCanApply": {
                // The applications of the user with that phone; one pending (0) or passed (1) bars another.
                Map<String, Object> owner = findUser(str(p.get("phone")));
                List<Object> applies = listOf(owner, "branchApplies");
                if (path.endsWith("findByPhone")) return ok(applies);
                for (Object a : applies) {
                    if (toInt(asMap(a).get("status"), 2) != 2) return ok(false);
                }
                return ok(true);
            }
            case "c/v1/client/versionInfo/findByVersionNum": {
                String latest = str(cfg.get("latestVersion"));
                if (compareVersions(str(p.get("versionNum")), latest) >= 0) return ok(null);
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("versionNum", latest);
                v.put("upgradeType", 2);
                v.put("upgradeTips", "新版本");
                v.put("upgradeAddr", base + "download/app.apk");
                return ok(v);
            }
            case "c/v1/userPopup/findUserPopups": {
                // The pages (tab labels) that have a popup now; the bean is its own envelope.
                List<Object> pages = new ArrayList<>();
                for (Object o : asList(data.get("popups"))) {
                    String channel = str(asMap(o).get("channel"));
                    if (!pages.contains(channel)) pages.add(channel);
                }
                return ok(pages);
            }
            case "c/v1/userPopup/findIsPopup":
                // The popup for one page, its button links on the H5 base; none for a page without one.
                for (Object o : asList(data.get("popups"))) {
                    if (str(asMap(o).get("channel")).equals(str(p.get("channel")))) {
                        Map<String, Object> popup = new LinkedHashMap<>(asMap(o));
                        popup.put("button", str(popup.get("button")).replace("\"url\":\"h5/", "\"url\":\"" + base + "h5/"));
                        return ok(popup);
                    }
                }
                return ok(null);
            case "notify/v1/user/msg/toc/unreadCount":
                return ok(String.valueOf(unread(user, null)));
            case "notify/v1/user/msg/toc/categoryList":
                return ok(messageCategories(user));
            case "notify/v1/user/msg/list": {
                List<Object> mine = messages(user, bizCodes(p));
                return ok(page(mine, p));
            }
            case "notify/v1/user/msg/toc/readAll": {
                List<String> codes = bizCodes(p);
                for (Object m : messages(user, codes)) asMap(m).put("readStatus", 1);
                return ok(true);
            }
            case "c/v1/follow/save":
            case "c/v1/follow/cancel":
            case "short_video/v1/client/single/follow": {
                String org = str(p.containsKey("orgId") ? p.get("orgId") : p.get("followedBranchId"));
                List<Object> follows = listOf(user, "follows");
                follows.remove(org);
                if (!path.endsWith("cancel")) follows.add(org);
                return ok(true);
            }
            case "c/v1/follow/countFans": {
                Map<String, Object> counts = new LinkedHashMap<>();
                counts.put("gz", listOf(user, "follows").size());
                int fans = 0;
                for (Object u : asList(data.get("users"))) {
                    if (listOf(asMap(u), "follows").contains(str(p.get("orgId")))) fans++;
                }
                counts.put("fs", fans);
                return ok(counts);
            }
            case "c/v1/craftsman/findH5CraftsmanList": {
                List<Object> out = new ArrayList<>();
                List<Object> follows = listOf(user, "follows");
                for (Object c : asList(data.get("craftsmen"))) {
                    Map<String, Object> row = new LinkedHashMap<>(asMap(c));
                    row.put("followStatus", follows.contains(str(row.get("orgId"))) ? 1 : 0);
                    if (!"1".equals(str(p.get("myFollowFlag"))) || follows.contains(str(row.get("orgId")))) out.add(row);
                }
                return ok(page(out, p));
            }
            case "short_video/v1/client/single/praise":
            case "short_video/v1/client/single/cancel_praise": {
                List<Object> praised = listOf(user, "praised");
                String id = str(p.get("shortVideoId"));
                praised.remove(id);
                if (path.endsWith("/praise")) praised.add(id);
                return ok(true);
            }
            case "short_video/v1/client/queryPraiseCount": {
                int given = 0;
                int got = 0;
                for (Object u : asList(data.get("users"))) {
                    for (Object id : listOf(asMap(u), "praised")) {
                        Map<String, Object> v = videoById(str(id));
                        if (v != null && str(v.get("branchId")).equals(str(p.get("branchId")))) got++;
                    }
                }
                given = listOf(user, "praised").size();
                Map<String, Object> counts = new LinkedHashMap<>();
                counts.put("1", got);
                counts.put("2", given);
                return ok(counts);
            }
            case "short_video/v1/client/search": {
                List<Object> out = new ArrayList<>();
                for (Object v : asList(data.get("videos"))) {
                    String branch = str(p.get("branchId"));
                    if (branch.isEmpty() || branch.equals(str(asMap(v).get("branchId")))) out.add(withPraise(asMap(v), user));
                }
                return ok(page(out, p));
            }
            case "short_video/v1/client/detail": {
                Map<String, Object> v = videoById(str(p.get("shortVideoId")));
                return v == null ? env(1, "视频不存在", null) : ok(withPraise(v, user));
            }
            case "marketing-mix/v1/couponUser/findByCondition":
                return ok(listOf(user, "coupons"));
            case "marketing-mix/v1/coupon/findByCondition": {
                List<Object> open = new ArrayList<>();
                for (Object c : asList(data.get("coupons"))) {
                    boolean taken = false;
                    for (Object mine : listOf(user, "coupons")) {
                        taken |= str(asMap(mine).get("ucode")).equals(str(asMap(c).get("ucode")));
                    }
                    if (!taken) open.add(c);
                }
                return ok(open);
            }
            case "marketing-mix/v1/couponUser/receive":
                for (Object c : asList(data.get("coupons"))) {
                    if (str(asMap(c).get("ucode")).equals(str(p.get("ucode")))) {
                        List<Object> mine = listOf(user, "coupons");
                        for (Object m : mine) {
                            if (str(asMap(m).get("ucode")).equals(str(p.get("ucode")))) return env(1, "已领取", null);
                        }
                        mine.add(c);
                        return ok(true);
                    }
                }
                return env(1, "优惠券不存在", null);
            case "marketing-mix/v1/coupon/getroute": {
                // The site of the branch that issued the coupon, where a station coupon is used.
                Map<String, Object> c = byId("coupons", p.get("couponId"));
                if (c == null) return env(1, "优惠券不存在", null);
                Map<String, Object> b = byId("branches", c.get("branchId"));
                return b == null ? env(1, "机构不存在", null) : ok(domainOf(b, base));
            }
            case "c/v1/posters/generator":
                return ok(data.get("posters"));
            case "course/v1/open/courseLearningLog/saveLog": {
                Map<String, Object> recent = new LinkedHashMap<>();
                recent.put("courseId", toInt(p.get("courseId"), 0));
                recent.put("lastPlayTaskId", toInt(p.get("taskId"), 0));
                recent.put("taskType", toInt(p.get("taskType"), 0));
                recent.put("studyProcess", toInt(p.get("cur"), 0));
                recent.put("lastPlayItemId", toInt(p.get("courseItemId"), 0));
                user.put("recent", recent);
                return ok(true);
            }
            case "bi/v1/statistics/timingNotify":
                user.put("learnedSeconds", toInt(user.get("learnedSeconds"), 0) + toInt(p.get("learningLength"), 0));
                return ok(true);
            case "bi/v1/statistics/getAllLearnedData": {
                String t = formatSeconds(toInt(user.get("learnedSeconds"), 0));
                Map<String, Object> learned = new LinkedHashMap<>();
                for (String k : new String[]{"totalLearnTime", "todayLearnTime", "thisWeekLearnTime", "thisMonthLearnTime"}) {
                    learned.put(k, t);
                }
                return ok(learned);
            }
            case "live/v1/tiw/saveHeaderInfo": {
                // Keeps the caller's header fields under a new id; the live page is opened with that id.
                String id = UUID.randomUUID().toString().replace("-", "");
                asMap(ensure(data, "liveHeaders")).put(id, new LinkedHashMap<>(p));
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("unlimited_id", id);
                return ok(out);
            }
            case "course/v1/open/course/getRecentPlayCourse": {
                // The last saved play, with the played course's name and picture as courseDto.
                Map<String, Object> recent = asMap(user.get("recent"));
                if (recent == null) return ok(null);
                Map<String, Object> out = new LinkedHashMap<>(recent);
                Map<String, Object> dto = new LinkedHashMap<>();
                dto.put("id", recent.get("courseId"));
                List<Object> known = new ArrayList<>(asList(data.get("goods")));
                known.add(0, asMap(data.get("fixtures")).get("course/v1/open/course/findCourseInfo"));
                for (Object c : known) {
                    if (c instanceof Map && str(asMap(c).get("id")).equals(str(recent.get("courseId")))) {
                        dto.put("name", asMap(c).get("name"));
                        dto.put("pic", asMap(c).get("pic"));
                        break;
                    }
                }
                out.put("courseDto", dto);
                return ok(out);
            }
            case "course/v1/open/courseEvaluation/evaluateCourse":
                asMap(ensure(data, "evaluations")).put(str(p.get("courseId")) + "/" + user.get("account"),
                        toInt(p.get("courseContentScore"), 0));
                return ok(true);
            case "course/v1/open/courseEvaluation/getEvaluationInfo":
                return ok(evaluation(str(p.get("courseId")), user));
            case "task/v1/client/taskList": {
                List<Object> out = new ArrayList<>();
                for (Object t : asList(data.get("tasks"))) {
                    String status = str(p.get("taskStatus"));
                    if (status.isEmpty() || status.equals(str(asMap(t).get("taskStatus")))) out.add(t);
                }
                return ok(page(out, p));
            }
            case "recruit/v1/client/position/findByCondition": {
                List<Object> out = new ArrayList<>();
                for (Object j : asList(data.get("jobs"))) {
                    Map<String, Object> job = asMap(j);
                    String name = str(p.get("searchName"));
                    // Each condition sent non-empty must equal the job's field; every benefit asked
                    // for must be among the job's workBenefits. The name matches the position or the
                    // company.
                    boolean keep = name.isEmpty() || str(job.get("positionName")).contains(name)
                            || job.get("branch") instanceof Map && str(asMap(job.get("branch")).get("name")).contains(name);
                    for (String k : new String[]{"property", "status", "salary", "experienceType", "educationType"}) {
                        String want = str(p.get(k));
                        keep &= want.isEmpty() || want.equals(str(job.get(k)));
                    }
                    List<String> has = new ArrayList<>();
                    for (Object b : asList(job.get("workBenefits"))) has.add(str(b));
                    for (Object b : p.get("workBenefits") instanceof List ? asList(p.get("workBenefits")) : new ArrayList<>()) {
                        keep &= has.contains(str(b));
                    }
                    if (keep) out.add(job);
                }
                return ok(page(out, p));
            }
            case "order/v1/trainingGoodsMall/findMallGoodsList": {
                List<Object> out = new ArrayList<>();
                List<Object> except = p.get("exceptIdList") instanceof List ? asList(p.get("exceptIdList")) : new ArrayList<>();
                for (Object g : asList(data.get("goods"))) {
                    Map<String, Object> goods = asMap(g);
                    String name = str(p.get("name"));
                    boolean excluded = false;
                    for (Object id : except) excluded |= str(id).equals(str(goods.get("id")));
                    String category = str(p.get("saasCategoryCode"));
                    boolean inCategory = category.isEmpty() || asList(goods.get("categoryCodes")).contains(category);
                    if (!excluded && inCategory && (name.isEmpty() || str(goods.get("name")).contains(name))) out.add(goods);
                }
                // Sort type 2 is the newest first (by onTime); any other keeps the data's order.
                if ("2".equals(str(p.get("sortType")))) out.sort((a, b) -> str(asMap(b).get("onTime")).compareTo(str(asMap(a).get("onTime"))));
                return ok(page(out, p));
            }
            case "order/v1/open/goodsLearner/findGoodsDetailById": {
                // The goods as sold, with isOrder set when the caller has bought it.
                Map<String, Object> g = byId("goodsDetails", p.get("goodsId"));
                if (g == null) return env(1, "商品不存在", null);
                Map<String, Object> row = new LinkedHashMap<>(g);
                boolean bought = user != null && listOf(user, "orders").stream().anyMatch(o -> str(o).equals(str(g.get("id"))));
                row.put("isOrder", bought ? 1 : 0);
                return ok(row);
            }
            case "task/v1/client/taskDetail":
            case "task/v1/client/taskDetailWithoutLogin": {
                Map<String, Object> t = byId("taskDetails", p.get("id"));
                return t == null ? env(1, "任务不存在", null) : ok(t);
            }
            case "course/v1/open/courseItem/quickLearn": {
                // First study until the caller has saved a learning log for this task; then its last item.
                Map<String, Object> recent = user == null ? null : asMap(user.get("recent"));
                boolean seen = recent != null && str(recent.get("lastPlayTaskId")).equals(str(p.get("taskId")));
                Map<String, Object> q = new LinkedHashMap<>();
                q.put("taskId", toInt(p.get("taskId"), 0));
                q.put("taskType", toInt(p.get("taskType"), 0));
                q.put("firstStudy", !seen);
                q.put("lastPlayItemId", seen ? recent.get("lastPlayItemId") : -1);
                return ok(q);
            }
            case "course/v1/open/courseItem/getValidCourseItemInfo": {
                // The validity rows of one course's items (dateExpireStatus 2: expired).
                List<Object> out = new ArrayList<>();
                for (Object v : asList(data.get("validCourseItems"))) {
                    if (str(asMap(v).get("courseId")).equals(str(p.get("courseId")))) out.add(v);
                }
                return ok(out);
            }
            case "resource/v1/resAccessToken/getPlayAuthToken":
            case "course/v1/open/courseItem/getPlayAuthToken": {
                // A play credential for a video resource; other resources have none.
                Map<String, Object> r = byId("resources", p.get("resId"));
                if (r == null || !"video".equals(str(r.get("kind")))) return env(1, "资源不存在", null);
                return ok(playAuth(r));
            }
            case "short_video/v1/client/playAuthByVideoId": {
                // A play credential for the video resource with that VOD id, its cover on this host.
                for (Object o : asList(data.get("resources"))) {
                    Map<String, Object> r = asMap(o);
                    if ("video".equals(str(r.get("kind"))) && str(r.get("videoId")).equals(str(p.get("videoId")))) {
                        Map<String, Object> out = new LinkedHashMap<>();
                        out.put("playAuth", playAuth(r));
                        out.put("coverURL", r.get("coverURL"));
                        return ok(out);
                    }
                }
                return env(1, "视频不存在", null);
            }
            case "resource/v1/resource/getScormInfoById": {
                // A SCORM package: its entry page and its SCOs' pages on this host.
                Map<String, Object> r = byId("resources", p.get("resId"));
                if (r == null || !"scorm".equals(str(r.get("kind")))) return env(1, "资源不存在", null);
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("id", r.get("id"));
                out.put("name", r.get("title"));
                out.put("url", r.get("file"));
                out.put("fileUrl", r.get("file"));
                out.put("status", 1);
                List<Object> scos = new ArrayList<>();
                for (Object o : asList(r.get("scos"))) {
                    Map<String, Object> sco = new LinkedHashMap<>();
                    sco.put("id", r.get("id"));
                    sco.put("resId", r.get("id"));
                    sco.put("identifier", asMap(o).get("identifier"));
                    sco.put("level", 1);
                    sco.put("name", asMap(o).get("name"));
                    sco.put("url", asMap(o).get("href"));
                    sco.put("visitUrl", asMap(o).get("href"));
                    scos.add(sco);
                }
                out.put("scoCatalogDtoList", scos);
                return ok(out);
            }
            case "resource/v1/resAccessToken/getDocumentAccessToken": {
                Map<String, Object> r = byId("resources", p.get("resId"));
                if (r == null || !"document".equals(str(r.get("kind")))) return env(1, "资源不存在", null);
                Map<String, Object> tok = new LinkedHashMap<>();
                tok.put("accessToken", UUID.randomUUID().toString());
                tok.put("previewURL", r.get("file"));
                return ok(tok);
            }
            case "short_video/v1/client/getStsToken":
            case "gx-homemaking/v1/microSite/createUploadVideo": {
                Map<String, Object> cred = new LinkedHashMap<>();
                cred.put("accessKeyId", "stub-" + UUID.randomUUID());
                cred.put("accessKeySecret", UUID.randomUUID().toString());
                cred.put("securityToken", UUID.randomUUID().toString());
                cred.put("expiration", "3600");
                cred.put("videoId", UUID.randomUUID().toString().replace("-", ""));
                cred.put("uploadAddress", Base64.getEncoder().encodeToString((base + "upload").getBytes(StandardCharsets.UTF_8)));
                cred.put("uploadAuth", UUID.randomUUID().toString());
                cred.put("requestId", UUID.randomUUID().toString());
                // The registered upload is kept with the user, by its file name.
                Map<String, Object> upload = new LinkedHashMap<>();
                upload.put("fileName", p.get("fileName"));
                upload.put("videoId", cred.get("videoId"));
                listOf(user, "uploads").add(upload);
                return ok(cred);
            }
            default:
                break;
        }
        Map<String, Object> fixtures = asMap(data.get("fixtures"));
        Map<String, Object> lists = asMap(data.get("lists"));
        for (String key : new String[]{path, prefixKey(path)}) {
            if (key == null) continue;
            if (lists.containsKey(key)) {
                return ok(page(filter(asList(lists.get(key)), p), p));
            }
            if (fixtures.containsKey(key)) {
                Object f = fixtures.get(key);
                // A fixture that is a whole envelope already (its bean is its own envelope) goes out as it is.
                if (f instanceof Map && asMap(f).containsKey("code") && asMap(f).containsKey("success")) return f;
                return ok(f);
            }
        }
        System.err.println("stub: no route " + path);
        return env(404, "stub: no route " + path, null);
    }

    /** The row of the data list named key whose id is the given value, or null. */
    private static Map<String, Object> byId(String key, Object id) {
        for (Object o : asList(data.get(key))) {
            if (str(asMap(o).get("id")).equals(str(id))) return asMap(o);
        }
        return null;
    }

    /** A fresh play credential for a video resource, with the resource's metadata. */
    private static Map<String, Object> playAuth(Map<String, Object> r) {
        Map<String, Object> meta = new LinkedHashMap<>();
        for (String k : new String[]{"videoId", "title", "coverURL", "duration"}) meta.put(k, r.get(k));
        meta.put("status", "Normal");
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("playAuth", UUID.randomUUID().toString());
        auth.put("requestId", UUID.randomUUID().toString());
        auth.put("videoMeta", meta);
        return auth;
    }

    /** A branch's site on this host, without the scheme ("127.0.0.1:8080/h5/station/1001"): the app adds https://. */
    private static String domainOf(Map<String, Object> branch, String base) {
        return base.replaceFirst("^[a-z]+://", "") + str(branch.get("domain"));
    }

    private static String prefixKey(String path) {
        int slash = path.lastIndexOf('/');
        return slash > 0 ? path.substring(0, slash + 1) + "*" : null;
    }

    // ---- users and tokens ----------------------------------------------------------------------

    private static Map<String, Object> userOf(String token) {
        if (token == null || !tokens.containsKey(token)) return null;
        return findUser(tokens.get(token));
    }

    private static Map<String, Object> findUser(String account) {
        for (Object u : asList(data.get("users"))) {
            if (str(asMap(u).get("account")).equals(account)) return asMap(u);
        }
        return null;
    }

    private static String issueToken(Map<String, Object> user) {
        String t = "tk-" + UUID.randomUUID();
        tokens.put(t, str(user.get("account")));
        return t;
    }

    private static Map<String, Object> newUser(String account, String password) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("account", account);
        u.put("password", password);
        u.put("phone", account);
        u.put("nickname", account);
        u.put("id", asList(data.get("users")).size() + 1);
        u.put("orgs", asMap(asList(data.get("users")).get(0)).get("orgs"));
        asList(data.get("users")).add(u);
        return u;
    }

    private static Map<String, Object> publicUser(Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>(user);
        for (String k : new String[]{"password", "orgs", "tags", "wjAnswers", "follows", "praised", "coupons", "recent", "learnedSeconds", "loginIdentity"}) {
            out.remove(k);
        }
        return out;
    }

    private static boolean codeMatches(Map<String, Object> p) {
        String sent = str(p.get("authCode"));
        return !sent.isEmpty() && sent.equals(smsCodes.get(str(p.get("account"))));
    }

    /** The password form the app sends: ActivityUtils.encrypt, mirrored by the data's passwordEncoding. */
    static String encode(String how, String text) {
        if (how == null || how.isEmpty() || how.equals("plain")) return text;
        try {
            MessageDigest md = MessageDigest.getInstance(how.equals("md5") ? "MD5" : "SHA-256");
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- messages, videos, evaluations ------------------------------------------------------

    private static List<String> bizCodes(Map<String, Object> p) {
        List<String> codes = new ArrayList<>();
        if (p.get("bizCodeList") instanceof List) {
            for (Object c : asList(p.get("bizCodeList"))) codes.add(str(c));
        } else if (p.containsKey("type")) {
            codes.add(str(p.get("type")));
        }
        return codes;
    }

    private static List<Object> messages(Map<String, Object> user, List<String> codes) {
        List<Object> out = new ArrayList<>();
        for (Object m : listOf(user, "messages")) {
            if (codes == null || codes.isEmpty() || codes.contains(str(asMap(m).get("bizCode")))) out.add(m);
        }
        return out;
    }

    private static int unread(Map<String, Object> user, String code) {
        int n = 0;
        for (Object m : messages(user, code == null ? null : Arrays.asList(code))) {
            if (toInt(asMap(m).get("readStatus"), 0) == 0) n++;
        }
        return n;
    }

    private static Map<String, Object> messageCategories(Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>();
        List<Object> cats = new ArrayList<>();
        for (Object c : asList(data.get("messageCategories"))) {
            Map<String, Object> row = new LinkedHashMap<>(asMap(c));
            row.put("unreadCount", unread(user, str(row.get("bizCode"))));
            cats.add(row);
        }
        out.put("siteUnreadCount", unread(user, null));
        out.put("msgUnreadCount", unread(user, null));
        out.put("dataList", cats);
        return out;
    }

    private static Map<String, Object> videoById(String id) {
        for (Object v : asList(data.get("videos"))) {
            if (str(asMap(v).get("id")).equals(id)) return asMap(v);
        }
        return null;
    }

    private static Map<String, Object> withPraise(Map<String, Object> video, Map<String, Object> user) {
        Map<String, Object> row = new LinkedHashMap<>(video);
        int count = 0;
        for (Object u : asList(data.get("users"))) {
            if (listOf(asMap(u), "praised").contains(str(video.get("id")))) count++;
        }
        row.put("praiseNum", count);
        row.put("isPraise", user != null && listOf(user, "praised").contains(str(video.get("id"))) ? 1 : 0);
        row.put("userIsPraise", row.get("isPraise"));
        row.put("userIsFollow", user != null && listOf(user, "follows").contains(str(video.get("branchId"))) ? 1 : 0);
        return row;
    }

    private static Map<String, Object> evaluation(String courseId, Map<String, Object> user) {
        Map<String, Object> scores = asMap(ensure(data, "evaluations"));
        int total = 0;
        int count = 0;
        for (Map.Entry<String, Object> e : scores.entrySet()) {
            if (e.getKey().startsWith(courseId + "/")) {
                total += toInt(e.getValue(), 0);
                count++;
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("contentId", courseId);
        out.put("evaluationCount", count);
        out.put("totalScore", total);
        out.put("aveScore", count == 0 ? 0 : (double) total / count);
        Object mine = user == null ? null : scores.get(courseId + "/" + user.get("account"));
        out.put("myScore", mine == null ? 0 : toInt(mine, 0));
        return out;
    }

    // ---- lists and pages -----------------------------------------------------------------------

    /** Keeps the items whose field named like a parameter holds that parameter's value. */
    private static List<Object> filter(List<Object> items, Map<String, Object> p) {
        List<Object> out = new ArrayList<>();
        for (Object o : items) {
            boolean keep = true;
            if (o instanceof Map) {
                for (Map.Entry<String, Object> e : p.entrySet()) {
                    String k = e.getKey();
                    if (k.startsWith("page") || !asMap(o).containsKey(k) || str(e.getValue()).isEmpty()) continue;
                    keep &= str(asMap(o).get(k)).equals(str(e.getValue()));
                }
            }
            if (keep) out.add(o);
        }
        return out;
    }

    /** A PageHelper PageInfo of items for pageNum and pageSize (1 and 10 by default); past the end, empty. */
    static Map<String, Object> page(List<Object> items, Map<String, Object> p) {
        int num = Math.max(1, toInt(p.get("pageNum"), 1));
        int size = Math.max(1, toInt(p.get("pageSize"), 10));
        int total = items.size();
        int pages = (total + size - 1) / size;
        int from = Math.min(total, (num - 1) * size);
        int to = Math.min(total, from + size);
        // Unlike PageHelper's PageInfo, this page carries no navigation fields (navigatePages,
        // navigatepageNums, navigateFirstPage, navigateLastPage), so a reader of those fields gets
        // nothing from this server.
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", total);
        page.put("pageNum", num);
        page.put("pageSize", size);
        page.put("size", to - from);
        page.put("startRow", to > from ? from + 1 : 0);
        // When the page is past the end, PageInfo gives an endRow of 0, but here endRow is the
        // total. For example, with 5 items, pageSize 10 and pageNum 2, from and to are both
        // clamped to 5, so endRow is 5 while size is 0 and startRow is 0.
        page.put("endRow", to);
        page.put("pages", pages);
        page.put("prePage", num > 1 ? num - 1 : 0);
        page.put("nextPage", num < pages ? num + 1 : 0);
        page.put("isFirstPage", num == 1);
        // PageInfo marks the last page only when pageNum equals pages or there are no pages, but
        // here any pageNum at or past pages counts as last. For example, with 15 items, pageSize
        // 10 and pageNum 3, pages is 2, and isLastPage is true here where PageInfo gives false.
        page.put("isLastPage", num >= pages);
        page.put("hasPreviousPage", num > 1);
        page.put("hasNextPage", num < pages);
        page.put("list", new ArrayList<>(items.subList(from, to)));
        return page;
    }

    // ---- envelope and small helpers -------------------------------------------------------------

    static Map<String, Object> ok(Object value) {
        return env(0, "success", value);
    }

    static Map<String, Object> env(int code, String message, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("success", code == 0);
        m.put("data", value);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> asList(Object o) {
        return o == null ? new ArrayList<>() : (List<Object>) o;
    }

    private static List<Object> listOf(Map<String, Object> owner, String key) {
        if (owner == null) return new ArrayList<>();
        if (!(owner.get(key) instanceof List)) owner.put(key, new ArrayList<>());
        return asList(owner.get(key));
    }

    private static Object ensure(Map<String, Object> owner, String key) {
        if (owner.get(key) == null) owner.put(key, new LinkedHashMap<String, Object>());
        return owner.get(key);
    }

    static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    static int toInt(Object o, int dflt) {
        try {
            return (int) Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? toInt(x[i], 0) : 0) - (i < y.length ? toInt(y[i], 0) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /** Seconds as hours with one digit of tenths ("1.5" for 5400), the form the learned-time bean holds. */
    private static String formatSeconds(int s) {
        return String.format(Locale.ROOT, "%d.%d", s / 3600, s % 3600 / 360);
    }

    private static void parseQuery(String q, Map<String, Object> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    /** The file parts of a multipart body, in order, each with the content type it was sent with. */
    private static List<Object> fileParts(String type, byte[] body) {
        List<Object> files = new ArrayList<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(type));
        if (!b.find()) return files;
        // ISO-8859-1 maps each byte to one char and back, so the parts' bytes stay as sent.
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(b.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.substring(0, end).toLowerCase(Locale.ROOT).contains("filename=")) continue;
            Matcher t = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(part.substring(0, end));
            String content = part.substring(end + 4, part.length() - 2);
            files.add(new Picture(content.getBytes(StandardCharsets.ISO_8859_1), t.find() ? t.group(1).trim() : "image/png"));
        }
        return files;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A small JSON reader and writer: objects become LinkedHashMaps, arrays ArrayLists, numbers Integer/Long/Double. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json j = new Json(text);
            j.ws();
            if (j.i >= j.s.length()) return null;
            Object v = j.value();
            j.ws();
            if (j.i != j.s.length()) throw new IllegalArgumentException("JSON: trailing text at " + j.i);
            return v;
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                while (true) {
                    ws();
                    String k = string();
                    ws();
                    expect(':');
                    m.put(k, value());
                    ws();
                    if (s.charAt(i) == ',') {
                        i++;
                    } else {
                        expect('}');
                        return m;
                    }
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i) == ',') {
                        i++;
                    } else {
                        expect(']');
                        return l;
                    }
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) {
                i += 4;
                return true;
            }
            if (s.startsWith("false", i)) {
                i += 5;
                return false;
            }
            if (s.startsWith("null", i)) {
                i += 4;
                return null;
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(start, i);
            if (num.isEmpty()) throw new IllegalArgumentException("JSON: unexpected '" + c + "' at " + start);
            if (num.contains(".") || num.contains("e") || num.contains("E")) return Double.parseDouble(num);
            long l = Long.parseLong(num);
            return l == (int) l ? (Object) (int) l : (Object) l;
        }

        private void expect(char c) {
            if (s.charAt(i) != c) throw new IllegalArgumentException("JSON: expected '" + c + "' at " + i);
            i++;
        }

        private String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (s.charAt(i) != '"') {
                char c = s.charAt(i++);
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': sb.append('\n'); break;
                        case 't': sb.append('\t'); break;
                        case 'r': sb.append('\r'); break;
                        case 'b': sb.append('\b'); break;
                        case 'f': sb.append('\f'); break;
                        case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: sb.append(e);
                    }
                } else {
                    sb.append(c);
                }
            }
            i++;
            return sb.toString();
        }

        static String write(Object v) {
            StringBuilder sb = new StringBuilder();
            write(v, sb);
            return sb.toString();
        }

        private static void write(Object v, StringBuilder sb) {
            if (v == null) {
                sb.append("null");
            } else if (v instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    write(String.valueOf(e.getKey()), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                }
                sb.append('}');
            } else if (v instanceof List) {
                sb.append('[');
                boolean first = true;
                for (Object o : (List<?>) v) {
                    if (!first) sb.append(',');
                    first = false;
                    write(o, sb);
                }
                sb.append(']');
            } else if (v instanceof String) {
                sb.append('"');
                for (char c : ((String) v).toCharArray()) {
                    if (c == '"' || c == '\\') sb.append('\\').append(c);
                    else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
                sb.append('"');
            } else {
                sb.append(v);
            }
        }
    }
}
