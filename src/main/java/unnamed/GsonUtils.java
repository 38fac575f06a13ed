package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The shared Gson instance and a builder for parameterized types such as ApiResponse&lt;User&gt;.
 */
public class GsonUtils {
    public static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static ParameterizedType parameterizedType(Class<?> raw, Type... args) {
        return (ParameterizedType) TypeToken.getParameterized(raw, args).getType();
    }
}
