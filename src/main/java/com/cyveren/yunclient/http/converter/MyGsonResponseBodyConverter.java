/*
 * Converts a raw HTTP body into the declared type with Gson. When Gson cannot map it, a BaseMode
 * holding only the JSON's code and msg is returned instead. The body is read once into a string,
 * its code is read with JSONObject, and the body is closed in every case.
 */
package com.cyveren.yunclient.http.converter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.cyveren.yunclient.entity.base.BaseMode;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

/**
 * 自定义返回结果解析
 */
public final class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private Type mType;

    MyGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        mType = type;

    }


    @Override
    public T convert(ResponseBody value) {
        String response;
        JSONObject jsonObject;
        int code;
        try {
            // string() consumes the body, so the text is kept and reused for both the JSONObject
            // and the Gson parse.
            response = value.string();
            jsonObject = new JSONObject(response);
            // optInt yields 0 when code is absent or not numeric, and 0 takes the non-200 branch.
            code = jsonObject.optInt("code");
            if (200 == code) {
                try {
                    return gson.fromJson(response, mType);
                } catch (JsonSyntaxException e) {
                    BaseMode model = new BaseMode();
                    model.setCode(code);
                    model.setMessage(jsonObject.optString("msg"));
                    // The fallback is a BaseMode whatever T is, with code and message set and no
                    // data.
                    return (T) model;
                }
            } else {
                try{
                    return gson.fromJson(response, mType);
                }catch (Exception e){
                    BaseMode model = new BaseMode();
                    model.setCode(code);
                    model.setMessage(jsonObject.optString("msg"));
                    return (T) model;
                }
            }

        } catch (Exception e) {
            // A failure outside the inner fallbacks, such as a body that is not a JSON object,
            // surfaces as a RuntimeException carrying only the original message.
            throw new RuntimeException(e.getMessage());
        } finally {
            value.close();
        }
    }
}
