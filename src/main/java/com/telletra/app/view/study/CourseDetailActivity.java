/*
 * Shows one classroom taken from the launching Intent: teacher, schedule and a status badge, plus
 * entry rows whose visibility depends on the zhiboState code and the subject id. It also hosts an
 * embedded player for preview, replay and recorded videos. Clicks go through one onClick switch.
 * PDF rows ask for storage permission, then either open a cached file under ConstantUtils.PDF_PATH
 * or download it on a background thread before opening BeforePrepareActivity. Video rows set
 * videoUrl and reveal the SurfaceView, whose surfaceCreated callback builds the PLMediaPlayer. A
 * main-thread Handler drives the player controls through message codes, touch gestures change
 * volume, brightness or position, and EventBus registration lasts from getLayoutId until
 * onDestroy.
 */
package com.telletra.app.view.study;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.app.R;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.ClassRoomBean;
import com.telletra.app.bean.response.CourseDetailBean;
import com.telletra.app.contract.CourseDetailContract;
import com.telletra.app.custom.CircularImage;
import com.telletra.app.di.component.DaggerCourseDetailActivityComponent;
import com.telletra.app.di.module.CourseDetailActivityModule;
import com.telletra.app.presenter.CourseDetailPreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.ConstantUtils;
import com.telletra.app.util.Event;
import com.telletra.app.util.FileUtils;
import com.telletra.app.util.ImageLoader;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.ToastUtils;
import com.telletra.app.view.answer_question.AfterCourseQuestionActivity;
import com.telletra.app.view.assessment.AfterCourseDaTiResultActivity;
import com.telletra.app.view.assessment.TiKuActivity;

import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the View of CourseDetailContract: the presenter is injected in initInject, and its
 * results arrive in showCourseDetailData or failCourseDetailData. The Activity is split into two
 * parts: course rows and PDF handling first, then the video player, which shares the Handler and
 * flag fields declared further down.
 */
public class CourseDetailActivity extends BaseMVPActivity<CourseDetailPreseneter> implements CourseDetailContract.View {

