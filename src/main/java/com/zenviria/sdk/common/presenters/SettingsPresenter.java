/*
 * Declares a presenter that loads user data and updates name, email, birthday and gender, with
 * view callbacks that show the data and report whether the update succeeded or failed.
 */
package com.zenviria.sdk.common.presenters;

import com.zenviria.sdk.common.presenters.base.BasePresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;

public interface SettingsPresenter extends BasePresenter
{
	void getUserData();
	
	void updateUser(String firstname, String lastName, String email, String birthday, String gender);
	
	interface View extends BaseView
	{
		void showUserData(UserDataViewModel userData);
		
		void userSuccessfullyUpdated();
		
		void userFailedToUpdate();
	}
}
