/*
 * Generic wrapper whose one payload is read from the JSON key data_ or ratio.
 */
package com.dradetix.android.entity;

import com.google.gson.annotations.SerializedName;

public class Data<T>
{
    @SerializedName(value = "data_", alternate = "ratio")
    private T data;
    
    public T getData()
    {
        return data;
    }
}
