/*
 * Wraps ShopService calls for payment, the goods list, banners, cart edits, goods details and
 * order statuses, subscribing on the RxJava io scheduler and observing on the Android main thread.
 * Most methods return the server's BaseResponse untouched, so the caller tests success. The banner
 * list, the second detail call and the order status call strip the wrapper first, and the banner
 * list uses its own inline check to do so.
 */
package renvodor.com.http.repository;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import renvodor.dradetix.baseproject.http.BaseRepository;
import renvodor.com.app.exception.ServerCodeErrorException;
import renvodor.com.app.rxjava.BaseRespIntercept;
import renvodor.com.entity.response.BaseListResponse;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.entity.shop.OrderStatusBean;
import renvodor.com.entity.shop.ShopBannerItemBean;
import renvodor.com.entity.shop.ShopBean;
import renvodor.com.entity.shop.ShopCartBean;
import renvodor.com.entity.shop.ShopDetailBean;
import renvodor.com.http.service.ShopService;

public class ShopRepository extends BaseRepository<ShopService> {
    @Override
    protected Class<ShopService> getServiceClass() {
        return ShopService.class;
    }

    /**
     * 兑换支付
     */
    public Observable<BaseResponse<Object>> payOrder(String orderSn, String accountId, String couponId, String groupon_id) {
        // All four identifiers, including the coupon and groupon_id, are forwarded as strings, and
        // the result is a BaseResponse with an untyped Object payload.
        return getRequestService().shopOrderPay(orderSn, accountId, couponId, groupon_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取商品列表
     */
    public Observable<BaseResponse<ShopBean>> getShopIndexList(int page, int pageSize) {
        // page and pageSize are passed straight to the service with no bounds check.
        return getRequestService().getShopIndexList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取商店顶部轮播数据
     */
    public Observable<List<ShopBannerItemBean>> getShopBannerList() {
        // The banner endpoint returns a list-shaped response, so the inline mapper reads
        // getListData instead of going through BaseRespIntercept.
        return getRequestService().getShopBanner()
                .map(new Function<BaseListResponse<ShopBannerItemBean>, List<ShopBannerItemBean>>() {
                    @Override
                    public List<ShopBannerItemBean> apply(BaseListResponse<ShopBannerItemBean> response) throws Exception {
                        // A failed server code is thrown as a ServerCodeErrorException built from
                        // the whole response, and the subscriber receives it as onError.
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getListData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取商城购物车列表
     */
    public Observable<BaseResponse<ShopCartBean>> getShopCartList() {
        return getRequestService().getShopCartList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加商品到购物车中
     */
    public Observable<BaseResponse> addShopCart(String id) {
        return getRequestService().addShopCart(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除购物车
     */
    public Observable<BaseResponse> deleteShopCart(String id) {
        return getRequestService().deleteShopCart(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新购物车的 数量
     */
    public Observable<BaseResponse> updateShopCart(String id, int count) {
        // count is sent as the new quantity for the cart entry id; zero or negative values are not
        // filtered here.
        return getRequestService().updateShopCart(id, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取商品详情
     */
    public Observable<BaseResponse<ShopDetailBean>> getShopDetail(String goodsId) {
        return getRequestService().getShopDetail(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取商品详情
     */
    public Observable<JsonObject> getShopDetail2(String goodsId) {
        // Unlike getShopDetail, this unwraps the payload and returns an untyped Gson JsonObject,
        // so fields must be read by name.
        return getRequestService().getShopDetail2(goodsId)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取商城订单状态列表
     */
    public Observable<OrderStatusBean> getShopOrderStatus() {
        // The intercept unwraps the OrderStatusBean payload.
        return getRequestService().getShopOrderStatus()
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
