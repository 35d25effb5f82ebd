/*
 * Acts as the process-wide entry point of the game community SDK: init creates one instance, and
 * the static methods reach it through getInstance. Construction posts InitRunnable to the main
 * thread, which builds the LoginManager, handler and HTTP client and starts NetworkCheckThread;
 * until that runs, the instance has no session or HTTP client. Requests pass through sendRequest
 * and dispatchRequest, which either execute them or queue them on the session until a login
 * session exists. Score and achievement submissions are filtered by checkStateChanged against the
 * records kept in stateValues.
 */
package cn.telvebex.gamecommunity.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;

import cn.telvebex.gamecommunity.activity.CommunityActivity;
import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.api2.DedupeRecord;
import cn.telvebex.gamecommunity.api2.Achievement2;
import cn.telvebex.gamecommunity.api2.Challenger;
import cn.telvebex.gamecommunity.api2.SubmitResultCallback;
import cn.telvebex.gamecommunity.api2.UserApi;
import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.callback.CompletionListener;
import cn.telvebex.gamecommunity.model.ErrorResponse;
import cn.telvebex.gamecommunity.net.GameHttpClient;
import cn.telvebex.gamecommunity.net.HttpRequest;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.NetworkType;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.impl.client.AbstractHttpClient;

public class CommunitySdk
{

    /**
     * Assigned both in the constructor and in init, so each accepted init replaces the previous
     * instance.
     */
    private static CommunitySdk instance;
    /**
     * Set by checkNetwork to the detected connection type.
     */
    private static NetworkType networkListener;
    /**
     * Holds the last accepted DedupeRecord under each state key. checkStateChanged compares
     * against it to drop repeated submissions.
     */
    public static Map stateValues = new HashMap();
    /**
     * True when checkNetwork last found a connected mobile link whose extra info is exactly cmwap;
     * AutoLoginRunnable reads it.
     */
    private static boolean usingCmwap = false;
    public static HashMap<String, Category> cache = new HashMap<String, Category>();
    Activity activity;
    private CompletionListener callback;
    GameHttpClient httpClient;
    /**
     * Set true by checkNetwork once a Wi-Fi or mobile connection is found. While it is true,
     * checkNetwork returns true without querying the system again; init resets it to false.
     */
    private boolean loggedIn;
    private boolean hasPending;
    private LoginManager session;
    private boolean autoRefresh;
    private static Handler handler;
    /**
     * Challenge id and key set through setGameId and setGameKey; they are separate from config,
     * which getGameId and getGameKey read.
     */
    private String gameId;
    private boolean started;
    Context context;
    private String gameKey;
    SdkConfig config;

    /**
     * The instance is registered before InitRunnable is posted, so static calls can find it at
     * once. Its session, handler and HTTP client are only set up when the posted runnable runs on
     * the main looper.
     */
    private CommunitySdk(SdkConfig sdkConfig, Activity gameActivity)
    {
        loggedIn = false;
        hasPending = false;
        autoRefresh = true;
        started = false;
        instance = this;
        context = gameActivity;
        config = sdkConfig;
        NetworkHandler networkHandler = new NetworkHandler(this, gameActivity);
        new Handler(gameActivity.getMainLooper()).post(new InitRunnable(this, gameActivity, networkHandler));
    }

    /**
     * Resolves a string resource through the instance's context, so it needs a prior init.
     */
    public static String getString2(int resId)
    {
        return getInstance().getContext().getResources().getString(resId);
    }

    /**
     * Opens CommunityActivity directly when a login session exists; otherwise runs the login on
     * the UI thread. setShowProgress(true) marks the login as user-started, and PostLoginCallback
     * opens CommunityActivity only when that flag is set.
     */
    public static void start2(Activity gameActivity)
    {
        if(getInstance() == null)
            CommonUtil.showShortToast(gameActivity, ResourceUtil.getStringId("gc_sdk_no_instance"));
        else
        {
            getInstance().getSession().setShowProgress(true);
            if(getInstance().getSession().hasLoginSession())
            {
                gameActivity.startActivity(new Intent(gameActivity, CommunityActivity.class));
            } else
            {
                gameActivity.runOnUiThread(new ShowLoginRunnable());
            }
        }
    }

