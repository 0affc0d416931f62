// Stand-in for NativeScript's Android runtime: gives JavaScript the inherited equals and hashCode.
package com.tns;

public interface NativeScriptHashCodeProvider {
    boolean equals__super(Object other);

    int hashCode__super();
}
