/*
 * Checks calls and field reads made by name through reflection on JDK classes: instance and static
 * methods, a variant that returns an int, a static field, and a variant that turns a thrown
 * exception into null.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ReflectUtilTest {
    @Test
    public void methodsAndFieldsAreReachedByName() throws Exception {
        // an Integer argument finds an int parameter
        assertEquals("bc", ReflectUtil.invokeMethod("abcdef", String.class, "substring", 1, 3));
        assertEquals(2, ReflectUtil.invokeForInt("abc", "indexOf", "c"));
        assertEquals(Integer.MAX_VALUE, ReflectUtil.getStaticField("java.lang.Integer", "MAX_VALUE"));
        // Giving the parameter types explicitly selects parseInt(String) among its overloads.
        assertEquals(42, ReflectUtil.invokeStaticMethod("java.lang.Integer", "parseInt", new Object[]{"42"}, new Class<?>[]{String.class}));
        // a method that throws gives null
        assertNull(ReflectUtil.invokeMethodSafely("abc", "substring", 5));
    }
}
