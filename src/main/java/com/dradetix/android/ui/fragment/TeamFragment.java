/*
 * Shows the user's team members as a paged list whose rows are filled from UserTeamInfoBean items.
 * The type passed to newInstance is stored in the arguments and sent with every page request. The
 * ListFragment base supplies the page number, page size and the dataList the adapter draws from.
 * The delegate hands each result or error back to it through onLoadSuccess and onLoadError with
 * the same refresh flag, and progress display goes to ProgressBarHelper.
 */
package com.dradetix.android.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.RequestObserver;
import com.dradetix.android.image.ImageLoader;
import com.dradetix.android.entity.account.UserTeamInfoBean;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.utils.AppUtils;
import com.dradetix.android.api.ApiManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import renvodor.com.R;

/**
 * 我的团队
 */
public class TeamFragment extends ListFragment<UserTeamInfoBean> {

    /**
     * Reads the type saved by newInstance, falling back to 0 when the key is absent.
     */
    private int getType(){
        return getArguments().getInt("type",0);
    }

    /**
     * Use this factory so the type is kept in the arguments bundle and survives fragment
     * recreation.
     */
    public static TeamFragment newInstance(int type) {
        TeamFragment fragment = new TeamFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ListDelegate<UserTeamInfoBean> getListDelegate() {
        return new ListDelegate<UserTeamInfoBean>() {

            @Override
            public RecyclerView.Adapter createAdapter() {
                // The adapter is given the inherited dataList itself, so it shows whatever that
                // list holds when it is notified.
                return new CommonAdapter<UserTeamInfoBean>(getActivity(), R.layout.item_team, dataList) {

                    @Override
                    protected void convert(ViewHolder holder, UserTeamInfoBean item, int position) {
                        RelativeLayout rlContainer = holder.getView(R.id.rl_container);
                        ImageView ivAvatar = holder.getView(R.id.iv_avatar);

                        // Row backgrounds alternate: even positions (0, 2, ...) get light gray and
                        // odd ones white.
                        rlContainer.setBackgroundColor(Color.parseColor(position % 2 == 0 ? "#F3F3F3" : "#FFFFFF"));
                        ImageLoader.loadAvatar(ivAvatar, item.avatar);

                        holder.setText(R.id.tv_name, item.name);
                        holder.setText(R.id.tv_level, item.vip_grade_info);
                        holder.setText(R.id.tv_cert, item.certification_name);
                        holder.setText(R.id.tv_time, item.created_at);
                        // Shown as a pair, so team_direct 3 and team_count 12 give "3/12". The
                        // next line pairs the direct and team plant counts the same way.
                        holder.setText(R.id.tv_direct_team_team, item.team_direct + "/" + item.team_count);
                        holder.setText(R.id.tv_team_total_tree, item.direct_plant_num + "/" + item.team_plant_num);
                        holder.setText(R.id.tv_total_active_value, item.agree);

                        // Each bind sets a new listener that captures this row's item, so a
                        // recycled view dials the phone of the item it now shows.
                        holder.getView(R.id.iv_call)
                                .setOnClickListener(v -> {
                                    AppUtils.callPhone(getActivity(), item.phone);
                                });
                    }
                };
            }

            @Override
            public void loadData(boolean isRefresh) {
                // This service takes its arguments in the order type, page, page size.
                ApiManager.getAccountService().getTeamList(
                        getType(),
                        getPage(),
                        getPageSize())
                        .subscribe(new RequestObserver<List<UserTeamInfoBean>>(TeamFragment.this) {

                            @Override
                            public void onError(Throwable e) {
                                // The base observer handles the error first, and then the list
                                // ends its refresh or load-more state.
                                super.onError(e);
                                onLoadError(e, isRefresh);
                            }

                            @Override
                            protected void onSuccess(List<UserTeamInfoBean> data) {
                                onLoadSuccess(data, isRefresh);
                            }
                        });
            }
        };
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressBarHelper.showWithMessage(this, msg);
    }
}
