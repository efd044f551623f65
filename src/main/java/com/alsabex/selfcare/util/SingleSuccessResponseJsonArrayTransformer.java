package com.alsabex.selfcare.util;

import org.json.JSONArray;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Stateless singleton. It chains two steps over the source: the response is turned into its body
 * text (the error body when unsuccessful), then that text into a JSON array.
 */
public final class SingleSuccessResponseJsonArrayTransformer implements SingleTransformer<Response<ResponseBody>, JSONArray> {
    public static final SingleSuccessResponseJsonArrayTransformer INSTANCE = new SingleSuccessResponseJsonArrayTransformer();

    @Override
    public final SingleSource<JSONArray> apply(Single<Response<ResponseBody>> singleSource) {
        return singleSource.map(response -> {
            ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
            return body == null ? "[]" : body.string();
        }).map(text -> new JSONArray(text));
    }
}
