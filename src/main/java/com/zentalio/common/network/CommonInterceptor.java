/*
 * An OkHttp interceptor that rewrites each POST request with a JSON body so that only the object
 * under its "data" key is sent, logs every request URL and response body, and turns any failure
 * while proceeding down the chain into a synthetic 503 reply. intercept calls rebuildRequest,
 * which hands POSTs to rebuildPostRequest; form and multipart bodies pass through unchanged. A
 * static map of common parameters, filled by setCommonParam or updateOrInsertCommonParam, is read
 * by rebuildGetRequest, which appends it to a URL's query string.
 */
package com.zentalio.common.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentalio.common.utils.LocalLogUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONObject;

public class CommonInterceptor implements Interceptor {

    //公共参数
    private static Map<String, String> commonParams;

    /**
     * 初始化公共参数
     *
     * @param commonParams
     */
    public synchronized static void setCommonParam(Map<String, String> commonParams) {
        // A null argument leaves the current parameters untouched rather than clearing them.
        if (commonParams == null) {
            return;
        }
        if (CommonInterceptor.commonParams != null) {
            // Clearing first makes the map mirror the new argument exactly, so keys missing from
            // it are dropped.
            CommonInterceptor.commonParams.clear();
        } else {
            // 初始化时直接赋值，会导致在使用的时候，由于是引用给其他类中的commonParams的某个参数赋值时，导致两边commonParams参数都改变的错误
            CommonInterceptor.commonParams = new HashMap<String, String>();
        }

        for (String key : commonParams.keySet()) {
            CommonInterceptor.commonParams.put(key, commonParams.get(key));
        }
    }

    /**
     * 根据key来更新公共参数（没有则新增）
     */
    public synchronized static void updateOrInsertCommonParam(String key, String value) {
        // The map is created lazily here, so this works even if setCommonParam has never been
        // called.
        if (commonParams == null) {
            commonParams = new HashMap<>();
        }
        commonParams.put(key, value);

    }

    @Override
    public synchronized Response intercept(Chain chain) throws IOException {

        //重构新的okHttpRequest对象
        Request oldRequest = chain.request();
        // Non-POST requests come back as the same object, while POSTs are rebuilt with a new body.
        Request oldNewRequest = rebuildRequest(oldRequest);


        // Any exception from proceeding, including IOException, is caught below, so callers
        // receive a 503 response instead of an exception.
        try {

            //拿到返回的okHttpResponse对象和返回状态
            Response oldResponse = chain.proceed(oldNewRequest);

            try {

                Charset UTF8 = Charset.forName("UTF-8");
                // peekBody copies the bytes without consuming the real body, so the caller can
                // still read oldResponse afterwards; Long.MAX_VALUE means the whole body is
                // buffered.
                ResponseBody responseBody = oldResponse.peekBody(Long.MAX_VALUE);
                InputStreamReader isr = new InputStreamReader(responseBody.byteStream(), UTF8);
                BufferedReader buff = new BufferedReader(isr);
                StringBuilder response = new StringBuilder();
                // readLine strips line breaks, so a multi-line body is logged as one joined line.
                String line = buff.readLine();
                while (line != null) {
                    response.append(line);
                    line = buff.readLine();
                }
                LocalLogUtil.d("data", "response: " + response.toString());


            } catch (final Exception e) {
                // Failures while logging are reported, but they do not affect the response that is
                // returned.
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                LocalLogUtil.d(e.getMessage(), e.toString());
            }

            return oldResponse;

        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            LocalLogUtil.d("data", "network error: " + e.getMessage());
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // The body is a small JSON object with code -1 and msg network_error, matching the
            // declared media type.
            ResponseBody respBody = ResponseBody.create(mediaType, "{\"code\":-1,\"msg\":\"network_error\"}");
            // The synthetic response reuses the rebuilt request and takes the exception message as
            // its status text, falling back to Network Error when that message is null.
            return new Response.Builder()
                    .request(oldNewRequest)
                    .protocol(Protocol.HTTP_1_1)
                    .code(503)
                    .message(e.getMessage() == null ? "Network Error" : e.getMessage())
                    .body(respBody)
                    .build();
        }

    }

