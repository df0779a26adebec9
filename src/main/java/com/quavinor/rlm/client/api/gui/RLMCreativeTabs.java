/*
 * Declares an empty class with no members or behaviour.
 */
package com.quavinor.rlm.client.api.gui;

public class RLMCreativeTabs
{

}
