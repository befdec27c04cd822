// Stand-in for React Native (com.facebook.react): holds the native modules of the host's packages and
// carries calls from the JavaScript side to their @ReactMethod methods by module and method name, as the
// bridge does. No JavaScript runs here (React Native's engine is native code): the caller plays that side.
package com.facebook.react;

import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactInstanceManager {
    private final ReactApplicationContext reactContext;
    private final Map<String, NativeModule> modules = new LinkedHashMap<>();

    ReactInstanceManager(Context context, List<ReactPackage> packages) {
        reactContext = new ReactApplicationContext(context);
        for (ReactPackage p : packages) {
            for (NativeModule m : p.createNativeModules(reactContext)) {
                modules.put(m.getName(), m);
            }
        }
    }

    public ReactApplicationContext getCurrentReactContext() {
        return reactContext;
    }

    public NativeModule getNativeModule(String name) {
        return modules.get(name);
    }

    /** Calls the module's @ReactMethod of that name with the given arguments, as JavaScript would. */
    public void callNativeMethod(String moduleName, String methodName, Object... args) {
        NativeModule module = modules.get(moduleName);
        if (module == null) throw new IllegalArgumentException("No native module " + moduleName);
        for (Method m : module.getClass().getMethods()) {
            if (m.getName().equals(methodName) && m.isAnnotationPresent(ReactMethod.class)
                    && m.getParameterCount() == args.length) {
                try {
                    m.invoke(module, args);
                    return;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    throw new IllegalStateException(cause);
                }
            }
        }
        throw new IllegalArgumentException(moduleName + " has no method " + methodName);
    }
}
