/*
 * An empty callback type that is passed with gameRecommend; it declares no methods.
 */
package com.zeus.user.api;

public interface OnGameRecommendCallback {
}
