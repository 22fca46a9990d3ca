/*
 * Mutable model for one print-type option in a list: its service type, title, description, price
 * strings, image, selected and disabled flags, plus an optional catalogue label and position. The
 * three constructors fill different subsets of the fields, and each field a constructor leaves out
 * keeps its Java default, so selected always starts false. image and catalogueLabel have no
 * setters and stay fixed once the item is built.
 */
package com.zenviria.presentation.home.printtypes;

import android.graphics.drawable.Drawable;

import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.services.orders.model.CatalogueLabel;

public class PrintTypeItem {
    private  ServiceType type;
    private String title;
    private String price;
    /**
     * Set to an empty string, not null, by the first and third constructors; the second stores
     * whatever it is given.
     */
    private String oldPrice;
    private String description;
    private boolean selected;
    private Drawable image;
    private CatalogueLabel catalogueLabel;
    /**
     * Stays 0 unless the third constructor or setServiceCataloguePosition sets it.
     */
    private int serviceCataloguePosition;
    private boolean disabled;

    /**
     * For options without a catalogue label: oldPrice becomes "", catalogueLabel stays null and
     * serviceCataloguePosition stays 0.
     */
    public PrintTypeItem(
            ServiceType type,
            String title,
            String description,
            String price,
            Drawable image,
            boolean disabled
    ) {
        this.type = type;
        this.title = title;
        this.description = description;
        this.price = price;
        this.oldPrice = "";
        this.image = image;
        this.disabled = disabled;
    }

    /**
     * The only constructor that takes an old price. disabled stays false and catalogueLabel stays
     * null, so these items are enabled unless setDisabled is called.
     */
    public PrintTypeItem(
            ServiceType type,
            String title,
            String description,
            String price,
            String oldPrice,
            Drawable image) {
        this.type = type;
        this.title = title;
        this.description = description;
        this.price = price;
        this.oldPrice = oldPrice;
        this.image = image;
    }

    /**
     * Sets every field except selected, including the catalogue label and its position; oldPrice
     * becomes "".
     */
    public PrintTypeItem(
            ServiceType type,
            String title,
            String description,
            String price,
            CatalogueLabel catalogueLabel,
            Drawable image,
            int serviceCataloguePosition,
            boolean disabled
    ) {
        this.type = type;
        this.title = title;
        this.description = description;
        this.price = price;
        this.oldPrice = "";
        this.image = image;
        this.catalogueLabel = catalogueLabel;
        this.serviceCataloguePosition = serviceCataloguePosition;
        this.disabled = disabled;
    }

    public ServiceType getType() {
        return type;
    }

    public void setType(ServiceType type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Drawable getImage() {
        return image;
    }

    public CatalogueLabel getCatalogueLabel() {
        return catalogueLabel;
    }

    public int getServiceCataloguePosition() {
        return serviceCataloguePosition;
    }

    public void setServiceCataloguePosition(int serviceCataloguePosition) {
        this.serviceCataloguePosition = serviceCataloguePosition;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
