/*
 * Lets the user pick a province, city and school from three expandable lists, type a name, and
 * submit them through the presenter. On start it wires the adapters and listeners and asks the
 * presenter for province and city data with isFirstSelect true, so the callback restores the saved
 * selection instead of opening a list. Choosing a province clears the city and school, and
 * choosing a city clears the school. Cities come from the loaded district data, while schools are
 * fetched again on each tap. A successful submit writes the values to shared preferences, posts
 * two EventBus events and leaves the screen.
 */
package com.telletra.app.view.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.telletra.app.R;
import com.telletra.app.adapter.CityAdapter;
import com.telletra.app.adapter.ProvinceAdapter;
import com.telletra.app.adapter.SchoolAdapter;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.DistrictBean;
import com.telletra.app.bean.response.FillMessageBean;
import com.telletra.app.bean.response.SchoolBean;
import com.telletra.app.contract.EditSchoolContract;
import com.telletra.app.di.component.DaggerEditSchoolActivityComponent;
import com.telletra.app.di.module.EditSchoolActivityModule;
import com.telletra.app.presenter.EditSchoolPreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.Event;
import com.telletra.app.util.SharePreUtils;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditSchoolActivity extends BaseMVPActivity<EditSchoolPreseneter> implements EditSchoolContract.View {

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;

    @BindView(R.id.rl_select_province)
    RelativeLayout rl_select_province;
    @BindView(R.id.tv_province_value)
    TextView tv_province_value;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_arrow_province)
    ImageView iv_arrow_province;
    @BindView(R.id.rl_recyclerview_province)
    RelativeLayout rl_recyclerview_province;

    @BindView(R.id.rl_select_city)
    RelativeLayout rl_select_city;
    @BindView(R.id.tv_city_value)
    TextView tv_city_value;
    @BindView(R.id.recyclerview_city)
    RecyclerView recyclerview_city;
    @BindView(R.id.iv_arrow_city)
    ImageView iv_arrow_city;
    @BindView(R.id.rl_recyclerview_city)
    RelativeLayout rl_recyclerview_city;

    @BindView(R.id.rl_school_name)
    RelativeLayout rl_school_name;
    @BindView(R.id.tv_school_value)
    TextView tv_school_value;
    @BindView(R.id.recyclerview_school)
    RecyclerView recyclerview_school;
    @BindView(R.id.iv_arrow_school)
    ImageView iv_arrow_school;
    @BindView(R.id.rl_recyclerview_school)
    RelativeLayout rl_recyclerview_school;

    @BindView(R.id.rl_name)
    RelativeLayout rl_name;
    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.rl_next)
    RelativeLayout rl_next;

    /**
     * Province list with nested cities. It is set only when a load returns a non-empty response,
     * and while it is null or empty a tap on the province row triggers a fresh load instead of
     * opening the list.
     */
    private List<DistrictBean.ResponseBean> mDistrictData;

    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private SchoolAdapter schoolAdapter;
    private InputMethodManager imm;
    /**
     * -1 marks no choice. Every check in this class also treats 0 as no choice.
     */
    private int provinceId = -1;
    private int cityId = -1;
    private int schoolId = -1;
    /**
     * Cities of the current province. The city row will not open while this is null or empty.
     */
    private List<DistrictBean.ResponseBean.CitiesBean> cityDatas;
    private NiceDialog mTipDialog;
    /**
     * Read by the dialog's convert listener rather than captured, so a reused dialog gets the
     * message from the latest initTipDialog call.
     */
    private String mTipMessage;

    @Override
    protected void initInject() {
        // Builds the component from the app component and a module holding this view, then injects
        // this activity's fields, including mPresenter.
        DaggerEditSchoolActivityComponent.builder().appComponent(BaseApplication.getAppComponent())
                .editSchoolActivityModule(new EditSchoolActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void initialize() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("学校修改");
        iv_arrow_province.setSelected(false);
        iv_arrow_city.setSelected(false);
        iv_arrow_school.setSelected(false);
        // The name field starts unfocusable so the keyboard does not pop up on entry. The click
        // listener below makes it focusable and shows the keyboard.
        et_name.setFocusable(false);

        provinceAdapter = new ProvinceAdapter(EditSchoolActivity.this);
        recyclerview.setLayoutManager(new LinearLayoutManager(EditSchoolActivity.this));
        recyclerview.setAdapter(provinceAdapter);

        cityAdapter = new CityAdapter(EditSchoolActivity.this);
        recyclerview_city.setLayoutManager(new LinearLayoutManager(EditSchoolActivity.this));
        recyclerview_city.setAdapter(cityAdapter);

        schoolAdapter = new SchoolAdapter(EditSchoolActivity.this);
        recyclerview_school.setLayoutManager(new LinearLayoutManager(EditSchoolActivity.this));
        recyclerview_school.setAdapter(schoolAdapter);
        initEventListener();

        // true tells getProvinceAndCitySuccess to restore the saved ids and names rather than
        // toggle the province list.
        getProgressDialog("加载中");
        mPresenter.getProvinceAndCity(true);
    }

    private void initEventListener() {
        provinceAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String provinceName, int provinceId) {
                // Writes the field explicitly because the parameter shadows it.
                EditSchoolActivity.this.provinceId = provinceId;
                tv_province_value.setText("" + provinceName);
                tv_province_value.setTextColor(getResources().getColor(R.color.color_3));
                iv_arrow_province.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_province);

                // A new province invalidates the previous city and school, so both ids go back to
                // -1 and their rows show placeholder text in the grey colour.
                tv_city_value.setText("请选择城市");
                tv_city_value.setTextColor(getResources().getColor(R.color.color_9));
                cityId = -1;
                schoolId = -1;
                tv_school_value.setText("请选择学校");
                tv_school_value.setTextColor(getResources().getColor(R.color.color_9));
                // Finds the entry whose id matches the tapped one and loads its cities into the
                // city adapter. cityDatas then decides whether the city row can open.
                if (mDistrictData != null && mDistrictData.size() > 0) {
                    for (int i = 0; i < mDistrictData.size(); i++) {
                        if (provinceId == mDistrictData.get(i).getProvinceId()) {
                            cityDatas = mDistrictData.get(i).getCities();
                            cityAdapter.setNewData(cityDatas);
                        }
                    }
                }
            }
        });

        cityAdapter.setOnItemClickListener(new CityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String cityName, int cityId) {
                tv_city_value.setText("" + cityName);
                tv_city_value.setTextColor(getResources().getColor(R.color.color_3));
                EditSchoolActivity.this.cityId = cityId;
                // A new city invalidates the chosen school, but the school list itself is reloaded
                // only when the school row is tapped.
                schoolId = -1;
                tv_school_value.setText("请选择学校");
                tv_school_value.setTextColor(getResources().getColor(R.color.color_9));
                iv_arrow_city.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_city);
            }
        });

        schoolAdapter.setOnItemClickListener(new SchoolAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String schoolName, int schoolId) {
                tv_school_value.setText("" + schoolName);
                tv_school_value.setTextColor(getResources().getColor(R.color.color_3));
                EditSchoolActivity.this.schoolId = schoolId;
                iv_arrow_school.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_school);
            }
        });

        et_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both gaining and losing focus. Each time, the name row is highlighted
                // and the three picker rows are grey.
                rl_select_province.setBackgroundResource(R.drawable.frame_gray);
                rl_select_city.setBackgroundResource(R.drawable.frame_gray);
                rl_school_name.setBackgroundResource(R.drawable.frame_gray);
                rl_name.setBackgroundResource(R.drawable.frame_main_color);
            }
        });

        et_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_name.setFocusable(true);
                et_name.setFocusableInTouchMode(true);
                et_name.requestFocus();
                if (null != imm) {
                    imm.showSoftInput(et_name, 0);
                }
            }
        });
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_next, R.id.rl_recyclerview_province, R.id.rl_select_province, R.id.rl_select_city, R.id.rl_recyclerview_city,
            R.id.rl_recyclerview_school, R.id.rl_school_name})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any case runs.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.rl_next:
                // The keyboard is hidden before validation so toasts and the progress dialog are
                // not covered.
                imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0);
                String name = et_name.getText().toString().trim();
                String provinceName = tv_province_value.getText().toString().trim();
                String cityName = tv_city_value.getText().toString().trim();
                String schoolName = tv_school_value.getText().toString().trim();
                // Checks run in order: province, city, school, then name, and the first failure
                // shows a toast and stops. For example, provinceId 5 with cityId -1 shows the city
                // prompt and sends no request.
                if (provinceId == -1 || provinceId == 0) {
                    ToastUtils.showToast("请选择省份");
                    return;
                }
                if (cityId == -1 || cityId == 0) {
                    ToastUtils.showToast("请选择城市");
                    return;
                }
                if (schoolId == -1 || schoolId == 0) {
                    ToastUtils.showToast("请选择学校");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请填写姓名");
                    return;
                }
                getProgressDialog("加载中");
                // Names are taken from the text views, which hold the picked items' names once
                // each id is set. The result arrives in accessSuccess or accessFailed.
                mPresenter.submitFillMessageMethod(provinceId, provinceName, cityId, cityName, schoolId, schoolName, name);
                break;
            case R.id.rl_select_province:
                // Collapses the other two lists so only one is open at a time.
                iv_arrow_city.setSelected(false);
                iv_arrow_school.setSelected(false);
                rl_recyclerview_city.setVisibility(View.GONE);
                rl_recyclerview_school.setVisibility(View.GONE);
                if (mDistrictData != null && mDistrictData.size() > 0) {
                    // Data is already loaded, so the adapter is refilled and the list toggles
                    // between open and closed, following the arrow's selected state.
                    provinceAdapter.setNewData(mDistrictData);
                    imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0);
                    if (iv_arrow_province.isSelected()) {
                        iv_arrow_province.setSelected(false);
                        AppUtil.animateClose(rl_recyclerview_province);
                    } else {
                        iv_arrow_province.setSelected(true);
                        AppUtil.animateOpen(rl_recyclerview_province);
                    }
                } else {
                    getProgressDialog("加载中");
                    // false makes the callback open the list once the data arrives.
                    mPresenter.getProvinceAndCity(false);
                }
                break;
            case R.id.rl_select_city:
                if (provinceId == -1 || provinceId == 0) {
                    ToastUtils.showToast("请先选择省份");
                    return;
                }
                // A chosen province with no cities shows a tip dialog instead of an empty list.
                if (cityDatas == null || cityDatas.size() <= 0) {
                    initTipDialog("该省份下暂无学校");
                    return;
                }
                iv_arrow_province.setSelected(false);
                iv_arrow_school.setSelected(false);
                rl_recyclerview_province.setVisibility(View.GONE);
                rl_recyclerview_school.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0);
                if (iv_arrow_city.isSelected()) {
                    iv_arrow_city.setSelected(false);
                    AppUtil.animateClose(rl_recyclerview_city);
                } else {
                    iv_arrow_city.setSelected(true);
                    AppUtil.animateOpen(rl_recyclerview_city);
                }
                break;
            case R.id.rl_recyclerview_city:
                iv_arrow_city.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_city);
                break;
            case R.id.rl_recyclerview_province:
                iv_arrow_province.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_province);
                break;
            case R.id.rl_recyclerview_school:
                iv_arrow_school.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_school);
                break;
            case R.id.rl_school_name:
                // Schools depend on the city, so they are fetched for cityId on every tap.
                // getAllSchoolByCityIdSuccess then opens or closes the list.
                if (cityId == -1 || cityId == 0) {
                    ToastUtils.showToast("请先选择城市");
                    return;
                }
                rl_recyclerview_province.setVisibility(View.GONE);
                rl_recyclerview_city.setVisibility(View.GONE);
                getProgressDialog("加载中");
                mPresenter.getAllSchoolByCityId(cityId);
                break;
        }
    }

    @Override
    public void getProvinceAndCitySuccess(DistrictBean bean, boolean isFirstSelect) {
        dismissProgressDialog();
        // Only the response code "100000" lets the data be used. Any other code shows the bean's
        // error message.
        if ("100000".equals(bean.getCode())) {
            if (bean.getResponse() != null && bean.getResponse().size() > 0) {
                mDistrictData = bean.getResponse();
                provinceAdapter.setNewData(mDistrictData);
                // Reached from a province-row tap, so after loading, the list toggles just as it
                // does when the data was already present.
                if (!isFirstSelect) {
                    imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0);
                    if (iv_arrow_province.isSelected()) {
                        iv_arrow_province.setSelected(false);
                        AppUtil.animateClose(rl_recyclerview_province);
                    } else {
                        iv_arrow_province.setSelected(true);
                        AppUtil.animateOpen(rl_recyclerview_province);
                    }
                } else {
                    // First load: restore the saved selection and user name
                    provinceId = SpUtils.getSpProvinceId();
                    // Saved ids replace the -1 defaults, so the Next checks pass without picking
                    // again. A name is shown only when it is non-empty and not the literal "null",
                    // which is what "" + a null String gives.
                    cityId = SpUtils.getSpCityId();
                    schoolId = SpUtils.getSpSchoolId();
                    if (provinceId != 0 && provinceId != -1) {
                        if (!TextUtils.isEmpty(SpUtils.getSpProvinceName()) && !"null".equals(SpUtils.getSpProvinceName())) {
                            tv_province_value.setText(SpUtils.getSpProvinceName());
                            tv_province_value.setTextColor(getResources().getColor(R.color.color_3));
                        }
                        // Fills the city adapter for the restored province so the city row opens
                        // without choosing the province again.
                        if (mDistrictData != null && mDistrictData.size() > 0) {
                            for (int i = 0; i < mDistrictData.size(); i++) {
                                if (provinceId == mDistrictData.get(i).getProvinceId()) {
                                    cityDatas = mDistrictData.get(i).getCities();
                                    cityAdapter.setNewData(cityDatas);
                                }
                            }
                        }
                    }
                    if (cityId != 0 && cityId != -1) {
                        if (!TextUtils.isEmpty(SpUtils.getSpCityName()) && !"null".equals(SpUtils.getSpCityName())) {
                            tv_city_value.setText(SpUtils.getSpCityName());
                            tv_city_value.setTextColor(getResources().getColor(R.color.color_3));
                        }
                    }
                    if (schoolId != 0 && schoolId != -1) {
                        if (!TextUtils.isEmpty(SpUtils.getSpSchoolName()) && !"null".equals(SpUtils.getSpSchoolName())) {
                            tv_school_value.setText(SpUtils.getSpSchoolName());
                            tv_school_value.setTextColor(getResources().getColor(R.color.color_3));
                        }
                    }
                    if (!TextUtils.isEmpty(SpUtils.getSpUserName()) && !"null".equals(SpUtils.getSpUserName())) {
                        et_name.setText(SpUtils.getSpUserName());
                    }
                }
            }
        } else {
            ToastUtils.showToast("" + bean.getErrorMessage());
        }
    }

    @Override
    public void getProvinceAndCityFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取省份数据失败");
    }

    @Override
    public void getAllSchoolByCityIdSuccess(SchoolBean bean) {
        dismissProgressDialog();
        if ("100000".equals(bean.getCode())) {
            if (bean.getResponse() != null && bean.getResponse().size() > 0) {
                // The school list toggles only when schools exist. An empty response shows a tip
                // dialog instead.
                schoolAdapter.setNewData(bean.getResponse());
                imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0);
                if (iv_arrow_school.isSelected()) {
                    iv_arrow_school.setSelected(false);
                    AppUtil.animateClose(rl_recyclerview_school);
                } else {
                    iv_arrow_school.setSelected(true);
                    AppUtil.animateOpen(rl_recyclerview_school);
                }
            } else {
                initTipDialog("该城市下暂无学校");
            }
        } else {
            ToastUtils.showToast("" + bean.getErrorMessage());
        }
    }

    @Override
    public void getAllSchoolByCityIdFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取学校数据失败");
    }

    @Override
    public void accessSuccess(FillMessageBean bean, int spProvinceId, String spProvinceName, int spCityId, String spCityName, int spSchoolId, String spSchoolName, String spUserName) {
        dismissProgressDialog();
        if ("100000".equals(bean.getCode())) {
            // Saves what was just submitted under fixed keys. The "" + prefix turns a null name
            // into the text "null", which the restore step above skips.
            SharePreUtils.putPreint(EditSchoolActivity.this, "provinceId", spProvinceId);
            SharePreUtils.putPreString(EditSchoolActivity.this, "provinceName", "" + spProvinceName);
            SharePreUtils.putPreint(EditSchoolActivity.this, "cityId", spCityId);
            SharePreUtils.putPreString(EditSchoolActivity.this, "cityName", "" + spCityName);
            SharePreUtils.putPreint(EditSchoolActivity.this, "schoolId", spSchoolId);
            SharePreUtils.putPreString(EditSchoolActivity.this, "schoolName", "" + spSchoolName);
            SharePreUtils.putPreString(EditSchoolActivity.this, "user_name", "" + spUserName);
            // Posts the new school name and a refresh event on the default EventBus for any
            // subscribers.
            EventBus.getDefault().post(new Event.SetSchoolName("" + spSchoolName));
            EventBus.getDefault().post(new Event.RefreshIsHaveOws());
            onBackPressed();
            ToastUtils.showToast("修改成功");
        } else {
            ToastUtils.showToast("" + bean.getErrorMessage());
        }
    }

    @Override
    public void accessFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("提交失败");
    }

    /**
     * The dialog is built once and reused on later calls. Its text is the message passed on the
     * latest call.
     */
    private void initTipDialog(final String message) {
        mTipMessage = message;
        // The dialog is created and shown on the first call. Later calls show the same instance
        // again.
        if (mTipDialog == null) {
            mTipDialog = NiceDialog.init();
            mTipDialog.setLayoutId(R.layout.confirm_to_login)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            holder.setText(R.id.tv_tip_content, "" + mTipMessage);
                            holder.setOnClickListener(R.id.rl_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mTipDialog.dismiss();
                                }
                            });
                        }
                    })
                    .setDimAmount(0.3f)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        } else {
            mTipDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the finish from super, so this slide transition replaces the default exit
        // animation.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected int getLayoutId() {
        // Layout the base activity inflates for this screen.
        return R.layout.activity_edit_school;
    }
}
