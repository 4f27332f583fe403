// Stand-in for LeanCloud's cloud-saved object: objects live in memory, per class name, and
// callbacks run at once on the calling thread.
package com.avos.avoscloud;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AVObject {

    static final Map<String, Map<String, Map<String, Object>>> STORE = new HashMap<>();

    private final String className;
    private String objectId;
    private final Map<String, Object> fields = new HashMap<>();

    public AVObject(String className) {
        this.className = className;
    }

    public static AVObject createWithoutData(String className, String objectId) {
        AVObject object = new AVObject(className);
        object.objectId = objectId;
        return object;
    }

    public String getObjectId() {
        return objectId;
    }

    public void put(String key, Object value) {
        fields.put(key, value);
    }

    public Object get(String key) {
        return fields.get(key);
    }

    public void save() throws AVException {
        AVOSCloud.checkInitialized();
        if (objectId == null) {
            // New ids are a dash-free random UUID of 32 hex characters, unlike the 24-character
            // ids that LeanCloud's server assigns.
            objectId = UUID.randomUUID().toString().replace("-", "");
            STORE.computeIfAbsent(className, c -> new HashMap<>()).put(objectId, new HashMap<>());
        }
        stored(className, objectId).putAll(fields);
    }

    public void saveInBackground() {
        saveInBackground(e -> { });
    }

    public void saveInBackground(SaveCallback callback) {
        try {
            save();
            callback.done(null);
        } catch (AVException e) {
            callback.done(e);
        }
    }

    /** Fetches a stored object, as AVQuery does; fails when the class holds no object with that id. */
    static AVObject fetch(String className, String objectId) throws AVException {
        AVOSCloud.checkInitialized();
        AVObject object = "_User".equals(className) ? new AVUser() : new AVObject(className);
        object.fields.putAll(stored(className, objectId));
        object.objectId = objectId;
        return object;
    }

    private static Map<String, Object> stored(String className, String objectId) throws AVException {
        Map<String, Object> stored = STORE.getOrDefault(className, new HashMap<>()).get(objectId);
        if (stored == null) {
            throw new AVException("Class " + className + " has no object with id " + objectId);
        }
        return stored;
    }
}
