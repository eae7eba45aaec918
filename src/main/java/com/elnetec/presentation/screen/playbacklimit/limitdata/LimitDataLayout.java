/*
 * Shows how much of a playback time limit has been used, how much is left and when the limit ends.
 * Args go through applyArgs, which turns the raw seconds into hour and minute figures held in a
 * LimitTime. setData then writes the colored used/limit text, its accessibility description, the
 * time left and an optional end date. Args set before the view attaches are stored and applied
 * from onAttachedToWindow. Args set while attached are applied at once.
 */
package com.elnetec.presentation.screen.playbacklimit.limitdata;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elnetec.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.AppComponentImpl;
import unnamed.BindingLambdas;
import unnamed.CachingLazy;
import unnamed.Checks;
import unnamed.ComponentHolder;
import unnamed.Extensions;
import unnamed.InstanceDelegate;
import unnamed.LazyValue;
import unnamed.LimitData;
import unnamed.LimitDataInjector;
import unnamed.LimitDataPresenter;
import unnamed.LimitFormatter;
import unnamed.LimitTime;
import unnamed.MvpArgsLayout;
import unnamed.MvpPresenter;
import unnamed.PlaybackLimit;
import unnamed.PropertyDelegate;
import unnamed.PropertyMetadata;
import unnamed.PropertyMetadataImpl;
import unnamed.ResourceUtils;
import unnamed.StringConcat;
import unnamed.Unreachable;
import unnamed.ViewBindingDelegate;
import unnamed.ViewComponentHolder;
import unnamed.ViewLimitDataBinding;
import unnamed.ViewSupport;

