/*
 * The result of a server request: the response text on success, or a status code and a message on
 * failure.
 */
package com.zeus.core.callback;

public interface RequestCallback {

    void onSuccess(String result);

    void onFailed(int code, String message);
}
