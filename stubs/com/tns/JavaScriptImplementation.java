// Stand-in for NativeScript's Android runtime: names the JavaScript file that implements a class.
package com.tns;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JavaScriptImplementation {
    String javaScriptFile();
}
