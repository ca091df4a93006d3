// Stand-in for the common utility SDK (com.bytedance.common.utility, not served): reflective field reader.
package com.bytedance.common.utility.reflect;

import java.lang.reflect.Field;

public class Reflect {
    private final Object target;

    private Reflect(Object target) {
        this.target = target;
    }

    public static Reflect on(Object target) {
        return new Reflect(target);
    }

    /** The value of the named field (searched up the class chain), or null when absent or of another type. */
    public Object get(String name, Class<?> type) {
        if (target == null) {
            return null;
        }
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                Object v = f.get(target);
                if (v == null || type == null || type.isInstance(v) || type.isPrimitive()) {
                    return v;
                }
                return null;
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
