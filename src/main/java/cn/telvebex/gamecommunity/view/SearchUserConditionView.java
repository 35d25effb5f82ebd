/*
 * Form for searching users by phone, nickname, province, city and sex. init finds the fields,
 * fills the sex spinner, and wires the search and back buttons to listeners that receive this
 * view. load and refresh do nothing, because the form fetches no data itself.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

/** 搜索用户条件 */
public class SearchUserConditionView extends BaseView {

	public SearchUserConditionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * These fields are package-private, so listener classes in this package that are given this
	 * view can read them.
	 */
	EditText phoneEdit, nickNameEdit, provinceEdit, cityEdit;
	Spinner sexSpinner;
	
	@Override
	public void load() {}

	@Override
	public void refresh() {}

	@Override
	public void init() {
		phoneEdit = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtPhoneNumber"));
		nickNameEdit = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtNickName"));
		provinceEdit = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtProvince"));
		cityEdit = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtCity"));
		sexSpinner = (Spinner) findViewById(ResourceUtil.getResourceId("gcSpinnerSex"));
		// The spinner's choices come from the entries stored under "UserSexType".
		ArrayAdapter aa = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, CommonUtil.findEntries("UserSexType"));
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sexSpinner.setAdapter(aa);

		((Button) findViewById(ResourceUtil.getResourceId("gcBtnSearch"))).setOnClickListener(new SearchUserSubmitClickListener(this));
		((Button) findViewById(ResourceUtil.getResourceId("gcBtnBack"))).setOnClickListener(new CloseClickListener(this));
	}
}
