/*
 * Lays out a farm scene: a fixed background strip, then for each of 19 land points a crop image
 * when a PlantBean exists at that index, plus a clickable land square, with a shovel mark on the
 * first free plot. setupData keeps its list as the view's tag, and the watering paths read that
 * list back, so setupData must run before any watering call. Watering flies a PointAnimView along
 * a curve to a crop, tilts it and plays frame animation on a separate icon; wateringAll chains
 * this plot by plot, and finished sequences report to OnFarmWateringListener.onWateringEnd. Frame
 * timing runs on RxJava intervals, and subscriptions can be held in a lazily created
 * CompositeDisposable.
 */
package renvodor.com.ui.widget;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rallalia.animlib.PointAnimView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import renvodor.dradetix.baseproject.interfaces.IBaseDisposable;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.farm.PlantBean;
import renvodor.com.interfaces.OnFarmWateringListener;
import renvodor.com.interfaces.SimpleAnimationListener;
import renvodor.com.ui.activity.farm.PlantCenterActivity;
import renvodor.com.ui.activity.farm.PlantInfoActivity;

/**
 * 提供场地上种子的内容布局,网格、土地、作物图层布置
 */
public class FarmView extends FrameLayout implements IBaseDisposable {
    /**
     * 初始化的农场土地坐标集合,坐标点指向土地中心点
     */
    int[][] locals = {
            {178, 392}, {222, 416}, {270, 442}, {322, 464}, //3
            {132, 418}, {176, 442}, {226, 466}, {274, 490}, //7
            {85, 444}, {132, 468}, {178, 492}, {228, 516}, //11
            {40, 470}, {86, 494}, {132, 520}, {184, 542}, {40, 520}, {84, 546}, {130, 568}
    };
    /**
     * 可种植的位置限制,默认种植19块, 当新的土地开通的时候可增加
     */
    int landLimit = 19;

    /**
     * Checked when setupData places the shovel and again when a land square is clicked; raising it
     * past 19 adds no plots, since only locals defines them.
     */
    public void setLandLimit(int landLimit) {
        this.landLimit = landLimit;
    }

    /**
     * 下一个要种植的土地位置是否需要放置锄地的标记
     */
    boolean needShovel = true;

    /**
     * Only consulted in setupData, so a change appears after the next setupData call.
     */
    public void setNeedShovel(boolean needShovel) {
        this.needShovel = needShovel;
    }

    public FarmView(Context context) {
        this(context, null);
    }

