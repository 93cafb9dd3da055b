/*
 * Shows one paged ledger list. The "type" argument picks which endpoint supplies it, and the
 * "detailType" argument is its filter; both are read back from the fragment arguments on every
 * request. The base ListFragment drives loading through the ListDelegate: requestNetData fetches
 * one page using getPage and getPageSize. Each response goes to onNetResponseSuccess or
 * onNetResponseError together with isRefresh, and this fills the shared mListData that the adapter
 * renders. A reload starts whenever the fragment resumes while visible, or is shown again after
 * being hidden.
 */
package renvodor.com.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import renvodor.com.interfaces.AccountBookType;
import renvodor.dradetix.baseproject.base.fragment.ListFragment;
import renvodor.dradetix.baseproject.delegate.ListDelegate;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.otc.MineContributeBean;
import renvodor.com.entity.otc.MineSeedBean;
import renvodor.com.entity.otc.OtcAccountBookItemBean;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.HttpRepository;

public class AccountBookFragment extends ListFragment<OtcAccountBookItemBean> {

    /**
     * The arguments live in a Bundle rather than in fields so that they survive the system
     * recreating the fragment; every getter below reads them back from it.
     */
    public static AccountBookFragment newInstance(int type, String detailType) {
        AccountBookFragment fragment = new AccountBookFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("detailType", detailType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Falls back to 0 when no type was stored; a type that matches none of the four branches in
     * requestNetData means no request is made at all.
     */
    private int getType() {
        return getArguments().getInt("type", 0);
    }

    /**
     * Returns whatever was stored, null included, and that value is passed unchanged to every
     * endpoint as the filter.
     */
    private String getDetailType() {
        return getArguments().getString("detailType");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_book;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show changes can arrive while the fragment is detached, so the reload runs only
        // when it is attached and has just become shown.
        if (isAdded()) {
            if (!hidden) {
                mListDelegate.getNewDataFromNet();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs for fragments that are added but hidden, so the isVisible check keeps
        // hidden tabs from loading; the hidden-to-shown case is handled in onHiddenChanged
        // instead.
        if (isVisible()) {
            mListDelegate.getNewDataFromNet();
        }
    }

    @Override
    protected ListDelegate<OtcAccountBookItemBean> getListDelegate() {
        return new ListDelegate<OtcAccountBookItemBean>() {

            @Override
            public void requestNetData(boolean isRefresh) {
                // type: 4 contribution, 2 seed, 6 gold beans, 5 active value
                if (getType() == AccountBookType.CONTRIBUTE) {
                    // Each branch calls a different repository method but handles the result the
                    // same way. The gold bean and active value branches reuse MineContributeBean
                    // as the response shape, and every branch passes on only getData().getList().
                    HttpRepository.getOtcRepository().getMineContributeList(getPage(), getPageSize(), getDetailType())
                            .subscribe(new BaseHandleSubscriber<BaseResponse<MineContributeBean>>(AccountBookFragment.this) {
                                @Override
                                protected void onSuccess(BaseResponse<MineContributeBean> t) {
                                    onNetResponseSuccess(t.getData().getList(), isRefresh);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The base subscriber's error handling runs first; then the
                                    // list delegate is told of the failure for the same isRefresh
                                    // mode so that it can end its refresh or load-more state.
                                    super.onError(e);
                                    onNetResponseError(e, isRefresh);
                                }
                            });
                } else if (getType() == AccountBookType.SEED) {
                    HttpRepository.getOtcRepository().getMineSeedList(getPage(), getPageSize(), getDetailType())
                            .subscribe(new BaseHandleSubscriber<BaseResponse<MineSeedBean>>(AccountBookFragment.this) {
                                @Override
                                protected void onSuccess(BaseResponse<MineSeedBean> t) {
                                    onNetResponseSuccess(t.getData().getList(), isRefresh);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    onNetResponseError(e, isRefresh);
                                }
                            });
                } else if (getType() == AccountBookType.GOLD_BEAN) {
                    HttpRepository.getOtcRepository().getGoldBeanDetailList(getPage(), getPageSize(), getDetailType())
                            .subscribe(new BaseHandleSubscriber<BaseResponse<MineContributeBean>>(AccountBookFragment.this) {
                                @Override
                                protected void onSuccess(BaseResponse<MineContributeBean> t) {
                                    onNetResponseSuccess(t.getData().getList(), isRefresh);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    onNetResponseError(e, isRefresh);
                                }
                            });
                } else if (getType() == AccountBookType.PERSONAL_ACTIVE_VALUE) {
                    HttpRepository.getOtcRepository().getPersonalActiveValueList(getPage(), getPageSize(), getDetailType())
                            .subscribe(new BaseHandleSubscriber<BaseResponse<MineContributeBean>>(AccountBookFragment.this) {
                                @Override
                                protected void onSuccess(BaseResponse<MineContributeBean> t) {
                                    onNetResponseSuccess(t.getData().getList(), isRefresh);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    onNetResponseError(e, isRefresh);
                                }
                            });
                }
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter is built over mListData itself, so the items that
                // onNetResponseSuccess adds are the ones convert receives by position.
                return new CommonAdapter<OtcAccountBookItemBean>(getActivity(),
                        R.layout.item_accout_book, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, OtcAccountBookItemBean item, int position) {

                        holder.setText(R.id.tv_title, item.getContent());
                        holder.setText(R.id.tv_time, item.getCreate_time());

                        final TextView tvNumber = holder.getView(R.id.tv_number);
                        final TextView tvType = holder.getView(R.id.tv_type);

                        // The sign string is placed in front of the amount, so sign "+" with
                        // number "12" displays as "+12".
                        tvNumber.setText(item.getSign() + item.getNumber());
                        tvType.setText(item.getUnit());
                        RelativeLayout rlContainer = holder.getView(R.id.rl_container);
                        // Selected state is true only when the sign is exactly "+", which lets the
                        // layout style positive and other amounts differently.
                        tvNumber.setSelected(item.getSign().equals("+"));

                        @DrawableRes int res = 0;

                        // Rounding depends on the row's place in the list so the rows read as one
                        // card. A lone item gets all corners rounded, the first of several gets
                        // the top corners, and the last gets the bottom corners. With three items,
                        // positions 0, 1 and 2 get top, none and bottom.
                        if (mListData.size() == 1) {
                            res = R.drawable.shape_corner_4dp_bg_white;
                        } else if (position == 0) {
                            res = R.drawable.shape_top_corner_4dp_bg_white;
                        } else if (position == mListData.size() - 1) {
                            res = R.drawable.shape_bottom_corner_4dp_bg_white;
                        }

                        // Middle rows leave res at 0 and get plain white. The drawable is cleared
                        // first because a recycled holder may still carry a rounded shape from an
                        // earlier position.
                        if (res == 0) {
                            rlContainer.setBackground(null);
                            rlContainer.setBackgroundColor(0xFFFFFFFF);
                        } else {
                            rlContainer.setBackground(getResources().getDrawable(res));
                        }

                        // The divider is hidden only on the last row; INVISIBLE rather than GONE
                        // keeps that row the same height as the others.
                        holder.getView(R.id.line).setVisibility(position == mListData.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                    }
                };
            }
        };
    }

}
