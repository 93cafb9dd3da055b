/*
 * Form screen for creating, editing or deleting one delivery address, chosen by the intent action.
 * Action "1" adds; "2" edits an address passed as a serializable extra and also offers deletion
 * from the title bar. Region codes and names come from that extra or from the wheel picker and are
 * kept in fields until save. Saving validates the four inputs, builds a new address model and
 * hands it to AddAddressPresenter. Results return through addAddressSeccuss and addAddressFail,
 * keyed by a type code.
 */
package renvodor.com.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import renvodor.com.R;
import renvodor.com.ui.MyBaseActivity;
import renvodor.com.ui.model.AddressModel;
import renvodor.com.ui.presenter.AddAddressPresenter;
import renvodor.com.ui.view.AddAddressView;
import renvodor.com.utils.AppUtils;
import renvodor.com.utils.StringUtils;

public class AddAddressActivity extends MyBaseActivity implements OnAddressPickedListener,AddAddressView{
    String Action;//1为添加 2为编辑
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.shouhuodz_add_mrdz)
    CheckBox shouhuodzAddMrdz;
    @BindView(R.id.shouhuodz_add_shr)
    EditText shouhuodzAddShr;
    @BindView(R.id.shouhuodz_add_phone)
    EditText shouhuodzAddPhone;
    @BindView(R.id.shouhuodz_add_dq)
    TextView shouhuodzAddDq;
    @BindView(R.id.shouhuodz_add_xxdz)
    EditText shouhuodzAddXxdz;
    /**
     * The region names feed the picker's preselection, and the ids are what is sent on save; in
     * add mode both stay null until a region is picked.
     */
    String province_name;
    String province_id;
    String city_name;
    String city_id;
    String district_name;
    String district_id;
    /**
     * Set only in edit mode; delete and update read its id.
     */
    AddressModel.Address_itemModel addressItemModel;
    AddAddressPresenter addAddressPresenter;
    @Override
    protected void onCreate(Bundle data) {
        super.onCreate(data);
        setContentView(R.layout.layout_shouhuodz_add);
        ButterKnife.bind(this);
        Action=getIntent().getAction();
        iniView();
        addAddressPresenter=new AddAddressPresenter(this);

    }
    private void iniView() {
        titleHead.setText("编辑地址");
        // Only edit mode prefills the form; "1" or any other action leaves it empty.
        if("2".equals(Action)){
            titleRight.setText("删除");
            addressItemModel=(AddressModel.Address_itemModel)getIntent().getSerializableExtra("addressItemModel");
            // An Is_default of "1" checks the box; any other value, including null, leaves it
            // unchecked.
            if ("1".equals(addressItemModel.getIs_default())){
                shouhuodzAddMrdz.setChecked(true);
            }else {
                shouhuodzAddMrdz.setChecked(false);
            }
            shouhuodzAddShr.setText(addressItemModel.getConsigner());
            shouhuodzAddPhone.setText(addressItemModel.getMobile());
            shouhuodzAddXxdz.setText(addressItemModel.getAddress());
            shouhuodzAddDq.setText(addressItemModel.getAddress_info());
            province_name=addressItemModel.getProvince_name();
            province_id=addressItemModel.getProvince();
            city_name=addressItemModel.getCity_name();
            city_id=addressItemModel.getCity();
            district_name=addressItemModel.getDistrict_name();
            district_id=addressItemModel.getDistrict();

        }
    }
    @OnClick({R.id.title_left, R.id.title_right, R.id.shouhuodz_add_ok,R.id.shouhuodz_add_dq })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                // The loading indicator stays up until a presenter callback calls Stoploading.
                Startloading(this);
                addAddressPresenter.DeleteAddress(addressItemModel.getId());
                break;
            case R.id.shouhuodz_add_ok:
                // Checks run in form order and stop at the first empty field, so each tap shows
                // one message.
                if (StringUtils.isEmpty(shouhuodzAddShr.getText().toString())){
                    showMessage("请输入收货人");
                    return;
                }
                if (StringUtils.isEmpty(shouhuodzAddPhone.getText().toString())){
                    showMessage("请输入收手机号码");
                    return;
                }
                if (StringUtils.isEmpty(shouhuodzAddDq.getText().toString())){
                    showMessage("请选择省市区");
                    return;
                }
                if (StringUtils.isEmpty(shouhuodzAddXxdz.getText().toString())){
                    showMessage("请输入详细地址");
                    return;
                }
                // This local model shadows the field, which is why the edit branch reads the
                // original id through this.
                AddressModel.Address_itemModel addressItemModel=new AddressModel.Address_itemModel();
                addressItemModel.setConsigner(shouhuodzAddShr.getText().toString());
                addressItemModel.setMobile(shouhuodzAddPhone.getText().toString());

                // The ids come from the prefill or the last pick, whichever came later.
                addressItemModel.setProvince(province_id);
                addressItemModel.setCity(city_id);
                addressItemModel.setDistrict(district_id);
                addressItemModel.setAddress(shouhuodzAddXxdz.getText().toString());
                if (shouhuodzAddMrdz.isChecked()) {
                    addressItemModel.setIs_default("1");
                }else {
                    addressItemModel.setIs_default("0");
                }
                Startloading(this);
                // Any action other than "1" is treated as an edit.
                if("1".equals(Action)){//新增
                    addAddressPresenter.AddAddress(addressItemModel);
                }else {//编辑
                    addressItemModel.setId(this.addressItemModel.getId());
                    addAddressPresenter.UpdateAddress(addressItemModel);
                }

                break;
            case R.id.shouhuodz_add_dq:
                // With no region chosen yet the picker opens at its default; otherwise it starts
                // on the stored names.
                if (StringUtils.isEmpty(shouhuodzAddDq.getText().toString())){
                    AppUtils.Getaddress(this, this);
                }else {
                    AppUtils.Getaddress_todz(this, this, province_name, city_name, district_name);
                }
                break;
        }
    }

    @Override
    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
        province_name=province.getName();
        province_id=province.getCode();
        city_id=city.getCode();
        city_name=city.getName();
        district_name=county.getName();
        district_id=county.getCode();
        // The names are joined with no separator, so province A, city B and county C give the text
        // ABC. That text also marks the region as chosen for the save check.
        shouhuodzAddDq.setText( province.getName()+city.getName()+county.getName());
    }

    @Override
    public void addAddressSeccuss(String msg, String type) {
        Stoploading();
        // Type "0" is update, "1" add and "2" delete; any other code closes the screen with no
        // message.
        if ("0".equals(type)){
         showMessage("地址修改成功");
        }else if ("1".equals(type)){
            showMessage("地址新增成功");
        }else if ("2".equals(type)){
            showMessage("地址删除成功");
        }
        finish();
    }

    @Override
    public void addAddressFail(String msg, String type) {
        // On failure the screen stays open with the user's input, so the action can be retried.
        Stoploading();

        if ("0".equals(type)){
            showMessage("地址修改失败");
        }else if ("1".equals(type)){
            showMessage("地址新增失败");
        }else if ("2".equals(type)){
            showMessage("地址删除失败");
        }
    }

    @Override
    public Context getcontext() {
        return getApplicationContext();
    }
}
