/*
 * Cancel button handler for the registration screen that finishes its activity without sending
 * anything.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class RegisterCancelClickListener implements View.OnClickListener {

    final UserRegisterView view;

    RegisterCancelClickListener(UserRegisterView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.activity.finish();
    }

}
