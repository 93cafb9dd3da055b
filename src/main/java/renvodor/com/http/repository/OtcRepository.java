/*
 * Wraps OtcService calls for reward, contribution, seed, warehouse and income-account data,
 * running each request on the RxJava io scheduler and delivering results on the Android main
 * thread. The paged list methods hand back the raw BaseResponse, so the caller checks success. The
 * currency, warehouse and income-way methods unwrap the payload before it reaches the subscriber.
 * Income accounts use one numeric code throughout: 0 for wechat, 1 for alipay and 2 for bank.
 * getIncomeWayList sets these codes, and getServerType turns them back into server text when an
 * account is added.
 */
package renvodor.com.http.repository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvodor.dradetix.baseproject.http.BaseRepository;
import renvodor.dradetix.baseproject.http.repository.RepositoryManager;
import renvodor.com.app.exception.ServerCodeErrorException;
import renvodor.com.app.rxjava.BaseListRespIntercept;
import renvodor.com.app.rxjava.BaseRespIntercept;
import renvodor.com.entity.farm.RewardDetailBean;
import renvodor.com.entity.farm.WarehouseFilterBean;
import renvodor.com.entity.farm.WarehouseItemBean;
import renvodor.com.entity.otc.AddIncomeWayReq;
import renvodor.com.entity.otc.BankListBean;
import renvodor.com.entity.otc.IncomeWayGroupBean;
import renvodor.com.entity.otc.IncomeWayListBean;
import renvodor.com.entity.otc.MineContributeBean;
import renvodor.com.entity.otc.MineSeedBean;
import renvodor.com.entity.otc.OtcUserCurrency;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.service.OtcService;

public class OtcRepository extends BaseRepository<OtcService> {

    @Override
    protected Class<OtcService> getServiceClass() {
        return OtcService.class;
    }

    /**
     * offset and limit are passed straight through and no server code is checked here, so callers
     * of this and the other paged list methods must test isSuccess themselves.
     */
    public Observable<BaseResponse<RewardDetailBean>> getRewardDetailList(int offset, int limit, int type) {
        return getRequestService().getRewardDetailList(offset, limit, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse<MineContributeBean>> getGoldBeanDetailList(int offset, int limit, String type) {
        return getRequestService().getGoldBeanList(offset, limit, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse<MineContributeBean>> getPersonalActiveValueList(int offset, int limit, String type) {
        return getRequestService().getPersonalActiveValueList(offset, limit, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse<MineContributeBean>> getMineContributeList(int offset, int limit, String type) {
        return getRequestService().getContributeList(offset, limit, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * BaseRespIntercept maps the wrapped response to its OtcUserCurrency payload, so subscribers
     * receive only the data object.
     */
    public Observable<OtcUserCurrency> getOtcUserCurrency() {
        return getRequestService().getOtcUserCurrency()
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<BaseResponse<MineSeedBean>> getMineSeedList(int offset, int limit, String type) {
        return getRequestService().getSeedList(offset, limit, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * menuCode and search_enddate are forwarded unchanged, and BaseListRespIntercept turns the
     * list response into a plain List of items.
     */
    public Observable<List<WarehouseItemBean>> getWarehouseList(int offset, int limit, String menuCode, String search_enddate) {
        return getRequestService().getWarehouseList(offset, limit, menuCode, search_enddate).map(new BaseListRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<WarehouseFilterBean> getWarehouseFilter() {
        return getRequestService().getWarehouseFilter()
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 收益账户列表
     *
     * @param onlyBank 是否只获取银行卡
     */
    public Observable<List<IncomeWayListBean>> getIncomeWayList(boolean onlyBank) {
        // A failed server code is thrown as ServerCodeErrorException inside map, which ends the
        // stream with onError instead of emitting a list.
        return getRequestService().getOtcIncomeWayList().map(response -> {
            if (!response.isSuccess()) {
                throw new ServerCodeErrorException(response.getCode(), response.getMessage());
            }
            List<IncomeWayListBean> list = new ArrayList<>();
            if (response.isSuccess()) {
                IncomeWayGroupBean data = response.getData();
                // With onlyBank true the wechat and alipay groups are skipped, so only bank
                // entries remain; otherwise the list is ordered wechat, then alipay, then bank.
                if (!onlyBank) {
                    // A null group is skipped rather than failing, so a response without wechat
                    // accounts still yields the other groups.
                    if (data.wechat != null) {
                        for (IncomeWayListBean wechat : data.wechat) {
                            // setType changes the response beans in place, and 0, 1 and 2 are the
                            // same codes getServerType maps back to server text.
                            wechat.setType(0);
                            list.add(wechat);
                        }
                    }
                    if (data.alipay != null) {
                        for (IncomeWayListBean alipay : data.alipay) {
                            alipay.setType(1);
                            list.add(alipay);
                        }
                    }
                }

                if (data.bank != null) {
                    for (IncomeWayListBean bank : data.bank) {
                        bank.setType(2);
                        list.add(bank);
                    }
                }
            }
            return list;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 删除收益账户
     */
    public Observable<BaseResponse> deleteIncomeWay(IncomeWayListBean incomeWayListBean) {
        // Sends the account id together with the bean's getTypeTextEn value, and returns the raw
        // response for the caller to check.
        return getRequestService().deleteIncomeWay(incomeWayListBean.id, incomeWayListBean.getTypeTextEn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取银行列表
     */
    public Observable<BaseResponse<List<BankListBean>>> getBankList() {
        return getRequestService().getOtcBankList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 添加收益账号
     */
    public Observable<BaseResponse> addIncomeWay(AddIncomeWayReq req) {
        // The flatMap lambda below captures this map and adds "pic" only after the upload
        // finishes.
        Map<String, Object> params = new HashMap<>();
        params.put("type", getServerType(req.type));
        params.put("truename", req.realName);
        params.put("account", req.account);
        params.put("pwd", req.password);
        Observable<BaseResponse> observable;
        // Types 0 and 1 need an image, which is uploaded first; the returned file path becomes
        // "pic". If the upload fails, the add request is never made.
        if (req.type == 0 || 1 == req.type) {
            observable = RepositoryManager.getInstance(UploadRepository.class)
                    .uploadFile(req.image)
                    .flatMap((Function<String, ObservableSource<BaseResponse>>) filePath -> {
                        params.put("pic", filePath);
                        return getRequestService().addOtcIncomeWay(params);
                    });
        } else {
            // Bank accounts carry bank_id and bankadd instead of a picture, so the request is sent
            // directly.
            params.put("bank_id", req.bank_id);
            params.put("bankadd", req.bankadd);
            observable = getRequestService().addOtcIncomeWay(params);

        }
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private String getServerType(int type) {
        // Maps 0 to "wechat", 1 to "alipay" and 2 to "bank"; any other code gives an empty string
        // as the type.
        return type == 0 ? "wechat" : 1 == type ? "alipay" : 2 == type ? "bank" : "";
    }


}
