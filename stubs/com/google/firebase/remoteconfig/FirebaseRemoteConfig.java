// Stand-in for Firebase Remote Config: the server is not rebuilt here.
// SERVER_VALUES holds what the server would send: empty unless a test fills it.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final Map<String, String> SERVER_VALUES = new HashMap<>();
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> fetch() {
        fetched = new HashMap<>(SERVER_VALUES);
        return new Task<>(true);
    }

    public boolean activateFetched() {
        if (fetched == null)
            return false;
        active = fetched;
        fetched = null;
        return true;
    }

    public String getString(String key) {
        String value = active.get(key);
        return value != null ? value : "";
    }
}
