/*
 * Contract for a filter entry exposing a tag, a value and a chosen flag.
 */
package com.dradetix.android.entity;

public interface CommonFilterBean
{
    String getTag();
    String getValue();
    boolean getChoose();
}
