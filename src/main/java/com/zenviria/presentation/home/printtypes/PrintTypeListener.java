/*
 * Callbacks that a host activity provides to print-type screens. DeliveryTypeFragment casts its
 * context to this type in onAttach and reads the selected files through getSelectedFiles.
 */
package com.zenviria.presentation.home.printtypes;

import com.zenviria.sdk.common.domain.models.OrderDomainOld;
import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.common.presenters.DocumentViewModel;

import java.util.List;

public interface PrintTypeListener {
     void printTypeItemClicked(PrintTypeItem item);
     void closeOrder(ServiceType serviceType);
    List<DocumentViewModel> getSelectedFiles();
    void updateOrder(final OrderDomainOld data);
    OrderDomainOld getOrder();
     void resetOrder();

}
