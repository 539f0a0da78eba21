/*
 * Collects a new account's password, nickname, real name and a province, city and school choice,
 * then submits them with the phone number and verification code from the launching intent. The
 * injected presenter runs the network calls and answers through the FillMessageContract.View
 * callbacks below, which dismiss the progress dialog opened before the request. Province data is
 * fetched once and cached, a province's cities are looked up in that cache, and schools are
 * fetched on each tap of the school row. The three ids use -1 for "not chosen", and choosing a
 * higher level resets the levels under it. A successful registration stores the profile in
 * preferences, signs in to EMClient and opens MainActivity.
 */
package com.telletra.app.view.assessment;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.telletra.app.R;
import com.telletra.app.adapter.CityAdapter;
import com.telletra.app.adapter.ProvinceAdapter;
import com.telletra.app.adapter.SchoolAdapter;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.DistrictBean;
import com.telletra.app.bean.response.RegistBean;
import com.telletra.app.bean.response.SchoolBean;
import com.telletra.app.contract.FillMessageContract;
import com.telletra.app.di.component.DaggerFillMessageActivityComponent;
import com.telletra.app.di.module.FillMessageActivityModule;
import com.telletra.app.presenter.FillMessagePreseneter;
import com.telletra.app.util.AppActivityTaskManager;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.SharePreUtils;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.ToastUtils;
import com.telletra.app.view.login.LoginActivity;
import com.telletra.app.view.login.RegistActivity;
import com.telletra.app.view.main.MainActivity;

import java.util.List;

/**
 * 描述:注册页面
 */
