/*
 * Base hosts and the full endpoint URLs built on them, grouped by feature. Callers send requests
 * to these strings, and GlobalHttpHandlerImpl compares request URLs against DOMAIN_SHOP to decide
 * which requests get signed headers. Fields of an interface are implicitly public static final.
 * Apart from WEB_SHOP_URL, every value here is a constant expression, so the compiler copies the
 * value into each class that uses it. After any edit, every user must be recompiled or it keeps
 * the old value.
 */
package renvodor.com.http;

public interface Api {

    /**
     * Version segment that goes between "api/" and the endpoint path in API_DOMAIN.
     */
    public static final String API_VERSION = "v2/";
    /**
     * DOMAIN and DOMAIN_USER hold the same string. User, certification and wallet URLs therefore
     * go to the same host as the DOMAIN-based URLs, and changing only one of the two separates
     * them.
     */
    public static final String DOMAIN = "https://member.mainservice.example/";
    public static final String DOMAIN_USER = "https://member.mainservice.example/";

    // 基本地址
    public static final String API_DOMAIN = DOMAIN + "api/" + API_VERSION;
    /**
     * Base for the URL_499 and URL_Get constants below. These URLs do not start with DOMAIN_SHOP,
     * so they still get the signing headers.
     */
    public static final String DOMAIN_NEW_SHOP = "http://partnershop.example/";

    public static final String DOMAIN_OTC = "https://otc.mainservice.example/";
    public static final String DOMAIN_PAY = "https://payment.mainservice.example/";
    public static final String DOMAIN_ADVERT = "https://ad.mainservice.example/";
    /**
     * Any request URL beginning with this exact prefix, "api.php/" included, counts as a shop
     * request in GlobalHttpHandlerImpl.isShopRequest. Such requests get no signing headers, only
     * the auth tokens.
     */
    public static final String DOMAIN_SHOP = "https://shop.mainservice.example/api.php/";
    public static final String DOMAIN_PKG = "https://package.mainservice.example/";
    public static final String DOMAIN_SNS = "https://sns.mainservice.example/";
    public static final String DOMAIN_TASK = "https://task.mainservice.example/";
    public static final String DOMAIN_UPLOAD = "https://upload.mainservice.example/";

    /**
     * This is not a constant expression because it calls currentTimeMillis. It is evaluated once,
     * when Api is first initialized, so the timestamp stays fixed for the rest of the process. For
     * example, millis 1000 gives DOMAIN + "shop/?timestamp=1000/#/".
     */
    public static final String WEB_SHOP_URL = Api.DOMAIN + "shop/?timestamp=" + System.currentTimeMillis() + "/#/";

    public static final String MY_MDD = DOMAIN_OTC + "log/myStcsLog";

    public static final String URL_499SHOP = DOMAIN_NEW_SHOP + "shop/api.Goods/getList";
    public static final String URL_499LOGIN = DOMAIN_NEW_SHOP + "member/api.passport/login";
    public static final String URL_499getCode = DOMAIN_NEW_SHOP + "publics/api.pay/getCode";
    public static final String URL_499ADDCART = DOMAIN_NEW_SHOP + "shop/api.flow/addCart";
    public static final String URL_499ADDORDER = DOMAIN_NEW_SHOP + "shop/api.flow/addOrder";
    public static final String URL_499GOODSINFO = DOMAIN_NEW_SHOP + "shop/api.Goods/getGoodsInfo";
    public static final String URL_GetList = DOMAIN_NEW_SHOP + "shop/api.order/getList";
    public static final String URL_GetDividendLog = DOMAIN_NEW_SHOP + "member/api.wallet/getDividendLog";
    public static final String URL_GetBalanceInfo = DOMAIN_NEW_SHOP + "member/api.wallet/getBalanceInfo";
    public static final String URL_GetAccountLog = DOMAIN_NEW_SHOP + "member/api.wallet/getAccountLog";
    public static final String URL_Action = DOMAIN_NEW_SHOP + "shop/api.order/action";
    /**
     * Success code as a string, kept separate from the URL constants.
     */
    public static final String RequestSuccess = "200";

