/*
 * Maps address domain objects to view models: a full address with its nested user, or the flat
 * fields of an address update. Both overloads return null for null input instead of throwing. The
 * overload used depends on the argument's static type.
 */
package com.zenviria.sdk.common.presenters;

import com.zenviria.sdk.common.domain.models.UserAddressDomain;
import com.zenviria.sdk.common.domain.models.UserAddressUpdateDomain;

public class UserAddressVMMapper
{
	/**
	 * The nested user is always a new UserDataViewModel filled from getUser(), which must be
	 * non-null whenever the address is. Its email goes into the mail field, and no user id is set
	 * on it.
	 */
	public static UserAddressViewModel transform(UserAddressDomain userAddressDomain)
	{
		UserAddressViewModel userAddressViewModel = null;
		if (userAddressDomain != null)
		{
			userAddressViewModel = new UserAddressViewModel();
			userAddressViewModel.setCity(userAddressDomain.getCity());
			userAddressViewModel.setId(userAddressDomain.getId());
			userAddressViewModel.setPostCode(userAddressDomain.getPostCode());
			userAddressViewModel.setPhoneNumber(userAddressDomain.getPhoneNumber());
			userAddressViewModel.setFirstName(userAddressDomain.getFirstName());
			userAddressViewModel.setLastName(userAddressDomain.getLastName());
			userAddressViewModel.setAddressOne(userAddressDomain.getAddressOne());
			userAddressViewModel.setAddressTwo(userAddressDomain.getAddressTwo());
			userAddressViewModel.setUser(new UserDataViewModel());
			userAddressViewModel.getUser().setBirthday(userAddressDomain.getUser().getBirthday());
			userAddressViewModel.getUser().setFirstName(userAddressDomain.getUser().getFirstName());
			userAddressViewModel.getUser().setGender(userAddressDomain.getUser().getGender());
			userAddressViewModel.getUser().setLastName(userAddressDomain.getUser().getLastName());
			userAddressViewModel.getUser().setMail(userAddressDomain.getUser().getEmail());
			userAddressViewModel.getUser().setAccountType(userAddressDomain.getUser().getAccountType());
		}
		return userAddressViewModel;
	}
	
	public static UserAddressUpdateVM transform(UserAddressUpdateDomain userAddressUpdateDomain)
	{
		UserAddressUpdateVM userAddressUpdateVM = null;
		if (userAddressUpdateDomain != null)
		{
			// The arguments are positional: user id, first and last name, two address lines, city,
			// post code and phone number. Their order must match the UserAddressUpdateVM
			// constructor's parameter order.
			userAddressUpdateVM = new UserAddressUpdateVM(userAddressUpdateDomain.getUserId(),
			                                                            userAddressUpdateDomain.getFirstName(),
			                                                            userAddressUpdateDomain.getLastName(),
			                                                            userAddressUpdateDomain.getAddressOne(),
			                                                            userAddressUpdateDomain.getAddressTwo(),
			                                                            userAddressUpdateDomain.getCity(),
			                                                            userAddressUpdateDomain.getPostCode(),
			                                                            userAddressUpdateDomain.getPhoneNumber());
		}
		return userAddressUpdateVM;
	}
}
