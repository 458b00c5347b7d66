package com.sydatra.mz;

import com.sankuai.waimai.router.annotation.RouterProvider;
import com.sankuai.waimai.router.annotation.RouterService;
import com.sydatra.ssclubm.MyApplication;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's one service registry. Each class below names the interfaces it serves in its
 * @RouterService; a static @RouterProvider method hands out its instance, else one instance is
 * made and kept when the class is a singleton.
 */
public class ServiceLocator {
    private static final Class<?>[] SERVICES = {
            MyApplication.class, UserStore.class, AppEnvironment.class, AppNetwork.class, QuickReplyStore.class,
            DiamondStore.class, SearchHistoryStore.class,
    };
    private static final Map<Class<?>, Object> singletons = new HashMap<>();

    /** Null when no class serves the interface. */
    public static synchronized <T> T get(Class<T> type) {
        for (Class<?> service : SERVICES) {
            RouterService info = service.getAnnotation(RouterService.class);
            if (Arrays.asList(info.interfaces()).contains(type)) {
                return type.cast(instance(service, info.singleton()));
            }
        }
        return null;
    }

    private static Object instance(Class<?> service, boolean singleton) {
        try {
            for (Method method : service.getMethods()) {
                if (method.isAnnotationPresent(RouterProvider.class)) {
                    return method.invoke(null);
                }
            }
            Object instance = singletons.get(service);
            if (instance == null) {
                instance = service.getDeclaredConstructor().newInstance();
                if (singleton) {
                    singletons.put(service, instance);
                }
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + service.getName(), e);
        }
    }
}
