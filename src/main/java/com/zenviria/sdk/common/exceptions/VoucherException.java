/*
 * BaseException subtype returned for VOUCHER_EXCEPTION only by ExceptionFactory's String overload;
 * constructors forward their arguments to BaseException.
 */
package com.zenviria.sdk.common.exceptions;

public class VoucherException extends BaseException {
    public VoucherException() {
    }

    public VoucherException(String detailMessage) {
        super(detailMessage);
    }

    public VoucherException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public VoucherException(Throwable throwable) {
        super(throwable);
    }
}
