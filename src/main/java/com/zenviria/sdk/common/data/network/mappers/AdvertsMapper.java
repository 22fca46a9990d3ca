/*
 * Copies five fields of each advert response into a new domain object, either for one advert or
 * over a list.
 */
package com.zenviria.sdk.common.data.network.mappers;

import com.zenviria.sdk.common.data.network.models.AdvertsResponse;
import com.zenviria.sdk.common.domain.models.AdvertsDomain;

import java.util.ArrayList;
import java.util.List;

public class AdvertsMapper {

    public static AdvertsDomain transform(final AdvertsResponse response) {

        AdvertsDomain advertsDomain = new AdvertsDomain();
        advertsDomain.setAssetUrl(response.getAssetUrl());
        advertsDomain.setCallToActionText(response.getCallToActionText());
        advertsDomain.setType(response.getType());
        advertsDomain.setUrl(response.getUrl());
        advertsDomain.setButtonBackgroundColor(response.getButtonBackgroundColor());

        return advertsDomain;
    }

    /**
     * Returns a new list in input order, which is empty for an empty input; a null list throws
     * when iterated.
     */
    public static List<AdvertsDomain> transform(final List<AdvertsResponse> responses) {
        List<AdvertsDomain> advertsDomainList = new ArrayList<>();

        for (AdvertsResponse response : responses) {
            advertsDomainList.add(transform(response));
        }

        return advertsDomainList;
    }
}
