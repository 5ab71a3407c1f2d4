/*
 * React Native module whose getPhoneSign resolves the JavaScript promise with the device sign from
 * MyLumyRNNativeBridgePackage.Lumyhwhw_getPhoneSign.
 */
package com.jalritec.uspro.MyLumyNativebridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class MyLumyRNNativeBridge extends ReactContextBaseJavaModule {
    public MyLumyRNNativeBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds the module by this name, and the package test asserts it verbatim.
        return "MyLumyRNNativeBridge";
    }

    @ReactMethod
    public void getPhoneSign(Promise promise) {
        promise.resolve(MyLumyRNNativeBridgePackage.Lumyhwhw_getPhoneSign(getReactApplicationContext()));
    }
}
