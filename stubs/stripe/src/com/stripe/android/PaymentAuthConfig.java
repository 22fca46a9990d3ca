/*
 * Stand-in for the Stripe Android SDK (com.stripe:stripe-android, PaymentSession era): every payment
 * needs Stripe's servers, so this billing stand-in answers unpaid unless a test calls
 * Stripe.setPayerForTests(...) and the payer accepts the payment.
 */
package com.stripe.android;

import android.app.Activity;

/** The look of the 3-D Secure 2 screens; kept so a caller can read it back, drawn by nothing here. */
public final class PaymentAuthConfig {
    private static PaymentAuthConfig instance;
    private final Stripe3ds2Config stripe3ds2Config;

    private PaymentAuthConfig(Stripe3ds2Config stripe3ds2Config) {
        this.stripe3ds2Config = stripe3ds2Config;
    }

    public static void init(PaymentAuthConfig config) {
        instance = config;
    }

    /**
     * Returns null until init is called in this stub, whereas Stripe's SDK falls back to a default
     * configuration.
     */
    public static PaymentAuthConfig get() {
        return instance;
    }

    public Stripe3ds2Config getStripe3ds2Config() {
        return stripe3ds2Config;
    }

    public static final class Builder {
        private Stripe3ds2Config stripe3ds2Config;

        public Builder set3ds2Config(Stripe3ds2Config config) {
            stripe3ds2Config = config;
            return this;
        }

        public PaymentAuthConfig build() {
            return new PaymentAuthConfig(stripe3ds2Config);
        }
    }

    public static final class Stripe3ds2Config {
        private final Stripe3ds2UiCustomization uiCustomization;

        private Stripe3ds2Config(Stripe3ds2UiCustomization uiCustomization) {
            this.uiCustomization = uiCustomization;
        }

        public Stripe3ds2UiCustomization getUiCustomization() {
            return uiCustomization;
        }

        public static final class Builder {
            private Stripe3ds2UiCustomization uiCustomization;

            public Builder setUiCustomization(Stripe3ds2UiCustomization uiCustomization) {
                this.uiCustomization = uiCustomization;
                return this;
            }

            public Stripe3ds2Config build() {
                return new Stripe3ds2Config(uiCustomization);
            }
        }
    }

    public static final class Stripe3ds2ButtonCustomization {
        private final String backgroundColor;
        private final String textColor;

        private Stripe3ds2ButtonCustomization(String backgroundColor, String textColor) {
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getTextColor() {
            return textColor;
        }

        public static final class Builder {
            private String backgroundColor;
            private String textColor;

            public Builder setBackgroundColor(String hexColor) {
                backgroundColor = hexColor;
                return this;
            }

            public Builder setTextColor(String hexColor) {
                textColor = hexColor;
                return this;
            }

            public Stripe3ds2ButtonCustomization build() {
                return new Stripe3ds2ButtonCustomization(backgroundColor, textColor);
            }
        }
    }

    public static final class Stripe3ds2UiCustomization {
        public enum ButtonType { SELECT }

        private final java.util.Map<ButtonType, Stripe3ds2ButtonCustomization> buttons;

        private Stripe3ds2UiCustomization(java.util.Map<ButtonType, Stripe3ds2ButtonCustomization> buttons) {
            this.buttons = buttons;
        }

        public Stripe3ds2ButtonCustomization getButtonCustomization(ButtonType type) {
            return buttons.get(type);
        }

        public static final class Builder {
            private final java.util.Map<ButtonType, Stripe3ds2ButtonCustomization> buttons = new java.util.EnumMap<>(ButtonType.class);

            private Builder() {
            }

            /**
             * In this stub the activity is ignored and the builder starts with no button settings,
             * unlike Stripe's, which takes its colours from the activity's theme.
             */
            public static Builder createWithAppTheme(Activity activity) {
                return new Builder();
            }

            public Builder setButtonCustomization(Stripe3ds2ButtonCustomization customization, ButtonType type) {
                buttons.put(type, customization);
                return this;
            }

            public Stripe3ds2UiCustomization build() {
                return new Stripe3ds2UiCustomization(buttons);
            }
        }
    }
}
