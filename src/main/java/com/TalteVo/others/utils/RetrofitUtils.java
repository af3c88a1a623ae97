/*
 * Wraps one shared Retrofit client in helpers that send GET, form POST and multipart upload
 * requests. Each helper parses the JSON reply with a shared lenient Gson and hands the result to a
 * CallBack on the Android main thread. Callers first get the shared instance through getHttpUtils,
 * which also refreshes the stored context and preferences, then chain setClassName and one request
 * method; each returns that same instance. Request maps come from header and parameter.
 * getRefreshToken posts the stored refresh token and saves the new tokens, and both it and doGet
 * pass known session-failure codes to checkResponseCode, which opens the login screen.
 */
package com.TalteVo.others.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.TalteVo.MyApplication;
import com.TalteVo.control.newBean.bean.RefreshTokenBean;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.ConfigUtils;
import com.TalteVo.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenbenia.basic.utils.ext.StringExtKt;
import com.fenbenia.retrofit.LoggingInterceptor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class RetrofitUtils {
    private final String TAG = RetrofitUtils.class.getName();
    private static volatile RetrofitUtils httpUtils;
    /**
     * Shared by every request. The adapters let numeric fields accept quoted values from the
     * server. No converter factory is added to Retrofit, so this is the only place reply bodies
     * become objects. Numbers inside an untyped Map parse still come back as Double, which the
     * precheck in doGet depends on.
     */
    private static Gson gson = new GsonBuilder()
            .disableHtmlEscaping() // 禁用 Html 转义功能
            .registerTypeAdapter(Integer.TYPE, new IntTypeAdapter())//服务器有时返回的是“”,需要特殊处理
            .registerTypeAdapter(Integer.class, new IntTypeAdapter())//服务器有时返回的是“”,需要特殊处理
            .registerTypeAdapter(double.class, new DoubleTypeAdapter())
            .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
            .create();
    /**
     * Retrofit proxy for the API interface, bound to the base url given when the single instance
     * was created.
     */
    private final API API;
    /**
     * Label put in front of parse-error log lines. The instance is shared, so the last
     * setClassName call applies to every later request.
     */
    private String classname = "";
    /**
     * Replaced by a fresh map on each parameter call, so later calls do not change a map returned
     * earlier.
     */
    private static HashMap<String, Object> stringStringHashMap = new HashMap<>();
    private static int isOk = 0;
    /**
     * initData sets this and context on every getHttpUtils and getRefreshToken call. The toasts in
     * checkResponseCode and the token storage in getRefreshToken read them.
     */
    private static SharedPreferences bestDoInfoSharedPrefs;
    private static Context context;
    /**
     * Sets 30-second connect and write timeouts; the read timeout stays at OkHttp's default. The
     * RxJava 2 adapter lets API methods return Observable. With no converter, every method yields
     * a raw ResponseBody.
     */
    private RetrofitUtils(String url) {
        Log.e(TAG, "base url ======== " + url);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .writeTimeout(30000, TimeUnit.MILLISECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        API = retrofit.create(API.class);
    }
    /**
     * Reads int fields that may arrive as a number, a quoted number or an empty string. nextString
     * returns number and string tokens as text, so 12 and "12" both give 12, while "" and null
     * give null. "3.5" or "abc" fail parseInt and surface as JsonSyntaxException, which the
     * request methods catch, leaving a null result.
     */
    static class IntTypeAdapter extends TypeAdapter<Number> {

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                String result = in.nextString();
                if ("".equals(result)) {
                    return null;
                }
                return Integer.parseInt(result);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
    }

    /**
     * Accepts a double as a JSON number or as a string. A string goes through StringExtKt.invalid
     * with "0" before Double.valueOf, so a non-numeric result there throws NumberFormatException.
     * Null, booleans, objects and arrays give null; tokens other than number, string or null are
     * skipped so the reader stays in step.
     */
    static class DoubleTypeAdapter extends TypeAdapter<Double> {
        @Override
        public void write(JsonWriter out, Double value) throws IOException {
            out.value(value);
        }

        @Override
        public Double read(JsonReader in) throws IOException {
            Double result = null;

            if (in.peek() == JsonToken.NUMBER) {
                result = in.nextDouble();
            } else if (in.peek() == JsonToken.STRING) {
                String nextString = in.nextString();

                result = Double.valueOf(StringExtKt.invalid(nextString, "0"));

            } else if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                in.skipValue();
            }
            return result;
        }
    }
    /**
     * Refreshes the static context and preferences from the application on each call. It runs
     * before any request, so the toasts in checkResponseCode and the token code have a context.
     */
    private static void initData() {
        context = MyApplication.getContext();
        bestDoInfoSharedPrefs = CommonUtils.getInstance().getBestDoInfoSharedPrefs(context);
    }

    /**
     * Double-checked lazy creation of the single instance. url counts only on the first successful
     * call, so a later call with a different base url still gets the first client. An empty url
     * while no instance exists returns null, and a null url throws on length().
     */
    public static RetrofitUtils getHttpUtils(String url) {
        initData();
        if (httpUtils == null) {
            synchronized (RetrofitUtils.class) {
                if (httpUtils == null) {
                    if (url.length() > 0) {
                        httpUtils = new RetrofitUtils(url);
                    }
                }
            }
        }
        return httpUtils;
    }

    /**
     * Sends a GET with headers and query parameters. The call runs on the io scheduler and the
     * observer on the main thread, so callBack is invoked there. Unlike the other request methods,
     * a reply is checked for a session-failure code before it is parsed.
     */
    public <T> RetrofitUtils doGet(String url, Map<String, Object> header, Map<String, Object> map, final CallBack<T> callBack) {
        Log.e(TAG, "doGet >> url: " + url + ", header: " + header.toString());
        Log.e(TAG, "doGet >> url: " + url + ", map keys: " + map.keySet());
        // HTTP error statuses and network failures arrive in onError, not onNext, and reach
        // callBack.onError as the throwable's text.
        API.doGet(url, header, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            private T o;

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();
                    // Any reply that is not a JSON object makes the parse or containsKey throw: a
                    // top-level array, an empty body that parses to null. That is logged and
                    // ignored, so normal parsing goes on.
                    try {
                        // 业务系统状态码检查, 针对有code和msg的格式判断
                        Map map = gson.fromJson(result, Map.class);
                        if (map.containsKey("code") && map.containsKey("msg")) {
                            Object rawCode = map.get("code");
                            Object rawMsg = map.get("msg");
                            if (rawCode instanceof Number && rawMsg instanceof String) {
                                // Gson parses untyped numbers as Double, so this cast holds once
                                // rawCode is a Number. Example: {"code":10202,"msg":"x"} gives
                                // 10202.0, intValue 10202; checkResponseCode opens the login
                                // screen without a toast and returns true, and neither callback
                                // method is called.
                                Double code = (Double) map.get("code");
                                String msg = (String) map.get("msg");
                                if (checkResponseCode(url, code.intValue(), msg, false)) return;
                            }
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "precheck response body error : " + e.getMessage());
                    }

                    Log.e(TAG, "onNext >> url: " + url);
                    Log.e(TAG, "onNext >> result: " + result);
                    // This requires callBack to be an anonymous class, or a class that directly
                    // extends CallBack with a concrete type argument. A raw subclass has no
                    // ParameterizedType here, and the cast throws.
                    Type type = ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                    try {
                        // If parsing fails, o stays null and onSuccess still runs with null, so
                        // callers must treat a null result as a reply that did not match T.
                        o = gson.fromJson(result, type);
                    } catch (Exception e) {
                        Log.e(TAG, classname + "error: " + e + "\n" + result);
                    }
                    callBack.onSuccess(o);
                } catch (IOException e) {
                    Log.d(TAG, "responseBody string error : " + e.getMessage());
                    callBack.onError(e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
        return httpUtils;
    }

    /**
     * Same flow as doGet, but with form-encoded fields and no session-code precheck; callers such
     * as getRefreshToken check codes themselves. Only the length of the reply is logged, not its
     * content.
     */
    public <T> RetrofitUtils doPost(String url, Map<String, Object> header, Map<String, Object> map, final CallBack<T> callBack) {
        Log.e(TAG, "doPost >> url: " + url + ", header: " + header.toString());
        Log.e(TAG, "doPost >> url: " + url + ", map keys: " + map.keySet());
        API.doPost(url, header, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            private T o;

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String result = null;
                try {
                    result = responseBody.string();
                    Log.e(TAG, "onNext >> url: " + url);
                    Log.e(TAG, "onNext >> result length: " + result.length());
                    Type type = ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                    try {
                        o = gson.fromJson(result, type);
                    } catch (Exception e) {
                        Log.e(TAG, classname + "error: " + e);
                    }
                    callBack.onSuccess(o);
                } catch (IOException e) {
                    Log.e(TAG, "onNext: " + classname + "\n" + e.toString());
                    e.printStackTrace();
                    callBack.onError(e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
        return httpUtils;
    }

    /**
     * Posts like doPost but hands the raw body text to callBack unparsed, so the caller does any
     * JSON handling and session-code checks.
     */
    public RetrofitUtils doPostString(String url, Map<String, Object> header, Map<String, Object> map, final CallBack<String> callBack) {
        Log.e(TAG, "doPost >> url: " + url + ", header: " + header.toString());
        Log.e(TAG, "doPost >> url: " + url + ", map keys: " + map.keySet());
        API.doPost(url, header, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String result = null;
                try {
                    result = responseBody.string();
                    Log.e(TAG, "onNext >> url: " + url);
                    Log.e(TAG, "onNext >> result: " + result);
                    callBack.onSuccess(result);
                } catch (IOException e) {
                    Log.e(TAG, "onNext: " + classname + "\n" + e.toString() + "\n" + result);
                    e.printStackTrace();
                    callBack.onError(e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
        return httpUtils;
    }

    public <T> RetrofitUtils doFile(String url, File file, final CallBack<T> callBack) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        List<MultipartBody.Part> parts = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", file.getName(), requestFile).build().parts();
        API.upload(url, parts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            private T o;

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();
                    Log.e(TAG, "onNext >> url: " + url);
                    Log.e(TAG, "onNext >> result: " + result);
                    Type type = ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                    try {
                        o = gson.fromJson(result, type);
                    } catch (Exception e) {
                        Log.e(TAG, classname + "error: " + e + "\n" + result);
                    }
                    callBack.onSuccess(o);
                } catch (IOException e) {
                    e.printStackTrace();
                    callBack.onError(e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
        return httpUtils;
    }

    /**
     * Same upload as the overload above, plus request headers.
     */
    public <T> RetrofitUtils doFile(String url, Map<String, Object> header, File file, final CallBack<T> callBack) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        List<MultipartBody.Part> parts = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", file.getName(), requestFile).build().parts();
        API.upload(url, header, parts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            private T o;

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();
                    Log.e(TAG, "onNext >> url: " + url);
                    Log.e(TAG, "onNext >> result: " + result);
                    Type type = ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                    try {
                        o = gson.fromJson(result, type);
                    } catch (Exception e) {
                        Log.e(TAG, classname + "error: " + e + "\n" + result);
                    }
                    callBack.onSuccess(o);
                } catch (IOException e) {
                    e.printStackTrace();
                    callBack.onError(e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
        return httpUtils;
    }

    /**
     * Sends caller-built text parts from body plus one prepared file part, with headers. Unlike
     * the other uploads, it also logs the error text before calling callBack.onError.
     */
    public <T> RetrofitUtils doFile(String url, Map<String, Object> header, Map<String, RequestBody> body, MultipartBody.Part file, final CallBack<T> callBack) {
        Log.e(TAG, "doFile >> url: " + url + ", header: " + header.toString());
        Log.e(TAG, "doFile >> url: " + url + ", body: " + body.toString());
        Log.e(TAG, "doFile >> url: " + url + ", file: " + file.toString());
        API.upload(url, header, body, file).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            private T o;

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();
                    Log.e(TAG, "onNext >> url: " + url);
                    Log.e(TAG, "onNext >> result: " + result);
                    Type type = ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                    try {
                        o = gson.fromJson(result, type);
                    } catch (Exception e) {
                        Log.e(TAG, classname + "error: " + e + "\n" + result);
                    }
                    callBack.onSuccess(o);
                } catch (IOException e) {
                    e.printStackTrace();
                    callBack.onError(e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError >> error: " + e.getLocalizedMessage());
                callBack.onError(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
        return httpUtils;
    }

    /**
     * Returns the shared instance so a request method can be chained.
     */
    public RetrofitUtils setClassName(String className) {
        this.classname = className;
        return httpUtils;
    }

    /**
     * Builds the standard request headers: app id, version, and debug as "1" or "0" from
     * Constants.DEBUG.
     */
    public static HashMap<String, Object> header(String appid, String version) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appid", appid);
        hashMap.put("version", version);
        hashMap.put("debug", Constants.DEBUG ? "1" : "0");
        return hashMap;
    }

    /**
     * Pairs comma-separated keys with values by position: parameter("a,b", "1", "2") gives {a=1,
     * b=2}. Extra values are ignored, and more keys than values throw
     * ArrayIndexOutOfBoundsException. Keys are not trimmed, so "a, b" yields the key " b".
     */
    public static HashMap<String, Object> parameter(String keys, String... arrayValue) {
        stringStringHashMap = new HashMap<>();
        String[] strings = keys.split(",");
        for (int i = 0; i < strings.length; i++) {
            stringStringHashMap.put(strings[i], arrayValue[i]);
        }
        return stringStringHashMap;
    }

    /**
     * Returns a new empty map for callers that add entries themselves.
     */
    public static HashMap<String, Object> parameter() {
        stringStringHashMap = new HashMap<>();
        return stringStringHashMap;
    }

    interface API {
        @GET
        Observable<ResponseBody> doGet(@Url String url);

        @GET
        Observable<ResponseBody> doGet(@Url String url, @QueryMap Map<String, Object> params);

        @GET
        Observable<ResponseBody> doGetArray(@Url String url);

        @GET
        Observable<ResponseBody> doGet(@Url String url, @HeaderMap Map<String, Object> header, @QueryMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Observable<ResponseBody> doPost(@Url String url, @FieldMap Map<String, Object> map);

        /**
         * The only method that returns a Call, so it can be executed directly instead of through
         * RxJava.
         */
        @FormUrlEncoded
        @POST
        Call<ResponseBody> getRefreshToken(@Url String url, @HeaderMap Map<String, Object> header, @FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST
        Observable<ResponseBody> doPost(@Url String url, @HeaderMap Map<String, Object> header, @FieldMap Map<String, Object> map);

        @Multipart
        @POST
        Observable<ResponseBody> upload(@Url String url, @Part List<MultipartBody.Part> part);

        @Multipart
        @POST
        Observable<ResponseBody> upload(@Url String url, @HeaderMap Map<String, Object> header, @Part List<MultipartBody.Part> part);

        @Multipart
        @POST
        Observable<ResponseBody> upload(@Url String url, @HeaderMap Map<String, Object> header, @PartMap Map<String, RequestBody> maps, @Part MultipartBody.Part file);
    }

    /**
     * Both methods are called on the main thread. For a parsed reply, onSuccess may receive null
     * when the body did not match T.
     */
    public abstract static class CallBack<T> {
        public abstract void onSuccess(T returnVo);
        public abstract void onError(String errorMsg);
    }

    interface ArrayCallBack {
        void onSuccess(String returnVo);
        void onError(String errorMsg);
    }

    /**
     * Posts the stored refresh token, the device id and the force flag f to the refresh endpoint.
     * An empty string is sent when no token is stored. Constants.NEWURL is the base only if no
     * instance exists yet.
     */
    public static void getRefreshToken(int f, CallBack<String> callback){
        initData();
        String refresh_token = bestDoInfoSharedPrefs.getString("refresh_token_main", "");
        HashMap<String,Object> map = new HashMap<>();
        Log.e("Resp", "getRefreshToken: " + (refresh_token.isEmpty() ? "no token" : "token present"));
        map.put("refresh_token", refresh_token);
        map.put("device_id", ConfigUtils.getInstance().getDeviceId(context));
        map.put("force", f);
        getHttpUtils(Constants.NEWURL).doPost("api/login/refreshToken", header("5001", "1.7.0"), map, new RetrofitUtils.CallBack<RefreshTokenBean>() {
            @Override
            public void onSuccess(RefreshTokenBean returnVo) {
                // Success needs a non-null reply, non-null data and code 0. Code 0 with null data
                // falls to the else branch, where checkResponseCode returns false and the caller
                // gets onError with msg.
                if (returnVo != null && returnVo.getData() != null && returnVo.getCode() == 0) {
                    // The callback runs before the new tokens are written, so code inside it that
                    // reads the stored tokens sees the old values.
                    callback.onSuccess(returnVo.getData().getAccess_token());
                    String new_access_token = returnVo.getData().getAccess_token();
                    String refresh_token_main = returnVo.getData().getRefresh_token();
                    // createToken records when the token was received, in milliseconds. commit
                    // writes synchronously, so the tokens are stored by the time onSuccess
                    // returns.
                    long millis = System.currentTimeMillis();
                    SharedPreferences.Editor edit = bestDoInfoSharedPrefs.edit();
                    edit.putLong("createToken",millis);
                    edit.putString("new_access_token", new_access_token);
                    edit.putString("refresh_token_main", refresh_token_main);
                    edit.commit();
                } else {
                    // A null reply means the body could not be parsed into RefreshTokenBean, so
                    // the user is sent to log in and the callback is not called.
                    if (returnVo == null) {
                        MyApplication.toLoginActivity();
                    } else {
                        // 统一处理错误码
                        if (!checkResponseCode("api/login/refreshToken", returnVo.getCode(), returnVo.getMsg(), true)) {
                            // When checkResponseCode handles the code, it shows a toast and the
                            // callback gets no call at all.
                            callback.onError(returnVo.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }


    /**
     * Returns true after opening the login screen for a known session failure, with a short toast
     * of the server's message when showMessage is set. false leaves handling to the caller. Codes
     * 10002, 10101 and 10115 match only with their exact message text, so message must be non-null
     * for them; 10202 matches any message.
     */
    private static boolean checkResponseCode(String url, int code, String message, boolean showMessage){
        // refresh_token错误
        if(code == 10002 && message.equals("refresh_token\u9519\u8bef")){
            MyApplication.toLoginActivity();
            if (showMessage) {
                Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        // 用户登录标识错误
        if(code == 10101 && message.equals("\u7528\u6237\u767b\u5f55\u6807\u8bc6\u9519\u8bef")){
            // api/user/getInfo 的此错误码交由调用方处理
            if (url.equals("api/user/getInfo")) return false;

            // For every url except api/user/getInfo, this session error is handled here.
            MyApplication.toLoginActivity();
            if (showMessage) {
                Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        // 登录已过期
        if(code == 10115 && message.equals("Already expired")){
            // 10115 matches with this English text or with the text checked next. Any other
            // message with 10115 falls through and returns false.
            MyApplication.toLoginActivity();
            if (showMessage) {
                Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        // 用户登录状态失效
        if(code == 10115 && message.equals("\u7528\u6237\u767b\u5f55\u72b6\u6001\u5931\u6548")){
            MyApplication.toLoginActivity();
            if (showMessage) {
                Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        // Checked last and compared by code alone, so any message with 10202 sends the user to log
        // in.
        if(code == 10202){
            MyApplication.toLoginActivity();
            if (showMessage) {
                Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        return false;
    }
}
