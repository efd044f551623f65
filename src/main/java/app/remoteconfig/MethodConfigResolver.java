/*
 * Backs the remote-config proxy. Kind 0 builds an invoker for a Method only on a cache miss, and
 * that invoker comes from the proxy's shared provider, login preference and Gson together with the
 * method's own annotation and return type.
 */
package app.remoteconfig;

import com.alsabex.fbrc.FirebaseRemoteConfigMethod;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;

import app.api.annotations.UserCheckedMethod;
import java.util.function.Supplier;
import login.LoginPreference;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless Function singletons picked by kind: 0 turns a Method into its cached MethodInvoker,
 * any other kind unwraps a Supplier by calling get().
 */
public final class MethodConfigResolver implements Function {

    /**
     * This is the instance that ConfigInvocationHandler uses for every non-Object proxy call.
     */
    public static final MethodConfigResolver CONFIG_RESOLVER = new MethodConfigResolver(0);
    public static final MethodConfigResolver UNWRAPPER = new MethodConfigResolver(1);
    public final int kind;

    public MethodConfigResolver(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object object) {
        switch (this.kind) {
            case 0: {
                final Method it = (Method)object;
                Intrinsics.checkNotNullParameter(it, "it");
                final Map<Method, MethodInvoker<?>> methodCache = RemoteConfigProxy.methodCache;
                MethodInvoker methodInvoker;
                // The first lookup takes no lock, so cache hits skip synchronization; a miss
                // builds the invoker while holding the cache's monitor.
                if ((methodInvoker = methodCache.get(it)) == null) {
                    synchronized (methodCache) {
                        final ValueResolver valueResolver = RemoteConfigProxy.provider;
                        final LoginPreference fallbackSource = RemoteConfigProxy.loginPreference;
                        final boolean hasValueResolver = valueResolver != null;
                        // These checks run on each cache miss, so resolving an uncached method
                        // before RemoteConfigProxy.provider and loginPreference are set throws
                        // IllegalStateException; cached methods skip the checks.
                        if (!hasValueResolver) {
                            final String message2 = "Check failed.".toString();
                            throw new IllegalStateException(message2);
                        }
                        final boolean hasFallbackSource = fallbackSource != null;
                        if (!hasFallbackSource) {
                            final String message3 = "Check failed.".toString();
                            throw new IllegalStateException(message3);
                        }
                        final UserCheckedMethod config;
                        // A method without UserCheckedMethod yields a null annotation. The
                        // NullPointerException that the null check raises is rethrown as
                        // IllegalStateException.
                        try {
                            final Annotation annotation = it.getAnnotation(UserCheckedMethod.class);
                            Intrinsics.checkNotNullExpressionValue(annotation, "method.getAnnotation(UserCheckedMethod::class.java)");
                            config = (UserCheckedMethod)annotation;
                        }
                        catch (NullPointerException ex) {
                            throw new IllegalStateException(("Method not annotated with Config"));
                        }
                        final Gson gson = RemoteConfigProxy.gson;
                        // getReturnType gives the raw class, so any generic type arguments of the
                        // return type are not passed to the invoker.
                        final Class returnType = it.getReturnType();
                        Intrinsics.checkNotNullExpressionValue(returnType, "method.returnType");
                        methodInvoker = new FirebaseRemoteConfigMethod<Object>(valueResolver, fallbackSource, gson, config, (Class<Object>)returnType);
                        methodCache.put(it, methodInvoker);
                    }
                }
                return methodInvoker;
            }
            default: {
                // Kinds other than 0 expect a java.util.function.Supplier and return whatever
                // get() returns, null included; any other input fails the cast.
                final Supplier t = (Supplier)object;
                return t.get();
            }
        }
    }
}