    /**
     * A new instance is built only when checkStateChanged accepts the parameters. The first call
     * for the key always does; a repeat is skipped only when DedupeRecord reports it as a
     * duplicate of the stored record. gameKey is not part of the record.
     */
    public static void init(Activity gameActivity, String gameKey, String gameId, String clientKey, String userName, String serverUrl)
    {
        DedupeRecord dedupeRecord = new DedupeRecord(userName, serverUrl, gameId, clientKey);
        if(checkStateChanged("key_of_values_state_achievement", dedupeRecord))
        {
            ResourceUtil.init(gameActivity);
            instance = new CommunitySdk(new SdkConfig(gameKey, gameId, clientKey, userName, serverUrl), gameActivity);
            getInstance().setActivity(gameActivity);
            getInstance().setLoggedIn(false);
        }
    }

    /**
     * Checks run in order: instance, airplane mode, connectivity, then multiple networks. The
     * first failing check stops the method; the first three show a toast, and the last returns
     * without one of its own. Only when every check passes is CommunityChildActivity started with
     * viewKey GAME_NESTING.
     */
    public static void openChildCommunity(Context context)
    {
        if(getInstance() == null)
            CommonUtil.showShortToast(context, ResourceUtil.getStringId("gc_sdk_no_instance"));
        else
        if(CommonUtil.isAirplaneModeOn(context))
            CommonUtil.showShortToast(context, ResourceUtil.getStringId("gc_network_is_airplane_mode"));
        else
        if(!CommonUtil.isNetworkConnected(context))
            CommonUtil.showShortToast(context, ResourceUtil.getStringId("gc_error_network"));
        else
        if(CommonUtil.warnIfMultipleNetworks(context))
        {
            return;
        } else
        {
            Intent intent = new Intent(context, CommunityChildActivity.class);
            intent.putExtra("viewKey", "GAME_NESTING");
            context.startActivity(intent);
            return;
        }
    }

    public static void setHandler(Handler newHandler)
    {
        handler = newHandler;
    }

    /**
     * Without an instance the request is answered at once with status 0 and a JSON ErrorResponse
     * body instead of being sent.
     */
    public static void sendRequest(HttpRequest request)
    {
        CommunitySdk communitySdk = getInstance();
        if(communitySdk == null)
        {
            ErrorResponse errorResponse = new ErrorResponse();
            errorResponse.setTitle("No game");
            errorResponse.setMessage("OpenGame has not been initialized.");
            String json = errorResponse.toJson();
            request.respond(0, json.getBytes());
        } else
        {
            communitySdk.dispatchRequest(request);
        }
    }

    public static void setNetworkType(NetworkType networkType)
    {
        networkListener = networkType;
    }

    /**
     * Returns false only when a record already exists under the key and the new one is a duplicate
     * of it. A changed record is copied into the stored one, so later calls are compared with the
     * last accepted record. A null record always counts as changed.
     */
    public static boolean checkStateChanged(String key, DedupeRecord dedupeRecord)
    {
        // Example: the first commitScore for leaderboard L with score 100 finds no record under
        // the score key, stores it and returns true, so the score is sent.
        boolean changed = true;
        if(dedupeRecord != null)
            if(stateValues.containsKey(key))
            {
                DedupeRecord previousRecord = (DedupeRecord)stateValues.get(key);
                changed = !dedupeRecord.isDuplicate(previousRecord);
            } else
            {
                // Only a first record for a key is stored by this method; when the key already
                // exists, the map entry is left untouched here.
                stateValues.put(key, dedupeRecord);
            }
        return changed;
    }