    /**
     * 用户相关
     */
    public static final String URL_ACCOUNT_LOGIN = DOMAIN_USER + "auth/login";                              //登录
    public static final String URL_ACCOUNT_REGISTER = DOMAIN_USER + "User/register";                        //注册
    public static final String URL_ACCOUNT_FIND_PWD = DOMAIN_USER + "UserPassMake/retrieve";               //找回密码
    public static final String URL_CURRENT_USER_INFO = DOMAIN_USER + "user/userinfo";                       //获取用户信息
    public static final String URL_UPDATE_USER_INFO = DOMAIN_USER + "User/updateUserInfo";                  //更新用户信息
    public static final String URL_UPDATE_USER_AVATAR = DOMAIN_USER + "user/avatar";                        //上传用户头像
    public static final String URL_UPDATE_LOGIN_PASSWORD = DOMAIN_USER + "UserPassMake/resetPass";         //修改登陆密码
    public static final String URL_UPDATE_PAY_PASSWORD = DOMAIN_USER + "UserPassMake/setPayPassword";       //修改支付密码
    public static final String URL_FIND_PAY_PASSWORD = DOMAIN_USER + "UserPassMake/resetPayPassWord";       //找回支付密码
    public static final String URL_updateAddress = DOMAIN_USER + "Location/updateAddress";//定位信息
    /**
     * Shares the "auth/" path prefix with URL_ACCOUNT_LOGIN on the same host.
     */
    public static final String URL_LOGIN_PLATFORM = DOMAIN_USER + "auth/loginApp";
    public static final String URL_SEND_SMS_CODE = DOMAIN_USER + "UserPassMake/sendCode";                   //发送验证码

    /**
     * 阿里云相关
     */
    public static final String URL_UPLOAD_INFO = DOMAIN_UPLOAD + "upload/getStsConfig";     // 上传公共的阿里云参数

    /**
     * This and the next constant are on the upload host. Each returns the kind of data that
     * UploadResultInfo maps.
     */
    public static final String URL_VIDEO_UPLOAD_INFO = DOMAIN_UPLOAD + "video/createVideoUploadInfo";            //获取上传地址和凭证
    public static final String URL_VIDEO_COVER_UPLOAD_INFO = DOMAIN_UPLOAD + "video/createCoverImageUploadInfo"; //获取上传视频封面图地址和凭证


    /**
     * 认证相关
     */
    public static final String URL_USER_CERTIFICATION = DOMAIN_USER + "UserCertification/store";         //用户认证
    public static final String URL_USER_CERTIFICATION_UPDATE = DOMAIN_USER + "UserCertification/update";                      //用户认证
    /**
     * Path segment in snake case, unlike the camel-case segments around it; the server path must
     * be matched exactly as written.
     */
    public static final String URL_VIDEO_CERTIFICATION_RANDOM_NUM = DOMAIN_USER + "UserCertification/rand_number";            //获取视频认证随机数
    public static final String URL_CERTIFICATION_STORE2 = DOMAIN_USER + "UserCertification/store2";          //提交认证数据
    public static final String URL_CERTIFICATION_LIST = DOMAIN_USER + "UserCertification/show_list";          //获取认证列表
    public static final String URL_CERTIFICATION_PAY = DOMAIN_USER + "Certification/pay";                   //获取认证支付信息
    public static final String URL_ID_NUMBER_VERIFY = DOMAIN_USER + "ThirdVerification/idnumber";           //身份验证
    public static final String URL_OTC_CERTIFICATION_LIST = DOMAIN_USER + "Certification/certificateManagement";     //获取正式认证列表
    /**
     * Unlike its neighbours, this holds only a relative path with no host prefix. Whoever uses it
     * must join it to a base URL.
     */
    public static final String URL_PHONE_AUTH = "thirdverification/VerifyMobile";                           //验证手机号和姓名
    /**
     * This path differs from URL_ALIVE_VERIFY only in letter case, and it carries the DOMAIN_USER
     * host while URL_ALIVE_VERIFY has none.
     */
    public static final String URL_ALI_FACE_VERIFY = DOMAIN_USER + "ThirdVerification/liveness";            //活体认证
    /**
     * Relative path with no host, like URL_PHONE_AUTH.
     */
    public static final String URL_ALIVE_VERIFY = "thirdverification/liveness";            //实名认证

