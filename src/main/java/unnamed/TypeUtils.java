package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Resolves the type arguments a subclass gives to a generic base class.
 */
public class TypeUtils {

    /**
     * Walks from subclass up to base, substituting type variables on the way. An argument left
     * open by the subclass comes back as its TypeVariable.
     */
    public static Type[] getTypeArguments(Class<?> base, Class<?> subclass) {
        Map<TypeVariable<?>, Type> resolved = new HashMap<>();
        Class<?> current = subclass;
        while (current != null && current != base) {
            Type superType = current.getGenericSuperclass();
            Class<?> superClass = current.getSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                TypeVariable<?>[] vars = superClass.getTypeParameters();
                for (int i = 0; i < vars.length; i++) {
                    Type arg = args[i];
                    if (arg instanceof TypeVariable && resolved.containsKey(arg)) {
                        arg = resolved.get(arg);
                    }
                    resolved.put(vars[i], arg);
                }
            }
            current = superClass;
        }
        if (current == null) {
            throw new IllegalArgumentException(subclass + " does not extend " + base);
        }
        TypeVariable<?>[] vars = base.getTypeParameters();
        Type[] result = new Type[vars.length];
        for (int i = 0; i < vars.length; i++) {
            result[i] = resolved.containsKey(vars[i]) ? resolved.get(vars[i]) : vars[i];
        }
        return result;
    }
}
