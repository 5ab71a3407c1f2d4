/*
 * Registers a React Native package that contributes one native module, MyLumyRNNativeBridge, and
 * no view managers, and also provides a static device-signature helper. The signature is "a"
 * followed by a tagged identifier: the IMEI, else the SIM serial, else a random UUID kept in
 * SharedPreferences so that later calls return the same id.
 */
package com.jalritec.uspro.MyLumyNativebridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class MyLumyRNNativeBridgePackage implements ReactPackage {
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The package defines no native views, so React Native registers none from it.
        return Collections.emptyList();
    }

    /**
     * 得到的是 imei、sn 或者是本地保存的唯一 id（前两者无权限时跳过）
     *
     * @param context 上下文
     * @return 以 "a" 开头、后接上面任一值的字符串
     */
    public static String Lumyhwhw_getPhoneSign(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("a");
        // Any exception other than the SecurityExceptions caught inside falls through to the outer
        // catch, which still falls back to the stored UUID.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String tmDevice = null;
            try {
                // getDeviceId throws SecurityException without the phone-state permission;
                // catching it lets the SIM serial and UUID fallbacks run.
                tmDevice = tm.getDeviceId();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            // Example: IMEI "123" returns "aimei123".
            if (!TextUtils.isEmpty(tmDevice)) {
                sb.append("imei");
                sb.append(tmDevice);
                return sb.toString();
            }
            String snStr = null;
            try {
                snStr = tm.getSimSerialNumber();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(snStr)) {
                sb.append("sn");
                sb.append(snStr);
                return sb.toString();
            }
            // Reached only when both hardware ids are empty, giving "aid" plus the UUID.
            String uuid = Lumyhwhw_getUUID(context);
            if (!TextUtils.isEmpty(uuid)) {
                sb.append("id");
                sb.append(uuid);
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The prefix "a" was appended before the try, so this also yields "aid" followed by
            // the UUID.
            sb.append("id").append(Lumyhwhw_getUUID(context));
        }
        return sb.toString();
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();

        // Each call builds a fresh module bound to the given context.
        modules.add(new MyLumyRNNativeBridge(reactContext));

        return modules;
    }


    private static String Lumyhwhw_getUUID(Context context) {
        // The private "uuid" file and key keep the generated id across launches until app data is
        // cleared.
        SharedPreferences prefs = context.getSharedPreferences("uuid", Context.MODE_PRIVATE);
        String id = null;
        if (prefs != null) {
            id = prefs.getString("uuid", ""); //hereafter "" is the default value
        }

        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            // commit writes synchronously, so the id is stored before it is returned.
            prefs.edit().putString("uuid", id).commit();
        }

        return id;
    }
}
