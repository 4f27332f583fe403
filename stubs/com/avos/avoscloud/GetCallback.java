// Stand-in for LeanCloud's fetch callback.
package com.avos.avoscloud;

public interface GetCallback<T extends AVObject> {
    void done(T object, AVException exception);
}
