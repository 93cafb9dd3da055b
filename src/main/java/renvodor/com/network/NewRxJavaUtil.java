/*
 * Sends a GET or POST through OkGo with the current token header, parses the body with GsonUtils
 * into the Type given at construction, and reports to an OkGobackView. Each request is wrapped in
 * an RxJava Observable that subscribes on the io scheduler and observes on the main thread, so
 * Seccuss and Fail run on the UI thread. data_processing chooses the outcome from the model's
 * code: "1" emits the model, "401" opens Forced_returnActivity, and anything else emits an error
 * carrying the server message. Both request methods and the parser share the view and type fields.
 */
package renvodor.com.network;

import android.content.Intent;
import android.util.Log;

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

public class NewRxJavaUtil {
    public OkGobackView view;
    /**
     * Target type for parsing; if the parsed value is not a NewShopBaseModel, the cast inside the
     * try fails and the request is reported as failed.
     */
    public Type type;

    public NewRxJavaUtil(OkGobackView view, Type type){
        this.view=view;
        this.type=type;
}


    /**
     * Sends data as GET parameters; nothing is returned, and the result arrives later at
     * view.Seccuss or view.Fail.
     */
    public void Getdata_tohttp (final String URL, final HttpParams data){

        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {

                // Read when the Observable is subscribed, so a token set after construction is
                // still used; if no AuthBean is present, the request goes out without a token
                // header.
                AuthBean authBean = Globle.authBean;
                HttpHeaders httpHeaders = new HttpHeaders();
                if (authBean != null) {
                    httpHeaders.put("token", authBean.getNew_shop_token());
                }

                // Here this refers to the anonymous ObservableOnSubscribe, which becomes the tag.
                // The cache key joins the method, the URL and the string form of data.
                // CacheMode.DEFAULT follows the HTTP cache headers.
                OkGo.<String>get(URL)
                        .tag(this)
                        .params(data)

                        .headers(httpHeaders)
                        .cacheKey("GET " + URL + " " + data)

                        .cacheMode(CacheMode.DEFAULT)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                data_processing(response,emitter);

                            }

                            @Override
                            public void onError(Response<String> response) {
                                // After the base handler runs, the response message is logged and
                                // every transport failure becomes the same generic error, so the
                                // server detail is dropped.
                                super.onError(response);

                                Log.d("results", response.message());
                                Throwable throwable=new Throwable("请求失败");
                                emitter.onError(throwable);
                            }
                        });

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object object) {

                // Only a model whose code was "1" reaches this point.
                view.Seccuss(object);

            }

            @Override
            public void onError(Throwable e) {

// Receives the message of whichever Throwable was emitted: the generic failure text or the
// server's msg.
view.Fail(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }
    /**
     * Works like Getdata_tohttp but sends data as POST parameters. Its cache key starts with POST,
     * so a GET and a POST to the same URL are cached separately.
     */
    public void Postdata_tohttp(final String URL, final HttpParams data){

        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {

                AuthBean authBean = Globle.authBean;
                HttpHeaders httpHeaders = new HttpHeaders();
                if (authBean != null) {
                    httpHeaders.put("token", authBean.getNew_shop_token());
                }

                OkGo.<String>post(URL)
                        .tag(this)
                        .params(data)

                        .headers(httpHeaders)
                        .cacheKey("POST " + URL + " " + data)

                        .cacheMode(CacheMode.DEFAULT)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                data_processing(response,emitter);

                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);

                                Log.d("results", response.message());
                                Throwable throwable=new Throwable("请求失败");
                                emitter.onError(throwable);
                            }
                        });

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object object) {

                view.Seccuss(object);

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
     * Maps one raw response body onto the emitter as the model, an error, or a forced logout.
     */
    private void data_processing(Response<String> response,ObservableEmitter<Object> emitter ){
        NewShopBaseModel newShopBaseModel;
        try {
            // Gson returns null for a null or empty body. Malformed JSON throws a
            // RuntimeException, and so does a cast to the wrong model type. Each of these cases
            // ends as a null model.
            newShopBaseModel = (NewShopBaseModel) GsonUtils.fromJson(response.body(), type);
        } catch (RuntimeException e) {
            newShopBaseModel = null;
        }
        if (newShopBaseModel == null) {
            emitter.onError(new Throwable("请求失败"));
            return;
        }
        // A missing code counts as a failure and is reported with msg.
        if(newShopBaseModel.getCode()!=null){
            if ("1".equals(newShopBaseModel.getCode())) {
                emitter.onNext(newShopBaseModel);
            } else if ("401".equals(newShopBaseModel.getCode())) {
                // 登录失效，跳转到强制退出页面
                Intent p = new Intent(view.getcontext(), Forced_returnActivity.class);
                // NEW_TASK lets the launch work from a Context that may not be an Activity. On a
                // 401 the emitter gets neither onNext nor onError, only the onComplete below, so
                // the view is never called.
                p.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getcontext().startActivity(p);
            } else {
                Throwable throwable=new Throwable(newShopBaseModel.getMsg());
                emitter.onError(throwable);
            }

        }else {
            Throwable throwable=new Throwable(newShopBaseModel.getMsg());
            emitter.onError(throwable);
        }

        // Reached on every path except the null-model return. After onError, the create emitter
        // ignores this call; after onNext, it ends the stream.
        emitter.onComplete();
    }


}
