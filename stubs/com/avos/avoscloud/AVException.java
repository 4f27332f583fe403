// Stand-in for LeanCloud's error type.
package com.avos.avoscloud;

public class AVException extends Exception {

    public AVException(String message) {
        super(message);
    }
}
