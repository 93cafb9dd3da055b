/*
 * Lazily created singleton over one private SharedPreferences file; the Context comes from
 * AppManager's Application on first use. Primitive values are stored directly, while objects and
 * lists are turned into JSON strings with a shared Gson and parsed back on read. Every write uses
 * apply(), so disk writes happen asynchronously, but later reads through the same
 * SharedPreferences already see the new value.
 */
package renvodor.dradetix.baseproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import renvodor.dradetix.baseproject.base.AppManager;

/**
 * SharedPreferences封装，对象和列表以Gson转成JSON保存
 */
public class SPUtils {
    private static final String SP_NAME = "dradetix_sp";
    /**
     * volatile, so the double-checked lock in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile SPUtils sInstance;

    private final SharedPreferences mSharedPreferences;
    private final Gson mGson = new Gson();

    private SPUtils(Context context) {
        // getApplicationContext() keeps the singleton from holding whatever Context was passed in.
        mSharedPreferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        if (sInstance == null) {
            synchronized (SPUtils.class) {
                // Checked again inside the lock, so two threads that both pass the first check
                // still create only one instance.
                if (sInstance == null) {
                    sInstance = new SPUtils(AppManager.getAppManager().getApplication());
                }
            }
        }
        return sInstance;
    }

    public void saveString(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * @return 没有保存过时为空串
     */
    public String getString(String key) {
        return mSharedPreferences.getString(key, "");
    }

    public void saveBoolean(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mSharedPreferences.getBoolean(key, defaultValue);
    }

    public void saveObject(String key, Object object) {
        mSharedPreferences.edit().putString(key, mGson.toJson(object)).apply();
    }

    /**
     * @return 没有保存过或无法解析时为null
     */
    public <T> T getObject(String key, Class<T> clazz) {
        // A null default separates a missing key from a stored value. Parse errors are caught and
        // also give null.
        String json = mSharedPreferences.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return mGson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void saveList(String key, List<?> list) {
        mSharedPreferences.edit().putString(key, mGson.toJson(list)).apply();
    }

    /**
     * @return 保存的列表(ArrayList)，没有保存过或无法解析时为空列表
     */
    public <T> List<T> getList(String key, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        String json = mSharedPreferences.getString(key, null);
        if (json == null) {
            return list;
        }
        try {
            // Each element is parsed on its own with the element class, because a List<T> target
            // type would be erased. JSON that is not an array yields an empty list. A bad element
            // ends the loop, so the list keeps the items parsed before it.
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement element : array) {
                list.add(mGson.fromJson(element, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public boolean isDataExist(String key) {
        return mSharedPreferences.contains(key);
    }

    public void remove(String key) {
        mSharedPreferences.edit().remove(key).apply();
    }
}
