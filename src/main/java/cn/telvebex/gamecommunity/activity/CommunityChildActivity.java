/*
 * Shows one community screen chosen by the viewKey extra of the launching intent. onCreate reads
 * that key, and updateScreenSize passes it to showView, which maps it to a layout name and a
 * title, inflates the matching BaseView and adds it to the gcLnlMainContent container. The view
 * that was built is kept in currentView, so refreshTitleBar can re-attach it and onDestroy and
 * onActivityResult can pass their events on to it. An unknown or missing key builds no view and
 * leaves the container empty.
 */
package cn.telvebex.gamecommunity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.telvebex.gamecommunity.util.ResourceUtil;
import cn.telvebex.gamecommunity.view.BaseView;
import cn.telvebex.gamecommunity.view.MessageSessionListView;
import cn.telvebex.gamecommunity.view.ScoreView;

/**
 * 社区的子Activity，根据viewKey显示对应的功能界面
 */
public class CommunityChildActivity extends BaseActivity {

    /**
     * Found by the resource name gcLnlMainContent; updateScreenSize and refreshTitleBar both look
     * it up again before adding a view.
     */
    private LinearLayout contentContainer;
    /**
     * Set in onCreate before updateScreenSize runs, because createView and showView inflate with
     * it.
     */
    private LayoutInflater inflater2;
    /**
     * Launching intent; every view gets it through readArguments, and showView reads title text
     * and key-specific extras from it.
     */
    private Intent intent;
    /**
     * Selects the screen; showView stores it only when a view was built, and onActivityResult can
     * overwrite it.
     */
    private String viewKey;
    /**
     * Last view built by showView, or null if no key matched.
     */
    public BaseView currentView;

    /**
     * 加载布局并初始化视图，设置标题
     *
     * @param layout 布局名
     * @param title 标题
     * @return 创建的视图
     */
    private BaseView createView(String layout, String title) {
        // Inflating with a null root drops the layout params of the layout's root, so showView
        // sets MATCH_PARENT params afterwards. The cast needs the layout's root to be a BaseView.
        BaseView view = (BaseView) inflater2.inflate(ResourceUtil.getLayoutId(layout), null);
        view.setActivity(this);
        view.readArguments(intent);
        view.init();
        view.setTitleText(title);
        return view;
    }

