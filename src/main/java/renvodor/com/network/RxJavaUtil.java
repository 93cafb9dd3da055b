/*
 * Wraps OkGo HTTP calls in RxJava Observables and hands the unwrapped payload to an OkGobackView.
 * Each public method builds one request inside Observable.create, subscribes on the io scheduler
 * and observes on the Android main thread, so the view's Seccuss and Fail run on the main thread.
 * Every success callback goes through data_processing, which parses the body twice: first against
 * the raw ResponseData envelope to read status, code and msg, then against the caller's type to
 * pull out data. The _tohttp methods add auth headers read from Globle.authBean at call time,
 * while the OKGO_http methods send only the headers the caller passes in.
 */
package renvodor.com.network;

import android.content.Intent;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

import renvodor.com.app.Globle;
import renvodor.com.entity.account.AuthBean;
import renvodor.com.ui.activity.Forced_returnActivity;

/**
 * 调用网络的工具类
 */
public class RxJavaUtil<T> {

    /**
     * Read only when a response or error arrives, not when the request is made, so reassigning
     * this public field also redirects results of requests still in flight.
     */
    public OkGobackView view;
    //服务器返回的数据类型
    public Type type_ResponseData;
    //返回的Data数据类型
    public Type type;
    /**
     * The type argument must describe the whole response envelope, ResponseData or a subclass, not
     * only the data field, because data_processing casts the object parsed with it to
     * ResponseData<T> and calls getData on it.
     */
    public RxJavaUtil(OkGobackView view, final Type type) {
        this.view = view;
        this.type = type;
        // A TypeToken on raw ResponseData, used only for the first parse in data_processing, which
        // decides the branch from status, code and msg and never hands its data to the view.
        type_ResponseData = new TypeToken<ResponseData>() {
        }.getType();
    }

