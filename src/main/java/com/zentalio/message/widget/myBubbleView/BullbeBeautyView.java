/*
 * Floats round image bubbles up a RelativeLayout along random cubic Bezier curves, while a
 * background thread keeps launching them for as long as the view is attached and not hidden. Each
 * tick of that thread posts addGiftIv to the handler, which adds a bubble and starts an animator
 * from getValueAnimator. getValueAnimator first calls initPointF, which writes the shared start,
 * control and end point fields that it then reads. Each animator moves, scales and fades its
 * bubble, then removes it near the end. currentIndex, countGIft and the speed-up flag are shared
 * by the thread, the posted tasks and the animators, and they set the launch rate, start height
 * and flight duration.
 */
package com.zentalio.message.widget.myBubbleView;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zentalio.common.utils.Themis;
import com.zentalio.message.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** @ClassName: BullbeBeautyView @Description: 动画头像 */
public class BullbeBeautyView extends RelativeLayout {

    private Context mctx; // 上下文对象
    private PointF startPoint; // 开始的点
    private PointF controlPoint1, controlPoint2; // 控制点1,2
    private PointF endPoint; // 结束点
    /**
     * These hold the view's own size, not the screen's. They are set only in onSizeChanged, so
     * they stay zero until the first layout.
     */
    private int screenWidth, screenHeight; // 控件的宽高
    private Random mRandom = new Random(); // 获取随机数
    /**
     * The view keeps the caller's list itself, and the launcher thread reads its size on every
     * loop.
     */
    private List<BullbeData> listData = new ArrayList<>();
    /**
     * Counts only the big image bubbles launched. It picks the list entry in turn and ends the
     * starting speed-up phase.
     */
    private int currentIndex = 0; // 当前的索引
    /**
     * Goes up in addGiftIv and down when an animation removes its bubble. Reaching 3 clears
     * isSpeedUpBubble.
     */
    private int countGIft = 0; // 当前有多少气泡

    private Drawable[] mDrawables; // 气泡的资源文件
    private int mDrawableWidth, mDrawableHeight; // 气泡的宽度和高度
    private Thread mBubbleThread; // 发送气泡的线程
    private boolean isLowMemory = false; // 是否为低内存手机

    private OnCommonCallBack onCommonCallBack;

    /**
     * Created with the view, so the launcher thread's posted tasks run on the thread that built
     * the view.
     */
    Handler handler = new Handler();

    /** 当前view是否在后台 */
    boolean isViewBackground = false;

    /**
     * Set by SpeedUpBubble and cleared once three bubbles are on screen. Until then it forces fast
     * launches and short flights.
     */
    boolean isSpeedUpBubble = false;

    public int getCountGIft() {
        return countGIft;
    }

    public List<BullbeData> getListData() {
        // A null list gives a new empty list, which is not stored back.
        return listData == null ? new ArrayList<BullbeData>() : listData;
    }

    public void setListData(List<BullbeData> listData) {
        this.listData = listData;
    }

    public OnCommonCallBack getOnCommonCallBack() {
        return onCommonCallBack;
    }

    public void setOnCommonCallBack(OnCommonCallBack onCommonCallBack) {
        this.onCommonCallBack = onCommonCallBack;
    }

    public BullbeBeautyView(Context context) {
        super(context);
        init(context);
    }

