/*
 * Reports that real-name certification passed, or gives its failure code and message.
 */
package com.zeus.user.api;

public interface OnRealNameCertificationListener {

    void onSuccess();

    void onFailed(int code, String msg);
}