    /**
     * Plain POST with form params and headers built by the caller; no cache key or cache mode is
     * set and nothing from Globle.authBean is added, so the caller must include any auth headers
     * itself.
     */
    public void OKGO_http_post(String URL, final HttpParams data, final HttpHeaders httpHeaders) {
        // The request is issued only when subscribe runs, which subscribeOn(Schedulers.io()) moves
        // to an io thread; the emitter stays open until data_processing or the error callback ends
        // it.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {


                // tag(this) here is the anonymous ObservableOnSubscribe instance, a new object per
                // call, not the RxJavaUtil, so each request carries its own tag.
                OkGo.<String>post(URL)
                        .tag(this)
                        .params(data)
                        .headers(httpHeaders)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                data_processing(response, emitter);
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // Transport and HTTP failures drop whatever the response carried;
                                // the view only ever sees the fixed text 请求失败 through Fail.
                                Throwable e = new Throwable("请求失败");
                                emitter.onError(e);
                            }

                        });

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    // The Disposable is not stored; the stream ends only through the terminal
                    // events sent by data_processing or the error callback.
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Receives the data field of the envelope as parsed with type, already
                        // switched to the main thread by observeOn.
                        view.Seccuss(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is either 请求失败 or the server's msg field, which can be null
                        // when the envelope carries no msg.
                        view.Fail(e.getMessage());
                    }

                    // Does nothing, so a stream that completes without onNext reaches the view
                    // through neither callback.
                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same flow as OKGO_http_post but sent as a GET, so OkGo puts the params into the URL query
     * string instead of a form body.
     */
    public void OKGO_http_get(String URL, final HttpParams data, final HttpHeaders httpHeaders) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {

                OkGo.<String>get(URL)
                        .tag(this)
                        .params(data)
                        .headers(httpHeaders)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                data_processing(response, emitter);
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                Throwable e = new Throwable("请求失败");
                                emitter.onError(e);
                            }

                        });

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object o) {
                        view.Seccuss(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.Fail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获得数据
    public void Getdata_tohttp(String URL, final HttpParams data) {
        // Authenticated GET: headers come from Globle.authBean and OkGo's cache is consulted under
        // CacheMode.DEFAULT, with the same emit-to-view path as the other methods.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                // Read at every call, so a token refreshed in Globle.authBean applies to the next
                // request without rebuilding this object; when it is null the request goes out
                // with none of the three auth headers.
                AuthBean authBean = Globle.authBean;
                HttpHeaders httpHeaders = new HttpHeaders();
                if (authBean != null) {
                    // Three credentials go out as separate headers: token, tokenValue from the
                    // shop token, and Authorization built from the sns token.
                    httpHeaders.put("token", authBean.getToken());
                    httpHeaders.put("tokenValue", authBean.getShop_token());
                    httpHeaders.put("Authorization", " Bearer " + authBean.getSns_token());
                }
                // CacheMode.DEFAULT follows the HTTP cache headers. The GET, POST and DELETE
                // _tohttp methods key each cache entry by method, URL and params, so different
                // requests do not share one cache entry.
                OkGo.<String>get(URL)
                        .tag(this)
                        .params(data)
                        .headers(httpHeaders)
                        .cacheKey("GET " + URL + " " + data)            //　缓存的键
                        .cacheMode(CacheMode.DEFAULT)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                data_processing(response, emitter);
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // Logs OkGo's response message under the tag results, since the
                                // error passed on to the view replaces it with the fixed 请求失败.
                                Log.d("results", response.message());
                                Throwable e = new Throwable("请求失败");
                                emitter.onError(e);
                            }

                        });

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object o) {
                        view.Seccuss(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.Fail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //提交数据
    public void Postdata_tohttp(String URL, final HttpParams data) {
        // POST counterpart of Getdata_tohttp: form params, the same three auth headers from
        // Globle.authBean, and CacheMode.DEFAULT.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                // Snapshot of the shared login state; it is read on the io thread at subscription
                // time.
                AuthBean authBean = Globle.authBean;
                HttpHeaders httpHeaders = new HttpHeaders();
                if (authBean != null) {
                    httpHeaders.put("token", authBean.getToken());
                    httpHeaders.put("tokenValue", authBean.getShop_token());
                    httpHeaders.put("Authorization", " Bearer " + authBean.getSns_token());
                }
                OkGo.<String>post(URL)
                        .tag(this)
                        .params(data)
                        .headers(httpHeaders)
                        .cacheKey("POST " + URL + " " + data)            //　缓存的键
                        .cacheMode(CacheMode.DEFAULT)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                data_processing(response, emitter);
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                Log.d("results", response.message());
                                Throwable e = new Throwable("请求失败");
                                emitter.onError(e);
                            }

                        });

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object o) {
                        view.Seccuss(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.Fail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //删除数据
    public void Deletedata_tohttp(String URL, final HttpParams data) {
        // DELETE counterpart of Getdata_tohttp; the params still travel through OkGo's params, not
        // as a JSON body.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                AuthBean authBean = Globle.authBean;
                HttpHeaders httpHeaders = new HttpHeaders();
                if (authBean != null) {
                    httpHeaders.put("token", authBean.getToken());
                    httpHeaders.put("tokenValue", authBean.getShop_token());
                    httpHeaders.put("Authorization", " Bearer " + authBean.getSns_token());
                }
                OkGo.<String>delete(URL)
                        .tag(this)
                        .params(data)
                        .headers(httpHeaders)
                        .cacheKey("DELETE " + URL + " " + data)            //　缓存的键
                        .cacheMode(CacheMode.DEFAULT)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                data_processing(response, emitter);
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                Log.d("results", response.message());
                                Throwable e = new Throwable("请求失败");
                                emitter.onError(e);
                            }

                        });

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object o) {
                        view.Seccuss(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.Fail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //以json提交数据
    public void Postdata_tohttp_Json(String URL, final Object data) {
        // Sends data serialized with GsonUtils.toJson as a JSON request body through upJson
        // instead of form params, and unlike the form-based _tohttp methods sets no cache key or
        // cache mode.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                AuthBean authBean = Globle.authBean;
                HttpHeaders httpHeaders = new HttpHeaders();
                if (authBean != null) {
                    httpHeaders.put("token", authBean.getToken());
                    httpHeaders.put("tokenValue", authBean.getShop_token());
                    httpHeaders.put("Authorization", " Bearer " + authBean.getSns_token());
                }
                OkGo.<String>post(URL)
                        .tag(this)
                        .headers(httpHeaders)
                        .upJson(GsonUtils.toJson(data))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                data_processing(response, emitter);
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                Throwable e = new Throwable("请求失败");
                                emitter.onError(e);
                            }

                        });

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object o) {
                        view.Seccuss(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.Fail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //以json提交数据（PUT）
    public void Putdata_tohttp_Json(String URL, final Object data) {
        // Same as Postdata_tohttp_Json except the request method is PUT.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                AuthBean authBean = Globle.authBean;
                HttpHeaders httpHeaders = new HttpHeaders();
                if (authBean != null) {
                    httpHeaders.put("token", authBean.getToken());
                    httpHeaders.put("tokenValue", authBean.getShop_token());
                    httpHeaders.put("Authorization", " Bearer " + authBean.getSns_token());
                }
                OkGo.<String>put(URL)
                        .tag(this)
                        .headers(httpHeaders)
                        .upJson(GsonUtils.toJson(data))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                data_processing(response, emitter);
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                Throwable e = new Throwable("请求失败");
                                emitter.onError(e);
                            }

                        });

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object o) {
                        view.Seccuss(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.Fail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 集中控制，接口返回的那堆东西。
     */
    private void data_processing(Response<String> response, ObservableEmitter<Object> emitter) {
        // Declared up front because both 401 branches build one.
        Intent intent;
        ResponseData responseData;
        try {
            // Parsing against the raw envelope only needs the top-level fields; a body that is not
            // valid JSON makes Gson throw a RuntimeException, which the catch below turns into
            // null.
            responseData = (ResponseData) GsonUtils.fromJson(response.body(), type_ResponseData);
        } catch (RuntimeException e) {
            responseData = null;
        }
        // Unparsable bodies end here with 请求失败; the early return also skips the onComplete at the
        // end.
        if (responseData == null) {
            emitter.onError(new Throwable("请求失败"));
            return;
        }
        // Status takes precedence over code: when status is present, a status other than "200" or
        // "401" fails with msg even if code is "200".
        if (responseData.getStatus() == null) { // 无 status 时按 code 判断
            if ("200".equals(responseData.getCode())) { // 成功则返回 data
                // Second parse of the same body with the caller's type, so data is built as its
                // declared class rather than the untyped form the first pass produced.
                T data = (T) GsonUtils.fromJson(response.body(), type);
                // T is erased, so the (T) cast checks nothing; a type that does not resolve to a
                // ResponseData fails at the ResponseData<T> cast with a ClassCastException.
                emitter.onNext(((ResponseData<T>) data).getData());
            } else if ("401".equals(responseData.getCode())) { // 401 跳转 Forced_returnActivity
                // On 401 neither onNext nor onError is emitted, so the view gets neither Seccuss
                // nor Fail.
                intent=new Intent(view.getcontext(), Forced_returnActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because getcontext() may return a non-Activity
                // context, and Android refuses to start an activity from one without this flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getcontext().startActivity(intent);
            } else {
                // Any other code reports the server's msg through Fail; for example code "500"
                // with msg "x" makes the view show x.
                emitter.onError(new Throwable(responseData.getMsg()));
            }
        } else {
            // With status present, the same three-way choice is made on status alone, and code is
            // not looked at.
            if ("200".equals(responseData.getStatus())) { // 成功则返回 data
                T data = (T) GsonUtils.fromJson(response.body(), type);
                emitter.onNext(((ResponseData<T>) data).getData());
            } else if ("401".equals(responseData.getStatus())) { // 401 跳转 Forced_returnActivity
                // Same redirect as the code-based 401 branch, again emitting neither onNext nor
                // onError.
                intent=new Intent(view.getcontext(), Forced_returnActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getcontext().startActivity(intent);
            } else {
                // Non-200, non-401 status: the server's msg becomes the error text passed to Fail.
                emitter.onError(new Throwable(responseData.getMsg()));
            }
        }

        // Runs after every branch except the unparsable one; after an onError it has no effect,
        // because an RxJava create emitter ignores events once a terminal event was sent, so in
        // practice it completes only the success and 401 paths.
        emitter.onComplete();
    }
}
