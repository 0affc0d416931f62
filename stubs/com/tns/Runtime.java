// Stand-in for NativeScript's Android runtime, whose V8 does not load on the JVM: the JavaScript
// side gives each method body through define, and callJSMethod runs it.
package com.tns;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

public final class Runtime {
    private static final Map<String, BiFunction<Object, Object[], Object>> bodies = new ConcurrentHashMap<>();

    public static void define(String methodName, BiFunction<Object, Object[], Object> body) {
        bodies.put(methodName, body);
    }

    public static void initInstance(Object instance) {
    }

    /**
     * Ignores returnType, which the real runtime uses to convert the JavaScript result.
     */
    public static Object callJSMethod(Object javaObject, String methodName, Class<?> returnType, Object[] args) {
        return bodies.get(methodName).apply(javaObject, args);
    }
}
