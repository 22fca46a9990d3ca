/*
 * Copies user fields from the domain object to a view model one for one, putting email into the
 * mail field.
 */
package com.zenviria.sdk.common.presenters;

import com.zenviria.sdk.common.domain.models.UserDataDomain;

public class UserDataVMMapper
{
	/**
	 * A null argument throws NullPointerException, since there is no null check here.
	 */
	public static UserDataViewModel transform(UserDataDomain userDataDomain)
	{
		UserDataViewModel userDataViewModel = new UserDataViewModel();
		userDataViewModel.setUserId(userDataDomain.getUserId());
		userDataViewModel.setFirstName(userDataDomain.getFirstName());
		userDataViewModel.setLastName(userDataDomain.getLastName());
		userDataViewModel.setMail(userDataDomain.getEmail());
		userDataViewModel.setBirthday(userDataDomain.getBirthday());
		userDataViewModel.setGender(userDataDomain.getGender());
		userDataViewModel.setAccountType(userDataDomain.getAccountType());
		return userDataViewModel;
	}
}
