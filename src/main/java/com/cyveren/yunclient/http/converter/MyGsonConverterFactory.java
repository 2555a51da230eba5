/*
 * Retrofit converter factory that turns response bodies into the declared return type with a
 * single Gson held per factory. For each type it looks up a Gson TypeAdapter and hands it, with
 * the type, to MyGsonResponseBodyConverter. It handles only responses, so request bodies are left
 * to other factories.
 */
package com.cyveren.yunclient.http.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter factory whose responses are read by MyGsonResponseBodyConverter.
 */
public final class MyGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory(new Gson());
    }

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A converter is returned for every type, so Retrofit never asks a later factory to
        // convert a response.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new MyGsonResponseBodyConverter<>(gson, adapter, type);
    }
}
