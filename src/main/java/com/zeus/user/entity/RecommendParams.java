/*
 * An empty parameter type that is passed with gameRecommend; it holds no fields.
 */
package com.zeus.user.entity;

public class RecommendParams {
}