    /**
     * 将请求体写出为字节数组
     */
    public static byte[] toByteArray(RequestBody input) throws IOException {
        // The body is serialized into an okio Buffer and then copied out in 4096-byte chunks; an
        // empty body yields an empty array.
        Buffer buffer = new Buffer();
        input.writeTo(buffer);

        InputStream in = buffer.inputStream();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer2 = new byte[4096];
        int n = 0;
        while (-1 != (n = in.read(buffer2))) {
            output.write(buffer2, 0, n);
        }
        return output.toByteArray();
    }

    /**
     * 重构新的okHttpRequest
     *
     * @param oldRequest
     * @return
     * @throws IOException
     */
    private Request rebuildRequest(Request oldRequest) throws IOException {

        Request newRequest = null;


        // The method comparison is exact and case-sensitive.
        if ("POST".equals(oldRequest.method())) {
            newRequest = rebuildPostRequest(oldRequest);
        } else {
            //不需要重构非POST请求
            newRequest = oldRequest;
        }

        String requestUrl = newRequest.url().toString();
        LocalLogUtil.d("data", "requestUrl: " + requestUrl);

        return newRequest;
    }

    /**
     * 重构POST请求，JSON请求体只保留其中 data 字段的内容；
     * 表单和 multipart 请求体保持不变
     */
    private Request rebuildPostRequest(Request request) {

        HashMap<String, String> params = new HashMap<>();


        RequestBody requestBody = request.body();
        // Form and multipart bodies are kept as they are and fall through to the rebuild at the
        // end.
        if (requestBody instanceof FormBody) {
            requestBody = request.body();

        } else if (requestBody instanceof MultipartBody) {
            //formdata 数据格式
            requestBody = request.body();

        } else {

            JSONObject body = null;
            try {

                // A zero length gives an empty object, while an unknown length of -1 still goes
                // through parsing.
                if (requestBody.contentLength() == 0) {
                    body = new JSONObject();
                } else {
                    body = new JSONObject(getParamContent(requestBody));
                }


                JSONObject req = new JSONObject();
                //如果请求体存在data数据，拿到数据重构一份新的Data中原有的数据
                if (body.has("data")) {
                    // Example: {"data":{"a":1},"sign":"x"} becomes {"a":1}, and a body without
                    // data becomes {}. If data is not an object, getJSONObject throws and the
                    // original body is kept.
                    req = body.getJSONObject("data");
                }
                JsonParser parser = new JsonParser();
                // The org.json object is reparsed with Gson only to produce its string form; the
                // cast holds because req is always a JSON object.
                JsonElement reqJsonElement = parser.parse(req.toString());
                // 需要执行的request
                JsonObject reqObject = (JsonObject) reqJsonElement;

                // The original content type is kept, so the reduced payload is sent with the same
                // media type.
                RequestBody newRequestBody = RequestBody.create(requestBody.contentType(), reqObject.toString());


                LocalLogUtil.d("data", getParamContent(newRequestBody));
                return request.newBuilder()
                        .method(request.method(), newRequestBody)
                        .build();
            } catch (Exception e) {
                // On any failure, such as a body that is not valid JSON, control falls through and
                // the original body is sent.
                e.printStackTrace();
            }
        }

        return request.newBuilder()
                .method(request.method(), requestBody)
                .build();

    }

    private String getParamContent(RequestBody requestBody) throws IOException {
        final Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        // Decodes the serialized body as UTF-8 regardless of its declared charset.
        final String content = buffer.readUtf8();

        return content;
    }



    /**
     * 重构GET请求，将公共参数拼接到URL上
     *
     * @param oldRequest
     * @return
     */
    private Request rebuildGetRequest(Request oldRequest) {

        // With no common parameters, the original request is returned unchanged.
        if (commonParams == null || commonParams.size() == 0) {
            return oldRequest;
        }

        HttpUrl oldHttpUrl = oldRequest.url();
        String oldUrl = oldHttpUrl.toString();

        int index = oldUrl.lastIndexOf("?");

        StringBuilder newUrl = new StringBuilder(oldUrl);

        if (index == -1) {
            newUrl.append("?");
        }

        for (String key : commonParams.keySet()) {
            newUrl.append("&");
            newUrl.append(key);
            newUrl.append("=");
            newUrl.append(commonParams.get(key));
        }

        Request newRequest = oldRequest.newBuilder()
                .url(newUrl.toString())
                .build();
        return newRequest;
    }


}
