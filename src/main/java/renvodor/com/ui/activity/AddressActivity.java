/*
 * Shows the user's delivery addresses in a list. When the screen is opened with the action
 * "Shop499_qrddActivity", a tapped row is also handed back to the caller as the chosen address.
 * The presenter is built in onCreate and asked for the list in every onStart, so the list reloads
 * each time the screen comes back into view. A successful load rebuilds the adapter over the
 * delivered list, and a failed one shows the message.
 */
package renvodor.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;

import renvodor.com.R;
import renvodor.com.app.Globle;
import renvodor.com.ui.MyBaseActivity;
import renvodor.com.ui.adapter.DealItem;
import renvodor.com.ui.adapter.MyBaseAdapter;
import renvodor.com.ui.model.AddressModel;
import renvodor.com.ui.presenter.Address_ListPresenter;
import renvodor.com.ui.view.Address_ListView;

public class AddressActivity extends MyBaseActivity implements Address_ListView {

    @BindView(R.id.title_head)
    TextView titleHead;

    @BindView(R.id.shouhuodz_list)
    ListView shouhuodzList;

    public Address_ListPresenter address_listPresenter;
    public MyBaseAdapter adapter;

    /**
     * Action of the launching intent. "Shop499_qrddActivity" means a caller expects an address
     * back through setResult; any other value, null included, means browsing only.
     */
    public String Action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_shouhuodz);

        ButterKnife.bind(this);
        Action = getIntent().getAction();

        iniView();
        inidata();
    }

    private void inidata() {
        address_listPresenter = new Address_ListPresenter(this);
    }

    private void iniView() {
        titleHead.setText("收货地址");

    }

    /**
     * Builds a new adapter over the given list and replaces the list's adapter and item-click
     * listener. This runs on every successful load, so an earlier adapter is dropped.
     */
    private void iniAdapter(final ArrayList<AddressModel.Address_itemModel> model) {
        adapter = new MyBaseAdapter(AddressActivity.this, model, new DealItem() {
            @Override
            public View DealItem(BaseAdapter adapter, Context context, final int position, View convertView, ViewGroup parent) {
                // Rows are recycled: a new view and holder are made only when convertView is null;
                // otherwise the holder kept in the view's tag is reused.
                ViewHolder holder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.layout_shouhuodz_list_item, null);
                    holder = new ViewHolder();
                    holder.shouhuodz_list_item_name = (TextView) convertView.findViewById(R.id.shouhuodz_list_item_name);
                    holder.shouhuodz_list_item_phone = (TextView) convertView.findViewById(R.id.shouhuodz_list_item_phone);
                    holder.shouhuodz_list_item_ifmr = (TextView) convertView.findViewById(R.id.shouhuodz_list_item_ifmr);
                    holder.shouhuodz_list_item_dz = (TextView) convertView.findViewById(R.id.shouhuodz_list_item_dz);
                    holder.shouhuodz_list_item_bj = (TextView) convertView.findViewById(R.id.shouhuodz_list_item_bj);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                AddressModel.Address_itemModel itemModel = model.get(position);

                holder.shouhuodz_list_item_name.setText(itemModel.getConsigner());
                holder.shouhuodz_list_item_phone.setText(itemModel.getMobile());

                // Both branches set visibility because a recycled row may still show the badge
                // from the address it displayed before.
                if ("1".equals(itemModel.getIs_default())) {
                    holder.shouhuodz_list_item_ifmr.setVisibility(View.VISIBLE);
                } else {
                    holder.shouhuodz_list_item_ifmr.setVisibility(View.GONE);
                }
                // The shown address is address_info followed directly by address, with no
                // separator between them.
                holder.shouhuodz_list_item_dz.setText(itemModel.getAddress_info() + itemModel.getAddress());

                // A fresh listener is set on each bind so that a recycled row's edit button opens
                // the address now at this position.
                holder.shouhuodz_list_item_bj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AddressActivity.this, AddAddressActivity.class);
                        // Action "2" opens AddAddressActivity to edit the passed item, while the
                        // add button uses "1".
                        intent.setAction("2");
                        intent.putExtra("addressItemModel", (Serializable) model.get(position));
                        startActivity(intent);
                    }
                });

                return convertView;
            }

        });


        shouhuodzList.setAdapter(adapter);
        shouhuodzList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row tap does something only in picking mode: the item goes back under
                // "Address_itemModel" with AddressActivity_qrdd_resultCode1, and the screen
                // closes.
                if ("Shop499_qrddActivity".equals(Action)) {
                    Intent intent = new Intent();
                    intent.putExtra("Address_itemModel", (Serializable) model.get(position));
                    setResult(Globle.AddressActivity_qrdd_resultCode1, intent);
                    finish();
                }
            }
        });
    }


    @OnClick({R.id.title_left, R.id.shouhuodz_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left://返回
                // In picking mode, the back arrow reports AddressActivity_qrdd_resultCode2 with no
                // data, so the caller can tell that no address was picked.
                if ("Shop499_qrddActivity".equals(Action)) {
                    setResult(Globle.AddressActivity_qrdd_resultCode2);
                    finish();
                } else {
                    finish();
                }
                break;

            case R.id.shouhuodz_add://新增收货地址

                Intent intent = new Intent(AddressActivity.this, AddAddressActivity.class);
                intent.setAction("1");
                startActivity(intent);
                break;
        }
    }

    private class ViewHolder {
        public TextView shouhuodz_list_item_name, shouhuodz_list_item_phone, shouhuodz_list_item_ifmr,
                shouhuodz_list_item_dz, shouhuodz_list_item_bj;
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Reloads on each start, so additions or edits made in AddAddressActivity show when this
        // screen returns.
        address_listPresenter.GetAddress_List();
    }

    @Override
    public void Address_ListSeccuss(ArrayList<AddressModel.Address_itemModel> model) {
        shouhuodzList.setVisibility(View.VISIBLE);
        iniAdapter(model);
    }

    @Override
    public void Address_ListFail(String message) {
        // Only the no-data message hides the list; other failure messages leave any list already
        // shown visible.
        if ("暂无数据".equals(message)) {
            shouhuodzList.setVisibility(View.GONE);
        }
        showMessage(message);
    }

    @Override
    public Context getcontext() {
        // Returns the application context rather than this activity.
        return getApplicationContext();
    }
}
