/*
 * Describes one order as Gson reads it from JSON, with the print options, the price breakdown and
 * the voucher nested as their own response objects. The getters and setters only read or replace
 * fields. Nothing here checks the status or service type strings against a fixed set of values, or
 * checks that the dates are in order.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class OrderResponse {

    /**
     * id is a Long, while user and the entries of documents are Integer, so the two kinds of id
     * need conversion before they can be compared or passed to each other.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    /**
     * The explicit null has the same effect as the default. The list stays null when the JSON has
     * no documents key, so code that iterates it needs a null check.
     */
    @SerializedName("documents")
    @Expose
    private List<Integer> documents = null;
    @SerializedName("printer")
    @Expose
    private String printer;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("status_message")
    @Expose
    private String statusMessage;
    @SerializedName("service_type")
    @Expose
    private String serviceType;
    /**
     * user is the plain Integer value as sent, not a nested user object.
     */
    @SerializedName("user")
    @Expose
    private Integer user;
    /**
     * Gson fills these nested objects from JSON objects under these keys, and a missing key leaves
     * the reference null.
     */
    @SerializedName("options")
    @Expose
    private PrintOptionsResponse options;
    @SerializedName("price")
    @Expose
    private OrderPriceResponse price;
    /**
     * Gson parses these Date fields with the date handling of the Gson instance that reads the
     * response, and it throws if a date string cannot be parsed.
     */
    @SerializedName("created_at")
    @Expose
    private Date createdAt;
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;
    @SerializedName("arrives_by")
    @Expose
    private Date arrivesBy;
    @SerializedName("voucher")
    @Expose
    private VoucherResponse voucher;
    @SerializedName("updated_at")
    @Expose
    private Date updatedAt;
    @SerializedName("tracking_url")
    @Expose
    private String trackingUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<Integer> getDocuments() {
        return documents;
    }

    public void setDocuments(List<Integer> documents) {
        this.documents = documents;
    }

    public String getPrinter() {
        return printer;
    }

    public void setPrinter(String printer) {
        this.printer = printer;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public Integer getUser() {
        return user;
    }

    public void setUser(Integer user) {
        this.user = user;
    }

    public PrintOptionsResponse getOptions() {
        return options;
    }

    public void setOptions(PrintOptionsResponse options) {
        this.options = options;
    }

    public OrderPriceResponse getPrice() {
        return price;
    }

    public void setPrice(OrderPriceResponse price) {
        this.price = price;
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

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public Date getArrivesBy() {
        return arrivesBy;
    }

    public void setArrivesBy(Date arrivesBy) {
        this.arrivesBy = arrivesBy;
    }

    public VoucherResponse getVoucher() {
        return voucher;
    }

    public void setVoucher(VoucherResponse voucher) {
        this.voucher = voucher;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

}
