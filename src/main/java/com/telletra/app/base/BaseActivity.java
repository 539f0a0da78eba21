package com.telletra.app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telletra.app.util.AppActivityTaskManager;

/**
 * Base of the screens that have no presenter. onCreate sets the layout from
 * getLayoutId, binds the @BindView fields and then calls initialize.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityTaskManager.getInstance().addActivity(this);
        // getLayoutId is called once only, because subclasses may register with EventBus in it.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        initialize();
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        AppActivityTaskManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化，布局绑定之后调用
     */
    protected abstract void initialize();
}