    @BindView(R.id.circular_image_head_img)
    CircularImage circular_image_head_img;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.iv_state_2)
    ImageView iv_state_2;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.tv_toolbar_center_play)
    TextView tv_toolbar_center_play;
    @BindView(R.id.iv_toolbar_left_play)
    ImageView iv_toolbar_left_play;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    /**
     * rl_preview, rl_huikan and rl_lubo, with the two divider views between them, are shown or
     * hidden together by initData and showCourseDetailData according to zhiboState and the subject
     * id.
     */
    @BindView(R.id.rl_preview)
    RelativeLayout rl_preview;
    @BindView(R.id.view_diliver_first)
    View view_diliver_first;
    @BindView(R.id.rl_huikan)
    RelativeLayout rl_huikan;
    @BindView(R.id.view_diliver_second)
    View view_diliver_second;
    @BindView(R.id.rl_lubo)
    RelativeLayout rl_lubo;
    /**
     * Bound so it can be a click target; its click handler reads zhiboState and the materials URL
     * rather than its own visibility.
     */
    @BindView(R.id.rl_after_prepare)
    RelativeLayout rl_after_prepare;

    /**
     * Copied once from classRoomBean in initialize. A row tap copies one of them into videoUrl,
     * which prepare() later hands to the player.
     */
    private String previewUrl;
    private String mVideoPath;
    private String broadcastUrl;


    /**
     * Both dialogs are built lazily on first use and share the confirm_to_login layout; see
     * initBeforeCourseDialog and initPermissionDialog for how each is reused.
     */
    private NiceDialog mBeforeCourseDialog;
    private NiceDialog mPermissionDialog;
    private ClassRoomBean classRoomBean;
    /**
     * Besides choosing the badge and rows, this value gates rl_after_prepare, rl_after_test and
     * rl_after_question: only 3 lets them proceed. showCourseDetailData may overwrite it with the
     * server's value.
     */
    private int zhiboState;//直播状态    4：直播中 1：待直播 3：已结束

    /**
     * Created in initialize and used by both PDF rows to request read and write storage permission
     * together.
     */
    private RxPermissions rxPermissions;

    /**
     * The EventBus registration made here is paired with the unregister in onDestroy, and it is
     * what lets refreshClassroomTest receive events. Keep-screen-on is set for the whole Activity,
     * not only while a video is playing.
     */
    @Override
    protected int getLayoutId() {
        EventBus.getDefault().register(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_course_detail;
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component from the application-wide component plus a module that
        // receives this Activity as the contract view, then injects this instance.
        DaggerCourseDetailActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .courseDetailActivityModule(new CourseDetailActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        // RxPermissions must be created here, during setup, because the PDF rows call request on
        // it later from click handlers.
        rxPermissions = new RxPermissions(this);
        // When the extra is missing, only the toast in the else branch runs. The gesture detector,
        // AVOptions, AudioManager and surface callback are then never set up, so the video part of
        // the screen stays inert.
        classRoomBean = (ClassRoomBean) getIntent().getSerializableExtra("classRoomBean");

        if (classRoomBean != null) {
            previewUrl = classRoomBean.getPreviewUrl();
            mVideoPath = classRoomBean.getVideoUrl();
            broadcastUrl = classRoomBean.getBroadcastUrl();

            // Prefixing with "" turns a null name into the text "null" instead of throwing; the
            // same idiom recurs through this class.
            tv_toolbar_center.setText("" + classRoomBean.getName());
            tv_toolbar_center_play.setText("" + classRoomBean.getName());
            tv_video_title.setText("" + classRoomBean.getName());

            // Consumed by the touch listener in initEventListener, which feeds every touch on
            // ll_all_video through this detector first.
            mGestureDetector = new GestureDetector(this, new MyGestureListener());

            // Kept so the fullscreen and back handlers can flip FLAG_FULLSCREEN on this object and
            // write it back with setAttributes.
            attrs = getWindow().getAttributes();

            // These options are read when prepare() constructs the PLMediaPlayer, so they must be
            // complete before the surface is created. A player that already exists is reused and
            // is not rebuilt with new options.
            mAVOptions = new AVOptions();
            mAVOptions.setInteger("timeout", 10000);
            // 解码方式
            mAVOptions.setInteger("mediacodec", 0);
            // 最大失败尝试次数。
            mAVOptions.setInteger("open-retry-times", 5);
            // 准确定位,设置该项为 1 后,seek 时会精确到请求点。
            mAVOptions.setInteger("accurate-seek", 1);
            // 缓存时长设置
            mAVOptions.setInteger("cache-buffer-duration", 1000);
            // Paired with cache-buffer-duration above; the player buffers between the two values,
            // 1000 and 4000.
            mAVOptions.setInteger("max-cache-buffer-duration", 4000);
            // 是否开启加速打开 1：开启 ，0:关闭
            mAVOptions.setInteger("fast-open", 1);


            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // The maximum music-stream volume, used by onVolumeSlide both to scale the finger
            // distance into volume steps and to clamp the result.
            mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Audio focus is requested without a listener; onDestroy abandons it with the same
            // null listener.
            mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
            // Fills the header from the Intent data straight away, before any server response, so
            // the screen is usable offline. initEventListener then attaches the surface and touch
            // listeners.
            initData();

            initEventListener();
        } else {
            ToastUtils.showToast("暂无课程内容");
        }
    }

    /**
     * Maps the bean's state to the header badge and the visible rows. Example: state 3 with
     * subject 2 shows preview, both dividers, huikan and lubo; state 3 with subject 4 shows only
     * huikan, the second divider and lubo. A subject id other than 2 or 4 leaves rl_preview at its
     * layout default. Any state other than 1, 3 or 4 hides every row and clears the status text.
     */
    private void initData() {
        ImageLoader.loadAll(BaseApplication.getInstance(), classRoomBean.getPicture() + "", circular_image_head_img, R.drawable.login_header);
        tv_nickname.setText(classRoomBean.getTeacher() + "");
        // Produces text of the form date, two spaces, begin time, a tilde, end time; a null part
        // shows as "null".
        tv_date.setText(classRoomBean.getClassDate() + "  " + classRoomBean.getBeginTime() + "~" + classRoomBean.getEndTime() + "");
        zhiboState = classRoomBean.getState();
        if (zhiboState == 4) {
            if (classRoomBean.getSubjectId() == 2) {
                rl_preview.setVisibility(View.VISIBLE);
            } else if (classRoomBean.getSubjectId() == 4) {
                rl_preview.setVisibility(View.GONE);
            }
            view_diliver_first.setVisibility(View.GONE);
            rl_huikan.setVisibility(View.GONE);
            view_diliver_second.setVisibility(View.GONE);
            rl_lubo.setVisibility(View.GONE);
            iv_state.setVisibility(View.VISIBLE);
            iv_state_2.setVisibility(View.GONE);
            // Only the live state gets the animated badge in iv_state. The other two states use
            // the static iv_state_2 image instead, which is why the two views are toggled in
            // opposite directions.
            ImageLoader.loadGif(BaseApplication.getInstance(), R.drawable.course_living, iv_state);
            tv_state.setText("直播中");
        } else if (zhiboState == 1) {
            if (classRoomBean.getSubjectId() == 2) {
                rl_preview.setVisibility(View.VISIBLE);
            } else if (classRoomBean.getSubjectId() == 4) {
                rl_preview.setVisibility(View.GONE);
            }
            view_diliver_first.setVisibility(View.GONE);
            rl_huikan.setVisibility(View.GONE);
            view_diliver_second.setVisibility(View.GONE);
            rl_lubo.setVisibility(View.GONE);
            iv_state.setVisibility(View.GONE);
            iv_state_2.setVisibility(View.VISIBLE);
            iv_state_2.setImageResource(R.drawable.icon_before_zhibo);
            tv_state.setText("待直播");
        } else if (zhiboState == 3) {
            if (classRoomBean.getSubjectId() == 2) {
                rl_preview.setVisibility(View.VISIBLE);
                view_diliver_first.setVisibility(View.VISIBLE);
            } else if (classRoomBean.getSubjectId() == 4) {
                rl_preview.setVisibility(View.GONE);
                view_diliver_first.setVisibility(View.GONE);
            }
            rl_huikan.setVisibility(View.VISIBLE);
            view_diliver_second.setVisibility(View.VISIBLE);
            rl_lubo.setVisibility(View.VISIBLE);
            iv_state.setVisibility(View.GONE);
            iv_state_2.setVisibility(View.VISIBLE);
            iv_state_2.setImageResource(R.drawable.icon_after_zhibo);
            tv_state.setText("已结束");
        } else {
            rl_preview.setVisibility(View.GONE);
            view_diliver_first.setVisibility(View.GONE);
            rl_huikan.setVisibility(View.GONE);
            view_diliver_second.setVisibility(View.GONE);
            rl_lubo.setVisibility(View.GONE);
            iv_state.setVisibility(View.GONE);
            iv_state_2.setVisibility(View.GONE);
            tv_state.setText("");
        }
    }

    /**
     * Wires the player surface, the seek bar and the gesture handling. It runs only when a
     * classroom was supplied, so these listeners exist only on that path.
     */
    private void initEventListener() {
        // The video rows make mSurfaceView visible and tv_close hides it. Because the player is
        // created from surfaceCreated, this callback is what starts playback after a row tap.
        mSurfaceView.getHolder().addCallback(mCallback);

        if (mSeekBar != null) {
            mSeekBar.setOnSeekBarChangeListener(mSeekListener);
            // The bar works in thousandths of the duration. For example, with a 600,000 ms video,
            // progress 250 maps to 150,000 ms; setProgress, the seek listener and the ACTION_UP
            // handler all use the same 1000 scale.
            mSeekBar.setThumbOffset(2);
            mSeekBar.setMax(1000);
            mSeekBar.setEnabled(true);
        }

        // Touches go to the gesture detector first. Only an ACTION_UP that the detector did not
        // consume reaches the switch, which commits a horizontal-scroll seek and ends the volume
        // or brightness overlay.
        ll_all_video.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // MyGestureListener.onDown returns true, so ACTION_DOWN is consumed here and the
                // view keeps receiving the rest of the gesture. After a scroll, the detector's
                // answer for the lift comes from onFling, which returns false, so the ACTION_UP
                // case below runs.
                if (mGestureDetector.onTouchEvent(event))
                    return true;
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        // flag is set only by a horizontal scroll in the middle band of onScroll,
                        // so taps and volume or brightness drags skip the seek.
                        if (flag) {
                            mDuration = mMediaPlayer.getDuration();
                            // mDuration is a long, so the product cannot overflow int. Example: a
                            // duration of 3,600,000 ms and progress 500 seek to 1,800,000 ms.
                            mMediaPlayer.seekTo((mDuration * mSeekBar.getProgress()) / 1000);
                            flag = false;
                            // A timeout of 0 schedules SHOW instead of FADE_OUT, so after a
                            // drag-seek the controls stay up until the user taps.
                            showMyControl(0);
                            mMediaPlayer.start();
                        }
                        // Runs on every unconsumed lift, so the volume and brightness baselines
                        // reset and the overlay hides even when no seek happened.
                        endGesture();
                        break;
                }
                // Returning false lets the view's own handling see the event as well.
                return false;
            }
        });

    }

    /**
     * Server-side refresh of the header. Only a response whose code equals "100000" and that has a
     * non-null body changes anything. Unlike initData there is no branch for other states, so an
     * unknown state leaves the previous badge and rows in place. The subject id is still read from
     * the Intent's classRoomBean.
     */
    @Override
    public void showCourseDetailData(CourseDetailBean courseDetailBean) {
        dismissProgressDialog();
        if ("100000".equals(courseDetailBean.getCode())) {
            if (courseDetailBean.getResponse() != null) {
                ImageLoader.loadAll(BaseApplication.getInstance(), courseDetailBean.getResponse().getPicture() + "", circular_image_head_img, R.drawable.login_header);
                tv_nickname.setText(courseDetailBean.getResponse().getTeacher() + "");
                tv_date.setText(courseDetailBean.getResponse().getCalssDate() + "  " + courseDetailBean.getResponse().getBegintime() + "~" + courseDetailBean.getResponse().getEndtime() + "");
                // Replaces the state taken from the Intent, so the click gates that test
                // zhiboState follow the server from here on.
                zhiboState = courseDetailBean.getResponse().getState();
                if (zhiboState == 4) {
                    if (classRoomBean.getSubjectId() == 2) {
                        rl_preview.setVisibility(View.VISIBLE);
                    } else if (classRoomBean.getSubjectId() == 4) {
                        rl_preview.setVisibility(View.GONE);
                    }
                    view_diliver_first.setVisibility(View.GONE);
                    rl_huikan.setVisibility(View.GONE);
                    view_diliver_second.setVisibility(View.GONE);
                    rl_lubo.setVisibility(View.GONE);
                    iv_state.setVisibility(View.VISIBLE);
                    iv_state_2.setVisibility(View.GONE);
                    ImageLoader.loadGif(BaseApplication.getInstance(), R.drawable.course_living, iv_state);
                    tv_state.setText("直播中");
                } else if (zhiboState == 1) {
                    if (classRoomBean.getSubjectId() == 2) {
                        rl_preview.setVisibility(View.VISIBLE);
                    } else if (classRoomBean.getSubjectId() == 4) {
                        rl_preview.setVisibility(View.GONE);
                    }
                    view_diliver_first.setVisibility(View.GONE);
                    rl_huikan.setVisibility(View.GONE);
                    view_diliver_second.setVisibility(View.GONE);
                    rl_lubo.setVisibility(View.GONE);
                    iv_state.setVisibility(View.GONE);
                    iv_state_2.setVisibility(View.VISIBLE);
                    iv_state_2.setImageResource(R.drawable.icon_before_zhibo);
                    tv_state.setText("待直播");
                } else if (zhiboState == 3) {
                    if (classRoomBean.getSubjectId() == 2) {
                        rl_preview.setVisibility(View.VISIBLE);
                        view_diliver_first.setVisibility(View.VISIBLE);
                    } else if (classRoomBean.getSubjectId() == 4) {
                        rl_preview.setVisibility(View.GONE);
                        view_diliver_first.setVisibility(View.GONE);
                    }
                    rl_huikan.setVisibility(View.VISIBLE);
                    view_diliver_second.setVisibility(View.VISIBLE);
                    rl_lubo.setVisibility(View.VISIBLE);
                    iv_state.setVisibility(View.GONE);
                    iv_state_2.setVisibility(View.VISIBLE);
                    iv_state_2.setImageResource(R.drawable.icon_after_zhibo);
                    tv_state.setText("已结束");
                }
            }
        }
    }

    /**
     * Only dismisses the progress dialog and shows a toast; the Intent data already shown stays on
     * screen.
     */
    @Override
    public void failCourseDetailData() {
        dismissProgressDialog();
        ToastUtils.showToast("请求数据失败");
    }

    /**
     * Every bound click in the Activity lands in this switch, including the player's controls. A
     * view id must be added both to this annotation and to a case to respond.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.rl_before_prepare, R.id.rl_after_prepare, R.id.rl_after_question, R.id.rl_huikan,
            R.id.rl_lubo, R.id.rl_preview, R.id.rl_after_test, R.id.fullscreen, R.id.iv_video_back, R.id.iv_pause,
            R.id.iv_toolbar_left_play, R.id.rl_lock_screen, R.id.tv_close, R.id.rl_speed})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_left: {
                // overridePendingTransition after finish sets the slide animation used for leaving
                // this screen; the same pair is used at every exit point.
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            }
            case R.id.iv_toolbar_left_play: {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            }
            case R.id.rl_before_prepare: {//查看预习资料
                // Appending "" turns a null URL into the text "null", and tabs are removed before
                // the suffix test. A null URL therefore misses both suffixes and lands in the
                // "null" branch, which shows the no-file dialog.
                final String pdfUrl = (classRoomBean.getPdfurl() + "").replace("\t", "");
                // Only the exact endings .pdf and .PDF pass; for example a URL ending in .Pdf
                // falls through to the format-error dialog.
                if (pdfUrl.endsWith(".pdf") || pdfUrl.endsWith(".PDF")) {
                    // RxPermissions emits a single true only when every requested permission is
                    // granted. A single denial gives false and the toast below.
                    rxPermissions
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        // The cache file name comes from AppUtil.getSign of the
                                        // URL, cut to at most 32 characters. If getSign returns
                                        // null, id stays the initial empty value.
                                        String id = "";
                                        if (AppUtil.getSign(pdfUrl) != null) {
                                            if (AppUtil.getSign(pdfUrl).length() > 32) {
                                                id = AppUtil.getSign(pdfUrl).substring(0, 32);
                                            } else {
                                                id = AppUtil.getSign(pdfUrl);
                                            }
                                        }
                                        // The name is tied to the URL, so a URL that was fetched
                                        // before opens its cached copy without any network access.
                                        String pdfPath = ConstantUtils.PDF_PATH + id + ".pdf";
                                        File file = new File(pdfPath);
                                        if (file.exists()) {
                                            Intent intent = new Intent(CourseDetailActivity.this, BeforePrepareActivity.class);
                                            intent.putExtra("pdfPath", pdfPath);
                                            startActivity(intent);
                                        } else {
                                            // The progress dialog shown here is dismissed by
                                            // downloadPdf's callbacks on both the success and the
                                            // failure path.
                                            getProgressDialog("下载中...");
                                            // The name is passed without an extension because
                                            // downloadPdf appends .pdf, which makes its output
                                            // equal pdfPath above. isAfterPrepare false lets the
                                            // download post RefreshPrepareCourse.
                                            downloadPdf(pdfUrl, id, false);
                                        }
                                    } else {
                                        ToastUtils.showToast("开启权限后才能使用");
                                    }
                                }
                            });
                } else if (TextUtils.isEmpty(pdfUrl) || "null".equals(pdfUrl)) {
                    initBeforeCourseDialog("暂无预习文件");
                } else {
                    initBeforeCourseDialog("预习文件格式错误");
                }
                break;
            }
            case R.id.rl_after_prepare: {
                // Post-class materials are refused until the state is 3, whatever URL the bean
                // holds.
                if (zhiboState != 3) {
                    initBeforeCourseDialog("请在直播结束后查看练习材料！");
                } else {
                    // Same null and tab handling as the preview PDF, applied to the materials URL.
                    final String afterPdfUrl = (classRoomBean.getMaterialsUrl() + "").replace("\t", "");
                    if (afterPdfUrl.endsWith(".pdf") || afterPdfUrl.endsWith(".PDF")) {
                        rxPermissions
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (granted) {
                                            String id = "";
                                            if (AppUtil.getSign(afterPdfUrl) != null) {
                                                if (AppUtil.getSign(afterPdfUrl).length() > 32) {
                                                    id = AppUtil.getSign(afterPdfUrl).substring(0, 32);
                                                } else {
                                                    id = AppUtil.getSign(afterPdfUrl);
                                                }
                                            }
                                            // The suffix keeps materials apart from the preview
                                            // PDF of the same URL sign. downloadPdf receives id
                                            // plus _after_prepare and appends .pdf, which produces
                                            // exactly this path.
                                            String pdfPath = ConstantUtils.PDF_PATH + id + "_after_prepare.pdf";
                                            File file = new File(pdfPath);
                                            if (file.exists()) {
                                                Intent intent = new Intent(CourseDetailActivity.this, BeforePrepareActivity.class);
                                                intent.putExtra("pdfPath", pdfPath);
                                                // The cached branch passes the flag explicitly; the
                                                // download branch passes it through downloadPdf, so
                                                // BeforePrepareActivity sees the same value either
                                                // way.
                                                intent.putExtra("isAfterPrepare", true);
                                                startActivity(intent);
                                            } else {
                                                getProgressDialog("下载中...");
                                                // true suppresses the RefreshPrepareCourse event,
                                                // which is posted only for preview PDFs.
                                                downloadPdf(afterPdfUrl, id + "_after_prepare", true);
                                            }
                                        } else {
                                            ToastUtils.showToast("开启权限后才能使用");
                                        }
                                    }
                                });
                    } else if (TextUtils.isEmpty(afterPdfUrl) || "null".equals(afterPdfUrl)) {
                        initBeforeCourseDialog("暂无预习文件");
                    } else {
                        initBeforeCourseDialog("课后材料格式错误");
                    }
                }
                break;
            }
            case R.id.rl_huikan: {
                // An empty replay URL shows a dialog instead of opening the player.
                if (TextUtils.isEmpty(mVideoPath)) {
                    initBeforeCourseDialog("不要着急哦，视频正在努力上传中！");
                } else {
                    // videoUrl must be set before the surface becomes visible, because prepare()
                    // reads it in surfaceCreated. prepare() uses videoUrl only when it builds a
                    // new player; tv_close releases the player so the next row tap starts fresh.
                    videoUrl = mVideoPath;
                    mSurfaceView.setVisibility(View.VISIBLE);
                    ll_top_play.setVisibility(View.VISIBLE);
                    rl_top_no_play.setVisibility(View.GONE);
                    // The loading view stays up until onInfo reports 702 or 3, which set it to
                    // INVISIBLE.
                    ll_loading_view.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.rl_after_test: {//做课后题
                // The test is only reachable after the class has ended; break skips the tqState
                // check entirely.
                if (zhiboState != 3) {
                    initBeforeCourseDialog("不要着急哦，先听完课再来做题吧！");
                    break;
                }
                // Only tqState 1 opens anything. classroomUserState 1, which refreshClassroomTest
                // can also set, sends the user to the result screen instead of the question bank.
                switch (classRoomBean.getTqState()) {
                    case 1: {
                        if (classRoomBean.getClassroomUserState() == 1) {
                            Intent intent = new Intent(CourseDetailActivity.this, AfterCourseDaTiResultActivity.class);
                            intent.putExtra("classroomId", classRoomBean.getClassroomId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(CourseDetailActivity.this, TiKuActivity.class);
                            intent.putExtra("classroomId", classRoomBean.getClassroomId());
                            // Tells TiKuActivity that it was opened from this after-class entry.
                            intent.putExtra("isFromAfterCourse", true);
                            startActivity(intent);
                        }
                        break;
                    }
                    default: {
                        initBeforeCourseDialog("暂无题目可做");
                        break;
                    }
                }
                break;
            }
            case R.id.rl_after_question: {//课后答疑
                // The class-membership check runs before the state check, so a user without
                // courses sees the permission dialog even after the class has ended.
                if (SpUtils.getIshaveclass() == 0) {//0:没有添加课程
                    initPermissionDialog("请在添加课程后使用课后答疑");
                    break;
                }
                if (zhiboState != 3) {
                    initBeforeCourseDialog("未到答疑时间，请在直播结束后进入");
                    break;
                }
                // Passes the id, the subject id and the subject name, with a null name sent as the
                // text "null".
                Intent intent = new Intent(CourseDetailActivity.this, AfterCourseQuestionActivity.class);
                intent.putExtra("classroomId", classRoomBean.getClassroomId());
                intent.putExtra("subjectId", classRoomBean.getSubjectId());
                intent.putExtra("subjectName", classRoomBean.getSubjectName() + "");
                startActivity(intent);
                break;
            }
            case R.id.rl_lubo: {//播放录播视频
                // broadcastUrl is what the lubo row plays; an empty one gives a dialog.
                if (TextUtils.isEmpty(broadcastUrl)) {
                    initBeforeCourseDialog("暂无视频资源");
                } else {
                    // Same sequence as the replay row: set videoUrl, then show the surface so that
                    // surfaceCreated builds the player for this URL.
                    videoUrl = broadcastUrl;
                    mSurfaceView.setVisibility(View.VISIBLE);
                    ll_top_play.setVisibility(View.VISIBLE);
                    rl_top_no_play.setVisibility(View.GONE);
                    ll_loading_view.setVisibility(View.VISIBLE);
                    // Only the recorded video shows the description panel, and only when the bean
                    // has a non-empty description; tv_close hides the panel again.
                    if (classRoomBean != null) {
                        if (TextUtils.isEmpty(classRoomBean.getVideoDescription())) {
                            rl_course_instruction.setVisibility(View.GONE);
                        } else {
                            rl_course_instruction.setVisibility(View.VISIBLE);
                            tv_instruction_content.setText("" + classRoomBean.getVideoDescription());
                        }
                    } else {
                        rl_course_instruction.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case R.id.rl_preview: {//播放预览视频
                // Preview uses previewUrl with the same empty-URL dialog as replay.
                if (TextUtils.isEmpty(previewUrl)) {
                    initBeforeCourseDialog("不要着急哦，视频正在努力上传中！");
                } else {
                    videoUrl = previewUrl;
                    mSurfaceView.setVisibility(View.VISIBLE);
                    ll_top_play.setVisibility(View.VISIBLE);
                    rl_top_no_play.setVisibility(View.GONE);
                    ll_loading_view.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.iv_video_back: {
                // In landscape this undoes fullscreen and returns to portrait; in portrait it
                // leaves the screen. The same undo sequence appears in the fullscreen toggle and
                // in onBackPressed.
                if (IS_ORIENTATION_LANDSCAPE) {
                    // The flag is cleared on the cached attrs object and then written back,
                    // because changing the copy alone does not affect the window.
                    attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setAttributes(attrs);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    // IS_ORIENTATION_LANDSCAPE is not changed here; it is updated only in
                    // onConfigurationChanged after the rotation takes effect.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    rl_bottom.setVisibility(View.VISIBLE);
                    // Restores the fixed 206 dp height of both the surface and its container.
                    quitFullScreen();
                    view_top.setVisibility(View.VISIBLE);
                    rl_top_title.setVisibility(View.VISIBLE);
                } else {
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
                break;
            }
            case R.id.fullscreen: {
                // Toggles on IS_ORIENTATION_LANDSCAPE. Entering landscape hides the page chrome
                // and stretches the surface with setFitFullScreen; leaving reverses each step.
                if (!IS_ORIENTATION_LANDSCAPE) {
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getWindow().setAttributes(attrs);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    rl_bottom.setVisibility(View.GONE);
                    setFitFullScreen();
                    view_top.setVisibility(View.GONE);
                    rl_top_title.setVisibility(View.GONE);
                } else {
                    attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setAttributes(attrs);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    rl_bottom.setVisibility(View.VISIBLE);
                    quitFullScreen();
                    view_top.setVisibility(View.VISIBLE);
                    rl_top_title.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.iv_pause: {
                // Toggles between playing and paused, then shows the controls and restarts the
                // auto-hide timer so the icon updates at once.
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                } else {
                    mMediaPlayer.start();
                }
                showMyControl(sDefaultTimeout);
                break;
            }
            case R.id.rl_lock_screen: {
                // Locking hides both bars and disables the fullscreen, pause and back buttons and
                // the seek bar. While locked, onScroll ignores gestures and showContrller keeps
                // the bars hidden. Unlocking re-enables them and shows the controls again.
                if (LOCK_SCREEN_FLAG == false) {
                    iv_lock_screen.setImageResource(R.drawable.lock_screen);
                    LOCK_SCREEN_FLAG = true;
                    ll_top.setVisibility(View.GONE);
                    ll_control.setVisibility(View.GONE);
                    fullscreen.setClickable(false);
                    iv_pause.setClickable(false);
                    iv_video_back.setClickable(false);
                    mSeekBar.setEnabled(false);
                } else {
                    iv_lock_screen.setImageResource(R.drawable.un_lock_screen);
                    LOCK_SCREEN_FLAG = false;
                    fullscreen.setClickable(true);
                    mSeekBar.setEnabled(true);
                    iv_pause.setClickable(true);
                    iv_video_back.setClickable(true);
                    // ll_top and ll_control reappear here through showContrller rather than being
                    // made visible directly.
                    showMyControl(sDefaultTimeout);
                }
                break;
            }
            case R.id.tv_close: {
                // release() stops the player and sets it to null. Hiding the surface afterwards
                // triggers surfaceDestroyed, whose releaseWithoutStop then finds no player, and
                // the next row tap builds a new one.
                release();
                ll_top_play.setVisibility(View.GONE);
                rl_top_no_play.setVisibility(View.VISIBLE);
                ll_loading_view.setVisibility(View.GONE);
                rl_course_instruction.setVisibility(View.GONE);
                mSurfaceView.setVisibility(View.GONE);
                break;
            }
            case R.id.rl_speed: {
                // 倍速参数：高 16 位为分子，低 16 位为分母
                String speedStr = tv_speed.getText().toString().trim();
                // Cycles through 1.0, 1.2, 1.5, 1.7 and 2.0 and back to 1.0, keyed on the exact
                // label text; any other text does nothing. Example: 0x60005 has 6 in the high half
                // and 5 in the low half, giving 6/5 = 1.2. 0x11000A gives 17/10 = 1.7.
                if ("1.0倍".equals(speedStr)) {
                    tv_speed.setText("1.2倍");
                    mMediaPlayer.setPlaySpeed(0x60005);

                } else if ("1.2倍".equals(speedStr)) {
                    tv_speed.setText("1.5倍");
                    mMediaPlayer.setPlaySpeed(0x30002);
                } else if ("1.5倍".equals(speedStr)) {
                    tv_speed.setText("1.7倍");
                    mMediaPlayer.setPlaySpeed(0x11000A);
                } else if ("1.7倍".equals(speedStr)) {
                    tv_speed.setText("2.0倍");
                    mMediaPlayer.setPlaySpeed(0x20001);
                } else if ("2.0倍".equals(speedStr)) {
                    tv_speed.setText("1.0倍");
                    mMediaPlayer.setPlaySpeed(0x10001);
                }
                break;
            }
        }
    }

    /**
     * Lets the download thread report failure; the dialog and toast must be touched on the UI
     * thread.
     */
    private void postDownloadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                ToastUtils.showToast("下载失败");
            }
        });
    }

    /**
     * Downloads on a fresh thread with a GET and 5-second connect and read timeouts. The whole
     * body is buffered in memory and then written to PDF_PATH plus fileName plus .pdf. Finally it
     * hops back to the UI thread to dismiss the progress dialog and open BeforePrepareActivity.
     * Only IOException is caught, and the connection is always disconnected in finally.
     */
    public void downloadPdf(final String urlString, final String fileName, final boolean isAfterPrepare) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                URL url;
                HttpURLConnection conn = null;
                try {
                    url = new URL(urlString);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setDoInput(true);
                    conn.setDoOutput(false);
                    conn.setUseCaches(false);

                    conn.setConnectTimeout(5 * 1000);
                    conn.setReadTimeout(5 * 1000);

                    conn.connect();
                    int code = conn.getResponseCode();
                    // Only HTTP 200 writes a file. Any other code or an IOException posts a
                    // failure back to the UI thread.
                    if (code == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = conn.getInputStream();
                        // The body is copied one byte per read. The loop ends when read returns -1
                        // at end of stream, because a one-byte buffer never yields 0.
                        byte[] buffer = new byte[1];
                        ByteArrayOutputStream outSr = new ByteArrayOutputStream();
                        BufferedOutputStream outStream = new BufferedOutputStream(outSr);
                        try {
                            while (inputStream.read(buffer) > 0) {
                                outStream.write(buffer);
                            }
                        } finally {
                            inputStream.close();
                        }
                        // Closing the buffered stream flushes its last bytes into outSr. It has to
                        // happen before toByteArray, or the tail of the PDF would be missing from
                        // the file.
                        outStream.close();
                        //把数据转换成文件
                        FileUtils.isExist(ConstantUtils.PDF_PATH);
                        // This path matches the one the click handlers test with exists(), so the
                        // next tap opens this file without downloading it again.
                        final String pathName = ConstantUtils.PDF_PATH + fileName + ".pdf";
                        File file = new File(pathName);
                        FileOutputStream pdfStream = new FileOutputStream(file);
                        try {
                            pdfStream.write(outSr.toByteArray());
                        } finally {
                            pdfStream.close();
                        }
                        CourseDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                if (!isAfterPrepare) {
                                    // Only preview PDFs announce the download, carrying this
                                    // classroom's id; materials downloads post nothing.
                                    EventBus.getDefault().post(new Event.RefreshPrepareCourse(classRoomBean.getClassroomId()));
                                }
                                Intent intent = new Intent(CourseDetailActivity.this, BeforePrepareActivity.class);
                                intent.putExtra("pdfPath", pathName);
                                intent.putExtra("isAfterPrepare", isAfterPrepare);
                                startActivity(intent);
                            }
                        });
                    } else {
                        postDownloadFailed();
                    }
                } catch (IOException e) {
                    postDownloadFailed();
                } finally {
                    // conn stays null if URL parsing or openConnection failed, hence the guard.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }.start();
    }

