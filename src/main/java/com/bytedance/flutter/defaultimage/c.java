/*
 * Resolves an Android drawable resource id from a drawable name. It first reads the field of that
 * name from the nested drawable class of "<package>.R". Failing that, it calls a
 * getDrawableId(String) method found by reflection on this same class. Results are kept in static
 * maps shared by all callers, and -1 means no id was found.
 */
package com.bytedance.flutter.defaultimage;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public class c {

    /**
     * Ids returned by the reflective fallback, keyed by drawable name; only positive results are
     * stored.
     */
    private static HashMap<String, Integer> drawableIdCache = new HashMap<String, Integer>();
    /**
     * Ids read from R drawable fields, keyed by drawable name alone, so the same name under two
     * packages shares one entry.
     */
    private static HashMap<String, Integer> resourceIdCache = new HashMap<String, Integer>();
    /**
     * Maps "<package>.R" to its nested drawable class so getDeclaredClasses runs only once for
     * each package where that class is found.
     */
    private static HashMap<String, Class> drawableClassCache = new HashMap<String, Class>();
    private static Class resolverClass;
    private static Method getDrawableIdMethod;
    private static boolean initialized = false;

    /**
     * Tries the R lookup first, then the cache, then the reflective method, whose result is
     * returned as is even when zero or negative; -1 comes back only if that method is unavailable
     * or throws.
     */
    public static int resolveDrawableId(String packageName, String driableStr) {
        int id = findDrawableIdInR(packageName, driableStr);
        if (id > 0) {
            return id;
        }
        if (drawableIdCache.containsKey(driableStr)) {
            return drawableIdCache.get(driableStr);
        }

        // Fall back to a getDrawableId method looked up by reflection, only tried once.
        if (!initialized) {
            try {
                // The flag is set before the lookup, so a failed lookup is never retried; the
                // fields then stay null and the invoke step below is skipped.
                initialized = true;
                resolverClass = Class.forName("com.bytedance.flutter.defaultimage.c");
                getDrawableIdMethod = resolverClass.getMethod("getDrawableId", String.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (resolverClass != null && getDrawableIdMethod != null) {
            try {
                // The Object result is unboxed to int; a null or non-Integer return throws, is
                // caught, and the method falls through to -1.
                int result = (int) getDrawableIdMethod.invoke(resolverClass, driableStr);
                if (result > 0) {
                    drawableIdCache.put(driableStr, result);
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return -1;
    }

    /**
     * The cache is checked before the arguments, so a cached name is returned even when
     * packageName is empty.
     */
    private static int findDrawableIdInR(String packageName, String driableStr) {
        if (resourceIdCache.containsKey(driableStr)) {
            return resourceIdCache.get(driableStr);
        }
        if (TextUtils.isEmpty(packageName)) {
            return -1;
        }
        if (TextUtils.isEmpty(driableStr)) {
            return -1;
        }
        // For example, "com.example.app" gives the key "com.example.app.R", whose nested class
        // named drawable holds one static int field per drawable.
        String key = packageName + ".R" ;
        Class resourceClass = null;
        // If R loads but has no drawable class, nothing is cached, so the class scan is repeated
        // on every call.
        if (drawableClassCache.containsKey(key)) {
            resourceClass = drawableClassCache.get(key);
        } else {
            try {
                Class rClass = Class.forName(key);

                Class<?> classes[] = rClass.getDeclaredClasses();
                for(Class<?> claz: classes) {
                    if (claz != null && "drawable".equals(claz.getSimpleName())) {
                        resourceClass = claz;
                        drawableClassCache.put(key, claz);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (resourceClass != null) {
            try {
                Field f = resourceClass.getField(driableStr);
                // The object argument is ignored for a static field; an unknown name throws
                // NoSuchFieldException, which is caught, giving -1.
                int ret = f.getInt(resourceClass);
                resourceIdCache.put(driableStr, ret);
                return ret;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }
}