    /**
     * Compares each literal with equals on the literal, so a null key matches nothing and returns
     * null without throwing.
     */
    private View showView(String key) {
        BaseView view = null;

        if ("ACHIEVEMENT_OF_USER".equals(key)) {
            // The userName extra is passed as the format argument to the title resource; the same
            // pattern is used for REPLY_COMMENT and USER_HOME.
            view = createView("gc_view_achievement_of_user", String.format(getString(ResourceUtil
                    .getStringId("gc_achievement_title_of_user")), intent.getStringExtra("userName")));
        } else if ("ACHIEVEMENT_OF_PLAYER".equals(key)) {
            view = createView("gc_view_achievement_player", getString(ResourceUtil
                    .getStringId("gc_achievement_title_player")));
        } else if ("CHALLENGE_CREATE_ARENA".equals(key)) {
            view = createView("gc_view_challenge_create_arena", getString(ResourceUtil
                    .getStringId("gc_challenge_pk_my_arena")));
        } else if ("CHALLENGE_SITUATION".equals(key)) {
            // Only challengeType 1 gets the 1vn title; any other value, including a missing extra
            // (default 5), gets the arena title.
            view = createView("gc_view_challenge_situation", intent.getIntExtra("challengeType", 5) == 1
                    ? getString(ResourceUtil.getStringId("gc_challenge_title_1vn"))
                    : getString(ResourceUtil.getStringId("gc_challenge_title_arena")));
        } else if ("SEARCH_USER".equals(key)) {
            view = createView("gc_view_user_select", getString(ResourceUtil
                    .getStringId("gc_friend_title_search_player")));
        } else if ("LEADERBOARD_SCORE".equals(key)) {
            // Repeats the createView steps inline, then calls setup last with leaderboard_type
            // (default 0) and leaderboard_id, after init and the title are done.
            view = (BaseView) inflater2.inflate(ResourceUtil.getLayoutId("gc_view_score"), null);
            view.setActivity(this);
            view.readArguments(intent);
            view.init();
            view.setTitleText(getString(ResourceUtil.getStringId("gc_leaderboard_title_score")));
            ((ScoreView) view).setup(intent.getIntExtra("leaderboard_type", 0), intent.getStringExtra("leaderboard_id"));
        } else if ("TOPIC_RELEASE".equals(key)) {
            view = createView("gc_view_topical_release", getString(ResourceUtil.getStringId("gc_new_topic")));
        } else if ("TOPIC_REPLY_LIST".equals(key)) {
            view = createView("gc_view_topical_list", getString(ResourceUtil.getStringId("gc_topical_reply_list")));
        } else if ("REPLY_COMMENT".equals(key)) {
            view = createView("gc_view_reply_comment", String.format(getString(ResourceUtil
                    .getStringId("gc_reply_who")), intent.getStringExtra("userName")));
        } else if ("SHARE_CREATE".equals(key)) {
            view = createView("gc_view_share_create", getString(ResourceUtil.getStringId("gc_share_title")));
        } else if ("USER_HOME".equals(key)) {
            view = createView("gc_view_user_home", String.format(getString(ResourceUtil
                    .getStringId("gc_friend_title_home")), intent.getStringExtra("userName")));
        } else if ("GAME_HOME".equals(key)) {
            view = createView("gc_view_game_home", getString(ResourceUtil.getStringId("gc_game_title_home")));
        } else if ("MESSAGE_SEND".equals(key)) {
            view = createView("gc_view_message_send", getString(ResourceUtil.getStringId("gc_message_title_create")));
        } else if ("MESSAGE_SESSION".equals(key)) {
            // The title uses the messageFrom extra, and the extra messagefromId is then handed to
            // a second init overload, after createView has already run init().
            view = createView("gc_view_message_session_list", String.format(getString(ResourceUtil
                    .getStringId("gc_message_session")), intent.getStringExtra("messageFrom")));
            ((MessageSessionListView) view).init(intent.getStringExtra("messagefromId"));
        } else if ("SEARCH_USER_CONDITION".equals(key)) {
            view = createView("gc_view_user_search_condition", getString(ResourceUtil.getStringId("gc_friend_title_search")));
        } else if ("SEARCH_USER_FOR_MESSAGE".equals(key)) {
            view = createView("gc_view_message_user_select", getString(ResourceUtil.getStringId("gc_message_receiver")));
        } else if ("SEARCH_USER_RESULT".equals(key)) {
            view = createView("gc_view_user_search_result", getString(ResourceUtil.getStringId("gc_friend_title_search_result")));
        } else if ("MASTER_LIST".equals(key)) {
            // The title comes directly from an extra here and in the three profile cases below; if
            // the extra is absent the title is null.
            view = createView("gc_view_master_list", intent.getStringExtra("master_type_name"));
        } else if ("MEDAL_PLAYER".equals(key)) {
            view = createView("gc_view_medal_player", getString(ResourceUtil.getStringId("gc_medal_title_player")));
        } else if ("USER_PASSWORD_SETTING".equals(key)) {
            view = createView("gc_view_profile_change_password", intent.getStringExtra("categoryTitle"));
        } else if ("USER_PROFILE".equals(key)) {
            view = createView("gc_view_profile_basicinfo", intent.getStringExtra("categoryTitle"));
        } else if ("CONFIG_LIST".equals(key)) {
            view = createView("gc_view_profile_personal_setting", intent.getStringExtra("categoryTitle"));
        } else if ("SYSTEM_HELP".equals(key)) {
            view = createView("gc_view_system_help", getString(ResourceUtil.getStringId("gc_help")));
        } else if ("GAME_NESTING".equals(key)) {
            view = createView("gc_view_game_nested", getString(ResourceUtil.getStringId("gc_recommend_game")));
        } else if ("USER_REGISTER".equals(key)) {
            view = createView("gc_view_register", getString(ResourceUtil.getStringId("gc_register_find_pwd")));
        } else if ("USER_LOGIN".equals(key)) {
            // Login is built with a null title and later gets title bar style 3.
            view = createView("gc_view_login", null);
        }
        // When no key matched, viewKey and currentView keep their previous values.
        if (view != null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            //登录界面使用样式3的标题栏，其他界面使用样式2
            initTitleBar(view.getTitleText(),
                    "USER_LOGIN".equals(key) ? 3 : 2);
            // Recorded only for a view that was actually built.
            viewKey = key;
            currentView = view;
        }

        return view;
    }

    /**
     * Called once from onCreate: finds the container and adds the view built for the current
     * viewKey, if any.
     */
    private void updateScreenSize() {
        int containerId = ResourceUtil.getResourceId("gcLnlMainContent");
        contentContainer = (LinearLayout) findViewById(containerId);
        View view = showView(viewKey);
        if (view != null) {
            contentContainer.addView(view);
        }
    }

    @Override
    protected void refreshTitleBar() {
        super.refreshTitleBar();
        // Clears the container it already holds, looks the container up again and re-adds the same
        // currentView instance, so no new view is built.
        contentContainer.removeAllViews();
        int containerId = ResourceUtil.getResourceId("gcLnlMainContent");
        contentContainer = (LinearLayout) findViewById(containerId);
        if (currentView != null) {
            contentContainer.addView(currentView);
        }
    }

    @Override
    protected void refreshLayout() {
        // Adds nothing to the base behaviour.
        super.refreshLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the last view built is told to destroy itself.
        if (currentView != null) {
            currentView.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only when the result is not RESULT_OK and data is present, for example
        // RESULT_CANCELED with data. The new viewKey is stored but no view is rebuilt here, and
        // requestCode is not passed to the view.
        if (!(resultCode == Activity.RESULT_OK) && data != null) {
            viewKey = data.getStringExtra("viewKey");
            if (currentView != null) {
                currentView.onActivityResult(resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout must be set before updateScreenSize looks up the container in it.
        setContentView(ResourceUtil.getLayoutId("gc_activity_community_child"));
        inflater2 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        intent = getIntent();
        // Without an intent viewKey stays null, so showView builds nothing.
        if (intent != null) {
            viewKey = intent.getStringExtra("viewKey");
        }
        updateScreenSize();
    }

    @Override
    public void onResume() {
        // Only defers to the base class.
        super.onResume();
    }
}