    /**
     * Without network the request fails with the gc_error_network text. A request that needs login
     * while no session exists is queued on the session, and a flush task is posted. All other
     * requests are executed immediately.
     */
    private final void dispatchRequest(HttpRequest request)
    {
        if(!CommonUtil.isNetworkConnected(context))
        {
            request.fail(getContext().getString(ResourceUtil.getStringId("gc_error_network")));
        } else
        {
            boolean needsLogin = request.requiresLogin();
            if(!needsLogin)
                httpClient.execute(request);
            else
            if(!getSession().hasLoginSession())
            {
                getSession().addRankedEntry(request);
                getSession().postFlushTask();
            } else
            {
                httpClient.execute(request);
                return;
            }
        }
    }

    public static boolean isUsingCmwap()
    {
        return usingCmwap;
    }

    public static NetworkType getNetworkType()
    {
        return networkListener;
    }

    public static CommunitySdk getInstance()
    {
        return instance;
    }

    public static Handler getHandler()
    {
        return handler;
    }

    final void startNetworkCheck()
    {
        (new NetworkCheckThread(this)).start();
    }

    public String getGameId()
    {
        return config.getGameId();
    }

    /**
     * Only logged-in submissions are deduplicated: the record combines user name, user id,
     * leaderboard id and the score as text, so score 100 becomes "100". Without a session the
     * score is always submitted. ScoreSubmitCallback shows the outcome in the given context.
     */
    public void commitScore(Context context, String leaderboardId, long score)
    {
        boolean changed = false;
        boolean hasSession = getSession().hasLoginSession();
        if(hasSession)
        {
            String userName = getUserName();
            String userId = getSession().getLoginSession().getUserId();
            String value = String.valueOf(score);
            DedupeRecord dedupeRecord = new DedupeRecord(userName, userId, leaderboardId, value);
            changed = checkStateChanged("key_of_values_state_score", dedupeRecord);
        }
        if(!hasSession || changed)
            Achievement2.submitScore(leaderboardId, score, new ScoreSubmitCallback(this, context));
    }

    public void setSession(LoginManager loginManager)
    {
        session = loginManager;
    }

    /**
     * The dialog is built when the static handler runs MessageDialogRunnable, so callers need not
     * be on the UI thread.
     */
    public void showMessage(CharSequence text)
    {
        getHandler().post(new MessageDialogRunnable(this, text));
    }

    /**
     * Empty ids are rejected with a toast. With a session, the unlock is dropped if
     * checkStateChanged reports a duplicate or the local database already has this achievement for
     * the user. Without a session neither check runs and the request is sent.
     */
    public void unlockAchievement(String achievementId)
    {
        if(TextUtils.isEmpty(achievementId))
        {
            CommonUtil.showShortToast(activity, ResourceUtil.getStringId("gc_achievement_unlock_no_id"));
            return;
        }
        if(getSession().hasLoginSession())
        {
            String userName = getUserName();
            String userId = getCurrentUser().getUserId();
            // The achievement id fills both value slots of the record.
            DedupeRecord dedupeRecord = new DedupeRecord(userName, userId, achievementId, achievementId);
            if(!checkStateChanged("key_of_values_state_achievement", dedupeRecord))
                return;
            if(GameCommunityDbHelper.getInstance(context).findUserAchievement(getCurrentUser().getUserId(), achievementId) != null)
            {
                CommonUtil.logMessage("CommunityActivity", (new StringBuilder("The achievement [")).append(achievementId).append("] has been opened...").toString());
                return;
            }
        }
        Achievement.unlockAchievement(achievementId, new AchievementCallback(this, achievementId));
    }

    /**
     * Uses the same dedupe rule as commitScore, but the outcome goes to the caller's callback
     * through RankCallback instead of a rank dialog.
     */
    public void commitScoreWithCallback(String leaderboardId, long score, SubmitResultCallback resultCallback)
    {
        boolean changed = false;
        boolean hasSession = getSession().hasLoginSession();
        if(hasSession)
        {
            String userName = getUserName();
            String userId = getSession().getLoginSession().getUserId();
            String value = String.valueOf(score);
            DedupeRecord dedupeRecord = new DedupeRecord(userName, userId, leaderboardId, value);
            changed = checkStateChanged("key_of_values_state_score", dedupeRecord);
        }
        if(!hasSession || changed)
            Achievement2.submitScore(leaderboardId, score, new RankCallback(this, resultCallback));
    }

