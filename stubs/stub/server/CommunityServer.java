package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

/**
 * Stand-in for the game community server, for the tests and the start command. It is not the
 * real server: a small HTTP server on loopback that answers the paths the SDK's requests use
 * (/op/games/&lt;game id&gt;/..., /op/friend_requests/..., /op/user/...) with the XML the SDK's
 * parsers read, computed from what it was sent and what it stored before. All state is plain
 * memory and is gone after stop().
 *
 * Sessions: a login, an auto-registration or a token login answers with a cookie
 * "sessionKey"; every other path needs that cookie and answers 401 without it, except the paths
 * the SDK sends without a login (OPEN), which answer from the same data. Errors are a non-2xx status
 * with &lt;response&gt;&lt;status&gt;n&lt;/status&gt;&lt;message&gt;..&lt;/message&gt;&lt;/response&gt;,
 * except token_login's bad token: HTTP 200 with status 1004.
 *
 * Start: {@code java stub.server.CommunityServer [port]} (default 18765), or start(port)/stop().
 */
public final class CommunityServer {

    static final int DEFAULT_PORT = 18765;
    private static HttpServer server;
    private static State state;

    private CommunityServer() {
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Community server stand-in on http://localhost:" + server.getAddress().getPort());
    }

    /** Starts a server with empty state on the loopback port given. */
    public static synchronized void start(int port) {
        if (server != null) stop();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        state = new State();
        server.createContext("/", CommunityServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
            server = null;
        }
    }

    /**
     * The SMS gateway: a login SMS "#cmnetToken#&lt;SIM id&gt;#&lt;code&gt;#" sent to the service number
     * lets get_token answer that SIM id and code. Under Robolectric the test hands over what the
     * phone sent.
     */
    public static void receiveSms(String text) {
        String[] parts = text.split("#");
        if (parts.length == 4 && parts[1].equals("cmnetToken"))
            synchronized (state) {
                state.smsCodes.put(parts[2], parts[3]);
            }
    }

    // ---------------------------------------------------------------- HTTP

    /** A failed call: the HTTP status and the message the client shows. */
    static final class Fail extends RuntimeException {
        final int http;

