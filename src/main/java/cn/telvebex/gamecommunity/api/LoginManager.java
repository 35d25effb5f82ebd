/*
 * Drives login for the community SDK and keeps the resulting session. login picks one path: a
 * toast when there is no network, the login screen when isChinaMobileSim is false, an
 * auto-register request on cmwap, or else an SMS token flow; account login goes through
 * loginWithAccount. The SMS flow first looks for a token saved under the SIM id. If there is none,
 * it sends an SMS with a random code and polls for a token through SmsRetryTask until
 * SmsTokenCallback logs in with it. A successful login goes through handleLoginResult, which saves
 * the user, schedules follow-up tasks and notifies the listener. loggingIn, the progress dialog
 * and the static GcConfig fields are shared by all these steps.
 */
package cn.telvebex.gamecommunity.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Xml;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.api2.Module;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.api2.UserApi;
import cn.telvebex.gamecommunity.api2.UserToken;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.callback.IconCallback;
import cn.telvebex.gamecommunity.callback.ResultListener;
import cn.telvebex.gamecommunity.net.HttpRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.request.ApiRequest;
import cn.telvebex.gamecommunity.sms.SimSlots;
import cn.telvebex.gamecommunity.sms.SmsSender;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.CryptoUtil;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.KeyValueStorage;
import cn.telvebex.gamecommunity.util.ResourceUtil;
import cn.telvebex.gamecommunity.util.StorageEditor;
import cn.telvebex.gamecommunity.util.StorageReader;
import cn.telvebex.gamecommunity.view.RemindDialog;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.StringWriter;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

public class LoginManager {

    Context context;
    ProgressDialog progressDialog;

    /**
     * When false, login paths never show the progress dialog, and LoginResultListener does not
     * open CommunityActivity.
     */
    private boolean showProgress = true;
    /**
     * True while a login request is in flight; performLogin and performLoginWithSms then only
     * re-show the dialog instead of starting a second request. onLoginFailed, redirectToLogin and
     * the success paths clear it.
     */
    boolean loggingIn;
    /**
     * Set by redirectToLogin after it opens the login screen, so later redirects do nothing until
     * setSuppressLoginPrompt(false) is called.
     */
    private boolean suppressLoginPrompt = false;
    /**
     * Null until handleLoginResult builds a session; onLoginFailed sets it back to null.
     */
    private UserApi loginSession;
    private KeyValueStorage storage;
    /**
     * Requests queued by addRankedEntry, created lazily; flushPendingRequests posts each one and
     * then sets the list to null.
     */
    private List<ApiRequest> pendingRequests;
    private ResultListener listener;

    /**
     * Number of failed SMS token polls. SmsTokenCallback resets it on a token and raises it on an
     * error, giving up at 3; SmsRetryTask stops polling once it reaches 3.
     */
    int retryCount = 0;
    /**
     * Periodic timer for SMS token polling; sendLoginSms creates a new one each time and
     * SmsRetryTask cancels it.
     */
    public Timer smsTimer;
    public Timer dismissTimer;

