/*
 * Draws a farm of 19 fixed plots over a land background and places a plant image on a plot for
 * each PlantBean, in list order. Every plot becomes a tap target that opens either the planting
 * screen or the plant's details. setupData must run before any watering call, because the plant
 * list is stored as the view's tag and the watering methods look plants up there to find their
 * plot. Watering moves a PointAnimView can along a path to the plot and tips it. It then plays a
 * frame animation on a separate watering view, driven by an Rx timer that subscribes with this
 * view as its DisposableHost.
 */
package com.dradetix.android.ui.widget;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradetix.android.base.RequestObserver;
import com.dradetix.android.listener.AnimationAdapter;
import com.dradetix.android.listener.FarmWateringListener;
import com.dradetix.android.entity.farm.PlantBean;
import com.dradetix.android.ui.activity.farm.PlantCenterActivity;
import com.dradetix.android.ui.activity.farm.PlantInfoActivity;
import com.dradetix.baseproject.ui.DisposableHost;
import com.dradetix.baseproject.utils.ActivityUtils;
import com.dradetix.baseproject.utils.AppUtils;
import com.rallalia.animlib.PointAnimView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import renvodor.com.R;

public class FarmView extends FrameLayout implements DisposableHost {
    // 每块土地中心点坐标（dp）
    int[][] locals = new int[][]{
            {178, 392},
            {222, 416},
            {270, 442},
            {322, 464},
            {132, 418},
            {176, 442},
            {226, 466},
            {274, 490},
            {85, 444},
            {132, 468},
            {178, 492},
            {228, 516},
            {40, 470},
            {86, 494},
            {132, 520},
            {184, 542},
            {40, 520},
            {84, 546},
            {130, 568},
    };

    public FarmView(@NonNull Context context) {
        this(context,null);
    }

