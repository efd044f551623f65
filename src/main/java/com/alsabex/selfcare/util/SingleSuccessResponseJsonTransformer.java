package com.alsabex.selfcare.util;

import org.json.JSONObject;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Stateless, so the shared INSTANCE is reused instead of creating a new transformer. Turns a
 * successful response into the JSON object of its body; an unsuccessful one into that of its error
 * body.
 */
public final class SingleSuccessResponseJsonTransformer implements SingleTransformer<Response<ResponseBody>, JSONObject> {
    public static final SingleSuccessResponseJsonTransformer INSTANCE = new SingleSuccessResponseJsonTransformer();

    @Override
    public final SingleSource<JSONObject> apply(Single<Response<ResponseBody>> singleSource) {
        return singleSource.map(response -> {
            ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
            return new JSONObject(body == null ? "{}" : body.string());
        });
    }
}
