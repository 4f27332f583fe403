// Stand-in for LeanCloud's login callback.
package com.avos.avoscloud;

public interface LogInCallback<T extends AVUser> {
    void done(T user, AVException exception);
}