    public BullbeBeautyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BullbeBeautyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        screenHeight = h;
        screenWidth = w;
    }

    private void init(Context context) {
        long totalMemory = Themis.getTotalMemory(context); // 单位应该为B
        // The trailing l makes the last multiply a long, so 4*1024*1024*1024 gives 4294967296
        // instead of an int overflow. Devices at or below that are treated as low memory.
        isLowMemory = totalMemory <= (4 * 1024 * 1024 * 1024l); // 判断内存是否足够
        Log.d("xxlfc", "memory：" + totalMemory + " isLowMemory:" + isLowMemory);
    }

    /** 开启监听放大礼物的线程 */
    private void startBubbleSync() {

        Log.d("xxlfc", "stopBubbleSync");
        stopBubbleSync();
        // 循环发射气泡
        mBubbleThread =
                new Thread() {
                    @Override
                    public void run() {
                        // hideBubble sets this flag, so the loop exits after its current sleep.
                        while (!isViewBackground) {

                            try {
                                // With no images to show, the loop still ticks every second and
                                // sends plain bubbles.
                                if (listData.size() <= 0) {
                                    if (isLowMemory) {
                                        Thread.sleep(1000);
                                    } else {
                                        Thread.sleep(1000);
                                    }
                                } else {
                                    if (isLowMemory) {
                                        // Low-memory devices launch every 800 ms while speeding up
                                        // and every 3000 ms otherwise. Other devices use 200 ms
                                        // and 1200 ms.
                                        Thread.sleep(isSpeedUpCreatBubble() ? 800 : 3000);
                                    } else {
                                        Thread.sleep(isSpeedUpCreatBubble() ? 200 : 1200);
                                    }
                                }

                                // View changes must happen on the handler's thread, so the bubble
                                // is added there after another 10 ms when speeding up, or 200 ms
                                // otherwise.
                                handler.postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                addGiftIv();
                                            }
                                        },
                                        isSpeedUpCreatBubble() ? 10 : 200);

                            } catch (Exception e) {
                                // stopBubbleSync interrupts the thread, so the sleep throws and
                                // this break ends the loop.
                                break;
                            }
                        }
                    }
                };

        mBubbleThread.start();
    }

    /**
     * 是否加速创建气泡
     *
     * @return boolean
     */
    private boolean isSpeedUpCreatBubble() {
        // currentIndex starts at 0, so low-memory devices launch their first two big bubbles fast
        // (indexes 0 and 1) and others their first four (0 to 3).
        if (isLowMemory) {
            // 低内存手机，发射前0-1个时比较快
            return currentIndex <= 1 || isSpeedUpBubble;
        } else {
            // 高内存手机，发射前0-3个时比较快
            return currentIndex <= 3 || isSpeedUpBubble;
        }
    }

    /** 停止监听放大礼物的线程 */
    private void stopBubbleSync() {
        Log.d("xxlfc", "stopBubbleSync");
        if (mBubbleThread == null) {
            return;
        }
        // Interrupting wakes the sleeping loop into its catch. Clearing the field lets the next
        // start create a fresh thread.
        mBubbleThread.interrupt();
        mBubbleThread = null;
    }

    /** 添加气球 */
    private void addGiftIv() {

        final TagImageView iv = new TagImageView(getContext());

        final RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(SizeUtils.dp2px(70), SizeUtils.dp2px(70));
        params.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // 设置大气球的概率
        boolean isBigGift = new Random().nextInt(100) > 45;
        // 假如礼物集合是空的，就按小气泡来发射
        if (listData.size() == 0) isBigGift = false;
        // nextInt(100) gives 0 to 99, and values 46 to 99 pass, so about 54% of launches are big
        // when the list is not empty.
        if (isBigGift) {
            // 大气球的宽高
            params.width = SizeUtils.dp2px(new Random().nextInt(10) + 60);
            // Big bubbles are 60 to 69 dp square. Small ones are 20 to 64 dp square.
            params.height = params.width;
        } else {
            params.width = SizeUtils.dp2px(new Random().nextInt(45) + 20);
            params.height = params.width;
        }
        // 设置气球发射的位置距离左边的距离
        params.setMargins(
                screenWidth * (new Random().nextInt(70) + 15) / 100,
                0,
                0,
                SizeUtils.dp2px(80));
        // The left margin is 15% to 84% of the width, so on a 1000 px wide view it is 150 to 840
        // px. The bottom margin is 80 dp.
        iv.setLayoutParams(params);

        if (isBigGift) {
            // This cycles through the list. With 3 entries and currentIndex 4, it shows entry 1.
            int index = currentIndex % listData.size();
            // Index 2 marks a bubble launched during speed-up, and the update listener keeps such
            // bubbles at full scale. The check runs before currentIndex is raised.
            iv.setIndex(isSpeedUpCreatBubble() ? 2 : 1); // 加速阶段的气泡不做缩放

            currentIndex++;

            // The tag holds the entry's id, and the click listener passes it to the callback.
            iv.setTag(listData.get(index).getStrID());

            RequestOptions requestOptions = new RequestOptions();
            // Cached images are encoded as WEBP at quality 10 on low-memory devices and 50 on
            // others.
            requestOptions.encodeFormat(Bitmap.CompressFormat.WEBP).encodeQuality(isLowMemory ? 10 : 50);

            // The image loads at half the bubble's size, with a 0.5 thumbnail, and is cut to a
            // circle.
            Glide.with(getContext())
                    .applyDefaultRequestOptions(requestOptions)
                    .asBitmap()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .override(params.width / 2, params.height / 2)
                    .thumbnail(0.5f)
                    .load(listData.get(index).getStrImgUrl1())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(iv);

            iv.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onCommonCallBack != null) {
                                // Only the tag id is passed. The other two arguments are always
                                // empty and 0.
                                onCommonCallBack.onAchieve(v.getTag().toString(), "", 0);
                            }
                        }
                    });
            // 设置气泡的背景
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // View.setForeground needs API 23, so older devices show the image without the
                // bubble frame or padding. The 5 dp padding keeps the image inside the frame.
                int margin = SizeUtils.dp2px(5);
                iv.setPadding(margin, margin, margin, margin);
                iv.setForeground(getContext().getDrawable(R.mipmap.qipao));
                iv.setNum(1);
            }
        } else {
            // Small bubbles show only the bubble drawable and have no click handler.
            iv.setImageResource(R.mipmap.qipao);
        }

        // 获取单个气球的宽度和高度
        mDrawableWidth = iv.getMeasuredWidth();
        mDrawableHeight = iv.getMeasuredHeight();

        addView(iv);
        // 增加发射的数量值
        countGIft++;

        // The speed-up flag is cleared once at least three bubbles are on screen.
        if (countGIft >= 3) isSpeedUpBubble = false;

        addAnimator(iv);
    }

    private void addAnimator(final ImageView iv) {
        ValueAnimator animator = getValueAnimator(iv);
        // 开启移动的效果
        animator.start();
    }

    private void initPointF(ImageView iv) {
        // Used only by the fallback path in the catch block.
        int startX = (int) (screenWidth * new Random().nextDouble());
        int startY;
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) iv.getLayoutParams();
        int bottomMargin = layoutParams.bottomMargin;
        int leftMargin = layoutParams.leftMargin;
        try {
            // The curve starts at the left margin that addGiftIv chose.
            int leftX = leftMargin + (0 * iv.getWidth() / 2); // 该值为起始位置
            int dp2px = 60;
            // During speed-up the start is raised 200 to 499 dp above the bottom, so early bubbles
            // appear higher up. Otherwise it sits 60 px up.
            if (isSpeedUpCreatBubble()) {
                dp2px = SizeUtils.dp2px(new Random().nextInt(300) + 200);
            }
            startY = (int) (screenHeight - dp2px - mDrawableHeight); // 该值为气泡的起始高度
            startPoint = new PointF(leftX, startY); // 起始位置
            // 以起点的y坐标作为控制点1的y轴范围
            int maxY = Math.abs((int) (startPoint.y + 1));
            // 设置控制点1的X的坐标
            int xCP1 =
                    (int)
                            ((screenWidth / 2)
                                    + (screenWidth
                                            * (new Random().nextBoolean() ? 1 : -1)
                                            * ((new Random().nextInt(10) + 10) * 1.0 / 100)));
            // Control point 1 is 10% to 19% of the width left or right of centre. Its y is random
            // between 0 and startY, so it never sits below the start.
            controlPoint1 = new PointF(xCP1, mRandom.nextInt(maxY));
            // 控制点2的y轴坐标范围
            int maxCP2Y = Math.abs((int) (controlPoint1.y + 1));

            // 随机决定控制点2和终点偏向左边还是右边
            boolean isRight = new Random().nextBoolean();
            // 控制点2的x轴坐标
            int xCP2 =
                    (int)
                            ((screenWidth / 2)
                                    + (screenWidth
                                            * (isRight ? 1 : -1)
                                            * ((new Random().nextInt(10) + 10) * 1.0 / 100)));
            // Control point 2's y is random between 0 and control point 1's y, so the curve keeps
            // rising. Its x and the end x share one side, chosen by isRight.
            controlPoint2 = new PointF(xCP2, mRandom.nextInt(maxCP2Y));
            // 设置结束的坐标
            int endX =
                    ((int)
                            ((screenWidth / 2)
                                    + (screenWidth
                                            * (isRight ? 1 : -1)
                                            * ((new Random().nextInt(10 * 2) + 10) * 1.0 / 100))));

            // The end x is 10% to 29% of the width from centre, so on a 1000 px view it is 600 to
            // 790 or 210 to 400.
            endPoint = new PointF(endX, -mDrawableHeight); // 终点y加上自身高度 刚好滑出屏幕
        } catch (Exception e) {
            // If anything above throws, such as nextInt given a bound of zero, this path is used.
            // It starts at a random x across the full width and sends both control points and the
            // end to the horizontal centre.
            startX = Math.abs(startX);
            startY = (int) ((screenHeight - 60 - mDrawableHeight));
            startPoint = new PointF(startX, startY);
            int xCP1 = Math.abs(screenWidth / 2);
            int yCP1 = Math.abs(mRandom.nextInt((int) (startPoint.y + 1)));
            // 贝塞尔曲线的随机控制点1
            controlPoint1 = new PointF(xCP1, yCP1);

            // 控制点2的x坐标
            int xCP2 = Math.abs(screenWidth / 2);
            int top = Math.abs((int) (controlPoint1.y + 1));
            // 控制点2的y轴坐标
            int yCP2 = Math.abs(mRandom.nextInt(top));
            controlPoint2 = new PointF(xCP2, yCP2);

            // 该值为气泡的结束时候的值
            int endX = Math.abs(screenWidth / 2);
            endPoint = new PointF(endX, -mDrawableHeight); // 终点y加上自身高度 刚好滑出屏幕
            e.printStackTrace();
        }
    }

    final ValueAnimator getValueAnimator(final ImageView iv) {
        // This must run first, because the evaluator and start and end values below read the point
        // fields it overwrites.
        initPointF(iv);
        // 贝塞尔曲线的获取
        ValueAnimator valueAnimator =
                ValueAnimator.ofObject(
                        new BezierEvaluator(controlPoint1, controlPoint2), startPoint, endPoint);
        // Speed-up flights last 5000 to 6999 ms. Others last 10000 to 12999 ms.
        valueAnimator.setDuration(
                isSpeedUpCreatBubble() ? new Random().nextInt(2000) + 5000 :
                        new Random().nextInt(3000) + 10000);
        valueAnimator.setTarget(iv);

        valueAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        PointF point = (PointF) animation.getAnimatedValue();
                        iv.setX(point.x);
                        iv.setY(point.y);
                        // 添加弹出的效果
                        if (((TagImageView) iv).getIndex() == 2) {
                            // Speed-up bubbles stay at full size for the whole flight.
                            iv.setScaleX(1);
                            iv.setScaleY(1);
                        } else if (animation.getAnimatedFraction() <= 0.18) {
                            // For the first 18% of the flight, scale grows from 0 to 1. At
                            // fraction 0.09 it is 0.5.
                            float alpha = animation.getAnimatedFraction() / 0.18f;
                            if (isSpeedUpCreatBubble()) {
                                float v = 1 * alpha;
                                if (v >= 1) v = 1;
                                iv.setScaleX(v);
                                iv.setScaleY(v);
                            } else {
                                iv.setScaleX(alpha);
                                iv.setScaleY(alpha);
                            }
                            iv.setAlpha(1f);

                        } else if (animation.getAnimatedFraction() > 0.8) { // 达到0.8时消逝
                            // After 80% the bubble shrinks back toward 0, with scale 0.5 at
                            // fraction 0.9. Alpha also fades only after 0.9.
                            float alpha = (1 - animation.getAnimatedFraction()) / 0.2f;
                            iv.setScaleX(alpha);
                            iv.setScaleY(alpha);

                            // 达到0.9时放开透明度
                            if (animation.getAnimatedFraction() > 0.9) iv.setAlpha(alpha);
                        } else {
                            iv.setAlpha(1f);
                        }

                        // 动画进度达到0.95时，移除气泡
                        if (animation.getAnimatedFraction() >= 0.95) {
                            // At 95% of the flight the bubble is removed, at a scale of about
                            // 0.25. The count is not lowered below zero.
                            removeView(iv);
                            if (countGIft > 0) countGIft--;
                        }
                    }
                });

        return valueAnimator;
    }

    /** 三阶贝塞尔曲线的估值器 */
    public class BezierEvaluator implements TypeEvaluator<PointF> {

        private PointF controlPoint1; // 控制点1
        private PointF controlPoint2; // 控制点2

        public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
            this.controlPoint1 = controlPoint1;
            this.controlPoint2 = controlPoint2;
        }

        @Override
        public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
            PointF point = new PointF();
            float oneMinusT = 1 - fraction;

            // This is the cubic Bezier formula with weights (1-t)^3, 3(1-t)^2 t, 3(1-t)t^2 and
            // t^3. At t = 0.5 they are 0.125, 0.375, 0.375 and 0.125.
            point.x =
                    oneMinusT * oneMinusT * oneMinusT * (startValue.x)
                            + 3 * oneMinusT * oneMinusT * fraction * (controlPoint1.x)
                            + 3 * oneMinusT * fraction * fraction * (controlPoint2.x)
                            + fraction * fraction * fraction * (endValue.x);

            point.y =
                    oneMinusT * oneMinusT * oneMinusT * (startValue.y)
                            + 3 * oneMinusT * oneMinusT * fraction * (controlPoint1.y)
                            + 3 * oneMinusT * fraction * fraction * (controlPoint2.y)
                            + fraction * fraction * fraction * (endValue.y);

            return point;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Launching starts whenever the view is attached, and a running thread is replaced first.
        startBubbleSync();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops the thread but leaves isViewBackground as it was.
        stopBubbleSync();
    }

    public void showBubble() {
        // The flag must be cleared before the thread starts, or its loop would exit at once.
        isViewBackground = false;
        startBubbleSync();
    }

    public void SpeedUpBubble() {
        // This only sets the flag. It takes effect on the next launch interval and the next
        // animators built.
        isSpeedUpBubble = true;
    }

    public void hideBubble() {
        // Both steps are needed: the flag ends the loop condition and the interrupt cuts short the
        // current sleep.
        isViewBackground = true;
        stopBubbleSync();
    }
}
