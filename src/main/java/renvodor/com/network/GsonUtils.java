/*
 * Static JSON helpers around Gson that build a new Gson instance on every call. All of them except
 * toJson1 register the custom Date serializer or deserializer and set the same date pattern.
 */
package renvodor.com.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.Date;

public class GsonUtils {

    /**
     * 格式化时间
     */
    public static String toJson(Object obj) {
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new UtilDateSerializer()).setDateFormat("yyyyMMddhhmmss").create();
        return gson.toJson(obj);
    }

    /**
     * 不格式化时间
     */
    public static String toJson1(Object obj) {
        // Plain Gson, so Date fields get Gson's default handling instead of the custom serializer.
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

    public static String toJson(Object obj, Type type) {
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new UtilDateSerializer()).setDateFormat("yyyyMMddhhmmss").create();
        return gson.toJson(obj, type);
    }

    /**
     * Returns Object, so callers cast to the type they passed in; NewRxJavaUtil casts the result
     * to its response model.
     */
    public static Object fromJson(String json, Type type) {
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new UtilDateDeserializer()).setDateFormat("yyyyMMddhhmmss").create();
        return gson.fromJson(json, type);
    }

    /**
     * Typed variant: the Class argument fixes the return type, so no cast is needed.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new UtilDateDeserializer()).setDateFormat("yyyyMMddhhmmss").create();
        return gson.fromJson(json, classOfT);
    }

}