    public FarmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FarmView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ImageView background = new ImageView(context);
        // The background is child 0, and setupData removes children only from index 1 on, so it
        // survives every refresh; it is 289dp tall, starts 338dp from the top and is stretched
        // with FIT_XY.
        LayoutParams layoutParams = new LayoutParams(-1, DradetixUtils.dip2px(context, 289));
        layoutParams.topMargin = DradetixUtils.dip2px(context, 338);
        addView(background, layoutParams);
        background.setScaleType(ImageView.ScaleType.FIT_XY);
        background.setImageDrawable(context.getResources().getDrawable(R.mipmap.bg_land));
    }

    /**
     * 启动一键洒水的动画显示,水壶移动到固定位置并放大旋转,随后播放洒水闪烁,结束后通知回调
     *
     * @param wateringAll  洒水项目内容容器
     * @param wateringView 承载洒水动画的容器
     */
    public void wateringAllFlash(PointAnimView wateringAll, ImageView wateringView) {
        wateringAll.setStartPoint(null);
        // With the start point cleared, the can flies to a fixed spot half the screen width minus
        // 10dp across and 240dp down, curving by control distances of 180dp and 100dp.
        int width = DradetixUtils.getScreenWidth(getContext()) / 2 - DradetixUtils.dip2px(getContext(), 10);
        int top = DradetixUtils.dip2px(getContext(), 240);
        wateringAll.setEndPoint(new PointF(width, top));
        wateringAll.setControlDistance(DradetixUtils.dip2px(getContext(), 180), DradetixUtils.dip2px(getContext(), 100));
        // An empty listener means arrival triggers nothing; the next step is driven by the end of
        // the scale-and-rotate set below.
        wateringAll.setOnPointAnimListener(new PointAnimView.OnPointAnimListener() {
            @Override
            public void onAnimationEnd() {
            }
        });
        wateringAll.startAnim();
        // The set reuses the point animation's duration so growth to 1.8x about the centre and a
        // 45-degree tilt about the top-left corner (RotateAnimation's default pivot) run alongside
        // the flight; fillAfter holds that pose until clearAnimation.
        long duration = wateringAll.getAnimDuration();
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.8f, 1, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(duration);
        RotateAnimation rotateAnimation = new RotateAnimation(0, -45);
        rotateAnimation.setDuration(duration);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(rotateAnimation);
        animationSet.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // After the pose, the spray image slides in and fades over one second; only then
                // is the can reset, its held transform cleared and the listener told.
                wateringFlash(wateringView, new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        wateringAll.resetPoint();
                        wateringAll.clearAnimation();
                        if (onFarmWateringListener != null) {
                            onFarmWateringListener.onWateringEnd();
                        }
                    }
                });
            }
        });
        wateringAll.startAnimation(animationSet);

    }

    /**
     * 洒水项目中需要进行统一洒水时候,洒水动画内容启动放置,前端炫效不能同时多个水壶画水,增加弹出与回收操作
     *
     * @param onePointAnim 洒水动画
     * @param wateringIcon 洒水图标
     * @param scrollY      滚动距离
     */
    public void wateringAll(PointAnimView onePointAnim, View wateringIcon, int scrollY) {
        // The list comes from the tag set by setupData; with no data nothing animates and
        // onWateringEnd is not called.
        List<PlantBean> plantList = (List<PlantBean>) getTag();
        if (plantList == null || plantList.size() == 0) {
            return;
        }
        wateringLoop(onePointAnim, wateringIcon, scrollY, plantList, 0);
    }

    /**
     * 洒水循环
     * 每4次洒水动画时候壶有一次性从远端到某个位置的渲染
     *
     * @param onePointAnim 洒水动画
     * @param wateringIcon 洒水图标
     * @param scrollY      滚动距离
     * @param plantList    植被数据集合
     * @param wIndex       目标索引
     */
    private void wateringLoop(PointAnimView onePointAnim, View wateringIcon, int scrollY, List<PlantBean> plantList, int wIndex) {
        // Indices 0, 4, 8 and so on get a slower 1500ms flight with a curved path, the others an
        // 800ms flight with zero control distance, as set in countControlXY.
        boolean needInitPoint = wIndex % 4 == 0;
        onePointAnim.setStartPoint(null);
        onePointAnim.setAnimDuration(needInitPoint ? 1500 : 800);
        // The index travels through the icon's tag, and the end callback reads it back from there.
        wateringIcon.setTag(wIndex);
        wateringBy(needInitPoint, plantList.get(wIndex), onePointAnim, wateringIcon, scrollY, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 快速浇水动画
                watering(wateringIcon, true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int innerIndex = (int) wateringIcon.getTag();
                // After the first plot, the start point then in use is saved in the can's tag so
                // it can be restored once the last plot is done.
                if (innerIndex == 0) {
                    onePointAnim.setTag(onePointAnim.getStartPoint());
                }
                // Stops at the last plot that has both data and a land point: with 6 plants that
                // is index 5, with 25 plants index 18, since locals holds 19 points.
                if (innerIndex >= Math.min(plantList.size(), locals.length) - 1) {
                    PointF startPoint = (PointF) onePointAnim.getTag();
                    if (startPoint != null) {
                        onePointAnim.setStartPoint(startPoint);
                    }
                    onePointAnim.resetPoint();
                    if (onFarmWateringListener != null) {
                        onFarmWateringListener.onWateringEnd();
                    }
                } else {
                    innerIndex++;
                    wateringIcon.setTag(innerIndex);
                    // Each step starts only when the previous tilt ends, so plots are watered one
                    // at a time; if countWateringData rejects a plot, wateringBy starts nothing
                    // and the chain stops without calling onWateringEnd.
                    wateringLoop(onePointAnim, wateringIcon, scrollY, plantList, innerIndex);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    OnFarmWateringListener onFarmWateringListener;

    public void setOnFarmWateringListener(OnFarmWateringListener onFarmWateringListener) {
        this.onFarmWateringListener = onFarmWateringListener;
    }

    /**
     * 计算目标位置后启动水壶移动动画,到达后播放水壶倾斜动画
     */
    private void wateringBy(boolean needInitPoint, PlantBean plantBean, PointAnimView onePointAnim, View wateringIcon, int scrollY, Animation.AnimationListener animationListener) {
        if (!countWateringData(needInitPoint, plantBean, onePointAnim, wateringIcon, scrollY)) {
            return;
        }
        // On arrival the can tilts to -30 degrees over 500ms and back through one reversed repeat,
        // so the passed listener's end fires about one second after arrival.
        onePointAnim.setOnPointAnimListener(() -> {
            RotateAnimation rotateAnimation = new RotateAnimation(0, -30);
            rotateAnimation.setDuration(500);
            rotateAnimation.setRepeatMode(AnimationSet.REVERSE);
            rotateAnimation.setRepeatCount(1);
            rotateAnimation.setAnimationListener(animationListener);
            onePointAnim.startAnimation(rotateAnimation);
        });
        onePointAnim.startAnim();
    }

    /**
     * 添加单个洒水动画,水壶移动到作物后倾斜洒水,动画完成后再通知回调
     */
    public void watering(PlantBean plantBean, PointAnimView onePointAnim, View wateringIcon, int scrollY) {
        // Single watering always takes the curved, slow approach.
        if (!countWateringData(true, plantBean, onePointAnim, wateringIcon, scrollY)) {
            return;
        }
        onePointAnim.setAnimDuration(1500);
        onePointAnim.setOnPointAnimListener(() -> {
            RotateAnimation rotateAnimation = new RotateAnimation(0, -30);
            // Twice the loop's tilt time, one second down and one back; its start plays the slower
            // frame sequence.
            rotateAnimation.setDuration(1000);
            rotateAnimation.setRepeatMode(AnimationSet.REVERSE);
            rotateAnimation.setRepeatCount(1);
            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // 浇水静态播放
                    watering(wateringIcon);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    onePointAnim.resetPoint();
                    if (onFarmWateringListener != null) {
                        onFarmWateringListener.onWateringEnd();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            onePointAnim.startAnimation(rotateAnimation);
        });
        onePointAnim.startAnim();
    }

    /**
     * 更新洒水数据,将图标放到场景刚适合对应区块出现
     *
     * @param wateringIcon 洒水的图标,由该控件移动到某板块后完成显示
     * @param plantBean    需要洒水的植被信息
     * @return 是否成功
     */
    private boolean countWateringData(boolean needInitPoint, PlantBean plantBean, PointAnimView onePointAnim, View wateringIcon, int scrollY) {
        // Needs the list stored by setupData; the plant's slot comes from indexOf, so equal beans
        // resolve to the first matching index, and plants past the 19 land points are rejected.
        List<PlantBean> plantList = getPlantList();
        if (plantList == null || plantList.size() == 0) {
            return false;
        }
        int index = plantList.indexOf(plantBean);
        if (-1 == index || index >= locals.length) {
            return false;
        }
        int[] dpInfos = countTargetLeftAndTop(index, plantBean, scrollY);
        int leftDP = dpInfos[0];
        int topDP = dpInfos[1];
        // The icon is placed at the target, and the same point becomes the can's end point.
        layoutWateringView(wateringIcon, leftDP, topDP);
        PointF pointF = new PointF(leftDP, topDP);
        int[] dpConDis = countControlXY(index, onePointAnim, needInitPoint);
        onePointAnim.setControlDistance(dpConDis[0], dpConDis[1]);
        onePointAnim.setEndPoint(pointF);
        return true;
    }

    /**
     * 计算点中区块的居住位置
     *
     * @param index     目标索引
     * @param plantBean 植被信息
     * @param scrollY   滚动距离差
     * @return 计算后的位置
     */
    private int[] countTargetLeftAndTop(int index, PlantBean plantBean, int scrollY) {
        int localLeft = DradetixUtils.dip2px(getContext(), locals[index][0]);
        // The land centre is converted to pixels, with the scroll offset taken off the top so the
        // target follows the scrolled scene.
        int localTop = DradetixUtils.dip2px(getContext(), locals[index][1]) - scrollY;
        int[] widthAndHeightDp = plantBean.getWidthAndHeightDp();
        // The can ends right of the land centre by the crop width and above it by the crop height
        // plus 10dp; in dp, land {178, 392} with a 40x60 crop gives about {218, 322} before
        // scrollY is subtracted in pixels.
        int leftDP = localLeft + DradetixUtils.dip2px(getContext(), widthAndHeightDp[0]);
        int topDP = localTop - DradetixUtils.dip2px(getContext(), widthAndHeightDp[1]) - DradetixUtils.dip2px(getContext(), 10);
        return new int[]{leftDP, topDP};
    }

    /**
     * 计算控制中心,分左右两侧,取决于中心点相对于当前控件的距离
     *
     * @param index         目标索引
     * @param onePointAnim  动画执行对象
     * @param needInitPoint 带上从远处弹出动画位置的坐标布局
     */
    private int[] countControlXY(int index, PointAnimView onePointAnim, boolean needInitPoint) {
        int localLeft = DradetixUtils.dip2px(getContext(), locals[index][0]);
        // The horizontal gap from the can's current left edge to the land centre, positive when
        // the can sits to its right: a can at 600px and land at 356px give 244. Plots that don't
        // start a group of four get zero for both, so they move without the arc.
        int controlX = onePointAnim.getLeft() - localLeft;
        int controlY = DradetixUtils.dip2px(getContext(), 80);
        if (!needInitPoint) {
            controlY = 0;
            controlX = 0;
        }
        return new int[]{controlX, controlY};
    }

    /**
     * 按目标位置摆放浇水图标,仅在其位于 RelativeLayout 中时生效
     */
    private void layoutWateringView(View wateringIcon, int leftWP, int top) {
        // Under any other parent layout the icon keeps its current position.
        if (!(wateringIcon.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        // The icon sits 70dp left of the target as a farm_watering_wh square, with its bounds set
        // directly through layout rather than through layout params.
        int leftOp = leftWP - DradetixUtils.dip2px(getContext(), 70);
        int wateringWH = getResources().getDimensionPixelSize(R.dimen.farm_watering_wh);
        wateringIcon.layout(leftOp, top, leftOp + wateringWH, wateringWH + top);
    }


    public List<PlantBean> getPlantList() {
        // Unchecked cast of the tag stored by setupData; null until that runs.
        return (List<PlantBean>) getTag();
    }

    /**
     * 显示列表,当作物列表为空的时候,仅需要显示土地卡片
     *
     * @param infos 需要展示的植被信息
     */
    public void setupData(List<PlantBean> infos) {
        // Stored before any views are built so the watering methods see the same list that is
        // drawn.
        setTag(infos);
        // Keeps only the background at index 0 so repeated calls don't pile up views.
        if (getChildCount() > 1) {
            removeViews(1, getChildCount() - 1);
        }
        // One land square per point in locals; plants past index 18 are never drawn.
        for (int i = 0; i < locals.length; i++) {
            int[] ints = locals[i];
            int xDp = ints[0];
            int yDp = ints[1];
            int left = DradetixUtils.dip2px(getContext(), xDp);
            int top = DradetixUtils.dip2px(getContext(), yDp);
            PlantBean plantBean = null;
            if (infos != null && infos.size() > 0 && i < infos.size()) {
                plantBean = infos.get(i);
                int[] widthAndHeightDp = plantBean.getWidthAndHeightDp();
                int plantImg = plantBean.getPlantImg();
                int wi = DradetixUtils.dip2px(getContext(), widthAndHeightDp[0]);
                int hi = DradetixUtils.dip2px(getContext(), widthAndHeightDp[1]);
                int toDP = DradetixUtils.dip2px(getContext(), plantBean.getExtraTopSpaceDp());
                // The crop is centred horizontally on the land point with its bottom edge on it,
                // lowered by the crop's extra top space.
                int le = left - wi / 2;
                int to = top - hi + toDP;
                ImageView plantView = new ImageView(getContext());
                plantView.setImageDrawable(getResources().getDrawable(plantImg));
                LayoutParams params = new LayoutParams(wi, hi);
                params.leftMargin = le;
                params.topMargin = to;
                addView(plantView, params);
            }
            // The land square is centred on the point and, being added after the crop, is drawn
            // above it.
            int landDpWH = getResources().getDimensionPixelSize(R.dimen.farm_land_wh);
            int landWH = landDpWH / 2;
            int le = left - landWH;
            int to = top - landWH;
            ImageView landTarget = new ImageView(getContext());
            // The shovel marks the first free plot only: with 5 plants it goes on index 5, with
            // null data on index 0, and with 19 or more plants no index matches; plots at or past
            // landLimit never get it.
            if (needShovel && i < landLimit
                    && ((infos == null && i == 0) || (infos != null && i == infos.size()))) {
                landTarget.setImageDrawable(getResources().getDrawable(R.mipmap.ic_chanzi));
            }
            // An empty plot carries a null tag, which the click handler uses to tell empty plots
            // from planted ones.
            landTarget.setTag(plantBean);
            LayoutParams layoutParams = new LayoutParams(landDpWH, landDpWH);
            layoutParams.leftMargin = le;
            layoutParams.topMargin = to;
            int landPosition = i;
            landTarget.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // landLimit is read at click time, so calling setLandLimit after setupData
                    // still changes what a click does.
                    if (landPosition < landLimit) {
                        Object tag = v.getTag();
                        if (tag == null) {
                            DradetixUtils.startActivity(PlantCenterActivity.class);
                        } else {
                            PlantInfoActivity.start((PlantBean) tag);
                        }
                    } else {
                        DradetixUtils.toast("暂未开放");
                    }
                }
            });
            addView(landTarget, layoutParams);
        }

    }

    /**
     * 播放洒水效果,由上至下平移并逐渐变淡
     *
     * @param wateringAll      洒水项目
     * @param onAnimationStart 动画监听
     */
    private void wateringFlash(ImageView wateringAll, Animation.AnimationListener onAnimationStart) {
        // Starts 0.6 of the image's own height above its place and slides down into it while
        // fading to 0.2 alpha; one interpolator and one 1000ms duration cover both parts.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -0.6f, Animation.RELATIVE_TO_SELF, 0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.2f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.setDuration(1000);
        animationSet.setAnimationListener(onAnimationStart);
        wateringAll.startAnimation(animationSet);
    }

    /**
     * Slow variant, used by single watering.
     */
    final void watering(View wateringIcon) {
        watering(wateringIcon, false);
    }

    /**
     * 对当前的浇水动画进行处理,动画序列桢图片动画播放
     */
    private void watering(View wateringIcon, boolean needFast) {
        ImageView iv = (ImageView) wateringIcon;
        // The drawable is replaced on each call and must be an AnimationDrawable for the cast
        // below to hold.
        iv.setImageDrawable(getResources().getDrawable(needFast ? R.drawable.frame_watering_fast : R.drawable.frame_watering));
        AnimationDrawable drawable = (AnimationDrawable) iv.getDrawable();
        if (needFast) {
            // intervalRange emits 1 to 8 at 100ms steps starting at once, delivered on the main
            // thread where view calls must run; frames start on the value-2 tick, about 100ms in,
            // and stop with the icon hidden on value 8, about 700ms in.
            Observable.intervalRange(1, 8, 0, 100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseHandleSubscriber<Long>(this) {

                        @Override
                        protected void onSuccess(Long aLong) {
                            if (aLong == 2) {
                                if (wateringIcon.getVisibility() != VISIBLE) {
                                    wateringIcon.setVisibility(VISIBLE);
                                }
                                drawable.start();
                            } else if (aLong == 8) {
                                drawable.stop();
                                wateringIcon.setVisibility(INVISIBLE);
                            }
                        }
                    });
        } else {
            // Slow timing: 15 ticks, frames start on value 5, about 400ms in, and stop with the
            // icon hidden on value 15, about 1400ms in, giving one second of frames.
            Observable.intervalRange(1, 15, 0, 100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseHandleSubscriber<Long>(this) {
                        @Override
                        protected void onSuccess(Long aLong) {
                            if (aLong == 5) {
                                if (wateringIcon.getVisibility() != VISIBLE) {
                                    wateringIcon.setVisibility(VISIBLE);
                                }
                                drawable.start();
                            } else if (aLong == 15) {
                                drawable.stop();
                                wateringIcon.setVisibility(INVISIBLE);
                            }
                        }
                    });
        }
    }

    /**
     * 该容器自管理
     */
    private CompositeDisposable compositeDisposable;

    @Override
    public void addDisposable(Disposable disposable) {
        // Created on first use.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void clearDisposable() {
        // clear disposes the held subscriptions but leaves the container usable, so later
        // addDisposable calls still work.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
