package renvodor.com.http.service;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import renvodor.com.entity.response.BaseListResponse;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.entity.shop.AddShopCartRequest;
import renvodor.com.entity.shop.OrderStatusBean;
import renvodor.com.entity.shop.ShopBannerItemBean;
import renvodor.com.entity.shop.ShopBean;
import renvodor.com.entity.shop.ShopCartBean;
import renvodor.com.entity.shop.ShopDetailBean;

/**
 * describe:  商店 相关接口
 */
public interface ShopService {

    //获取商品详情
    // ID:商品ID
    @GET("https://shop.backend.example/api.php/goods/detail/{id}")
    Observable<BaseResponse<ShopDetailBean>> getShopDetail(@Path("id") String shopId);

    //获取商品详情
    // ID:商品ID
    @GET("https://shop.backend.example/api.php/goods/detail/{id}")
    Observable<BaseResponse<JsonObject>> getShopDetail2(@Path("id") String shopId);


    //商品列表
    /*
        请求参数:
        页数：page
        每页记录数: page_size
     */
    @FormUrlEncoded
    @POST("https://shop.backend.example/api.php/Goods/goodsTypeList")
    Observable<BaseResponse<ShopBean>> getShopIndexList(@Field("page") int page, @Field("page_size") int page_size);

    //获取 商品的购物订单状态
    @GET("https://shop.backend.example/api.php/Order/getOrderStatus")
    Observable<BaseResponse<OrderStatusBean>> getShopOrderStatus();

    //添加购物车
    //goods_id：商品ID
    //goods_spec_key：商品规格ID
    //goods_num：数量

    //关于 cart_detail的 格式如下
    //    {"goods_id":539,"goods_spec_key":"1_1","goods_num":1},
    //    {"goods_id":456,"goods_spec_key":"1_1","goods_num":4}

    @FormUrlEncoded
    @POST("https://shop.backend.example/api.php/goods/cart")
    Observable<BaseResponse> addShopCart(@Field("cart_detail") String cart_detail);

    //以请求体添加购物车
    @POST("https://shop.backend.example/api.php/goods/cart")
    Observable<BaseResponse> addShopCart(@Body AddShopCartRequest bean);


    // 获取 购物车列表
    @GET("https://shop.backend.example/api.php/goods/cart")
    Observable<BaseResponse<ShopCartBean>> getShopCartList();


    //删除 购物车
    //删除多个同时 传入 带 "," 号 如 1022,123
    @FormUrlEncoded
    @HTTP(path = "https://shop.backend.example/api.php/goods/cart", method = "DELETE", hasBody = true)
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Observable<BaseResponse> deleteShopCart(@Field("del_id") String del_id);


    // 修改商品数量
    //cartid:购物车id,num:数量
    @FormUrlEncoded
    @POST("https://shop.backend.example/api.php/goods/cartNum")
    Observable<BaseResponse> updateShopCart(@Field("cartid") String cartid, @Field("num") int count);


    //获取商品banner图 的信息
    @POST("https://shop.backend.example/api.php/shop/getShopCategoryAdvPosition")
    Observable<BaseListResponse<ShopBannerItemBean>> getShopBanner();


    //商品 购物 支付
    @FormUrlEncoded
    @POST("https://shop.backend.example/api.php/pay/payOrder")
    Observable<BaseResponse<Object>> shopOrderPay(@Field("out_trade_no") String out_trade_no,
                                                  @Field("pay_type") String pay_type,
                                                  @Field("pay_password") String pay_password,
                                                  @Field("num") String num);
}
