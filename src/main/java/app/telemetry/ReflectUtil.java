/*
 * Reflection helpers that call declared instance or static methods and read public static fields
 * by name. invokeMethod does the core work: it derives parameter types from the arguments and
 * forces access. If the call fails, it returns null and passes the target's own exception to the
 * error tracer. invokeMethodSafely and invokeForInt build on it.
 */
package app.telemetry;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtil {
    public ReflectUtil() {
        super();
    }

    public static Object invokeMethod(Object object, Class<?> clazz, String methodName, Object...args) throws Exception {
        Object result = null;
        // Every argument must be non-null, since its runtime class selects the declared method to
        // look up.
        Class[] paramTypes = new Class[args.length];
        int count = args.length;
        int index = 0;
        while(index < count) {
            paramTypes[index] = args[index].getClass();
            // boxed integers are looked up as primitive int parameters
            if(paramTypes[index] == Integer.class) {
                paramTypes[index] = Integer.TYPE;
            }

            ++index;
        }

        // Only methods declared on clazz itself are found, not inherited ones; a missing method
        // throws to the caller.
        Method method = clazz.getDeclaredMethod(methodName, paramTypes);
        if(!method.isAccessible()) {
            method.setAccessible(true);
        }

        try {
            result = method.invoke(object, args);
        }
        catch(Throwable e) {
            try {
                if(e instanceof InvocationTargetException) {
                    ErrorTracer.trace(((InvocationTargetException)e).getTargetException(), "Reflect", "invokeMethod " + methodName);
                }
            }
            catch(Throwable ignored) {
            }
        }

        return result;
    }

    public static Object invokeMethodSafely(Object target, String methodName, Object...args) {
        Object result = null;
        try {
            // The lookup uses the target's own runtime class, and every failure, including a
            // missing method, becomes null.
            result = ReflectUtil.invokeMethod(target, target.getClass(), methodName, args);
        }
        catch(Throwable ignored) {
        }

        return result;
    }

    public static Object getStaticField(String className, String fieldName) throws Exception {
        Class clazz = Class.forName(className);
        Field field = clazz.getField(fieldName);
        field.setAccessible(true);
        // getField finds only public fields; for a static field, the object passed to get is
        // ignored.
        return field.get(clazz);
    }

    public static Object invokeStaticMethod(String className, String methodName, Object[] params, Class<?>[] types) throws Exception {
        Method method = Class.forName(className).getDeclaredMethod(methodName, types);
        if(!method.isAccessible()) {
            method.setAccessible(true);
        }

        return method.invoke(null, params);
    }

    public static int invokeForInt(Object target, String methodName, Object...args) throws Exception {
        return ((Integer)ReflectUtil.invokeMethodSafely(target, methodName, args)).intValue();
    }
}
