// Stand-in for LeanCloud's query: fetches an object by id from the in-memory store.
package com.avos.avoscloud;

public class AVQuery<T extends AVObject> {

    private final String className;

    public AVQuery(String className) {
        this.className = className;
    }

    @SuppressWarnings("unchecked")
    public void getInBackground(String objectId, GetCallback<T> callback) {
        try {
            callback.done((T) AVObject.fetch(className, objectId), null);
        } catch (AVException e) {
            callback.done(null, e);
        }
    }
}
