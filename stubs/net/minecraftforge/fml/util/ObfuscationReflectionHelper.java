// Stand-in for the game.
package net.minecraftforge.fml.util;

import java.lang.reflect.Method;

public class ObfuscationReflectionHelper {
    public static Method findMethod(Class<?> pClass, String pName, Class<?>... pParameterTypes) {
        try {
            // Looks the name up exactly as given, without Forge's name remapping.
            Method method = pClass.getDeclaredMethod(pName, pParameterTypes);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }
}
