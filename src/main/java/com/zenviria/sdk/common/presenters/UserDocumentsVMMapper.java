/*
 * Turns uploaded-document domain objects into DocumentViewModel entries, one at a time or as a
 * list.
 */
package com.zenviria.sdk.common.presenters;

import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;
import com.zenviria.sdk.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserDocumentsVMMapper
{
	/**
	 * A null argument throws NullPointerException.
	 */
	public static DocumentViewModel transform(UserDocumentsDomain userDocumentsDomain)
	{
		DocumentViewModel documentViewModel = new DocumentViewModel();
		documentViewModel.setId(userDocumentsDomain.getId());
		// Every mapped document starts unchecked.
		documentViewModel.setChecked(false);
		documentViewModel.setFilename(userDocumentsDomain.getFilename());
		documentViewModel.setFileType(userDocumentsDomain.getFileType());
		// The upload time becomes relative text measured against the clock at mapping time, so it
		// does not change later; map the document again to refresh it.
		documentViewModel.setUploadedAt(TimeUtils.getTimeAgo(
				System.currentTimeMillis(),
				userDocumentsDomain.getUploadedAt()));
		documentViewModel.setPercentageUpload(userDocumentsDomain.getPercentageUpload());
		documentViewModel.setNumberOfPages(userDocumentsDomain.getNumberOfPages());
		documentViewModel.setFileStatus(userDocumentsDomain.getFileStatus());
		documentViewModel.setFilepath(userDocumentsDomain.getFilePath());
		documentViewModel.setFileSize(userDocumentsDomain.getFileSize());
		return documentViewModel;
	}
	
	public static List<DocumentViewModel> transformList(List<UserDocumentsDomain> userDocumentsDomains)
	{
		List<DocumentViewModel> documentViewModels;
		// Null or empty input yields the immutable Collections.emptyList; otherwise each item goes
		// through transform in input order.
		if (userDocumentsDomains == null || userDocumentsDomains.isEmpty())
		{
			documentViewModels = Collections.emptyList();
		}
		else
		{
			documentViewModels = new ArrayList<>();
			for (UserDocumentsDomain listItem : userDocumentsDomains)
			{
				documentViewModels.add(transform(listItem));
			}
		}
		return documentViewModels;
	}
}
