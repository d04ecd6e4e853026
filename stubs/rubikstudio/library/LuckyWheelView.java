package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

/**
 * Replacement for the wheel view of rubikstudio.library, which no registry serves, written from
 * this app's callers. It draws one slice per item, in its colour with its text and icon, and the
 * centre image; the pointer is at the top. startLuckyWheelWithTargetIndex turns the wheel the set
 * number of full rounds and stops with the target slice under the pointer, then tells the listener
 * that index.
 */
public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private static final long MILLIS_PER_ROUND = 250;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Path pointer = new Path();
    private List<LuckyItem> items = new ArrayList<>();
    private int rounds = 1;
    /** Turn of the wheel in degrees, clockwise. */
    private float angle;
    private Drawable centerImage;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<LuckyItem> data) {
        items = data;
        invalidate();
    }

    public void setRound(int rounds) {
        this.rounds = rounds;
    }

    public void setLuckyWheelCenterImage(Drawable drawable) {
        centerImage = drawable;
        invalidate();
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    public void startLuckyWheelWithTargetIndex(final int index) {
        float sweep = 360f / items.size();
        // Slice i spans [i * sweep, (i + 1) * sweep) clockwise from the pointer when the wheel is
        // at 0, so the wheel must end at -(index + 0.5) * sweep, modulo a full turn.
        float stop = ((-(index + 0.5f) * sweep - angle) % 360 + 360) % 360;
        ValueAnimator animator = ValueAnimator.ofFloat(angle, angle + rounds * 360 + stop);
        animator.setDuration(rounds * MILLIS_PER_ROUND);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                angle %= 360;
                if (listener != null) {
                    listener.LuckyRoundItemSelected(index);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / Math.max(1, items.size());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius / 8);
        for (int i = 0; i < items.size(); i++) {
            LuckyItem item = items.get(i);
            // Canvas angles start at three o'clock; the pointer is at -90.
            float start = -90 + angle + i * sweep;
            paint.setColor(item.color);
            canvas.drawArc(bounds, start, sweep, true, paint);
            double middle = Math.toRadians(start + sweep / 2);
            float tx = cx + (float) Math.cos(middle) * radius * 0.6f;
            float ty = cy + (float) Math.sin(middle) * radius * 0.6f;
            paint.setColor(Color.BLACK);
            canvas.drawText(item.text, tx, ty, paint);
            if (item.icon != 0) {
                Drawable icon = getResources().getDrawable(item.icon);
                int ix = (int) (cx + Math.cos(middle) * radius * 0.85f);
                int iy = (int) (cy + Math.sin(middle) * radius * 0.85f);
                int half = (int) (radius / 12);
                icon.setBounds(ix - half, iy - half, ix + half, iy + half);
                icon.draw(canvas);
            }
        }
        pointer.reset();
        pointer.moveTo(cx - radius / 12, cy - radius);
        pointer.lineTo(cx + radius / 12, cy - radius);
        pointer.lineTo(cx, cy - radius * 0.8f);
        pointer.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(pointer, paint);
        if (centerImage != null) {
            int half = (int) (radius / 5);
            centerImage.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
            centerImage.draw(canvas);
        }
    }
}
