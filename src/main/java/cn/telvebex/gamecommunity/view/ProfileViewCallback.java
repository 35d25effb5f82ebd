/*
 * Receives the install list for ProfileView. Both paths clear the loading flag and profileItems.
 * Failure shows the message and ends the adapter; success refills the list and refreshes it.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.api2.InstallListCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class ProfileViewCallback extends InstallListCallback {

    final ProfileView owner;

    ProfileViewCallback(ProfileView owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(String msg) {
        owner.loading = false;
        CommonUtil.showToastMessage(owner.context, msg);
        owner.profileItems.clear();
        owner.profileAdapter.setShowEmpty(true);
        owner.profileAdapter.setEndReached(true);
    }

    @Override
    public void onInstallsLoaded(List data) {
        owner.loading = false;
        owner.profileItems.clear();
        // Clearing before addAll makes each load a full replacement.
        owner.profileItems.addAll(data);
        owner.profileAdapter.setShowEmpty(true);
        owner.profileAdapter.notifyDataSetChanged();
    }

}
