/*
 * Shows one paged list of account-book records. The "type" argument picks one of four endpoints,
 * and the "detailType" string is passed along as a filter. Both come from newInstance and are read
 * back from the arguments on each request. The ListDelegate builds the row adapter over the base
 * class's dataList. It requests each page with the base page number and page size, then hands
 * results or errors to handleListData or handleListError together with the refresh flag. The list
 * reloads whenever the fragment is shown again or resumed while visible.
 */
package com.dradetix.android.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.api.ApiManager;
import com.dradetix.android.entity.otc.MineContributeBean;
import com.dradetix.android.entity.otc.MineSeedBean;
import com.dradetix.android.entity.otc.OtcAccountBookItemBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.RequestObserver;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import renvodor.com.R;

public class AccountBookFragment extends ListFragment<OtcAccountBookItemBean> {

    /**
     * A missing value defaults to 0, and requestData then issues no request. getArguments() must
     * be non-null, so the fragment has to be created through newInstance.
     */
    private int getType() {
        return getArguments().getInt("type", 0);
    }

    /**
     * Has no default, so it may be null. It is passed to the API unchanged. ActiveValueFragment
     * uses "" for one tab and "1" and "2" for the other two.
     */
    private String getDetailType() {
        return getArguments().getString("detailType");
    }


    public static AccountBookFragment newInstance(int type, String detailType) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("detailType", detailType);

        AccountBookFragment fragment = new AccountBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressBarHelper.show(this, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_book;
    }

    @Override
    protected ListDelegate<OtcAccountBookItemBean> getListDelegate() {
        return new ListDelegate<OtcAccountBookItemBean>() {

            @Override
            public RecyclerView.Adapter createAdapter() {
                // Binds each row from dataList, the list the base class fills. Corner shapes
                // depend on where the row sits in that list.
                return new CommonAdapter<OtcAccountBookItemBean
                        >(getActivity(), R.layout.item_accout_book, dataList) {
                    @Override
                    protected void convert(ViewHolder holder, OtcAccountBookItemBean record,
                                           final int position) {
                        holder.setText(R.id.tv_title, record.getContent());
                        holder.setText(R.id.tv_time, record.getCreate_time());

                        TextView tvNumber = holder.getView(R.id.tv_number);
                        TextView tvType = holder.getView(R.id.tv_type);
                        // The amount is the sign string followed by the number. For example, sign
                        // "+" and number "12.5" give "+12.5".
                        tvNumber.setText(record.getSign() + record.getNumber());
                        tvType.setText(record.getUnit());

                        RelativeLayout flContainer = holder.getView(R.id.rl_container);
                        // Only rows whose sign is exactly "+" are marked selected; any other sign
                        // leaves them unselected. A null sign would throw here.
                        tvNumber.setSelected(record.getSign().equals("+"));


                        // Zero means no rounded drawable. A lone row gets all corners rounded, the
                        // first row its top corners, the last row its bottom corners, and middle
                        // rows fall through to plain white. With three rows, positions 0, 1 and 2
                        // get top, plain and bottom.
                        int backgroundRes = 0;
                        if (dataList.size() == 1) {
                            backgroundRes = R.drawable.shape_corner_4dp_bg_white;
                        } else if (position == 0) {
                            backgroundRes = R.drawable.shape_top_corner_4dp_bg_white;
                        } else if (position == dataList.size() - 1) {
                            backgroundRes = R.drawable.shape_bottom_corner_4dp_bg_white;
                        }

                        if (backgroundRes != 0) {
                            flContainer.setBackground(getResources().getDrawable(backgroundRes));
                        } else {
                            // Clearing the background first removes a rounded drawable left by a
                            // recycled holder before the plain white colour is set.
                            flContainer.setBackground(null);
                            flContainer.setBackgroundColor(Color.WHITE);
                        }
                        // The last row's divider is made invisible rather than gone, so it still
                        // takes up its space in the layout.
                        holder.getView(R.id.line).setVisibility(position == dataList.size() - 1
                                ? View.INVISIBLE : View.VISIBLE);
                    }
                };
            }

            @Override
            public void requestData(final boolean refresh) {
                Observable<BaseResponse<MineContributeBean>> observable = null;
                RequestObserver<BaseResponse<MineContributeBean>> observer = null;
                if (getType() == 4) {
                    observable = ApiManager.getOtcApi().getAccountBookType4(getPage(), getPageSize(),
                            getDetailType());
                    observer = new RequestObserver<BaseResponse<MineContributeBean>>(
                            AccountBookFragment.this) {
                        @Override
                        protected void onSuccess(BaseResponse<MineContributeBean> response) {
                            handleListData(response.getData().getList(), refresh);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            handleListError(e, refresh);
                        }
                    };
                } else if (getType() == 2) {
                    // Type 2 returns MineSeedBean, so it cannot reuse the shared variables. It
                    // subscribes and returns inside its own branch.
                    Observable<BaseResponse<MineSeedBean>> observable2 = ApiManager.getOtcApi().getAccountBookType2
                            (getPage(), getPageSize(), getDetailType());
                    RequestObserver<BaseResponse<MineSeedBean>> observer2 = new RequestObserver
                            <BaseResponse<MineSeedBean>>(AccountBookFragment.this) {
                        @Override
                        protected void onSuccess(BaseResponse<MineSeedBean> data) {
                            handleListData(data.getData().getList(), refresh);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            handleListError(e, refresh);
                        }
                    };
                    observable2.subscribe(observer2);
                    return;
                } else if (getType() == 6) {
                    observable = ApiManager.getOtcApi().getAccountBookType6(getPage(), getPageSize(),
                            getDetailType());
                    observer = new RequestObserver<BaseResponse<MineContributeBean>>(
                            AccountBookFragment.this) {
                        @Override
                        protected void onSuccess(BaseResponse<MineContributeBean> response) {
                            handleListData(response.getData().getList(), refresh);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            handleListError(e, refresh);
                        }
                    };
                } else if (getType() == 5) {
                    observable = ApiManager.getOtcApi().getAccountBookType5(getPage(), getPageSize(),
                            getDetailType());
                    observer = new RequestObserver<BaseResponse<MineContributeBean>>(
                            AccountBookFragment.this) {
                        @Override
                        protected void onSuccess(BaseResponse<MineContributeBean> response) {
                            handleListData(response.getData().getList(), refresh);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            handleListError(e, refresh);
                        }
                    };
                } else {
                    // Any other type sends no request, so neither handleListData nor
                    // handleListError is called.
                    return;
                }
                // Reached only by types 4, 5 and 6, and each of them has assigned both variables.
                observable.subscribe(observer);
            }
        };
    }

    // ###### 以下方法为重写父方法 ######
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isAdded keeps a detached fragment from refreshing. Every time the fragment is shown
        // again, it reloads.
        if (isAdded() && !hidden) {
            mListDelegate.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs for hidden fragments, so only a visible one reloads here. Together
        // with onHiddenChanged, this covers both ways of returning to the screen.
        if (isVisible()) {
            mListDelegate.refresh();
        }
    }

}
