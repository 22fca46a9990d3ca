/*
 * Parcelable model of a print order: document ids, service type, print options, price, status and
 * timestamps, with equality based on the id alone. isActive and isComplete derive the order's
 * phase from status and the draft flag. writeToParcel and the Parcel constructor have to handle
 * the fields in exactly the same order. Enums travel as ordinals and dates as epoch milliseconds,
 * and -1 stands for null in both.
 */
package com.zenviria.sdk.common.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderDomainOld implements Parcelable {
    /**
     * Null until set. The Parcel constructor always replaces it with a new ArrayList.
     */
    private List<Integer> documentIds = null;

    private Long id = null;

    private ServiceType serviceType;

    /**
     * Non-null by default, so options can be filled in without creating them first.
     */
    private PrintOptionsDomain options = new PrintOptionsDomain();

    /**
     * isActive and isComplete unbox this flag, so it has to be non-null when they run.
     */
    private Boolean isDraft = true;

    private OrderStatusOld status;

    private String statusMessage;

    /**
     * Default printer value, also set explicitly by the ServiceType constructor.
     */
    private String printer = "empty";

    private OrderPriceDomain price;

    private Date createdAt;

    private Date updatedAt;

    public OrderDomainOld() {
        // Only this constructor sets a status. The ServiceType constructor leaves status null.
        status = OrderStatusOld.UNKNOWN;
    }

    /**
     * With status null and isDraft set to false, isActive returns true, because null is neither
     * SUCCESS nor FAILED.
     */
    public OrderDomainOld(ServiceType type) {
        setServiceType(type);
        setPrinter("empty");
    }

    /**
     * order id
     **/
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * draft vs requested
     **/
    public Boolean getIsDraft() {
        return isDraft;
    }

    public void setIsDraft(Boolean isDraft) {
        this.isDraft = isDraft;
    }

    /**
     * printer id
     **/
    public String getPrinter() {
        return printer;
    }

    public void setPrinter(String printer) {
        this.printer = printer;
    }

    /**
     * document ids (uploaded files)
     **/
    public List<Integer> getDocumentIds() {
        return documentIds;
    }

    public void setDocumentIds(List<Integer> documentIds) {
        this.documentIds = documentIds;
    }

    /**
     * print options
     **/
    public PrintOptionsDomain getOptions() {
        return options;
    }

    public void setOptions(PrintOptionsDomain options) {
        this.options = options;
    }

    /**
     * order price
     */
    public OrderPriceDomain getPrice() {
        return price;
    }

    public void setPrice(OrderPriceDomain price) {
        this.price = price;
    }

    /**
     * Status information
     **/
    public OrderStatusOld getStatus() {
        return status;
    }

    public void setStatus(OrderStatusOld status) {
        this.status = status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderDomainOld order = (OrderDomainOld) o;

        // Equality and hash use only the id; a null id is treated as a value of its own.
        return id != null ? id.equals(order.id) : order.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isActive() {
        // A non-draft order stays active until it reaches SUCCESS or FAILED. For example, PRINTING
        // gives true, and CANCELLED also gives true. A draft gives false whatever its status.
        return getStatus() != OrderStatusOld.SUCCESS && getStatus() != OrderStatusOld.FAILED && !isDraft;
    }

    public boolean isComplete() {
        // This is not simply !isActive, because a draft is neither active nor complete.
        return (getStatus() == OrderStatusOld.SUCCESS || getStatus() == OrderStatusOld.FAILED) && !isDraft;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        // Ordinals follow declaration order. Reordering ServiceType or OrderStatusOld changes
        // which constant a written int maps back to.
        dest.writeInt(this.serviceType == null ? -1 : this.serviceType.ordinal());
        dest.writeValue(this.isDraft);
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeString(this.statusMessage);
        dest.writeString(this.printer);
        dest.writeList(this.documentIds);
        dest.writeParcelable(this.options, flags);
        dest.writeParcelable(this.price, flags);
        // -1 marks a null date, so a Date whose time is exactly -1 ms reads back as null.
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        dest.writeLong(this.updatedAt != null ? this.updatedAt.getTime() : -1);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Any change to one side has to
     * be mirrored on the other.
     */
    protected OrderDomainOld(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        int tmpServiceType = in.readInt();
        this.serviceType = tmpServiceType == -1 ? null : ServiceType.values()[tmpServiceType];
        this.isDraft = (Boolean) in.readValue(Boolean.class.getClassLoader());
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : OrderStatusOld.values()[tmpStatus];
        this.statusMessage = in.readString();
        this.printer = in.readString();
        // readList appends into an existing list, so a fresh list is created first.
        this.documentIds = new ArrayList<Integer>();
        in.readList(this.documentIds, Integer.class.getClassLoader());
        this.options = in.readParcelable(PrintOptionsDomain.class.getClassLoader());
        this.price = in.readParcelable(OrderPriceDomain.class.getClassLoader());
        long tmpCreatedAt = in.readLong();
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        long tmpUpdatedAt = in.readLong();
        this.updatedAt = tmpUpdatedAt == -1 ? null : new Date(tmpUpdatedAt);
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<OrderDomainOld> CREATOR = new Parcelable.Creator<OrderDomainOld>() {
        @Override
        public OrderDomainOld createFromParcel(Parcel source) {
            return new OrderDomainOld(source);
        }

        @Override
        public OrderDomainOld[] newArray(int size) {
            return new OrderDomainOld[size];
        }
    };
}
