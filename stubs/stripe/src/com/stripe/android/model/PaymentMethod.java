/*
 * Stand-in for the Stripe Android SDK (com.stripe:stripe-android, PaymentSession era): every payment
 * needs Stripe's servers, so this billing stand-in answers unpaid unless a test calls
 * Stripe.setPayerForTests(...) and the payer accepts the payment.
 */
package com.stripe.android.model;

public final class PaymentMethod {
    private final String id;
    private final Card card;

    public PaymentMethod(String id, Card card) {
        this.id = id;
        this.card = card;
    }

    public String getId() {
        return id;
    }

    public Card getCard() {
        return card;
    }

    public static final class Card {
        private final String brand;
        private final String last4;

        public Card(String brand, String last4) {
            this.brand = brand;
            this.last4 = last4;
        }

        public String getBrand() {
            return brand;
        }

        public String getLast4() {
            return last4;
        }
    }
}
