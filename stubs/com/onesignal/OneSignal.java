package com.onesignal;

import com.appizona.yehiahd.fastsave.FastSave;

import java.util.UUID;

/**
 * Stand-in for the OneSignal push service, which no registry serves and which is not rebuilt here:
 * it hands this install one player id, made on first use and kept.
 */
public class OneSignal {

    private static final String KEY = "onesignal_player_id";

    public static String getPlayerId() {
        FastSave store = FastSave.getInstance();
        if (!store.isKeyExists(KEY)) {
            store.saveString(KEY, UUID.randomUUID().toString());
        }
        return store.getString(KEY, null);
    }
}
