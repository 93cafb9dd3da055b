/*
 * Lists team members for one category, showing each as a row with avatar, name, grade,
 * certification, creation time, team and planting counts, and a call button. newInstance stores
 * the category in the arguments bundle. The list delegate reads the category back for every
 * request and passes it, along with the delegate's page and page size, to the account repository.
 */
package renvodor.com.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import renvodor.dradetix.baseproject.base.fragment.ListFragment;
import renvodor.dradetix.baseproject.delegate.ListDelegate;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.account.UserTeamInfoBean;
import renvodor.com.http.HttpRepository;
import renvodor.com.utils.ImageLoader;

public class TeamFragment extends ListFragment<UserTeamInfoBean> {
    /**
     * Fragments must be created through this factory so that getType finds its argument. The tag
     * is stored under "type".
     */
    public static TeamFragment newInstance(int tag) {
        Bundle args = new Bundle();
        args.putInt("type", tag);
        TeamFragment fragment = new TeamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int getType() {
        // Returns 0 when the key is absent.
        return getArguments().getInt("type", 0);
    }

    @Override
    protected ListDelegate<UserTeamInfoBean> getListDelegate() {
        return new ListDelegate<UserTeamInfoBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                // Type, page and page size are read at the moment of each call, so every request
                // uses the delegate's current paging values.
                HttpRepository.getAccountRepository().getOtcTeamList(TeamFragment.this.getType(), getPage(), getPageSize())
                        .subscribe(new BaseHandleSubscriber<List<UserTeamInfoBean>>(TeamFragment.this) {
                            @Override
                            protected void onSuccess(List<UserTeamInfoBean> t) {
                                onNetResponseSuccess(t, isRefresh);
                            }

                            @Override
                            public void onError(Throwable ex) {
                                super.onError(ex);
                                onNetResponseError(ex, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new CommonAdapter<UserTeamInfoBean>(TeamFragment.this.getActivity(), R.layout.item_team, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, UserTeamInfoBean userTeamInfoBean, int position) {
                        RelativeLayout rlContainer = holder.getView(R.id.rl_container);
                        ImageView ivAvatar = holder.getView(R.id.iv_avatar);

                        // alternate row background
                        if (position % 2 == 0) {
                            // Both branches set a color because rows are recycled, and a row that
                            // kept an old background would break the alternation. Positions 0, 2
                            // and 4 get #F3F3F3, and positions 1, 3 and 5 get white.
                            rlContainer.setBackgroundColor(Color.parseColor("#F3F3F3"));
                        } else {
                            rlContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        }

                        ImageLoader.loadUserHead(ivAvatar, userTeamInfoBean.avatar);
                        holder.setText(R.id.tv_name, userTeamInfoBean.name);
                        holder.setText(R.id.tv_level, userTeamInfoBean.vip_grade_info);
                        holder.setText(R.id.tv_cert, userTeamInfoBean.certification_name);
                        holder.setText(R.id.tv_time, userTeamInfoBean.created_at);
                        // Shown as two counts joined by a slash; for example, team_direct 3 and
                        // team_count 12 display "3/12".
                        holder.setText(R.id.tv_direct_team_team, userTeamInfoBean.team_direct + "/" + userTeamInfoBean.team_count);
                        holder.setText(R.id.tv_team_total_tree, userTeamInfoBean.direct_plant_num + "/" + userTeamInfoBean.team_plant_num);
                        holder.setText(R.id.tv_total_active_value, userTeamInfoBean.agree);
                        // Each bind installs a fresh listener that captures this row's bean, so a
                        // recycled row dials the number of the member it currently shows.
                        holder.getView(R.id.iv_call).setOnClickListener(v -> DradetixUtils.openDial(TeamFragment.this.getActivity(), userTeamInfoBean.phone));
                    }
                };
            }
        };
    }
}
