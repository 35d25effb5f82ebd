/*
 * Routes a tapped profile entry by its request path. Two paths map to fixed view keys,
 * USER_PROFILE and USER_PASSWORD_SETTING. Any other path opens CONFIG_LIST with the entry's
 * category key, and the path itself is passed as categoryUrl. Each case passes the entry title as
 * categoryTitle.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.InstallType;

class ProfileViewItemClickListener implements AdapterView.OnItemClickListener {

    final ProfileView owner;

    ProfileViewItemClickListener(ProfileView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InstallType type = (InstallType) parent.getItemAtPosition(position);
        // A null item is ignored.
        if (type != null) {
            // equals is called on the literal, so a null request path does not throw and falls
            // through to the config list.
            if ("UserProfileActivity".equals(type.getRequestPath())) {
                Intent intent = new Intent(owner.activity, CommunityChildActivity.class);
                intent.putExtra("viewKey", "USER_PROFILE");
                intent.putExtra("categoryTitle", type.getTitle());
                owner.activity.startActivity(intent);
            } else if ("UserPwdSettingActivity".equals(type.getRequestPath())) {
                Intent intent = new Intent(owner.activity, CommunityChildActivity.class);
                intent.putExtra("viewKey", "USER_PASSWORD_SETTING");
                intent.putExtra("categoryTitle", type.getTitle());
                owner.activity.startActivity(intent);
            } else {
                Intent intent = new Intent(owner.activity, CommunityChildActivity.class);
                intent.putExtra("viewKey", "CONFIG_LIST");
                intent.putExtra("categoryTitle", type.getTitle());
                intent.putExtra("categoryKey", type.getCategoryKey());
                intent.putExtra("categoryUrl", type.getRequestPath());
                owner.activity.startActivity(intent);
            }
        }
    }

}
