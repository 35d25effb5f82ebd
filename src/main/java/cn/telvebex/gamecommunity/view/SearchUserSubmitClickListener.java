/*
 * Reads the search conditions typed into the owner's fields and starts CommunityChildActivity on
 * its search-result view, passing them as extras.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.View;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.ChallengeOption;

class SearchUserSubmitClickListener implements View.OnClickListener {
    final SearchUserConditionView owner;

    SearchUserSubmitClickListener(SearchUserConditionView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.activity, CommunityChildActivity.class);
        intent.putExtra("viewKey", "SEARCH_USER_RESULT");
        // Each text field is sent as its current string, and an untouched field is sent as it
        // stands.
        intent.putExtra("name", owner.nickNameEdit.getText().toString());
        intent.putExtra("tel", owner.phoneEdit.getText().toString());
        intent.putExtra("province", owner.provinceEdit.getText().toString());
        intent.putExtra("city", owner.cityEdit.getText().toString());
        // The spinner's selected item is cast to ChallengeOption, and its getValue result becomes
        // the sex extra.
        intent.putExtra("sex", ((ChallengeOption)owner.sexSpinner.getSelectedItem()).getValue());
        owner.activity.startActivity(intent);
    }
}
