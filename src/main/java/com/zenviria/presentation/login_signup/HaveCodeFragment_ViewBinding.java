/*
 * Connects the six code boxes and the button of HaveCodeFragment to that fragment. For each box,
 * the constructor looks up the view and casts it to EditText into the fragment's field. It
 * forwards focus changes to onFocusChanged and every onTextChanged call to editTextChanged, while
 * the before and after text callbacks stay empty. Each view and its watcher are kept in paired
 * fields. This lets unbind remove exactly those listeners after it nulls the fragment's fields.
 */
package com.zenviria.presentation.login_signup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenviria.R;

public class HaveCodeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private HaveCodeFragment target;

  /**
   * Each box keeps both the view and the watcher attached to it, because removeTextChangedListener
   * needs the same watcher instance that was added.
   */
  private View code1View;

  private TextWatcher code1TextWatcher;

  private View code2View;

  private TextWatcher code2TextWatcher;

  private View code3View;

  private TextWatcher code3TextWatcher;

  private View code4View;

  private TextWatcher code4TextWatcher;

  private View code5View;

  private TextWatcher code5TextWatcher;

  private View code6View;

  private TextWatcher code6TextWatcher;

  /**
   * The source is the inflated layout. A box that is missing from it, or is not an EditText, makes
   * the lookup throw with a message naming the field, so binding stops at the first bad id.
   */
  public HaveCodeFragment_ViewBinding(final HaveCodeFragment target, View source) {
    this.target = target;

    View view;
    // The description lists every binding that depends on this id and appears in the exception if
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.code_1, "field 'code1', method 'onFocusChanged', and method 'editTextChanged'");
    target.code1 = Utils.castView(view, R.id.code_1, "field 'code1'", EditText.class);
    code1View = view;
    // Focus is forwarded together with the view and its new state, so one fragment method serves
    // all six boxes.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p0, p1);
      }
    });
    // Only onTextChanged is forwarded; it fires once the new characters are in place, so each
    // keystroke reaches the fragment exactly once.
    code1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The changed text arrives as a CharSequence and is cast to Editable, which holds for an
        // EditText's text; any other type raises an exception naming both methods.
        target.editTextChanged(Utils.castParam(p0, "onTextChanged", 0, "editTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(code1TextWatcher);
    // Boxes two to six repeat the same pattern, each with its own listener objects so that each
    // can be removed on its own.
    view = Utils.findRequiredView(source, R.id.code_2, "field 'code2', method 'onFocusChanged', and method 'editTextChanged'");
    target.code2 = Utils.castView(view, R.id.code_2, "field 'code2'", EditText.class);
    code2View = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p0, p1);
      }
    });
    code2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editTextChanged(Utils.castParam(p0, "onTextChanged", 0, "editTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(code2TextWatcher);
    // A third pair of focus listener and watcher, independent of the others.
    view = Utils.findRequiredView(source, R.id.code_3, "field 'code3', method 'onFocusChanged', and method 'editTextChanged'");
    target.code3 = Utils.castView(view, R.id.code_3, "field 'code3'", EditText.class);
    code3View = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p0, p1);
      }
    });
    code3TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editTextChanged(Utils.castParam(p0, "onTextChanged", 0, "editTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(code3TextWatcher);
    // Fourth box, bound the same way; its text change also triggers the full six-box check in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.code_4, "field 'code4', method 'onFocusChanged', and method 'editTextChanged'");
    target.code4 = Utils.castView(view, R.id.code_4, "field 'code4'", EditText.class);
    code4View = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p0, p1);
      }
    });
    code4TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editTextChanged(Utils.castParam(p0, "onTextChanged", 0, "editTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(code4TextWatcher);
    // Fifth box; its listeners call the same two fragment methods as every other box.
    view = Utils.findRequiredView(source, R.id.code_5, "field 'code5', method 'onFocusChanged', and method 'editTextChanged'");
    target.code5 = Utils.castView(view, R.id.code_5, "field 'code5'", EditText.class);
    code5View = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p0, p1);
      }
    });
    code5TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editTextChanged(Utils.castParam(p0, "onTextChanged", 0, "editTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(code5TextWatcher);
    // The last box; after it, the button is looked up as a plain TextView with no listeners.
    view = Utils.findRequiredView(source, R.id.code_6, "field 'code6', method 'onFocusChanged', and method 'editTextChanged'");
    target.code6 = Utils.castView(view, R.id.code_6, "field 'code6'", EditText.class);
    code6View = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p0, p1);
      }
    });
    code6TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editTextChanged(Utils.castParam(p0, "onTextChanged", 0, "editTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(code6TextWatcher);
    // Only a field binding, so unbind has nothing to detach for the button.
    target.code_button = Utils.findRequiredViewAsType(source, R.id.have_code_button, "field 'code_button'", TextView.class);
  }

  /**
   * Reverses the constructor: it nulls the fragment's fields first, then removes listeners and
   * drops references box by box.
   */
  @Override
  public void unbind() {
    HaveCodeFragment target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding onto the views after its view hierarchy
    // is gone.
    target.code1 = null;
    target.code2 = null;
    target.code3 = null;
    target.code4 = null;
    target.code5 = null;
    target.code6 = null;
    target.code_button = null;

    // Removing both listeners keeps the views from calling back into the fragment once it is
    // unbound.
    code1View.setOnFocusChangeListener(null);
    ((TextView) code1View).removeTextChangedListener(code1TextWatcher);
    // The watcher reference is dropped only after removal, because removal needs the same
    // instance.
    code1TextWatcher = null;
    code1View = null;
    code2View.setOnFocusChangeListener(null);
    ((TextView) code2View).removeTextChangedListener(code2TextWatcher);
    code2TextWatcher = null;
    code2View = null;
    code3View.setOnFocusChangeListener(null);
    ((TextView) code3View).removeTextChangedListener(code3TextWatcher);
    code3TextWatcher = null;
    code3View = null;
    code4View.setOnFocusChangeListener(null);
    ((TextView) code4View).removeTextChangedListener(code4TextWatcher);
    code4TextWatcher = null;
    code4View = null;
    code5View.setOnFocusChangeListener(null);
    ((TextView) code5View).removeTextChangedListener(code5TextWatcher);
    code5TextWatcher = null;
    code5View = null;
    code6View.setOnFocusChangeListener(null);
    ((TextView) code6View).removeTextChangedListener(code6TextWatcher);
    code6TextWatcher = null;
    code6View = null;
  }
}