public final class LimitDataLayout extends MvpArgsLayout implements ComponentHolder {
    public static final PropertyMetadata[] properties = {new PropertyMetadataImpl(LimitDataLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewLimitDataBinding;", 0)};
    public final PropertyDelegate bindingDelegate;
    /**
     * Holds the last limit passed to setArgs; it is applied again every time the view attaches.
     */
    public PlaybackLimit args;
    public ViewComponentHolder lazyHolder;

    public LazyValue presenterProvider;
    public boolean injected;

    public LimitDataLayout(Context context) {
        this(context, null, 6);
    }

    public LimitDataLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    public LimitDataLayout(Context context, AttributeSet attributeSet, int i) {
        // The one-argument constructor passes 6 (6 & 2 is 2, so attributes are dropped); the
        // two-argument one passes 4 (4 & 2 is 0, so they are kept).
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        // Injection is skipped in edit mode, which leaves presenterProvider null there.
        if (!isInEditMode() && !injected) {
            injected = true;
            presenterProvider = CachingLazy.lazy(((AppComponentImpl) (LimitDataInjector) generatedComponent()).limitDataPresenterProvider);
        }
        bindingDelegate = isInEditMode()
                ? new InstanceDelegate(17, ViewLimitDataBinding.bind(this))
                : new ViewBindingDelegate(3, new BindingLambdas(1, 16));
    }

    private final ViewLimitDataBinding getBinding() {
        return (ViewLimitDataBinding) this.bindingDelegate.getValue(properties[0], this);
    }

    @Override
    public final Object generatedComponent() {
        // The holder is created on the first call, which happens during construction, and is
        // reused afterwards.
        ViewComponentHolder holder = this.lazyHolder;
        if (holder == null) {
            holder = new ViewComponentHolder(this);
            this.lazyHolder = holder;
        }
        return holder.generatedComponent();
    }

    public final PlaybackLimit getArgs() {
        return this.args;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_limit_data;
    }

    public final LazyValue getLazyPresenter() {
        LazyValue lazyValue = this.presenterProvider;
        if (lazyValue != null) {
            return lazyValue;
        }
        Checks.throwUninitializedProperty("lazyPresenter");
        throw null;
    }

    @Override
    public final MvpPresenter createPresenter() {
        return (LimitDataPresenter) ((CachingLazy) getLazyPresenter()).get();
    }

    /**
     * Renders immediately only while attached; otherwise onAttachedToWindow applies the stored
     * args later.
     */
    public final void setArgs(PlaybackLimit playbackLimit) {
        this.args = playbackLimit;
        WeakHashMap viewMap = ViewSupport.viewMap;
        if (isAttachedToWindow()) {
            applyArgs(playbackLimit);
        }
    }

    public void setData(LimitData limitData) {
        // Null data hides the view and skips the rest.
        Extensions.setVisibleOrGone(this, limitData != null);
        if (limitData != null) {
            Date date = limitData.endDate;
            LimitTime time = limitData.time;
            int limitHours = time.limitHours;
            int usedMinutes = time.usedMinutes;
            int usedHours = time.usedHours;
            // The span colors and unit labels use the Context carried in LimitTime, which
            // applyArgs takes from the presenter's formatter. The title and end-date label use
            // this view's own context.
            Context context = (Context) time.context;
            getBinding().tvTitle.setText(getContext().getString(limitData.titleRes));
            TextView tvLimit = getBinding().tvLimit;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            boolean exceeded = time.exceeded;
            ForegroundColorSpan span;
            // Exceeded usage takes the exceeded color; otherwise the themed accent is used.
            if (exceeded) {
                span = new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.bg_playback_limit_exceeded));
            } else {
                if (exceeded) {
                    Unreachable.fail();
                    return;
                }
                span = new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.themed_accent));
            }
            // With 62 used minutes and a 2-hour limit, this builds "1 <hours label> 2 <minutes
            // label> / 2 <hours label>". The minutes part is left out when it is zero.
            builder.append(usedHours + " " + context.getString(R.string.shortened_hours));
            if (usedMinutes != 0) {
                builder.append(" ".concat(usedMinutes + " " + context.getString(R.string.shortened_minutes)));
            }
            // The span is set before the " / limit" part is appended, so only the used time is
            // colored.
            builder.setSpan(span, 0, builder.length(), 33);
            builder.append(" / ".concat(limitHours + " " + context.getString(R.string.shortened_hours)));
            tvLimit.setText(builder);
            View limitView = getBinding().tvLimit;
            String hoursLabel = context.getString(R.string.shortened_hours);
            String minutesLabel = context.getString(R.string.shortened_minutes);
            String descriptionFormat = context.getString(R.string.accessibility_limit_used);
            String usedTime = usedHours + " " + hoursLabel;
            String overall = limitHours + " " + hoursLabel;
            // The content description holds the same figures, filled into a two-argument format
            // string. The first argument is the used time, with minutes only when they are
            // nonzero; the second is the overall limit.
            String format = usedMinutes != 0
                    ? String.format(descriptionFormat, Arrays.copyOf(new Object[]{StringConcat.concat(usedTime, " ", usedMinutes + " " + minutesLabel), overall}, 2))
                    : String.format(descriptionFormat, Arrays.copyOf(new Object[]{usedTime, overall}, 2));
            limitView.setContentDescription(format);
            TextView textView = getBinding().tvTimeLeft;
            Context timeContext = (Context) time.context;
            String leftLabel = timeContext.getString(R.string.limit_data_time_left_label);
            String leftHoursLabel = timeContext.getString(R.string.shortened_hours);
            String leftMinutesLabel = timeContext.getString(R.string.shortened_minutes);
            int leftHours = time.leftHours;
            int leftMinutes = time.leftMinutes;
            // Time left always shows both hours and minutes, even when one of them is zero.
            textView.setText(new StringBuilder(leftLabel).append(" ").append(leftHours).append(" ").append(leftHoursLabel).append(" ")
                    .append(leftMinutes).append(" ").append(leftMinutesLabel).toString());
            String endDateText;
            // With no end date, null is passed to tvEndDate instead of formatted text.
            if (date != null) {
                String endDateLabel = getContext().getString(R.string.limit_data_end_date_label);
                // The date is formatted as day.month.year, using the locale of the system
                // resources rather than this view's context.
                Locale locale = ResourceUtils.getLocale(Resources.getSystem());
                endDateText = String.format(endDateLabel, Arrays.copyOf(new Object[]{new SimpleDateFormat("dd.MM.yyyy", locale).format(date)}, 1));
            } else {
                endDateText = null;
            }
            Extensions.setTextOrGone(getBinding().tvEndDate, endDateText);
        }
    }

    public final void setLazyPresenter(LazyValue lazyValue) {
        this.presenterProvider = lazyValue;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyArgs(this.args);
    }

    /**
     * Turns raw seconds into the LimitTime figures and passes them to setData. A null limit passes
     * null, which hides the view.
     */
    public final void applyArgs(PlaybackLimit playbackLimit) {
        LimitDataPresenter presenter = (LimitDataPresenter) this.presenter;
        LimitData limitData;
        if (playbackLimit != null) {
            LimitFormatter formatter = presenter.formatter;
            int limitSeconds = playbackLimit.getLimitSeconds();
            int usedSeconds = playbackLimit.getUsedSeconds();
            Context context = formatter.context;
            LimitTime time = new LimitTime();
            time.context = context;
            // Both values are floored: a 5400-second limit gives 90 limit minutes but limitHours
            // 1, so the displayed limit can be lower than the real one.
            int limitMinutes = limitSeconds / 60;
            int limitHours = limitSeconds / 3600;
            // Used time is capped at the limit and rounded up past half a minute.
            int cappedSeconds = usedSeconds <= limitSeconds ? usedSeconds : limitSeconds;
            int usedMinutes;
            // Leftover seconds above 30 round up: 3700 used seconds is 61 minutes plus 40 seconds,
            // so usedMinutes is 62. Exactly 30 leftover seconds round down.
            if (cappedSeconds % 60 > 30) {
                usedMinutes = cappedSeconds / 60 + 1;
            } else {
                usedMinutes = cappedSeconds / 60;
            }
            int leftMinutes = limitMinutes - usedMinutes;
            // Reaching the limit exactly counts as exceeded, and a zero limit is always exceeded.
            time.exceeded = usedMinutes >= limitMinutes;
            // Continuing the example with a 7200-second limit: usedHours 1, usedMinutes 2,
            // limitHours 2, and leftMinutes is 120 - 62 = 58, so left time is 0 hours 58 minutes.
            time.usedHours = usedMinutes / 60;
            time.usedMinutes = usedMinutes % 60;
            time.limitHours = limitHours;
            time.leftHours = leftMinutes / 60;
            time.leftMinutes = leftMinutes % 60;
            limitData = new LimitData(time, playbackLimit.getEndDate(), playbackLimit.titleRes);
        } else {
            limitData = null;
        }
        setData(limitData);
    }
}