    public void setLoggedIn(boolean loggedIn)
    {
        this.loggedIn = loggedIn;
    }

    public String getGameKey()
    {
        return config.getGameKey();
    }

    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }

    public void setGameId(String gameId)
    {
        this.gameId = gameId;
    }

    public void setAutoRefresh(boolean autoRefresh)
    {
        this.autoRefresh = autoRefresh;
    }

    public String getUserName()
    {
        return config.getUserName();
    }

    public void setGameKey(String gameKey)
    {
        this.gameKey = gameKey;
    }

    public String getServerUrl()
    {
        return config.getServerUrl();
    }

    public String getServerAddress()
    {
        return config.getServerAddress();
    }

    /**
     * Returns true at once while the loggedIn flag is set. Otherwise Wi-Fi is checked first, then
     * the mobile network; a connected one sets the network type, sets the flag and returns true.
     * If no mobile info exists, the flag is cleared and false is returned. The method is
     * synchronized, so concurrent calls cannot interleave these flag updates.
     */
    public synchronized boolean checkNetwork()
    {
        boolean available;
        NetworkType networkType;
        available = false;
        if(context == null)
        {
            available = false;
        } else
        {
            available = isLoggedIn();
            if(!available)
            {
                // CMNET is the default type for a connected mobile link, and usingCmwap is reset
                // on every full check.
                networkType = NetworkType.CMNET;
                usingCmwap = false;
                ConnectivityManager connectivityManager = (ConnectivityManager)getInstance().context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Wi-Fi wins when both are connected.
                if(CommonUtil.isConnectedState(connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState()))
                {
                    CommonUtil.logMessage("Network", "Network.APType=Wi-Fi");
                    setNetworkType(NetworkType.WIFI);
                    setLoggedIn(true);
                    available = true;
                } else
                {
                    NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if(mobileInfo == null)
                    {
                        setLoggedIn(false);
                        return false;
                    }
                    NetworkInfo.State state = mobileInfo.getState();
                    StringBuilder stringBuilder = (new StringBuilder("Network.APType=")).append(mobileInfo.getExtraInfo());
                    String apTypeMessage = stringBuilder.toString();
                    CommonUtil.logMessage("Network", apTypeMessage);
                    if(!CommonUtil.isConnectedState(state))
                    {
                        setLoggedIn(false);
                    } else
                    {
                        String cmwapName = "cmwap";
                        String extraInfo = mobileInfo.getExtraInfo();
                        // The comparison is exact and case-sensitive; a null extra info counts as
                        // not cmwap, giving CMNET.
                        boolean isCmwap = cmwapName.equals(extraInfo);
                        if(isCmwap)
                        {
                            usingCmwap = true;
                            networkType = NetworkType.CMWAP;
                        }
                        setNetworkType(networkType);
                        setLoggedIn(true);
                        available = true;
                    }
                }
            }
        }
        return available;
    }

    public Context getContext()
    {
        return context;
    }

    public boolean isLoggedIn()
    {
        return loggedIn;
    }

    public CompletionListener getCallback()
    {
        return callback;
    }

    /**
     * Registers the game's listener, which a started challenge calls to start a level.
     */
    public void setCallback(CompletionListener callback)
    {
        this.callback = callback;
    }

    /**
     * Uploads a score to the challenge that was started last (setGameId and setGameKey).
     */
    public void commitChallengeScore(long score)
    {
        // gameId and gameKey here are the fields from setGameId and setGameKey, not the config
        // values returned by getGameId and getGameKey; no callback is passed.
        Challenger.uploadChallengeScore(gameId, gameKey, score, null);
    }

    public AbstractHttpClient getHttpClient()
    {
        return httpClient;
    }

    /**
     * Delegates to the session, so the result reflects the current login state.
     */
    public UserApi getCurrentUser()
    {
        return getSession().getLoginSession();
    }

    public LoginManager getSession()
    {
        return session;
    }

    public boolean isAutoRefresh()
    {
        return autoRefresh;
    }
}
