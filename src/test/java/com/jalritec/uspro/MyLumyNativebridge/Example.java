/*
 * Runs the bridge once under Robolectric, as a host app would, and prints the resolved phone sign
 * without asserting anything.
 */
package com.jalritec.uspro.MyLumyNativebridge;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Does a host app's part: loads the package and calls the bridge as JavaScript would. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // The package returns the bridge as its only module, so index 0 is the bridge; the cast is
        // needed because NativeModule has no getPhoneSign.
        NativeModule bridge = new MyLumyRNNativeBridgePackage().createNativeModules(context).get(0);
        ((MyLumyRNNativeBridge) bridge).getPhoneSign(new PromiseImpl(
                args -> System.out.println(bridge.getName() + ".getPhoneSign() -> " + args[0]), null));
    }
}
