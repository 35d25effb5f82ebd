/*
 * Shows the current user's profile (name, location, level, city, province, title and experience)
 * and wires the nickname and title change buttons. The user is taken from CommunitySdk when the
 * view is constructed. init fills every widget through loadUserInfo before it attaches the click
 * listeners. A userTitle intent extra read in readArguments can override the title, and setTitle
 * later replaces the title on both title widgets.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.api2.UserApi;
import cn.telvebex.gamecommunity.util.ResourceUtil;

public class UserProfileView extends BaseView {

    LayoutInflater inflater;
    /**
     * Read once at construction; loadUserInfo uses this reference rather than asking the SDK
     * again.
     */
    UserApi userInfo = CommunitySdk.getInstance().getCurrentUser();
    TextView userNameView;
    TextView nickNameView;
    EditText nickNameEdit;
    TextView changeNickView;
    private TextView changeTitleView;
    private CircularProgressBar experienceBar;
    private TextView experienceText;
    private ImageView iconView;
    private TextView medalView;
    private TextView titleView;
    private String titleExtra;

    public UserProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks up each widget by resource name and copies the user's fields into it. Every lookup
     * must find its view, because the results are used without null checks.
     */
    private void loadUserInfo() {
        experienceBar = ((CircularProgressBar) findViewById(ResourceUtil.getResourceId("gcPbExperience")));
        // The bar is configured with its own layout-param width and height before any progress is
        // set.
        experienceBar.configure(experienceBar.getLayoutParams().width, experienceBar.getLayoutParams().height);
        experienceText = (TextView) findViewById(ResourceUtil.getResourceId("gcTvExperience"));
        iconView = ((ImageView) findViewById(ResourceUtil.getResourceId("gcIvUserIcon")));

        User.showProfilePicture(activity, userInfo, iconView);
        userNameView = (TextView) findViewById(ResourceUtil.getResourceId("gcTvUserName"));
        userNameView.setText(userInfo.getName());

        TextView userInfoView = ((TextView) findViewById(ResourceUtil.getResourceId("gcTvUserInfo")));
        userInfoView.setText(userInfo.getLocation());

        titleView = ((TextView) findViewById(ResourceUtil.getResourceId("gcTvUserTitle")));
        TextView levelView = ((TextView) findViewById(ResourceUtil.getResourceId("gcTvLevel")));
        // levelView keeps its layout text when the level is empty, while gradeView below is set to
        // the level unconditionally.
        if (!TextUtils.isEmpty(userInfo.getLevel())) {
            levelView.setText(userInfo.getLevel());
        }

        nickNameView = ((TextView) findViewById(ResourceUtil.getResourceId("gcTvNickName")));
        nickNameView.setText(userInfo.getName());

        medalView = ((TextView) findViewById(ResourceUtil.getResourceId("gcTvUserMedal")));
        String title;
        // Title priority is the userTitle extra, then the user's own title, then the
        // gc_profile_no_title string. For example, with no extra and an empty user title, that
        // string is shown. The extra counts only if readArguments ran before init.
        if (!TextUtils.isEmpty(titleExtra)) {
            title = titleExtra;
        } else {
            if (TextUtils.isEmpty(userInfo.getUserTitle())) {
                title = activity.getString(ResourceUtil.getStringId("gc_profile_no_title"));
            } else {
                title = userInfo.getUserTitle();
            }
        }
        // The same title goes to both medalView and titleView, as in setTitle.
        medalView.setText(title);
        titleView.setText(title);

        TextView gradeView = (TextView) findViewById(ResourceUtil.getResourceId("gcTvUserLevel"));
        gradeView.setText(userInfo.getLevel());

        TextView cityView = (TextView) findViewById(ResourceUtil.getResourceId("gcTvUserCity"));
        cityView.setText(userInfo.getCity());

        TextView provinceView = (TextView) findViewById(ResourceUtil.getResourceId("gcTvUserProvince"));
        provinceView.setText(userInfo.getProvince());

        experienceBar.setProgress(userInfo.getCurrentExp());
        experienceBar.setMax(userInfo.getLevelExp());

        // The guard avoids dividing by zero; with max 0 the text keeps its previous value. Integer
        // math truncates: 30 of 120 gives 3000 / 120 = 25%, and 50 of 120 gives 41%.
        if (experienceBar.getMax() > 0) {
            int percent = experienceBar.getProgress() * 100 / experienceBar.getMax();
            experienceText.setText(percent + "%");
        }
    }

    @Override
    public void init() {
        // loadUserInfo runs before the listeners are attached, so fields such as nickNameView are
        // already assigned when the click handlers get this view.
        loadUserInfo();
        inflater = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        nickNameEdit = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtNickName"));

        changeNickView = ((TextView) findViewById(ResourceUtil.getResourceId("gcTvChangeNick")));
        changeNickView.setOnClickListener(new UserNickEditClick(this));

        changeTitleView = ((TextView) findViewById(ResourceUtil.getResourceId("gcTvChangeTitle")));
        changeTitleView.setOnClickListener(new UserProfileMedalClickListener(this));


    }

    /**
     * Nothing is fetched on load or refresh; all data comes from the user captured at
     * construction.
     */
    @Override
    public void load() {

    }

    @Override
    public void refresh() {
    }

    @Override
    public void readArguments(Intent intent) {
        if (intent != null) {
            // A missing extra leaves titleExtra null, which falls through to the user's own title.
            // A null intent leaves the field unchanged.
            titleExtra = intent.getStringExtra("userTitle");
        }
    }

    /**
     * Uses views assigned in loadUserInfo, so init must have run first.
     */
    public void setTitle(String title) {
        medalView.setText(title);
        titleView.setText(title);
    }

}