/***************视频播放代码查看*****************/
private static final int FADE_OUT = 1;
    /**
     * These are the what codes understood by mHandler. SHOW_PROGRESS is the one-second progress
     * loop, FADE_OUT and SHOW hide or show the controls, and HIDEFRAM hides the volume or
     * brightness overlay.
     */
    private static final int SHOW_PROGRESS = 2;
    private static final int FIT_SCREEN = 4;
    private static final int SHOW = 5;
    private static final int FIT_SCREEN_PORT = 3;
    private static final int HIDEFRAM = 8;
    private static final int REFRESH_SECOND_PROGRESS = 9;

    /**
     * Delay used to debounce seeks while the seek bar is dragged; only the last position within
     * each 200 ms window is sent to the player.
     */
    private static final int SEEK_TO_POST_DELAY_MILLIS = 200;

    private PLMediaPlayer mMediaPlayer;
    private AVOptions mAVOptions;

    @BindView(R.id.mediacontroller_progress)
    SeekBar mSeekBar;
    @BindView(R.id.time_current)
    TextView time_current;
    @BindView(R.id.time_end)
    TextView time_end;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.SurfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.ll_all_video)
    LinearLayout ll_all_video;
    @BindView(R.id.ll_control)
    LinearLayout ll_control;
    @BindView(R.id.ll_top)
    RelativeLayout ll_top;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.ll_top_play)
    LinearLayout ll_top_play;
    @BindView(R.id.rl_top_no_play)
    RelativeLayout rl_top_no_play;
    @BindView(R.id.fullscreen)
    ImageButton fullscreen;
    @BindView(R.id.iv_pause)
    ImageView iv_pause;
    @BindView(R.id.ll_loading_view)
    LinearLayout ll_loading_view;
    @BindView(R.id.iv_video_back)
    ImageView iv_video_back;
    @BindView(R.id.tv_video_title)
    TextView tv_video_title;
    @BindView(R.id.iv_lock_screen)
    ImageView iv_lock_screen;
    @BindView(R.id.rl_lock_screen)
    RelativeLayout rl_lock_screen;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.rl_top_title)
    RelativeLayout rl_top_title;
    @BindView(R.id.operation_volume_brightness)
    RelativeLayout mVolumeBrightnessLayout;
    @BindView(R.id.tv_operation)
    TextView tv_operation;
    @BindView(R.id.iv_operation_bg)
    ImageView iv_operation_bg;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_instruction_content)
    TextView tv_instruction_content;
    @BindView(R.id.rl_course_instruction)
    RelativeLayout rl_course_instruction;

    /**
     * Starts true. The SHOW_PROGRESS loop re-posts itself only while this is true, and
     * onBackPressed and tap toggling both read it.
     */
    private boolean isShowController = true;
    private GestureDetector mGestureDetector;

    private AudioManager mAudioManager;
    private int mMaxVolume;
    /**
     * -1 means no gesture baseline has been captured yet. The first slide event reads the real
     * value, and endGesture resets it for the next gesture.
     */
    private int mVolume = -1;
    private float mBrightness = -1f;

    /**
     * Holds the pending seek so that each new progress change can cancel the previous one before
     * posting its own.
     */
    private Runnable mLastSeekBarRunnable;
    /**
     * Filled by surfaceChanged and used by screenFitMethod as the box the video must fit into.
     */
    private int mSurfaceWidth = 0;
    private int mSurfaceHeight = 0;
    /**
     * Set by the preview, replay and lubo rows and read only by prepare() when it creates a new
     * player.
     */
    private String videoUrl = "";

    private WindowManager.LayoutParams attrs;
    /**
     * Auto-hide delay, in milliseconds, for the controls after most interactions.
     */
    private static int sDefaultTimeout = 5000;
    /**
     * If a player exists, only the new surface is attached. This is the path taken after
     * surfaceDestroyed detached the display without releasing the player. Otherwise a player is
     * built, its listeners are wired, and it is prepared asynchronously.
     */
    private void prepare() {

        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(mSurfaceView.getHolder());
            return;
        }

        try {
            Log.e("-----------", "----111111------");
            mMediaPlayer = new PLMediaPlayer(this, mAVOptions);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
            mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
            mMediaPlayer.setOnErrorListener(mOnErrorListener);
            mMediaPlayer.setOnInfoListener(mOnInfoListener);
            mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
            // Uses the application context for the wake lock so that it is not tied to this
            // Activity's context.
            mMediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            mMediaPlayer.setDataSource(videoUrl);
            mMediaPlayer.setDisplay(mSurfaceView.getHolder());
            // Returns immediately; playback starts in mOnPreparedListener once the stream is
            // ready.
            mMediaPlayer.prepareAsync();
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            ll_loading_view.setVisibility(View.GONE);
            ToastUtils.showToast("播放器打开失败");
        }
    }

    // 手势结束后隐藏音量/亮度提示
    private void endGesture() {
        // Resetting both baselines to -1 makes the next slide re-read the live volume and
        // brightness. Any queued HIDEFRAM is removed first, so only one hide runs, 1 ms later.
        mVolume = -1;
        mBrightness = -1f;
        mHandler.removeMessages(HIDEFRAM);
        mHandler.sendEmptyMessageDelayed(HIDEFRAM, 1);
    }

    /**
     * percent is the upward finger travel as a fraction of window height, measured from where the
     * gesture started. The baseline is fixed for the whole gesture, so the volume follows the
     * total distance, not the step from the previous event. Example: max 15, baseline 6 and
     * percent 0.4 give 6 + 6 = 12, shown as 80%.
     */
    private void onVolumeSlide(float percent) {
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0) {
                mVolume = 0;
            }
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
            tv_operation.setVisibility(View.VISIBLE);
        }

        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;

        // The icon thresholds are absolute step counts, not percentages. With a maximum of 15,
        // step 10 already shows the full icon.
        if (index >= 10) {
            iv_operation_bg.setImageResource(R.drawable.volmn_100);
        } else if (index >= 5 && index < 10) {
            iv_operation_bg.setImageResource(R.drawable.volmn_60);
        } else if (index > 0 && index < 5) {
            iv_operation_bg.setImageResource(R.drawable.volmn_30);
        } else {
            iv_operation_bg.setImageResource(R.drawable.volmn_no);
        }
        // The label is a percentage of the maximum; step 12 of 15 gives 80.
        tv_operation.setText((int) (((double) index / mMaxVolume) * 100) + "%");
        // Flag 0 changes the volume without showing the system volume UI, so this screen's own
        // overlay is the only feedback.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
    }

    private void onBrightnessSlide(float percent) {
        // A negative window brightness, such as the -1 that means "follow the system", becomes a
        // 0.5 baseline so the slide starts from mid-level.
        if (mBrightness < 0) {
            mBrightness = getWindow().getAttributes().screenBrightness;
            if (mBrightness <= 0.00f)
                mBrightness = 0.50f;
            if (mBrightness < 0.01f)
                mBrightness = 0.01f;
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
            tv_operation.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // Adds the gesture fraction to the fixed baseline. Example: baseline 0.5 and percent 0.3
        // give 0.8, shown as 80% with the light_90 icon.
        lpa.screenBrightness = mBrightness + percent;
        // 亮度限制在 0.01f ~ 1.0f 之间
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        getWindow().setAttributes(lpa);

        tv_operation.setText((int) (lpa.screenBrightness * 100) + "%");
        // Each icon covers a band of 10 points. Below 10% no branch matches and the icon from the
        // previous event stays.
        if (lpa.screenBrightness * 100 >= 90) {
            iv_operation_bg.setImageResource(R.drawable.light_100);
        } else if (lpa.screenBrightness * 100 >= 80 && lpa.screenBrightness * 100 < 90) {
            iv_operation_bg.setImageResource(R.drawable.light_90);
        } else if (lpa.screenBrightness * 100 >= 70 && lpa.screenBrightness * 100 < 80) {
            iv_operation_bg.setImageResource(R.drawable.light_80);
        } else if (lpa.screenBrightness * 100 >= 60 && lpa.screenBrightness * 100 < 70) {
            iv_operation_bg.setImageResource(R.drawable.light_70);
        } else if (lpa.screenBrightness * 100 >= 50 && lpa.screenBrightness * 100 < 60) {
            iv_operation_bg.setImageResource(R.drawable.light_60);
        } else if (lpa.screenBrightness * 100 >= 40 && lpa.screenBrightness * 100 < 50) {
            iv_operation_bg.setImageResource(R.drawable.light_50);
        } else if (lpa.screenBrightness * 100 >= 30 && lpa.screenBrightness * 100 < 40) {
            iv_operation_bg.setImageResource(R.drawable.light_40);
        } else if (lpa.screenBrightness * 100 >= 20 && lpa.screenBrightness * 100 < 30) {
            iv_operation_bg.setImageResource(R.drawable.light_30);
        } else if (lpa.screenBrightness * 100 >= 10 && lpa.screenBrightness * 100 < 20) {
            iv_operation_bg.setImageResource(R.drawable.light_20);
        }
    }

    /**
     * Time of the last forwarded buffering update, used to throttle updates to one every 3
     * seconds.
     */
    private long mLastUpdateStatTime = 0;
    /**
     * Reaching the end of any video closes the whole detail screen, not just the player.
     */
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    };

    /**
     * Pauses, then nudges the seek bar by one unit in landscape or two in portrait per scroll
     * event. Only the sign of percent matters. Because the change is programmatic,
     * onProgressChanged only updates the time label, and the real seek happens at ACTION_UP in the
     * touch listener.
     */
    private void onProgressSlide(float percent) {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
        int position = mSeekBar.getProgress();
        if (percent < 0) {
            if (IS_ORIENTATION_LANDSCAPE) {
                mSeekBar.setProgress(position - 1);
            } else {
                mSeekBar.setProgress(position - 2);
            }
        } else if (percent > 0) {
            if (IS_ORIENTATION_LANDSCAPE) {
                mSeekBar.setProgress(position + 1);
            } else {
                mSeekBar.setProgress(position + 2);
            }
        }
    }

    /**
     * While mDragging is true, setProgress returns early so the loop cannot pull the thumb away
     * from the user's finger.
     */
    private boolean mDragging;
    /**
     * Not reassigned in this class, so seeks are sent during the drag, debounced by
     * SEEK_TO_POST_DELAY_MILLIS.
     */
    private boolean mInstantSeeking = true;
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // A one-hour timeout keeps the controls visible for the whole drag, and removing
            // SHOW_PROGRESS stops the loop from fighting the thumb.
            mDragging = true;
            showMyControl(3600000);
            mHandler.removeMessages(SHOW_PROGRESS);

            if (mInstantSeeking) {
                // Audio is muted while scrubbing and unmuted in onStopTrackingTouch.
                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            // Uses the duration cached by setProgress, which is 0 until the first progress tick.
            // Example: a duration of 200,000 ms and progress 400 give 80,000 ms.
            final long newposition = (mDuration * progress) / 1000;
            String scrubbing = generateTime(newposition);
            if (time_current != null)
                time_current.setText(scrubbing);

            if (!fromuser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return;
            }

            // Each user move cancels the previously queued seek and queues a new one 200 ms later,
            // so only the last position within a quick drag reaches the player.
            if (mInstantSeeking) {
                mHandler.removeCallbacks(mLastSeekBarRunnable);
                mLastSeekBarRunnable = new Runnable() {
                    @Override
                    public void run() {
                        mMediaPlayer.seekTo(newposition);
                    }
                };
                mHandler.postDelayed(mLastSeekBarRunnable, SEEK_TO_POST_DELAY_MILLIS);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            if (!mInstantSeeking) {
                mMediaPlayer.seekTo((int) (mDuration * bar.getProgress()) / 1000);
            }

            // Restores the normal auto-hide, unmutes, and restarts the progress loop after one
            // second so the player can settle at the new position.
            showMyControl(sDefaultTimeout);
            mHandler.removeMessages(SHOW_PROGRESS);
            mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);

            mDragging = false;
            mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
        }
    };

    /**
     * Ties the player to the surface's life cycle: creation builds or reattaches the player, size
     * changes feed screenFitMethod, and destruction only detaches the display.
     */
    private SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            prepare();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            mSurfaceWidth = width;
            mSurfaceHeight = height;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The player is kept, so a surface recreated later resumes through prepare(). Full
            // release happens only through release().
            releaseWithoutStop();
        }
    };

    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
            // Guards against the player having been released by tv_close or onDestroy before
            // preparation finished.
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
                showMyControl(sDefaultTimeout);
            }
        }
    };

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            switch (what) {
                case 701: // 开始缓冲
                    // The spinner is shown only if it is currently INVISIBLE, which is the state
                    // set by 702 and 3. A GONE spinner, as left by tv_close or a failed prepare,
                    // is not brought back.
                    if (ll_loading_view.getVisibility() == View.INVISIBLE) {
                        ll_loading_view.setVisibility(View.VISIBLE);
                    }
                    break;
                case 702: // 缓冲结束
                // 3 is handled exactly like 702: hide the spinner and show the pause icon.
                case 3:
                    ll_loading_view.setVisibility(View.INVISIBLE);
                    iv_pause.setImageResource(R.drawable.video_pause);
                    break;
            }
        }
    };

    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            // Codes -4, -2 and the default each show a toast and return true. Only -3 returns
            // false, with no toast.
            switch (errorCode) {
                case -4:
                    ToastUtils.showToast("拖动失败");
                    if (mMediaPlayer != null)
                        mMediaPlayer.pause();
                    break;
                case -2:
                    ToastUtils.showToast("播放器打开失败");
                    break;
                case -3:
                    return false;
                default:
                    ToastUtils.showToast("未知错误");
                    break;
            }
            return true;
        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            long now = System.currentTimeMillis();
            long dur = now - mLastUpdateStatTime;
            // At most one update every 3 seconds reaches the Handler; the percent travels boxed in
            // msg.obj.
            if (dur > 3000) {
                mLastUpdateStatTime = now;
                Message message = Message.obtain();
                message.what = REFRESH_SECOND_PROGRESS;
                message.obj = percent;
                mHandler.sendMessage(message);
            }

        }
    };

    /**
     * Created during field initialisation, so it binds to the looper of the thread that constructs
     * the Activity, and every message runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long pos;
            switch (msg.what) {
                case SHOW_PROGRESS:
                    pos = setProgress();
                    // setProgress returns 0 while dragging, but the loop re-posts only when not
                    // dragging and the controls are visible. hideController therefore ends it at
                    // the next tick, and showMyControl restarts it.
                    if (!mDragging && isShowController) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        // Aligns the next tick to the next whole second of playback. Example: at
                        // position 12,345 ms the next tick comes 655 ms later, at about 13,000.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                        updatePausePlay();
                    }
                    break;
                case FIT_SCREEN:
                    setFitFullScreen();
                    break;

                case FADE_OUT:
                    hideController();
                    break;
                case FIT_SCREEN_PORT:
                    setFitFullScreen();
                    int videoHeight = mMediaPlayer.getVideoHeight();
                    int videoWidth = mMediaPlayer.getVideoWidth();
                    screenFitMethod(videoWidth, videoHeight);
                    break;

                case SHOW:
                    showContrller();
                    break;
                case HIDEFRAM:
                    mVolumeBrightnessLayout.setVisibility(View.GONE);
                    tv_operation.setVisibility(View.GONE);
                    break;
                case REFRESH_SECOND_PROGRESS:
                    // Buffer percent 0 to 100 is scaled to the seek bar's 0 to 1000 range; for
                    // example 37 becomes 370.
                    int progress = (int) msg.obj;
                    mSeekBar.setSecondaryProgress(progress * 10);
                    break;
            }
        }
    };


    /**
     * Sizes the surface to a 16:9 width derived from AppUtil.getScreenHeight, multiplying before
     * dividing. Example: 1080 × 16 / 9 = 1920. The container takes AppUtil.getScreenWidth and the
     * full parent height.
     */
    private void setFitFullScreen() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mSurfaceView.getLayoutParams();
        lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.width = AppUtil.getScreenHeight() * 16 / 9;
        mSurfaceView.setLayoutParams(lp);

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ll_all_video.getLayoutParams();
        lp2.height = FrameLayout.LayoutParams.MATCH_PARENT;
        lp2.width = AppUtil.getScreenWidth();
        ll_all_video.setLayoutParams(lp2);
    }

    /**
     * Both the surface and its container go back to a 206 dp tall, full-width box.
     */
    private void quitFullScreen() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mSurfaceView.getLayoutParams();
        lp.height = AppUtil.dip2px(206);
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        mSurfaceView.setLayoutParams(lp);

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ll_all_video.getLayoutParams();
        lp2.height = AppUtil.dip2px(206);
        lp2.width = FrameLayout.LayoutParams.MATCH_PARENT;
        ll_all_video.setLayoutParams(lp2);
    }

    /**
     * Scales the video to fit inside the surface while keeping its aspect ratio, using the larger
     * of the two shrink factors. Example: a 1920×1080 video in a 1280×600 surface gives ratios 1.5
     * and 1.8. The video is divided by 1.8, giving 1067×600, centred. A zero video dimension
     * returns early.
     */
    private void screenFitMethod(final int videoWidth, final int videoHeight) {
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        float hr = (float) videoWidth / (float) mSurfaceWidth;
        float vr = (float) videoHeight / (float) mSurfaceHeight;
        float ratio = Math.max(hr, vr);
        int width = (int) Math.ceil((float) videoWidth / ratio);
        int height = (int) Math.ceil((float) videoHeight / ratio);
        // set surface view's layout
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                width, height);
        layoutParams.gravity = Gravity.CENTER;
        mSurfaceView.setLayoutParams(layoutParams);
    }

    /**
     * Detaches the display only; playback state and the player object survive for prepare() to
     * reattach.
     */
    public void releaseWithoutStop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(null);
        }
    }

    /**
     * 显示控制页面
     */
    private void showContrller() {
        // In landscape the lock button is always shown; the two bars appear only when unlocked. In
        // portrait only the control bar can appear.
        if (IS_ORIENTATION_LANDSCAPE) {
            rl_lock_screen.setVisibility(View.VISIBLE);
            if (!LOCK_SCREEN_FLAG) {
                ll_control.setVisibility(View.VISIBLE);
                ll_top.setVisibility(View.VISIBLE);
            }
        } else {
            if (!LOCK_SCREEN_FLAG) {
                ll_control.setVisibility(View.VISIBLE);
            }
        }
        isShowController = true;
    }

    /**
     * 显示控制栏，timeout 不为 0 时到时自动隐藏
     */
    public void showMyControl(int timeout) {

        // Refreshes the play or pause icon, shows the controls, and kicks the progress loop
        // immediately rather than waiting a second.
        updatePausePlay();
        showContrller();

        mHandler.sendEmptyMessage(SHOW_PROGRESS);

        // A non-zero timeout replaces any pending hide or show with a single FADE_OUT at that
        // delay. Zero cancels both and posts SHOW at once, so the controls stay until something
        // else hides them.
        if (timeout != 0) {
            mHandler.removeMessages(SHOW);
            mHandler.removeMessages(FADE_OUT);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT),
                    timeout);
        } else {
            mHandler.removeMessages(FADE_OUT);
            mHandler.removeMessages(SHOW);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(SHOW), timeout);
        }
    }

    /**
     * Maps taps to showing or hiding the controls and scrolls to volume, brightness or seeking.
     * Double taps are consumed without any action.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true makes the touch listener consume ACTION_DOWN, which keeps later
            // events of the gesture coming to this view.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Runs only after the double-tap window has passed, so a double tap does not flash the
            // controls.
            if (isShowController) {
                hideController();
            } else {
                showMyControl(sDefaultTimeout);
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The start point comes from e1 in view coordinates and the current point from e2 in
            // raw screen coordinates. Zones are fractions of the window width: on a 1080-pixel
            // width, starting right of 972 controls volume and left of 108 controls brightness.
            float mOldX = e1.getX(), mOldY = e1.getY();
            int y = (int) e2.getRawY();
            int x = (int) e2.getRawX();
            Display disp = getWindowManager().getDefaultDisplay();
            int windowWidth = disp.getWidth();
            int windowHeight = disp.getHeight();
            // While the screen is locked, all scrolls are ignored, but the super call still runs.
            if (!LOCK_SCREEN_FLAG) {
                if (Math.abs(x - mOldX) < Math.abs(y - mOldY)) {
                    if (mOldX > windowWidth * 9.0 / 10) {
                        // The vertical fraction is positive for upward motion. Example: on a
                        // 1920-pixel tall window, moving up 480 pixels gives 0.25.
                        onVolumeSlide((mOldY - y) / windowHeight);
                    } else if (mOldX < windowWidth * 1.0 / 10) {
                        onBrightnessSlide((mOldY - y) / windowHeight);
                    }
                } else {
                    if (mOldX < windowWidth * 9.0 / 10 && mOldX > windowWidth * 1.0 / 10) {
                        // Stopping the progress loop keeps it from overwriting the nudged seek
                        // bar. flag tells the ACTION_UP handler to commit the seek.
                        mHandler.removeMessages(SHOW_PROGRESS);
                        flag = true;
                        onProgressSlide(x - mOldX);
                    }
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    private void hideController() {
        // Both bars are hidden in any orientation; the lock button is hidden only in landscape
        // because only landscape shows it.
        ll_control.setVisibility(View.GONE);
        ll_top.setVisibility(View.GONE);
        if (IS_ORIENTATION_LANDSCAPE) {
            ll_top.setVisibility(View.GONE);
            rl_lock_screen.setVisibility(View.GONE);
        }
        // Clearing this ends the SHOW_PROGRESS loop at its next tick and makes the next single tap
        // show the controls.
        isShowController = false;
    }

    /**
     * Last duration read by setProgress. It is 0 before the first tick, and every seek that
     * multiplies by it then targets position 0.
     */
    private long mDuration;
    /**
     * Set by a horizontal middle-band scroll and cleared when ACTION_UP commits the seek.
     */
    private boolean flag = false;

    // 更新进度条上的进度，返回当前播放位置
    private long setProgress() {
        // Returns 0 while dragging or without a player, so the loop's next delay is a full 1000
        // ms.
        if (mMediaPlayer == null || mDragging) {
            return 0;
        }
        long position = mMediaPlayer.getCurrentPosition();
        long duration = mMediaPlayer.getDuration();
        if (mSeekBar != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                // Example: position 90,000 ms of 360,000 ms gives 250 on the 1000-unit bar. A zero
                // or negative duration leaves the bar untouched.
                mSeekBar.setProgress((int) pos);
            }
        }
        mDuration = duration;
        if (time_end != null) {
            time_end.setText("/" + generateTime(mDuration));
        }
        if (time_current != null)
            time_current.setText(generateTime(position));
        return position;
    }

    /**
     * Integer division drops the milliseconds. Example: 3,725,000 ms is 3725 seconds, giving
     * 01:02:05. 125,000 ms has no hours and gives 02:05.
     */
    private static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours,
                minutes, seconds).toString() : String.format(Locale.US,
                "%02d:%02d", minutes, seconds).toString();
    }

    /**
     * 更改暂停播放按钮页面
     */
    private void updatePausePlay() {
        // A missing player counts as not playing, so the play icon is shown.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            iv_pause.setImageResource(R.drawable.video_pause);
        } else {
            iv_pause.setImageResource(R.drawable.video_play);
        }
    }

    /**
     * LOCK_SCREEN_FLAG is toggled by rl_lock_screen and forced off when the screen returns to
     * portrait. IS_ORIENTATION_LANDSCAPE is written only by onConfigurationChanged and decides the
     * fullscreen, back and lock behaviour.
     */
    private boolean LOCK_SCREEN_FLAG = false;
    private boolean IS_ORIENTATION_LANDSCAPE = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape shows the lock button and top bar, swaps to the shrink icon and refits the
        // surface. Portrait drops any lock, re-enabling the controls it disabled, hides the
        // landscape-only views and restores the stretch icon.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (rl_lock_screen.getVisibility() == View.GONE) {
                rl_lock_screen.setVisibility(View.VISIBLE);
            }
            if (ll_top.getVisibility() == View.GONE) {
                ll_top.setVisibility(View.VISIBLE);
            }
            fullscreen.setImageResource(R.drawable.fullscreen_shrink);
            // The refit is posted rather than called directly, so it runs after this configuration
            // callback returns.
            mHandler.sendEmptyMessage(FIT_SCREEN);

            IS_ORIENTATION_LANDSCAPE = true;
        } else {
            if (LOCK_SCREEN_FLAG) {
                LOCK_SCREEN_FLAG = false;
                iv_lock_screen.setImageResource(R.drawable.un_lock_screen);
                fullscreen.setClickable(true);
                mSeekBar.setEnabled(true);
                iv_pause.setClickable(true);
                iv_video_back.setClickable(true);
            }
            if (rl_lock_screen.getVisibility() == View.VISIBLE) {
                rl_lock_screen.setVisibility(View.GONE);
            }
            if (ll_top.getVisibility() == View.VISIBLE) {
                ll_top.setVisibility(View.GONE);
            }
            fullscreen.setImageResource(R.drawable.fullscreen_stretch);
            IS_ORIENTATION_LANDSCAPE = false;
        }
    }

    /**
     * Each press undoes one layer: visible controls are hidden first, then landscape is left, then
     * the screen closes. Example: in landscape with the controls shown, three presses are needed
     * to exit.
     */
    @Override
    public void onBackPressed() {
        if (isShowController) {
            hideController();
        }else if (IS_ORIENTATION_LANDSCAPE) {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            rl_bottom.setVisibility(View.VISIBLE);
            quitFullScreen();
            view_top.setVisibility(View.VISIBLE);
            rl_top_title.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    /**
     * Runs on the main thread. Marking the matching classroom's user state as 1 makes the next
     * rl_after_test tap open the result screen instead of the question bank.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshClassroomTest(Event.RefreshClassroomTest refreshClassroomTest) {
        int classroomId = refreshClassroomTest.getClassroomId();
        if (classRoomBean != null) {
            if (classRoomBean.getClassroomId() == classroomId) {
                classRoomBean.setClassroomUserState(1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before releasing the player and dropping audio focus, and calls super last.
        EventBus.getDefault().unregister(this);
        release();
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(null);
        }
        super.onDestroy();
    }

    /**
     * Stop then release, then null the field, so prepare() builds a new player next time and the
     * other null checks see that it is gone.
     */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**************************对话框***********************/
    private void initBeforeCourseDialog(final String tip) {
        // The dialog is created on first use. Its confirm button dismisses it and clears the
        // field, so the next call builds a new dialog. A call while the field is still set shows
        // the existing instance again.
        if (mBeforeCourseDialog == null) {
            mBeforeCourseDialog = NiceDialog.init();
            mBeforeCourseDialog.setLayoutId(R.layout.confirm_to_login)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog baseNiceDialog) {
                            //设置数据
                            holder.setText(R.id.tv_tip_content, tip + "");
                            holder.setOnClickListener(R.id.rl_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mBeforeCourseDialog.dismiss();
                                    mBeforeCourseDialog = null;
                                }
                            });
                        }
                    })
                    .setDimAmount(0.3f).setOutCancel(false)
                    .show(getSupportFragmentManager());
        } else {
            mBeforeCourseDialog.show(getSupportFragmentManager());
        }
    }

    private void initPermissionDialog(final String tip) {
        // Unlike the other dialog, confirm only dismisses and keeps the instance, so later calls
        // reshow this same dialog object.
        if (mPermissionDialog == null) {
            mPermissionDialog = NiceDialog.init();
            mPermissionDialog.setLayoutId(R.layout.confirm_to_login)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog baseNiceDialog) {
                            //设置数据
                            holder.setText(R.id.tv_tip_content, tip + "");
                            holder.setOnClickListener(R.id.rl_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPermissionDialog.dismiss();
                                }
                            });
                        }
                    })
                    .setDimAmount(0.3f).setOutCancel(false)
                    .show(getSupportFragmentManager());
        } else {
            mPermissionDialog.show(getSupportFragmentManager());
        }
    }

}
