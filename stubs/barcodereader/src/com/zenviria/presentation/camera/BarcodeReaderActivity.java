// Stand-in for the camera barcode reader screen the self-service map starts by name: a camera is a device.
package com.zenviria.presentation.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.vision.barcode.Barcode;
import com.zenviria.R;

/**
 * STAND-IN for the camera barcode reader screen the self-service map starts by name (a camera is a
 * device that can't be had here). The printer's code is typed instead of read from its QR code;
 * the screen answers as the reader would: RESULT_OK with the code as a Mobile Vision {@link Barcode}
 * under {@link #KEY_CAPTURED_BARCODE}, or RESULT_CANCELED on back. The camera settings the caller
 * passes ({@link #KEY_AUTO_FOCUS}, {@link #KEY_USE_FLASH}) have nothing to act on here.
 */
public class BarcodeReaderActivity extends Activity {

    public static final String KEY_AUTO_FOCUS = "key_auto_focus";
    public static final String KEY_USE_FLASH = "key_use_flash";
    public static final String KEY_CAPTURED_BARCODE = "key_captured_barcode";

    private EditText codeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText(R.string.barcode_reader_title);
        layout.addView(title);

        codeInput = new EditText(this);
        codeInput.setId(R.id.barcodeCodeInput);
        codeInput.setHint(R.string.barcode_reader_hint);
        codeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        layout.addView(codeInput);

        Button useCode = new Button(this);
        useCode.setId(R.id.barcodeUseCodeButton);
        useCode.setText(R.string.barcode_reader_use_code);
        useCode.setOnClickListener(v -> onCodeRead(codeInput.getText().toString().trim()));
        layout.addView(useCode);

        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void onCodeRead(String code) {
        if (code.isEmpty()) {
            codeInput.setError(getString(R.string.barcode_reader_hint));
            return;
        }
        Barcode barcode = new Barcode();
        barcode.format = Barcode.QR_CODE;
        barcode.valueFormat = Barcode.TEXT;
        barcode.rawValue = code;
        barcode.displayValue = code;
        setResult(RESULT_OK, new Intent().putExtra(KEY_CAPTURED_BARCODE, barcode));
        finish();
    }
}
