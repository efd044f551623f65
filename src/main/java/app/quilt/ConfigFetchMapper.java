/*
 * Serves as an RxJava mapping Function whose meaning is chosen by kind. For kinds 0 to 12, source
 * is a Kotlin Function1 that is called on the input, and its result is cast to the type that kind
 * expects. Any other kind treats source as a RemoteConfigSource and the input as a trigger name.
 * It then returns a Maybe chain that reads config from the cache store and falls back to the
 * remote fetcher, or goes straight to the remote fetcher when the config flags and the trigger
 * call for it. Both paths end in the same fetch strategy.
 */
package app.quilt;

import app.core.dispatch.DroppedEventsReporter;

import com.alsabex.quilt.repo.model.QuiltResponseV2;
import com.alsabex.selfcare.v2.faq.viewmodel.FaqViewModel;

import language.SupportedLanguageRequest;

import in.s_2;
import in.z;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybeCreate;
import io.reactivex.internal.operators.maybe.MaybeFlatten;
import io.reactivex.internal.operators.maybe.MaybeSwitchIfEmpty;
import io.reactivex.internal.operators.maybe.MaybeZipArray;

import java.util.List;
import java.util.Objects;

import app.listeners5.FragmentCallbacks;
import app.listeners5.MultiTaskCallable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.rx.CallableMaybe;
import app.rx.EmptyMaybe;
import app.rx.FallbackChain;
import app.rx.RxDefaults;
import app.rx.ThreadPool;

import app.repo.CacheLoader;
import app.repo.CacheStore;
import app.repo.CachedValueMapper;
import app.repo.ConfigFlags;
import app.repo.EmptyHandler;
import app.repo.FallbackMapper;
import app.repo.FetchStrategy;
import app.repo.FetchTask;
import app.repo.RemoteConfigSource;
import app.repo.ValueSelector;

import app.transform.ResultTransform;

import app.map.MappingFunction;

import app.ui.CallbackDispatcher;

import app.util.ArrayUtils;

import app.ops.Combiner;

import app.bills.BillsItem;