    /**
     * 任务相关
     */
    public static final String URL_VIDEO_REWARD = DOMAIN_TASK + "task/videoReward";                     //视频奖励
    /**
     * This list is the kind of payload that TaskGroupBean and TaskListBean map.
     */
    public static final String URL_TASK_LIST = DOMAIN_TASK + "task/taskList";                           //获取个人任务和分享任务
    /**
     * Task-host endpoint under a different path root ("LookNews") than the other task URLs.
     */
    public static final String URL_ZXJL = DOMAIN_TASK + "LookNews/newsReward";

    /**
     * 钱包相关
     */
    public static final String URL_REWARD_DETAIL_LIST = DOMAIN_OTC + "log/myBonusDetails";             //获取奖励明细列表
    /**
     * Despite the wallet grouping, the URLs in this block mix hosts: some are on DOMAIN_OTC and
     * others on DOMAIN_USER. The host comes from each constant, not from its group.
     */
    public static final String URL_WALLET_BILL_LIST = DOMAIN_USER + "wallet/balance";                   //获取钱包流水列
    public static final String URL_CASH_OUT = DOMAIN_USER + "exchange/cashout";                         //提现
    public static final String URL_PERSONAL_ACTIVE_VALUE_LIST = DOMAIN_USER + "log/myActiveLog";       //个人激活值明细
    public static final String URL_GOLD_BEAN_LIST = DOMAIN_USER + "log/myGoldBeanLog";          //金豆明细
    public static final String URL_PLANT_EXCHANGE = DOMAIN_OTC + "water/exchangeSource";        //申请兑换源币
    public static final String URL_PLANT_EXCHANGE_ASSET_LIST = DOMAIN_OTC + "water/exchangAsset";   //兑换资产列表

    public static final String URL_INVITE_INFO = DOMAIN_USER + "UserCode/getUserCodeData";                      //获取邀请信息
    public static final String URL_ANDROID_VERSION = DOMAIN_USER + "apk/getNewVersions";                        //获取安卓版本信息
    public static final String URL_INFO_DETAILS = DOMAIN_USER + "system/noticeInfo";                //获取公告详情
    public static final String URL_SPECIAL_INFO_LIST = DOMAIN_USER + "system/aboutUs";

    public static final String URL_SEED_LIST = DOMAIN_OTC + "log/myPointLog";                        //种子明细
    public static final String URL_SHOP_INDEX = DOMAIN_SHOP + "Goods/goodsTypeList";                 //获取种子兑换商品列表
    /**
     * URL_SHOP_CART, URL_SHOP_CART_ADD and URL_SHOP_CART_REMOVE are the same string. Nothing in
     * these constants tells the three operations apart.
     */
    public static final String URL_SHOP_CART = DOMAIN_SHOP + "goods/cart";                           //商城的购物车
    public static final String URL_SHOP_CART_ADD = DOMAIN_SHOP + "goods/cart";                       //商城购物车加入商品
    /**
     * Ends in "cartNum" rather than "cart", so it is a separate endpoint from the three cart
     * constants.
     */
    public static final String URL_SHOP_CART_UPDATE = DOMAIN_SHOP + "goods/cartNum";                 //商城购物车商品加减
    public static final String URL_SHOP_CART_REMOVE = DOMAIN_SHOP + "goods/cart";                    //商城购物车移除商品
    /**
     * Contains a literal "{id}" placeholder, which must be replaced with the goods id before this
     * is a usable URL.
     */
    public static final String URL_SHOP_GOODS_DETAIL = DOMAIN_SHOP + "goods/detail/{id}";            //获取商品详情
    public static final String URL_SHOP_ORDER_STATUS = DOMAIN_SHOP + "Order/getOrderStatus";         //获取订单状态
    /**
     * This and the next two constants share the "member/address" stem. URL_DEFAULT extends
     * URL_ADDRESS with "/default".
     */
    public static final String URL_ADDRESSLIST = DOMAIN_SHOP + "member/addressList";                  //我的地址列表
    public static final String URL_ADDRESS = DOMAIN_SHOP + "member/address";                         //添加删除编辑地址
    public static final String URL_DEFAULT = DOMAIN_SHOP + "member/address/default";                  //设为默认地址
    /**
     * Falls under DOMAIN_SHOP like the other shop URLs, so it is also sent without signing
     * headers.
     */
    public static final String URL_SHOP_BANNER = DOMAIN_SHOP + "shop/getShopCategoryAdvPosition";
    public static final String URL_SHOP_ORDER_PAY = DOMAIN_SHOP + "pay/payOrder";                    //商城订单支付

