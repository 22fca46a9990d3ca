/*
 * Stand-in for the Stripe Android SDK's hosted card screen (com.stripe:stripe-android, PaymentSession
 * era): the real one saves the card with Stripe's servers. Here a plain screen takes a card number and
 * answers PaymentSession with a payment method carrying the card's last four digits.
 */
package com.stripe.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenviria.R;

import java.util.UUID;

/**
 * Started by {@link PaymentSession#presentPaymentMethodSelection()} for
 * {@link PaymentSession#PAYMENT_METHODS_REQUEST_CODE}: a card-number field and a save button. A number
 * of 12 to 19 digits (spaces and dashes ignored) is saved as a new payment method; anything else shows
 * an error on the field. Back answers RESULT_CANCELED.
 */
public class CardEntryActivity extends Activity {

    private EditText numberInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText(R.string.card_entry_title);
        layout.addView(title);

        numberInput = new EditText(this);
        numberInput.setId(R.id.cardEntryNumber);
        numberInput.setHint(R.string.card_entry_hint);
        numberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(numberInput);

        Button save = new Button(this);
        save.setId(R.id.cardEntrySave);
        save.setText(R.string.card_entry_save);
        save.setOnClickListener(v -> onSave(numberInput.getText().toString()));
        layout.addView(save);

        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void onSave(String entered) {
        String digits = entered.replaceAll("[\\s-]", "");
        // Only the digit count is checked here; Stripe's card form also runs the Luhn check.
        if (!digits.matches("\\d{12,19}")) {
            numberInput.setError(getString(R.string.card_entry_invalid));
            return;
        }
        setResult(RESULT_OK, new Intent()
                .putExtra(PaymentSession.EXTRA_PAYMENT_METHOD_ID, "pm_" + UUID.randomUUID().toString().replace("-", ""))
                .putExtra(PaymentSession.EXTRA_CARD_LAST4, digits.substring(digits.length() - 4)));
        finish();
    }
}