public class FillMessageActivity extends BaseMVPActivity<FillMessagePreseneter> implements FillMessageContract.View{
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.rl_password)
    RelativeLayout rl_password;
    @BindView(R.id.rl_password_confirm)
    RelativeLayout rl_password_confirm;
    @BindView(R.id.rl_nickname)
    RelativeLayout rl_nickname;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_password_confirm)
    EditText et_password_confirm;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    /**
     * Shows the province list through provinceAdapter; recyclerview_city and recyclerview_school
     * do the same for cities and schools.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * The selected state of each arrow icon doubles as the open/closed flag of its dropdown panel.
     * onClick and the load callbacks read isSelected() to choose between animateOpen and
     * animateClose, so the arrow and its panel must always be changed together.
     */
    @BindView(R.id.iv_arrow_province)
    ImageView iv_arrow_province;
    @BindView(R.id.iv_arrow_city)
    ImageView iv_arrow_city;
    @BindView(R.id.iv_arrow_school)
    ImageView iv_arrow_school;
    @BindView(R.id.recyclerview_city)
    RecyclerView recyclerview_city;
    @BindView(R.id.recyclerview_school)
    RecyclerView recyclerview_school;
    @BindView(R.id.tv_province_value)
    TextView tv_province_value;
    @BindView(R.id.tv_city_value)
    TextView tv_city_value;
    @BindView(R.id.tv_school_value)
    TextView tv_school_value;
    @BindView(R.id.et_name)
    EditText et_name;
    /**
     * Both values come from intent extras in initialize and are passed on to registMethod; phone
     * is also written to preferences after success.
     */
    private String phone;
    private String verifyCode;
    @BindView(R.id.rl_recyclerview_city)
    RelativeLayout rl_recyclerview_city;
    @BindView(R.id.rl_recyclerview_school)
    RelativeLayout rl_recyclerview_school;
    /**
     * The adapters are created once in initialize. Their item-click listeners, set in
     * initEventListener, are the only code that assigns a chosen id.
     */
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private SchoolAdapter schoolAdapter;
    /**
     * Null until getProvinceAndCitySuccess receives a non-empty list. After that, tapping the
     * province row reuses it instead of calling the presenter again.
     */
    private List<DistrictBean.ResponseBean> mDistrictData;
    private InputMethodManager imm;
    @BindView(R.id.rl_name)
    RelativeLayout rl_name;
    @BindView(R.id.rl_school_name)
    RelativeLayout rl_school_name;
    @BindView(R.id.rl_select_city)
    RelativeLayout rl_select_city;
    @BindView(R.id.rl_select_province)
    RelativeLayout rl_select_province;
    @BindView(R.id.rl_recyclerview_province)
    RelativeLayout rl_recyclerview_province;
    /**
     * Holds the cities of the province chosen last. It is replaced on each province pick and
     * decides whether the city dropdown may open.
     */
    private List<DistrictBean.ResponseBean.CitiesBean> cityDatas;
    /**
     * -1 means nothing is chosen. Example: pick province 5, then city 12, then a different
     * province. provinceId changes and cityId and schoolId drop back to -1, so city and school
     * must be chosen again before rl_next accepts the form.
     */
    private int provinceId = -1;
    private int cityId = -1;
    private int schoolId = -1;
    @BindView(R.id.rl_next)
    RelativeLayout rl_next;
    /**
     * Created lazily by initTipDialog and reused for every later tip; mTipStr holds the text it
     * shows.
     */
    private NiceDialog mTipDialog;
    private String mTipStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_message;
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component from the application-wide component plus a module that holds
        // this view, then injects into this activity.
        DaggerFillMessageActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .fillMessageActivityModule(new FillMessageActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        // getStringExtra returns null for a missing extra, so phone and verifyCode can reach
        // registMethod as null.
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        verifyCode = intent.getStringExtra("verifyCode");
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("新用户注册");
        // All three dropdowns start closed, matching the arrow-flag convention.
        iv_arrow_province.setSelected(false);
        iv_arrow_city.setSelected(false);
        iv_arrow_school.setSelected(false);

        // Each list gets its own vertical LinearLayoutManager and adapter. initEventListener runs
        // last because it attaches listeners to these adapters.
        provinceAdapter = new ProvinceAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(provinceAdapter);
        cityAdapter = new CityAdapter(this);
        recyclerview_city.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_city.setAdapter(cityAdapter);
        schoolAdapter = new SchoolAdapter(this);
        recyclerview_school.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_school.setAdapter(schoolAdapter);
        initEventListener();
    }


    @OnClick({R.id.iv_toolbar_left,R.id.rl_select_province,R.id.rl_select_city,R.id.rl_school_name,R.id.rl_recyclerview_province,R.id.rl_recyclerview_city,R.id.rl_recyclerview_school,R.id.rl_next})
    public void onClick(View view){
        // Taps that AppUtil.isDoubleClick reports as repeats are dropped before any branch runs,
        // so a quick double tap on rl_next cannot start two registrations.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()){
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            // A tap on an open panel's container closes that panel and clears its arrow flag.
            case R.id.rl_recyclerview_province:
                iv_arrow_province.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_province);
                break;
            case R.id.rl_recyclerview_city:
                iv_arrow_city.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_city);
                break;
            case R.id.rl_recyclerview_school:
                iv_arrow_school.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_school);
                break;
            // Opening the province list first hides the city and school panels directly, without
            // animation, and clears their flags, so only one dropdown is visible.
            case R.id.rl_select_province:
                iv_arrow_city.setSelected(false);
                iv_arrow_school.setSelected(false);
                rl_recyclerview_city.setVisibility(View.GONE);
                rl_recyclerview_school.setVisibility(View.GONE);
                // With cached data the panel toggles at once. Without it, the list is requested,
                // and getProvinceAndCitySuccess performs the same toggle when the data arrives.
                // The keyboard is hidden from all four text fields so it cannot cover the list.
                if (mDistrictData != null && mDistrictData.size() > 0){
                    provinceAdapter.setNewData(mDistrictData);
                    imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0); //强制隐藏键盘
                    imm.hideSoftInputFromWindow(et_nickname.getWindowToken(), 0); //强制隐藏键盘
                    imm.hideSoftInputFromWindow(et_password.getWindowToken(), 0); //强制隐藏键盘
                    imm.hideSoftInputFromWindow(et_password_confirm.getWindowToken(), 0); //强制隐藏键盘
                    if (iv_arrow_province.isSelected()){
                        iv_arrow_province.setSelected(false);
                        AppUtil.animateClose(rl_recyclerview_province);
                    }else {
                        iv_arrow_province.setSelected(true);
                        AppUtil.animateOpen(rl_recyclerview_province);
                    }
                }else {
                    getProgressDialog("加载中");
                    mPresenter.getProvinceAndCity();
                }
                break;
            case R.id.rl_select_city:
                // Cities depend on the province: while provinceId is still -1 the tap only shows a
                // toast.
                if (provinceId == -1){
                    ToastUtils.showToast("请先选择省份");
                    return;
                }
                // cityDatas is null or empty when the chosen province has no cities. In that case
                // the tip dialog appears instead of an empty dropdown.
                if (cityDatas != null && cityDatas.size() > 0){
                    iv_arrow_province.setSelected(false);
                    iv_arrow_school.setSelected(false);
                    rl_recyclerview_province.setVisibility(View.GONE);
                    rl_recyclerview_school.setVisibility(View.GONE);
                    imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0); //强制隐藏键盘
                    imm.hideSoftInputFromWindow(et_nickname.getWindowToken(), 0); //强制隐藏键盘
                    imm.hideSoftInputFromWindow(et_password.getWindowToken(), 0); //强制隐藏键盘
                    imm.hideSoftInputFromWindow(et_password_confirm.getWindowToken(), 0); //强制隐藏键盘
                    if (iv_arrow_city.isSelected()){
                        iv_arrow_city.setSelected(false);
                        AppUtil.animateClose(rl_recyclerview_city);
                    }else {
                        iv_arrow_city.setSelected(true);
                        AppUtil.animateOpen(rl_recyclerview_city);
                    }
                }else {
                    initTipDialog("该省份下暂无学校");
                }
                break;
            case R.id.rl_school_name:
                // Schools are fetched for the current cityId on every tap of the row. The dropdown
                // itself is toggled later, in getAllSchoolByCityIdSuccess.
                if (cityId == -1){
                    ToastUtils.showToast("请先选择城市");
                    return;
                }
                rl_recyclerview_province.setVisibility(View.GONE);
                rl_recyclerview_city.setVisibility(View.GONE);
                getProgressDialog("加载中");
                mPresenter.getAllSchoolByCityId(cityId);
                break;
            case R.id.rl_next:
                imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0); //强制隐藏键盘
                imm.hideSoftInputFromWindow(et_nickname.getWindowToken(), 0); //强制隐藏键盘
                imm.hideSoftInputFromWindow(et_password.getWindowToken(), 0); //强制隐藏键盘
                imm.hideSoftInputFromWindow(et_password_confirm.getWindowToken(), 0); //强制隐藏键盘
                // Every value is trimmed before the checks, so leading and trailing spaces are
                // neither counted nor sent.
                String password = et_password.getText().toString().trim(); //密码
                String passwordConfirm = et_password_confirm.getText().toString().trim(); //确认密码
                String nickname = et_nickname.getText().toString().trim(); //昵称
                String name = et_name.getText().toString().trim();
                String provinceName = tv_province_value.getText().toString().trim();
                String cityName = tv_city_value.getText().toString().trim();
                String schoolName = tv_school_value.getText().toString().trim();
                // The checks run in order and the first failure returns with a toast, so the user
                // sees one message at a time. The order is password, confirmation, nickname,
                // province, city, school, then real name.
                if (AppUtil.isEmpty(password)){
                    ToastUtils.showToast("密码不能为空");
                    return;
                }
                // AppUtil.formatpsd decides whether the password is accepted; the toast tells the
                // user the 6–16 letters-and-digits rule.
                if (!(AppUtil.formatpsd(password))) {
                    ToastUtils.showToast("登录密码由6-16字母、数字组成");
                    return;
                }
                if (AppUtil.isEmpty(passwordConfirm)){
                    ToastUtils.showToast("确认密码不能为空");
                    return;
                }
                // Both strings are compared after trimming, so "abc123 " and "abc123" count as
                // equal.
                if (!(passwordConfirm.equals(password))){
                    ToastUtils.showToast("两次输入密码不一致");
                    return;
                }
                if (AppUtil.isEmpty(nickname)) {
                    ToastUtils.showToast("昵称不能为空");
                    return;
                }
                // The length check comes before the character check, so a nickname of the wrong
                // length gets the length message. length() counts UTF-16 chars, and each character
                // in the allowed Chinese range is one char, so "小明" has length 2 and passes.
                if (nickname.length() < 2 || nickname.length() > 12) {
                    ToastUtils.showToast("昵称为2~12位数的汉字或字母");
                    return;
                }
                // matches() must cover the whole string, so only ASCII letters, digits, underscore
                // and the CJK Unified Ideographs range U+4E00–U+9FA5 are allowed. "ab_1" passes,
                // "a b" fails on the space, and "ab!" fails on the punctuation.
                if (!(nickname.matches("[a-zA-Z0-9_\\u4e00-\\u9fa5]{2,12}$"))) {
                    ToastUtils.showToast("昵称只能包含中英文、数字、下划线");
                    return;
                }
                // The ids, not the displayed texts, decide whether a choice was made, because the
                // texts hold prompt strings while nothing is chosen.
                if (provinceId == -1){
                    ToastUtils.showToast("请选择省份");
                    return;
                }
                if (cityId == -1){
                    ToastUtils.showToast("请选择城市");
                    return;
                }
                if (schoolId == -1){
                    ToastUtils.showToast("请选择学校");
                    return;
                }
                if (TextUtils.isEmpty(name)){
                    ToastUtils.showToast("请填写姓名");
                    return;
                }

                // The progress dialog stays up during the register call. On success it stays until
                // the EMClient login callback dismisses it.
                getProgressDialog("加载中").show();
                // The province, city and school names come from the value TextViews, so they are
                // the labels the item-click listeners set alongside the ids.
                mPresenter.registMethod(phone,password, verifyCode,nickname, provinceId, provinceName, cityId, cityName, schoolId, schoolName,name);
                break;
        }
    }

    @Override
    public void getProvinceAndCitySuccess(DistrictBean districtBean) {
        dismissProgressDialog();
        // Only the code "100000" is handled as success; any other code shows the server's error
        // message. Prefixing "" turns a null message into the text "null" instead of passing null.
        if ("100000".equals(districtBean.getCode())) {
            // A successful but empty response only dismisses the dialog. mDistrictData stays null,
            // so the next tap requests the data again.
            if (districtBean.getResponse() != null && districtBean.getResponse().size() > 0) {
                mDistrictData = districtBean.getResponse();
                provinceAdapter.setNewData(mDistrictData);
                imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0); //强制隐藏键盘
                imm.hideSoftInputFromWindow(et_nickname.getWindowToken(), 0); //强制隐藏键盘
                imm.hideSoftInputFromWindow(et_password.getWindowToken(), 0); //强制隐藏键盘
                imm.hideSoftInputFromWindow(et_password_confirm.getWindowToken(), 0); //强制隐藏键盘
                // This is the same toggle as the cached path in onClick, so the tap that started
                // the load ends with the panel open.
                if (iv_arrow_province.isSelected()){
                    iv_arrow_province.setSelected(false);
                    AppUtil.animateClose(rl_recyclerview_province);
                }else {
                    iv_arrow_province.setSelected(true);
                    AppUtil.animateOpen(rl_recyclerview_province);
                }
            }
        } else {
            ToastUtils.showToast("" + districtBean.getErrorMessage());
        }
    }

    @Override
    public void getProvinceAndCityFailed() {
        // mDistrictData is left unchanged, so while it is still null the next tap of the province
        // row retries the request.
        dismissProgressDialog();
        ToastUtils.showToast("获取省份数据失败");
    }

    @Override
    public void getAllSchoolByCityIdSuccess(SchoolBean schoolBean) {
        dismissProgressDialog();
        // Schools are not cached: each success replaces the adapter data with the list for the
        // city that was requested.
        if ("100000".equals(schoolBean.getCode())) {
            if (schoolBean.getResponse() != null && schoolBean.getResponse().size() > 0) {
                schoolAdapter.setNewData(schoolBean.getResponse());
                imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0); //强制隐藏键盘
                imm.hideSoftInputFromWindow(et_nickname.getWindowToken(), 0); //强制隐藏键盘
                imm.hideSoftInputFromWindow(et_password.getWindowToken(), 0); //强制隐藏键盘
                imm.hideSoftInputFromWindow(et_password_confirm.getWindowToken(), 0); //强制隐藏键盘
                if (iv_arrow_school.isSelected()){
                    iv_arrow_school.setSelected(false);
                    AppUtil.animateClose(rl_recyclerview_school);
                }else {
                    iv_arrow_school.setSelected(true);
                    AppUtil.animateOpen(rl_recyclerview_school);
                }
            }else {
                // An empty list in a successful response shows a tip dialog instead of opening an
                // empty panel.
                initTipDialog("该城市下暂无学校");
            }
        } else {
            ToastUtils.showToast("" + schoolBean.getErrorMessage());
        }
    }

    @Override
    public void getAllSchoolByCityIdFailed() {
        dismissProgressDialog();
        // The school panel and schoolId are left as they were; tapping the row again repeats the
        // request.
        ToastUtils.showToast("获取学校数据失败");
    }

    /**
     * Wires the three adapters' item clicks, which assign provinceId, cityId and schoolId. It also
     * adds the password length warnings and the focus highlighting of the input rows.
     */
    private void initEventListener(){
        provinceAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String provinceName, int provinceId1) {
                // Text colour color_3 marks a chosen value and color_9 a prompt. A new province
                // sends the city and school rows back to their prompts and their ids to -1.
                provinceId = provinceId1;
                tv_province_value.setText(""+provinceName);
                tv_province_value.setTextColor(getResources().getColor(R.color.color_3));
                iv_arrow_province.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_province);
                tv_city_value.setText("请选择城市");
                tv_city_value.setTextColor(getResources().getColor(R.color.color_9));
                cityId = -1;
                schoolId = -1;
                tv_school_value.setText("请选择学校");
                tv_school_value.setTextColor(getResources().getColor(R.color.color_9));
                // Looks up the chosen province in the cache to get its cities. The loop does not
                // stop at the first match, so if two entries shared an id, the later entry's
                // cities would be used.
                if (mDistrictData != null && mDistrictData.size() > 0){
                    for (int i = 0; i < mDistrictData.size(); i++) {
                        if (provinceId1 == mDistrictData.get(i).getProvinceId()){
                            cityDatas = mDistrictData.get(i).getCities();
                            cityAdapter.setNewData(cityDatas);
                        }
                    }
                }
            }
        });

        cityAdapter.setOnItemClickListener(new CityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String cityName, int cityId1) {
                tv_city_value.setText(""+cityName);
                tv_city_value.setTextColor(getResources().getColor(R.color.color_3));
                // A new city invalidates the school, so schoolId returns to -1 and the school row
                // shows its prompt again.
                cityId = cityId1;
                schoolId = -1;
                tv_school_value.setText("请选择学校");
                tv_school_value.setTextColor(getResources().getColor(R.color.color_9));
                iv_arrow_city.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_city);
            }
        });

        schoolAdapter.setOnItemClickListener(new SchoolAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String schoolName, int schoolId1) {
                tv_school_value.setText(""+schoolName);
                tv_school_value.setTextColor(getResources().getColor(R.color.color_3));
                schoolId = schoolId1;
                iv_arrow_school.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_school);
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only warns; the text is not shortened. The toast repeats on every further
                // edit while the length stays above 16.
                if (s.length() > 16){
                    ToastUtils.showToast("密码长度不能超过16位");
                }
            }
        });

        et_password_confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same warning as for the first password field, applied to the confirmation.
                if (s.length() > 16){
                    ToastUtils.showToast("密码长度不能超过16位");
                }
            }
        });

        // Each focus listener gives its own field's row the frame_main_color border and sets the
        // other rows to frame_gray, so the row being edited stands out.
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    rl_password.setBackgroundResource(R.drawable.frame_main_color);
                    rl_password_confirm.setBackgroundResource(R.drawable.frame_gray);
                    rl_select_province.setBackgroundResource(R.drawable.frame_gray);
                    rl_select_city.setBackgroundResource(R.drawable.frame_gray);
                    rl_school_name.setBackgroundResource(R.drawable.frame_gray);
                    rl_name.setBackgroundResource(R.drawable.frame_gray);
                    rl_nickname.setBackgroundResource(R.drawable.frame_gray);
                }
            }
        });

        et_password_confirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    rl_password.setBackgroundResource(R.drawable.frame_gray);
                    rl_password_confirm.setBackgroundResource(R.drawable.frame_main_color);
                    rl_select_province.setBackgroundResource(R.drawable.frame_gray);
                    rl_select_city.setBackgroundResource(R.drawable.frame_gray);
                    rl_school_name.setBackgroundResource(R.drawable.frame_gray);
                    rl_name.setBackgroundResource(R.drawable.frame_gray);
                    rl_nickname.setBackgroundResource(R.drawable.frame_gray);
                }
            }
        });

        et_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                rl_password.setBackgroundResource(R.drawable.frame_gray);
                rl_password_confirm.setBackgroundResource(R.drawable.frame_gray);
                rl_select_province.setBackgroundResource(R.drawable.frame_gray);
                rl_select_city.setBackgroundResource(R.drawable.frame_gray);
                rl_school_name.setBackgroundResource(R.drawable.frame_gray);
                rl_name.setBackgroundResource(R.drawable.frame_main_color);
                rl_nickname.setBackgroundResource(R.drawable.frame_gray);
            }
        });

        et_nickname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    rl_password.setBackgroundResource(R.drawable.frame_gray);
                    rl_password_confirm.setBackgroundResource(R.drawable.frame_gray);
                    rl_select_province.setBackgroundResource(R.drawable.frame_gray);
                    rl_select_city.setBackgroundResource(R.drawable.frame_gray);
                    rl_school_name.setBackgroundResource(R.drawable.frame_gray);
                    rl_name.setBackgroundResource(R.drawable.frame_gray);
                    rl_nickname.setBackgroundResource(R.drawable.frame_main_color);
                }
            }
        });
    }

    @Override
    public void accessRegistSuccess(RegistBean registBean) {
        // Runs while the progress dialog from rl_next is still visible. A success code stores the
        // response fields in preferences before the chat sign-in reads the phone back through
        // SpUtils.
        if ("100000".equals(registBean.getCode())) {
            // Concatenating with "" stores the string "null" for a missing field instead of
            // passing null.
            SharePreUtils.putPreString(this,"token",""+registBean.getResponse().getToken());
            SharePreUtils.putPreString(this,"default_phone",""+phone);
            SharePreUtils.putPreString(this,"phone",""+phone);
            // The nickname comes from the input field, while the ids, place names, school and real
            // name come from the server response.
            SharePreUtils.putPreString(this,"nickName",et_nickname.getText().toString().trim());
            SharePreUtils.putPreString(this,"userType",""+registBean.getResponse().getUserType());
            SharePreUtils.putPreString(this,"userId",""+registBean.getResponse().getUserId());
            SharePreUtils.putPreint(this,"ishaveclass",registBean.getResponse().getIshaveclass());
            SharePreUtils.putPreint(this,"provinceId",registBean.getResponse().getProvinceId());
            SharePreUtils.putPreString(this,"provinceName",""+registBean.getResponse().getProvinceName());
            SharePreUtils.putPreint(this,"cityId",registBean.getResponse().getCityId());
            SharePreUtils.putPreString(this,"cityName",""+registBean.getResponse().getCityName());
            SharePreUtils.putPreint(this,"schoolId",registBean.getResponse().getSchoolId());
            SharePreUtils.putPreString(this,"schoolName",""+registBean.getResponse().getHighSchool());
            SharePreUtils.putPreString(this,"user_name",""+registBean.getResponse().getName());
            // MobclickAgent records a profile sign-in keyed by the phone. EMClient then signs in
            // using that same value as both user name and password.
            MobclickAgent.onProfileSignIn(""+SpUtils.getPhone());
            EMClient.getInstance().login(""+SpUtils.getPhone(),""+SpUtils.getPhone(),new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // AppActivityTaskManager is asked to finish LoginActivity and RegistActivity
                    // before this screen finishes, so MainActivity is left without the earlier
                    // sign-up screens behind it.
                    dismissProgressDialog();
                    Intent intent = new Intent(FillMessageActivity.this, MainActivity.class);
                    startActivity(intent);
                    AppActivityTaskManager.getInstance().finishActivity(LoginActivity.class);
                    AppActivityTaskManager.getInstance().finishActivity(RegistActivity.class);
                    finish();
                }
                @Override
                public void onProgress(int progress, String status) {
                }
                @Override
                public void onError(int code, String message) {
                    // Registration has already succeeded at this point; only the chat sign-in
                    // failed, and the user stays on this screen.
                    dismissProgressDialog();
                    // The callback can arrive off the main thread, so the toast is posted back.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast("登录失败");
                        }
                    });
                }
            });
        } else {
            dismissProgressDialog();
            ToastUtils.showToast("" + registBean.getErrorMessage());
        }
    }

    @Override
    public void accessRegistCodeFailed() {
        // The register request itself failed. Dismissing the dialog lets the form be submitted
        // again.
        ToastUtils.showToast("注册失败");
        dismissProgressDialog();
    }

    /**
     * The text is stored in mTipStr before showing, because convertView reads that field instead
     * of capturing tipStr. This lets the one cached dialog show the newest message.
     */
    private void initTipDialog(final String tipStr) {
        mTipStr = tipStr;
        if (mTipDialog == null) {
            mTipDialog = NiceDialog.init();
            // setOutCancel(false) keeps taps outside from closing the dialog, so the rl_confirm
            // button is the way to dismiss it; setDimAmount(0.3f) dims the screen behind it.
            mTipDialog.setLayoutId(R.layout.confirm_to_login)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            holder.setText(R.id.tv_tip_content, mTipStr + "");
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
        // The slide animation is applied after super so it replaces the default closing
        // transition. The toolbar back arrow also comes through here from onClick.
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
    }

}