        Fail(int http, String message) {
            super(message);
            this.http = http;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        int http = 200;
        String body;
        String cookie = null;
        try {
            Map<String, String> p = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            String path = ex.getRequestURI().getPath();
            String gid = null;
            String route;
            if (path.startsWith("/op/games/")) {
                int slash = path.indexOf('/', 10);
                gid = slash < 0 ? path.substring(10) : path.substring(10, slash);
                route = slash < 0 ? "" : path.substring(slash + 1);
            } else if (path.startsWith("/op/")) {
                route = path.substring(4);
            } else {
                throw new Fail(404, "Unknown path " + path);
            }
            synchronized (state) {
                Call c = new Call(state, gid, route, p, sessionKey(ex));
                body = c.dispatch();
                cookie = c.newSession;
            }
        } catch (Fail f) {
            http = f.http;
            body = new Xml().open("response").tag("status", f.http).tag("message", f.getMessage()).close("response").toString();
        } catch (RuntimeException e) {
            http = 500;
            body = new Xml().open("response").tag("status", 500).tag("message", String.valueOf(e)).close("response").toString();
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        if (cookie != null) ex.getResponseHeaders().add("Set-Cookie", "sessionKey=" + cookie + "; Path=/");
        ex.sendResponseHeaders(http, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String sessionKey(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies == null) return null;
        for (String line : cookies)
            for (String part : line.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("sessionKey")) return kv[1];
            }
        return null;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    // ---------------------------------------------------------------- XML

    /** Writes elements; a null value writes nothing, so no int field is ever left empty. */
    static final class Xml {
        private final StringBuilder b = new StringBuilder();

        Xml open(String tag) {
            b.append('<').append(tag).append('>');
            return this;
        }

        Xml close(String tag) {
            b.append("</").append(tag).append('>');
            return this;
        }

        Xml tag(String tag, Object value) {
            if (value == null) return this;
            open(tag);
            String s = value instanceof Date ? date((Date) value) : value.toString();
            for (char ch : s.toCharArray()) {
                switch (ch) {
                    case '<': b.append("&lt;"); break;
                    case '>': b.append("&gt;"); break;
                    case '&': b.append("&amp;"); break;
                    default: b.append(ch);
                }
            }
            return close(tag);
        }

        @Override
        public String toString() {
            return b.toString();
        }
    }

    /** The format the SDK's date converter reads (UTC). */
    static String date(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    // ---------------------------------------------------------------- state

    static final class User {
        String uid, account, password, name, imsi, title, province, city, sex, tel;
        final Date created = new Date();
        final Set<String> friends = new LinkedHashSet<>();
        /** uids that asked to be this user's friend. */
        final Set<String> applies = new LinkedHashSet<>();
        final Map<String, Integer> configs = new HashMap<>();
    }

    static final class Game {
        String id;
        final Date online = new Date();
        final Map<String, Achievement> achievements = new LinkedHashMap<>();
        /** leaderboard id to every score sent to it. */
        final Map<String, List<Score>> boards = new LinkedHashMap<>();
        /** uid to the last time the user called this game's paths. */
        final Map<String, Date> players = new LinkedHashMap<>();
    }

    static final class Achievement {
        String id;
        final Map<String, Date> unlocked = new LinkedHashMap<>();
    }

    record Score(String uid, long value, Date at) {
    }

    record Movement(String id, String uid, String gid, int type, String message, Date at) {
    }

    static final class Topic {
        String id, gid, uid, title, content;
        Date created, last;
        int views;
        final List<Reply> replies = new ArrayList<>();
    }

    record Reply(String id, String topicId, String toId, String uid, String content, Date at) {
    }

    /** A private message (type 0, from a user) or a notice (type 2, from nobody). */
    static final class Message {
        String id, from, to, content;
        int type;
        Date at;
        boolean read;
    }

    static final class Challenge {
        String id, gid, uid, timeLong, leaderboardId;
        int type, experimentNum, peopleNum, honorUse;
        final List<String> targets = new ArrayList<>();
        /** uid to best challenge score, in order of first upload. */
        final Map<String, Long> scores = new LinkedHashMap<>();
        final Map<String, Integer> uploads = new HashMap<>();
        boolean ended;
        final Date created = new Date();
    }

    record Share(String gid, String from, String to, String cause, Date at) {
    }

    static final class State {
        long seq = 10000;
        final Map<String, User> users = new LinkedHashMap<>();
        final Map<String, String> sessions = new HashMap<>();
        final Map<String, String> tokens = new HashMap<>();
        /** SIM id to the code of the last login SMS received from it. */
        final Map<String, String> smsCodes = new HashMap<>();
        final Map<String, Game> games = new LinkedHashMap<>();
        final List<Movement> movements = new ArrayList<>();
        final List<Topic> topics = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        final List<Challenge> challenges = new ArrayList<>();
        final List<Share> shares = new ArrayList<>();

        String next() {
            return String.valueOf(++seq);
        }
    }

    // ---------------------------------------------------------------- fixed server settings

    static final int CATEGORY_VERSION = 1;
    /** Cache entries sent at login: key, name, children as "key=name;...". */
    static final String[][] CATEGORIES = {
            {"INTERACTION", "Interaction", ""}, {"INTERACTION_FOCUS", "Interaction", ""},
            {"USERHOME", "Me", ""}, {"USERHOME_FOCUS", "Me", ""},
            {"STROLL", "Games", ""}, {"STROLL_FOCUS", "Games", ""},
            {"UserSexType", "Sex", "1=Male;2=Female"},
            {"MessageType", "Message", "0=Message;2=Notice"},
            {"DynamicType", "Feed", "1=Score;2=Achievement;3=Friend;4=Topic;5=Challenge;6=Share"},
            {"ChallengeTypeNew", "Challenge", "0=1 vs 1;1=1 vs N;2=Arena"},
            {"ArenaType", "Arena", "2=Arena with picked players;4=Open arena of N players;5=Open arena"},
            {"ChallengePeopleNum", "Players", "2=2;3=3;5=5"},
            {"ChallengeAvailableTime", "Time", "1=1 day;3=3 days;7=7 days"},
            {"ChallengeRatio", "Honour points", "0=0;10=10;50=50"},
            {"MasterType", "Masters", "ACHIEVEMENT_MASTER=Achievements;CHALLENGE_MASTER=Challenges;MEDAL_MASTER=Medals;SCORE_MASTER=Scores"},
            {"LeaderboardType", "Leaderboard", "1=High score"},
            {"LoginType", "Share account", "weibo=Weibo"},
            {"SharingMenuType", "Sharing", "friend=Friends;weibo=Weibo"},
            {"AlertInfoType", "Share text", "1=I am playing ;2=, come and play!"},
    };
    /** Menu modules sent at login: group key, then its pages. */
    static final String[][] MODULES = {
            {"INTERACTION", "USERDYNAMIC", "GAMECIRCLE", "LEADERBOARD", "ACHIEVEMENT", "CHALLENGER"},
            {"USERHOME", "FRIEND", "MESSAGE", "USERGAME", "GAMEMASTER", "USERMEDAL", "USERACCOUNT"},
            {"STROLL", "GAMERECOMMEND", "GAMEBRAND", "FRIENDGAME", "GUESSUSERLOVE", "USERLOVE", "NEWGAME", "GAMESHARE"},
    };
    /** Settings: config id, name, description; ids 1-2 are plain switches, 3 binds a share account. */
    static final String[][] CONFIGS = {
            {"1", "Friend requests", "Let other players ask to be friends"},
            {"2", "Feed", "Show my activity in friends' feeds"},
            {"3", "Weibo", "Share my scores to a bound Weibo account"},
    };
    /** Master type and name; the master list's rows show each type's own field. */
    static final String[][] MASTER_TYPES = {{"ACHIEVEMENT_MASTER", "Achievements"}, {"CHALLENGE_MASTER", "Challenges"},
            {"MEDAL_MASTER", "Medals"}, {"SCORE_MASTER", "Scores"}};
    /** Paths the SDK sends without a login: the ads and the nested game list ("More games"). */
    static final Set<String> OPEN = Set.of("advertisements", "contents_nesting_list");
    static final int ACHIEVEMENT_FEINT = 10;

    // ---------------------------------------------------------------- one call

    static final class Call {
        final State s;
        final Game game;
        final String route;
        final Map<String, String> p;
        User me;
        String newSession;

        Call(State s, String gid, String route, Map<String, String> p, String key) {
            this.s = s;
            this.route = route;
            this.p = p;
            this.game = gid == null ? null : s.games.computeIfAbsent(gid, id -> {
                Game g = new Game();
                g.id = id;
                return g;
            });
            me = key == null ? null : s.users.get(s.sessions.get(key));
        }

        String dispatch() {
            switch (route) {
                case "auto_reg": return login(register(null, null));
                case "login": return passwordLogin();
                case "token_login": return tokenLogin();
                case "get_token": return token();
                default: break;
            }
            if (me == null && !OPEN.contains(route)) throw new Fail(401, "Please log in first");
            if (game != null && me != null) game.players.put(me.uid, new Date());
            if (route.startsWith("master/master_list/")) return masterList(route.substring(19));
            if (route.startsWith("gameStore/")) return gameStore(route.substring(10));
            switch (route) {
                // achievements and medals
                case "achievement/user_sysAchievement": return achievementList(user(p.get("uid")));
                case "achievements": return achievementList(user(p.get("friendId")));
                case "achievement/achievement_list": return userList("gameUserResponse", "users", gameUsers());
                case "achievement/unlock_achievement": return unlock();
                case "achievement/complete_achievement_users": return achievementUsers("completeAchievementUsersResponse", false);
                case "achievement/complete_medal_users": return achievementUsers("completeMedalUsersResponse", true);
                case "user/set_user_title": return setTitle();
                // scores
                case "leaderboards/": return submitScore();
                case "leaderboards/high_scores": return scoreList();
                case "leaderboards/game_leaderboard_list": return leaderboardList();
                case "leaderboards/game_levels": return gameLevels();
                // challenges
                case "challenger/user_sponsor_challenge": return sponsor();
                case "challenger/my_challenge_list": return challenges("challengeExpResponse", c -> !c.ended && (c.uid.equals(me.uid) || c.targets.contains(me.uid) || c.scores.containsKey(me.uid)));
                case "challenger/my_challenge_exp": return challenges("challengeExpResponse", c -> c.ended && (c.uid.equals(me.uid) || c.scores.containsKey(me.uid)));
                case "challenger/challenge_movement_list": return challenges("challengeHistoryResponse", c -> !c.ended);
                case "challenger/challenge_situation": return situation();
                case "challenger/upload_challenge_score": return uploadChallengeScore();
                case "challenger/user_challenger": return challengerRecord();
                case "challenger/end_challenge": return endChallenge();
                case "challenger/delete_challenger": return deleteChallenge();
                // feed
                case "friend_movement": return movements(m -> m.uid.equals(me.uid) || (me.friends.contains(m.uid)
                        && !Integer.valueOf(0).equals(s.users.get(m.uid).configs.get("2"))));
                case "game_movement": return movements(m -> m.gid.equals(product().id));
                case "user_movement": return movements(m -> m.uid.equals(user(p.get("uid")).uid));
                // users and friends
                case "user_info": return single("userResponse", x -> writeUser(x, "user", user(p.get("uid")), false));
                case "friend_requests/friend_list": return userList("userListResponse", "users", friendsOf(user(p.get("uid"))));
                case "friend_requests/friend_query":
                case "friend_requests/search_friend": return userList("userListResponse", "users", search());
                case "friend_requests/friend_applyList": return userList("applyListResponse", "applyList", users(me.applies));
                case "friend_requests/friend_add": return friendAdd();
                case "friend_requests/friend_accept": return friendAccept();
                case "friend_requests/friend_ignore": return ok(me.applies.remove(need("friendId")) ? "Request ignored" : "No such request");
                case "friend_requests/friend_delete": return friendDelete();
                case "game_user_list": return userList("gameUserResponse", "users", gameUsers());
                case "master/master_type_list": return masterTypes();
                // games and sharing
                case "user_game_list": return userGames();
                case "show_game_info": return single("userGameResponse", x -> writeGame(x, "game", product(), null));
                case "friend_game_sharing": return sharedGames();
                case "contents_nesting_list": return gameList("nestingListResponse", "nestingList", new ArrayList<>(s.games.values()));
                case "sharing/sharing_menu_list": return clientMenus();
                case "sharing/send_game_sharing": return sendSharing();
                case "sharing/share_login": return shareLogin();
                case "advertisements": return ads();
                // topics and replies
                case "topical/game_topical_list": return topics(t -> t.gid.equals(product().id));
                case "topical/user_topical_list": return topics("1".equals(p.get("friend_flag"))
                        ? t -> me.friends.contains(t.uid) : t -> t.uid.equals(me.uid));
                case "topical/release_topical": return releaseTopic();
                case "topical/delete_topical": return deleteTopic();
                case "topical/reply_topical_list": return replies();
                case "topical/reply_topical": return releaseReply();
                case "topical/delete_reply_topical": return deleteReply();
                // messages and reminders
                case "message/send_message": return sendMessage();
                case "message/session_list": return sessions();
                case "message/notice_list": return messageList(notices(), false);
                case "message/session_message_list": return sessionMessages();
                case "message/delete_message": return deleteMessage();
                case "remind_list": return reminds();
                // profile and settings
                case "up_nick_name": return nickname();
                case "up_user_pwd": return password();
                case "user/user_install_list": return installTypes();
                case "user/user_cfg_list": return configs("userCfgDetailsResponse", "cfgDetailsList", "cfgDetails");
                case "user/syn_install_list": return configs("synInstallListResponse", "synInstallList", "synInstall");
                case "user/update_userCfg": return updateConfig(need("config_id"), Integer.parseInt(need("config_value")));
                case "user/bind_account": return updateConfig(need("config_id"), 1);
                default: throw new Fail(404, "Unknown path " + route);
            }
        }

        // ------------------------------------------------------------ helpers

        String need(String key) {
            String v = p.get(key);
            if (v == null || v.trim().isEmpty()) throw new Fail(400, "Missing " + key);
            return v.trim();
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(p.get(key).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        /** The user named by uid, or the caller when uid is empty. */
        User user(String uid) {
            if (uid == null || uid.isEmpty()) return me;
            User u = s.users.get(uid);
            if (u == null) throw new Fail(404, "No user " + uid);
            return u;
        }

        List<User> users(Iterable<String> uids) {
            List<User> list = new ArrayList<>();
            for (String uid : uids) if (s.users.containsKey(uid)) list.add(s.users.get(uid));
            return list;
        }

        List<User> friendsOf(User u) {
            return users(u.friends);
        }

        /** The game named by product_id, or the one in the path. */
        Game product() {
            String id = p.get("product_id");
            if (id == null || id.isEmpty()) {
                if (game == null) throw new Fail(400, "Missing product_id");
                return game;
            }
            Game g = s.games.get(id);
            if (g == null) throw new Fail(404, "No game " + id);
            return g;
        }

        Game here() {
            if (game == null) throw new Fail(400, "No game in path");
            return game;
        }

        /** The feed marks the user as @name@ and the game as #name#: the feed styles them and links the game. */
        void movement(int type, String message) {
            String text = "@" + me.name + "@ " + message + (game == null ? "" : " in #Game " + game.id + "#");
            s.movements.add(new Movement(s.next(), me.uid, game == null ? "" : game.id, type, text, new Date()));
        }

        void notice(String to, String content) {
            Message m = new Message();
            m.id = s.next();
            m.to = to;
            m.type = 2;
            m.content = content;
            m.at = new Date();
            s.messages.add(m);
        }

        String ok(String message) {
            return reply("response", message, x -> { });
        }

        String single(String root, java.util.function.Consumer<Xml> body) {
            return reply(root, "ok", body);
        }

        String reply(String root, String message, java.util.function.Consumer<Xml> body) {
            Xml x = new Xml().open(root).tag("status", 0).tag("message", message);
            body.accept(x);
            return x.close(root).toString();
        }

        /** Paging fields plus one page of items under key, each written by w. */
        <T> void page(Xml x, String key, List<T> all, BiConsumer<Xml, T> w) {
            int size = Math.max(1, num("pageSize", 20));
            int no = Math.max(1, num("pageNo", 1));
            x.tag("totalRows", all.size()).tag("pagecount", Math.max(1, (all.size() + size - 1) / size)).tag("currentPage", no);
            x.open(key);
            for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) w.accept(x, all.get(i));
            x.close(key);
        }

        static <T> List<T> newestFirst(List<T> list) {
            List<T> copy = new ArrayList<>(list);
            java.util.Collections.reverse(copy);
            return copy;
        }

        // ------------------------------------------------------------ model writers

        int unlockedCount(User u, Game g) {
            int n = 0;
            for (Achievement a : g.achievements.values()) if (a.unlocked.containsKey(u.uid)) n++;
            return n;
        }

        int exp(User u) {
            int n = 0;
            for (Game g : s.games.values()) n += unlockedCount(u, g) * ACHIEVEMENT_FEINT;
            return n;
        }

        long best(User u, Game g) {
            long best = 0;
            for (List<Score> scores : g.boards.values())
                for (Score sc : scores) if (sc.uid.equals(u.uid)) best = Math.max(best, sc.value);
            return best;
        }

        void writeUser(Xml x, String tag, User u, boolean own) {
            writeUser(x, tag, u, own, String.valueOf(exp(u)), u.title, null);
        }

        void writeUser(Xml x, String tag, User u, boolean own, String point, String title, String playGame) {
            Game g = game;
            int exp = exp(u);
            int level = exp / 100 + 1;
            x.open(tag).tag("uid", u.uid).tag("name", u.name);
            if (own) x.tag("account", u.account).tag("password", u.password);
            if (g != null) {
                x.tag("gameFeint", unlockedCount(u, g) * ACHIEVEMENT_FEINT).tag("achievementNum", unlockedCount(u, g))
                        .tag("medalNum", unlockedCount(u, g)).tag("highestScore", (int) Math.min(Integer.MAX_VALUE, best(u, g)));
            }
            x.tag("online", s.sessions.containsValue(u.uid)).tag("dateline", u.created)
                    .tag("province", u.province).tag("city", u.city).tag("userTitle", title).tag("playGame", playGame)
                    .tag("level", String.valueOf(level)).tag("currentExp", exp).tag("levelExp", level * 100)
                    .tag("friendFlag", me != null && me.friends.contains(u.uid)).tag("point", point);
            x.close(tag);
        }

        /** Without a login the caller's own fields (points, best score, friends) are 0. */
        void writeGame(Xml x, String tag, Game g, Share share) {
            User me = this.me != null ? this.me : new User();
            int friends = 0;
            for (String uid : g.players.keySet()) if (me.friends.contains(uid)) friends++;
            int shares = 0;
            for (Share sh : s.shares) if (sh.gid.equals(g.id)) shares++;
            x.open(tag).tag("productId", g.id).tag("productName", "Game " + g.id).tag("gameName", "Game " + g.id)
                    .tag("typeName", "Game").tag("gameDesc", g.players.size() + " players, " + g.boards.size() + " leaderboards")
                    .tag("userFeint", unlockedCount(me, g) * ACHIEVEMENT_FEINT).tag("achievementNum", g.achievements.size())
                    .tag("highestScore", (int) Math.min(Integer.MAX_VALUE, best(me, g))).tag("sharingNum", shares)
                    .tag("userNum", g.players.size()).tag("friendNum", friends).tag("onLineDate", date(g.online));
            if (share != null) x.tag("sharingDate", date(share.at)).tag("sharingCause", share.cause);
            x.close(tag);
        }

        void writeAchievement(Xml x, Achievement a, User u) {
            int friends = 0;
            for (String uid : a.unlocked.keySet()) if (me.friends.contains(uid)) friends++;
            Date at = a.unlocked.get(u.uid);
            x.open("achievement").tag("achievementId", a.id).tag("title", "Achievement " + a.id)
                    .tag("description", "Unlocked by " + a.unlocked.size() + " players").tag("feint", ACHIEVEMENT_FEINT)
                    .tag("friendNum", friends).tag("userNum", a.unlocked.size()).tag("isSecret", false)
                    .tag("isUnlocked", at != null).tag("unlockDate", at == null ? null : date(at)).close("achievement");
        }

        void writeMovement(Xml x, Movement m) {
            User u = s.users.get(m.uid);
            x.open("movement").tag("movementId", m.id).tag("uid", m.uid).tag("name", u.name).tag("message", m.message)
                    .tag("productId", m.gid).tag("create_time", m.at).tag("type", m.type).close("movement");
        }

        void writeTopic(Xml x, Topic t) {
            x.open("topical").tag("topicalId", t.id).tag("uid", t.uid).tag("name", s.users.get(t.uid).name)
                    .tag("title", t.title).tag("content", t.content).tag("responseNum", t.replies.size())
                    .tag("viewNum", t.views).tag("totalNum", t.replies.size() + t.views)
                    .tag("lastDate", date(t.last)).tag("createDate", date(t.created)).close("topical");
        }

        void writeChallenger(Xml x, Challenge c) {
            long best = c.scores.getOrDefault(me.uid, 0L);
            x.open("challenger").tag("challengerId", c.id).tag("challengerUid", c.uid).tag("byChallengerUid", String.join(",", c.targets))
                    .tag("experimentNum", c.experimentNum).tag("availableTime", c.timeLong).tag("challengerType", c.type)
                    .tag("honorUse", c.honorUse).tag("peopleNum", c.peopleNum).tag("participantNum", c.scores.size())
                    .tag("leaderboardId", c.leaderboardId).tag("score", best).tag("startTime", date(c.created))
                    .tag("content", s.users.get(c.uid).name).tag("chgFlag", c.ended ? 1 : 0)
                    .tag("uploadNum", c.uploads.getOrDefault(me.uid, 0)).tag("curBestScore", (int) Math.min(Integer.MAX_VALUE, best))
                    .close("challenger");
        }

        // ------------------------------------------------------------ login

        User register(String account, String password) {
            User u = new User();
            u.uid = s.next();
            u.account = account != null ? account : "gc" + u.uid;
            u.password = password != null ? password : String.valueOf(100000 + Math.abs(UUID.randomUUID().hashCode() % 900000));
            u.name = "player" + u.uid;
            s.users.put(u.uid, u);
            return u;
        }

        String login(User u) {
            me = u;
            if (game != null) game.players.put(u.uid, new Date());
            newSession = UUID.randomUUID().toString().replace("-", "");
            s.sessions.put(newSession, u.uid);
            return reply("loginResponse", "ok", x -> {
                writeUser(x, "user", u, true);
                x.tag("version", CATEGORY_VERSION).open("categories");
                for (int c = 0; c < CATEGORIES.length; c++) {
                    x.open("category").tag("id", String.valueOf(c + 1)).tag("parentId", "0").tag("key", CATEGORIES[c][0])
                            .tag("name", CATEGORIES[c][1]).close("category");
                    String[] children = CATEGORIES[c][2].isEmpty() ? new String[0] : CATEGORIES[c][2].split(";");
                    for (int i = 0; i < children.length; i++) {
                        String[] kv = children[i].split("=", 2);
                        x.open("category").tag("id", String.valueOf((c + 1) * 100 + i)).tag("parentId", String.valueOf(c + 1))
                                .tag("key", kv[0]).tag("name", kv[1]).close("category");
                    }
                }
                x.close("categories").open("moduleList");
                for (int g = 0; g < MODULES.length; g++) {
                    x.open("module").tag("parent", 0).tag("moduleId", g + 1).tag("key", MODULES[g][0]).tag("name", MODULES[g][0])
                            .tag("status", "1").tag("showOrder", g + 1).close("module");
                    for (int i = 1; i < MODULES[g].length; i++)
                        x.open("module").tag("parent", g + 1).tag("moduleId", (g + 1) * 100 + i).tag("key", MODULES[g][i])
                                .tag("name", MODULES[g][i]).tag("status", "1").tag("showOrder", i).close("module");
                }
                x.close("moduleList");
            });
        }

        /** An account first seen here is registered with the password given (the stand-in has no SMS registration). */
        String passwordLogin() {
            String account = need("user_name");
            String password = need("user_pwd");
            for (User u : s.users.values()) {
                if (account.equals(u.account)) {
                    if (!password.equals(u.password)) throw new Fail(403, "Wrong account or password");
                    return login(u);
                }
            }
            return login(register(account, password));
        }

        User byImsi(String imsi) {
            for (User u : s.users.values()) if (imsi.equals(u.imsi)) return u;
            return null;
        }

        /** Answers the token request for the SIM id and code a login SMS carried: the token the SMS gateway would hand out. */
        String token() {
            String imsi = need("imsi");
            if (!need("randNum").equals(s.smsCodes.remove(imsi))) throw new Fail(404, "No login SMS from this SIM");
            if (byImsi(imsi) == null) register(null, null).imsi = imsi;
            String token = String.valueOf(100000 + Math.abs(UUID.randomUUID().hashCode() % 900000));
            s.tokens.put(imsi, token);
            return single("userTokenResponse", x -> x.open("userToken").tag("imsi", imsi).tag("token", token).close("userToken"));
        }

        String tokenLogin() {
            String imsi = p.get("imsi");
            User u = imsi == null ? null : byImsi(imsi);
            if (u == null || !java.util.Objects.equals(s.tokens.get(imsi), p.get("token"))) {
                return new Xml().open("response").tag("status", 1004).tag("message", "Token is not valid").close("response").toString();
            }
            return login(u);
        }

        String nickname() {
            String name = need("name");
            me.name = name;
            return ok("Nickname changed");
        }

        String password() {
            if (!need("oldpwd").equals(me.password)) throw new Fail(403, "Old password is wrong");
            me.password = need("newpwd");
            return ok("Password changed");
        }

        // ------------------------------------------------------------ achievements

        String achievementList(User u) {
            return single("achievementListResponse", x -> {
                x.open("achievements");
                for (Achievement a : product().achievements.values()) writeAchievement(x, a, u);
                x.close("achievements");
            });
        }

        String unlock() {
            Game g = here();
            String id = need("achievementId");
            Achievement a = g.achievements.computeIfAbsent(id, k -> {
                Achievement n = new Achievement();
                n.id = k;
                return n;
            });
            if (!a.unlocked.containsKey(me.uid)) {
                a.unlocked.put(me.uid, new Date());
                movement(2, "unlocked Achievement " + id);
            }
            return reply("achievementResponse", "Achievement " + id + " unlocked", x -> writeAchievement(x, a, me));
        }

        String achievementUsers(String root, boolean friendsOnly) {
            Achievement a = here().achievements.get(need("achievement_id"));
            List<Map.Entry<String, Date>> list = new ArrayList<>();
            if (a != null)
                for (Map.Entry<String, Date> e : a.unlocked.entrySet())
                    if (!friendsOnly || me.friends.contains(e.getKey())) list.add(e);
            return single(root, x -> page(x, "users", list, (xx, e) -> {
                User u = s.users.get(e.getKey());
                int n = unlockedCount(u, here());
                xx.open("user").tag("uid", u.uid).tag("name", u.name).tag("completeDate", date(e.getValue()))
                        .tag("achievementNum", n).tag("medalNum", n).tag("gameFeint", n * ACHIEVEMENT_FEINT)
                        .tag("friendFlag", me.friends.contains(u.uid)).close("user");
            }));
        }

        String setTitle() {
            String id = need("sys_achievement_id");
            for (Game g : s.games.values()) {
                Achievement a = g.achievements.get(id);
                if (a != null && a.unlocked.containsKey(me.uid)) {
                    me.title = "Achievement " + id;
                    return ok("Title set");
                }
            }
            throw new Fail(403, "Achievement " + id + " is not unlocked");
        }

        // ------------------------------------------------------------ scores

        /** Best score per user among the scores since the given time, highest first. */
        List<Score> ranking(String board, Date since) {
            Map<String, Score> best = new LinkedHashMap<>();
            for (Score sc : here().boards.getOrDefault(board, List.of())) {
                if (since != null && sc.at.before(since)) continue;
                Score old = best.get(sc.uid);
                if (old == null || sc.value > old.value) best.put(sc.uid, sc);
            }
            List<Score> list = new ArrayList<>(best.values());
            list.sort(Comparator.comparingLong(Score::value).reversed());
            return list;
        }

        void writeScore(Xml x, String tag, List<Score> ranking, Score sc) {
            x.open(tag).tag("uid", sc.uid).tag("name", s.users.get(sc.uid).name).tag("rank", ranking.indexOf(sc) + 1)
                    .tag("score", sc.value).tag("completeDate", date(sc.at)).close(tag);
        }

        String submitScore() {
            String board = need("leaderboard_id");
            long value = Long.parseLong(need("score"));
            here().boards.computeIfAbsent(board, k -> new ArrayList<>()).add(new Score(me.uid, value, new Date()));
            movement(1, "scored " + value + " on leaderboard " + board);
            List<Score> ranking = ranking(board, null);
            return reply("leaderboardResponse", "Score submitted", x -> {
                x.open("highScores");
                for (Score sc : ranking.subList(0, Math.min(10, ranking.size()))) writeScore(x, "highScore", ranking, sc);
                x.close("highScores");
                for (Score sc : ranking) if (sc.uid.equals(me.uid)) writeScore(x, "currentUserHighScore", ranking, sc);
            });
        }

        /** data_span: 0 all time, 1 the last day, 2 the last week, 3 the last month. */
        String scoreList() {
            long[] spans = {0, 86400000L, 7 * 86400000L, 30 * 86400000L};
            int span = Math.min(3, Math.max(0, num("data_span", 0)));
            List<Score> ranking = ranking(need("leaderboard_id"), span == 0 ? null : new Date(System.currentTimeMillis() - spans[span]));
            return single("leaderboardResponse", x -> {
                page(x, "highScores", ranking, (xx, sc) -> writeScore(xx, "highScore", ranking, sc));
                for (Score sc : ranking) if (sc.uid.equals(me.uid)) writeScore(x, "currentUserHighScore", ranking, sc);
            });
        }

        String leaderboardList() {
            return single("gameLeaderboardListResponse", x -> {
                x.open("leaderboardList");
                for (Map.Entry<String, List<Score>> e : here().boards.entrySet())
                    x.open("leaderboard").tag("key", e.getKey()).tag("parentKey", "-1").tag("leaderboardId", e.getKey())
                            .tag("title", "Leaderboard " + e.getKey()).tag("description", ranking(e.getKey(), null).size() + " players")
                            .tag("childCount", 0).tag("leaderboardType", 1).close("leaderboard");
                x.close("leaderboardList");
            });
        }

        String gameLevels() {
            return single("gameLevelsResponse", x -> {
                x.open("levels");
                for (String board : product().boards.keySet())
                    x.open("levels").tag("title", "Leaderboard " + board).tag("leaderboardId", board).close("levels");
                x.close("levels");
            });
        }

        // ------------------------------------------------------------ challenges

        Challenge challenge(String id) {
            for (Challenge c : s.challenges) if (c.id.equals(id)) return c;
            throw new Fail(404, "No challenge " + id);
        }

        String sponsor() {
            Challenge c = new Challenge();
            c.id = s.next();
            c.gid = here().id;
            c.uid = me.uid;
            c.type = Integer.parseInt(need("challenger_type"));
            c.experimentNum = num("experiment_num", 0);
            c.timeLong = p.get("time_long");
            c.leaderboardId = p.get("g_leaderboard_id");
            c.peopleNum = num("people_num", 0);
            c.honorUse = num("honor_use", 0);
            String targets = p.get("by_challenger_uid");
            if (targets != null)
                for (String uid : targets.split(",")) if (s.users.containsKey(uid.trim())) c.targets.add(uid.trim());
            s.challenges.add(c);
            for (String uid : c.targets) notice(uid, me.name + " challenges you");
            movement(5, "started a challenge");
            return reply("userSponsorChallengeResponse", c.id, x -> writeChallenger(x, c));
        }

        String challenges(String root, java.util.function.Predicate<Challenge> which) {
            List<Challenge> list = newestFirst(s.challenges.stream().filter(c -> c.gid.equals(here().id) && which.test(c)).collect(Collectors.toList()));
            return single(root, x -> page(x, "challengers", list, this::writeChallenger));
        }

        List<String> ranked(Challenge c) {
            List<String> list = new ArrayList<>(c.scores.keySet());
            list.sort(Comparator.comparingLong((String uid) -> c.scores.get(uid)).reversed());
            return list;
        }

        String situation() {
            Challenge c = challenge(need("challenger_id"));
            List<String> ranked = ranked(c);
            // 1 vs N pairs the creator with each opponent; result 1 when the creator's score wins.
            if (c.type == 1) ranked.remove(c.uid);
            long mine = c.scores.getOrDefault(c.uid, 0L);
            User owner = s.users.get(c.uid);
            return single("challengeSituationResponse", x -> page(x, "challengeUsers", ranked, (xx, uid) -> {
                long score = c.scores.get(uid);
                xx.open("challengeUser").tag("uid", uid).tag("name", s.users.get(uid).name).tag("challengeUid", c.uid)
                        .tag("challengeUserName", owner.name).tag("challengeUserScore", (int) mine)
                        .tag("challengeScore", (int) score).tag("challengeRank", ranked.indexOf(uid) + 1)
                        .tag("hisScore", (int) score).tag("result", mine > score ? 1 : 0).close("challengeUser");
            }));
        }

        String uploadChallengeScore() {
            Challenge c = challenge(need("challenger_id"));
            if (c.ended) throw new Fail(409, "The challenge has ended");
            long score = Long.parseLong(need("challenge_score"));
            c.scores.merge(me.uid, score, Math::max);
            c.uploads.merge(me.uid, 1, Integer::sum);
            return reply("uploadChallengeScoreResponse", "Challenge score uploaded", x -> writeChallenger(x, c));
        }

        /** The ended challenges u played, in game g or in all games (g null): {won, lost}. */
        int[] record(User u, Game g) {
            int[] r = new int[2];
            for (Challenge c : s.challenges)
                if (c.ended && c.scores.containsKey(u.uid) && (g == null || c.gid.equals(g.id))) r[ranked(c).get(0).equals(u.uid) ? 0 : 1]++;
            return r;
        }

        String challengerRecord() {
            int[] r = record(me, null);
            int w = r[0], l = r[1];
            return single("userChallengerResponse", x -> x.open("challenger").tag("challengerUid", me.uid)
                    .tag("victoryNum", w).tag("failureNum", l).tag("honorPoints", w * 10)
                    .tag("ratio", w + l == 0 ? "0%" : (100 * w / (w + l)) + "%").close("challenger"));
        }

        String endChallenge() {
            Challenge c = challenge(need("challenger_id"));
            c.ended = true;
            List<String> ranked = ranked(c);
            String winner = ranked.isEmpty() ? "nobody" : s.users.get(ranked.get(0)).name;
            for (String uid : ranked) if (!uid.equals(me.uid)) notice(uid, "Challenge " + c.id + " ended, winner: " + winner);
            return reply("endChallengeResponse", "Challenge ended, winner: " + winner, x -> { });
        }

        String deleteChallenge() {
            Challenge c = challenge(need("challengerId"));
            if (!c.uid.equals(me.uid)) throw new Fail(403, "Only the creator can remove a challenge");
            s.challenges.remove(c);
            return ok("Challenge removed");
        }

        // ------------------------------------------------------------ feed, users, friends

        String movements(java.util.function.Predicate<Movement> which) {
            List<Movement> list = newestFirst(s.movements.stream().filter(which).collect(Collectors.toList()));
            return single("movementListResponse", x -> page(x, "movements", list, this::writeMovement));
        }

        String userList(String root, String key, List<User> users) {
            return single(root, x -> page(x, key, users, (xx, u) -> writeUser(xx, "user", u, false)));
        }

        /** A condition filters only on what a user has: profile fields nobody set here stay open. */
        List<User> search() {
            List<User> list = new ArrayList<>();
            for (User u : s.users.values()) {
                if (u == me) continue;
                String name = p.get("name");
                if (name != null && !name.isEmpty() && !u.name.contains(name) && !u.uid.equals(name)) continue;
                if (!matches(u.sex, p.get("sex")) || !matches(u.tel, p.get("tel"))
                        || !matches(u.province, p.get("province")) || !matches(u.city, p.get("city"))) continue;
                list.add(u);
            }
            return list;
        }

        static boolean matches(String have, String wanted) {
            return have == null || wanted == null || wanted.isEmpty() || have.equals(wanted);
        }

        List<User> gameUsers() {
            List<User> list = users(product().players.keySet());
            String name = p.get("name");
            list.removeIf(u -> ("1".equals(p.get("friend_flag")) && !me.friends.contains(u.uid))
                    || (name != null && !name.isEmpty() && !u.name.contains(name)));
            return list;
        }

        String friendAdd() {
            User u = user(need("friendId"));
            if (u == me) throw new Fail(400, "You cannot add yourself");
            if (me.friends.contains(u.uid)) throw new Fail(409, u.name + " is already your friend");
            if (Integer.valueOf(0).equals(u.configs.get("1"))) throw new Fail(403, u.name + " accepts no friend requests");
            u.applies.add(me.uid);
            return ok("Friend request sent");
        }

        String friendAccept() {
            User u = user(need("friendId"));
            if (!me.applies.remove(u.uid)) throw new Fail(404, "No request from " + u.name);
            me.friends.add(u.uid);
            u.friends.add(me.uid);
            u.applies.remove(me.uid);
            notice(u.uid, me.name + " accepted your friend request");
            movement(3, "became friends with " + u.name);
            return ok("Friend added");
        }

        String friendDelete() {
            User u = user(need("friendId"));
            me.friends.remove(u.uid);
            u.friends.remove(me.uid);
            return ok("Friend removed");
        }

        String masterTypes() {
            return single("masterTypeListResponse", x -> {
                x.open("masterTypeList");
                for (String[] t : MASTER_TYPES)
                    x.open("masterCategory").tag("type", t[0]).tag("masterType", t[0])
                            .tag("title", t[1]).tag("masterTypeName", t[1])
                            .tag("description", "Top players by " + t[1].toLowerCase())
                            .tag("masterUrl", "/op/games/" + here().id + "/master/master_list/" + t[0]).close("masterCategory");
                x.close("masterTypeList");
            });
        }

        /**
         * The players ranked by what they did in this game, highest first, with the value in the field
         * the row shows: achievement points and challenge points (10 a win) as point, medals as
         * userTitle, the best score as playGame.
         */
        String masterList(String type) {
            Game g = here();
            java.util.function.ToLongFunction<User> value = switch (type) {
                case "ACHIEVEMENT_MASTER" -> u -> unlockedCount(u, g) * ACHIEVEMENT_FEINT;
                case "CHALLENGE_MASTER" -> u -> record(u, g)[0] * 10;
                case "MEDAL_MASTER" -> u -> unlockedCount(u, g);
                case "SCORE_MASTER" -> u -> best(u, g);
                default -> throw new Fail(404, "No master type " + type);
            };
            List<User> list = new ArrayList<>(s.users.values());
            list.sort(Comparator.comparingLong(value).reversed());
            return single("masterListResponse", x -> page(x, "masterList", list, (xx, u) -> {
                String v = String.valueOf(value.applyAsLong(u));
                writeUser(xx, "user", u, false, v, type.equals("MEDAL_MASTER") ? v + " medals" : u.title,
                        type.equals("SCORE_MASTER") ? "Best score " + v + " in Game " + g.id : null);
            }));
        }

        // ------------------------------------------------------------ games and sharing

        String gameList(String root, String key, List<Game> games) {
            return single(root, x -> page(x, key, games, (xx, g) -> writeGame(xx, "game", g, null)));
        }

        /** The store's lists, all computed from the games seen and who plays them. */
        String gameStore(String list) {
            List<Game> all = new ArrayList<>(s.games.values());
            List<Game> result = new ArrayList<>();
            for (Game g : all) {
                boolean mine = g.players.containsKey(me.uid);
                boolean friends = g.players.keySet().stream().anyMatch(me.friends::contains);
                switch (list) {
                    case "friend_game_List": if (friends) result.add(g); break;
                    case "love_game_list": if (mine) result.add(g); break;
                    case "guess_love_game_list": if (!mine) result.add(g); break;
                    default: result.add(g); break;
                }
            }
            if (list.equals("new_express_game_list")) java.util.Collections.reverse(result);
            if (list.equals("brand_excellent_game_list")) result.sort(Comparator.comparingInt((Game g) -> g.players.size()).reversed());
            return gameList("gameStoreResponse", "gameList", result);
        }

        String userGames() {
            User u = user(p.get("uid"));
            return single("userGameListResponse", x -> {
                x.open("userGames");
                for (Game g : s.games.values()) {
                    Date last = g.players.get(u.uid);
                    if (last == null) continue;
                    int rank = 0;
                    for (String board : g.boards.keySet()) {
                        List<Score> r = ranking(board, null);
                        for (Score sc : r) if (sc.uid.equals(u.uid) && (rank == 0 || r.indexOf(sc) + 1 < rank)) rank = r.indexOf(sc) + 1;
                    }
                    x.open("userGame").tag("uid", u.uid).tag("productId", g.id).tag("productName", "Game " + g.id)
                            .tag("gameFeint", unlockedCount(u, g) * ACHIEVEMENT_FEINT).tag("achievementNum", unlockedCount(u, g))
                            .tag("highestScore", (int) Math.min(Integer.MAX_VALUE, best(u, g))).tag("rank", rank)
                            .tag("lastDate", date(last)).close("userGame");
                }
                x.close("userGames");
            });
        }

        String sharedGames() {
            User u = user(p.get("uid"));
            return single("friendGameSharingResponse", x -> {
                x.open("gameList");
                for (Share sh : newestFirst(s.shares)) if (u.uid.equals(sh.to)) writeGame(x, "game", s.games.get(sh.gid), sh);
                x.close("gameList");
            });
        }

        String sendSharing() {
            Game g = product();
            String cause = p.getOrDefault("cause", "");
            for (String uid : need("by_sharer_uid").split(",")) {
                User to = user(uid.trim());
                s.shares.add(new Share(g.id, me.uid, to.uid, cause, new Date()));
                notice(to.uid, me.name + " shared Game " + g.id + " with you: " + cause);
            }
            movement(6, "shared Game " + g.id);
            return ok("Game shared");
        }

        /** Share through an outside account (the share login dialog): recorded as a share to nobody here. */
        String shareLogin() {
            need("name");
            need("password");
            Game g = product();
            s.shares.add(new Share(g.id, me.uid, null, p.getOrDefault("source", ""), new Date()));
            movement(6, "shared Game " + g.id + " to " + p.getOrDefault("source", "an outside account"));
            return ok("Game shared");
        }

        String clientMenus() {
            String gid = here().id;
            return single("clientMenuListResponse", x -> {
                x.open("clientMenus");
                x.open("clientMenu").tag("menuId", 1).tag("menuKey", "friend").tag("menuName", "Friends")
                        .tag("requestPath", "ShareCreateActivity").tag("iconKey", "friend").tag("showOrder", 1).close("clientMenu");
                x.open("clientMenu").tag("menuId", 2).tag("menuKey", "weibo").tag("menuName", "Weibo")
                        .tag("requestPath", "ShareLoginActivity").tag("iconKey", "weibo").tag("showOrder", 2);
                prompt(x, "/op/games/@" + gid + "@/sharing/share_login", "weibo", null);
                x.close("clientMenu").close("clientMenus");
            });
        }

        /** A login prompt; params by order number: 1 account, 2 password, 3 source, 4 config id, 5 ok, 6 cancel. */
        void prompt(Xml x, String action, String iconKey, String configId) {
            x.open("promptDialog").tag("action", action).tag("iconKey", iconKey).open("params");
            String[][] params = {{"1", "account", "Account", ""}, {"2", "password", "Password", ""},
                    {"3", "source", "Source", iconKey}, {"4", "config_id", "Setting", configId},
                    {"5", "ok", configId == null ? "Share" : "Bind", null}, {"6", "cancel", "Cancel", null}};
            for (String[] a : params)
                x.open("attribute").tag("orderNum", Integer.parseInt(a[0])).tag("name", a[1]).tag("cname", a[2]).tag("value", a[3]).close("attribute");
            x.close("params").close("promptDialog");
        }

        String ads() {
            return single("advertisementResponse", x -> {
                x.open("advertisements");
                for (Game g : s.games.values())
                    x.open("advertisement").tag("id", g.id).tag("title", "Game " + g.id).tag("imageUrl", "").tag("linkUrl", "http://localhost:" + server.getAddress().getPort() + "/op/games/" + g.id + "/")
                            .tag("description", g.players.size() + " players are playing Game " + g.id).close("advertisement");
                x.close("advertisements");
            });
        }

        // ------------------------------------------------------------ topics and replies

        Topic topic(String id) {
            for (Topic t : s.topics) if (t.id.equals(id)) return t;
            throw new Fail(404, "No topic " + id);
        }

        String topics(java.util.function.Predicate<Topic> which) {
            List<Topic> list = s.topics.stream().filter(which).sorted(Comparator.comparing((Topic t) -> t.last).reversed()).collect(Collectors.toList());
            return single("gameTopicalListResponse", x -> page(x, "topicalList", list, this::writeTopic));
        }

        String releaseTopic() {
            Topic t = new Topic();
            t.id = s.next();
            t.gid = here().id;
            t.uid = me.uid;
            t.title = p.getOrDefault("topical_title", "");
            t.content = need("content");
            t.created = t.last = new Date();
            s.topics.add(t);
            movement(4, "posted a topic");
            return ok("Topic posted");
        }

        String deleteTopic() {
            Topic t = topic(need("topical_id"));
            if (!t.uid.equals(me.uid)) throw new Fail(403, "Only the author can delete a topic");
            s.topics.remove(t);
            return ok("Topic deleted");
        }

        String replies() {
            Topic t = topic(need("topical_id"));
            t.views++;
            return single("replyTopicalListResponse", x -> {
                writeTopic(x, t);
                page(x, "replyTopicals", t.replies, (xx, r) -> xx.open("replyTopical").tag("replyId", r.id).tag("topicalId", r.topicId)
                        .tag("replyToId", r.toId).tag("uid", r.uid).tag("name", s.users.get(r.uid).name)
                        .tag("content", r.content).tag("replyDate", date(r.at)).close("replyTopical"));
            });
        }

        String releaseReply() {
            Topic t = topic(need("topical_id"));
            Reply r = new Reply(s.next(), t.id, p.getOrDefault("reply_id", "0"), me.uid, need("content"), new Date());
            t.replies.add(r);
            t.last = r.at;
            if (!t.uid.equals(me.uid)) notice(t.uid, me.name + " replied to your topic");
            return ok("Reply posted");
        }

        String deleteReply() {
            String id = need("reply_id");
            for (Topic t : s.topics)
                for (Reply r : t.replies)
                    if (r.id.equals(id)) {
                        if (!r.uid.equals(me.uid) && !t.uid.equals(me.uid)) throw new Fail(403, "Not your reply");
                        t.replies.remove(r);
                        return ok("Reply deleted");
                    }
            throw new Fail(404, "No reply " + id);
        }

        // ------------------------------------------------------------ messages and reminders

        /** sender is the row's user: the writer of a message, or the partner of a session row. */
        void writeMessage(Xml x, Message m, String sender, int unread, int total) {
            User from = sender == null ? null : s.users.get(sender);
            x.open("message").tag("messageId", m.id).tag("type", m.type).tag("content", m.content).tag("time", date(m.at))
                    .tag("senderUid", sender).tag("senderName", from == null ? "System" : from.name)
                    .tag("title", from == null ? "Notice" : from.name);
            if (total > 0) x.tag("unreadCount", unread).tag("totalCount", total);
            x.close("message");
        }

        String sendMessage() {
            User to = user(need("uid"));
            Message m = new Message();
            m.id = s.next();
            m.from = me.uid;
            m.to = to.uid;
            m.type = 0;
            m.content = need("content");
            m.at = new Date();
            s.messages.add(m);
            return ok("Message sent");
        }

        List<Message> notices() {
            return newestFirst(s.messages.stream().filter(m -> m.type == 2 && me.uid.equals(m.to)).collect(Collectors.toList()));
        }

        List<Message> conversation(String other) {
            return s.messages.stream().filter(m -> m.type == 0 && ((me.uid.equals(m.from) && other.equals(m.to))
                    || (other.equals(m.from) && me.uid.equals(m.to)))).collect(Collectors.toList());
        }

        /** One row per partner: the latest message, with the unread and total counts. */
        String sessions() {
            Map<String, Message> latest = new LinkedHashMap<>();
            for (Message m : newestFirst(s.messages)) {
                if (m.type != 0) continue;
                String other = me.uid.equals(m.from) ? m.to : me.uid.equals(m.to) ? m.from : null;
                if (other != null) latest.putIfAbsent(other, m);
            }
            List<String> partners = new ArrayList<>(latest.keySet());
            return single("messageListResponse", x -> page(x, "messages", partners, (xx, other) -> {
                List<Message> all = conversation(other);
                int unread = (int) all.stream().filter(m -> me.uid.equals(m.to) && !m.read).count();
                writeMessage(xx, latest.get(other), other, unread, all.size());
            }));
        }

        String messageList(List<Message> list, boolean markRead) {
            String out = single("messageListResponse", x -> page(x, "messages", list, (xx, m) ->
                    writeMessage(xx, m, m.from, 0, 0)));
            if (markRead) for (Message m : list) if (me.uid.equals(m.to)) m.read = true;
            return out;
        }

        String sessionMessages() {
            return messageList(newestFirst(conversation(user(need("uid")).uid)), true);
        }

        String deleteMessage() {
            String id = need("message_id");
            boolean removed = s.messages.removeIf(m -> m.id.equals(id) && (me.uid.equals(m.to) || me.uid.equals(m.from)));
            if (!removed) throw new Fail(404, "No message " + id);
            return ok("Message deleted");
        }

        String reminds() {
            long unread = s.messages.stream().filter(m -> me.uid.equals(m.to) && m.type == 0 && !m.read).count();
            long open = s.challenges.stream().filter(c -> !c.ended && c.targets.contains(me.uid) && !c.scores.containsKey(me.uid)).count();
            return single("remindListResponse", x -> {
                x.open("remindList");
                if (unread > 0) remind(x, "1", "You have " + unread + " unread messages", "MESSAGE");
                if (!me.applies.isEmpty()) remind(x, "2", me.applies.size() + " players want to be your friend", "FRIEND");
                if (open > 0) remind(x, "3", "You have " + open + " open challenges", "CHALLENGER");
                x.close("remindList");
            });
        }

        static void remind(Xml x, String type, String content, String page) {
            x.open("remind").tag("type", type).tag("content", content).tag("requestPath", page).close("remind");
        }

        // ------------------------------------------------------------ settings

        String installTypes() {
            String[][] types = {{"1", "Profile", "Nickname and title", "UserProfileActivity", "USER_PROFILE"},
                    {"2", "Password", "Change the password", "UserPwdSettingActivity", "USER_PASSWORD"},
                    {"3", "Settings", "Friend requests and feed", "/op/user/user_cfg_list?type_id=1", "USER_CFGDETAILS_LIST"},
                    {"4", "Share accounts", "Bound accounts", "/op/user/syn_install_list?type_id=2", "USER_SYN_INSTALL_LIST"}};
            return single("userInstallListResponse", x -> {
                x.open("installTypeList");
                for (String[] t : types)
                    x.open("installType").tag("id", t[0]).tag("title", t[1]).tag("description", t[2])
                            .tag("requestPath", t[3]).tag("categoryKey", t[4]).close("installType");
                x.close("installTypeList");
            });
        }

        /** type_id 1 lists the switches, 2 the share-account bindings (each with its bind prompt). */
        String configs(String root, String key, String tag) {
            boolean bindings = "2".equals(need("type_id"));
            return single(root, x -> {
                x.open(key);
                for (String[] c : CONFIGS) {
                    if (bindings != c[0].equals("3")) continue;
                    x.open(tag).tag("configId", c[0]).tag("configName", c[1]).tag("description", c[2])
                            .tag("configValue", me.configs.getOrDefault(c[0], bindings ? 0 : 1));
                    if (bindings) prompt(x, "/op/user/bind_account", "weibo", c[0]);
                    x.close(tag);
                }
                x.close(key);
            });
        }

        String updateConfig(String id, int value) {
            if (Arrays.stream(CONFIGS).noneMatch(c -> c[0].equals(id))) throw new Fail(404, "No setting " + id);
            me.configs.put(id, value);
            return ok("Setting saved");
        }
    }
}
