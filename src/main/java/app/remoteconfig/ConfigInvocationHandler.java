/*
 * Handles calls on a dynamic proxy. Methods declared by Object run against this handler itself;
 * every other method is resolved by CONFIG_RESOLVER into a cached MethodInvoker, which is then
 * called with the arguments.
 */
package app.remoteconfig;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import io.reactivex.functions.Function;

public class ConfigInvocationHandler implements InvocationHandler {
    public final Object[] EMPTY_ARGS = new Object[0];

    public ConfigInvocationHandler(final Function cachedMethodResolver) {

    }

    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        // A Java proxy passes null args for a no-argument method, so the empty array is used
        // instead.
        return ((MethodInvoker)MethodConfigResolver.CONFIG_RESOLVER.apply(method))
                .invoke(args == null ? EMPTY_ARGS : args);
    }
}