    public FarmView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FarmView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The land background is added first so it stays child 0, which setupData keeps; it is
        // 289dp tall and starts 338dp down.
        ImageView iv = new ImageView(context);
        LayoutParams lp = new LayoutParams(-1, ActivityUtils.dp2px(context,303-14));
        lp.topMargin = ActivityUtils.dp2px(context,352-14);
        addView(iv,lp);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.bg_land));
    }

    /**
     * Plots at index landLimit or above get no shovel and answer taps with a not-yet-open toast;
     * 19 leaves every plot open.
     */
    int landLimit = 19;

    public void setLandLimit(int landLimit) {
        this.landLimit = landLimit;
    }

    /**
     * When false, no plot shows the shovel icon that marks the next free plot.
     */
    boolean needShovel = true;

    public void setNeedShovel(boolean needShovel) {
        this.needShovel = needShovel;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setupData(List<PlantBean> list) {
        //更新标签
        setTag(list);
        //删除子View，除了第一个底图
        if (getChildCount() > 1){
            // Drops the plants and plot targets from the previous call, keeping the background at
            // index 0.
            removeViews(1,getChildCount() - 1);
        }
        //添加植物，和铲子
        int size = locals.length;
        // Walks all 19 plots rather than the list: entries past the 19th are not drawn, and plots
        // past the list's end get only an empty tap target.
        for (int i = 0; i < size; i++) {
            int plantCenterX = ActivityUtils.dp2px(getContext(), locals[i][0]);
            int plantCenterY = ActivityUtils.dp2px(getContext(), locals[i][1]);
            PlantBean plantBean = null;
            if (list != null && list.size() > 0 && i < list.size()) {
                plantBean = list.get(i);
                int[] whDp = plantBean.getWidthAndHeightDp();
                int drawableId = plantBean.getPlantImg();
                int plantWidth = ActivityUtils.dp2px(getContext(), whDp[0]);
                int plantHeight = ActivityUtils.dp2px(getContext(), whDp[1]);
                int extraTopSpaceDp = ActivityUtils.dp2px(getContext(), plantBean.getExtraTopSpaceDp());
                // The plant is centred horizontally on the plot, its bottom sits on the plot
                // centre, and it is pushed down by its extra top space. At density 1, plot 0
                // (178,392) with a 40x60dp plant and 5dp extra gives left 158 and top 392-60+5 =
                // 337.
                int left = plantCenterX - plantWidth / 2;
                ImageView plantIv = new ImageView(getContext());
                plantIv.setImageDrawable(getResources().getDrawable(drawableId));
                LayoutParams lp = new LayoutParams(plantWidth, plantHeight);
                lp.leftMargin = left;
                lp.topMargin = (plantCenterY - plantHeight) + extraTopSpaceDp;
                addView(plantIv, lp);
            }
            // Each plot also gets a square of farm_land_wh centred on its point. It is added after
            // the plant, so it draws above it and receives the taps.
            int landWidthPx = getResources().getDimensionPixelSize(R.dimen.farm_land_wh);
            int left = plantCenterX - landWidthPx / 2;
            int top = plantCenterY - landWidthPx / 2;
            ImageView plantIv = new ImageView(getContext());
            // The shovel goes on the first free plot: index 0 when the list is null, otherwise the
            // index equal to the list size (plot 3 when three plants exist). It is skipped when
            // that plot is at or past landLimit, and with 19 or more plants no plot gets it.
            if (needShovel && i < landLimit && ((list == null && i == 0)||(list != null && i == list.size()))) {
                plantIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_chanzi));
            }
            // The tag is null on empty plots, which is how the click handler tells planting apart
            // from viewing.
            plantIv.setTag(plantBean);
            LayoutParams lp = new LayoutParams(landWidthPx, landWidthPx);
            lp.leftMargin = left;
            lp.topMargin = top;
            int finalI = i;
            plantIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // landLimit is read at tap time, so a later setLandLimit changes what existing
                    // plots do, though not where the shovel was drawn.
                    if(finalI < landLimit){
                        Object tag = v.getTag();
                        if (tag == null) {
                            ActivityUtils.startActivity(PlantCenterActivity.class);
                        }else{
                            PlantInfoActivity.start((PlantBean) tag);
                        }
                    }else {
                        AppUtils.toast("暂未开放");
                    }
                }
            });
            addView(plantIv, lp);
        }
    }

    public List<PlantBean> getPlantList() {
        // Unchecked cast of whatever setupData stored; null before the first setupData call, or if
        // setupData was given null.
        return (List<PlantBean>) getTag();
    }

    FarmWateringListener onFarmWateringListener;
    public void setOnFarmWateringListener(FarmWateringListener onFarmWateringListener) {
        this.onFarmWateringListener = onFarmWateringListener;
    }

    /**
     * Control distance for the curve: horizontally, the can's current left minus the plot's x in
     * pixels; vertically, 80dp. Both become zero when isXy is false.
     */
    private int[] countControlXY(int position,PointAnimView pointAnimView, boolean isXy){
        int xToDp = ActivityUtils.dp2px(getContext(), locals[position][0]);
        int startX = pointAnimView.getLeft();
        int controlX = startX - xToDp;
        int controlY = ActivityUtils.dp2px(getContext(), 80);
        if (!isXy) {
            controlX = 0;
            controlY = 0;
        }
        return new int[]{controlX,controlY};
    }

    /**
     * The target lies right of the plot centre by the plant width and 10dp above the plant's
     * height, with scrollY subtracted. At density 1, plot 0 with a 40x60dp plant and scrollY 100
     * gives (178+40, 392-100-60-10) = (218, 222).
     */
    private int[] countTargetLeftAndTop(int position,PlantBean plantBean,int scrollY){
        int x = ActivityUtils.dp2px(getContext(), locals[position][0]);
        int y =  ActivityUtils.dp2px(getContext(), locals[position][1]) - scrollY;
        int[] whDp = plantBean.getWidthAndHeightDp();
        return new int[]{x + ActivityUtils.dp2px(getContext(), whDp[0]),y - ActivityUtils.dp2px(getContext(), whDp[1]) - ActivityUtils.dp2px(getContext(), 10)};
    }

    private boolean countWateringData(boolean isXy, PlantBean bean, PointAnimView pointAnimView, View wateringView, int scrollY){
        List<PlantBean> list = getPlantList();
        if (list == null || list.size() == 0){
            return false;
        }
        // indexOf uses PlantBean equality, and the list index doubles as the plot index, matching
        // the order setupData drew plants in.
        int position = list.indexOf(bean);
        if (-1 == position){
            return false;
        }
        int[] leftTopPoint = countTargetLeftAndTop(position,bean,scrollY);
        int left = leftTopPoint[0];
        int top = leftTopPoint[1];
        // Places the watering view at the target before the can moves, so the spray appears where
        // the can stops.
        layoutWateringView(wateringView,left,top);
        PointF endPointF = new PointF(left, top);
        int[] controlXY = countControlXY(position,pointAnimView,isXy);
        pointAnimView.setControlDistance(controlXY[0], controlXY[1]);
        pointAnimView.setEndPoint(endPointF);
        return true;
    }

    private void layoutWateringView(View wateringView,int left,int top) {
        // Moves the view only when its layout params are RelativeLayout's: it is shifted 70dp left
        // of the target and sized to farm_watering_wh through layout(), without changing the
        // params.
        if (wateringView.getLayoutParams() instanceof RelativeLayout.LayoutParams){
            left -= ActivityUtils.dp2px(getContext(),70);
            int wh = getResources().getDimensionPixelSize(R.dimen.farm_watering_wh);
            wateringView.layout(left, top, left + wh, top + wh);
        }
    }

    /**
     * Package-visible entry used by WateringAnimationListener; plays the normal, slower watering.
     */
    final void watering(View wateringView) {
        watering(wateringView,false);
    }
    private void watering(View wateringView,boolean isFast) {
        ImageView wateringIv = (ImageView) wateringView;
        wateringIv.setImageDrawable(getResources().getDrawable(isFast ? R.drawable.frame_watering_fast :R.drawable.frame_watering));
        AnimationDrawable wateringAnimationDrawable = (AnimationDrawable) wateringIv.getDrawable();
        // intervalRange emits 1..8 or 1..15, the first value at once and then one every 100ms, so
        // the last value arrives at 700ms or 1400ms.
        Observable<Long> wateringTimer = isFast ? Observable.intervalRange(1, 8, 0, 100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()) :Observable.intervalRange(1, 15, 0, 100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
        wateringTimer.subscribe(new RequestObserver<Long>(this) {
            @Override
            protected void onSuccess(Long aLong) {
                // The spray shows and starts at value 2 (100ms) when fast, or value 5 (400ms)
                // otherwise, and is stopped and hidden on the final value, giving about 600ms or
                // 1000ms of spray.
                if ((isFast  && aLong == 2) || (!isFast  && aLong == 5)) {
                    if (wateringView.getVisibility() != VISIBLE) {
                        wateringView.setVisibility(VISIBLE);
                    }
                    wateringAnimationDrawable.start();
                } else if ((isFast  &&  aLong == 8 )||(!isFast  && aLong == 15)) {
                    wateringAnimationDrawable.stop();
                    wateringView.setVisibility(INVISIBLE);
                }
            }
        });
    }

    /**
     * Shared step of the loop. It does nothing when the bean has no plot. Otherwise, once the can
     * reaches the target, it tips the can to -30 degrees and back (500ms each way) and hands the
     * rotation events to the caller's listener.
     */
    private void wateringBy(boolean isXy, PlantBean bean, PointAnimView pointAnimView, View wateringView, int scrollY, Animation.AnimationListener listener) {
        if (!countWateringData(isXy,bean,pointAnimView,wateringView,scrollY)) {
            return;
        }
        pointAnimView.setOnPointAnimListener(() -> {
            RotateAnimation ra = new RotateAnimation(0, -30f);
            ra.setDuration(500);
            ra.setRepeatMode(Animation.REVERSE);
            ra.setRepeatCount(1);
            ra.setAnimationListener(listener);
            pointAnimView.startAnimation(ra);
        });
        pointAnimView.startAnim();
    }

    /**
     * Drop-and-fade for the watering image: over one second it slides from 60% of its own height
     * above down to its place, while fading to 20% opacity.
     */
    private void wateringFlash(ImageView iv,Animation.AnimationListener listener){
        TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -0.6f,
                Animation.RELATIVE_TO_SELF, 0);
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.2f);
        AnimationSet as = new AnimationSet(true);
        as.addAnimation(ta);
        as.addAnimation(aa);
        as.setInterpolator(new AccelerateDecelerateInterpolator());
        as.setDuration(1000);
        as.setAnimationListener(listener);
        iv.startAnimation(as);
    }
    /**
     * 循环浇水
     */
    private void wateringLoop(PointAnimView pointAnimView, View wateringView, int scrollY,List<PlantBean> list, int position){
        // Every fourth plot (0, 4, 8, ...) is reached along a curve in 1500ms; the others get a
        // zero control distance and take 800ms.
        int interval = 4;
        boolean isXy = position % interval == 0;
        pointAnimView.setStartPoint(null);
        pointAnimView.setAnimDuration(isXy ? 1500 : 800);
        // The position is kept on the watering view's tag so the end callback knows which plot it
        // just finished.
        wateringView.setTag(position);
        wateringBy(isXy, list.get(position), pointAnimView, wateringView, scrollY,new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                watering(wateringView,true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int thisPosition = (int) wateringView.getTag();
                // After the first plot, the can's start point is saved on its own tag so it can be
                // restored once the loop ends.
                if (thisPosition == 0) {
                    pointAnimView.setTag(pointAnimView.getStartPoint());
                }
                // Stops at the last plot that has both a plant and a position: with 5 plants it
                // ends after position 4, with 25 after position 18.
                if (thisPosition >= Math.min(list.size(), locals.length) - 1) {
                    PointF startPoint = (PointF) pointAnimView.getTag();
                    if (startPoint != null) {
                        pointAnimView.setStartPoint(startPoint);
                    }
                    pointAnimView.resetPoint();
                    if (onFarmWateringListener != null){
                        onFarmWateringListener.onWateringEnd();
                    }
                } else {
                    thisPosition++;
                    wateringView.setTag(thisPosition);
                    // The next plot starts from this end callback, so each leg begins only after
                    // the previous tip has finished.
                    wateringLoop(pointAnimView, wateringView, scrollY,list, thisPosition);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void watering(PlantBean bean, PointAnimView pointAnimView, View wateringView, int scrollY){
        if (!countWateringData(true,bean,pointAnimView,wateringView,scrollY)) {
            return;
        }
        // Single-plant watering always takes the curved path in 1500ms and tips for 1000ms each
        // way; WateringAnimationListener starts the normal spray and reports the end.
        pointAnimView.setAnimDuration(1500);
        pointAnimView.setOnPointAnimListener(() -> {
            RotateAnimation ra = new RotateAnimation(0, -30f);
            ra.setDuration(1000);
            ra.setRepeatMode(Animation.REVERSE);
            ra.setRepeatCount(1);
            ra.setAnimationListener(new WateringAnimationListener(this,wateringView,pointAnimView));
            pointAnimView.startAnimation(ra);
        });
        pointAnimView.startAnim();
    }

    /**
     * 循环浇水入口
     */
    public void wateringAll(PointAnimView pointAnimView, View wateringView, int scrollY) {
        // Does nothing until setupData has stored a non-empty list.
        List<PlantBean> list = getPlantList();
        if (list == null || list.size() == 0) {
            return;
        }
        wateringLoop(pointAnimView, wateringView, scrollY,list,0);
    }

    public void wateringAllFlash(PointAnimView pointAnimView, ImageView wateringView) {
        pointAnimView.setStartPoint(null);
        // Sends the can along a curve to a point 10dp left of the screen's horizontal centre and
        // 240dp down, with a control distance of 180dp by 100dp. The end listener here is empty;
        // the scale-and-rotate below runs alongside the path for the same duration.
        int endX = ActivityUtils.getScreenWidth(getContext()) / 2 - ActivityUtils.dp2px(getContext(), 10);
        int endY = ActivityUtils.dp2px(getContext(), 240);
        PointF endPointF = new PointF(endX, endY);
        pointAnimView.setEndPoint(endPointF);
        pointAnimView.setControlDistance(ActivityUtils.dp2px(getContext(), 180), ActivityUtils.dp2px(getContext(), 100));
        pointAnimView.setOnPointAnimListener(new PointAnimView.OnPointAnimListener() {
            @Override
            public void onAnimationEnd() {
            }
        });
        pointAnimView.startAnim();
        startAnimation(pointAnimView.getAnimDuration(), pointAnimView, wateringView);
    }

    private void startAnimation(long oneWaterAnimTime, PointAnimView pointAnimView, ImageView iv) {
        // fillAfter keeps the can at 1.8x about its centre and turned -45 degrees until
        // clearAnimation resets it after the flash.
        AnimationSet as = new AnimationSet(true);
        as.setFillAfter(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.8f, 1.0f, 1.8f
                , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(oneWaterAnimTime);
        RotateAnimation ra = new RotateAnimation(0, -45f);
        ra.setDuration(oneWaterAnimTime);
        as.addAnimation(scaleAnimation);
        as.addAnimation(ra);
        as.setAnimationListener(new AnimationAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // The flash starts only after the can finishes growing and turning; only after the
                // flash are the point reset and the end callback fired.
                wateringFlash(iv, new AnimationAdapter() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        pointAnimView.resetPoint();
                        pointAnimView.clearAnimation();
                        if (onFarmWateringListener != null){
                            onFarmWateringListener.onWateringEnd();
                        }
                    }
                });
            }
        });
        pointAnimView.startAnimation(as);
    }

    private CompositeDisposable compositeDisposable;

    @Override
    public void addDisposable(Disposable disposable) {
        // Created on the first add.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void clearDisposable() {
        if (compositeDisposable != null) {
            // clear disposes the held subscriptions but leaves the container usable, so watering
            // can run again afterwards.
            compositeDisposable.clear();
        }
    }

}
