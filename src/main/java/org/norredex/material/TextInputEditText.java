/*
 * Lets a NativeScript implementation in vendor.js drive Material's TextInputEditText. Each
 * constructor registers the instance with the runtime only after the superclass has been built,
 * and the pre-IME key dispatch is handed to JavaScript. The __super methods expose the inherited
 * hashCode and equals.
 */
package org.norredex.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.tns.JavaScriptImplementation;
import com.tns.NativeScriptHashCodeProvider;

@JavaScriptImplementation(javaScriptFile = "./vendor.js")
public class TextInputEditText extends com.google.android.material.textfield.TextInputEditText implements NativeScriptHashCodeProvider {
	public TextInputEditText(Context context) {
                super(context);
                com.tns.Runtime.initInstance(this);
            }
	public TextInputEditText(Context context, AttributeSet attrs) {
                super(context, attrs);
                com.tns.Runtime.initInstance(this);
            }
	public TextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
                super(context, attrs, defStyleAttr);
                com.tns.Runtime.initInstance(this);
            }



	public boolean dispatchKeyEventPreIme(KeyEvent event) {
    Object[] args = new Object[1];
    args[0] = event;
    // The JavaScript result is unboxed to boolean, so a null return would throw.
    return (boolean) com.tns.Runtime.callJSMethod(this, "dispatchKeyEventPreIme", boolean.class, args);
}

	  public int hashCode__super() {
	    return super.hashCode();
	  }

	  public boolean equals__super(Object other) {
	    return super.equals(other);
	  }
}
