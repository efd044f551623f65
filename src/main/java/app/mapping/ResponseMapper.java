/*
 * Implements the n_2 apply call for two kinds of delegate. For kinds 0 to 5, the delegate is a
 * function that is invoked on the argument, and its result is cast to the type that kind selects.
 * For any other kind, the delegate is a Source and the argument an Input; apply fetches from the
 * source's repository and attaches a Subscriber built from both.
 */
package app.mapping;

import com.alsabex.quilt.repo.model.QuiltResponseV2;

import billing.AccountSummary;

import model.UserProfile;

import mn.n_2;

import kotlin.jvm.internal.Intrinsics;

import qo.l_2;

import result.Outcome;
import result.Response2;

import stream.Input;
import stream.Source;
import stream.Subscriber;

@SuppressWarnings("unchecked")
public final class ResponseMapper implements n_2 {

    public final int kind;
    /**
     * Its real type depends on kind, so a delegate that does not match the kind passed with it
     * fails with ClassCastException only when apply runs.
     */
    public final Object delegate;

    public ResponseMapper(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                l_2 function1 = (l_2) delegate;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (QuiltResponseV2) function1.invoke(obj);
            case 1:
                l_2 function12 = (l_2) delegate;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                return (AccountSummary) function12.invoke(obj);
            case 2:
                l_2 function13 = (l_2) delegate;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                return (Response2) function13.invoke(obj);
            case 3:
                l_2 function14 = (l_2) delegate;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                return (Iterable) function14.invoke(obj);
            case 4:
                l_2 function15 = (l_2) delegate;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                return (UserProfile) function15.invoke(obj);
            case 5:
                l_2 function16 = (l_2) delegate;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                return (Outcome) function16.invoke(obj);
            default:
                // Both casts happen before the fetch, so a wrong argument type throws without
                // touching the repository.
                Source source = (Source) delegate;
                Input input = (Input) obj;
                return source.repository.fetch(input)
                        .d(new Subscriber(source, input));
        }
    }
}
