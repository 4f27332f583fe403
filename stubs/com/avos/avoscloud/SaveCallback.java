// Stand-in for LeanCloud's save callback.
package com.avos.avoscloud;

public interface SaveCallback {
    void done(AVException exception);
}
