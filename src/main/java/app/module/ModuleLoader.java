/*
 * Loads a class by name, builds it with its no-argument constructor and returns it as a
 * GlideModule. Every failure becomes an unchecked exception. An unknown name gives an
 * IllegalArgumentException, while a reflection failure or a non-GlideModule instance gives a
 * RuntimeException.
 */
package app.module;

import com.bumptech.glide.module.GlideModule;
import text.TagErrorMessages;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Instantiates a module class by its name.
 */
@Deprecated
public final class ModuleLoader {

    public static GlideModule loadModule(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module;
        try {
            // getDeclaredConstructor also finds a non-public constructor, but newInstance then
            // fails with IllegalAccessException. A constructor that throws arrives here as
            // InvocationTargetException.
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            module = constructor.newInstance();
        } catch (InstantiationException e) {
            // throwLoadError always throws, but Java's definite-assignment rules cannot tell, so
            // the AssertionError lets module count as assigned after the try.
            throwLoadError(clazz, e);
            throw new AssertionError();
        } catch (IllegalAccessException e) {
            throwLoadError(clazz, e);
            throw new AssertionError();
        } catch (NoSuchMethodException e) {
            throwLoadError(clazz, e);
            throw new AssertionError();
        } catch (InvocationTargetException e) {
            throwLoadError(clazz, e);
            throw new AssertionError();
        }

        if (!(module instanceof GlideModule)) {
            throw new RuntimeException(TagErrorMessages.build(module, "Expected instanceof GlideModule, but found: "));
        }

        return (GlideModule) module;
    }

    public static void throwLoadError(Class<?> clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz,
                e);
    }
}
