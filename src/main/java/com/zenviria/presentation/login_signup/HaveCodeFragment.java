/*
 * Collects a six-character code, typed one character per box, and hands it to the host activity.
 * Every text change in any box runs editTextChanged. That method waits until all six boxes hold
 * text, joins them in order and passes the result to the HaveCodeListner captured in onAttach. It
 * then clears the boxes and puts focus back on the first one. Entering a box clears it, except on
 * the first focus after the view is created, which isFirstRun tracks. onResume and onPause switch
 * the window's soft-input mode, and onResume also shows the keyboard.
 */
package com.zenviria.presentation.login_signup;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.zenviria.R;
import com.zenviria.sdk.common.presentation.base.BaseFragment;

public class HaveCodeFragment extends BaseFragment {
    @BindView(R.id.code_1)
    public EditText code1;
    @BindView(R.id.code_2)
    EditText code2;
    @BindView(R.id.code_3)
    EditText code3;
    @BindView(R.id.code_4)
    EditText code4;
    @BindView(R.id.code_5)
    EditText code5;
    @BindView(R.id.code_6)
    EditText code6;
    @BindView(R.id.have_code_button)
    TextView code_button;
    /**
     * True from onCreateView until the first focus event, so the focus given to code1 at creation
     * does not wipe its text.
     */
    boolean isFirstRun;
    HaveCodeListner haveCodeListner;

    @OnTextChanged(value = {R.id.code_1, R.id.code_2, R.id.code_3, R.id.code_4, R.id.code_5, R.id.code_6}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void editTextChanged(Editable s) {
        // Runs on every character change, but the code is sent only once all six boxes are
        // non-empty.
        if (!codeIsEmpty()) {
            // Example: boxes holding 1, 2, 3, 4, 5 and 6 give "123456".
            String secretCode = code1.getText().toString() + code2.getText() + code3.getText() + code4.getText() + code5.getText() + code6.getText();
            haveCodeListner.onEnterCodePressed(secretCode);
            // Clearing code1 first makes codeIsEmpty true, so the text changes from the remaining
            // setText calls do not send the code again.
            removeCodes();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The hosting activity must implement HaveCodeListner; otherwise attaching fails with
            // a ClassCastException that names the context.
            haveCodeListner = (HaveCodeListner) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement HaveCodeListner");
        }
    }

    void removeCodes() {
        code1.setText("");
        code2.setText("");
        code3.setText("");
        code4.setText("");
        code5.setText("");
        code6.setText("");

        code1.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(code1, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnFocusChange(value = {R.id.code_1, R.id.code_2, R.id.code_3, R.id.code_4, R.id.code_5, R.id.code_6})
    void onFocusChanged(View view, final boolean hasFocus) {
        final EditText editText = (EditText) view;
        if (hasFocus) {
            if (isFirstRun) {
                isFirstRun = false;
            } else {
                // Re-entering a box erases its character so the user types over it.
                editText.setText("");
            }
            // Posted so that the keyboard request runs after the view has finished handling the
            // focus change.
            view.post(new Runnable() {
                public void run() {
                    if (hasFocus) {
                        InputMethodManager imm = (InputMethodManager) HaveCodeFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                        isFirstRun = false;
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_have_code_screen, container, false);
        ButterKnife.bind(this, view);
        isFirstRun = true;
        code1.requestFocus();
        return view;
    }

    /**
     * Returns true if any one of the six boxes is empty, not only when all of them are.
     */
    private boolean codeIsEmpty(){
        if (TextUtils.isEmpty(code1.getText().toString())) {
            return true;
        }
        if (TextUtils.isEmpty(code2.getText().toString())) {
            return true;
        }
        if (TextUtils.isEmpty(code3.getText().toString())) {
            return true;
        }
        if (TextUtils.isEmpty(code4.getText().toString())) {
            return true;
        }

        if (TextUtils.isEmpty(code5.getText().toString())) {
            return true;
        }

        if (TextUtils.isEmpty(code6.getText().toString())) {
            return true;
        }
        return false;
    }
    @Override
    public void onResume() {
        super.onResume();

        // The button is enabled only if all six boxes already hold text when the fragment resumes.
        code_button.setEnabled(!codeIsEmpty());
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(code1, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the window back to not resizing for the keyboard while this fragment is not in
        // front.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    public interface HaveCodeListner{
        void onEnterCodePressed(String code);
    }
}
