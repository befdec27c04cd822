package com.renrorex.ims.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import app.db.PrefsStore;

/**
 * Gives this installation a lasting id: made once from the Android id (or at random where that id
 * is missing or the one many old devices share) and kept in PrefsStore.
 */
public class DeviceUuidFactory {

    private static final String SHARED_ANDROID_ID = "9774d56d682e549c";

    public DeviceUuidFactory(Context context) {
        if (!TextUtils.isEmpty(PrefsStore.getDeviceUuid())) {
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID uuid;
        if (!TextUtils.isEmpty(androidId) && !SHARED_ANDROID_ID.equals(androidId)) {
            uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
        } else {
            uuid = UUID.randomUUID();
        }
        PrefsStore.setDeviceUuid(uuid.toString());
    }
}
