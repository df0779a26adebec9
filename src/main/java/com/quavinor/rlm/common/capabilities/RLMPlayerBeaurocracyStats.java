/*
 * Declares a class that has no fields, methods or behaviour.
 */
package com.quavinor.rlm.common.capabilities;

public class RLMPlayerBeaurocracyStats {

}
