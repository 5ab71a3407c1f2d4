/*
 * Robolectric tests for the package and its phone-sign rules. The package registers one bridge
 * module and no view managers. The sign is "aimei" plus the device ID when one is present,
 * otherwise "asn" plus the SIM serial. Without phone-state permission it is "aid" plus a UUID
 * stored in the "uuid" preferences and reused on later calls.
 */
package com.jalritec.uspro.MyLumyNativebridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.TelephonyManager;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyLumyRNNativeBridgePackageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the system TelephonyManager, which lets each test set the device ID, SIM serial
     * and permission that the sign reads.
     */
    private final ShadowTelephonyManager tm = shadowOf(app.getSystemService(TelephonyManager.class));

    @Test
    public void registersBridgeThatResolvesPhoneSign() {
        MyLumyRNNativeBridgePackage pkg = new MyLumyRNNativeBridgePackage();
        ReactApplicationContext context = new ReactApplicationContext(app);
        List<NativeModule> modules = pkg.createNativeModules(context);
        assertEquals(1, modules.size());
        assertEquals("MyLumyRNNativeBridge", modules.get(0).getName());
        assertTrue(pkg.createViewManagers(context).isEmpty());
        // A one-element array lets the lambda store the value. Resolve runs inside getPhoneSign,
        // so the array is filled before the assertion.
        String[] resolved = new String[1];
        ((MyLumyRNNativeBridge) modules.get(0)).getPhoneSign(new PromiseImpl(args -> resolved[0] = (String) args[0], null));
        assertEquals(MyLumyRNNativeBridgePackage.Lumyhwhw_getPhoneSign(app), resolved[0]);
    }

    @Test
    public void phoneSignTakesImeiThenSimSerial() {
        tm.setDeviceId("351");
        tm.setSimSerialNumber("8986");
        assertEquals("aimei351", MyLumyRNNativeBridgePackage.Lumyhwhw_getPhoneSign(app));
        // Clearing the device ID makes the sign fall back to the SIM serial.
        tm.setDeviceId(null);
        assertEquals("asn8986", MyLumyRNNativeBridgePackage.Lumyhwhw_getPhoneSign(app));
    }

    @Test
    public void phoneSignWithoutPermissionUsesStoredUuid() {
        tm.setDeviceId("351");
        tm.setSimSerialNumber("8986");
        tm.setReadPhoneStatePermission(false);
        String sign = MyLumyRNNativeBridgePackage.Lumyhwhw_getPhoneSign(app);
        assertEquals("aid" + app.getSharedPreferences("uuid", 0).getString("uuid", null), sign);
        // A second call gives the same sign, so the UUID is kept rather than regenerated.
        assertEquals(sign, MyLumyRNNativeBridgePackage.Lumyhwhw_getPhoneSign(app));
    }
}