    /**
     * The progress dialog is built once here and reused by every login attempt. Because it is
     * cancelable, the user can dismiss it while loggingIn stays true.
     */
    public LoginManager(Context context) {
        this.context = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(ResourceUtil.getStringId("gc_logining")));
        progressDialog.setCancelable(true);
    }

    /**
     * Created on first use and then shared by every reader and editor opened in this class.
     */
    public KeyValueStorage getStorage() {
        if (storage == null) {
            storage = new KeyValueStorage(context);
        }
        return storage;
    }

    /**
     * Account login that reports its result through a new LoginCallback.
     */
    final void loginWithAccount(String userName, String password, String email, boolean isUpLoadToken) {
        loginWithAccount(userName, password, email, isUpLoadToken, new LoginCallback(this));
    }

    /**
     * Shows a toast and returns false for the first problem found: an empty name or password, then
     * a bad character in the name, then one in the password. For example, name "a b" with password
     * "x" fails on the name check.
     */
    public static boolean validateCredentials(Context context, String userName, String userPwd) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPwd)) {
            CommonUtil.showShortToast(context, ResourceUtil.getStringId("gc_login_account_or_password_null"));
            return false;
        }
        // A space, CR or LF rejects the name, and likewise the password.
        boolean accountHasBadChar = userName.indexOf(' ') > -1 || userName.indexOf('\r') > -1 || userName.indexOf('\n') > -1;
        if (accountHasBadChar) {
            CommonUtil.showShortToast(context, ResourceUtil.getStringId("gc_login_need_avail_account"));
            return false;
        }
        boolean passwordHasBadChar = userPwd.indexOf(' ') > -1 || userPwd.indexOf('\r') > -1 || userPwd.indexOf('\n') > -1;
        if (passwordHasBadChar) {
            CommonUtil.showShortToast(context, ResourceUtil.getStringId("gc_login_need_avail_password"));
            return false;
        }
        return true;
    }

    /**
     * Only one path runs per call; without a network only the error toast is shown.
     */
    public void login() {
        if (!CommonUtil.isNetworkConnected(context)) {
            CommonUtil.showShortToast(context, ResourceUtil.getStringId("gc_error_network"));
        } else if (!CommonUtil.isChinaMobileSim(context)) {
            redirectToLogin();
        } else if (CommunitySdk.isUsingCmwap()) {
            performLogin();
        } else {
            performLoginWithSms();
        }
    }

    /**
     * While a login is in flight this only re-shows a hidden dialog, so repeated calls do not send
     * duplicate requests.
     */
    public void performLogin() {
        if (loggingIn) {
            if (isShowProgress()) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        } else {
            if (isShowProgress()) {
                progressDialog.show();
            }
            requestLogin(new PostLoginCallback(this));
        }
    }

    /**
     * The editor is committed in every case, even when nothing was removed or the removal throws.
     */
    final void clearSavedLogin(boolean keepLastUser) {
        StorageEditor editor = getStorage().openEditor();
        try {
            if (!keepLastUser) {
                clearLastLoggedInUser(editor);
            }
        } finally {
            editor.commit();
        }
    }

    /**
     * Stores the token only when both the token and its IMSI are non-empty. The IMSI arrives as
     * encrypted hex; its decrypted form is the key prefix, matching the raw-IMSI keys that
     * validateSavedToken reads. The IMSI value is stored still encrypted so it can be compared
     * with getSimId. The token itself is stored encrypted as hex. Any failure is printed, and then
     * nothing is committed.
     */
    final void saveLoginToken(UserToken userToken) {
        try {
            if (userToken != null) {
                if (!TextUtils.isEmpty(userToken.getToken())) {
                    if (!TextUtils.isEmpty(userToken.getImsi())) {
                        StorageEditor storageEditor = getStorage().openEditor();
                        String imsi = userToken.getImsi();
                        String token = CryptoUtil.encryptToHex(userToken.getToken().getBytes("UTF-8"));
                        String userAgent = CryptoUtil.decryptToString(CryptoUtil.hexToBytes(imsi));
                        storageEditor.putString(userAgent + "_TOKEN", token);
                        storageEditor.putString(userAgent + "_IMSI", imsi);
                        storageEditor.commit();
                    }
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    private void clearLastLoggedInUser(StorageEditor editor) {
        editor.remove("last_logged_in_user");
    }

    /**
     * Hides the dialog, clears loggingIn and opens CommunityChildActivity on the USER_LOGIN view.
     * FLAG_ACTIVITY_NEW_TASK is required by Android when context is not an Activity.
     */
    final void redirectToLogin() {
        if (!isSuppressLoginPrompt()) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            setLoggingIn(false);
            setSuppressLoginPrompt(true);
            Intent intent = new Intent(context, CommunityChildActivity.class);
            intent.putExtra("viewKey", "USER_LOGIN");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Returns to the logged-out state: dialog hidden, loggingIn false, session null, and the saved
     * token for the current GcConfig.userAgent removed.
     */
    final void onLoginFailed() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        loggingIn = false;
        setLoginSession(null);
        clearSavedToken();
    }

    /**
     * Slots 0 and 1 read that SIM's IMSI; any other value reads the default subscriber id. A token
     * counts as valid only when both keys exist under that raw IMSI and the stored IMSI equals
     * getSimId for the same slot. On success GcConfig.channelId receives the decrypted token.
     */
    private boolean validateSavedToken(int sim) {
        CommonUtil.logMessage("CommunityActivity", "Validate token[" + sim + "] saved in local file...");
        String imsi;
        if ((sim == 0) || (sim == 1)) {
            imsi = SimSlots.getImsi(sim);
        } else {
            imsi = CommonUtil.getSubscriberId2(context);
        }
        String mapKeyToken = imsi + "_TOKEN";
        String mapKeyImsi = imsi + "_IMSI";
        StorageReader storageReader = getStorage().openReader();

        try {
            String token = storageReader.getString(mapKeyToken, null);
            String localImsi = storageReader.getString(mapKeyImsi, null);
            String userAgent = getSimId(sim);

            // Set before the checks, so that when no token is stored sendLoginSms still has the
            // SIM id to send.
            if (!TextUtils.isEmpty(userAgent)) {
                GcConfig.userAgent = userAgent;
            }
            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(localImsi) || TextUtils.isEmpty(userAgent) || !userAgent.equals(localImsi)) {
                return false;
            }
            // The token was saved as encrypted hex, so decrypting it yields the plain token that
            // loginWithSavedToken sends.
            GcConfig.channelId = CryptoUtil.decryptToString(CryptoUtil.hexToBytes(token));
        } finally {
            storageReader.close();
        }
        return true;
    }

    /**
     * Returns the encrypted hex form of the slot's IMSI, or null when no IMSI is available or
     * encryption fails. This is the value stored in GcConfig.userAgent and sent in the login SMS.
     */
    private String getSimId(int sim) {
        CommonUtil.logMessage("CommunityActivity", "Get current sim[" + sim + "] id...");
        String userAgent;
        if ((sim == 0) || (sim == 1)) {
            userAgent = SimSlots.getImsi(sim);
        } else {
            userAgent = CommonUtil.getSubscriberId2(context);
        }
        if (!TextUtils.isEmpty(userAgent)) {
            try {
                return CryptoUtil.encryptToHex(userAgent.getBytes("UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns the user parsed from the decrypted XML written by saveLoggedInUser; when nothing was
     * saved, the parser receives null.
     */
    final User getSavedUser() {
        String user = null;
        StorageReader storageReader = getStorage().openReader();
        try {
            String encryptedHex = storageReader.getString("last_logged_in_user", null);
            if (encryptedHex != null) {
                user = CryptoUtil.decryptToString(CryptoUtil.hexToBytes(encryptedHex));
            }
        } finally {
            storageReader.close();
        }
        return CommonUtil.parseXmlToResult(user);
    }

    /**
     * Decrypted uid of the last user, or null when none was saved; handleLoginResult compares it
     * with the new uid to detect a change of account.
     */
    private String getSavedUserId() {
        String userUid = null;
        StorageReader storageReader = getStorage().openReader();
        try {
            String encryptedHex = storageReader.getString("last_logged_user_id", null);
            if (encryptedHex != null) {
                userUid = CryptoUtil.decryptToString(CryptoUtil.hexToBytes(encryptedHex));
            }
        } finally {
            storageReader.close();
        }
        return userUid;
    }

    /**
     * GcConfig.userAgent holds the encrypted SIM id, so it is decrypted back to the raw IMSI that
     * prefixes the keys written by saveLoginToken.
     */
    private void clearSavedToken() {
        StorageEditor editor = getStorage().openEditor();
        try {
            // Without a SIM id no token key was ever written, so there is nothing to remove.
            if (!TextUtils.isEmpty(GcConfig.userAgent)) {
                String userAgent = CryptoUtil.decryptToString(CryptoUtil.hexToBytes(GcConfig.userAgent));
                editor.remove(userAgent + "_TOKEN");
                editor.remove(userAgent + "_IMSI");
            }
        } finally {
            editor.commit();
        }
    }

    /**
     * Posts each queued request as a RequestRunnable on the SDK handler. The list is then dropped,
     * so the next addRankedEntry starts a new one. TokenLoginRequest calls this after a successful
     * login.
     */
    final void flushPendingRequests() {
        if (pendingRequests != null && !pendingRequests.isEmpty()) {
            for (ApiRequest apiRequest : pendingRequests) {
                RequestRunnable runnable = new RequestRunnable(this, (HttpRequest) apiRequest);
                CommunitySdk.getHandler().post(runnable);
            }
            pendingRequests.clear();
            pendingRequests = null;
        }
    }

    /**
     * With no SIM id there is nothing to put in the SMS, so it falls back to the login screen and
     * resets login state. Otherwise it resets retryCount, clears any old token, makes a new
     * 6-digit code and sends "#cmnetToken#<SIM id>#<code>#". Polling starts just before the send.
     */
    private void sendLoginSms() {
        if (TextUtils.isEmpty(GcConfig.userAgent)) {
            redirectToLogin();
            onLoginFailed();
            return;
        }
        retryCount = 0;
        GcConfig.channelId = null;
        // SmsRetryTask sends this same code as the smsCode of every token request, which ties the
        // polls to this SMS.
        GcConfig.appVersion = generateRandomDigits(6);
        String message = "#cmnetToken#" + GcConfig.userAgent + "#" + GcConfig.appVersion + "#";
        CommonUtil.logMessage("CommunityActivity", "Start send message.");
        startSmsRetry();
        SmsSender.sendSms(context, "1065889915", message, null, 15000);
    }

    /**
     * The first poll runs 8 seconds after scheduling and then every 8 seconds, until SmsRetryTask
     * cancels the timer.
     */
    private void startSmsRetry() {
        CommonUtil.logMessage("CommunityActivity", "Send sms successfully.");
        smsTimer = new Timer();
        smsTimer.schedule(new SmsRetryTask(this), 8000L, 8000L);
    }

    /**
     * Asks the server for a token matching the SIM id and code; SmsTokenCallback handles the
     * answer.
     */
    void requestTokenLogin(String imsi, String smsCode) {
        UserToken.requestToken(imsi, smsCode, new SmsTokenCallback(this));
    }

    /**
     * Auto-register login that sends only combination=1. loggingIn is set before the request so
     * overlapping calls are held off.
     */
    private void requestLogin(IconCallback iconCallback) {
        loggingIn = true;
        RequestParams requestParams = new RequestParams();
        requestParams.put("combination", "1");
        new AutoRegRequest(this, requestParams, iconCallback)
                .execute();
    }

    /**
     * 用手机令牌登录
     */
    private void loginWithImsi(String imsi, String smsCode, IconCallback callback) {
        // An empty IMSI or token is left out of the parameters rather than sent empty. The server
        // answer reaches the callback through TokenLoginRequest.
        loggingIn = true;
        RequestParams requestParams = new RequestParams();
        if (!TextUtils.isEmpty(imsi)) {
            requestParams.put("imsi", imsi);
        }
        if (!TextUtils.isEmpty(smsCode)) {
            requestParams.put("token", smsCode);
        }
        requestParams.put("combination", "1");
        new TokenLoginRequest(this, requestParams, callback)
                .execute();
    }

    /**
     * Uses the SIM id and token that validateSavedToken or SmsTokenCallback placed in GcConfig,
     * with LoginResultListener reporting the outcome.
     */
    final void loginWithSavedToken() {
        loginWithImsi(GcConfig.userAgent, GcConfig.channelId, new LoginResultListener(this));
    }

    /**
     * 生成指定位数的随机数字，用于短信登录
     */
    protected String generateRandomDigits(int digitCount) {
        // Each digit is drawn uniformly from 0 to 9 and leading zeros are kept, so six digits can
        // give "042917".
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < digitCount; i++) {
            sb.append(String.valueOf(random.nextInt(10)));
        }
        return sb.toString();
    }

    /**
     * Queues a request for flushPendingRequests. Score and challenge_score requests keep only a
     * higher value, achievement requests are not duplicated, and any other request is always
     * added.
     */
    public void addRankedEntry(ApiRequest apiRequest) {
        if (getPendingRequests() == null) {
            setPendingRequests(new ArrayList<ApiRequest>());
        }
        try {
            String score = apiRequest.getParams().get("score"), challengeScore = apiRequest
                    .getParams().get("challenge_score"), achievementId = apiRequest.getParams().get(
                    "achievementId");
            if (!TextUtils.isEmpty(score)) {
                boolean notExists = true;
                for (ApiRequest pending : getPendingRequests()) {
                    String pendingValue = pending.getParams().get("score");
                    if (!TextUtils.isEmpty(pendingValue)) {
                        notExists = false;
                        // Replaces the first queued score that is lower and stops; when no queued
                        // score is lower, the new request is dropped. For example, with 500
                        // queued, 800 replaces it and 300 is discarded. The removal inside the
                        // loop is followed at once by break, so iteration does not continue over
                        // the changed list.
                        if (Long.parseLong(score) > Long.parseLong(pendingValue)) {
                            getPendingRequests().remove(pending);
                            getPendingRequests().add(apiRequest);
                            break;
                        }
                    }
                }
                if (notExists) {
                    getPendingRequests().add(apiRequest);
                }
            } else if (!TextUtils.isEmpty(challengeScore)) {
                boolean notExists = true;
                for (ApiRequest pending : getPendingRequests()) {
                    String pendingValue = pending.getParams().get("challenge_score");
                    if (!TextUtils.isEmpty(pendingValue)) {
                        notExists = false;
                        // Same rule as for score, applied to challenge_score values.
                        if (Long.parseLong(challengeScore) > Long.parseLong(pendingValue)) {
                            getPendingRequests().remove(pending);
                            getPendingRequests().add(apiRequest);
                            break;
                        }
                    }
                }
                if (notExists) {
                    getPendingRequests().add(apiRequest);
                }
            } else if (!TextUtils.isEmpty(achievementId)) {
                boolean notExists = true;
                for (ApiRequest pending : getPendingRequests()) {
                    String pendingValue = pending.getParams().get("achievementId");
                    // An achievement request is added only when no queued request has the same
                    // achievementId.
                    if (!TextUtils.isEmpty(pendingValue) && achievementId.equals(pendingValue)) {
                        notExists = false;
                        break;
                    }
                }
                if (notExists) {
                    getPendingRequests().add(apiRequest);
                }
            } else {
                getPendingRequests().add(apiRequest);
            }
        } catch (Exception e) {
            // Any parse failure, such as a non-numeric score, still queues the request without the
            // checks.
            getPendingRequests().add(apiRequest);
            e.printStackTrace();
        }
    }

    public void setLoginSession(UserApi userApi) {
        this.loginSession = userApi;
    }

    /**
     * Does nothing unless the SDK instance exists. The session is built and the user saved even
     * for a null user. Only a non-empty user id leads to the cached-user merge, the delayed tasks
     * and the listener callback.
     */
    public void handleLoginResult(final User user) {
        if (CommunitySdk.getInstance() != null) {
            StorageEditor editor = getStorage().openEditor();
            final String savedUserId = getSavedUserId();
            if (user != null && !TextUtils.isEmpty(user.getUid()) && !TextUtils.isEmpty(savedUserId)
                    && !savedUserId.equals(user.getUid()))
            {
                // A different uid from the saved one wipes all local tables and the saved user, so
                // the previous account's cached data is not kept.
                GameCommunityDbHelper.getInstance(context).deleteAllTables(context);
                clearSavedLogin(false);
            }
            loginSession = new UserApi();
            loginSession.setUser(user);
            try {
                saveLoggedInUser(editor, user);
            } finally {
                editor.commit();
            }
            if (!TextUtils.isEmpty(loginSession.getUserId())) {
                User localUser = GameCommunityDbHelper.getInstance(context).findUser(loginSession.getUserId());
                // Reuses the cached profile picture when one exists. Otherwise the user is stored.
                if (localUser == null || localUser.getProfilePicture() == null) {
                    GameCommunityDbHelper.getInstance(context).saveUser(user);
                } else {
                    loginSession.setProfilePicture(localUser.getProfilePicture());
                }
                Handler handler = CommunitySdk.getHandler();
                // PostLoginTask runs 2 seconds later to cancel the dismiss timer and load
                // reminders; StateRunnable follows at 5 seconds.
                handler.postDelayed(new PostLoginTask(this), 2000L);
                handler.postDelayed(new StateRunnable(this), 5000L);
                if (getListener() != null) {
                    getListener().onResult(loginSession);
                }
            }
        }
    }

    /**
     * Both values are encrypted hex, and both are built before either is put. A null uid or an
     * encryption error therefore throws before any write, and nothing is saved.
     */
    private void saveLoggedInUser(StorageEditor editor, User user) {
        try {
            String loginName = CryptoUtil.encryptToHex(toSavedUserXml(user).getBytes("UTF-8"));
            String uid = CryptoUtil.encryptToHex(user.getUid().getBytes("UTF-8"));
            editor.putString("last_logged_in_user", loginName);
            if (!TextUtils.isEmpty(user.getUid())) {
                editor.putString("last_logged_user_id", uid);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * getSavedUser and UserLoginView read the saved user back as user XML, so it is written as one
     * with the fields they use; the password only when it is to be remembered.
     */
    private static String toSavedUserXml(User user) throws IOException {
        // A field whose value is null is left out, so the password tag appears only when
        // rememberPassword is true. For example, with rememberPassword false the output is
        // <user><uid>…</uid><account>…</account><rememberPassword>false</rememberPassword></user>.
        String[] names = {"uid", "account", "password", "rememberPassword"};
        String[] values = {user.getUid(), user.getAccount(), user.isRememberPassword() ? user.getPassword() : null,
                String.valueOf(user.isRememberPassword())};
        StringWriter writer = new StringWriter();
        XmlSerializer out = Xml.newSerializer();
        out.setOutput(writer);
        out.startTag(null, "user");
        for (int i = 0; i < names.length; i++) {
            if (values[i] != null) {
                out.startTag(null, names[i]).text(values[i]).endTag(null, names[i]);
            }
        }
        out.endTag(null, "user");
        out.endDocument();
        return writer.toString();
    }

    /**
     * Credentials are sent only when both are non-null; otherwise only combination=1 goes out.
     * loggingIn is set before execute.
     */
    public void loginWithAccount(String userName, String userPwd, String systemLongCode, boolean isUpLoadToken, IconCallback iconCallback) {
        RequestParams params = new RequestParams();
        params.put("combination", "1");
        if (userName != null && userPwd != null) {
            params.put("user_name", userName);
            params.put("user_pwd", userPwd);
        }
        loggingIn = true;
        new LoginRequest(this, params, userName, userPwd, isUpLoadToken, iconCallback).execute();
    }

    public void setPendingRequests(List<ApiRequest> apiRequestList) {
        this.pendingRequests = apiRequestList;
    }

    public void setShowProgress(boolean isShowProgress) {
        this.showProgress = isShowProgress;
    }

    public void setSuppressLoginPrompt(boolean isPrompt) {
        suppressLoginPrompt = isPrompt;
    }

    /**
     * Posts an AutoLoginRunnable on the SDK handler.
     */
    public void postFlushTask() {
        Handler handler = CommunitySdk.getHandler();
        handler.post(new AutoLoginRunnable(this));
    }

    public void setLoggingIn(boolean isLoggingIn) {
        loggingIn = isLoggingIn;
    }

    /**
     * Uses the same in-flight guard as performLogin. A first call tries a saved token for the SIM,
     * and only when none validates does it send a new login SMS.
     */
    public void performLoginWithSms() {
        if (loggingIn) {
            if (isShowProgress()) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        } else {

            if (isShowProgress())
                progressDialog.show();

            // Set before the token check, so a second call during the SMS flow only re-shows the
            // dialog.
            loggingIn = true;

            if (tryLocalLogin()) {
                loginWithSavedToken();
            } else {
                sendLoginSms();
            }
        }
    }

    /**
     * On dual-SIM devices slot 0 is tried first, then slot 1; single-SIM devices use the default
     * subscriber id (-1). Because validateSavedToken sets GcConfig.userAgent, after a dual-SIM
     * miss it holds slot 1's id when that slot has one.
     */
    final boolean tryLocalLogin() {
        boolean hasLocalToken = false;
        if (SimSlots.isDualSim()) {
            hasLocalToken = validateSavedToken(0);
            if (!hasLocalToken) {
                hasLocalToken = validateSavedToken(1);
            }
        } else {
            hasLocalToken = validateSavedToken(-1);
        }
        return hasLocalToken;
    }

    /**
     * After cancelling any timer, it loads reminders through RemindDialog every time.
     */
    public void cancelDismissTimer() {
        if (dismissTimer != null) {
            dismissTimer.cancel();
            dismissTimer = null;
        }
        new RemindDialog(context).loadReminders();
    }

    /**
     * Each call starts a separate FetchThread.
     */
    public void fetchRemoteData() {
        FetchThread localThread = new FetchThread(this);
        localThread.start();
    }

    /**
     * The stored tree carries a root row keyed CategoryVersion whose name holds the version
     * number. No such row, or a server version above it, replaces modules and categories. For
     * example, stored 3 and server 4 reloads, while server 3 keeps the database. The in-memory
     * index is rebuilt in both cases.
     */
    void updateCategories(int version, List<Category> categories, List<Module> modules) {
        Category category = GameCommunityDbHelper.getInstance(context).findCategoryByKey("CategoryVersion");
        boolean versionUpdated = false;
        if (category == null) {
            versionUpdated = true;
        } else if (Integer.valueOf(category.getName()) < version) {
            versionUpdated = true;
        }
        if (versionUpdated) {
            storeCategories(modules);
            GameCommunityDbHelper.getInstance(context).deleteAllCategories();
            Category newVersionCategory = new Category();
            newVersionCategory.setId("-1");
            newVersionCategory.setParentId("0");
            newVersionCategory.setName(String.valueOf(version));
            newVersionCategory.setKey("CategoryVersion");
            // The inserts run between lockDb and unlockDb. The version row has parent "0", so
            // rebuildCategoryIndex also caches it under CategoryVersion.
            GameCommunityDbHelper.getInstance(context).lockDb();
            GameCommunityDbHelper.getInstance(context).insertCategory(newVersionCategory);
            for (Category newCategory : categories) {
                GameCommunityDbHelper.getInstance(context).insertCategory(newCategory);
            }
            GameCommunityDbHelper.getInstance(context).unlockDb();
            rebuildCategoryIndex();
        } else {
            rebuildCategoryIndex();
        }
    }

    /**
     * Each module is given the row id returned by its own insert.
     */
    private void storeCategories(List<Module> modules) {
        GameCommunityDbHelper.getInstance(context).deleteAllModules();
        GameCommunityDbHelper.getInstance(context).lockDb();
        for (Module newModule : modules) {
            newModule.setRowId(GameCommunityDbHelper.getInstance(context).insertModule(newModule));
        }
        GameCommunityDbHelper.getInstance(context).unlockDb();
    }

    /**
     * A root (parent id "0") is cached under its own key. A child is cached under its parent's key
     * followed by its own: parent "news" and child "top" give "newstop".
     */
    private void rebuildCategoryIndex() {
        CommunitySdk.cache.clear();
        List<Category> categories = GameCommunityDbHelper.getInstance(context).listAllCategories();
        for (Category category : categories) {
            if ("0".equals(category.getParentId())) {
                CommunitySdk.cache.put(category.getKey(), category);
            } else {
                for (Category superCategory : categories) {
                    if (superCategory.getId().equals(category.getParentId())) {
                        String key = superCategory.getKey() + category.getKey();
                        CommunitySdk.cache.put(key, category);
                    }
                }
            }
        }
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public boolean isSuppressLoginPrompt() {
        return suppressLoginPrompt;
    }

    public boolean hasLoginSession() {
        return getLoginSession() != null;
    }

    public UserApi getLoginSession() {
        return loginSession;
    }

    public ResultListener getListener() {
        return listener;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public List<ApiRequest> getPendingRequests() {
        return pendingRequests;
    }
}