    /**
     * 分享
     */
    public static final String URL_CONTRIBUTE_LIST = DOMAIN_OTC + "log/myShareLog";

    /**
     * 魔力梦想
     */
    public static final String URL_CREATE_RECHARGE_ORDER = DOMAIN_PKG + "package/rechargeOrder";  //创建充值订单
    /**
     * 魔力种植
     */
    public static final String URL_PLANT_ZONE = DOMAIN_OTC + "water/waterZone";        //水源种植区
    public static final String URL_WAREHOUSE_LIST = DOMAIN_OTC + "water/waterHistory";     //水源仓库列表
    public static final String URL_PLANT_RELEASE_LIST = DOMAIN_OTC + "water/realseWater";      //我的释放清单
    public static final String URL_WAREHOUSE_FILTER_LIST = DOMAIN_OTC + "water/waterStatus";     //水源仓库筛选列表
    /**
     * Although it sits in the planting group, this and the rent, exchange and watering URLs below
     * use DOMAIN_USER, while the zone, warehouse and store URLs use DOMAIN_OTC.
     */
    public static final String URL_PLANT_TRANSFER_GRAIN = DOMAIN_USER + "Account/transferAccounts";     //转账
    public static final String URL_PLANT_STORE = DOMAIN_OTC + "water/waterStore";     //水源仓库详情
    public static final String URL_PLANT_RENT = DOMAIN_USER + "watering/lease";     //水源出租
    public static final String URL_PLANT_GRAIN_EXCHANGE_RATE = DOMAIN_USER + "exchange/proportion"; //兑换比例
    public static final String URL_PLANT_GRAIN_EXCHANGE = DOMAIN_USER + "exchange/seedExchange";//粮食兑换
    public static final String URL_PLANT_WATERING = DOMAIN_USER + "Watering/watering";//直接浇水
    public static final String URL_PLANT_DEW_COUNT = DOMAIN_USER + "Watering/morningDew";//领取晨露

    /**
     * 收款方式列表相关
     */
    public static final String URL_OTC_INCOME_WAY_LIST = DOMAIN_OTC + "bank/getList"; //获取收款方式（OTC)
    /**
     * The add and delete endpoints share the "bank/" prefix with the list endpoints on the OTC
     * host.
     */
    public static final String URL_OTC_ADD_INCOME_WAY = DOMAIN_OTC + "bank/addInfo"; //添加收款方式（OTC）
    public static final String URL_OTC_DELETE_INCOME_WAY = DOMAIN_OTC + "bank/delete"; //删除收款方式（OTC）
    public static final String URL_OTC_BANK_LIST = DOMAIN_OTC + "bank/banklist";             //获取银行卡列表
    public static final String URL_GET_OTC_USER_CURRENCY = DOMAIN_OTC + "Otc/getUserCurrency"; //获取用户可用OTC金额

    /**
     * 好友
     */
    public static final String URL_MY_TEAM_INFO = DOMAIN_OTC + "team/myTeam";                          //我的团队首页
    public static final String URL_MY_TEAM_LIST = DOMAIN_OTC + "team/myDirectTeam";                    //我的团队列表

    /**
     * 首页相关
     */
    public static final String URL_ALL_ADVERT_SPACE = DOMAIN_ADVERT + "ad/posList";                    //获取所有广告位
    /**
     * Both advert URLs use the advert host, which is never matched by the shop check, so they are
     * signed.
     */
    public static final String URL_ALL_ADVERT_INFO = DOMAIN_ADVERT + "ad/adList";                    //各种广告

    /**
     * 支付
     */
    public static final String URL_PAY_SOCIAL_ORDER = DOMAIN_PAY + "api/payment/payment";

    /**
     * 企业信息
     */
    public static final String URL_FJSJ=DOMAIN+"Business/getBusinessList";

    /**
     * 种子升级
     */
    public static final String URL_YDRG=DOMAIN+"Exchange/ydSubscription";


    /**
     * 排行
     */
    public static final String URL_ZTPH=DOMAIN+"DayRanking/getRanking";
}