public final class ConfigFetchMapper
implements Function
{
    public final int kind;
    public final Object source;

    public ConfigFetchMapper(Object object, int n) {
        this.kind = n;
        this.source = object;
    }

    public final Object apply(Object object) {
        switch (this.kind) {
            default: {
                // Only kinds outside 0 to 12 reach this branch. Here source must be a
                // RemoteConfigSource and the input a String trigger, or the casts throw
                // ClassCastException.
                RemoteConfigSource this_ = (RemoteConfigSource)this.source;
                String trigger = (String)object;
                CacheStore store = this_.store;
                // Throws NullPointerException before any stream is assembled if the source has no
                // store.
                Objects.requireNonNull(store);
                MultiTaskCallable multiTaskCallable = new MultiTaskCallable(store, 2);
                CallableMaybe callableMaybe = new CallableMaybe<>(multiTaskCallable);
                Maybe stored = store.local.load(RxDefaults.defaultValue()).f(new FragmentCallbacks(store, 0));
                // In RxJava's MaybeSwitchIfEmpty, the first argument is the primary source. So the
                // callable-backed Maybe is tried first, and the stored value is used only if it
                // completes without a value.
                MaybeSwitchIfEmpty storedOrCallable = new MaybeSwitchIfEmpty(callableMaybe, stored);
                MappingFunction mappingFunction = new MappingFunction(store, 5);
                Maybe cached = new FallbackChain<>(storedOrCallable, mappingFunction).e(new ResultTransform(store, 26)).f(FallbackMapper.INSTANCE).e(CachedValueMapper.INSTANCE).l(EmptyMaybe.INSTANCE);
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this_, 1);
                CacheLoader cacheLoader = new CacheLoader(this_, 0);
                EmptyHandler emptyHandler = new EmptyHandler(this_, trigger, 1);
                androidx.fragment.app.a_2 fallback = androidx.fragment.app.a_2.f;
                // Both branches end by flat-mapping through fetchStrategy, which receives whatever
                // the cache or remote path emits, along with the trigger, the cache loader, the
                // empty handler and the fallback.
                FetchStrategy fetchStrategy = new FetchStrategy(this_, trigger, cacheLoader, emptyHandler, fallback);
                // fetcher.fetch() runs while the chain is assembled, on every apply, whichever
                // branch is chosen later.
                Maybe remote = this_.fetcher.fetch().e(ValueSelector.INSTANCE).c(ThreadPool.mainThread()).l(Maybe.i(ThreadPool.mainThread()));
                // The getId and fetch(false) calls also run at assembly time, and each is wrapped
                // with the executor in its own Maybe. MaybeZipArray emits one combined value only
                // after both succeed, and it completes empty if either completes empty.
                MaybeCreate idMaybe = new MaybeCreate(new DroppedEventsReporter(this_.firebase.getId(), this_.executor));
                MaybeCreate tokenMaybe = new MaybeCreate(new DroppedEventsReporter(this_.firebase.fetch(false), this_.executor));
                Combiner combiner = Combiner.INSTANCE;
                Functions.Array2Func zipper = new Functions.Array2Func(combiner);
                MaybeZipArray maybeZipArray = new MaybeZipArray(new MaybeSource[]{idMaybe, tokenMaybe}, zipper);
                Maybe installation = maybeZipArray.k(this_.scheduler.main);
                // fetchTask carries the zipped installation Maybe and is the flat-map step applied
                // to the remote value in both branches.
                FetchTask fetchTask = new FetchTask(this_, installation, 1);
                final ConfigFlags configFlags = this_.flags;
                in.e_2 result;
                // On a fresh install, the fetch is forced only when the trigger is exactly
                // "ON_FOREGROUND"; otherwise it is forced exactly when the device is a test
                // device. For example, freshInstall true, testDevice true and trigger "ON_RESUME"
                // give false, so the cache path is used. A null trigger throws here only on a
                // fresh install.
                if (configFlags.freshInstall ? trigger.equals("ON_FOREGROUND") : configFlags.testDevice) {
                    ArrayUtils.log(String.format("Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s", this_.flags.testDevice, this_.flags.freshInstall));
                    // The forced path never touches cached: the remote value goes through
                    // fetchTask and then through fetchStrategy.
                    Maybe forced = new MaybeFlatten(remote, fetchTask);
                    result = new MaybeFlatten(forced, fetchStrategy).p();
                } else {
                    Maybe fetched = new MaybeFlatten(remote, fetchTask).f(callbackDispatcher);
                    // Here cached is the primary source, so the remote fetch, fetchTask and
                    // callbackDispatcher are reached only when cached completes without a value.
                    MaybeSwitchIfEmpty cachedOrFetched = new MaybeSwitchIfEmpty(cached, fetched);
                    result = new MaybeFlatten(cachedOrFetched, fetchStrategy).p();
                }
                return result;
            }
            // Kinds 1 to 12 each call the Function1 in source and cast its result to one expected
            // type. A wrong type throws ClassCastException, and a null result passes through
            // unchanged.
            case 12: {
                Function1 function1 = (Function1)this.source;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Object)(SupportedLanguageRequest)function1.invoke(object);
            }
            case 11: {
                Function1 function1 = (Function1)this.source;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Object)(s_2)function1.invoke(object);
            }
            case 10: {
                Function1 function1 = (Function1)this.source;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Object)(s_2)function1.invoke(object);
            }
            case 9: {
                Function1 function1 = (Function1)this.source;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Object)(FaqViewModel.State.Content)function1.invoke(object);
            }
            case 8: {
                Function1 function1 = (Function1)this.source;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Object)(s_2)function1.invoke(object);
            }
            case 7: {
                Function1 function1 = (Function1)this.source;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Object)((String)function1.invoke(object));
            }
            case 6: {
                Function1 function1 = (Function1)this.source;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Object)(s_2)function1.invoke(object);
            }
            case 5: {
                Function1 function1 = (Function1)this.source;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Object)((List)function1.invoke(object));
            }
            case 4: {
                Function1 function1 = (Function1)this.source;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Object)(BillsItem)function1.invoke(object);
            }
            case 3: {
                Function1 function1 = (Function1)this.source;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Object)(BillsItem)function1.invoke(object);
            }
            case 2: {
                Function1 function1 = (Function1)this.source;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Object)(z)function1.invoke(object);
            }
            case 1: {
                Function1 function1 = (Function1)this.source;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Object)(QuiltResponseV2)function1.invoke(object);
            }
            // Kind 0 has no body, so it leaves the switch and reaches the Boolean-returning call
            // below, which only kind 0 reaches.
            case 0:
        }
        Function1 function1 = (Function1)this.source;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (Boolean)function1.invoke(object);
    }
}
